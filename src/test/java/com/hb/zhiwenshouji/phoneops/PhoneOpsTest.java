/*
 * Shared base for the phone-operation tests, built on HomeAppTest's openHome, backend, home,
 * layOut and waitUntil. login must run first: it sets viewModel and loads Home's first page, which
 * openOptions then searches for the phone. openOptions returns HomeFragment's own actionDialog, so
 * the menu's callbacks are the real ones. The small helpers read views and backend rows for the
 * assertions.
 */
package com.hb.zhiwenshouji.phoneops;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.home.HomeAppTest;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;

import org.robolectric.shadows.ShadowDialog;

import app.dialog.CloudPhoneOptionsDialog;

/**
 * Base of the phone-operation tests: a user signed in with a stand-in token on the main screen,
 * and the options menu opened from the "..." button of one of the stand-in's phones in the Home
 * list, so the dialog and its callback are HomeFragment's own.
 */
public abstract class PhoneOpsTest extends HomeAppTest {
    /**
     * Null until login has run.
     */
    protected HomeViewModel viewModel;

    /** Signs in with a seeded token and opens Home, its first page of phones loaded. */
    protected void login(String token) {
        viewModel = openHome(token).viewModel;
    }

    /** The stand-in's live row of a phone. */
    protected JsonObject row(String ctrId) {
        // Returns the live backend object, so edits made through it change backend state. Callers
        // wrap reads and writes in synchronized blocks on the state.
        return backend.state().find("containers", "ctrId", ctrId);
    }

    /** Taps "..." on the phone's row in the Home list and waits for the menu's models. */
    protected CloudPhoneOptionsDialog openOptions(String ctrId) {
        // Throws NoSuchElementException if the phone is not among the loaded rows.
        ContainerBean bean = home.adapter.getData().stream().filter(b -> ctrId.equals(b.getCtrId())).findFirst().get();
        // The list is laid out first so the row's view holder exists.
        layOut(home.binding.phoneList);
        View more = home.binding.phoneList.findViewHolderForAdapterPosition(home.adapter.getData().indexOf(bean)).itemView.findViewById(R.id.iv_setting);
        // The previous dialog is kept so a freshly created menu can be told apart from it.
        // Clicking only while the dialog is unchanged avoids opening a second menu after the first
        // tap has got through the throttle.
        CloudPhoneOptionsDialog before = home.actionDialog;
        waitUntil(() -> {
            if (home.actionDialog == before) more.performClick(); // once the throttle has passed
            // The wait also requires modelList to be non-null, so callers get a menu whose models
            // have loaded.
            return home.actionDialog != before && home.actionDialog.modelList != null;
        });
        return home.actionDialog;
    }

    protected void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** The text of a TextView on a screen. */
    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected Dialog latestDialog() {
        // Robolectric's record of the most recently created dialog.
        return ShadowDialog.getLatestDialog();
    }
}
