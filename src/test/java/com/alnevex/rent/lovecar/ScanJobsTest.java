package com.alnevex.rent.lovecar;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.comm.qrcode.CaptureActivity;
import com.alnevex.rent.lovecar.ui.LotteryActivity;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.PrizeStoreActivity;
import com.alnevex.rent.lovecar.ui.PrizesActivity;
import com.alnevex.rent.lovecar.ui.ScanActivity;
import com.google.gson.JsonObject;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prize QR code, the draw and the prize: the scanner decodes camera preview frames for
 * real; the frames are QR codes drawn by zxing and handed over through the platform's camera API.
 * Activity A2026 draws one of four prizes; A2027 and A2028 have one prize each (a face value, a category).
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

    /** A new user draws the activity's prize, then scans again: the prize page, loaded. */
    static PrizesActivity prizePage(String activityId) {
        String code = "ActivityId=" + activityId + "&EmployeeId=EMP007";
        show(openScanner(), code);
        started(LotteryActivity.class);
        show(launch(ScanActivity.class, null), code);
        PrizesActivity page = follow(started(PrizesActivity.class));
        waitUntil("the prize", 10000, () -> page.findViewById(R.id.iv_voucher).getVisibility() == View.VISIBLE);
        return page;
    }

    /** Clicks the view and waits for the list dialog it opens; the dialog's texts. */
    static String listDialog(View v) {
        Dialog old = ShadowDialog.getLatestDialog();
        v.performClick();
        waitUntil("a dialog", 10000, () -> ShadowDialog.getLatestDialog() != old && ShadowDialog.getLatestDialog().isShowing());
        return dialogText();
    }

    static void pick(int index) {
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_selector)).performItemClick(index);
    }

    /** The shop list the prize page opens for its choice, once it shows n shops (and its header and footer). */
    static PrizeStoreActivity shops(PrizesActivity page, int n) {
        page.findViewById(R.id.tv_prize_store).performClick();
        PrizeStoreActivity shops = follow(shadowOf(page).getNextStartedActivityForResult().intent);
        shown(shops, n);
        return shops;
    }

    static ListView shown(PrizeStoreActivity shops, int n) {
        ListView list = shops.findViewById(R.id.lv_company);
        waitUntil(n + " shops", 10000, () -> list.getAdapter().getCount() - 2 == n);
        shadowOf(list).populateItems();
        return list;
    }

    // ---- jobs ----

    /** The first scan draws a prize; the wheel spins, the pointer shows it and leads to the prize page. */
    @Test
    public void scanDrawsAPrizeAndTheWheelShowsIt() {
        ScanActivity scanner = openScanner();
        show(scanner, PRIZE_CODE);
        Intent draw = started(LotteryActivity.class);
        waitUntil("the scanner to close", 5000, scanner::isFinishing);
        String prize = draw.getStringExtra("ScanResult");
        assertTrue(prize, Arrays.asList("免费保养", "工时代金券", "免费检测", "洗车美容").contains(prize));
        assertEquals("A2026", draw.getStringExtra("ActivityID"));
        assertEquals("EMP007", draw.getStringExtra("EmployeeID"));

        LotteryActivity wheel = follow(draw);
        assertEquals(8000, wheel.findViewById(R.id.iv_turntable).getAnimation().getDuration());
        waitUntil("the spin", 20000, () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("恭喜您，获得《" + prize + "》！|前去领奖|", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        wheel.findViewById(R.id.iv_pointer).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_lottery).performClick();
        Intent prizes = started(PrizesActivity.class);
        assertEquals("A2026", prizes.getStringExtra("ActivityID"));
        assertTrue(wheel.isFinishing());
    }

    /** A draw without a prize: the wheel doesn't turn, the server's text is shown and closes the screen. */
    @Test
    public void drawWithoutAPrizeShowsTheMessage() {
        LotteryActivity wheel = launch(LotteryActivity.class, new Intent().putExtra("ScanResult", "谢谢参与"));
        dialogShows("谢谢参与");
        ShadowDialog.getLatestDialog().findViewById(R.id.message_btn_comf).performClick();
        waitUntil("the screen to close", 5000, wheel::isFinishing);
    }

    /** A second scan of the same activity goes straight to the prize page. */
    @Test
    public void secondScanOpensThePrizePage() {
        ScanActivity scanner = openScanner();
        show(scanner, PRIZE_CODE);
        started(LotteryActivity.class);
        ScanActivity again = launch(ScanActivity.class, null);
        show(again, PRIZE_CODE);
        Intent prizes = started(PrizesActivity.class);
        assertEquals("EMP007", prizes.getStringExtra("EmployeeID"));
        waitUntil("the scanner to close", 5000, again::isFinishing);
    }

    /** A code of an activity the server doesn't run shows its message; other codes just close the scanner. */
    @Test
    public void unknownCodesAreRefused() {
        ScanActivity scanner = openScanner();
        show(scanner, "ActivityId=X1999&EmployeeId=EMP007");
        toastShows("活动不存在或已结束");
        assertTrue(scanner.isFinishing());

        int draws = BackendServer.calls("Activity/ActivityDrawALottery");
        ScanActivity other = launch(ScanActivity.class, null);
        show(other, "http://example.com/");
        waitUntil("the scanner to close", 10000, other::isFinishing);
        assertEquals(draws, BackendServer.calls("Activity/ActivityDrawALottery"));
    }

    /** A face-value prize: its voucher and the grid of values, the first preselected, a used-up one refused. */
    @Test
    public void prizePageOffersTheFaceValues() {
        PrizesActivity page = prizePage("A2027");
        assertEquals(R.drawable.voucher_worktime,
                shadowOf(((ImageView) page.findViewById(R.id.iv_voucher)).getDrawable()).getCreatedFromResId());
        GridView grid = page.findViewById(R.id.gv_price);
        shadowOf(grid).populateItems();
        assertEquals("◉|50|○|100|○|200|", texts(grid));
        // 50 is shown chosen: the shop list opens for it; 200 is used up and can't be chosen
        grid.getChildAt(2).performClick();
        page.findViewById(R.id.tv_prize_store).performClick();
        assertEquals("50", shadowOf(page).getNextStartedActivityForResult().intent.getStringExtra("Xiaolei"));
        grid.getChildAt(1).performClick();
        shadowOf(grid).populateItems();
        assertEquals("○|50|◉|100|○|200|", texts(grid));
        page.findViewById(R.id.tv_prize_store).performClick();
        Intent shops = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("100", shops.getStringExtra("Xiaolei"));
        assertEquals("工时代金券", shops.getStringExtra("Prizename"));
    }

    /** A category prize: pick the category, a shop with prizes left, and claim it; it becomes a coupon. */
    @Test
    public void claimThePrizeAtAShop() {
        PrizesActivity page = prizePage("A2028");
        assertEquals("全车检测|电瓶检测|", listDialog(page.findViewById(R.id.tv_open_category)));
        pick(1);
        assertEquals("电瓶检测", text(page, R.id.tv_open_category));
        PrizeStoreActivity shops = shops(page, 4);
        ListView list = shown(shops, 4);
        String rows = texts(list);
        // 距离最近 is lit: nearest first (0.31, 10.8, 10.89, 11.42 km)
        assertTrue(rows, rows.indexOf("广州骏达") < rows.indexOf("天河车之家") && rows.indexOf("天河车之家") < rows.indexOf("海珠安驰")
                && rows.indexOf("海珠安驰") < rows.indexOf("天河车博士"));
        shadowOf(list).performItemClick(3 + list.getHeaderViewsCount());
        assertEquals("该企业所发的奖品已领完！", ShadowToast.getTextOfLatestToast());
        assertFalse(shops.isFinishing());
        shadowOf(list).performItemClick(2 + list.getHeaderViewsCount());
        assertTrue(shops.isFinishing());
        shadowOf(page).receiveResult(shops.getIntent(), shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        assertEquals("海珠安驰汽车服务有限公司", text(page, R.id.tv_prize_store));

        page.findViewById(R.id.btn_get_prize).performClick();
        dialogShows("您将获得：免费检测\n项目为：电瓶检测\n门店：海珠安驰汽车服务有限公司");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right).performClick();
        toastShows("领取成功");
        assertTrue(page.isFinishing());
        JsonObject coupon = CouponJobsTest.api("Coupon/MyCanUseCoupon", "PageIndex", 1, "PageSize", 6)
                .getAsJsonObject().getAsJsonArray("Items").get(0).getAsJsonObject();
        assertEquals("免费检测（电瓶检测）", coupon.get("CouponName").getAsString());
        assertEquals("E1004", coupon.get("FP_EnterpriseId").getAsString());
    }

    /** The prize's shops searched by name, narrowed to a district, sorted by score. */
    @Test
    public void prizeShopsBySearchDistrictAndSort() {
        PrizesActivity page = prizePage("A2028");
        listDialog(page.findViewById(R.id.tv_open_category));
        pick(0);
        PrizeStoreActivity shops = shops(page, 4);
        ((EditText) shops.findViewById(R.id.et_search)).setText("天河");
        assertTrue(texts(shown(shops, 2)).contains("天河车之家"));
        ((EditText) shops.findViewById(R.id.et_search)).setText("");
        shown(shops, 4);
        String districts = listDialog(shops.findViewById(R.id.tv_canton));
        assertTrue(districts, districts.startsWith("所有区域|荔湾区|越秀区|海珠区|"));
        pick(3);
        assertEquals("海珠区", text(shops, R.id.tv_canton));
        assertTrue(texts(shown(shops, 1)).contains("海珠安驰"));
        listDialog(shops.findViewById(R.id.tv_canton));
        pick(0);
        shown(shops, 4);
        View bar = (View) shops.findViewById(R.id.tv_canton).getParent();
        bar.findViewById(R.id.tv_score).performClick();
        settle(1000);
        // 距离最近 off leaves 评分最高 alone
        bar.findViewById(R.id.tv_distance).performClick();
        waitUntil("sorted by score", 10000, () -> texts(shown(shops, 4)).indexOf("海珠安驰") < texts(shown(shops, 4)).indexOf("广州骏达"));
        ListView list = shown(shops, 4);
        double last = 5;
        for (int i = 0; i < 4; i++) {
            String score = ((TextView) list.getChildAt(i + list.getHeaderViewsCount()).findViewById(R.id.tv_score)).getText().toString();
            assertTrue(score, Double.parseDouble(score) <= last);
            last = Double.parseDouble(score);
        }
    }

    /** Claiming asks for a category and then a shop first; the server's refusal of a second claim is shown. */
    @Test
    public void claimNeedsACategoryAndAShop() {
        PrizesActivity page = prizePage("A2028");
        page.findViewById(R.id.btn_get_prize).performClick();
        dialogShows("请选择分类项目");
        listDialog(page.findViewById(R.id.tv_open_category));
        pick(0);
        page.findViewById(R.id.btn_get_prize).performClick();
        dialogShows("请选择使用门店");
        // the same account claims it on another phone
        CouponJobsTest.api("Activity/FetchActivityPrize", "ActivityId", "A2028", "Xiaolei", "全车检测", "Enterpriseid", "E1001");
        Intent chosen = new Intent().putExtra("EnterpriseId", "E1002").putExtra("EnterpriseName", "天河车之家汽车保养中心");
        page.onActivityResult(1, 1, chosen);
        page.findViewById(R.id.btn_get_prize).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right).performClick();
        dialogShows("奖品已领取");
        assertFalse(page.isFinishing());
    }

    /** A prize page of an activity the user hasn't drawn shows the server's message, then the main screen. */
    @Test
    public void prizePageWithoutADraw() {
        String phone = newPhone();
        register(phone, "secret1");
        login(phone, "secret1");
        PrizesActivity page = launch(PrizesActivity.class, new Intent().putExtra("ActivityID", "A2027"));
        dialogShows("您还没有参与本次抽奖");
        ShadowDialog.getLatestDialog().findViewById(R.id.message_btn_comf).performClick();
        started(MainActivity.class);
        assertTrue(page.isFinishing());
    }
}
