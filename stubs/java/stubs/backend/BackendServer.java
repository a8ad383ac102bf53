/*
 * Stands in for the app's back end (the AC_Front web API of ServerConfig's host), which can't be
 * had. A small HTTP server on 127.0.0.1 only: POST /ACWebApi/api/v1/AC_Front/<Module>/<Cmd> with
 * a JSON body answers {ResponseCode, ResponseMsg, Data} from the request and the state it keeps in
 * memory (State); it serves the images, pages and package file its answers point to, and takes the
 * shop's part of an order on POST /shop/<Action>.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import static stubs.backend.State.Fault;
import static stubs.backend.State.GSON;
import static stubs.backend.State.obj;
import static stubs.backend.State.s;

/**
 * The back-end stand-in. {@link #start(int)} runs one on a port (0 = any free one); the static
 * hooks ({@link #addMessage}, {@link #advanceOrder}, ...) act on the one started last.
 */
public final class BackendServer {
    static final String API = "/ACWebApi/api/v1/AC_Front/";
    private static volatile BackendServer current;

    private final HttpServer http;
    private final ExecutorService workers;
    private final State state;
    private final OrderCommands orders;
    private final Map<String, Function<JsonObject, JsonElement>> commands = new HashMap<>();
    private final Map<String, Function<JsonObject, JsonElement>> shopConsole = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort());
        UserCommands user = new UserCommands(state);
        AppCommands app = new AppCommands(state);
        ShopCommands shop = new ShopCommands(state);
        orders = new OrderCommands(state);
        commands.put("User/Login", user::login);
        commands.put("User/Register", user::register);
        commands.put("User/RegisterSMS", q -> user.sms(q, "Register"));
        commands.put("User/ResetPwdSMS", q -> user.sms(q, "ResetPwd"));
        commands.put("User/ResetPwd", user::resetPwd);
        commands.put("User/ModifyPwd", user::modifyPwd);
        commands.put("User/UserInfo", user::userInfo);
        commands.put("User/UpdateUserInfo", user::updateUserInfo);
        commands.put("User/Advise", user::advise);
        commands.put("User/UpdateAppId", user::updateAppId);
        commands.put("User/GetUserVehicles", user::getUserVehicles);
        commands.put("User/GetDefaultUserVehicle", user::getDefaultUserVehicle);
        commands.put("User/AddVehicle", user::addVehicle);
        commands.put("User/UpdateVehicle", user::updateVehicle);
        commands.put("User/DeleteVehicle", user::deleteVehicle);
        commands.put("User/SearchVehicleBrand", user::searchVehicleBrand);
        commands.put("Pic/GetCheckCodeImgInfo", user::getCheckCodeImgInfo);
        commands.put("Pic/UploadPic", user::uploadPic);
        commands.put("App/APPInstall", app::appInstall);
        commands.put("App/APPException", app::appException);
        commands.put("App/GetAppLatestInfo", app::getAppLatestInfo);
        for (String page : new String[] {"AboutUsUrl", "ServiceNoticeUrl", "PromiseNoticeUrl", "OperationUrl"}) {
            commands.put("App/" + page, q -> app.pageUrl(page));
        }
        commands.put("Ads/GetAppAdsInfos", app::getAppAdsInfos);
        commands.put("Msg/UnReadCount", app::unReadCount);
        commands.put("Msg/MyMsgs", app::myMsgs);
        commands.put("Enterprise/AllCantons", shop::allCantons);
        commands.put("Enterprise/AllProjects", shop::allProjects);
        commands.put("Enterprise/SearchEnterprises", shop::searchEnterprises);
        commands.put("Enterprise/GetEnterprise", shop::getEnterprise);
        commands.put("Enterprise/Collect", q -> shop.collect(q, true));
        commands.put("Enterprise/UnCollect", q -> shop.collect(q, false));
        commands.put("Enterprise/MyCollectEnterprises", shop::myCollectEnterprises);
        commands.put("Enterprise/EnterpriseChildProjectTypes", shop::enterpriseChildProjectTypes);
        commands.put("Coupon/EnterpriseCoupons", shop::enterpriseCoupons);
        commands.put("Coupon/FetchEnterpriseCoupon", shop::fetchEnterpriseCoupon);
        commands.put("Coupon/FetchCoupon", shop::fetchCoupon);
        commands.put("Coupon/MyCanUseCoupon", q -> shop.myCoupons(q, true));
        commands.put("Coupon/MyAllCoupons", q -> shop.myCoupons(q, false));
        commands.put("Coupon/MyCanUseCouponCount", shop::myCanUseCouponCount);
        commands.put("Coupon/SelectCoupons", shop::selectCoupons);
        commands.put("Coupon/GetCouponDetails", shop::getCouponDetails);
        commands.put("Activity/ActivityDrawALottery", shop::activityDrawALottery);
        commands.put("Activity/GetActivityPrizes", shop::getActivityPrizes);
        commands.put("Activity/SearchActivityEnterprises", shop::searchActivityEnterprises);
        commands.put("Activity/FetchActivityPrize", shop::fetchActivityPrize);
        commands.put("Order/BookTimes", orders::bookTimes);
        commands.put("Order/MinBookTimes", orders::minBookTimes);
        commands.put("Order/CreateMaintainOrder", orders::createMaintainOrder);
        commands.put("Order/CreateUpKeepOrder", orders::createUpKeepOrder);
        commands.put("Order/UnConfirmOrders", orders::unConfirmOrders);
        commands.put("Order/KeepingOrders", orders::keepingOrders);
        commands.put("Order/UnCommentOrders", orders::unCommentOrders);
        commands.put("Order/HistoryOrders", orders::historyOrders);
        commands.put("Order/CancelOrder", orders::cancelOrder);
        commands.put("Order/ConfirmGetCar", orders::confirmGetCar);
        commands.put("Order/ScoreItems", orders::scoreItems);
        commands.put("Order/ScoreComment", orders::scoreComment);
        commands.put("Order/AppendComment", orders::appendComment);
        commands.put("Order/MyScoreComments", orders::myScoreComments);
        commands.put("Order/EnterpriseScoreComments", orders::enterpriseScoreComments);
        commands.put("Order/GetReportOrders", orders::getReportOrders);
        commands.put("Order/ConfirmReportOrder", orders::confirmReportOrder);
        commands.put("Order/GetUserVehicleOrderReports", orders::getUserVehicleOrderReports);
        commands.put("Order/GetOrderCertInfo", orders::getOrderCertInfo);
        shopConsole.put("Advance", q -> orders.advance(s(q, "OrderNO")));
        shopConsole.put("Reply", q -> orders.reply(s(q, "OrderNO"), s(q, "Reply")));
        // the message as recorded, with the push device id bound to its user (AppId) for the push stand-in
        shopConsole.put("Message", q -> State.put(state.message(s(q, "UserId"), s(q, "Title"), s(q, "Content")).deepCopy(),
                "AppId", s(state.users.get(s(q, "UserId")), "_appId")));
        shopConsole.put("PublishApp", q -> publish(s(q, "AppVer"), s(q, "AppUpgradeDesc")));
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.createContext(API, ex -> answer(ex, commands.get(ex.getRequestURI().getPath().substring(API.length()))));
        http.createContext("/shop/", ex -> answer(ex, shopConsole.get(ex.getRequestURI().getPath().substring(6))));
        http.createContext("/img/", this::image);
        http.createContext("/page/", this::page);
        http.createContext("/app/", this::packageFile);
        http.start();
    }

    /** Starts a stand-in on 127.0.0.1 at the port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            current = server;
            System.out.println("[backend] stand-in listening on " + server.state.base);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    /** Runs the stand-in on the port given (default 9080) until the process is ended. */
    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 9080);
    }

    // ---- hooks for the other stand-ins, the start and tests ----

    private static BackendServer running() {
        if (current == null) {
            throw new IllegalStateException("no back-end stand-in started");
        }
        return current;
    }

    /** Puts a message in a user's message list (unread), as a push would announce it. */
    public static void addMessage(String userPhone, String title, String content) {
        BackendServer b = running();
        synchronized (b.state) {
            b.state.message(userPhone, title, content);
        }
    }

    /** Moves an order one step as its shop would (confirm, car arrived, finished); returns the new OrderStatus. */
    public static int advanceOrder(String orderNo) {
        BackendServer b = running();
        synchronized (b.state) {
            return State.i(b.orders.advance(orderNo), "OrderStatus");
        }
    }

    /** The shop answers the order's latest unanswered comment, as its console's Reply does. */
    public static void replyComment(String orderNo, String reply) {
        BackendServer b = running();
        synchronized (b.state) {
            b.orders.reply(orderNo, reply);
        }
    }

    /** The push device id bound to a user (by Login or User/UpdateAppId), or null. */
    public static String appId(String phone) {
        BackendServer b = running();
        synchronized (b.state) {
            return s(b.state.users.get(phone), "_appId");
        }
    }

    /** The SMS code last "sent" to a phone (also written to standard output), or null. */
    public static String smsCode(String phone) {
        BackendServer b = running();
        synchronized (b.state) {
            String[] sent = b.state.sms.get(phone);
            return sent == null ? null : sent[1];
        }
    }

    /** The text drawn in a captcha image, or null. */
    public static String captchaCode(String picId) {
        BackendServer b = running();
        synchronized (b.state) {
            return b.state.captchas.get(picId);
        }
    }

    /** How many requests a command ("Module/Cmd") has had. */
    public static int calls(String command) {
        BackendServer b = running();
        synchronized (b.state) {
            return b.calls.getOrDefault(command, 0);
        }
    }

    /** Makes a release the latest one GetAppLatestInfo reports. */
    public static void publishApp(String appVer, String upgradeDesc) {
        BackendServer b = running();
        synchronized (b.state) {
            b.publish(appVer, upgradeDesc);
        }
    }

    private JsonElement publish(String appVer, String upgradeDesc) {
        JsonObject latest = state.app.getAsJsonObject("latest");
        State.put(latest, "AppVer", appVer, "AppUpgradeDesc", upgradeDesc, "CreateTime", State.now());
        return latest;
    }

    // ---- HTTP ----

    private void answer(HttpExchange ex, Function<JsonObject, JsonElement> command) throws IOException {
        String name = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String json;
        synchronized (state) {
            calls.merge(name.substring(name.lastIndexOf('/', name.lastIndexOf('/') - 1) + 1), 1, Integer::sum);
            json = GSON.toJson(reply(name, "POST".equals(ex.getRequestMethod()) ? command : null, body));
        }
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs a command: ResponseCode 1 with its Data, or the fault's code and message. */
    private static JsonObject reply(String name, Function<JsonObject, JsonElement> command, String body) {
        JsonObject reply;
        try {
            if (command == null) {
                throw new Fault(404, "接口不存在：" + name);
            }
            JsonElement request = JsonParser.parseString(body);
            JsonElement data = command.apply(request.isJsonObject() ? request.getAsJsonObject() : new JsonObject());
            reply = obj("ResponseCode", 1, "ResponseMsg", "成功");
            reply.add("Data", data == null ? JsonNull.INSTANCE : data);
        } catch (Fault f) {
            reply = obj("ResponseCode", f.code, "ResponseMsg", f.getMessage(), "Data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = obj("ResponseCode", 500, "ResponseMsg", "服务器错误：" + e, "Data", null);
        }
        System.out.println("[backend] " + (name.startsWith(API) ? name.substring(API.length()) : name) + " -> "
                + reply.get("ResponseCode") + (reply.get("ResponseCode").getAsInt() == 1 ? "" : " " + s(reply, "ResponseMsg")));
        return reply;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * /img/captcha/<PicId>.png draws the captcha's code; /img/avatar/... are the uploaded pictures;
     * logo, shop, brand, banner and employee images are plain placeholders, one colour per name.
     */
    private void image(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] parts = path.split("/");
        byte[] bytes = null;
        String type = "image/png";
        synchronized (state) {
            if (parts.length == 4 && parts[2].equals("avatar")) {
                bytes = state.uploads.get(path);
                type = "image/jpeg";
            } else if (parts.length == 4 && parts[2].equals("captcha")) {
                String code = state.captchas.get(parts[3].replace(".png", ""));
                bytes = code == null ? null : png(100, 40, new Color(0xEEF2F7), code);
            } else if (parts.length == 4 && parts[3].endsWith(".png")) {
                int[] size = switch (parts[2]) {
                    case "logo", "brand", "employee" -> new int[] {96, 96};
                    case "shop" -> new int[] {480, 300};
                    case "banner" -> new int[] {720, 300};
                    default -> null;
                };
                bytes = size == null ? null : png(size[0], size[1], Color.getHSBColor((path.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.85f), null);
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static byte[] png(int width, int height, Color fill, String text) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(fill);
        g.fillRect(0, 0, width, height);
        if (text != null) {
            g.setColor(new Color(0x1F3A93));
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            g.drawString(text, 14, 30);
            g.drawLine(4, 28, 96, 12);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** /page/<Cmd>.html: the web pages the App/*Url commands point to. */
    private void page(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(6).replace(".html", "");
        JsonObject page = state.app.getAsJsonObject("pages").getAsJsonObject(name);
        if (page == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(page, "title") + "</title></head><body><h2>"
                + s(page, "title") + "</h2><p>" + s(page, "body") + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** /app/LoveCar-<ver>.apk: a placeholder for the release package that GetAppLatestInfo names. */
    private void packageFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(5);
        String latest;
        synchronized (state) {
            latest = "LoveCar-" + s(state.app.getAsJsonObject("latest"), "AppVer") + ".apk";
        }
        if (!name.equals(latest)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", ("placeholder package " + name + " from the back-end stand-in\n")
                .getBytes(StandardCharsets.UTF_8));
    }
}
