/*
 * Shows the containers of one group and lets the user rename or delete the group, add containers
 * to it, or move a container to other groups. The group arrives as the "group_phones" extra. Every
 * refresh goes through fetchGroupTree, and filterGroups splits the returned tree into this group's
 * containers, which fill the list, and the other non-system groups, which become move targets.
 * Rename, delete and move results each post "create_group", and handleMessage answers that event
 * with another fetch. System groups hide the add button and get no edit title.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ChangeGroupsDialog;

import app.dialog.PhoneEditDialog;

import app.event.EventMessage;

import app.util.ThrottleClickListener;

import callback.ActionCallback;

import callback.PhoneSelectListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.GroupPhoneListAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import com.hb.zhiwenshouji.databinding.ActivityGroupPhoneBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/activity/GroupPhoneActivity")
public class GroupPhoneActivity extends BaseMVVMActivity<ActivityGroupPhoneBinding, HomeViewModel> {
    public GroupPhoneListAdapter phoneAdapter;
    /**
     * The bean passed in at start. Its sid picks this group's containers in filterGroups and is
     * the target of rename, delete and add. Later tree fetches do not replace it.
     */
    public GroupTreeBean group;
    /**
     * Set to the name typed in the edit dialog, and shown as the title once the update succeeds.
     */
    public String groupSid;

    /**
     * Non-system groups other than this one. Every filterGroups call rebuilds it, and it is handed
     * to ChangeGroupsDialog as the list of move targets.
     */
    public List<GroupTreeBean> otherGroups = new ArrayList<>();

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleMessage(EventMessage message) {
        // Posted by the add screen (and this one) after the group's containers change.
        if ("create_group".equals(message.getKey())) {
            viewModel.fetchGroupTree();
        }
    }

    @Override
    public void initData() {
        group = (GroupTreeBean) getIntent().getSerializableExtra("group_phones");
        // If the extra is missing, the title and buttons keep their layout defaults. filterGroups
        // then shows no containers, because it needs the group's sid.
        if (group != null) {
            binding.titleBar.setTitle(group.getName());
            // Containers cannot be added to system groups, so the add button is hidden and no edit
            // title is set.
            if (group.isSystemFlag()) {
                binding.addButton.setVisibility(View.GONE);
            } else {
                binding.addButton.setVisibility(View.VISIBLE);
                binding.titleBar.setRightTitle(getResources().getString(R.string.cphone_edit));
            }
        }
        viewModel.fetchGroupTree();
    }

    @Override
    public void initView() {
        binding.titleBar.getRightView().setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PhoneEditDialog(GroupPhoneActivity.this, new ActionCallback() {
                    @Override
                    public void onAction(int action, String name) {
                        // Action 1 carries the new name and renames the group. Any other action
                        // code deletes it, and the delete observer then closes this screen.
                        if (action == 1) {
                            groupSid = name;
                            viewModel.updateResourceGroup(group.getSid(), name);
                        } else {
                            //刪除
                            viewModel.deleteResourceGroup(group.getSid());
                        }
                    }
                }).show();
            }
        }));
        binding.addButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same GroupTreeBean on under "group_phones". GroupPhoneAddActivity
                // only loads data when the bean is non-null, and it uses the bean's sid as the
                // target group.
                ARouter.getInstance().build("/activity/GroupPhoneAddActivity")
                        .withSerializable("group_phones", group)
                        .navigation();
            }
        }));

        //获取控件对象实例
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        //创建适配器
        phoneAdapter = new GroupPhoneListAdapter();

        //创建布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //绑定适配器
        recyclerView.setAdapter(phoneAdapter);
        //空数据布局
        phoneAdapter.setEmptyView(R.layout.no_data_phone);
        phoneAdapter.addFooterView(LayoutInflater.from(GroupPhoneActivity.this).inflate(R.layout.item_user_accredit_empty,null));
        phoneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap does nothing when no other non-system group exists to move to. Otherwise
                // the dialog gets this container's sid and the candidate groups, and the chosen
                // group sids go to moveContainer.
                if (otherGroups != null && otherGroups.size() > 0) {
                    ContainerBean bean = phoneAdapter.getData().get(position);
                    ChangeGroupsDialog dialog = new ChangeGroupsDialog(GroupPhoneActivity.this, bean.getSid(), otherGroups, new PhoneSelectListener() {
                        @Override
                        public void onPhoneSelected(String containerSid, List<String> groupSids) {
                            viewModel.moveContainer(containerSid, groupSids);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void initData2() {
        //添加数据监听器，当数据发生变化，会第一时间收到通知
        //注意，监听器需要和对应的页面生命周期绑定
        viewModel.resourceGroupDeleteResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The event is posted before finish so the group list refetches while this screen
                // closes.
                EventBus.getDefault().post(new EventMessage("create_group"));
                Toaster.show(getResources().getString(R.string.cphone_del_success));
                finish();
            }
        });
        viewModel.resourceGroupUpdateResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                EventBus.getDefault().post(new EventMessage("create_group"));
                // groupSid holds the name submitted from the edit dialog, so the title now shows
                // the new name.
                binding.titleBar.setTitle(groupSid);
                Toaster.show(getResources().getString(R.string.cphone_change_success));
            }
        });
        viewModel.containerMoveResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String groupName) {
                Toaster.show(getResources().getString(R.string.cphone_change_success));
                //分组列表
                // handleMessage refetches this screen's tree too, so filterGroups drops the moved
                // container from this list.
                EventBus.getDefault().post(new EventMessage("create_group"));
            }
        });
        viewModel.groupTrees.observe(this, new Observer<List<GroupTreeBean>>() {
            @Override
            public void onChanged(List<GroupTreeBean> plans) {
               filterGroups(plans);
            }
        });
    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(HomeViewModel.class);
    }

    @Override
    public ActivityGroupPhoneBinding createViewBinding() {
        return ActivityGroupPhoneBinding.inflate(getLayoutInflater());
    }

    /**
     * Clears otherGroups first, so a null or empty tree leaves no move targets. In that case it
     * returns before touching the adapter, and the rows and move flag stay as they were.
     * Otherwise, the group whose sid matches this group's sid supplies the containers, and every
     * other group joins otherGroups unless it is a system group. Example: the tree [A (this group,
     * containers c1 and c2), B (system), C] gives rows c1 and c2, otherGroups [C], and moving
     * enabled.
     */
    public final void filterGroups(List<GroupTreeBean> plans) {
        otherGroups.clear();
        List<ContainerBean> allBeans = new ArrayList<>();
        if (plans == null || plans.size() <= 0) {
            return;
        }
        for (GroupTreeBean plan:plans) {
            //过滤当前group
            if (group == null || TextUtils.isEmpty(group.getSid())) {
                continue;
            }
            if (group.getSid().equals(plan.getSid())) {
                if (plan.getContainers() != null) {
                    allBeans.addAll(plan.getContainers());
                }
            } else {
                //不是当前分组，再过滤系统标志
                if (!plan.isSystemFlag()) {
                    otherGroups.add(plan);
                }
            }
        }

        // Moving is offered only when at least one target exists, which matches the check in the
        // row click listener.
        if (otherGroups.size() > 0) {
            phoneAdapter.setMoveEnabled(true);
        } else {
            phoneAdapter.setMoveEnabled(false);
        }
        phoneAdapter.setList(allBeans);
    }

}
