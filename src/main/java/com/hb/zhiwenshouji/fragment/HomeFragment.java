/*
 * Shows the cloud phone containers of one selected group as a paged grid, and keeps their status
 * and screenshots current. Loading runs as a chain: refreshFromStart asks the view model for the
 * group tree, applyGroupTrees picks selectedGroup, and fetchPageContainers fills the adapter
 * through the pageContainers observer. That observer then starts the screenshot chain and the SSE
 * check. Screenshots are fetched one service URL group at a time: each screenCap result calls
 * loadScreenCaptures(false) to request the next group, and a 10-second timer restarts the chain
 * while the fragment is resumed. Container actions mark a container with status 3 and store its
 * alias in the "sse_task" preference set; SSE events later set it to 7 and remove the alias, and
 * the subscription is cancelled when the set is empty.
 */
package com.hb.zhiwenshouji.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CloudPhoneAdapter;
import com.hb.zhiwenshouji.application.ZwsjApplication;
import com.hb.zhiwenshouji.bean.SseBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.cloudphone.NewUserGiftBean;
import com.hb.zhiwenshouji.bean.cloudphone.PageContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.PhoneReStartBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapParam;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapResultBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapUrlMapBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenHotBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.databinding.FragmentHomeBinding;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;

import callback.ActionCallback;

import contact.ContactOpener;

import app.dialog.CloudPhoneOptionsDialog;
import app.dialog.DialogManager;
import app.dialog.PhoneGroupsDialog;
import app.dialog.PhoneShowNumDialog;
import app.dialog.PhoneSortDialog;
import app.dialog.RestartPhoneDialog;

import app.event.EventMessage;

