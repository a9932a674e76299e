/*
 * Shows one agreement page in a web view, chosen by the int extra agreement_type. initData sets
 * the title from a string resource and loads the page for types 1 to 5. The language code and
 * language type are read and logged and pick a branch, but for a given type every branch loads the
 * same address. Any other type, including the default 0 when the extra is missing, matches no case
 * and leaves the title and web view untouched.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityAgreementBinding;

import app.locale.LanguageManager;

import log.Logger;

/**
 * desc   :协议页面
 */
@Route(path = "/activity/AgreementActivity")
public class AgreementActivity extends BaseActivity<ActivityAgreementBinding> {

    @Override
    public ActivityAgreementBinding createViewBinding() {
        return ActivityAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent. The about screen passes values 1 to 5.
        int type = getIntent().getIntExtra("agreement_type", 0);
        // The code is only used in the contains("zh") test below, so any code containing zh, such
        // as zh-CN or zh-TW, counts. The language type picks the outer branch.
        String language = LanguageManager.getInstance().getLanguageCode();
        int languageType = LanguageManager.getInstance().getLanguageType();
        Logger.debug("cccccc", "language------------->" + language + "----" + languageType);
        // 1 is the user agreement, 2 the privacy policy, 3 the purchase agreement, 4 the
        // disclaimer and 5 the cloud-drive agreement. These match the values the about screen
        // sends.
        switch (type) {
            case 1:
                // 用户协议
                binding.titleBar.setTitle(getResources().getText(R.string.mine_agreement_user));
                // Language type 1 splits on whether the code contains zh, type 3 has its own
                // branch, and every other type, including 2, takes the last branch.
                if (languageType == 1) {
                    if (!TextUtils.isEmpty(language) && language.contains("zh")) {
                        //中文
                        binding.webView.loadUrl("https://agreement.example/agreement");
                    } else {
                        binding.webView.loadUrl("https://agreement.example/agreement");
                    }
                } else if (languageType == 3) {
                    binding.webView.loadUrl("https://agreement.example/agreement");
                } else {
                    binding.webView.loadUrl("https://agreement.example/agreement");
                }

                break;
            case 2:
                // 隐私政策

                binding.titleBar.setTitle(getResources().getText(R.string.mine_agreement_privacy));
                // Uses the same three-way language split as type 1, loading the privacy page in
                // each branch.
                if (languageType == 1) {
                    if (!TextUtils.isEmpty(language) && language.contains("zh")) {
                        //中文
                        binding.webView.loadUrl("https://agreement.example/privacy");
                    } else {
                        binding.webView.loadUrl("https://agreement.example/privacy");
                    }
                } else if (languageType == 3) {
                    binding.webView.loadUrl("https://agreement.example/privacy");
                } else {
                    binding.webView.loadUrl("https://agreement.example/privacy");
                }
                break;
            case 3:
                // 购买协议
                binding.titleBar.setTitle(getResources().getText(R.string.purchase_agreement));
                // Uses the same split again; every branch loads the purchase page.
                if (languageType == 1) {
                    if (!TextUtils.isEmpty(language) && language.contains("zh")) {
                        //中文
                        binding.webView.loadUrl("https://agreement.example/purchase");
                    } else {
                        binding.webView.loadUrl("https://agreement.example/purchase");
                    }
                } else if (languageType == 3) {
                    binding.webView.loadUrl("https://agreement.example/purchase");
                } else {
                    binding.webView.loadUrl("https://agreement.example/purchase");
                }
                break;
            case 4:
                // 免责声明
                binding.titleBar.setTitle(getResources().getText(R.string.mine_agreement_disclaimer));
                // Uses the same split; every branch loads the disclaimer page.
                if (languageType == 1) {
                    if (!TextUtils.isEmpty(language) && language.contains("zh")) {
                        //中文
                        binding.webView.loadUrl("https://agreement.example/disclaimer");
                    } else {
                        binding.webView.loadUrl("https://agreement.example/disclaimer");
                    }
                } else if (languageType == 3) {
                    binding.webView.loadUrl("https://agreement.example/disclaimer");
                } else {
                    binding.webView.loadUrl("https://agreement.example/disclaimer");
                }
                break;
            case 5:
                // 云盘协议
                binding.titleBar.setTitle(getResources().getText(R.string.mine_agreement_clouddrive));
                // Uses the same split; every branch loads the cloud-drive page. A type above 5
                // never reaches this point.
                if (languageType == 1) {
                    if (!TextUtils.isEmpty(language) && language.contains("zh")) {
                        //中文
                        binding.webView.loadUrl("https://agreement.example/cloud-drive");
                    } else {
                        binding.webView.loadUrl("https://agreement.example/cloud-drive");
                    }
                } else if (languageType == 3) {
                    binding.webView.loadUrl("https://agreement.example/cloud-drive");
                } else {
                    binding.webView.loadUrl("https://agreement.example/cloud-drive");
                }
                break;
        }
    }
}
