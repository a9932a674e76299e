/*
 * Tests the Home list against the backend's container table. It covers the team's phones and their
 * thumbnails, paging and refresh, renewing the screenshot signature, the restricted view for a
 * member without the query permission, and the new-user gift. Tests that need other data edit the
 * backend state before opening Home, because the list is read from that state once the fragment
 * starts.
 */
package com.hb.zhiwenshouji.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PhoneVipActivity;

import org.junit.Test;

/** The Home list: the phones of the team, their thumbnails, paging and refresh, the new-user gift. */
public class HomeListTest extends HomeAppTest {

    /**
     * Each copy starts from ctr-1001 and gets its own ctrId, alias and sid. The list therefore
     * gains n extra, distinct phones in the same team.
     */
    private void addPhones(int n) {
        JsonObject model = backend.state().find("containers", "ctrId", "ctr-1001");
        for (int i = 0; i < n; i++) {
            JsonObject c = model.deepCopy();
            c.addProperty("ctrId", "ctr-x" + i);
            c.addProperty("ctrAlias", "CPX" + i);
            c.addProperty("sid", "cx" + i);
            backend.state().table("containers").add(c);
        }
    }

    @Test
    public void listsTheTeamsPhonesWithTheirScreens() {
        openHome("tok-alice-20001");
        waitUntil(() -> phone("CP1001") != null && phone("CP1001").getScreen() != null);

        // Four phones plus the add tile give five rows, and the tile, item type 1, comes last.
        assertEquals(5, home.adapter.getData().size()); // 4 phones and the "add a phone" tile
        assertEquals(1, home.adapter.getData().get(4).getItemType());
        assertEquals("4", text(home.binding.phoneCount));
        assertEquals("Alice Studio", text(home.binding.teamName));
        // Thumbnail URLs point at the backend, and a stopped phone has no thumbnail.
        assertTrue(phone("CP1001").getScreen().startsWith(backend.baseUrl()));
        assertNull(phone("CP1002").getScreen()); // stopped: no screen to show
    }

    @Test
    public void loadsFurtherPagesAndRefreshes() {
        addPhones(8);
        openHome("tok-alice-20001");
        // With 8 extra phones the team has 12. The first page holds 10 of them plus the tile, 11
        // rows in all.
        assertEquals(11, home.adapter.getData().size()); // the first 10 phones and the tile
        scrollToEnd(home.binding.phoneList);
        // Scrolling to the end loads the other 2 phones, giving 12 phones and the tile, 13 rows in
        // all.
        waitUntil(() -> home.adapter.getData().size() == 13); // all 12, the tile still last
        assertEquals(1, home.adapter.getData().get(12).getItemType());

        // Removing one copy leaves 11 phones. Refresh reloads only the first page, so there are
        // again 10 phones plus the tile in 11 rows, while the count reads 11.
        backend.state().table("containers").remove(backend.state().find("containers", "ctrId", "ctr-x0"));
        home.binding.refreshButton.performClick();
        waitUntil(() -> text(home.binding.phoneCount).equals("11") && phone("CPX0") == null);
        assertEquals(11, home.adapter.getData().size()); // the first page again
    }

    @Test
    public void anExpiredSignatureIsRenewedForTheScreens() {
        // The backend now hands out a different fpSign, and the fragment must adopt it for the
        // thumbnails.
        backend.state().doc("screenshotService").addProperty("fpSign", "fp-renewed");
        openHome("tok-alice-20001");
        waitUntil(() -> phone("CP1001") != null && phone("CP1001").getScreen() != null);
        assertEquals("fp-renewed", home.fpSign);
    }

    @Test
    public void aMemberWithoutPhoneAccessSeesTheRestriction() {
        // The test removes the container query permission from role r11. It then signs in with a
        // token whose Home must show the restriction layout instead of the list.
        backend.state().find("roles", "sid", "r11").getAsJsonArray("permission").remove(new com.google.gson.JsonPrimitive("zw:container:query"));
        openMain("tok-carol-20001");
        waitUntil(() -> home.binding != null && home.binding.accessRestrictedLayout.getVisibility() == View.VISIBLE);
        assertTrue(text(home.binding.accessRestrictedTip).startsWith(app.getString(R.string.cphone_access_restricted_tip_one)));
    }

    @Test
    public void aNewUserClaimsTheGiftPhone() {
        openHome("tok-dave-20003");
        // A new user's first row is item type 2, and tapping that row claims the gift.
        assertEquals(2, home.adapter.getData().get(0).getItemType());
        tapItem(home.binding.phoneList, 0);

        // Afterwards the list holds the new phone (type 0) and the add tile. The team owns one
        // container in the backend, and the gift document records the claim.
        waitUntil(() -> home.adapter.getData().size() == 2 && home.adapter.getData().get(0).getItemType() == 0);
        assertEquals(1, backend.state().where("containers", "teamId", "20003").size());
        assertTrue(backend.state().doc("newUserGift").getAsJsonArray("claimedBy").toString().contains("10004"));
    }

    @Test
    public void aClaimedGiftOffersThePurchaseInstead() {
        // Marking the gift as already claimed turns the first row into type 3, and tapping it
        // opens the purchase screen.
        backend.state().doc("newUserGift").getAsJsonArray("claimedBy").add("10004");
        openHome("tok-dave-20003");
        assertEquals(3, home.adapter.getData().get(0).getItemType()); // buy a phone instead
        tapItem(home.binding.phoneList, 0);
        // The start is polled with peek, so the intent stays queued for the check on the next
        // line.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PhoneVipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
