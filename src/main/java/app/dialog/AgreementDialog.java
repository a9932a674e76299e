/*
 * Shows a consent dialog that the back key cannot close, so the user must either accept or leave
 * the host activity. Agreeing stores true under "agreement" in PreferenceUtils, notifies the
 * optional AgreementListener and dismisses. Refusing dismisses and finishes the Activity passed to
 * the constructor. onCreate sizes the window and wires both buttons. For five channel ids it also
 * turns two fixed character ranges of the agreement text into links, whose span classes open the
 * same routed screen with different agreement_type values.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.common.application.CommonApplication;
import com.hb.zhiwenshouji.R;

import com.alibaba.android.arouter.launcher.ARouter;

import tools.ApkNameHelper;
import tools.PreferenceUtils;

import app.util.ScreenUtils;

public class AgreementDialog extends Dialog {

    /**
     * Serves as the dialog's context and is the activity finished on refusal, so pass the screen
     * that should close when the user declines.
     */
    public Activity activity;
    /**
     * The one-argument constructor leaves this null; onAgreeClick checks for null, so agreeing
     * then only saves the flag and dismisses.
     */
    public AgreementListener listener;

    /**
     * Called from onAgreeClick after the flag is already written, so an implementation that reads
     * "agreement" from PreferenceUtils sees true.
     */
    public interface AgreementListener {
        void onAgreed(); // 用户同意后的回调
    }
    public AgreementDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public AgreementDialog(@NonNull Activity activity, AgreementListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }
    /**
     * Nothing is written to preferences here, so refusing does not undo an earlier acceptance.
     * Dismissing before finish avoids leaving a showing dialog attached to a finishing activity.
     */
    public final void onRefuseClick(View v) {
        dismiss();
        activity.finish();
    }

    /**
     * Order is save, then callback, then dismiss; with no listener the flag is still stored.
     */
    public final void onAgreeClick(View v) {
        PreferenceUtils.putBoolean("agreement", true);
        if (listener != null) {
            listener.onAgreed();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: a 1080 px wide screen gives (int)(1080 * 0.9) = 972 px, and the cast drops
            // any fraction.
            params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.9);
            window.setAttributes(params);
            setCancelable(false);
            setContentView(R.layout.dialog_agreement);
            findViewById(R.id.tv_cancel).setOnClickListener(v -> onRefuseClick(v));
            findViewById(R.id.tv_confirm).setOnClickListener(v -> onAgreeClick((v)));
            // The id picks which block below runs, if any. Each comparison puts the literal first,
            // so a null id matches none and the layout's own text stays unchanged.
            String id = ApkNameHelper.getChannelId(CommonApplication.instance.getApplicationContext());
            if("5568431268".equals(id)){
                TextView tvAgreementContent = findViewById(R.id.tv_agreement_content);
                String string = activity.getResources().getString(R.string.splash_agreement_content);
                SpannableStringBuilder span = new SpannableStringBuilder(string);
                // Offsets are char indices into the string resource, with exclusive ends. Here the
                // first link covers indices 28–33 and the second 35–40, leaving index 34 plain. If
                // the string is shorter than an end offset, setSpan throws
                // IndexOutOfBoundsException, so these numbers must follow the resource text.
                span.setSpan(new UserAgreementSpan(), 28, 34,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new PrivacyPolicySpan(), 35, 41,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the TextView does not pass taps to
                // ClickableSpan.onClick. The transparent highlight hides the background drawn
                // behind a pressed link.
                tvAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvAgreementContent.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                tvAgreementContent.setText(span);
            }
            if("c3azktyat3".equals(id)){
                TextView tvAgreementContent = findViewById(R.id.tv_agreement_content);
                String string = activity.getResources().getString(R.string.splash_agreement_content);
                SpannableStringBuilder span = new SpannableStringBuilder(string);
                // Same steps with shifted ranges: indices 34–39 and 41–46, with index 40 plain.
                span.setSpan(new UserAgreementSpan(), 34, 40,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new PrivacyPolicySpan(), 41, 47,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvAgreementContent.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                tvAgreementContent.setText(span);
            }
            if("bxc4feaj3k".equals(id)){
                TextView tvAgreementContent = findViewById(R.id.tv_agreement_content);
                String string = activity.getResources().getString(R.string.splash_agreement_content);
                SpannableStringBuilder span = new SpannableStringBuilder(string);
                // Ranges 32–37 and 39–44; the next id uses identical offsets.
                span.setSpan(new UserAgreementSpan(), 32, 38,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new PrivacyPolicySpan(), 39, 45,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvAgreementContent.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                tvAgreementContent.setText(span);
            }
            if("6dfw3j468q".equals(id)){
                TextView tvAgreementContent = findViewById(R.id.tv_agreement_content);
                String string = activity.getResources().getString(R.string.splash_agreement_content);
                SpannableStringBuilder span = new SpannableStringBuilder(string);
                span.setSpan(new UserAgreementSpan(), 32, 38,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new PrivacyPolicySpan(), 39, 45,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvAgreementContent.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                tvAgreementContent.setText(span);
            }
            if("rk3ceeb5c9".equals(id)){
                TextView tvAgreementContent = findViewById(R.id.tv_agreement_content);
                String string = activity.getResources().getString(R.string.splash_agreement_content);
                SpannableStringBuilder span = new SpannableStringBuilder(string);
                // Ranges 30–35 and 37–42.
                span.setSpan(new UserAgreementSpan(), 30, 36,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new PrivacyPolicySpan(), 37, 43,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvAgreementContent.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
                tvAgreementContent.setText(span);
            }
        }

    }

    /**
     * Opens the routed AgreementActivity with agreement_type 1.
     */
    public class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            ARouter.getInstance()
                    .build("/activity/AgreementActivity")
                    .withInt("agreement_type", 1)
                    .navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super replaces ClickableSpan's default of link color plus underline,
            // giving fixed blue text without underline.
            ds.setColor(Color.parseColor("#0091FF"));
            ds.setUnderlineText(false);
        }
    }
    /**
     * Identical to UserAgreementSpan except that it sends agreement_type 2.
     */
    public class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            ARouter.getInstance()
                    .build("/activity/AgreementActivity")
                    .withInt("agreement_type", 2)
                    .navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0091FF"));
            ds.setUnderlineText(false);
        }
    }
}
