/*
 * Runs an APK update download on one background thread and finishes it on the main thread.
 * download checks the URL and the busy flag, fixes the target file, and queues fetch on the
 * single-thread worker. fetch streams the HTTP body into a ".part" file and renames it into place.
 * Its result is posted back to the main looper, which clears the busy flag and either installs the
 * file through ApkDownloader or shows the failure toast.
 */
package download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.ApkDownloader;
import log.Logger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import tools.ApkNameHelper;

/**
 * Downloads the new version's APK into the app's Downloads folder (the file UpdateAppDialog
 * installs from, named by ApkNameHelper), then hands it to the package installer. One download
 * at a time: a call while one runs is ignored.
 */
public class DownloadHelper {

    public static DownloadHelper instance;

    public final OkHttpClient client = new OkHttpClient();
    /**
     * A single thread, so queued work still runs one fetch at a time.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because it is set on the caller's thread and cleared on the main thread after the
     * worker finishes.
     */
    public volatile boolean downloading;
    /** The file of the last finished download, or null. */
    public volatile File downloadedFile;

    /**
     * Created on the first call; synchronized so two threads calling at once get the same
     * instance.
     */
    public static synchronized DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    public void download(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Toaster.show(context.getString(R.string.update_download_failed));
            return;
        }
        if (downloading) {
            return;
        }
        downloading = true;
        // The application context is kept because the worker and the posted callback outlive the
        // screen that started the download.
        Context app = context.getApplicationContext();
        // Example: with no channel the file is the package name plus ".apk". The name is fixed, so
        // each new download replaces the previous one.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ApkNameHelper.getApkBaseName(app) + ".apk");
        worker.execute(() -> {
            boolean ok = fetch(url, file);
            // The flag is cleared only after fetch has returned, so a second download cannot start
            // while a file is still being written.
            mainHandler.post(() -> {
                downloading = false;
                if (ok) {
                    downloadedFile = file;
                    ApkDownloader.getInstance().installApk(app, file);
                } else {
                    Toaster.show(app.getString(R.string.update_download_failed));
                }
            });
        });
    }

    /** Writes the body to a temporary file first, so a broken download never looks complete. */
    public final boolean fetch(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body fails without touching the target, so an earlier
            // complete download stays in place.
            if (!response.isSuccessful() || response.body() == null) {
                Logger.info("download", "HTTP " + response.code() + " for " + url);
                return false;
            }
            File dir = file.getParentFile();
            // The folder is created when it is missing; if that fails, the download fails.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            // The old file is deleted first because File.renameTo may not overwrite. If the delete
            // or the rename fails, the result is false and the .part file is left behind.
            return (!file.exists() || file.delete()) && part.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            Logger.info("download", "failed: " + e);
            // Removes whatever part of the body was written.
            part.delete();
            return false;
        }
    }
}
