/*
 * Loads pages of drive files through CloudDriveModelView into CloudDriveFileAdapter, where a tap
 * toggles an item's selected flag and updateSelection keeps the count, the select-all icon and
 * both action buttons in step. refreshData and loadNextPage set page before each request, and
 * showPage reads page to choose between replacing the list and appending to it. An action runs at
 * once against containerBean's phone, or without one is parked in pendingAction and pendingMd5s
 * until handleMessage gets the phone_select event. Every successful action ends in onSent.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CloudDriveFileAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;
import com.hb.zhiwenshouji.databinding.FragmentCloudDriveBinding;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.viewmodel.CloudDriveModelView;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.event.EventMessage;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;
import tools.PreferenceUtils;

/**
 * One tab of the cloud drive: the team's files of one type (0 all, 1 apps, 2 images, 3 videos,
 * 4 other files), searched by the drive's search key, paged as the list scrolls. Files picked in
 * the list can be sent onto phones: "install" installs the picked apps, "send" copies the picked
 * files. Opened for a phone ("cloud_drive_phone"), both go to that phone (copied into /sdcard) and
 * the drive then closes; otherwise the phones are picked first (PhoneSelectActivity answers with a
 * "phone_select" event) and the files are pushed to them as a background task.
 */
public class CloudDriveFragment extends BaseMVVMFragment<FragmentCloudDriveBinding, CloudDriveModelView> {
    /**
     * Values for pendingAction; while it is ACTION_NONE, phone_select events are ignored.
     */
    public static final int ACTION_NONE = 0, ACTION_INSTALL = 1, ACTION_PUSH = 2;

    /**
     * The file type this tab lists, taken from the "type" argument; it also gates the install
     * button (0 or 1) and chooses the hint text (1).
     */
    public int type;
    /**
     * The phone the drive was opened for, or null; it decides whether actions run directly or go
     * through the phone picker.
     */
    public ContainerBean containerBean;
    public CloudDriveFileAdapter adapter;
    /**
     * The 1-based page last requested; showPage relies on it to tell a refresh (1) from a
     * load-more.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Starts as the saved cloud_drive_file_search_key preference and is later replaced by the
     * value of the matching event.
     */
    public String searchKey;
    /** What to do once the phones are picked; only the tab that opened the picker has one. */
    public int pendingAction = ACTION_NONE;
    /**
     * The md5s waiting for the picker's answer; each call to pickPhones replaces this list instead
     * of clearing it.
     */
    public List<String> pendingMd5s = new ArrayList<>();

    /**
     * Both arguments are read back in initData, so the fragment must be created here;
     * containerBean may be null.
     */
    public static CloudDriveFragment newInstance(int type, ContainerBean containerBean) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("cloud_drive_phone", containerBean);
        CloudDriveFragment fragment = new CloudDriveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentCloudDriveBinding createViewBinding() {
        return FragmentCloudDriveBinding.inflate(getLayoutInflater());
    }

    @Override
    public CloudDriveModelView createViewModel(ViewModelProvider provider) {
        return provider.get(CloudDriveModelView.class);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Needs the arguments set by newInstance; a fragment built any other way has none to read
        // here.
        type = getArguments().getInt("type");
        containerBean = (ContainerBean) getArguments().getSerializable("cloud_drive_phone");
        searchKey = PreferenceUtils.getString("cloud_drive_file_search_key", "");

        adapter = new CloudDriveFileAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.cloud_drive_empty_view);
        // A tap flips only that item's flag and redraws its row; updateSelection then recounts the
        // selection from the adapter.
        adapter.setOnItemClickListener((a, view, position) -> {
            FilePageItem item = adapter.getItem(position);
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
            updateSelection();
        });
        // Reaching the end of the list asks for the next page, and pull-to-refresh asks for page 1
        // again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        binding.refreshLayout.setOnRefreshListener(this::refreshData);

        // With a phone the hint tells where the files end up on it.
        if (containerBean != null) {
            binding.tvHint.setVisibility(View.VISIBLE);
            binding.tvHint.setText(type == 1 ? R.string.after_uploading_it_will_be_automatically_installed_on_the_cloud_phone
                    : R.string.after_uploading_the_file_it_will_be_located_in_the_download_folder);
        } else {
            binding.tvHint.setVisibility(View.GONE);
        }
        // Install shows only on tabs 0 and 1, and only with the install permission; send needs
        // just the upload permission. Both stay disabled until something is picked, through
        // updateSelection.
        boolean canInstall = UserInfoManager.getInstance().hasPermission(PermissionType.application_installApp.getPermission());
        binding.tvInstall.setVisibility(canInstall && (type == 0 || type == 1) ? View.VISIBLE : View.GONE);
        boolean canSend = UserInfoManager.getInstance().hasPermission(PermissionType.file_uploadContainerFile.getPermission());
        binding.tvPushFile.setVisibility(canSend ? View.VISIBLE : View.GONE);

