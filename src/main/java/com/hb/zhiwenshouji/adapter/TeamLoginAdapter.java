/*
 * Binds each TeamListBean in the login team list to a row showing the team name, its ID prefixed
 * with "ID：" and its cloud-phone count; it has no click handling or selection state.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.TeamListBean;

public class TeamLoginAdapter  extends BaseQuickAdapter<TeamListBean, BaseViewHolder> {

    public TeamLoginAdapter() {
        super(R.layout.item_login_team);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TeamListBean bean) {
        Context context = holder.itemView.getContext();
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvId = holder.getView(R.id.tv_id);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        tvName.setText(bean.getName());
        tvId.setText("ID：" + bean.getTeamId());
        // A count of 5 shows as the cloud_phone string, a full-width colon, then 5.
        tvPhone.setText(context.getResources().getString(R.string.cloud_phone) + "：" + bean.getContainerCount());
    }
}
