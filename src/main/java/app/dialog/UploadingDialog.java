/*
 * Shows a centered dialog around an upload with cancel, close and confirm buttons. Only confirm
 * notifies the UploadConfirmListener set through setConfirmListener; all three then dismiss.
 * onCreate takes the screen width from getContext() rather than the context field, so sizing works
 * the same whichever constructor was used.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;

public class UploadingDialog extends Dialog {

    /**
     * Only the one-argument constructor assigns this field, and onCreate does not read it.
     */
    public Context context;

    public UploadConfirmListener confirmListener;

    public interface UploadConfirmListener {
        void onConfirm();
    }

    public UploadingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public UploadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UploadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Without a listener, confirm behaves exactly like cancel.
     */
    public final void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    public void setConfirmListener(UploadConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 90% of the screen width, truncated by the int cast: a 1440 px screen gives
        // 1296.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.9);
        window.setAttributes(layoutParams);
        setCancelable(true);
        setContentView(R.layout.dialog_uploading);

        // Close and cancel both only dismiss, and no listener is told.
        findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClick(v));

        findViewById(R.id.tvCancel).setOnClickListener(v -> onCancelClick(v));

        findViewById(R.id.tvConfirm).setOnClickListener(v -> onConfirmClick(v));
    }
}
