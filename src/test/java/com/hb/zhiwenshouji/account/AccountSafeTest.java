/*
 * Drives the account page and the screens it opens against the test backend, one signed-in seed
 * user per test. Each test stores a session token and that user's fetched info in UserInfoManager,
 * opens the page by its route, then taps rows and walks each screen through the Screens helper,
 * which checks the route and starts the activity from the captured intent. After each submit the
 * test polls the backend's stored user until the new value lands, then checks that the account
 * page refreshed its own label and that the row now leads somewhere else.
 */
package com.hb.zhiwenshouji.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.AccountSafeActivity;
import com.hb.zhiwenshouji.activity.BoundEmailActivity;
import com.hb.zhiwenshouji.activity.BoundPhoneActivity;
import com.hb.zhiwenshouji.activity.ChangeEmailActivity;
import com.hb.zhiwenshouji.activity.ChangePasswordActivity;
import com.hb.zhiwenshouji.activity.ChangePhoneActivity;
import com.hb.zhiwenshouji.activity.EmailChangePasswordActivity;
import com.hb.zhiwenshouji.activity.PassChangePasswordActivity;
import com.hb.zhiwenshouji.activity.PhoneChangePasswordActivity;
import com.hb.zhiwenshouji.activity.SetNicknameActivity;
import com.hb.zhiwenshouji.activity.SetPasswordActivity;
import com.hb.zhiwenshouji.activity.UnsubscribeActivity;
import com.hb.zhiwenshouji.activity.UnsubscribeVerifyActivity;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityAccountSafeBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import api.AccountApi;
import app.dialog.LogoutTipDialog;
import app.net.ApiClient;
import app.util.UserInfoManager;

/** The account page (opened from Mine by its route) and the pages it leads to. */
public class AccountSafeTest extends AppTest {

    /**
     * Set by openAs; every test calls openAs first, so both fields are null until then.
     */
    private AccountSafeActivity page;
    private ActivityAccountSafeBinding ui;

    /** Logged in as one of the seed's users, with the user info the app keeps. */
    private void openAs(String token) {
        Screens.recordLostRoutes();
        // The token and user info are stored before the page is created, so the page reads a
        // signed-in user when it is set up.
        UserInfoManager.getInstance().saveToken(token);
        // blockingFirst waits on the first emission of the user-info call, so the info is saved
        // before the page opens; if the call fails, the test fails here.
        UserInfoBean info = ApiClient.createService(AccountApi.class).getUserInfo(token).blockingFirst().getData();
        UserInfoManager.getInstance().saveUserInfo(info);
        page = Screens.open(app, "/activity/AccountSafeActivity", AccountSafeActivity.class);
        ui = page.binding;
    }

    /**
     * Taps a row, asserts the route was started (the path doubles as the failure message), then
     * builds the activity from the intent Screens matched; Screens.start relies on navigatedTo
     * having just matched that route.
     */
    private <T extends Activity> T follow(View item, String path, Class<T> type) {
        item.performClick();
        assertTrue(path, Screens.navigatedTo(app, path));
        return Screens.start(type);
    }

    /** The page shows the new value at once, and its row then leads to the screen that changes it. */
    private void pageShows(TextView shown, String value, View row, String changePath) {
        // The label changes after an asynchronous update, so it is polled rather than read once.
        waitUntil(() -> value.equals(shown.getText().toString()));
        pauseBetweenTaps();
        row.performClick();
        // Seeing a different route after the change shows the row switched targets, for example
        // from binding to changing.
        assertTrue(changePath, Screens.navigatedTo(app, changePath));
    }

    /**
     * Reads the user's current record straight from the backend's state, keyed by user id.
     */
    private JsonObject user(String userId) {
        return backend.state().user(userId);
    }

    private void waitFor(String userId, String field, String value) {
        // Polls because the request that writes the field completes off the test thread.
        waitUntil(() -> value.equals(user(userId).get(field).getAsString()));
    }

    @Test
    public void showsTheProfileAndChangesTheNickname() {
        openAs("tok-bob-20002");
        assertEquals("Bob", ui.nickname.getText().toString());
        // The phone is shown masked: the first three and last four digits stay and the middle four
        // become asterisks.
        assertEquals("138****0002", ui.phone.getText().toString());
        assertEquals("bob@example.com", ui.email.getText().toString());
        assertEquals("Bob Workshop", ui.teamName.getText().toString());

        SetNicknameActivity set = follow(ui.nicknameItem, "/activity/SetNicknameActivity", SetNicknameActivity.class);
        set.binding.etNickname.setText("Bobby");
        set.binding.tvConfirm.performClick();
        // Confirming closes the nickname screen; the backend record is then already updated, and
        // the page picks up the new name without being reopened.
        waitUntil(set::isFinishing);
        assertEquals("Bobby", user("10002").get("nickname").getAsString());
        waitUntil(() -> "Bobby".equals(ui.nickname.getText().toString()));
    }

