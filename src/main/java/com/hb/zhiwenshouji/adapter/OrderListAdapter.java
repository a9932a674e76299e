/*
 * Draws order cards from PageOrderBean items. The bean's item type picks the card layout, and the
 * order's status fills the labels, the amounts and the action buttons. Every button tap goes
 * through report, which passes an action constant, the row's current position and the order to the
 * single OrderActionListener. statusText is static and needs only a Context, so it can label an
 * order status outside the list too.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PageOrderBean;
import com.hb.zhiwenshouji.weight.VipLevelView;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

/**
 * Orders, one card each, paged with the load-more module. Renewal orders (item types 12 and 62)
 * use the batch-renewal card. The card's buttons report to OrderActionListener: 1 buy or renew
 * again, 2 cancel, 3 pay.
 */
public class OrderListAdapter extends BaseMultiItemQuickAdapter<PageOrderBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Action codes passed to OrderActionListener.onAction; the listener tells the three buttons
     * apart only by these values.
     */
    public static final int ACTION_AGAIN = 1;
    public static final int ACTION_CANCEL = 2;
    public static final int ACTION_PAY = 3;

    public OrderActionListener orderActionListener;

    public OrderListAdapter() {
        super();
        // Types 0, 11, 17, 31 and 61 share the ordinary card layout.
        for (int type : new int[] {0, 11, 17, 31, 61}) {
            addItemType(type, R.layout.adapter_order_list);
        }
        addItemType(12, R.layout.adapter_batch_renew_order_list);
        addItemType(62, R.layout.adapter_batch_renew_order_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PageOrderBean item) {
        holder.setText(R.id.tvOrderNum, getContext().getString(R.string.order_no) + " " + item.getOrderNo());
        holder.setText(R.id.tvStatus, statusText(getContext(), item.getOrderStatus()));
        // Uses the SKU name when it has text, otherwise the product name; TextUtils.isEmpty covers
        // both null and "".
        holder.setText(R.id.tvVipName, TextUtils.isEmpty(item.getSkuName()) ? item.getProductName() : item.getSkuName());
        holder.setText(R.id.tvOrderType, CommonUtils.getOrderTypeName(item.getOptType()));
        holder.setText(R.id.tvNumber, "x" + item.getNum());
        // A non-positive creation time, for example 0, leaves the time blank.
        holder.setText(R.id.tvTime, item.getCreateTime() > 0 ? CommonUtils.formatDateTime(item.getCreateTime()) : "");
        String symbol = item.getCurrencySymbol() == null ? "" : item.getCurrencySymbol();
        // Cleared on every bind; this adapter never fills it.
        holder.setText(R.id.tvAmount, "");
        // When parseFormat2 gives "0" for the discount, the line stays blank. Otherwise it reads
        // the discount label, a space, the currency symbol and the formatted amount.
        holder.setText(R.id.tvDiscountAmount, DecimalFormatUtils.parseFormat2(item.getDiscountAmountYuan()).equals("0") ? ""
                : getContext().getString(R.string.order_discount) + " " + symbol + DecimalFormatUtils.parseFormat2(item.getDiscountAmountYuan()));
        // Status 1 labels the amount as payable; every other status labels it as paid.
        holder.setText(R.id.tvRealAmountTitle, getContext().getString(item.getOrderStatus() == 1 ? R.string.order_payable_amount : R.string.order_pay_amount));
        holder.setText(R.id.tvUnit, symbol);
        holder.setText(R.id.tvRealAmount, DecimalFormatUtils.parseFormat2(item.getPayAmountYuan()));
        holder.setText(R.id.tvUnitTwo, item.getCurrencyName());
        VipLevelView vipView = holder.findView(R.id.vipView);
        // findView returns null when the inflated card has no vipView, so this check lets both
        // card layouts share this convert.
        if (vipView != null) {
            vipView.setVisibility(TextUtils.isEmpty(item.getAliasCode()) ? View.GONE : View.VISIBLE);
            vipView.updateLevel(0, item.getAliasCode());
        }

        // Awaiting payment: cancel or pay. Afterwards: buy (or renew) again, except for upgrades.
        boolean awaiting = item.getOrderStatus() == 1;
        int type = item.getItemType();
        // Worked cases: status 1 shows only cancel and pay. Status 2 with type 11 shows only "buy
        // again". Status 4 with type 62 shows "renew again". Status 2 with type 17 or type 0 shows
        // no button.
        boolean again = !awaiting && type != 17 && type != 0;
        holder.setGone(R.id.tvCancel, !awaiting);
        holder.setGone(R.id.tvToPay, !awaiting);
        holder.setGone(R.id.tvAgain, !again);
        holder.setText(R.id.tvAgain, getContext().getString(type == 12 || type == 62 ? R.string.order_renew_again : R.string.order_buy_again));
        holder.getView(R.id.tvAgain).setOnClickListener(new ThrottleClickListener(v -> report(ACTION_AGAIN, holder, item)));
        holder.getView(R.id.tvCancel).setOnClickListener(new ThrottleClickListener(v -> report(ACTION_CANCEL, holder, item)));
        holder.getView(R.id.tvToPay).setOnClickListener(new ThrottleClickListener(v -> report(ACTION_PAY, holder, item)));
    }

    /**
     * Reads getLayoutPosition when the tap happens, not when the row was bound, so the reported
     * position reflects later inserts or removals. With no listener set, the tap is dropped.
     */
    private void report(int action, BaseViewHolder holder, PageOrderBean item) {
        if (orderActionListener != null) {
            orderActionListener.onAction(action, holder.getLayoutPosition(), item);
        }
    }

    /** The order status's label (1 awaiting payment, 2 completed, 3 failed, 4 cancelled), else "". */
    public static String statusText(Context context, int orderStatus) {
        switch (orderStatus) {
            case 1:
                return context.getString(R.string.waiting_for_payment);
            case 2:
                return context.getString(R.string.completed);
            case 3:
                return context.getString(R.string.transaction_failed);
            case 4:
                return context.getString(R.string.cancelled);
            default:
                return "";
        }
    }

    public void setOrderActionListener(OrderActionListener listener) {
        this.orderActionListener = listener;
    }

    public interface OrderActionListener {
        void onAction(int action, int position, PageOrderBean order);
    }
}
