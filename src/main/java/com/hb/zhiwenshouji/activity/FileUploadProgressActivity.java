/*
 * Shows the upload queue stored by UploadFileManager as a progress list under an UploadingDialog;
 * confirming that dialog cancels the uploads and closes the screen. "refresh_upload_progress"
 * events update rows whose MD5 matches. A true "upload_all_file_success" event first pushes the
 * uploaded type-3 files to the container id kept in preferences. Then, if the dialog is still
 * showing, it dismisses the dialog, posts "upload_file_finish" and finishes. On destroy the
 * activity detaches from the manager.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.adapter.FileUploadProgressAdapter;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UploadFileBean;
import com.hb.zhiwenshouji.databinding.ActivityFileUploadProgressBinding;
import com.hb.zhiwenshouji.viewmodel.CloudDriveModelView;

import app.dialog.UploadingDialog;
import app.event.EventMessage;
import app.upload.UploadFileManager;

import org.greenrobot.eventbus.EventBus;

import tools.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/FileUploadProgressActivity")
public class FileUploadProgressActivity extends BaseMVVMActivity<ActivityFileUploadProgressBinding, CloudDriveModelView> {

    public FileUploadProgressAdapter progressAdapter;
    /**
     * Last boolean received with "upload_all_file_success".
     */
    public boolean uploadAllFinished = false;
    public UploadingDialog uploadDialog;

    @Override
    public CloudDriveModelView createViewModel(ViewModelProvider provider) {
        return provider.get(CloudDriveModelView.class);
    }

    @Override
    public ActivityFileUploadProgressBinding createViewBinding() {
        return ActivityFileUploadProgressBinding.inflate(getLayoutInflater());
    }

    @Override  public boolean isEventBusEnabled() { return true; }

    @Override
    public void handleMessage(EventMessage messageEvent) {
        super.handleMessage(messageEvent);
        if (messageEvent.key.equals("refresh_upload_progress")) {
            if (messageEvent.value instanceof UploadFileBean) {
                UploadFileBean bean = (UploadFileBean) messageEvent.value;
                if (progressAdapter != null) {
                    for(int i = 0; i< progressAdapter.getData().size(); i++){
                        // Rows are matched by MD5 with no early exit, so every row sharing that
                        // MD5 gets the new progress and state and is redrawn on its own.
                        if (progressAdapter.getData().get(i).getMd5().equals(bean.getMd5())){
                            progressAdapter.getData().get(i).setProgress(bean.getProgress());
                            progressAdapter.getData().get(i).setNormal(bean.isNormal());
                            progressAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }else if (messageEvent.key.equals("upload_all_file_success")) {
            if (messageEvent.value instanceof Boolean){
                uploadAllFinished = (boolean) messageEvent.value;
                if (uploadAllFinished){
                    // The container push happens before the screen closes. It reads the stored
                    // records again rather than using the adapter rows.
                    pushContainerFiles();
                }
                if (uploadAllFinished){
                    // The finish event and closing happen only while the dialog is still showing;
                    // otherwise the screen stays open.
                    if (uploadDialog != null && uploadDialog.isShowing()){
                        uploadDialog.dismiss();
                        EventBus.getDefault().post(new EventMessage("upload_file_finish"));
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        binding.rvUpload.setLayoutManager(new LinearLayoutManager(this));
        progressAdapter = new FileUploadProgressAdapter();
        binding.rvUpload.setAdapter(progressAdapter);
        // Initial rows come from the stored upload records; a null result leaves the list empty.
        List<UploadFileBean> dataList = UploadFileManager.getInstance().readUploadRecords(this);

        if (dataList != null) {
            progressAdapter.addData(dataList);
        }
        uploadDialog = new UploadingDialog( this);
        uploadDialog.show();
        // The dialog's confirm action is the cancel path.
        uploadDialog.setConfirmListener(()->{
            onUploadDialogCancel();
        });

    }

    /** The user leaves while uploading: the uploads are cancelled and the screen closes. */
    public void onUploadDialogCancel() {
        // Uploads are cancelled before the screen finishes.
        UploadFileManager.getInstance().cancelUploads();
        finish();
    }
    @Override
    public void initData2() {
        viewModel.transferResult.observe(this,data->{

        });
    }

    @Override
    public void initData() {

    }

    // 在FileUploadProgressActivity中所有文件上传完成的地方
    public final void pushContainerFiles() {
        // Collects the MD5 of every record with type 3; records of types [3, 1, 3] give two MD5s.
        // They are sent with the "/sdcard" path only when "live_stream_ctrid" holds a non-empty
        // value. Otherwise nothing is sent.
        List<UploadFileBean> dataList = UploadFileManager.getInstance().readUploadRecords(this);
        List<String> files = new ArrayList<>();
        Log.e("asyncUploadContainersPushFiles","dataList != null ----"+(dataList != null));
        if (dataList != null){
            for (int i=0;i<dataList.size();i++){
                if (dataList.get(i).getType() == 3){
                    files.add(dataList.get(i).getMd5());
                }
            }
            List<String> ctrId = new ArrayList<>();
            String mCtrId = PreferenceUtils.getString("live_stream_ctrid", null);
            Log.e("asyncUploadContainersPushFiles","ctrId="+mCtrId);
            if (!TextUtils.isEmpty(mCtrId)){
                ctrId.add(mCtrId);
                viewModel.uploadContainersFiles(files,"/sdcard",ctrId);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the shared UploadFileManager after the base class teardown.
        UploadFileManager.getInstance().detach(this);
    }

}
