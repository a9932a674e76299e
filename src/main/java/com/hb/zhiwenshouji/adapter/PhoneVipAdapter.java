/*
 * Binds selectable package cards that show a period, a current price, a struck-through original
 * price and a per-unit price, with one card marked as default. The bean's default flag picks three
 * backgrounds. setDefaultItem rewrites that flag on every item and then refreshes the whole list,
 * so the highlight moves by changing data rather than views. getUnitText turns the numeric period
 * unit into the localized word shown after the per-unit price.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;

public class PhoneVipAdapter extends BaseQuickAdapter<ContainerPackageVoItem, BaseViewHolder> {
    public PhoneVipAdapter() {
        super(R.layout.item_phone_vip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerPackageVoItem item) {
        Context context = holder.itemView.getContext();

        LinearLayout tagLayout = holder.findView(R.id.tagLayout);
        LinearLayout ll_item = holder.findView(R.id.ll_item);
        LinearLayout ll_item_bottom = holder.findView(R.id.ll_item_bottom);
        TextView tv_money_type = holder.findView(R.id.tv_money_type);
        TextView tv_price = holder.findView(R.id.tv_price);
        TextView tv_original_price_type = holder.findView(R.id.tv_original_price_type);
        TextView tv_original_price = holder.findView(R.id.tv_original_price);
        TextView tv_approach = holder.findView(R.id.tv_approach);
        TextView tv_price_day = holder.findView(R.id.tv_price_day);
        TextView tv_price_day_unit = holder.findView(R.id.tv_price_day_unit);

        // OR-ing the strike-through flag keeps any other paint flags, and repeating it on a
        // recycled view changes nothing further.
        tv_original_price_type.setPaintFlags(tv_original_price_type.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tagLayout.setBackgroundResource(item.isDefaultFlag() ? R.drawable.bg_radius_8dp_tag_select : R.drawable.bg_radius_8dp_tag_unselect);
        ll_item.setBackgroundResource(item.isDefaultFlag() ? R.drawable.bg_radius_8dp_stroke_background_primary : R.drawable.bg_radius_8dp_stroke_border_white);
        ll_item_bottom.setBackgroundResource(item.isDefaultFlag() ? R.drawable.bg_radius_8dp_background_primary_bottom : R.drawable.bg_vip_package_buttom);

        // Text colors are set on every bind whatever the default flag is, so a recycled card never
        // keeps colors from an earlier state.
        tv_money_type.setTextColor(context.getResources().getColor(R.color.color_money));
        tv_price.setTextColor(context.getResources().getColor(R.color.color_money));
        tv_original_price_type.setTextColor(context.getResources().getColor(R.color.color_content));
        tv_original_price.setTextColor(context.getResources().getColor(R.color.color_content));
        tv_approach.setTextColor(context.getResources().getColor(R.color.color_content));
        tv_price_day.setTextColor(context.getResources().getColor(R.color.color_content));
        tv_price_day_unit.setTextColor(context.getResources().getColor(R.color.color_content));

        // The title uses CommonUtils for the unit name, while the per-unit price below uses this
        // adapter's own getUnitText mapping.
        holder.setText(R.id.tvName, item.getPeriod() + CommonUtils.getTimeUnitName(item.getPeriodUnit()));
        tv_money_type.setText(item.getCurrencySymbol());
        tv_price.setText(DecimalFormatUtils.formatDecimal2(item.getPackagePrice()));
        holder.setText(R.id.tv_original_price, ":" + item.getCurrencySymbol() + DecimalFormatUtils.formatDecimal2(item.getOriginalPrice()));
        holder.setText(R.id.tv_price_day, DecimalFormatUtils.formatDecimal2(item.getDiscountPrice()));
        // For example, currency unit X with period unit 3 gives X/ followed by the day string; an
        // unknown unit leaves nothing after the slash.
        String unit = item.getCurrencyUnit() + "/" + getUnitText(item.getPeriodUnit());
        holder.setText(R.id.tv_price_day_unit, unit);

        // TextUtils.isEmpty treats null and empty text alike, so either one hides the whole tag
        // block instead of showing an empty tag.
        if (!TextUtils.isEmpty(item.getTag())) {
            tagLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvTag, item.getTag());
        } else {
            tagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps codes 1 to 6 to the minute, hour, day, month, year and number-of-times strings; any
     * other code returns an empty string.
     */
    public final String getUnitText(int unit) {
        switch (unit) {
            case 1:
                return getContext().getString(R.string.minute);
            case 2:
                return getContext().getString(R.string.hour);
            case 3:
                return getContext().getString(R.string.day);
            case 4:
                return getContext().getString(R.string.month);
            case 5:
                return getContext().getString(R.string.year);
            case 6:
                return getContext().getString(R.string.number_of_times);
            default:
                return "";
        }
    }

    /**
     * Sets the flag only on the item at position and clears it on all others; a position outside
     * 0..size-1 clears every flag. For example, position 1 in a three-item list gives false, true,
     * false. notifyDataSetChanged then rebinds every row so all three backgrounds update.
     */
    public void setDefaultItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setDefaultFlag(true);
            } else {
                getData().get(i).setDefaultFlag(false);
            }
        }
        notifyDataSetChanged();
    }
}
