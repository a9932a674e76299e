/*
 * Shows a non-cancelable, full-width bottom sheet that splits the LoginBean's teams in two: the
 * root team goes into the header fields, and the other teams go into a RecyclerView. Results go to
 * the optional ActionCallback as action codes. Tapping the close icon sends 1 with an empty
 * string. Tapping the header login area or a list row sends 2 with a team id. onCreate fills
 * teamId from the root team, and the login click reads it later.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.TeamLoginAdapter;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;

import callback.ActionCallback;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class TeamLoginDialog extends Dialog {

    public Context context;

    public LoginBean loginBean;

    public ActionCallback listener;

    /**
     * Set from the root team in onCreate. It stays null when no team has isRoot true, and then the
     * login tap reports 2 with null.
     */
    public String teamId;

    public TeamLoginDialog(@NonNull Context context, LoginBean loginBean, ActionCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.loginBean = loginBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            // The sheet spans the whole width from ScreenUtils.getScreenWidth, with no scaling
            // factor.
            params.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(params);
            // Not cancelable, so the back key does not close it. Only the close icon and the login
            // area dismiss it, and each reports a result first.
            setCancelable(false);
            setContentView(R.layout.dialog_login_type);
            TextView tvTeamNum = findViewById(R.id.tv_team_num);
            TextView tvName = findViewById(R.id.tv_name);
            TextView tvId = findViewById(R.id.tv_id);
            TextView tvPhone = findViewById(R.id.tv_phone);
            TextView tvLoginTip = findViewById(R.id.tv_login_tip);
            LinearLayout llLogin = findViewById(R.id.ll_login);
            ImageView ivClose = findViewById(R.id.iv_close);

            ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAction(1, "");
                    }
                    dismiss();
                }
            }));

            llLogin.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAction(2, teamId);
                    }
                    dismiss();
                }
            }));

            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            TeamLoginAdapter adapter = new TeamLoginAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onAction(2, ((TeamListBean) adapter.getData().get(position)).getTeamId());
                    }
                }
            });

            // Without a LoginBean or a team list, the header keeps its layout text, teamId stays
            // null and the adapter is given no data.
            if (null != loginBean && null != loginBean.getTeamList()) {
                List<TeamListBean> teamList = new ArrayList<>();
                // The count includes the root team: three teams with one root display 3, while the
                // list shows two rows.
                tvTeamNum.setText("" + loginBean.getTeamList().size());

                for (TeamListBean bean : loginBean.getTeamList()) {
                    // If several teams are root, each one overwrites the header and teamId, so the
                    // last in iteration order wins; root teams never enter the list.
                    if (bean.isRoot()) {
                        teamId = bean.getTeamId();
                        tvName.setText(bean.getName());
                        tvId.setText("ID：" + bean.getTeamId());
                        tvPhone.setText(context.getResources().getString(R.string.cloud_phone) + "：" + bean.getContainerCount());
                        // The tip is only ever made visible here and never hidden, so otherwise
                        // its visibility is whatever the layout sets.
                        if (bean.getLastLoginFlag() == 1) tvLoginTip.setVisibility(View.VISIBLE);
                    } else {
                        teamList.add(bean);
                    }
                }

                // The adapter receives a new list holding only the non-root teams, in their
                // original order.
                adapter.setList(teamList);
            }
        }
    }
}
