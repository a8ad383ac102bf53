/*
 * Robolectric tests drive the app's shop screens against the stub back end: the category tiles,
 * the shop list with its sort bar, search, paging and district picker, the name query, the Know us
 * pages, the shop page with its tabs, and the followed shops. Most tests first log in through
 * login(), which registers the phone straight with the back end and then signs in through
 * LoginActivity, so the session the screens use is a real one. rows() and shop() read list
 * adapters past their header and footer views, and pull() and swipe() feed synthetic touch
 * streams. Several tests read BackendServer call counters before and after an action to prove
 * whether a request was sent.
 */
package com.alnevex.rent.lovecar;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.rent.lovecar.api.EnterpriseApi;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.coupon.ResponseEnterpriseCoupons;
import com.alnevex.rent.lovecar.http.model.enterprise.CompanyInfoModel;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.BeSpeakMainTainActivity;
import com.alnevex.rent.lovecar.ui.BeSpeakRepairActivity;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;
import com.alnevex.rent.lovecar.ui.EnterpriseCollectionActivity;
import com.alnevex.rent.lovecar.ui.KnowUsActivity;
import com.alnevex.rent.lovecar.ui.LoginActivity;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.QueryEnterpriseActivity;
import com.alnevex.rent.lovecar.utils.PasswordUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop jobs: maintenance categories, the shop list and its district picker, the name query, Know us,
 * the shop page with its four tabs, and the followed shops.
 */
public class ShopJobsTest extends AppTestBase {
    /**
     * Shared account for most tests; the other phones used below (…0002, …0003, …0009) are
     * separate accounts, so their cars, follows and orders stay apart from this one.
     */
    private static final String PHONE = "13900060001";
    /**
     * One password for every phone here; register() and review() encrypt it keyed by the phone's
     * first eight digits, e.g. "13900060001" gives "13900060", while the login screen receives it
     * in plain text.
     */
    private static final String PASSWORD = "shop6pass";
    /**
     * Limit handed to every waitUntil in this class.
     */
    private static final long TIMEOUT = 10000;

    // ---- jobs ----

    /**
     * The nine category tiles come from AllProjects (a catalogue of fewer is asked for again on
     * confirm); the ticked ones open the shop list.
     */
    @Test
    public void maintenanceCategoriesOpenTheShopList() {
        // Canned catalogue with a single type, P01, so the first load can fill only the first
        // tile.
        EnterpriseApi.getInstance().setTest("{\"ResponseCode\":1,\"ResponseMsg\":\"成功\",\"Data\":"
                + "[{\"TypeId\":\"P01\",\"TypeName\":\"保养\",\"FontPic\":\"\\\\ue62e\"}]}");
        // Counter taken before launch so the wait below only passes on the screen's own
        // AllProjects request.
        int asked = BackendServer.calls("Enterprise/AllProjects");
        BeSpeakMainTainActivity a = launch(BeSpeakMainTainActivity.class, null);
        waitUntil("the short catalogue", TIMEOUT, () -> BackendServer.calls("Enterprise/AllProjects") > asked);
        // Gives the canned reply time to reach the tiles before the override is changed on the
        // next line.
        settle(1000);
        EnterpriseApi.getInstance().setTest("");
        // An empty ninth tile shows the screen drew the one-entry catalogue; all nine tiles need
        // nine types.
        assertEquals("", text(a, R.id.tv_9));
        // Confirming with the short catalogue loads it again instead of moving on, which is what
        // fills the tiles below.
        a.findViewById(R.id.btn_confirm_choose).performClick();
        waitUntil("tiles", TIMEOUT, () -> text(a, R.id.tv_9).length() > 0);
        assertEquals("保养", text(a, R.id.tv_1));
        // Nothing is ticked yet, so confirm is refused with a toast and no screen starts.
        a.findViewById(R.id.btn_confirm_choose).performClick();
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        // Tiles 1 and 4 map to P01 and P04, and the list asserted below keeps them in tap order.
        a.findViewById(R.id.layout_1).performClick();
        a.findViewById(R.id.layout_4).performClick();
        a.findViewById(R.id.btn_confirm_choose).performClick();
        Intent next = nextStarted();
        assertEquals(BeSpeakRepairActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("P01", "P04"), next.getStringArrayListExtra("typeIdChoosedList"));
    }

