package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.MessageNoticeAdapter;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageResult;
import com.hb.zhiwenshouji.databinding.ActivityMessageNoticeBinding;
import com.hb.zhiwenshouji.viewmodel.MessageNoticeViewModel;

/**
 * System notices, newest first, a page at a time (pull to refresh, scroll for more), with the
 * unread count in the title. A notice opens MsgNoticeDetailsActivity (type 2: title and text),
 * which marks it read; coming back reloads the list and the count.
 */
@Route(path = "/activity/MessageNoticeActivity")
public class MessageNoticeActivity extends BaseMVVMActivity<ActivityMessageNoticeBinding, MessageNoticeViewModel> {

    public static final int PAGE_SIZE = 10;

    public MessageNoticeAdapter adapter;
    /** The page asked for last. */
    public int pageNo = 1;

    @Override
    public MessageNoticeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MessageNoticeViewModel.class);
    }

    @Override
    public ActivityMessageNoticeBinding createViewBinding() {
        return ActivityMessageNoticeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData2() {
        viewModel.noticePage.observe(this, this::showPage);
        viewModel.unreadCount.observe(this, count -> {
            String title = getString(R.string.mine_message);
            binding.titleBar.setTitle(count != null && count > 0 ? title + " (" + count + ")" : title);
        });
    }

    @Override
    public void initData() {
        adapter = new MessageNoticeAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.common_empty_view);
        adapter.setOnItemClickListener((a, view, position) -> openNotice(adapter.getItem(position)));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.getNoticePage(++pageNo, PAGE_SIZE));
        binding.refreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    public void initView() {
        refresh();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from a notice: its read state and the count have changed.
        refresh();
    }

    public final void refresh() {
        pageNo = 1;
        viewModel.getNoticePage(pageNo, PAGE_SIZE);
        viewModel.getUnreadCount();
    }

    public final void showPage(NoticePageResult page) {
        binding.refreshLayout.setRefreshing(false);
        if (page == null || page.getList() == null) {
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        if (pageNo == 1) {
            adapter.setList(page.getList());
        } else {
            adapter.addData(page.getList());
        }
        if (adapter.getData().size() >= page.getTotal() || page.getList().isEmpty()) {
            adapter.getLoadMoreModule().loadMoreEnd(pageNo == 1);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public final void openNotice(NoticePageItem item) {
        ARouter.getInstance().build("/activity/MsgNoticeDetailsActivity")
                .withInt("type", 2)
                .withInt("id", item.getId())
                .navigation();
    }
}
