/*
 * Checks the member management screen as the owner. The account tab loads one member. Checking the
 * group radio loads the two user groups with their member counts. A search then narrows the groups
 * to those matching the typed text.
 */
package com.hb.zhiwenshouji.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.activity.MemberManageActivity;

import org.junit.Test;

/** Job 57: Mine -> member management lists and searches the team's members and user groups. */
public class MemberManageTest extends MemberScreens {

    @Test
    public void listsAndSearchesMembersAndUserGroups() {
        signInAsOwner();
        MemberManageActivity screen = open(ARouter.getInstance().build("/activity/MemberManageActivity"), MemberManageActivity.class);
        waitUntil(() -> screen.accountAdapter.getData().size() == 1);
        assertEquals("Carol", screen.accountAdapter.getData().get(0).getName());

        // Checking the group radio switches the screen to user groups, which are held by a
        // separate adapter.
        screen.binding.groupRadio.setChecked(true);
        waitUntil(() -> screen.groupAdapter.getData().size() == 2);
        assertEquals("Viewer", screen.groupAdapter.getData().get(0).getRoleName());
        assertEquals(1, screen.groupAdapter.getData().get(0).getAccountNum());

        // The lowercase "oper" must still find Operator.
        screen.binding.searchEdit.setText("oper");
        screen.binding.searchButton.performClick();
        waitUntil(() -> screen.groupAdapter.getData().size() == 1);
        assertTrue(texts(screen.binding.recyclerView).contains("Operator"));
    }
}
