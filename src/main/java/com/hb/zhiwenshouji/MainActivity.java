/*
 * Runs the main screen: three pages in a ViewPager2 switched only through a custom TabLayout, a
 * side drawer listing the user's teams, an app-version check, and back-twice-to-exit. Actions go
 * to HomeViewModel, and their results come back through LiveData observers registered in
 * initData2. Changing team sets relogin and then requests user info; the userInfo observer reads
 * relogin and either restarts the app at the splash route or posts refresh_team_name on the event
 * bus. EventBus messages received in handleMessage can open the drawer, log out, or return to the
 * home page. teamAdapter is created in setListeners (called from initData) and is written to by
 * the userTeamList observer.
 */
package com.hb.zhiwenshouji;

import android.Manifest;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.common.application.CommonApplication;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.adapter.FragmentStateAdapter;
import com.hb.zhiwenshouji.adapter.TeamChangeLoginAdapter;
import com.hb.zhiwenshouji.bean.TabBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hb.zhiwenshouji.databinding.ActivityMainBinding;
import com.hb.zhiwenshouji.fragment.CreateFragment;
import com.hb.zhiwenshouji.fragment.HomeFragment;
import com.hb.zhiwenshouji.fragment.MineFragment;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;

import app.dialog.ChangeTeamDialog;
import app.dialog.CommonWarnDialog;
import app.dialog.DialogManager;
import app.dialog.UpdateAppDialog;

import download.DownloadHelper;

import app.event.EventMessage;

import log.Logger;

