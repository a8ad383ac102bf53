/*
 * Robolectric tests of the "my cars" screens that create a fresh user with signIn for each test.
 * They seed cars and orders directly through the app's API classes with call, then open a screen
 * and poll with waitUntil until its asynchronous load shows. Each test then taps rows and buttons
 * and checks both the texts on screen and the server's own state, read back through cars(). The
 * static helpers share host and seq, and signIn must run before any other helper, because call
 * sends its requests from host and reads the session that signIn leaves in LoginManager.
 */
package com.alnevex.rent.lovecar;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.api.BaseApi;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.api.PicApi;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.order.ResponseGetUserVehicleOrderReports;
import com.alnevex.rent.lovecar.http.model.user.ResponseGetUserVehicles;
import com.alnevex.rent.lovecar.http.model.user.ResponseLogin;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.AdvisorDetailActivity;
import com.alnevex.rent.lovecar.ui.AddCarActivity;
import com.alnevex.rent.lovecar.ui.CertificateActivity;
import com.alnevex.rent.lovecar.ui.MyCarActivity;
import com.alnevex.rent.lovecar.ui.MyCarDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My cars (issue 5): the list, delete, add with a brand from the brand chooser, edit, picking a
 * car, its repair records and the warranty certificate, against the back-end stand-in.
 */
public class CarJobsTest extends AppTestBase {
    /**
     * Counter that keeps each signIn phone number different; it is seeded from the clock, so its
     * start varies from run to run.
     */
    private static int seq = (int) (System.nanoTime() % 9000);
    /** The screen the helpers' requests are sent from. */
    static BaseActivity host;

    /** The list shows each car's plate, type and the default mark. */
    @Test
    public void listMyCars() {
        // The last four digits of the phone, from substring(7), make each plate unique to this
        // user, for example phone 13700881042 gives plate 浙B1042.
        String phone = signIn();
        // The first car is added as the default (1) and the second is not (0).
        addCar("浙B" + phone.substring(7), 1);
        addCar("浙C" + phone.substring(7), 0);
        MyCarActivity a = launch(MyCarActivity.class, new Intent());
        // The list fills only after the server answers, so the test polls for up to 8 seconds
        // instead of reading it at once.
        waitUntil("two cars", 8000, () -> rows(a, R.id.lv_mycar_list).size() == 2);
        String shown = texts(a.findViewById(R.id.lv_mycar_list));
        // Only the default car's row carries the 默认 mark between the plate and the type.
        assertTrue(shown, shown.contains("浙B" + phone.substring(7) + "|默认|轿车") && shown.contains("浙C" + phone.substring(7) + "|轿车"));
    }

    /** A car other than the default one is deleted after the question; the list reloads without it. */
    @Test
    public void deleteCar() {
        String phone = signIn();
        addCar("浙B" + phone.substring(7), 1);
        addCar("浙C" + phone.substring(7), 0);
        MyCarActivity a = launch(MyCarActivity.class, new Intent());
        waitUntil("two cars", 8000, () -> rows(a, R.id.lv_mycar_list).size() == 2);
        // Row 1 is the second, non-default car, so the delete goes ahead to the confirmation
        // question.
        rows(a, R.id.lv_mycar_list).get(1).findViewById(R.id.tv_delete_car).performClick();
        pressChoice("您确定删除该车辆信息吗?");
        pressMessage("删除车辆成功");
        waitUntil("one car", 8000, () -> rows(a, R.id.lv_mycar_list).size() == 1);
        // The server, not only the list, must hold exactly one car afterwards.
        assertEquals(1, cars().size());
    }

    /** The default car is refused on the phone, no request is sent. */
    @Test
    public void deleteDefaultCarRefused() {
        String phone = signIn();
        addCar("浙B" + phone.substring(7), 1);
        MyCarActivity a = launch(MyCarActivity.class, new Intent());
        waitUntil("the car", 8000, () -> rows(a, R.id.lv_mycar_list).size() == 1);
        rows(a, R.id.lv_mycar_list).get(0).findViewById(R.id.tv_delete_car).performClick();
        dialogShows("无法删除默认车型");
        // The pause leaves time for any request that might have been sent before the server's cars
        // are counted.
        settle(500);
        assertEquals(1, cars().size());
    }

