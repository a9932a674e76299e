/*
 * Draws an animated on/off switch: a rounded track whose fill fades from the unchecked grey to the
 * theme color and a round thumb that slides between two end positions, both driven by one shared
 * progress value from 0 to 1. Attributes are read once at construction, and onSizeChanged then
 * derives the geometry that both draw methods read. Dragging sets progress directly from the
 * finger, and lifting the finger or calling toggle animates progress toward the new state. The
 * checked flag and the listener callback change as soon as an animation starts, not when it ends.
 */
package com.hb.zhiwenshouji.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.hb.zhiwenshouji.R;

public class MySwitchButton extends View {
    public boolean checked = false;
    /**
     * Only the renderer reads this value, while checked holds the logical state; the two can
     * differ while a drag or an animation is in progress.
     */
    public float progress = 0f; // 0~1, 对应 off~on
    public static final int ANIMATION_DURATION = 300;
    public ValueAnimator animator;

    public Paint paint;
    public RectF trackRect;
    public float viewWidth, viewHeight;
    public float thumbRadius, thumbMinX, thumbMaxX;

    public int themeColor;
    public int uncheckedColor;
    public int thumbColor;
    public float borderWidth;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MySwitchButton switchButton, boolean isChecked);
    }

    public OnCheckedChangeListener onCheckedChangeListener;

    public MySwitchButton(Context context) {
        this(context, null);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The defaults are assigned before the attribute check, so a switch created from code with
        // null attrs still gets a usable border, colors and state.
        checked = false;
        borderWidth = dpToPx(1);
        themeColor = Color.parseColor("#377EF7");
        uncheckedColor = Color.parseColor("#E5E5E5");
        thumbColor = Color.WHITE;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MySwitchButton);
            checked = a.getBoolean(R.styleable.MySwitchButton_switch_checked, false);
            themeColor = a.getColor(R.styleable.MySwitchButton_switch_theme_color, themeColor);
            borderWidth = a.getDimension(R.styleable.MySwitchButton_switch_border_width, borderWidth);
            a.recycle();
        }

        // Progress starts at the chosen end with no animation, so a switch declared checked
        // appears already on when first drawn.
        progress = checked ? 1f : 0f;

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // For example, a 100x40 view with a 2px border gives thumbRadius 18, thumbMinX 20 and
        // thumbMaxX 80, so the thumb stays one border width inside the track at both ends.
        thumbRadius = (viewHeight - borderWidth * 2) / 2f;
        thumbMinX = thumbRadius + borderWidth;
        thumbMaxX = viewWidth - thumbRadius - borderWidth;

        // The rectangle is inset by half the border width because a stroke is centered on its
        // path, which keeps the whole outline inside the view.
        trackRect = new RectF(
                borderWidth / 2f,
                borderWidth / 2f,
                viewWidth - borderWidth / 2f,
                viewHeight - borderWidth / 2f
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawTrack(canvas);
        drawThumb(canvas);
    }

    public final void drawTrack(Canvas canvas) {
        // 画轨道背景
        paint.setStyle(Paint.Style.FILL);

        int colorStart = uncheckedColor;
        int colorEnd = themeColor;
        int blendedColor = blendColors(colorStart, colorEnd, progress);
        paint.setColor(blendedColor);

        // A corner radius of half the height gives the track fully round ends.
        canvas.drawRoundRect(trackRect, viewHeight / 2f, viewHeight / 2f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(uncheckedColor); // 轨道边框始终使用未选中颜色

        canvas.drawRoundRect(trackRect, viewHeight / 2f, viewHeight / 2f, paint);
    }

    /**
     * 根据startColor和endColor依照progress插值计算中间颜色
     */
    public final int blendColors(int startColor, int endColor, float progress) {
        // Each ARGB channel is mixed linearly: at progress 0.5, red channels of 200 and 100 give
        // 150. The (int) cast drops the fraction.
        float inverseProgress = 1f - progress;

        int alpha = (int) (Color.alpha(startColor) * inverseProgress + Color.alpha(endColor) * progress);
        int red = (int) (Color.red(startColor) * inverseProgress + Color.red(endColor) * progress);
        int green = (int) (Color.green(startColor) * inverseProgress + Color.green(endColor) * progress);
        int blue = (int) (Color.blue(startColor) * inverseProgress + Color.blue(endColor) * progress);

        return Color.argb(alpha, red, green, blue);
    }

    public final void drawThumb(Canvas canvas) {
        // This line maps progress onto the thumb's travel range: with the sizes above, progress
        // 0.5 puts the thumb center at 20 + 60 * 0.5 = 50.
        float thumbX = thumbMinX + (thumbMaxX - thumbMinX) * progress;

        // 画圆形滑块
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, viewHeight / 2f, thumbRadius, paint);

        // 给滑块加一圈半透明描边
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(0.5f));
        paint.setColor(Color.parseColor("#22000000"));
        canvas.drawCircle(thumbX, viewHeight / 2f, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;

        switch (event.getAction()) {
            // The down event has to be consumed here, because otherwise the view receives none of
            // the move and up events that follow.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgressFromX(event.getX());
                return true;
            // The up event is consumed without calling super, so on touch the state changes
            // through settle and not through View's own click handling.
            case MotionEvent.ACTION_UP:
                settle(event.getX());
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps the thumb back to the current state at once, without
                // animating.
                progress = checked ? 1f : 0f;
                invalidate();
                return true;
        }

        return super.onTouchEvent(event);
    }

    public final void setProgressFromX(float x) {
        // The result is clamped to the range 0 to 1, so dragging past either end pins the thumb
        // there. With the sizes above, x = 50 gives progress 0.5.
        progress = Math.max(0, Math.min(1, (x - thumbMinX) / (thumbMaxX - thumbMinX)));
        invalidate();
    }

    public final void settle(float x) {
        // Both branches animate to !checked, so every UP flips the state; x only chooses
        // which branch runs.
        boolean newChecked = x > viewWidth / 2f;
        if (newChecked != checked) {
            setCheckedWithAnimation(newChecked);
        } else {
            // 抬起位置与当前状态同侧时切换状态
            setCheckedWithAnimation(!checked);
        }
    }

    /**
     * 带渐变动画的 setChecked
     */
    private void setCheckedWithAnimation(boolean newChecked) {
        // 如果已有动画在跑，取消之前动画
        if (animator != null && animator.isRunning()) {
            // Cancelling stops the old animation at its current value, and the new one then starts
            // from that progress, so reversing mid-slide continues smoothly.
            animator.cancel();
        }

        // 创建动画：从当前progress -> 目标progress(0或1)
        animator = ValueAnimator.ofFloat(progress, newChecked ? 1f : 0f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate(); // 触发重绘
            }
        });
        animator.start();

        // 立即更新 checked，不等待动画结束
        checked = newChecked;

        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, newChecked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void toggle() {
        setCheckedWithAnimation(!checked);
    }

    public void setChecked(boolean newChecked) {
        // This method applies a new state instantly with no animation, and it fires the listener
        // only when the state actually changes. Setting the current value again does nothing.
        if (checked != newChecked) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            checked = newChecked;
            progress = newChecked ? 1f : 0f;
            invalidate();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public final float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }
}
