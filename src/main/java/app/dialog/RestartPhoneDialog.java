/*
 * Asks the user to confirm a restart, showing caller-supplied text with close, cancel and confirm
 * controls. The RestartPhoneListener reports both answers: confirm calls onConfirm and cancel
 * calls onCancel, each after dismiss. The close icon, like the back key, dismisses without calling
 * either method.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

/**
 * @desc 重启要弹出的二次提示弹窗
 */
public class RestartPhoneDialog extends Dialog {
    public Context context;
    public RestartPhoneListener listener;
    //弹窗内容
    public String text;

    public RestartPhoneDialog(@NonNull Context context, String text, RestartPhoneListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Kept for onCreate, which shows it only when it is non-empty.
        this.text = text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With a null window nothing is set up, including the content view.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 90% of ScreenUtils.getScreenWidth, truncated; for example, 1080 gives
            // 972.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);
            setCancelable(true);
            setContentView(R.layout.dialog_restart_phone_tip);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            TextView tv_content = findViewById(R.id.tv_content);
            iv_close.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            tv_cancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In this dialog dismiss is called before the callback, the reverse of the
                    // confirm handlers in the other confirmation dialogs here.
                    dismiss();
                    if (listener != null) {
                        // onCancel is reached only from this button, not from the close icon or
                        // from the back key that setCancelable(true) allows.
                        listener.onCancel();
                    }
                }
            }));
            tv_confirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // A null listener makes confirm just close the dialog.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            }));
            // Null or empty text keeps the layout's default tv_content text.
            if (!TextUtils.isEmpty(text)) {
                tv_content.setText(text);
            }
        }

    }

    //方法回调
    public interface RestartPhoneListener {
        void onConfirm();

        void onCancel();
    }
}
