/*
 * Robolectric tests that drive the review and car-report screens against the backend stub. Each
 * test signs in a new user with a car and an order made through the CarJobsTest helpers, then
 * launches a screen, clicks its rows and buttons, and checks what it shows. Some tests also check
 * what the backend's order lists report afterwards. The helpers at the end find an order by its
 * number in an OrderApi list call, rate an order directly through the API, and read the screen's
 * price total.
 */
package com.alnevex.rent.lovecar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.api.OrderApi;
import com.alnevex.rent.lovecar.http.model.order.ResponseOrder;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.CarReportActivity;
import com.alnevex.rent.lovecar.ui.CompanyInfoActivity;
import com.alnevex.rent.lovecar.ui.MyEvaluateActivity;
import com.alnevex.rent.lovecar.ui.OrderCommentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.alnevex.rent.lovecar.CarJobsTest.addCar;
import static com.alnevex.rent.lovecar.CarJobsTest.carId;
import static com.alnevex.rent.lovecar.CarJobsTest.finishedOrder;
import static com.alnevex.rent.lovecar.CarJobsTest.order;
import static com.alnevex.rent.lovecar.CarJobsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Reviews and car reports (issue 8): rating an order item by item, the review in my reviews and
 * the shop's, the follow-up review, and the inspection report with one item's detail.
 */
@Config(qualifiers = "w480dp-h1600dp")
public class ReviewJobsTest extends AppTestBase {

    /** Stars item by item and a text; the order is rated with their mean and the Order tab opens. */
    @Test
    public void rateOrderItemByItem() {
        String no = signInWithFinishedOrder();
        OrderCommentActivity a = launch(OrderCommentActivity.class, new Intent().putExtra("OrderNO", no));
        // The score rows load asynchronously, so the test waits for all four before it clicks any
        // of them.
        waitUntil("the four score items", 8000, () -> rows(a, R.id.lv_comment_score).size() == 4);
        assertTrue(texts(rows(a, R.id.lv_comment_score).get(0)).startsWith("服务态度："));
        // Sets the first item to two stars and the second to four. The two untouched rows must
        // count as five for the expected mean of 4.0: (2 + 4 + 5 + 5) / 4 = 4.
        rows(a, R.id.lv_comment_score).get(0).findViewById(R.id.tv_star2).performClick();
        rows(a, R.id.lv_comment_score).get(1).findViewById(R.id.tv_star4).performClick();
        // The row is fetched again after the clicks. Stars up to the clicked one read as full and
        // later ones as empty.
        View row = rows(a, R.id.lv_comment_score).get(0);
        assertEquals(a.getString(R.string.star_full), ((TextView) row.findViewById(R.id.tv_star2)).getText().toString());
        assertEquals(a.getString(R.string.star_empty), ((TextView) row.findViewById(R.id.tv_star3)).getText().toString());
        ((EditText) a.findViewById(R.id.et_comment)).setText("师傅很专业");
        a.findViewById(R.id.btn_comment).performClick();
        pressMessage("评论提交成功");
        // The started intent carries an extra naming its source screen, which the Order tab reads.
        assertEquals("FromOrderComment", nextStarted().getStringExtra("FromOrderComment"));
        assertTrue(a.isFinishing());
        // The finished order is read back from the HistoryOrders list to check the score the
        // server stored.
        JsonObject rated = history(no);
        assertEquals(4.0, rated.get("OrderScore").getAsDouble(), 0.01);
    }

    /** Rated with no text (sent empty, as the screen does): the review and the shop's reply show in my reviews; the review in the shop's. */
    @Test
    public void reviewShowsInMyReviewsAndTheShops() {
        String no = signInWithFinishedOrder();
        OrderCommentActivity a = launch(OrderCommentActivity.class, new Intent().putExtra("OrderNO", no));
        waitUntil("the score items", 8000, () -> rows(a, R.id.lv_comment_score).size() == 4);
        // Submits without typing anything, so the comment text goes out empty.
        a.findViewById(R.id.btn_comment).performClick();
        pressMessage("评论提交成功");
        // The shop's reply is added in the stub before my reviews is opened, so the first load
        // already contains it.
        BackendServer.replyComment(no, "感谢您的评价");
        MyEvaluateActivity mine = launch(MyEvaluateActivity.class, new Intent());
        waitUntil("my review", 8000, () -> rows(mine, R.id.lv_my_evaluate).size() == 1);
        View row = rows(mine, R.id.lv_my_evaluate).get(0);
        String shown = texts(row);
        // Passing the shown text as the message puts the row's full content in any failure report.
        assertTrue(shown, shown.contains("商家已回复") && shown.contains("维修订单") && shown.contains("初评内容") && shown.contains("感谢您的评价"));
        String full = mine.getString(R.string.star_full);
        // No star was clicked, yet the fifth star shows as full in my reviews.
        assertEquals(full, ((TextView) row.findViewById(R.id.tv_star5)).getText().toString());
        // The follow-up button stays visible while the review has no follow-up.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_add_evaluate).getVisibility());
        row.findViewById(R.id.tv_order_detail).performClick();
        Intent detail = nextStarted();
        assertEquals(no, ((ResponseOrder) detail.getSerializableExtra("responseOrder")).OrderNO);
        assertNotNull(detail.getSerializableExtra("MyEvaluateScores"));
        // The shop lists the reviewer as "车主" plus the user id from index 7 onward; for an
        // 11-character id, that is its last four characters.
        String nick = "车主" + LoginManager.getInstance().getLoginResponse().UserId.substring(7);
        CompanyInfoActivity shop = launch(CompanyInfoActivity.class, new Intent().putExtra("EnterpriseId", "E1006"));
        shop.findViewById(R.id.layout_company_evaluate).performClick();
        // findViewById can return null until the review list is in the layout, so the null check
        // keeps the wait condition from throwing.
        waitUntil("the shop's reviews", 8000, () -> shop.findViewById(R.id.lv_evaluate) != null
                && rows(shop, R.id.lv_evaluate).size() > 0 && texts(rows(shop, R.id.lv_evaluate).get(0)).contains(nick));
    }

