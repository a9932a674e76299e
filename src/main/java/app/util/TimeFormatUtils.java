/*
 * Formats remaining durations and dates into display strings, using localized unit labels from
 * resources. formatRemaining takes whole seconds and is the formatter that
 * CommonUtils.formatExpireHtml calls. The other methods format the current date or a timestamp
 * with a fixed pattern, or turn a millisecond count into a day count.
 */
package app.util;

import android.content.Context;

import com.hb.zhiwenshouji.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFormatUtils {

    /**
     * 格式化剩余时间（支持天、时、分）
     */
    public static String formatRemaining(Context context, long remainingSeconds) {
        // Zero or negative input gets the dedicated zero label, while positive input under 60 s
        // returns an empty string because no branch below applies.
        if (remainingSeconds <= 0) return context.getString(R.string.cphone_zero_seconds);

        long days = TimeUnit.SECONDS.toDays(remainingSeconds);
        long hours = TimeUnit.SECONDS.toHours(remainingSeconds) % 24;
        long minutes = TimeUnit.SECONDS.toMinutes(remainingSeconds) % 60;

        StringBuilder sb = new StringBuilder();
        // At most two units are shown, led by the largest nonzero one, e.g. 90061 s gives 1 day 1
        // hour and 3700 s gives 1 hour 1 minute; when days are present, minutes are always
        // dropped.
        if (days > 0) {
            sb.append(days).append(context.getString(R.string.cphone_days)).append(hours).append(context.getString(R.string.cphone_hours));
        } else if (hours > 0) {
            sb.append(hours).append(context.getString(R.string.cphone_hours)).append(minutes).append(context.getString(R.string.cphone_minutes));
        } else if (minutes > 0) {
            sb.append(minutes).append(context.getString(R.string.cphone_minutes));
        }

        return sb.toString();
    }

    /**
     * 获取当前日期字符串
     *
     * @return 返回当前日期字符串
     */
    public static String getTodayDate() {
        String date = "";
        try {
            // 当前时间
            Date now = new Date();
            // 日期格式化器
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            // Uses the default locale and time zone; any failure yields an empty string.
            date = sdf.format(now);
        } catch (Exception ex) {
            date = "";
        }
        return date;
    }

    /**
     * 格式化天数显示
     */
    public static String formatDayCount(Context context, long expire_at) {
        // The argument is divided by 86400000 ms per day, truncated toward zero, made positive and
        // increased by one, e.g. 36 hours and minus 36 hours both give 2 days, and 0 gives 1.
        int expire_at_int = Math.abs((int) (expire_at / (1000 * 60 * 60 * 24)));
        return (expire_at_int + 1) + context.getString(R.string.cphone_days);
    }

    /**
     * 日期转换为年.月.日
     */
    public static String formatDateDots(long timestamp) {
        try {
            // 日期格式化器(带点分隔)
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            // Formats in the default time zone; any failure returns an empty string.
            return sdf.format(new Date(timestamp));
        } catch (Exception ex) {
            return "";
        }
    }
}
