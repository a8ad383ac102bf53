package com.alnevex.rent.lovecar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.http.HttpSender;
import com.alnevex.rent.lovecar.config.ServerConfig;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.push.PushServer;

import static org.junit.Assert.assertEquals;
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

    /** The rows a list shows (its headers and footers left out); none while the list isn't there. */
    protected static List<View> rows(Activity a, int listId) {
        ListView list = a.findViewById(listId);
        if (list == null) {
            return new ArrayList<>();
        }
        shadowOf(list).populateItems();
        List<View> out = new ArrayList<>();
        for (int n = 0; n < list.getChildCount(); n++) {
            int position = list.getFirstVisiblePosition() + n;
            if (position >= list.getHeaderViewsCount() && position < list.getCount() - list.getFooterViewsCount()) {
                out.add(list.getChildAt(n));
            }
        }
        return out;
    }

    /** The texts of the dialog shown last, or "" while it is not showing. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Waits until the dialog shown last holds the text: a server's answer comes after the dialogs shown before it. */
    protected static void dialogShows(String text) {
        waitUntil("a dialog with " + text, 8000, () -> dialogText().contains(text));
    }

    /** Waits until the toast shown last has that text: one an answer from the server shows comes late. */
    protected static void toastShows(String text) {
        waitUntil("the toast " + text, 10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A pull or load the server refuses: the api's answers (each request still reaches the server)
     * are an error with this message until it shows as a toast or a dialog.
     */
    protected static void refusedPull(HttpSender api, String message, Runnable pull) {
        api.setTest("{\"ResponseCode\":500,\"ResponseMsg\":\"" + message + "\"}");
        try {
            pull.run();
            waitUntil("the refusal " + message, 10000,
                    () -> message.equals(ShadowToast.getTextOfLatestToast()) || dialogText().contains(message));
        } finally {
            api.setTest("");
        }
        settle(300);
    }

    /** A pull or load whose request finds no server: 请求超时 offers 重试/取消, and 取消 is pressed. */
    protected static void cancelledPull(Runnable pull) throws Exception {
        ServerSocket probe = new ServerSocket(0);
        int closedPort = probe.getLocalPort();
        probe.close();
        Field port = ServerConfig.class.getDeclaredField("port");
        port.setAccessible(true);
        Object before = port.get(ServerConfig.getInstance());
        port.set(ServerConfig.getInstance(), closedPort);
        try {
            pull.run();
            dialogShows("请求超时");
        } finally {
            port.set(ServerConfig.getInstance(), before);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right).performClick();
        settle(300);
    }

    /** Waits for the message dialog with that text and presses its button. */
    protected static void pressMessage(String message) {
        dialogShows(message);
        ShadowDialog.getLatestDialog().findViewById(R.id.message_btn_comf).performClick();
        settle(300);
    }

    /** Waits for the choice dialog with that text and presses its left button (确定). */
    protected static void pressChoice(String message) {
        dialogShows(message);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left).performClick();
    }

    /** The text a screen's text view shows. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

    /** A JSON object of key-value pairs, as the app's request models serialise. */
    protected static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            o.add((String) kv[n], new Gson().toJsonTree(kv[n + 1]));
        }
        return o;
    }

    /** The logged-in user's session fields with the given ones. */
    protected static JsonObject session(Object... kv) {
        JsonObject q = obj(kv);
        q.addProperty("UserId", LoginManager.getInstance().getLoginResponse().UserId);
        q.addProperty("SessionKey", LoginManager.getInstance().getLoginResponse().SessionKey);
        return q;
    }

    /** A request straight to the back-end stand-in (setup, or another phone); the whole reply. */
    protected static JsonObject post(String command, JsonObject q) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                    + "/ACWebApi/api/v1/AC_Front/" + command).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(q.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A back-end command that must succeed (ResponseCode 1); its Data. */
    protected static JsonElement call(String command, JsonObject q) {
        JsonObject reply = post(command, q);
        assertEquals(command + ": " + reply, 1, reply.get("ResponseCode").getAsInt());
        return reply.get("Data");
    }

    /** Logs in through the app's LoginManager, as its login screen does, and waits until it has succeeded. */
    protected static void logIn(String phone, String password, BaseActivity host) {
        String[] result = {null};
        LoginManager.getInstance().sendLogin(phone, password, host, new LoginManager.LoginCallback() {
            public void onSuccess() {
                result[0] = "ok";
            }

            public void onError(String error) {
                result[0] = error;
            }
        });
        waitUntil("the login", 8000, () -> result[0] != null);
        assertEquals("ok", result[0]);
    }

    /** A finger drags the list by dy pixels from height y (down: pull to refresh; up: pull to load more) and lifts. */
    protected static void drag(ListView list, float y, int dy) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int n = 1; n <= 10; n++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + n * 10, MotionEvent.ACTION_MOVE, 100, y + dy * n / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }
}