    /** The shop list of the chosen types, sorted, searched by name; a row opens the shop. */
    @Test
    public void shopListSortsSearchesAndOpensAShop() {
        login();
        BeSpeakRepairActivity a = launch(BeSpeakRepairActivity.class, new Intent()
                .putStringArrayListExtra("typeIdChoosedList", new ArrayList<>(Arrays.asList("P01")))
                .putExtra("FromMainTain", "FromMainTain"));
        ListView list = a.findViewById(R.id.lv_company);
        // Seven shops offer P01; waiting on the count also waits out the first load.
        waitUntil("shops", TIMEOUT, () -> rows(list) == 7);
        // 距离最近 is lit at the start: the nearest shop first
        for (int i = 1; i < 7; i++) {
            assertTrue(shop(list, i - 1).Distance <= shop(list, i).Distance);
        }
        // The rows hold views of the same ids: the sort bar is the district picker's row.
        View bar = (View) a.findViewById(R.id.tv_canton).getParent();
        // Turning 距离最近 off shows the server's own order, where E1002 is second.
        bar.findViewById(R.id.tv_distance).performClick();
        waitUntil("unsorted", TIMEOUT, () -> shop(list, 1).EnterpriseId.equals("E1002"));
        bar.findViewById(R.id.tv_score).performClick();
        waitUntil("sorted by score", TIMEOUT, () -> shop(list, 0).EnterpriseId.equals("E1004"));
        bar.findViewById(R.id.tv_score).performClick();
        waitUntil("unsorted again", TIMEOUT, () -> shop(list, 0).EnterpriseId.equals("E1001"));
        // The grade sort puts the 三 grade shop last while E1001 stays first.
        bar.findViewById(R.id.tv_level).performClick();
        waitUntil("sorted by grade", TIMEOUT, () -> shop(list, 6).GradeName.startsWith("三"));
        assertEquals("E1001", shop(list, 0).EnterpriseId);
        ((TextView) a.findViewById(R.id.et_search)).setText("骏达");
        // The search box filters by name as it changes; 骏达 matches one shop.
        waitUntil("found by name", TIMEOUT, () -> rows(list) == 1);
        assertTrue(texts(list).contains("广州骏达汽车维修服务有限公司"));
        // Position getHeaderViewsCount() is the first shop row, not the header.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = nextStarted();
        assertEquals(CompanyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E1001", next.getStringExtra("EnterpriseId"));
        // The chosen types travel to the shop page under a new key, typeIdList.
        assertEquals(Arrays.asList("P01"), next.getStringArrayListExtra("typeIdList"));
        ((TextView) a.findViewById(R.id.et_search)).setText("无此店");
        // No match leaves zero rows and shows tv_list_back.
        waitUntil("none found", TIMEOUT, () -> rows(list) == 0);
        assertTrue(a.findViewById(R.id.tv_list_back).isShown());
    }

    /** Pulling up loads the next page, pulling down reloads the first. */
    @Test
    public void shopListPagesByPulling() {
        login();
        BeSpeakRepairActivity a = launch(BeSpeakRepairActivity.class, new Intent());
        ListView list = a.findViewById(R.id.lv_company);
        // With no type chosen the first page holds eight rows.
        waitUntil("first page", TIMEOUT, () -> rows(list) == 8);
        pull(list, false);
        // Loading more appends two rows, 8 + 2 = 10.
        waitUntil("second page", TIMEOUT, () -> rows(list) == 10);
        pull(list, true);
        // A refresh drops back to the first page's eight rather than keeping the ten.
        waitUntil("first page again", TIMEOUT, () -> rows(list) == 8);
    }

    /** 全部地区 opens the district picker; a district narrows the list. */
    @Test
    public void districtPickerNarrowsTheShopList() {
        login();
        BeSpeakRepairActivity a = launch(BeSpeakRepairActivity.class, new Intent());
        ListView list = a.findViewById(R.id.lv_company);
        waitUntil("shops", TIMEOUT, () -> rows(list) > 0);
        a.findViewById(R.id.tv_canton).performClick();
        waitUntil("picker", TIMEOUT, () -> ShadowDialog.getLatestDialog() != null);
        ListView districts = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_selector);
        assertTrue(texts(districts).startsWith("所有区域|"));
        // Position 3 is 海珠区, counted after 所有区域 at 0 and two other districts.
        districts.performItemClick(null, 3, 0);
        assertEquals("海珠区", text(a, R.id.tv_canton));
        waitUntil("district shops", TIMEOUT, () -> rows(list) == 1);
        // The one remaining shop carries that district's code.
        assertEquals("440105", shop(list, 0).Canton_Code);
    }

