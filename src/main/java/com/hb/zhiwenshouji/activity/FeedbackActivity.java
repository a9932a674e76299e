/*
 * Collects a feedback form made of a single-choice type grid, a title, a required description and
 * attachments from a picker screen, then submits it through FeedbackViewModel. The photo grid
 * always ends with a type-1 placeholder item while below the limit, and tapping it opens the
 * picker. The picker returns a JSON list under the "select_photo" event. On submit, a form without
 * attachments goes straight to the view model. Otherwise uploads start on an IO thread through
 * UploadFileManager, and each "upload_file_success" or "feed_back" event adds one URL or path to
 * uploadedPaths until its size equals the attachment count, which triggers submission. Any
 * submitResult emission shows a success toast and closes the screen.
 */
package com.hb.zhiwenshouji.activity;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.FeedbackTypeAdapter;
import com.hb.zhiwenshouji.adapter.ProblemPhotoAdapter;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UploadFileBean;
import com.hb.zhiwenshouji.databinding.ActivityFeedbackBinding;
import com.hb.zhiwenshouji.viewmodel.FeedbackViewModel;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.dialog.ApplyPermissionDialog;
import app.event.EventMessage;
import app.upload.UploadFileManager;
import app.util.ThrottleClickListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import tools.ApkNameHelper;
import log.Logger;

import com.hjq.permissions.XXPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/FeedbackActivity")
public class FeedbackActivity extends BaseMVVMActivity<ActivityFeedbackBinding, FeedbackViewModel> {
    /**
     * Holds the four feedback types; the click handler keeps exactly one of them selected.
     */
    public FeedbackTypeAdapter typeAdapter;
    public ProblemPhotoAdapter photoAdapter;
    /**
     * Used by openPhotoPicker and the "select_photo" handler; the delete path in initView compares
     * against a literal 6 instead.
     */
    public int maxPhotoCount = 6; // 最大照片数量限制
    /**
     * URLs or paths reported by upload events for the current submit. It is cleared before each
     * upload batch, and its size is compared with getPhotoItems().size() to decide when to submit.
     */
    public List<String> uploadedPaths = new ArrayList<>();

