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
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import callback.ActionCallback;
import tools.PreferenceUtils;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

/**
 * Confirmation before restarting a container. Confirm records the time and reports action code 2
 * with the container id.
 */
public class RestartConfirmDialog extends Dialog {
    public Context context;
    public ContainerBean container;
    public ActionCallback callback;


    public RestartConfirmDialog(@NonNull Context context, ContainerBean container, ActionCallback callback) {
        super(context);
        this.context = context;
        this.container = container;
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
        setCancelable(true);
        setContentView(R.layout.dialog_phone_restart);

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        // Close and cancel only dismiss, and the callback hears nothing.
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
                // If container or callback is null nothing is recorded, but the dialog still
                // closes.
                if (container != null && callback != null) {
                    // The key has no separator, so id 42 gives "phone_restart_time42". The value is
                    // milliseconds since the epoch and is written before the callback runs.
                    PreferenceUtils.putLong("phone_restart_time" + container.getCtrId(), System.currentTimeMillis());
                    callback.onAction(2, container.getCtrId());
                }
                dismiss();
            }
        }));

    }

}
