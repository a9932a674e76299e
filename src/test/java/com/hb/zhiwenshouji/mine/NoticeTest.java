/*
 * Reads the system notices as the signed-in user. The list shows three notices with the unread
 * count in its title. Opening one shows its detail and adds the user to that notice's readBy list
 * on the backend, and returning to the list refreshes both the count and the read state. A second
 * test adds twelve more notices so the list needs two pages, then drives the adapter's load-more
 * to fetch the second page.
 */
package com.hb.zhiwenshouji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.activity.MessageNoticeActivity;
import com.hb.zhiwenshouji.activity.MsgNoticeDetailsActivity;
import com.hb.zhiwenshouji.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 65: read the system notices. */
public class NoticeTest extends MineAppTest {

    @Test
    public void openingANoticeShowsItAndMarksItRead() {
        signIn("tok-alice-20001");
        MineFragment mine = showMine();
        mine.binding.messageNotice.performClick();
        // A controller is kept so the test can later take the list through pause and resume.
        ActivityController<MessageNoticeActivity> controller =
                Robolectric.buildActivity(MessageNoticeActivity.class, startedIntent()).setup();
        MessageNoticeActivity notices = controller.get();
        // Two of the three notices are unread, hence the count 2 in the title; the first is unread
        // and the third is read.
        waitUntil(() -> notices.adapter.getData().size() == 3 && text(notices.binding.titleBar.getTitleView()).equals("Notices (2)"));
        assertEquals("New models available", notices.adapter.getItem(0).getTitle());
        assertEquals(0, notices.adapter.getItem(0).getReadStatus());
        assertEquals(1, notices.adapter.getItem(2).getReadStatus());

        RecyclerView list = notices.binding.recyclerView;
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MsgNoticeDetailsActivity detail = started(MsgNoticeDetailsActivity.class);
        waitUntil(() -> text(detail.binding.c).contains("Pixel 8 Pro"));
        assertEquals("New models available", text(detail.binding.b.getTitleView()));
        // Opening the first row, notice id 3, adds user 10001 to its readBy list on the backend.
        assertTrue(backend.state().find("notices", "id", "3").getAsJsonArray("readBy").toString().contains("10001"));

        // Leaving and returning runs the list's lifecycle again, so it reloads and the unread
        // count drops from 2 to 1.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> text(notices.binding.titleBar.getTitleView()).equals("Notices (1)")
                && notices.adapter.getItem(0).getReadStatus() == 1);
    }

    @Test
    public void noticesComeAPageAtATime() {
        JsonArray none = new JsonArray();
        for (int i = 4; i <= 15; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", i);
            n.addProperty("title", "Notice " + i);
            n.addProperty("content", "<p>Text " + i + "</p>");
            // About 40 days ago plus i milliseconds, so a higher id is newer. Notice 4 is the
            // oldest one added and is expected last, at index 14.
            n.addProperty("createTime", System.currentTimeMillis() - 86_400_000L * 40 + i);
            // Each notice gets its own empty array, since adding a reader to a shared array would
            // mark all of them read.
            n.add("readBy", none.deepCopy());
            backend.state().table("notices").add(n);
        }
        signIn("tok-alice-20001");
        MessageNoticeActivity notices = open("/activity/MessageNoticeActivity", MessageNoticeActivity.class);
        // Three existing notices plus twelve added make 15. The first page holds PAGE_SIZE of
        // them, so two pages cover all 15 only if PAGE_SIZE is at least 8.
        waitUntil(() -> notices.adapter.getData().size() == MessageNoticeActivity.PAGE_SIZE);

        // Triggers load-more as scrolling to the end would, and afterwards pageNo is expected to
        // be 2.
        notices.adapter.getLoadMoreModule().loadMoreToLoading();
        waitUntil(() -> notices.adapter.getData().size() == 15);
        assertEquals("Notice 4", notices.adapter.getItem(14).getTitle());
        assertEquals(2, notices.pageNo);
    }
}
