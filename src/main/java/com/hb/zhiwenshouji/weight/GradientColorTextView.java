package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.hb.zhiwenshouji.R;

/**
 * Text drawn with a two-colour linear gradient (startColor to endColor), left to right or, with
 * gradientOrientation 1, top to bottom. Without colours set it draws like a plain TextView.
 */
public class GradientColorTextView extends AppCompatTextView {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public int startColor;
    public int endColor;
    public int gradientOrientation = HORIZONTAL;
    public boolean hasGradient;

    public GradientColorTextView(Context context) {
        this(context, null);
    }

    public GradientColorTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GradientColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientColorTextView);
            hasGradient = a.hasValue(R.styleable.GradientColorTextView_startColor)
                    && a.hasValue(R.styleable.GradientColorTextView_endColor);
            startColor = a.getColor(R.styleable.GradientColorTextView_startColor, getCurrentTextColor());
            endColor = a.getColor(R.styleable.GradientColorTextView_endColor, getCurrentTextColor());
            gradientOrientation = a.getInt(R.styleable.GradientColorTextView_gradientOrientation, HORIZONTAL);
            a.recycle();
        }
    }

    /**
     * Sets both ends of the gradient and redraws.
     */
    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.hasGradient = true;
        applyGradient(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w, h);
    }

    private void applyGradient(int width, int height) {
        if (!hasGradient) {
            getPaint().setShader(null);
            return;
        }
        float x1 = gradientOrientation == VERTICAL ? 0 : Math.max(width, 1);
        float y1 = gradientOrientation == VERTICAL ? Math.max(height, 1) : 0;
        getPaint().setShader(new LinearGradient(0, 0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
