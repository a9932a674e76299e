/*
 * Shows a paged, searchable list of apps and runs install, uninstall, start, stop and preinstall
 * operations through AppStoreViewModel. refreshList and the load-more listener call searchAppPage,
 * and the observed searchResult is appended to the adapter by onPageLoaded. An operation starts by
 * storing the row in selectedItem, either from a row tap or from the row's operate popup. In menu
 * mode the chosen type waits in operateType while PhoneSelectActivity runs, and the "phone_select"
 * event then carries the chosen containers to handleOperate. The result observers update the item
 * or reload the list and show a toast.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.AppStoreAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageResult;
import com.hb.zhiwenshouji.databinding.FragmentAppStoreBinding;
import com.hb.zhiwenshouji.viewmodel.AppStoreViewModel;
import com.hb.zhiwenshouji.weight.StoreOperatePopup;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.enums.PopupPosition;

import app.dialog.DialogManager;
import app.event.EventMessage;

import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Works in two modes. With a containerBean, tapping a row installs or uninstalls the app on that
 * one container. Without one, operations go through a menu and a phone picker.
 */
public class AppStoreFragment extends BaseMVVMFragment<FragmentAppStoreBinding, AppStoreViewModel> {

    /**
     * Read from the arguments in initData; null selects the menu mode. When set, its ctrId is also
     * passed to every searchAppPage call.
     */
    public  ContainerBean containerBean;
    public AppStoreAdapter adapter;

    /**
     * Null until a search is made; afterwards it holds the trimmed search box text, which is an
     * empty string once the box is cleared.
     */
    public String keyword;

    /**
     * Reset to 1 by refreshList and raised by load-more; onPageLoaded clears the list only when it
     * is 1.
     */
    public int page = 1;

    public int pageSize = 20;

    /**
     * Every result observer acts on whatever item this holds when the result arrives, so it must
     * be set before any operation starts.
     */
    public AppPageItem selectedItem; // 当前操作的 item

    /**
     * Holds the menu choice until the picker answers. 1 leads to a preinstalled-flag update by sid,
     * and 2–5 are dispatched in handleOperate.
     */
    public int operateType = 0;

    /**
     * containerBean may be null, which gives the menu-and-picker mode.
     */
    public static AppStoreFragment newInstance(ContainerBean containerBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("containerBean", containerBean);
        AppStoreFragment appStoreFragment = new AppStoreFragment();
        appStoreFragment.setArguments(bundle);
        return appStoreFragment;
    }

