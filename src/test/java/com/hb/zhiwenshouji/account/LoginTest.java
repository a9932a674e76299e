/*
 * Exercises the log-in page through its three ways in, phone code, e-mail code and password, plus
 * the guards in front of them. Each test gets a freshly opened log-in page, fills account and
 * secret (the same field holds a code or a password), taps the agreement box and log-in, then
 * waits for the main route. assertLoggedInAs checks three places: the navigation, the token and
 * user id saved in UserInfoManager, and the team tied to that token's session in the backend. The
 * failure cases check that no token is saved and no main screen opens.
 */
package com.hb.zhiwenshouji.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.TextUtils;

import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.LoginActivity;
import com.hb.zhiwenshouji.databinding.ActivityLoginBinding;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog.AgreementTipDialog;
import app.dialog.BlockPuzzleDialog;
import app.dialog.TeamLoginDialog;

import com.hb.zhiwenshouji.weight.DragImageView;
import app.util.UserInfoManager;


/** Log-in by phone code, e-mail code and password; the agreement box, the captcha, the team pick. */
public class LoginTest extends AppTest {

    /**
     * Replaced before each test by openLogin, so no state carries over between tests.
     */
    private LoginActivity login;
    private ActivityLoginBinding ui;

    @Before
    public void openLogin() {
        Screens.recordLostRoutes();
        login = Screens.open(app, "/activity/LoginActivity", LoginActivity.class);
        ui = login.binding;
    }

    /**
     * In code mode the second field takes the verification code; otherwise it takes the password.
     */
    private void fill(String account, String secret) {
        ui.etAccount.setText(account);
        ui.etPass.setText(secret);
    }

    /**
     * The session's team id shows which team the log-in chose, which matters for users in more
     * than one team.
     */
    private void assertLoggedInAs(String userId, String teamId) {
        waitUntil(() -> Screens.navigatedTo(app, "/app/MainActivity"));
        assertFalse(UserInfoManager.getInstance().getToken().isEmpty());
        assertEquals(userId, UserInfoManager.getInstance().getUserInfo().getUserId());
        assertEquals(teamId, backend.state().session(UserInfoManager.getInstance().getToken()).teamId());
    }

    @Test
    public void phoneAndSmsCode() {
        ui.rbCodeLogin.setChecked(true);
        fill("13800000002", "");
        ui.tvSendCode.performClick();
        // The send button is disabled once the code request goes out, so this is the cue that a
        // code exists.
        waitUntil(() -> !ui.tvSendCode.isEnabled());
        ui.etPass.setText(backend.lastCode("13800000002"));
        // Ticks the agreement so log-in proceeds without the tip dialog.
        ui.ivAgree.performClick();
        ui.btnLogin.performClick();
        assertLoggedInAs("10002", "20002");
    }

    @Test
    public void emailAndCode() {
        ui.rbCodeLogin.setChecked(true);
        ui.rbEmail.setChecked(true);
        fill("carol@example.com", "");
        ui.tvSendCode.performClick();
        waitUntil(() -> backend.lastCode("carol@example.com") != null);
        ui.etPass.setText(backend.lastCode("carol@example.com"));
        ui.ivAgree.performClick();
        ui.btnLogin.performClick();
        assertLoggedInAs("10003", "20001");
    }