import app.util.NetworkChecker;
import app.util.SubscribeManager;
import app.util.SubstationInfoManager;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import log.Logger;
import tools.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeFragment extends BaseMVVMFragment<FragmentHomeBinding, HomeViewModel> {
    /**
     * Created by the first applyViewMode call, which initView makes before any listener is
     * attached to it. Every later mode change reuses this same instance.
     */
    public CloudPhoneAdapter adapter;
    /**
     * Latest group list delivered by the group tree observer, or null before the first delivery.
     * The group picker dialog opens only when this is non-null.
     */
    public List<GroupTreeBean> groupTrees;
    /**
     * Group whose containers are listed. applyGroupTrees re-matches it by sid whenever the tree
     * reloads, and load-more and search use its sid.
     */
    public GroupTreeBean selectedGroup;
    /**
     * Page to fetch next. The pageContainers observer reads 1 as "replace the list" and any other
     * value as "append before the trailing tile".
     */
    public int pageNum = 1;
    /**
     * Trimmed text of the search input, updated on every edit by onSearchTextChanged and sent with
     * every page request.
     */
    public String searchKeyword;
    /**
     * Position in screenCapGroups of the next URL group to request. loadScreenCaptures advances it
     * after each request.
     */
    public int screenCapIndex;
    public CountDownTimer refreshTimer;
    /**
     * Containers grouped by screenshot service URL, rebuilt from the adapter data on every
     * loadScreenCaptures call.
     */
    public List<ScreenCapUrlMapBean> screenCapGroups;
    /**
     * Signature sent with screenshot requests. It is set by the fpSign observer or, while still
     * empty, taken from the first container that carries one.
     */
    public String fpSign;
    /**
     * Created lazily on the first delayed SSE parse and reused after that.
     */
    public Gson gson;
    /**
     * Options dialog opened most recently. The model list observer feeds it only while it is
     * showing, and onDestroy dismisses it.
     */
    public CloudPhoneOptionsDialog actionDialog;

    @Override
    public void initData() {
        SubstationGetInfoBean substationGetInfoBean = SubstationInfoManager.getInstance().getSubstationInfo();
        if (substationGetInfoBean != null) {
            ContactOpener.init(hostActivity, substationGetInfoBean.getOnlineCustomerService());
        }
        refreshTeamName();
        refreshFromStart();
    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(HomeViewModel.class);
    }

    @Override
    public FragmentHomeBinding createViewBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        ((FragmentHomeBinding) binding).teamLayout.setOnClickListener(new ThrottleClickListener(v -> {
            // 打开团队
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("open_team"));
        }));

        // Read once while the view is set up; the click handler captures this value, so a later
        // permission change has no effect until initView runs again.
        boolean hasBuyPermission = UserInfoManager.getInstance().hasPermission(PermissionType.container_buy.getPermission());
        //购买云机;
        ((FragmentHomeBinding) binding).buyPhone.setOnClickListener(new ThrottleClickListener(v -> {
            if (hasBuyPermission) {
                ARouter.getInstance().build("/activity/PhoneVipActivity").navigation();
            } else {
                Toaster.show(getString(R.string.no_container_buy_permission));
            }
        }));
        //搜索按钮
        ((FragmentHomeBinding) binding).searchToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the search bar. Clearing the input below fires the text watcher, and
                // with an empty keyword that reloads the selected group from page 1.
                if (((FragmentHomeBinding) binding).searchLayout.getVisibility() == View.VISIBLE) {
                    ((FragmentHomeBinding) binding).searchLayout.setVisibility(View.GONE);
                } else {
                    ((FragmentHomeBinding) binding).searchLayout.setVisibility(View.VISIBLE);
                }
                ((FragmentHomeBinding) binding).searchInput.getText().clear();

            }
        });
        //搜索分组
        ((FragmentHomeBinding) binding).searchButton.setOnClickListener(new ThrottleClickListener(v -> {
            // Uses searchKeyword, which the text watcher already keeps in sync with the input.
            searchGroup();
        }));

        //刷新
        ((FragmentHomeBinding) binding).refreshButton.setOnClickListener(new ThrottleClickListener(v -> {
            refreshFromStart();
        }));

        //显示个数
        ((FragmentHomeBinding) binding).viewModeLayout.setOnClickListener(new ThrottleClickListener(v -> {
            new PhoneShowNumDialog(hostActivity, new PhoneShowNumDialog.ViewModeListener() {
                @Override
                public void onNumberSelected(int viewMode) {
                    // The dialog's number is the column count, so the grid is rebuilt with that
                    // many spans.
                    applyViewMode(viewMode);
                }
            }).show();
        }));

        //排序
        ((FragmentHomeBinding) binding).sortLayout.setOnClickListener(new ThrottleClickListener(v -> {
            new PhoneSortDialog(hostActivity, new PhoneSortDialog.PhoneSortListener() {
                @Override
                public void onSortSelected(int sortType) {
                    sortContainers(sortType);
                }
            }).show();
        }));

        //切换分组
        ((FragmentHomeBinding) binding).groupSelect.setOnClickListener(new ThrottleClickListener(v -> {
            // Before the first group tree arrives groupTrees is null and the tap does nothing.
            if (groupTrees != null) {
                new PhoneGroupsDialog(hostActivity, groupTrees, new PhoneGroupsDialog.GroupSelectListener() {
                    @Override
                    public void onSelected(GroupTreeBean groupTreeBean) {
                        // Stored before loading so that load-more, search and the next tree
                        // refresh all work with the newly picked group.
                        selectedGroup = groupTreeBean;
                        showGroup(selectedGroup);
                    }
                }).show();
            }
        }));

        // Defaults to two columns when no count is stored. It must run before the adapter lines
        // below, because this call is what creates the adapter.
        applyViewMode(PreferenceUtils.getInt("phone_show_num", 2));

        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
        // Load-more advances pageNum and fetches the next page of the selected group.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        ((FragmentHomeBinding) binding).swipeRefresh.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts from the group tree. The indicator is turned off by the
            // page observer or by either error observer.
            refreshFromStart();
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                //点击打开云机;
                final ContainerBean bean = HomeFragment.this.adapter.getData().get(position);
                // Tiles of type 1 and 3 lead to the purchase page and type 2 claims the new-user
                // gift; every other item is a real container, handled by its status.
                if (bean.getItemType() == 1) {
                    ARouter.getInstance().build("/activity/PhoneVipActivity").navigation();
                } else if (bean.getItemType() == 2) {
                    viewModel.claimNewUserGift();
                } else if (bean.getItemType() == 3) {
                    ARouter.getInstance().build("/activity/PhoneVipActivity").navigation();
                } else {
                    // Only status 7 tries to connect; status 1 offers a restart and all other
                    // statuses just show a wait message.
                    if (bean.getStatus() == 7) {
                        //有连接权限,点击连接,否则提示;
                        if (UserInfoManager.getInstance().hasPermission(PermissionType.container_connect.getPermission())) {
                            // Makes a quick check for an active network transport first, then an
                            // asynchronous internet reachability check; the connect page opens
                            // only when both succeed.
                            if (NetworkChecker.hasActiveNetworkTransport(hostActivity)) {
                                NetworkChecker.checkInternetAsync(hostActivity, new NetworkChecker.ConnectivityCallback() {
                                    @Override
                                    public void onResult(boolean connected) {
                                        // The reachability result may come back off the main
                                        // thread, so navigation and the toast are posted to the UI
                                        // thread.
                                        hostActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // REORDER_TO_FRONT brings an existing connect
                                                // activity to the top instead of stacking another
                                                // one; the container bean travels as a Serializable
                                                // extra.
                                                if (connected) {
                                                    // 可以访问互联网
                                                    ARouter.getInstance().build("/activity/ConnectPhoneActivity")
                                                            .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                                            .withSerializable("connect_phone", bean)
                                                            .navigation();
                                                } else {
                                                    Toaster.show(getResources().getString(R.string.network_error));
                                                }
                                            }
                                        });

                                    }
                                });

                            } else {
                                // 无连接
                                Toaster.show(getResources().getString(R.string.network_error));
                            }

                        } else {
                            //弹窗提示无权限;
                            DialogManager.getInstance().showNameDialog(hostActivity, hostActivity.getString(R.string.no_connect_permission));
                        }
                    } else if (bean.getStatus() == 1) {
                        //提示云机;
                        String connectTip = hostActivity.getResources().getString(R.string.cphone_restart_phone_tip);
                        // The dialog's confirm restarts this container and its cancel opens the
                        // customer service choices.
                        showRestartDialog(bean, connectTip);
                    } else {
                        Toaster.show(hostActivity.getString(R.string.connect_wait));
                    }

                }
            }
        });

        adapter.setOnSelectPackageListener(new CloudPhoneAdapter.SelectPackageListener() {
            @Override
            public void onSelectPackage(ContainerBean bean) {
                // Passes the whole container bean to the package page as a Serializable extra.
                ARouter.getInstance().build("/activity/SelectPackageActivity").withSerializable("select_package", bean).navigation();
            }
        });

        //云机各种操作;
        adapter.setOnContainerActionListener(new CloudPhoneAdapter.ContainerActionListener() {
            // Starts the model fetch before the dialog opens; the modelList observer hands the
            // result to actionDialog only while it is showing.
            @Override
            public void onAction(ContainerBean bean) {
                //初始化机型数据;
                viewModel.fetchModels(bean.getCtrId());

                // Callback status codes: 2 restarts, 3 resets, 4 renames, 6 to 13 each show the
                // restart dialog with their own tip, and 14 changes the model. Reset and rename
                // are refused into the restart dialog when the container has status 1.
                actionDialog = new CloudPhoneOptionsDialog(hostActivity, bean, new ActionCallback() {
                    @Override
                    public void onAction(int status, String newName) {
                        //重启云机();
                        if (status == 2) {
                            Logger.debug("cccccc", "重启云机--------------->");
                            viewModel.reStartPhone(bean);
                        }
                        //重置云机;
                        if (status == 3) {
                            Logger.debug("cccccc", "重置云机--------------->");
                            // For a container with status 1 the reset is not sent; the restart
                            // dialog is shown with the reset tip.
                            if (bean.getStatus() == 1) {
                                String connectTip = hostActivity.getResources().getString(R.string.cphone_reset_phone_fail_tip);
                                showRestartDialog(bean, connectTip);
                            } else {
                                viewModel.reSetPhone(bean);
                            }
                        }
                        //修改备注;
                        if (status == 4) {
                            if (bean.getStatus() == 1) {
                                String connectTip = hostActivity.getResources().getString(R.string.cphone_nickname_phone_fail_tip);
                                showRestartDialog(bean, connectTip);
                            } else {
                                viewModel.updateContainerName(newName, bean);
                            }
                        }
                        // Codes 6 to 13 never reach the view model directly; the only request they
                        // can lead to is a restart, from the dialog's confirm.
                        if (status == 6) {
                            String connectTip = hostActivity.getResources().getString(R.string.cphone_connect_phone_fail_tip);
                            showRestartDialog(bean, connectTip);
                        }
                        if (status == 7) {
                            String connectTip = hostActivity.getResources().getString(R.string.cphone_upfile_phone_fail_tip);
                            showRestartDialog(bean, connectTip);
                        }
                        if (status == 8) {
                            String connectTip = hostActivity.getResources().getString(R.string.cphone_lookparm_phone_fail_tip);
                            showRestartDialog(bean, connectTip);
                        }
                        if (status == 9) {
                            String connectTip = hostActivity.getResources().getString(R.string.cphone_setip_phone_fail_tip);
                            showRestartDialog(bean, connectTip);
                        }
                        if (status == 10) {
                            String connectTip = hostActivity.getResources().getString(R.string.cphone_resetparm_phone_fail_tip);
                            showRestartDialog(bean, connectTip);
                        }
                        if (status == 11) {
                            String connectTip = hostActivity.getResources().getString(R.string.cphone_transfer_phone_fail_tip);
                            showRestartDialog(bean, connectTip);
                        }
                        if (status == 12) {
                            String connectTip = hostActivity.getResources().getString(R.string.cphone_accredit_phone_fail_tip);
                            showRestartDialog(bean, connectTip);
                        }
                        if (status == 13) {
                            String connectTip = hostActivity.getResources().getString(R.string.cphone_update_phone_fail_tip);
                            showRestartDialog(bean, connectTip);
                        }
                        if (status == 14) {
                            // For code 14 the newName argument is passed on as the model value.
                            viewModel.reSetModel(bean, newName);
                        }
                    }

                    @Override
                    public void onQuickNew(int status, String model, boolean isDelete) {
                        // Only status 1 triggers a quick-new request; the model string and the
                        // delete flag go to the view model unchanged.
                        if (status == 1) {
                            Logger.debug("cccccc", "一键新机--------------->");
                            viewModel.quickNew(bean, model, isDelete);
                        }
                    }
                });

                // A new dialog is built for each action tap and replaces the previous reference.
                actionDialog.show();
            }
        });

        ((FragmentHomeBinding) binding).searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic clear done by the search
                // toggle.
                onSearchTextChanged();
            }
        });

    }

    // 按截图服务地址分组
    public final List<ScreenCapUrlMapBean> groupByScreenshotUrl(List<ContainerBean> containerBeans) {
        // A HashMap, so the order of the returned groups is unspecified; containers with an empty
        // URL are left out. Example: A(u1), B(u2), C(u1), D(empty) gives u1:[A,C] and u2:[B].
        Map<String, List<ContainerBean>> map = new HashMap<>();

        for (ContainerBean bean : containerBeans) {
            String url = bean.getScreenshotServiceUrl();
            if (!TextUtils.isEmpty(url)) {
                if (!map.containsKey(url)) {
                    map.put(url, new ArrayList<>());
                }
                map.get(url).add(bean);
            }
        }

        // One result bean per distinct URL, each holding the containers that share it.
        List<ScreenCapUrlMapBean> groupedList = new ArrayList<>();
        for (Map.Entry<String, List<ContainerBean>> entry : map.entrySet()) {
            ScreenCapUrlMapBean mapBean = new ScreenCapUrlMapBean();
            mapBean.setUrl(entry.getKey());
            mapBean.setList(entry.getValue());
            groupedList.add(mapBean);
        }

        return groupedList;
    }

    //加载截图;
    public final void loadScreenCaptures(boolean resetIndex) {
        // true starts again at the first URL group; false continues the chain from where the last
        // screenCap result left it.
        if (resetIndex) {
            screenCapIndex = 0;
        }
        // Needs more than one item; with a single item, such as only a gift or purchase tile, no
        // request is made.
        if (adapter.getData().size() > 1) {
            screenCapGroups = groupByScreenshotUrl(adapter.getData());

            // The chain stops once the index passes the last group. Example: three groups give
            // requests at index 0, 1 and 2, and the fourth call sends nothing.
            if (screenCapGroups.size() > 0 && screenCapIndex < screenCapGroups.size()) {
                List<ScreenCapParam> paramList = new ArrayList<>();
                ScreenCapUrlMapBean urlMapBean = screenCapGroups.get(screenCapIndex);
                for (ContainerBean bean : urlMapBean.getList()) {
                    // Fills fpSign from the first container that has one, but only when no
                    // signature is set yet.
                    if (TextUtils.isEmpty(fpSign)) {
                        fpSign = bean.getFpSign();
                    }
                    ScreenCapParam param = new ScreenCapParam();
                    param.setDest(bean.getDest());
                    param.setCtr_id(bean.getCtrId());
                    paramList.add(param);
                }
                // One request covers every container of this URL group, each identified by dest
                // and ctr_id.
                viewModel.fetchScreenCap(urlMapBean.getUrl(), fpSign, paramList);
                // Advanced after the request, so the next loadScreenCaptures(false) from the
                // screenCap observer takes the following group.
                screenCapIndex++;
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Turns on event bus delivery, so handleMessage receives the keys below.
        return true;
    }

    @Override
    public void handleMessage(EventMessage eventMessage) {
        // Keys "create_group", "refresh_home_list", "phone_transfer" and "update_container_name"
        // all reload from the group tree; the phone_* state keys change matching items in place.
        super.handleMessage(eventMessage);
        final String key = eventMessage.getKey();
        switch (key) {
            // 收到刷新团队名称
            case "refresh_team_name":
                // Posted to the UI thread so the views are updated there, whatever thread
                // delivered the event.
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshTeamName();
                    }
                });
                break;
            //创建分组更新;
            case "create_group":
                refreshFromStart();
                break;
            //购买更新
            case "refresh_home_list":
                refreshFromStart();
                break;
            case "phone_transfer":
                refreshFromStart();
                break;
            //备注名称修改成功;
            case "update_container_name":
                refreshFromStart();
                break;
            //重置机型
            case "phone_reset_model":
                // Marks every item whose alias matches with status 3 and uses one refresh, free
                // count first, then the paid count. Example: free 0 and paid 2 leaves paid 1.
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The event value is taken as the container alias; an empty alias matches
                        // nothing, and the list is redrawn either way.
                        String ctrAlias = eventMessage.getValue().toString();
                        Logger.debug("sse", "云机重启------>" + ctrAlias);
                        for (ContainerBean containerBean : adapter.getData()) {
                            if (!TextUtils.isEmpty(ctrAlias) && ctrAlias.equals(containerBean.getCtrAlias())) {
                                containerBean.setStatus(3);
                                if (containerBean.getRefreshCount() > 0) {
                                    containerBean.setRefreshCount(containerBean.getRefreshCount() - 1);
                                } else if (containerBean.getPayRefreshCount() > 0) {
                                    containerBean.setPayRefreshCount(containerBean.getPayRefreshCount() - 1);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });


                break;
            //一键新机;
            case "phone_quicknew":

                // Same in-place update as "phone_reset_model": status 3 plus one refresh used,
                // free before paid.
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String ctrAlias = eventMessage.getValue().toString();
                        Logger.debug("sse", "云机重启------>" + ctrAlias);
                        for (ContainerBean containerBean : adapter.getData()) {
                            if (!TextUtils.isEmpty(ctrAlias) && ctrAlias.equals(containerBean.getCtrAlias())) {
                                containerBean.setStatus(3);
                                if (containerBean.getRefreshCount() > 0) {
                                    containerBean.setRefreshCount(containerBean.getRefreshCount() - 1);
                                } else if (containerBean.getPayRefreshCount() > 0) {
                                    containerBean.setPayRefreshCount(containerBean.getPayRefreshCount() - 1);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                break;
            //启动云机;
            case "phone_restart":
                // Sets status 3 on matching items without touching either refresh count.
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String ctrAlias = eventMessage.getValue().toString();
                        Logger.debug("sse", "云机重启------>" + ctrAlias);
                        for (ContainerBean containerBean : adapter.getData()) {
                            if (!TextUtils.isEmpty(ctrAlias) && ctrAlias.equals(containerBean.getCtrAlias())) {
                                containerBean.setStatus(3);
                            }

                        }
                        adapter.notifyDataSetChanged();
                    }
                });


                break;
            case "phone_reset":
                // Sets status 5 on matching items, a value that the SSE scan in
                // onContainerActionStarted also treats as pending.
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String ctrAlias = eventMessage.getValue().toString();
                        Logger.debug("sse", "云机重置------>" + ctrAlias);
                        for (ContainerBean containerBean : adapter.getData()) {
                            if (!TextUtils.isEmpty(ctrAlias) && ctrAlias.equals(containerBean.getCtrAlias())) {
                                containerBean.setStatus(5);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });


                break;
            case "sse_on_event_received":
                // The raw SSE payload is parsed 3 seconds later by handleSseData.
                String data = eventMessage.getValue().toString();
                Logger.debug("sse", "sse-首页-数据传送--------------->" + data);
                handleSseData(data);
                break;
            default:
                break;
        }

    }

    // 将云机标记为处理中并记录任务,有处理中的云机时连接sse
    public final void onContainerActionStarted(int status, String ctrAlias) {
        // A null or empty alias skips the local update and leaves the stored task set as it is.
        if (!TextUtils.isEmpty(ctrAlias)) {
            //看是否存在于adapter,直接改状态;
            for (ContainerBean containerBean : adapter.getData()) {
                // Stops at the first container with this alias, so only that one is changed.
                if (ctrAlias.equals(containerBean.getCtrAlias())) {
                    containerBean.setStatus(3);
                    // Only quick new (3) and model change (4) use a refresh, free count before
                    // paid; when both are 0 nothing is decremented.
                    if (status == 3 || status == 4) {
                        if (containerBean.getRefreshCount() > 0) {
                            containerBean.setRefreshCount(containerBean.getRefreshCount() - 1);
                        } else {
                            if (containerBean.getPayRefreshCount() > 0) {
                                containerBean.setPayRefreshCount(containerBean.getPayRefreshCount() - 1);
                            }
                        }
                    }
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            //记录到本地;
            Set<String> set = PreferenceUtils.getStringSet("sse_task", null);
            if (set == null) {
                set = new HashSet<>();
            }
            set.add(ctrAlias);
            PreferenceUtils.putStringSet("sse_task", set);
        }
        //在页面中如果有启动，就去连接sse
        for (ContainerBean containerBean : adapter.getData()) {

            // initSse is called at most once per scan, for the first listed container with status
            // 2 to 5, and only if it has an alias.
            if (!TextUtils.isEmpty(containerBean.getCtrAlias())) {
                if (containerBean.getStatus() == 2 ||
                        containerBean.getStatus() == 3 ||
                        containerBean.getStatus() == 4 ||
                        containerBean.getStatus() == 5) {
                    //需要链接sse
                    Logger.debug("sse", "连接sse--------------->" + containerBean.getStatus());
                    ZwsjApplication.instance.initSse();
                    break;
                }
            }
        }
    }

    // 延迟处理sse推送的云机状态
    public final void handleSseData(String data) {
        // An empty payload is ignored; any other payload is parsed after a 3-second delay posted
        // on the search layout view.
        if (!TextUtils.isEmpty(data)) {
            ((FragmentHomeBinding) binding).searchLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Gson is built on first use and kept in the field.
                    if (gson == null) {
                        gson = new Gson();
                    }
                    SseBean info = gson.fromJson(data, SseBean.class);
                    if (info != null) {
                        for (ContainerBean containerBean : adapter.getData()) {
                            if (!TextUtils.isEmpty(containerBean.getCtrAlias())) {
                                // Only a success event for a matching alias changes the item: it
                                // takes the reported ctrId and model and gets status 7, which
                                // makes it connectable in the click handler.
                                if (containerBean.getCtrAlias().equals(info.getCtrAlias()) && info.isSuccess()) {
                                    containerBean.setCtrId(info.getCtrId());
                                    containerBean.setCtrMobileModel(info.getModel());
                                    containerBean.setStatus(7);
                                }
                            }
                        }
                    }
                    // The list is redrawn and the screenshot chain restarted from the first group
                    // even when no item matched.
                    adapter.notifyDataSetChanged();
                    loadScreenCaptures(true);
                    //从任务列表中移除该云机,全部完成后关闭sse;
                    Set<String> set = PreferenceUtils.getStringSet("sse_task", null);
                    // Removes the event's alias from the stored task set. Example: {a, b} with an
                    // event for a leaves {b}; a later event for b empties it and the subscription
                    // is cancelled.
                    if (set != null && set.size() > 0) {
                        Iterator<String> iterator = set.iterator();
                        while (iterator.hasNext()) {
                            String ctrAlias = iterator.next();
                            if (!TextUtils.isEmpty(info.getCtrAlias())) {
                                if (info.getCtrAlias().equals(ctrAlias)) {
                                    //移除
                                    iterator.remove();
                                }
                            }
                        }
                        PreferenceUtils.putStringSet("sse_task", set);
                        // The SSE subscription ends only when the stored set becomes empty here.
                        if (set.size() == 0) {
                            Logger.debug("sse", "sse销毁--------------->");
                            SubscribeManager.getInstance().cancel();
                        }
                    }

                }
            }, 3000);
        }
    }

    /**
     * viewModel is the column count, expected to be 1 to 4, and matches the label choices below.
     */
    public final void applyViewMode(int viewMode) {
        // The first call creates the adapter with the count; later calls only update its span
        // count and keep its data.
        if (adapter == null) {
            adapter = new CloudPhoneAdapter(viewMode);
        } else {
            adapter.setSpanCount(viewMode);
        }

        // A new grid manager is built and set on each call, together with the same adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, viewMode);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Items of view type 4 span the full row and all others take one cell. Example:
                // with 3 columns a normal tile uses 1 of 3 spans and a type 4 item uses all 3.
                if (adapter.getItemViewType(position) != 4) {
                    return 1; // 正常占一格
                } else {
                    return viewMode; // 占满整行
                }
            }
        });
        ((FragmentHomeBinding) binding).phoneList.setLayoutManager(layoutManager);
        ((FragmentHomeBinding) binding).phoneList.setAdapter(adapter);

        // Each of modes 1 to 4 has its own label and icon; any other value leaves the previous
        // label shown.
        if (viewMode == 1) {
            ((FragmentHomeBinding) binding).viewModeText.setText(hostActivity.getResources().getString(R.string.cphone_view_one));
            ((FragmentHomeBinding) binding).viewModeIcon.setImageResource(R.drawable.ic_cphone_show_one);
        }
        if (viewMode == 2) {
            ((FragmentHomeBinding) binding).viewModeText.setText(hostActivity.getResources().getString(R.string.cphone_view_four));
            ((FragmentHomeBinding) binding).viewModeIcon.setImageResource(R.drawable.ic_cphone_show_four);

        }
        if (viewMode == 3) {
            ((FragmentHomeBinding) binding).viewModeText.setText(hostActivity.getResources().getString(R.string.cphone_view_nine));
            ((FragmentHomeBinding) binding).viewModeIcon.setImageResource(R.drawable.ic_cphone_show_nine);

        }
        if (viewMode == 4) {
            ((FragmentHomeBinding) binding).viewModeText.setText(hostActivity.getResources().getString(R.string.cphone_view_sieteen));
            ((FragmentHomeBinding) binding).viewModeIcon.setImageResource(R.drawable.ic_cphone_show_sixteen);

        }
    }

    /**
     * Stores the tree, chooses selectedGroup, and requests page 1 of it; an empty or null tree
     * clears the list instead.
     */
    public final void applyGroupTrees(List<GroupTreeBean> groups) {
        this.groupTrees = groups;

        if (groups != null && groups.size() > 0) {
            // Removes any empty view set by an earlier empty or failed load before new data
            // arrives.
            adapter.removeEmptyView();
            //先判断selected是否为null;
            //如果为null,设置第一个选中;
            //不为null,再判断引用地址是否一致, 分组列表可能有更新地址下的数据也可能有变化,需要保持更新就旧数据;
            if (selectedGroup == null) {
                selectedGroup = groups.get(0);
            } else {
                //根据sid判断,如果有一个相同,直接选中,都不相同选第一个;
                boolean isExist = false;
                // The loop does not break, so with duplicate sids the last matching group is the
                // one selected.
                for (GroupTreeBean group : groups) {
                    if (!TextUtils.isEmpty(group.getSid())) {
                        if (group.getSid().equals(selectedGroup.getSid())) {
                            selectedGroup = group;
                            isExist = true;
                        }
                    }
                }
                // If the previous sid is gone, the first group is selected.
                if (!isExist) {
                    selectedGroup = groups.get(0);
                }
            }

            if (selectedGroup != null) {
                ((FragmentHomeBinding) binding).groupName.setText(selectedGroup.getName());
                ((FragmentHomeBinding) binding).phoneCount.setText(selectedGroup.getContainerCount() + "");
                // Resetting to page 1 makes the pageContainers observer replace the list instead
                // of appending to it.
                pageNum = 1;
                // Pages are ten containers long and carry the current search keyword.
                viewModel.fetchPageContainers(selectedGroup.getSid(), searchKeyword, pageNum, 10);

            }
        } else {
            //为null或长度小于1
            ((FragmentHomeBinding) binding).groupName.setText(hostActivity.getResources().getString(R.string.cphone_quanbu));
            ((FragmentHomeBinding) binding).phoneCount.setText("0");
            //清空列表数据;
            adapter.getData().clear();
            // Shown after the data is cleared when the tree is null or empty.
            adapter.setEmptyView(R.layout.no_data_phone);
        }

    }

    /**
     * type 1 sorts by expire ascending and type 2 descending. In both, the last item's expire is
     * overwritten first, so that last item, usually the trailing tile, stays at the end.
     */
    public final void sortContainers(int type) {
        List<ContainerBean> currentList = adapter.getData();
        // An empty list is left as it is and the sort label is not changed.
        if (currentList.isEmpty()) {
            return;
        }
        if (type == 1) {//升序
            // 手动生成一个长时间后的时间（10年后的时间戳，单位：毫秒）
            long futureTimestamp = System.currentTimeMillis() + 315360000000L;

            // 最后一条数据的时间设为未来时间,排序后仍在末尾
            ContainerBean lastBean = currentList.get(currentList.size() - 1);
            // The future value is now plus 315360000000 ms, which is 3650 days. Example: [A 100, B
            // 50, tile] sorts to [B, A, tile].
            lastBean.setExpire(futureTimestamp);
            // A single item needs no sort; only the label and icon change.
            if (currentList.size() > 1) {
                Collections.sort(currentList, new Comparator<ContainerBean>() {
                    @Override
                    public int compare(ContainerBean o1, ContainerBean o2) {
                        // Collections.sort is stable, so items with equal expire keep their
                        // current relative order.
                        return Long.compare(o1.getExpire(), o2.getExpire()); // 升序排序
                    }
                });
                // 更新UI
                adapter.notifyDataSetChanged();
            }

            ((FragmentHomeBinding) binding).sortText.setText(hostActivity.getResources().getString(R.string.cphone_sort_up));
            ((FragmentHomeBinding) binding).sortIcon.setImageResource(R.drawable.ic_phone_sort_up);
        }
        if (type == 2) {//降序
            // 最后一条数据的时间设为0,排序后仍在末尾
            ContainerBean lastBean = currentList.get(currentList.size() - 1);
            // Setting 0 sends the last item to the end of a descending sort.
            lastBean.setExpire(0);
            if (currentList.size() > 1) {
                Collections.sort(currentList, new Comparator<ContainerBean>() {
                    @Override
                    public int compare(ContainerBean o1, ContainerBean o2) {
                        return Long.compare(o2.getExpire(), o1.getExpire()); // 降序排序
                    }
                });
                adapter.notifyDataSetChanged();
            }
            ((FragmentHomeBinding) binding).sortText.setText(hostActivity.getResources().getString(R.string.cphone_sort_down));
            ((FragmentHomeBinding) binding).sortIcon.setImageResource(R.drawable.ic_phone_sort_down);
        }

    }

    public final void onServiceItemClicked(MineServiceItem item) {
        // Type 3 opens the service dialog and type 1 opens the customer service page; any other
        // type does nothing.
        if (item.getType() == 3) {
            DialogManager.getInstance().showMineServiceDialog(getActivity(), item);
        } else if (item.getType() == 1) {
            ARouter.getInstance().build("/activity/KefuActivity").navigation();
        }
    }

    public final void showCustomerService() {
        SubstationGetInfoBean substationGetInfoBean = SubstationInfoManager.getInstance().getSubstationInfo();
        if (substationGetInfoBean != null) {
            // Customer service counts as missing when all eight contact channels are empty, and
            // the same toast is shown when there is no substation info at all.
            if (TextUtils.isEmpty(substationGetInfoBean.getOnlineCustomerService()) &&
                    TextUtils.isEmpty(substationGetInfoBean.getServiceEmail()) &&
                    TextUtils.isEmpty(substationGetInfoBean.getServiceDiscorsd()) &&
                    TextUtils.isEmpty(substationGetInfoBean.getServiceFacebook()) &&
                    TextUtils.isEmpty(substationGetInfoBean.getServiceTelegram()) &&
                    TextUtils.isEmpty(substationGetInfoBean.getServiceQq()) &&
                    TextUtils.isEmpty(substationGetInfoBean.getServiceWeixinQrcode()) &&
                    TextUtils.isEmpty(substationGetInfoBean.getServiceWhatsappQrcode())
            ) {
                Toaster.show(hostActivity.getResources().getString(R.string.no_service));
            } else {
                // The dialog returns the chosen item through onServiceItemClicked.
                DialogManager.getInstance().showSubstationDialog(getActivity(), substationGetInfoBean, this::onServiceItemClicked);
            }
        } else {
            Toaster.show(hostActivity.getResources().getString(R.string.no_service));
        }
    }

    /**
     * The ctrId parameter holds the whole container bean, and that bean is what the restart
     * request receives.
     */
    public final void showRestartDialog(ContainerBean ctrId, String connectTip) {
        RestartPhoneDialog dialog = new RestartPhoneDialog(hostActivity, connectTip, new RestartPhoneDialog.RestartPhoneListener() {
            @Override
            public void onConfirm() {
                // Confirm sends a restart whose result reaches the restartPhoneList observer.
                viewModel.reStartPhone(ctrId);
            }

            @Override
            public void onCancel() {
                // Cancel falls back to the customer service choices.
                showCustomerService();
            }
        });
        dialog.show();
    }

    /**
     * The name and count come from the group tree right away; the count is later overwritten by
     * the page total in the pageContainers observer.
     */
    public final void showGroup(GroupTreeBean groupTreeBean) {
        ((FragmentHomeBinding) binding).groupName.setText(groupTreeBean.getName());
        ((FragmentHomeBinding) binding).phoneCount.setText(groupTreeBean.getContainerCount() + "");
        pageNum = 1;
        // Always requests page 1 with the current keyword, so the observer replaces the list.
        viewModel.fetchPageContainers(groupTreeBean.getSid(), searchKeyword, pageNum, 10);
    }

    /**
     * Matches results to items by ctr_id and sets screen on each match; a result with a null
     * screen keeps the item's old screenshot.
     */
    public final void applyScreenCaps(List<ScreenCapResultBean> list) {
        List<ContainerBean> containerBeanList = adapter.getData();
        // An empty list skips both the matching and the redraw.
        if (containerBeanList.size() > 0) {
            for (ContainerBean bean : containerBeanList) {
                for (ScreenCapResultBean capBean : list) {
                    if (!TextUtils.isEmpty(bean.getCtrId())) {
                        if (bean.getCtrId().equals(capBean.getCtr_id())) {
                            if (capBean.getScreen() != null) {
                                bean.setScreen(capBean.getScreen());
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void startRefreshTimer() {
        // Only one timer exists at a time; onPause and onDestroy set it to null, so the next
        // onResume builds a new one.
        if (refreshTimer == null) {
            // Runs for 10 s with 1 s ticks that do nothing; only onFinish does work.
            refreshTimer = new CountDownTimer(10_000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Restarts the screenshot chain from the first group, then starts the same
                    // timer again, so this repeats every 10 s until it is cancelled.
                    loadScreenCaptures(true);
                    refreshTimer.start();
                }
            };
            refreshTimer.start();
            //启动是否需要刷新;
            if (adapter != null) {
                if (adapter.getData() != null) {
                    if (adapter.getData().size() > 0) {
                        loadScreenCaptures(true);
                    }
                }
            }
        }
    }

    /**
     * pageNum is raised even when no group is selected; in that case no request is sent.
     */
    private void loadNextPage() {
        Logger.debug("cccccc", "onLoadMore--------------->");
        pageNum++;
        if (selectedGroup != null) {
            viewModel.fetchPageContainers(selectedGroup.getSid(), searchKeyword, pageNum, 10);
        }
    }

    public final void onSearchTextChanged() {
        // Keeps searchKeyword in step with the input. A non-empty keyword only takes effect when
        // the search button is pressed.
        searchKeyword = ((FragmentHomeBinding) binding).searchInput.getText().toString().trim();
        // Clearing the text reloads the selected group without a keyword.
        if (TextUtils.isEmpty(searchKeyword)) {
            if (selectedGroup != null) {
                showGroup(selectedGroup);
            }
        }
    }

    private void searchGroup() {
        // An empty keyword shows a prompt instead of a request.
        if (TextUtils.isEmpty(searchKeyword)) {
            Toaster.show(hostActivity.getResources().getString(R.string.cphone_please_enter_phone_name));
        } else {
            if (selectedGroup != null) {
                showGroup(selectedGroup);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so its onFinish no longer fires, and closes an open options dialog.
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("cccccc", "onPause--------------->");
        //设置不刷新
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("cccccc", "onResume--------------->");
        //判断是否需要刷新
        startRefreshTimer();
    }

    /**
     * A full reload always begins with the group tree; applyGroupTrees then requests page 1.
     */
    private void refreshFromStart() {
        Logger.debug("cccccc", "onRefresh--------------->");
        pageNum = 1;
        viewModel.fetchGroupTree();

    }

    //设置团队名称;
    public final void refreshTeamName() {
        // Shows the team name and its first character; nothing is changed when there is no user
        // info or the name is empty.
        Logger.debug("cccccc", "setTeamName-home-------------->");
        UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
        if (userInfoBean != null) {
            if (!TextUtils.isEmpty(userInfoBean.getTeamName())) {
                //名字;
                ((FragmentHomeBinding) binding).teamName.setText(userInfoBean.getTeamName());
                //首字母;
                ((FragmentHomeBinding) binding).teamInitial.setText(userInfoBean.getTeamName().substring(0, 1));

            }
        }
    }

    @Override
    public void initData3() {
        viewModel.pageContainers.observe(this, new Observer<PageContainerBean>() {
            @Override
            public void onChanged(PageContainerBean pageContainerBean) {
                Logger.debug("cccccc", "containerLiveData--------------->");
                // On page 1 the list is replaced; on any other page the new items go in before the
                // trailing tile.
                if (pageContainerBean != null) {
                    if (pageNum == 1) {
                        adapter.getData().clear();

                        //第一次查询,更新全部的个数;
                        if (selectedGroup != null) {
                            // The stored "phone_num" is the size of the first page's list, not the
                            // total. It is saved only for the group with this literal name and
                            // with no search keyword.
                            if (selectedGroup.getName().equals("全部") && TextUtils.isEmpty(searchKeyword)) {
                                PreferenceUtils.putInt("phone_num", pageContainerBean.getList().size());
                            }
                        }

                        // A positive stored count shows the real list followed by an add tile of
                        // type 1; otherwise the grid goes to one column and a gift check replaces
                        // the list.
                        if (PreferenceUtils.getInt("phone_num", 0) > 0) {
                            ((FragmentHomeBinding) binding).viewModeLayout.setVisibility(View.VISIBLE);
                            //设置列表添加模块
                            ContainerBean addData = new ContainerBean(1);
                            // The add tile is appended after phone_num was stored, so it is not
                            // counted.
                            pageContainerBean.getList().add(addData);
                            adapter.setList(pageContainerBean.getList());
                        } else {
                            //查询一键领取;
                            ((FragmentHomeBinding) binding).viewModeLayout.setVisibility(View.GONE);

                            //单列显示;
                            applyViewMode(1);
                            viewModel.checkNewUserGift();
                        }

                        ((FragmentHomeBinding) binding).swipeRefresh.setRefreshing(false);
                    } else {
                        //上拉加载更多页面;
                        int size = adapter.getData().size() - 1;
                        // The insert point is before the last item, the trailing tile, and is
                        // clamped to 0 for an empty list. Example: 10 containers plus the tile
                        // give size 10, so the new page lands at index 10.
                        if (size < 0) {
                            size = 0;
                        }
                        adapter.addData(size, pageContainerBean.getList());
                    }

                    ((FragmentHomeBinding) binding).phoneCount.setText(pageContainerBean.getTotal() + "");

                    ((FragmentHomeBinding) binding).sortText.setText(hostActivity.getResources().getString(R.string.cphone_sort));
                    ((FragmentHomeBinding) binding).sortIcon.setImageResource(R.drawable.ic_phone_sort);
                    // The total is compared with the item count minus the trailing tile. Example:
                    // total 25 with 20 containers plus the tile keeps load-more open.
                    if (pageContainerBean.getTotal() > (adapter.getData().size() - 1)) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    // Restarts the screenshot chain, checks whether SSE is needed, and loads
                    // screenshots once more 3 s later.
                    loadScreenCaptures(true);
                    onContainerActionStarted(0, null);
                    //延迟再加载一次截图;
                    ((FragmentHomeBinding) binding).searchLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadScreenCaptures(true);
                        }
                    }, 3_000);

                }
            }
        });

        viewModel.pageContainerError.observe(this, new Observer<String>() {
            // A page error only stops the pull-to-refresh indicator; the current list is kept.
            @Override
            public void onChanged(String data) {
                ((FragmentHomeBinding) binding).swipeRefresh.setRefreshing(false);
            }
        });
        //获取云上分组
        viewModel.groupTrees.observe(this, new Observer<List<GroupTreeBean>>() {
            @Override
            public void onChanged(List<GroupTreeBean> groupTreeBeans) {
                Logger.debug("cccccc", "groupTreeLiveData--------------->");
                ((FragmentHomeBinding) binding).accessRestrictedLayout.setVisibility(View.GONE);
                // The access-restricted layout is hidden first, so a tree that loads after a 403
                // hides the notice again.
                applyGroupTrees(groupTreeBeans);
            }
        });
        viewModel.groupTreeErrorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorCode) {
                Logger.debug("cccccc", "groupTreeLiveErrorData--------------->");
                // A 403 shows the restriction notice in place of the list; any other error code
                // shows the empty-data layout.
                if (errorCode == 403) {
                    adapter.removeEmptyView();
                    ((FragmentHomeBinding) binding).accessRestrictedLayout.setVisibility(View.VISIBLE);
                    // The five tip strings alternate between two colours through font tags, which
                    // HtmlCompat turns into styled text.
                    String styledHtmlMessage = "<font color='#333333'>" + getResources().getString(R.string.cphone_access_restricted_tip_one) + "</font>" +
                            "<font color='#F61515'>" + getResources().getString(R.string.cphone_access_restricted_tip_two) + "</font>" +
                            "<font color='#333333'>" + getResources().getString(R.string.cphone_access_restricted_tip_three) + "</font>" +
                            "<font color='#F61515'>" + getResources().getString(R.string.cphone_access_restricted_tip_four) + "</font>" +
                            "<font color='#333333'>" + getResources().getString(R.string.cphone_access_restricted_tip_five) + "</font>";

                    // 将样式化的字符串转换为Spanned对象
                    Spanned spanned = HtmlCompat.fromHtml(styledHtmlMessage, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    ((FragmentHomeBinding) binding).accessRestrictedTip.setText(spanned);
                } else {
                    adapter.setEmptyView(R.layout.no_data_phone);

                }
                ((FragmentHomeBinding) binding).swipeRefresh.setRefreshing(false);
            }
        });
        // 修改备注名称;
        viewModel.containerNewName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A successful rename shows a toast and reloads the whole list from the group
                // tree.
                Toaster.show(hostActivity.getResources().getString(R.string.cphone_change_success));
                refreshFromStart();
            }
        });

        // 截图;
        viewModel.screenHotList.observe(this, new Observer<List<ScreenHotBean>>() {
            @Override
            public void onChanged(List<ScreenHotBean> containerScreenShotBean) {
                // A second screenshot source; it matches by ctrId and takes the screen from each
                // item's data, skipping entries without data.
                Logger.debug("cccccc", "screenHotLiveData--------------->");
                List<ContainerBean> containerBeanList = adapter.getData();
                if (containerBeanList.size() > 0) {
                    for (ContainerBean bean : containerBeanList) {
                        for (ScreenHotBean screenHotBean : containerScreenShotBean) {
                            if (!TextUtils.isEmpty(bean.getCtrId())) {
                                if (bean.getCtrId().equals(screenHotBean.getCtrId())) {
                                    if (screenHotBean.getData() != null) {
                                        bean.setScreen(screenHotBean.getData().getScreen());
                                    }
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
//        重启云机;
        viewModel.restartPhoneList.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> phoneReStartBeans) {
                Logger.debug("sse", "云机重启---------------->");
                // Only the first result is used. Success marks the container and records it as an
                // SSE task with action 1; an empty, null or failed result only shows a toast.
                if (phoneReStartBeans != null && phoneReStartBeans.size() > 0) {
                    PhoneReStartBean phoneReStartBean = phoneReStartBeans.get(0);
                    if (phoneReStartBean != null) {
                        if (phoneReStartBean.isSuccess()) {
                            onContainerActionStarted(1, phoneReStartBean.getCtrAlias());
                        } else {
                            Toaster.show(hostActivity.getResources().getString(R.string.phone_restart_fail));
                        }
                    } else {
                        Toaster.show(hostActivity.getResources().getString(R.string.phone_restart_fail));
                    }
                } else {
                    Toaster.show(hostActivity.getResources().getString(R.string.phone_restart_fail));
                }
            }
        });
//        重置云机;
        viewModel.resetPhoneList.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> phoneReStartBeans) {
                Logger.debug("sse", "云机重置--------------->");
                // A reset success records action 2, which sets status 3 but uses no refresh count.
                if (phoneReStartBeans != null && phoneReStartBeans.size() > 0) {
                    PhoneReStartBean phoneReStartBean = phoneReStartBeans.get(0);
                    if (phoneReStartBean != null) {
                        if (phoneReStartBean.isSuccess()) {
                                onContainerActionStarted(2, phoneReStartBean.getCtrAlias());
                        } else {
                            Toaster.show(hostActivity.getResources().getString(R.string.phone_reset_fail));
                        }
                    } else {
                        Toaster.show(hostActivity.getResources().getString(R.string.phone_reset_fail));
                    }
                } else {
                    Toaster.show(hostActivity.getResources().getString(R.string.phone_reset_fail));
                }

            }
        });
//       一键新机;
        viewModel.quickNewList.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> phoneReStartBeans) {
                Logger.debug("sse", "云机一键新机-------------->");
                // A quick-new success records action 3, which also uses one refresh from the free
                // count or, failing that, the paid count.
                if (phoneReStartBeans != null && phoneReStartBeans.size() > 0) {
                    PhoneReStartBean phoneReStartBean = phoneReStartBeans.get(0);
                    if (phoneReStartBean != null) {
                        if (phoneReStartBean.isSuccess()) {
                                onContainerActionStarted(3, phoneReStartBean.getCtrAlias());
                        } else {
                            Toaster.show(hostActivity.getResources().getString(R.string.phone_one_key_newphone_fail));
                        }
                    } else {
                        Toaster.show(hostActivity.getResources().getString(R.string.phone_one_key_newphone_fail));
                    }
                } else {
                    Toaster.show(hostActivity.getResources().getString(R.string.phone_one_key_newphone_fail));
                }

            }
        });
        //        一键更替云机;
        viewModel.resetModelList.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> phoneReStartBeans) {

                Logger.debug("sse", "更换机型--------------->");
                // A model change success records action 4, with the same refresh deduction as
                // quick new.
                if (phoneReStartBeans != null && phoneReStartBeans.size() > 0) {
                    PhoneReStartBean phoneReStartBean = phoneReStartBeans.get(0);
                    if (phoneReStartBean != null) {
                        if (phoneReStartBean.isSuccess()) {
                            onContainerActionStarted(4, phoneReStartBean.getCtrAlias());
                        } else {
                            Toaster.show(hostActivity.getResources().getString(R.string.phone_reset_model_Fail));
                        }
                    } else {
                        Toaster.show(hostActivity.getResources().getString(R.string.phone_reset_model_Fail));
                    }
                } else {
                    Toaster.show(hostActivity.getResources().getString(R.string.phone_reset_model_Fail));
                }

            }
        });
