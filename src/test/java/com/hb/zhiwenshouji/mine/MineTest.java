/*
 * Shows the Mine tab for different signed-in accounts and checks what it displays. That covers the
 * profile and team fields, the unread and refresh counts, the admin flag, and which menu entries
 * the account's role leaves visible. Each test signs in before showMine so the tab starts with a
 * loaded profile. The last test changes the backend state directly and pauses and resumes the tab,
 * which makes it load the counts again.
 */
package com.hb.zhiwenshouji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.CloudDriveHintDialog;

/** The Mine tab: who is signed in, the counts it shows, and the menu the user's permissions allow. */
public class MineTest extends MineAppTest {

    @Test
    public void showsUserTeamCountsAndCopiesTheUserId() {
        signIn("tok-alice-20001");
        MineFragment mine = showMine();
        // The counts and user id arrive after the tab is shown, so the test waits for all three
        // before checking the other fields.
        waitUntil(() -> text(mine.binding.tvRefreshCount).equals("3") && text(mine.binding.tvUnreadCount).equals("2")
                && text(mine.binding.tvUserId).equals("10001"));

        assertEquals("Alice", text(mine.binding.tvNickname));
        assertEquals("Alice Studio", text(mine.binding.tvTeamName));
        assertEquals("20001", text(mine.binding.tvTeamId));
        // For this account both the admin flag and the unread badge are shown.
        assertEquals(View.VISIBLE, mine.binding.adminFlag.getVisibility());
        assertEquals(View.VISIBLE, mine.binding.tvUnreadCount.getVisibility());

        mine.binding.copyUserId.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast joins the user-id label with the copy-success text.
        assertEquals(app.getString(R.string.mine_user_id) + app.getString(R.string.cphone_copy_success), toast());
    }

    @Test
    public void aSubAccountSeesOnlyWhatItsRoleAllows() {
        signIn("tok-carol-20001"); // role "Viewer": files and apps, no buying, no members
        MineFragment mine = showMine();

        // These entries are checked without waiting, from the profile signIn already loaded.
        assertEquals(View.GONE, mine.binding.memberManage.getVisibility());
        assertEquals(View.GONE, mine.binding.phoneTransfer.getVisibility());
        assertEquals(View.VISIBLE, mine.binding.appStore.getVisibility());
        assertEquals(View.VISIBLE, mine.binding.cloudDrive.getVisibility());
        // The admin flag is checked only after the team data has arrived, once the tab has had its
        // chance to set it.
        waitUntil(() -> text(mine.binding.tvTeamName).equals("Alice Studio"));
        assertEquals(View.GONE, mine.binding.adminFlag.getVisibility());

        // Clicking buy is refused with a permission toast instead of opening anything.
        mine.binding.buyPhone.performClick();
        assertEquals(app.getString(R.string.no_container_buy_permission), toast());
    }

    @Test
    public void withoutAPhoneTheCloudDriveIsExplainedInstead() {
        signIn("tok-dave-20003"); // owns a team with no phones
        MineFragment mine = showMine();
        // The click depends on the profile being in the fragment, so the test waits for userInfo
        // first.
        waitUntil(() -> mine.userInfo != null);
        mine.binding.cloudDrive.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CloudDriveHintDialog);
        assertEquals(app.getString(R.string.cannot_use_cloud_drive_hint),
                text(ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)));
        // The hint dialog replaces navigation: no activity was requested.
        assertNull(nextStarted());
    }

    @Test
    public void theCountsFollowTheServerWhenTheTabComesBack() {
        signIn("tok-alice-20001");
        MineFragment mine = showMine();
        waitUntil(() -> text(mine.binding.tvUnreadCount).equals("2") && text(mine.binding.tvRefreshCount).equals("3"));

        // Every notice is marked read by user 10001, whose id the tab shows, and the refresh count
        // is raised to 5, both only on the server side.
        backend.state().table("notices").forEach(n -> n.getAsJsonArray("readBy").add("10001"));
        backend.state().user("10001").addProperty("refreshCount", 5);
        // Pausing and resuming the fragment makes it fetch the counts again.
        mine.onPause();
        mine.onResume();
        // With no unread notices, the badge is hidden rather than showing 0.
        waitUntil(() -> mine.binding.tvUnreadCount.getVisibility() == View.GONE);
        waitUntil(() -> text(mine.binding.tvRefreshCount).equals("5"));
    }
}