    @Test
    public void passwordNeedsTheAgreementBox() {
        ui.rbEmail.setChecked(true);
        fill("bob@example.com", "bob12345");
        ui.btnLogin.performClick();
        // Without the ticked box, tapping log-in shows the agreement tip instead of sending the
        // request.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof AgreementTipDialog);
        // Running the main looper's pending tasks first shows that nothing logs in while the tip
        // is open.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TextUtils.isEmpty(UserInfoManager.getInstance().token));

        // Confirming the tip ticks the box and carries on with the same log-in.
        tip.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ui.ivAgree.isSelected());
        assertLoggedInAs("10002", "20002");
    }

    @Test
    public void accountInSeveralTeamsPicksOne() {
        ui.rbEmail.setChecked(true);
        fill("alice@example.com", "alice123");
        ui.ivAgree.performClick();
        ui.btnLogin.performClick();
        // This account belongs to several teams, so the app asks which one to use and saves no
        // token before the pick.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TeamLoginDialog);
        TeamLoginDialog pick = (TeamLoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(TextUtils.isEmpty(UserInfoManager.getInstance().token));
        assertEquals("Alice Studio", ((android.widget.TextView) pick.findViewById(R.id.tv_name)).getText().toString());

        // Picking the shown team finishes the log-in into team 20001.
        pick.findViewById(R.id.ll_login).performClick();
        assertLoggedInAs("10001", "20001");
    }

    @Test
    public void repeatedFailuresNeedTheSliderCaptcha() {
        ui.rbEmail.setChecked(true);
        ui.ivAgree.performClick();
        // Three wrong passwords in a row; each toast is awaited and then cleared, so the next wait
        // sees a new toast rather than the old one.
        for (int i = 0; i < 3; i++) {
            fill("bob@example.com", "wrong-" + i);
            ui.btnLogin.performClick();
            waitUntil(() -> "account or password is wrong".equals(toast()));
            ShadowToast.reset();
            pauseBetweenTaps();
        }
        fill("bob@example.com", "bob12345");
        ui.btnLogin.performClick();
        // After those failures even the right password goes through the slider captcha first.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BlockPuzzleDialog);
        BlockPuzzleDialog captcha = (BlockPuzzleDialog) ShadowDialog.getLatestDialog();
        // Dragging is possible only once the captcha has its token and its seek bar is enabled.
        waitUntil(() -> captcha.token != null && captcha.dragView.seekBar.isEnabled());
        assertTrue(TextUtils.isEmpty(UserInfoManager.getInstance().token));

        // The user slides the piece onto the gap and lets go.
        int gap;
        // The backend's state is read under its lock, as the backend updates it from another
        // thread.
        synchronized (backend.state()) {
            gap = backend.state().find("captchas", "token", captcha.token).get("x").getAsInt();
        }
        DragImageView slider = captcha.dragView;
        // Maps the pixel gap onto the seek bar's range: with a gap of 120, a max of 100, an image
        // 310 wide and a block 50 wide, progress is 120*100/260, about 46.15, rounded to 46.
        slider.seekBar.setProgress((int) Math.round(gap * slider.seekBar.getMax() / (double) (slider.imageWidth - slider.blockWidth)));
        // Reporting the drag with the slider's own offset stands for releasing the piece.
        slider.listener.onDrag(slider.offset());
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // it closes 1.5 s after the pass
            return !captcha.isShowing();
        });
        assertFalse(captcha.isShowing());
        assertLoggedInAs("10002", "20002");
    }

    @Test
    public void fieldsAreCheckedBeforeAnyRequest() {
        ui.ivAgree.performClick();
        // Every check here runs before any request: the toast is read straight after the tap, with
        // no waiting.
        ui.btnLogin.performClick();
        assertEquals(login.getString(R.string.login_please_enter_phone), toast());
        pauseBetweenTaps();
        fill("12345", "secret12");
        ui.btnLogin.performClick();
        assertEquals(login.getString(R.string.login_enter_phone_error), toast());
        pauseBetweenTaps();
        ui.rbEmail.setChecked(true);
        fill("not-an-email", "secret12");
        ui.btnLogin.performClick();
        assertEquals(login.getString(R.string.login_enter_email_error), toast());
        assertTrue(TextUtils.isEmpty(UserInfoManager.getInstance().token));
    }

    @Test
    public void wrongCodeIsRefused() {
        ui.rbCodeLogin.setChecked(true);
        fill("13800000002", "");
        ui.tvSendCode.performClick();
        waitUntil(() -> !ui.tvSendCode.isEnabled());
        String code = backend.lastCode("13800000002");
        // Chooses a code that surely differs from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        ui.etPass.setText(code.equals("000000") ? "111111" : "000000");
        ui.ivAgree.performClick();
        ui.btnLogin.performClick();
        waitUntil(() -> "verification code is wrong or expired".equals(toast()));
        assertTrue(TextUtils.isEmpty(UserInfoManager.getInstance().token));
        assertFalse(Screens.navigatedTo(app, "/app/MainActivity"));
    }
}
