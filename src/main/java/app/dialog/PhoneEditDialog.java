/*
 * Shows a bottom-anchored action menu with cancel, delete-group and rename-group entries. Delete
 * and rename each open a follow-up dialog, DeleteGroupTipDialog or RenameGroupDialog. Each is
 * built from the stored context, handed the same ActionCallback, and then this menu closes. The
 * menu never invokes the callback itself; any result comes from the follow-up dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import callback.ActionCallback;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class PhoneEditDialog extends Dialog {

    public Context context;

    /**
     * Not called by this dialog; it is forwarded unchanged to whichever follow-up dialog the user
     * opens.
     */
    public ActionCallback listener;

    public PhoneEditDialog(@NonNull Context context, ActionCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Bottom gravity pins the menu to the lower edge, and its width is 90% of the screen
            // width, so 1080 pixels give 972.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
            setCancelable(true);
            setContentView(R.layout.dialog_phone_edit);
            TextView tvCancel = findViewById(R.id.tv_cancel);
            TextView tvDeleteGroup = findViewById(R.id.delete_group);
            TextView tvChangeGroupName = findViewById(R.id.tv_change_group_name);

            tvCancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tvDeleteGroup.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The follow-up dialog is shown before this menu is dismissed. It is built
                    // from the stored context rather than from this dialog, so it is a separate
                    // window and stays up after the dismiss below.
                    DeleteGroupTipDialog dialog = new DeleteGroupTipDialog(context, listener);
                    dialog.show();
                    dismiss();
                }
            }));

            tvChangeGroupName.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as delete: the rename dialog gets the callback and is shown, then
                    // the menu closes.
                    RenameGroupDialog dialog = new RenameGroupDialog(context, listener);
                    dialog.show();
                    dismiss();
                }
            }));
        }
    }
}
