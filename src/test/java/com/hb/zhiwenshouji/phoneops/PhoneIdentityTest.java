/*
 * Exercises the identity entries of the options menu: rename, copy id, one-click new phone and
 * change of model. Each test opens the menu on a seeded phone, works the dialog it shows through
 * its buttons, then waits for the matching HomeViewModel LiveData to be set. It then checks the
 * backend row under the state lock. The free and paid refresh counts seeded on each phone decide
 * which purchase path is taken.
 */
package com.hb.zhiwenshouji.phoneops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;

import org.junit.Test;

import app.dialog.ChangeModelDialog;
import app.dialog.ChangePhoneNameDialog;
import app.dialog.ChooseModelDialog;
import app.dialog.CloudPhoneOptionsDialog;
import app.dialog.OneClickPurchaseDialog;

/** Rename, copy the id, one-click new phone and change of model, from the options menu. */
public class PhoneIdentityTest extends PhoneOpsTest {

    /** Taps the row of this model in the model chooser that is showing. */
    private void chooseModel(String name) {
        // The model chooser must be the dialog currently showing, so this runs only after
        // flChooseModel has been tapped.
        Dialog chooser = latestDialog();
        assertTrue(chooser instanceof ChooseModelDialog);
        RecyclerView list = chooser.findViewById(R.id.recyclerView);
        // A RecyclerView has no view holders until it is measured and laid out. Idling the main
        // looper then runs the pending binding, so rows become findable. Only rows bound inside
        // the 1000 by 2000 area are searched.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (name.contentEquals(((android.widget.TextView) h.itemView.findViewById(R.id.tvName)).getText())) {
                h.itemView.performClick();
                return;
            }
        }
        // Reached when no bound row's name matches, so a misspelt model fails the test here rather
        // than later.
        throw new AssertionError("no model " + name);
    }

    @Test
    public void renameSendsTheTrimmedRemarkAndRefusesAnEmptyOne() {
        login("tok-alice-20001");
        click(openOptions("ctr-1004"), R.id.tv_change_phone_name);
        Dialog rename = latestDialog();
        assertTrue(rename instanceof ChangePhoneNameDialog);
        // Confirming with an empty name is refused with a prompt, and the dialog stays open.
        click(rename, R.id.tv_confirm);
        assertEquals(app.getString(R.string.cphone_please_enter_phone_name), toast());
        assertTrue(rename.isShowing());

        ((EditText) rename.findViewById(R.id.et_name)).setText("  farm 2 ");
        // the same button again: once its 800 ms throttle has passed
        waitUntil(() -> {
            rename.findViewById(R.id.tv_confirm).performClick();
            // containerNewName being set is the sign that the rename reply came back.
            return viewModel.containerNewName.getValue() != null;
        });
        synchronized (backend.state()) {
            // The remark is stored trimmed: "  farm 2 " becomes "farm 2".
            assertEquals("farm 2", row("ctr-1004").get("ctrRemark").getAsString());
        }
    }

    @Test
    public void copyIdPutsTheAliasOnTheClipboard() {
        login("tok-alice-20001");
        click(openOptions("ctr-1001"), R.id.tv_id);
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the phone's alias CP1001, not its ctr id.
        assertEquals("CP1001", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.cphone_copy_success), toast());
    }

    @Test
    public void oneClickNewPhoneUsesAFreeRefreshAndTakesTheChosenModel() {
        login("tok-alice-20001");
        click(openOptions("ctr-1001"), R.id.tv_one_click_purchase);
        Dialog buy = latestDialog();
        assertTrue(buy instanceof OneClickPurchaseDialog);
        // ctr-1001 is seeded with two free refreshes, and the purchase dialog shows that count.
        assertEquals("2", ((android.widget.TextView) buy.findViewById(R.id.tvFreeNum)).getText().toString());
        click(buy, R.id.flChooseModel);
        chooseModel("Pixel 8 Pro");
        assertEquals("Pixel 8 Pro", ((android.widget.TextView) buy.findViewById(R.id.tvModel)).getText().toString());
        click(buy, R.id.tv_confirm);

        waitUntil(() -> viewModel.quickNewList.getValue() != null);
        assertTrue(viewModel.quickNewList.getValue().get(0).isSuccess());
        // Waits for the row's status to reach 7, the same value the restart test sees once
        // waitForRunning returns.
        waitUntil(() -> status("ctr-1001") == 7);
        synchronized (backend.state()) {
            // One free refresh was used, so the count goes from 2 to 1.
            assertEquals(1, row("ctr-1001").get("refreshCount").getAsInt());
            assertEquals("Pixel 8 Pro", row("ctr-1001").get("ctrMobileModel").getAsString());
        }
    }

    @Test
    public void changeModelUsesAPaidRefreshWhenNoFreeOneIsLeft() {
        login("tok-alice-20001");
        click(openOptions("ctr-1002"), R.id.tv_model); // 0 free, 1 paid, Galaxy S23
        Dialog change = latestDialog();
        assertTrue(change instanceof ChangeModelDialog);
        assertEquals("Galaxy S23", ((android.widget.TextView) change.findViewById(R.id.tv_model)).getText().toString());
        click(change, R.id.flChooseModel);
        chooseModel("Pixel 7");
        click(change, R.id.tv_confirm);

        waitUntil(() -> viewModel.resetModelList.getValue() != null);
        waitUntil(() -> status("ctr-1002") == 7);
        synchronized (backend.state()) {
            // With no free refresh left the paid one is used, so payRefreshCount goes from 1 to 0.
            assertEquals(0, row("ctr-1002").get("payRefreshCount").getAsInt());
            assertEquals("Pixel 7", row("ctr-1002").get("ctrMobileModel").getAsString());
        }
    }

    @Test
    public void withNoRefreshesLeftTheNewPhoneIsRefused() {
        login("tok-alice-20001");
        CloudPhoneOptionsDialog options = openOptions("ctr-1003"); // 0 free, 0 paid
        click(options, R.id.tv_one_click_purchase);
        Dialog buy = latestDialog();
        // Confirming with no refresh of either kind is refused before any request is sent. The
        // dialog stays up, and quickNewList is never set.
        click(buy, R.id.tv_confirm);
        assertEquals(app.getString(R.string.cphone_please_buy_time), toast());
        assertTrue(buy.isShowing());
        assertSame(null, viewModel.quickNewList.getValue());
    }
}
