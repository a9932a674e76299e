/*
 * Renders upgrade-detail rows that pair an original item with its upgrade target and group price,
 * and passes taps to two optional callbacks. Each bind fills the row from one UpgradeDetailsBean
 * and attaches new click handlers to the phone section and the package section. The handlers read
 * the adapter's listener fields at tap time, so a listener set after binding still receives taps
 * from rows already on screen.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.UpgradeDetailsBean;
import com.hb.zhiwenshouji.weight.VipLevelView;

import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

public class PhoneUpgradeAdapter extends BaseQuickAdapter<UpgradeDetailsBean, BaseViewHolder> {

    /**
     * Called with the row's bean when the phone section is tapped; while null, taps there are
     * ignored.
     */
    public UpgradeClickListener phoneClickListener;
    public PackageClickListener packageClickListener;

    public PhoneUpgradeAdapter() {
        super(R.layout.item_phone_upgrade);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, final UpgradeDetailsBean item) {
        Context context = holder.itemView.getContext();

        LinearLayout layout_phone = holder.getView(R.id.ll_phone);
        LinearLayout layout_package = holder.getView(R.id.ll_package);
        TextView tv_vip = holder.getView(R.id.tv_vip);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_vip_name = holder.getView(R.id.tv_vip_name);
        VipLevelView vipLevelView = holder.findView(R.id.vipView);
        TextView tv_unit = holder.getView(R.id.tvUnit);
        TextView tv_price = holder.getView(R.id.tv_price);


        // A new handler is set on every bind, so a recycled row always reports the bean it shows
        // now, not the one it was first bound to.
        layout_phone.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneClickListener != null) {
                    phoneClickListener.onClick2(item);
                }
            }
        }));
        layout_package.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (packageClickListener != null) {
                    packageClickListener.onClick3(item);
                }
            }
        }));

        tv_vip.setText(item.getOriginalAliasCode());
        tv_name.setText(item.getOriginalSkuName());
        // Shows how many container ids the bean holds; the list must be non-null or this call
        // throws a NullPointerException.
        tv_num.setText(item.getContainerSIds().size() + "");

        // The level passed here is the constant 2 rather than a value from the bean; only the
        // target alias code changes per row.
        vipLevelView.updateLevel(2, item.getTargetAliasCode());
        tv_vip_name.setText(item.getTargetSkuName());

        tv_unit.setText(item.getCurrencySymbol());
        tv_price.setText(DecimalFormatUtils.parseFormat2(item.getGroupUpgradePriceYuan()));
    }

    public interface UpgradeClickListener {
        void onClick2(UpgradeDetailsBean item);
    }

    public void setPhoneClickListener(UpgradeClickListener listener) {
        this.phoneClickListener = listener;
    }

    public interface PackageClickListener {
        void onClick3(UpgradeDetailsBean item);
    }

    public void setPackageClickListener(PackageClickListener listener) {
        this.packageClickListener = listener;
    }

}
