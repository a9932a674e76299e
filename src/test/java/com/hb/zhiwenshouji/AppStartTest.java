/*
 * Drives the launcher activity through its first run with Robolectric and checks both answers to
 * the agreement dialog. launch builds the activity from the manifest's launcher intent and runs it
 * to the resumed state, after which the latest dialog must be the agreement. Each test then taps
 * one of the dialog's buttons and checks the stored "agreement" flag and what the activity does
 * next.
 */
package com.hb.zhiwenshouji;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.hb.zhiwenshouji.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AgreementDialog;
import app.util.SubstationInfoManager;
import tools.PreferenceUtils;

/** The launcher activity's first run: the agreement gate before anything else. */
public class AppStartTest extends AppTest {

    private SplashActivity launch() {
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, main);
        // setup runs create, start, post-create, resume and visible, so the dialog shown on that
        // path exists by the time get returns.
        return controller.setup().get();
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_cancel).performClick();

        // isFinishing is true as soon as finish is called, before the activity is destroyed.
        assertTrue(splash.isFinishing());
        // Refusing must not store consent; false is the default that a fresh install reads.
        assertFalse(PreferenceUtils.getBoolean("agreement", false));
    }

    @Test
    public void agreeingStoresConsentAndLoadsTheSiteConfig() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertTrue(PreferenceUtils.getBoolean("agreement", false));
        // The site config comes from the backend over the network, so the test waits for it
        // instead of asserting at once, then checks the contact config on the splash view model.
        waitUntil(() -> SubstationInfoManager.getInstance().getSubstationInfo() != null);
        assertNotNull(splash.viewModel.contactConfig.getValue());
    }
}
