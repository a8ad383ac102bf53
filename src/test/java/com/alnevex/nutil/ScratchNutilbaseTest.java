package com.alnevex.nutil;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseListAdapter;
import com.alnevex.nutil.base.callback.ItemClickListener;
import com.alnevex.nutil.imagecache.ImageCacheDb;
import com.alnevex.nutil.imagecache.ImageCacheModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ScratchNutilbaseTest {
    static class A extends BaseListAdapter<String, String> {
        A(ListView l, Context c) { super(l, c); }
        public View getView(int p, View cv, ViewGroup parent, Context c, String item) {
            TextView t = cv == null ? new TextView(c) : (TextView) cv; t.setText(item); return t; }
        protected void onItemBound(String item, int p, View v) { v.setTag(item); }
        public boolean filter(String item, String key) { return item.equals(key); }
    }

    @Test
    public void db() {
        ImageCacheDb db = ImageCacheDb.getInstance(RuntimeEnvironment.getApplication());
        ImageCacheModel m = new ImageCacheModel(); m.ID = "abc"; m.ImagePath = "/x/y"; m.Zoom = 1.5f;
        db.insert(m);
        m.ImagePath = "/x/z"; db.insert(m);
        ImageCacheModel n = new ImageCacheModel(); n.ID = "def"; n.ImagePath = "/q"; db.insert(n);
        List<ImageCacheModel> all = db.query(null);
        assertEquals(2, all.size());
        assertEquals("/x/z", all.get(0).ImagePath);
        assertEquals(1.5f, all.get(0).Zoom, 0.0001);
        db.deleteByKey("abc"); db.delete(n);
        assertEquals(0, db.query(null).size());
    }

    @Test
    public void adapter() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ListView lv = new ListView(act);
        lv.addHeaderView(new TextView(act));
        act.setContentView(lv);
        A a = new A(lv, act);
        List<String> src = new ArrayList<String>(Arrays.asList("a", "b"));
        a.setItems(src); src.clear();
        a.addItems(Arrays.asList("c"));
        assertEquals(3, a.getCount());
        final List<String> got = new ArrayList<String>();
        a.setListener(new ItemClickListener<String>() {
            public void onItemClick(int p, String item) { got.add(p + item); }
            public void onItemLongClick(int p, String item) { got.add("L" + p + item); }
        });
        lv.performItemClick(null, 2, 0);
        lv.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("1b"), got);
        View row = a.getView(2, null, lv);
        assertEquals("c", row.getTag());
        a.clear();
        assertEquals(0, a.getCount());
    }
}
