/*
 * Shows a centered, cancelable tip with close, cancel and confirm controls, and reports a cancel
 * or confirm choice through a Callback. onCreate sizes the window to 90% of the screen width,
 * inflates the layout and wires the three views. Unlike the connect dialogs, cancel and confirm
 * call the callback before dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

/**
 * 设置权限提示
 */
public class PermissionTipDialog extends Dialog {
    public Context context;
    public Callback callback;

    public PermissionTipDialog(@NonNull Context context, Callback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_config_permission_tip);

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        // Closes without notifying the callback, so neither onCancel nor onConfirm runs; back
        // press and outside taps behave the same way.
        ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

        tvCancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and then the dialog is dismissed, so the dialog is still
                // showing while onCancel runs.
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        }));

        tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        }));

    }


    /**
     * Only tv_confirm and tv_cancel reach these methods; the close icon reaches neither.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
