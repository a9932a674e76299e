/*
 * Supplies an empty page: it inflates FragmentCreateBinding and sets nothing up, so both setup
 * hooks stay blank.
 */
package com.hb.zhiwenshouji.fragment;

import com.hb.common.base.BaseFragment;
import com.hb.zhiwenshouji.databinding.FragmentCreateBinding;

/**
 * The main screen's middle page. Its tab has no title: the buy button over the tab bar
 * (MainActivity.vipButton) is what the user taps there, so the page itself stays empty.
 */
public class CreateFragment extends BaseFragment<FragmentCreateBinding> {

    @Override
    public FragmentCreateBinding createViewBinding() {
        return FragmentCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
