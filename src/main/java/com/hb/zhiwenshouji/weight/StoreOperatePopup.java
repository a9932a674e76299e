/*
 * Shows a bubble popup attached to an anchor view, listing the store batch operations the current
 * user is permitted to perform. The list is built once, when the popup is created, from permission
 * checks on a shared user-info singleton. Tapping a row passes that row's fixed operation type
 * code to the listener and then closes the popup.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.StoreOperatePopupAdapter;
import com.hb.zhiwenshouji.bean.mine.app_store.StoreOperatePopupBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import app.util.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class StoreOperatePopup extends BubbleAttachPopupView {
    public Context context;
    public RecyclerView recyclerView;
    public StoreOperatePopupAdapter adapter;
    public OnOperateListener onOperateListener;

    public StoreOperatePopup(@NonNull Context context, OnOperateListener listener) {
        super(context);
        this.context = context;
        onOperateListener = listener;
    }


    /**
     * Entries are added in a fixed order with type codes 1 to 5, and each one only if the user
     * holds its permission. Because of that, a row's position does not match its type: if only the
     * uninstall and stop permissions are held, the list is [3, 5]. If no permission is held, the
     * list is empty.
     */
    private List<StoreOperatePopupBean> getData(){
        List<StoreOperatePopupBean> data = new ArrayList<>();

        if(UserInfoManager.getInstance().hasPermission(PermissionType.application_preInstall.getPermission())){
            data.add(new StoreOperatePopupBean(context.getString(R.string.pre_installation_management),1));
        }

        if(UserInfoManager.getInstance().hasPermission(PermissionType.application_installApp.getPermission())){
            data.add(new StoreOperatePopupBean(context.getString(R.string.batch_installation),2));
        }

        if(UserInfoManager.getInstance().hasPermission(PermissionType.application_uninstallApp.getPermission())){
            data.add(new StoreOperatePopupBean(context.getString(R.string.batch_uninstaller),3));
        }

        if(UserInfoManager.getInstance().hasPermission(PermissionType.application_startApp.getPermission())){
            data.add(new StoreOperatePopupBean(context.getString(R.string.batch_start),4));
        }

        if(UserInfoManager.getInstance().hasPermission(PermissionType.application_stopApp.getPermission())){
            data.add(new StoreOperatePopupBean(context.getString(R.string.batch_stop),5));
        }

        return data;

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_store_operate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        adapter = new StoreOperatePopupAdapter();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The data is read once here, so permission changes made while the popup is showing have
        // no effect until a new popup is created.
        adapter.addData(getData());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if(onOperateListener!=null){
                    // The outer adapter field is reached through StoreOperatePopup.this because
                    // the click callback's parameter shadows it. The type code is sent instead of
                    // the position, since positions move when permissions are missing.
                    onOperateListener.onOperate(StoreOperatePopup.this.adapter.getData().get(position).getType());
                }

                // The popup closes even when no listener is set, so a tap never leaves it open.
                dismiss();
            }
        });
    }

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    public interface OnOperateListener{
        void onOperate(int type);
    }
}
