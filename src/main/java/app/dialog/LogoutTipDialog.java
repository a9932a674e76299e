/*
 * Shows a centered confirmation dialog before logging out, with close, cancel and confirm
 * controls. The ConfirmListener given to the constructor is the only output: confirm calls
 * onConfirm and then dismisses, while close and cancel only dismiss. All three handlers are
 * wrapped in ThrottleClickListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
 * @desc: 退出账号的提醒弹窗
 */
public class LogoutTipDialog extends Dialog {
    public Context context;
    public ConfirmListener listener;

    public LogoutTipDialog(@NonNull Context context, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // When getWindow returns null, none of the setup runs, including setContentView, so no
        // controls are wired.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 90% of ScreenUtils.getScreenWidth, truncated; for example, 720 gives
            // 648.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);
            // Lets the back key close the dialog without calling the listener.
            setCancelable(true);
            setContentView(R.layout.dialog_logout_tip);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            iv_close.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            tv_cancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            tv_confirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is tolerated; confirm then just closes the dialog like
                    // cancel.
                    if (listener != null) {
                        // The callback runs before dismiss is called, so whatever it starts begins
                        // while this dialog is still up.
                        listener.onConfirm();
                    }
                    dismiss();
                }
            }));
        }

    }

    //方法回调
    public interface ConfirmListener {
        void onConfirm();
    }
}
