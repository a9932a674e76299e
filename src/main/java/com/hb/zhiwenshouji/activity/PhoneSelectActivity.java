/*
 * Shows cloud containers grouped in an expandable tree, lets the user pick them one by one,
 * through a search list or all at once, and posts the picked list on EventBus when confirmed.
 * initView wires the views and reads an optional extra container, and initData merges that
 * container into the preselected list from the intent before asking the view model for the tree.
 * Each tree the view model emits lands in groupTrees and goes through bindContainers, which ticks
 * the preselected containers and fills the counters. Later clicks toggle items through the
 * adapters, and updateCounts recounts from the containers' own select flags. groupTrees and
 * selectedContainers are the state shared by all these steps.
 */
package com.hb.zhiwenshouji.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.PhoneSelectAdapter;
import app.event.EventMessage;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneSelectSearchAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneSelectBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneSelectViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import log.Logger;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/activity/PhoneSelectActivity")
public class PhoneSelectActivity extends BaseMVVMActivity<ActivityPhoneSelectBinding, PhoneSelectViewModel> {

    /**
     * Latest tree emitted by the view model; it stays null until the first emission, and the
     * counting and filtering loops iterate it directly.
     */
    public List<GroupTreeBean> groupTrees;
    /**
     * Containers to tick when the tree arrives, matched by sid; replaced in initData by the intent
     * extra, which may be null.
     */
    public List<ContainerBean> initialSelection = new ArrayList<>();

    public PhoneSelectAdapter containerAdapter;
    public PhoneSelectSearchAdapter searchAdapter;

    /**
     * Extra container passed as a Serializable extra; initData appends it to the initial selection
     * only if initView has already set it.
     */
    public ContainerBean cloudContainer;

    /**
     * Result posted on confirm; rebuilt as a sid-deduplicated list whenever counts are recomputed.
     */
    public List<ContainerBean> selectedContainers = new ArrayList<>();

