/*
 * Shows a centered, cancelable notice. Its body text is built from four string resources as HTML,
 * with the permission name in red and the hints around it in dark grey. Confirm calls the optional
 * QueryPackagesListener and then closes, while cancel and the close icon only close. The listener
 * can be set any time before confirm is tapped.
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

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class QueryPackagesHintDialog extends Dialog {

    public Context context;

    public QueryPackagesHintDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public QueryPackagesListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        // The factor is a float here, so the product is a float and the int cast truncates it
        // toward zero.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * .9f);
        window.setAttributes(params);
        setCancelable(true);
        setContentView(R.layout.dialog_query_all_packages_hint);
        TextView tvContent = findViewById(R.id.tvContent);
        // The permission string is fetched once and inserted twice, so both red mentions always
        // read the same.
        String hint1 = context.getString(R.string.query_all_package_hint1);
        String permission = context.getString(R.string.query_all_package_permission);
        String hint2 = context.getString(R.string.query_all_package_hint2);
        String hint3 = context.getString(R.string.query_all_package_hint3);

        // The resource strings go into the markup exactly as they are, so any text in them that
        // looks like HTML is read as markup by Html.fromHtml.
        String text = "<font color='#3D3D3D'>" + hint1 + "</font>" +
                "<font color='#CA1F1F'>" + permission + "</font>" +
                "<font color='#3D3D3D'>" + hint2 + "</font>" +
                "</font>" +
                "<font color='#CA1F1F'>" + permission + "</font>" +
                "<font color='#3D3D3D'>" + hint3 + "</font>";

        // Html.fromHtml turns the font color attributes into colored spans. The single-argument
        // form is used, so no flags are passed.
        tvContent.setText(Html.fromHtml(text));

        findViewById(R.id.iv_close).setOnClickListener(new ThrottleClickListener(this::onCloseClick));
        findViewById(R.id.tv_cancel).setOnClickListener(new ThrottleClickListener(this::onCancelClick));
        findViewById(R.id.tv_confirm).setOnClickListener(new ThrottleClickListener(this::onConfirmClick));
    }

    public QueryPackagesHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public QueryPackagesHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        // The listener runs first and then dismiss, so the callback runs while the notice is still
        // on screen.
        if (listener != null) listener.onConfirm();
        dismiss();
    }

    public void setListener(QueryPackagesListener listener) {
        this.listener = listener;
    }

    public interface QueryPackagesListener {
        void onConfirm();
    }
}
