package com.alnevex.rent.lovecar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ScratchRes2Test {
    @Test
    public void inflateAll() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(a);
        StringBuilder fails = new StringBuilder();
        for (Field f : R.layout.class.getFields()) {
            String n = f.getName();
            if (!(n.startsWith("fragment_") || n.startsWith("item_") || n.startsWith("dialog_") || n.equals("map_info_window") || n.equals("view_take_photo_pop"))) continue;
            if (n.equals("fragment_promotion") || n.equals("fragment_realtime_talk")) continue;
            try {
                View v = LayoutInflater.from(a).inflate(f.getInt(null), parent, false);
                v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                System.out.println("OK " + n + " " + v.getMeasuredWidth() + "x" + v.getMeasuredHeight());
            } catch (Throwable t) {
                fails.append(n).append(": ").append(t).append(t.getCause() != null ? " / " + t.getCause() : "").append('\n');
            }
        }
        System.out.println("FAILS:\n" + fails);
    }
}
