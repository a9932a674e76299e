/*
 * Shares a phone by link and QR code. open taps the share entry and builds the screen, waiting
 * until its validity options have loaded. The first test picks a seven-day period and decodes the
 * QR bitmap with ZXing, then matches the link against the backend's share row. The second test
 * shows that a password shorter than four characters is refused, and that an existing share
 * reopens with its saved password.
 */
package com.hb.zhiwenshouji.phoneops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.ShareCloudPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.dialog.ShareQrDialog;

/** Share a phone by link and QR code, with a password and a validity period. */
public class ShareTest extends PhoneOpsTest {

    private ShareCloudPhoneActivity open(String ctrId) {
        click(openOptions(ctrId), R.id.tvSharePhone);
        ShareCloudPhoneActivity screen = Robolectric.buildActivity(ShareCloudPhoneActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        // Validity options load asynchronously, and the period picker needs them.
        waitUntil(() -> screen.validityOptions != null);
        return screen;
    }

    /**
     * Copies the ARGB pixels and decodes them with ZXing's QRCodeReader. It throws if no QR code
     * is found.
     */
    private static String decode(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void aShareLinkIsMadeWithThePickedPeriodAndShownAsAQrCode() throws Exception {
        login("tok-alice-20001");
        ShareCloudPhoneActivity screen = open("ctr-1001");
        assertEquals("1 day", text(screen, R.id.validityPeriodText));
        String password = text(screen, R.id.passwordEdit);
        // A new share starts with a generated eight-character password.
        assertEquals(8, password.length());

        screen.findViewById(R.id.settingSwitch).performClick();
        screen.findViewById(R.id.validityPeriodText).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView periods = popup.getContentView().findViewById(R.id.recyclerView);
        periods.measure(0, 0);
        periods.layout(0, 0, 500, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 of the period list is "7 days".
        periods.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("7 days", text(screen, R.id.validityPeriodText));

        screen.findViewById(R.id.shareButton).performClick();
        waitUntil(() -> latestDialog() instanceof ShareQrDialog);
        ShareQrDialog qr = (ShareQrDialog) latestDialog();
        // The bitmap is made from the dialog's qrText, so the link checked is exactly what the
        // code encodes.
        String link = decode(qr.createQrBitmap(qr.qrText));
        assertTrue(link, link.contains("&pwd=" + password));
        synchronized (backend.state()) {
            JsonObject share = backend.state().find("shares", "ctrId", "ctr-1001");
            assertEquals("7", share.get("days").getAsString());
            // The link carries the backend's share uuid as id and the password as pwd.
            assertTrue(link.contains("?id=" + share.get("shareUuid").getAsString()));
        }

        screen.findViewById(R.id.copyButton).performClick();
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy completes asynchronously, so this polls until the clip holds the link with the
        // password.
        waitUntil(() -> cb.hasPrimaryClip() && cb.getPrimaryClip().getItemAt(0).getText().toString().contains("&pwd=" + password));
    }

    @Test
    public void anExistingShareKeepsItsPasswordAndAShortOneIsRefused() {
        login("tok-alice-20001");
        ShareCloudPhoneActivity first = open("ctr-1004");
        ((EditText) first.findViewById(R.id.passwordEdit)).setText("ab");
        first.findViewById(R.id.shareButton).performClick();
        // "ab" has two characters, below the four-character minimum, so sharing is refused.
        waitUntil(() -> "the password must be 4 to 16 letters or digits".equals(toast()));
        ((EditText) first.findViewById(R.id.passwordEdit)).setText("secret42");
        first.findViewById(R.id.copyButton).performClick();
        // The copy button also creates the share, which shows up as a shares row for ctr-1004.
        waitUntil(() -> backend.state().find("shares", "ctrId", "ctr-1004") != null);

        ShareCloudPhoneActivity again = open("ctr-1004");
        // Reopening loads the existing share, so its stored password is shown rather than a new
        // one.
        assertEquals("secret42", text(again, R.id.passwordEdit));
    }
}
