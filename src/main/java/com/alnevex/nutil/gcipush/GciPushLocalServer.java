/*
 * A singleton thread that listens on the local socket GCI.PUSH.SERVER, keeps every accepted
 * client, and broadcasts messages to them. Once listening, it starts GciPushNetWork and forwards
 * each payload that layer delivers. A heartbeat thread sends "Heat" every second. Each message is
 * framed as FF 00 00 FF, then a length written into bytes 4 to 7, then the body, which is the
 * layout GciPushCore parses. The client list is guarded by mLock, which is shared by the accept
 * loop and sendMessage.
 */
package com.alnevex.nutil.gcipush;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;

import com.alnevex.nutil.socket.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class GciPushLocalServer extends Thread {

    /**
     * 本地套接字名称
     */
    public static final String LOC_CROE_SOCKET_NAME = "GCI_CROE_SERVER";

    /**
     * 本地套接字名称
     */
    public static final String LOC_SOCKET_NAME = "GCI.PUSH.SERVER";


    /**
     * Created lazily on first call, with no synchronization.
     */
    private static GciPushLocalServer _server = null;

    /**
     * 单例
     */

    public static GciPushLocalServer getInstance() {
        if (_server == null) {
            _server = new GciPushLocalServer();
        }
        return _server;
    }

    private LocalServerSocket _ServerScoket = null;
    private boolean isDebug = true;

    /**
     * Every call stores the debug flag and context, but the thread itself is started at most once;
     * run reads these fields only when it begins.
     */
    public synchronized void start(boolean isDebug, Context context) {

        this.isDebug = isDebug;
        this.mContext = context;

        // isAlive is false again after run ends, and a Thread cannot be restarted, so start would
        // then throw, and the empty catch absorbs that.
        if (!this.isAlive()) {
            try {
                this.start();
            } catch (Exception e) {
            }
        }

    }

    private Context mContext = null;

    /**
     * 向所有已连接的管道发送消息
     */
    final void sendMessage(String message) {
        // Uses the platform default charset, while GciPushCore decodes UTF-8. The length field
        // counts bytes, not chars: "Heat" gives a 4-byte body and a 12-byte frame.
        byte[] contentByte = message.getBytes();
        byte[] allBuffer = new byte[contentByte.length + 8];

        allBuffer[0] = (byte) 0xFF;
        allBuffer[1] = 0;
        allBuffer[2] = 0;
        allBuffer[3] = (byte) 0xFF;
        // 写入内容长度
        ByteUtils.writeLong(allBuffer, contentByte.length, 4, 8);

        System.arraycopy(contentByte, 0, allBuffer, 8, contentByte.length);

        try {
            synchronized (mLock) {
                // Failed sockets are collected and removed after the loop, because removing them
                // inside the for-each would throw ConcurrentModificationException.
                List<LocalSocket> remoeNumber = new ArrayList<LocalSocket>();
                for (LocalSocket socket : _lstSocket) {
                    try {
                        socket.getOutputStream().write(allBuffer);
                        socket.getOutputStream().flush();
                    } catch (Exception e) {
                        remoeNumber.add(socket);
                    }
                }
                // 移除
                for (LocalSocket socket : remoeNumber) {
                    _lstSocket.remove(socket);
                    try {
                        socket.close();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 发送心跳包线程
     */
    private Thread mSendHeat = new Thread(new Runnable() {
        @Override
        public void run() {
            // Runs every second even with no clients connected; in that case sendMessage only
            // builds the frame.
            while (true) {
                try {
                    sendMessage("Heat");
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
        }
    });

    /**
     * 管道列表
     */
    private List<LocalSocket> _lstSocket = new ArrayList<LocalSocket>();

    /**
     * 锁类
     */
    private Object mLock = new Object();


    @Override
    public void run() {
        try {
            // 监听
            _ServerScoket = new LocalServerSocket(LOC_SOCKET_NAME);
            // The network layer starts only after the server socket is created. If creating it
            // fails, the outer catch ends run silently and nothing else starts.
            GciPushNetWork.getInstance().start(isDebug, mContext);
            GciPushNetWork.getInstance().setRecivePushCallBack(
                    new GciPushNetWork.ReciverPushCallBack() {

                        @Override
                        public void onReciver(String buffer) {
                            sendMessage(buffer);
                        }
                    });
            // 启动心跳包线程
            mSendHeat.start();
            while (true) {
                try {
                    // accept blocks until a client connects. Errors are printed and the loop keeps
                    // listening.
                    LocalSocket scoket = _ServerScoket.accept();

                    synchronized (mLock) {

                        _lstSocket.add(scoket);
                    }
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
        }
    }

}
