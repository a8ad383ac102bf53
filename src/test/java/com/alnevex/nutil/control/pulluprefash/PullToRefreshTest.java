/*
 * Drives a three-row pull-to-refresh list with synthetic drags and checks both its listener calls
 * and the state of its header and footer. One Recorder serves as both the refresh and the
 * load-more listener and logs reset, refresh and more in call order. onPulling logs nothing, so
 * moves do not clutter the log. Each test gets a new list from setUp. drag runs the main looper
 * after every move and after the lift, so state changes land before the assertions.
 */
package com.alnevex.nutil.control.pulluprefash;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pull down at the top refreshes, pull up at the bottom loads more, and finishRefresh closes the indicator.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

    /** Records the calls in the order the list makes them. */
    static class Recorder implements ListRefreshListener, ListLoadMoreListener {
        final List<String> calls = new ArrayList<>();

        public void onPulling(RefreshableListView listView, ListHeaderView headerView) { }

        public void onReset(RefreshableListView listView, ListHeaderView headerView) { calls.add("reset"); }

        public void onRefresh(RefreshableListView listView, ListHeaderView headerView) { calls.add("refresh"); }

        public void onLoadMore(RefreshableListView listView, ListHeaderView headerView) { calls.add("more"); }
    }

    PullToRefreshListView list;
    Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is built with no attributes, so it starts with its default settings.
        list = new PullToRefreshListView(activity, null);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
        // The same recorder is registered for both directions, so one list shows the order across
        // them.
        list.setOnPullDownUpdateTask(recorder);
        list.setOnPullUpUpdateTask(recorder);
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        settle();
    }

    void settle() {
        // Runs the main-looper tasks that fall due within the next 100 ms, which lets posted
        // layout and state changes finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Touches at the first y, moves through the others and lifts the finger. */
    void drag(int... ys) {
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            // Every event carries the same down time and x; only y changes from step to step.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 10, ys[i], 0));
            settle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 10, ys[ys.length - 1], 0));
        settle();
    }

    @Test
    public void pullDownRefreshesUntilFinished() {
        // at rest neither hint takes room
        assertEquals(0, list.headerView.getHeight());
        assertEquals(0, list.footerView.getHeight());
        // Moving from 10 to 20 starts the pull, and 400 goes well past the refresh distance, so
        // lifting starts a refresh.
        drag(10, 20, 400);
        assertEquals(list.headerView.getVisibleHeight(), list.headerView.getHeight());
        assertTrue(list.headerView.getHeight() > 0);
        assertEquals("[refresh]", recorder.calls.toString());
        assertEquals(ListHeaderView.STATE_REFRESHING, list.headerView.state);
        // finishRefresh on the header must fire onReset and collapse the header to zero visible
        // height.
        list.finishRefresh(list, list.headerView);
        assertEquals("[refresh, reset]", recorder.calls.toString());
        assertEquals(0, list.headerView.getVisibleHeight());
        // a short pull springs back without refreshing
        drag(10, 20, 40);
        // A move from 10 to 40 ends below the refresh distance, so lifting only resets.
        assertEquals("[refresh, reset, reset]", recorder.calls.toString());
    }

    @Test
    public void pullUpAtBottomLoadsMore() {
        // With three rows the list is already at its bottom. Starting at 300 and moving up to 150
        // pulls the footer and starts a load-more.
        drag(300, 290, 150);
        assertEquals("[more]", recorder.calls.toString());
        assertEquals(ListHeaderView.STATE_REFRESHING, list.footerView.state);
        assertTrue(list.footerView.getHeight() > 0);
        list.finishRefresh(list, list.footerView);
        // Finishing with the footer returns it to idle. Whether the recorder logs a reset is not
        // checked here.
        assertEquals(ListHeaderView.STATE_IDLE, list.footerView.state);
    }
}
