/*
 * Presents an app update offer built from VersionInfo and, when no listener handles it, downloads
 * and installs the APK itself. showState switches among three layouts: 0 shows the offer and
 * release notes, 1 the download progress, and 2 the finished download with install choices.
 * startDownload hands a DownloadProgressCallback to ApkDownloader; that callback drives showState
 * and sets downloaded, while cancelDownload sets cancelled so later reports are dropped.
 * installNow opens the system installer for the downloaded file through a FileProvider URI. A
 * forced update hides the decline buttons and blocks ordinary cancelling.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;

import com.hb.common.R;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hjq.toast.Toaster;

import tools.ApkNameHelper;
import app.util.ApkDownloader;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import java.io.File;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class UpdateAppDialog extends Dialog {

    public Context context;
    public VersionInfo data;
    public UpdateActionListener listener;

    /**
     * View fields are bound in onCreate and stay null before it; showState null-checks each one so
     * it can be called earlier.
     */
    public TextView statusView;

    public TextView contentView;

    public LinearLayout updateNowLayout;
    public ConstraintLayout progressLayout;
    public LinearLayout downloadingLayout;
    public LinearLayout downloadSuccessLayout;

    /**
     * Set by DownloadProgressCallback: true once a report reaches 100, false below that;
     * installNow does nothing until it is true.
     */
    public boolean downloaded = false;

    /**
     * When true, DownloadProgressCallback ignores progress; cancelDownload sets it and
     * startDownload clears it.
     */
    public boolean cancelled = false;

    public UpdateAppDialog(@NonNull Context context, VersionInfo versionInfo, UpdateActionListener listener) {
        super(context);
        this.context = context;
        this.data = versionInfo;
        this.listener = listener;
    }

    /**
     * Shows a toast and returns if the file is missing. The authority is the package name plus
     * .fileprovider, which has to match a FileProvider declared for the app or getUriForFile
     * throws.
     */
    public void installApk(final Context context, final File file) {

        if (!file.exists()) {
            Toaster.show(context.getString(R.string.apk_non_existent));
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Grants the installer read access to the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        //由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void startDownload(String apkName, ZzHorizontalProgressBar progressBar, TextView progressView, View view) {
        // Cleared first so that a restart after cancelDownload shows its progress again.
        cancelled = false;

        ApkDownloader.getInstance().download(data, apkName, new DownloadProgressCallback(this, progressBar, progressView));

    }

    public final void cancelDownload(ZzHorizontalProgressBar progressBar, TextView progressView, View view) {
        progressBar.setProgress(0);
        progressView.setText("0%");
        // Only the flag and the UI are reset here; because the flag is set,
        // DownloadProgressCallback drops any progress reports that still arrive.
        cancelled = true;
        showState(0);

    }

    public final void installNow(String apkName, View view) {
        if (downloaded) {
            // The file is looked up by apkName in the app's external Downloads directory; while
            // downloaded is false, the tap does nothing.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);
            Log.e("tvInstallNow",""+file.getPath());
            installApk(context, file);
        }
    }

    public final void onCancelInstall(View view) {
        dismiss();
    }

    /**
     * State 0 is the offer, 1 is downloading and 2 is finished. Any other value hides the offer
     * and shows progressLayout with neither sub-layout. Such a value leaves the status text
     * unchanged, as state 0 does.
     */
    public void showState(int state) {
        if (updateNowLayout != null) {
            updateNowLayout.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        }
        if (progressLayout != null) {
            progressLayout.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        }
        if (downloadingLayout != null) {
            downloadingLayout.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        }
        if (downloadSuccessLayout != null) {
            downloadSuccessLayout.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        }
        if (statusView != null) {
            if (state == 1) {
                statusView.setText(context.getString(com.hb.zhiwenshouji.R.string.downloading_status_hint));
            } else if (state == 2) {
                statusView.setText(context.getString(com.hb.zhiwenshouji.R.string.downloading_success_status_hint));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //设置窗口的正常弹出
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        setContentView(com.hb.zhiwenshouji.R.layout.dialog_update_app_new);
        TextView versionView = findViewById(com.hb.zhiwenshouji.R.id.tvNewVersion);
        contentView = findViewById(com.hb.zhiwenshouji.R.id.tvContent);

        updateNowLayout = findViewById(com.hb.zhiwenshouji.R.id.updateNowLayout);
        TextView updateNowView = findViewById(com.hb.zhiwenshouji.R.id.tvUpdateNow);
        TextView cancelView = findViewById(com.hb.zhiwenshouji.R.id.tvCancel);

        progressLayout = findViewById(com.hb.zhiwenshouji.R.id.progressLayout);

        ZzHorizontalProgressBar progressBar = findViewById(com.hb.zhiwenshouji.R.id.progress);
        statusView = findViewById(com.hb.zhiwenshouji.R.id.tvStatus);
        TextView progressView = findViewById(com.hb.zhiwenshouji.R.id.tvProgress);
        downloadingLayout = findViewById(com.hb.zhiwenshouji.R.id.downloadingLayout);
        TextView tvCancelDownload = findViewById(com.hb.zhiwenshouji.R.id.tvCancelDownload);
        TextView downloadingView = findViewById(com.hb.zhiwenshouji.R.id.tvDownloading);

        downloadSuccessLayout = findViewById(com.hb.zhiwenshouji.R.id.downloadSuccessLayout);

        TextView tvCancelInstall = findViewById(com.hb.zhiwenshouji.R.id.tvCancelInstall);
        TextView tvInstallNow = findViewById(com.hb.zhiwenshouji.R.id.tvInstallNow);

        versionView.setText(data.getVersionName());
        // Release notes are rendered as HTML; when they are empty, the layout's own text stays.
        if (!TextUtils.isEmpty(data.getUpdateContent())) {
            Spanned spanned = HtmlCompat.fromHtml(data.getUpdateContent(), HtmlCompat.FROM_HTML_MODE_LEGACY);
            contentView.setText(spanned);
        }
        // For a forced update all three decline buttons are hidden, so the layout offers no way to
        // decline.
        cancelView.setVisibility(data.isForceFlag() ? View.GONE : View.VISIBLE);
        tvCancelDownload.setVisibility(data.isForceFlag() ? View.GONE : View.VISIBLE);

        tvCancelInstall.setVisibility(data.isForceFlag() ? View.GONE : View.VISIBLE);

        if (data.isForceFlag()) {
            setCancelable(false);
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back is the only way to decline a forced update: the opener closes the app.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
                        listener.cancel();
                    }
                    // Returning true consumes every key, including back's down event, so the
                    // default back handling never runs.
                    return true;
                }
            });
        } else {
            setCancelable(true);
        }

        cancelView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is requested before cancel() is called on the listener.
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        }));
        // Built once from ApkNameHelper and shared by the download and install handlers, so both
        // use the same file name.
        String apkName = ApkNameHelper.getApkBaseName(context) + ".apk";
        updateNowView.setOnClickListener(new ThrottleClickListener(v -> {
            // An opener that listens downloads and installs itself (MainActivity: DownloadHelper);
            // the dialog then stays only while the update is forced.
            if (listener != null) {
                listener.onUpdateConfirmed();
                if (!data.isForceFlag()) {
                    dismiss();
                }
                return;
            }
            // Without a listener the dialog downloads the APK itself; progress reports then move
            // it to states 1 and 2.
            startDownload(apkName, progressBar, progressView, v);
        }));
        // Cancelling returns the dialog to state 0 and keeps it open for another try.
        tvCancelDownload.setOnClickListener(new ThrottleClickListener(v -> {
            cancelDownload(progressBar, progressView, v);
        }));
        tvInstallNow.setOnClickListener(new ThrottleClickListener(v -> {
            installNow(apkName, v);
        }));
        // Declining after the download only dismisses; it does not call the listener.
        tvCancelInstall.setOnClickListener(new ThrottleClickListener(v -> {
            onCancelInstall(v);
        }));
    }

    public interface UpdateActionListener {
        // 确认更新
        void onUpdateConfirmed();

        // 取消更新
        void cancel();
    }
}
