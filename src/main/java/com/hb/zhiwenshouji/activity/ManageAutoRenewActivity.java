/*
 * Lets the user switch between phone and storage auto-renew lists with a radio group that drives a
 * single RecyclerView. initData creates both adapters and a listener that, on each change, swaps
 * in the adapter for the checked button and gives it its list and the no_data empty layout;
 * initData then checks the phone button. initView fills both lists with blank FitAppBean entries
 * and pushes the phone list into its adapter. That step depends on phoneAdapter having been
 * created in initData.
 */
package com.hb.zhiwenshouji.activity;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneAutoRenewAdapter;
import com.hb.zhiwenshouji.adapter.StorageAutoRenewAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.FitAppBean;
import com.hb.zhiwenshouji.databinding.ActivityManageAutoRenewBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/ManageAutoRenewActivity")
public class ManageAutoRenewActivity extends BaseMVVMActivity<ActivityManageAutoRenewBinding, PhoneVipViewModel> {
    
    /**
     * Both lists are shared between initView, which fills them, and the radio listener, which
     * hands them to the adapters on every switch.
     */
    public List<FitAppBean> phoneApps = new ArrayList<>();
    public List<FitAppBean> storageApps = new ArrayList<>();
    
    public StorageAutoRenewAdapter storageAdapter;
    public PhoneAutoRenewAdapter phoneAdapter;
    
    @Override
    public PhoneVipViewModel createViewModel(@NonNull ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneVipViewModel.class);
    }
    
    @Override
    public ActivityManageAutoRenewBinding createViewBinding() {
        return ActivityManageAutoRenewBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public void initView() {
        // Five blank phone entries and three blank storage entries, so the phone tab shows five
        // rows and the storage tab three.
        phoneApps.add(new FitAppBean());
        phoneApps.add(new FitAppBean());
        phoneApps.add(new FitAppBean());
        phoneApps.add(new FitAppBean());
        phoneApps.add(new FitAppBean());
        
        storageApps.add(new FitAppBean());
        storageApps.add(new FitAppBean());
        storageApps.add(new FitAppBean());
        // BaseActivity runs initData (which checked the phone tab) before this, so show the filled list now.
        phoneAdapter.setList(phoneApps);
    }
    
    @Override
    public void initData() {
        // Both adapters exist from here on, and initView later calls phoneAdapter.setList, so they
        // must not be created any later than this.
        storageAdapter = new StorageAutoRenewAdapter();
        phoneAdapter = new PhoneAutoRenewAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(phoneAdapter);
        // Each switch replaces the RecyclerView's adapter and re-sends the full list. The storage
        // list therefore reaches its adapter only when that button is checked.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.rbPhone.getId()) {
                    binding.recyclerView.setAdapter(phoneAdapter);
                    phoneAdapter.setEmptyView(R.layout.no_data);
                    phoneAdapter.setList(phoneApps);
                }
                if (checkedId == binding.rbStorage.getId()) {
                    binding.recyclerView.setAdapter(storageAdapter);
                    storageAdapter.setEmptyView(R.layout.no_data);
                    storageAdapter.setList(storageApps);
                }
            }
        });
        // If the button was not already checked, this fires the listener at once while both lists
        // are still empty. The filled phone list is set afterwards in initView.
        binding.rbPhone.setChecked(true);
    }
    
    @Override
    public void initData2() {
    
    }
}
