/*
 * Drives the official app store screen against the test backend and checks results both in the UI
 * and in the backend's record of what each phone has installed. Each test signs in with a saved
 * token and opens the store either for every phone (null) or for one container. It then reads rows
 * from the first tag tab and taps through the dialogs the store shows. Replies arrive on other
 * threads, so every outcome that depends on the backend is polled with waitUntil rather than
 * asserted at once.
 */
package com.hb.zhiwenshouji.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.AppStoreActivity;
import com.hb.zhiwenshouji.fragment.OfficialAppStoreFragment;

import org.junit.Test;

import app.dialog.AppInstallHintDialog;
import app.dialog.AppStoreOperateDialog;

/** Job 54: the official store's tag tabs; an app installed on picked phones, or on the one phone. */
public class OfficialAppStoreTest extends AppStoreScreens {

    /**
     * Keys under which the backend lists these two apps on a phone; onPhone looks an app up by
     * container id and one of these keys.
     */
    static final String CHAT_LITE = "5d41402abc4b2a76b9719d911017c592", PHOTO_SHARE = "7d793037a0760186574b0282f2f435e7";

    @Test
    public void installsAnAppOnThePickedPhones() {
        signIn("tok-alice-20001");
        AppStoreActivity store = openStore(null);
        OfficialAppStoreFragment official = (OfficialAppStoreFragment) store.fragments.get(0);
        RecyclerView social = officialTab(store, 0);
        // Tabs are built from the store's tags in order, so position 0 is "Social" and position 2
        // is "Tools".
        assertEquals("Social", official.binding.tabLayout.getTabAt(0).getText());
        assertEquals("Tools", official.binding.tabLayout.getTabAt(2).getText());
        assertNotNull(row(social, "Chat Lite"));
        // The tab pages belong to the store page, so they go with it.
        assertTrue(official.getChildFragmentManager().getFragments().contains(official.fragments.get(0)));

        clickRow(social, "Photo Share");
        assertTrue(dialog() instanceof AppStoreOperateDialog);
        // The operate dialog lists its options in a RecyclerView; choosing batch installation
        // leads to the phone picker rather than installing at once.
        clickRow(dialog().findViewById(R.id.recyclerView), app.getString(R.string.batch_installation));
        pickPhones("CP1002", "CP1004");

        // Only the install on ctr-1004 is waited for, so the test expects the one on ctr-1002 to
        // be in place by the time ctr-1004's is.
        waitUntil(() -> onPhone("ctr-1004", PHOTO_SHARE) != null);
        assertNotNull(onPhone("ctr-1002", PHOTO_SHARE));
        waitUntil(() -> app.getString(R.string.operate_success).equals(toast()));
    }

    @Test
    public void opensForOnePhoneAndUninstallsWhatItHas() {
        signIn("tok-alice-20001");
        AppStoreActivity store = openStore("ctr-1001");
        RecyclerView social = officialTab(store, 0);
        // Opened for one phone, each row's button follows that phone's installed apps: uninstall
        // for an app it has, install for one it lacks.
        assertTrue(texts(row(social, "Chat Lite")).contains(app.getString(R.string.uninstall)));
        assertTrue(texts(row(social, "Photo Share")).contains(app.getString(R.string.install)));

        clickRow(social, "Chat Lite");
        Dialog confirm = dialog();
        assertTrue(confirm instanceof AppInstallHintDialog);
        assertEquals(app.getString(R.string.whether_to_uninstall_the_application), ((TextView) confirm.findViewById(R.id.tvHint)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();

        waitUntil(() -> onPhone("ctr-1001", CHAT_LITE) == null);
        // The row changes only after the list reloads from the backend, so this is polled
        // separately from the backend check above.
        waitUntil(() -> texts(row(social, "Chat Lite")).contains(app.getString(R.string.install) + "|"));
    }

    @Test
    public void searchNarrowsTheTagsAndAnEmptyBoxShowsAllAgain() {
        signIn("tok-alice-20001");
        AppStoreActivity store = openStore(null);
        OfficialAppStoreFragment official = (OfficialAppStoreFragment) store.fragments.get(0);
        RecyclerView social = officialTab(store, 0);

        official.binding.searchInput.setText("photo");
        official.binding.searchButton.performClick();
        waitUntil(() -> row(social, "Chat Lite") == null && row(social, "Photo Share") != null);

        // No search tap follows, so clearing the box by itself must bring every app back.
        official.binding.searchInput.setText("");
        waitUntil(() -> row(social, "Chat Lite") != null);
    }

    @Test
    public void aViewerMayBrowseButIsOfferedNoOperation() {
        signIn("tok-carol-20001"); // role "Viewer": application query only
        RecyclerView social = officialTab(openStore(null), 0);

        // A viewer still gets the operate dialog; the assertion below shows it lists zero
        // operations.
        clickRow(social, "Photo Share");
        RecyclerView operations = dialog().findViewById(R.id.recyclerView);
        assertEquals(0, operations.getAdapter().getItemCount());
    }
}
