package com.alnevex.rent.lovecar;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.alnevex.nutil.comm.PrefsHelper;
import com.alnevex.nutil.gcipush.GciPushCore;
import com.alnevex.nutil.gcipush.GciPushLocalServer;
import com.alnevex.nutil.gcipush.GciPushManager;
import com.alnevex.nutil.gcipush.GciPushNetWork;
import com.alnevex.nutil.gcipush.GciPushService;
import com.alnevex.rent.lovecar.ui.MyMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

import stubs.backend.BackendServer;
import stubs.push.PushServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: the start registers the device and binds it to the logged-in user; a
 * message pushed from the push stand-in shows a notification whose tap opens the messages.
 * GciPushCore, GciPushService, GciPushLocalServer and GciPushNetWork run as the app starts them;
 * Robolectric has no local sockets, so the test gives LocalServerSocket and LocalSocket a loopback
 * TCP socket in the same process.
 */
@Config(shadows = {PushJobsTest.LoopbackLocalServerSocket.class, PushJobsTest.LoopbackLocalSocket.class})
public class PushJobsTest extends AppTestBase {
    /** Runs the push services the application asked for, as Android would; returns the device id once link and relay are up. */
    static String startPush() {
        Application app = RuntimeEnvironment.getApplication();
        Intent core = shadowOf(app).getNextStartedService();
        assertEquals(GciPushCore.class.getName(), core.getComponent().getClassName());
        Robolectric.buildService(GciPushCore.class, core).create().startCommand(0, 1);
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            Robolectric.buildService(GciPushService.class, service).create().startCommand(0, 1);
        }
        waitUntil("the push link", 20000, () -> PushServer.online(PrefsHelper.getInstance(app).getString("DeviceId")));
        waitUntil("GciPushCore on the local socket", 10000, () -> OPEN.stream().anyMatch(c -> c instanceof Socket));
        return PrefsHelper.getInstance(app).getString("DeviceId");
    }

    /** With a user logged in, the start registers the device, keeps the link and binds it to the user. */
    @Test
    public void startRegistersTheDeviceAndBindsTheUser() {
        String phone = AccountJobsTest.newPhone();
        AccountJobsTest.register(phone, "secret1");
        AccountJobsTest.login(phone, "secret1");
        String deviceId = startPush();
        waitUntil("the device bound to the user", 8000, () -> deviceId.equals(BackendServer.appId(phone)));
    }

    /** A message sent to a user who logs in after the start shows a notification; its tap opens 我的消息 with it; a plain-text push shows too. */
    @Test
    public void pushShowsANotificationThatOpensTheMessages() throws Exception {
        startPush();
        String phone = AccountJobsTest.newPhone();
        AccountJobsTest.register(phone, "secret1");
        AccountJobsTest.login(phone, "secret1");
        assertTrue(PushServer.send(phone, "保养提醒", "您的爱车该保养了"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("the notification", 8000, () -> shadowOf(nm).getNotification(0) != null);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("示例汽服中心", String.valueOf(n.tickerText));
        assertEquals("保养提醒", shadowOf(n).getContentTitle().toString());
        assertEquals("您的爱车该保养了", shadowOf(n).getContentText().toString());
        n.contentIntent.send();
        MyMessageActivity screen = follow(nextStarted());
        waitUntil("the message in the list", 8000, () -> texts(screen.getWindow().getDecorView()).contains("您的爱车该保养了"));
        GciPushManager.getInstance().setPushData("今晚系统维护", RuntimeEnvironment.getApplication());
        waitUntil("a plain-text push shown with the default text", 8000,
                () -> "您有一条消息".equals(String.valueOf(shadowOf(shadowOf(nm).getNotification(0)).getContentText())));
    }

    /**
     * The test's process ends (AppTestBase drops the app's singletons): its push link stops as
     * GciPushService.stopService stops it, and its local sockets close.
     */
    @After
    public void endPush() throws IOException {
        GciPushNetWork.getInstance().stop();
        for (Closeable c : OPEN) {
            c.close();
        }
        OPEN.clear();
        BOUND.clear();
        // Later tests run without these shadows: GciPushLocalServer's accepting thread must be
        // parked in this test's accept by then, or it would loop on the platform's.
        waitUntil("the accepting thread parked", 10000, () -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof GciPushLocalServer).allMatch(PARKED::contains));
    }

    /** Names bound by LocalServerSocket, each a loopback TCP server; every socket opened, closed when the test ends. */
    static final Map<String, ServerSocket> BOUND = new ConcurrentHashMap<>();
    static final List<Closeable> OPEN = new CopyOnWriteArrayList<>();
    /** Threads parked for good in a closed server's accept. */
    static final Set<Thread> PARKED = ConcurrentHashMap.newKeySet();

    /** LocalServerSocket over a loopback TCP server, under its name in {@link #BOUND}. */
    @Implements(LocalServerSocket.class)
    public static class LoopbackLocalServerSocket {
        private ServerSocket server;

        @Implementation
        protected void __constructor__(String name) throws IOException {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            OPEN.add(server);
            if (BOUND.putIfAbsent(name, server) != null) {
                server.close();
                throw new IOException("Address already in use: " + name);
            }
        }

        /** Once the test's process has ended, its accepting thread waits for good. */
        @Implementation
        protected LocalSocket accept() throws IOException {
            LocalSocket local = new LocalSocket();
            try {
                ((LoopbackLocalSocket) Shadow.extract(local)).socket = server.accept();
            } catch (IOException e) {
                if (server.isClosed()) {
                    PARKED.add(Thread.currentThread());
                }
                while (server.isClosed()) {
                    LockSupport.park();
                }
                throw e;
            }
            OPEN.add(((LoopbackLocalSocket) Shadow.extract(local)).socket);
            return local;
        }
    }

    /** LocalSocket over a loopback TCP socket; connecting to a name nobody bound is refused. */
    @Implements(LocalSocket.class)
    public static class LoopbackLocalSocket {
        Socket socket;

        @Implementation
        protected void connect(LocalSocketAddress address) throws IOException {
            ServerSocket server = BOUND.get(address.getName());
            if (server == null) {
                throw new IOException("Connection refused: " + address.getName());
            }
            socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            OPEN.add(socket);
        }

        @Implementation
        protected boolean isConnected() {
            return socket != null;
        }

        @Implementation
        protected InputStream getInputStream() throws IOException {
            return socket.getInputStream();
        }

        @Implementation
        protected OutputStream getOutputStream() throws IOException {
            return socket.getOutputStream();
        }
    }
}