    /** Shops found while a name is typed; clearing the box clears the list. */
    @Test
    public void queryFindsShopsWhileTyping() {
        login();
        QueryEnterpriseActivity a = launch(QueryEnterpriseActivity.class, null);
        ListView list = a.findViewById(R.id.lv_company);
        TextView box = a.findViewById(R.id.et_search);
        box.setText("汽");
        waitUntil("found", TIMEOUT, () -> rows(list) > 1);
        box.setText("修");
        // "修" has the same length as "汽", so this checks the query runs again when the text
        // changes but its length doesn't.
        waitUntil("found again for a word of the same length", TIMEOUT, () -> rows(list) == 5);
        box.setText("汽车维修服务");
        waitUntil("narrowed", TIMEOUT, () -> rows(list) == 1);
        assertTrue(texts(list).contains("汽车维修服务"));
        box.setText("");
        // Checked with no wait: clearing the box empties the list at once, without a request to
        // wait for.
        assertEquals(0, rows(list));
    }

    /** Know us shows its four pages, by tab and by swipe. */
    @Test
    public void knowUsPagesByTabAndSwipe() {
        KnowUsActivity a = launch(KnowUsActivity.class, null);
        // Each wait passes only once the page's WebView is visible and has loaded the URL the back
        // end names for it.
        waitUntil("introduce", TIMEOUT, () -> page(a, R.id.wv_introduce, "AboutUsUrl"));
        a.findViewById(R.id.rb_home_promise).performClick();
        waitUntil("promise", TIMEOUT, () -> page(a, R.id.wv_promise, "PromiseNoticeUrl"));
        // Swiping from the promise page moves to the next page, guide, and the radio button below
        // must follow the pager.
        swipe(a.findViewById(R.id.vp_know_us));
        waitUntil("guide", TIMEOUT, () -> page(a, R.id.wv_guide, "OperationUrl"));
        assertTrue(((CompoundButton) a.findViewById(R.id.rb_home_guide)).isChecked());
        a.findViewById(R.id.rb_home_publicity).performClick();
        waitUntil("publicity", TIMEOUT, () -> page(a, R.id.wv_publicity, "ServiceNoticeUrl"));
        // Picking publicity by tab unchecks guide, so the tabs act as one group.
        assertFalse(((CompoundButton) a.findViewById(R.id.rb_home_guide)).isChecked());
    }

    /** The shop page shows the shop; following and unfollowing change the count and the label. */
    @Test
    public void shopPageFollowsAndUnfollows() {
        login();
        CompanyInfoActivity a = shopPage("E1002", new Intent());
        // Count read before following, so the steps below compare against whatever the back end
        // already holds.
        int followers = Integer.parseInt(text(a, R.id.tv_concern_num));
        assertEquals("关注企业", text(a, R.id.tv_is_collected));
        a.findViewById(R.id.layout_collect).performClick();
        waitUntil("followed", TIMEOUT, () -> text(a, R.id.tv_is_collected).equals("取消关注"));
        dialogShows("关注企业成功");
        assertEquals(followers + 1, Integer.parseInt(text(a, R.id.tv_concern_num)));
        a.findViewById(R.id.layout_collect).performClick();
        waitUntil("unfollowed", TIMEOUT, () -> text(a, R.id.tv_is_collected).equals("关注企业"));
        dialogShows("取消关注企业成功");
        assertEquals(followers, Integer.parseInt(text(a, R.id.tv_concern_num)));
    }

