/*
 * Checks how the Home list is narrowed and arranged: the group picker and search, sorting by
 * expiry, and the number of phones per row. Each test opens Home, taps a control on the fragment's
 * binding, and picks an option in the dialog that opens. It then reads the adapter rows and the
 * header texts.
 */
package com.hb.zhiwenshouji.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import org.junit.Test;

import java.util.List;

import app.dialog.PhoneGroupsDialog;
import app.dialog.PhoneShowNumDialog;
import app.dialog.PhoneSortDialog;
import tools.PreferenceUtils;

/** Narrowing and arranging the Home list: group, search, sort by expiry, phones per row. */
public class HomeFilterTest extends HomeAppTest {

    private List<ContainerBean> shown() {
        // Returns the live adapter list, so each call sees the rows from the latest load.
        return home.adapter.getData();
    }

    @Test
    public void filtersByGroupAndSearches() {
        openHome("tok-alice-20001");
        home.binding.groupSelect.performClick();
        assertTrue(dialog() instanceof PhoneGroupsDialog);
        tapItem(dialog().findViewById(R.id.recycler_view), 2); // All, Default group, Games, Social

        // The Games group holds two phones, so the list shows those two plus the add tile, and the
        // count reads 2.
        waitUntil(() -> shown().size() == 3); // Phone 1, Phone 2 and the add tile
        assertEquals("Games", text(home.binding.groupName));
        assertEquals("2", text(home.binding.phoneCount));

        home.binding.searchToggle.performClick();
        assertEquals(View.VISIBLE, home.binding.searchLayout.getVisibility());
        home.binding.searchButton.performClick();
        // An empty search box is rejected with a toast.
        assertEquals(app.getString(R.string.cphone_please_enter_phone_name), toast());

        home.binding.searchInput.setText("phone 2");
        pauseBetweenTaps();
        home.binding.searchButton.performClick();
        // The lower-case query matches Phone 2, leaving CP1002 and the add tile, and the count
        // reads 1.
        waitUntil(() -> shown().size() == 2 && "CP1002".equals(shown().get(0).getCtrAlias()));
        assertEquals("1", text(home.binding.phoneCount));

        home.binding.searchInput.setText(""); // clearing the search shows the whole group again
        waitUntil(() -> shown().size() == 3);
    }

    @Test
    public void sortsByExpiryAndChangesPhonesPerRow() {
        openHome("tok-alice-20001");
        home.binding.sortLayout.performClick();
        assertTrue(dialog() instanceof PhoneSortDialog);
        // Ascending expiry puts the expired CP1003 first and CP1004 second. The add tile stays at
        // index 4, after the four phones.
        dialog().findViewById(R.id.tvUp).performClick();

        assertEquals("CP1003", shown().get(0).getCtrAlias()); // expired two days ago
        assertEquals("CP1004", shown().get(1).getCtrAlias());
        assertEquals(1, shown().get(4).getItemType()); // the add tile stays last
        assertEquals(app.getString(R.string.cphone_sort_up), text(home.binding.sortText));

        home.binding.sortLayout.performClick();
        dialog().findViewById(R.id.tvDown).performClick();
        // Descending order puts CP1001 first, while the tile still stays last.
        assertEquals("CP1001", shown().get(0).getCtrAlias());
        assertEquals(1, shown().get(4).getItemType());

        home.binding.viewModeLayout.performClick();
        assertTrue(dialog() instanceof PhoneShowNumDialog);
        // The nine-per-screen option sets a grid of 3 columns and stores 3 under "phone_show_num".
        // The read falls back to 0, so a missing write would fail.
        dialog().findViewById(R.id.tv_nine).performClick();
        RecyclerView.LayoutManager grid = home.binding.phoneList.getLayoutManager();
        assertEquals(3, ((GridLayoutManager) grid).getSpanCount());
        assertEquals(3, PreferenceUtils.getInt("phone_show_num", 0));
        assertEquals(app.getString(R.string.cphone_view_nine), text(home.binding.viewModeText));
    }
}
