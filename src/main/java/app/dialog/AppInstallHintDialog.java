/*
 * Shows a centered dialog that asks whether to install or uninstall a named app, taking its texts
 * from the uninstall flag. Callers build it, may register an UninstallConfirmListener through
 * setConfirmListener, then show it. onCreate sizes the window to 90% of screen width and wires the
 * close, cancel and confirm views. Only confirm reaches the listener, and every button ends by
 * dismissing.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class AppInstallHintDialog extends Dialog {

    /**
     * Every constructor sets this; onCreate reads it for the screen width and for string lookups.
     */
    public Context context;
    public UninstallConfirmListener confirmListener;
    /**
     * Shown as given in tvAppName; only the three-argument constructor sets it.
     */
    public String appName;
    /**
     * Only the three-argument constructor sets this, along with appName. The other
     * constructors leave it false.
     */
    public boolean uninstall = false;

    public AppInstallHintDialog(@NonNull Context context, String appName, boolean uninstall) {
        super(context);
        this.context = context;
        this.appName = appName;
        this.uninstall = uninstall;
    }

    public AppInstallHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public AppInstallHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public final void onCancelClick(View v){
        dismiss();
    }

    public final void onCloseClick(View v){
        dismiss();
    }

    /**
     * The listener runs before dismiss, so the callback fires while the dialog is still showing;
     * with no listener set, confirm only closes it.
     */
    public final void onConfirmClick(View v){
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    public void setConfirmListener(UninstallConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // ADJUST_RESIZE resizes the window around the soft keyboard, and STATE_HIDDEN keeps the
        // keyboard closed when the dialog opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 90% of the screen width, truncated to int; a 1080-pixel-wide screen gives 972.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9f);
        window.setAttributes(layoutParams);

        setCancelable(true);
        setContentView(R.layout.dialog_app_install_hint);
        // The close icon and the cancel text both end in dismiss, through onCancelClick and
        // onCloseClick respectively.
        findViewById(R.id.iv_close).setOnClickListener(new ThrottleClickListener(v -> onCancelClick(v)));
        findViewById(R.id.tv_cancel).setOnClickListener(new ThrottleClickListener(v -> onCloseClick(v)));
        TextView tvHint = findViewById(R.id.tvHint);
        TextView tvAppName = findViewById(R.id.tvAppName);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        // One flag picks both the question and the confirm label, so the two texts always agree on
        // install versus uninstall.
        tvHint.setText(uninstall ? context.getString(R.string.whether_to_uninstall_the_application) : context.getString(R.string.whether_to_install_the_application));
        tvConfirm.setText(uninstall ? context.getString(R.string.uninstall) : context.getString(R.string.install));
        tvAppName.setText(appName);
        tvConfirm.setOnClickListener(new ThrottleClickListener(v -> onConfirmClick(v)));

    }

    public interface UninstallConfirmListener {
        void onConfirm();
    }
}
