/*
 * Base for the member and phone-group tests: it signs a user in and opens screens as the app does.
 * Sign-in writes a token and a user-info bean into UserInfoManager, and screens are opened through
 * ARouter routes and then built with Robolectric. It also finds list rows by the text they show,
 * waits out the app's click throttle, and reads the latest toast and dialog. A route or a click
 * records an intent on the shadow application, and started builds the activity from the next
 * recorded intent, so it must be called once for each start and in the same order.
 */
package com.hb.zhiwenshouji.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.util.UserInfoManager;

/** Signs a seeded user in and opens screens the way the app opens them (by route). */
abstract class MemberScreens extends AppTest {

    /** The seed's team owner, alice in team 20001, holding every permission. */
    void signInAsOwner() {
        signIn("tok-alice-20001", "10001", "20001");
    }

    /**
     * The permission list is copied from the stub state when sign-in happens. Editing a membership
     * afterwards does not change what the screens were given, which is why a test edits the state
     * before calling this.
     */
    void signIn(String token, String userId, String teamId) {
        UserInfoManager.getInstance().saveToken(token);
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        info.addProperty("teamId", teamId);
        // toJsonTree turns the permission collection into a JSON array stored under the key
        // permission before the whole object is read into a UserInfoBean.
        info.add("permission", new Gson().toJsonTree(backend.state().permissions(userId, teamId)));
        UserInfoManager.getInstance().saveUserInfo(new Gson().fromJson(info, UserInfoBean.class));
    }

    /** Navigates, then starts the activity the route led to. */
    <T extends Activity> T open(Postcard route, Class<T> expected) {
        route.navigation();
        return started(expected);
    }

    /** Starts the activity the app asked for last. */
    <T extends Activity> T started(Class<T> expected) {
        // getNextStartedActivity takes the intent off the queue, so a second call returns null
        // unless something else was started in between.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        // A route that leads to the wrong screen fails here, with both class names shown, rather
        // than later on a cast.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs the lifecycle through resume, so the returned activity already has its
        // binding and adapters.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Clicks the row of a RecyclerView that shows the given text. */
    static void clickRow(RecyclerView list, String text) {
        row(list, text).performClick();
    }

    /** Clicks a view inside the row that shows the given text. */
    static void clickInRow(RecyclerView list, String text, int viewId) {
        row(list, text).findViewById(viewId).performClick();
    }

    static View row(RecyclerView list, String text) {
        // A RecyclerView has no child rows until it is measured and laid out. The fixed box of
        // 1080 by 4000 pixels lets every row of these short lists be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The match is a substring of the joined texts, so "Farm" would also match a row
            // showing "Farm 2". The first row in child order wins.
            if (texts(row).contains(text)) {
                return row;
            }
        }
        // The failure message lists every text shown, so it tells which rows were actually
        // present.
        throw new AssertionError("no row showing " + text + " in " + texts(list));
    }

    /** All texts under a view, joined. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Each TextView's text is followed by '|'. A row showing "Carol" and "Viewer" therefore
        // yields "Carol|Viewer|". Buttons and EditTexts are counted too, since they extend
        // TextView.
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
        }
        return b.toString();
    }

    /**
     * Lets the main looper run for a while: the app's buttons drop a second tap that comes within
     * 800 ms of the first (ThrottleClickListener), and some answers change nothing on screen.
     */
    void pause() {
        // 850 ms is just over the 800 ms throttle window, so the first tap after a pause is
        // accepted.
        long until = System.currentTimeMillis() + 850;
        waitUntil(() -> System.currentTimeMillis() >= until);
    }

    /** The text of the last toast (Toaster shows its own styled view). */
    static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // When the toast has its own view, the text is gathered from that view's TextViews and the
        // '|' separators are removed. A plain toast falls back to its text.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView()).replace("|", "");
    }

    static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails with "no dialog" instead of a null pointer on the next findViewById.
        assertNotNull("no dialog", d);
        return d;
    }
}
