// Stand-in for the TitleBar library (com.hjq.bar), which no registry here serves: only the
// members this app calls. A bar with a left (back) text, a centred title and a right text.
// Layouts may set the optional app-namespace attributes title, leftTitle, rightTitle, leftIcon
// and rightIcon (strings or references; declare the attrs the app's resources lack). Without
// leftIcon the left view shows a back arrow; leftIcon="@null" removes it.
package com.hjq.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

public class TitleBar extends FrameLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int TEXT_COLOR = 0xFF222222;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int side = (int) (16 * density);
        setMinimumHeight((int) (48 * density));

        leftView = newTextView(context, side, 15);
        leftView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        leftView.setCompoundDrawablePadding((int) (4 * density));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = newTextView(context, side, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.getPaint().setFakeBoldText(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleParams.leftMargin = (int) (56 * density);
        titleParams.rightMargin = titleParams.leftMargin;
        addView(titleView, titleParams);

        rightView = newTextView(context, side, 15);
        rightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        // With no title attribute, the library's TitleBar takes the title from the host activity's
        // label when it differs from the app name; this stub leaves the title empty.
        titleView.setText(readText(attrs, "title"));
        leftView.setText(readText(attrs, "leftTitle"));
        rightView.setText(readText(attrs, "rightTitle"));
        Drawable back = readIcon(attrs, "leftIcon");
        if (!hasAttribute(attrs, "leftIcon")) {
            back = AppCompatResources.getDrawable(context,
                    androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            if (back != null) {
                back = back.mutate();
                back.setTintList(ColorStateList.valueOf(TEXT_COLOR));
            }
        }
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(back, null, null, null);
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                readIcon(attrs, "rightIcon"), null);

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    private static TextView newTextView(Context context, int sidePadding, int textSizeSp) {
        TextView view = new TextView(context);
        view.setPadding(sidePadding, 0, sidePadding, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(TEXT_COLOR);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    private CharSequence readText(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return getResources().getText(resId);
        }
        return attrs.getAttributeValue(APP_NS, name);
    }

    private static boolean hasAttribute(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private Drawable readIcon(AttributeSet attrs, String name) {
        int resId = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, name, 0);
        return resId == 0 ? null : AppCompatResources.getDrawable(getContext(), resId);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
