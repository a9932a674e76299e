/*
 * Static helpers for converting and formatting values: pixel and file-size conversion, duration
 * and date strings, localized labels for numeric codes, file and video metadata, manifest
 * meta-data and intent lookups, and a currency-code-to-symbol map kept as JSON in preferences.
 * Most methods are stateless and independent. The currency pair shares state: saveCurrencyMap
 * writes the map under the "currencyMap" preference key and getCurrencySymbol reads it back. The
 * label lookups read strings through CommonApplication.instance, so that instance must be set
 * before they run. formatExpireHtml gets its remaining-time text from
 * TimeFormatUtils.formatRemaining, and getVideoDuration formats its result through formatHms.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.icu.text.SimpleDateFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hb.common.application.CommonApplication;
import com.hb.zhiwenshouji.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import tools.PreferenceUtils;
import com.google.gson.reflect.TypeToken;

public class CommonUtils {


    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dpValue) {
        // The 0.5 offset before the int cast turns truncation into rounding for positive values,
        // e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Picks the largest unit whose value reaches 1, dividing by 1024 at each step; anything under
     * 1 MB, including 0 and sizes under 1 KB, is shown in KB, e.g. 500 bytes gives 0.49 KB and
     * 1536 bytes gives 1.50 KB.
     */
    public static String formatFileSize(long size) {
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;

        // Always two decimals with thousands grouping, so values just below the next unit print as
        // e.g. 1,023.50 KB.
        DecimalFormat df = new DecimalFormat("#,##0.00");

        if (gb >= 1) {
            return df.format(gb) + " GB";
        } else if (mb >= 1) {
            return df.format(mb) + " MB";
        } else {
            return df.format(kb) + " KB";
        }
    }

    /**
     * 获取文件的创建时间（毫秒）
     */
    public static long getFileCreationTime(File file) {
        // Creation time comes from NIO file attributes, which are only available from API 26;
        // older devices and read failures fall back to lastModified, which File reports as 0 for a
        // missing file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                BasicFileAttributes attrs = Files.readAttributes(
                        Paths.get(file.getAbsolutePath()),
                        BasicFileAttributes.class
                );
                return attrs.creationTime().toMillis();
            } catch (IOException e) {
                // 如果获取不到创建时间，使用最后修改时间作为备选
                return file.lastModified();
            }
        } else {
            // Android 8.0以下版本，使用最后修改时间作为备选
            return file.lastModified();
        }
    }

    public static String getCurrencySymbol(String currencyCode) {
        // Reads the JSON that saveCurrencyMap stored under the same key; the map is parsed again
        // on every call.
        String currencyMapJson = PreferenceUtils.getString("currencyMap", null);
        if (!TextUtils.isEmpty(currencyMapJson)) {
            Gson gson = new Gson();
            // If the stored string is not valid JSON, Gson throws here, and this method does not
            // catch it.
            Map<String, String> currencyMap = gson.fromJson(currencyMapJson, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (currencyMap != null) {
                if (currencyMap.get(currencyCode) != null) {
                    return currencyMap.get(currencyCode);
                }
            }
        }
        // An empty string covers both no stored map and no entry for the code, so callers cannot
        // tell these cases apart.
        return "";
    }

    /**
     * 格式化时长
     */
    public static String formatDuration(Context context, long millis) {
        // Each unit is what remains after the larger units are removed, e.g. 90061000 ms gives 1
        // day, 1 hour and 1 minute; the leftover second is dropped.
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis) -
                TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));

        // Units that are zero are skipped, so anything under one minute, including 0 or negative
        // input, returns an empty string.
        String duration = "";

        if (days > 0) {
            duration += days + context.getString(R.string.day);
        }

        if (hours > 0) {
            duration += hours + context.getString(R.string.hour);
        }

        if (minutes > 0) {
            duration += minutes + context.getString(R.string.minute);
        }

        return duration;
    }

    public static String formatHms(long milliseconds) {

        // The fields wrap at 60, 60 and 24, e.g. 3723000 ms gives 01:02:03, while 90000000 ms (25
        // hours) gives 01:00:00 because whole days are discarded.
        int seconds = (int) (milliseconds / 1000) % 60;
        int minutes = (int) ((milliseconds / (1000 * 60)) % 60);
        int hours = (int) ((milliseconds / (1000 * 60 * 60)) % 24);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }


    public static String formatMinSec(long milliseconds) {
        // Hours are discarded entirely, so 3723000 ms gives 02:03.
        int minutes = (int) ((milliseconds / (1000 * 60)) % 60); // 分钟部分
        int seconds = (int) (milliseconds / 1000) % 60; // 秒钟部分
        return String.format("%02d:%02d", minutes, seconds);

    }

    /**
     * 获取清单文件中配置的 meta-data 值
     *
     * @param context 上下文
     * @param key     清单文件中配置的key
     * @return 如果没有获取成功(没有对应值 ， 或者异常)，则返回值为空
     */
    public static String getMetaData(Context context, String key) {
        // Null is returned when the manifest has no meta-data, lacks the key, or the package
        // lookup fails; Bundle.getString also returns null when the value under the key is not a
        // string, such as a numeric meta-data value.
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null && applicationInfo.metaData.containsKey(key)) {
                resultData = applicationInfo.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ManifestUtils", "Error getting meta data: " + e.getMessage());
        }

        return resultData;
    }

    /**
     * Codes 1 through 7 map to localized labels read through CommonApplication.instance; any other
     * code returns an empty string.
     */
    public static String getOrderTypeName(int type) {
        String name = "";
        switch (type) {
            case 1:
                name = CommonApplication.instance.getString(R.string.purchase);
                break;
            case 2:
                name = CommonApplication.instance.getString(R.string.renew);
                break;
            case 3:
                name = CommonApplication.instance.getString(R.string.charging);
                break;
            case 4:
                name = CommonApplication.instance.getString(R.string.donate);
                break;
            case 5:
                name = CommonApplication.instance.getString(R.string.refund);
                break;
            case 6:
                name = CommonApplication.instance.getString(R.string.recharge);
                break;
            case 7:
                name = CommonApplication.instance.getString(R.string.upgrade);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * 格式化到期时间
     */
    public static String formatExpireHtml(long expire_at, Context context) {
        // Both the argument and the current time are epoch milliseconds; the sign and size of
        // their difference choose one of three styled variants.
        long remainingTime = expire_at - System.currentTimeMillis();
        String timeText = "";
        // Past or exactly now shows the out-of-date label; up to and including 7 days (604800000
        // ms, still within int range) shows the remaining time in #D40F0F, longer spans in
        // #377EF7, passed to formatRemaining as whole seconds.
        if (remainingTime <= 0) {
            timeText = "<font color='#D40F0F'>" + context.getResources().getString(R.string.cphone_out_date) + "</font>";
        } else if (remainingTime <= 7 * 24 * 60 * 60 * 1000) {
            timeText = "<font color='#7C7C7C'>" + context.getResources().getString(R.string.cphone_remaining_time) + "</font><font color='#D40F0F'>" + TimeFormatUtils.formatRemaining(context, remainingTime / 1000) + "</font>";
        } else {
            timeText = "<font color='#7C7C7C'>" + context.getResources().getString(R.string.cphone_remaining_time) + "</font><font color='#377EF7'>" + TimeFormatUtils.formatRemaining(context, remainingTime / 1000) + "</font>";
        }
        return timeText;
    }

    /**
     * Codes 1 through 6 map to localized unit labels read through CommonApplication.instance; any
     * other code returns an empty string.
     */
    public static String getTimeUnitName(int timeUnit) {
        String name = "";
        switch (timeUnit) {
            case 1:
                name = CommonApplication.instance.getString(R.string.minute);//分钟
                break;
            case 2:
                name = CommonApplication.instance.getString(R.string.hour);//小时
                break;
            case 3:
                name = CommonApplication.instance.getString(R.string.day);//天
                break;
            case 4:
                name = CommonApplication.instance.getString(R.string.month);//月
                break;
            case 5:
                name = CommonApplication.instance.getString(R.string.year);//年
                break;
            case 6:
                name = CommonApplication.instance.getString(R.string.number_of_times);//次
                break;
            default:
                break;
        }
        return name;
    }


    /**
     * 获取视频时长
     */
    public static String getVideoDuration(File videoFile) {
        // The retriever reads the duration metadata in milliseconds. Missing metadata or any
        // exception, including a non-numeric value, returns 00:00. A successful read goes through
        // formatHms and so yields HH:MM:SS.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getAbsolutePath());
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationStr == null) return "00:00";

            long durationMs = Long.parseLong(durationStr);
            return CommonUtils.formatHms(durationMs);
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00";
        } finally {
            // Release runs in finally, so the retriever is freed on every return path.
            try {
                retriever.release();
            } catch (IOException e1) {
                Log.e("getVideoDuration", "获取视频时长失败");

            }
        }
    }

    /**
     * 将时间戳转换为日期字符串
     *
     * @param timestamp 时间戳
     * @return 格式化后的日期字符串，格式为yyyy-MM-dd
     */
    public static String formatDate(long timestamp) {
        // A new formatter is built on each call, and the output uses the device's default locale
        // and time zone, so the same timestamp can print as different days on different devices.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * 将时间戳转换为日期时间字符串
     *
     * @param timestamp 时间戳
     * @return 格式化后的日期时间字符串，格式为yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long timestamp) {
        // Same as formatDate, with a 24-hour time part added.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * 检查设备是否已安装指定应用程序以处理给定的 URI
     *
     * @param context  上下文对象
     * @param linkUri  要检查的链接地址
     * @return 如果设备安装了相应的应用程序用于处理给定的 URI 地址，则返回 true；否则返回 false
     */
    public static boolean canHandleUri(Context context, String linkUri) {
        // 创建一个 Intent 对象，并设置其动作为 Intent.ACTION_VIEW，
        // 这意味着该 Intent 用于表示要查看或处理某个 URI
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(linkUri));

        // 获取设备上已安装的应用程序中能够处理该 Intent 的所有组件
        List<ResolveInfo> lstResult = context.getPackageManager().queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // 如果返回的列表为空，则表示没有找到能够处理该 URI 的应用程序，返回 false
        // 否则，表示存在能够处理该 URI 的应用程序，返回 true
        return !lstResult.isEmpty();
    }


    /**
     * 判断字符串str是否全为int型或者double类型数据
     */
    public static boolean isNumeric(String str) {
        // Null and empty input return false before any matching.
        if (str == null || str.isEmpty()) {
            return false;
        }
        // 正则表达式匹配浮点数或整数
        Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");
        // The whole string must match an optional leading minus, digits, and an optional dot
        // followed by digits, so -12.5 passes but 1., .5, +3 and 1e5 fail.
        return pattern.matcher(str).matches();
    }

    /**
     * 保存货币类型列表 map
     *
     * @param currencyMap 货币类型列表 map
     */
    public static void saveCurrencyMap(Map<String, String> currencyMap) {
        // Serializes the whole map and replaces any earlier value under the key that
        // getCurrencySymbol reads.
        Gson gson = new Gson();
        String currencyMapJson = gson.toJson(currencyMap);
        PreferenceUtils.putString("currencyMap", currencyMapJson);
    }

}
