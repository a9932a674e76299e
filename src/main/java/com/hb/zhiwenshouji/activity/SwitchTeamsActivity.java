/*
 * Lists the user's teams and lets them switch to another team, rename their own team or leave
 * another one. initView requests the list, initData builds the adapter and its listeners, and
 * initData2 observes the results. A switch is a chain: changeTeam, then teamChangeResult triggers
 * getUserInfo, then userInfo clears the task and restarts at the splash route. Leaving and
 * renaming both end by re-requesting the team list.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.TeamChangeLoginAdapter;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivitySwitchTeamsBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.dialog.ChangeTeamDialog;
import app.dialog.CommonWarnDialog;

import app.util.UserInfoManager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 描述：切换战队
 */
@Route(path = "/activity/SwitchTeamsActivity")
public class SwitchTeamsActivity extends BaseMVVMActivity<ActivitySwitchTeamsBinding, LoginViewModel> {

    /**
     * Created in initData; the teamList observer fills it, and both click handlers read teams from
     * its data by position.
     */
    public TeamChangeLoginAdapter teamAdapter;

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivitySwitchTeamsBinding createViewBinding() {
        return ActivitySwitchTeamsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        viewModel.getUserTeamList();

    }

    @Override
    public void initData2() {
        //战队列表请求 成功
        viewModel.teamList.observe(this, new Observer<List<TeamListBean>>() {
            @Override
            public void onChanged(List<TeamListBean> teamListBeans) {
                // 按 rootFlag 升序排列
                Collections.sort(teamListBeans, new Comparator<TeamListBean>() {
                    @Override
                    public int compare(TeamListBean o1, TeamListBean o2) {
                        return Integer.compare(o1.getRootFlag(), o2.getRootFlag());
                    }
                });
                teamAdapter.setList(teamListBeans);
            }
        });

        //切换战队成功
        viewModel.teamChangeResult.observe(this, s -> viewModel.getUserInfo());

        //获取用户信息成功 跳转页面
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // Clearing the task and routing to the splash screen reruns the full startup flow
                // with the new team's user info.
                SwitchTeamsActivity.this.finishAffinity();
                ARouter.getInstance().build("/activity/SplashActivity").navigation();
            }
        });

        //离开战队
        viewModel.leaveTeamResult.observe(this, s -> viewModel.getUserTeamList());

        //编辑我的战队 成功
        viewModel.userTeamUpdateResult.observe(this, s -> viewModel.getUserTeamList());
    }

    @Override
    public void initData() {

        teamAdapter = new TeamChangeLoginAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(SwitchTeamsActivity.this));
        binding.recyclerView.setAdapter(teamAdapter);

        //点击战队
        teamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String currentTeamId = UserInfoManager.getInstance().getUserInfo().getTeamId();
                String teamId = teamAdapter.getData().get(position).getTeamId();
                // Tapping the current team shows a tip instead of sending a request. When the
                // stored team id is empty, any tapped team is requested as a switch.
                if (!TextUtils.isEmpty(currentTeamId) && currentTeamId.equals(teamId)) {
                    Toaster.show(getResources().getString(R.string.login_change_team_tip));
                } else {
                    viewModel.changeTeam(teamAdapter.getData().get(position).getTeamId());
                }
            }
        });

        // 编辑 / 退出 兵团
        teamAdapter.setEditListener(new TeamChangeLoginAdapter.EditListener() {
            @Override
            public void onEditClick(TeamListBean data) {
                // A rootFlag of 1 offers renaming; any other value offers leaving that team.
                if (data.getRootFlag() == 1) {
                    //我的兵团 编辑兵团
                    ChangeTeamDialog changeTeamDialog = new ChangeTeamDialog(SwitchTeamsActivity.this, new ChangeTeamDialog.TeamNameListener() {
                        @Override
                        public void onTeamNameChanged(String teamName) {
                            // Only the new name is sent; the result arrives through
                            // userTeamUpdateResult, which reloads the list.
                            viewModel.updateUserTeam(teamName);
                        }
                    });
                    changeTeamDialog.show();
                } else {
                    //其他兵团 退出兵团
                    String exitTeam = getResources().getString(R.string.confirm_exit_team, data.getName());

                    CommonWarnDialog commonWarnDialog = new CommonWarnDialog(SwitchTeamsActivity.this, exitTeam, new CommonWarnDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The team id captured from the clicked row is used once the user
                            // confirms; leaveTeamResult then reloads the list.
                            viewModel.leaveTeam(data.getTeamId());
                        }
                    });

                    commonWarnDialog.show();
                }
            }
        });


    }

}
