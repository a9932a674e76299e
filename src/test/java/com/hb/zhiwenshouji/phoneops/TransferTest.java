/*
 * Transfers phones to another team from PhoneTransferActivity. The test adds a second phone
 * through the picker's search, enters the team id, and opens the verify sheet. A wrong code is
 * rejected first. The backend then requires a slider puzzle, which the test solves by reading the
 * hole's position from the captcha row. After that both chosen phones move to team 20002, and an
 * unchosen phone stays put.
 */
package com.hb.zhiwenshouji.phoneops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PhoneSelectActivity;
import com.hb.zhiwenshouji.activity.PhoneTransferActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.dialog.BlockPuzzleDialog;
import app.dialog.PhoneTransferVerifyDialog;
import com.hb.zhiwenshouji.weight.DragImageView;

/**
 * Transfer phones to another team: pick the phones, the receiving team, then confirm with a code
 * (after a wrong one, with the slider puzzle too).
 */
public class TransferTest extends PhoneOpsTest {

    /**
     * Reads a phone's team id under the state lock.
     */
    private String team(String ctrId) {
        synchronized (backend.state()) {
            return row(ctrId).get("teamId").getAsString();
        }
    }

    /** Taps the transfer button once its throttle lets it through, and returns the verify sheet. */
    private Dialog verifySheet(PhoneTransferActivity screen) {
        // The dialog before the tap is kept, so a new verify sheet is recognised even on the
        // second opening.
        Dialog before = latestDialog();
        waitUntil(() -> {
            screen.findViewById(R.id.tv_transfer).performClick();
            return latestDialog() != before && latestDialog() instanceof PhoneTransferVerifyDialog;
        });
        return latestDialog();
    }

    @Test
    public void chosenPhonesMoveToTheTeamOnceTheCodeIsRight() {
        login("tok-alice-20001");
        click(openOptions("ctr-1004"), R.id.tv_transfer);
        PhoneTransferActivity screen = Robolectric.buildActivity(PhoneTransferActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.tv_transfer).performClick();
        // Transferring without a team id is refused with a prompt.
        assertEquals(app.getString(R.string.cphone_please_enter_team_id), toast());

        // add CP1001 in the picker, found by search
        screen.findViewById(R.id.llSelectPhone).performClick();
        PhoneSelectActivity picker = Robolectric.buildActivity(PhoneSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> text(picker, R.id.tvTotalCount).equals("4"));
        // Four phones in all, and the phone whose menu opened this screen is already selected.
        assertEquals("1", text(picker, R.id.tvSelectedCount));
        ((EditText) picker.findViewById(R.id.etSearch)).setText("CP1001");
        RecyclerView found = picker.findViewById(R.id.rvSearch);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The first search result is CP1001; tapping it adds it to the selection before the search
        // is cleared.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) picker.findViewById(R.id.etSearch)).setText("");
        picker.findViewById(R.id.btnConfirm).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.containerList.size());

        ((EditText) screen.findViewById(R.id.etTeamId)).setText("20002");
        Dialog verify = verifySheet(screen);
        verify.findViewById(R.id.tv_send_code).performClick();
        // Waits for the code sent to this number.
        waitUntil(() -> backend.lastCode("13800000001") != null);
        String code = backend.lastCode("13800000001");

        ((EditText) verify.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "verification code is wrong or expired".equals(toast()));
        assertEquals("20001", team("ctr-1004"));

        // after a wrong code the stand-in wants the slider puzzle solved before the next try
        Dialog again = verifySheet(screen);
        ((EditText) again.findViewById(R.id.et_code)).setText(code);
        again.findViewById(R.id.tv_confirm).performClick();
        // The puzzle's token is set only once it has loaded from the backend.
        waitUntil(() -> latestDialog() instanceof BlockPuzzleDialog && ((BlockPuzzleDialog) latestDialog()).token != null);
        BlockPuzzleDialog puzzle = (BlockPuzzleDialog) latestDialog();
        int hole;
        synchronized (backend.state()) {
            hole = backend.state().find("captchas", "token", puzzle.token).get("x").getAsInt();
        }
        DragImageView slider = puzzle.dragView;
        // Converts the hole's pixel offset into seek-bar progress, as hole * max / (imageWidth -
        // blockWidth), rounded. For example, hole 120, max 100, imageWidth 310 and blockWidth 50
        // give 120 * 100 / 260, about 46.15, so progress 46.
        slider.seekBar.setProgress((int) Math.round(hole * slider.seekBar.getMax() / (double) (slider.imageWidth - slider.blockWidth)));
        slider.listener.onDrag(slider.offset()); // the finger leaves the slider there
        waitUntil(() -> {
            // Each poll advances the main looper by 300 ms until the close delay has passed.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // it closes 1.5 s after the pass
            return !puzzle.isShowing();
        });
        waitUntil(screen::isFinishing);
        assertEquals(app.getString(R.string.cphone_phone_transfer_success), toast());
        assertEquals("20002", team("ctr-1004"));
        assertEquals("20002", team("ctr-1001"));
        // ctr-1002 was never chosen, so it stays in team 20001.
        assertEquals("20001", team("ctr-1002"));
    }
}
