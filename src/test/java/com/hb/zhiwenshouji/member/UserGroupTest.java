/*
 * Covers a user group's whole life from the group tab of member management. A group is created
 * through the new-group dialog and given a member through its member screen and the account
 * picker. It is then granted a function set, renamed and deleted. Each action starts from the
 * settings dialog behind the gear icon in the group's row. The management screen stays open under
 * the pushed screens, and the backend's roles and memberships are checked after every step. Other
 * tests check the name rules and that a member without member permissions sees an empty list.
 */
package com.hb.zhiwenshouji.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.FunctionAccreditActivity;
import com.hb.zhiwenshouji.activity.MemberGroupDetailActivity;
import com.hb.zhiwenshouji.activity.MemberManageActivity;
import com.hb.zhiwenshouji.activity.UserAccreditActivity;

import org.junit.Test;

import app.dialog.NewUserGroupDialog;
import stub.backend.StubState;

/** Job 60: create a user group, give it members and functions, rename and delete it. */
public class UserGroupTest extends MemberScreens {

    private MemberManageActivity groupTab() {
        signInAsOwner();
        MemberManageActivity screen = open(ARouter.getInstance().build("/activity/MemberManageActivity"), MemberManageActivity.class);
        // The group tab is chosen before waiting, since the two seeded roles are what every test
        // here starts from.
        screen.binding.groupRadio.setChecked(true);
        waitUntil(() -> screen.groupAdapter.getData().size() == 2);
        return screen;
    }

    private JsonObject role(String name) {
        // Finds a role by its display name, or null once it has been deleted.
        return backend.state().find("roles", "roleName", name);
    }

    @Test
    public void createsFillsAuthorizesRenamesAndDeletesAUserGroup() {
        MemberManageActivity screen = groupTab();
        screen.binding.addGroupButton.performClick();
        ((EditText) latestDialog().findViewById(R.id.et_name)).setText("Support");
        ((EditText) latestDialog().findViewById(R.id.et_remark)).setText("first line");
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        // A third row means the group was saved and the list was reloaded.
        waitUntil(() -> screen.groupAdapter.getData().size() == 3);
        // This sid is kept to check that the membership and the rename point at the same role.
        String sid = StubState.str(role("Support"), "sid");

        // Members: the group's member screen, then the account picker
        clickInRow(screen.binding.recyclerView, "Support", R.id.iv_setting);
        latestDialog().findViewById(R.id.tv_user_group_manage).performClick();
        MemberGroupDetailActivity members = started(MemberGroupDetailActivity.class);
        members.binding.addButton.performClick();
        UserAccreditActivity picker = started(UserAccreditActivity.class);
        // The picker lists exactly one account that can be added.
        waitUntil(() -> picker.accountList.size() == 1);
        clickRow(picker.findViewById(R.id.recycler_view), "Carol");
        picker.binding.confirmButton.performClick();
        waitUntil(() -> members.adapter.getData().size() == 1);
        assertEquals("1", members.binding.memberCount.getText().toString());
        // Adding the member sets her membership's roleSid to the new group's sid.
        assertEquals(sid, StubState.str(backend.state().membership("10003", "20001"), "roleSid"));

        // Functions
        pause();
        // The pause lets this second gear tap on the same row get past the throttle.
        clickInRow(screen.binding.recyclerView, "Support", R.id.iv_setting);
        latestDialog().findViewById(R.id.tv_function_accredit).performClick();
        FunctionAccreditActivity functions = started(FunctionAccreditActivity.class);
        waitUntil(() -> functions.adapter.getData().size() > 0);
        clickRow(functions.binding.recyclerView, "Apps");
        functions.binding.tvConfirm.performClick();
        // The wait ends once the backend's permission list for the member includes the installApp
        // permission granted through the Apps row.
        waitUntil(() -> backend.state().permissions("10003", "20001").contains("zw:application:installApp"));

        // Rename
        pause();
        clickInRow(screen.binding.recyclerView, "Support", R.id.iv_setting);
        latestDialog().findViewById(R.id.tv_edit).performClick();
        ((EditText) latestDialog().findViewById(R.id.et_name)).setText("Helpdesk");
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> screen.groupAdapter.getData().stream().anyMatch(g -> "Helpdesk".equals(g.getRoleName())));
        // The sid is unchanged, so the rename edited the role in place rather than creating a new
        // one.
        assertEquals(sid, StubState.str(role("Helpdesk"), "sid"));

        // Delete: the member stays, out of the group
        pause();
        clickInRow(screen.binding.recyclerView, "Helpdesk", R.id.iv_setting);
        latestDialog().findViewById(R.id.tv_delete).performClick();
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> screen.groupAdapter.getData().size() == 2);
        assertNull(role("Helpdesk"));
        // Deleting the group keeps the member but sets her roleSid to JSON null.
        assertTrue(backend.state().membership("10003", "20001").get("roleSid").isJsonNull());
    }

    @Test
    public void aGroupNeedsANameNotYetTaken() {
        MemberManageActivity screen = groupTab();
        screen.binding.addGroupButton.performClick();
        // The cast fails if the add button opened some other kind of dialog.
        NewUserGroupDialog dialog = (NewUserGroupDialog) latestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Please enter a group name", lastToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_name)).setText("viewer");
        // "viewer" matches the seeded Viewer apart from case.
        pause();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The dialog closes even though the name is taken, and the counts below show that nothing
        // was added.
        assertTrue(!dialog.isShowing());
        pause();
        assertEquals(2, screen.groupAdapter.getData().size());
        // The team still has exactly its two seeded roles.
        assertEquals(2, backend.state().where("roles", "teamId", "20001").size());
    }

    @Test
    public void aMemberWithoutMemberPermissionsSeesNoMembers() {
        signIn("tok-carol-20001", "10003", "20001");
        MemberManageActivity screen = open(ARouter.getInstance().build("/activity/MemberManageActivity"), MemberManageActivity.class);
        // There is no row to wait for, so the pause gives any answer time to arrive before
        // checking that the list stays empty.
        pause();
        assertTrue(screen.accountAdapter.getData().isEmpty());
    }
}
