package com.hb.zhiwenshouji.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityWxH5WebBinding;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;
import com.hjq.toast.Toaster;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/activity/WxH5WebActivity")
public class WxH5WebActivity extends BaseMVVMActivity<ActivityWxH5WebBinding, PayOrderViewModel> {
    public String url;
    public int payType;

    @Override
    public void initData2() {

    }

    @Override
    public PayOrderViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PayOrderViewModel.class);
    }

    @Override
    public ActivityWxH5WebBinding createViewBinding() {
        return ActivityWxH5WebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        // Defaults to 0, so a missing extra takes the loadPayUrl path.
        payType = getIntent().getIntExtra("payType", 0);
        if (payType == 1) {
            loadWeChatUrl(url);
        }else {
            loadPayUrl(url);
        }


    }

    /**
     * No WebViewClient is set here, so link handling stays at the WebView's default behaviour.
     */
    public final void loadPayUrl(String payUrl) {
        Log.e("WxH5WebActivity","支付宝H5");
            binding.webView.getSettings().setJavaScriptEnabled(true); // 支持JS
            binding.webView.loadUrl(payUrl);
    }

    public final void loadWeChatUrl(String h5Url) {
        Log.e("WxH5WebActivity","微信H5");
        // The client and JavaScript are only configured for a non-empty URL, but the loadUrl call
        // at the end of the method runs in both cases.
        if (!TextUtils.isEmpty(h5Url)) {

                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://web.merchant.example/");
                binding.webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.startsWith("weixin://")) {
                            if (!hasWeChatPackage()) {
                                Toaster.show(getString(R.string.wechat_not_installed));
                                return false;
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            finish();
                            return true;
                        }
                        //微信H5支付跳转
                        if (url.contains("https://wx.tenpay.com")) {
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("Referer", "https://web.merchant.example");
                            view.loadUrl(url,extraHeaders);
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                });
                binding.webView.getSettings().setJavaScriptEnabled(true); // 启用 JS
        }
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "https://web.merchant.example");
        binding.webView.loadUrl(h5Url,extraHeaders);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not visible or not
     * installed. That exception is mapped to false.
     */
    public final boolean hasWeChatPackage() {
        try {
            getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
