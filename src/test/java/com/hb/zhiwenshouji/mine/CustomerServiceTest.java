/*
 * Covers contacting customer service from the Mine tab. The channels dialog lists only the
 * channels present in the stub site document. A text contact is copied to the clipboard, a QR
 * channel shows its code and saves it to the gallery, and online service opens the chat screen.
 * Each test fills or blanks the site document before signing in, opens the dialog with the service
 * button, and taps rows by adapter position after the list has been laid out.
 */
package com.hb.zhiwenshouji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.KefuActivity;
import com.hb.zhiwenshouji.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.dialog.CustomerServiceDialog;
import app.dialog.ServiceQrCodeDialog;
import chat.ContactOpener;

/** Job 62: contact customer service from the Mine tab. */
public class CustomerServiceTest extends MineAppTest {

    private static final String CHAT = "https://chat.example/visitor";

    private void siteWithAllKinds() {
        JsonObject site = backend.state().doc("site");
        site.addProperty("onlineCustomerService", CHAT);
        // The QR image's address points at the stub backend, so saving it fetches from there.
        site.addProperty("serviceWeixinQrcode", backend.baseUrl() + "static/service/wechat-qr.png");
    }

    private CustomerServiceDialog openChannels(MineFragment mine) {
        mine.binding.service.performClick();
        CustomerServiceDialog dialog = (CustomerServiceDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The list is laid out before any row is looked up by position.
        layOut(list);
        return dialog;
    }

    private static void tapRow(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition finds only rows that have been laid out, so this relies
        // on the layout done in openChannels.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void onlyTheSitesChannelsAreListedAndATextContactIsCopied() {
        siteWithAllKinds();
        signIn("tok-alice-20001");
        CustomerServiceDialog dialog = openChannels(showMine());

        ArrayList<String> names = new ArrayList<>();
        dialog.adapter.getData().forEach(item -> names.add(item.getName()));
        // Only online service and WeChat are added here, so Email and Telegram come from the
        // seeded site document; the order is fixed with online service first.
        assertEquals(java.util.List.of("Online service", "Email", "Telegram", "WeChat"), names);

        // Row 1 is Email, a text contact.
        tapRow(dialog, 1);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying a contact also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSiteWithoutChannelsHasNoService() {
        JsonObject site = backend.state().doc("site");
        // Blanking email and Telegram, with no online service or QR code set, leaves no channel at
        // all.
        site.addProperty("serviceEmail", "");
        site.addProperty("serviceTelegram", "");
        signIn("tok-alice-20001");
        MineFragment mine = showMine();
        mine.binding.service.performClick();
        assertEquals(app.getString(R.string.no_service), toast());
        // With no channels there is only a toast, and no channels dialog is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomerServiceDialog);
    }

    @Test
    public void theQrCodeOfAChannelIsShownAndSavedToTheGallery() {
        siteWithAllKinds();
        signIn("tok-alice-20001");
        CustomerServiceDialog channels = openChannels(showMine());
        // Row 3 is WeChat, the QR channel.
        tapRow(channels, 3);

        ServiceQrCodeDialog qr = (ServiceQrCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("WeChat", ((TextView) qr.findViewById(R.id.tvName)).getText().toString());
        qr.findViewById(R.id.downloadLayout).performClick();
        // The save is asynchronous and counts as done once the resolver records an insert.
        waitUntil(() -> !shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void onlineServiceOpensTheChatWindowForTheUser() {
        siteWithAllKinds();
        signIn("tok-alice-20001");
        // MainActivity's Home tab hands the site's chat address to the chat SDK when it starts.
        contact.ContactOpener.init(app, CHAT);
        // Row 0 is online service, which starts KefuActivity.
        tapRow(openChannels(showMine()), 0);
        KefuActivity kefu = started(KefuActivity.class);
        waitUntil(ContactOpener::isOpen);
        // The chat session's userId must be the signed-in user's id, 10001.
        assertEquals("10001", ContactOpener.getSession().userId);
        ArrayList<View> web = new ArrayList<>();
        findWebViews(kefu.getWindow().getDecorView(), web);
        // The site's chat address is loaded in the first WebView found on the screen.
        assertEquals(CHAT, shadowOf((WebView) web.get(0)).getLastLoadedUrl());

        ArrayList<View> close = new ArrayList<>();
        // The close control is found by its content description "close".
        kefu.getWindow().getDecorView().findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        assertFalse(ContactOpener.isOpen());
        assertTrue(kefu.isFinishing());
    }

    private static void findWebViews(View v, ArrayList<View> out) {
        // Walks the view tree depth first, collecting every WebView in view order.
        if (v instanceof WebView) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findWebViews(g.getChildAt(i), out);
        }
    }
}
