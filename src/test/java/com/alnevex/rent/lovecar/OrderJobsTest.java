package com.alnevex.rent.lovecar;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.AdvisorDetailActivity;
import com.alnevex.rent.lovecar.ui.AppointTimeActivity;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.OrderDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking and orders (issue 7): booking time, coupons, confirming repair and maintenance bookings,
 * the four order lists, cancelling and picking up the car from a row or the detail, order detail
 * and the service advisor page, against the back-end stand-in. The screen is tall, so that a list shows
 * all its rows and its footer without scrolling.
 */
@Config(qualifiers = "w480dp-h2400dp")
public class OrderJobsTest extends AppTestBase {
    private static int seq = (int) (System.nanoTime() % 9000);
    private String phone;
    private String key;

    // ---- booking ----

    /** The day pages forward, a full slot is refused, a free one comes back as the booking time. */
    @Test
    public void pickBookingTime() {
        signIn(true);
        String day = LocalDate.now().plusDays(2).toString();
        fill("E1005", day + " 10:00");
        int asked = BackendServer.calls("Order/BookTimes");
        AppointTimeActivity a = launch(AppointTimeActivity.class, new Intent().putExtra("EnterpriseId", "E1005"));
        // The user pages on once the first day's slots have come.
        waitUntil("the first day's slots", 8000, () -> BackendServer.calls("Order/BookTimes") > asked);
        settle(500);
        for (int n = 0; n < 2; n++) {
            a.findViewById(R.id.tv_next_date).performClick();
            waitUntil("the slots of the next day", 8000, () -> !"0".equals(text(a, R.id.tv_time3)));
        }
        assertEquals(day, text(a, R.id.tv_date));
        assertEquals("0", text(a, R.id.tv_time2));
        a.findViewById(R.id.cb_time2).performClick();
        assertEquals("当前剩余预约数为0，请重新选择", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.cb_time3).performClick();
        a.findViewById(R.id.btn_confirm_time).performClick();
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals(day + "        11:00", shadowOf(a).getResultIntent().getStringExtra("appoint_time"));
    }

    /** No day before today, no confirm without a slot. */
    @Test
    public void bookingTimeRefusesThePastAndNoSlot() {
        AppointTimeActivity a = launch(AppointTimeActivity.class, new Intent().putExtra("EnterpriseId", "E1002"));
        a.findViewById(R.id.tv_last_date).performClick();
        assertEquals(LocalDate.now().toString(), text(a, R.id.tv_date));
        a.findViewById(R.id.btn_confirm_time).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /** A repair booking with a coupon is confirmed and lands in the Order tab. */
    @Test
    public void confirmRepairBookingWithCoupon() {
        signIn(true);
        String coupon = fetchCoupons("Q02", "Q01");
        CompanyInfoActivity shop = openShop("E1001", null);
        assertTrue(pickOnlyCoupon(shop).contains("（50元）维修工时50元券"));
        ((EditText) shop.findViewById(R.id.et_fault_conditions)).setText("刹车异响");
        shop.findViewById(R.id.btn_bespeak).performClick();
        Activity confirm = follow(next("OrderConfirmActivity"));
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("维修工时50元券"));
        confirm.findViewById(R.id.tv_confirm_order).performClick();
        pressMessage("维修订单提交成功");
        MainActivity main = follow(next("MainActivity"));
        waitUntil("the new order in 待确认", 8000, () -> rows(main, R.id.lv_order_confirm).size() == 1);
        String row = texts(rows(main, R.id.lv_order_confirm).get(0));
        assertTrue(row, row.contains("待企业确认") && row.contains("维修订单") && row.contains("故障维修"));
        assertEquals(3, couponStatus(coupon));
    }

