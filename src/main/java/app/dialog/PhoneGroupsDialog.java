/*
 * Shows a group picker anchored to the top-left corner, with a RecyclerView of GroupTreeBean rows
 * and a group-management entry. Tapping a row reports that row's bean to the optional
 * GroupSelectListener and closes the picker. Tapping the management entry uses ARouter to navigate
 * to the path /activity/GroupManageActivity and closes the picker without notifying the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneAllAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PhoneGroupsDialog extends Dialog {

    public Context context;

    public List<GroupTreeBean> groups;

    /**
     * Optional; when it is null, a row tap only closes the dialog.
     */
    public GroupSelectListener listener;

    public PhoneGroupsDialog(@NonNull Context context, List<GroupTreeBean> groups, GroupSelectListener listener) {
        super(context);
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 56% of the screen, truncated: 1080 pixels give 604.8, stored as 604.
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.56);
            window.setAttributes(params);
            setCancelable(true);
            setContentView(R.layout.dialog_phone_groups);
            LinearLayout llGroupManage = findViewById(R.id.ll_group_manage);

            llGroupManage.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ARouter resolves the target from this path string, so the path has to match
                    // the route the target registers; navigation starts before the dismiss.
                    ARouter.getInstance().build("/activity/GroupManageActivity").navigation();
                    dismiss();
                }
            }));

            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            PhoneAllAdapter adapter = new PhoneAllAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // groups is handed over unchanged, and row positions index into adapter.getData(),
            // which the click handler reads back.
            adapter.setList(groups);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    // The bean is taken from the adapter's data at the tapped position and cast to
                    // GroupTreeBean; the cast holds because only groups was set as data.
                    if(null != listener) listener.onSelected((GroupTreeBean) adapter.getData().get(position));
                    dismiss();
                }
            });
        }
    }

    /**
     * Receives the picked group once per row tap, just before the dialog closes.
     */
    public interface GroupSelectListener {
        void onSelected(GroupTreeBean group);
    }
}