    /** The phone opens the dialer with the shop's number; the map opens the Around tab at the shop. */
    @Test
    public void shopPhoneDialsAndMapOpensAround() {
        login();
        CompanyInfoActivity a = shopPage("E1001", new Intent());
        a.findViewById(R.id.layout_company_phone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer gets the shop's number as a tel: URI; ACTION_DIAL opens the dialer without
        // placing the call.
        assertEquals("tel:020-82261001", dial.getDataString());
        a.findViewById(R.id.layout_company_map).performClick();
        Intent map = nextStarted();
        assertEquals(MainActivity.class.getName(), map.getComponent().getClassName());
        // The map button opens MainActivity carrying the shop's longitude, compared within 1e-6.
        assertEquals(113.4451, map.getDoubleExtra("Lon", 0), 1e-6);
    }

    /** From the map, the booking tab first asks for the service type. */
    @Test
    public void serviceTypeChoiceOpensRepairOrMaintenance() {
        login();
        // FromAroundFragment makes the booking tab ask for the service type first.
        CompanyInfoActivity a = shopPage("E1003", new Intent().putExtra("FromAroundFragment", "FromAroundFragment"));
        a.findViewById(R.id.layout_order_info).performClick();
        settle(300);
        a.findViewById(R.id.tv_bespeak_maintain).performClick();
        BeSpeakMainTainActivity types = follow(nextStarted());
        waitUntil("tiles", TIMEOUT, () -> text(types, R.id.tv_9).length() > 0);
        // Tile 2 is P02; custom_txt_right confirms and reopens the shop page with that single
        // type.
        types.findViewById(R.id.layout_2).performClick();
        types.findViewById(R.id.custom_txt_right).performClick();
        Intent back = nextStarted();
        assertEquals(CompanyInfoActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("E1003", back.getStringExtra("EnterpriseId"));
        assertEquals(Arrays.asList("P02"), back.getStringArrayListExtra("typeIdList"));
        a.findViewById(R.id.tv_bespeak_repair).performClick();
        settle(300);
        // Choosing repair shows the repair section, which bookingFormIsPrefilled shows is hidden
        // for a maintenance booking.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_car_repair).getVisibility());
        assertTrue(a.findViewById(R.id.layout_car_repair).isShown());
    }

    /** The booking form is prefilled with the default car, the first free time and the sub-items. */
    @Test
    public void bookingFormIsPrefilled() {
        login();
        // A fresh plate each run; for example a nanoTime ending in 123456 gives 123456 % 9000 =
        // 6456, + 1000 = 7456, so 粤A67456.
        String plate = "粤A6" + (System.nanoTime() % 9000 + 1000);
        // Added as the default car, so the booking form should preselect it.
        call("User/AddVehicle", session("VehicleNum", plate, "VehicleType", "轿车", "VehicleBrandId", "B01", "IsDefault", 1));
        CompanyInfoActivity a = shopPage("E1001", new Intent().putExtra("FromMainTain", "FromMainTain")
                .putStringArrayListExtra("typeIdList", new ArrayList<>(Arrays.asList("P01"))));
        // The time reads as date, five spaces, then a whole hour, e.g. "2027-01-05     10:00"; two
        // sub-items of P01 are offered at E1001.
        waitUntil("prefill", TIMEOUT, () -> text(a, R.id.tv_mycar_plate).equals(plate)
                && text(a, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d {5}\\d\\d:00")
                && ((GridView) a.findViewById(R.id.grid_main_tain_service)).getCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.layout_car_repair).getVisibility());
        a.findViewById(R.id.layout_time).performClick();
        Intent picker = nextStarted();
        assertEquals("E1001", picker.getStringExtra("EnterpriseId"));
        // Acts as the time picker's reply: result code 1 with the chosen appoint_time.
        shadowOf(a).receiveResult(picker, 1, new Intent().putExtra("appoint_time", "2027-01-05     10:00"));
        assertEquals("2027-01-05     10:00", text(a, R.id.tv_time));
        a.findViewById(R.id.btn_bespeak).performClick();
        Intent next = nextStarted();
        assertEquals(plate, next.getStringExtra("VehicleNum"));
        assertEquals("2027-01-05     10:00", next.getStringExtra("appoint_time"));
        // Both sub-items go along with the booking, not only one.
        assertEquals(2, next.getStringArrayListExtra("childTypeIdList").size());
    }

    /** A user without a car is told to set one before booking. */
    @Test
    public void bookingWithoutCarIsRefused() {
        // This account never adds a car in these tests, so the page shows 暂无默认车辆.
        login("13900060002");
        CompanyInfoActivity a = shopPage("E1004", new Intent());
        waitUntil("no car", TIMEOUT, () -> text(a, R.id.tv_mycar_plate).equals("暂无默认车辆"));
        a.findViewById(R.id.btn_bespeak).performClick();
        assertEquals("请先返回设置默认车辆", ShadowToast.getTextOfLatestToast());
        // The toast alone is the answer; no screen starts.
        assertNull(nextStarted());
    }

    /** A type the shop doesn't offer leaves no sub-items, and booking asks for one. */
    @Test
    public void bookingWithoutOfferedSubItemIsRefused() {
        login();
        CompanyInfoActivity a = shopPage("E1003", new Intent().putExtra("FromMainTain", "FromMainTain")
                .putStringArrayListExtra("typeIdList", new ArrayList<>(Arrays.asList("P04"))));
        // E1003 doesn't offer P04, so the shop page warns as it loads and the sub-item grid stays
        // empty.
        toastShows("该企业暂没开放您所选项目");
        a.findViewById(R.id.btn_bespeak).performClick();
        assertEquals("请选择养护子项目", ShadowToast.getTextOfLatestToast());
    }

    /** The detail tab shows the supported brands, the intro and the photos. */
    @Test
    public void shopDetailsShowBrandsAndPhotos() {
        login();
        CompanyInfoActivity a = shopPage("E1001", new Intent());
        a.findViewById(R.id.layout_company_detail).performClick();
        waitUntil("details", TIMEOUT, () -> text(a, R.id.tv_company_summary).length() > 0);
        // The supported brands are joined with 、, so the text holds several of them.
        assertTrue(text(a, R.id.tv_support_brand).contains("、"));
        ViewPager photos = a.findViewById(R.id.vp_home_banners);
        // E1001 has three photos in the banner pager.
        assertEquals(3, photos.getAdapter().getCount());
        waitUntil("photo", TIMEOUT, () -> ((ImageView) photos.getChildAt(0)).getDrawable() != null);
    }

    /** A shop coupon is fetched once; fetching it again is refused without a request; a fetch that the server refuses says why, and its dialog reloads the list. */
    @Test
    public void shopCouponIsFetchedOnce() {
        login();
        CompanyInfoActivity a = shopPage("E1001", new Intent());
        a.findViewById(R.id.layout_company_coupon).performClick();
        settle(200);
        ListView list = a.findViewById(R.id.lv_company_coupon);
        waitUntil("coupons", TIMEOUT, () -> list.getAdapter().getCount() > 0);
        // Taps the first coupon; the dialog's left button asks the back end for it.
        list.performItemClick(null, 0, 0);
        settle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left).performClick();
        // The success message is pressed, and pressing it reloads the list, which then marks the
        // coupon fetched.
        pressMessage("领取优惠券成功");
        waitUntil("reloaded", TIMEOUT, () -> list.getAdapter().getCount() > 0
                && ((ResponseEnterpriseCoupons) list.getAdapter().getItem(0)).IsFetch == 1);
        // Counter before the repeat tap: the refusal must come from the app's own IsFetch flag,
        // with no request.
        int fetches = BackendServer.calls("Coupon/FetchEnterpriseCoupon");
        list.performItemClick(null, 0, 0);
        settle(300);
        dialogShows("您已领取该优惠券");
        assertEquals(fetches, BackendServer.calls("Coupon/FetchEnterpriseCoupon"));
        // Walks to the first coupon that is still unfetched.
        int n = 0;
        while (((ResponseEnterpriseCoupons) list.getAdapter().getItem(n)).IsFetch == 1) {
            n++;
        }
        int row = n;
        // Fetches that coupon straight through the back end, as if from another phone, leaving the
        // app's row out of date.
        call("Coupon/FetchEnterpriseCoupon", session("EnterpriseId", "E1001",
                "CouponId", ((ResponseEnterpriseCoupons) list.getAdapter().getItem(row)).Id));
        list.performItemClick(null, row, 0);
        settle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left).performClick();
        // The app's fetch is now refused with the server's text, and pressing that message reloads
        // the list too.
        pressMessage("您已领取过该优惠券");
        waitUntil("reloaded again", TIMEOUT, () -> ((ResponseEnterpriseCoupons) list.getAdapter().getItem(row)).IsFetch == 1);
    }

