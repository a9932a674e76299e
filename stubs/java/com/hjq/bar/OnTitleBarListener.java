// Stand-in for the TitleBar library (com.hjq.bar), which no registry here serves: only the
// members this app calls. Click callbacks for the three parts of a TitleBar.
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
