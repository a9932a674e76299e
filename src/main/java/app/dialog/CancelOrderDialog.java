/*
 * Shows a centered confirmation dialog that asks whether to cancel an order, with the order number
 * inserted into the message text. A caller builds it with an order number, can register a
 * CancelCallback with setCancelCallback, and then shows it. onCreate sizes the window and wires
 * three controls. Only the confirm button reaches the callback, and every button ends by
 * dismissing the dialog.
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

/**
 * @desc 取消订单二次确认弹窗
 */
public class CancelOrderDialog extends Dialog {

    public Context context;
    /**
     * Null until setCancelCallback is called; onConfirmClick checks for null, so confirming
     * without a callback just closes the dialog.
     */
    public CancelCallback cancelCallback;
    public String orderNo;

    public CancelOrderDialog(@NonNull Context context, String orderNo) {
        super(context);
        this.context = context;
        this.orderNo = orderNo;
    }

    /**
     * This leaves orderNo null, and onCreate reads it to build the message.
     */
    public CancelOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CancelOrderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is 90% of what ScreenUtils.getScreenWidth returns, truncated by the int cast;
        // for example, 1080 gives 972.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_cancel_an_order);
        TextView tvContent = findViewById(R.id.tvContent);
        // orderNo fills the format placeholder in the string resource through String.format.
        tvContent.setText(String.format(context.getString(R.string.are_you_sure_to_cancel_the_order), orderNo));
        // Only confirm is wrapped in ThrottleClickListener; cancel and close call their handlers
        // directly.
        findViewById(R.id.tvConfirm).setOnClickListener(new ThrottleClickListener(this::onConfirmClick));
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
    }

    /**
     * The callback runs before dismiss is called, so whatever it starts begins while this dialog
     * is still up.
     */
    public final void onConfirmClick(View view) {
        if (cancelCallback != null) {
            cancelCallback.cancel();
        }
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public interface CancelCallback {
        void cancel();
    }
}
