/*
 * Centered form for a group name. Confirm trims the entered text and, if any text is left, reports
 * action code 1 with that name and closes. Empty text shows a toast and keeps the dialog open,
 * while close and cancel only dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import callback.ActionCallback;

public class RenameGroupDialog extends Dialog {

    public Context context;
    public ActionCallback callback;

    public RenameGroupDialog(@NonNull Context context, ActionCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, onCreate returns before any layout or click handler is set.
        if (window == null) return;

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_change_groups_name);

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        // Read as a TextView, which is enough for getText.
        TextView etName = findViewById(R.id.et_name);

        ivClose.setOnClickListener(new ThrottleClickListener(view -> dismiss()));
        tvCancel.setOnClickListener(new ThrottleClickListener(view -> dismiss()));
        tvConfirm.setOnClickListener(new ThrottleClickListener(view -> {
            // Trimming makes input made only of spaces count as empty.
            String groupName = etName.getText().toString().trim();
            if (TextUtils.isEmpty(groupName)) {
                Toaster.show(context.getResources().getString(R.string.cphone_please_enter_group_name));
                // Returns before dismiss so the user can correct the name.
                return;
            }
            // Code 1 carries the trimmed name; with a null callback, confirm still closes the
            // dialog.
            if (callback != null)
                callback.onAction(1, groupName);
            dismiss();
        }));
    }


}
