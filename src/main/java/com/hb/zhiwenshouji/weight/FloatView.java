/*
 * Turns raw touch events on an image view into either a drag or a click. ACTION_DOWN records the
 * finger's screen position and the view's own position. Each ACTION_MOVE measures the finger's
 * travel from that start; once the travel passes the touch slop, the rest of the touch is a drag.
 * ACTION_UP clicks only when no drag happened, and the pressed state is cleared as soon as a drag
 * starts, so the button does not look tapped while it moves.
 */
package com.hb.zhiwenshouji.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The floating button over the remote screen: an image the user drags anywhere inside its parent.
 * A touch that moves less than the touch slop is a click; when dragged, it is kept inside the
 * parent's bounds and no click is reported.
 */
public class FloatView extends AppCompatImageView {

    /**
     * Raw screen coordinates are used because the view itself moves during the drag, and
     * coordinates relative to the view would shift with it.
     */
    public float downRawX;
    public float downRawY;
    /**
     * The view's position in its parent at ACTION_DOWN; each move sets the position to this plus
     * the finger's total travel, so every position depends only on the start and the current
     * finger.
     */
    public float startX;
    public float startY;
    public boolean dragging;
    public final int touchSlop;

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The platform's slop in pixels for this screen's density; finger travel up to it still
        // counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                setPressed(true);
                // Returning true on DOWN claims the gesture, so the MOVE and UP events of this
                // touch are delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Math.hypot compares the straight-line distance. With a slop of 24 px, a move of
                // 15 px right and 20 px down (25 px) starts a drag, although neither axis alone is
                // over the slop.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    moveTo(startX + dx, startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // A cancelled touch, for example one a parent takes over, neither clicks nor
                // leaves the drag flag set.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Places the view at x, y, clamped so that it stays inside its parent. */
    public void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent instanceof ViewGroup) {
            // Example: in a 1080 px wide parent, a 150 px wide view keeps x within 0..930, so -20
            // becomes 0 and 1000 becomes 930. If the parent is narrower than the view, the bound
            // is negative and the view sits at 0. Without a ViewGroup parent, the position is used
            // unclamped.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