    /** The reviews tab shows a page of reviews and loads the next on pulling up, also after a refused pull. */
    @Test
    public void reviewsArePaged() {
        // Six reviews exist before the page opens, more than the first page of five.
        review("E1010", 6);
        login();
        CompanyInfoActivity a = shopPage("E1010", new Intent());
        a.findViewById(R.id.layout_company_evaluate).performClick();
        settle(200);
        ListView list = a.findViewById(R.id.lv_evaluate);
        waitUntil("first page", TIMEOUT, () -> rows(list) == 5);
        assertTrue(texts(list).contains("不错的店"));
        // The back end refuses one pull with 服务器繁忙; the plain pull after it must still load the
        // next page.
        refusedPull(OrderApi.getInstance(), "服务器繁忙", () -> pull(list, false));
        pull(list, false);
        // At least the sixth review must appear after the second page.
        waitUntil("second page", TIMEOUT, () -> rows(list) >= 6);
    }

    /** The followed shops list; a row opens the shop. */
    @Test
    public void followedShopsOpenTheShop() {
        login("13900060003");
        // Follows E1005 through the back end, so the list should hold exactly that one shop.
        call("Enterprise/Collect", session("EnterpriseId", "E1005"));
        EnterpriseCollectionActivity a = launch(EnterpriseCollectionActivity.class, null);
        ListView list = a.findViewById(R.id.lv_collection);
        waitUntil("followed shops", TIMEOUT, () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(texts(list).contains("白云顺通汽车维修中心"));
        list.performItemClick(null, 0, 0);
        Intent next = nextStarted();
        assertEquals(CompanyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E1005", next.getStringExtra("EnterpriseId"));
    }

    // ---- helpers ----

    private static int rows(ListView list) {
        // Counts shop rows only: e.g. an adapter of 9 with one header and one footer gives 7; no
        // adapter yet counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static CompanyInfoModel shop(ListView list, int n) {
        // n counts shop rows, so the header views are skipped before reading the adapter.
        return (CompanyInfoModel) list.getAdapter().getItem(n + list.getHeaderViewsCount());
    }

    /** The shop page, opened as a shop list row opens it, once the shop's header has loaded. */
    private static CompanyInfoActivity shopPage(String id, Intent intent) {
        CompanyInfoActivity a = launch(CompanyInfoActivity.class, intent.putExtra("EnterpriseId", id));
        waitUntil("shop header", TIMEOUT, () -> text(a, R.id.tv_company_name).length() > 0);
        settle(500); // onResume asks for the shop a second time
        return a;
    }

    /** Whether the WebView of a Know us page has loaded the page the back end names. */
    private static boolean page(Activity a, int webView, String name) {
        WebView w = a.findViewById(webView);
        // String.valueOf turns a missing URL into "null", so the check fails instead of throwing;
        // a match looks like …/page/AboutUsUrl.html.
        return w != null && w.isShown() && String.valueOf(shadowOf(w).getLastLoadedUrl()).endsWith("/page/" + name + ".html");
    }

    /** A finger dragged from right to left over most of the view's width. */
    private static void swipe(View v) {
        long t = SystemClock.uptimeMillis();
        int w = v.getWidth();
        // A view not yet laid out has width 0 and could not be swiped.
        assertTrue(w > 0);
        // For width 1000 the finger lands at 900, moves in eight steps of 100 to 100, and lifts
        // there 400 ms later.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        for (int n = 1; n <= 8; n++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + n * 40, MotionEvent.ACTION_MOVE, w * (0.9f - n * 0.1f), 100, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, w * 0.1f, 100, 0));
        // Lets the pager finish settling on the next page before the caller checks it.
        settle(800);
    }

    /** A finger pulling the list down from its top (refresh) or up from its bottom (load more). */
    private static void pull(ListView list, boolean down) {
        // Scrolls to the top for a refresh, or to the second-last position so the list's end is in
        // view for loading more.
        list.setSelection(down ? 0 : list.getCount() - 2);
        settle(200);
        long t = SystemClock.uptimeMillis();
        // Starts 50 px inside the top or bottom edge; twelve moves of 40 px drag the finger 480
        // px.
        float y = down ? 50 : list.getHeight() - 50;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int n = 1; n <= 12; n++) {
            y += down ? 40 : -40;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + n * 30, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 50, y, 0));
    }

