/*
 * Asks whether to save and reports the answer as an ActionCallback action code: 1 for confirm, 2
 * for close or cancel. The second argument is always an empty string. onCreate sizes the window to
 * 90% of the screen width, inflates the layout and wires the three views. Each handler calls the
 * callback first, if one was given, and then dismisses.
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

import callback.ActionCallback;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class SaveTipDialog extends Dialog {
    public Context context;
    public ActionCallback callback;

    public SaveTipDialog(@NonNull Context context, ActionCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(lp);
        // Back press or an outside tap closes the dialog without any onAction call, so the caller
        // sees neither 1 nor 2 in that case.
        setCancelable(true);
        setContentView(R.layout.dialog_save_tip);

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        // The close icon and the cancel button both send code 2, so the caller can't tell them
        // apart.
        ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAction(2, "");
                }
                dismiss();
            }
        }));

        tvCancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAction(2, "");
                }
                dismiss();
            }
        }));

        tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is sent only from here.
                if (callback != null) {
                    callback.onAction(1, "");
                }
                dismiss();
            }
        }));

    }

}
