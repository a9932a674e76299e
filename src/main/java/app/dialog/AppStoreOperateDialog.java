/*
 * Shows a bottom-anchored, full-screen-width sheet that lists the app-store batch operations the
 * current user holds permission for, and reports which one was tapped. onCreate configures the
 * window, inflates the layout and fills an AppStoreDialogAdapter with the beans from
 * buildOperateItems. It then routes item taps to the OperateItemListener. The listener field is
 * read only when a row is tapped, so it may be set before or after show(). A tap on any row or on
 * the close icon dismisses the sheet.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.AppStoreDialogAdapter;
import com.hb.zhiwenshouji.bean.mine.app_store.StoreOperatePopupBean;
import com.hb.zhiwenshouji.permission.PermissionType;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;
import app.util.UserInfoManager;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AppStoreOperateDialog extends Dialog {

    /**
     * Created in onCreate, so it stays null until the dialog is first shown; the item-click
     * handler maps a tapped position back to its bean through this field.
     */
    public AppStoreDialogAdapter adapter;

    /**
     * Receives the bean of the tapped row, which carries its display label and its operation code
     * from 1 to 5.
     */
    public interface OperateItemListener {
        void onItemSelected(StoreOperatePopupBean bean);
    }

    /**
     * May be null; a row tap then only dismisses the dialog.
     */
    public OperateItemListener listener;

    /**
     * Used for the screen width, the list's layout manager and the label strings; the one- and
     * two-argument constructors set it.
     */
    public Context context;

    public AppStoreOperateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public AppStoreOperateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public AppStoreOperateDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Safe to call after show(), because the click handler reads the field at tap time, not when
     * onCreate runs.
     */
    public void setListener(OperateItemListener listener) {
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM); // 底部显示
        // Clearing the decor padding and making the background transparent lets the layout span
        // the full width set below, instead of sitting inside the theme's inset frame.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width in pixels, so the sheet runs edge to edge at the bottom.
        lp.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(lp);
        setCancelable(true); //点击返回键响应取消
        setContentView(R.layout.dialog_app_store_operate); //设置布局

        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        RecyclerView rv = findViewById(R.id.recyclerView);
        adapter = new AppStoreDialogAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        // Built once per onCreate, so a permission change after the dialog is created does not
        // update the rows.
        List<StoreOperatePopupBean> popList = buildOperateItems();

        adapter.setList(popList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // Uses the dialog's adapter field, which the lambda parameter of the same name
                    // shadows; the bean at the tapped position is passed on.
                    listener.onItemSelected(AppStoreOperateDialog.this.adapter.getItem(position));
                }
                // Dismisses after the callback, whether or not a listener was set.
                dismiss();
            }
        });
    }

    /**
     * Checks five permissions in a fixed order and adds a bean with codes 1 to 5 for each one
     * granted. Codes identify operations, not rows. For example, with only install and stop
     * granted, the list is [(batch install, 2), (batch stop, 5)], and tapping row 1 reports code
     * 5. With no permissions granted, the list is empty.
     */
    public final List<StoreOperatePopupBean> buildOperateItems() {
        List<StoreOperatePopupBean> popList = new ArrayList<>();
        if (UserInfoManager.getInstance().hasPermission(PermissionType.application_preInstall.getPermission())) {
            popList.add(new StoreOperatePopupBean(context.getString(R.string.pre_installation_management), 1));
        }
        if (UserInfoManager.getInstance().hasPermission(PermissionType.application_installApp.getPermission())) {
            popList.add(new StoreOperatePopupBean(context.getString(R.string.batch_installation), 2));
        }
        if (UserInfoManager.getInstance().hasPermission(PermissionType.application_uninstallApp.getPermission())) {
            popList.add(new StoreOperatePopupBean(context.getString(R.string.batch_uninstaller), 3));
        }
        if (UserInfoManager.getInstance().hasPermission(PermissionType.application_startApp.getPermission())) {
            popList.add(new StoreOperatePopupBean(context.getString(R.string.batch_start), 4));
        }
        if (UserInfoManager.getInstance().hasPermission(PermissionType.application_stopApp.getPermission())) {
            popList.add(new StoreOperatePopupBean(context.getString(R.string.batch_stop), 5));
        }
        return popList;
    }

    public final void onCloseClick(View view) {
        dismiss();
    }
}
