package com.alnevex.rent.lovecar;

import android.app.Activity;
import android.content.Intent;

import com.alnevex.rent.lovecar.mapmanager.LocationCache;
import com.alnevex.rent.lovecar.mapmanager.MyLocation;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/**
 * The app's start, as Android runs it, under Robolectric: MyApplication, the launcher WelcomeActivity
 * (network check, install report, location fix, re-login), then MainActivity on its Home tab.
 * Prints each screen that opens and the texts it shows. It is the host, not a test of its own:
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        System.out.println("back end stand-in on 127.0.0.1:" + server.port());
        realMsPerStep = 100;
        locateAt(Double.parseDouble(System.getProperty("lat", "23.1291")),
                Double.parseDouble(System.getProperty("lng", "113.3270")));
        Activity screen = launch(WelcomeActivity.class, null);
        show(screen);
        long seconds = Long.parseLong(System.getProperty("seconds", "30"));
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            settle(200);
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null) {
                screen = follow(next);
                show(screen);
            } else if (screen instanceof MainActivity) {
                settle(3000);
                show(screen);
                break;
            }
        }
        MyLocation where = LocationCache.getCachedLocation();
        System.out.println("location cached: " + (where == null ? "none" : where.getLatitude() + "," + where.getLongitude()
                + (where.getAMapLocation() == null ? " (no fix: the default point)" : " (fix " + where.getAMapLocation().getLatitude() + "," + where.getAMapLocation().getLongitude() + ")")));
        assertNotNull(screen);
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println("   " + texts(screen.getWindow().getDecorView()));
    }
}
