// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the
// members this app calls. The popup is this FrameLayout, which inflates getImplLayoutId() into
// itself on first show and sits in an android.widget.PopupWindow next to the anchor view (or in
// the middle of the activity window when there is none). Outside taps and Back dismiss it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

import com.lxj.xpopup.enums.PopupPosition;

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

    /** Called after the popup has closed. */
    protected void onDismiss() {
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
        View anchor = popupInfo.atView;
        View parent = anchor != null ? anchor : decorView();
        if (parent == null || parent.getWindowToken() == null) {
            return this;
        }
        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(this::afterDismiss);
        if (anchor == null) {
            window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            showNextTo(anchor);
        }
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
        onDismiss();
    }

    private void showNextTo(View anchor) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        measure(MeasureSpec.makeMeasureSpec(metrics.widthPixels, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(metrics.heightPixels, MeasureSpec.AT_MOST));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        PopupPosition position = popupInfo.popupPosition;
        if (position == null) {
            position = at[1] + ah + h <= metrics.heightPixels ? PopupPosition.Bottom
                    : PopupPosition.Top;
        }
        int x;
        int y;
        switch (position) {
            case Left:
                x = at[0] - w;
                y = at[1] + (ah - h) / 2;
                break;
            case Right:
                x = at[0] + aw;
                y = at[1] + (ah - h) / 2;
                break;
            case Top:
                x = at[0] + (aw - w) / 2;
                y = at[1] - h;
                break;
            default:
                x = at[0] + (aw - w) / 2;
                y = at[1] + ah;
                break;
        }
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

    private View decorView() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
