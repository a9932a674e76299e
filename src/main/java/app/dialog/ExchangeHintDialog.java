/*
 * Shows a centered confirmation dialog. Confirm notifies an optional ExchangeHintListener and then
 * closes, while cancel and the close icon only close it. The listener is a public field set
 * through setListener, and it is read only when confirm is clicked, so it may be set any time
 * before that tap.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class ExchangeHintDialog extends Dialog {

    public Context context;

    public ExchangeHintDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * May stay null; onConfirmClick checks it, so a dialog without a listener still closes on
     * confirm.
     */
    public ExchangeHintListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        // 90% of the screen width, truncated by the cast: 720 pixels gives 648.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(params);
        setCancelable(true);
        setContentView(R.layout.dialog_exchange_new_hint);
        // Each button is found by id in the layout just set, and its handler is a method reference
        // below, wrapped in ThrottleClickListener.
        findViewById(R.id.tv_cancel).setOnClickListener(new ThrottleClickListener(this::onCancelClick));
        findViewById(R.id.iv_close).setOnClickListener(new ThrottleClickListener(this::onCloseClick));
        findViewById(R.id.tv_confirm).setOnClickListener(new ThrottleClickListener(this::onConfirmClick));
    }

    /**
     * Every constructor stores the context, because onCreate needs it to read the screen width.
     */
    public ExchangeHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ExchangeHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        // The listener runs before dismiss, so its code executes while the dialog is still
        // showing.
        if (listener != null) listener.onConfirm();
        dismiss();
    }

    public void setListener(ExchangeHintListener listener) {
        this.listener = listener;
    }

    public interface ExchangeHintListener {
        void onConfirm();
    }
}
