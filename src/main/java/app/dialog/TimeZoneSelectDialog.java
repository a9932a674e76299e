/*
 * Shows a bottom sheet listing TimeZoneBean items in a RecyclerView and returns the one the user
 * marks as selected. The selection is kept in each bean's own selected flag. Tapping a row clears
 * every flag in timeZones and sets the tapped one, and confirm scans for the first flagged bean.
 * Confirm with nothing selected does nothing, so the sheet stays open; otherwise the listener gets
 * the bean and the sheet closes. The constructors that take no list start with an empty one.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ModifyParameterSelectTimeZoneAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.TimeZoneBean;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneSelectDialog extends Dialog {

    public Context context;
    public TimeZoneListener timeZoneListener;
    public ModifyParameterSelectTimeZoneAdapter adapter;
    /**
     * The click handlers read and write flags on this list's beans; the first constructor keeps
     * the caller's list reference, so the caller's beans carry those flags.
     */
    public List<TimeZoneBean> timeZones;

    public TimeZoneSelectDialog(@NonNull Context context, List<TimeZoneBean> timeZones) {
        super(context);
        this.context = context;
        this.timeZones = timeZones;
    }

    public TimeZoneSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.timeZones = new ArrayList<>();
    }

    public TimeZoneSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.timeZones = new ArrayList<>();
    }

    /**
     * Returns the first bean whose flag is set, or null when none is set or the list is empty;
     * flags already set before the dialog opened count as well.
     */
    public final TimeZoneBean getSelectedTimeZone(){
        for (int i = 0; i < timeZones.size(); i++) {
            if (timeZones.get(i).isSelected()) {
                return timeZones.get(i);
            }
        }

        return null;
    }

    public final void onCancelClick(View v){
        dismiss();
    }

    /**
     * Returns without dismissing when nothing is selected, so confirm does nothing until a row is
     * tapped.
     */
    public final void onConfirmClick(View v){

        TimeZoneBean timeZone = getSelectedTimeZone();
        if (timeZone == null) {
            return;
        }

        if (timeZoneListener != null) {
            // Calls getSelectedTimeZone a second time; with no change in between it yields the
            // same bean as timeZone.
            timeZoneListener.onTimeZoneSelected(getSelectedTimeZone());
        }

        dismiss();
    }

    public void setTimeZoneListener(TimeZoneListener timeZoneListener) {
        this.timeZoneListener = timeZoneListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        // Full screen width and 80% of the screen height; a 2000-pixel-tall screen gives 1600.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        window.setAttributes(layoutParams);

        setCancelable(true);
        setContentView(R.layout.dialog_modify_parameter_select_time_zone);

        adapter = new ModifyParameterSelectTimeZoneAdapter();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        List<TimeZoneBean> timeZoneList = timeZones;
        // A null list from the first constructor leaves the adapter empty.
        if (timeZoneList != null) {
            adapter.setList(timeZoneList);
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter position indexes timeZones directly, so rows and list entries must
                // match in order.
                for (int i = 0; i < timeZones.size(); i++) {
                    timeZones.get(i).setSelected(false);
                }
                timeZones.get(position).setSelected(true);
                // A full refresh redraws both the previously selected row and the new one.
                TimeZoneSelectDialog.this.adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new ThrottleClickListener(v -> onCancelClick(v)));
        ((TextView)findViewById(R.id.tvConfirm)).setOnClickListener(new ThrottleClickListener(v -> onConfirmClick(v)));
    }

    public interface TimeZoneListener {
        void onTimeZoneSelected(TimeZoneBean timeZone);
    }
}