import com.alibaba.android.arouter.launcher.ARouter;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 主页
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseMVVMActivity<ActivityMainBinding, HomeViewModel> {

    /**
     * Kept in parallel with tabs: index i of tabs supplies the icon and title for the page
     * fragments[i].
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<TabBean> tabs = new ArrayList<>();
    public FragmentStateAdapter pagerAdapter;
    /**
     * Set true by the first back press and reset to false 2000 ms later; a second back press while
     * it is true finishes the activity.
     */
    public boolean backPressed;
    public TeamChangeLoginAdapter teamAdapter;
    /**
     * Set only when a team change succeeds; once true, the next userInfo update restarts at the
     * splash route instead of refreshing the team name.
     */
    public boolean relogin = false;

    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public ActivityMainBinding createViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The version observer compares the fetched versionName against this same literal "1.0.0".
        viewModel.fetchVersionInfo("1.0.0");
    }

    @Override
    public void initData() {
        //跳转会员中心
        binding.vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/PhoneVipActivity").navigation();
            }
        });
        fragments.add(new HomeFragment());
        fragments.add(new CreateFragment());
        fragments.add(new MineFragment());
        tabs.add(new TabBean(R.drawable.tab_home, getResources().getString(R.string.tab_home)));
        // The middle tab, matching CreateFragment at index 1, has no title and uses shape_fff as
        // its icon.
        tabs.add(new TabBean(R.drawable.shape_fff,""));
        tabs.add(new TabBean(R.drawable.tab_mine, getResources().getString(R.string.tab_mine)));


        pagerAdapter = new FragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        //禁止滑动
        binding.viewPager.setUserInputEnabled(false);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the scroll animation.
                binding.viewPager.setCurrentItem(binding.tabLayout.getSelectedTabPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Inflated with no parent; the tab adopts the view through setCustomView.
                View tabView = LayoutInflater.from(MainActivity.this).inflate(R.layout.tab_item, null);
                tab.setCustomView(tabView);
                TextView title = tabView.findViewById(R.id.tab_name);
                ImageView icon = tabView.findViewById(R.id.tab_icon);
                title.setText(tabs.get(position).getName());
                icon.setImageResource(tabs.get(position).getIcon());
            }
        }).attach();

        // Must run here because it creates teamAdapter, which the userTeamList observer uses.
        setListeners();
    }

    @Override
    public void initData2() {
        viewModel.versionInfo.observe(this, new Observer<VersionInfo>() {
            @Override
            public void onChanged(VersionInfo info) {
                if (info != null) {
                    // Any non-empty name that differs from "1.0.0" opens the dialog, so "0.9.0"
                    // triggers it as well as "1.1.0".
                    if (!TextUtils.isEmpty(info.getVersionName()) && !info.getVersionName().equals("1.0.0")) {
                        DialogManager.getInstance().showVersionInfoDialog(MainActivity.this, info, new UpdateAppDialog.UpdateActionListener() {
                            @Override
                            public void onUpdateConfirmed() {
                                requestInstallAndDownload(info);
                            }

                            @Override
                            public void cancel() {
                                // For a forced update, declining closes every activity in the
                                // task.
                                if (info.isForceFlag()) {
                                    finishAffinity();
                                }
                            }
                        });
                    }
                }
            }
        });

        //获取当前用户团队列表
        viewModel.userTeamList.observe(this, new Observer<List<TeamListBean>>() {
            @Override
            public void onChanged(List<TeamListBean> teamListBeans) {
                // Sorts in place, ascending by rootFlag; for example, teams with rootFlag 0 come
                // before those with rootFlag 1.
                Collections.sort(teamListBeans, new Comparator<TeamListBean>() {
                    @Override
                    public int compare(TeamListBean t1, TeamListBean t2) {
                        return Integer.compare(t1.getRootFlag(), t2.getRootFlag());
                    }
                });
                teamAdapter.setList(teamListBeans);
            }
        });

        //退出团队成功
        viewModel.leaveTeamResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // After leaving a team, the list is reloaded and flows back through the
                // userTeamList observer.
                viewModel.fetchUserTeamList();
            }
        });

        //修改团队名称成功
        viewModel.updateUserTeamResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewModel.fetchUserTeamList();
                // relogin is still false on this path, so the userInfo result only posts
                // refresh_team_name.
                viewModel.fetchUserInfo();
            }
        });

        //切换团队成功
        viewModel.changeTeamResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Set before fetchUserInfo so the userInfo observer sees it when the result
                // arrives.
                relogin = true;
                viewModel.fetchUserInfo();
            }
        });

        //获取用户信息
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // relogin is never reset here; the activity finishes on this branch.
                if (relogin) {
                    finishAffinity();
                    ARouter.getInstance().build("/activity/SplashActivity").navigation();
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("refresh_team_name"));
                }
            }
        });
    }

    public final void setListeners() {
        //消费点击事件，不做处理
        binding.noopView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));
        //关闭侧抽屉
        binding.menuButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.close();
            }
        }));

        //打开侧抽屉时刷新团队列表
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                // The team list is fetched again on each open, so the drawer shows current data.
                viewModel.fetchUserTeamList();
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        teamAdapter = new TeamChangeLoginAdapter();
        binding.teamList.setLayoutManager(new LinearLayoutManager(this));
        binding.teamList.setAdapter(teamAdapter);
        teamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Tapping the team already in the session only shows a tip; if the current id is
                // empty, any tap requests a change.
                String currentTeamId = UserInfoManager.getInstance().getUserInfo().getTeamId();
                String teamId = teamAdapter.getData().get(i).getTeamId();
                if (!TextUtils.isEmpty(currentTeamId) && currentTeamId.equals(teamId)) {
                    Toaster.show(getResources().getString(R.string.login_change_team_tip));
                } else {
                    viewModel.changeTeam(teamAdapter.getData().get(i).getTeamId());
                }
            }
        });

        teamAdapter.setEditListener(new TeamChangeLoginAdapter.EditListener() {
            @Override
            public void onEditClick(TeamListBean data) {
                // rootFlag 1 opens the rename dialog, and updateUserTeam receives only the new
                // name; any other value asks for confirmation to leave that team.
                if (data.getRootFlag() == 1) {
                    new ChangeTeamDialog(MainActivity.this, new ChangeTeamDialog.TeamNameListener() {
                        @Override
                        public void onTeamNameChanged(String name) {
                            viewModel.updateUserTeam(name);
                        }
                    }).show();
                } else {
                    // The confirmation text is formatted with the team's name.
                    new CommonWarnDialog(MainActivity.this, getResources().getString(R.string.confirm_exit_team, data.getName()), new CommonWarnDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.leaveTeam(data.getTeamId());
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * 申请安装权限并下载应用
     */
    public final void requestInstallAndDownload(VersionInfo versionInfo) {
        // onGranted is called once the install permission result is in. onDenied is called on denial, and then
        // the user is asked to grant it manually.
        XXPermissions.with(this)
                .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // 权限被授予后开始下载
                        DownloadHelper.getInstance().download(CommonApplication.instance.getApplicationContext(), versionInfo.getDownloadUrl());
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // Runs the callback's default denial handling before asking the user to
                        // grant the permission manually.
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        Toaster.show(MainActivity.this.getString(R.string.castscreen_please_manually_grant_permission));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; only other keys reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressed) {
                finish();
            } else {
                Toast.makeText(this, getResources().getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                backPressed = true;
                //2秒内再次按返回键退出
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressed = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
        // Keys that match no case are ignored after the superclass has handled the message.
        switch (message.getKey()) {
            case "open_team":
                // runOnUiThread runs the action at once on the UI thread, or otherwise posts it
                // there, before the drawer is touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.drawerLayout.open();
                    }
                });
                break;
            case "login_out":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.info("mainActivity", "跳转登录页-------------->");
                        // The session is cleared before the task is finished and the login route
                        // opened, so the login screen starts with no user session.
                        UserInfoManager.getInstance().clearSession();
                        finishAffinity();
                        ARouter.getInstance().build("/activity/LoginActivity").navigation();
                    }
                });
                break;
            case "refresh_home_list":
                Logger.info("mainActivity", "切换到Home-------------->");
                // Switching to page 0 shows HomeFragment, and the attached TabLayoutMediator
                // selects the matching tab.
                binding.viewPager.setCurrentItem(0);
                break;
        }
    }
}
