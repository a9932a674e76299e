/*
 * Robolectric tests of inviting a member by user ID into team 20001, built on MemberScreens' owner
 * sign-in and row helpers. openInvite opens the invite screen by route and waits for the first
 * fragment's view before the tests fill its bindings. The group pick goes through
 * GroupAccreditActivity, and the chosen name comes back into the fragment. Results are checked in
 * the backend's memberships and permissions, and a refused ID must leave both the screen and the
 * backend unchanged.
 */
package com.hb.zhiwenshouji.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.activity.GroupAccreditActivity;
import com.hb.zhiwenshouji.activity.InviteMemberActivity;
import com.hb.zhiwenshouji.fragment.InviteMemberIDFragment;

import org.junit.Test;

import stub.backend.StubState;

/** Job 58: member management -> invite a member by user ID, into a user group. */
public class InviteMemberTest extends MemberScreens {

    private InviteMemberIDFragment openInvite() {
        signInAsOwner();
        InviteMemberActivity screen = open(ARouter.getInstance().build("/activity/InviteMemberActivity"), InviteMemberActivity.class);
        // The fragment's view is created after the activity starts, and its binding is only usable
        // once getView() is non-null.
        waitUntil(() -> screen.fragments.get(0).getView() != null);
        return (InviteMemberIDFragment) screen.fragments.get(0);
    }

    @Test
    public void invitesAUserByIdIntoAGroup() {
        InviteMemberIDFragment invite = openInvite();
        invite.binding.b.setText("10004");
        invite.binding.c.setText("Dave the tester");
        invite.binding.d.setText("night shift");

        invite.binding.g.performClick();
        GroupAccreditActivity groups = started(GroupAccreditActivity.class);
        // The wait ends once the group screen lists two groups.
        waitUntil(() -> groups.adapter.getData().size() == 2);
        clickRow(groups.binding.recyclerView, "Operator");
        groups.binding.tvConfirm.performClick();
        // The confirmed group's name is written back into the invite form.
        assertEquals("Operator", invite.binding.n.getText().toString());

        invite.binding.i.performClick();
        waitUntil(() -> invite.getActivity().isFinishing());
        JsonObject member = backend.state().membership("10004", "20001");
        assertNotNull(member);
        // The "Operator" pick is stored as role r12, and that role grants the member the restart
        // permission.
        assertEquals("r12", StubState.str(member, "roleSid"));
        assertEquals("Dave the tester", StubState.str(member, "name"));
        assertEquals("night shift", StubState.str(member, "remark"));
        assertTrue(backend.state().permissions("10004", "20001").contains("zw:container:restart"));
    }

    @Test
    public void anIdThatIsNoUserIsRefused() {
        InviteMemberIDFragment invite = openInvite();
        invite.binding.b.setText("99999");
        invite.binding.c.setText("Nobody");
        invite.binding.i.performClick();
        waitUntil(() -> "no user with ID 99999".equals(lastToast()));
        // An ID the backend doesn't know is refused with a toast. The screen stays open and no
        // membership is created.
        assertTrue(!invite.getActivity().isFinishing());
        assertNull(backend.state().membership("99999", "20001"));
    }
}
