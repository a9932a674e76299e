/*
 * Confirms removing a user group's authorization, naming the role in a colored HTML message. The
 * constructor stores the context, the authorization record and a ResultCallback. onCreate sizes
 * the window, inflates the layout, wires close, cancel and confirm, and then builds the message.
 * The message joins three string resources into font spans of two colors, with the first resource
 * formatted with the role name. String.valueOf turns a null role name into the text "null", and
 * htmlEncode makes a name such as A&B<C display literally instead of being parsed as markup.
 * Confirm reports result code 5 with two empty strings to the callback, if one is set, and then
 * dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import app.callback.ResultCallback;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;

/**
 *    Description : DeleteUserGroup dialog
 */
public class DeleteUserGroupTipDialog extends Dialog {
    public Context context;
    public ResultCallback listener;
    /**
     * Read in onCreate for its role name, so it must be non-null by then.
     */
    public UserGroupAccreditBean accredit;

    public DeleteUserGroupTipDialog(@NonNull Context context, UserGroupAccreditBean accredit , ResultCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.accredit = accredit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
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
            setContentView(R.layout.dialog_delete_user_group_tip);

            /**
             * 初始化页面
             */
            TextView tv_content = findViewById(R.id.tv_content);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);

            //点击关闭按钮
            iv_close.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteUserGroupTipDialog.this.dismiss();
                }
            }));
            //点击取消按钮
            tv_cancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteUserGroupTipDialog.this.dismiss();
                }
            }));
            //点击确定按钮
            tv_confirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        // Both string arguments are always empty here; only the code 5 carries
                        // information.
                        listener.onResult(5,"","");
                    }
                    DeleteUserGroupTipDialog.this.dismiss();
                }
            }));

            // 角色名称转义后再拼入 HTML
            tv_content.setText(HtmlCompat.fromHtml("<font color='#D40F0F'>"+context.getResources().getString(R.string.mine_confirm_delete_user_group_a,TextUtils.htmlEncode(String.valueOf(accredit.getRoleName()))) +
                    "</font><font color='#575757'>"+context.getResources().getString(R.string.mine_confirm_delete_user_group_b)+ "</font></font><font color='#D40F0F'>"
                    + context.getResources().getString(R.string.mine_confirm_delete_user_group_c) + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
}
