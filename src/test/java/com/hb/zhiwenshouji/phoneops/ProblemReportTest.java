/*
 * Sends a problem report with two screenshots picked from the gallery. A Gallery provider
 * registered under the "media" authority lists two generated files, and the app is granted
 * all-files access through AppOps. The test opens the picker from the add tile, picks both
 * pictures, and sends the report. It then checks that one fault report holding both attachments
 * was stored, together with two uploaded attachment rows.
 */
package com.hb.zhiwenshouji.phoneops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PhoneProblemSendActivity;
import com.hb.zhiwenshouji.activity.SelectPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Report a problem with a phone, with screenshots picked from the gallery and uploaded first. */
public class ProblemReportTest extends PhoneOpsTest {

    /** The gallery: two pictures on disk, listed by a media provider. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself. The paths must be set
         * before the provider is built.
         */
        static String[] paths = new String[0];

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            // Only image URIs get rows; any other query returns an empty cursor with the DATA
            // column.
            if (uri.toString().contains("images")) for (String p : paths) c.addRow(new Object[] {p});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes size bytes whose values depend on the index and the name's hash, so the two files
     * differ in both content and length.
     */
    private File picture(String name, int size) throws Exception {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = (byte) (i * 31 + name.hashCode());
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), b);
        return f;
    }

    /**
     * Lays the list out on a 3000-pixel-high area and idles the looper, so the holder at that
     * position is bound before it is returned.
     */
    private android.view.View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aReportGoesOutWithItsUploadedScreenshots() throws Exception {
        Gallery.paths = new String[] {picture("s1.png", 3000).getPath(), picture("s2.png", 5000).getPath()};
        // Registering under "media", MediaStore's authority, makes the app's image queries reach
        // Gallery.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // the user has given the app access to all files
        int uid = android.os.Binder.getCallingUid();
        // AppOps looks up the package for the uid, so the uid is mapped to this package before the
        // mode is set.
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, app.getPackageName());
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                uid, app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        login("tok-alice-20001");
        click(openOptions("ctr-1001"), R.id.tv_phone_problem_send);
        PhoneProblemSendActivity screen = Robolectric.buildActivity(PhoneProblemSendActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // Sending with no description is refused with the step prompt.
        screen.findViewById(R.id.tvSend).performClick();
        assertEquals(app.getString(R.string.cphone_please_tell_step), toast());

        // the add tile opens the picker for up to six pictures
        item(screen.findViewById(R.id.rvPhoto), 0).findViewById(R.id.flAdd).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        // The picker is asked for at most six pictures.
        assertEquals(6, pick.getIntExtra("number", 0));
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        // The picker loads the gallery asynchronously, so this waits for both rows.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        tapItem(grid, 0);
        tapItem(grid, 1);
        picker.findViewById(R.id.tvConfirm).performClick();
        assertTrue(picker.isFinishing());
        // Idling delivers the picker's result back to the report screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvPhoto)).getAdapter().getItemCount()); // 2 + add tile

        ((EditText) screen.findViewById(R.id.etDesc)).setText("black screen after the game update");
        waitUntil(() -> {
            // The send button is throttled, so it is retried until a tap gets through and the
            // screen finishes.
            screen.findViewById(R.id.tvSend).performClick(); // once the throttle has passed
            return screen.isFinishing();
        });
        assertEquals(app.getString(R.string.cphone_send_problem_success), toast());
        synchronized (backend.state()) {
            List<JsonObject> reports = backend.state().table("faultReports");
            assertEquals(1, reports.size());
            assertEquals("black screen after the game update", reports.get(0).get("step1").getAsString());
            // Both screenshots were uploaded first, and the report references them: two entries
            // here and two attachment rows.
            assertEquals(2, reports.get(0).getAsJsonArray("attachmentList").size());
            assertEquals(2, backend.state().table("attachments").size());
        }
    }
}
