package com.hb.zhiwenshouji.phoneops;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.CloudPhoneOptionsDialog;
import app.util.UserInfoManager;
import callback.ActionCallback;

/**
 * Base of the phone-operation tests: a user logged in with a stand-in token, and the options menu
 * opened on one of the stand-in's phones with what HomeFragment passes it (host activity, the
 * phone, and a callback that runs HomeViewModel's operations as HomeFragment's does).
 */
public abstract class PhoneOpsTest extends AppTest {
    protected AppCompatActivity host;
    protected HomeViewModel viewModel;

    /** Logs in with a seeded token and loads the user's info (permissions) from the stand-in. */
    protected void login(String token) {
        UserInfoManager.getInstance().saveToken(token);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        viewModel = new HomeViewModel(app);
        viewModel.fetchUserInfo();
        waitUntil(() -> viewModel.userInfo.getValue() != null);
    }

    /** The stand-in's phone as the app's bean (what the Home list holds). */
    protected ContainerBean phone(String ctrId) {
        synchronized (backend.state()) {
            return new Gson().fromJson(row(ctrId), ContainerBean.class);
        }
    }

    /** The stand-in's live row of a phone. */
    protected JsonObject row(String ctrId) {
        return backend.state().find("containers", "ctrId", ctrId);
    }

    protected int status(String ctrId) {
        synchronized (backend.state()) {
            return row(ctrId).get("status").getAsInt();
        }
    }

    /** Opens the options menu on a phone as HomeFragment does, models fetched first. */
    protected CloudPhoneOptionsDialog openOptions(String ctrId) {
        ContainerBean bean = phone(ctrId);
        viewModel.fetchModels(bean.getCtrId());
        CloudPhoneOptionsDialog dialog = new CloudPhoneOptionsDialog(host, bean, new ActionCallback() {
            @Override
            public void onAction(int status, String newName) {
                if (status == 2) viewModel.reStartPhone(bean);
                if (status == 3) viewModel.reSetPhone(bean);
                if (status == 4) viewModel.updateContainerName(newName, bean);
                if (status == 14) viewModel.reSetModel(bean, newName);
            }

            @Override
            public void onQuickNew(int status, String model, boolean isDelete) {
                if (status == 1) viewModel.quickNew(bean, model, isDelete);
            }
        });
        dialog.show();
        waitUntil(() -> viewModel.modelList.getValue() != null);
        dialog.setModelList(viewModel.modelList.getValue());
        return dialog;
    }

    protected void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** The text of a TextView on a screen. */
    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