//     机型列表;
        viewModel.modelList.observe(this, new Observer<List<ModelBean>>() {
            @Override
            public void onChanged(List<ModelBean> modelBeans) {
                Logger.debug("cccccc", "getModelLiveData--------------->");
                // A model list that arrives after the dialog has closed, or before it is shown, is
                // dropped.
                if (actionDialog != null) {
                    if (actionDialog.isShowing()) {
                        actionDialog.setModelList(modelBeans);
                    }
                }
            }
        });
        //截图签名;
        viewModel.fpSign.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A non-empty signature replaces the stored one and restarts the screenshot chain
                // from the first group.
                if (!TextUtils.isEmpty(s)) {
                    fpSign = s;
                    loadScreenCaptures(true);
                }
            }
        });
        //处理截屏数据;
        viewModel.screenCap.observe(this, new Observer<ScreenCapBean>() {
            @Override
            public void onChanged(ScreenCapBean screenCapBean) {
                Logger.debug("cccccc", "getScreenCapLiveData--------------->");
                // Results are applied only when present, but the chain moves on to the next URL
                // group either way, so a failed group does not stop it.
                if (screenCapBean != null && screenCapBean.getResult() != null) {
                    applyScreenCaps(screenCapBean.getResult());
                }
                loadScreenCaptures(false);
            }
        });
        //检查新用户有没有可领取的服务;
        viewModel.newUserGift.observe(this, new Observer<NewUserGiftBean>() {
            @Override
            public void onChanged(NewUserGiftBean bean) {
                Logger.debug("cccccc", "checkNewUserGiftLiveData--------------->");

                // The list is replaced by a single gift tile (type 2, with period and unit) when a
                // gift can be claimed, or else by a purchase tile (type 3).
                if (bean != null && bean.getCanClaim()) {
                    adapter.getData().clear();
                    adapter.addData(new ContainerBean(2, bean.getPeriod(), bean.getUnit()));
                } else {
                    adapter.getData().clear();
                    adapter.addData(new ContainerBean(3));
                }
                // The tile stands for an empty list: no further page to load behind it.
                adapter.getLoadMoreModule().loadMoreEnd(true);

            }
        });
        //领取新用户礼包;
        viewModel.newUserGiftMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Logger.debug("cccccc", "getNewUserGiftLiveData--------------->");
                // After the gift is claimed, the whole list reloads from the group tree.
                refreshFromStart();

            }
        });
    }

}