    @Override
    public PhoneSelectViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(PhoneSelectViewModel.class);
    }

    @Override
    public ActivityPhoneSelectBinding createViewBinding() {
        return ActivityPhoneSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData2() {
        // Every emission replaces the whole tree and re-runs the preselection and counting against
        // the new container objects.
        viewModel.groupTree.observe(this, new Observer<List<GroupTreeBean>>() {
            @Override
            public void onChanged(List<GroupTreeBean> groupTreeBeans) {
                Logger.log("cccccc", "groupTreeLiveData--------------->");
                groupTrees = groupTreeBeans;
                bindContainers();
            }
        });
    }

    /**
     * Recomputes the result from each container's select flag rather than from adapter state, so
     * it must run after an adapter has toggled a flag.
     */
    public void updateCounts() {
        //所有在本地的容器
        selectedContainers.clear();
        List<ContainerBean> allContainers = new ArrayList<>();
        for (GroupTreeBean group : groupTrees) {
            List<ContainerBean> containers = group.getContainers();

            for (ContainerBean container : containers) {
                //1.所有在本地的容器---不去重
                allContainers.add(container);
                //2.所有在本地选择的容器---不去重
                if(container.isSelect()){
                    selectedContainers.add(container);
                }
            }
        }
        //把1和2去重
        Set<ContainerBean> allContainersSet = new TreeSet<>(Comparator.comparing(ContainerBean::getSid));
        allContainersSet.addAll(allContainers);
        List<ContainerBean> renewAllContainers = new ArrayList<>(allContainersSet);

        Set<ContainerBean> selectedContainersSet = new TreeSet<>(Comparator.comparing(ContainerBean::getSid));
        selectedContainersSet.addAll(selectedContainers);
        selectedContainers = new ArrayList<>(selectedContainersSet);

        binding.tvTotalCount.setText(renewAllContainers.size() + "");
        binding.tvSelectedCount.setText(selectedContainers.size() + "");
        binding.tvConfirmCount.setText(selectedContainers.size() + "");

        // The select-all icon is ticked only when every distinct sid is selected; with no
        // containers at all, both counts are 0 and it is ticked as well.
        if(renewAllContainers.size() == selectedContainers.size()){
            binding.ivSelectAll.setSelected(true);
        }else{
            binding.ivSelectAll.setSelected(false);
        }
    }

    /**
     * An empty query shows the group tree, and any other query swaps in a flat search list built
     * from all groups.
     */
    public final void filterContainers(String query) {
        if (TextUtils.isEmpty(query)) {
            binding.elvGroups.setVisibility(View.VISIBLE);
            binding.rvSearch.setVisibility(View.GONE);
        } else {
            binding.elvGroups.setVisibility(View.GONE);
            binding.rvSearch.setVisibility(View.VISIBLE);

            List<ContainerBean> filteredList = new ArrayList<>();
            for (GroupTreeBean group : groupTrees) {
                for (ContainerBean container : group.getContainers()) {
                    // Match is a case-sensitive substring test on the remark or the alias; either
                    // field may be empty and is then skipped.
                    if ((!TextUtils.isEmpty(container.getCtrRemark())
                            && container.getCtrRemark().contains(query))
                            || (!TextUtils.isEmpty(container.getCtrAlias())
                            && container.getCtrAlias().contains(query))) {
                        filteredList.add(container);
                    }
                }
            }

            // 去重
            Set<ContainerBean> filteredContainersSet = new TreeSet<>(Comparator.comparing(ContainerBean::getSid));
            filteredContainersSet.addAll(filteredList);
            filteredList = new ArrayList<>(filteredContainersSet);

            searchAdapter.setList(filteredList);
        }
    }

    @Override
    public void initData() {
        // getParcelableArrayListExtra returns null when the extra is absent, which is why the null
        // check below creates a list before adding to it.
        initialSelection = getIntent().getParcelableArrayListExtra("phone_select");
        if(cloudContainer != null){
            if(initialSelection == null){
                initialSelection = new ArrayList<>();
            }
            initialSelection.add(cloudContainer);
        }
        // The result arrives asynchronously through the groupTree observer registered in
        // initData2.
        viewModel.getGroupTree();
    }

    /**
     * Marks every container whose sid equals a sid in initialSelection as selected and adds it to
     * the result, then shows the tree and the counts. It does not clear selectedContainers first,
     * so a second emission appends again, and only the sid deduplication below collapses the
     * repeats.
     */
    public final void bindContainers() {
        List<ContainerBean> allContainers = new ArrayList<>();
        for (GroupTreeBean group : groupTrees) {
            List<ContainerBean> containers = group.getContainers();

            for (ContainerBean container : containers) {
                //1.所有在本地的容器---不去重
                allContainers.add(container);
                //2.默认将传入的容器选中
                if(initialSelection != null && initialSelection.size() > 0){
                    for(ContainerBean selectContainer : initialSelection){
                        // Initial entries with an empty sid never match, so they are dropped from
                        // the selection.
                        if(!TextUtils.isEmpty(selectContainer.getSid())
                                && selectContainer.getSid().equals(container.getSid())){
                            container.setSelect(true);
                            //3.要回传选择的容器列表现在暂时等于初始化的列表
                            selectedContainers.add(container);
                        }
                    }
                }
            }
        }
        containerAdapter.setGroups(groupTrees);
        // 默认展开第一个组
        if (groupTrees != null && groupTrees.size() > 0) {
            binding.elvGroups.expandGroup(0);
        }

        //把1和2去重
        Set<ContainerBean> allContainersSet = new TreeSet<>(Comparator.comparing(ContainerBean::getSid));
        allContainersSet.addAll(allContainers);
        List<ContainerBean> renewAllContainers = new ArrayList<>(allContainersSet);

        Set<ContainerBean> selectedContainersSet = new TreeSet<>(Comparator.comparing(ContainerBean::getSid));
        selectedContainersSet.addAll(selectedContainers);
        selectedContainers = new ArrayList<>(selectedContainersSet);

        binding.tvTotalCount.setText(renewAllContainers.size() + "");
        binding.tvSelectedCount.setText(selectedContainers.size() + "");
        binding.tvConfirmCount.setText(selectedContainers.size() + "");

        if(renewAllContainers.size() == selectedContainers.size()){
            binding.ivSelectAll.setSelected(true);
        }else{
            binding.ivSelectAll.setSelected(false);
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Read here because initData relies on this field to extend the preselection.
        cloudContainer = (ContainerBean) intent.getSerializableExtra("cloud_drive_phone");
        // 确认按钮点击事件：回传选中的容器并关闭页面
        binding.btnConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted under the same "phone_select" key that the intent extra uses for the
                // initial list.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("phone_select", selectedContainers));
                finish();
            }
        }));

        // 全选 / 取消全选
        binding.llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged with an empty query, which shows the
                // group list again before everything is toggled.
                binding.etSearch.getText().clear();
                // The icon's current state is the toggle source: if it is ticked, all are
                // deselected, otherwise all are selected.
                boolean isSelect = binding.ivSelectAll.isSelected();
                binding.ivSelectAll.setSelected(!isSelect);
                containerAdapter.selectAll(!isSelect);
            }
        });

        // 搜索框文本变化监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes a whitespace-only query count as empty, so the group list stays
                // visible.
                String query = binding.etSearch.getText().toString().trim();
                filterContainers(query);
            }
        });

        // 初始化ExpandableListView
        containerAdapter = new PhoneSelectAdapter(this);
        binding.elvGroups.setAdapter(containerAdapter);

        // 子项点击事件
        binding.elvGroups.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The adapter flips the child's select flag, and updateCounts then reads that flag
                // back.
                containerAdapter.toggleChild(groupPosition, childPosition);

                updateCounts();
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });

        // 初始化搜索列表
        searchAdapter = new PhoneSelectSearchAdapter();
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearch.setAdapter(searchAdapter);
        searchAdapter.setEmptyView(R.layout.no_data_phone);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Toggles the item inside the search adapter's filtered list; those container
                // objects are the same ones shown in the tree.
                searchAdapter.toggleSelect(position);

                //同步container列表中搜索到的选中项列表
                containerAdapter.syncSelection(searchAdapter.getData());
            }
        });
    }
}
