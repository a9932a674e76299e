/*
 * Fills OtherFileAdapter with handset files of the type given at creation and records taps by path
 * in the shared SelectedFileManager. Loading is asynchronous: apps come from two chained
 * SdCardFileUtils callbacks, while images and videos come from a worker thread that walks external
 * storage. Both paths end in show, which marks the rows that are already picked. The upload button
 * shows the manager's pick count, refreshed on refresh_select_file events, and hands every picked
 * file to UploadFileManager.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;
import android.os.Environment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.OtherFileAdapter;
import com.hb.zhiwenshouji.databinding.FragmentOtherFileBinding;
import com.hb.zhiwenshouji.viewmodel.CloudDriveModelView;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import app.event.EventMessage;
import app.selectfile.SdCardFileUtils;
import app.selectfile.SelectedFileManager;
import app.upload.UploadFileManager;
import app.util.ThrottleClickListener;

/**
 * A tab of the file picker that lists one kind of handset file instead of folders: 1 apps (the
 * installed apps and the APKs in storage), 2 images or 3 videos found in storage. Picking works
 * as in AllFileFragment, through SelectedFileManager, so the picks of every tab add up.
 */
public class OtherFileFragment extends BaseMVVMFragment<FragmentOtherFileBinding, CloudDriveModelView> {

    /**
     * 1 means apps and 2 means images; any other value is filtered as videos.
     */
    public int fileType;
    public OtherFileAdapter adapter;

    /**
     * initData reads the type back under "type", so the fragment must be created here.
     */
    public static OtherFileFragment newInstance(int fileType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", fileType);
        OtherFileFragment fragment = new OtherFileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentOtherFileBinding createViewBinding() {
        return FragmentOtherFileBinding.inflate(getLayoutInflater());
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
    public void initData3() {
    }

    @Override
    public void initData() {
        fileType = getArguments().getInt("type");
        adapter = new OtherFileAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_data);
        adapter.setOnItemClickListener((a, view, position) -> {
            AddFileBean item = adapter.getItem(position);
            boolean select = !item.isSelected();
            // The manager is updated before the row, so a pick survives a reload: show re-marks
            // rows from the manager.
            SelectedFileManager.getInstance().setSelected(getActivity(), item.getPath(), select);
            item.setSelected(select);
            adapter.notifyItemChanged(position);
        });
        binding.tvUpload.setOnClickListener(new ThrottleClickListener(v -> uploadSelectedFiles()));
        // The label changes only here and on the refresh_select_file event; a tap in the list does
        // not update it by itself.
        showSelectedCount();
        loadFiles();
    }

    public void loadFiles() {
        if (fileType == 1) {
            // The scan for stored APKs starts only after the installed list arrives, and the two
            // lists are joined with installed apps first.
            SdCardFileUtils.getInstance().loadInstalledApks(getActivity(), installed ->
                    SdCardFileUtils.getInstance().loadSdCardApks(getActivity(), stored -> {
                        List<AddFileBean> all = new ArrayList<>(installed);
                        all.addAll(stored);
                        show(all);
                    }));
        } else {
            // The storage walk can be long, so it runs on its own named thread, and only the
            // filtered list is handed on through post.
            new Thread(() -> {
                List<AddFileBean> found = new ArrayList<>();
                SdCardFileUtils.getInstance().collectFilesRecursively(Environment.getExternalStorageDirectory(), found);
                List<AddFileBean> kind = new ArrayList<>();
                SelectedFileManager manager = SelectedFileManager.getInstance();
                for (AddFileBean f : found) {
                    // Type 2 keeps images and every other type keeps videos. Matches are copied
                    // into fresh beans, unselected and tagged with fileType, so that show decides
                    // selection.
                    boolean match = fileType == 2 ? manager.isImageFile(f.getPath()) : manager.isVideoFile(f.getPath());
                    if (match) {
                        kind.add(new AddFileBean(f.getPath(), false, fileType));
                    }
                }
                post(() -> show(kind));
            }, "OtherFileFragment").start();
        }
    }

    private void show(List<AddFileBean> files) {
        // The worker thread or callbacks may finish after the view is gone; in that case the list
        // is dropped.
        if (binding == null || !isAdded()) {
            return;
        }
        for (AddFileBean f : files) {
            // A path counts as picked when the manager finds it (an index other than -1), which
            // keeps this tab in step with picks held in the manager.
            f.setSelected(SelectedFileManager.getInstance().indexOfSelected(f.getPath()) != -1);
        }
        adapter.setList(files);
    }

    private void showSelectedCount() {
        List<String> selected = SelectedFileManager.getInstance().getSelectedPaths(0);
        // A null list leaves the label unchanged.
        if (selected != null) {
            binding.tvUpload.setText(String.format(getString(R.string.upload_selected_file_number), "" + selected.size()));
        }
    }

    public void uploadSelectedFiles() {
        // Uploads everything held by the manager, not only this tab's rows; with nothing picked, a
        // toast asks for a file.
        List<AddFileBean> files = SelectedFileManager.getInstance().loadSelectedFiles(getActivity());
        if (files == null || files.isEmpty()) {
            Toaster.show(getString(R.string.please_select_the_file_to_upload));
            return;
        }
        // Once the upload starts, the progress screen opens and the host activity closes.
        UploadFileManager.getInstance().startUpload(files, 1, data -> {
            ARouter.getInstance().build("/activity/FileUploadProgressActivity").navigation();
            getActivity().finish();
        });
    }

    @Override
    public void handleMessage(EventMessage event) {
        super.handleMessage(event);
        // Only the count reacts to this event; row marks stay as they are until the next load.
        if (event.key.equals("refresh_select_file")) {
            showSelectedCount();
        }
    }
}