    private static void login() {
        login(PHONE);
    }

    /** Registers the phone with the back end once, then logs in through the app's login screen. */
    private static void login(String phone) {
        register(phone);
        LoginActivity a = launch(LoginActivity.class, null);
        ((TextView) a.findViewById(R.id.et_login_phone_num)).setText(phone);
        ((TextView) a.findViewById(R.id.et_login_pwd)).setText(PASSWORD);
        a.findViewById(R.id.btn_login).performClick();
        // Passes once the login screen starts the next screen, which only follows a successful
        // login.
        waitUntil("login", TIMEOUT, () -> nextStarted() != null);
        // Confirms the session belongs to this phone and not an earlier login.
        assertEquals(phone, LoginManager.getInstance().getLoginResponse().UserId);
    }

    private static void register(String phone) {
        // Fetches a captcha id, and BackendServer.captchaCode gives its answer for the SMS
        // request.
        String pic = call("Pic/GetCheckCodeImgInfo", new JsonObject()).getAsJsonObject().get("PicId").getAsString();
        JsonObject q = obj("UserId", phone, "PicId", pic, "Code", BackendServer.captchaCode(pic));
        // Register runs only when RegisterSMS answers 1; any other answer skips it, and the login
        // that follows relies on the account already existing.
        if (post("User/RegisterSMS", q).get("ResponseCode").getAsInt() == 1) {
            call("User/Register", obj("UserId", phone, "SMSCode", BackendServer.smsCode(phone),
                    "Password", PasswordUtil.encrypt(PASSWORD, phone.substring(0, 8))));
        }
    }

