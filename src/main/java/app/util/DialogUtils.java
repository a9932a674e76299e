/*
 * Builds and shows a Dialog from a layout resource, sized as fractions of the display and placed
 * by gravity. Each overload delegates to the six-argument version and fills omitted arguments with
 * 0 scales, gravity 0 and no cancel on outside touch. In that version, a zero scale or gravity
 * means "use the default". The dialog is already showing when it is returned.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hb.zhiwenshouji.R;

public class DialogUtils {

    public static Dialog showDialog(Context mContext, int resId) {
        return showDialog(mContext, resId, 0f, 0f, 0, false);
    }

    public static Dialog showDialog(Context mContext, int resId, float widthScale) {
        return showDialog(mContext, resId, widthScale, 0f, 0, false);
    }

    public static Dialog showDialog(Context mContext, int resId, float widthScale, float heightScale) {
        return showDialog(mContext, resId, widthScale, heightScale, 0, false);
    }

    public static Dialog showDialog(Context mContext, int resId, float widthScale, float heightScale, int gravity) {
        return showDialog(mContext, resId, widthScale, heightScale, gravity, false);
    }

    public static Dialog showDialog(Context mContext, int resId, float widthScale, float heightScale, int gravity, boolean canceledOnTouchOutside) {
        Dialog mDialog = new Dialog(mContext, R.style.dialog_base_style);
        // Inflating with a null parent ignores the layout root's own size attributes, so the size
        // comes only from the window attributes set below.
        View mDialogView = LayoutInflater.from(mContext).inflate(resId, null);
        Window window = mDialog.getWindow();
        // If the window is null, none of the setup runs and the dialog is returned without being
        // shown.
        if (window != null) {
            // Gravity 0 is the default signal and becomes CENTER, so Gravity.NO_GRAVITY, which is
            // also 0, cannot be requested.
            if (gravity == 0) {
                window.setGravity(Gravity.CENTER);
            } else {
                window.setGravity(gravity);
            }

            View decorView = window.getDecorView();
            // Clearing the decor view's padding lets the content reach the window edges.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; a positive scale replaces either with a
            // pixel size, e.g. widthScale 0.8 on a 1080 px wide display gives 864.
            lp.width = -1;
            lp.height = -2;
            if (widthScale > 0) {
                lp.width = (int) ((float) display.getWidth() * widthScale);
            }

            if (heightScale > 0) {
                lp.height = (int) ((float) display.getHeight() * heightScale);
            }

            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            window.setAttributes(lp);
            mDialog.setContentView(mDialogView);
            mDialog.show();
        }

        return mDialog;
    }

    public static Dialog showDialog(Context mContext, int resId, float widthScale, float heightScale, boolean canceledOnTouchOutside) {
        return showDialog(mContext, resId, widthScale, heightScale, 0, canceledOnTouchOutside);
    }

    public static Dialog showDialog(Context mContext, int resId, float widthScale, boolean canceledOnTouchOutside) {
        return showDialog(mContext, resId, widthScale, 0f, 0, canceledOnTouchOutside);
    }

    public static Dialog showDialog(Context mContext, int resId, boolean canceledOnTouchOutside) {
        return showDialog(mContext, resId, 0f, 0f, 0, canceledOnTouchOutside);
    }
}
