/*
 * Asks the user to confirm a change. On confirm it reports code 4 through the ActionCallback, with
 * the container serialized to JSON by Gson. The close icon and the cancel button only dismiss.
 * Every button goes through ThrottleClickListener, and the window is centered at 90% of screen
 * width.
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

import com.google.gson.Gson;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import callback.ActionCallback;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

/**
 * @desc   : 更改连接方式确认弹框
 */
public class ChangeConnectConfirmDialog  extends Dialog {

    public Context context;
    public ActionCallback listener;
    /**
     * Serialized only at confirm time, so the JSON reflects any changes made to this object after
     * construction.
     */
    public ContainerBean container;

    public ChangeConnectConfirmDialog(@NonNull Context context, ContainerBean container, ActionCallback listener) {
        super(context);
        this.context = context;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
            // Cancelable, so the back key also closes the dialog without any callback.
            setCancelable(true);
            setContentView(R.layout.dialog_change_connect_confirm);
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
                   // If either container or listener is null, confirm behaves like cancel: nothing
                   // is reported and the dialog just closes.
                   if(null != container && null != listener){
                       Gson gson = new Gson();
                       // CloudPhoneOptionsDialog also sends code 4, but with an empty string, so a
                       // listener handling code 4 may receive either JSON or an empty string.
                       listener.onAction(4, gson.toJson(container));
                   }
                    dismiss();
                }
            }));
        }
    }
}
