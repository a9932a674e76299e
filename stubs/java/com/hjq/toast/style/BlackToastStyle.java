// Stand-in for the Toaster library (com.hjq.toast), which no registry here serves: only the
// members this app calls. White text on a rounded, translucent black background.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BlackToastStyle implements IToastStyle {

    @Override
    public View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        view.setMaxWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
        int h = (int) (24 * density);
        int v = (int) (12 * density);
        view.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB3000000);
        background.setCornerRadius(8 * density);
        view.setBackground(background);
        return view;
    }
}
