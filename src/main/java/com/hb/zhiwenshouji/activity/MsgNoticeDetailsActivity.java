/*
 * Shows one notice whose id and display type come from the intent. initData asks
 * MessageNoticeViewModel for the detail, and the observer in initData2 renders the item's HTML
 * content, and for type 2 also its title.
 */
package com.hb.zhiwenshouji.activity;

import android.text.Html;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.databinding.ActivityMsgNoticeDetailsBinding;
import com.hb.zhiwenshouji.viewmodel.MessageNoticeViewModel;

@Route(path = "/activity/MsgNoticeDetailsActivity")
public class MsgNoticeDetailsActivity extends BaseMVVMActivity<ActivityMsgNoticeDetailsBinding, MessageNoticeViewModel> {

    /**
     * The defaults are 0 for type and -1 for id. An id of -1 skips the request, so no detail is
     * fetched.
     */
    public int type;
    public int id;

    @Override
    public ActivityMsgNoticeDetailsBinding createViewBinding() {
        return ActivityMsgNoticeDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public MessageNoticeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MessageNoticeViewModel.class);
    }

    @Override
    public void initData2() {


        viewModel.noticeItem.observe(this, noticeItem -> {

            // Types other than 1 and 2, including the default 0, leave the views unchanged.
            if (type == 1) {
                if (noticeItem != null) {
                    binding.c.setText(Html.fromHtml(noticeItem.getContent()));
                }
            } else if (type == 2) {
                if (noticeItem == null) {
                    return;
                }
                binding.b.setTitle(noticeItem.getTitle());
                binding.c.setText(Html.fromHtml(noticeItem.getContent()));
            }
        });

    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            viewModel.getNoticeDetail(id);
        }
    }
}
