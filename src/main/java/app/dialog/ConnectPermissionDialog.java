/*
 * Shows a centered, cancelable prompt with a close icon plus cancel and confirm buttons, and
 * forwards the choice to a Callback. onCreate sizes the window to 90% of the screen width,
 * inflates the layout and wires the three views. Each handler dismisses first and then calls the
 * callback if one was given. The close icon and the cancel button both end in onCancel, so the
 * callback can't tell them apart.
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

public class ConnectPermissionDialog extends Dialog {
    public Context context;
    public Callback callback;

    public ConnectPermissionDialog(@NonNull Context context, Callback callback) {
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
        // Back press or an outside tap closes the dialog without calling either Callback method,
        // unlike the close icon.
        setCancelable(true);
        setContentView(R.layout.dialog_connect_permission);

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        // Gives the same result as tv_cancel below: dismiss, then onCancel.
        ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }));

        tvCancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }));

        tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        }));

    }


    /**
     * onConfirm comes only from tv_confirm, and onCancel from either iv_close or tv_cancel.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
