/*
 * Shows a cancelable dialog with a group-name field and a remark field, and reports the trimmed
 * values through GroupCreateListener. The close icon and the cancel text only dismiss. Confirm
 * requires a non-empty name: when the name is empty it shows a toast and keeps the dialog open.
 * Otherwise it passes the name and remark to the listener, if one was given, and then dismisses.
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

public class NewUserGroupDialog extends Dialog {

    public Context context;
    public GroupCreateListener listener;

    /**
     * Without a listener, confirm still validates the name and dismisses, but reports nothing.
     */
    public NewUserGroupDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public NewUserGroupDialog(@NonNull Context context, GroupCreateListener listener) {

        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // getWindow can return null; then nothing is inflated and no button is wired.
        if (window == null) {
            return;
        }

        //设置窗口的正常弹出
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 90% of the screen width, truncated: 720 px becomes 648 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        // Cancelable, so back or an outside tap closes the dialog without calling the listener.
        setCancelable(true);
        setContentView(R.layout.dialog_new_user_group);

        EditText remarkInput = findViewById(R.id.et_remark);
        EditText nameInput = findViewById(R.id.et_name);
        ImageView closeView = findViewById(R.id.iv_close);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.tv_confirm);

        closeView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        cancelView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        confirmView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so a name made only of spaces counts as empty, while
                // the remark may be empty and is then passed as an empty string.
                String name = nameInput.getText().toString().trim();
                String remark = remarkInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toaster.show(context.getResources().getString(R.string.cphone_please_enter_group_name));
                    return;
                }
                if (listener != null) {
                    listener.onGroupConfirmed(name, remark);
                }
                dismiss();
            }
        }));
    }

    public interface GroupCreateListener{
        void onGroupConfirmed(String name,String remark);
    }

}
