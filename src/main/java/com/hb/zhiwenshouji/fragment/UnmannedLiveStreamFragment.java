/*
 * Shows which video one cloud phone container is pushing, next to a paged list of cloud drive
 * files that can be pushed. Opening the screen fetches the pushing video, and each pushingVideo
 * update redraws the status panel and reloads page one of the list. Starting or ending a push
 * triggers another fetch, so both views refresh. File pages mark the main pushing video and its
 * interfering (minor) video. A video picked elsewhere for interference arrives through the
 * "select_interfering_video" event and is passed to the open start-push dialog.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.adapter.LiveStreamVideoAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.GetPushingVideoBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;
import com.hb.zhiwenshouji.databinding.FragmentUnmannedLiveStreamBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;

import app.dialog.DialogManager;
import app.dialog.LiveStreamStartPushDialog;

import app.event.EventMessage;

import app.util.CommonUtils;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import tools.PreferenceUtils;

public class UnmannedLiveStreamFragment extends BaseMVVMFragment<FragmentUnmannedLiveStreamBinding, HomeViewModel> {

    /**
     * One-based page of the file list; loadNextPage raises it before the request and a failed
     * later page lowers it back.
     */
    public int page = 1;
    public int pageSize = 20;
    public LiveStreamVideoAdapter adapter;
    public ContainerBean container;
    /**
     * Null when the container is pushing nothing; the status panel, the list marks and endPush all
     * read it.
     */
    public GetPushingVideoBean pushingVideo;
    public FilePageItem selectedFile;
    /**
     * Kept as a field so handleMessage can update the dialog that is showing.
     */
    public LiveStreamStartPushDialog interferenceDialog;

    public FilePageItem pendingFile;

    @Override
    public HomeViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(HomeViewModel.class);
    }


    @Override
    public FragmentUnmannedLiveStreamBinding createViewBinding() {
        return FragmentUnmannedLiveStreamBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    private void onUploadClick(View v) {
        DialogManager.getInstance().showSimpleDialog(getActivity());
    }

    private static void openCloudDrive(View v) {
        ARouter.getInstance()
                .build("/activity/CloudDriveActivity")
                .navigation();
    }

    /**
     * initData reads the container back under "containerBean"; without it initData returns before
     * any listener or fetch is set up.
     */
    public static UnmannedLiveStreamFragment newInstance(ContainerBean container) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("containerBean", container);
        UnmannedLiveStreamFragment fragment = new UnmannedLiveStreamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public final void onPullRefresh() {
        loadFirstPage();
    }

    /**
     * The result comes back through endPushResult, which fetches the pushing video again.
     */
    private void endPush() {
        viewModel.endPushFile(pushingVideo.getId());
    }

    /**
     * Resetting page to 1 makes the fileCloudPage observer clear the adapter before adding the
     * reply.
     */
    private void loadFirstPage() {
        page = 1;
        viewModel.fetchFileCloudPage(page, pageSize);
    }

    private void onDeleteClick(View v) {
        // After the dialog's callback, the push of the current pushing video is ended. Its result
        // fetches the pushing video again.
        DialogManager.getInstance()
                .showPushVideoDialog(getActivity(), pushingVideo, () -> endPush());
    }

    public final void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void initData() {
        container = (ContainerBean) getArguments().getSerializable("containerBean");
        // With no container nothing is wired, so the buttons, list and refresh stay inactive.
        if (container == null) return;

        viewModel.fetchPushingVideo(container.getCtrId());
        // The container id is stored in preferences as well as used for the fetch.
        PreferenceUtils.put("live_stream_ctrid", container.getCtrId());

        binding.btnUpload.setOnClickListener(new ThrottleClickListener(this::onUploadClick));
        binding.tvCloudDrive.setOnClickListener(new ThrottleClickListener(UnmannedLiveStreamFragment::openCloudDrive));
        adapter = new LiveStreamVideoAdapter();
        binding.rvVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvVideos.setAdapter(adapter);
        binding.btnDelete.setOnClickListener(new ThrottleClickListener(this::onDeleteClick));
        // Opens the start-push dialog for the chosen video
        adapter.setOnPushClickListener(new LiveStreamVideoAdapter.OnPushClickListener() {
            @Override
            public void onPushClick(FilePageItem filePageItem, int position) {
                // The chosen file's name is stored before the dialog opens, whether or not the
                // push is later confirmed.
                PreferenceUtils.put("getPushingVideoBeanName", filePageItem.getName());

                interferenceDialog = new LiveStreamStartPushDialog(getActivity(), filePageItem);
                interferenceDialog.show();
                interferenceDialog.setConfirmListener(new LiveStreamStartPushDialog.PushConfirmListener() {
                    @Override
                    public void onPushConfirmed(FilePageItem video, boolean checked, FilePageItem interferingVideo) {
                        // The dialog closes once the request is issued. startPushResult then
                        // fetches the pushing video again, which reloads the list.
                        startPushing(video.getMd5(), checked, interferingVideo == null ? null : interferingVideo.getMd5());
                        interferenceDialog.dismiss();
                    }
                });
            }
        });

        binding.swipeRefresh.setOnRefreshListener(() -> onPullRefresh());

        // Lets load-more fire even when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());
    }

    /**
     * The interfering md5 is null when no interfering video was chosen, and the flag is passed
     * through unchanged.
     */
    public void startPushing(String md5, boolean switched, String interferingVideoMd5) {
        viewModel.startPushFile(container.getCtrId(), md5, switched, interferingVideoMd5);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void handleMessage(EventMessage event) {
        super.handleMessage(event);
        String str = event.getKey();
        switch (str) {
            case "select_interfering_video":
                // Values of other types are ignored. selectedFile is kept even when no dialog is
                // showing, but only an open dialog is updated.
                if (event.getValue() instanceof FilePageItem) {
                    selectedFile = (FilePageItem) event.getValue();
                    if (interferenceDialog != null && interferenceDialog.isShowing()) {
                        interferenceDialog.setSelectedVideo(selectedFile);
                    }
                }

                break;
        }
    }

    /**
     * Raising page before the request lets the observer test page == 1 to tell a reload from an
     * append.
     */
    private void loadNextPage() {
        page += 1;
        viewModel.fetchFileCloudPage(page, pageSize);
    }

    @Override
    public void initData3() {
        viewModel.pushingVideo.observe(this, new Observer<GetPushingVideoBean>() {
            @Override
            public void onChanged(GetPushingVideoBean pushingVideoBean) {
                pushingVideo = pushingVideoBean;
                // Either the pushing panel or the empty panel is visible, never both.
                binding.layPushing.setVisibility(pushingVideo != null ? View.VISIBLE : View.GONE);
                binding.layEmpty.setVisibility(pushingVideo != null ? View.GONE : View.VISIBLE);
                if (pushingVideo != null) {
                    binding.tvVideoName.setText(pushingVideo.getName());
                    binding.tvVideoSize.setText(CommonUtils.formatFileSize(pushingVideo.getSize()));
                    // The minor row is shown and filled only when a minor name is present.
                    binding.layMinorVideo.setVisibility(!TextUtils.isEmpty(pushingVideo.getMinorName()) ? View.VISIBLE : View.GONE);
                    if (!TextUtils.isEmpty(pushingVideo.getMinorName())) {
                        binding.tvMinorName.setText(pushingVideo.getMinorName());
                        binding.tvMinorSize.setText(CommonUtils.formatFileSize(pushingVideo.getMinorSize()));
                    }

                    PreferenceUtils.put("getPushingVideoBeanName", pushingVideoBean.getName());

                }
                // The list reloads on every update, including when nothing is pushing, so the
                // marks match the latest state.
                loadFirstPage();
            }
        });

        viewModel.startPushResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (container == null) return;
                // Fetching again after a start feeds the pushingVideo observer, which redraws the
                // panel and reloads the list.
                viewModel.fetchPushingVideo(container.getCtrId());
            }
        });

        viewModel.endPushResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (container == null) return;
                viewModel.fetchPushingVideo(container.getCtrId());
            }
        });

        viewModel.fileCloudPage.observe(this, new Observer<FilePageResult>() {
            @Override
            public void onChanged(FilePageResult pageResult) {
                // Refreshing stops on every reply, including a null one.
                binding.swipeRefresh.setRefreshing(false);
                if (pageResult != null) {
                    // The test uses the page in effect when the reply arrives, so a reply to page
                    // 1 replaces the list instead of appending.
                    if (page == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    // With main md5 "a" and minor md5 "b", item "a" gets 1, "b" gets 2, and any
                    // other item keeps its incoming status. Only when there is no minor does a
                    // non-matching item get 0. With nothing pushing, no item is marked.
                    if (pushingVideo != null) {
                        for (int i = 0; i < pageResult.getList().size(); i++) {
                            if (pageResult.getList().get(i).getMd5().equals(pushingVideo.getMd5())) {
                                pageResult.getList().get(i).setPushingStatus(1);
                            } else
                                if (!TextUtils.isEmpty(pushingVideo.getMinorMd5())) {
                                //干扰视频
                                if (pageResult.getList().get(i).getMd5().equals(pushingVideo.getMinorMd5())) {
                                    pageResult.getList().get(i).setPushingStatus(2);
                                }
                            } else {
                                pageResult.getList().get(i).setPushingStatus(0);
                            }
                        }
                    }

                    adapter.addData(pageResult.getList());
                    // The end is reached once the loaded count reaches the total; for example,
                    // with total 45 and pageSize 20, page 3 brings the count to 45 and load-more
                    // ends.
                    if (adapter.getData().size() >= pageResult.getTotal()) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (page > 1) {
                    // A null reply on a later page steps page back, so the next load-more asks for
                    // the same page again; a null on page 1 only stops refreshing.
                    page -= 1;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