    /** Add a car, its brand searched by pinyin in the chooser; the plate is upper-cased without spaces. */
    @Test
    public void addCarWithBrand() {
        String phone = signIn();
        MyCarActivity list = launch(MyCarActivity.class, new Intent());
        list.findViewById(R.id.layout_addcar).performClick();
        // The add button starts AddCarActivity, which is built here from the intent that was just
        // started.
        AddCarActivity add = follow(nextStarted());
        add.findViewById(R.id.layout_car_brand).performClick();
        // The brand chooser is started for a result, so the intent is kept to hand the result back
        // to the add screen later.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity brands = follow(pick);
        ListView brandList = brands.findViewById(R.id.lv_brand);
        // The test waits for the full brand list (over 20 entries) before filtering, so the search
        // runs on loaded data.
        waitUntil("all brands", 8000, () -> brandList.getAdapter().getCount() > 20);
        ((EditText) brands.findViewById(R.id.et_search)).setText("ben");
        // The search text "ben" matches two brands by their pinyin.
        waitUntil("the BEN brands", 8000, () -> rows(brands, R.id.lv_brand).size() == 2);
        String shown = texts(brandList);
        assertTrue(shown, shown.contains("B|奔驰|BENCHI|本田|BENTIAN"));
        shadowOf(brandList).performItemClick(2);
        assertTrue(brands.isFinishing());
        // Robolectric does not return results on its own, so the chooser's result code and intent
        // are delivered to the add screen by hand.
        shadowOf(add).receiveResult(pick, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        assertEquals("本田", ((TextView) add.findViewById(R.id.tv_brand_choose)).getText().toString());
        ((EditText) add.findViewById(R.id.et_car_type)).setText("雅阁");
        ((EditText) add.findViewById(R.id.et_car_num)).setText("浙d " + phone.substring(7));
        ((EditText) add.findViewById(R.id.et_vin)).setText("LVSHCAMB1CE000001");
        ((EditText) add.findViewById(R.id.et_engine_num)).setText("E123");
        // The add button here saves the form, not opening another screen.
        add.findViewById(R.id.layout_addcar).performClick();
        waitUntil("the screen to close", 8000, add::isFinishing);
        JsonObject car = cars().get(0).getAsJsonObject();
        // The plate was typed as "浙d 1042"-style text and is stored as "浙D1042": the space is
        // removed and the letter upper-cased.
        assertEquals("浙D" + phone.substring(7), car.get("VehicleNum").getAsString());
        assertEquals("本田", car.get("VehicleBrand").getAsString());
        // The user's only car comes back marked as default (IsDefault 1).
        assertEquals("LVSHCAMB1CE000001|E123|1", car.get("VIN").getAsString() + "|" + car.get("EngineNum").getAsString() + "|" + car.get("IsDefault").getAsInt());
    }

    /** The A-Z index scrolls the brand list to the first brand of the letter; a Chinese text searches by name. */
    @Test
    public void brandIndexScrollsToLetter() {
        signIn();
        Activity brands = launch(com.alnevex.rent.lovecar.ui.ChooseBrandActivity.class, new Intent());
        ListView brandList = brands.findViewById(R.id.lv_brand);
        waitUntil("all brands", 8000, () -> brandList.getAdapter().getCount() > 20);
        View nav = brands.findViewById(R.id.view_navi);
        // The index is taken as 27 equal bands and 3.5/27 of the height is the middle of the
        // fourth band; with a height of 540 that is y = 70, inside the band from 60 to 80.
        float y = nav.getHeight() * 3.5f / 27;
        long t = SystemClock.uptimeMillis();
        // Touching down shows the letter overlay; lifting the finger is what scrolls the list.
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("D", ((TextView) brands.findViewById(R.id.tv_inital_word)).getText().toString());
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
        settle(300);
        // The first 大众 row under D sits at list position 9.
        assertEquals(9, brandList.getFirstVisiblePosition());
        assertTrue(texts(brandList.getChildAt(0)).contains("D|大众"));
        ((EditText) brands.findViewById(R.id.et_search)).setText("丰");
        waitUntil("the brand named 丰", 8000, () -> rows(brands, R.id.lv_brand).size() == 1);
        assertTrue(texts(brandList).contains("丰田"));
    }

    /** No plate, no type or a plate over 10 characters is refused by the screen; a plate already added by the server. */
    @Test
    public void addCarRefusals() {
        String phone = signIn();
        addCar("浙B" + phone.substring(7), 1);
        AddCarActivity add = launch(AddCarActivity.class, new Intent());
        add.findViewById(R.id.layout_addcar).performClick();
        // The refusals are checked in order: empty plate, missing type, duplicate plate, then a
        // plate that is too long.
        dialogShows("请填写车牌号码");
        ((EditText) add.findViewById(R.id.et_car_num)).setText("浙b " + phone.substring(7));
        add.findViewById(R.id.layout_addcar).performClick();
        dialogShows("请填写车辆型号");
        ((EditText) add.findViewById(R.id.et_car_type)).setText("轿车");
        add.findViewById(R.id.layout_addcar).performClick();
        // "浙b 1042" is normalised to the plate already added in the set-up, so this refusal comes
        // from the server.
        dialogShows("该车牌号已添加");
        ((EditText) add.findViewById(R.id.et_car_num)).setText("浙B 1234567890");
        add.findViewById(R.id.layout_addcar).performClick();
        // This refusal comes from the screen's own check, which runs before any duplicate check by
        // the server.
        dialogShows("请输入正确车牌号码");
        assertFalse(add.isFinishing());
        assertEquals(1, cars().size());
    }

    /** Edit a car from its row; the list shows the change when the screen comes back. */
    @Test
    public void editCar() {
        String phone = signIn();
        addCar("浙B" + phone.substring(7), 1);
        // A controller is used so the test can drive the list through pause and resume by hand.
        ActivityController<MyCarActivity> screen = Robolectric.buildActivity(MyCarActivity.class, new Intent()).setup();
        MyCarActivity a = screen.get();
        waitUntil("the car", 8000, () -> rows(a, R.id.lv_mycar_list).size() == 1);
        // The pause stands for leaving the list while the edit screen is open.
        screen.pause();
        rows(a, R.id.lv_mycar_list).get(0).findViewById(R.id.tv_edit_mycar).performClick();
        AddCarActivity edit = follow(nextStarted());
        // Brand id B01, sent by addCar, is shown as 奥迪 on the edit form.
        assertEquals("奥迪", ((TextView) edit.findViewById(R.id.tv_brand_choose)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_car_type)).setText("A6L");
        edit.findViewById(R.id.layout_addcar).performClick();
        waitUntil("the screen to close", 8000, edit::isFinishing);
        // Coming back through stop, start and resume is what makes the list load again and show
        // the new type.
        screen.stop().start().resume();
        waitUntil("the new type", 8000, () -> texts(a.findViewById(R.id.lv_mycar_list)).contains("A6L"));
        assertEquals(1, cars().size());
    }

    /** The picker returns the tapped car to the booking form. */
    @Test
    public void pickCarForBooking() {
        String phone = signIn();
        addCar("浙B" + phone.substring(7), 1);
        addCar("浙C" + phone.substring(7), 0);
        MyCarDetailActivity a = launch(MyCarDetailActivity.class, new Intent());
        waitUntil("two cars", 8000, () -> rows(a, R.id.lv_mycar).size() == 2);
        // Without the CheckEtFile extra the records button stays hidden and a tap picks a car.
        assertEquals(View.GONE, a.findViewById(R.id.btn_check_et_file).getVisibility());
        shadowOf((ListView) a.findViewById(R.id.lv_mycar)).performItemClick(1);
        assertTrue(a.isFinishing());
        // The picked car comes back in the result intent, serialized under the key
        // ResponseGetUserVehicles.
        ResponseGetUserVehicles car = (ResponseGetUserVehicles) shadowOf(a).getResultIntent().getSerializableExtra("ResponseGetUserVehicles");
        assertEquals("浙C" + phone.substring(7), car.VehicleNum);
    }

    /** Pick a car for its records, open a repair record and its certificate. */
    @Test
    public void carRecordsAndCertificate() {
        String phone = signIn();
        addCar("浙B" + phone.substring(7), 1);
        addCar("浙C" + phone.substring(7), 0);
        // The order is placed for the second car, 浙C, and finished without an inspection report.
        String no = finishedOrder(carId(1), false);
        // The CheckEtFile extra turns the picker into records mode, so tapping a car keeps the
        // screen open.
        MyCarDetailActivity a = launch(MyCarDetailActivity.class, new Intent().putExtra("CheckEtFile", "CheckEtFile"));
        waitUntil("two cars", 8000, () -> rows(a, R.id.lv_mycar).size() == 2);
        shadowOf((ListView) a.findViewById(R.id.lv_mycar)).performItemClick(1);
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_check_et_file).performClick();
        Activity records = follow(nextStarted());
        waitUntil("the record", 8000, () -> rows(records, R.id.lv_repair_record).size() == 1);
        assertTrue(texts(records.getWindow().getDecorView()).contains("浙C" + phone.substring(7)));
        assertTrue(texts(rows(records, R.id.lv_repair_record).get(0)).contains("故障维修"));
        shadowOf((ListView) records.findViewById(R.id.lv_repair_record)).performItemClick(0);
        Activity cert = follow(nextStarted());
        waitUntil("the certificate", 8000, () -> cert.findViewById(R.id.layout_certificate).getVisibility() == View.VISIBLE);
        String shown = texts(cert.getWindow().getDecorView());
        // The certificate number is "NO.WX" followed by the order number, and the plate is shown
        // with (蓝).
        assertTrue(shown, shown.contains("NO.WX" + no) && shown.contains("浙C" + phone.substring(7) + "(蓝)") && shown.contains("小型车"));
        assertEquals(View.GONE, cert.findViewById(R.id.tv_no_cerficate).getVisibility());
    }

