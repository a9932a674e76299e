/*
 * Shows the parameters of one cloud phone container that the caller passes in. initData reads a
 * ContainerBean from the "phone_parameters" intent extra and, if it is present, asks
 * PhoneParametersViewModel to load its details. The containerInfo LiveData then delivers a
 * ContainerInfoBean to bindViews. bindViews combines both sources: remark, alias and model come
 * from the passed bean, and the rest from the loaded info. Tapping the alias copies it to the
 * clipboard.
 */
package com.hb.zhiwenshouji.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneParametersBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneParametersViewModel;
import com.hjq.toast.Toaster;

import app.util.ThrottleClickListener;

/**
 * 手机参数界面
 */
@Route(path = "/activity/PhoneParametersActivity")
public class PhoneParametersActivity extends BaseMVVMActivity<ActivityPhoneParametersBinding, PhoneParametersViewModel> {

    /**
     * Set in initData from the intent and read again by bindViews, so it must be assigned before
     * any loaded info arrives.
     */
    public ContainerBean containerInfo;

    @Override
    public ActivityPhoneParametersBinding createViewBinding() {
        return ActivityPhoneParametersBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneParametersViewModel createViewModel(ViewModelProvider viewProvider) {
        return viewProvider.get(PhoneParametersViewModel.class);
    }

    @Override
    public void initData2()
    {
        // 观察容器参数信息
        viewModel.containerInfo.observe(this, info -> {
            // Null emissions are skipped, so earlier values stay on screen.
            if (info!=null){
                bindViews(info);
            }
        });
    }

    @Override
    public void initData()
    {
        this.containerInfo = (ContainerBean) getIntent().getSerializableExtra("phone_parameters");
        // Without the extra, no load is requested and the fields keep their layout text.
        if (this.containerInfo!=null)
        {
            viewModel.getContainerInfo(this.containerInfo);
        }
    }

    @Override
    public void initView()
    {
        binding.tvAlias.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever text the alias view currently shows, which is the layout text if
                // bindViews never set it.
                String name = binding.tvAlias.getText().toString().trim();
                copyToClipboard(PhoneParametersActivity.this,name);
            }
        }));
    }

    /**
     * Uses the context's clipboard service, replaces the primary clip with plain text, then
     * confirms with a toast.
     */
    public void copyToClipboard(Context context, String text) {
        // 获取剪贴板管理器
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个新的ClipData对象
        ClipData clipData = ClipData.newPlainText("label", text);
        // 将ClipData对象放入剪贴板
        clipboardManager.setPrimaryClip(clipData);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }

    /**
     * Each view is written only when its value is non-empty, so a missing value leaves the
     * previous or layout text instead of blanking the field.
     */
    public final void bindViews(ContainerInfoBean info)
    {
        if (!TextUtils.isEmpty(this.containerInfo.getCtrRemark()))
        {
            binding.tvRemark.setText(this.containerInfo.getCtrRemark());
        }

        if (!TextUtils.isEmpty(this.containerInfo.getCtrAlias()))
        {
            binding.tvAlias.setText(this.containerInfo.getCtrAlias());
        }

        if (!TextUtils.isEmpty(this.containerInfo.getCtrMobileModel()))
        {
            binding.tvMobileModel.setText(this.containerInfo.getCtrMobileModel());
        }

        if (!TextUtils.isEmpty(info.getAndroidVersion()))
        {
            binding.tvAndroidVersion.setText(info.getAndroidVersion());
        }

        if (!TextUtils.isEmpty(info.getCphoneImei()))
        {
            binding.tvImei.setText(info.getCphoneImei());
        }

        if (!TextUtils.isEmpty(info.getCtrMacAdd()))
        {
            binding.tvMacAddress.setText(info.getCtrMacAdd());
        }

        if (!TextUtils.isEmpty(info.getRegion()))
        {
            binding.tvRegion.setText(info.getRegion());
        }

        if (!TextUtils.isEmpty(info.getIp()))
        {
            binding.tvIp.setText(info.getIp());
        }

        if (!TextUtils.isEmpty(info.getPhoneNumber()))
        {
            binding.tvPhoneNumber.setText(info.getPhoneNumber());
        }

        if (!TextUtils.isEmpty(info.getTimezone()))
        {
            binding.tvTimezone.setText(info.getTimezone());
        }

        // Location needs both coordinates and is shown longitude first, e.g. "113.2,23.1".
        if (!TextUtils.isEmpty(info.getLongitude())&&!TextUtils.isEmpty(info.getLatitude()))
        {
            binding.tvLocation.setText(info.getLongitude()+","+info.getLatitude());
        }

        if (!TextUtils.isEmpty(info.getLanguage()))
        {
            binding.tvLanguage.setText(info.getLanguage());
        }

        // Skipped when either byte count is zero, which also avoids dividing by a zero total.
        if (info.getBlockioTotalByte()!=0&&info.getBlockioUsedByte()!=0)
        {
            // Used share as a percentage, e.g. 48 used of 60 total gives 80.0, shown as "80.00%"
            // through two-decimal formatting in the default locale.
            double value = ((double)info.getBlockioUsedByte()/(double)info.getBlockioTotalByte()) * 100;
            String resultFormatted = String.format("%.2f",value);
            binding.tvStorageUsage.setText(resultFormatted+"%");
            // Three colour bands: below 80, from 80 up to but not including 90, and 90 or more.
            if (value<80)
            {
                binding.tvStorageUsage.setTextColor(Color.parseColor("#377EF7"));
            } else {
                if (value>= 80 && value <90)
                {
                    binding.tvStorageUsage.setTextColor(Color.parseColor("#FFA114"));
                }else {
                    binding.tvStorageUsage.setTextColor(Color.parseColor("#FF5252"));
                }
            }
        }
    }
}
