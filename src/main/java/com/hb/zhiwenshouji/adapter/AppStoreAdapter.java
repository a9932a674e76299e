/*
 * Rows for paged app lists (LoadMoreModule), with two modes chosen by containerBean, which is
 * fixed at construction. convert fills the shared parts first: the divider, the version and size
 * text, the pre-install tag and the logo through Glide with a default icon. It then shows either
 * the install label for one phone or the operate button. The operate button calls
 * OnOperateClickListener; no listener is set on the install row here.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;
import com.hb.zhiwenshouji.databinding.AdapterAppStoreBinding;

import app.util.CommonUtils;
import app.util.ThrottleClickListener;

/**
 * ClassName: AppStoreAdapter.
 * Description: 应用商店列表（官方应用和团队自己的应用），可分页加载.
 * Each row shows the app's logo, name, version and size, and a tag when the app is pre-installed.
 * Opened for one phone (containerBean not null), the row says whether tapping it installs or
 * uninstalls the app there. Opened without a phone, the row shows an operate button when a
 * listener for it is set.
 */
public class AppStoreAdapter extends BaseQuickAdapter<AppPageItem, BaseViewHolder> implements LoadMoreModule {

    /** The phone the store was opened for, or null for batch operations over picked phones. */
    public ContainerBean containerBean;

    public OnOperateClickListener onOperateClickListener;

    public AppStoreAdapter(ContainerBean containerBean) {
        super(R.layout.adapter_app_store);
        this.containerBean = containerBean;
    }

    public void setOnOperateClickListener(OnOperateClickListener onOperateClickListener) {
        this.onOperateClickListener = onOperateClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppPageItem item) {
        AdapterAppStoreBinding binding = AdapterAppStoreBinding.bind(holder.itemView);
        // The position is looked up on every bind, and row 0 hides its top divider.
        int position = getItemPosition(item);

        binding.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.tvName.setText(item.getAppName());
        // Without a version the text is only the size. With version 2.1 it becomes "v2.1" and two
        // spaces, followed by the formatted size.
        String version = TextUtils.isEmpty(item.getVersion()) ? "" : "v" + item.getVersion() + "  ";
        binding.tvVersion.setText(version + CommonUtils.formatFileSize(item.getSize()));
        binding.tvPreInstall.setVisibility(item.isPreinstalledFlag() ? View.VISIBLE : View.GONE);

        // An empty logo URL shows the default icon directly. A failed load falls back to the same
        // icon through error().
        if (TextUtils.isEmpty(item.getLogo())) {
            binding.iv.setImageResource(R.drawable.ic_common_apk_icon_default);
        } else {
            Glide.with(getContext()).load(item.getLogo())
                    .placeholder(R.drawable.ic_common_apk_icon_default)
                    .error(R.drawable.ic_common_apk_icon_default)
                    .into(binding.iv);
        }

        if (containerBean != null) {
            // One phone: the whole row acts; the label tells which way.
            binding.installLayout.setVisibility(View.VISIBLE);
            // installedFlag picks the label: an installed app offers uninstall, otherwise install.
            binding.tvInstall.setText(item.isInstalledFlag() ? R.string.uninstall : R.string.install);
            binding.operateLayout.setVisibility(View.GONE);
        } else {
            binding.installLayout.setVisibility(View.GONE);
            // The button stays hidden while no listener is set. The listener is read again on tap,
            // so the check inside the click handler still holds if it is cleared later.
            binding.operateLayout.setVisibility(onOperateClickListener != null ? View.VISIBLE : View.GONE);
            binding.operateLayout.setOnClickListener(new ThrottleClickListener(v -> {
                if (onOperateClickListener != null) {
                    // The position is looked up when the button is tapped rather than at bind
                    // time, so it is still right if rows above it changed.
                    onOperateClickListener.onOperateClick(item, getItemPosition(item), v);
                }
            }));
        }
    }

    /**
     * Called with the row's app, its position and the tapped button (the anchor for a popup).
     */
    public interface OnOperateClickListener {
        void onOperateClick(AppPageItem item, int position, View itemView);
    }
}
