/*
 * Shows the device's images, or images and videos, in a four-column grid and lets the user tick up
 * to a limit. Then it posts the chosen files as JSON over EventBus. initData reads the limit and
 * media type, builds the adapter and asks for storage permission. Once it is granted, MediaStore
 * queries run on an io thread and their results are added to the adapter on the main thread.
 * Selection lives in each AddFileBean's selected flag, and getSelectedFiles rescans the adapter
 * whenever the count or the chosen files are needed.
 */
package com.hb.zhiwenshouji.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.SelectPhotoAdapter;
import com.hb.zhiwenshouji.databinding.ActivitySelectPhotoBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneProblemSendViewModel;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.event.EventMessage;

import app.util.CommonUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/activity/SelectPhotoActivity")
public class SelectPhotoActivity extends BaseMVVMActivity<ActivitySelectPhotoBinding, PhoneProblemSendViewModel> {
    public SelectPhotoAdapter photoAdapter;
    /**
     * Read from the "type" extra with default 0; only 2 means images only, and any other value
     * loads both images and videos.
     */
    public int mediaType;
    /**
     * Replaced by the "number" extra in initData, which also defaults to 1.
     */
    public int maxSelectCount = 1;

    @NonNull
    @Override
    public PhoneProblemSendViewModel createViewModel(@NonNull ViewModelProvider providers) {
        return providers.get(PhoneProblemSendViewModel.class);
    }

