/*
 * Shows a centered dialog in which the user chooses how navigation keys appear: hidden (type 1),
 * shown with the back key on the right (type 2) or shown with it on the left (type 3). On screen,
 * the selected flags of four ImageViews hold the choice; the int preference "navigation_keys_type"
 * persists it. ActionCallback.onAction receives the resulting type after each tap. Hide and show
 * each have two click targets with identical handlers. On open, the stored type restores the
 * selection, defaulting to 2.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import callback.ActionCallback;
import tools.PreferenceUtils;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class NavigationKeysDialog extends Dialog {
    public Context context;
    /**
     * May be null; taps then only update the icons and the preference.
     */
    public ActionCallback callback;
    public NavigationKeysDialog(@NonNull Context context, ActionCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER); // 居中显示
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);

            setCancelable(true); //点击返回键响应取消
            setContentView(R.layout.dialog_navigation_keys); //设置布局

            TextView tvBack = findViewById(R.id.tvBack);
            LinearLayout llHidKeys = findViewById(R.id.llHidKeys);
            ImageView ivHieKey = findViewById(R.id.ivHieKey);
            LinearLayout llShowKeys = findViewById(R.id.llShowKeys);
            ImageView ivShowKey = findViewById(R.id.ivShowKey);
            FrameLayout flBackRight = findViewById(R.id.flBackRight);
            ImageView ivBackRight = findViewById(R.id.ivBackRight);
            FrameLayout flBackLeft = findViewById(R.id.flBackLeft);
            ImageView ivBackLeft = findViewById(R.id.ivBackLeft);
            FrameLayout flHidKeys = findViewById(R.id.flHidKeys);
            FrameLayout flShowKeys = findViewById(R.id.flShowKeys);
            // Only dismisses, since every option tap already saved the choice; there is no
            // separate confirm step.
            tvBack.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            // Selects only the hide icon and clears both back-side icons, so a later show tap
            // falls back to the right side. Stores 1 and reports 1.
            llHidKeys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivHieKey.setSelected(true);
                    ivShowKey.setSelected(false);
                    ivBackRight.setSelected(false);
                    ivBackLeft.setSelected(false);
                    PreferenceUtils.putInt("navigation_keys_type", 1);
                    if (callback != null) {
                        callback.onAction(1, "");
                    }
                }
            });

            // Same handling as the hide row, for its frame target.
            flHidKeys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivHieKey.setSelected(true);
                    ivShowKey.setSelected(false);
                    ivBackRight.setSelected(false);
                    ivBackLeft.setSelected(false);
                    PreferenceUtils.putInt("navigation_keys_type", 1);
                    if (callback != null) {
                        callback.onAction(1, "");
                    }
                }
            });

            // Keeps a back side chosen earlier, if any. If neither side is selected, as after hide
            // or when type 1 was restored, it picks right and stores 2. For example, restored type
            // 3 gives no write and reports 3, while after hide it stores 2 and reports 2.
            llShowKeys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivHieKey.setSelected(false);
                    ivShowKey.setSelected(true);
                    if (!ivBackRight.isSelected() && !ivBackLeft.isSelected()) {
                        ivBackRight.setSelected(true);
                        PreferenceUtils.putInt("navigation_keys_type", 2);
                    }
                    if (callback != null) {
                        // Reports 3 when the left back key is selected, otherwise 2.
                        callback.onAction(ivBackLeft.isSelected() ? 3 : 2, "");
                    }
                }
            });

            // Same handling as the show row, for its frame target.
            flShowKeys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivHieKey.setSelected(false);
                    ivShowKey.setSelected(true);
                    if (!ivBackRight.isSelected() && !ivBackLeft.isSelected()) {
                        ivBackRight.setSelected(true);
                        PreferenceUtils.putInt("navigation_keys_type", 2);
                    }
                    if (callback != null) {
                        callback.onAction(ivBackLeft.isSelected() ? 3 : 2, "");
                    }
                }
            });

            // Forces show mode with the back key on the right, whatever the prior state, and
            // stores and reports 2.
            flBackRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivHieKey.setSelected(false);
                    ivShowKey.setSelected(true);
                    ivBackRight.setSelected(true);
                    ivBackLeft.setSelected(false);
                    PreferenceUtils.putInt("navigation_keys_type", 2);
                    if (callback != null) {
                        callback.onAction(2, "");
                    }
                }
            });

            // Forces show mode with the back key on the left, and stores and reports 3.
            flBackLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivHieKey.setSelected(false);
                    ivShowKey.setSelected(true);
                    ivBackRight.setSelected(false);
                    ivBackLeft.setSelected(true);
                    PreferenceUtils.putInt("navigation_keys_type", 3);
                    if (callback != null) {
                        callback.onAction(3, "");
                    }
                }
            });
            // Defaults to 2 when nothing is stored. This only sets flags to true, and a stored
            // value other than 1, 2 or 3 selects nothing.
            int navigationKeysType = PreferenceUtils.getInt("navigation_keys_type", 2);
            if (navigationKeysType == 1) {
                ivHieKey.setSelected(true);
            }
            if (navigationKeysType == 2) {
                ivBackRight.setSelected(true);
                ivShowKey.setSelected(true);
            }
            if (navigationKeysType == 3) {
                ivBackLeft.setSelected(true);
                ivShowKey.setSelected(true);
            }
        }
    }
}
