/*
 * Hosts the app store: it requests the tag list, then builds one OfficialAppStoreChildFragment
 * page per tag inside a ViewPager2 with matching tabs. The search box does not filter anything
 * itself. It posts the trimmed keyword as a "refresh_app_store_list" EventBus message, and each
 * child page reacts by reloading from page 1. The optional container from newInstance is passed
 * unchanged to every page. Tabs appear only after initData has requested the tags and the observer
 * from initData3 receives them.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.adapter.FragmentStateAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.mine.app_store.AppTagBean;
import com.hb.zhiwenshouji.databinding.FragmentOfficialAppStoreBinding;
import com.hb.zhiwenshouji.viewmodel.AppStoreViewModel;

import app.event.EventMessage;
import app.util.ThrottleClickListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OfficialAppStoreFragment extends BaseMVVMFragment<FragmentOfficialAppStoreBinding, AppStoreViewModel> {

    public FragmentStateAdapter pagerAdapter;
    public List<Fragment> fragments;
    public List<String> tabNames;
    /**
     * May be null; each child page decides from it whether taps act on one container directly.
     */
    public ContainerBean containerBean;

    @Override
    public AppStoreViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(AppStoreViewModel.class);
    }

    @Override
    public FragmentOfficialAppStoreBinding createViewBinding() {
        return FragmentOfficialAppStoreBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    /**
     * 创建新实例
     *
     * @param containerBean 云容器, 可为 null
     */
    public static OfficialAppStoreFragment newInstance(ContainerBean containerBean) {
        Bundle args = new Bundle();
        args.putSerializable("containerBean", containerBean);
        OfficialAppStoreFragment fragment = new OfficialAppStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        containerBean = (ContainerBean) getArguments().getSerializable("containerBean");

        // The result is not used here; the tagList observer set up in initData3 builds the tabs
        // when it arrives.
        viewModel.loadTagList();

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Almost every IME action counts as a search, so the keyboard's action key submits
                // whatever it is labelled; returning true consumes the action.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_GO
                        || i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_NEXT
                        || i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_PREVIOUS) {
                    // Every child page receives this message and reloads page 1 with the trimmed
                    // text as its keyword.
                    EventBus.getDefault().post(new EventMessage("refresh_app_store_list", binding.searchInput.getText().toString().trim()));
                    return true;
                }
                return false;
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入框清空时刷新列表
                if (TextUtils.isEmpty(binding.searchInput.getText().toString())) {
                    // Only an emptied box posts here, sending an empty keyword so the pages reload
                    // without the previous search text; typing alone never triggers a reload.
                    EventBus.getDefault().post(new EventMessage("refresh_app_store_list", binding.searchInput.getText().toString().trim()));
                }
            }
        });

        // The search button posts the same message as the keyboard action, through onSearchClick.
        binding.searchButton.setOnClickListener(new ThrottleClickListener(this::onSearchClick));
    }

    @Override
    public void initData3() {
        // 标签列表
        viewModel.tagList.observe(this, tagsBeans -> {
            // Each non-null tag list rebuilds all pages and tabs from scratch; a null list leaves
            // the current tabs untouched.
            if (null != tagsBeans) {
                setupTabs(tagsBeans);
            }
        });
    }

    /**
     * 搜索按钮点击事件
     */
    private void onSearchClick(View view) {
        // 发送刷新应用商店应用列表事件
        EventBus.getDefault().post(new EventMessage("refresh_app_store_list", binding.searchInput.getText().toString().trim()));
    }

    /**
     * 设置标签栏
     *
     * @param tagsBeanList 标签列表
     */
    private void setupTabs(List<AppTagBean> tagsBeanList) {
        // 初始化列表
        fragments = new ArrayList<>();
        // Both lists are rebuilt in the same loop, so a tab's name and its page share one index,
        // which onConfigureTab relies on.
        tabNames = new ArrayList<>();
        
        // 遍历标签列表并填充数据
        for (int i = 0; i < tagsBeanList.size(); i++) {
            // 填充标签名称
            tabNames.add(tagsBeanList.get(i).getTagName());
            // 填充每个标签对应的应用商店页面实例
            fragments.add(OfficialAppStoreChildFragment.newInstance(tagsBeanList.get(i).getSid(), containerBean));
        }

        // 创建适配器并绑定到ViewPager2上. The pages belong to this fragment's child manager, so
        // they go when it goes.
        pagerAdapter = new FragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        // 双向绑定TabLayout和ViewPager2
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The position indexes tabNames, which has the same order and length as the pages
                // given to the adapter.
                tab.setText(tabNames.get(position));
            }
        }).attach();
    }
}
