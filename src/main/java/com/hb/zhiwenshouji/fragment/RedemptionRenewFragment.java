/*
 * Runs the screen where exchange codes renew cloud phones that the user has already selected. The
 * device list is read from ExchangeSelectCache when the screen starts and again on the
 * "exchange_select_renew_device" event. The duration is picked in a package dialog, which is
 * filled from the view model's package result for the first device's SKU. Submitting sends the
 * codes, container ids, SKU and period to checkRenewalCdKeys, and the check result opens a confirm
 * dialog whose confirmation sends the same data to renewCdKeys. Success clears the cache and
 * finishes the activity, while error text is parsed as JSON and shown in an error dialog.
 */
package com.hb.zhiwenshouji.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;
import com.hb.zhiwenshouji.databinding.FragmentRedemptionRenewBinding;
import com.hb.zhiwenshouji.viewmodel.RedemptionCodeViewModel;
import com.hjq.toast.Toaster;

import app.dialog.CheckCdkeyDialog;
import app.dialog.DialogManager;
import app.dialog.RenewDurationDialog;

import app.event.EventMessage;

import app.util.CommonUtils;
import app.util.ExchangeSelectCache;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RedemptionRenewFragment extends BaseMVVMFragment<FragmentRedemptionRenewBinding, RedemptionCodeViewModel> {

    /**
     * Devices chosen for renewal, replaced on every refreshDeviceCount call by what the cache
     * returns; every reader checks it for null and for emptiness.
     */
    public List<ContainerBean> containers;
    /**
     * Holds the last detail delivered by viewModel.cdKeyDetail, which is also passed to the
     * selection activity.
     */
    public CdKeyDetailBean cdKeyDetail;
    /**
     * Package picked in the duration dialog; it stays null until a pick is made, and both submit
     * paths refuse to proceed while it is null.
     */
    public ContainerPackageVoItem selectedPackage;

    @Override
    public RedemptionCodeViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(RedemptionCodeViewModel.class);
    }


    @Override
    public FragmentRedemptionRenewBinding createViewBinding() {
        return FragmentRedemptionRenewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    /**
     * Looks up a single code, trimmed first; the answer arrives through viewModel.cdKeyDetail,
     * whose observer opens the selection activity with the detail attached.
     */
    private void onExchangeClick(View v) {
        String code = binding.etExchangeCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toaster.show(getString(R.string.input_exchange_code_please));
            return;
        }
        viewModel.loadCdKeyDetail(code);
    }

    /**
     * Opens the selection activity with no detail extra, unlike the lookup path.
     */
    private static void openRenewSelect(View v) {
        ARouter.getInstance()
                .build("/activity/ExchangeRenewSelectActivity")
                .navigation();
    }

    /**
     * Only the first selected device's SKU is sent, so with three devices selected only
     * containers.get(0) decides which packages are offered. The packages return through
     * cdkeyPackageResult, which opens the duration dialog.
     */
    private void onConfirmDeviceClick(View v) {
        if (containers != null && containers.size() > 0) {
            String skuCode = containers.get(0).getSkuCode();
            viewModel.loadContainerPackageByCode(skuCode);
        } else {
            Toaster.show(getString(R.string.select_devcie_please));
        }
    }

    /**
     * Checks run in a fixed order (devices, duration, code text), so only the first missing input
     * is reported.
     */
    private void onSubmitRenewClick(View v) {
        if (containers == null || containers.size() < 1) {
            Toaster.show(getString(R.string.select_devcie_please));
            return;
        }
        if (selectedPackage == null) {
            Toaster.show(getString(R.string.select_duration_please));
            return;
        }
        String code = binding.etExchangeCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toaster.show(getString(R.string.input_exchange_code_please));
            return;
        }
        if (containers != null && containers.size() > 0) {
            List<String> ctrlIds = new ArrayList<>();
            for (int i = 0; i < containers.size(); i++) {
                ctrlIds.add(containers.get(i).getContainerSid());
            }
            // Splits on \r\n, \n or a lone \r so that each line is one code; for example
            // "A1\r\n\r\nB2" gives ["A1", "", "B2"], the empty middle entry is skipped, and the
            // result is [A1, B2].
            String[] codeArray = code.split("\\r?\\n|\\r");
            List<String> codes = new ArrayList<>();
            for (int i = 0; i < codeArray.length; i++) {
                if (!TextUtils.isEmpty(codeArray[i])) {
                    codes.add(codeArray[i].trim());
                }
            }
            if (codes.size() < 1) {
                Toaster.show(getString(R.string.input_exchange_code_please));
                return;
            }
            String skuCode = selectedPackage.getSkuCode();
            int period = selectedPackage.getPeriod();
            // This call only checks the codes; its answer comes back through checkCdkeyResult, and
            // the renewal itself is sent only after the dialog is confirmed.
            viewModel.checkRenewalCdKeys(codes, ctrlIds, skuCode, period);
        }
    }

    @Override
    public void initData() {
        binding.btnExchange.setOnClickListener(new ThrottleClickListener(this::onExchangeClick));
        binding.laySelectDevice.setOnClickListener(new ThrottleClickListener(RedemptionRenewFragment::openRenewSelect));
        // Tapping the duration row loads packages instead of opening a picker directly; the dialog
        // appears when cdkeyPackageResult fires.
        binding.laySelectDuration.setOnClickListener(new ThrottleClickListener(this::onConfirmDeviceClick));
        binding.btnSubmit.setOnClickListener(new ThrottleClickListener(this::onSubmitRenewClick));

        // Reads the cached selection once at start; later changes made in the selection activity
        // arrive through handleMessage.
        refreshDeviceCount();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Shows the list size followed by the unit string, or "0" when the cache returns null.
     */
    public final void refreshDeviceCount() {
        containers = ExchangeSelectCache.getInstance().loadSelectedList(getActivity());
        if (containers != null) {
            binding.tvDeviceCount.setText(containers.size() + getString(R.string.choud_phone_units));
        } else {
            binding.tvDeviceCount.setText("0" + getString(R.string.choud_phone_units));
        }
    }

    @Override
    public void handleMessage(EventMessage event) {
        super.handleMessage(event);
        // Only this key reloads the selection; super has already run for every key.
        if (event.key.equals("exchange_select_renew_device")) {
            refreshDeviceCount();
        }
    }

    @Override
    public void initData3() {
        viewModel.cdKeyDetail.observe(this, new Observer<CdKeyDetailBean>() {
            @Override
            public void onChanged(CdKeyDetailBean cdKeyDetailBean) {
                // Navigation happens on each emission, so every successful lookup opens the
                // selection activity again.
                cdKeyDetail = cdKeyDetailBean;
                ARouter.getInstance()
                        .build("/activity/ExchangeRenewSelectActivity")
                        .withSerializable("CdKeyDetailBean", cdKeyDetailBean)
                        .navigation();
            }
        });
        viewModel.cdKeyRenewResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //clear cache
                ExchangeSelectCache.getInstance().clearData(getActivity());
                //show result
                Toaster.show(getString(R.string.exchange_success));
                getActivity().finish();
            }
        });
        viewModel.cdkeyPackageResult.observe(this, new Observer<ContainerPackageResult>() {
            @Override
            public void onChanged(ContainerPackageResult containerPackageResult) {
                DialogManager.getInstance()
                        .showPackageDialog(getActivity(), containerPackageResult.getPackageVOList(), new RenewDurationDialog.DurationSelectedListener() {
                            @Override
                            public void onSelected(ContainerPackageVoItem packageVo) {
                                // The chosen package is kept for both submit paths, and its name
                                // is shown in the duration row.
                                selectedPackage = packageVo;
                                binding.tvDuration.setText(packageVo.getPackageName() + "");
                            }
                        });
            }
        });
        viewModel.checkCdkeyResult.observe(this, new Observer<CheckCreateCdkeyBean>() {
            @Override
            public void onChanged(CheckCreateCdkeyBean checkCreateCdkeyBean) {
                if (checkCreateCdkeyBean != null) {
                    if (selectedPackage != null) {
                        // The label joins the SKU code, the period and the unit name with no
                        // separator, so SKU "S1" with period 30 gives "S130" followed by the unit
                        // name.
                        checkCreateCdkeyBean.setSkuname(selectedPackage.getSkuCode() + selectedPackage.getPeriod() + CommonUtils.getTimeUnitName(selectedPackage.getPeriodUnit()));
                        checkCreateCdkeyBean.setUnit(selectedPackage.getPeriodUnit());
                    }
                }
                // The dialog takes a list, so the single result is wrapped; the null guard above
                // only skips labelling, and a null result is still added.
                List<CheckCreateCdkeyBean> list = new ArrayList<>();
                list.add(checkCreateCdkeyBean);
                DialogManager.getInstance().showCdkeyCheckDialog(getActivity(), list, new CheckCdkeyDialog.CdkeyConfirmListener() {
                    @Override
                    public void onCdkeyConfirmed() {
                        // Confirmation happens later, so the selection, package and text are
                        // checked again against their current values before renewing.
                        if (containers == null || containers.size() < 1) {
                            Toaster.show(getString(R.string.select_devcie_please));
                            return;
                        }
                        if (selectedPackage == null) {
                            Toaster.show(getString(R.string.select_duration_please));
                            return;
                        }
                        String code = binding.etExchangeCode.getText().toString();
                        if (TextUtils.isEmpty(code)) {
                            Toaster.show(getString(R.string.input_exchange_code_please));
                            return;
                        }
                        if (containers != null && containers.size() > 0) {
                            List<String> ctrlIds = new ArrayList<>();
                            for (int i = 0; i < containers.size(); i++) {
                                ctrlIds.add(containers.get(i).getContainerSid());
                            }
                            // Uses the same line splitting as onSubmitRenewClick, so the checked
                            // codes and the renewed codes come from identical parsing of the
                            // current text.
                            String[] codeArray = code.split("\\r?\\n|\\r");
                            List<String> codes = new ArrayList<>();
                            for (int i = 0; i < codeArray.length; i++) {
                                if (!TextUtils.isEmpty(codeArray[i])) {
                                    codes.add(codeArray[i].trim());
                                }
                            }
                            if (codes.size() < 1) {
                                Toaster.show(getString(R.string.input_exchange_code_please));
                                return;
                            }
                            String skuCode = selectedPackage.getSkuCode();
                            int period = selectedPackage.getPeriod();
                            // The confirmed path calls renewCdKeys. The submit button calls
                            // checkRenewalCdKeys.
                            viewModel.renewCdKeys(codes, ctrlIds, skuCode, period);
                        }
                    }
                });
            }
        });
        viewModel.cdkeyError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // An empty error string shows nothing. Otherwise the text is expected to be a JSON
                // array that Gson maps onto a list of error beans for the dialog.
                if (!TextUtils.isEmpty(error)) {
                    Log.e("checkCreateCdkeyErrorLiveData", "---" + error);
                    java.lang.reflect.Type type = new TypeToken<List<CheckCreateCdkeyErrorBean>>() {}.getType();
                    List<CheckCreateCdkeyErrorBean> list = new Gson().fromJson(error, type);
                    DialogManager.getInstance().showCdkeyErrorDialog(getActivity(), list);
                }
            }
        });
    }
}
