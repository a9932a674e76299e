/*
 * Lets the user report a problem with one cloud phone: it shows the container passed in the intent
 * and collects a description, a phone number, a google field and up to maxPhotoCount picked files
 * in a three-column grid. The grid keeps one placeholder item of type 1 at its end while there is
 * room, and getSelectedFiles returns every item that is not type 1. Sending clears uploadedFiles
 * and starts the upload. Each success event appends one entry, and when the entry count reaches
 * the selected count the view model submits the report. When submitResult changes, a toast is
 * shown and the screen closes.
 */
package com.hb.zhiwenshouji.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ProblemPhotoAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.FaultReportsBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UploadFileBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneProblemSendBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneProblemSendViewModel;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.dialog.ApplyPermissionDialog;

import app.event.EventMessage;

import app.upload.UploadFileManager;

import app.util.ThrottleClickListener;
import app.util.ValueCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.reflect.TypeToken;

import tools.ApkNameHelper;
import log.Logger;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens open it by route string.
 */
@Route(path = "/activity/PhoneProblemSendActivity")
public class PhoneProblemSendActivity extends BaseMVVMActivity<ActivityPhoneProblemSendBinding, PhoneProblemSendViewModel> {

    /**
     * Created in initData; getSelectedFiles, the placeholder helpers and the select_photo branch
     * all guard against it still being null.
     */
    public ProblemPhotoAdapter photoAdapter;
    /**
     * Cap on grid items. A placeholder is added only while the data size is below it, and the
     * picker is asked for the remaining slots, e.g. 6 - 2 selected = 4. The delete handler in
     * initData compares against the literal 6 rather than this field.
     */
    public int maxPhotoCount = 6;

    /**
     * Read from the "phone_problem_send" extra in initView and stays null if the extra is absent.
     * The submit paths in handleMessage read its name and id.
     */
    public ContainerBean container;

    /**
     * Tag passed to Logger in the feed_back branch.
     */
    public String logTag = "PhoneProblemSendActivity";

    /**
     * Receives one entry per upload-success event. Submission fires when its size equals the
     * number of selected non-placeholder files. It is cleared before each upload and in onDestroy.
     */
    public List<FaultReportsBean> uploadedFiles = new ArrayList<>();

