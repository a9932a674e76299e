/*
 * Builds and hands out a share link for one cloud-phone container received in the intent. initData
 * reads the container, requests its existing share detail and wires the switch and buttons.
 * initData2 observes a chain of results: share detail arrives, then the password is filled or
 * generated and the validity dictionary is requested; the dictionary arrives and a validity option
 * is selected; share or copy calls createShare, and the created share is shown in a dialog or
 * copied to the clipboard. State between these steps lives in the public fields, which the nested
 * popup listener also writes.
 */
package com.hb.zhiwenshouji.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerShareCreateBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerShareDetailBean;
import com.hb.zhiwenshouji.bean.cloudphone.DictDataByTypeBean;
import com.hb.zhiwenshouji.databinding.ActivityShareCloudPhoneBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hb.zhiwenshouji.weight.LinkValidityPeriodPopup;
import com.lxj.xpopup.enums.PopupPosition;

import app.dialog.DialogManager;

import app.util.CommonUtils;
import app.util.ThrottleClickListener;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import com.lxj.xpopup.XPopup;

@Route(path = "/activity/ShareCloudPhoneActivity")
public class ShareCloudPhoneActivity extends BaseMVVMActivity<ActivityShareCloudPhoneBinding, HomeViewModel> {
    /**
     * Set from the intent extra; null stops initData before any listener is attached.
     */
    public ContainerBean containerBean;
    /**
     * Null means the container has no existing share, which makes the dictionary observer default
     * to the first option.
     */
    public ContainerShareDetailBean shareDetail;
    /**
     * Stays null until the dictionary arrives; showValidityPopup does nothing while it is null.
     */
    public List<DictDataByTypeBean> validityOptions;
    /**
     * Null blocks createShare, so share and copy are silent until an option is chosen.
     */
    public DictDataByTypeBean selectedValidity;

    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public ActivityShareCloudPhoneBinding createViewBinding() {

        return ActivityShareCloudPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // When the extra is missing the method returns before the detail fetch and before any
        // click listener is set, so every button on the screen stays inert.
        containerBean = (ContainerBean) getIntent().getSerializableExtra("share_cloud_phone");
        if (containerBean == null) {
            return;
        }
        viewModel.fetchShareDetail(containerBean.getCtrId());
        binding.aliasText.setText(containerBean.getCtrAlias() + "");
        binding.nameText.setText(containerBean.getName());


        binding.levelView.updateLevel(containerBean.getLevel(), containerBean.getSkuCode());
        // The label is set once from the initial checked state because the listener below only
        // fires on later changes.
        binding.switchStateText.setText(getString(binding.settingSwitch.isChecked() ? R.string.open : R.string.close));
        binding.settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.switchContentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                binding.switchExtraLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                binding.switchStateText.setText(getString(isChecked ? R.string.open : R.string.close));
            }
        });


        // Share and copy differ only in the type passed to createShare, 1 or 2, which the server
        // result echoes back to pick the output.
        binding.validityPeriodText.setOnClickListener(new ThrottleClickListener(v -> showValidityPopup(v)));
        binding.refreshPasswordButton.setOnClickListener(new ThrottleClickListener(v -> onRegenerateClick(v)));
        binding.shareButton.setOnClickListener(new ThrottleClickListener(v -> onShareClick(v)));
        binding.copyButton.setOnClickListener(new ThrottleClickListener(v -> onCopyClick(v)));
    }

    /**
     * Shows the server's password when a share already exists, otherwise fills in a freshly
     * generated one. Container fields are re-applied afterwards.
     */
    public final void applyDetail(ContainerShareDetailBean detail) {
        if (detail != null) {
            binding.passwordEdit.setText(detail.getPassword());
        } else {
            generatePassword();
        }
        if (containerBean != null) {
            binding.nameText.setText(containerBean.getName());
            binding.aliasText.setText(containerBean.getCtrAlias() + "");

            binding.levelView.updateLevel(containerBean.getLevel(), containerBean.getSkuCode());
        }
    }


    /**
     * Opens a bubble popup under the validity text listing the dictionary options; the user's pick
     * comes back through ValidityChangeListener.
     */
    private void showValidityPopup(View anchor) {
        if (validityOptions != null) {
            new XPopup.Builder(this).isDestroyOnDismiss(true).atView(binding.validityPeriodText).popupPosition(PopupPosition.Bottom)
                    .asCustom(new LinkValidityPeriodPopup(this, validityOptions, new ValidityChangeListener(this))
                            .setBubbleBgColor(ContextCompat.getColor(this, R.color.color_white))).show();
        }
    }

    private void onRegenerateClick(View v) {
        generatePassword();
    }

    private void onShareClick(View v) {
        createShare(1);
    }

    private void onCopyClick(View v) {
        createShare(2);
    }

    @Override
    public void initData2() {
        // The dictionary is requested only after the detail has arrived and been stored, so
        // shareDetail is already current when the dictionary observer matches its days against the
        // options.
        viewModel.containerShareDetail.observe(this, new Observer<ContainerShareDetailBean>() {
            @Override
            public void onChanged(ContainerShareDetailBean containerShareDetailBean) {
                shareDetail = containerShareDetailBean;
                applyDetail(containerShareDetailBean);
                viewModel.fetchDictData("container_share_time");
            }
        });
        viewModel.dictDataList.observe(this, new Observer<List<DictDataByTypeBean>>() {
            @Override
            public void onChanged(List<DictDataByTypeBean> dictDataBeans) {
                validityOptions = dictDataBeans;
                // With an existing share, every option whose value equals its days becomes
                // selected, so the last match wins. For example, days 7 against values 1, 7, 30
                // selects the second option. If none match, the previous selection is kept, which
                // is null on first load. Without a share, the first option is the default. An
                // empty or null list leaves the selection unchanged.
                if (dictDataBeans != null && dictDataBeans.size() > 0) {
                    if (shareDetail != null) {
                        for (int i = 0; i < validityOptions.size(); i++) {
                            if (shareDetail.getDays().equals(dictDataBeans.get(i).getValue())) {
                                selectedValidity = validityOptions.get(i);
                            }
                        }
                    } else {
                        selectedValidity = validityOptions.get(0);
                    }
                }
                // The label is only touched when some option is selected, so a failed match leaves
                // whatever text the layout already shows.
                if (selectedValidity != null) {
                    binding.validityPeriodText.setText(selectedValidity.getLabel());
                }
            }
        });
        viewModel.containerShareCreate.observe(this, (containerShareCreateBean) -> handleShareCreated(containerShareCreateBean));
    }

    /**
     * Returns silently until a validity is chosen. containerBean is used unchecked, but the
     * buttons calling this are attached only after initData found it non-null. The type goes to
     * the server and comes back in the created share.
     */
    public final void createShare(int type) {
        if (selectedValidity == null) {
            return;
        }
        String password = binding.passwordEdit.getText().toString().trim();
        String days = selectedValidity.getValue();
        String sid = containerBean.getSid();
        viewModel.createShare(password, true, days, sid, type);
    }

    /**
     * Reads the launcher label of the running package; if the package lookup fails the text
     * Unknown is used instead.
     */
    public String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "Unknown";
        }
    }

    /**
     * Draws 8 characters independently from a 62-symbol pool using SecureRandom. That gives 62 to
     * the power 8, about 2.18 × 10^14 possible passwords. The result replaces whatever is in the
     * password field.
     */
    public final void generatePassword() {

        Random random = new SecureRandom();
        int password_length = 8;
        String CHAR_POOL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(password_length);
        for (int i = 0; i < password_length; i++) {
            char randomChar = CHAR_POOL.charAt(random.nextInt(CHAR_POOL.length()));
            sb.append(randomChar);
        }
        binding.passwordEdit.setText(sb.toString());
    }

    /**
     * Produces three lines. The first is the app name, the link title and
     * <url>?id=<uuid>&pwd=<password>. The second is the password title and the password. The third
     * is the validity title and the expire time formatted by CommonUtils.formatMinSec. The values
     * are appended as received.
     */
    public String buildShareText(ContainerShareCreateBean bean) {
        StringBuilder shareText = new StringBuilder();
        // 拼接应用名称和分享链接标题
        shareText.append(getAppName(this)).append(getString(R.string.share_link_title))
                .append("\n")
                .append(bean.getUrl())
                .append("?id=").append(bean.getUuid())
                .append("&pwd=").append(bean.getPassword())
                .append("\n");

        // 拼接分享密码
        shareText.append(getString(R.string.share_password_title)).append(bean.getPassword())
                .append("\n");
        // 拼接有效期
        shareText.append(getString(R.string.validity_period_title)).append(CommonUtils.formatMinSec(bean.getExpireTime()));
        return shareText.toString();
    }

    /**
     * Type 1 shows the text in a dialog and type 2 places it on the clipboard as plain text; any
     * other type builds the text but does nothing with it.
     */
    public final void handleShareCreated(ContainerShareCreateBean data) {
        String shareText = buildShareText(data);
        if (data.getType() == 1) {
            DialogManager.getInstance().showTextDialog(this, shareText);
        } else if (data.getType() == 2) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", shareText);
            clipboard.setPrimaryClip(clip);
        }
    }


    /**
     * Static listener holding a reference to the activity, so the popup can update the selected
     * option and its label directly in the activity's fields.
     */
    public static class ValidityChangeListener implements LinkValidityPeriodPopup.ValidityListener {
        private final ShareCloudPhoneActivity activity;

        public ValidityChangeListener(ShareCloudPhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onValidityChanged(DictDataByTypeBean selected, int position) {
            this.activity.selectedValidity = selected;
            activity.binding.validityPeriodText.setText(this.activity.selectedValidity.getLabel());
        }
    }
}
