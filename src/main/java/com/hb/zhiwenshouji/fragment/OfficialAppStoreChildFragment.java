/*
 * Shows one app store tag as a paged list, requesting pages through AppStoreViewModel and
 * rendering the results in the appPageResult observer registered in initData3. Tapping an app
 * either installs or uninstalls it right away in the container passed in, or, with no container,
 * opens an operate dialog. There, type 1 handles pre-install, and other types open phone
 * selection, whose result comes back as a "phone_select" event that handleMessage passes to
 * dispatchOperation. The fields page, keyword, selectedItem and operateType are shared between
 * these listeners, dialog callbacks and observers. initData needs the arguments set by
 * newInstance.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.AppStoreAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;
import com.hb.zhiwenshouji.databinding.FragmentOfficialAppStoreChildBinding;
import com.hb.zhiwenshouji.viewmodel.AppStoreViewModel;
import com.hjq.toast.Toaster;

import app.dialog.AppInstallHintDialog;
import app.dialog.DialogManager;
import app.event.EventMessage;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class OfficialAppStoreChildFragment extends BaseMVVMFragment<FragmentOfficialAppStoreChildBinding, AppStoreViewModel> {
    /**
     * Pages start at 1: loadFirstPage resets it, onLoadMore raises it before requesting, and the
     * page observer clears the list only when it is 1.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Set from the operate dialog and read when phone selection returns; it is reset to 0, which
     * matches no case in dispatchOperation.
     */
    public int operateType;
    public String sid;        // 标签ID
    public String keyword;        // 搜索关键字
    /**
     * Later dialog callbacks, dispatchOperation and the install and uninstall observers all act on
     * this item, so a new tap replaces their target.
     */
    public AppPageItem selectedItem;     // 点击选中的应用数据
    public ContainerBean containerBean;
    public AppStoreAdapter adapter;

    /**
     * 创建新实例
     *
     * @param tagsBeanSid 应用商店标签 sid
     * @param containerBean 云容器, 可为 null
     */
    public static OfficialAppStoreChildFragment newInstance(String tagsBeanSid, ContainerBean containerBean) {
        // Both values are read back in initData; a null container makes item taps use the operate
        // dialog instead of acting on one container.
        Bundle args = new Bundle();
        args.putSerializable("tagSid", tagsBeanSid);
        args.putSerializable("containerBean", containerBean);
        OfficialAppStoreChildFragment fragment = new OfficialAppStoreChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        // Setting page to 1 first makes the result observer replace the list rather than append to
        // it; with no container the container id sent is null.
        page = 1;
        viewModel.loadAppPage(sid, keyword, false, page, pageSize, containerBean != null ? containerBean.getCtrId() : null);
    }

    @Override
    public AppStoreViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(AppStoreViewModel.class);
    }

    @Override
    public FragmentOfficialAppStoreChildBinding createViewBinding() {
        return FragmentOfficialAppStoreChildBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 获取应用商店标签 sid
        sid = getArguments().getString("tagSid");
        // 获取容器对象
        containerBean = (ContainerBean) getArguments().getSerializable("containerBean");

        adapter = new AppStoreAdapter(containerBean);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // 设置空视图
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.app_store_empty_view, null);
        adapter.setEmptyView(emptyView);

        // Pull-to-refresh reloads from page 1 with whatever keyword the last refresh event set.
        binding.refreshLayout.setOnRefreshListener(() -> loadFirstPage());

        // 设置加载更多
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, and the observer decides from the
                // running total whether more pages remain.
                page++;
                viewModel.loadAppPage(sid, keyword, false, page, pageSize, containerBean != null ? containerBean.getCtrId() : null);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Kept in a field so the dialog callbacks and the result observers can reach the
                // tapped app after this listener returns.
                selectedItem = adapter.getItem(i);

                // 传递了容器时, 直接对当前容器操作
                if (null != containerBean) {
                    // The confirm callback acts on a one-element id list holding only this
                    // container, choosing uninstall when the app is marked installed and install
                    // otherwise.
                    DialogManager.getInstance().showSwitchDialog(getActivity(),
                            selectedItem.getAppName(),
                            selectedItem.isInstalledFlag(),
                            new AppInstallHintDialog.UninstallConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // 操作对象为当前容器
                            final List<String> ctrIds = new ArrayList<>();
                            ctrIds.add(containerBean.getCtrId());
                            if (selectedItem.isInstalledFlag()) {   // 已经安装, 则操作卸载
                                // 卸载
                                viewModel.uninstallApps(selectedItem.getMd5(), ctrIds);
                            } else {    // 此应用未被安装到当前容器,则安装
                                // 安装
                                viewModel.installApps(selectedItem.getMd5(), ctrIds);
                            }
                        }
                    });
                    // Returning here keeps the operate dialog from also opening when a container
                    // was given.
                    return;
                }

                // The chosen type is stored before any dialog or navigation, because the phone
                // selection result arrives later as an event and must still know which operation
                // to run.
                DialogManager.getInstance().showOperateDialog(getActivity(), bean -> {
                    // 记录点击的类型
                    operateType = bean.getType();
                    // Type 1 opens a dialog that sets or cancels the app's pre-install. Every other
                    // type goes to phone selection and is carried out later by dispatchOperation.
                    if (operateType == 1) {
                        // 预装应用
                        if (selectedItem.isPreinstalledFlag()) {
                            // Both branches make the same updatePreinstalledFlag call with the
                            // app's sid; only the dialog shown differs, and success reloads page 1
                            // through the preinstalledFlagResult observer.
                            DialogManager.getInstance().showAppPageDialog(getActivity(), selectedItem, () -> {
                                // 取消预装
                                viewModel.updatePreinstalledFlag(selectedItem.getSid());
                            });
                        } else {
                            DialogManager.getInstance().showAppDetailDialog(getActivity(), selectedItem, () -> {
                                // 设为预装
                                viewModel.updatePreinstalledFlag(selectedItem.getSid());
                            });
                        }
                        // operateType stays 1 here, so a later phone_select event reaches
                        // dispatchOperation with a type it ignores.
                        return;
                    }

                    // 跳转到选择手机界面
                    ARouter.getInstance().build("/activity/PhoneSelectActivity").navigation();
                });
            }
        });

        // The first load runs only after the adapter and listeners are in place, so its result has
        // a list to fill.
        loadFirstPage();

    }

    @Override
    public boolean isEventBusEnabled() {
        // The parent creates one instance per tag, and every instance receives each phone_select
        // and refresh event. Only an instance whose operateType is 2 to 5 and that has a
        // selectedItem runs an operation.
        return true;
    }

    @Override
    public void handleMessage(EventMessage event) {
        super.handleMessage(event);
        switch (event.getKey()) {
            case "phone_select":          // 云手机选择完成
                // The 300 ms delay defers the work, and the event value is read as a list of
                // ContainerBean. For example, two chosen phones give two ids and one call to
                // dispatchOperation.
                binding.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<ContainerBean> phones = (List<ContainerBean>) event.getValue();
                        List<String> ids = new ArrayList<>();
                        for (ContainerBean bean : phones) {
                            // 获取云手机的id
                            ids.add(bean.getCtrId());
                        }

                        dispatchOperation(operateType, ids);
                        // 操作已执行, 清除类型, 避免其他页签的选择再次触发
                        operateType = 0;

                    }
                }, 300);
                break;
            // Only String values change the keyword, including an empty one, which the parent
            // posts when the search box is cleared; the keyword then stays in effect for later
            // load-more and pull-to-refresh requests.
            case "refresh_app_store_list":
                // 判断消息的数据是关键词类型
                if (event.getValue() instanceof String) {
                    keyword = (String) event.getValue();
                    loadFirstPage();
                }
                break;
        }
    }

    @Override
    public void initData3() {
        // 观察应用商店应用分页结果
        viewModel.appPageResult.observe(this, appPageResult -> {
            // Stops the pull-to-refresh spinner whether the result came from refresh, first load
            // or load-more.
            binding.refreshLayout.setRefreshing(false);

            // 判断是不是第一页，如果是就清空当前列表数据
            if (page == 1) {
                // For example, with a total of 45 and a page size of 20, page 1 leaves 20 rows and
                // loads complete, page 2 leaves 40, and page 3 leaves 45 and ends load-more. A
                // total of 0 ends load-more at once and leaves the empty view showing.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }

            // 将数据列表追加到适配器
            adapter.addData(appPageResult.getList());

            // 判断已加载的数据列表数量是否大于等于总数量，如果是就说明没有更多数据了
            if (adapter.getData().size() >= appPageResult.getTotal()) {
                // 没有更多数据
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // 还有数据就完成加载更多
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
        // 安装成功回调
        viewModel.installResult.observe(this, s -> {
            // The flag is set to true on any install success, including ones sent to phones picked
            // through phone selection; notifyDataSetChanged redraws the rows to show it.
            if (null != selectedItem) {
                selectedItem.setInstalledFlag(true);
                adapter.notifyDataSetChanged();
            }
            Toaster.show(getString(R.string.operate_success));
        });

        // 卸载成功回调
        viewModel.uninstallResult.observe(this, s -> {
            if (null != selectedItem) {
                // 更新为未安装
                selectedItem.setInstalledFlag(false);
                adapter.notifyDataSetChanged();
            }
            Toaster.show(getString(R.string.operate_success));
        });

        // 启动成功回调
        viewModel.startResult.observe(this, s -> {
            // Start and stop results change no row, so only a toast is shown.
            Toaster.show(getString(R.string.operate_success));
        });

        // 停用成功回调
        viewModel.stopResult.observe(this, s -> {
            Toaster.show(getString(R.string.operate_success));
        });

        // 预装标记更新成功回调
        viewModel.preinstalledFlagResult.observe(this, s -> {
            // The list is reloaded from page 1 so the rows show the changed pre-install flag.
            Toaster.show(getString(R.string.operate_success));
            // 重新加载数据
            loadFirstPage();
        });
    }

    /**
     * Type codes: 2 install, 3 uninstall, 4 start, 5 stop. Any other type, including 1, does
     * nothing, and nothing happens while no item is selected.
     */
    private void dispatchOperation(int type,  List<String> ids) {
        // With no app tapped yet there is no md5 to send, so the phone selection result is
        // dropped.
        if (null == selectedItem) {
            return;
        }

        // For example, type 3 with ids for two phones sends one uninstallApps call with the
        // selected app's md5 and both ids.
        switch (type) {
            case 2: // 安装
                viewModel.installApps(selectedItem.getMd5(), ids);
                break;
            case 3: // 卸载
                viewModel.uninstallApps(selectedItem.getMd5(), ids);
                break;
            case 4: // 启动
                viewModel.startApps(selectedItem.getMd5(), ids);
                break;
            case 5: // 停用
                viewModel.stopApps(selectedItem.getMd5(), ids);
                break;
        }
    }
}
