/*
 * Shows a centered dialog, 80% of screen width, holding a service's name and the QR image that
 * Glide loads from service.getQrcode(). The close icon dismisses the dialog. Tapping the download
 * area passes the same URL to ImageSaveUtils.saveImageFromUrl and then dismisses. Both targets go
 * through ThrottleClickListener, and the back key can dismiss because the dialog is cancelable.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;

import app.util.ImageSaveUtils;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class ServiceQrCodeDialog extends Dialog {
    public Context context;
    public MineServiceItem service;

    /**
     * The only constructor that sets service, which onCreate reads. The other two constructors
     * leave it null.
     */
    public ServiceQrCodeDialog(@NonNull Context context, MineServiceItem service) {
        super(context);
        this.context = context;
        this.service = service;
    }
    public ServiceQrCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ServiceQrCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Dismisses as soon as saveImageFromUrl returns; the dialog neither waits for the save nor
     * reports its outcome.
     */
    public final void onDownloadClick(View v) {
        ImageSaveUtils.saveImageFromUrl(context,service.getQrcode());
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a 1080 px screen gives (int)(1080 * 0.8f) = 864 px.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(params);
        setCancelable(true);
        setContentView(R.layout.dialog_service_qr_code);

        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(v -> onCloseClick(v)));
        TextView tvName = findViewById(R.id.tvName);
        ImageView ivQrcode = findViewById(R.id.ivQrcode);
        RelativeLayout downloadLayout = findViewById(R.id.downloadLayout);
        tvName.setText(service.getName());
        // Glide.with(context) ties this load to the lifecycle Glide derives from the given
        // context.
        Glide.with(context).load(service.getQrcode()).into(ivQrcode);
        downloadLayout.setOnClickListener(new ThrottleClickListener(v -> onDownloadClick(v)));
    }
}
