package com.alnevex.rent.lovecar;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import org.junit.Test;

public class PushJobsTest extends AppTestBase {
    @Test
    public void probe() throws Exception {
        try {
            LocalServerSocket s = new LocalServerSocket("GCI.PUSH.SERVER.X");
            System.out.println("PROBE server ok " + s);
            new Thread(() -> { try { LocalSocket a = s.accept(); System.out.println("PROBE accepted " + a); a.getOutputStream().write(new byte[]{1,2,3}); a.getOutputStream().flush(); } catch (Throwable e) { System.out.println("PROBE accept fail " + e); } }).start();
            LocalSocket c = new LocalSocket();
            c.connect(new LocalSocketAddress("GCI.PUSH.SERVER.X"));
            System.out.println("PROBE connected " + c.isConnected());
            System.out.println("PROBE read " + c.getInputStream().read());
        } catch (Throwable e) {
            System.out.println("PROBE fail " + e);
            e.printStackTrace(System.out);
        }
    }
}
