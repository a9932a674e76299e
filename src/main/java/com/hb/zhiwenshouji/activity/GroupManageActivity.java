/*
 * Shows the list of groups and lets the user create new ones. initData asks HomeViewModel for the
 * group tree, and the groupTrees observer fills the adapter. The title bar's right view opens a
 * naming dialog whose result goes to createGroup. When groupCreateResult fires, the tree is
 * fetched again and a "create_group" event is posted. handleMessage refetches on any
 * "create_group" event, so changes made on the group screens also reach this list. Tapping a row
 * opens GroupPhoneActivity with that row's GroupTreeBean.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.NewGroupDialog;

import app.event.EventMessage;

import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneAllAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import com.hb.zhiwenshouji.databinding.ActivityGroupManageBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/activity/GroupManageActivity")
public class GroupManageActivity extends BaseMVVMActivity<ActivityGroupManageBinding, HomeViewModel> {
    /**
     * Created in initView; the groupTrees observer fills it and the row click reads from it.
     */
    public PhoneAllAdapter phoneAdapter;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData() {
        viewModel.fetchGroupTree();
    }

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
        // Only "create_group" is acted on. The group screens post it after a group is created,
        // renamed or deleted, or after its containers are added or moved, so a refetch keeps this
        // list current.
        switch (message.getKey()) {
            case "create_group":
                viewModel.fetchGroupTree();
                break;
        }
    }

    @Override
    public void initView() {
        // The dialog only collects the name. The server call is createGroup, and the list
        // refreshes through the groupCreateResult observer in initData2.
        binding.titleBar.getRightView().setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewGroupDialog dialog = new NewGroupDialog(GroupManageActivity.this, new NewGroupDialog
                        .GroupNameListener() {
                    @Override
                    public void onNameInput(String groupName) {
                        viewModel.createGroup(groupName);
                    }
                });
                dialog.show();
            }
        }));

        //获取控件对象实例
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        //创建适配器
        phoneAdapter = new PhoneAllAdapter();

        //创建布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //绑定适配器
        recyclerView.setAdapter(phoneAdapter);
        //空数据布局
        phoneAdapter.setEmptyView(R.layout.no_data);

        phoneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's data directly. The GroupTreeBean goes out as a
                // Serializable extra under "group_phones", the key GroupPhoneActivity reads in
                // initData.
                ARouter.getInstance().build("/activity/GroupPhoneActivity")
                        .withSerializable("group_phones", phoneAdapter.getData().get(position))
                        .navigation();
            }
        });
    }

    @Override
    public void initData2() {
        //添加数据监听器，当数据发生变化，会第一时间收到通知
        //注意，监听器需要和对应的页面生命周期绑定
        viewModel.groupTrees.observe(this, new Observer<List<GroupTreeBean>>() {
            @Override
            public void onChanged(List<GroupTreeBean> plans) {
                // setList replaces the whole list on each emission, so repeated fetches do not
                // duplicate rows.
                phoneAdapter.setList(plans);
            }
        });
        // The emitted sid is not used; any emission is treated as a successful create. Posting
        // "create_group" lets other screens listening for it refetch as well.
        viewModel.groupCreateResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String sid) {
                //分组列表
                viewModel.fetchGroupTree();
                EventBus.getDefault().post(new EventMessage("create_group"));
            }
        });
    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(HomeViewModel.class);
    }

    @Override
    public ActivityGroupManageBinding createViewBinding() {
        return ActivityGroupManageBinding.inflate(getLayoutInflater());
    }

}
