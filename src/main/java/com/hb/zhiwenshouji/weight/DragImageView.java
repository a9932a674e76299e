package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

/**
 * Slider captcha view: the puzzle background, the jigsaw piece over it and a slider under them.
 * Moving the slider moves the piece; letting go reports the piece's horizontal offset, in pixels
 * of the background image, to the DragListener (BlockPuzzleDialog sends it for checking).
 */
public class DragImageView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    /** Called when the user lets go of the slider, with the piece's offset in image pixels. */
    public interface DragListener {
        void onDrag(double x);
    }

    public static final int MAX_PROGRESS = 1000;

    public final ImageView backgroundView;
    public final ImageView pieceView;
    public final SeekBar seekBar;
    public DragListener dragListener;
    /** Widths of the loaded images; the reported offset runs from 0 to their difference. */
    public int imageWidth;
    public int pieceWidth;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout stage = new FrameLayout(context);
        backgroundView = new ImageView(context);
        backgroundView.setAdjustViewBounds(true);
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        stage.addView(backgroundView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pieceView = new ImageView(context);
        pieceView.setAdjustViewBounds(true);
        stage.addView(pieceView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(stage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX_PROGRESS);
        seekBar.setOnSeekBarChangeListener(this);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.topMargin = (int) (12 * getResources().getDisplayMetrics().density);
        addView(seekBar, barParams);
    }

    /** Shows a new puzzle and puts the slider back at the start. */
    public void setImages(@Nullable Bitmap original, @Nullable Bitmap jigsaw) {
        backgroundView.setImageBitmap(original);
        pieceView.setImageBitmap(jigsaw);
        imageWidth = original != null ? original.getWidth() : 0;
        pieceWidth = jigsaw != null ? jigsaw.getWidth() : 0;
        reset();
    }

    /** true lets the user move the slider; false holds it (no puzzle loaded, or being checked). */
    public void setSBUnMove(boolean movable) {
        seekBar.setEnabled(movable);
    }

    public void setDragListenner(DragListener listener) {
        this.dragListener = listener;
    }

    /** The check passed: the slider stays where it is and can no longer move. */
    public void showSuccess() {
        seekBar.setEnabled(false);
    }

    /** The check failed: the piece goes back to the start. */
    public void showFail() {
        reset();
    }

    private void reset() {
        seekBar.setProgress(0);
        pieceView.setTranslationX(0);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The piece moves over the shown (scaled) background in step with the slider.
        float travel = backgroundView.getWidth() - pieceView.getWidth();
        pieceView.setTranslationX(travel > 0 ? travel * progress / MAX_PROGRESS : 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (dragListener != null && bar.isEnabled()) {
            dragListener.onDrag((double) Math.max(0, imageWidth - pieceWidth) * bar.getProgress() / MAX_PROGRESS);
        }
    }
}
