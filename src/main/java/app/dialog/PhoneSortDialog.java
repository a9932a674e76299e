/*
 * Small sort picker anchored to the top right corner at half the screen width. Tapping the up view
 * reports 1 and the down view reports 2 to the PhoneSortListener, if one is set; each tap then
 * dismisses the dialog. The listener comes from the two-argument constructor or can be assigned to
 * the public field before a tap.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.util.ScreenUtils;

import com.hb.zhiwenshouji.R;

/**
 *    Description : 排序选择对话框
 */
public class PhoneSortDialog extends Dialog {
    public Context context;
    /**
     * Null when the one-argument constructor is used and the field is not set later; taps then
     * only close the dialog.
     */
    public PhoneSortListener listener;

   

    public PhoneSortDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public final void onUpClick(View view) {
        if (listener!=null) {
            listener.onSortSelected(1);
        }
        this.dismiss();
    }

    public final void onDownClick(View view) {
        if (listener!=null) {
            listener.onSortSelected(2);
        }
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Pins the dialog to the top right; the half-width below keeps it to one side.
            window.setGravity(Gravity.TOP | Gravity.RIGHT);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            attributes = window.getAttributes();

            // Integer division: a 1081 px screen gives 540 px.
            int width = ScreenUtils.getScreenWidth(context) / 2;

            attributes.width = width;
            window.setAttributes(attributes);
            setCancelable(true);
            setContentView(R.layout.dialog_phone_sort);

            View tvUp = findViewById(R.id.tvUp);
            View tvDown = findViewById(R.id.tvDown);

            // Method references bind the views directly to this instance's onUpClick and
            // onDownClick.
            tvUp.setOnClickListener(this::onUpClick);

            tvDown.setOnClickListener(this::onDownClick);



        }
    }

    public PhoneSortDialog(@NonNull Context context, PhoneSortListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public interface PhoneSortListener{
        /**
         * Receives 1 or 2 from this dialog.
         */
        void onSortSelected(int type);
    }
}
