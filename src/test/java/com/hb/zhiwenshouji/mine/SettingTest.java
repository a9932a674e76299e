/*
 * Changes the app's language from Settings and logs out. chooseLanguage opens the language dialog,
 * taps a row and confirms it. A new language is stored in preferences, the settings screen
 * finishes and the splash screen is requested. The splash screen is not built here, so the test
 * reopens Settings from a fresh Mine tab to see the new strings. Confirming the language already
 * in use closes the dialog without a restart, and logout empties the token, the saved profile and
 * the in-memory profile.
 */
package com.hb.zhiwenshouji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.SettingActivity;
import com.hb.zhiwenshouji.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.dialog.LanguageSettingDialog;
import app.dialog.LogoutTipDialog;
import app.locale.LanguageManager;
import app.util.UserInfoManager;
import tools.PreferenceUtils;

/** Mine → Settings: job 67 (the app's language) and logging out. */
public class SettingTest extends MineAppTest {

    private SettingActivity openSettings() {
        signIn("tok-alice-20001");
        return settingsFromMine();
    }

    /**
     * Does not sign in again, because the session from the first sign-in is still held, which lets
     * a test reopen Settings after a language change.
     */
    private SettingActivity settingsFromMine() {
        MineFragment mine = showMine();
        mine.binding.setting.performClick();
        return started(SettingActivity.class);
    }

    /** Picks the dialog's row at {@code position} and confirms it. */
    private void chooseLanguage(SettingActivity setting, int position) {
        setting.binding.languageItem.performClick();
        LanguageSettingDialog dialog = (LanguageSettingDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Rows are bound only after layout, and selecting one rebinds the list, so it is laid out
        // again before the confirm row is read.
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        layOut(list);
        // The confirm button sits in the row at adapter position 3 of the same list.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void aNewLanguageIsSavedAndTheAppRestartsAtTheSplash() {
        SettingActivity setting = openSettings();
        chooseLanguage(setting, 2); // 简体中文

        // Row 2 is stored as 3 under the language key, and 1 is the default read when nothing is
        // stored.
        assertEquals(3, PreferenceUtils.getInt(LanguageManager.LANGUAGE_KEY, 1));
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageManager.getInstance().getSelectedLocale(app));
        assertTrue(setting.isFinishing());
        // The restart is only requested, and the splash activity is not built here.
        assertEquals("com.hb.zhiwenshouji.activity.SplashActivity", nextStarted());
        setting = settingsFromMine();
        // A fresh settings screen shows its label in the chosen language.
        assertEquals("语言", text(setting.binding.languageItem));

        chooseLanguage(setting, 1); // English
        assertEquals("com.hb.zhiwenshouji.activity.SplashActivity", nextStarted());
        assertEquals("Language", text(settingsFromMine().binding.languageItem));
    }

    @Test
    public void confirmingTheLanguageInUseChangesNothing() {
        SettingActivity setting = openSettings();
        setting.binding.languageItem.performClick();
        LanguageSettingDialog dialog = (LanguageSettingDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.selectedType); // "follow the system" until one is chosen
        // onConfirm is called directly: with selectedType unchanged, the dialog closes and nothing
        // restarts.
        dialog.onConfirm();
        assertFalse(dialog.isShowing());
        assertFalse(setting.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void logoutClearsTheSession() {
        SettingActivity setting = openSettings();
        setting.binding.logoutItem.performClick();
        LogoutTipDialog tip = (LogoutTipDialog) ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_confirm).performClick();
        // The token is cleared to an empty string, not null, while the saved profile preference is
        // removed entirely.
        assertEquals("", UserInfoManager.getInstance().getToken());
        assertNull(PreferenceUtils.getString("user_info", null));
        assertNull(UserInfoManager.getInstance().getUserInfo());
        assertTrue(setting.isFinishing());
    }
}