    @NonNull
    @Override
    public ActivitySelectPhotoBinding createViewBinding() {
        return ActivitySelectPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData2() {

    }

    @Override
    public void initData() {
        maxSelectCount = getIntent().getIntExtra("number", 1);
        mediaType = getIntent().getIntExtra("type", 0);
        photoAdapter = new SelectPhotoAdapter();
        // Four cells per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(photoAdapter);

        // Media load only inside onGranted; on denial the grid stays empty and a toast asks for
        // the permission.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@androidx.annotation.NonNull List<String> permissions, boolean all) {
                        // Type 2 shows images only, otherwise images and videos
                        if (mediaType == 2) {
                            loadImages();
                        } else {
                            loadAllMedia();
                        }
                    }

                    @Override
                    public void onDenied(@androidx.annotation.NonNull List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        Toaster.show(getString(R.string.please_grant_the_necessary_permissions));
                    }
                });
        // Sets the confirm label from the current ticked count; the item click handler recomputes
        // it after each tap.
        binding.tvConfirm.setText(String.format(getString(R.string.select_confirm_number), "" + getSelectedFiles().size()));
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                List<AddFileBean> selectedFiles = getSelectedFiles();
                // A file not yet ticked is ticked only while fewer than maxSelectCount are ticked;
                // with a limit of 3 and 3 ticked, a fourth tap shows a toast and changes nothing.
                // A ticked file can always be unticked.
                boolean selected = photoAdapter.getData().get(position).isSelected();
                if (!selected) {
                    if (selectedFiles.size() < maxSelectCount) {
                        photoAdapter.getData().get(position).setSelected(!selected);
                    } else {
                        Toaster.show(String.format(getString(R.string.select_ip_image_video_number), "" + maxSelectCount));
                    }
                } else {
                    photoAdapter.getData().get(position).setSelected(!selected);
                }

                // Only the tapped cell is redrawn, since only its flag can have changed.
                photoAdapter.notifyItemChanged(position);
                binding.tvConfirm.setText(String.format(getString(R.string.select_confirm_number), "" + getSelectedFiles().size()));
            }
        });
        binding.tvConfirm.setOnClickListener(this::confirmSelection);
    }

    /**
     * Runs the image query off the main thread behind a wait dialog. The dialog closes on success
     * and on error, and on error the adapter is left unchanged.
     */
    public final void loadImages() {
        WaitDialog.show("");
        Observable.fromCallable(this::queryImagesOnly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AddFileBean>>() {
                    @Override
                    public void accept(List<AddFileBean> fileEntities) throws Throwable {
                        WaitDialog.dismiss();
                        if (photoAdapter != null) {
                            photoAdapter.addData(fileEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as loadImages, but the list is created here and filled with both images and videos
     * inside the callable on the io thread.
     */
    public final void loadAllMedia() {
        WaitDialog.show("");
        List<AddFileBean> fileEntities = new ArrayList<>();
        Observable.fromCallable(() -> collectAllMedia(fileEntities))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AddFileBean>>() {
                    @Override
                    public void accept(List<AddFileBean> fileEntities) throws Throwable {
                        WaitDialog.dismiss();
                        if (photoAdapter != null) {
                            photoAdapter.addData(fileEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        WaitDialog.dismiss();
                    }
                });
    }


    /**
     * Reads file paths from MediaStore's DATA column, newest added first, and wraps each as an
     * unselected bean with the file's creation time. Any exception is printed, and whatever was
     * collected so far is returned.
     */
    public final List<AddFileBean> queryImages() {
        List<AddFileBean> imageList = new ArrayList<>();
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        try {
            // try-with-resources closes the cursor; a null cursor yields an empty list.
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    while (cursor.moveToNext()) {
                        String imagePath = cursor.getString(columnIndex);
                        // The type code 2 marks images here; queryVideos passes 3 instead.
                        AddFileBean file = new AddFileBean(imagePath, false, 2);
                        File file1 = new File(imagePath);
                        long file2 = CommonUtils.getFileCreationTime(file1);
                        file.setCreateTime(file2);
                        imageList.add(file);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageList;
    }

    /**
     * Mirrors queryImages for videos and also stores each video's duration.
     */
    public final List<AddFileBean> queryVideos() {
        List<AddFileBean> videoList = new ArrayList<>();
        String[] projection = new String[]{MediaStore.Video.Media.DATA};
        try {
            try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    while (cursor.moveToNext()) {
                        String videoPath = cursor.getString(columnIndex);
                        AddFileBean file = new AddFileBean(videoPath, false, 3);
                        File file1 = new File(videoPath);
                        long file2 = CommonUtils.getFileCreationTime(file1);
                        file.setCreateTime(file2);
                        // The duration is stored as the string form of the value
                        // CommonUtils.getVideoDuration returns.
                        file.setDuration( CommonUtils.getVideoDuration(file1)+"");
                        videoList.add(file);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoList;
    }

    /**
     * Appends images, then videos, and sorts the whole list by file creation time, newest first.
     * This replaces each query's DATE_ADDED order with one order across both kinds. The sort is
     * stable, so on equal times images stay ahead of videos.
     */
    public final List<AddFileBean> collectAllMedia(List<AddFileBean> fileEntities) throws Exception {
        fileEntities.addAll(queryImages());
        fileEntities.addAll(queryVideos());
        Collections.sort(fileEntities, new CreateTimeComparator(this));
        return fileEntities;
    }

    /**
     * Wrapper that lets loadImages pass a method reference to Observable.fromCallable; it only
     * delegates.
     */
    public final List<AddFileBean> queryImagesOnly() throws Exception {
        return queryImages();
    }
    /**
     * Returns a new list of the ticked beans in grid order, or an empty list while the adapter or
     * its data is null.
     */
    private List<AddFileBean> getSelectedFiles() {
        List<AddFileBean> selectedFiles = new ArrayList<>();
        if (photoAdapter == null || photoAdapter.getData() == null) return selectedFiles;
        for (int i = 0; i < photoAdapter.getData().size(); i++) {
            if (photoAdapter.getData().get(i).isSelected()) {
                selectedFiles.add(photoAdapter.getData().get(i));
            }
        }
        return selectedFiles;
    }

    /**
     * Needs at least one file. The ticked beans are serialized with Gson and posted under
     * "select_photo", and the screen then closes.
     */
    private void confirmSelection(View v) {
        List<AddFileBean> selectedFiles = getSelectedFiles();
        if (selectedFiles.size() < 1) {
            Toaster.show(getString(R.string.select_file_please));
            return;
        }

        EventBus.getDefault().post(new EventMessage("select_photo", new Gson().toJson(selectedFiles)));
        finish();
    }
}
