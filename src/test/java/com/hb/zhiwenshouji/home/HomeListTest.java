package com.hb.zhiwenshouji.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import org.junit.Test;

/** The Home list: the phones of the team, their thumbnails, paging and refresh. */
public class HomeListTest extends HomeAppTest {

    @Test
    public void listsTheTeamsPhonesWithTheirScreens() {
        openHome("tok-alice-20001");
        waitUntil(() -> phone("CP1001") != null && phone("CP1001").getScreen() != null);

        assertEquals(5, home.adapter.getData().size()); // 4 phones and the "add a phone" tile
        assertEquals(1, home.adapter.getData().get(4).getItemType());
        assertEquals("4", text(home.binding.phoneCount));
        assertEquals("Alice Studio", text(home.binding.teamName));
        assertTrue(phone("CP1001").getScreen().startsWith(backend.baseUrl()));
        assertNull(phone("CP1002").getScreen()); // stopped: no screen to show
    }
}
