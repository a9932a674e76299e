/*
 * Shows redemption-code records from RedemptionCodeViewModel in ExchangeRecordsAdapter, one page
 * at a time. initData and onLoadMore set page before calling loadCdKeyRecords. The observer
 * registered in initData3 uses that same page to replace the list on page 1 or append otherwise,
 * then tells the load-more footer whether rows remain.
 */
package com.hb.zhiwenshouji.fragment;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ExchangeRecordsAdapter;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyRecordResult;
import com.hb.zhiwenshouji.databinding.FragmentExchangeRecordsBinding;
import com.hb.zhiwenshouji.viewmodel.RedemptionCodeViewModel;

/**
 * 兑换记录：the codes this team has used, newest first, loaded a page at a time.
 */
public class ExchangeRecordsFragment extends BaseMVVMFragment<FragmentExchangeRecordsBinding, RedemptionCodeViewModel> {

    public ExchangeRecordsAdapter adapter;
    /**
     * 1-based and shared between the request side and the observer, which reads it to decide
     * between replacing and appending.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public FragmentExchangeRecordsBinding createViewBinding() {
        return FragmentExchangeRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public RedemptionCodeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(RedemptionCodeViewModel.class);
    }

    @Override
    public void initView() {
        adapter = new ExchangeRecordsAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_data_phone);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void initData() {
        page = 1;
        viewModel.loadCdKeyRecords(page, pageSize);
    }

    public final void onLoadMore() {
        // Advanced before the request, so the observer appends the answer.
        page++;
        viewModel.loadCdKeyRecords(page, pageSize);
    }

    @Override
    public void initData3() {
        viewModel.cdKeyRecordResult.observe(this, new Observer<CdKeyRecordResult>() {
            @Override
            public void onChanged(CdKeyRecordResult result) {
                if (page == 1) {
                    adapter.setList(result.getList());
                } else {
                    adapter.addData(result.getList());
                }
                // With a total of 30 and pageSize 20, page 1 holds 20 rows and allows more; page 2
                // brings the count to 30 and ends paging.
                if (adapter.getData().size() >= result.getTotal()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