    @Override
    public FeedbackViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(FeedbackViewModel.class);
    }

    @Override
    public ActivityFeedbackBinding createViewBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override public boolean isEventBusEnabled() { return true; }

    @Override
    public void handleMessage(EventMessage messageEvent) {
        super.handleMessage(messageEvent);
        // Each uploaded file adds its URL. With 3 attachments, the third event makes the sizes
        // equal, so the wait dialog closes and the form is submitted with all three URLs. The
        // check uses ==, so it fires once at that exact count.
        if (messageEvent.key.equals("upload_file_success")) {
            if (messageEvent.getValue() instanceof UploadFileBean) {
                UploadFileBean bean = (UploadFileBean) messageEvent.getValue();
                Log.e("UPLOAD_ALL_FILE_SUCCESS", bean.getUrl()+"");
                uploadedPaths.add(bean.getUrl());
                if (uploadedPaths.size() == getPhotoItems().size()){
                    WaitDialog.dismiss();
                    String title = binding.etTitle.getText().toString().trim();
                    String desc = binding.etContent.getText().toString().trim();
                    viewModel.submitFeedback(title, uploadedPaths, desc, getSelectedType());
                }

            }
        }else if (messageEvent.key.equals("upload_all_file_success")) {
            WaitDialog.dismiss();
        }else if (messageEvent.key.equals("feed_back") ) {
            if (messageEvent.value instanceof String){
                String imageOrVideoPath = (String) messageEvent.value;
                uploadedPaths.add(imageOrVideoPath);
                Logger.log("cccccc","imagePath--------------->"+imageOrVideoPath);
                if (uploadedPaths.size() == getPhotoItems().size()){
                    String title = binding.etTitle.getText().toString().trim();
                    String desc = binding.etContent.getText().toString().trim();
                    viewModel.submitFeedback(title, uploadedPaths, desc, getSelectedType());
                }
            }
        }else if (messageEvent.getKey().equals("select_photo")){
            if (messageEvent.getValue() instanceof String) {
                String listJson=(String) messageEvent.getValue();

                // The picker sends its selection as a JSON array of AddFileBean, which is parsed
                // with a Gson TypeToken.
                if (!TextUtils.isEmpty(listJson)) {

                    //为了使用方便，json转数组
                    List<AddFileBean> list = new Gson().fromJson(listJson, new com.google.gson.reflect.TypeToken<List<AddFileBean>>() {}.getType());
                    if (photoAdapter != null) {
                        // The placeholder is taken out before appending so the add tile stays
                        // last, and it is put back only while the count is below maxPhotoCount.
                        removePlaceholders();
                        photoAdapter.addData(list);
                        if (photoAdapter.getData().size() < maxPhotoCount){
                            addPlaceholder();
                        }
                    }

                }
            }
        }
    }

    @Override
    public void initView() {
        // 反馈类型适配器
        typeAdapter = new FeedbackTypeAdapter();
        // 配置类型列表
        binding.rvType.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvType.setAdapter(typeAdapter);

        // 添加反馈类型
        typeAdapter.addData(new FeedBackTypeBean(1,getString(R.string.functional_suggestions),true));
        typeAdapter.addData(new FeedBackTypeBean(2,getString(R.string.interface_suggestions),false));
        typeAdapter.addData(new FeedBackTypeBean(3,getString(R.string.bug_feedback),false));
        typeAdapter.addData(new FeedBackTypeBean(0,getString(R.string.other),false));
        typeAdapter.notifyDataSetChanged();
        // Clears every flag, then sets the tapped one, so the grid behaves as a single choice.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < typeAdapter.getData().size(); i++) {
                typeAdapter.getData().get(i).setSelected(false);
            }
            typeAdapter.getData().get(position).setSelected(true);
            typeAdapter.notifyDataSetChanged();
        });

        // 问题照片适配器
        photoAdapter = new ProblemPhotoAdapter();
        // 配置照片列表（每行3列）
        binding.rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPhoto.setAdapter(photoAdapter);

        // 添加占位图项（用于添加照片）
        addPlaceholder();

        // 设置照片适配器的回调
        photoAdapter.setOnPhotoActionListener(new ProblemPhotoAdapter.PhotoActionListener() {
            @Override
            public void onAction(int position, AddFileBean item, int action) {
                // Action -1 deletes and action 1 comes from tapping the placeholder. The
                // placeholder is removed first; because it sits last, photo positions do not
                // shift. With [p0, p1, placeholder], deleting position 0 gives [p1], then the
                // placeholder is re-added.
                if (action == -1) {
                    // 删除操作
                    removePlaceholders();
                    photoAdapter.getData().remove(position);
                    if (photoAdapter.getData().size() < 6){
                        addPlaceholder();
                    }
                } else if (action == 1) {
                    // 添加操作（点击占位图）
                    if (XXPermissions.isGranted(FeedbackActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        openPhotoPicker();
                    }else {
                        if (ApkNameHelper.getChannel(FeedbackActivity.this).equals("huawei")) {
                            String title = getResources().getString(R.string.file_apply_permission);
                            String message = getResources().getString(R.string.feedback_change_apply_permission_tip);
                            // 显示自定义权限提示弹窗
                            ApplyPermissionDialog dialog = new ApplyPermissionDialog( FeedbackActivity.this,  title,  message, new ApplyPermissionDialog.PermissionTipListener() {
                                @Override
                                public void onPermissionConfirmed() {
                                    openPhotoPicker();
                                }
                                @Override
                                public void cancel() {

                                }
                            });
                            dialog.show();
                        }else {
                            openPhotoPicker();
                        }
                    }
                }
            }
        });

        // 绑定提交按钮
        binding.btnSubmit.setOnClickListener(new ThrottleClickListener(v -> {submitFeedback();}));
    }

    @Override
    public void initData2() {
        // Any value on submitResult is treated as success.
        viewModel.submitResult.observe(this, result -> {
            Toaster.show(getResources().getString(R.string.mine_feedback_success));
            finish();
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 添加占位图（用于添加照片）
     */
    public final void addPlaceholder() {
        if (photoAdapter != null) {
            // The type value 1 is what getPhotoItems and removePlaceholders treat as a
            // placeholder.
            AddFileBean placeholder = new AddFileBean(null,false,1);
            photoAdapter.addData(placeholder);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除占位图
     */
    public final void removePlaceholders() {
        if (photoAdapter != null) {
            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                if (photoAdapter.getData().get(i).getType() == 1){
                    photoAdapter.getData().remove(i);
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开照片选择器
     */
    public final void openPhotoPicker() {
        List<AddFileBean> photoItems = getPhotoItems();
        // Requests only the remaining slots. With 4 attachments, the picker is asked for 2. At the
        // limit, a toast shows the maximum instead.
        if (photoItems.size() < maxPhotoCount) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/SelectPhotoActivity")
                    .withInt("number", maxPhotoCount - photoItems.size())
                    .withInt("type", 3)
                    .navigation();
        } else {
           Toaster.show(String.format(getString(R.string.select_ip_image_video_number),maxPhotoCount+""));
        }
    }

    /**
     * 提交反馈
     */
    public final void submitFeedback() {
        String title = binding.etTitle.getText().toString().trim();
        String desc = binding.etContent.getText().toString().trim();

        // 验证输入
        if (TextUtils.isEmpty(desc)) {
            Toaster.show(getResources().getString(R.string.mine_feed_back_tip));
            return;
        }
        int selectedType = getSelectedType();

        List<AddFileBean> photoItems = getPhotoItems();
        // Without attachments the form is submitted at once with a null path list, and no wait
        // dialog is shown.
        if (photoItems.size() < 1) {
            viewModel.submitFeedback(title, null, desc, selectedType);
        }else {
            // Cleared so that URLs from an earlier attempt do not count toward this batch.
            uploadedPaths.clear();
            WaitDialog.show("");
             // uploadFiles only starts the uploads and returns an empty string. Per-file results
             // arrive through the event bus, not through this Observable.
             Observable.fromCallable(()->{
                return uploadFiles(photoItems) ;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String success) throws Throwable {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {


                }
            });
        }
    }

    /**
     * 获取选中的反馈类型
     */
    public final int getSelectedType() {
        // Returns the id of the first selected item. If nothing is selected or the adapter is
        // null, it returns 0, the same id used for "other".
        if (typeAdapter != null) {
            for(int i = 0; i< typeAdapter.getData().size(); i++){
                if (typeAdapter.getData().get(i).isSelected()){
                    return typeAdapter.getData().get(i).getType();
                }
            }
        }
        return 0;
    }

    /**
     * 获取照片列表（过滤掉占位图）
     */
    public final List<AddFileBean> getPhotoItems() {
        // Builds a new list of the non-placeholder items, so removing entries from it does not
        // change the adapter's data.
        List<AddFileBean> list = new ArrayList<>();
        if (photoAdapter != null && photoAdapter.getData() != null) {
            for (int i = 0; i < photoAdapter.getData().size(); i++){
                if (photoAdapter.getData().get(i).getType() != 1){
                    list.add(photoAdapter.getData().get(i));
                }
            }
        }
        return list;
    }

    public final String uploadFiles(List<AddFileBean> photoItems) throws Exception{
        // Hands the items, the value 2 and a FeedbackUploadCallback for this activity to the
        // shared UploadFileManager.
        UploadFileManager.getInstance().startUpload(photoItems, 2, new FeedbackUploadCallback(this));
        return "";
    }
}
