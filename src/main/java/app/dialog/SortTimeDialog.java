/*
 * Bottom sheet that lets the user pick a time sort order. onCreate spans the window across the
 * full screen width at the bottom, inflates the layout and wires two views: up reports 1 and down
 * reports 2 to the SortTimeListener. Unlike PhoneSortDialog, each handler dismisses before it
 * calls the listener. The listener comes from the two-argument constructor or can be set on the
 * public field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import com.hb.zhiwenshouji.R;

/**
 *    Description : 按时间排序对话框
 */
public class SortTimeDialog extends Dialog {
    public Context context;
    /**
     * Null with the one-argument constructor; a tap then only closes the dialog.
     */
    public SortTimeListener listener;



    public SortTimeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM );
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            attributes = window.getAttributes();

            // Full screen width with no scaling, paired with the bottom gravity set above.
            int width = ScreenUtils.getScreenWidth(context);

            attributes.width = width;
            window.setAttributes(attributes);
            setCancelable(true);
            setContentView(R.layout.dialog_phone_sort_time);

            TextView tv_sort_up = findViewById(R.id.tv_sort_up);
            TextView tv_sort_down = findViewById(R.id.tv_sort_down);

            tv_sort_up.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss is requested first, so the listener's work starts after the dialog
                    // has been asked to close.
                    SortTimeDialog.this.dismiss();
                    if (listener!=null) {
                        listener.onSortSelected(1);//正序（从早到晚）
                    }
                }
            }));

            tv_sort_down.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SortTimeDialog.this.dismiss();
                    if (listener!=null) {
                        listener.onSortSelected(2);//倒序（从晚到早）
                    }
                }
            }));

        }
    }

    public SortTimeDialog(@NonNull Context context, SortTimeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public interface SortTimeListener{
        /**
         * Receives 1 or 2, as sent by the two handlers above.
         */
        void onSortSelected(int type);
    }
}
