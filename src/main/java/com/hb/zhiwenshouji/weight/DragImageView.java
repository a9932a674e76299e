/*
 * Ties a slider's 0 to 1000 progress to two positions of the puzzle piece. On screen the progress
 * becomes a translation over the displayed picture; on release it becomes a distance in the
 * picture's bitmap pixels. setImages records the bitmap widths that offset uses and resets the
 * slider, so a drag result only means something after it has run; until then imageWidth is 1 and
 * blockWidth 0. showSuccess locks the slider, showFail puts the piece back at the start, and
 * setSBUnMove switches touch on or off.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;

/**
 * Slider captcha view (BlockPuzzleDialog): the puzzle picture with its missing piece, the piece,
 * and a slider under them. Moving the slider moves the piece across the picture; letting go
 * reports how far the piece was moved, in the picture's own pixels, to the DragListener.
 */
public class DragImageView extends FrameLayout {

    public interface DragListener {
        void onDrag(double x);
    }

    public ImageView coverView;
    public ImageView blockView;
    public SeekBar seekBar;
    public TextView tipsView;
    public View flashView;
    public DragListener listener;
    /** Width of the puzzle picture in its own pixels; the slider's 0..max maps onto it. */
    public int imageWidth = 1;
    /**
     * Width of the piece bitmap, taken off the travel so the piece's far end stops at the
     * picture's right edge; it is 0 when no piece is set or when the same bitmap is passed as both
     * images.
     */
    public int blockWidth;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.drag_view, this, true);
        coverView = findViewById(R.id.drag_iv_cover);
        blockView = findViewById(R.id.drag_iv_block);
        seekBar = findViewById(R.id.drag_sb);
        tipsView = findViewById(R.id.drag_tv_tips);
        flashView = findViewById(R.id.drag_v_flash);
        // A SeekBar's default max is 100, so 1000 steps give a finer result: offset moves in steps
        // of (imageWidth - blockWidth) / 1000 bitmap pixels.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Uses the views' on-screen widths, not the bitmaps', because the picture may be
                // scaled. Example: a 620 px cover view and a 100 px block view give 520 px of
                // travel, so progress 250 moves the piece 130 px. A layout not yet measured gives
                // travel 0, and the piece stays put.
                int travel = coverView.getWidth() - blockView.getWidth();
                blockView.setTranslationX(travel <= 0 ? 0 : travel * progress / (float) bar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Hides the hint, and any earlier pass or fail text, as soon as the user starts
                // dragging.
                tipsView.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    // Reports only on release, not on every progress change, so the listener gets
                    // one value per attempt.
                    listener.onDrag(offset());
                }
            }
        });
    }

    /** How far the piece is from the picture's left edge, in the picture's pixels. */
    public double offset() {
        // Example: a 310 px picture, a 50 px piece and progress 500 of 1000 give 260 × 500 / 1000
        // = 130.0.
        return (imageWidth - blockWidth) * seekBar.getProgress() / (double) seekBar.getMax();
    }

    public void setImages(Bitmap cover, Bitmap block) {
        if (cover != null) {
            coverView.setImageBitmap(cover);
            // The floor of 1 keeps imageWidth positive even for a zero-width bitmap.
            imageWidth = Math.max(1, cover.getWidth());
        }
        if (block != null) {
            blockView.setImageBitmap(block);
            blockWidth = block == cover ? 0 : block.getWidth();
        }
        // A new puzzle starts from the left: progress, piece position and hint are all reset.
        seekBar.setProgress(0);
        blockView.setTranslationX(0);
        tipsView.setVisibility(View.VISIBLE);
    }

    /** false keeps the slider still (no puzzle loaded yet). */
    public void setSBUnMove(boolean movable) {
        seekBar.setEnabled(movable);
    }

    public void setDragListenner(DragListener listener) {
        this.listener = listener;
    }

    public void showSuccess() {
        tipsView.setText(R.string.captcha_passed);
        tipsView.setVisibility(View.VISIBLE);
        // Disabled so a passed puzzle can't be dragged again; setImages does not enable it again,
        // so loading a new puzzle also needs setSBUnMove(true).
        seekBar.setEnabled(false);
    }

    public void showFail() {
        tipsView.setText(R.string.captcha_failed);
        tipsView.setVisibility(View.VISIBLE);
        // Unlike showSuccess, this leaves the slider enabled, so the user can try again at once.
        seekBar.setProgress(0);
        blockView.setTranslationX(0);
    }
}
