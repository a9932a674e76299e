/*
 * Paints the text with a horizontal LinearGradient shader set on the view's own Paint. The
 * shader's end point is the view's width in pixels, so the shader is rebuilt whenever the width is
 * known or changes: in setGradientColors with the current width, and again from onSizeChanged
 * after layout.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose letters are painted with a left-to-right gradient between two colours. Until
 * setGradientColors is called it draws in its plain text colour.
 */
public class GradientColorTextView extends AppCompatTextView {

    public int startColor;
    public int endColor;
    public boolean hasGradient;

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.hasGradient = true;
        // Before the first layout the width is 0 and this does nothing; onSizeChanged later builds
        // the shader from the stored colours.
        applyGradient(getWidth());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w);
    }

    private void applyGradient(int width) {
        if (!hasGradient || width <= 0) {
            return;
        }
        // Example: with a width of 300, text at x 0 gets the start colour, at 150 an even blend,
        // and at 300 the end colour; CLAMP keeps the end colours beyond that range.
        getPaint().setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
