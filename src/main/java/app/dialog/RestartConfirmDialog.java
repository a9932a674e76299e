package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import callback.ActionCallback;
import tools.PreferenceUtils;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

/**
 * Confirmation before restarting a container. Confirm records the time under phone_restart_time
 * plus the container id (the 60 s cool-down its openers check) and reports action code 2.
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
        Window window = getWindow();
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

        findViewById(R.id.iv_close).setOnClickListener(new ThrottleClickListener(v -> dismiss()));
        findViewById(R.id.tv_cancel).setOnClickListener(new ThrottleClickListener(v -> dismiss()));
        findViewById(R.id.tv_confirm).setOnClickListener(new ThrottleClickListener(v -> {
            if (container != null && callback != null) {
                PreferenceUtils.putLong("phone_restart_time" + container.getCtrId(), System.currentTimeMillis());
                callback.onAction(2, container.getCtrId());
            }
            dismiss();
        }));
    }
}