        binding.tvSelectAll.setOnClickListener(v -> {
            // Works as a toggle. With 3 rows all picked, all is true and everything is cleared;
            // with 2 of 3 picked, or with an empty list, selectAll(true) runs.
            boolean all = !adapter.getData().isEmpty() && adapter.getSelected().size() == adapter.getData().size();
            adapter.selectAll(!all);
            updateSelection();
        });
        binding.ivAllSelect.setOnClickListener(v -> binding.tvSelectAll.performClick());
        binding.tvInstall.setOnClickListener(new ThrottleClickListener(v -> install()));
        binding.tvPushFile.setOnClickListener(new ThrottleClickListener(v -> send()));
        updateSelection();
        refreshData();
    }

    @Override
    public void initData3() {
        // Transfer, install and push all end the same way, so their results share onSent.
        viewModel.filePageResult.observe(this, this::showPage);
        viewModel.transferResult.observe(this, r -> onSent());
        viewModel.installResult.observe(this, r -> onSent());
        viewModel.pushResult.observe(this, r -> onSent());
    }

    public void refreshData() {
        // Going back to page 1 makes showPage replace the list instead of appending to it.
        page = 1;
        viewModel.loadFilePage(type, page, pageSize, searchKey);
    }

    public void loadNextPage() {
        // page moves before the request, so showPage sees the page that the answer belongs to.
        page = page + 1;
        viewModel.loadFilePage(type, page, pageSize, searchKey);
    }

    public void showPage(FilePageResult result) {
        binding.refreshLayout.setRefreshing(false);
        // A null result or list counts as an empty page, so the adapter still updates and the
        // refresh spinner stops.
        List<FilePageItem> list = result == null || result.getList() == null ? new ArrayList<>() : result.getList();
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // Paging ends once the adapter holds the total. With a total of 45 and pageSize 20, pages
        // 1 and 2 leave 20 and 40 rows and allow more; page 3 reaches 45 and ends. A null result
        // also ends paging, and the flag passed is true only when the first page already holds
        // everything.
        if (result == null || adapter.getData().size() >= result.getTotal()) {
            adapter.getLoadMoreModule().loadMoreEnd(page == 1);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        updateSelection();
    }

    public void updateSelection() {
        int selected = adapter.getSelected().size();
        binding.tvSelectNum.setText(getString(R.string.selected_file_number, selected));
        // Shows the all-selected icon only when at least one row is picked and every loaded row is
        // picked, so an empty list never looks fully selected.
        binding.ivAllSelect.setImageResource(selected > 0 && selected == adapter.getData().size()
                ? R.drawable.ic_common_file_selected : R.drawable.ic_mine_file_unselected);
        binding.tvInstall.setEnabled(selected > 0);
        binding.tvPushFile.setEnabled(selected > 0);
    }

    /** Installs the picked apps on the phone the drive was opened for, or on phones picked next. */
    public void install() {
        // Only items of type 1 are installable apps, so other picked files are skipped; if none
        // remain, a toast asks for an app instead.
        List<String> md5s = new ArrayList<>();
        for (FilePageItem item : adapter.getSelected()) {
            if (item.getType() == 1) {
                md5s.add(item.getMd5());
            }
        }
        if (md5s.isEmpty()) {
            Toaster.show(R.string.select_app_to_install);
            return;
        }
        if (containerBean != null) {
            viewModel.installFiles(md5s, 1, phoneIds());
        } else {
            pickPhones(ACTION_INSTALL, md5s);
        }
    }

    /** Copies the picked files onto the phone the drive was opened for, or pushes them to phones picked next. */
    public void send() {
        List<String> md5s = new ArrayList<>();
        for (FilePageItem item : adapter.getSelected()) {
            md5s.add(item.getMd5());
        }
        if (md5s.isEmpty()) {
            Toaster.show(R.string.select_file_please);
            return;
        }
        if (containerBean != null) {
            // With a phone, the files go straight to /sdcard on it; without one, the picker path
            // later uses pushFilesToContainers instead.
            viewModel.uploadContainersFiles(md5s, "/sdcard", phoneIds());
        } else {
            pickPhones(ACTION_PUSH, md5s);
        }
    }

    /**
     * Valid only when containerBean is non-null; install and send call it only on that branch.
     */
    private List<String> phoneIds() {
        List<String> ids = new ArrayList<>();
        ids.add(containerBean.getCtrId());
        return ids;
    }

    /**
     * The action is stored first so that only this tab, of all the tabs listening on the bus, acts
     * on the picker's phone_select answer.
     */
    private void pickPhones(int action, List<String> md5s) {
        pendingAction = action;
        pendingMd5s = md5s;
        ARouter.getInstance().build("/activity/PhoneSelectActivity").navigation();
    }

    /**
     * Clears the picks after any success; with a phone, push_file_success carries that phone on
     * the bus.
     */
    public void onSent() {
        Toaster.show(R.string.operate_success);
        adapter.selectAll(false);
        updateSelection();
        if (containerBean != null) {
            EventBus.getDefault().post(new EventMessage("push_file_success", containerBean));
        }
    }

    @Override
    public void handleMessage(EventMessage event) {
        super.handleMessage(event);
        if (event.key.equals("cloud_drive_file_search_key")) {
            // A null value becomes the empty key, and the list restarts at page 1.
            searchKey = event.value == null ? "" : event.value.toString();
            refreshData();
        } else if (event.key.equals("upload_all_file_success") || event.key.equals("upload_file_finish")) {
            // Uploads change what the drive holds, so the current tab reloads from page 1.
            refreshData();
        } else if (event.key.equals("phone_select") && pendingAction != ACTION_NONE) {
            int action = pendingAction;
            // Cleared before acting, so a second phone_select event does nothing.
            pendingAction = ACTION_NONE;
            List<String> ctrIds = new ArrayList<>();
            // Only ContainerBean entries inside a List value count. Anything else leaves ctrIds
            // empty, and the toast asks for a phone after the pending action has already been
            // dropped.
            if (event.value instanceof List) {
                for (Object o : (List<?>) event.value) {
                    if (o instanceof ContainerBean) {
                        ctrIds.add(((ContainerBean) o).getCtrId());
                    }
                }
            }
            if (ctrIds.isEmpty()) {
                Toaster.show(R.string.cphone_please_choose_phone);
            } else if (action == ACTION_INSTALL) {
                viewModel.installFiles(pendingMd5s, 1, ctrIds);
            } else {
                viewModel.pushFilesToContainers(pendingMd5s, ctrIds);
            }
        }
    }
}
