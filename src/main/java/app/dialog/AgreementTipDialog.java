/*
 * Shows a centered consent prompt whose confirm label and message depend on agreementType, with
 * parts of the message made clickable so they open agreement pages through ARouter. onCreate sizes
 * the window, wires cancel and confirm, then builds message from string resources and attaches the
 * span classes at fixed character ranges. The two inner span classes read the outer agreementType,
 * so the page a link opens follows the type the dialog was built with. Confirm calls the listener
 * before dismissing, and cancel only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

public class AgreementTipDialog extends Dialog {

    public Context context;
    public AgreementConfirmListener listener;
    /**
     * Chooses the prompt: 1 and 2 put both links in the message, while 3 puts only the
     * user-agreement link; any other value leaves message and the confirm text unset by onCreate.
     */
    public int agreementType;
    /**
     * Built in onCreate and then set on tvContent; null until then.
     */
    public SpannableStringBuilder message;

    public interface AgreementConfirmListener {
        void onConfirm();
    }

    public AgreementTipDialog(@NonNull Context context, int type, AgreementConfirmListener listener) {
        super(context);
        this.context = context;
        this.agreementType = type;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, onCreate returns before any layout or click handler is set.
        if (window == null) return;

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is 90% of the screen, truncated to whole pixels: a 1080 px wide screen gives 972.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_agreement_tip);

        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);


        tvCancel.setOnClickListener(new ThrottleClickListener(view -> dismiss()));
        // Confirm notifies the listener first and then dismisses; with a null listener it only
        // closes the dialog.
        tvConfirm.setOnClickListener(new ThrottleClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }));

        String loginBtn = context.getResources().getString(R.string.warm_confirm_login);
        String registerBtn = context.getResources().getString(R.string.warm_confirm_register);
        String payBtn = context.getResources().getString(R.string.warm_confirm_pay);

        String loginText = context.getResources().getString(R.string.warm_tip_login);
        String registerText = context.getResources().getString(R.string.warm_tip_register);
        String payText = context.getResources().getString(R.string.warm_tip_pay);
        if (agreementType == 1) {
            tvConfirm.setText(loginBtn);
            message = new SpannableStringBuilder(loginText);
            // Span ranges are fixed character offsets into the resource text, with the end
            // excluded: characters 7 to 12 link to the user agreement and 14 to 19 to the privacy
            // policy. Every translation of these strings must keep the link words at those
            // positions and be at least 20 characters long, or setSpan throws.
            message.setSpan(new UserAgreementSpan(), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new PrivacyPolicySpan(), 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (agreementType == 2) {
            tvConfirm.setText(registerBtn);
            message = new SpannableStringBuilder(registerText);
            message.setSpan(new UserAgreementSpan(), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new PrivacyPolicySpan(), 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }


        if (agreementType == 3) {
            tvConfirm.setText(payBtn);
            message = new SpannableStringBuilder(payText);
            // The payment prompt links only the user agreement, and for this type that span opens
            // agreement page 3.
            message.setSpan(new UserAgreementSpan(), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod routes taps on the ClickableSpans to their onClick, and the
        // transparent highlight hides the tap highlight.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(context.getResources().getColor(R.color.color_transparent));
        tvContent.setText(message);
    }


    /**
     * Link that opens AgreementActivity with agreement_type 3 when the dialog is a payment prompt,
     * and with 1 otherwise.
     */
    public class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            // 处理用户协议点击事件
            if (agreementType == 3) {
                ARouter.getInstance()
                        .build("/activity/AgreementActivity")
                        .withInt("agreement_type", 3).navigation();
            } else {
                ARouter.getInstance()
                        .build("/activity/AgreementActivity")
                        .withInt("agreement_type", 1).navigation();
            }

        }

        /**
         * Replaces the default link look with a fixed color and no underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#377EF7"));  // 设置文本颜色
            ds.setUnderlineText(false);  // 设置文本下划线
        }
    }

    /**
     * Link that opens AgreementActivity with agreement_type 2 whatever the dialog type is.
     */
    public class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            // 处理隐私政策点击事件
            ARouter.getInstance()
                    .build("/activity/AgreementActivity")
                    .withInt("agreement_type", 2).navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#377EF7"));  // 设置文本颜色
            ds.setUnderlineText(false);  // 设置文本下划线
        }
    }

}
