/*
 * Lets the user pick containers that belong to no group and add them to the group passed in as
 * "group_phones". initData requests the ungrouped containers only when that group is present. The
 * observer keeps the full result in allContainers and shows it. Search text narrows the shown list
 * by remark, the sort dialog reorders it by expiry, and select-all or row taps mark items. Confirm
 * sends the marked sids to addContainersToGroup. On success, a "create_group" event lets the group
 * screens refetch, and this screen closes.
 */
package com.hb.zhiwenshouji.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SortTimeDialog;

import app.event.EventMessage;

import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.GroupPhoneAddAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import com.hb.zhiwenshouji.databinding.ActivityGroupPhoneAddBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/activity/GroupPhoneAddActivity")
public class GroupPhoneAddActivity extends BaseMVVMActivity<ActivityGroupPhoneAddBinding, HomeViewModel> {
    public GroupPhoneAddAdapter addAdapter;
    public GroupTreeBean group;
    /**
     * The full list from the last fetch. filterContainers always filters from this list, never
     * from the rows on screen, so clearing the search brings every container back.
     */
    public List<ContainerBean> allContainers = new ArrayList<>();

    @Override
    public void initData() {
        group = (GroupTreeBean) getIntent().getSerializableExtra("group_phones");
        if (group != null) {
            // With no group nothing is fetched and the list stays empty. As a result,
            // addSelectedContainers only finds selections when group is non-null.
            viewModel.fetchNoGroupContainers();
        }
    }

    @Override
    public void initView() {
        binding.confirmButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSelectedContainers();
            }
        }));
        binding.titleBar.getRightView().setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SortTimeDialog dialog = new SortTimeDialog(GroupPhoneAddActivity.this, new SortTimeDialog.SortTimeListener() {
                    @Override
                    public void onSortSelected(int type) {
                        // Type 1 sorts by ascending expiry, and any other value sorts descending.
                        // Collections.sort reorders the adapter's current list in place, which may
                        // be a search-filtered one, so notifyDataSetChanged is needed to redraw
                        // the rows.
                        if (type == 1) {
                            // 按过期时间升序：最早过期的排在前面
                            Collections.sort(addAdapter.getData(), new Comparator<ContainerBean>() {
                                @Override
                                public int compare(ContainerBean t1, ContainerBean t2) {
                                    // Long.compare avoids the overflow that subtracting two large
                                    // expiry values could cause.
                                    return Long.compare(t1.getExpire(), t2.getExpire());
                                }
                            });
                        } else {
                            //降序排列：最晚过期的排在前面
                            Collections.sort(addAdapter.getData(), new Comparator<ContainerBean>() {
                                @Override
                                public int compare(ContainerBean t1, ContainerBean t2) {
                                    return Long.compare(t2.getExpire(), t1.getExpire());
                                }
                            });
                        }
                        addAdapter.notifyDataSetChanged();
                    }
                });

                dialog.show();
            }
        }));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 当文本改变后触发
                filterContainers();
            }
        });
        binding.selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                addAdapter.selectAll(isChecked);
            }
        });

        //获取控件对象实例
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        //创建适配器
        addAdapter = new GroupPhoneAddAdapter();

        //创建布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //绑定适配器
        recyclerView.setAdapter(addAdapter);
        //空数据布局
        addAdapter.setEmptyView(R.layout.no_data_phone);

        addAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                addAdapter.toggleSelect(position);
            }
        });
    }

    @Override
    public void initData2() {
        //添加数据监听器，当数据发生变化，会第一时间收到通知
        //注意，监听器需要和对应的页面生命周期绑定
        viewModel.noGroupContainers.observe(this, new Observer<List<ContainerBean>>() {
            @Override
            public void onChanged(List<ContainerBean> containers) {
                // This reference is kept as the source for search filtering, and setList below
                // shows the same list.
                allContainers = containers;
                addAdapter.setList(containers);
            }
        });

        viewModel.addGroupContainerResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toaster.show(getResources().getString(R.string.cphone_add_success));
                //分组列表
                EventBus.getDefault().post(new EventMessage("create_group"));
                finish();
            }
        });
    }

    /**
     * Reads selections only from the adapter's current list. Containers hidden by an active search
     * are not added, even if they were marked before the search. When nothing is marked, a prompt
     * is shown instead of a server call.
     */
    public final void addSelectedContainers() {
        List<ContainerBean> selectBeans = addAdapter.getData();
        List<String> containerSids = new ArrayList<>();
        for (ContainerBean bean:selectBeans) {
            if (bean.isSelect()) {
                containerSids.add(bean.getSid());
            }
        }

        if (containerSids.size() > 0) {
            viewModel.addContainersToGroup(group.getSid(), containerSids);
        } else {
            Toaster.show(getResources().getString(R.string.cphone_please_choose_phone));
        }
    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(HomeViewModel.class);
    }

    @Override
    public ActivityGroupPhoneAddBinding createViewBinding() {
        return ActivityGroupPhoneAddBinding.inflate(getLayoutInflater());
    }

    public final void filterContainers() {
        // The keyword is trimmed, so input made only of spaces counts as empty and restores the
        // full list.
        String keyword = binding.searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            addAdapter.setList(allContainers);
            return;
        }
        List<ContainerBean> filterAppList = new ArrayList<>();
        if (allContainers.isEmpty()) return;
        for (ContainerBean app : allContainers) {
            // Matching is a case-sensitive substring test on the remark. Containers with an empty
            // or missing remark never match a non-empty keyword.
            if (!TextUtils.isEmpty(app.getCtrRemark()) && app.getCtrRemark().contains(keyword)) {
                filterAppList.add(app);
            }
        }
        addAdapter.setList(filterAppList);
    }

}
