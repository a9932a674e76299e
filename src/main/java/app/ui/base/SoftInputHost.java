/*
 * Lifecycle hooks plus default soft-keyboard helpers for an implementing Fragment or Activity.
 * hideSoftInput finds the Activity from the implementer and hides the keyboard for its decor
 * view's window. showSoftInputDelayed focuses a view, then opens the keyboard for it after
 * SHOW_DELAY_MS.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public interface SoftInputHost {

    /**
     * As an interface field this is implicitly public static final and is shared by every
     * implementer.
     */
    long SHOW_DELAY_MS = 200L;

    /**
     * 初始化视图
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 页面显示出来的回调
     */
    default void onPageShown() {
    }

    /**
     * 页面隐藏的回调
     */
    default void onPageHidden() {
    }

    /**
     * 软键盘隐藏后的回调
     */
    default void onSoftInputDismissed() {

    }

    /**
     * 隐藏软键盘
     */
    default void hideSoftInput() {
        Activity activity;
        // A Fragment not attached to an Activity gives null here, and an implementer of neither
        // type also ends with null. In both cases the method returns without touching the
        // keyboard.
        if (this instanceof Fragment) {
            activity = ((Fragment) this).getActivity();
        } else if (this instanceof Activity) {
            activity = (Activity) this;
        } else {
            activity = null;
        }
        if (activity == null) {
            return;
        }
        final View decorView = activity
                .getWindow()
                .getDecorView();
        InputMethodManager imm = (InputMethodManager) decorView
                .getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
    }

    /**
     * 延迟打开软键盘，200ms
     */
    default void showSoftInputDelayed(View view) {
        InputMethodManager imm = (InputMethodManager) view
                .getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested at once, but showing the keyboard is posted with the delay, so it
        // runs later on the view's thread.
        view.requestFocus();
        view.postDelayed(() -> showSoftInput(imm, view), SHOW_DELAY_MS);
    }

    static void showSoftInput(InputMethodManager imm, View view) {
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
