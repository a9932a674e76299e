/*
 * Downloads an update APK in the background and opens the system installer for a finished file.
 * The shared instance keeps the latest download task, so a download can be cancelled later. Each
 * download reports progress to the caller as a percentage of the size given in the version info.
 * Installing is a separate call that takes the downloaded file and shares it through a content
 * URI.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.hb.common.R;
import com.hb.common.application.CommonApplication;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hjq.toast.Toaster;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * APK下载工具类
 */
public class ApkDownloader {
    public static ApkDownloader instance;
    /**
     * Holds only the most recent task, since each download call replaces it; it is null until the
     * first download.
     */
    public DownloadTask downloadTask;
    /**
     * Creates the single instance lazily on first use, with a second check under the lock so two
     * threads racing here do not both construct it.
     */
    public static ApkDownloader getInstance() {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader();
                }
            }
        }
        return instance;
    }

    public void download(VersionInfo versionInfo, String apkFileName, ValueCallback<Double> callback) {
        com.liulishuo.okdownload.core.Util.enableConsoleLog();
        String downloadUrl = versionInfo.getDownloadUrl();
        // The file lives in the app's own external downloads folder, so a later download with the
        // same name writes to the same path.
        File file = new File(CommonApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkFileName);
        // Progress callbacks come at most once per second, and a file that was already completed
        // is fetched again rather than skipped.
        downloadTask = new DownloadTask.Builder(downloadUrl, file)
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(false)
                .build();
        DownloadListener4WithSpeed listener = new DownloadListener4WithSpeed() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
            }
            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
            }
            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
            }
            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            }
            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
            }
            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                // Measured against the announced size rather than the server's length, e.g. offset
                // 500 of a size of 2000 gives 25.0.
                double progress = ((double) currentOffset / versionInfo.getSize()) * 100;
                Log.e("downloadApk", "---" + progress);
                callback.onResult(progress);
            }
            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
            }
            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                Log.e("downloadApk", "---下载完成");
                // Progress reports are spaced out and measured against the announced size, so
                // the end of a complete download is reported as 100 itself.
                if (cause == EndCause.COMPLETED) {
                    callback.onResult(100d);
                }
            }
                };
        // Enqueueing returns at once, and every result then reaches the caller only through the
        // listener callbacks.
        downloadTask.enqueue(listener);

    }

    /**
     * 安装apk
     */
    public void installApk(Context context, File file) {
        if (file.exists()) {
            // The authority must match a FileProvider declared under the package name with
            // ".fileprovider", and its paths must cover this file, or the URI cannot be built.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Without this grant the installer could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Needed so the installer can be started from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toaster.show(context.getString(R.string.apk_non_existent));
        }
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Does nothing before the first download; otherwise it cancels only the latest task.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }
}
