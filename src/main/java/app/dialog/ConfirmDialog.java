/*
 * Shows a centered confirmation dialog at 90% of screen width with Cancel and Confirm buttons.
 * Confirm first calls the optional OnConfirmListener, and both buttons then dismiss the dialog.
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

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;

public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public Context context;
    public OnConfirmListener listener;

    /**
     * Leaves listener null, so Confirm only closes the dialog unless the public field is assigned
     * before the tap.
     */
    public ConfirmDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ConfirmDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // If there is no window, no layout is inflated and neither button is wired.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER); // 居中显示
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams lp = window.getAttributes();
            // Truncated to int; for example, a screen 1080 px wide gives 1080 × 0.9 = 972 px.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);
            setCancelable(true); //点击返回键响应取消
            setContentView(R.layout.dialog_confirm);

            findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
            findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
        }
    }

    /**
     * The listener runs before dismiss, so it fires while the dialog is still showing; with a null
     * listener the button only closes.
     */
    public final void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }
}
