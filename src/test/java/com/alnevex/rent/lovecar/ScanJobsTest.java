package com.alnevex.rent.lovecar;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alnevex.nutil.comm.qrcode.CaptureActivity;
import com.alnevex.rent.lovecar.ui.LotteryActivity;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.PrizesActivity;
import com.alnevex.rent.lovecar.ui.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import stubs.backend.BackendServer;

import static com.alnevex.rent.lovecar.AccountJobsTest.login;
import static com.alnevex.rent.lovecar.AccountJobsTest.newPhone;
import static com.alnevex.rent.lovecar.AccountJobsTest.register;
import static com.alnevex.rent.lovecar.AccountJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prize QR code and the draw (jobs 19, 20): the scanner decodes camera preview frames for real;
 * the frames are QR codes drawn by zxing and handed over through the platform's camera API.
 */
public class ScanJobsTest extends AppTestBase {
    static final String PRIZE_CODE = "ActivityId=A2026&EmployeeId=EMP007";

    /** A new user, logged in, taps the scan button on the Home tab. */
    static ScanActivity openScanner() {
        String phone = newPhone();
        register(phone, "secret1");
        MainActivity main = login(phone, "secret1");
        main.findViewById(R.id.custom_txt_right).performClick();
        return follow(started(ScanActivity.class));
    }

    /** The camera shows the QR code: the preview surface comes up and the next preview frame holds the code. */
    static void show(CaptureActivity scanner, String text) {
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        try {
            Field field = CaptureActivity.class.getDeclaredField("camera");
            field.setAccessible(true);
            Camera camera = (Camera) field.get(scanner);
            Camera.Size size = camera.getParameters().getPreviewSize();
            shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** An NV21 frame of the code: black modules on white in the luminance plane, grey chroma. */
    static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                nv21[y * width + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        return nv21;
    }

    // ---- jobs ----

    /** 19, then 20: the first scan draws a prize; the wheel spins, the pointer shows it and leads to the prize page. */
    @Test
    public void scanDrawsAPrizeAndTheWheelShowsIt() {
        ScanActivity scanner = openScanner();
        show(scanner, PRIZE_CODE);
        Intent draw = started(LotteryActivity.class);
        assertTrue(scanner.isFinishing());
        String prize = draw.getStringExtra("ScanResult");
        assertTrue(prize, Arrays.asList("免费保养", "工时代金券", "免费检测", "洗车美容").contains(prize));
        assertEquals("A2026", draw.getStringExtra("ActivityID"));
        assertEquals("EMP007", draw.getStringExtra("EmployeeID"));

        LotteryActivity wheel = follow(draw);
        waitUntil("the spin", 20000, () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("恭喜您，获得《" + prize + "》！|前去领奖|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().dismiss();
        wheel.findViewById(R.id.iv_pointer).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_lottery).performClick();
        Intent prizes = started(PrizesActivity.class);
        assertEquals("A2026", prizes.getStringExtra("ActivityID"));
        assertTrue(wheel.isFinishing());
    }

    /** 19: a second scan of the same activity goes straight to the prize page. */
    @Test
    public void secondScanOpensThePrizePage() {
        ScanActivity scanner = openScanner();
        show(scanner, PRIZE_CODE);
        started(LotteryActivity.class);
        ScanActivity again = launch(ScanActivity.class, null);
        show(again, PRIZE_CODE);
        Intent prizes = started(PrizesActivity.class);
        assertEquals("EMP007", prizes.getStringExtra("EmployeeID"));
        assertTrue(again.isFinishing());
    }

    /** 19: a code of an activity the server doesn't run shows its message; other codes just close the scanner. */
    @Test
    public void unknownCodesAreRefused() {
        ScanActivity scanner = openScanner();
        show(scanner, "ActivityId=X1999&EmployeeId=EMP007");
        waitUntil("the toast", 10000, () -> "活动不存在或已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(scanner.isFinishing());

        int draws = BackendServer.calls("Activity/ActivityDrawALottery");
        ScanActivity other = launch(ScanActivity.class, null);
        show(other, "http://example.com/");
        waitUntil("the scanner to close", 10000, other::isFinishing);
        assertEquals(draws, BackendServer.calls("Activity/ActivityDrawALottery"));
    }
}
