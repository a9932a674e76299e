/*
 * Sets a phone's country, time zone, language and location from its options menu, then checks what
 * reaches the backend. open builds the parameter screen and waits for its country and time zone
 * lists to load. pick opens one picker sheet, finds an entry by its visible name and confirms it.
 * The first test chooses a custom region and sees the country sent as its code. The second picks a
 * location by long-pressing the map screen, carries it back to the parameter screen and sends its
 * coordinates. Confirm is clicked inside waitUntil because repeated clicks are throttled, and
 * backend rows are read under the state's lock.
 */
package com.hb.zhiwenshouji.phoneops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.MapLocationActivity;
import com.hb.zhiwenshouji.activity.ModifyPhoneParameterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.dialog.CountrySelectDialog;
import app.dialog.LanguageSelectDialog;
import app.dialog.TimeZoneSelectDialog;

/** Country, language, time zone and location of a phone, from the options menu. */
public class LocaleLocationTest extends PhoneOpsTest {

    private ModifyPhoneParameterActivity open(String ctrId) {
        // Opens the phone's options menu and its parameter item, then builds the screen from the
        // intent that was started.
        click(openOptions(ctrId), R.id.tv_change_parameters);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ModifyPhoneParameterActivity screen = Robolectric.buildActivity(ModifyPhoneParameterActivity.class, intent).setup().get();
        // Both lists load asynchronously, and the test waits until neither is null.
        waitUntil(() -> screen.countryList != null && screen.timeZoneList != null);
        return screen;
    }

    /** Opens a picker row, taps the entry with this text in the sheet and confirms. */
    private void pick(Activity screen, int rowId, Class<? extends Dialog> sheet, String entry) {
        screen.findViewById(rowId).performClick();
        Dialog d = latestDialog();
        // The row click must open a sheet of the expected class, or the test fails before
        // searching it.
        assertTrue(sheet.isInstance(d));
        RecyclerView list = d.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // The list is 3000 pixels tall so every entry is bound and can be looked up by position.
        list.layout(0, 0, 1000, 3000);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            // Entries are matched by their tvName text, for example Singapore in the country sheet
            // or en-SG in the language sheet.
            if (entry.contentEquals(((TextView) item.findViewById(R.id.tvName)).getText())) {
                item.performClick();
                d.findViewById(R.id.tvConfirm).performClick();
                return;
            }
        }
        // Reached only when no entry had that text.
        throw new AssertionError("no entry " + entry);
    }

    @Test
    public void countryTimeZoneAndLanguageAreChosenAndSent() {
        login("tok-alice-20001");
        ModifyPhoneParameterActivity screen = open("ctr-1001");
        // The region rows stay hidden until the custom option is chosen.
        assertEquals(View.GONE, screen.findViewById(R.id.regionLayout).getVisibility());
        screen.findViewById(R.id.rbRegionCustomize).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.regionLayout).getVisibility());

        screen.findViewById(R.id.tvConfirm).performClick(); // nothing chosen yet
        assertEquals(app.getString(R.string.select_region_please), toast());

        pick(screen, R.id.regionLayout, CountrySelectDialog.class, "Singapore");
        pick(screen, R.id.timeZoneLayout, TimeZoneSelectDialog.class, "Asia/Singapore");
        pick(screen, R.id.languageLayout, LanguageSelectDialog.class, "en-SG");
        // The rows show the chosen names, while the country is sent as a code.
        assertEquals("Singapore", text(screen, R.id.tvRegion));
        assertEquals("Asia/Singapore", text(screen, R.id.tvTimeZone));

        waitUntil(() -> {
            screen.findViewById(R.id.tvConfirm).performClick(); // once the throttle has passed
            return screen.isFinishing();
        });
        synchronized (backend.state()) {
            // The country chosen as Singapore is stored as SG, and the time zone and language are
            // stored exactly as picked.
            assertEquals("SG", row("ctr-1001").get("country").getAsString());
            assertEquals("Asia/Singapore", row("ctr-1001").get("timezone").getAsString());
            assertEquals("en-SG", row("ctr-1001").get("language").getAsString());
        }
    }

    @Test
    public void aLongPressOnTheMapPicksTheLocation() {
        login("tok-alice-20001");
        ModifyPhoneParameterActivity screen = open("ctr-1004");
        screen.findViewById(R.id.rbLocationCustomize).performClick();
        // Asking for a custom location without having picked one is refused with a toast.
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals(app.getString(R.string.select_geographical_location_please), toast());

        // no map tiles can be had here: the map must not try to download any
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.tvSelectLocation).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class, intent).setup().visible().get();
        // The longitude shown before the press, kept to prove the press changed it.
        String before = text(map, R.id.tvLongitude);
        View mapView = map.findViewById(R.id.mapView);
        // Gives the map a 1000 by 1000 size so the touch point lies inside it.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 1000, 1000);
        long down = SystemClock.uptimeMillis();
        // The point (800, 200) is pressed and the looper is run for 1500 ms, longer than the
        // platform long-press timeout, then the same point is released, so the map sees a long
        // press.
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 800, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 800, 200, 0));
        assertNotEquals(before, text(map, R.id.tvLongitude));

        map.findViewById(R.id.btnConfirm).performClick();
        assertTrue(map.isFinishing());
        // Lets the parameter screen receive the map's result before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("", text(screen, R.id.edLongitude));
        double lon = screen.selectedLocation.getLongitude(), lat = screen.selectedLocation.getLatitude();
        // The parameter screen holds exactly the location the map chose.
        assertEquals(map.selectedLocation.getLongitude(), lon, 1e-9);

        // The other parameters are picked as well before the whole set is sent.
        pick(screen, R.id.regionLayout, CountrySelectDialog.class, "China");
        pick(screen, R.id.timeZoneLayout, TimeZoneSelectDialog.class, "Asia/Shanghai");
        pick(screen, R.id.languageLayout, LanguageSelectDialog.class, "zh-CN");
        waitUntil(() -> {
            screen.findViewById(R.id.tvConfirm).performClick();
            return screen.isFinishing();
        });
        synchronized (backend.state()) {
            // Uses a looser tolerance than the 1e-9 used in-process, because these coordinates are
            // read back from the backend's JSON.
            assertEquals(lon, row("ctr-1004").get("longitude").getAsDouble(), 1e-6);
            assertEquals(lat, row("ctr-1004").get("latitude").getAsDouble(), 1e-6);
        }
    }
}
