/*
 * Shows one type of over-capacity files as a paged four-column grid with pull-to-refresh and
 * load-more. initData reads the type argument, wires the adapter and listeners, then requests page
 * 1. initData3 observes viewModel.overCapacity, where every response lands no matter which request
 * made it. The page field is set before each request and read back in the observer, which uses it
 * to decide whether to replace the list or append to it.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.WaitDeleteFileAdapter;
import com.hb.zhiwenshouji.bean.mine.OverCapacityResult;
import com.hb.zhiwenshouji.databinding.FragmentWaitDeleteFileBinding;
import com.hb.zhiwenshouji.viewmodel.CloudDriveModelView;

public class WaitDeleteFileFragment extends BaseMVVMFragment<FragmentWaitDeleteFileBinding, CloudDriveModelView> {
    public WaitDeleteFileAdapter adapter;
    public int type;
    /**
     * Forty items per request: with a total of 90, the pages hold 40, 40 and 10, and the third
     * response triggers loadMoreEnd.
     */
    public int pageSize = 40;
    public int page = 1;

    private void onRefresh() {
        refreshData();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    /**
     * Advances page before the request, so the observer sees a page above 1 and appends instead of
     * clearing.
     */
    private void loadNextPage() {
        page = page + 1;
        viewModel.loadOverCapacity(type, page, pageSize);
    }

    public static WaitDeleteFileFragment newInstance(int type) {
        Bundle args = new Bundle();
        // The int is boxed into an Integer under the key "type", which getInt in initData reads
        // back.
        args.putSerializable("type", type);
        WaitDeleteFileFragment fragment = new WaitDeleteFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resetting page to 1 makes the observer clear the list before adding the response.
     */
    private void refreshData() {
        page = 1;
        viewModel.loadOverCapacity(type, page, pageSize);
    }

    @Override
    public FragmentWaitDeleteFileBinding createViewBinding() {
        return FragmentWaitDeleteFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        adapter = new WaitDeleteFileAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_data);
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());
        // Lets load-more fire even when the first page does not fill the grid, so short first
        // pages can still fetch the rest.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());
        refreshData();
    }

    @Override
    public void initData3() {
        viewModel.overCapacity.observe(this, new Observer<OverCapacityResult>() {
            @Override
            public void onChanged(OverCapacityResult overCapacityResult) {
                // Stops the refresh spinner on every emission, including a null result, before any
                // list update.
                binding.refreshLayout.setRefreshing(false);
                if (overCapacityResult != null) {
                    // first page replaces the current list
                    if (page == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.addData(overCapacityResult.getList());
                    // Compares the accumulated count with the server's total: 40 of 90 calls
                    // loadMoreComplete so another page can load, while 90 of 90 calls loadMoreEnd
                    // and stops further load-more.
                    if (adapter.getData().size() >= overCapacityResult.getTotal()) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });
    }

    @Override
    public CloudDriveModelView createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(CloudDriveModelView.class);
    }
}
