/*
 * Shows a centered tip dialog on a transparent window, 90% of the screen wide, whose text view
 * displays the tip string. The close icon and the confirm label both only dismiss it, each through
 * a ThrottleClickListener wrapper. The constructor used decides what is set: the callback
 * constructor leaves tip as the empty string, and the tip constructor leaves callback null.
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

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import com.hb.zhiwenshouji.R;

public class AccreditTipDialog extends Dialog {

    public Context context;

    /**
     * Defaults to the empty string, so a dialog built with the callback constructor shows an empty
     * tip view.
     */
    public String tip = "";
    public AccreditTipListener callback;

    public AccreditTipDialog(@NonNull Context context, AccreditTipListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    public AccreditTipDialog(@NonNull Context context, String tip) {
        super(context);
        this.context = context;
        this.tip = tip;
    }

    /**
     * All window and view setup sits inside the null check on getWindow(); with a null window no
     * content view is set and no click listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
           WindowManager.LayoutParams params = window.getAttributes();
            // The width is 90% of ScreenUtils.getScreenWidth, truncated by the int cast; for
            // example, 1080 px gives 972.
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
            setCancelable(true);
            setContentView(R.layout.dialog_user_group_accredit_tip);
            ImageView ivClose = findViewById(R.id.iv_close);
            TextView tvConfirm = findViewById(R.id.tv_confirm);
            TextView tvTip = findViewById(R.id.tv_tip);

            ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            // tip is read here, when the dialog is created, so assigning the field after the
            // dialog was first shown does not change the text view.
            tvTip.setText(tip);
        }

    }

    public interface AccreditTipListener {
        void onTipAction(int feature);
    }
}
