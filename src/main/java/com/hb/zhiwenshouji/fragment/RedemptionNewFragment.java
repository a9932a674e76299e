/*
 * Redeems exchange codes typed one per line into a text box, in two server steps. A button click
 * splits the text into codes and asks the view model to check them. The check result appears in a
 * confirmation dialog, and only its confirm callback submits the same codes for redemption.
 * Success shows a toast and finishes the host activity. Errors arrive as a string, shown either as
 * a parsed error-list dialog or as plain text.
 */
package com.hb.zhiwenshouji.fragment;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;
import com.hb.zhiwenshouji.databinding.FragmentRedemptionNewBinding;
import com.hb.zhiwenshouji.viewmodel.RedemptionCodeViewModel;
import com.hjq.toast.Toaster;

import app.dialog.CheckCdkeyDialog;
import app.dialog.DialogManager;

import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class RedemptionNewFragment extends BaseMVVMFragment<FragmentRedemptionNewBinding, RedemptionCodeViewModel> {

    /**
     * Codes from the latest submission; the confirm callback reads this field at the moment the
     * user confirms.
     */
    public List<String> codes;

    @Override
    public FragmentRedemptionNewBinding createViewBinding() {
        return FragmentRedemptionNewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        binding.btnExchange.setOnClickListener(new ThrottleClickListener(v -> {
            String codey = binding.etCode.getText().toString();
            // Only a fully empty box is rejected here; splitting and per-line checks happen in
            // submitCodes.
            if (TextUtils.isEmpty(codey)) {
                Toaster.show(getString(R.string.input_exchange_code_please));
                return;
            }
            submitCodes(codey);

        }));

    }

    @Override
    public void initData3() {
        viewModel.redeemResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any emission counts as success; the string value is ignored.
                Toaster.show(getActivity().getString(R.string.exchange_success));
                getActivity().finish();
            }
        });
        viewModel.checkCdkeyList.observe(this, new Observer<List<CheckCreateCdkeyBean>>() {
            @Override
            public void onChanged(List<CheckCreateCdkeyBean> checkCreateCdkeyBeans) {
                DialogManager.getInstance().showCdkeyCheckDialog(getActivity(), checkCreateCdkeyBeans, new CheckCdkeyDialog.CdkeyConfirmListener(){
                    @Override
                    public void onCdkeyConfirmed() {
                        // Redeems the codes field as it stands when the user confirms, which is
                        // the list that was just checked.
                        viewModel.redeemCdKeys(codes);
                    }
                });
            }
        });

        viewModel.cdkeyError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {


                Log.e("", "");
                if (!TextUtils.isEmpty(s)) {

                    try {
                        Gson gson = new Gson();
                        // The error string is expected to be a JSON array of error beans; anything
                        // Gson cannot read that way throws, and the raw string is shown as a toast
                        // instead.
                        List<CheckCreateCdkeyErrorBean> errorList = gson.fromJson(s, new TypeToken<List<CheckCreateCdkeyErrorBean>>() {
                        }.getType());


                        DialogManager.getInstance().showCdkeyErrorDialog(getActivity(), errorList);

                    } catch (Exception e) {
                        Toaster.show(s);
                    }


                }

            }
        });

    }

    @Override
    public RedemptionCodeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(RedemptionCodeViewModel.class);
    }

    public final void submitCodes(String codey) {


        if (codes == null) {
            codes = new ArrayList<>();
        } else {
            // Cleared rather than replaced, so the same list object is reused across submissions.
            codes.clear();
        }


        // Splits on \r\n, \n or \r, so "A1\r\n\r\nB2\n" gives "A1", "", "B2" (split drops trailing
        // empty strings), and the empty entry is skipped below, leaving codes A1 and B2.
        String[] split = codey.split("\\r?\\n|\\r");

        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                Log.e("checkCreateCdkey", "---" + split[i] + "---");
                codes.add(split[i].trim());
            }
        }
        // Text made only of line breaks produces no codes and shows the same prompt as an empty
        // box.
        if (codes.size() < 1) {
            Toaster.show(getString(R.string.input_exchange_code_please));
            return;
        }

        viewModel.checkCdKeys(codes);

    }
}
