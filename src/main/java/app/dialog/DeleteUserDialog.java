/*
 * Shows a centered confirmation before a user is deleted. onCreate sizes the window to nine tenths
 * of the screen width, inflates the layout and wires three views. Close and cancel only dismiss.
 * Confirm calls the ConfirmCallback's onConfirm, if one was given, and then dismisses. The dialog
 * holds no data of its own, so the caller's callback decides what is deleted.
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

import callback.ConfirmCallback;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import com.hb.zhiwenshouji.R;

/**
 *    Description : 删除用户提示对话框
 */
public class DeleteUserDialog extends Dialog {
    public Context context;
    /**
     * Nullable; when it is null, confirm only closes the dialog.
     */
    public ConfirmCallback listener;

    public DeleteUserDialog(@NonNull Context context, ConfirmCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With no window, nothing below runs, so the layout is never inflated and no button is
        // wired.
        if (window != null) {
            WindowManager.LayoutParams attributes;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            attributes = window.getAttributes();

            // The cast truncates: a 1080 px wide screen gives 972 px.
            int width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);

            attributes.width = width;
            window.setAttributes(attributes);
            setCancelable(true);
            // Inflates the layout that the following findViewById calls search.
            setContentView(R.layout.dialog_delete_user_tip);

            /**
             * 初始化页面
             */
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);

            //点击关闭按钮
            iv_close.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteUserDialog.this.dismiss();
                }
            }));
            //点击取消按钮
            tv_cancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteUserDialog.this.dismiss();
                }
            }));
            //点击确定按钮
            tv_confirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Called before dismiss, so the callback runs while the dialog is still
                        // showing.
                        listener.onConfirm();
                    }
                    DeleteUserDialog.this.dismiss();
                }
            }));

        }
    }
}
