/*
 * Offers four choices in a small popup at the top right. Each choice saves a code to the
 * "phone_show_num" preference, passes the same code to an optional ViewModeListener and closes the
 * dialog. The four handlers differ only in that code, 1 to 4. onCreate binds them to the tv_one,
 * tv_four, tv_nine and tv_sixteen views in that order.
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

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import tools.PreferenceUtils;
import app.util.ScreenUtils;

public class PhoneShowNumDialog extends Dialog {
    public Context context;
    /**
     * Stays null with the one-argument constructor, so selections are then only saved to
     * preferences.
     */
    public ViewModeListener listener;

    public PhoneShowNumDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the position of the choice, not the count on its label: tv_one gives 1, tv_four 2,
     * tv_nine 3 and tv_sixteen 4. The preference is written before the listener runs.
     */
    public final void onOneClick(View view) {
        PreferenceUtils.putInt("phone_show_num", 1);
        if (listener != null) {
            listener.onNumberSelected(1);
        }
        dismiss();
    }

    public final void onFourClick(View view) {
        PreferenceUtils.putInt("phone_show_num", 2);
        if (listener != null) {
            listener.onNumberSelected(2);
        }
        dismiss();
    }

    public final void onNineClick(View view) {
        PreferenceUtils.putInt("phone_show_num", 3);
        if (listener != null) {
            listener.onNumberSelected(3);
        }
        dismiss();
    }

    public final void onSixteenClick(View view) {
        PreferenceUtils.putInt("phone_show_num", 4);
        if (listener != null) {
            listener.onNumberSelected(4);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the top-right corner at 40% of screen width: a width of 1080 gives 432.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.4);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_phone_show_num);
        View tvOne = findViewById(R.id.tv_one);
        View tvFour = findViewById(R.id.tv_four);
        View tvNine = findViewById(R.id.tv_nine);
        View tvSixteen = findViewById(R.id.tv_sixteen);

        tvOne.setOnClickListener(v -> onOneClick(v));
        tvFour.setOnClickListener(v -> onFourClick(v));
        tvNine.setOnClickListener(v -> onNineClick(v));
        tvSixteen.setOnClickListener(v -> onSixteenClick(v));

    }

    public PhoneShowNumDialog(@NonNull Context context, ViewModeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    /**
     * num is the stored code from 1 to 4, the same value written to "phone_show_num".
     */
    public interface ViewModeListener {
        void onNumberSelected(int num);
    }
}
