/*
 * Shows a centered hint dialog whose close icon and confirm button both just dismiss it, with no
 * result passed back to the caller. onCreate sizes and styles the window before setContentView
 * inflates the layout. It then wires both buttons through ThrottleClickListener wrappers to the
 * two click handlers.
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

public class AutomaticRenewalHintDialog extends Dialog {

    /**
     * Set by every constructor and read in onCreate to get the screen width.
     */
    public Context context;

    public AutomaticRenewalHintDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public AutomaticRenewalHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public AutomaticRenewalHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Does the same thing as onConfirmClick: both only dismiss.
     */
    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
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
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 90% of the screen width, truncated by the int cast. A 1080 px screen gives
        // 972, and a 1081 px screen gives 972.9, stored as 972.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        // The back key can close the dialog, and that path reports nothing either.
        setCancelable(true);
        setContentView(R.layout.dialog_automatic_renewal_hint);

        // The lambda passes the clicked view through to the handler, which ignores it.
        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(v -> onCloseClick(v)));

        findViewById(R.id.tvConfirm).setOnClickListener(new ThrottleClickListener(v -> onConfirmClick(v)));
    }
}