    /** A maintenance booking of the ticked sub-projects, with a coupon, is confirmed and lands in the Order tab. */
    @Test
    public void confirmMaintenanceBookingWithCoupon() {
        signIn(true);
        String coupon = fetchCoupons("Q01", "Q02");
        CompanyInfoActivity shop = openShop("E1001", "P01");
        assertTrue(pickOnlyCoupon(shop).contains("（8.5折）保养8.5折券"));
        shop.findViewById(R.id.btn_bespeak).performClick();
        Activity confirm = follow(next("OrderConfirmActivity"));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.layout_mychoose).getVisibility());
        confirm.findViewById(R.id.tv_confirm_order).performClick();
        pressMessage("养护订单提交成功");
        MainActivity main = follow(next("MainActivity"));
        waitUntil("the new order in 待确认", 8000, () -> rows(main, R.id.lv_order_confirm).size() == 1);
        assertTrue(texts(rows(main, R.id.lv_order_confirm).get(0)).contains("养护订单"));
        assertEquals(3, couponStatus(coupon));
    }

    /** The form refuses a booking without a car, and one without a time. */
    @Test
    public void bookingFormRefusesMissingCarOrTime() {
        signIn(false);
        CompanyInfoActivity shop = openShop("E1003", null);
        shop.findViewById(R.id.btn_bespeak).performClick();
        assertEquals("请先返回设置默认车辆", ShadowToast.getTextOfLatestToast());
        signIn(true);
        // a shop the server offers no slot of: MinBookTimes fails, so no time is prefilled
        CompanyInfoActivity unknown = openShop("E0000", null);
        waitUntil("the default car", 8000, () -> text(unknown, R.id.tv_mycar_plate).startsWith("浙A"));
        unknown.findViewById(R.id.btn_bespeak).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        assertNullStarted("OrderConfirmActivity");
    }

    /** A slot taken in the meantime: the server refuses the order and the confirm page stays. */
    @Test
    public void confirmRefusedWhenTheSlotFilledUp() {
        signIn(true);
        CompanyInfoActivity shop = openShop("E1007", null);
        shop.findViewById(R.id.btn_bespeak).performClick();
        Activity confirm = follow(next("OrderConfirmActivity"));
        String time = confirm.getIntent().getStringExtra("appoint_time");
        fill("E1007", time);
        confirm.findViewById(R.id.tv_confirm_order).performClick();
        dialogShows("该时段已约满");
        assertFalse(confirm.isFinishing());
    }

    // ---- the order lists ----

    /**
     * Each tab lists its orders five a page; pulling up loads the sixth, also after a load the
     * server refuses; shown again or pulled down, it reloads page 1.
     */
    @Test
    public void fourOrderListsPullAndLoadMore() {
        signIn(true);
        String[] tabs = {"待企业确认", "待进店", "交易完成", "已取消"};
        for (int n = 0; n < 6; n++) {
            order(null, null, null);
            advance(order(null, null, null), 1);
            String done = order(null, null, null);
            advance(done, 3);
            api("Order/ConfirmGetCar", "OrderNO", done);
            api("Order/CancelOrder", "OrderNO", order(null, null, null));
        }
        MainActivity main = openOrders();
        int[] lists = {R.id.lv_order_confirm, R.id.lv_order_ongoing, R.id.lv_order_no_evaluated, R.id.lv_order_history};
        int[] radios = {R.id.rb_order_confirmed, R.id.rb_order_ongoing, R.id.rb_order_no_evaluated, R.id.rb_order_history};
        for (int t = 0; t < 4; t++) {
            main.findViewById(radios[t]).performClick();
            settle(300);
            String status = tabs[t];
            int id = lists[t];
            waitUntil(status + " page 1", 8000, () -> rows(main, id).size() == 5);
            assertTrue(texts(rows(main, id).get(0)), texts(rows(main, id).get(4)).contains(status));
            refusedPull(OrderApi.getInstance(), "服务器繁忙" + t, () -> drag(main.findViewById(id), 600, -400));
            assertEquals(5, rows(main, id).size());
            drag(main.findViewById(id), 600, -400);
            waitUntil(status + " page 2", 8000, () -> rows(main, id).size() == 6);
            main.findViewById(radios[(t + 1) % 4]).performClick();
            settle(200);
            main.findViewById(radios[t]).performClick();
            waitUntil(status + " shown again from page 1", 8000, () -> rows(main, id).size() == 5);
            drag(main.findViewById(id), 600, -400);
            waitUntil(status + " page 2 again", 8000, () -> rows(main, id).size() == 6);
            drag(main.findViewById(id), 600, 400);
            waitUntil(status + " reloaded", 8000, () -> rows(main, id).size() == 5);
        }
    }

    /** Cancel from a 待确认 row; pick up the car from a 进行中 row. */
    @Test
    public void cancelAndPickUpFromTheRows() {
        signIn(true);
        String waiting = order(null, null, null);
        String ready = order(null, null, null, "Projects", List.of("P0101"));
        advance(ready, 3);
        MainActivity main = openOrders();
        waitUntil("the two orders", 8000, () -> rows(main, R.id.lv_order_confirm).size() == 1);
        rows(main, R.id.lv_order_confirm).get(0).findViewById(R.id.tv_cancel).performClick();
        pressChoice("确定取消订单吗？");
        pressMessage("取消订单成功");
        waitUntil("the list without it", 8000, () -> rows(main, R.id.lv_order_confirm).isEmpty());
        assertEquals(-1, status(waiting));
        main.findViewById(R.id.rb_order_ongoing).performClick();
        waitUntil("the car to pick up", 8000, () -> rows(main, R.id.lv_order_ongoing).size() == 1);
        View row = rows(main, R.id.lv_order_ongoing).get(0);
        assertEquals(View.GONE, row.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_price).getVisibility());
        row.findViewById(R.id.tv_getcar).performClick();
        pressChoice("确定提车吗？");
        pressMessage("提车成功");
        assertEquals("FromOrderDetail", next("MainActivity").getStringExtra("FromOrderDetail"));
        assertEquals(4, status(ready));
    }

    /** A row's comment, car report, pay and body links. */
    @Test
    public void rowLinks() {
        signIn(true);
        String no = order(null, null, null);
        advance(no, 3);
        api("Order/ConfirmGetCar", "OrderNO", no);
        MainActivity main = openOrders();
        main.findViewById(R.id.rb_order_no_evaluated).performClick();
        waitUntil("the finished order", 8000, () -> rows(main, R.id.lv_order_no_evaluated).size() == 1);
        View row = rows(main, R.id.lv_order_no_evaluated).get(0);
        row.findViewById(R.id.tv_comment).performClick();
        assertEquals(no, next("OrderCommentActivity").getStringExtra("OrderNO"));
        row.findViewById(R.id.tv_pay).performClick();
        assertEquals("暂不支持在线支付", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.layout_order_status).performClick();
        assertNotNull(next("OrderDetailActivity").getSerializableExtra("responseOrder"));
        String reported = order(null, null, null, "IsNeedReport", 1);
        advance(reported, 2);
        main.findViewById(R.id.rb_order_ongoing).performClick();
        waitUntil("the order with a report", 8000, () -> rows(main, R.id.lv_order_ongoing).size() == 1);
        rows(main, R.id.lv_order_ongoing).get(0).findViewById(R.id.tv_car_report).performClick();
        assertNotNull(next("CarReportActivity").getSerializableExtra("responseOrder"));
    }

    // ---- order detail ----

    /** The detail shows the order and its coupon; the coupon line and the advisor open their pages. */
    @Test
    public void orderDetailCouponsAndAdvisor() {
        signIn(true);
        String coupon = fetchCoupons("Q02");
        String no = order("E1001", null, coupon);
        advance(no, 1);
        OrderDetailActivity detail = openDetail(R.id.rb_order_ongoing, R.id.lv_order_ongoing);
        waitUntil("the coupon text", 8000, () -> text(detail, R.id.tv_coupon_detail).contains("维修工时50元券"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(no) && shown.contains("待进店") && shown.contains("浙A") && shown.contains("1、故障维修"));
        detail.findViewById(R.id.tv_coupon_detail).performClick();
        Activity coupons = follow(next("SelectCouponActivity"));
        ListView list = coupons.findViewById(R.id.lv_my_coupon);
        waitUntil("the order's coupons", 8000, () -> list.getAdapter().getCount() > 1);
        String listed = texts(coupons.getWindow().getDecorView());
        assertTrue(listed, listed.contains("已选优惠券") && listed.contains("维修工时50元券") && !listed.contains("确定选择"));
        detail.findViewById(R.id.layout_service_advisor).performClick();
        Activity advisor = follow(next("AdvisorDetailActivity"));
        assertTrue(texts(advisor.getWindow().getDecorView()).contains("接/提车专员详情"));
    }

    /** Cancel from the detail; the detail closes. */
    @Test
    public void cancelFromTheDetail() {
        signIn(true);
        String no = order(null, null, null);
        OrderDetailActivity detail = openDetail(R.id.rb_order_confirmed, R.id.lv_order_confirm);
        detail.findViewById(R.id.tv_cancel).performClick();
        pressChoice("确定取消订单吗？");
        pressMessage("取消订单成功");
        assertTrue(detail.isFinishing());
        assertEquals(-1, status(no));
    }

    /** Cancel refused by the server (the shop moved the order on): its message shows and the detail stays. */
    @Test
    public void cancelRefusedFromTheDetail() {
        signIn(true);
        String no = order(null, null, null);
        advance(no, 1);
        OrderDetailActivity detail = openDetail(R.id.rb_order_ongoing, R.id.lv_order_ongoing);
        advance(no, 1);
        detail.findViewById(R.id.tv_cancel).performClick();
        pressChoice("确定取消订单吗？");
        pressMessage("订单当前状态不能取消");
        assertFalse(detail.isFinishing());
        assertEquals(2, status(no));
    }

    /** Pick up the car from the detail; the Order tab opens on 待评价. */
    @Test
    public void pickUpFromTheDetail() {
        signIn(true);
        String no = order(null, null, null);
        advance(no, 3);
        OrderDetailActivity detail = openDetail(R.id.rb_order_ongoing, R.id.lv_order_ongoing);
        detail.findViewById(R.id.tv_getcar).performClick();
        pressChoice("确定提车吗？");
        pressMessage("提车成功");
        MainActivity main = follow(next("MainActivity"));
        assertTrue(main.findViewById(R.id.rb_order_no_evaluated).isSelected());
        waitUntil("the order to review", 8000, () -> rows(main, R.id.lv_order_no_evaluated).size() == 1);
        assertTrue(texts(rows(main, R.id.lv_order_no_evaluated).get(0)).contains("交易完成"));
    }

    // ---- helpers ----

    /** A new user, registered on the stand-in and logged in through the app's LoginManager; with a default car if asked. */
    private void signIn(boolean car) {
        phone = "1370077" + (1000 + seq++ % 9000);
        key = null;
        String pic = api("Pic/GetCheckCodeImgInfo").getAsJsonObject().get("PicId").getAsString();
        api("User/RegisterSMS", "PicId", pic, "Code", BackendServer.captchaCode(pic));
        api("User/Register", "Password", "pw" + phone, "SMSCode", BackendServer.smsCode(phone));
        logIn(phone, "pw" + phone, launch(AdvisorDetailActivity.class, null));
        key = LoginManager.getInstance().getLoginResponse().SessionKey;
        if (car) {
            api("User/AddVehicle", "VehicleNum", "浙A" + phone.substring(6), "VehicleType", "轿车", "VehicleBrandId", "B01", "IsDefault", 1);
        }
    }

    /** Calls the stand-in as the user (setup and checks); fails unless it answers ResponseCode 1. */
    private JsonElement api(String cmd, Object... kv) {
        JsonObject q = obj(kv);
        q.addProperty("UserId", phone);
        q.addProperty("SessionKey", key);
        return call(cmd, q);
    }

    /** The user fetches the shop E1001's coupons of these templates; the number of the first. */
    private String fetchCoupons(String... templates) {
        List<String> nos = new ArrayList<>();
        for (String t : templates) {
            nos.add(api("Coupon/FetchEnterpriseCoupon", "CouponId", t, "EnterpriseId", "E1001").getAsJsonObject().get("CouponNO").getAsString());
        }
        return nos.get(0);
    }

    private int couponStatus(String couponNo) {
        return api("Coupon/GetCouponDetails", "CouponNOs", List.of(couponNo)).getAsJsonArray().get(0).getAsJsonObject().get("Status").getAsInt();
    }

    /** From the booking form: the picker lists the one coupon that fits, it is ticked and confirmed; the form's coupon text. */
    private static String pickOnlyCoupon(CompanyInfoActivity shop) {
        shop.findViewById(R.id.layout_coupon).performClick();
        Intent pick = next("SelectCouponActivity");
        Activity coupons = follow(pick);
        ListView list = coupons.findViewById(R.id.lv_my_coupon);
        waitUntil("the usable coupons", 8000, () -> list.getAdapter().getCount() > 1);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.layout_select_coupon_bg).performClick();
        coupons.findViewById(R.id.custom_txt_right).performClick();
        shadowOf(shop).receiveResult(pick, shadowOf(coupons).getResultCode(), parcel(shadowOf(coupons).getResultIntent()));
        return text(shop, R.id.tv_coupon);
    }

    /** A repair order of the user's car (shop E1004 and its first free slot unless given); its number. */
    private String order(String shop, String time, String coupon, Object... extra) {
        shop = shop == null ? "E1004" : shop;
        if (time == null) {
            JsonObject slot = api("Order/MinBookTimes", "EnterpriseId", shop).getAsJsonObject();
            time = slot.get("BookDate").getAsString() + " " + slot.get("BeginTime").getAsString();
        }
        String car = api("User/GetDefaultUserVehicle").getAsJsonObject().get("UserVehicleId").getAsString();
        List<Object> kv = new ArrayList<>(Arrays.asList("EnterpriseId", shop, "ArriveTime", time, "UserVehicleId", car, "CouponNO", coupon));
        kv.addAll(Arrays.asList(extra));
        return api(kv.contains("Projects") ? "Order/CreateUpKeepOrder" : "Order/CreateMaintainOrder", kv.toArray()).getAsJsonObject().get("OrderNO").getAsString();
    }

    /** Books the shop's slot at that time ("date<spaces>HH:mm") full. */
    private void fill(String shop, String time) {
        String[] at = time.trim().split("\\s+");
        while (true) {
            for (JsonElement slot : api("Order/BookTimes", "EnterpriseId", shop, "BookDate", at[0]).getAsJsonArray()) {
                if (at[1].equals(slot.getAsJsonObject().get("BeginTime").getAsString()) && slot.getAsJsonObject().get("AllowNum").getAsInt() == 0) {
                    return;
                }
            }
            order(shop, time, null);
        }
    }

    private static void advance(String orderNo, int steps) {
        for (int n = 0; n < steps; n++) {
            BackendServer.advanceOrder(orderNo);
        }
    }

    /** The order's status as the stand-in's four lists give it. */
    private int status(String orderNo) {
        for (String list : new String[] {"UnConfirmOrders", "KeepingOrders", "UnCommentOrders", "HistoryOrders"}) {
            for (JsonElement o : api("Order/" + list, "PageIndex", 1, "PageSize", 100).getAsJsonObject().getAsJsonArray("Items")) {
                if (orderNo.equals(o.getAsJsonObject().get("OrderNO").getAsString())) {
                    return o.getAsJsonObject().get("OrderStatus").getAsInt();
                }
            }
        }
        throw new AssertionError("no order " + orderNo);
    }

    /** The shop page as a shop list opens it (repair, or maintenance of a project type), its details and booking form filled in. */
    private static CompanyInfoActivity openShop(String id, String type) {
        Intent intent = new Intent().putExtra("EnterpriseId", id);
        if (type != null) {
            intent.putExtra("FromMainTain", "FromMainTain").putStringArrayListExtra("typeIdList", new ArrayList<>(List.of(type)));
        }
        CompanyInfoActivity shop = launch(CompanyInfoActivity.class, intent);
        if (!id.equals("E0000")) {
            waitUntil("the booking form", 8000, () -> !text(shop, R.id.tv_company_address).isEmpty() && text(shop, R.id.tv_time).contains(":")
                    && !text(shop, R.id.tv_mycar_plate).isEmpty()
                    && (type == null || ((android.widget.GridView) shop.findViewById(R.id.grid_main_tain_service)).getCount() > 0));
        }
        return shop;
    }

    /** The Order tab, as the user opens it from the main screen. */
    private static MainActivity openOrders() {
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.layout_main_order).performClick();
        waitUntil("the Order tab", 8000, () -> main.findViewById(R.id.rb_order_confirmed) != null);
        return main;
    }

    /** The detail of the only order of a tab, opened from its row. */
    private static OrderDetailActivity openDetail(int radio, int listId) {
        MainActivity main = openOrders();
        main.findViewById(radio).performClick();
        waitUntil("the order row", 8000, () -> rows(main, listId).size() == 1);
        rows(main, listId).get(0).findViewById(R.id.layout_order_detail).performClick();
        return follow(next("OrderDetailActivity"));
    }

    /** The next started activity of that name, as the started side receives it (others started before it are passed over). */
    private static Intent next(String name) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + name)) {
                return parcel(i);
            }
        }
        throw new AssertionError(name + " not started");
    }

    /** A copy of the intent through a parcel, as Android hands intents between activities (its lists are not shared). */
    private static Intent parcel(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(p);
    }

    private static void assertNullStarted(String name) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            assertFalse(name + " started", i.getComponent() != null && i.getComponent().getClassName().endsWith("." + name));
        }
    }

}
