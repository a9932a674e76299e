/*
 * Uploads files from the handset's external storage to the cloud drive through the drive screen,
 * the file picker and the upload progress screen. Storage access is granted before each test so
 * the picker can list the external directory. The tap that starts an upload is made while holding
 * the backend state's lock, so the backend's replies wait until the progress screen has started.
 * Results are checked in the backend's files, fileBlobs and containerFiles tables and in the
 * drive's list.
 */
package com.hb.zhiwenshouji.clouddrive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.hb.select_file.adapter.FileAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.CloudDriveActivity;
import com.hb.zhiwenshouji.activity.FileUploadProgressActivity;
import com.hb.zhiwenshouji.activity.SelectFileActivity;
import com.hb.zhiwenshouji.fragment.AllFileFragment;
import com.hb.zhiwenshouji.fragment.CloudDriveFragment;
import com.hb.zhiwenshouji.fragment.OtherFileFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import app.net.ApiClient;
import tools.PreferenceUtils;

/** Job 50: upload files from the handset to the cloud drive. */
public class CloudDriveUploadTest extends CloudDriveAppTest {

    @Before
    public void storageAccess() {
        // The user allowed access to all files (the settings page XXPermissions opens).
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // The MODE_ALLOWED op for the app's own uid and package is what the app's all-files check
        // reads.
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private File handsetFile(String name, byte[] bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // mkdirs covers names with subdirectories; an existing file of that name is overwritten.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** From the drive's upload button to the picker, where the file is picked and uploaded. */
    private FileUploadProgressActivity upload(CloudDriveActivity drive, String name) {
        drive.binding.btnUpload.performClick();
        SelectFileActivity picker = started(SelectFileActivity.class);
        AllFileFragment all = (AllFileFragment) picker.fragments.get(0);
        // The picker's fragment binds and lists the directory asynchronously, so its adapter is
        // empty at first.
        waitUntil(() -> all.binding != null && all.binding.fileExplorer.getFileAdapter().getItemCount() > 0);
        FileAdapter files = all.binding.fileExplorer.getFileAdapter();
        // Keeps the last matching position; if no file has the name, at stays -1 and the row
        // lookup below fails.
        int at = -1;
        for (int i = 0; i < files.getItemCount(); i++) if (files.getItem(i).getFile().getName().equals(name)) at = i;
        row(all.binding.fileExplorer, at).performClick();
        return uploadPicked(picker, all.binding.tvUpload);
    }

    private FileUploadProgressActivity uploadPicked(SelectFileActivity picker, View uploadButton) {
        // The stand-in answers once the progress screen is up, as over a network slower than the switch.
        synchronized (backend.state()) {
            // waitUntil runs the main looper on this thread while it holds the lock, so the
            // screens switch while the backend's reply threads wait for the lock.
            uploadButton.performClick();
            waitUntil(picker::isFinishing);
            return started(FileUploadProgressActivity.class);
        }
    }

    @Test
    public void aPickedVideoIsUploadedInChunksShowsInTheDriveAndGoesToTheLiveStreamPhone() throws Exception {
        // Two chunks: UploadFileManager sends 5 MiB at a time.
        byte[] bytes = "frames of the clip\n".repeat(280_000).getBytes(StandardCharsets.UTF_8);
        // 19 bytes × 280,000 = 5,320,000 bytes, which is more than 5 MiB (5,242,880), so the
        // upload needs a full chunk plus one of 77,120 bytes.
        handsetFile("clip.mp4", bytes);
        // With this preference set, the finished upload is also sent to ctr-1001, as the
        // containerFiles check at the end shows.
        PreferenceUtils.put("live_stream_ctrid", "ctr-1001"); // the drive was opened from that phone's live stream
        signIn("tok-alice-20001");
        CloudDriveActivity drive = open("/activity/CloudDriveActivity", CloudDriveActivity.class);
        CloudDriveFragment all = (CloudDriveFragment) drive.fragments.get(0);
        // The drive starts with three files; the new upload makes four.
        waitUntil(() -> all.adapter != null && all.adapter.getData().size() == 3);

        FileUploadProgressActivity progress = upload(drive, "clip.mp4");
        assertEquals("clip.mp4", progress.progressAdapter.getData().get(0).getFileName());
        // The progress screen closes itself once every file has finished.
        waitUntil(progress::isFinishing);

        JsonObject stored = backend.state().find("files", "name", "clip.mp4");
        assertNotNull(stored);
        assertEquals(bytes.length, stored.get("size").getAsLong());
        JsonObject blob = backend.state().find("fileBlobs", "md5", stored.get("md5").getAsString());
        // The blob is stored as Base64 under the file's md5; matching the original bytes shows the
        // two chunks were joined in order.
        assertArrayEquals(bytes, Base64.getDecoder().decode(blob.get("data").getAsString()));
        assertEquals(3, stored.get("type").getAsInt());
        // The drive list reloads after the upload and puts the new file first.
        waitUntil(() -> all.adapter.getData().size() == 4);
        assertEquals("clip.mp4", all.adapter.getData().get(0).getName());
        waitUntil(() -> backend.state().find("containerFiles", "md5", stored.get("md5").getAsString()) != null);
        assertEquals("ctr-1001", backend.state().find("containerFiles", "md5", stored.get("md5").getAsString()).get("ctrId").getAsString());
    }

    @Test
    public void leavingWhileUploadingStopsTheUploadAndClosesTheScreen() throws Exception {
        handsetFile("clip.mp4", new byte[4096]);
        signIn("tok-alice-20001");
        CloudDriveActivity drive = open("/activity/CloudDriveActivity", CloudDriveActivity.class);
        FileUploadProgressActivity progress;
        // Holding the lock from the upload tap through the confirm means the screen finishes
        // before the backend can record anything.
        synchronized (backend.state()) { // the user confirms before the stand-in answers anything
            progress = upload(drive, "clip.mp4");
            progress.uploadDialog.findViewById(R.id.tvConfirm).performClick();
            assertTrue(progress.isFinishing());
        }
        // After the sleep the main looper is run again so that any work still queued would reach
        // the backend before the check.
        Thread.sleep(1000); // time for the upload to go on, were it not stopped
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.state().find("files", "name", "clip.mp4"));
    }

    @Test
    public void aFileWhosePreUploadCannotReachTheServerIsMarkedFailed() throws Exception {
        handsetFile("clip.mp4", new byte[4096]);
        signIn("tok-alice-20001");
        CloudDriveActivity drive = open("/activity/CloudDriveActivity", CloudDriveActivity.class);
        FileUploadProgressActivity progress;
        // The socket is never accepted from; with a backlog of 1 the client's connection waits
        // unanswered until the socket closes.
        try (ServerSocket lost = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String down = "http://127.0.0.1:" + lost.getLocalPort() + "/"; // never answers; closing it drops the line
            // All three base URLs are pointed at the dead port so the pre-upload request cannot
            // reach the real backend by another route.
            ApiClient.setBaseUrls(down, down, down);
            progress = upload(drive, "clip.mp4");
        }
        waitUntil(progress::isFinishing);
        // isNormal false is how the progress list marks a file as failed.
        assertFalse(progress.progressAdapter.getData().get(0).isNormal());
    }

    @Test
    public void aFilePastTheCapacityIsRefusedAndMarkedFailed() throws Exception {
        handsetFile("photo.jpg", new byte[2048]);
        handsetFile("notes.txt", new byte[16]);
        // This account's team is over capacity, so the upload must be refused.
        signIn("tok-bob-20002"); // the team's expansion has expired: 5.5 GB used of 5 GB
        CloudDriveActivity drive = open("/activity/CloudDriveActivity", CloudDriveActivity.class);
        // The drive's capacity data must have loaded before the upload starts, or there is nothing
        // to refuse it against.
        waitUntil(() -> drive.cloudDriveBean != null);

        drive.binding.btnUpload.performClick();
        SelectFileActivity picker = started(SelectFileActivity.class);
        picker.binding.viewPager.setCurrentItem(1); // images
        OtherFileFragment images = (OtherFileFragment) picker.fragments.get(1);
        // Only photo.jpg appears on the images tab; notes.txt does not count as an image.
        waitUntil(() -> images.adapter != null && images.adapter.getData().size() == 1);
        row(images.binding.recyclerView, 0).performClick();
        FileUploadProgressActivity progress = uploadPicked(picker, images.binding.tvUpload);
        waitUntil(progress::isFinishing);

        assertFalse(progress.progressAdapter.getData().get(0).isNormal());
        // The refused photo never reaches the backend's files table.
        assertNull(backend.state().find("files", "name", "photo.jpg"));
    }
}
