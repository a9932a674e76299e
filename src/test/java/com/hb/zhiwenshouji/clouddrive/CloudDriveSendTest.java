/*
 * Sends cloud-drive files to phones and checks the backend tables. When the drive is opened for a
 * phone, a file is copied to it or an apk is installed on it. When it is opened with no phone, the
 * picked files are pushed to the phones chosen in the picker. An expired phone is refused. drive
 * opens the route with the phone as an extra and waits for the three team files. pick clicks rows
 * by file name, and the push, install and picker steps then act on the adapter's selection.
 */
package com.hb.zhiwenshouji.clouddrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.activity.CloudDriveActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.fragment.CloudDriveFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

import app.event.EventMessage;

/** Job 51: send, install or push cloud-drive files onto phones. */
public class CloudDriveSendTest extends CloudDriveAppTest {

    private ContainerBean phone(String ctrId) {
        // The bean is built from the backend's own container row, so the app gets the same fields
        // the backend holds for that ctrId.
        return new Gson().fromJson(backend.state().find("containers", "ctrId", ctrId), ContainerBean.class);
    }

    /** The drive as a phone's menu opens it ("upload to phone"), or as Mine opens it (phone null). */
    private CloudDriveFragment drive(ContainerBean phone) {
        signIn("tok-alice-20001");
        // open() cannot add extras, so the route is built here with the phone under
        // "cloud_drive_phone"; a null phone means the drive was opened from Mine.
        ARouter.getInstance().build("/activity/CloudDriveActivity").withSerializable("cloud_drive_phone", phone).navigation();
        CloudDriveActivity drive = started(CloudDriveActivity.class);
        CloudDriveFragment all = (CloudDriveFragment) drive.fragments.get(0);
        waitUntil(() -> all.adapter != null && all.adapter.getData().size() == 3);
        return all;
    }

    private static void pick(CloudDriveFragment tab, String name) {
        for (int i = 0; i < tab.adapter.getData().size(); i++) {
            // Every row with that name is clicked; a name that matches nothing clicks nothing and
            // does not fail.
            if (tab.adapter.getData().get(i).getName().equals(name)) row(tab.binding.recyclerView, i).performClick();
        }
    }

    @Test
    public void filesAreCopiedAndAppsInstalledOnThePhoneTheDriveWasOpenedFor() {
        CloudDriveFragment all = drive(phone("ctr-1001"));

        pick(all, "Banner.png");
        all.binding.tvPushFile.performClick();
        waitUntil(() -> !backend.state().table("containerFiles").isEmpty());
        JsonObject copied = backend.state().table("containerFiles").get(0);
        assertEquals("ctr-1001", copied.get("ctrId").getAsString());
        // The copy lands under /sdcard with the file's own name.
        assertEquals("/sdcard/Banner.png", copied.get("path").getAsString());
        // A successful copy closes the drive, so a second action needs a new drive screen.
        waitUntil(() -> all.getActivity().isFinishing()); // back to the phone

        CloudDriveFragment again = drive(phone("ctr-1001"));
        pick(again, "Demo game.apk");
        // The table's size is taken before the install, so the new app row is at index apps.
        int apps = backend.state().table("containerApps").size();
        again.binding.tvInstall.performClick();
        waitUntil(() -> backend.state().table("containerApps").size() > apps);
        assertEquals("com.example.demogame", backend.state().table("containerApps").get(apps).get("packageName").getAsString());
    }

    @Test
    public void fromMineTheFilesArePushedToThePickedPhones() {
        CloudDriveFragment all = drive(null);
        pick(all, "Intro clip.mp4");
        pick(all, "Banner.png");
        all.binding.tvPushFile.performClick(); // opens the phone picker
        // This posts the event the phone picker would post. Because each test has its own
        // EventBus, only this test's fragment receives it.
        EventBus.getDefault().post(new EventMessage("phone_select", List.of(phone("ctr-1001"), phone("ctr-1002"))));

        // Two files to two phones gives 2 × 2 = 4 push tasks, 2 of them for ctr-1002.
        waitUntil(() -> backend.state().table("pushTasks").size() == 4);
        assertEquals(2, backend.state().where("pushTasks", "ctrId", "ctr-1002").size());
        waitUntil(() -> all.adapter.getSelected().isEmpty()); // done: the picks are cleared
    }

    @Test
    public void anExpiredPhoneIsRefusedAndOnlyAppsAreInstalled() {
        CloudDriveFragment all = drive(phone("ctr-1003"));
        pick(all, "Banner.png");
        all.binding.tvInstall.performClick();
        // Banner.png is not an app, so the install is refused at once with a toast and nothing
        // reaches the backend.
        assertEquals("Please select the apps to install", toast());

        all.binding.tvPushFile.performClick();
        waitUntil(() -> "phone CP1003 has expired".equals(toast()));
        assertTrue(backend.state().table("containerFiles").isEmpty());
        // After the refusal the drive stays open; only a successful copy closes it.
        assertFalse(all.getActivity().isFinishing());
    }
}
