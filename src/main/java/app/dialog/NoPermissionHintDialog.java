/*
 * Shows a caller-supplied message in a centered notice that closes from either its confirm text or
 * its close icon. The message is applied once in onCreate, after the layout is inflated. Only the
 * first constructor sets it, so dialogs built with the other two show the layout's default text.
 * Both click listeners are plain lambdas with no ThrottleClickListener wrapper.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;

public class NoPermissionHintDialog extends Dialog {

    public Context context;

    /**
     * A null or empty value leaves the layout's text in tvContent untouched.
     */
    public String message;

    public NoPermissionHintDialog(@NonNull Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    public NoPermissionHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public NoPermissionHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public final void onConfirmClick(View view) {
        dismiss();
    }

    public final void onCloseClick(View view) {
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
        // The width is 90% of the screen, truncated: a 720 px screen gives 648.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        setCancelable(true);
        setContentView(R.layout.dialog_no_permission_hint);

        TextView tvContent = findViewById(R.id.tvContent);
        // TextUtils.isEmpty treats both null and the empty string as empty, so the text is
        // replaced only with real content.
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }

        // Both handlers only dismiss, and nothing is reported back to the caller.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));

        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
    }
}
