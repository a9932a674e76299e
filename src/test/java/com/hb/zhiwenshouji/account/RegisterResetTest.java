/*
 * Covers registration by phone and by e-mail and the forgotten-password reset, both reached from
 * buttons on the log-in page. Before each test the site config is saved and the log-in page
 * opened; openRegister and openReset tap the button, assert the route and start the screen from
 * the matched intent. Successful cases are checked in the backend's stored users and in
 * UserInfoManager, and the rule cases are checked by the toast each refused tap shows.
 */
package com.hb.zhiwenshouji.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.InputType;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.LoginActivity;
import com.hb.zhiwenshouji.activity.RegisterActivity;
import com.hb.zhiwenshouji.activity.ResetPassActivity;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityRegisterBinding;
import com.hb.zhiwenshouji.databinding.ActivityResetPassBinding;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AgreementTipDialog;
import app.util.SubstationInfoManager;
import app.util.UserInfoManager;

/** Register by phone or e-mail and reset a forgotten password, both reached from the log-in page. */
public class RegisterResetTest extends AppTest {

    private LoginActivity login;

    @Before
    public void openLogin() {
        Screens.recordLostRoutes();
        // The splash has loaded the site config by the time the log-in page shows.
        SubstationInfoManager.getInstance().saveSubstationInfo(new Gson().fromJson("{\"regions\":1}", SubstationGetInfoBean.class));
        login = Screens.open(app, "/activity/LoginActivity", LoginActivity.class);
    }

    /**
     * Screens.start uses the intent that navigatedTo just matched, so the assertion has to pass
     * first.
     */
    private RegisterActivity openRegister() {
        login.binding.tvRegister.performClick();
        assertTrue(Screens.navigatedTo(app, "/activity/RegisterActivity"));
        return Screens.start(RegisterActivity.class);
    }

    private ResetPassActivity openReset() {
        login.binding.tvForgetPass.performClick();
        assertTrue(Screens.navigatedTo(app, "/activity/ResetPassActivity"));
        return Screens.start(ResetPassActivity.class);
    }

    @Test
    public void registerByPhone() {
        ActivityRegisterBinding ui = openRegister().binding;
        ui.etAccount.setText("13900000009");
        ui.tvSendCode.performClick();
        waitUntil(() -> backend.lastCode("13900000009") != null);
        ui.etCode.setText(backend.lastCode("13900000009"));
        ui.etPassword.setText("newpass123");
        ui.etPasswordAgain.setText("newpass123");
        // The agreement is ticked here, so registering goes ahead without the tip dialog.
        ui.agreementCheck.performClick();
        ui.btnRegister.performClick();

        waitUntil(() -> Screens.navigatedTo(app, "/app/MainActivity"));
        JsonObject user = backend.state().userByMobile("86", "13900000009");
        assertEquals("newpass123", user.get("password").getAsString());
        // A new registration is logged in straight away as the user the backend just created.
        assertEquals(user.get("userId").getAsString(), UserInfoManager.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void registerByEmailAfterAcceptingTheAgreement() {
        ActivityRegisterBinding ui = openRegister().binding;
        ui.rbEmail.setChecked(true);
        // Switching to e-mail also switches the account field's keyboard to e-mail text.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, ui.etAccount.getInputType());
        ui.etAccount.setText("erin@example.com");
        ui.tvSendCode.performClick();
        waitUntil(() -> backend.lastCode("erin@example.com") != null);
        ui.etCode.setText(backend.lastCode("erin@example.com"));
        ui.etPassword.setText("erin2024x");
        ui.etPasswordAgain.setText("erin2024x");
        // The agreement was not ticked, so registering first shows the tip; confirming it
        // completes the registration.
        ui.btnRegister.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof AgreementTipDialog);
        tip.findViewById(R.id.tv_confirm).performClick();

        waitUntil(() -> Screens.navigatedTo(app, "/app/MainActivity"));
        assertNotNull(backend.state().userByEmail("erin@example.com"));
        assertEquals("erin@example.com", UserInfoManager.getInstance().getUserInfo().getEmail());
    }

    @Test
    public void registerRules() {
        RegisterActivity register = openRegister();
        ActivityRegisterBinding ui = register.binding;
        ui.etAccount.setText("13800000002");
        ui.tvSendCode.performClick();
        // An account already in the backend is refused as soon as a code is asked for.
        waitUntil(() -> "this account is already registered".equals(toast()));

        ui.etAccount.setText("13900000010");
        ui.etCode.setText("123456");
        ui.etPassword.setText("short");
        ui.etPasswordAgain.setText("short");
        // With a password that is too short the register tap is refused locally; the code typed
        // above is never checked.
        ui.btnRegister.performClick();
        assertEquals(register.getString(R.string.login_pass_set_tip), toast());
        pauseBetweenTaps();
        ui.etPassword.setText("newpass123");
        ui.etPasswordAgain.setText("newpass124");
        // Passwords that differ by one character are also refused before any request.
        ui.btnRegister.performClick();
        assertEquals(register.getString(R.string.login_please_enter_pass_secend_again), toast());
    }

    @Test
    public void resetByPhone() {
        ResetPassActivity reset = openReset();
        ActivityResetPassBinding ui = reset.binding;
        ui.etAccount.setText("13800000002");
        ui.tvSendCode.performClick();
        waitUntil(() -> backend.lastCode("13800000002") != null);
        ui.etCode.setText(backend.lastCode("13800000002"));
        ui.etPass.setText("bobNew2024");
        ui.etPassAgain.setText("bobNew2024");
        ui.tvReset.performClick();

        // A successful reset returns to the log-in route and closes the reset screen.
        waitUntil(() -> Screens.navigatedTo(app, "/activity/LoginActivity"));
        assertTrue(reset.isFinishing());
        assertEquals("bobNew2024", backend.state().user("10002").get("password").getAsString());
    }

    @Test
    public void resetByEmailChecksTheCode() {
        ActivityResetPassBinding ui = openReset().binding;
        ui.rbRegisterEmail.setChecked(true);
        ui.etAccount.setText("carol@example.com");
        ui.tvSendCode.performClick();
        waitUntil(() -> backend.lastCode("carol@example.com") != null);
        String code = backend.lastCode("carol@example.com");
        ui.etCode.setText(code.equals("000000") ? "111111" : "000000");
        ui.etPass.setText("carolNew1");
        ui.etPassAgain.setText("carolNew1");
        ui.tvReset.performClick();
        waitUntil(() -> "verification code is wrong or expired".equals(toast()));
        // After the wrong code the stored password is still the seed one.
        assertEquals("carol123", backend.state().user("10003").get("password").getAsString());

        pauseBetweenTaps();
        // A new code is issued directly in the backend's state; the new password typed earlier
        // stays in the fields for the retry.
        backend.state().sendCode("carol@example.com", 2);
        ui.etCode.setText(backend.lastCode("carol@example.com"));
        ui.tvReset.performClick();
        waitUntil(() -> "carolNew1".equals(backend.state().user("10003").get("password").getAsString()));
    }
}
