/*
 * Shows five file-category tabs in a ViewPager. On upload, it passes the files recorded by
 * SelectedFileManager to UploadFileManager, opens the upload-progress screen and closes itself.
 * Fragments and titles are built in matching order, so titles.get(position) labels the fragment at
 * the same index. It also listens on the event bus and closes when a push-success or upload-finish
 * message arrives.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.FragmentStateAdapter;
import com.hb.zhiwenshouji.databinding.ActivitySelectFileBinding;
import com.hb.zhiwenshouji.fragment.AllFileFragment;
import com.hb.zhiwenshouji.fragment.OtherFileFragment;
import com.hb.zhiwenshouji.viewmodel.CloudDriveModelView;
import com.hjq.toast.Toaster;

import app.event.EventMessage;
import app.selectfile.SelectedFileManager;
import app.upload.UploadFileManager;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/SelectFileActivity")
public class SelectFileActivity extends BaseMVVMActivity<ActivitySelectFileBinding, CloudDriveModelView> {

    public List<Fragment> fragments;
    public List<String> titles;
    public FragmentStateAdapter adapter;

    @Override
    public void initView() {
    }

    @Override
    public CloudDriveModelView createViewModel(ViewModelProvider provider) {
        return provider.get(CloudDriveModelView.class);
    }

    @Override
    public void initData2() {

    }

    @Override
    public void initData() {
        setupTabs();

        binding.tvUpload.setOnClickListener(new ThrottleClickListener(view ->
                uploadSelectedFiles(view)
        ));
    }

    @Override
    public ActivitySelectFileBinding createViewBinding() {
        return ActivitySelectFileBinding.inflate(getLayoutInflater());
    }

    /**
     * The number passed to each fragment factory differs from its tab position (0, 2, 3, 4, 1 in
     * tab order); when adding or reordering tabs, keep the fragments and titles lists aligned by
     * index.
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        fragments.add(AllFileFragment.newInstance(0));
        fragments.add(OtherFileFragment.newInstance(2));
        fragments.add(OtherFileFragment.newInstance(3));
        fragments.add(AllFileFragment.newInstance(4));
        fragments.add(OtherFileFragment.newInstance(1));

        titles = new ArrayList<>();
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.image));
        titles.add(getString(R.string.video));
        titles.add(getString(R.string.file));
        titles.add(getString(R.string.mobile_app));

        adapter = new FragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(adapter);

        // The tab configuration reads titles by position, so titles needs an entry for every page
        // the adapter provides.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();
    }

    //上传文件
    private void uploadSelectedFiles(View view) {
        // The selection comes from SelectedFileManager rather than from the fragments; a null or
        // empty list shows a toast and keeps this screen open.
        List<AddFileBean> files = SelectedFileManager.getInstance().loadSelectedFiles(this);
        if (files == null || files.size() <= 0){
            Toaster.show(getString(R.string.please_select_the_file_to_upload));
            return;
        }

        // The callback is handed this activity along with the files and the value 1.
        UploadFileManager.getInstance().startUpload(files
                , 1, new UploadCallback(this));

        ARouter.getInstance()
                .build("/activity/FileUploadProgressActivity")
                .navigation();

        // Closing after navigation leaves the progress screen in place of this one.
        finish();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
        // Only push_file_success and upload_file_finish close this screen; any other key leaves it
        // open.
        if (message.key.equals("refresh_select_file")) {

        }else if (message.key.equals("push_file_success")) {
            finish();
        }else if (message.key.equals("upload_file_finish")) {
            finish();
        }else if (message.key.equals("start_upload_file")) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