    /**
     * Returns true so that handleMessage receives events; upload results and picker selections
     * reach this screen only through that method.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Dispatches on the event key. Two keys carry per-file upload results and may trigger
     * submission, "upload_all_file_success" only hides the wait dialog, and "select_photo" merges
     * picked files into the grid.
     */
    @Override
    public void handleMessage(EventMessage event) {
        super.handleMessage(event);
        if (event.key.equals("upload_file_success")) {
            //上传文件成功
            if (event.getValue() instanceof UploadFileBean) {
                UploadFileBean bean = (UploadFileBean) event.getValue();
                Log.e("UPLOAD_ALL_FILE_SUCCESS",bean.getUrl() + "");
                // Each success adds one entry. With 3 selected files, the third event brings the
                // size to 3 and triggers the submit below.
                uploadedFiles.add(new FaultReportsBean(bean.getFileName(), bean.getUrl()));
                // Compares against the current grid contents rather than a count saved in
                // submitProblem, so adding or deleting grid items during an upload changes the
                // target.
                if (uploadedFiles.size() == getSelectedFiles().size()) {
                    // 问题描述
                    String desc = binding.etDesc.getText().toString().trim();
                    String phone = binding.etPhone.getText().toString().trim();
                    String google = binding.etGoogle.getText().toString().trim();
                    List<String> containerIds = new ArrayList<>();
                    // The report is sent for this single container, wrapped in a one-element id
                    // list because submitProblemReport takes a list.
                    containerIds.add(container.getCtrId());
                    viewModel.submitProblemReport(container.getCtrName(), containerIds, uploadedFiles, desc, phone, google);
                }
            }
        } else if (event.key.equals("upload_all_file_success")) {
            // Only this event hides the wait dialog shown in submitProblem; neither per-file
            // branch dismisses it.
            WaitDialog.dismiss();
        } else if (event.key.equals("feed_back")) {
            // 图片上传成功
            Object value = event.value;
            if (value instanceof String) {
                String imagePath = (String) value;
                Logger.log(logTag,"imagePath--------------->" + imagePath);
                uploadedFiles.add(new FaultReportsBean("image", imagePath));
                // Uses the same completion rule as the branch above: submit once entries equal the
                // current number of non-placeholder items.
                if (uploadedFiles.size() == getSelectedFiles().size()) {
                    // 拼接文件路径字符串，多个文件用','分割
                    String filePaths = "";
                    // Joins the entries' string forms with commas, e.g. three entries give "a,b,c"
                    // with no trailing comma. The submit call below receives the list itself.
                    for (int i = 0; i < uploadedFiles.size(); i++) {
                        if (i == uploadedFiles.size() - 1) {
                            filePaths += uploadedFiles.get(i);
                        } else {
                            filePaths += uploadedFiles.get(i) + ",";
                        }
                    }
                    // 问题描述
                    String desc = binding.etDesc.getText().toString().trim();
                    String phone = binding.etPhone.getText().toString().trim();
                    String google = binding.etGoogle.getText().toString().trim();
                    List<String> containerIds = new ArrayList<>();
                    containerIds.add(container.getCtrId());
                    viewModel.submitProblemReport(container.getCtrName(), containerIds, uploadedFiles, desc, phone, google);
                }
            }
        }else if (event.getKey().equals("select_photo")) {
            if (event.getValue() instanceof String) {
                // The picker result arrives as a JSON array of AddFileBean; an empty or non-string
                // value is ignored.
                String json = (String) event.getValue();
                if (!TextUtils.isEmpty(json)) {
                    // The anonymous TypeToken subclass keeps the List<AddFileBean> element
                    // type, which Gson needs to build typed items.
                    List<AddFileBean> list = new Gson().fromJson(json, new TypeToken<List<AddFileBean>>() {
                    }.getType());
                    // Placeholders are stripped first so the new files land before the add cell.
                    // One placeholder is re-added if there is still room: e.g. 2 existing plus 3
                    // picked gives 5 items, and the placeholder makes 6.
                    if (photoAdapter != null) {
                        removePlaceholders();
                        photoAdapter.addData(list);
                        if (photoAdapter.getData().size() < maxPhotoCount) {
                            addPlaceholder();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops collected results so a destroyed screen holds no upload entries.
        uploadedFiles.clear();
    }

    @Override
    public void initData2() {
        //提交问题结果
        viewModel.submitResult.observe(this, new Observer<String>() {
            // Any emitted value counts as success; the string itself is not read.
            @Override
            public void onChanged(String s) {
                Toaster.show(getResources().getString(R.string.cphone_send_problem_success));
                finish();
            }
        });
    }

    /**
     * Puts the text on the system clipboard as plain text under the fixed label "label", then
     * toasts a confirmation. Used by the alias tap handler.
     */
    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }

    @Override
    public PhoneProblemSendViewModel createViewModel(ViewModelProvider viewModelProvider) {
        PhoneProblemSendViewModel viewModel = viewModelProvider.get(PhoneProblemSendViewModel.class);
        return viewModel;
    }

    @Override
    public ActivityPhoneProblemSendBinding createViewBinding() {
        return ActivityPhoneProblemSendBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The extra is cast to ContainerBean. If it is missing, container stays null and both text
        // views keep their layout defaults.
        container = (ContainerBean) getIntent().getSerializableExtra("phone_problem_send");
        if(container!=null){
            binding.tvRemark.setText(container.getCtrRemark());
            binding.tvAlias.setText(container.getCtrAlias());
        }

    }

    /**
     * Appends a file-less AddFileBean of type 1, which getSelectedFiles excludes from the
     * selection, and redraws the whole grid.
     */
    private void addPlaceholder() {
        if (photoAdapter != null) {
            photoAdapter.addData(new AddFileBean(null, false, 1));
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes type-1 items from the adapter data by index, then redraws the full list once.
     */
    private void removePlaceholders() {
        if (photoAdapter != null) {
            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                if (photoAdapter.getData().get(i).getType() == 1) {
                    photoAdapter.getData().remove(i);
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // Every click handler is wrapped in ThrottleClickListener so rapid repeated taps are
        // filtered.
        binding.ivBack.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }));
        //发送
        binding.tvSend.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitProblem();

            }
        }));
        //复制
        binding.tvAlias.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String alias = binding.tvAlias.getText().toString().trim();
                copyToClipboard(PhoneProblemSendActivity.this, alias);
            }
        }));

        // 初始化适配器
        photoAdapter = new ProblemPhotoAdapter();
        // Three columns, so six items fill two rows.
        binding.rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPhoto.setAdapter(photoAdapter);
        // 初始时添加首个 + 照片
        photoAdapter.addData(new AddFileBean(null, false, 1));
        // 设置点击事件监听器
        photoAdapter.setOnPhotoActionListener(new ProblemPhotoAdapter.PhotoActionListener() {
            @Override
            public void onAction(int position, AddFileBean bean, int type) {
                // The adapter reports -1 for delete and 1 for add. Placeholders are removed before
                // indexing with position, which is safe because the placeholder sits after all
                // file items.
                if (type == -1) {
                    // 删除操作
                    removePlaceholders();
                    photoAdapter.getData().remove(position);
                    if (photoAdapter.getData().size() < 6) {
                        addPlaceholder();
                    }
                } else if (type == 1) {
                    // 添加操作
                    if (XXPermissions.isGranted(PhoneProblemSendActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        openPhotoPicker();
                    } else {
                        if (ApkNameHelper.getChannel(PhoneProblemSendActivity.this).equals("huawei")) {
                            String content = getResources().getString(R.string.problem_change_apply_permission_tip);
                            String title = getResources().getString(R.string.file_apply_permission);
                            new ApplyPermissionDialog(PhoneProblemSendActivity.this, title, content, new ApplyPermissionDialog.PermissionTipListener() {
                                @Override
                                public void onPermissionConfirmed() {
                                    openPhotoPicker();

                                }

                                @Override
                                public void cancel() {

                                }

                            }).show();
                        } else {
                            openPhotoPicker();
                        }

                    }

                }
            }
        });
    }

    /**
     * Asks SelectPhotoActivity for the remaining slots in mode 2, e.g. max 6 with 4 selected
     * requests 2. At the limit, it shows a toast with the maximum instead.
     */
    private void openPhotoPicker() {
        List<AddFileBean> list = getSelectedFiles();
        if (list.size() < maxPhotoCount) {
            ARouter.getInstance().build("/activity/SelectPhotoActivity").withInt("number", maxPhotoCount - list.size()).withInt("type", 2).navigation();
        } else {
            Toaster.show(String.format(getString(R.string.select_ip_image_video_number), "" + maxPhotoCount));
        }
    }

    /**
     * Builds a new list of every non-placeholder item, so callers may change it freely. Returns an
     * empty list before the adapter exists.
     */
    private List<AddFileBean> getSelectedFiles() {
        List<AddFileBean> list = new ArrayList<>();
        if (photoAdapter != null && photoAdapter.getData() != null) {
            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                if (photoAdapter.getData().get(i).getType() != 1) {
                    list.add(photoAdapter.getData().get(i));
                }
            }
        }
        return list;
    }

    /**
     * The three fields are concatenated, so any one non-empty field passes validation, and at
     * least one file is required. It then shows the wait dialog, clears results from an earlier
     * attempt so they don't count toward completion, and hands the files to UploadFileManager.
     * Submission continues in handleMessage.
     */
    public final void submitProblem() {
        String desc = binding.etDesc.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        String google = binding.etGoogle.getText().toString().trim();
        String text = desc + phone + google;

        if (TextUtils.isEmpty(text)) {
            Toaster.show(getResources().getString(R.string.cphone_please_tell_step));
            return;
        }
        List<AddFileBean> selectedFiles = getSelectedFiles();
        if (selectedFiles.size() < 1) {
            Toaster.show(getString(R.string.select_image_please));
            return;
        }
        WaitDialog.show("");
        uploadedFiles.clear();
        // 处理提交数据
        UploadFileManager.getInstance().startUpload(selectedFiles, 3, new ValueCallback<Integer>() {
            @Override
            public void onResult(Integer value) {
                // 上传进度回调（可选处理）
            }
        });

    }
}
