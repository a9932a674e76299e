/*
 * Launches SplashActivity from the app's launcher intent, with the agreement already accepted, and
 * checks where its start chain ends. Without a token or with a rejected one it ends at log-in.
 * With a valid token, or when user info fails for a network reason, it ends at the main screen. A
 * site config that can't be fetched is retried once. Navigation is observed through Screens. Some
 * tests replace ApiClient's cached instances or base URLs so that chosen requests fail.
 */
package com.hb.zhiwenshouji.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.account.Screens;
import com.hb.zhiwenshouji.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ConnectException;
import java.time.Duration;

import api.SiteApi;
import app.net.ApiClient;
import app.util.SubstationInfoManager;
import app.util.UserInfoManager;
import tools.PreferenceUtils;

/** The launcher's chain once the agreement is accepted: site config, then log-in or user info. */
public class StartChainTest extends AppTest {

    @Before
    public void agreed() {
        // Runs before each test, so the splash skips the agreement step and goes straight to the
        // chain.
        PreferenceUtils.putBoolean("agreement", true);
        Screens.recordLostRoutes();
    }

    private SplashActivity launch() {
        // Uses the package's own launch intent, so SplashActivity gets what a launcher would send.
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, main).setup().get();
    }

    @Test
    public void withoutTokenGoesToLogin() {
        SplashActivity splash = launch();
        waitUntil(() -> Screens.navigatedTo(app, "/activity/LoginActivity"));
        assertTrue(splash.isFinishing());
        // Regions being 1 shows the site config was loaded before routing to log-in.
        assertEquals(1, SubstationInfoManager.getInstance().getSubstationInfo().getRegions());
    }

    @Test
    public void withValidTokenLoadsUserInfoThenMain() {
        UserInfoManager.getInstance().saveToken("tok-bob-20002");
        launch();
        waitUntil(() -> Screens.navigatedTo(app, "/app/MainActivity"));
        assertEquals("10002", UserInfoManager.getInstance().getUserInfo().getUserId());
        assertEquals("Bob Workshop", UserInfoManager.getInstance().getUserInfo().getTeamName());
    }

    @Test
    public void rejectedTokenClearsSessionAndGoesToLogin() {
        UserInfoManager.getInstance().saveToken("expired-token");
        SplashActivity splash = launch();
        waitUntil(() -> Screens.navigatedTo(app, "/activity/LoginActivity"));
        assertTrue(splash.isFinishing());
        // A rejected token is cleared from the stored session.
        assertTrue(TextUtils.isEmpty(UserInfoManager.getInstance().getToken()));
        // Screens.lost must not contain the main route after a rejected token.
        assertFalse(Screens.lost.contains("/app/MainActivity"));
    }

    @Test
    public void userInfoFailingForAnotherReasonKeepsTheSessionAndGoesToMain() {
        UserInfoManager.getInstance().saveToken("tok-bob-20002");
        ApiClient<SiteApi> site = new ApiClient<>(SiteApi.class, null);
        // The rebuilt client fails only requests whose path ends in getUserInfo with a
        // ConnectException. All other calls pass through, so the site config still loads.
        site.service = site.retrofit.newBuilder().client(site.okHttpClient.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("getUserInfo")) throw new ConnectException("network down");
            return chain.proceed(chain.request());
        }).build()).build().create(SiteApi.class);
        // Stored under key 1 before launch, so the client is already in the cache when the splash
        // runs.
        ApiClient.instances.put(1, site);
        SplashActivity splash = launch();
        waitUntil(() -> Screens.navigatedTo(app, "/app/MainActivity"));
        assertTrue(splash.isFinishing());
        // A network failure, unlike a rejection, leaves the token in place.
        assertEquals("tok-bob-20002", UserInfoManager.getInstance().getToken());
    }

    @Test
    public void siteConfigFailingOnceIsRetried() {
        String up = backend.baseUrl(), down = "http://127.0.0.1:1/";
        // Nothing listens on port 1, so every request fails fast. Clearing the instances drops
        // clients built with the old URLs.
        ApiClient.setBaseUrls(down, down, down);
        ApiClient.instances.clear();
        SplashActivity splash = launch();
        waitUntil(() -> splash.retryCount == 1);
        // No site config has been stored after the failed first attempt.
        assertNull(SubstationInfoManager.getInstance().getSubstationInfo());

        ApiClient.setBaseUrls(up, up, up);
        ApiClient.instances.clear();
        // Advances the main looper's clock by 10 s, which runs any retry posted with a delay up to
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> Screens.navigatedTo(app, "/activity/LoginActivity"));
        // Still 1, so the second attempt succeeded without another retry.
        assertEquals(1, splash.retryCount);
    }
}
