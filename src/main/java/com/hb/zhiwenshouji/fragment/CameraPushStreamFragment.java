/*
 * Holds the container passed to newInstance and otherwise shows only its bound layout. initData
 * reads the container back from the arguments under "containerBean", so it stays null until then.
 * The fragment loads no data and registers no listeners or observers, and page and pageSize keep
 * their starting values of 1 and 20 because nothing in this class changes them.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.databinding.FragmentCameraPushStreamBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;

public class CameraPushStreamFragment extends BaseMVVMFragment<FragmentCameraPushStreamBinding, HomeViewModel> {


    public ContainerBean containerBean;

    public int page = 1;

    public int pageSize = 20;

    /**
     * The container goes into the arguments as a Serializable and is read back under the same key.
     */
    public static CameraPushStreamFragment newInstance(ContainerBean containerBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("containerBean", containerBean);
        CameraPushStreamFragment cameraPushStreamFragment = new CameraPushStreamFragment();
        cameraPushStreamFragment.setArguments(bundle);
        return cameraPushStreamFragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        containerBean = (ContainerBean) getArguments().getSerializable("containerBean");
    }

    @Override
    public void initData3() {

    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(HomeViewModel.class);
    }

    @Override
    public FragmentCameraPushStreamBinding createViewBinding() {
        return FragmentCameraPushStreamBinding.inflate(getLayoutInflater());
    }
}
