/*
 * Shows a centered dialog for editing a user group's name and remark, prefilled from a
 * UserGroupAccreditBean when one is given. Confirm trims both fields and refuses an empty name
 * with a toast, keeping the dialog open. Otherwise it reports code 4 with the name and remark
 * through ResultCallback and dismisses. The close icon and Cancel only dismiss, and all three
 * buttons go through ThrottleClickListener.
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
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hjq.toast.Toaster;

import app.callback.ResultCallback;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class EditUserGroupDialog extends Dialog {
    public Context context;
    /**
     * Optional; when null, a valid confirm only closes the dialog.
     */
    public ResultCallback callback;
    /**
     * When null, both fields start with whatever the layout gives them.
     */
    public UserGroupAccreditBean group;
    /**
     * Leaves group and callback null: no prefill, and confirm only validates and closes.
     */
    public EditUserGroupDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, nothing is inflated or wired.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER); // 居中显示
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);
            setCancelable(true); //点击返回键响应取消
            setContentView(R.layout.dialog_change_user_group); //设置布局
            EditText etRemark = findViewById(R.id.et_remark);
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
                    // Both inputs are trimmed, so "  Sales  " becomes "Sales", and a name of only
                    // spaces counts as empty.
                    String name = etName.getText().toString().trim();
                    String remark = etRemark.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toaster.show(context.getResources().getString(R.string.cphone_please_enter_group_name));
                        return;
                    }
                    if (callback != null) {
                        // Code 4 comes first, then the trimmed name and remark; the remark may be
                        // an empty string.
                        callback.onResult(4, name, remark);
                    }
                    dismiss();
                }
            }));

            // Prefill runs after the listeners are attached. The remark is written only when
            // non-empty, so a blank stored remark leaves that field as the layout defines it.
            if (group != null) {
                etName.setText(group.getRoleName());
                if (!TextUtils.isEmpty(group.getRemark())) {
                    etRemark.setText(group.getRemark());
                }
            }
        }

    }

    /**
     * Used when editing an existing group: the bean supplies the initial text, and the callback
     * receives the result.
     */
    public EditUserGroupDialog(@NonNull Context context, UserGroupAccreditBean group, ResultCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.group = group;
    }
}
