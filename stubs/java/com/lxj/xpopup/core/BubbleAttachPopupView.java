// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the
// members this app calls. An attached popup drawn on a rounded "bubble" of one colour.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public abstract class BubbleAttachPopupView extends BasePopupView {

    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleAttachPopupView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        bubble.setCornerRadius(6 * density);
        bubble.setColor(Color.WHITE);
        // Unlike XPopup's bubble, this one has no arrow pointing at the anchor.
        setBackground(bubble);
        int margin = (int) (4 * density);
        setPadding(0, margin, 0, margin);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        return this;
    }
}
