/*
 * Asks the user to confirm moving one user into a device group, and shows the group's name. The
 * constructor stores the context, user id, target group and listener. onCreate sizes the window,
 * inflates the layout and wires three views. Close and cancel only dismiss. Confirm, when a
 * listener is set, passes the group's sid and a one-element list holding the user id to
 * onPhoneSelected, then dismisses. group must be non-null before onCreate runs, because its name
 * is read there.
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

import callback.PhoneSelectListener;
import log.Logger;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 *    Description : ChangeGroups dialog
 */
public class ChangeGroupTipDialog extends Dialog {
    /**
     * Used for the screen width when sizing the window.
     */
    public Context context;
    public GroupTreeBean group;
    /**
     * May be null; confirm then only dismisses without reporting anything.
     */
    public PhoneSelectListener listener;
    public String userId;

    public ChangeGroupTipDialog(@NonNull Context context, String userId, GroupTreeBean group, PhoneSelectListener listener) {
        super(context);
        this.context = context;
        this.group = group;
        this.listener = listener;
        this.userId = userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // getWindow can return null; then no layout is inflated and no button is wired, so the
        // dialog shows without this content.
        if (window != null) {
            WindowManager.LayoutParams attributes;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            attributes = window.getAttributes();

            // Nine tenths of the screen width, truncated by the cast: a 1080 px screen gives 972
            // px.
            int width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);

            attributes.width = width;
            window.setAttributes(attributes);
            setCancelable(true);
            // Must run before the findViewById calls below, which need the inflated layout to find
            // their views.
            setContentView(R.layout.dialog_change_group_tip);

            /**
             * 初始化页面
             */
            TextView tv_group_name = findViewById(R.id.tv_group_name);
            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);

            //点击关闭按钮
            iv_close.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChangeGroupTipDialog.this.dismiss();
                }
            }));
            //点击取消按钮
            tv_cancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChangeGroupTipDialog.this.dismiss();
                }
            }));
            //点击确定按钮
            tv_confirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener !=null){
                        Logger.d("cccccc","ChangeGroupsTipDialog--------------->"+userId);
                        String newGroupId = group.getSid();//新设备组ID
                        // Wraps the single user in a list because onPhoneSelected takes a list of
                        // ids; here the list always holds exactly one entry.
                        List<String> uids = new ArrayList<>();
                        uids.add(userId);
                        listener.onPhoneSelected(newGroupId,uids);
                    }
                    // Runs whether or not a listener exists, so confirm always closes the dialog.
                    ChangeGroupTipDialog.this.dismiss();
                }
            }));

            tv_group_name.setText(group.getName());
        }
    }
}
