/*
 * Lets the user set a floating view's opacity and hide mode, saving each change at once through
 * PreferenceUtils. onCreate restores the saved percentage into a SeekBar and the saved hide mode
 * into a RadioGroup. It then writes new values back whenever either control changes. The keys
 * "float_view_progress", "float_view_alpha" and "float_view_hide" are the dialog's only output;
 * nothing is passed back to the caller.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import tools.PreferenceUtils;

/**
 * @desc 悬浮窗相关设置
 */
public class FloatViewSettingDialog extends Dialog {
    public Context context;
    public ProgressListener listener;

    /**
     * Leaves listener null.
     */
    public FloatViewSettingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);
            setCancelable(true);
            setContentView(R.layout.dialog_float_view_setting);
            TextView tvBack = findViewById(R.id.tvBack);
            SeekBar seekBar = findViewById(R.id.seek_bar);
            TextView tvProgress = findViewById(R.id.tv_progress);

            RadioGroup rgHide = findViewById(R.id.rg_hide);
            RadioButton rbHideNo = findViewById(R.id.rb_hide_no);
            RadioButton rbHideHalf = findViewById(R.id.rb_hide_half);
            RadioButton rbHideAll = findViewById(R.id.rb_hide_all);
            tvBack.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    //0~100
                    tvProgress.setText(progress + "%");
                    // Integer math maps 0–100 onto 0–255: 50 gives 12750 / 100 = 127, and 100
                    // gives 255.
                    int alpha = progress * 255 / 100;
                    // Both the percentage and the derived alpha are stored on every change, which
                    // includes each step while dragging.
                    PreferenceUtils.putInt("float_view_progress", progress);
                    PreferenceUtils.putInt("float_view_alpha", alpha);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Defaults to 100, the fully opaque end, when nothing is saved. The change listener is
            // already set, so setProgress here runs onProgressChanged whenever it changes the
            // bar's value, which fills tvProgress and rewrites both keys.
            int progress = PreferenceUtils.getInt("float_view_progress", 100);
            seekBar.setProgress(progress);

            // The hide mode is 1, 2 or 3, with 1 as the default; any other saved value leaves
            // every button unchecked.
            int float_view_hide = PreferenceUtils.getInt("float_view_hide", 1);
            if (float_view_hide == 1) {
                rbHideNo.setChecked(true);
            }
            if (float_view_hide == 2) {
                rbHideHalf.setChecked(true);
            }
            if (float_view_hide == 3) {
                rbHideAll.setChecked(true);
            }
            // The saved button is checked before this listener is attached, so restoring the
            // selection does not write the preference again.
            rgHide.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is compared with each button's id, and the stored code matches the
                    // one used above to restore the selection.
                    if (checkedId == rbHideNo.getId()) {
                        //不隐藏
                        PreferenceUtils.putInt("float_view_hide", 1);
                    }
                    if (checkedId == rbHideHalf.getId()) {
                        //半隐藏
                        PreferenceUtils.putInt("float_view_hide", 2);
                    }
                    if (checkedId == rbHideAll.getId()) {
                        //全隐藏
                        PreferenceUtils.putInt("float_view_hide", 3);
                    }
                }
            });
        }

    }

    /**
     * Stores a ProgressListener; onCreate works the same for both constructors.
     */
    public FloatViewSettingDialog(@NonNull Context context, ProgressListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
