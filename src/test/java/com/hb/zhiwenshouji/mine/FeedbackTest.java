/*
 * Sends feedback from the Mine tab, with and without a photo taken from the handset. The Gallery
 * provider answers MediaStore image queries with a single file path, so the photo picker lists
 * exactly that file. The photo is uploaded in chunks through UploadFileManager, and the attachment
 * URL stored for it must come back in the sent feedback. The other two tests check that an empty
 * description is stopped on the device and that a description the backend refuses leaves the form
 * open with the backend's message shown.
 */
package com.hb.zhiwenshouji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.FeedbackActivity;
import com.hb.zhiwenshouji.activity.SelectPhotoActivity;
import com.hb.zhiwenshouji.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import app.upload.UploadFileManager;

/** Job 64: send feedback, with a photo from the handset. */
public class FeedbackTest extends MineAppTest {

    /** The handset's media store, holding one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Robolectric creates the provider instance itself, so the path reaches it through this
         * static field, which must be set before setupContentProvider runs.
         */
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has the single DATA column; only the external images URI gets the row,
            // and any other URI gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) cursor.addRow(new Object[] {photo});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Signs in first, then reaches the form through the feedback entry of the Mine tab.
     */
    private FeedbackActivity openFeedback() {
        signIn("tok-alice-20001");
        MineFragment mine = showMine();
        mine.binding.feedback.performClick();
        return started(FeedbackActivity.class);
    }

    /**
     * Laying the list out first creates the view holders; an unlaid position still returns null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void feedbackWithAPhotoIsUploadedThenSent() throws Exception {
        byte[] bytes = new byte[300_000];
        // A fixed seed gives the same 300,000 bytes on every run.
        new Random(7).nextBytes(bytes);
        File photo = new File(app.getFilesDir(), "IMG_0001.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        Gallery.photo = photo.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Registers the package under this process's uid, the same uid and package the storage op
        // below is allowed for.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        // AppTest's @Before clears the instance, so this call makes a fresh manager and the
        // smaller chunk size cannot leak into other tests; 300,000 / 100,000 = 3 chunks.
        UploadFileManager.getInstance().chunkSize = 100_000; // the photo fills three chunks exactly
        FeedbackActivity feedback = openFeedback();
        // Row 0 of the photo list is the add tile.
        row(feedback.binding.rvPhoto, 0).itemView.findViewById(R.id.flAdd).performClick();
        SelectPhotoActivity picker = started(SelectPhotoActivity.class);
        waitUntil(() -> picker.photoAdapter.getData().size() == 1);
        row(picker.binding.recyclerView, 0).itemView.performClick();
        picker.binding.tvConfirm.performClick();
        // The picked photo is handed back to the form when the picker confirms; the list then
        // holds one item.
        waitUntil(() -> feedback.getPhotoItems().size() == 1);

        // The type sent is one more than the row position, so row 2 arrives as workType 3.
        row(feedback.binding.rvType, 2).itemView.performClick(); // "Bug"
        feedback.binding.etContent.setText("The phone list does not refresh");
        // The text of etTitle is what the backend stores as the contact.
        feedback.binding.etTitle.setText("alice@example.com");
        feedback.binding.btnSubmit.performClick();

        waitUntil(feedback::isFinishing);
        assertEquals(app.getString(R.string.mine_feedback_success), toast());
        assertEquals(1, backend.state().table("feedback").size());
        JsonObject sent = backend.state().table("feedback").get(0);
        assertEquals("The phone list does not refresh", sent.get("feedback").getAsString());
        assertEquals(3, sent.get("workType").getAsInt());
        assertEquals("alice@example.com", sent.get("contact").getAsString());
        JsonObject attachment = backend.state().table("attachments").get(0);
        assertEquals(300_000, attachment.get("size").getAsInt());
        // The feedback carries the very URL the backend stored for the uploaded attachment.
        assertEquals(attachment.get("url").getAsString(), sent.getAsJsonArray("attachmentList").get(0).getAsString());
    }

    @Test
    public void anEmptyDescriptionIsNotSent() {
        FeedbackActivity feedback = openFeedback();
        feedback.binding.btnSubmit.performClick();
        // The empty description is caught before any request, so the feedback table stays empty.
        assertEquals(app.getString(R.string.mine_feed_back_tip), toast());
        assertTrue(backend.state().table("feedback").isEmpty());
    }

    @Test
    public void aRefusedFeedbackIsReportedAndTheFormStays() {
        FeedbackActivity feedback = openFeedback();
        // 501 characters is one more than the backend accepts; its error text is shown as the
        // toast and the screen stays open.
        feedback.binding.etContent.setText("x".repeat(501));
        feedback.binding.btnSubmit.performClick();
        waitUntil(() -> "feedback is longer than 500 characters".equals(toast()));
        assertFalse(feedback.isFinishing());
        assertTrue(backend.state().table("feedback").isEmpty());
    }
}
