/*
 * Asks for confirmation before pre-installing an app, showing a hint with a stored maximum count
 * and a message that names the app. onCreate fills both texts after inflating the layout, then
 * wires cancel, close and confirm. Confirm calls the PreInstallConfirmListener, if one was set
 * through setConfirmListener, and then dismisses. Only the first constructor supplies the app
 * item; with the other two, the name slot in the message is blank.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;

import app.util.ScreenUtils;
import tools.PreferenceUtils;

public class PreInstallationReminderDialog extends Dialog {

    public Context context;

    /**
     * Optional; when it is unset, confirm only dismisses.
     */
    public PreInstallConfirmListener confirmListener;

    public AppPageItem appItem;

    public interface PreInstallConfirmListener {
        void onConfirm();
    }

    public PreInstallationReminderDialog(@NonNull Context context,AppPageItem appItem) {
        super(context);
        this.context = context;
        this.appItem = appItem;
    }

    public PreInstallationReminderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public PreInstallationReminderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        // The listener runs before dismiss is called, so the dialog is still showing while the
        // listener runs.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    public void setConfirmListener(PreInstallConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        setCancelable(true);
        setContentView(R.layout.dialog_pre_installation_reminder);

        String installCountTxt = context.getString(R.string.pre_installation_reminder_hint_txt);
        TextView tvHint = findViewById(R.id.tvHint);

        // The count is stored as a string under preInstallCount and passed to the format
        // unchanged. When nothing is stored, the hint shows 6.
        String maxCountStr = PreferenceUtils.getString("preInstallCount", "6");
        tvHint.setText(String.format(installCountTxt, maxCountStr));

        // These three listeners are plain lambdas with no ThrottleClickListener wrapper.
        findViewById(R.id.tvCancel).setOnClickListener(v -> onCancelClick(v));

        findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClick(v));

        findViewById(R.id.tvConfirm).setOnClickListener(v -> onConfirmClick(v));

        TextView tvContent = findViewById(R.id.tvContent);
        String str1 = context.getString(R.string.pre_installation_reminder_txt_1);
        String str2 = context.getString(R.string.pre_installation_reminder_txt_2);

        // App name is escaped so it cannot inject markup
        String appName = appItem != null && appItem.getAppName() != null ? appItem.getAppName() : "";
        // Built as HTML with three colored font spans: the two resource texts surround the quoted
        // app name. Only the name is escaped, so any markup inside the resource strings still
        // takes effect.
        String content = "<font color='#575757'>" + str1 + "</font> <font color='#377EF7'>”" + TextUtils.htmlEncode(appName) +"“</font><font color='#575757'>" + str2 + "</font>";
        // Html.fromHtml turns the font tags into colored spans for the TextView to display.
        tvContent.setText(Html.fromHtml(content));

    }
}
