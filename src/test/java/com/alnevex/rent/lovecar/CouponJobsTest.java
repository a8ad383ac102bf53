package com.alnevex.rent.lovecar;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alnevex.rent.lovecar.api.CouponApi;
import com.alnevex.rent.lovecar.http.model.coupon.CouponModel;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.AddCouponActivity;
import com.alnevex.rent.lovecar.ui.BeSpeakRepairActivity;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.MyCouponActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.alnevex.rent.lovecar.AccountJobsTest.login;
import static com.alnevex.rent.lovecar.AccountJobsTest.newPhone;
import static com.alnevex.rent.lovecar.AccountJobsTest.register;
import static com.alnevex.rent.lovecar.AccountJobsTest.started;
import static com.alnevex.rent.lovecar.AccountJobsTest.type;
import static com.alnevex.rent.lovecar.AccountJobsTest.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My coupons, usable and all, the usable-coupon badge and adding a coupon by its number.
 */
public class CouponJobsTest extends AppTestBase {

    /** A new user, logged in, on the main screen. */
    static MainActivity loggedIn() {
        String phone = newPhone();
        register(phone, "secret1");
        return login(phone, "secret1");
    }

    /** Calls the stand-in as the logged-in user does from another screen (setup); fails unless it answers ResponseCode 1. */
    static JsonElement api(String cmd, Object... kv) {
        return call(cmd, session(kv));
    }

    /** The user takes a coupon of a shop (its page's coupon tab does this); its number. */
    static String shopCoupon(String template, String shop) {
        return api("Coupon/FetchEnterpriseCoupon", "CouponId", template, "EnterpriseId", shop).getAsJsonObject().get("CouponNO").getAsString();
    }

    /** My coupons, opened from the User tab; the list of the tab shown once it holds n coupons (and its header and footer). */
    static ListView myCoupons(MainActivity main, boolean all, int n) {
        userTab(main).findViewById(R.id.layout_user_coupon).performClick();
        MyCouponActivity screen = follow(started(MyCouponActivity.class));
        if (all) {
            screen.findViewById(R.id.rb_coupon_all).performClick();
        }
        ListView[] list = new ListView[1];
        waitUntil("the coupons", 10000, () -> (list[0] = screen.findViewById(all ? R.id.lv_coupon_all : R.id.lv_coupon_useful)) != null
                && list[0].getAdapter().getCount() - 2 == n);
        shadowOf(list[0]).populateItems();
        return list[0];
    }

    static void tap(ListView list, int item) {
        shadowOf(list).performItemClick(item + list.getHeaderViewsCount());
    }

    // ---- jobs ----

