/*
 * Shows a centered hint dialog whose close, cancel and confirm views all just dismiss it, with no
 * callback to the caller. onCreate sizes the window to 90% of screen width using the stored
 * context. It then clears the window background and wires the three views through
 * ThrottleClickListener.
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

public class LiveStreamPushVideoHintDialog extends Dialog {

    public Context context;

    /**
     * Every constructor stores context, which onCreate reads for the screen width.
     */
    public LiveStreamPushVideoHintDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LiveStreamPushVideoHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LiveStreamPushVideoHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * All three click methods are final and only dismiss; the separate names give each view its
     * own method in onCreate.
     */
    public final void onCloseClick(View v){
        dismiss();
    }

    public final void onCancelClick(View v){
        dismiss();
    }

    public final void onConfirmClick(View v){
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // Keeps the soft keyboard hidden on open and lets the window resize if the keyboard
        // appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // On a 1080-pixel-wide screen this sets the width to 972 pixels.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);

        // Lets the back key close the dialog as well as the buttons.
        setCancelable(true);
        setContentView(R.layout.dialog_live_stream_push_video_hint);
        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(v -> onCloseClick(v)));
        findViewById(R.id.tvCancel).setOnClickListener(new ThrottleClickListener(v -> onCancelClick(v)));
        findViewById(R.id.tvConfirm).setOnClickListener(new ThrottleClickListener(v -> onConfirmClick(v)));
    }

}
