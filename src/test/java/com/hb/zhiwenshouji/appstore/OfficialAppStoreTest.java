package com.hb.zhiwenshouji.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.AppStoreActivity;
import com.hb.zhiwenshouji.fragment.OfficialAppStoreChildFragment;
import com.hb.zhiwenshouji.fragment.OfficialAppStoreFragment;

import org.junit.Test;

/** Job 54: the official store's tag tabs, and an app installed on phones picked for it. */
public class OfficialAppStoreTest extends AppStoreScreens {

    static final String PHOTO_SHARE = "7d793037a0760186574b0282f2f435e7";

    OfficialAppStoreChildFragment tab(AppStoreActivity store, int i) {
        OfficialAppStoreFragment official = (OfficialAppStoreFragment) store.fragments.get(0);
        waitUntil(() -> official.fragments != null && official.fragments.get(i).getView() != null);
        return (OfficialAppStoreChildFragment) official.fragments.get(i);
    }

    @Test
    public void installsAnAppOnThePickedPhones() {
        signIn("tok-alice-20001");
        AppStoreActivity store = openStore(null);
        OfficialAppStoreChildFragment social = tab(store, 0);
        RecyclerView list = social.getView().findViewById(R.id.recyclerView);

        clickRow(list, "Photo Share");
        clickRow(dialog().findViewById(R.id.recyclerView), app.getString(R.string.batch_installation));
        pickPhones("CP1002", "CP1004");

        waitUntil(() -> onPhone("ctr-1004", PHOTO_SHARE) != null);
        assertNotNull(onPhone("ctr-1002", PHOTO_SHARE));
        waitUntil(() -> app.getString(R.string.operate_success).equals(toast()));
    }
}
