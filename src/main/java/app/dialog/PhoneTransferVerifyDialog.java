/*
 * Shows a bottom sheet that checks the current user with a code sent to phone or email before a
 * phone transfer, and reports through a VerifyListener. The user info from UserInfoManager decides
 * the layout. With both a mobile and an email the radio group appears with phone preselected;
 * otherwise it is hidden and the one available account is shown. Send-code asks the listener for a
 * code and starts a 60-second countdown that keeps the view disabled. Confirm passes the entered
 * code with the chosen channel, and onStop cancels the countdown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hjq.toast.Toaster;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

public class PhoneTransferVerifyDialog extends Dialog {

    public Context context;
    public int count;
    public String teamId;
    public VerifyListener verifyListener;

    /**
     * Created at the end of onCreate and reused for every send; the send click null-checks it, and
     * onStop cancels it so ticks stop once the dialog is no longer visible.
     */
    public CountDownTimer countDownTimer;

    public PhoneTransferVerifyDialog(@NonNull Context context, int count, String teamId, VerifyListener verifyListener) {
        super(context);
        this.context = context;
        this.count = count;
        this.teamId = teamId;
        this.verifyListener = verifyListener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if(window != null) {

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // Anchored at the bottom and given the full screen width, unlike the centered
            // 90%-width dialogs.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(layoutParams);

            setCancelable(true);
            setContentView(R.layout.dialog_phone_transfer_verify);

            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            TextView tv_send_code = findViewById(R.id.tv_send_code);
            TextView tv_num = findViewById(R.id.tv_num);
            TextView tv_team_id = findViewById(R.id.tv_team_id);
            TextView tv_account = findViewById(R.id.tv_account);
            EditText et_code = findViewById(R.id.et_code);
            RadioGroup rg_verify = findViewById(R.id.rg_verify);
            RadioButton rb_phone_verify = findViewById(R.id.rb_phone_verify);
            RadioButton rb_email_verify = findViewById(R.id.rb_email_verify);

            // mobile and eMail are read once here and decide the fallback channel in both click
            // handlers, while bean is queried again for the values that are sent.
            UserInfoBean bean = UserInfoManager.getInstance().getUserInfo();
            String mobile = bean.getMobile();
            String eMail = bean.getEmail();

            iv_close.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tv_cancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tv_confirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or blank code only shows a toast and keeps the dialog open.
                    String code = et_code.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        Toaster.show(context.getResources().getString(R.string.please_enter_code));
                    } else {
                        // Dismisses before calling the listener, so the callback runs with the
                        // dialog already closing.
                        dismiss();
                        if (verifyListener != null) {
                            // Code 1 goes with the phone choice and 2 with email; when the radio
                            // group is hidden neither button is checked, so a non-empty mobile
                            // picks 1 and otherwise 2 is used.
                            if (rb_phone_verify.isChecked()) {
                                verifyListener.onVerify(1, code, null);
                            } else if (rb_email_verify.isChecked()) {
                                verifyListener.onVerify(2, code, null);
                            } else {
                                if (!TextUtils.isEmpty(mobile)) {
                                    verifyListener.onVerify(1, code, null);
                                } else {
                                    verifyListener.onVerify(2, code, null);
                                }
                            }
                        }
                    }
                }
            }));

            tv_send_code.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled at once so a second tap cannot send again; only the countdown's
                    // onFinish enables it.
                    tv_send_code.setEnabled(false);

                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }

                    if (verifyListener != null) {
                        if (rb_phone_verify.isChecked()) {
                            // Send requests use 3 for phone, passing the mobile and area code, and
                            // 4 for email with a null area code; when no radio is checked they
                            // fall back the same way confirm does.
                            verifyListener.onVerify(3, bean.getMobile(), bean.getAreaCode());
                        } else if (rb_email_verify.isChecked()) {
                            verifyListener.onVerify(4, bean.getEmail(), null);
                        } else {
                            if (!TextUtils.isEmpty(mobile)) {
                                verifyListener.onVerify(3, bean.getMobile(), bean.getAreaCode());
                            } else {
                                verifyListener.onVerify(4, bean.getEmail(), null);
                            }
                        }
                    }
                }
            }));

            // Updates the account line whenever the checked radio changes, including the
            // setChecked(true) below, which is why that call comes after this listener is set.
            rg_verify.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == rb_phone_verify.getId()) {
                        String mPhone = bean.getMobile();
                        // An 11-character number keeps its first three and last four characters,
                        // e.g. "12345678901" becomes "123****8901"; numbers of other lengths are
                        // shown unmasked.
                        if (mPhone.length() == 11) {
                            mPhone = String.format("%s****%s", mPhone.substring(0, 3), mPhone.substring(7));
                            tv_account.setText(context.getResources().getString(R.string.phone) + "：" + mPhone);
                        } else {
                            tv_account.setText(context.getResources().getString(R.string.phone) + "：" + mPhone);
                        }
                    }

                    if (checkedId == rb_email_verify.getId()) {
                        tv_account.setText(context.getResources().getString(R.string.email) + "：" + bean.getEmail());
                    }
                }
            });

            // With both channels present the group is shown, and checking phone fires the listener
            // above, which fills tv_account.
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(eMail)) {
                rg_verify.setVisibility(View.VISIBLE);
                rb_phone_verify.setChecked(true);
            } else {
                rg_verify.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(mobile)) {
                    if (mobile.length() == 11) {
                        String maskedMobile = String.format("%s****%s", mobile.substring(0, 3), mobile.substring(7));
                        tv_account.setText(context.getResources().getString(R.string.phone) + "：" + maskedMobile);
                    } else {
                        tv_account.setText(context.getResources().getString(R.string.phone) + "：" + mobile);
                    }
                }

                // In this branch at most one of mobile and eMail is non-empty, so at most one of
                // the two setText calls runs; if both are empty tv_account keeps its layout text.
                if (!TextUtils.isEmpty(eMail)) {
                    tv_account.setText(context.getResources().getString(R.string.email) + "：" + eMail);
                }
            }

            String phone_transfer = context.getResources().getString(R.string.cphone_phone_transfer);
            String a_phone = context.getResources().getString(R.string.cphone_a);
            String receiving_team_id = context.getResources().getString(R.string.cphone_receiving_team_id);
            tv_num.setText(phone_transfer + count + a_phone);
            tv_team_id.setText(receiving_team_id + teamId);

            // Runs for 60000 ms in 1000 ms steps; each tick shows the whole seconds left, e.g.
            // 42500 ms remaining gives "42" formatted into send_code_again.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished / 1000;
                    tv_send_code.setText(String.format(context.getResources().getString(R.string.send_code_again), "" + second));
                }

                @Override
                public void onFinish() {
                    // Enables the send view again and restores its label once the 60 seconds run
                    // out.
                    tv_send_code.setEnabled(true);
                    tv_send_code.setText(context.getResources().getText(R.string.send_code));
                }
            };

        }

    }

    @Override
    public void onStop() {
        super.onStop();

        // cancel does not run onFinish, so the send view stays disabled with its last countdown
        // label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public interface VerifyListener {
        void onVerify(int code, String phoneOrEmail, String areaCode);
    }
}
