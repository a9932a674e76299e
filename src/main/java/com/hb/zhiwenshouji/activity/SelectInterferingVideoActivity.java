/*
 * Lists cloud-drive files page by page from HomeViewModel and lets the user mark one as selected.
 * On confirm it posts that item on EventBus under "select_interfering_video" and closes. page and
 * pageSize are shared state: loadFirstPage resets page to 1, loadNextPage increments it, and the
 * fileCloudPage observer reads the current page to decide whether to clear the list, end
 * load-more, or step back after a failure. Pull-to-refresh and the load-more module both feed this
 * one observer.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.SelectInterferingVideoAdapter;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;
import com.hb.zhiwenshouji.databinding.ActivitySelectInterferingVideoBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;

import app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import tools.PreferenceUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/activity/SelectInterferingVideoActivity")
public class SelectInterferingVideoActivity extends BaseMVVMActivity<ActivitySelectInterferingVideoBinding, HomeViewModel> {

    /**
     * 1-based number of the last requested page; the observer assumes each result answers this
     * page.
     */
    public int page = 1;
    public int pageSize = 20;

    public SelectInterferingVideoAdapter adapter;

    @Override
    public void initView() {

    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(HomeViewModel.class);
    }

    @Override
    public void initData2() {
        viewModel.fileCloudPage.observe(this, (FilePageResult result) -> {
            // The refresh spinner is stopped first, so it stops whether or not data arrived.
            binding.refreshLayout.setRefreshing(false);
            if (result != null){
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }

                // Entries whose name equals the value saved under "getPushingVideoBeanName" are
                // dropped from the page before display.
                String pushingVideoBeanName = PreferenceUtils.getString("getPushingVideoBeanName", null);
                if (!TextUtils.isEmpty(pushingVideoBeanName)){
                    for (int i=0; i<result.getList().size(); i++){
                        if (result.getList().get(i).getName().equals(pushingVideoBeanName)){
                            result.getList().remove(i);
                        }
                    }
                }

                adapter.addData(result.getList());

                //设置是否还有更多数据
                if ((long) page * pageSize >= result.getTotal()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else if (page > 1) {
                page -= 1;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    public void initData() {
        adapter = new SelectInterferingVideoAdapter();
        binding.videoRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.videoRecycler.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(() -> refreshList());
        // Lets load-more trigger even when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every item's flag is cleared before the tapped one is set, so at most one item
                // is selected; the full redraw updates both the old and the new row.
                for (int i=0; i<SelectInterferingVideoActivity.this.adapter.getData().size(); i++){
                    SelectInterferingVideoActivity.this.adapter.getData().get(i).setSelected(false);
                }

                SelectInterferingVideoActivity.this.adapter.getData().get(position).setSelected(true);
                SelectInterferingVideoActivity.this.adapter.notifyDataSetChanged();
            }
        });

        binding.tvConfirm.setOnClickListener(view -> confirmSelection(view));

        // The first request is made only after the adapter and listeners are set up, so the
        // observer has an adapter to fill.
        loadFirstPage();
    }

    public final void loadFirstPage() {
        page = 1;
        viewModel.fetchFileCloudPage(page, pageSize);
    }

    private void refreshList() {
        loadFirstPage();
    }

    private void loadMore() {
        loadNextPage();
    }

    //确认选择
    private void confirmSelection(View view) {
        // Null means nothing is selected; the toast is shown and the screen stays open.
        FilePageItem selectedVideoBean = getSelectedItem();
        if (selectedVideoBean == null){
            Toaster.show(getString(R.string.select_interfering_live_stream_please));
            return;
        }

        EventBus.getDefault().post(new EventMessage("select_interfering_video", selectedVideoBean));
        finish();
    }

    private void loadNextPage() {
        page++;
        viewModel.fetchFileCloudPage(page, pageSize);
    }

    //选中的视频
    public FilePageItem getSelectedItem(){
        FilePageItem selectedVideo = null;
        if (adapter.getData() != null){
            for (int i=0; i < adapter.getData().size(); i++){
                if (adapter.getData().get(i).isSelected()){
                    selectedVideo = adapter.getData().get(i);
                    break;
                }
            }
        }
        return selectedVideo;
    }

    @Override
    public ActivitySelectInterferingVideoBinding createViewBinding() {
        return ActivitySelectInterferingVideoBinding.inflate(getLayoutInflater());
    }
}
