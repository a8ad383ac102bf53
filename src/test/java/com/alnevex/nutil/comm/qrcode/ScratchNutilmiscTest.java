package com.alnevex.nutil.comm.qrcode;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.control.progress.IconRoundCornerProgressBar;
import com.alnevex.nutil.control.progress.RoundCornerProgressBar;
import com.alnevex.nutil.control.progress.TextRoundCornerProgressBar;
import com.alnevex.nutil.control.wave.WaveView;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.version.UpdateManager;
import com.alnevex.nutil.version.VersionInfo;
import com.alnevex.nutil.comm.SignUtils;
import com.alnevex.nutil.comm.Base64Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchNutilmiscTest {

    @Test
    public void scan() throws Exception {
        ActivityController<CaptureActivity> c = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity a = c.get();
        SurfaceView sv = (SurfaceView) a.findViewById(com.alnevex.until.R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf(sv).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : h.getCallbacks()) cb.surfaceCreated(h);
        assertNotNull(a.camera);
        int w = 320, hh = 240;
        Camera.Parameters p = a.camera.getParameters(); p.setPreviewSize(w, hh); a.camera.setParameters(p);
        // blank frame first
        byte[] blank = new byte[w * hh * 3 / 2];
        java.util.Arrays.fill(blank, (byte) 200);
        shadowOf(a.camera).invokePreviewCallback(blank);
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        BitMatrix m = new QRCodeWriter().encode("ActivityId=7&EmployeeId=9", BarcodeFormat.QR_CODE, 200, 200);
        byte[] f = new byte[w * hh * 3 / 2];
        java.util.Arrays.fill(f, (byte) 128);
        for (int y = 0; y < hh; y++) for (int x = 0; x < w; x++) {
            int mx = x - 60, my = y - 20;
            boolean black = mx >= 0 && my >= 0 && mx < 200 && my < 200 && m.get(mx, my);
            f[y * w + x] = (byte) (black ? 0 : 255);
        }
        shadowOf(a.camera).invokePreviewCallback(f);
        for (int i = 0; i < 50 && !a.isFinishing(); i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        assertTrue(a.isFinishing());
        assertEquals("ActivityId=7&EmployeeId=9", shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void update() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final byte[] body = new byte[30000];
        s.createContext("/app.apk", ex -> { ex.sendResponseHeaders(200, body.length); OutputStream o = ex.getResponseBody(); o.write(body); o.close(); });
        s.start();
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        VersionInfo info = new VersionInfo();
        info.flag = "rent.LoveCar"; info.version = "1.0"; info.fileUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/app.apk"; info.upgradeMsg = "新";
        System.out.println("installed=" + com.alnevex.nutil.comm.AppUtils.getVersionName(a));
        info.version = "999.1";
        assertTrue(UpdateManager.getInstance().checkUpdate(a, info));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((Button) d.getWindow().findViewById(com.alnevex.until.R.id.dialog_btn_left)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(a).getNextStartedActivity(); }
        assertNotNull(started);
        assertEquals("application/vnd.android.package-archive", started.getType());
        assertEquals(30000, new java.io.File(started.getData().getPath()).length());
        s.stop(0);
        info.version = "0.0.1";
        assertFalse(UpdateManager.getInstance().checkUpdate(a, info));
        DialogManager.getInstance().showLoading("加载中", a);
        DialogManager.getInstance().showMessage("提示", "m", false, null, a, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("m", ((TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(com.alnevex.until.R.id.meassge_conten)).getText().toString());
        System.out.println(SignUtils.sign(Base64Utils.encode("PlateNo=x".getBytes()), "salt"));
    }

    @Test
    public void views() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RoundCornerProgressBar r = new RoundCornerProgressBar(a, Robolectric.buildAttributeSet().build());
        IconRoundCornerProgressBar i = new IconRoundCornerProgressBar(a, Robolectric.buildAttributeSet().build());
        TextRoundCornerProgressBar t = new TextRoundCornerProgressBar(a, Robolectric.buildAttributeSet().build());
        WaveView wv = new WaveView(a, Robolectric.buildAttributeSet().build());
        android.widget.LinearLayout root = new android.widget.LinearLayout(a);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(r, new android.widget.LinearLayout.LayoutParams(400, 60));
        root.addView(i, new android.widget.LinearLayout.LayoutParams(400, 60));
        root.addView(t, new android.widget.LinearLayout.LayoutParams(400, 60));
        root.addView(wv, new android.widget.LinearLayout.LayoutParams(400, 300));
        a.setContentView(root);
        r.setProgress(50); i.setProgress(50); t.setProgress(50); wv.setProgress(40);
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 800);
        shadowOf(Looper.getMainLooper()).idle();
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("r=" + r.findViewById(com.alnevex.until.R.id.round_corner_progress_progress).getLayoutParams().width
            + " i=" + i.findViewById(com.alnevex.until.R.id.round_corner_progress_progress).getLayoutParams().width
            + " t=" + t.findViewById(com.alnevex.until.R.id.round_corner_progress_progress).getLayoutParams().width
            + " text=" + ((TextView) t.findViewById(com.alnevex.until.R.id.round_corner_progress_text)).getText());
        wv.onWindowFocusChanged(true);
        System.out.println("wave margin=" + ((android.widget.LinearLayout.LayoutParams) wv.getChildAt(0).getLayoutParams()).topMargin + " h=" + wv.getHeight());
    }
}
