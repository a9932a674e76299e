/*
 * Centered yes/no prompt for deleting a video. Close and cancel dismiss, and confirm notifies
 * confirmListener and then dismisses. The click handlers in onCreate call the public final
 * methods, so the same actions can also be run directly on the dialog. The listener is attached
 * after construction through setConfirmListener and is read only when confirm is pressed.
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
import app.util.ThrottleClickListener;

public class LiveStreamDeleteVideoDialog extends Dialog {
    public Context context;
    /**
     * Null until setConfirmListener is called; until then, confirm only closes the dialog.
     */
    public ConfirmListener confirmListener;

    public LiveStreamDeleteVideoDialog( @NonNull Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Every constructor stores context, which onCreate needs to size the window.
     */
    public LiveStreamDeleteVideoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LiveStreamDeleteVideoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is 90% of the screen, truncated to whole pixels: a 1080 px wide screen gives 972.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(wl);
        setCancelable(true);

        setContentView(R.layout.dialog_live_stream_delete_video_hint);
         // Captured so the lambdas call this dialog's click methods by name.
         final LiveStreamDeleteVideoDialog dialog= this;
        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(view -> {
            dialog.onCloseClick(view);
        }));

        findViewById(R.id.tvCancel).setOnClickListener(new ThrottleClickListener(view -> {
            dialog.onCancelClick(view);
        }));

        findViewById(R.id.tvConfirm).setOnClickListener(new ThrottleClickListener(view -> {
            dialog.onConfirmClick(view);
        }));

    }


    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The listener runs before dismiss, while the dialog is still showing.
     */
    public final void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }
    /**
     * May be called before or after show, because onConfirmClick reads the field only at click
     * time.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