    /** An order without a certificate shows the "no certificate" text. */
    @Test
    public void noCertificate() {
        String phone = signIn();
        addCar("浙B" + phone.substring(7), 1);
        // The report is built by hand with only OrderNO and CreateTime; the order is booked but
        // never finished.
        ResponseGetUserVehicleOrderReports report = new ResponseGetUserVehicleOrderReports();
        report.OrderNO = order(carId(0), false);
        report.CreateTime = "2026-01-02 10:30:00";
        CertificateActivity cert = launch(CertificateActivity.class, new Intent().putExtra("ResponseOrder", report));
        waitUntil("the no-certificate text", 8000, () -> cert.findViewById(R.id.tv_no_cerficate).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cert.findViewById(R.id.layout_certificate).getVisibility());
    }

    // ---- helpers (ReviewJobsTest uses them too) ----

    /** A new user, registered through the app's API classes and logged in through its LoginManager; the phone. */
    static String signIn() {
        // Requests are sent from an activity, so one screen is launched to act as the host for
        // every helper call.
        host = launch(AdvisorDetailActivity.class, null);
        String phone = "1370088" + (1000 + seq++ % 9000);
        // Registration follows the app's own steps: captcha image id, SMS request with the captcha
        // code, register with the SMS code, then log in.
        String pic = call(PicApi.getInstance(), "GetCheckCodeImgInfo").getAsJsonObject().get("PicId").getAsString();
        call(UserApi.getInstance(), "RegisterSMS", "UserId", phone, "PicId", pic, "Code", BackendServer.captchaCode(pic));
        call(UserApi.getInstance(), "Register", "UserId", phone, "Password", "pw" + phone, "SMSCode", BackendServer.smsCode(phone));
        logIn(phone, "pw" + phone, host);
        return phone;
    }

