/*
 * Shows a centered warning before phones move to another team, stating how many phones move and
 * the receiving team id. The constructor stores the count, the team id and a ConfirmListener.
 * onCreate runs only when a window exists: it sizes the window to 90% of screen width and wires
 * close and cancel to dismiss. Confirm notifies the listener, then dismisses, and the two text
 * views are filled last.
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

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class PhoneTransferSafeTipDialog extends Dialog {

    public Context context;
    /**
     * Printed between two string resources in tv_num; it is not range-checked, so zero or negative
     * values appear as given.
     */
    public int count;
    /**
     * Appended after the receiving-team label with no formatting; by string concatenation a null
     * id prints as "null".
     */
    public String teamId;
    public ConfirmListener confirmListener;

    public PhoneTransferSafeTipDialog(@NonNull Context context,int count,String teamId,ConfirmListener confirmListener) {
        super(context);
        this.context = context;
        this.count = count;
        this.teamId = teamId;
        this.confirmListener = confirmListener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if(window != null) {

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int)(ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(layoutParams);

            setCancelable(true);
            setContentView(R.layout.dialog_phone_transfer_safe_tip);

            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            TextView tv_num = findViewById(R.id.tv_num);
            TextView tv_team_id = findViewById(R.id.tv_team_id);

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

            // The listener runs before dismiss, so it sees the dialog still showing; with no
            // listener the button only closes it.
            tv_confirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    dismiss();
                }
            }));

            String phone_transfer = context.getResources().getString(R.string.cphone_phone_transfer);
            String a_phone = context.getResources().getString(R.string.cphone_a);
            String receiving_team_id = context.getResources().getString(R.string.cphone_receiving_team_id);
            // Plain concatenation with no added spacing: a count of 3 gives the transfer text,
            // then "3", then the cphone_a text.
            tv_num.setText(phone_transfer + count + a_phone);
            tv_team_id.setText(receiving_team_id + teamId);

        }

    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
