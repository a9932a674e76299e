/*
 * Shows help topics as groups that expand and collapse on tap, and opens a web screen for a chosen
 * item. initView builds the adapter, wires the row-tap and item-detail listeners, and asks
 * HelpCenterViewModel to load the list. The helpCenterList observer appends each result to the
 * adapter. The tapped HelpCenterItem travels to MineWebActivity as the "data" extra.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.adapter.HelpCenterGroupAdapter;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterItem;
import com.hb.zhiwenshouji.databinding.ActivityHelpCenterBinding;
import com.hb.zhiwenshouji.viewmodel.HelpCenterViewModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/activity/HelpCenterActivity")
public class HelpCenterActivity extends BaseMVVMActivity<ActivityHelpCenterBinding, HelpCenterViewModel> {
    public HelpCenterGroupAdapter helpAdapter;
    public List<HelpCenterBean> helpItems = new ArrayList<>();

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        helpAdapter  = new HelpCenterGroupAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(HelpCenterActivity.this));
        binding.recyclerView.setAdapter(helpAdapter);
        helpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Flips the expandable flag on the tapped group and redraws only that row. The
                // adapter's list itself is not reordered or replaced.
                helpAdapter.getData().get(i).setExpandable(!helpAdapter.getData().get(i).isExpandable());
                helpAdapter.notifyItemChanged(i);
            }
        });
        helpAdapter.setItemDetailListener(new HelpCenterGroupAdapter.ItemDetailListener() {
            @Override
            public void onItemDetail(HelpCenterItem bean) {
                // The chosen item is passed whole as a Serializable extra under "data" for the web
                // screen to read.
                ARouter.getInstance().build("/activity/MineWebActivity")
                        .withSerializable("data", bean)
                        .navigation();
            }
        });

        // The load starts here, and its result arrives through the helpCenterList observer
        // registered in initData2.
        viewModel.loadHelpCenterList();
    }

    @Override
    public void initData2() {
        //添加数据监听器，当数据发生变化，会第一时间收到通知
        //注意，监听器需要和对应的页面生命周期绑定
        viewModel.helpCenterList.observe(this, new Observer<List<HelpCenterBean>>() {
            @Override
            public void onChanged(List<HelpCenterBean> selects) {
                // addData appends rather than replaces, so each emission adds its groups after the
                // ones already shown.
                helpAdapter.addData(selects);
            }
        });
    }

    @Override
    public HelpCenterViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(HelpCenterViewModel.class);
    }

    @Override
    public ActivityHelpCenterBinding createViewBinding() {
        return ActivityHelpCenterBinding.inflate(getLayoutInflater());
    }

}
