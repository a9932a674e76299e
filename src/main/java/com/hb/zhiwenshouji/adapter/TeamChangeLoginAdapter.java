/*
 * Renders the team-switch list: each TeamListBean row shows the team's name and first letter, its
 * ID, its cloud-phone count, a main or sub account badge and an icon. The row whose team ID equals
 * the logged-in user's team ID is highlighted with a stroked background and a visible check mark.
 * That ID is read from UserInfoManager on every bind. Tapping the ID copies it to the clipboard
 * with a toast. Tapping the icon passes the bean to the EditListener set through setEditListener,
 * if one is set.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hjq.toast.Toaster;

import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

public class TeamChangeLoginAdapter extends BaseQuickAdapter<TeamListBean, BaseViewHolder> {

    public TeamChangeLoginAdapter() {
        super(R.layout.item_login_team_change);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TeamListBean bean) {
        Context context = holder.itemView.getContext();
        FrameLayout flTeam = holder.getView(R.id.flTeam);
        TextView tvCheck = holder.getView(R.id.tvCheck);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvFirstName = holder.getView(R.id.tvFirstName);
        TextView tvId = holder.getView(R.id.tv_id);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        TextView tvRoot = holder.getView(R.id.tvRoot);
        ImageView ivRoot = holder.getView(R.id.ivRoot);
        // Listeners are set again on every bind, so a recycled view's handlers always refer to the
        // row currently bound.
        tvId.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is read back from the view rather than the bean, so what is copied is
                // exactly what tvId shows at tap time.
                String id = tvId.getText().toString().trim();
                copyToClipboard(context, id);
            }
        }));
        ivRoot.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the icon tap does nothing.
                if (editListener != null) {
                    editListener.onEditClick(bean);
                }
            }
        }));
        if (!TextUtils.isEmpty(bean.getName())) {
            tvName.setText(bean.getName());
            // substring(0, 1) keeps only the first character, e.g. "Alpha" gives "A"; the isEmpty
            // guard above stops it throwing on an empty name.
            tvFirstName.setText(bean.getName().substring(0, 1));
        }
        tvId.setText(bean.getTeamId());
        String teamId = UserInfoManager.getInstance().getUserInfo().getTeamId();
        // A count of 3 renders as the cloud_phone string, a full-width colon, then 3.
        tvPhone.setText(context.getResources().getString(R.string.cloud_phone) + "：" + bean.getContainerCount());
        // Checking isEmpty first means a user with no team ID matches no row, so no team is marked
        // as current.
        if (!TextUtils.isEmpty(teamId) && teamId.equals(bean.getTeamId())) {
            flTeam.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_background_primary);
            tvCheck.setVisibility(View.VISIBLE);
        } else {
            flTeam.setBackgroundResource(R.drawable.bg_radius_8dp_backgroud);
            tvCheck.setVisibility(View.GONE);
        }
        // A rootFlag of 1 picks the main-account badge with white text and the edit icon; any
        // other value picks the sub-account style and the exit icon. The icon's click calls
        // onEditClick in both cases, so the listener has to tell them apart from the bean.
        if (bean.getRootFlag() == 1) {
            tvRoot.setText(context.getResources().getString(R.string.main_account));
            tvRoot.setTextColor(context.getResources().getColor(R.color.color_white));
            tvRoot.setBackgroundResource(R.drawable.bg_radius_2dp_primary_shadow);
            ivRoot.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_edit_team));
        } else {
            tvRoot.setText(context.getResources().getString(R.string.sub_account));
            tvRoot.setTextColor(context.getResources().getColor(R.color.color_primary));
            tvRoot.setBackgroundResource(R.drawable.bg_radius_2dp_background_primary);
            ivRoot.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_exit_team));
        }
    }

    // 复制内容到剪贴板
    public void copyToClipboard(Context context, String text) {
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个新的 ClipData 对象
        ClipData clip = ClipData.newPlainText("label", text);
        // This replaces whatever was on the system clipboard before the toast confirms the copy.
        clipboard.setPrimaryClip(clip);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }

    /**
     * Callback for the icon in each row; it receives the bean bound to that row.
     */
    public interface EditListener{
        void onEditClick(TeamListBean data);
    }

    public EditListener editListener;

    // 提供方法设置监听器
    public void setEditListener(EditListener listener) {
        this.editListener = listener;
    }
}