    /** Sends a command through one of the app's API classes as the logged-in user; its Data (fails on an error). */
    static JsonElement call(BaseApi api, String cmd, Object... kv) {
        // Before login the session is null, so UserId and SessionKey go out as JSON null during
        // registration.
        JsonObject q = new JsonObject();
        ResponseLogin login = LoginManager.getInstance().getLoginResponse();
        q.addProperty("UserId", login == null ? null : login.UserId);
        q.addProperty("SessionKey", login == null ? null : login.SessionKey);
        for (int n = 0; n < kv.length; n += 2) {
            // The arguments are read as name/value pairs; an odd count throws
            // ArrayIndexOutOfBounds, and Gson turns an int such as 1 into a JSON number.
            q.add((String) kv[n], new Gson().toJsonTree(kv[n + 1]));
        }
        // The answer is held in a one-element array because the callback cannot assign a local
        // variable; null means no answer has come yet.
        Object[] result = {null};
        api.httptask(cmd, q, host, new HttpCallback<JsonElement>(JsonElement.class) {
            public void res(JsonElement data, Object tag) {
                // A null Data is stored as JsonNull, so a non-null slot always marks that an
                // answer arrived.
                result[0] = data == null ? JsonNull.INSTANCE : data;
            }

            public void onBillError(int code, String msg, Object tag) {
                // The error is only stored here and thrown on the test thread after the wait.
                result[0] = new AssertionError(cmd + ": " + msg);
            }
        }, "");
        waitUntil(cmd, 8000, () -> result[0] != null);
        if (result[0] instanceof AssertionError) {
            throw (AssertionError) result[0];
        }
        return (JsonElement) result[0];
    }

