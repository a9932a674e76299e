/*
 * Collects a nickname, shows a live count of its trimmed length, and sends it through
 * LoginViewModel.putUserInfo. When userInfoUpdated emits, the screen shows a success toast, posts
 * a "set_nickname" EventMessage on the default EventBus for any subscribers, and closes.
 */
package com.hb.zhiwenshouji.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.event.EventMessage;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivitySetNicknameBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/SetNicknameActivity")
public class SetNicknameActivity extends BaseMVVMActivity<ActivitySetNicknameBinding, LoginViewModel> {
    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 确定
        binding.tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNickname();
            }
        }));
        // 监听昵称输入框
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts after every edit, so the counter follows typing, pasting and deletion.
                updateNicknameCount();
            }
        });
    }

    @Override
    public void initData2() {
        viewModel.userInfoUpdated.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toaster.show(SetNicknameActivity.this.getResources().getString(R.string.login_set_success));
                // Posted before finish so subscribers learn of the change. The emitted string
                // itself is not used.
                EventBus.getDefault().post(new EventMessage("set_nickname"));
                finish();
            }
        });
    }

    @Override
    public ActivitySetNicknameBinding createViewBinding() {
        return ActivitySetNicknameBinding.inflate(getLayoutInflater());
    }

    public final void submitNickname() {
        // Leading and trailing spaces are dropped, so an all-space entry counts as empty and only
        // shows a toast.
        String nickname = binding.etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            Toaster.show(getResources().getString(R.string.login_please_enter_nick_name));
            return;
        }
        viewModel.putUserInfo(nickname);
    }

    public final void updateNicknameCount() {
        String nickname = binding.etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            binding.tvNum.setText("0");
        } else {
            // Counts the trimmed text, so "  Tom " shows 3. Length is in UTF-16 units, so a
            // character outside the basic plane counts as 2.
            binding.tvNum.setText("" + nickname.length());
        }
    }
}