    @Override
    public AppStoreViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(AppStoreViewModel.class);
    }

    @Override
    public FragmentAppStoreBinding createViewBinding() {
        return FragmentAppStoreBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        containerBean = (ContainerBean) getArguments().getSerializable("containerBean");

        Log.e("initView----", "" + (containerBean != null));

        // The adapter receives the same container, which may be null.
        adapter = new AppStoreAdapter(containerBean);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // Inflated with no parent; the adapter shows it while its data is empty.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_store_empty_view, null);
        adapter.setEmptyView(view);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer adapter field is named explicitly because the listener parameter of
                // the same name is a generic BaseQuickAdapter.
                selectedItem = AppStoreFragment.this.adapter.getItem(position);
                if(containerBean != null) {
                    // Each confirmation targets only this container. An installed app is
                    // uninstalled, and any other app is installed.
                    DialogManager.getInstance().showSwitchDialog(getActivity(), selectedItem.getAppName(), selectedItem.isInstalledFlag(), () -> {
                        List<String> list = new ArrayList<>();
                        list.add(containerBean.getCtrId());
                        if(selectedItem.isInstalledFlag()) {
                            viewModel.uninstallApps(selectedItem.getMd5(), list);
                        } else {
                            viewModel.installApps(selectedItem.getMd5(), list);
                        }
                    });
                } else {
                    // The dialog's chosen type goes through the same onOperateSelected path as the
                    // row's operate popup.
                    DialogManager.getInstance().showOperateDialog(getActivity(), bean -> onOperateSelected(bean.getType()));
                }

            }
        });

        // The row's own operate control opens a popup anchored under that row's view.
        adapter.setOnOperateClickListener((item, position, itemView) -> showOperatePopup(item, position, itemView));

        // Lets load-more fire even when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so after pages 1 and 2 the next
                // request asks for page 3 with 20 rows.
                page++;
                viewModel.searchAppPage(keyword, false,page, pageSize, containerBean != null ? containerBean.getCtrId() : null);
            }
        });

        binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these IME actions, including the unspecified one, runs the search;
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_PREVIOUS
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    keyword = binding.edSearch.getText().toString().trim();
                    refreshList();
                    return true;
                }
                return false;
            }

        });

        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a cleared box reloads; typing text alone waits for the search button or an
                // editor action.
                if(TextUtils.isEmpty(binding.edSearch.getText().toString())) {
                    keyword = binding.edSearch.getText().toString().trim();
                    refreshList();
                }
            }
        });

        binding.tvSearch.setOnClickListener(new ThrottleClickListener(this::onSearchClick));

        // First load with a null keyword.
        refreshList();

    }

    @Override
    public void initData3() {
        // uninstallResult clears the installed flag, start and stop results only show a toast, and
        // preinstalledFlagResult reloads the list.
        viewModel.searchResult.observe(this, result -> onPageLoaded(result));
        // Install results mark the selected item as installed.
        viewModel.installResult.observe(this, result -> onInstallSuccess(result));
        viewModel.uninstallResult.observe(this, result -> onUninstallSuccess(result));
        viewModel.startResult.observe(this, result -> onStartSuccess(result));
        viewModel.stopResult.observe(this, result -> onStopSuccess(result));
        viewModel.preinstalledFlagResult.observe(this, result -> onRefreshSuccess(result));
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true so the fragment takes part in event handling, which the "phone_select"
        // reply in handleMessage depends on.
        return true;
    }

    /**
     * selectedItem is set before the popup opens so the choice made in it applies to this row; the
     * popup is destroyed on dismiss and placed below the anchor.
     */
    public final void showOperatePopup(AppPageItem item, int position, View view) {

        selectedItem = item;
        new XPopup.Builder(getActivity())
                .isDestroyOnDismiss(true)
                .atView(view)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new StoreOperatePopup(getActivity(), type -> onOperateSelected(type))
                        .setBubbleBgColor(ContextCompat.getColor(getActivity(), R.color.color_white)))
                .show();
    }

    public final void onOperateSelected(int type) {
        operateType = type;
        // Type 1 updates the preinstalled flag by sid; a preinstalled app uses a different
        // confirmation dialog. Any other type opens the phone picker, and the reply comes back as
        // a "phone_select" event.
        if(operateType == 1) {
            // Both branches end in updatePreinstalledFlag by sid; only the dialog shown differs.
            if (selectedItem.isPreinstalledFlag()) {
                DialogManager.getInstance().showAppPageDialog(getActivity(), selectedItem, () -> hidePreinstalledApp());
            } else {
                DialogManager.getInstance().showAppDetailDialog(getActivity(), selectedItem, () -> preinstallApp());
            }
        } else {
            ARouter.getInstance().build("/activity/PhoneSelectActivity").navigation();
        }

    }

    public final void onSearchClick(View v) {
        keyword = binding.edSearch.getText().toString().trim();
        refreshList();
    }

    /**
     * Stops the refresh spinner, and clears old rows only on page 1. For example, with a total of
     * 45 and a page size of 20, pages 1 and 2 leave 40 rows, so more can load; page 3 adds 5, 45
     * >= 45, and load-more ends.
     */
    public final void onPageLoaded(AppPageResult result) {

        binding.refreshLayout.setRefreshing(false);

        if(page == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData(result.getList());
        if (adapter.getData().size() >= result.getTotal()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Only the local flag changes, with no reload. The result string is ignored.
     */
    public final void onInstallSuccess(String result) {
        // 更新 item 状态
        if(selectedItem != null) {
            selectedItem.setInstalledFlag(true);
            adapter.notifyDataSetChanged();
        }
        Toaster.show(getString(R.string.operate_success));
    }

    public final void onUninstallSuccess(String result) {
        if(selectedItem != null) {
            selectedItem.setInstalledFlag(false);
            adapter.notifyDataSetChanged();
        }

        Toaster.show(getString(R.string.operate_success));
    }

    public final void onStartSuccess(String result) {
        Toaster.show(getString(R.string.operate_success));
    }

    public final void onStopSuccess(String result) {
        Toaster.show(getString(R.string.operate_success));
    }

    /**
     * A preinstalled-flag change is shown by reloading from page 1, not by editing the item.
     */
    public final void onRefreshSuccess(String result) {
        Toaster.show(getString(R.string.operate_success));
        refreshList();
    }

    /**
     * Always requests page 1 with the current keyword, and a null ctrId when no container is set.
     */
    public final void refreshList() {
        page = 1;
        viewModel.searchAppPage(keyword, false,1, pageSize, containerBean != null ? containerBean.getCtrId() : null);
    }


    public final void hidePreinstalledApp() {
        viewModel.updatePreinstalledFlag(selectedItem.getSid());
    }

    public final void preinstallApp() {
        viewModel.updatePreinstalledFlag(selectedItem.getSid());
    }

    @Override
    public void handleMessage(EventMessage event) {
        super.handleMessage(event);

        switch (event.getKey()) {

            case "phone_select":
                // The operation runs 300 ms later on the list's UI thread, using the operateType
                // stored when the menu choice was made.
                binding.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The event value is cast to a list of containers and reduced to their
                        // ctrIds. An empty selection reaches handleOperate as an empty list.
                        List<ContainerBean> data = (List<ContainerBean>) event.getValue();

                        List<String> selected = new ArrayList<>();
                        for (ContainerBean c: data) {
                            selected.add(c.getCtrId());
                        }

                        handleOperate(operateType, selected);

                    }
                }, 300);

                break;
        }
    }

    public final void handleOperate(int operate, List<String> selected) {
        // Nothing runs without a selected item. Types other than 2 to 5, such as 1 or 0, also fall
        // through and do nothing.
        if(selectedItem == null) return;

        switch (operate) {
            case 2:
                // For example, type 2 with ctrIds a and b sends installApps with the item's md5
                // and both ids; its result then marks the item installed.
                viewModel.installApps(selectedItem.getMd5(), selected);
                break;
            case 3:
                viewModel.uninstallApps(selectedItem.getMd5(), selected);
                break;
            case 4:
                viewModel.startApps(selectedItem.getMd5(), selected);
                break;
            case 5:
                viewModel.stopApps(selectedItem.getMd5(), selected);
                break;
        }
    }



}
