// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the
// members this app calls. The popup is this FrameLayout, which inflates getImplLayoutId() into
// itself on first show and sits in an android.widget.PopupWindow below the anchor view (every
// popup the app shows has one and opens at PopupPosition.Bottom). Outside taps and Back dismiss it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private PopupWindow window;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown in the popup. */
    protected abstract int getImplLayoutId();

    /** Called once after the layout is inflated, before the popup first shows. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (window != null && window.isShowing()) {
            return this;
        }
        if (!created) {
            int layout = getImplLayoutId();
            if (layout != 0) {
                LayoutInflater.from(getContext()).inflate(layout, this, true);
            }
            created = true;
            onCreate();
        }
        // XPopup can also show a popup with no anchor. This stub only ever places one below
        // popupInfo.atView, and while that view is not attached to a window the layout is inflated
        // but nothing is shown.
        View anchor = popupInfo.atView;
        if (anchor.getWindowToken() == null) {
            return this;
        }
        // XPopup shows its popups in a full-window overlay, with show and dismiss animations. Here
        // it is a focusable PopupWindow sized to its content, with no animation.
        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(this::afterDismiss);
        showBelow(anchor);
        if (popupInfo.hasShadowBg) {
            dimBehind();
        }
        return this;
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    private void afterDismiss() {
        window = null;
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }

    private void showBelow(View anchor) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        measure(MeasureSpec.makeMeasureSpec(metrics.widthPixels, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(metrics.heightPixels, MeasureSpec.AT_MOST));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int x = at[0] + (aw - w) / 2;
        int y = at[1] + ah;
        x = Math.max(0, Math.min(x, metrics.widthPixels - w));
        y = Math.max(0, Math.min(y, metrics.heightPixels - h));
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /** Dims the activity behind the popup window, as a shadow background. */
    private void dimBehind() {
        View root = window.getContentView().getRootView();
        if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        manager.updateViewLayout(root, params);
    }
}
