/*
 * Shows the accounts assigned to one role group and lets the user search, open, add and remove
 * them. The group arrives in the intent as a UserGroupAccreditBean. initData reads the bean and
 * wires the views and adapter, initView requests the group's account list, and initData2 observes
 * the view model's list and result streams. Each list that arrives replaces the cached accounts
 * and the displayed list. Each add or remove result shows a toast, requests the list again and
 * posts "member_group_add" on the event bus, while incoming event bus messages trigger a reload or
 * bind newly chosen users to the role.
 */
package com.hb.zhiwenshouji.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.MemberGroupDetailAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.AccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberGroupDetailBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import callback.ConfirmCallback;
import app.dialog.DeleteUserDialog;
import app.event.EventMessage;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/MemberGroupDetailActivity")
public class MemberGroupDetailActivity extends BaseMVVMActivity<ActivityMemberGroupDetailBinding, MemberManageViewModel> {
	
	/**
	 * Group whose members are shown; it stays null until initData reads the "user_group_detail"
	 * extra, and its sid identifies the role in the bind and remove calls.
	 */
	public UserGroupAccreditBean accreditBean;
	public MemberGroupDetailAdapter adapter;
	/**
	 * Full, unfiltered member list last delivered by the view model; filterAccounts always filters
	 * from this list, so clearing the search brings every member back.
	 */
	public List<AccountBean> accounts = new ArrayList<>();
	
	@Override
	public boolean isEventBusEnabled() {
		return true;
	}
	
	@Override
	public void handleMessage(EventMessage message) {
		super.handleMessage(message);
		// "member_change" and "member_delete" both reload the list, while "phone_accredit_users"
		// binds the carried users to this role; each handler does its work through runOnUiThread.
		switch (message.getKey()) {
			case "member_change":
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						viewModel.getWebRoleAuthAccountList(accreditBean);
					}
				});
				break;
			case "member_delete":
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						viewModel.getWebRoleAuthAccountList(accreditBean);
					}
				});
				break;
			case "phone_accredit_users":
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The message value is cast to a list of AccountListBean and only the user
						// ids are sent, so two picked users give a two-id list for
						// bindWebAccountRole.
						List<AccountListBean> userIdBeans = (List<AccountListBean>) message.getValue();
						List<String> userIds = new ArrayList<>();
						for (AccountListBean bean : userIdBeans) {
							userIds.add(bean.getUserId());
						}
						viewModel.bindWebAccountRole(accreditBean.getSid(), userIds);
					}
				});
				break;
		}
	}
	
	@Override
	public void initData2() {
		viewModel.roleAuthAccountList.observe(this, new Observer<List<AccountBean>>() {
			@Override
			public void onChanged(List<AccountBean> accountBeans) {
				// Caching the new list here means the next search filters fresh data; the count
				// label shows the full list size, for example "5" for five members.
				accounts = accountBeans;
				adapter.setList(accountBeans);
				binding.memberCount.setText("" + accounts.size());
			}
		});
		
		viewModel.removeRoleAuthAccountResult.observe(this, new Observer<String>() {
			@Override
			public void onChanged(String message) {
				Toaster.show(getResources().getString(R.string.mine_delete_success));
				//刷新
				viewModel.getWebRoleAuthAccountList(accreditBean);
				// Tells other screens that this group's membership changed after a successful
				// removal.
				EventBus.getDefault().post(new EventMessage("member_group_add"));
			}
		});
		
		viewModel.bindRoleAccountResult.observe(this, new Observer<String>() {
			@Override
			public void onChanged(String message) {
				Toaster.show(getResources().getString(R.string.mine_add_account_success));
				//刷新
				viewModel.getWebRoleAuthAccountList(accreditBean);
				EventBus.getDefault().post(new EventMessage("member_group_add"));
			}
		});
	}
	
	@Override
	public MemberManageViewModel createViewModel(ViewModelProvider provider) {
		return provider.get(MemberManageViewModel.class);
	}
	
	@Override
	public ActivityMemberGroupDetailBinding createViewBinding() {
		return ActivityMemberGroupDetailBinding.inflate(getLayoutInflater());
	}
	
	@Override
	public void initView() {
		// The list is requested here only if initData has already set accreditBean; otherwise
		// initView makes no request.
		if (accreditBean != null) {
			binding.titleBar.setTitle(accreditBean.getRoleName());
			binding.roleName.setText(accreditBean.getRoleName());
			//查询权限的用户列表
			viewModel.getWebRoleAuthAccountList(accreditBean);
		}
	}
	
	@Override
	public void initData() {
		accreditBean = (UserGroupAccreditBean) getIntent().getSerializableExtra("user_group_detail");
		
		binding.addButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the accredit screen with type 2 and this group bean.
				ARouter.getInstance()
						.build("/activity/UserAccreditActivity")
						.withInt("type", 2)
						.withSerializable("phone_user_accredit", accreditBean)
						.navigation();
			}
		}));
		
		binding.searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Filtering runs after every edit of the search box, including clearing it.
				filterAccounts();
			}
		});
		
		adapter = new MemberGroupDetailAdapter();
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setAdapter(adapter);
		// The no_data layout appears whenever the adapter holds no items, including when a search
		// matches nothing.
		adapter.setEmptyView(R.layout.no_data);
		
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// The item comes from the adapter's current data, which may be the filtered list,
				// so the position matches the row the user tapped.
				AccountBean bean = (AccountBean) adapter.getData().get(position);
				ARouter.getInstance()
						.build("/activity/MemberDetailActivity")
						.withSerializable("add_account_bean", bean)
						.navigation();
			}
		});
		
		adapter.setOnItemActionListener(new MemberGroupDetailAdapter.OnItemActionListener() {
			@Override
			public void onItemAction(AccountBean account) {
				// Removal is sent only after the dialog is confirmed, using the account's sid and
				// the group's sid.
				new DeleteUserDialog(MemberGroupDetailActivity.this, new ConfirmCallback() {
					@Override
					public void onConfirm() {
						viewModel.removeWebRoleAuthAccount(account.getSid(), accreditBean.getSid());
					}
				}).show();
			}
		});
	}
	
	public final void filterAccounts() {
		// The keyword is trimmed, so input made only of spaces counts as empty and shows all
		// accounts.
		String keyword = binding.searchInput.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			// 没有搜索关键字，显示全部账号
			adapter.setList(accounts);
		} else {
			// 过滤账号昵称和UID
			List<AccountBean> filteredList = new ArrayList<>();
			// Matching is a case-sensitive substring test on name or user id: the keyword "12"
			// keeps the user id "A123", and an empty name or id never matches.
			for (AccountBean account : accounts) {
				// 匹配昵称或UID
				if ((!TextUtils.isEmpty(account.getName()) && account.getName().contains(keyword)) ||
						(!TextUtils.isEmpty(account.getUserId()) && account.getUserId().contains(keyword))) {
					filteredList.add(account);
				}
			}
			adapter.setList(filteredList);
		}
	}
}
