/*
 * Shows a centered dialog with a text field for a new phone name and returns the trimmed name
 * through an ActionCallback. The constructor takes the container and the callback. onCreate sizes
 * the window to 90% of screen width, inflates the layout and wires close, cancel and confirm, but
 * only when getWindow returns non-null. Confirm rejects blank input with a toast and leaves the
 * dialog open; otherwise it passes the name on and dismisses.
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
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hjq.toast.Toaster;

import callback.ActionCallback;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class ChangePhoneNameDialog extends Dialog {

    public Context context;
    /**
     * Stored but not read by any code here; the new name leaves only through nameListener.
     */
    public ContainerBean container;
    public ActionCallback nameListener;

    public ChangePhoneNameDialog(@NonNull Context context, ContainerBean container, ActionCallback nameListener) {
        super(context);
        this.context = context;
        this.container = container;
        this.nameListener = nameListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // With no window, nothing is inflated or wired, so the dialog shows no content.
        if(window != null) {

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(layoutParams);

            setCancelable(true);
            setContentView(R.layout.dialog_change_phone_name);

            EditText et_name = findViewById(R.id.et_name);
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
                    // Trimming comes first, so input of only spaces becomes "" and triggers the
                    // toast instead of the callback.
                    String name = et_name.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toaster.show(context.getResources().getString(R.string.cphone_please_enter_phone_name));
                        return;
                    }

                    if (nameListener != null) {
                        // Passes the fixed action value 4 along with the trimmed name, then the
                        // dialog closes.
                        nameListener.onAction(4, name);
                    }
                    dismiss();
                }
            }));
        }
    }

    public interface NameChangeListener {
        void onNameChanged(int code);
    }
}
