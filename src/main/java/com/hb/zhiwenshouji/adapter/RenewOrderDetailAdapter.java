/*
 * Lists the line items of a renewal order: plan name and level badge, container alias, hardware
 * summary, renewal period and amount paid. The hardware line fills a format string with CPU, RAM
 * and storage values. The period line is colored HTML, and tapping the alias copies it to the
 * clipboard and shows a toast.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ExtensionBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailItem;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.toast.Toaster;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

public class RenewOrderDetailAdapter extends BaseQuickAdapter<GetOrderDetailItem, BaseViewHolder> {
    public RenewOrderDetailAdapter() {
        super(R.layout.adapter_renew_order_detail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GetOrderDetailItem item) {

        Context context = holder.itemView.getContext();
        VipLevelView vipLevelView = holder.findView(R.id.vipView);
        TextView tvOldName = holder.findView(R.id.tvOldName);
        TextView tvOldId = holder.findView(R.id.tvOldId);
        TextView tvAmount = holder.findView(R.id.tvAmount);
        TextView tvRenewTime = holder.findView(R.id.renewTime);
        TextView tvUnit = holder.findView(R.id.tvUnit);

        tvOldName.setText(item.getSkuName());
        vipLevelView.updateLevel(item.getLevel(), item.getAliasCode());
        tvOldId.setText("id：" + item.getCtrAlias());

        // The format string must take three string arguments in the order cpu, ram, storage.
        String hardwareInfo = getContext().getString(R.string.adapter_order_phone_hardware_info);
        ExtensionBean extensionInfo = item.getExtensionInfo();
        // Without extension info, this bind does not write the description view.
        if (extensionInfo != null) {
            // Concatenating with an empty string turns each value into text; a null value becomes
            // the word null.
            String cpu = extensionInfo.getCpu() + "";
            String ram = extensionInfo.getRam() + "";
            String storage = extensionInfo.getStorage() + "";

            String hardware = String.format(hardwareInfo, cpu, ram, storage);
            holder.setText(R.id.tvOldDesc, hardware);
        }
        // Builds the title in grey followed by the period and its unit name in blue; Html.fromHtml
        // applies the font colors when the text is set.
        String dduration = "<font color='#7C7C7C'>" + getContext().getString(R.string.renew_time_order_detail_left_title) + "</font>" + " " +
                "<font color='#377EF7'>" + item.getPeriod() + CommonUtils.getTimeUnitName(item.getUnit()) + "</font>";
        tvRenewTime.setText(Html.fromHtml(dduration));
        tvAmount.setText(DecimalFormatUtils.parseFormat2(item.getPayAmountYuan()));
        tvUnit.setText(item.getCurrencySymbol());
        tvOldId.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied text is what the view shows, so it includes the id： prefix added
                // above.
                String ctraliases = tvOldId.getText().toString().trim();
                copyToClipboard(context, ctraliases);
            }
        }));
    }

    //设置文字到剪贴板
    public void copyToClipboard(Context context, String text) {
        // Stores the text as a plain-text clip labelled label, then confirms with a toast.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", text);
        clipboardManager.setPrimaryClip(clipData);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }
}
