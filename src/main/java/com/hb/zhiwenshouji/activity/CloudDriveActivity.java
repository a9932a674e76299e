/*
 * Main cloud-drive screen: it shows storage use, the list of capacity expansions with their
 * expiry, and a tabbed file browser, and starts upload, expansion and renewal flows. The view
 * model's driveInfo LiveData feeds the progress bar, the capacity labels and the expansion list.
 * onResume reloads it, and EventBus messages about uploads or payment reload it again. User
 * permissions decide which parts are shown: file queries decide whether the tabs are built at all,
 * and upload decides whether the upload button shows. Search text is posted to the file fragments
 * over EventBus and also kept in preferences until the activity is destroyed.
 */
package com.hb.zhiwenshouji.activity;

import android.Manifest;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CloudDriveExpiredAdapter;
import com.hb.zhiwenshouji.adapter.FragmentStateAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.hb.zhiwenshouji.databinding.ActivityCloueDriveBinding;
import com.hb.zhiwenshouji.fragment.CloudDriveFragment;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.viewmodel.CloudDriveModelView;
import com.hb.zhiwenshouji.weight.CloudDriveCapacityPopup;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.enums.PopupPosition;

import app.dialog.ApplyPermissionDialog;
import app.dialog.CloudDriveExpiredDialog;
import app.event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

import org.greenrobot.eventbus.EventBus;

import tools.ApkNameHelper;
import tools.PreferenceUtils;

import com.lxj.xpopup.XPopup;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/CloudDriveActivity")
public class CloudDriveActivity extends BaseMVVMActivity<ActivityCloueDriveBinding, CloudDriveModelView> {
    /**
     * Built only by initPager, so these two lists stay null when the user lacks the file-query
     * permission.
     */
    public List<Fragment> fragments;
    public FragmentStateAdapter pagerAdapter;
    public CloudDriveExpiredAdapter expiredAdapter;
    public List<String> tabTitles;
    /**
     * Latest drive info from driveInfo. It stays null until the first load, which is why the
     * capacity popup checks it.
     */
    public CloudDriveBean cloudDriveBean;
    public ContainerBean containerBean;
    /**
     * Stays true until the expiry dialog has been shown once, so repeated reloads from onResume or
     * events do not show it again.
     */
    public boolean isFirst = true;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleMessage(EventMessage eventMessage) {
        super.handleMessage(eventMessage);
        // A successful file push closes this screen, while finished uploads and payments only
        // reload the drive info so the capacity shown stays current.
        if (eventMessage.key.equals("push_file_success")) {
            finish();
        } else if (eventMessage.key.equals("upload_file_finish") || eventMessage.key.equals("upload_all_file_success")) {
            viewModel.loadCloudDrive();
            Log.e("UPLOAD_FILE_FINISH", "activity收到刷新数据通知");
        } else if (eventMessage.key.equals("payment_success")
        ) {
            viewModel.loadCloudDrive();
        }
    }

