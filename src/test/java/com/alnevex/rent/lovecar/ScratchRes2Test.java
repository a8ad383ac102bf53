package com.alnevex.rent.lovecar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchRes2Test {
    @Test
    public void render() throws Exception {
        com.alnevex.nutil.fonticon.GciTextView.loadTypefaceFromAsset(org.robolectric.RuntimeEnvironment.getApplication(), "iconfont/iconfont.ttf");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(a);
        String only = System.getProperty("res2.only", "");
        for (Field f : R.layout.class.getFields()) {
            String n = f.getName();
            if (!(n.startsWith("fragment_") || n.startsWith("item_") || n.startsWith("dialog_") || n.equals("map_info_window") || n.equals("view_take_photo_pop"))) continue;
            if (n.equals("fragment_promotion") || n.equals("fragment_realtime_talk")) continue;
            if (!only.isEmpty() && !only.contains(n)) continue;
            try {
                View v = LayoutInflater.from(a).inflate(f.getInt(null), parent, false);
                int hs = n.startsWith("fragment_") || n.startsWith("view_") ? View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST);
                v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), hs);
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), Math.max(1, v.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
                b.eraseColor(0xFFEEEEEE);
                v.draw(new Canvas(b));
                try (FileOutputStream o = new FileOutputStream("/tmp/res2/png/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
                System.out.println("OK " + n + " " + v.getMeasuredWidth() + "x" + v.getMeasuredHeight());
            } catch (Throwable t) {
                System.out.println("FAIL " + n + ": " + t);
            }
        }
    }
}
