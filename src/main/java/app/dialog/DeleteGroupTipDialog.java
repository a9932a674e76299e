/*
 * Centered confirmation for deleting a group. The close icon and cancel only dismiss, while
 * confirm reports action code 2 with an empty string through callback and then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import callback.ActionCallback;

public class DeleteGroupTipDialog extends Dialog {

    public Context context;
    public ActionCallback callback;

    public DeleteGroupTipDialog(@NonNull Context context, ActionCallback callback) {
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
        // Width is 90% of the screen width, cast down to whole pixels.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_delete_group_tip);

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        ivClose.setOnClickListener(new ThrottleClickListener(view -> dismiss()));
        tvCancel.setOnClickListener(new ThrottleClickListener(view -> dismiss()));
        tvConfirm.setOnClickListener(new ThrottleClickListener(view -> {
            // ActionCallback carries a numeric code and a string; here the code is 2 and the
            // string is empty. With a null callback, confirm still closes the dialog.
            if (callback != null)
                callback.onAction(2, "");
            dismiss();
        }));
    }


}
