/*
 * Grants and takes back phones for one user group on the phone accredit screen. The screen is
 * opened by route with the Viewer group's bean as its phone_accredited extra. The phone picker's
 * answer is simulated by posting a phone_select event holding the chosen containers. After each
 * change the test reads the role's containerSids from the stub state as JSON text.
 */
package com.hb.zhiwenshouji.member;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PhoneAccreditedActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.event.EventMessage;
import stub.backend.StubState;

/** Job 60: the phones a user group may use. */
public class PhoneAccreditedTest extends MemberScreens {

    private String phonesOfViewer() {
        // Returns role r11's containerSids as raw JSON text, for example ["c1001","c1002"] after
        // the grant.
        return StubState.str(backend.state().find("roles", "sid", "r11"), "containerSids");
    }

    @Test
    public void grantsAndTakesBackTheGroupsPhones() {
        signInAsOwner();
        UserGroupAccreditBean viewer = new UserGroupAccreditBean();
        viewer.setSid("r11");
        viewer.setRoleName("Viewer");
        PhoneAccreditedActivity screen = open(ARouter.getInstance().build("/activity/PhoneAccreditedActivity")
                .withSerializable("phone_accredited", viewer), PhoneAccreditedActivity.class);
        // A non-empty count text shows the screen has finished its first load.
        waitUntil(() -> screen.binding.tvNum.getText().length() > 0);
        // "Add phones" opens the phone picker (PhoneSelectActivity, not yet in the build), which
        // answers with the phones chosen:
        List<ContainerBean> picked = new ArrayList<>();
        for (String sid : new String[] {"c1001", "c1002"}) {
            // Each bean is built by Gson from an object holding only its sid.
            picked.add(new Gson().fromJson("{\"sid\":\"" + sid + "\"}", ContainerBean.class));
        }
        // Posting on the default EventBus reaches the open screen just as the picker's answer
        // would, carrying the two phones.
        EventBus.getDefault().post(new EventMessage("phone_select", picked));
        waitUntil(() -> screen.adapter.getData().size() == 2);
        assertEquals("[\"c1001\",\"c1002\"]", phonesOfViewer());

        // The row showing CP1001 holds c1001. Tapping its delete icon takes that phone back and
        // leaves only c1002.
        clickInRow(screen.binding.recyclerView, "CP1001", R.id.iv_delete);
        waitUntil(() -> screen.adapter.getData().size() == 1);
        assertEquals("[\"c1002\"]", phonesOfViewer());
    }
}
