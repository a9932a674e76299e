/*
 * Centered notice with a close icon and a confirm button, both of which only dismiss it. onCreate
 * sizes the window to nine tenths of the screen width, inflates the layout and wires those two
 * views; no field value is shown on screen. A TeamPathListener can be given to the second
 * constructor or set on the public field.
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

/**
 *    Description : TeamPathTip dialog
 */
public class TeamPathTipDialog extends Dialog {
    public Context context;
    public TeamPathListener listener;

    public TeamPathTipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, the layout is never inflated and neither view is wired.
        if (window != null) {
            WindowManager.LayoutParams attributes;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            attributes = window.getAttributes();

            // The cast truncates: a 1080 px screen gives 972 px.
            int width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);

            attributes.width = width;
            window.setAttributes(attributes);
            setCancelable(true);
            // Must come before the findViewById calls below, which search this layout.
            setContentView(R.layout.dialog_team_path_tip);

            /**
             * 初始化页面
             */
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_confirm = findViewById(R.id.tv_confirm);

            //点击关闭按钮
            iv_close.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeamPathTipDialog.this.dismiss();
                }
            }));

            //点击确定按钮
            tv_confirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm does nothing beyond closing, the same as the close icon.
                    TeamPathTipDialog.this.dismiss();
                }
            }));

        }
    }

    public TeamPathTipDialog(@NonNull Context context, TeamPathListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public interface TeamPathListener{
        void onSelected(int type);
    }
}
