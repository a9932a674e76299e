/*
 * Shows a centered dialog that asks for a new group name. Confirm trims the input and, if it is
 * empty, shows a toast and stays open. Otherwise it passes the name to GroupNameListener and
 * dismisses. The close icon and Cancel only dismiss, and all three buttons go through
 * ThrottleClickListener.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class NewGroupDialog extends Dialog {
    /**
     * Optional; when null, a valid confirm only closes the dialog.
     */
    public GroupNameListener listener;
    public Context context;

    public interface GroupNameListener {
        void onNameInput(String groupName);
    }
    /**
     * Leaves listener null, so confirm validates the name and then only closes.
     */
    public NewGroupDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public NewGroupDialog(@NonNull Context context, GroupNameListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, nothing is inflated and no button is wired.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER); // 居中显示
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Truncated to int; for example, a screen 720 px wide gives 648 px.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);

            setCancelable(true); //点击返回键响应取消
            setContentView(R.layout.dialog_new_group); //设置布局
            EditText etName = findViewById(R.id.et_name);
            ImageView ivClose = findViewById(R.id.iv_close);
            TextView tvCancel = findViewById(R.id.tv_cancel);
            TextView tvConfirm = findViewById(R.id.tv_confirm);
            ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tvCancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed first, so "  Team A " is passed as "Team A", and an input of only
                    // spaces is rejected by the empty check.
                    String name = etName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toaster.show(context.getResources().getString(R.string.cphone_please_enter_group_name));
                        return;
                    }
                    if (listener != null) {
                        // The listener runs before dismiss, while the dialog is still showing.
                        listener.onNameInput(name);
                    }
                    dismiss();
                }
            }));
        }
    }

}
