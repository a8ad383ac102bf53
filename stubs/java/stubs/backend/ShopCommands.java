/*
 * Stands in for the app's back end (the AC_Front web API, which can't be had): the Enterprise,
 * Coupon and Activity modules - shop search and pages, follows, coupons and the prize draw.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubs.backend.State.Fault;
import static stubs.backend.State.arr;
import static stubs.backend.State.couponView;
import static stubs.backend.State.d;
import static stubs.backend.State.empty;
import static stubs.backend.State.expired;
import static stubs.backend.State.fail;
import static stubs.backend.State.i;
import static stubs.backend.State.now;
import static stubs.backend.State.obj;
import static stubs.backend.State.page;
import static stubs.backend.State.put;
import static stubs.backend.State.s;
import static stubs.backend.State.strs;

final class ShopCommands {
    private final State st;

    ShopCommands(State st) {
        this.st = st;
    }

    // ---- Enterprise ----

    JsonElement allCantons(JsonObject q) {
        return st.cantons.deepCopy();
    }

    /** Top-level project types: Leibie 0 maintenance (with icon-font glyphs), 1 rescue. */
    JsonElement allProjects(JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.projects) {
            JsonObject p = e.getAsJsonObject();
            if (i(p, "Leibie") == i(q, "Leibie")) {
                out.add(obj("ID", s(p, "TypeId"), "TypeId", s(p, "TypeId"), "TypeName", s(p, "TypeName"), "Price", d(p, "Price"),
                        "Description", s(p, "Description"), "Leibie", i(p, "Leibie"), "FullTypeName", s(p, "FullTypeName"),
                        "FontPic", s(p, "FontPic")));
            }
        }
        return arr(out);
    }

    /** The shop's project types; key is "Leibie" or "LeiBie" as the model at hand spells it. */
    private JsonArray projectTypes(JsonObject shop, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : strs(shop, "ProjectTypes")) {
            JsonObject t = st.types.get(id);
            out.add(obj("TypeId", id, "TypeName", s(t, "TypeName"), "Price", d(t, "Price"), "Description", s(t, "Description"),
                    key, i(t, "Leibie"), "FullTypeName", s(t, "FullTypeName")));
        }
        return arr(out);
    }

    /** Kilometres from the sent BD-09 position; 0 when none was sent. */
    private static double distance(JsonObject shop, JsonObject q) {
        double lat1 = Math.toRadians(d(q, "Lat"));
        double lat2 = Math.toRadians(d(shop, "Lat"));
        if (d(q, "Lat") == 0 && d(q, "Lon") == 0) {
            return 0;
        }
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(d(shop, "Lon") - d(q, "Lon")) / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(a)) * 100) / 100.0;
    }

    private boolean hasCoupon(JsonObject shop) {
        return st.templates.values().stream().anyMatch(t -> s(t, "EnterpriseId").equals(s(shop, "EnterpriseId"))
                && i(t, "LimitNum") > 0 && !expired(s(t, "ExpiredDate")));
    }

    private int isCollect(JsonObject shop, String phone) {
        return phone != null && st.follows.getOrDefault(phone, Set.of()).contains(s(shop, "EnterpriseId")) ? 1 : 0;
    }

    private String cantonName(String code) {
        for (JsonElement e : st.cantons) {
            if (s(e.getAsJsonObject(), "Canton_Code").equals(code)) {
                return s(e.getAsJsonObject(), "Canton_Name");
            }
        }
        return null;
    }

    /** The fields shared by search rows, followed shops and the shop page. */
    private JsonObject base(JsonObject shop, String phone) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"EnterpriseId", "EnterpriseName", "Address", "Principal", "Enterprise_Credit",
                "Association_Credit", "Lon", "Lat", "Business_Area", "Contact", "Canton_Code", "GradeName", "AvgScore",
                "CollectionNum", "DaoLuJyStart", "DaoLuJyEnd", "LeiBie"}) {
            o.add(k, shop.get(k).deepCopy());
        }
        return put(o, "EnterpriseLogo", st.url("/img/logo/" + s(shop, "EnterpriseId") + ".png"),
                "Canton_Name", cantonName(s(shop, "Canton_Code")), "HasCoupon", hasCoupon(shop) ? 1 : 0,
                "IsCollect", isCollect(shop, phone));
    }

    /** A shop page (q null: GetEnterprise's model) or a followed shop (with Distance from q). */
    private JsonObject detail(JsonObject shop, String phone, JsonObject q) {
        List<String> pics = new ArrayList<>();
        for (int n = 1; n <= i(shop, "Pics"); n++) {
            pics.add(st.url("/img/shop/" + s(shop, "EnterpriseId") + "-" + n + ".png"));
        }
        List<JsonObject> cars = new ArrayList<>();
        for (JsonElement e : st.brands) {
            JsonObject b = e.getAsJsonObject();
            if (strs(shop, "Brands").contains(s(b, "BrandId"))) {
                cars.add(obj("VehicleId", null, "SerieId", null, "BrandId", s(b, "BrandId"), "ProducerId", null,
                        "BrandName", s(b, "BrandName"), "ShortName", s(b, "BrandName"), "VehicleModelName", null, "SerieName", null));
            }
        }
        return put(base(shop, phone), "BriefContent", s(shop, "BriefContent"), "EnterprisePics", pics,
                "ProjectTypes", projectTypes(shop, q == null ? "LeiBie" : "Leibie"), "Vehicles", arr(cars),
                "ProjectPrices", shop.get("ProjectPrices").deepCopy(), "Distance", q == null ? null : distance(shop, q));
    }

    /**
     * Shop search. SearchType 0 all, 1 with ProjectTypeIds, 2 rescue, 3 around (by distance), 4 by
     * name (blank name finds nothing). Filters: name, districts, project types (all of them), LeiBie 1
     * (rescue shops). OrderType codes in turn: 0 distance, 1 score, 2 grade.
     */
    JsonElement searchEnterprises(JsonObject q) {
        return page(search(q, st.shops.values(), shop -> put(base(shop, s(q, "UserId")), "Distance", distance(shop, q),
                "ProjectTypes", projectTypes(shop, "Leibie"))), q);
    }

    private List<JsonObject> search(JsonObject q, Iterable<JsonObject> candidates, Function<JsonObject, JsonObject> view) {
        String name = s(q, "EnterpriseName") == null ? "" : s(q, "EnterpriseName").trim();
        List<String> cantons = strs(q, "CantonCode").stream().filter(c -> !empty(c) && !c.equals("ALL")).collect(Collectors.toList());
        List<String> types = strs(q, "ProjectTypeIds");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : candidates) {
            List<String> own = strs(shop, "ProjectTypes");
            if (i(q, "SearchType") == 4 && name.isEmpty()
                    || !s(shop, "EnterpriseName").contains(name)
                    || !cantons.isEmpty() && !cantons.contains(s(shop, "Canton_Code"))
                    || !own.containsAll(types)
                    || i(q, "LeiBie") == 1 && i(shop, "LeiBie") != 1
                    || i(q, "SearchType") == 2 && own.stream().noneMatch(t -> i(st.types.get(t), "Leibie") == 1)
                    || d(q, "Distance") > 0 && distance(shop, q) > d(q, "Distance")) {
                continue;
            }
            out.add(view.apply(shop));
        }
        Comparator<JsonObject> order = (a, b) -> 0;
        for (String t : strs(q, "OrderType")) {
            order = order.thenComparing(switch ((int) Double.parseDouble(t)) {
                case 0 -> Comparator.comparingDouble(o -> d(o, "Distance"));
                case 1 -> Comparator.comparingDouble((JsonObject o) -> d(o, "AvgScore")).reversed();
                default -> Comparator.comparingInt(o -> "一二三".indexOf(s(o, "GradeName").charAt(0)));
            });
        }
        out.sort(i(q, "SearchType") == 3 && strs(q, "OrderType").isEmpty() ? Comparator.comparingDouble(o -> d(o, "Distance")) : order);
        return out;
    }

    JsonElement getEnterprise(JsonObject q) {
        JsonObject v = detail(st.shop(s(q, "EnterpriseId")), s(q, "UserId"), null);
        v.remove("Distance");
        return v;
    }

    JsonElement collect(JsonObject q, boolean follow) {
        String phone = st.user(q);
        JsonObject shop = st.shop(s(q, "EnterpriseId"));
        Set<String> mine = st.follows.computeIfAbsent(phone, k -> new HashSet<>());
        if (follow ? !mine.add(s(shop, "EnterpriseId")) : !mine.remove(s(shop, "EnterpriseId"))) {
            throw fail(follow ? "您已关注该企业" : "您尚未关注该企业");
        }
        shop.addProperty("CollectionNum", i(shop, "CollectionNum") + (follow ? 1 : -1));
        return null;
    }

    JsonElement myCollectEnterprises(JsonObject q) {
        String phone = st.user(q);
        List<JsonObject> out = new ArrayList<>();
        for (String id : st.follows.getOrDefault(phone, Set.of())) {
            out.add(detail(st.shops.get(id), phone, q));
        }
        out.sort(Comparator.comparing(o -> s(o, "EnterpriseId")));
        return arr(out);
    }

    /** The child types of the given parent types (comma lists allowed) that the shop offers. */
    JsonElement enterpriseChildProjectTypes(JsonObject q) {
        JsonObject shop = st.shop(s(q, "EnterpriseId"));
        List<JsonObject> out = new ArrayList<>();
        for (String ids : strs(q, "ProjectTypeIds")) {
            for (String id : String.valueOf(ids).split(",")) {
                JsonObject parent = st.types.get(id.trim());
                if (parent == null || !strs(shop, "ProjectTypes").contains(id.trim()) || !parent.has("Children")) {
                    continue;
                }
                for (JsonElement e : parent.getAsJsonArray("Children")) {
                    JsonObject c = e.getAsJsonObject();
                    out.add(obj("Id", s(c, "TypeId"), "TypeId", s(c, "TypeId"), "ParentId", s(c, "ParentId"), "TypeName", s(c, "TypeName"),
                            "Price", d(c, "Price"), "Description", s(c, "Description"), "FullTypeName", s(c, "FullTypeName"), "LeiBie", 0));
                }
            }
        }
        return arr(out);
    }

    // ---- Coupon ----

    private List<JsonObject> mine(String phone) {
        return st.coupons.values().stream().filter(c -> phone.equals(s(c, "FetchUserId"))).collect(Collectors.toList());
    }

    private static boolean usable(JsonObject c) {
        return i(c, "Status") == 2 && !expired(s(c, "ExpiredDate"));
    }

    JsonElement enterpriseCoupons(JsonObject q) {
        String phone = st.optUser(q);
        st.shop(s(q, "EnterpriseId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.templates.values()) {
            if (s(t, "EnterpriseId").equals(s(q, "EnterpriseId"))) {
                boolean fetched = phone != null && mine(phone).stream().anyMatch(c -> s(t, "Id").equals(s(c, "_template")));
                boolean over = expired(s(t, "ExpiredDate"));
                out.add(obj("Id", s(t, "Id"), "TypeId", s(t, "TypeId"), "LimitNum", i(t, "LimitNum"), "CouponName", s(t, "CouponName"),
                        "CouponType", i(t, "CouponType"), "LeiXing", i(t, "LeiXing"), "FP_EnterpriseId", s(t, "EnterpriseId"),
                        "FP_EnterpriseName", s(st.shops.get(s(t, "EnterpriseId")), "EnterpriseName"), "Status", over ? 2 : 1,
                        "ExpiredDate", s(t, "ExpiredDate"), "InvalidDate", s(t, "ExpiredDate"), "IsExpired", over ? 1 : 0,
                        "Description", s(t, "Description"), "IsFetch", fetched ? 1 : 0, "Discount", d(t, "Discount"),
                        "TypeName", st.typeNames(s(t, "TypeId")), "Leibie", i(t, "Leibie")));
            }
        }
        return arr(out);
    }

    JsonElement fetchEnterpriseCoupon(JsonObject q) {
        String phone = st.user(q);
        JsonObject t = st.templates.get(s(q, "CouponId"));
        if (t == null || !s(t, "EnterpriseId").equals(s(q, "EnterpriseId"))) {
            throw fail("优惠券不存在");
        }
        if (mine(phone).stream().anyMatch(c -> s(t, "Id").equals(s(c, "_template")))) {
            throw fail("您已领取过该优惠券");
        }
        if (expired(s(t, "ExpiredDate"))) {
            throw fail("优惠券已过期");
        }
        if (i(t, "LimitNum") <= 0) {
            throw fail("优惠券已领完");
        }
        t.addProperty("LimitNum", i(t, "LimitNum") - 1);
        return couponView(st.issue(t, phone, "CP" + now().substring(0, 10).replace("-", "") + st.next()));
    }

    /** Adds a coupon by the number printed on it (the "codes" in coupons.json). */
    JsonElement fetchCoupon(JsonObject q) {
        String phone = st.user(q);
        String no = String.valueOf(s(q, "CouponNO")).trim();
        for (JsonElement e : st.couponData.getAsJsonArray("codes")) {
            if (s(e.getAsJsonObject(), "CouponNO").equals(no)) {
                if (st.coupons.containsKey(no)) {
                    throw fail("该优惠券已被领取");
                }
                return couponView(st.issue(st.templates.get(s(e.getAsJsonObject(), "Id")), phone, no));
            }
        }
        throw fail("优惠券码不存在");
    }

    JsonElement myCoupons(JsonObject q, boolean usableOnly) {
        List<JsonObject> out = mine(st.user(q)).stream().filter(c -> !usableOnly || usable(c))
                .map(State::couponView).collect(Collectors.toList());
        Collections.reverse(out);
        return page(out, q);
    }

    JsonElement myCanUseCouponCount(JsonObject q) {
        return obj("Count", mine(st.user(q)).stream().filter(ShopCommands::usable).count());
    }

    /** The user's coupons usable for this booking: kind (LeiBie), shop, and project types. */
    JsonElement selectCoupons(JsonObject q) {
        Set<String> parents = new HashSet<>();
        strs(q, "TypeIds").forEach(id -> parents.add(st.types.containsKey(id) ? String.valueOf(s(st.types.get(id), "ParentId")) : id));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(st.user(q))) {
            String shop = s(c, "FP_EnterpriseId");
            boolean typeFits = empty(s(c, "TypeId")) || parents.isEmpty()
                    || Arrays.stream(s(c, "TypeId").split(",")).anyMatch(parents::contains);
            if (usable(c) && i(c, "LeiBie") == i(q, "LeiBie") && (empty(shop) || shop.equals(s(q, "EnterpriseId"))) && typeFits) {
                out.add(couponView(c));
            }
        }
        return arr(out);
    }

    JsonElement getCouponDetails(JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (String no : strs(q, "CouponNOs")) {
            if (no != null && st.coupons.containsKey(no.trim())) {
                out.add(couponView(st.coupons.get(no.trim())));
            }
        }
        return arr(out);
    }

    // ---- Activity (prize draw) ----

    private JsonObject activity(JsonObject q) {
        for (JsonElement e : st.activities) {
            if (s(e.getAsJsonObject(), "ActivityId").equals(s(q, "ActivityId")) && !expired(s(e.getAsJsonObject(), "ExpiredDate"))) {
                return e.getAsJsonObject();
            }
        }
        throw fail("活动不存在或已结束");
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (String.valueOf(value).equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int stock(JsonObject prize) {
        int n = 0;
        for (JsonElement b : prize.getAsJsonArray("PrizeBodys")) {
            n += i(b.getAsJsonObject(), "limitnum");
        }
        return n;
    }

    /** One draw per user and activity (443 on the next), weighted over the prizes still in stock. */
    JsonElement activityDrawALottery(JsonObject q) {
        String phone = st.user(q);
        JsonObject act = activity(q);
        String key = phone + "/" + s(act, "ActivityId");
        if (st.draws.containsKey(key)) {
            throw new Fault(443, "您已参与过本次抽奖");
        }
        List<JsonObject> left = new ArrayList<>();
        int total = 0;
        for (JsonElement e : act.getAsJsonArray("Prizes")) {
            if (stock(e.getAsJsonObject()) > 0) {
                left.add(e.getAsJsonObject());
                total += i(e.getAsJsonObject(), "Weight");
            }
        }
        JsonObject won = null;
        int roll = total > 0 ? st.random.nextInt(total) : 0;
        for (JsonObject prize : left) {
            if (won == null && (roll -= i(prize, "Weight")) < 0) {
                won = prize;
            }
        }
        String name = won == null ? "谢谢参与" : s(won, "Prizename");
        st.draws.put(key, obj("Prizename", name, "EmployeeId", s(q, "EmployeeId"), "DrawTime", now(), "Fetched", won == null));
        System.out.println("[backend] draw " + key + " (employee " + s(q, "EmployeeId") + "): " + name);
        return obj("Activityid", s(act, "ActivityId"), "Prizenum", 1, "Prizetype", name);
    }

    private JsonObject draw(String phone, JsonObject act) {
        JsonObject draw = st.draws.get(phone + "/" + s(act, "ActivityId"));
        if (draw == null) {
            throw fail("您还没有参与本次抽奖");
        }
        return draw;
    }

    JsonElement getActivityPrizes(JsonObject q) {
        JsonObject act = activity(q);
        JsonObject draw = draw(st.user(q), act);
        JsonObject prize = find(act.getAsJsonArray("Prizes"), "Prizename", s(draw, "Prizename"));
        JsonArray bodies = prize == null ? new JsonArray() : prize.getAsJsonArray("PrizeBodys").deepCopy();
        if (draw.get("Fetched").getAsBoolean()) {
            bodies.forEach(b -> b.getAsJsonObject().addProperty("limitnum", 0));
        }
        return obj("Prizetype", prize == null ? 0 : i(prize, "Prizetype"), "Prizename", s(draw, "Prizename"), "PrizeBodys", bodies);
    }

    /** The activity's shops, each with the redemptions it has left (LimitNum). */
    JsonElement searchActivityEnterprises(JsonObject q) {
        JsonObject act = activity(q);
        List<JsonObject> shops = new ArrayList<>();
        act.getAsJsonArray("Enterprises").forEach(e -> shops.add(st.shops.get(s(e.getAsJsonObject(), "EnterpriseId"))));
        return page(search(q, shops, shop -> put(base(shop, s(q, "UserId")), "Distance", distance(shop, q),
                "LimitNum", i(find(act.getAsJsonArray("Enterprises"), "EnterpriseId", s(shop, "EnterpriseId")), "LimitNum"))), q);
    }

    /** Claims the drawn prize at a shop: a coupon in the user's list, stock counted down. */
    JsonElement fetchActivityPrize(JsonObject q) {
        String phone = st.user(q);
        JsonObject act = activity(q);
        JsonObject draw = draw(phone, act);
        if (draw.get("Fetched").getAsBoolean()) {
            throw fail("奖品已领取");
        }
        JsonObject prize = find(act.getAsJsonArray("Prizes"), "Prizename", s(draw, "Prizename"));
        JsonObject body = find(prize.getAsJsonArray("PrizeBodys"), "xiaolei", s(q, "Xiaolei"));
        JsonObject shop = find(act.getAsJsonArray("Enterprises"), "EnterpriseId", s(q, "Enterpriseid"));
        if (body == null || i(body, "limitnum") <= 0) {
            throw fail("该奖品已兑完，请选择其他奖品");
        }
        if (shop == null || i(shop, "LimitNum") <= 0) {
            throw fail("该维修企业兑换名额已满，请选择其他企业");
        }
        body.addProperty("limitnum", i(body, "limitnum") - 1);
        shop.addProperty("LimitNum", i(shop, "LimitNum") - 1);
        put(draw, "Fetched", true, "Xiaolei", s(body, "xiaolei"), "EnterpriseId", s(shop, "EnterpriseId"));
        boolean money = i(prize, "Prizetype") == 1;
        JsonObject kind = obj("Id", "ACT-" + s(act, "ActivityId"), "EnterpriseId", s(shop, "EnterpriseId"), "TypeId", s(prize, "TypeId"),
                "CouponName", money ? s(body, "xiaolei") + "元" + s(prize, "Prizename") : s(prize, "Prizename") + "（" + s(body, "xiaolei") + "）",
                "LeiXing", money ? 1 : 0, "Discount", money ? d(body, "xiaolei") : 0, "Leibie", i(prize, "LeiBie"),
                "ExpiredDate", s(act, "ExpiredDate"), "Description", s(act, "ActivityName") + "奖品");
        return couponView(st.issue(kind, phone, "HD" + s(act, "ActivityId") + st.next()));
    }
}
