/*
 * Stands in for the push server (the device-id registration and the TCP push link that
 * com.alnevex.nutil.gcipush talks to), which can't be had. On 127.0.0.1 only:
 * HTTP POST /api/v1/mmpush/applyappid gives each device token an appid; the TCP port speaks the
 * frames of GciPushNetWork (heartbeats, acks, pushed messages); send() records a user's message at
 * the back-end stand-in (its /shop/Message) and pushes it to the device bound to that user.
 */
package stubs.push;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The push-server stand-in. {@link #start(int, int)} runs one (0 = a free port); the static
 * {@link #online}, {@link #push} and {@link #send} act on the one started last.
 */
public final class PushServer {
    static final String API = "/api/v1/mmpush/";
    /** Frame actions of the link: 1 a pushed message, 2 an ack, 11 a heartbeat. */
    static final byte PUSH = 1, ACK = 2, HEARTBEAT = 11;
    private static final Gson GSON = new Gson();
    private static volatile PushServer current;

    private final HttpServer http;
    private final ServerSocket tcp;
    private final Map<String, String> appIds = new HashMap<>();      // device token -> appid
    private final Map<String, Socket> links = new HashMap<>();       // wire id -> open link
    private final Set<Long> acked = new HashSet<>();
    private long seq;

    private PushServer(int tcpPort, int httpPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        tcp = new ServerSocket(tcpPort, 50, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext(API + "applyappid", ex -> answer(ex, this::applyAppId));
        http.createContext(API + "send", ex -> answer(ex, q -> {
            JsonObject r = new JsonObject();
            r.addProperty("delivered", send(str(q, "UserId"), str(q, "Title"), str(q, "Content")));
            return r;
        }));
        http.start();
        daemon(this::accept, "push-accept");
    }

    /** Starts a stand-in on 127.0.0.1: TCP link and HTTP registration ports (0 = a free one). */
    public static PushServer start(int tcpPort, int httpPort) {
        try {
            current = new PushServer(tcpPort, httpPort);
            System.out.println("[push] stand-in on 127.0.0.1, link " + current.tcpPort() + ", http " + current.httpPort());
            return current;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    /**
     * Runs the stand-in on the ports given (default 31641 and 31642) until the process is ended; each
     * line typed, "phone title content", is sent to that user as {@link #send} does.
     */
    public static void main(String[] args) throws IOException {
        start(args.length > 1 ? Integer.parseInt(args[0]) : 31641, args.length > 1 ? Integer.parseInt(args[1]) : 31642);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] p = line.trim().split("\\s+", 3);
            try {
                System.out.println(p.length == 3 ? "[push] delivered: " + send(p[0], p[1], p[2]) : "[push] type: phone title content");
            } catch (UncheckedIOException e) {
                System.out.println("[push] back end not reached: " + e.getCause());
            }
        }
    }

    // ---- registration ----

    /** One appid per device token: the bizid in 4 chars, a device number in 4, then the token's hex. */
    private synchronized JsonObject applyAppId(JsonObject q) {
        String token = str(q, "devicetoken");
        JsonObject reply = new JsonObject();
        if (token == null || token.isEmpty()) {
            reply.addProperty("status", 400);
            reply.addProperty("statustext", "devicetoken missing");
            return reply;
        }
        String appId = appIds.computeIfAbsent(token, t -> {
            String biz = "0000" + str(q, "bizid"), chars = t.replace("-", "");
            StringBuilder id = new StringBuilder(biz.substring(biz.length() - 4)).append(String.format("%04d", appIds.size() + 1));
            for (byte b : chars.substring(0, Math.min(32, chars.length())).getBytes(StandardCharsets.US_ASCII)) {
                id.append(String.format("%02x", b));
            }
            return id.toString();
        });
        System.out.println("[push] device " + appId + " registered (token " + token + ")");
        reply.addProperty("status", 200);
        reply.addProperty("statustext", "ok");
        JsonObject result = new JsonObject();
        result.addProperty("appid", appId);
        reply.add("result", result);
        return reply;
    }

    /** The 36 bytes a device puts in its frames: appid[4..8] and the decoded hex after it, '0'-padded. */
    static String wireId(String appId) {
        StringBuilder id = new StringBuilder(appId.substring(4, 8));
        for (int i = 8; i + 1 < appId.length(); i += 2) {
            id.append((char) Integer.parseInt(appId.substring(i, i + 2), 16));
        }
        while (id.length() < 36) {
            id.append('0');
        }
        return id.toString();
    }

    // ---- link ----

    private void accept() {
        while (!tcp.isClosed()) {
            try {
                Socket s = tcp.accept();
                daemon(() -> serve(s), "push-link");
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads a device's frames: a heartbeat names the device and is acked; an ack marks a push delivered. */
    private void serve(Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            int magic = 0;
            while (true) {
                magic = (magic << 8) | in.readUnsignedByte();
                if (magic != 0xFF) {
                    continue;
                }
                byte[] head = new byte[49];
                in.readFully(head);
                ByteBuffer h = ByteBuffer.wrap(head);
                long frameSeq = h.getInt(2) & 0xFFFFFFFFL;
                String device = new String(head, 6, 36, StandardCharsets.US_ASCII);
                byte action = head[42];
                byte[] body = new byte[h.getInt(45)];
                in.readFully(body);
                synchronized (this) {
                    if (action == HEARTBEAT) {
                        if (links.put(device, socket) != socket) {
                            System.out.println("[push] device " + device.trim() + " online");
                        }
                        write(socket, frameSeq, device, ACK, new byte[0]);
                    } else if (action == ACK) {
                        acked.add(frameSeq);
                        notifyAll();
                    }
                }
            }
        } catch (IOException e) {
            synchronized (this) {
                links.values().remove(s);
            }
        }
    }

    private static void write(Socket socket, long frameSeq, String device, byte action, byte[] body) throws IOException {
        ByteBuffer f = ByteBuffer.allocate(53 + body.length);
        f.putInt(0xFF).putShort((short) 1).putInt((int) frameSeq).put(device.getBytes(StandardCharsets.US_ASCII))
                .put(action).put((byte) 0).put((byte) 0).putInt(body.length).put(body);
        OutputStream out = socket.getOutputStream();
        out.write(f.array());
        out.flush();
    }

    /** Whether the device with this appid keeps a link open (its heartbeat was seen). */
    public static boolean online(String appId) {
        PushServer p = running();
        synchronized (p) {
            return appId != null && appId.length() >= 8 && p.links.containsKey(wireId(appId));
        }
    }

    /**
     * Pushes a message to a device as {"Title","Content","data":{"payload":{"title","body"}}} in
     * GB2312; true once the device acks it (within 5 s), false when it is offline or silent.
     */
    public static boolean push(String appId, String title, String content) {
        PushServer p = running();
        JsonObject payload = new JsonObject();
        payload.addProperty("title", title);
        payload.addProperty("body", content);
        JsonObject data = new JsonObject();
        data.add("payload", payload);
        JsonObject message = new JsonObject();
        message.addProperty("Title", title);
        message.addProperty("Content", content);
        message.add("data", data);
        byte[] body = message.toString().getBytes(Charset.forName("GB2312"));
        synchronized (p) {
            Socket link = online(appId) ? p.links.get(wireId(appId)) : null;
            if (link == null) {
                System.out.println("[push] device " + appId + " is offline");
                return false;
            }
            long n = ++p.seq;
            try {
                write(link, n, wireId(appId), PUSH, body);
                System.out.println("[push] #" + n + " to " + appId + ": " + title);
                long end = System.currentTimeMillis() + 5000;
                while (!p.acked.contains(n) && System.currentTimeMillis() < end) {
                    p.wait(100);
                }
            } catch (IOException | InterruptedException e) {
                return false;
            }
            return p.acked.contains(n);
        }
    }

    /**
     * A message to a user: the back-end stand-in named by the property lovecar.server (default
     * 127.0.0.1:9080) records it in the user's list, and it is pushed to the device bound to that
     * user; true when the device acks it.
     */
    public static boolean send(String userPhone, String title, String content) {
        JsonObject q = new JsonObject();
        q.addProperty("UserId", userPhone);
        q.addProperty("Title", title);
        q.addProperty("Content", content);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("lovecar.server", "127.0.0.1:9080")
                    + "/shop/Message").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(q.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject m = reply.get("Data").isJsonObject() ? reply.getAsJsonObject("Data") : null;
            return push(m == null ? null : str(m, "AppId"), title, content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- helpers ----

    private static PushServer running() {
        if (current == null) {
            throw new IllegalStateException("no push stand-in started");
        }
        return current;
    }

    private static void answer(HttpExchange ex, java.util.function.Function<JsonObject, JsonObject> command) throws IOException {
        JsonObject reply;
        try {
            reply = command.apply(JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("status", 500);
            reply.addProperty("statustext", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}