    /** A second rating of the same order: the server's refusal shows and the screen stays. */
    @Test
    public void ratingTwiceRefused() {
        String no = signInWithFinishedOrder();
        // The order is rated through the API first, so the screen's submission is the second
        // rating.
        rate(no, "好");
        OrderCommentActivity a = launch(OrderCommentActivity.class, new Intent().putExtra("OrderNO", no));
        waitUntil("the score items", 8000, () -> rows(a, R.id.lv_comment_score).size() == 4);
        a.findViewById(R.id.btn_comment).performClick();
        dialogShows("该订单已评价");
        assertFalse(a.isFinishing());
    }

    /** A follow-up review from my reviews; empty text is refused, the follow-up then shows and its button goes. */
    @Test
    public void followUpReview() {
        String no = signInWithFinishedOrder();
        // Rates the order with a known text so the follow-up screen can be checked for it.
        rate(no, "第一次评价");
        MyEvaluateActivity mine = launch(MyEvaluateActivity.class, new Intent());
        waitUntil("my review", 8000, () -> rows(mine, R.id.lv_my_evaluate).size() == 1);
        rows(mine, R.id.lv_my_evaluate).get(0).findViewById(R.id.btn_add_evaluate).performClick();
        Activity add = follow(nextStarted());
        assertTrue(texts(add.getWindow().getDecorView()).contains("第一次评价"));
        // With the field empty, the screen only shows a toast.
        add.findViewById(R.id.btn_add_evaluate).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_evaluate_content)).setText("用了一个月，很好");
        add.findViewById(R.id.btn_add_evaluate).performClick();
        pressMessage("评论提交成功");
        assertTrue(add.isFinishing());
        // A fresh screen is launched so the list is loaded again from the server.
        MyEvaluateActivity again = launch(MyEvaluateActivity.class, new Intent());
        waitUntil("the follow-up", 8000, () -> rows(again, R.id.lv_my_evaluate).size() == 1
                && texts(rows(again, R.id.lv_my_evaluate).get(0)).contains("追评内容"));
        // Once a follow-up exists, the button to add one is hidden.
        assertEquals(View.GONE, rows(again, R.id.lv_my_evaluate).get(0).findViewById(R.id.btn_add_evaluate).getVisibility());
    }

    /** Tick one item and all, with the running total; one item's detail; submit and confirm. */
    @Test
    public void carReportConfirmItems() {
        String no = signInWithReport();
        // The screen expects the order object as the ongoing list would pass it, built by
        // keeping().
        CarReportActivity a = launch(CarReportActivity.class, new Intent().putExtra("responseOrder", keeping(no)));
        waitUntil("the three items", 8000, () -> rows(a, R.id.lv_parts).size() == 3);
        assertTrue(((TextView) a.findViewById(R.id.tv_report_content)).getText().toString().contains("建议"));
        double[] prices = new double[3];
        for (int n = 0; n < 3; n++) {
            // The prices are read from the screen itself, so the sums below do not depend on the
            // stub's figures.
            prices[n] = Double.parseDouble(((TextView) rows(a, R.id.lv_parts).get(n).findViewById(R.id.tv_price)).getText().toString());
        }
        rows(a, R.id.lv_parts).get(0).findViewById(R.id.cb_check).performClick();
        // The total is compared as text: "" + a double gives a form such as "120.0".
        assertEquals("" + prices[0], sum(a));
        // The level row ticks every item, so the total becomes the sum of all three prices.
        a.findViewById(R.id.layout_level).performClick();
        assertEquals("" + (prices[0] + prices[1] + prices[2]), sum(a));
        // Unticking the third item removes its price from the total.
        rows(a, R.id.lv_parts).get(2).findViewById(R.id.cb_check).performClick();
        assertEquals("" + (prices[0] + prices[1]), sum(a));
        String name = ((TextView) rows(a, R.id.lv_parts).get(1).findViewById(R.id.tv_project_name)).getText().toString();
        rows(a, R.id.lv_parts).get(1).findViewById(R.id.tv_single_prj_detail).performClick();
        Activity detail = follow(nextStarted());
        String shown = texts(detail.getWindow().getDecorView());
        // The detail screen must show the order number, the item name, the work-hours label, the
        // quantity mark and the item's price.
        assertTrue(shown, shown.contains(no) && shown.contains(name) && shown.contains("工时：") && shown.contains("X ") && shown.contains("" + prices[1]));
        a.findViewById(R.id.btn_submit).performClick();
        pressChoice("同意并提交订单");
        waitUntil("the Order tab", 8000, a::isFinishing);
        assertEquals("FromCarReport", nextStarted().getStringExtra("FromCarReport"));
        // After the user agrees, only the two ticked items come back and the submit button is
        // hidden.
        CarReportActivity after = launch(CarReportActivity.class, new Intent().putExtra("responseOrder", keeping(no)));
        waitUntil("the agreed items", 8000, () -> rows(after, R.id.lv_parts).size() == 2);
        assertEquals(View.GONE, after.findViewById(R.id.btn_submit).getVisibility());
    }

    /** Nothing ticked warns that the order is cancelled, and confirming cancels it. */
    @Test
    public void carReportNothingTickedCancels() {
        String no = signInWithReport();
        CarReportActivity a = launch(CarReportActivity.class, new Intent().putExtra("responseOrder", keeping(no)));
        waitUntil("the three items", 8000, () -> rows(a, R.id.lv_parts).size() == 3);
        a.findViewById(R.id.btn_submit).performClick();
        // With nothing ticked, the confirm dialog says the order will be cancelled; choosing that
        // option submits anyway.
        pressChoice("订单将取消");
        waitUntil("the Order tab", 8000, a::isFinishing);
        assertEquals("FromOrderComment", nextStarted().getStringExtra("FromOrderComment"));
        // The cancelled order shows in the history list with status -1.
        assertEquals(-1, history(no).get("OrderStatus").getAsInt());
    }

    // ---- helpers ----

    private static String signInWithFinishedOrder() {
        String phone = signIn();
        // The plate is "浙E" followed by the phone number from index 7 onward, so each new user
        // gets its own plate.
        addCar("浙E" + phone.substring(7), 1);
        return finishedOrder(carId(0), false);
    }

    /** An order whose car has arrived and whose inspection report waits for the user. */
    private static String signInWithReport() {
        String phone = signIn();
        addCar("浙E" + phone.substring(7), 1);
        // The two advanceOrder calls each move the stub's order one step forward, bringing it to
        // the state named in the comment above.
        String no = order(carId(0), true);
        BackendServer.advanceOrder(no);
        BackendServer.advanceOrder(no);
        return no;
    }

    /** Rates an order with full marks through the app's OrderApi. */
    private static void rate(String no, String text) {
        // Builds four score items, S1 to S4, each scored five, in the shape the ScoreComment call
        // takes.
        com.google.gson.JsonArray scores = new com.google.gson.JsonArray();
        for (String item : new String[] {"S1", "S2", "S3", "S4"}) {
            JsonObject s = new JsonObject();
            s.addProperty("ItemId", item);
            s.addProperty("Score", 5);
            scores.add(s);
        }
        CarJobsTest.call(OrderApi.getInstance(), "ScoreComment", "OrderNO", no, "Scores", scores, "CommentText", text);
    }

    private static JsonObject find(String list, String no) {
        // Only the first page of up to 100 orders is searched; an order further down is reported
        // as missing.
        for (JsonElement o : CarJobsTest.call(OrderApi.getInstance(), list, "PageIndex", 1, "PageSize", 100).getAsJsonObject().getAsJsonArray("Items")) {
            if (no.equals(o.getAsJsonObject().get("OrderNO").getAsString())) {
                return o.getAsJsonObject();
            }
        }
        // An AssertionError fails the calling test with the list name and the order number.
        throw new AssertionError("no order " + no + " in " + list);
    }

    private static JsonObject history(String no) {
        return find("HistoryOrders", no);
    }

    /** The order as the 进行中 list hands it to the report screen. */
    private static ResponseOrder keeping(String no) {
        // The app's own Gson turns the list entry into the ResponseOrder that the screen reads
        // from its intent.
        return AppUtils.gson.fromJson(find("KeepingOrders", no), ResponseOrder.class);
    }

    private static String sum(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_price_sum)).getText().toString();
    }
}
