/*
 * Shows a single image whose address arrives in the "imgUrl" intent extra, loaded into the bound
 * image view with Glide. The view model is obtained but not used by any shown code.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.databinding.ActivityWebImageBinding;
import com.hb.zhiwenshouji.viewmodel.HelpCenterViewModel;

@Route(path = "/activity/WebImageActivity")
public class WebImageActivity extends BaseMVVMActivity<ActivityWebImageBinding, HelpCenterViewModel> {
    public String imageUrl;
    @Override
    public void initData2() {

    }

    @Override
    public HelpCenterViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HelpCenterViewModel.class);
    }

    @Override
    public ActivityWebImageBinding createViewBinding() {
        return ActivityWebImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        // A missing or empty extra skips loading, leaving the image view blank.
        imageUrl = getIntent().getStringExtra("imgUrl");
        if (!TextUtils.isEmpty(imageUrl)) {
            // Glide.with(this) ties the request to this activity's lifecycle, so loading stops
            // when the activity is destroyed.
            Glide.with(this)
                    .load(imageUrl)
                    .into(binding.imageView);
        }
    }
}