    @Test
    public void changesTheAvatar() throws Exception {
        openAs("tok-bob-20002");
        File image = new File(app.getCacheDir(), "me.png");
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The picture picker (opened by the avatar row once storage access is granted) returns one.
        page.onActivityResult(AccountSafeActivity.REQUEST_CODE_PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload is done when the backend's avatar value holds a URL carrying this user's id.
        waitUntil(() -> user("10002").get("avatar").getAsString().contains("avatar?userId=10002"));
    }

    @Test
    public void setsAFirstPassword() {
        openAs("tok-dave-20003");
        // User 10004 starts with no password, so the tip shows and the password row leads to the
        // set-password screen, not the change one.
        assertEquals(View.VISIBLE, ui.passwordNotSetTip.getVisibility());
        SetPasswordActivity set = follow(ui.passwordItem, "/activity/SetPasswordActivity", SetPasswordActivity.class);
        set.binding.etPass.setText("dave2024x");
        set.binding.etPassAgain.setText("dave2024x");
        set.binding.tvConfirm.performClick();
        waitFor("10004", "password", "dave2024x");
        // Once a password exists the tip hides and the row's label becomes the change-password
        // text.
        waitUntil(() -> ui.passwordNotSetTip.getVisibility() == View.GONE);
        pageShows(ui.passwordLabel, app.getString(R.string.login_change_pass), ui.passwordItem, "/activity/ChangePasswordActivity");
    }

    @Test
    public void changesThePasswordBySmsCode() {
        openAs("tok-bob-20002");
        ChangePasswordActivity choose = follow(ui.passwordItem, "/activity/ChangePasswordActivity", ChangePasswordActivity.class);
        PhoneChangePasswordActivity change = follow(choose.binding.layoutPhone, "/activity/PhoneChangePasswordActivity", PhoneChangePasswordActivity.class);
        change.binding.tvSendCode.performClick();
        // The code is sent asynchronously, so the test waits until the backend has recorded one
        // for the number before typing it.
        waitUntil(() -> backend.lastCode("13800000002") != null);
        change.binding.etVerifyCode.setText(backend.lastCode("13800000002"));
        change.binding.etPassword.setText("bobSms2024");
        change.binding.etConfirmPassword.setText("bobSms2024");
        change.binding.btnSubmit.performClick();
        waitFor("10002", "password", "bobSms2024");
    }

    @Test
    public void changesThePasswordByEmailCode() {
        openAs("tok-carol-20001");
        ChangePasswordActivity choose = follow(ui.passwordItem, "/activity/ChangePasswordActivity", ChangePasswordActivity.class);
        // User 10003 has no phone, so only the e-mail and old-password choices are offered.
        assertEquals(View.GONE, choose.binding.layoutPhone.getVisibility());
        EmailChangePasswordActivity change = follow(choose.binding.layoutEmail, "/activity/EmailChangePasswordActivity", EmailChangePasswordActivity.class);
        change.binding.i.performClick();
        waitUntil(() -> backend.lastCode("carol@example.com") != null);
        change.binding.b.setText(backend.lastCode("carol@example.com"));
        change.binding.c.setText("carolMail1");
        change.binding.d.setText("carolMail1");
        change.binding.g.performClick();
        waitFor("10003", "password", "carolMail1");
    }

    @Test
    public void changesThePasswordWithTheOldOne() {
        openAs("tok-bob-20002");
        ChangePasswordActivity choose = follow(ui.passwordItem, "/activity/ChangePasswordActivity", ChangePasswordActivity.class);
        PassChangePasswordActivity change = follow(choose.binding.layoutPassword, "/activity/PassChangePasswordActivity", PassChangePasswordActivity.class);
        // The first try uses a wrong old password; the toast proves the server refused it.
        change.binding.oldPasswordInput.setText("wrong123");
        change.binding.newPasswordInput.setText("bobOld2024");
        change.binding.confirmPasswordInput.setText("bobOld2024");
        change.binding.btnSubmit.performClick();
        waitUntil(() -> "the old password is wrong".equals(toast()));

        pauseBetweenTaps();
        // Only the old password is corrected; the new password fields keep what was typed in the
        // first try.
        change.binding.oldPasswordInput.setText("bob12345");
        change.binding.btnSubmit.performClick();
        waitFor("10002", "password", "bobOld2024");
    }

    @Test
    public void bindsAPhoneNumber() {
        openAs("tok-carol-20001");
        // User 10003 has no phone, so the phone row leads straight to binding.
        BoundPhoneActivity bind = follow(ui.phoneItem, "/activity/BoundPhoneActivity", BoundPhoneActivity.class);
        bind.binding.phoneInput.setText("13700000003");
        bind.binding.sendCodeButton.performClick();
        waitUntil(() -> backend.lastCode("13700000003") != null);
        bind.binding.codeInput.setText(backend.lastCode("13700000003"));
        bind.binding.confirmButton.performClick();
        waitFor("10003", "mobile", "13700000003");
        // A bound number is masked in the same way, so 13700000003 shows as 137****0003.
        pageShows(ui.phone, "137****0003", ui.phoneItem, "/activity/ChangePhoneActivity");
    }

    @Test
    public void changesThePhoneNumberAfterVerifyingTheOldOne() {
        openAs("tok-bob-20002");
        ChangePhoneActivity verify = follow(ui.phoneItem, "/activity/ChangePhoneActivity", ChangePhoneActivity.class);
        verify.binding.tvSendCode.performClick();
        waitUntil(() -> backend.lastCode("13800000002") != null);
        verify.binding.etCode.setText(backend.lastCode("13800000002"));
        // Moving on to bind a new number happens only after the code for the old number is
        // entered.
        BoundPhoneActivity bind = follow(verify.binding.btnNext, "/activity/BoundPhoneActivity", BoundPhoneActivity.class);
        bind.binding.phoneInput.setText("13700000004");
        bind.binding.sendCodeButton.performClick();
        waitUntil(() -> backend.lastCode("13700000004") != null);
        bind.binding.codeInput.setText(backend.lastCode("13700000004"));
        bind.binding.confirmButton.performClick();
        waitFor("10002", "mobile", "13700000004");
        pageShows(ui.phone, "137****0004", ui.phoneItem, "/activity/ChangePhoneActivity");
    }

    @Test
    public void bindsAnEmail() {
        openAs("tok-dave-20003");
        BoundEmailActivity bind = follow(ui.emailItem, "/activity/BoundEmailActivity", BoundEmailActivity.class);
        bind.binding.emailInput.setText("dave@example.com");
        bind.binding.sendCodeButton.performClick();
        waitUntil(() -> backend.lastCode("dave@example.com") != null);
        bind.binding.codeInput.setText(backend.lastCode("dave@example.com"));
        bind.binding.confirmButton.performClick();
        waitFor("10004", "email", "dave@example.com");
        pageShows(ui.email, "dave@example.com", ui.emailItem, "/activity/ChangeEmailActivity");
    }

    @Test
    public void changesTheEmailAfterVerifyingTheOldOne() {
        openAs("tok-bob-20002");
        ChangeEmailActivity verify = follow(ui.emailItem, "/activity/ChangeEmailActivity", ChangeEmailActivity.class);
        verify.binding.sendCodeButton.performClick();
        waitUntil(() -> backend.lastCode("bob@example.com") != null);
        verify.binding.codeEdit.setText(backend.lastCode("bob@example.com"));
        BoundEmailActivity bind = follow(verify.binding.nextButton, "/activity/BoundEmailActivity", BoundEmailActivity.class);
        bind.binding.emailInput.setText("robert@example.com");
        bind.binding.sendCodeButton.performClick();
        waitUntil(() -> backend.lastCode("robert@example.com") != null);
        bind.binding.codeInput.setText(backend.lastCode("robert@example.com"));
        bind.binding.confirmButton.performClick();
        waitFor("10002", "email", "robert@example.com");
        pageShows(ui.email, "robert@example.com", ui.emailItem, "/activity/ChangeEmailActivity");
        // Besides the backend and the page, the cached user info in UserInfoManager must also hold
        // the new e-mail.
        assertEquals("robert@example.com", UserInfoManager.getInstance().getUserInfo().getEmail());
    }

    @Test
    public void cancelsTheAccount() {
        openAs("tok-carol-20001");
        UnsubscribeActivity warn = follow(ui.unsubscribeItem, "/activity/UnsubscribeActivity", UnsubscribeActivity.class);
        warn.binding.confirmButton.performClick();
        // Confirming before ticking the agreement shows a toast and opens no screen.
        assertTrue(toast() != null);
        assertTrue(!Screens.navigatedTo(app, "/activity/UnsubscribeVerifyActivity"));
        // Ticking the agreement lets the same confirm button go on to the code check.
        warn.binding.agreeLayout.performClick();
        pauseBetweenTaps();
        UnsubscribeVerifyActivity verify = follow(warn.binding.confirmButton, "/activity/UnsubscribeVerifyActivity", UnsubscribeVerifyActivity.class);
        verify.binding.sendCodeText.performClick();
        // The code goes to this user's e-mail, as the user has no phone.
        waitUntil(() -> backend.lastCode("carol@example.com") != null);
        verify.binding.codeEdit.setText(backend.lastCode("carol@example.com"));
        verify.binding.confirmButton.performClick();

        // After cancelling, the app returns to the splash route; the backend has removed both the
        // user and its session, and the local token is cleared.
        waitUntil(() -> Screens.navigatedTo(app, "/activity/SplashActivity"));
        assertNull(backend.state().user("10003"));
        assertNull(backend.state().session("tok-carol-20001"));
        assertTrue(TextUtils.isEmpty(UserInfoManager.getInstance().getToken()));
    }

    @Test
    public void logsOut() {
        openAs("tok-bob-20002");
        // The dialog is opened by this tap and found through Robolectric's record of the latest
        // dialog.
        ui.logoutButton.performClick();
        LogoutTipDialog dialog = (LogoutTipDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Logging out happens at once on confirm: the checks run without waiting.
        assertTrue(Screens.navigatedTo(app, "/activity/LoginActivity"));
        assertTrue(TextUtils.isEmpty(UserInfoManager.getInstance().getToken()));
        assertTrue(page.isFinishing());
    }
}
