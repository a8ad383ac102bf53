package com.alnevex.rent.lovecar;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.rent.lovecar.api.MsgApi;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.MsgContentActivity;
import com.alnevex.rent.lovecar.ui.MyMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Messages: the unread badges, the message list with its pages and read state
 * and a message's content, through the app's screens against the back-end stand-in.
 */
public class MessageJobsTest extends AppTestBase {

    /** A new user with the given number of messages (the newest is "第n条"), logged in on MainActivity. */
    static MainActivity userWithMessages(String phone, int count) {
        AccountJobsTest.register(phone, "secret1");
        for (int n = 1; n <= count; n++) {
            BackendServer.addMessage(phone, "通知", "第" + n + "条：您的爱车该保养了");
        }
        return AccountJobsTest.login(phone, "secret1");
    }

    /** The User tab, then 我的消息, as the user taps them. */
    static MyMessageActivity openMessages(MainActivity main) {
        main.findViewById(R.id.layout_main_user).performClick();
        settle(300);
        main.findViewById(R.id.layout_main_fragment).findViewById(R.id.layout_user_message).performClick();
        return follow(nextStarted());
    }

    /** The message rows the list holds, each drawn by the app's adapter. */
    static int rows(MyMessageActivity screen) {
        ListView list = screen.findViewById(R.id.lv_msg);
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View row(MyMessageActivity screen, int n) {
        ListView list = screen.findViewById(R.id.lv_msg);
        return list.getAdapter().getView(list.getHeaderViewsCount() + n, null, list);
    }

    /** Two new messages show "2" on the 我的 tab of the main screen and inside the User tab. */
    @Test
    public void unreadBadgesOnMainAndUserTab() {
        MainActivity main = userWithMessages(AccountJobsTest.newPhone(), 2);
        TextView tabBadge = main.findViewById(R.id.layout_main_user).findViewById(R.id.tv_user_message_count);
        waitUntil("the main badge", 8000, () -> tabBadge.getVisibility() == View.VISIBLE && "2".contentEquals(tabBadge.getText()));
        main.findViewById(R.id.layout_main_user).performClick();
        View tab = main.findViewById(R.id.layout_main_fragment);
        waitUntil("the User tab's badge", 8000, () -> {
            TextView badge = tab.findViewById(R.id.tv_user_message_count);
            return badge != null && badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText());
        });
    }

    /** Ten rows a page, unread first time; pulling up loads the rest, also after a refused or cancelled pull; seen pages read 已读 on the next visit. */
    @Test
    public void messagePagesAndReadState() throws Exception {
        MainActivity main = userWithMessages(AccountJobsTest.newPhone(), 12);
        MyMessageActivity screen = openMessages(main);
        waitUntil("page 1", 8000, () -> rows(screen) == 10);
        assertTrue(texts(row(screen, 0)), texts(row(screen, 0)).contains("未读|通知详情|"));
        assertTrue(texts(row(screen, 0)), texts(row(screen, 0)).contains("第12条"));
        ListView list = screen.findViewById(R.id.lv_msg);
        refusedPull(MsgApi.getInstance(), "服务器繁忙", () -> {
            drag(list, 400, -400);
            settle(300);
            drag(list, 400, -400);
        });
        assertEquals(10, rows(screen));
        cancelledPull(() -> {
            drag(list, 400, -400);
            settle(300);
            drag(list, 400, -400);
        });
        loadMore(screen, 12);
        assertTrue(texts(row(screen, 11)), texts(row(screen, 11)).contains("第1条"));
        screen.finish();
        MyMessageActivity again = openMessages(main);
        waitUntil("page 1 again", 8000, () -> rows(again) == 10 && texts(row(again, 0)).contains("已读"));
    }

    /** Tapping a row opens its content with the push time. */
    @Test
    public void tapOpensTheMessage() {
        MyMessageActivity screen = openMessages(userWithMessages(AccountJobsTest.newPhone(), 1));
        waitUntil("the message", 8000, () -> rows(screen) == 1);
        ListView list = screen.findViewById(R.id.lv_msg);
        settle(200);
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.layout_item_my_msgs).performClick();
        MsgContentActivity content = follow(nextStarted());
        String shown = texts(content.getWindow().getDecorView());
        assertTrue(shown, shown.matches(".*消息内容\\|通知时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\| +第1条：您的爱车该保养了\\|.*"));
        content.findViewById(R.id.custom_title_left).performClick();
        assertTrue(content.isFinishing());
    }

    /** Coming back to the list from a message after paging on shows each message once. */
    @Test
    public void returningAfterPageTwoListsEachMessageOnce() {
        userWithMessages(AccountJobsTest.newPhone(), 12);
        ActivityController<MyMessageActivity> messages = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)).setup();
        MyMessageActivity screen = messages.get();
        waitUntil("page 1", 8000, () -> rows(screen) == 10);
        loadMore(screen, 12);
        messages.pause().stop().restart().start().resume();
        settle(1500);
        Set<String> shown = new HashSet<>();
        for (int n = 0; n < rows(screen); n++) {
            assertTrue(texts(row(screen, n)), shown.add(texts(row(screen, n))));
        }
    }

    /** Pulls the list up until it holds the given number of rows. */
    static void loadMore(MyMessageActivity screen, int rows) {
        ListView list = screen.findViewById(R.id.lv_msg);
        for (int n = 0; n < 5 && rows(screen) < rows; n++) {
            drag(list, 400, -400);
            settle(500);
        }
        waitUntil("the next page", 8000, () -> rows(screen) == rows);
    }
}
