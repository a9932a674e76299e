/*
 * Shows a bottom action menu for one user group, with four of its entries shown or hidden by the
 * current user's permissions from UserInfoManager. Three entries report to the optional
 * ResultCallback and then close the menu: tvFunctionAccredit sends 1, tvPhoneAccredit sends 2 and
 * tvUserGroupManage sends 3, each with two empty strings. Edit and delete instead open
 * EditUserGroupDialog or DeleteUserGroupTipDialog with the same group and callback, and this menu
 * stays open.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.permission.PermissionType;

import app.callback.ResultCallback;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

public class UserGroupSettingDialog extends Dialog {

    public Context context;

    /**
     * Optional; the three direct entries check it for null, while edit and delete forward it
     * unchanged.
     */
    public ResultCallback listener;

    /**
     * The group the menu acts on; it is passed unchanged to the edit and delete dialogs and is not
     * read anywhere else.
     */
    public UserGroupAccreditBean groupBean;

    public UserGroupSettingDialog(@NonNull Context context, UserGroupAccreditBean bean, ResultCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.groupBean = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
            setCancelable(true);
            setContentView(R.layout.dialog_user_group_setting);
            ImageView ivClose = findViewById(R.id.iv_close);
            TextView tvFunctionAccredit = findViewById(R.id.tv_function_accredit);
            TextView tvPhoneAccredit = findViewById(R.id.tv_phone_accredit);
            TextView tvUserGroupManage = findViewById(R.id.tv_user_group_manage);
            TextView tvEdit = findViewById(R.id.tv_edit);
            // Below, each of four entries is checked against one PermissionType permission string.
            // GONE removes a denied entry from the layout, so the remaining entries close up.
            // tvUserGroupManage and ivClose have no check and keep their layout visibility.
            TextView tvDelete = findViewById(R.id.tv_delete);
            // 角色赋权
            if (UserInfoManager.getInstance().hasPermission(PermissionType.role_empowerment.getPermission())) tvFunctionAccredit.setVisibility(View.VISIBLE);
            else tvFunctionAccredit.setVisibility(View.GONE);
            // 云机赋权
            if (UserInfoManager.getInstance().hasPermission(PermissionType.role_cloudAss.getPermission())) tvPhoneAccredit.setVisibility(View.VISIBLE);
            else tvPhoneAccredit.setVisibility(View.GONE);
            // 编辑权限
            if (UserInfoManager.getInstance().hasPermission(PermissionType.role_update.getPermission())) tvEdit.setVisibility(View.VISIBLE);
            else tvEdit.setVisibility(View.GONE);
            // 删除权限
            if (UserInfoManager.getInstance().hasPermission(PermissionType.role_delete.getPermission())) tvDelete.setVisibility(View.VISIBLE);
            else tvDelete.setVisibility(View.GONE);

            // Listeners are attached even to entries set to GONE; a hidden view receives no taps,
            // so those listeners never fire.
            ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tvFunctionAccredit.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Code 1 with two empty strings; the receiver tells the entries apart only
                        // by this number.
                        listener.onResult(1, "", "");
                    }
                    dismiss();
                }
            }));

            tvPhoneAccredit.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onResult(2, "", "");
                    }
                    dismiss();
                }
            }));

            // Code 3 can be sent without any of the checked permissions, because this entry has no
            // permission check.
            tvUserGroupManage.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onResult(3, "", "");
                    }
                    dismiss();
                }
            }));

            tvEdit.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit dialog opens on top, and this menu is not dismissed, so it is still
                    // showing after the edit dialog closes.
                    EditUserGroupDialog dialog = new EditUserGroupDialog(context, groupBean, listener);
                    dialog.show();
                }
            }));

            tvDelete.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with edit, the delete tip gets the group and the callback, and the menu
                    // stays open beneath it.
                    DeleteUserGroupTipDialog dialog = new DeleteUserGroupTipDialog(context, groupBean, listener);
                    dialog.show();
                }
            }));
        }
    }
}
