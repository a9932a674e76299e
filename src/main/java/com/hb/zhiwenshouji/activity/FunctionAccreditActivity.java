/*
 * Loads a permission menu tree for an account or a user group, lets the user toggle its nodes, and
 * returns the result over EventBus. initData reads type and sid from the Intent and builds the
 * adapter. initView relies on that type to request the tree from the matching endpoint, and the
 * observer hands the tree to the adapter's setTree. The adapter owns all check state: a tap
 * toggles a row, and confirm reads the fully and half checked ids from it.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.FunctionAccreditAdapter;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;
import com.hb.zhiwenshouji.databinding.ActivityFunctionAccreditBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.event.EventMessage;
import app.util.ThrottleClickListener;

/**
 * Picks function permissions from the menu tree. Type 1 works on a member account (sid = the
 * account's sid, or none for a member still being invited), type 2 on a user group (sid = the
 * group's sid); the tree comes back with that account's or group's permissions checked.
 * On confirm the fully checked ids leave tagged "select_function" and the half-checked parents
 * tagged "select_parent_function". The receivers of type 1 send their grant on "select_function",
 * the user-group screen on "select_parent_function", so each type posts its trigger last.
 */
@Route(path = "/activity/FunctionAccreditActivity")
public class FunctionAccreditActivity extends BaseMVVMActivity<ActivityFunctionAccreditBinding, MemberManageViewModel> {
    public FunctionAccreditAdapter adapter;
    public int type;
    public String sid;

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public ActivityFunctionAccreditBinding createViewBinding() {
        return ActivityFunctionAccreditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData2() {
        viewModel.menuAuthList.observe(this, new Observer<List<WebAccountMenuAuthBean>>() {
            @Override
            public void onChanged(List<WebAccountMenuAuthBean> menus) {
                adapter.setTree(menus);
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra defaults to 1, the member-account mode.
        type = getIntent().getIntExtra("type", 1);
        // May be null; it is passed unchanged to whichever load call initView makes.
        sid = getIntent().getStringExtra("sid");
        adapter = new FunctionAccreditAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The adapter works out how the toggle affects parents and children; the activity
                // only forwards the position.
                adapter.toggle(position);
            }
        });
        binding.tvConfirm.setOnClickListener(new ThrottleClickListener(v -> confirm()));
    }

    @Override
    public void initView() {
        // Only 2 selects the role menu call; any other value, including the default 1, loads
        // account permissions.
        if (type == 2) {
            viewModel.getRoleMenuList(sid);
        } else {
            viewModel.getWebAccountMenuAuth(sid);
        }
    }

    public final void confirm() {
        // Both id lists are read from the adapter before anything is posted, so both messages
        // reflect the same state of the tree.
        EventMessage functions = new EventMessage("select_function", adapter.checkedIds());
        EventMessage parents = new EventMessage("select_parent_function", adapter.halfCheckedIds());
        // Posting order differs by type on purpose; reversing either branch would make a receiver
        // act before its companion list has arrived.
        if (type == 2) {
            EventBus.getDefault().post(functions);
            EventBus.getDefault().post(parents);
        } else {
            EventBus.getDefault().post(parents);
            EventBus.getDefault().post(functions);
        }
        finish();
    }
}
