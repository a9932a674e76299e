/*
 * Shows a centered confirmation dialog asking whether to cancel the pre-installation of one app.
 * onCreate sizes the window to 90% of the screen width and gives it a transparent, centered
 * window. It then inflates the layout, wires three buttons, and builds a two-color message from a
 * string resource and the app's name. Confirm calls the listener set through setConfirmListener,
 * if there is one, and then dismisses. Close and cancel only dismiss. The listener is read at
 * click time, so it can be set any time before the confirm tap.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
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

/**
 * 取消预安装
 */
public class CancelPreInstallationDialog extends Dialog {

    public Context context;
    public AppPageItem appPageItem;
    public OnConfirmListener confirmListener;

    /**
     * Only this constructor sets appPageItem, which onCreate reads to build the message. The
     * other two constructors leave it null.
     */
    public CancelPreInstallationDialog(@NonNull Context context, AppPageItem appPageItem) {
        super(context);
        this.context = context;
        this.appPageItem = appPageItem;
    }

    public CancelPreInstallationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CancelPreInstallationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow(); // 得到对话框窗口
        int flag = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setSoftInputMode(flag);
        window.setGravity(Gravity.CENTER); // 设置对话框位置
        window.getDecorView().setPadding(0, 0, 0, 0);
        // A fully transparent color, so the window draws no backdrop of its own around the
        // inflated layout.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only the width is overridden. For example, a 1080 px screen gives int(1080 * 0.9) = 972
        // px, with the fractional part truncated by the cast.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        setCancelable(true);
        setContentView(R.layout.dialog_cancel_pre_installation);
        

        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
        TextView tvContent = findViewById(R.id.tvContent);
        // The prompt text is gray and is followed by the app name and a question mark in blue.
        // Html.fromHtml turns the font tags into colored spans.
        String formattedText = "<font color='#575757'>" + context.getString(R.string.cancel_pre_installation_txt) + "</font> <font color='#377EF7'>" + appPageItem.getAppName() + "?</font>";
        tvContent.setText(Html.fromHtml(formattedText));
    }


    /**
     * The listener runs before dismiss, so it executes while the dialog is still showing.
     */
    public final void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    /**
     * This callback fires only from the confirm button. The close and cancel paths never reach it.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }
}
