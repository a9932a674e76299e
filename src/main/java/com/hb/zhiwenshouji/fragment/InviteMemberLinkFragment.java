/*
 * Shows the link-invite tab as a vertical list backed by InviteMemberLinkAdapter. initData only
 * creates the adapter and attaches it with a linear layout manager. This class adds no items and
 * registers no listeners, and the MemberManageViewModel it obtains is not used here.
 */
package com.hb.zhiwenshouji.fragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.adapter.InviteMemberLinkAdapter;
import com.hb.zhiwenshouji.databinding.FragmentInviteMemberLinkBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;

/**
 * 邀请成员 - 链接邀请
 */
public class InviteMemberLinkFragment extends BaseMVVMFragment<FragmentInviteMemberLinkBinding, MemberManageViewModel> {
    public InviteMemberLinkAdapter linkAdapter;


    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public FragmentInviteMemberLinkBinding createViewBinding() {
        return FragmentInviteMemberLinkBinding.c(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A new, empty adapter is created on each initData call and replaces any earlier one.
        linkAdapter = new InviteMemberLinkAdapter();
        binding.b.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.b.setAdapter(linkAdapter);
    }

    @Override
    public void initData3() {

    }

}
