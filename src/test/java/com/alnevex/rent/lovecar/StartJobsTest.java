/*
 * Drives the app's start-up under Robolectric: each test launches WelcomeActivity or MainActivity,
 * acts on a view, key or network state, then checks the next started Intent, dialogs, toasts or
 * the backend's call counts. Backend counts are read before an action and compared after it, so
 * each test measures only its own calls.
 */
package com.alnevex.rent.lovecar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alnevex.rent.lovecar.fragment.HomeFragment;
import com.alnevex.rent.lovecar.ui.KnowUsActivity;
import com.alnevex.rent.lovecar.ui.LoginActivity;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.UnLoginTipsActivity;
import com.alnevex.rent.lovecar.ui.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: Welcome to MainActivity's Home tab, the tabs, the tiles, back to exit. */
public class StartJobsTest extends AppTestBase {

    /**
     * Written from inside waitUntil conditions, which as lambdas cannot assign a local; each test
     * sets it before reading it.
     */
    private static Intent mainIntent;

    /**
     * Sets a location, launches WelcomeActivity, waits up to 20000 ms for it to start the next
     * screen, checks that screen is MainActivity and that Welcome is finishing, then follows the
     * intent to get the running MainActivity.
     */
    private static MainActivity startToMain() {
        locateAt(30.2741, 120.1551);
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        waitUntil("MainActivity", 20000, () -> (mainIntent = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        return follow(mainIntent);
    }

    @Test
    public void startLoggedOutOpensHomeTabWithBanners() {
        // Baseline, so the check below holds however many installs earlier tests reported.
        int installs = BackendServer.calls("App/APPInstall");
        MainActivity main = startToMain();
        assertTrue(BackendServer.calls("App/APPInstall") > installs);
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.layout_main_fragment);
        assertTrue(home instanceof HomeFragment && home.isVisible());
        HomeFragment homeFragment = (HomeFragment) home;
        // Banners arrive asynchronously; both the pager and its adapter must exist, or getCount
        // below would throw on a null adapter.
        waitUntil("banner ads", 10000, () -> homeFragment.getView().findViewById(R.id.vp_home_banners) != null
                && ((android.support.v4.view.ViewPager) homeFragment.getView().findViewById(R.id.vp_home_banners)).getAdapter() != null);
        assertTrue(((android.support.v4.view.ViewPager) homeFragment.getView().findViewById(R.id.vp_home_banners))
                .getAdapter().getCount() > 0);
        // Logged out, the title's left slot shows the login label.
        assertEquals(main.getString(R.string.login), ((TextView) main.findViewById(R.id.custom_title_left)).getText().toString());
    }

    @Test
    public void noNetworkOffersRetryThenStartsOnceBack() {
        // Keeps the current network so it can be restored before the retry click.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network is how the shadow reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        locateAt(30.2741, 120.1551);
        launch(WelcomeActivity.class, null);
        settle(2500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("网络异常") && shown.contains("重试") && shown.contains("退出"));
        // Restored before clicking, so the retry can go on to MainActivity; the test treats
        // dialog_btn_left as the retry button.
        shadowOf(cm).setActiveNetworkInfo(network);
        dialog.getWindow().findViewById(R.id.dialog_btn_left).performClick();
        waitUntil("MainActivity after retry", 20000, () -> (mainIntent = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
    }

    @Test
    public void versionCheckReachesServerAndShowsNothingWhenCurrent() {
        int checks = BackendServer.calls("App/GetAppLatestInfo");
        // Launched directly, skipping Welcome, so only MainActivity's own version check runs.
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitUntil("version check", 10000, () -> BackendServer.calls("App/GetAppLatestInfo") > checks);
        // Gives an update dialog time to appear before asserting there is none.
        settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void gatedTabOpensTipsThenLoginAfterCountdown() {
        // Launched without an intent and without logging in, so gated tabs should redirect.
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.layout_main_order).performClick();
        Intent tips = nextStarted();
        assertEquals(UnLoginTipsActivity.class.getName(), tips.getComponent().getClassName());
        UnLoginTipsActivity tipsActivity = follow(tips);
        assertEquals("未登录", ((TextView) tipsActivity.findViewById(R.id.custom_txt_title)).getText().toString());
        // Advances the main looper 1500 ms; no login screen yet shows the countdown runs longer
        // than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(nextStarted());
        waitUntil("LoginActivity", 10000, () -> (mainIntent = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), mainIntent.getComponent().getClassName());
    }

    @Test
    public void homeTilesOpenKnowUsOrAskToLogIn() {
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.layout_know_us).performClick();
        assertEquals(KnowUsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Each tile may go to the tips screen or straight to login; either passes, but some screen
        // must start.
        for (int tile : new int[] {R.id.layout_home_bespeak_repair, R.id.layout_home_bespeak_maintain,
                R.id.layout_home_rescue, R.id.layout_home_love_car}) {
            main.findViewById(tile).performClick();
            Intent next = nextStarted();
            assertNotNull(next);
            String screen = next.getComponent().getClassName();
            assertTrue(screen, screen.equals(UnLoginTipsActivity.class.getName()) || screen.equals(LoginActivity.class.getName()));
        }
        // The left title slot, the login label when logged out, opens LoginActivity directly.
        main.findViewById(R.id.custom_title_left).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = launch(MainActivity.class, null);
        // Calls onKeyDown directly, so no time passes between the two presses and the second stays
        // within the double-press window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only warns; the process is still alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // The second press both finishes the activity and kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
