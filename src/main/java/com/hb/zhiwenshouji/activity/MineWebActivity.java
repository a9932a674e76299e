/*
 * Shows one help answer. initData reads the question from the Intent, shows its title and requests
 * the detail by sid. The observer then replaces the title with the detail's own when it has one,
 * and renders the content in the web view.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterItem;
import com.hb.zhiwenshouji.databinding.ActivityWebBinding;
import com.hb.zhiwenshouji.viewmodel.HelpCenterViewModel;

/**
 * One help-center answer: HelpCenterActivity passes the question (HelpCenterItem) as "data"; its
 * title heads the page and the answer, fetched by sid, is shown as HTML in the web view.
 */
@Route(path = "/activity/MineWebActivity")
public class MineWebActivity extends BaseMVVMActivity<ActivityWebBinding, HelpCenterViewModel> {

    public HelpCenterItem item;

    @Override
    public HelpCenterViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HelpCenterViewModel.class);
    }

    @Override
    public ActivityWebBinding createViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData2() {
        viewModel.helpCenterDetail.observe(this, detail -> {
            if (detail == null) {
                return;
            }
            // A detail without a title keeps the question's title set in initData.
            if (detail.getTitle() != null) {
                binding.titleBar.setTitle(detail.getTitle());
            }
            // Null content loads an empty page rather than leaving earlier content in place.
            String html = detail.getContent() == null ? "" : detail.getContent();
            // With a null base URL the HTML loads against about:blank, so relative links and
            // images in the content have nothing to resolve against.
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        });
    }

    @Override
    public void initData() {
        item = (HelpCenterItem) getIntent().getSerializableExtra("data");
        // Without a question there is nothing to fetch; the page stays empty.
        if (item != null) {
            binding.titleBar.setTitle(item.getTitle());
            viewModel.loadHelpCenterDetail(item.getSid());
        }
    }

    @Override
    public void initView() {
    }
}
