/*
 * Runs the utility library's background jobs inside the app against the shared stub backend. It
 * covers logo download and caching, the version-update offer with its package download and
 * install, retry after a request to a dead port, crash logging and reporting, the web-page loading
 * dialog, the progress controls and the paging list. Helpers locate on-screen dialogs by text,
 * read the bitmap an image view holds, and open the add-car screen with a chosen logo address.
 * Tests that publish a newer release on the stub republish the installed version in a finally
 * block, so later tests see no update offer. The image test works in three phases, each on a fresh
 * image-cache index, and checks that the cached file is or is not rewritten.
 */
package com.alnevex.nutil;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.comm.Base64Utils;
import com.alnevex.nutil.comm.PullListView;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.control.progress.IconRoundCornerProgressBar;
import com.alnevex.nutil.control.progress.RoundCornerProgressBar;
import com.alnevex.nutil.control.progress.TextRoundCornerProgressBar;
import com.alnevex.nutil.control.progress.TickProgressBar;
import com.alnevex.nutil.control.wave.WaveView;
import com.alnevex.nutil.imagecache.ImageCacheDb;
import com.alnevex.nutil.imagecache.ImageCacheModel;
import com.alnevex.rent.lovecar.AppTestBase;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.config.ServerConfig;
import com.alnevex.rent.lovecar.ui.AboutUsActivity;
import com.alnevex.rent.lovecar.ui.AddCarActivity;
import com.alnevex.rent.lovecar.ui.KnowUsActivity;
import com.alnevex.rent.lovecar.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nutil library's jobs as the app runs them: images, update, retry, crash report, dialogs. */
public class NutilJobsTest extends AppTestBase {

    private static String url(String path) {
        return "http://127.0.0.1:" + server.port() + path;
    }

