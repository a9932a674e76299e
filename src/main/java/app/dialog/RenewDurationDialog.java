/*
 * Presents renewal duration packages as a list in a full-width dialog docked at the bottom of the
 * screen. The caller passes the ContainerPackageVoItem list to the constructor and registers a
 * DurationSelectedListener with setListener. onCreate feeds the list to RenewSelectDurationAdapter
 * in a vertical RecyclerView. Tapping an item reports that item and dismisses; the cancel text
 * only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.RenewSelectDurationAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * @desc ：续费选择时长Dialog
 */

public class RenewDurationDialog extends Dialog {

    public Context context;

    public List<ContainerPackageVoItem> durations;

    /**
     * Null until setListener is called; tapping an item still dismisses, without reporting, when
     * it is unset.
     */
    public DurationSelectedListener listener;

    public RenewDurationDialog(@NonNull Context context, List<ContainerPackageVoItem> durations) {
        super(context);
        this.context = context;
        this.durations = durations;
    }

    /**
     * This starts with an empty durations list; onCreate reads both context and durations.
     */
    public RenewDurationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.durations = new ArrayList<>();
    }

    /**
     * Like the theme constructor, starts with an empty list, so the dialog shows no items.
     */
    public RenewDurationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.durations = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // BOTTOM gravity combined with the full screen width below makes the dialog sit as a sheet
        // along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        lp.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_renew_select_duration);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RenewSelectDurationAdapter adapter = new RenewSelectDurationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Logs the number of packages at error level under the tag "RenewSelectDurationDialog".
        Log.e("RenewSelectDurationDialog", "" + durations.size());
        // addData puts the durations into the adapter created just above, so the list shows the
        // packages passed in.
        adapter.addData(durations);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    listener.onSelected((ContainerPackageVoItem) adapter.getItem(position));
                }
                dismiss();
            }
        });
        // Cancel uses a plain method reference, not ThrottleClickListener, and does not call the
        // listener.
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);

    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public void setListener(DurationSelectedListener listener) {
        this.listener = listener;
    }

    public interface DurationSelectedListener {
        void onSelected(ContainerPackageVoItem item);
    }

}
