/*
 * Shows a title and a content text in a full-width dialog pinned to the top of the screen on a
 * transparent window. It has no buttons, so it is closed by cancelling, for example with back,
 * which setCancelable(true) allows.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ScreenUtils;

import com.hb.zhiwenshouji.R;

public class PermissionManageDialog extends Dialog {
    public Context context;
    public String title;
    public String content;

    public PermissionManageDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // TOP gravity with the full screen width lays the dialog as a band across the top
            // edge.
            window.setGravity(Gravity.TOP);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(params);
            setCancelable(true);
            setContentView(R.layout.dialog_permission_manage);
            TextView tvTitle = findViewById(R.id.tvTitle);
            TextView tvContent = findViewById(R.id.tvContent);
            // title and content are read once, at creation; a null value leaves the matching view
            // empty.
            tvTitle.setText(title);
            tvContent.setText(content);
        }

    }
}