    @Override
    public void initData2() {
        viewModel.driveInfo.observe(this, driveInfoRespond -> {
            cloudDriveBean = driveInfoRespond;
            // 计算存储空间使用百分比
            double ratios = (double) driveInfoRespond.getCloudDiskUsed() / (double) driveInfoRespond.getCloudDisk() * 100;
            int ratio = (int) ratios;

            binding.progressCapacity.setProgress(ratio);
            // 根据百分比改变颜色
            if (ratio < 80) {
                binding.progressCapacity.setProgressColor(Color.parseColor("#377EF7"));
                binding.tvPercent.setTextColor(Color.parseColor("#377EF7"));
            } else if (ratio >= 80 && ratio < 90) {
                binding.progressCapacity.setProgressColor(Color.parseColor("#FFA114"));
                binding.tvPercent.setTextColor(Color.parseColor("#FFA114"));
            } else {
                binding.progressCapacity.setProgressColor(Color.parseColor("#FF5252"));
                binding.tvPercent.setTextColor(Color.parseColor("#FF5252"));
            }
            // 设置百分比文本
            binding.tvPercent.setText(DecimalFormatUtils.formatWithPattern(ratios, "#0.00") + "%");
            // 设置总存储空间
            binding.tvTotalCapacity.setText("/" + CommonUtils.formatFileSize(driveInfoRespond.getCloudDisk()));
            // 设置已使用存储空间
            binding.tvUsedCapacity.setText(CommonUtils.formatFileSize(driveInfoRespond.getCloudDiskUsed()));
            // 设置扩容空间信息
            updateExpandedInfo(driveInfoRespond);
            // 首次收到数据且有扩容即将过期时弹窗提示
            if (isFirst && hasExpiringExpansion(cloudDriveBean)) {
                new CloudDriveExpiredDialog(CloudDriveActivity.this, cloudDriveBean).show();
                isFirst = false;
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The container passed by the caller under "cloud_drive_phone" is handed to every file
        // fragment. It may be null when no such extra was given.
        containerBean = (ContainerBean) getIntent().getSerializableExtra("cloud_drive_phone");

        boolean hasPermission = UserInfoManager.getInstance().hasPermission(PermissionType.file_query.getPermission());
        binding.layoutFiles.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        // Without the file-query permission the pager is never created, and the file area stays
        // hidden.
        if (hasPermission) {
            initPager(containerBean);
        }
        boolean uploadPermission = UserInfoManager.getInstance().hasPermission(PermissionType.file_upload.getPermission());
        binding.btnUpload.setVisibility(uploadPermission ? View.VISIBLE : View.GONE);

        binding.btnUpload.setOnClickListener(new ThrottleClickListener(v -> {
            // When MANAGE_EXTERNAL_STORAGE is already granted, the request goes straight through,
            // and its grant callback opens the file picker.
            if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                requestStoragePermission();
            } else {
                // Only on the "huawei" channel is an explanation dialog shown before the system
                // request; cancelling it does nothing.
                if (ApkNameHelper.getChannel(this).equals("huawei")) {
                    String title = getResources().getString(R.string.file_apply_permission);
                    String tip = getResources().getString(R.string.file_change_apply_permission_tip);
                    ApplyPermissionDialog dialog = new ApplyPermissionDialog(this, title, tip, new ApplyPermissionDialog.PermissionTipListener() {
                        @Override
                        public void onPermissionConfirmed() {
                            requestStoragePermission();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialog.show();
                } else {
                    requestStoragePermission();
                }
            }
        }));

        // The expansion permission is read once here, so a change while this screen is open is not
        // seen until it is recreated.
        boolean hasPermission2 = UserInfoManager.getInstance().hasPermission(PermissionType.cloud_disk_expansion.getPermission());
        binding.btnExpand.setOnClickListener(new ThrottleClickListener(v -> {
            if (hasPermission2) {
                ARouter.getInstance().build("/activity/CloudDriveExpansionActivity").navigation();
            } else {
                Toaster.show(getString(R.string.no_container_buy_cloud_drive_permission));
            }
        }));
        binding.btnSearch.setOnClickListener(new ThrottleClickListener(v -> {
            String key = binding.etSearch.getText().toString().trim();
            // The key is saved to preferences and also posted on EventBus. The saved copy is
            // cleared in onDestroy, so it lasts only as long as this screen.
            PreferenceUtils.put("cloud_drive_file_search_key", key);
            EventMessage eventMessage = new EventMessage("cloud_drive_file_search_key", key);
            EventBus.getDefault().post(eventMessage);
        }));


        expiredAdapter = new CloudDriveExpiredAdapter();
        binding.rvExpired.setLayoutManager(new LinearLayoutManager(this));
        binding.rvExpired.setAdapter(expiredAdapter);
        // Tapping an expansion item opens renewal for that item, passed as the Serializable "data"
        // extra.
        expiredAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/activity/CloudDriveRenewActivity")
                    .withSerializable("data", expiredAdapter.getItem(position))
                    .navigation();
        });
        binding.tvTotalCapacity.setOnClickListener(new ThrottleClickListener(v -> {
            // The capacity breakdown popup is offered only after drive info has loaded. Before
            // that, the tap is ignored.
            if (cloudDriveBean != null) {
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(false)
                        .atView(binding.tvTotalCapacity)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new CloudDriveCapacityPopup(this, cloudDriveBean)
                                .setBubbleBgColor(ContextCompat.getColor(this, R.color.alpha_60_black)))
                        .show();
            }
        }));
    }

    @Override
    public CloudDriveModelView createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(CloudDriveModelView.class);
    }

    @Override
    public ActivityCloueDriveBinding createViewBinding() {
        return ActivityCloueDriveBinding.inflate(getLayoutInflater());
    }

    public final void initPager(ContainerBean containerBean) {
        fragments = new ArrayList<>();
        // The fragments and tabTitles must stay in the same order, because the mediator looks up
        // titles by pager position. The fragment indices are 0 to 4 in that order.
        fragments.add(CloudDriveFragment.newInstance(0, containerBean)); // 全部
        fragments.add(CloudDriveFragment.newInstance(1, containerBean)); // 手机app
        fragments.add(CloudDriveFragment.newInstance(2, containerBean)); // 照片
        fragments.add(CloudDriveFragment.newInstance(3, containerBean)); // 视频
        fragments.add(CloudDriveFragment.newInstance(4, containerBean)); // 文件


        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.all));
        tabTitles.add(getString(R.string.mobile_app));
        tabTitles.add(getString(R.string.image));
        tabTitles.add(getString(R.string.video));
        tabTitles.add(getString(R.string.file));

