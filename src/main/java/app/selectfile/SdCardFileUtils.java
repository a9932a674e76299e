/*
 * Finds files on shared storage and returns them as AddFileBean lists, and keeps one such list as
 * JSON in the app's private storage. listStorageFiles queries MediaStore on Android Q and later
 * and otherwise walks the external storage root with collectFilesRecursively; listNonApkFiles
 * filters that result. The load* methods run a PackageManager query or a directory scan on an
 * RxJava io thread and pass the list to ResultCallback on the main thread. saveFileList writes a
 * list under appListFileName, and loadSavedFiles reads it back and attaches an icon to each entry
 * after parsing.
 */
package app.selectfile;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hb.select_file.bean.AddFileBean;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

public class SdCardFileUtils {
    public String tag = "SDCardFileUtils";
    /**
     * Name of the file in getFilesDir that both saveFileList and loadSavedFiles use, so the two
     * must agree on it.
     */
    public static String appListFileName = "app_list.txt";

    /**
     * On API 29 (Q) and later, returns only files MediaStore indexes with a nonzero media type;
     * below Q, lists every regular file under the external storage root. Both branches create
     * entries with type 4, and rootDir is only used in the older branch.
     */
    public List<AddFileBean> listStorageFiles(Context context) {
        File rootDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return queryMediaFiles(context);
        } else {
            rootDir = Environment.getExternalStorageDirectory();
            List<AddFileBean> fileBeans = new ArrayList<AddFileBean>();
            collectFilesRecursively(rootDir, fileBeans);
            return fileBeans;
        }
    }

    /**
     * Drops entries whose path ends with ".apk". The match is case-sensitive, so "X.APK" is kept.
     * The null check only matters if listStorageFiles returns null, and both of its branches
     * return a list.
     */
    public List<AddFileBean> listNonApkFiles(Context context) {
        List<AddFileBean> addFileBeans = listStorageFiles(context);
        if (addFileBeans != null) {
            List<AddFileBean> list = new ArrayList<AddFileBean>();
            for (int i = 0; i < addFileBeans.size(); i++) {
                if (!addFileBeans.get(i).getPath().endsWith(".apk")) {
                    list.add(addFileBeans.get(i));
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Concatenates the lines without separators, which suits the single-line JSON that Gson
     * writes. Returns null when the file is missing (openFileInput throws and the exception is
     * caught), empty or unparsable; exceptions are only logged. Each entry's icon is loaded again
     * from its path through FileIconLoader, so icons reflect the files as they are now.
     */
    public List<AddFileBean> loadSavedFiles(Context context) {
        try (FileInputStream fis = context.openFileInput(appListFileName);
             InputStreamReader isr = new InputStreamReader(fis);
             BufferedReader bufferedReader = new BufferedReader(isr)) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            String json = builder.toString();
            if (!TextUtils.isEmpty(json)) {
                // The anonymous TypeToken subclass captures List<AddFileBean>, so Gson builds
                // AddFileBean elements rather than generic maps.
                List<AddFileBean> list = new Gson().fromJson(json, new TypeToken<List<AddFileBean>>() {
                }.getType());
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Drawable icon = com.hb.select_file.FileIconLoader.loadIcon(context, list.get(i).getPath());
                        list.get(i).setIcon(icon);
                    }
                }
                return list;
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.e(tag, "getSaveDataNum:" + e.getMessage());
        }
        return null;
    }

    /**
     * Serialises the whole list with Gson and replaces any previous content. A null list is
     * written as the text "null", which loadSavedFiles then parses back to null. Write failures
     * are only logged.
     */
    public void saveFileList(Context context, List<AddFileBean> fileList) {
        File file = new File(context.getFilesDir(), appListFileName);
        if (!file.exists()) {
            try {
                FileOutputStream outputStreamWriter = context.openFileOutput(appListFileName, Context.MODE_PRIVATE);
                Gson gson = new Gson();
                String data = gson.toJson(fileList);
                outputStreamWriter.write(data.getBytes());
                outputStreamWriter.close();
            } catch (Exception e) {
                Log.e(tag, "内容写入失败" + e.getMessage());
            }
        } else {
            file.delete();
            try {
                FileOutputStream outputStreamWriter = context.openFileOutput(appListFileName, Context.MODE_PRIVATE);
                Gson gson = new Gson();
                String data = gson.toJson(fileList);
                outputStreamWriter.write(data.getBytes());
                outputStreamWriter.close();
            } catch (Exception e) {
                Log.e(tag, "内容写入失败" + e.getMessage());
            }
        }
    }

    /**
     * Scans the whole external storage tree on an io thread, then calls callback.onResult on the
     * main thread. No error consumer is passed to subscribe, so an exception thrown by the scan
     * goes to RxJava's global error handler and does not reach the callback.
     */
    public void loadSdCardApks(Context context, ResultCallback<List<AddFileBean>> callback) {
        Observable.fromCallable(new Callable<List<AddFileBean>>() {
                    @Override
                    public List<AddFileBean> call() throws Exception {
                        Log.e("getApks", "null");
                        return collectSdCardApks();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AddFileBean>>() {
                    @Override
                    public void accept(List<AddFileBean> addFileBeans) throws Throwable {
                        callback.onResult(addFileBeans);
                    }
                });
    }

    /**
     * Each entry gets its sourceDir path, type 1, the icon from PackageManager and a label read
     * back from the APK file through getApkLabel. Like loadSdCardApks, it builds the list on an io
     * thread and delivers it on the main thread.
     */
    public void loadInstalledApks(Context context, ResultCallback<List<AddFileBean>> callback) {
        Observable.fromCallable(new Callable<List<AddFileBean>>() {
                    @Override
                    public List<AddFileBean> call() throws Exception {
                        PackageManager packageManager = context.getPackageManager();
                        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
                        List<AddFileBean> list = new ArrayList<>();
                        for (PackageInfo packageInfo : packages) {
                            ApplicationInfo appInfo = packageInfo.applicationInfo;
                            Log.e("getApkList", "--" + appInfo.sourceDir);
                            // Bitmask test: a package is kept only when its FLAG_SYSTEM bit is
                            // clear, which leaves out apps flagged as system apps.
                            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                                AddFileBean fileBean = new AddFileBean(appInfo.sourceDir, false, 1);
                                fileBean.setIcon(packageManager.getApplicationIcon(appInfo));
                                fileBean.setName(getApkLabel(context, appInfo.sourceDir));
                                list.add(fileBean);
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AddFileBean>>() {
                    @Override
                    public void accept(List<AddFileBean> addFileBeans) throws Throwable {
                        Log.e("fileBeans", "" + addFileBeans.size());
                        callback.onResult(addFileBeans);
                    }
                });
    }

    /**
     * Parses the APK archive at apkPath. Pointing sourceDir and publicSourceDir at that path lets
     * loadLabel read resources from the archive itself. When the archive cannot be parsed or the
     * label load throws, it falls back to the file name, so "/sdcard/Download/game.apk" gives
     * "game.apk".
     */
    public final String getApkLabel(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            applicationInfo.sourceDir = apkPath;
            applicationInfo.publicSourceDir = apkPath;
            try {
                return applicationInfo.loadLabel(pm).toString();
            } catch (Exception e) {
                File tempFile = new File(apkPath);
                return tempFile.getName();
            }
        } else {
            File tempFile = new File(apkPath);
            return tempFile.getName();
        }
    }

    /**
     * Unlike loadInstalledApks, returns every package unfiltered, system ones included, as raw
     * PackageInfo. Flags 0 request no extra details such as activities.
     */
    public void loadInstalledPackages(Context context, ResultCallback<List<PackageInfo>> callback) {
        Observable.fromCallable(new Callable<List<PackageInfo>>() {
                    @Override
                    public List<PackageInfo> call() throws Exception {
                        PackageManager packageManager = context.getPackageManager();
                        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
                        return packages;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PackageInfo>>() {
                    @Override
                    public void accept(List<PackageInfo> packageInfos) throws Throwable {
                        callback.onResult(packageInfos);
                    }
                });
    }

    /**
     * 递归遍历目录并收集文件路径
     */
    public void collectFilesRecursively(File directory, List<AddFileBean> fileBeans) {
        // Appends to the caller's list in place, going depth-first in listFiles order. Every
        // non-directory entry is added with type 4. A null or missing directory adds nothing, and
        // an unreadable directory, for which listFiles returns null, is skipped without any
        // message.
        if (directory != null && directory.exists()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        collectFilesRecursively(file, fileBeans);
                    } else {
                        Log.e("SDCardDataUtils---1", "" + file.getAbsolutePath());
                        fileBeans.add(new AddFileBean(file.getPath(), false, 4));
                    }
                }
            }
        }
    }

    /**
     * Selects only the DATA path column, and only rows whose MEDIA_TYPE is not 0, so files
     * MediaStore does not classify as media are left out. A null cursor yields an empty list.
     */
    public List<AddFileBean> queryMediaFiles(Context context) {
        List<AddFileBean> files = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA},
                MediaStore.Files.FileColumns.MEDIA_TYPE + "!=0", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow runs for every row. It would throw only if DATA were
                // missing from the projection, and here DATA is the only column requested.
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                Log.e("SDCardDataUtils---2", "" + path);
                files.add(new AddFileBean(path, false, 4));
            }
            cursor.close();
        }
        return files;
    }

    /**
     * Returns an empty list when the external storage root does not exist. Otherwise it returns
     * every file beneath the root whose path ends with ".apk", each with type 1.
     */
    public final List<AddFileBean> collectSdCardApks() {
        File sdCardRoot = Environment.getExternalStorageDirectory();
        List<AddFileBean> apkFiles = new ArrayList<>();
        if (sdCardRoot.exists()) {
            collectApksInDir(sdCardRoot, apkFiles);
        } else {
            Log.e("startFileTraversal", "SD卡不可用");
        }
        return apkFiles;
    }

    /**
     * 递归遍历目录并收集APK文件路径
     */
    public final void collectApksInDir(File directory, List<AddFileBean> apkFiles) {
        // This method has no null or exists check, so the caller must pass a non-null directory.
        // listFiles returns null for unreadable or non-directory paths, which ends that branch.
        // Every file is logged, whether or not it is an APK.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    collectApksInDir(file, apkFiles);
                } else {
                    String path = file.getPath();
                    if (path.endsWith(".apk")) {
                        apkFiles.add(new AddFileBean(file.getPath(), false, 1));
                    }
                    Log.e("traverseDirectory", "文件路径: " + file.getPath());
                }
            }
        }
    }

    /**
     * Returns the path unchanged when it names an existing regular file ending in one of six
     * lowercase image extensions, and null otherwise. Unlike SelectedFileManager.mediaExtensions,
     * this list accepts ".webp" and leaves out ".svg" and ".tiff".
     */
    public String getImagePath(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                String path = file.getPath();
                if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".gif") || path.endsWith(".bmp") || path.endsWith(".webp")) {
                    return path;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    /**
     * Declared volatile so that the double-checked locking in getInstance makes a fully
     * constructed object visible to other threads.
     */
    public static volatile SdCardFileUtils instance = null;

    public SdCardFileUtils() {

    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, taken under
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static SdCardFileUtils getInstance() {
        if (instance == null) {
            synchronized (SdCardFileUtils.class) {
                if (instance == null) {
                    instance = new SdCardFileUtils();
                }
            }
        }
        return instance;
    }
}
