/*
 * Makes the user pick one of three environment values in a centered dialog 90% of the activity's
 * screen width, which cannot be cancelled. Each label stores an int under the "environment"
 * preference key: 1 for tv_test, 2 for tv_beta, 3 for tv_online. It then calls
 * EnvironmentCallback.onConfirm when a callback was given, and dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import tools.PreferenceUtils;
import app.util.ScreenUtils;

import com.hb.zhiwenshouji.R;

public class EnvironmentChooseDialog extends Dialog {
    public Activity activity;
    public EnvironmentCallback listener;

    /**
     * Leaves listener null, so a choice is saved but no callback runs.
     */
    public EnvironmentChooseDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public EnvironmentChooseDialog(@NonNull Activity activity, EnvironmentCallback listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置window背景
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.9);
            window.setAttributes(params);
            // Back presses and outside touches are ignored; the dialog ends only through one of
            // the three choice handlers.
            setCancelable(false);
            setContentView(R.layout.dialog_environment_choose);
            findViewById(R.id.tv_test).setOnClickListener(this::onTestClick);
            findViewById(R.id.tv_beta).setOnClickListener(this::onBetaClick);
            findViewById(R.id.tv_online).setOnClickListener(this::onOnlineClick);
        }
    }

    /**
     * The value is saved before onConfirm, so a listener that reads the "environment" preference
     * sees the new choice.
     */
    public final void onOnlineClick(View view) {
        PreferenceUtils.put("environment", 3);
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public final void onBetaClick(View view) {
        PreferenceUtils.put("environment", 2);
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public final void onTestClick(View view) {
        PreferenceUtils.put("environment", 1);
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public interface EnvironmentCallback {
        void onConfirm();
    }
}
