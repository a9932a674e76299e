/*
 * Drives one member through the whole detail screen while signed in as the team owner. The member
 * list is opened by route, and tapping the member's row starts the detail screen. From there the
 * test moves the member to another user group, grants her a function set, edits her name and
 * deletes her. Every picker and edit screen is pushed on top of the detail activity from the first
 * step, and each step waits on that activity before checking the stub backend's state, so it must
 * stay alive to the end.
 */
package com.hb.zhiwenshouji.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.FunctionAccreditActivity;
import com.hb.zhiwenshouji.activity.GroupAccreditActivity;
import com.hb.zhiwenshouji.activity.MemberChangeActivity;
import com.hb.zhiwenshouji.activity.MemberDetailActivity;
import com.hb.zhiwenshouji.activity.MemberManageActivity;

import org.junit.Test;

import stub.backend.StubState;

/** Job 59: a member's details; moving them to another group, granting functions, editing, deleting. */
public class MemberDetailTest extends MemberScreens {

    @Test
    public void viewsReauthorizesEditsAndDeletesAMember() {
        signInAsOwner();
        MemberManageActivity list = open(ARouter.getInstance().build("/activity/MemberManageActivity"), MemberManageActivity.class);
        // The list loads asynchronously, so the row lookup has to wait for exactly one loaded
        // member.
        waitUntil(() -> list.accountAdapter.getData().size() == 1);
        clickRow(list.binding.recyclerView, "Carol");
        MemberDetailActivity detail = started(MemberDetailActivity.class);
        waitUntil(() -> detail.accountDetail != null);
        assertEquals("Carol", detail.binding.tvName.getText().toString());
        assertEquals("Viewer", detail.binding.tvGroupName.getText().toString());

        // Another user group
        detail.binding.tvGroupAccredit.performClick();
        GroupAccreditActivity groups = started(GroupAccreditActivity.class);
        waitUntil(() -> groups.adapter.getData().size() == 2);
        clickRow(groups.binding.recyclerView, "Operator");
        groups.binding.tvConfirm.performClick();
        // The wait is on the detail view underneath, which is refreshed once the group picker
        // confirms.
        waitUntil(() -> "Operator".contentEquals(detail.binding.tvGroupName.getText()));
        // The membership's roleSid must now be the Operator role's sid, r12.
        assertEquals("r12", StubState.str(backend.state().membership("10003", "20001"), "roleSid"));

        // Function permissions of her own: every cloud-phone function
        detail.binding.tvFunctionAccredit.performClick();
        FunctionAccreditActivity functions = started(FunctionAccreditActivity.class);
        waitUntil(() -> functions.adapter.getData().size() > 0);
        clickRow(functions.binding.recyclerView, "Cloud phones");
        functions.binding.tvConfirm.performClick();
        waitUntil(() -> detail.binding.rvFunction.getVisibility() == View.VISIBLE);
        assertTrue(backend.state().permissions("10003", "20001").contains("zw:container:executeShell"));
        // Granting functions of her own must leave the group set in the previous step untouched,
        // so roleSid is still r12.
        assertEquals("r12", StubState.str(backend.state().membership("10003", "20001"), "roleSid"));

        // Name and remark
        detail.binding.tvChange.performClick();
        MemberChangeActivity change = started(MemberChangeActivity.class);
        change.binding.etName.setText("Carol QA");
        change.binding.save.performClick();
        waitUntil(() -> "Carol QA".contentEquals(detail.binding.tvName.getText()));
        // The edit screen finishes itself once the save has answered.
        assertTrue(change.isFinishing());

        // Delete
        detail.binding.titleBar.getRightView().performClick();
        // The title bar's right view asks for confirmation in a dialog, and its confirm button
        // sends the delete.
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(detail::isFinishing);
        // Null means the backend holds no membership for user 10003 in team 20001 any more.
        assertNull(backend.state().membership("10003", "20001"));
        waitUntil(() -> list.accountAdapter.getData().isEmpty());
        // The user must also drop out of the team list, not only lose the membership record.
        assertFalse(backend.state().teamsOf("10003").stream().anyMatch(t -> "20001".equals(StubState.str(t, "teamId"))));
    }
}
