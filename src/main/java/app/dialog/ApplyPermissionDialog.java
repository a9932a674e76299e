/*
 * Shows a centred dialog that explains a permission request using a caller-supplied title and
 * body, and reports the user's choice through PermissionTipListener. The constructor only stores
 * its arguments. onCreate, which Dialog runs on first show, sizes the window, inflates the layout,
 * binds the text and wires the three buttons. The close icon and the cancel text both lead to
 * cancel(), and the confirm text leads to onPermissionConfirmed(). Each button notifies the
 * listener, if one is set, and then dismisses the dialog.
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

public class ApplyPermissionDialog extends Dialog {

    public Context context;
    public PermissionTipListener listener;

    public String title;
    public String content;

    /**
     * Title and content are read only in onCreate, so changing these fields after the dialog was
     * first shown does not update the visible text.
     */
    public ApplyPermissionDialog(@NonNull Context context, String title, String content, PermissionTipListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // getWindow can return null; then nothing is inflated and no button is wired.
        if (window == null) {
            return;
        }
        //设置窗口的正常弹出
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The transparent window background and zero decor padding leave only the inflated layout
        // visible, edge to edge within the window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 90% of the screen width, truncated to an int: a 1080 px screen gives 972 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        // Not cancelable, so back and outside taps do nothing; only the three buttons below close
        // it.
        setCancelable(false);
        setContentView(R.layout.dialog_apply_permission_tip);

        ImageView closeView = findViewById(R.id.iv_close);
        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.tv_confirm);
        TextView titleView = findViewById(R.id.tv_title);
        TextView contentView = findViewById(R.id.tv_content);

        closeView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.cancel();
                }
                dismiss();
            }
        }));
        cancelView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.cancel();
                }
                dismiss();
            }
        }));
        confirmView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onPermissionConfirmed();
                }
                dismiss();
            }
        }));

        titleView.setText(title);
        contentView.setText(content);
    }

    public interface PermissionTipListener{
        void onPermissionConfirmed();
        void cancel();

    }

}
