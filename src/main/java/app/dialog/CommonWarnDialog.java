/*
 * Shows a centered warning dialog with a caller-supplied message and confirm, cancel and close
 * controls. The message and ConfirmListener come from the constructor, and setListener can swap
 * the listener at any time before confirm is tapped. All three click handlers are wrapped in
 * ThrottleClickListener. Only confirm calls onConfirm, and every handler then dismisses.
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
 * @desc 通用警告的弹窗
 */
public class CommonWarnDialog extends Dialog {
    public Context context;
    public ConfirmListener listener;
    public String message;

    public CommonWarnDialog(@NonNull Context context, String message, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.message = message;
    }

    /**
     * Takes effect even after onCreate, because the confirm handler reads the field at click time
     * instead of capturing it earlier.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // When getWindow returns null, the whole setup, including setContentView, is skipped and
        // no controls are wired.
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
            // Lets the back key close the dialog; that path calls no listener.
            setCancelable(true);
            setContentView(R.layout.dialog_common_warn_tip);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            TextView tvContent = findViewById(R.id.tvContent);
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
                    // The listener runs before dismiss; a null listener makes confirm behave like
                    // cancel.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismiss();
                }
            }));
            // A null or empty message keeps whatever text the layout defines for tvContent.
            if (!TextUtils.isEmpty(message)) {
                tvContent.setText(message);
            }
        }

    }

    //方法回调
    public interface ConfirmListener {
        void onConfirm();
    }
}