    /** The dialog on screen whose texts contain the text, or null. */
    private static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest, so the latest match wins when an earlier
        // dialog with the same text is still listed. The shown-dialog list also keeps dialogs
        // already dismissed, which isShowing filters out.
        for (int n = shown.size() - 1; n >= 0; n--) {
            Dialog d = shown.get(n);
            // The match is a substring test on the collected texts, so "发现新版本9.9.1" also matches a
            // longer message that contains it.
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    private static Bitmap shown(ImageLoadingView view) {
        // Gives null both before anything is set and for any drawable that is not a
        // BitmapDrawable, so waiting for a non-null result waits for a decoded bitmap.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private static ImageLoadingView openCarWithLogo(String logo) {
        // Opens the add-car screen as if editing a car of a brand whose logo is at the given
        // address. The returned view is the brand-logo image view that loads it.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddCarActivity.class)
                .putExtra("VehicleBrand", "测试品牌").putExtra("BrandLogo", logo);
        return launch(AddCarActivity.class, edit).findViewById(R.id.iv_brand_logo);
    }

    /**
     * A new process's image cache index, opened on this test's application before anything else can: image
     * downloads of earlier tests, still finishing on their threads, would otherwise open it on theirs.
     */
    private void freshCache() throws Exception {
        newProcess();
        ImageCacheDb.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A logo is downloaded once into the cache and its index, shown again from them; a failed one is told. */
    @Test
    public void imageIsCachedThenShownWithoutDownloadAndFailureIsTold() throws Exception {
        freshCache();
        // nanoTime makes the address new on every run, so no index row or cached file can already
        // exist for it and the first open has to download.
        String logo = url("/img/brand/nutil-cache-" + System.nanoTime() + ".png");
        ImageLoadingView first = openCarWithLogo(logo);
        waitUntil("the logo", 10000, () -> shown(first) != null);
        // The same width of 96 is checked again after the cached read, so both paths must decode
        // the same image.
        assertEquals(96, shown(first).getWidth());
        // Pauses before reading the index, because the bitmap can be on screen before the
        // download's index row is stored.
        settle(1500);
        // Rows are looked up by the Base64 of the address bytes, and the test computes the same ID
        // to find its own row.
        String id = Base64Utils.encode(logo.getBytes());
        ImageCacheModel row = null;
        // query(null) returns every row. The loop keeps the last row whose ID matches and leaves
        // null when none does, which the next assert reports.
        for (ImageCacheModel m : ImageCacheDb.getInstance(RuntimeEnvironment.getApplication()).query(null)) {
            row = id.equals(m.ID) ? m : row;
        }
        assertNotNull("index row", row);
        File cached = new File(row.ImagePath);
        // Stamps the cached file with a known old time. If the next open downloaded again and
        // rewrote the file, lastModified would change and the check after the second open would
        // fail.
        assertTrue(cached.setLastModified(1000000L));

        // Second phase, on a fresh index: the logo must now come from the row and file kept from
        // the first phase.
        freshCache();
        ImageLoadingView again = openCarWithLogo(logo);
        waitUntil("the logo from the cache", 10000, () -> shown(again) != null);
        assertEquals(96, shown(again).getWidth());
        settle(1500);
        assertEquals("not downloaded again", 1000000L, cached.lastModified());

        // Third phase: the row still names the deleted file, so the loader has to download again
        // and recreate the file at the same path, which exists() confirms.
        assertTrue(cached.delete());
        freshCache();
        ImageLoadingView stale = openCarWithLogo(logo);
        waitUntil("the logo downloaded again", 10000, () -> shown(stale) != null);
        assertTrue(cached.exists());

        // An address the stub does not serve makes the download fail, and the failure must surface
        // as the 图片下载失败 toast.
        openCarWithLogo(url("/img/nothing/missing.png"));
        toastShows("图片下载失败");
    }

    /** A newer release is offered at the start; 立即更新 downloads its package with progress and installs it. */
    @Test
    public void newerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Publishing a higher version makes the check at the main screen's start offer it. The
        // finally block republishes the installed version, even if an assert fails.
        BackendServer.publishApp("9.9.1", "修复若干问题");
        try {
            launch(MainActivity.class, new Intent(app, MainActivity.class));
            waitUntil("the update offer", 10000, () -> dialogWith("发现新版本9.9.1") != null);
            Dialog offer = dialogWith("发现新版本9.9.1");
            assertTrue(texts(offer.getWindow().getDecorView()).contains("修复若干问题"));
            // The left button accepts the offer, and the download dialog must be on screen right
            // after the click.
            offer.findViewById(R.id.dialog_btn_left).performClick();
            Dialog download = dialogWith("正在下载新版本");
            assertNotNull(download);
            Intent[] install = new Intent[1];
            // Started intents are taken one at a time until a VIEW action shows up, so any other
            // intent started first is passed over. The one-element array lets the lambda hand the
            // match out.
            waitUntil("the installer", 10000, () -> {
                Intent next = nextStarted();
                if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
                return install[0] != null;
            });
            // This package MIME type is the one the platform installer handles.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // By the time the installer is started, the progress text must read 100% and the
            // download dialog must be closed.
            assertEquals("100%", ((TextView) download.findViewById(R.id.tv_download)).getText().toString());
            assertFalse(download.isShowing());
            // Reads the file at the intent's data path. The served body names the package file, so
            // its presence proves the download was written to that path.
            String apk = new String(Files.readAllBytes(new File(install[0].getData().getPath()).toPath()), "UTF-8");
            assertTrue(apk, apk.contains("LoveCar-9.9.1.apk"));
        } finally {
            BackendServer.publishApp(AppUtils.getVersionName(app), "当前版本");
        }
    }

    /** A package that can no longer be downloaded closes the download dialog and tells of the failure. */
    @Test
    public void failedPackageDownloadIsTold() {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer.publishApp("9.9.2", "修复若干问题");
        try {
            launch(MainActivity.class, new Intent(app, MainActivity.class));
            waitUntil("the update offer", 10000, () -> dialogWith("发现新版本9.9.2") != null);
            // Publishing 9.9.3 while the 9.9.2 offer is still open means accepting it asks for a
            // package the stub no longer offers, so the download fails.
            BackendServer.publishApp("9.9.3", "已撤回上一版本");
            dialogWith("发现新版本9.9.2").findViewById(R.id.dialog_btn_left).performClick();
            Dialog download = dialogWith("正在下载新版本");
            toastShows("下载失败");
            // The failure toast and the closing of the download dialog must both have happened.
            assertFalse(download.isShowing());
        } finally {
            BackendServer.publishApp(AppUtils.getVersionName(app), "当前版本");
        }
    }

    /** An unreachable server gives 请求超时 with 重试/取消; 重试 sends the same request again. */
    @Test
    public void unreachableServerOffersRetryThatSendsAgain() throws Exception {
        // Port 0 asks the system for a free port. Closing the socket right away leaves a port with
        // no listener, so the app's request gets no answer.
        ServerSocket probe = new ServerSocket(0);
        int closedPort = probe.getLocalPort();
        probe.close();
        AboutUsActivity about = launch(AboutUsActivity.class, null);
        // ServerConfig keeps its port in a private field, so reflection swaps in the dead port
        // just for the click. The finally block restores it at once.
        Field port = ServerConfig.class.getDeclaredField("port");
        port.setAccessible(true);
        Object before = port.get(ServerConfig.getInstance());
        port.set(ServerConfig.getInstance(), closedPort);
        try {
            about.findViewById(R.id.layout_user_more_update).performClick();
        } finally {
            port.set(ServerConfig.getInstance(), before);
        }
        waitUntil("the retry offer", 10000, () -> dialogWith("请求超时") != null);
        Dialog retry = dialogWith("请求超时");
        // Right button 取消, left button 重试.
        assertEquals("取消", ((TextView) retry.findViewById(R.id.dialog_btn_right)).getText().toString());
        try (ServerSocket listener = new ServerSocket()) {
            // setReuseAddress must come before bind so the just-closed port can be bound again.
            // The accept timeout of 10000 ms makes a missing retry fail the test instead of
            // hanging it.
            listener.setReuseAddress(true);
            listener.bind(new InetSocketAddress("127.0.0.1", closedPort));
            listener.setSoTimeout(10000);
            ((TextView) retry.findViewById(R.id.dialog_btn_left)).performClick();
            // Clicking 重试 closes the timeout dialog.
            assertFalse(retry.isShowing());
            try (Socket again = listener.accept()) {
                // Only the request line is read. The listener on the dead port receives the retry
                // even though the configured port was restored, which shows the resent request
                // reuses the first request's address. It must be a POST to /App/GetAppLatestInfo.
                String line = new BufferedReader(new InputStreamReader(again.getInputStream())).readLine();
                assertTrue(line, line.startsWith("POST ") && line.contains("/App/GetAppLatestInfo"));
            }
        }
        // The resent request gets no answer either: its offer comes, and 取消 ends it within this test.
        waitUntil("the offer again", 10000, () -> dialogWith("请求超时") != null);
        ((TextView) dialogWith("请求超时").findViewById(R.id.dialog_btn_right)).performClick();
    }

    /** An uncaught exception writes the crash log, reports App/APPException, then closes the screens. */
    @Test
    public void uncaughtExceptionIsLoggedAndReported() throws Exception {
        AboutUsActivity about = launch(AboutUsActivity.class, null);
        // Report counts on the stub are shared across tests, so only a rise above this baseline
        // counts.
        int reports = BackendServer.calls("App/APPException");
        // The crash log is expected in a lovecar folder on external storage, which is only used
        // when the shadow reports that storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File logs = new File(Environment.getExternalStorageDirectory(), "lovecar");
        // An exception thrown on a separate thread goes to the app's uncaught-exception handling
        // without failing the test thread.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("nutil crash probe");
        });
        crashing.start();
        waitUntil("the crash report", 10000, () -> BackendServer.calls("App/APPException") > reports);
        // Bounded join, so a handler that never returns cannot stall the test.
        crashing.join(10000);
        File[] written = logs.listFiles();
        assertNotNull(written);
        String log = "";
        // Every file in the folder is concatenated, since the test does not fix the log's file
        // name.
        for (File f : written) {
            log += new String(Files.readAllBytes(f.toPath()), "UTF-8");
        }
        assertTrue(log.contains("nutil crash probe") && log.contains("versionName="));
        // String.valueOf turns a missing toast into "null", which fails startsWith instead of
        // throwing.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("很抱歉,程序出现异常"));
        settle(200);
        // After the short delay the open screen must be finishing, and the process kill must have
        // been recorded by the shadow rather than carried out.
        assertTrue(about.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The loading dialog of a web page follows the page's progress and closes when it has loaded. */
    @Test
    public void loadingDialogFollowsWebPage() {
        KnowUsActivity knowUs = launch(KnowUsActivity.class, null);
        WebView[] page = new WebView[1];
        waitUntil("a page address", 10000, () -> {
            // The page may get its address only after launch, so the view tree is searched again
            // on each poll.
            page[0] = firstLoaded(knowUs.getWindow().getDecorView());
            return page[0] != null;
        });
        // Robolectric does not load pages, so the test calls the page clients' callbacks itself,
        // using the address last passed to the WebView.
        String address = shadowOf(page[0]).getLastLoadedUrl();
        shadowOf(page[0]).getWebViewClient().onPageStarted(page[0], address, null);
        settle(100);
        assertNotNull(dialogWith("已完成(0%)"));
        // A progress of 45 must rewrite the open dialog's text to 已完成(45%).
        shadowOf(page[0]).getWebChromeClient().onProgressChanged(page[0], 45);
        Dialog loading = dialogWith("已完成(45%)");
        assertNotNull(loading);
        shadowOf(page[0]).getWebViewClient().onPageFinished(page[0], address);
        settle(100);
        assertFalse(loading.isShowing());
    }

    private static WebView firstLoaded(android.view.View v) {
        // Depth-first search that returns the first WebView with a loaded address. It returns null
        // while there is none, which keeps the caller polling.
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int n = 0; n < g.getChildCount(); n++) {
                WebView w = firstLoaded(g.getChildAt(n));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Records what a control draws: circles, arcs by their sweep, paths by their colour. */
    static class DrawRecorder extends Canvas {
        /**
         * Callers clear this list between draws, so it holds only the last draw's calls.
         */
        final List<String> calls = new ArrayList<>();

        DrawRecorder() {
            // Canvas needs a backing bitmap. 300 by 300 covers the largest control size used
            // below.
            super(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            calls.add("circle");
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            // The sweep is rounded to whole degrees, so 90.0f is recorded as "arc 90".
            calls.add("arc " + Math.round(sweepAngle));
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            // The paint colour is logged as Integer.toHexString of the colour int.
            calls.add("path " + Integer.toHexString(paint.getColor()));
        }
    }

    /** The controls the app doesn't place draw their progress once a layout places them. */
    @Test
    public void progressControlsDrawTheirProgressWhenPlaced() {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        LinearLayout column = new LinearLayout(host.get());
        column.setOrientation(LinearLayout.VERTICAL);
        host.get().setContentView(column);
        // One attribute set, progress1 40 of max 100, is shared by the three round-corner bars.
        AttributeSet fortyPercent = Robolectric.buildAttributeSet()
                .addAttribute(com.alnevex.until.R.attr.progress1, "40").addAttribute(com.alnevex.until.R.attr.max, "100").build();
        RoundCornerProgressBar plain = new RoundCornerProgressBar(host.get(), fortyPercent);
        TextRoundCornerProgressBar text = new TextRoundCornerProgressBar(host.get(), fortyPercent);
        IconRoundCornerProgressBar icon = new IconRoundCornerProgressBar(host.get(), fortyPercent);
        TickProgressBar tick = new TickProgressBar(host.get(), Robolectric.buildAttributeSet().build());
        WaveView wave = new WaveView(host.get(), Robolectric.buildAttributeSet().build());
        for (View v : new View[] {plain, text, icon}) {
            column.addView(v, new LinearLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        column.addView(tick, new LinearLayout.LayoutParams(100, 100));
        column.addView(wave, new LinearLayout.LayoutParams(300, 100));
        host.windowFocusChanged(true);
        settle(200);
        // The plain bar's fill is 40 percent of its 300 pixels: 300 * 40 / 100 = 120.
        assertEquals(120, plain.findViewById(R.id.round_corner_progress_progress).getWidth());
        assertEquals(100, text.findViewById(R.id.round_corner_progress_progress).getWidth());
        assertEquals("40%", ((TextView) text.findViewById(R.id.round_corner_progress_text)).getText().toString());
        // The icon bar's header takes its own width first. With a header of 50, the fill would be
        // (300 - 50) * 40 / 100 = 100.
        int header = icon.findViewById(R.id.round_corner_progress_header).getWidth();
        assertTrue(header > 0);
        assertEquals((300 - header) * 40 / 100, icon.findViewById(R.id.round_corner_progress_progress).getWidth());

        tick.setProgress(25);
        wave.setProgress(40);
        DrawRecorder canvas = new DrawRecorder();
        // Draws 25 frames 30 ms apart and keeps only the last frame's calls, so the assertion sees
        // the tick bar's final state.
        for (int frame = 0; frame < 25; frame++) {
            canvas.calls.clear();
            tick.draw(canvas);
            settle(30);
        }
        // A 90-degree sweep is a quarter of 360, just as 25 is a quarter of 100.
        assertEquals("[circle, arc 90]", canvas.calls.toString());
        // In the 100-pixel-high wave, progress 40 puts the child's top at 100 - 40 = 60.
        assertEquals(60, ((View) wave.getChildAt(0)).getTop());
        canvas.calls.clear();
        wave.draw(canvas);
        // The two path colours differ only in the top byte, that is, the same colour drawn at two
        // alphas.
        assertEquals("[path 802d8cf0, path ff2d8cf0]", canvas.calls.toString());
    }

    /** PullListView: at the bottom of a full page it asks its paging listener and shows its loading footer. */
    @Test
    public void pullListViewShowsLoadingFooterAtTheBottom() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PullListView list = new PullListView(host);
        // Twenty rows with a page size of 20 make the first page full, so reaching the bottom can
        // ask for another page.
        String[] rows = new String[20];
        Arrays.fill(rows, "行");
        list.setAdapter(new ArrayAdapter<>(host, android.R.layout.simple_list_item_1, rows));
        List<String> asked = new ArrayList<>();
        // isLastPage answers false, so the list treats more pages as available.
        boolean[] last = {false};
        list.setRefreshListener(new PullListView.PagingCallback() {
            public boolean isLastPage() {
                asked.add("last");
                return last[0];
            }

            public int getPageSize() {
                asked.add("size");
                return 20;
            }
        });
        // A 200-pixel-high list cannot show all 20 rows, so the drag below really scrolls.
        host.setContentView(list, new ViewGroup.LayoutParams(300, 200));
        settle(100);
        // footerView is read through the class, not the instance. It stays hidden until the bottom
        // is reached.
        assertEquals(View.GONE, PullListView.footerView.getVisibility());
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 190 and moves up 100 pixels every 50 ms for 20 steps, then
        // lifts at -1810. That is a 2000-pixel upward fling that carries the list to its end.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 190, 0));
        for (int n = 1; n <= 20; n++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + n * 50, MotionEvent.ACTION_MOVE, 100, 190 - n * 100, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_UP, 100, -1810, 0));
        // Leaves time for the fling to stop scrolling.
        settle(1500);
        assertEquals(list.getCount() - 1, list.getLastVisiblePosition());
        // Reaching the bottom must query both the page size and the last-page flag before the
        // footer is shown.
        assertTrue(asked.toString(), asked.contains("size") && asked.contains("last"));
        assertEquals(View.VISIBLE, PullListView.footerView.getVisibility());
    }
}
