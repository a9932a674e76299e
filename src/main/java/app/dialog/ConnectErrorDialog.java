/*
 * Shows a centered error prompt that can't be cancelled and whose body text can be replaced by the
 * message passed in, then reports which of its two buttons was tapped. The constructor only stores
 * the context, message and callback. onCreate sizes the window, inflates the layout and wires both
 * buttons. Each button dismisses the dialog before notifying the callback, if one was given.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

/**
 * 连接错误提示
 */
public class ConnectErrorDialog extends Dialog {
    public Context context;
    public Callback callback;
    public String message;

    public ConnectErrorDialog(@NonNull Context context, String message, Callback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Without a window, onCreate returns before the layout is set or any listener is attached.
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the value ScreenUtils reports, truncated to an int: a width of 1080
        // gives 972.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(lp);
        // Back press and outside taps can't close this dialog, so the user can leave it only
        // through the two buttons below.
        setCancelable(false);
        setContentView(R.layout.dialog_screen_connect_error_tip);

        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvContent = findViewById(R.id.tv_content);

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
        // A null or empty message leaves whatever text the layout already defines in tv_content.
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
    }


    /**
     * Both methods are called only after dismiss() has been called on the dialog.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
