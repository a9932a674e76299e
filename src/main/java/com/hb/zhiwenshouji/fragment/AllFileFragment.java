/*
 * Shows a device file browser rooted at external storage and uploads the files picked in it. The
 * int passed to newInstance is read back in initData and used both as the explorer's type filter
 * and as the key for the selected-path list in SelectedFileManager. Selection state lives in that
 * shared manager, not here: onResume copies it into the adapter rows, and "refresh_select_file"
 * events refresh the count on the upload button. Tapping upload turns the stored paths into
 * AddFileBean objects, starts the upload and, once the upload manager calls back, opens the
 * progress screen and closes the host activity.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.hb.common.base.BaseMVVMFragment;
import com.hb.select_file.ExplorerConfig;
import com.hb.select_file.adapter.FileAdapter;
import com.hb.select_file.adapter.FileEntity;
import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.FragmentAllFileBinding;
import com.hb.zhiwenshouji.viewmodel.CloudDriveModelView;
import com.hjq.toast.Toaster;

import app.event.EventMessage;
import app.selectfile.SelectedFileManager;
import app.upload.UploadFileManager;

import app.util.ThrottleClickListener;
import app.util.ValueCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.hb.select_file.explorer.OnFileClickedListener;

public class AllFileFragment extends BaseMVVMFragment<FragmentAllFileBinding, CloudDriveModelView> {

    /**
     * Set only from the arguments in initData, so it is 0 until then. The value 4 hides image and
     * video files in the explorer.
     */
    public int fileType;


    public static AllFileFragment newInstance(int fileType) {
        Bundle bundle = new Bundle();
        // Stored as a boxed Integer; initData reads it back with getInt under the same "type" key.
        bundle.putSerializable("type", fileType);
        AllFileFragment allFileFragment = new AllFileFragment();
        allFileFragment.setArguments(bundle);
        return allFileFragment;
    }

    @Override
    public FragmentAllFileBinding createViewBinding() {
        return FragmentAllFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public CloudDriveModelView createViewModel(ViewModelProvider provider) {
        return provider.get(CloudDriveModelView.class);
    }

    /**
     * Needs binding and fileType to be ready, which is why initData reads the arguments before
     * calling it.
     */
    public final void initExplorer() {
        ExplorerConfig config = new ExplorerConfig(getActivity());
        config.setRootDir(Environment.getExternalStorageDirectory());
        config.setLoadAsync(true);
        config.setExplorerMode(1);
        config.setShowHomeDir(true);
        config.setShowUpDir(true);
        config.setShowHideDir(true);
        // For type 4 the listed image and video extensions are excluded, so only other files can
        // be browsed and picked.
        if (fileType == 4) {
            config.setNotAllowExtensions(new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp", ".svg", ".tiff", ".tif", ".mp4", ".avi", ".mkv", ".mov", ".wmv", ".flv"});
        }
        binding.fileExplorer.load(config);
        config.setOnFileClickedListener(new OnFileClickedListener() {
            @Override
            public void onFileClicked(@NonNull File clickedFile, FileEntity selectedItem) {
            }
        });
        // Wrapped in a ThrottleClickListener so rapid repeated taps are throttled rather than each
        // starting an upload.
        binding.tvUpload.setOnClickListener(new ThrottleClickListener(this::onUploadClick));
    }

    public final void onUploadClick(View view) {
        uploadSelectedFiles();
    }

    public final void uploadSelectedFiles() {
        // getSelectedFiles builds a fresh list from SelectedFileManager each time, so no selection
        // state is held in this fragment.
        List<AddFileBean> selectedFiles = getSelectedFiles();
        if(selectedFiles != null && selectedFiles.size() > 0) {

            // The callback's Integer is ignored. On any result the progress activity is opened and
            // the host activity finished, so getActivity() must still be attached when it fires.
            UploadFileManager.getInstance().startUpload(selectedFiles, 1, new ValueCallback<Integer>() {
                @Override
                public void onResult(Integer data) {
                    ARouter.getInstance().build("/activity/FileUploadProgressActivity").navigation();
                    getActivity().finish();
                }
            });
        } else {
            // Reached when no paths are stored for this fileType.
            Toaster.show(getString(R.string.please_select_the_file_to_upload));
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        fileType = getArguments().getInt("type");
        initExplorer();

        // Fills in the button label's format string with the count as text, for example "3" for
        // three stored paths.
        List<String> selectedFiles = SelectedFileManager.getInstance().getSelectedPaths(fileType);
        if(selectedFiles != null) {
            String hit = getString(R.string.upload_selected_file_number);
            binding.tvUpload.setText(String.format(hit, ""+selectedFiles.size()));
        }


    }

    @Override
    public void initData3() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selections may have changed on another screen, so each visible row's flag is reset from
        // the manager's index lookup on the file path; -1 means not selected.
        FileAdapter fileAdapter = binding.fileExplorer.getFileAdapter();
        if(fileAdapter != null) {
            fileAdapter.notifyDataSetChanged();
            for (int i = 0; i < fileAdapter.getItemCount(); i++) {
                fileAdapter.getItem(i).setSelect(SelectedFileManager.getInstance().indexOfSelected(fileAdapter.getItem(i).getFile().getPath()) != -1);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleMessage(EventMessage event) {
        super.handleMessage(event);
        // The same label update as in initData, run again whenever another screen posts this
        // event.
        if (event.key.equals("refresh_select_file")) {
            List<String> selectedFiles = SelectedFileManager.getInstance().getSelectedPaths(fileType);
            if(selectedFiles != null) {
                String hit = getString(R.string.upload_selected_file_number);
                binding.tvUpload.setText(String.format(hit, ""+selectedFiles.size()));
            }
        }
    }

    /**
     * Never returns null; with no stored paths it returns an empty list. Each bean gets the path,
     * true, and the type the manager records for that path.
     */
    public final List<AddFileBean> getSelectedFiles() {

        List<String> selectedFiles = SelectedFileManager.getInstance().getSelectedPaths(fileType);
        List<AddFileBean> addFileBeans = new ArrayList<>();
        if(selectedFiles != null && selectedFiles.size() > 0) {
            for (int i = 0; i < selectedFiles.size(); i++) {
                addFileBeans.add(new AddFileBean(selectedFiles.get(i), true, SelectedFileManager.getInstance().getFileType(selectedFiles.get(i))));
            }
        }
        return addFileBeans;
    }
}