    static void addCar(String plate, int isDefault) {
        // Every car gets type 轿车 and brand B01, which the screens show as 奥迪.
        call(UserApi.getInstance(), "AddVehicle", "VehicleNum", plate, "VehicleType", "轿车", "VehicleBrandId", "B01", "IsDefault", isDefault);
    }

    static JsonArray cars() {
        return call(UserApi.getInstance(), "GetUserVehicles").getAsJsonArray();
    }

    static String carId(int index) {
        // The index follows the order in which the server lists the cars.
        return cars().get(index).getAsJsonObject().get("UserVehicleId").getAsString();
    }

    /** A repair order booked through the app's OrderApi (inspection report if asked) at shop E1006's first free slot; its number. */
    static String order(String carId, boolean report) {
        // The earliest free slot's BookDate and BeginTime, joined by a space, become the
        // ArriveTime; ServiceType 4 is the repair record's type.
        JsonObject slot = call(OrderApi.getInstance(), "MinBookTimes", "EnterpriseId", "E1006").getAsJsonObject();
        return call(OrderApi.getInstance(), "CreateMaintainOrder", "EnterpriseId", "E1006", "UserVehicleId", carId, "ServiceType", 4,
                "ArriveTime", slot.get("BookDate").getAsString() + " " + slot.get("BeginTime").getAsString(), "Address", "",
                "FaultInfo", "异响", "IsNeedReport", report ? 1 : 0).getAsJsonObject().get("OrderNO").getAsString();
    }

    /** An order the shop has finished and the user has picked up (its report, if any, confirmed in full). */
    static String finishedOrder(String carId, boolean report) {
        String no = order(carId, report);
        // The server moves the order forward three steps so the user can then confirm pickup.
        BackendServer.advanceOrder(no);
        BackendServer.advanceOrder(no);
        BackendServer.advanceOrder(no);
        call(OrderApi.getInstance(), "ConfirmGetCar", "OrderNO", no);
        return no;
    }
}