    /** The User tab shows how many usable coupons there are. */
    @Test
    public void userTabCountsUsableCoupons() {
        MainActivity main = loggedIn();
        shopCoupon("Q01", "E1001");
        shopCoupon("Q04", "E1004");
        View tab = userTab(main);
        View badge = tab.findViewById(R.id.tv_user_coupon_count);
        waitUntil("the coupon badge", 10000, () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", ((android.widget.TextView) badge).getText().toString());
    }

    /** The usable coupons; a platform coupon opens the repair booking with its project types and the coupon. */
    @Test
    public void usableCouponOpensTheBooking() {
        MainActivity main = loggedIn();
        api("Coupon/FetchCoupon", "CouponNO", "GZ2026120001");
        ListView list = myCoupons(main, false, 1);
        String card = texts(list);
        assertTrue(card, card.contains("9|折优惠券|平台通用保养9折券|") && card.contains("2027-12-31|全联盟通用|"));
        tap(list, 0);
        Intent booking = nextStarted();
        assertEquals(BeSpeakRepairActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(Arrays.asList("P01", "P03"), booking.getStringArrayListExtra("typeIdChoosedList"));
        assertEquals("GZ2026120001", ((CouponModel) booking.getSerializableExtra("CouponInfo")).CouponNO);
        follow(booking);
    }

    /** The usable coupons come six a page: pulling up adds the next page (also after a refused pull), pulling down reloads the first. */
    @Test
    public void usableCouponsLoadByPages() {
        MainActivity main = loggedIn();
        String[][] kinds = {{"Q01", "E1001"}, {"Q02", "E1001"}, {"Q03", "E1002"}, {"Q04", "E1004"}, {"Q05", "E1004"}, {"Q06", "E1008"}, {"Q08", ""}};
        for (String[] k : kinds) {
            shopCoupon(k[0], k[1]);
        }
        ListView list = myCoupons(main, false, 6);
        refusedPull(CouponApi.getInstance(), "服务器繁忙", () -> drag(list, 400, -300));
        drag(list, 400, -300);
        settle(300);
        drag(list, 400, -300);
        waitUntil("the second page", 10000, () -> list.getAdapter().getCount() - 2 == 7);
        shadowOf(list).populateItems();
        assertTrue(texts(list).contains("保养8.5折券"));
        drag(list, 400, 300);
        waitUntil("the first page again", 10000, () -> list.getAdapter().getCount() - 2 == 6);
    }

    /** All coupons; a used one is refused, a shop's usable one opens that shop with its types. */
    @Test
    public void allCouponsRefuseAUsedOne() {
        MainActivity main = loggedIn();
        String used = shopCoupon("Q02", "E1001");
        api("User/AddVehicle", "VehicleNum", "浙A" + LoginManager.getInstance().getLoginResponse().UserId.substring(6),
                "VehicleType", "轿车", "VehicleBrandId", "B01", "IsDefault", 1);
        JsonObject slot = api("Order/MinBookTimes", "EnterpriseId", "E1001").getAsJsonObject();
        api("Order/CreateMaintainOrder", "EnterpriseId", "E1001", "CouponNO", used,
                "ArriveTime", slot.get("BookDate").getAsString() + " " + slot.get("BeginTime").getAsString(),
                "UserVehicleId", api("User/GetDefaultUserVehicle").getAsJsonObject().get("UserVehicleId").getAsString());
        shopCoupon("Q01", "E1001");
        ListView list = myCoupons(main, true, 2);
        assertTrue(texts(list).contains("  已使用\n有效期至|"));
        tap(list, 1);
        assertEquals("该券已使用或过期或作废", ShadowToast.getTextOfLatestToast());
        tap(list, 0);
        Intent shop = nextStarted();
        assertEquals(CompanyInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("E1001", shop.getStringExtra("EnterpriseId"));
        assertEquals(Arrays.asList("P01"), shop.getStringArrayListExtra("typeIdList"));
    }

    /** A coupon is added by the number printed on it (the screen is started directly: its entry is hidden). */
    @Test
    public void addCouponByNumber() {
        loggedIn();
        AddCouponActivity screen = launch(AddCouponActivity.class, null);
        type(screen, R.id.et_coupon_num, "GZ2026120002");
        screen.findViewById(R.id.btn_add_coupon).performClick();
        dialogShows("添加优惠券成功");
        ShadowDialog.getLatestDialog().findViewById(R.id.message_btn_comf).performClick();
        waitUntil("the screen to close", 5000, screen::isFinishing);
        assertEquals(1, api("Coupon/MyCanUseCouponCount").getAsJsonObject().get("Count").getAsInt());
    }

    /** No number gives a hint without a request; a number already taken shows the server's message and the screen stays. */
    @Test
    public void addCouponRefusals() {
        loggedIn();
        AddCouponActivity screen = launch(AddCouponActivity.class, null);
        screen.findViewById(R.id.btn_add_coupon).performClick();
        assertEquals("请输入优惠券号", ShadowToast.getTextOfLatestToast());
        api("Coupon/FetchCoupon", "CouponNO", "GZ2026120003");
        type(screen, R.id.et_coupon_num, "GZ2026120003");
        screen.findViewById(R.id.btn_add_coupon).performClick();
        dialogShows("该优惠券已被领取");
        assertFalse(screen.isFinishing());
    }
}
