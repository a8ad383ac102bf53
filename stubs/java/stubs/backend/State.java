/*
 * Stands in for the app's back end (the AC_Front web API, which can't be had): the state the
 * stand-in keeps in memory, the seed data it reads from stubs/resources/backend/*.json, and the
 * small JSON helpers its command classes share.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Everything the back-end stand-in knows. Records are Gson {@link JsonObject}s whose keys are the
 * client's field names; keys starting with "_" are internal and are left out by {@link #pub}.
 */
final class State {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final Random random = new SecureRandom();
    final String base;

    /** Seed data, copied per server so that counters (LimitNum, AvgScore, CollectionNum) are state. */
    final JsonArray cantons = load("districts.json").getAsJsonArray();
    final JsonArray brands = load("brands.json").getAsJsonArray();
    final JsonArray projects = load("projects.json").getAsJsonArray();
    final JsonObject app = load("app.json").getAsJsonObject();
    final JsonObject couponData = load("coupons.json").getAsJsonObject();
    final JsonArray activities = load("prizes.json").getAsJsonArray();
    final Map<String, JsonObject> shops = index(load("shops.json").getAsJsonArray(), "EnterpriseId");
    final Map<String, JsonObject> templates = index(couponData.getAsJsonArray("templates"), "Id");
    /** Project types by TypeId, parents and children (children carry ParentId). */
    final Map<String, JsonObject> types = new LinkedHashMap<>();

    final Map<String, JsonObject> users = new LinkedHashMap<>();          // phone -> user
    final Map<String, String> sessions = new HashMap<>();                 // SessionKey -> phone
    final Map<String, String> captchas = new HashMap<>();                 // PicId -> code
    final Map<String, String[]> sms = new HashMap<>();                    // phone -> {purpose, code}
    final Map<String, byte[]> uploads = new HashMap<>();                  // /img/avatar/... -> bytes
    final Map<String, String> installs = new HashMap<>();                 // Imei -> AppId
    final Map<String, List<JsonObject>> vehicles = new HashMap<>();       // phone -> cars
    final Map<String, Set<String>> follows = new HashMap<>();             // phone -> EnterpriseIds
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();        // CouponNO -> user coupon
    final Map<String, JsonObject> orders = new LinkedHashMap<>();         // OrderNO -> order
    final Map<String, List<JsonObject>> messages = new HashMap<>();       // phone -> messages
    final Map<String, JsonObject> draws = new HashMap<>();                // phone/ActivityId -> draw
    final List<JsonObject> advices = new ArrayList<>();
    final List<JsonObject> crashes = new ArrayList<>();
    private int seq = 1000;

