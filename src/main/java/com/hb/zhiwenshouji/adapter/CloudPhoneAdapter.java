/*
 * Binds the home screen's grid of cloud phones and its three entry tiles, picking one layout per
 * item type as registered in the constructor. Each ContainerBean supplies its own item type, and
 * convert sends phones to convertPhone while the new-user gift tile gets a formatted period text.
 * A phone tile is built from the bean's status, expiry and screenshot, and from the shared
 * spanCount, which decides how much detail fits. Renew and menu taps go to the two listener
 * fields, which are read only when a tap happens, so they may be set before or after binding.
 */
package com.hb.zhiwenshouji.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import app.util.CommonUtils;
import app.util.ThrottleClickListener;

/**
 * ClassName: CloudPhoneAdapter.
 * Description: 首页云机宫格：云机（截图、名称、状态、剩余时间、续费、操作）与添加、新人礼包、购买三种入口.
 * itemType 0 is a phone, 1 the "add a phone" tile after the list, 2 the new-user gift, 3 the
 * "buy your first phone" tile. spanCount (1 to 4 per row) decides how much of a phone is shown.
 */
public class CloudPhoneAdapter extends BaseMultiItemQuickAdapter<ContainerBean, BaseViewHolder> implements LoadMoreModule {

    /** Status of a stopped phone: the tile offers a restart. */
    public static final int STATUS_STOPPED = 1;
    /** Status of a running, connectable phone. */
    public static final int STATUS_RUNNING = 7;
    /** Remaining time under which the renew button shows (3 days). */
    public static final long RENEW_HINT_MS = 3L * 24 * 60 * 60 * 1000;

    /**
     * Phones per row; convertPhone reads it on every bind to hide the time, the alias code and the
     * renew button once it exceeds 2.
     */
    public int spanCount;
    public SelectPackageListener selectPackageListener;
    public ContainerActionListener containerActionListener;

    /**
     * Each type id must match what ContainerBean reports as its item type, or the library finds no
     * layout for it.
     */
    public CloudPhoneAdapter(int spanCount) {
        this.spanCount = spanCount;
        addItemType(0, R.layout.item_cloud_phone);
        addItemType(1, R.layout.item_cloud_phone_add);
        addItemType(2, R.layout.item_cloud_phone_new_user);
        addItemType(3, R.layout.item_cloud_phone_old_user);
    }

    /** Phones per row; the tiles re-bind with the detail that fits. */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        // A full refresh is needed because every visible phone tile must re-evaluate its spanCount
        // checks.
        notifyDataSetChanged();
    }

    public void setOnSelectPackageListener(SelectPackageListener listener) {
        this.selectPackageListener = listener;
    }

    public void setOnContainerActionListener(ContainerActionListener listener) {
        this.containerActionListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean bean) {
        // Type 1 and type 3 fall to default; an unregistered type never reaches here because the
        // library would have no layout for it.
        switch (holder.getItemViewType()) {
            case 0:
                convertPhone(holder, bean);
                break;
            case 2:
                Context context = holder.itemView.getContext();
                // The gift text joins the period and the unit's name with a space, e.g. a period
                // of 7 gives "7 " followed by that unit's name.
                holder.setText(R.id.tv_vip_content, context.getString(R.string.cphone_new_user_use_time_tip,
                        bean.getPeriod() + " " + CommonUtils.getTimeUnitName(bean.getUnit())));
                break;
            default:
                // Tiles 1 and 3 have fixed texts; the fragment handles their taps.
                break;
        }
    }

    /**
     * Every view is set on each bind, in both branches, so a recycled holder never keeps a
     * screenshot, state or visibility from the phone it showed before.
     */
    public final void convertPhone(BaseViewHolder holder, ContainerBean bean) {
        Context context = holder.itemView.getContext();
        ImageView ivScreen = holder.getView(R.id.iv_screen);
        View phoneState = holder.getView(R.id.ll_phone_state);
        TextView stateTitle = holder.getView(R.id.tv_loading_title);
        View outDate = holder.getView(R.id.ll_out_date);
        TextView name = holder.getView(R.id.tv_cphone_name);
        TextView time = holder.getView(R.id.tv_cphone_time);
        TextView renew = holder.getView(R.id.tv_cphone_renew);

        // The remark is the name the user gave; without one the phone's own name shows.
        name.setText(!TextUtils.isEmpty(bean.getCtrRemark()) ? bean.getCtrRemark() : bean.getCtrName());
        holder.setText(R.id.tv_vip, bean.getAliasCode());

        // Only a running phone with a screenshot address loads it; any other case resets the view
        // to the default background.
        if (!TextUtils.isEmpty(bean.getScreen()) && bean.getStatus() == STATUS_RUNNING) {
            Glide.with(context).load(bean.getScreen()).placeholder(R.drawable.bg_cloud_phone_screen).into(ivScreen);
        } else {
            ivScreen.setImageResource(R.drawable.bg_cloud_phone_screen);
        }

        // Expiry is compared with the device clock in milliseconds, so left is negative for a
        // phone past its time and exactly 0 counts as expired.
        long left = bean.getExpire() - System.currentTimeMillis();
        boolean expired = left <= 0;
        outDate.setVisibility(expired ? View.VISIBLE : View.GONE);
        // Busy (2 to 5) and stopped phones show their state over the screen; a running one shows
        // its screen.
        if (expired || bean.getStatus() == STATUS_RUNNING) {
            phoneState.setVisibility(View.GONE);
        } else {
            phoneState.setVisibility(View.VISIBLE);
            // Any status other than stopped reaching here (not running, not expired) shows the
            // busy title.
            stateTitle.setText(bean.getStatus() == STATUS_STOPPED ? R.string.cphone_phone_stopped : R.string.cphone_phone_busy);
        }

        time.setText(HtmlCompat.fromHtml(CommonUtils.formatExpireHtml(bean.getExpire(), context), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // With 3 or 4 phones a row only the screen, the name and the menu fit.
        time.setVisibility(spanCount <= 2 ? View.VISIBLE : View.GONE);
        holder.setGone(R.id.tv_vip, spanCount > 2);
        // Example: expiry 2 days ahead gives left = 172,800,000 ms, under RENEW_HINT_MS
        // (259,200,000), so the button shows at 1 or 2 per row but not at 3 or 4; an expired phone
        // (left ≤ 0) also passes the time test.
        renew.setVisibility(left <= RENEW_HINT_MS && spanCount <= 2 ? View.VISIBLE : View.GONE);

        // One throttled listener serves both renew views, and it does nothing while no
        // SelectPackageListener is set.
        ThrottleClickListener toRenew = new ThrottleClickListener(v -> {
            if (selectPackageListener != null) {
                selectPackageListener.onSelectPackage(bean);
            }
        });
        renew.setOnClickListener(toRenew);
        holder.getView(R.id.tv_tip_out_date_renew).setOnClickListener(toRenew);
        holder.getView(R.id.iv_setting).setOnClickListener(new ThrottleClickListener(v -> {
            if (containerActionListener != null) {
                containerActionListener.onAction(bean);
            }
        }));
    }

    /** The renew button of a phone (and of an expired one's notice). */
    public interface SelectPackageListener {
        void onSelectPackage(ContainerBean bean);
    }

    /** The "…" of a phone: its options menu. */
    public interface ContainerActionListener {
        void onAction(ContainerBean bean);
    }
}
