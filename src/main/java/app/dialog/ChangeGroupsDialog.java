/*
 * Shows a full-width bottom sheet that lists groups. Tapping a group hands off to a
 * ChangeGroupTipDialog with the current group name, the tapped group and the same listener, then
 * closes this sheet. This dialog never calls the listener itself.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.PhoneSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ChangeGroupsAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import app.util.ScreenUtils;

import java.util.List;

public class ChangeGroupsDialog extends Dialog {

    public Context context;

    public PhoneSelectListener listener;
    public List<GroupTreeBean> groups;
    /**
     * Passed through unchanged to the follow-up dialog.
     */
    public String groupName;

    public ChangeGroupsDialog(@NonNull Context context, String groupName, List<GroupTreeBean> groups, PhoneSelectListener listener) {
        super(context);
        this.context = context;
        this.groups = groups;
        this.listener = listener;
        this.groupName = groupName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) return;

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full screen width with no inset, so the sheet spans edge to edge at the bottom.
        wl.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(wl);
        setCancelable(true);
        setContentView(R.layout.dialog_change_groups);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ChangeGroupsAdapter groupsAdapter = new ChangeGroupsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(groupsAdapter);
        groupsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is read from the adapter's data, which setList below fills from
                // groups. The follow-up dialog is shown before this one dismisses.
                ChangeGroupTipDialog changeGroupTipDialog = new ChangeGroupTipDialog(context, groupName, groupsAdapter.getData().get(position), listener);
                changeGroupTipDialog.show();
                dismiss();
            }
        });
        // Data is set after the click listener is attached; an empty groups list leaves the sheet
        // blank.
        groupsAdapter.setList(groups);
    }
}