        // 初始化 ViewPager2 适配器
        pagerAdapter = new FragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 5 with only five pages keeps every tab's fragment alive once created, so
        // switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(5);

        // 使用 TabLayoutMediator 将 ViewPager2 和 TabLayout 关联
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(tabTitles.get(position));
        }).attach();
    }

    private void requestStoragePermission() {
        // On grant, the file picker opens. On denial, only a toast is shown, and the next tap on
        // upload asks again.
        XXPermissions.with(this)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) // 文件读写权限
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean all) {
                        OnPermissionCallback.super.onDenied(permissions, all);
                        Toaster.show(getString(R.string.please_grant_the_necessary_permissions));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        ARouter.getInstance().build("/activity/SelectFileActivity").navigation();
                    }
                });
    }

    //判断是否有扩容过期或者即将过期
    public final boolean hasExpiringExpansion(CloudDriveBean driveInfo) {
        List<CloudDiskExpandItem> list = driveInfo.getCloudDiskExpandList();
        if (list != null && list.size() > 0) {
            // Returns true on the first item whose expiration time is less than 7 days from now.
            // Items that have already expired give a negative difference and count too. A null or
            // empty list gives false.
            for (int i = 0; i < list.size(); i++) {
                long differentsTime = list.get(i).getExpirationTime() - System.currentTimeMillis();
                //过期时间是当前日期的7天内
                if (differentsTime < 7 * 24 * 60 * 60 * 1000) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes capacity after returning from the expansion, renewal
        // or upload screens. Each load also runs the driveInfo observer again.
        viewModel.loadCloudDrive();
    }

    // 更新扩容空间信息
    public final void updateExpandedInfo(CloudDriveBean driveInfo) {
        // 设置已分配的总容量 设置已扩容空间信息
        List<CloudDiskExpandItem> expandList = driveInfo.getCloudDiskExpandList();
        // The "expanded" figure is computed as total capacity minus free space. For example, a
        // total of 100 GB with 20 GB free shows 80 GB.
        long totalExpanded = driveInfo.getCloudDisk() - driveInfo.getCloudDiskFree();
        binding.tvExpanded.setText(getString(R.string.expanded_already) + ":" + CommonUtils.formatFileSize(totalExpanded));
        // The adapter gets the list straight from the bean, so a null list from the server is
        // passed through as is.
        expiredAdapter.setList(driveInfo.getCloudDiskExpandList());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the saved search key so the next visit starts with no search.
        PreferenceUtils.remove("cloud_drive_file_search_key");
    }
}
