/*
 * Shows a centred confirmation dialog, 90% of the screen width, telling the user that inventory is
 * insufficient. The content string is slotted into a localised hint. Close, cancel and confirm all
 * dismiss the dialog, but only confirm first calls the optional ConfirmListener, which can be set
 * any time before the tap.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class InsufficientInventoryDialog extends Dialog {

    public Context context;
    public String content;
    /**
     * Optional. When it is null, confirm simply dismisses.
     */
    public ConfirmListener callback;

    public InsufficientInventoryDialog(@NonNull Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
    }

    public void setCallback(ConfirmListener callback) {
        this.callback = callback;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is set. For example, a 1080 px wide screen gives (int)(1080 * 0.9) = 972
        // px, and the height follows the layout.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(lp);
        setCancelable(true);

        setContentView(R.layout.dialog_insufficient_inventory);
        // All three buttons use the throttling wrapper so quick repeat taps are guarded.
        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(this::onCloseClick));
        findViewById(R.id.tvCancel).setOnClickListener(new ThrottleClickListener(this::onCancelClick));

        TextView tvContent = findViewById(R.id.tvContent);
        // The constructor's content string fills the format argument of the hint resource.
        tvContent.setText(String.format(context.getString(R.string.phone_insufficient_inventory_dialog_hint), content));

        findViewById(R.id.tvConfirm).setOnClickListener(new ThrottleClickListener(this::onConfirmClick));
    }

    /**
     * Only the constructor taking a String sets content, which onCreate reads.
     */
    public InsufficientInventoryDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public InsufficientInventoryDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * The callback runs before dismiss, so the caller acts while the dialog is still showing.
     */
    public final void onConfirmClick(View v) {
        if (callback != null){
            callback.onConfirm();
        }
        dismiss();
    }

    public final void onCancelClick(View v) {
        dismiss();
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Implemented by the caller to go ahead when the user confirms despite the shortage.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

}
