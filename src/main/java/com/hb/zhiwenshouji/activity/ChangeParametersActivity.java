/*
 * Edits the proxy of one cloud phone container passed in under "change_parameters". The user
 * enters host, port, account and password, can test them, and can either save them or remove the
 * container's current proxy. The test runs ProxyChecker off the main thread and only updates a
 * status label. Saving and stopping go through the view model, whose results show a success toast
 * and close the screen. checkProxy and saveParameters both require all four fields and stop at the
 * first empty one.
 */
package com.hb.zhiwenshouji.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.databinding.ActivityChangeParametersBinding;
import com.hb.zhiwenshouji.viewmodel.ChangeParametersViewModel;
import com.hjq.toast.Toaster;

import app.util.ProxyChecker;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.ThrottleClickListener;

import log.Logger;

@Route(path = "/activity/ChangeParametersActivity")
public class ChangeParametersActivity extends BaseMVVMActivity<ActivityChangeParametersBinding, ChangeParametersViewModel> {

    /**
     * Null when the extra is absent. In that case the stop button keeps its layout visibility, and
     * save and stop send nothing.
     */
    public ContainerBean containerBean;

    @Override
    public ActivityChangeParametersBinding createViewBinding() {
        return ActivityChangeParametersBinding.inflate(getLayoutInflater());
    }

    @Override
    public ChangeParametersViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(ChangeParametersViewModel.class);
    }

    @Override
    public void initView() {
        containerBean = (ContainerBean) getIntent().getSerializableExtra("change_parameters");
        if(containerBean!=null){

            // The stop button is offered only when the container already has a proxy host.
            binding.stopProxyButton.setVisibility(TextUtils.isEmpty(containerBean.getCphoneProxyHost()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        binding.checkProxyButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkProxy();

            }
        }));

        binding.stopProxyButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(containerBean!=null){
                    // Removing the proxy needs only the container id; the input fields are not
                    // read.
                    viewModel.stopProxy(containerBean.getCtrId());
                }
            }
        }));

        binding.saveButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               saveParameters();
            }
        }));
    }

    @Override
    public void initData2() {

        // Start and stop results are handled the same way, and the result string is not read.
        viewModel.proxyStartResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                Toaster.show(getResources().getString(R.string.cphone_change_success));
                finish();
            }
        });

        viewModel.proxyStopResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                Toaster.show(getResources().getString(R.string.cphone_change_success));
                finish();
            }
        });

    }

    /**
     * Checks host, port, account and password in that order and toasts the first missing one.
     * Nothing is sent to the view model; the result only changes the status text and its colour.
     */
    public final void checkProxy() {
        String host = binding.proxyHostEdit.getText().toString().trim();
        String port = binding.proxyPortEdit.getText().toString().trim();
        String account = binding.accountEdit.getText().toString().trim();
        String password = binding.passwordEdit.getText().toString().trim();

        if(TextUtils.isEmpty(host)){
            Toaster.show(getResources().getString(R.string.cphone_please_enter_proxy_host));
            return;
        }

        if(TextUtils.isEmpty(port)){
            Toaster.show(getResources().getString(R.string.cphone_please_enter_proxy_port));
            return;
        }

        if(TextUtils.isEmpty(account)){
            Toaster.show(getResources().getString(R.string.cphone_please_enter_account));
            return;
        }

        if(TextUtils.isEmpty(password)){
            Toaster.show(getResources().getString(R.string.cphone_please_enter_password));
            return;
        }

        // The port text is parsed to an int here; one that is no int counts as port -1, which
        // the checker reports unreachable.
        int portNumber;
        try {
            portNumber = Integer.parseInt(port);
        } catch (NumberFormatException e) {
            portNumber = -1;
        }
        int proxyPort = portNumber;
        // Whether the fixed URL is reachable through the given proxy. The check waits for the
        // answer, so it runs on an io thread and the result is shown on the main thread.
        Observable.fromCallable(() -> ProxyChecker.checkProxyConnection(host, proxyPort, account, password, "http://www." +
                "baidu.com"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isReachable -> {
            Logger.log("cccccc", "checkProxy--------------->"+isReachable);
            // A reachable proxy shows the usable text and an unreachable one the unusable text,
            // each in its own colour.
            if(isReachable){
                binding.proxyStatusText.setText(getResources().getString(R.string.cphone_can_use));
                binding.proxyStatusText.setTextColor(Color.parseColor("#377EF7"));
            }else{
                binding.proxyStatusText.setText(getResources().getString(R.string.cphone_can_un_use));
                binding.proxyStatusText.setTextColor(Color.parseColor("#D40F0F"));
            }
        });

    }

    /**
     * Runs the same checks as checkProxy. The port, however, goes to startProxy as trimmed text
     * without being parsed, together with the container id. Without a container nothing is sent.
     */
    public final void saveParameters() {
        String host = binding.proxyHostEdit.getText().toString().trim();
        String port = binding.proxyPortEdit.getText().toString().trim();
        String account = binding.accountEdit.getText().toString().trim();
        String password = binding.passwordEdit.getText().toString().trim();

        if(TextUtils.isEmpty(host)){
            Toaster.show(getResources().getString(R.string.cphone_please_enter_proxy_host));
            return;
        }

        if(TextUtils.isEmpty(port)){
            Toaster.show(getResources().getString(R.string.cphone_please_enter_proxy_port));
            return;
        }

        if(TextUtils.isEmpty(account)){
            Toaster.show(getResources().getString(R.string.cphone_please_enter_account));
            return;
        }

        if(TextUtils.isEmpty(password)){
            Toaster.show(getResources().getString(R.string.cphone_please_enter_password));
            return;
        }
        if(containerBean!=null){
            viewModel.startProxy(containerBean.getCtrId(),host, port, account, password);
        }

    }
}
