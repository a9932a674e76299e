/*
 * Lists plan choices for upgrading a cloud phone; the first row is treated as the current plan and
 * the rest as upgrade targets. Each row shows a level badge, plan name, hardware summary and a
 * price with a fixed time unit. Its selected flag picks the border and whether the check label
 * shows. setSelectedPosition moves that flag to one item and refreshes all rows.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.weight.VipLevelView;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;

public class SelectUpgradeAdapter extends BaseQuickAdapter<SkuResourceListBean, BaseViewHolder> {

    public SelectUpgradeAdapter() {
        super(R.layout.item_select_upgrade);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SkuResourceListBean item) {
        Context context = holder.itemView.getContext();

        FrameLayout fl_item = holder.getView(R.id.fl_item);
        TextView tv_yes = holder.getView(R.id.tv_yes);
        VipLevelView vipLevelView = holder.findView(R.id.vipView);
        TextView tv_sku_name = holder.getView(R.id.tv_sku_name);
        TextView tv_tip = holder.getView(R.id.tv_tip);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tvUnitUp = holder.getView(R.id.tvUnitUp);
        TextView tvPriceUp = holder.getView(R.id.tvPriceUp);
        TextView tvDayUp = holder.getView(R.id.tvDayUp);

        if (item.isSelect()) {
            fl_item.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_background_primary);
            tv_yes.setVisibility(View.VISIBLE);
        } else {
            fl_item.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_border);
            // INVISIBLE rather than GONE keeps the check label's space, so selecting a row does
            // not shift its layout.
            tv_yes.setVisibility(View.INVISIBLE);
        }

        // Row 0 is labelled as the current version and every later row as an upgrade, based on
        // layout position rather than on any field of the bean.
        if (holder.getLayoutPosition() == 0) {
            tv_tip.setText(context.getResources().getString(R.string.cphonebuy_current_version));
            tv_tip.setTextColor(context.getResources().getColor(R.color.color_content));
            tv_tip.setBackgroundResource(R.drawable.bg_radius_25dp_content_background);
        } else {
            tv_tip.setText(context.getResources().getString(R.string.cphonebuy_upgrade));
            tv_tip.setTextColor(context.getResources().getColor(R.color.color_white));
            tv_tip.setBackgroundResource(R.drawable.bg_radius_25dp_primary_shadow);
        }

        tv_sku_name.setText(item.getSkuName());
        // Without extensions, this bind does not set the content text.
        if (item.getExtensions() != null) {
            // For example, cpu 8, ram 6 and storage 128 give 8 plus the core and CPU strings, then
            // /6G plus the RAM string, then /128G plus the storage string.
            String cpu = item.getExtensions().getCpu() + context.getResources().getString(R.string.cphonebuy_core) + context.getResources().getString(R.string.cphonebuy_run_cpu);
            String ram = item.getExtensions().getRam() + "G" + context.getResources().getString(R.string.cphonebuy_run_ram);
            String rom = item.getExtensions().getStorage() + "G" + context.getResources().getString(R.string.cphonebuy_run_rom);
            tv_content.setText(cpu + "/" + ram + "/" + rom);
        }

        vipLevelView.updateLevel(item.getLevel(), item.getAliasCode());
        tvUnitUp.setText(item.getCurrencySymbol());
        tvPriceUp.setText(DecimalFormatUtils.parseFormat2(item.getDiscountPrice()));
        // The unit suffix always uses time unit code 3, whatever the item's own period.
        tvDayUp.setText("/" + CommonUtils.getTimeUnitName(3));
    }


    /**
     * Sets the flag only on the item at selectedPosition and clears it on all others; an
     * out-of-range position clears every flag. notifyDataSetChanged then rebinds all rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == selectedPosition) {
                getData().get(i).setSelect(true);
            } else {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
