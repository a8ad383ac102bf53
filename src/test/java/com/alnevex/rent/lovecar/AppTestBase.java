package com.alnevex.rent.lovecar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.push.PushServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: one back-end stand-in and one push stand-in on loopback for the
 * test JVM's sandbox, with the app's settings pointed at them before the application starts, and waits that let the app's
 * HTTP threads answer while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    protected static PushServer push;

    static {
        server = BackendServer.start(0);
        System.setProperty("lovecar.server", "127.0.0.1:" + server.port());
        push = PushServer.start(0, 0);
        System.setProperty("gcipush.server", "127.0.0.1:" + push.tcpPort());
        System.setProperty("gcipush.http", "127.0.0.1:" + push.httpPort());
    }

    /**
     * The app's process-wide state (singletons and static caches), cleared after each test as a new
     * process would start: Robolectric gives each test a new Application but keeps the statics.
     */
    private static final String[] PROCESS_STATE = {
        "com.alnevex.rent.lovecar.api.AppApi#instance", "com.alnevex.rent.lovecar.api.CouponApi#instance",
        "com.alnevex.rent.lovecar.api.EnterpriseApi#instance", "com.alnevex.rent.lovecar.api.ActivityApi#instance",
        "com.alnevex.rent.lovecar.api.AdsApi#instance", "com.alnevex.rent.lovecar.api.OrderApi#instance",
        "com.alnevex.rent.lovecar.api.PicApi#instance", "com.alnevex.rent.lovecar.api.MsgApi#instance",
        "com.alnevex.rent.lovecar.api.UserApi#instance", "com.alnevex.rent.lovecar.session.LoginManager#instance",
        "com.alnevex.rent.lovecar.session.OrderActionDialogs#instance", "com.alnevex.rent.lovecar.session.AppPreferences#instance",
        "com.alnevex.rent.lovecar.mapmanager.CompanyMarkerHelper#instance", "com.alnevex.rent.lovecar.mapmanager.LocationService#instance",
        "com.alnevex.rent.lovecar.mapmanager.NaviVoiceGuide#instance", "com.alnevex.rent.lovecar.mapmanager.LocationCache#cachedLocation",
        "com.alnevex.rent.lovecar.utils.DialogUtils#instance", "com.alnevex.rent.lovecar.utils.AppInstallManager#instance",
        "com.alnevex.rent.lovecar.view.ChangePasswordDialog#sInstance", "com.alnevex.rent.lovecar.view.ChangeNickNameDialog#sInstance",
        "com.alnevex.rent.lovecar.view.ChooseSexDialog#sInstance", "com.alnevex.nutil.dialog.ToastManager#instance",
        "com.alnevex.nutil.dialog.DialogManager#instance", "com.alnevex.nutil.activity.ActivityStack#instance",
        "com.alnevex.nutil.gcipush.GciPushNetWork#instance", "com.alnevex.nutil.gcipush.GciPushManager#_s",
        "com.alnevex.nutil.gcipush.GciPushLocalServer#_server", "com.alnevex.nutil.gcipush.http.GciPushHttp#_gci",
        "com.alnevex.nutil.version.UpdateManager#instance", "com.alnevex.nutil.imagecache.ImageCache#instance",
        "com.alnevex.nutil.imagecache.ImageCacheDb#instance", "com.alnevex.nutil.comm.DialogFactory#instance",
        "com.alnevex.nutil.comm.PrefsHelper#instance", "com.alnevex.nutil.comm.InstallationId#cachedId",
    };

    @After
    public void newProcess() throws Exception {
        for (String entry : PROCESS_STATE) {
            String[] parts = entry.split("#");
            Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
            field.setAccessible(true);
            if (field.get(null) instanceof SQLiteOpenHelper) {
                ((SQLiteOpenHelper) field.get(null)).close();
            }
            field.set(null, null);
        }
        Field checkUpdate = Class.forName("com.alnevex.rent.lovecar.ui.MainActivity").getDeclaredField("checkUpdate");
        checkUpdate.setAccessible(true);
        checkUpdate.set(null, true);
        devicePosition = null;
        realMsPerStep = 20;
    }

    /** Real time slept for each 100 ms of the app's clock while waiting (100 runs the app in real time). */
    protected static long realMsPerStep = 20;

    /** The device's position, fed to the platform's location manager while the looper runs (null: no fix). */
    protected static Location devicePosition;

    /**
     * Puts the device at a position: GPS on, location permitted, the app signed (the location SDK asks for it),
     * fixes fed while waiting, with satellites and an altitude (the SDK drops a fix without them as fake).
     */
    protected static void locateAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {new Signature("0102030405")};
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        devicePosition = new Location(LocationManager.GPS_PROVIDER);
        devicePosition.setLatitude(lat);
        devicePosition.setLongitude(lng);
        devicePosition.setAccuracy(10);
        devicePosition.setAltitude(30);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        devicePosition.setExtras(extras);
    }

    private static void feedPosition() {
        if (devicePosition != null) {
            devicePosition.setTime(System.currentTimeMillis());
            devicePosition.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(lm).simulateLocation(new Location(devicePosition));
        }
    }

    /** Room for a loaded or two-core machine: each timeout is this many times what a test gives. */
    private static final int SLOW_MACHINE = 3;

    /** Runs the main looper, 100 ms of clock a step, until the condition holds; fails after the timeout (real time). */
    protected static void waitUntil(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs * SLOW_MACHINE;
        while (true) {
            feedPosition();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(realMsPerStep);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper (100 ms of clock a step) for a while of real time, so that pending HTTP answers arrive. */
    protected static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            feedPosition();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(realMsPerStep);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts an activity as the launcher would: create, start, resume, visible. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The next activity the app started, as an Intent (null when none). */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity named by an Intent the app sent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** All texts shown in a view tree, joined by '|'. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

}
