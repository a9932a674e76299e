/*
 * Exercises phone groups starting from the group management screen. A group is created through the
 * title bar dialog, filled with the only ungrouped phone on the add screen, and that phone is then
 * moved with the row's group dialog. The group is then renamed and deleted from the phone screen's
 * menu. The management screen stays open under the pushed screens, and each change is checked both
 * in its group tree adapter and in the stub backend's groups and containers. Separate tests cover
 * the name checks, phones returning to the default group when theirs is deleted, and a member who
 * sees only the phones she may use.
 */
package com.hb.zhiwenshouji.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.GroupManageActivity;
import com.hb.zhiwenshouji.activity.GroupPhoneActivity;
import com.hb.zhiwenshouji.activity.GroupPhoneAddActivity;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import org.junit.Test;

import stub.backend.StubState;

/**
 * Job 61: Home's group selector -> manage groups: create a group, fill it with ungrouped phones,
 * move a phone to another group, rename and delete the group; the group tree shows each change.
 */
public class PhoneGroupTest extends MemberScreens {

    private GroupManageActivity manage() {
        signInAsOwner();
        GroupManageActivity screen = open(ARouter.getInstance().build("/activity/GroupManageActivity"), GroupManageActivity.class);
        // Every test starts from the owner's tree with four entries loaded.
        waitUntil(() -> screen.phoneAdapter.getData().size() == 4);
        return screen;
    }

    private GroupTreeBean shown(GroupManageActivity screen, String name) {
        // Finds a group by its exact name in the adapter's data, or returns null when no such
        // group is shown.
        return screen.phoneAdapter.getData().stream().filter(g -> name.equals(g.getName())).findFirst().orElse(null);
    }

    private String groupOf(String phone) {
        // The container's groupSid in the stub state, for example g11 once c1004 has been moved to
        // Games.
        return StubState.str(backend.state().find("containers", "sid", phone), "groupSid");
    }

    @Test
    public void createsFillsMovesRenamesAndDeletesAGroup() {
        GroupManageActivity screen = manage();
        RecyclerView groups = screen.findViewById(R.id.recycler_view);
        // The title bar's right view opens the new-group dialog, whose name field is filled before
        // confirming.
        screen.binding.titleBar.getRightView().performClick();
        ((EditText) latestDialog().findViewById(R.id.et_name)).setText("Farm");
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> shown(screen, "Farm") != null);
        // The new group's sid is read back from the backend by name, so the later steps can check
        // against it.
        String farm = StubState.str(backend.state().find("groups", "name", "Farm"), "sid");

        // Fill it with the phone that is in no group of its own
        clickRow(groups, "Farm");
        GroupPhoneActivity phones = started(GroupPhoneActivity.class);
        phones.binding.addButton.performClick();
        GroupPhoneAddActivity add = started(GroupPhoneAddActivity.class);
        // Only one phone is in no group of its own, so the add list holds exactly that phone.
        waitUntil(() -> add.addAdapter.getData().size() == 1);
        clickRow(add.findViewById(R.id.recycler_view), "CP1004");
        add.binding.confirmButton.performClick();
        waitUntil(add::isFinishing);
        waitUntil(() -> phones.phoneAdapter.getData().size() == 1);
        // The management screen underneath must also count the phone in the new group.
        waitUntil(() -> shown(screen, "Farm").getContainerCount() == 1);
        assertEquals(farm, groupOf("c1004"));
        // Finishing the phone screen leads back to the management screen, where the same row is
        // tapped again.
        phones.finish();

        // Move it to Games
        pause();
        // The pause above lets this second tap on the Farm row get past the click throttle.
        clickRow(groups, "Farm");
        GroupPhoneActivity farmPhones = started(GroupPhoneActivity.class);
        waitUntil(() -> farmPhones.phoneAdapter.getData().size() == 1);
        clickRow(farmPhones.findViewById(R.id.recycler_view), "CP1004");
        // Tapping a phone opens a dialog that lists the groups, and Games is chosen as the target.
        clickRow(latestDialog().findViewById(R.id.recycler_view), "Games");
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> farmPhones.phoneAdapter.getData().isEmpty());
        assertEquals("g11", groupOf("c1004"));
        // Games ends with three phones, one more than before the move.
        waitUntil(() -> shown(screen, "Games").getContainerCount() == 3);

        // Rename
        farmPhones.binding.titleBar.getRightView().performClick();
        // The menu dialog's rename item opens a name dialog, so latestDialog is looked up again
        // for each step.
        latestDialog().findViewById(R.id.tv_change_group_name).performClick();
        ((EditText) latestDialog().findViewById(R.id.et_name)).setText("Farm 2");
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> shown(screen, "Farm 2") != null);
        // The phone screen's own title follows the rename.
        assertEquals("Farm 2", farmPhones.binding.titleBar.getTitleView().getText().toString());

        // Delete
        pause();
        // The same menu now leads to its delete item and then to a confirm dialog.
        farmPhones.binding.titleBar.getRightView().performClick();
        latestDialog().findViewById(R.id.delete_group).performClick();
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(farmPhones::isFinishing);
        // The tree is back to four entries, as it was before Farm was created.
        waitUntil(() -> screen.phoneAdapter.getData().size() == 4);
        assertNull(backend.state().find("groups", "sid", farm));
    }

    @Test
    public void aGroupNeedsANameNotYetTaken() {
        GroupManageActivity screen = manage();
        screen.binding.titleBar.getRightView().performClick();
        // Confirming with an empty name only shows a toast and keeps the dialog open.
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("Please enter a group name", lastToast());
        assertTrue(latestDialog().isShowing());

        ((EditText) latestDialog().findViewById(R.id.et_name)).setText("games");
        // "games" differs from the seeded Games only in case. The pause lets the second confirm
        // tap get past the throttle.
        pause();
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        pause();
        // Neither the tree nor the backend gained a group, so a name that differs only in case is
        // refused.
        assertEquals(4, screen.phoneAdapter.getData().size());
        assertEquals(3, backend.state().where("groups", "teamId", "20001").size());
    }

    @Test
    public void deletingAGroupPutsItsPhonesBackInTheDefaultGroup() {
        GroupManageActivity screen = manage();
        clickRow(screen.findViewById(R.id.recycler_view), "Social");
        GroupPhoneActivity social = started(GroupPhoneActivity.class);
        social.binding.titleBar.getRightView().performClick();
        latestDialog().findViewById(R.id.delete_group).performClick();
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        // Deleting Social shrinks the tree from four entries to three.
        waitUntil(() -> screen.phoneAdapter.getData().size() == 3);
        // c1003 was in Social and now sits in g10, which the tree shows as the default group, now
        // holding two phones.
        assertEquals("g10", groupOf("c1003"));
        assertEquals(2, shown(screen, "Default group").getContainerCount());
    }

    @Test
    public void aMemberSeesOnlyThePhonesTheyMayUse() {
        // The membership is changed before sign-in, so the member may use only c1003.
        JsonObject carol = backend.state().membership("10003", "20001");
        carol.add("containerSids", new com.google.gson.Gson().toJsonTree(new String[] {"c1003"}));
        signIn("tok-carol-20001", "10003", "20001");
        GroupManageActivity screen = open(ARouter.getInstance().build("/activity/GroupManageActivity"), GroupManageActivity.class);
        // The member still sees all four groups; only the phone counts are narrowed.
        waitUntil(() -> screen.phoneAdapter.getData().size() == 4);
        // Games holds none of her phones, and Social counts only c1003.
        assertEquals(0, shown(screen, "Games").getContainerCount());
        assertEquals(1, shown(screen, "Social").getContainerCount());
    }
}