    State(String base) {
        this.base = base;
        for (JsonElement e : projects) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("FullTypeName", s(p, "TypeName"));
            types.put(s(p, "TypeId"), p);
            for (JsonElement c : p.getAsJsonArray("Children")) {
                JsonObject child = c.getAsJsonObject();
                child.addProperty("ParentId", s(p, "TypeId"));
                child.addProperty("FullTypeName", s(p, "TypeName") + "-" + s(child, "TypeName"));
                types.put(s(child, "TypeId"), child);
            }
        }
    }

    private static JsonElement load(String name) {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/backend/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (Exception e) {
            throw new IllegalStateException("back-end data file missing: backend/" + name, e);
        }
    }

    private static Map<String, JsonObject> index(JsonArray a, String key) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : a) {
            m.put(s(e.getAsJsonObject(), key), e.getAsJsonObject());
        }
        return m;
    }

    /** A business error: the reply carries this code and message and no Data. */
    static final class Fault extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fault(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fault fail(String msg) {
        return new Fault(2, msg);
    }

    // ---- JSON helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** The strings of an array field; a missing field or null is an empty list. */
    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.isJsonNull() ? null : x.getAsString());
            }
        }
        return out;
    }

    /** Builds an object from key/value pairs; values go through Gson, null stays a JSON null. */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Sets key/value pairs on an existing object, as {@link #obj} does. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int n = 0; n < kv.length; n += 2) {
            o.add((String) kv[n], kv[n + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[n + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A copy without the internal "_" keys, as the client gets it. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        o.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> c.add(e.getKey(), e.getValue().deepCopy()));
        return c;
    }

    /** One page of items, 1-based PageIndex, with the whole count in TotalRecord. */
    static JsonObject page(List<JsonObject> all, JsonObject q) {
        int index = Math.max(1, i(q, "PageIndex"));
        int size = i(q, "PageSize") > 0 ? i(q, "PageSize") : Math.max(1, all.size());
        int from = Math.min(all.size(), (index - 1) * size);
        JsonObject page = new JsonObject();
        page.add("Items", arr(all.subList(from, Math.min(all.size(), from + size))));
        return put(page, "TotalRecord", all.size(), "PageIndex", index, "PageSize", size);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static boolean expired(String date) {
        return date != null && date.compareTo(now()) < 0;
    }

    String url(String path) {
        return base + path;
    }

    int next() {
        return ++seq;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    // ---- sessions and shared records ----

    /** The phone of the request's session; an unknown or replaced SessionKey answers 401. */
    String user(JsonObject q) {
        String phone = sessions.get(s(q, "SessionKey"));
        if (phone == null || (s(q, "UserId") != null && !phone.equals(s(q, "UserId")))) {
            throw new Fault(401, "您的登录信息已超时，请重新登录");
        }
        return phone;
    }

    /** Like {@link #user}, but a request without a SessionKey is anonymous (null). */
    String optUser(JsonObject q) {
        return empty(s(q, "SessionKey")) ? null : user(q);
    }

    JsonObject shop(String id) {
        JsonObject shop = shops.get(id);
        if (shop == null) {
            throw fail("维修企业不存在");
        }
        return shop;
    }

    JsonObject order(String phone, String orderNo) {
        JsonObject o = orders.get(orderNo);
        if (o == null || !s(o, "UserId").equals(phone)) {
            throw fail("订单不存在");
        }
        return o;
    }

    List<JsonObject> cars(String phone) {
        return vehicles.computeIfAbsent(phone, k -> new ArrayList<>());
    }

    /** Adds a message to a user's list, unread, newest first. */
    JsonObject message(String phone, String title, String content) {
        JsonObject m = obj("MsgId", "M" + next(), "MsgType", 1, "PushTime", now(), "Sender", title, "Receiver", phone,
                "SenderType", 0, "ReceiverType", 1, "MsgContent", content, "Status", 0);
        messages.computeIfAbsent(phone, k -> new ArrayList<>()).add(0, m);
        return m;
    }

    /** Hands a coupon of the given kind (a shop template or a prize) to a user. */
    JsonObject issue(JsonObject t, String phone, String couponNo) {
        JsonObject shop = shops.get(s(t, "EnterpriseId"));
        JsonObject c = obj("CouponNO", couponNo, "FetchTime", now(), "FetchUserId", phone, "UseTime", null,
                "Receiver", phone, "OrderNO", null, "SendTime", now(), "ConfirmuseTime", null, "TypeId", s(t, "TypeId"),
                "CouponName", s(t, "CouponName"), "TypeName", typeNames(s(t, "TypeId")), "LeiXing", i(t, "LeiXing"),
                "Discount", d(t, "Discount"), "Description", s(t, "Description"), "LeiBie", i(t, "Leibie"),
                "FP_EnterpriseId", shop == null ? "" : s(shop, "EnterpriseId"),
                "FP_EnterpriseName", shop == null ? "" : s(shop, "EnterpriseName"), "Status", 2,
                "ExpiredDate", s(t, "ExpiredDate"), "InvalidDate", s(t, "ExpiredDate"), "IsExpired", 0,
                "EnterpriseId", null, "EnterpriseName", null, "_template", s(t, "Id"));
        coupons.put(couponNo, c);
        return c;
    }

    /** A user coupon as the client reads it, IsExpired as of now. */
    static JsonObject couponView(JsonObject c) {
        JsonObject v = pub(c);
        v.addProperty("IsExpired", expired(s(c, "ExpiredDate")) ? 1 : 0);
        return v;
    }

    /** Names of comma-separated project type ids, joined by "、"; no ids means any repair. */
    String typeNames(String ids) {
        if (empty(ids)) {
            return "维修";
        }
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject t = types.get(id.trim());
            names.add(t == null ? id : s(t, "TypeName"));
        }
        return String.join("、", names);
    }
}