    /** Gives a shop reviews: another customer's orders there, finished, picked up and rated. */
    private static void review(String shop, int count) {
        // A separate customer, so its orders and reviews don't touch the account the shop page is
        // opened with.
        String phone = "13900060009";
        register(phone);
        // Logs in straight through the back end to get the SessionKey the order calls need.
        JsonObject me = call("User/Login", obj("UserId", phone,
                "Password", PasswordUtil.encrypt(PASSWORD, phone.substring(0, 8)))).getAsJsonObject();
        JsonObject user = obj("UserId", phone, "SessionKey", me.get("SessionKey").getAsString());
        JsonObject car = call("User/AddVehicle", with(user, "VehicleNum", "粤A9" + (System.nanoTime() % 9000 + 1000))).getAsJsonObject();
        for (int n = 0; n < count; n++) {
            // Each order books the shop's earliest free slot, joined as "BookDate BeginTime".
            JsonObject slot = call("Order/MinBookTimes", obj("EnterpriseId", shop)).getAsJsonObject();
            String no = call("Order/CreateMaintainOrder", with(user, "EnterpriseId", shop, "UserVehicleId", car.get("UserVehicleId").getAsString(),
                    "ArriveTime", slot.get("BookDate").getAsString() + " " + slot.get("BeginTime").getAsString()))
                    .getAsJsonObject().get("OrderNO").getAsString();
            // Three advances move the order on far enough for ConfirmGetCar to be accepted.
            for (int step = 0; step < 3; step++) {
                BackendServer.advanceOrder(no);
            }
            call("Order/ConfirmGetCar", with(user, "OrderNO", no));
            JsonArray scores = new JsonArray();
            // One score of 4 for item S1, sent with the comment text the reviews test looks for.
            scores.add(obj("ItemId", "S1", "Score", 4));
            JsonObject q = with(user, "OrderNO", no, "CommentText", "不错的店");
            q.add("Scores", scores);
            call("Order/ScoreComment", q);
        }
    }

    private static JsonObject with(JsonObject base, Object... kv) {
        JsonObject q = obj(kv);
        // base's members are added after kv's, and JsonObject.add replaces a same-named member, so
        // the session fields win; with(user, "OrderNO", no) gives OrderNO, UserId and SessionKey.
        base.entrySet().forEach(e -> q.add(e.getKey(), e.getValue()));
        return q;
    }
}
