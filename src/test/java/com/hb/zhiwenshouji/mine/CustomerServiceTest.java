package com.hb.zhiwenshouji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hb.zhiwenshouji.activity.KefuActivity;

import android.view.View;

import org.junit.Test;

import java.util.ArrayList;

import chat.ContactOpener;

/** Job 62: contact customer service. */
public class CustomerServiceTest extends MineAppTest {

    @Test
    public void onlineServiceOpensTheChatWindowForTheUser() {
        signIn("tok-alice-20001");
        KefuActivity kefu = open("/activity/KefuActivity", KefuActivity.class);
        waitUntil(ContactOpener::isOpen);
        assertEquals("10001", ContactOpener.getSession().userId);

        ArrayList<View> close = new ArrayList<>();
        kefu.getWindow().getDecorView().findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        assertFalse(ContactOpener.isOpen());
        assertTrue(kefu.isFinishing());
    }
}
