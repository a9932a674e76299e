/*
 * Base for the buying tests. Saving a token stands in for logging in. Screens are opened through
 * ARouter, and the recorded intent is then built with Robolectric. nextStarted drains the
 * started-activity queue until it finds the wanted class, dropping the other intents it passes.
 * The orders field keeps the order list controller for ordersTab and tapOrder, so openOrders must
 * run before them. Clicks are followed by idling the main looper, so work the click posted has run
 * before the test goes on.
 */
package com.hb.zhiwenshouji.buy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.activity.OrderListActivity;
import com.hb.zhiwenshouji.activity.PayOrderActivity;
import com.hb.zhiwenshouji.activity.WxH5WebActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.fragment.OrderListFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.util.UserInfoManager;

/** Buying screens, opened the way the app opens them, as Alice (owner of team 20001). */
abstract class BuyTest extends AppTest {

    void logIn(String token) {
        // Only stores the token; no login request is made.
        UserInfoManager.getInstance().saveToken(token);
    }

    /** Navigates like the app (ARouter) and starts the activity the router asked for. */
    <A extends Activity> A open(Postcard postcard, Class<A> type) {
        // The router only records the intent; started then builds and sets up that activity.
        postcard.navigation();
        return started(type);
    }

    <A extends Activity> A open(String path, Class<A> type) {
        return open(ARouter.getInstance().build(path), type);
    }

    /** Starts the activity the app asked for last, which must be of that type. */
    <A extends Activity> A started(Class<A> type) {
        return startedController(type).get();
    }

    <A extends Activity> ActivityController<A> startedController(Class<A> type) {
        // setup() takes the activity through create, start and resume to visible.
        return Robolectric.buildActivity(type, nextStarted(type)).setup();
    }

    /** Waits for the app to start an activity of that type (skipping others) and returns its intent. */
    Intent nextStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent intent;
            // Every poll empties the queue. Intents for other classes, and those with no
            // component, are discarded for good, so a later call cannot find them.
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A phone of the team as the app's lists hand it over (the stand-in's row read as ContainerBean). */
    ContainerBean phone(String sid) {
        synchronized (backend.state()) {
            // find returns the matching JSON row, and Gson fills whichever ContainerBean fields
            // share its names. The read holds the state's lock.
            return new Gson().fromJson(backend.state().find("containers", "sid", sid), ContainerBean.class);
        }
    }

    /**
     * On the pay screen: agree to the terms, pay on the provider's web page, and return the number
     * of the order that was created (unpaid).
     */
    String payOnWebPage(PayOrderActivity pay) {
        // Four pay ways are expected. Position 2 is the one paid on a web page.
        waitUntil(() -> pay.payTypeAdapter.getData().size() == 4);
        clickRow(pay.binding.rvPayType, 2);
        pay.binding.cbAgreement.setChecked(true);
        pay.binding.btnPay.performClick();
        // orderNo stays empty until the backend has created the order. The web page's intent is
        // then taken off the queue, so it does not confuse later nextStarted calls.
        waitUntil(() -> !pay.orderNo.isEmpty());
        nextStarted(WxH5WebActivity.class);
        return pay.orderNo;
    }

    /**
     * Set by openOrders and replaced on every call.
     */
    ActivityController<OrderListActivity> orders;

    OrderListFragment ordersTab(int index, int rows) {
        orders.get().binding.tabLayout.getTabAt(index).select();
        OrderListFragment tab = (OrderListFragment) orders.get().fragments.get(index);
        // The wait needs the exact row count, so a tab that has loaded more or fewer rows keeps
        // waiting.
        waitUntil(() -> tab.adapter != null && tab.adapter.getData().size() == rows);
        return tab;
    }

    void tapOrder(OrderListFragment tab, String orderNo, int button) {
        RecyclerView list = tab.binding.recyclerView;
        int row = 0;
        while (!tab.adapter.getData().get(row).getOrderNo().equals(orderNo)) row++;
        int position = row;
        // Scrolling first lets the holder for that position be bound. button is a view id inside
        // the row.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(button).performClick();
        idle();
    }

    /** The order list as Mine opens it, on its "All" tab (Alice's team has three orders). */
    OrderListFragment openOrders() {
        logIn("tok-alice-20001");
        // The route records the intent, and the controller built from it is kept in orders.
        ARouter.getInstance().build("/activity/OrderListActivity").navigation();
        orders = startedController(OrderListActivity.class);
        return ordersTab(0, 3);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a RecyclerView once it has been laid out. */
    void clickRow(RecyclerView list, int position) {
        // Same approach as tapOrder, but by position. Idling afterwards runs what the click
        // posted.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertNotNull(row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
