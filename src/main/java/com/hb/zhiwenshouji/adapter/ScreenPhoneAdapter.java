/*
 * Lists containers that the screen can switch to, each with a level badge, remark, alias and
 * formatted expiry, and marks the one currently connected. The connected container is passed in at
 * construction and compared by sid on every bind. Tapping an alias copies it to the clipboard.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.toast.Toaster;

import app.util.CommonUtils;
import app.util.ThrottleClickListener;

public class ScreenPhoneAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    /**
     * Rows compare against this field only when they are bound, so after it is replaced only rows
     * bound again show the change.
     */
    public ContainerBean selectedBean;

    public ScreenPhoneAdapter(ContainerBean selectedBean) {
        super(R.layout.item_screen_phone);
        this.selectedBean = selectedBean;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean item) {
        Context context = holder.itemView.getContext();

        VipLevelView vipLevelView = holder.findView(R.id.vipView);
        vipLevelView.updateLevel(item.getLevel(), item.getAliasCode());
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_id = holder.getView(R.id.tv_id);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_current_connect = holder.getView(R.id.tv_current_connect);

        tv_id.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the displayed text, which includes the ID： prefix set below.
                String ctraliases = tv_id.getText().toString().trim();
                copyToClipboard(context, ctraliases);
            }
        }));

        // The label shows only when the selected bean exists, has a non-empty sid and that sid
        // equals this row's sid; every other case hides it, so recycled rows do not keep it.
        if (selectedBean != null && !TextUtils.isEmpty(selectedBean.getSid())) {
            if (selectedBean.getSid().equals(item.getSid())) {
                tv_current_connect.setVisibility(View.VISIBLE);
            } else {
                tv_current_connect.setVisibility(View.GONE);
            }
        } else {
            tv_current_connect.setVisibility(View.GONE);
        }

        tv_name.setText(item.getCtrRemark());
        tv_id.setText("ID：" + item.getCtrAlias());
        // The expiry markup built by CommonUtils is parsed with HtmlCompat in legacy mode into
        // styled text.
        tv_time.setText(HtmlCompat.fromHtml(CommonUtils.formatExpireHtml(item.getExpire(), context), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", text);
        clipboardManager.setPrimaryClip(clipData);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }
}
