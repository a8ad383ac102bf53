/*
 * Stands in for the app's back end (the AC_Front web API, which can't be had): the Order module -
 * booking slots, orders and their states, inspection reports, reviews, repair records and
 * certificates - and the shop's side of an order (confirm, car arrived, finished, reply).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubs.backend.State.TIME;
import static stubs.backend.State.arr;
import static stubs.backend.State.d;
import static stubs.backend.State.empty;
import static stubs.backend.State.expired;
import static stubs.backend.State.fail;
import static stubs.backend.State.i;
import static stubs.backend.State.now;
import static stubs.backend.State.obj;
import static stubs.backend.State.page;
import static stubs.backend.State.pub;
import static stubs.backend.State.put;
import static stubs.backend.State.s;
import static stubs.backend.State.strs;

final class OrderCommands {
    /** OrderStatus -1 (cancelled) to 4, as the client's comments name them. */
    private static final String[] STATUS = {"已取消", "待企业确认", "待进店", "维修中", "维修完成", "交易完成"};
    private static final int FIRST_HOUR = 8;
    private static final int LAST_HOUR = 21;
    private final State st;

    OrderCommands(State st) {
        this.st = st;
    }

    // ---- booking slots ----

    /** Free places in a shop's hour: its capacity less the live orders booked there; past hours have none. */
    private int allowNum(JsonObject shop, LocalDate date, int hour) {
        if (date.atTime(hour, 0).isBefore(LocalDateTime.now())) {
            return 0;
        }
        String slot = s(shop, "EnterpriseId") + "/" + date + "/" + hour;
        long taken = st.orders.values().stream().filter(o -> slot.equals(s(o, "_slot")) && i(o, "OrderStatus") >= 0).count();
        return (int) Math.max(0, i(shop, "SlotCapacity") - taken);
    }

    private static JsonObject slot(JsonObject shop, LocalDate date, int hour, int allow) {
        return obj("AllowNum", allow, "EnterpriseId", s(shop, "EnterpriseId"), "BeginTime", String.format("%02d:00", hour),
                "EndTime", String.format("%02d:00", hour + 1), "BookDate", date.toString());
    }

    JsonElement bookTimes(JsonObject q) {
        JsonObject shop = st.shop(s(q, "EnterpriseId"));
        LocalDate date;
        try {
            date = LocalDate.parse(String.valueOf(s(q, "BookDate")).trim().substring(0, 10));
        } catch (RuntimeException e) {
            throw fail("预约日期格式错误");
        }
        List<JsonObject> out = new ArrayList<>();
        for (int h = FIRST_HOUR; h <= LAST_HOUR; h++) {
            out.add(slot(shop, date, h, allowNum(shop, date, h)));
        }
        return arr(out);
    }

    /** The earliest free slot in the coming week. */
    JsonElement minBookTimes(JsonObject q) {
        JsonObject shop = st.shop(s(q, "EnterpriseId"));
        for (LocalDate day = LocalDate.now(); day.isBefore(LocalDate.now().plusDays(7)); day = day.plusDays(1)) {
            for (int h = FIRST_HOUR; h <= LAST_HOUR; h++) {
                if (allowNum(shop, day, h) > 0) {
                    return slot(shop, day, h, allowNum(shop, day, h));
                }
            }
        }
        return slot(shop, LocalDate.now(), FIRST_HOUR, 0);
    }

    /** The client's "yyyy-MM-dd<spaces>HH:mm" (5 or 8 spaces), normalised. */
    private static LocalDateTime arriveTime(String text) {
        try {
            String t = text.trim().replaceAll("\\s+", " ");
            return LocalDateTime.parse(t.length() == 16 ? t + ":00" : t, TIME);
        } catch (RuntimeException e) {
            throw fail("请选择到店时间");
        }
    }

    // ---- creating orders ----

    JsonElement createMaintainOrder(JsonObject q) {
        return create(q, 0, empty(s(q, "CouponNO")) ? List.of() : List.of(s(q, "CouponNO").split(",")), List.of());
    }

    JsonElement createUpKeepOrder(JsonObject q) {
        if (strs(q, "Projects").isEmpty()) {
            throw fail("请选择保养项目");
        }
        return create(q, 1, strs(q, "CouponNOs"), strs(q, "Projects"));
    }

    private JsonObject project(String name, String content, String type, double price, double hours, String fixings, int append) {
        return obj("CreateTime", now(), "ID", "PJ" + st.next(), "IsAppend", append, "NeedFixings", fixings, "NeedTime", hours,
                "Price", price, "ProjectContent", content, "ProjectName", name, "ProjectType", type, "Status", 1);
    }

    /** Type 0 is a repair (维修) order, 1 a maintenance (养护) order of the given child project types. */
    private JsonElement create(JsonObject q, int type, List<String> couponNos, List<String> typeIds) {
        String phone = st.user(q);
        JsonObject shop = st.shop(s(q, "EnterpriseId"));
        JsonObject car = st.cars(phone).stream().filter(c -> s(c, "UserVehicleId").equals(s(q, "UserVehicleId"))).findFirst()
                .orElseThrow(() -> fail("请选择车辆"));
        LocalDateTime at = arriveTime(String.valueOf(s(q, "ArriveTime")));
        if (at.getHour() < FIRST_HOUR || at.getHour() > LAST_HOUR || allowNum(shop, at.toLocalDate(), at.getHour()) <= 0) {
            throw fail("该时段已约满，请选择其他时间");
        }
        List<JsonObject> coupons = new ArrayList<>();
        for (String no : couponNos) {
            JsonObject c = st.coupons.get(no.trim());
            if (c == null || !phone.equals(s(c, "FetchUserId")) || i(c, "Status") != 2 || expired(s(c, "ExpiredDate"))
                    || !empty(s(c, "FP_EnterpriseId")) && !s(c, "FP_EnterpriseId").equals(s(shop, "EnterpriseId"))) {
                throw fail("优惠券" + no + "不可用");
            }
            coupons.add(c);
        }
        List<JsonObject> projects = new ArrayList<>();
        for (String id : typeIds) {
            JsonObject t = st.types.get(id);
            if (t == null || !t.has("ParentId")) {
                throw fail("保养项目不存在");
            }
            projects.add(project(s(t, "TypeName"), s(t, "Description"), id, d(t, "Price"), d(t, "NeedTime"), s(t, "NeedFixings"), 0));
        }
        if (type == 0) {
            projects.add(project("故障维修", empty(s(q, "FaultInfo")) ? "到店检测" : s(q, "FaultInfo"), "", 0, 0, "", 0));
        }
        String no = now().substring(0, 10).replace("-", "") + st.next();
        for (JsonObject c : coupons) {
            put(c, "Status", 3, "UseTime", now(), "OrderNO", no, "EnterpriseId", s(shop, "EnterpriseId"), "EnterpriseName", s(shop, "EnterpriseName"));
        }
        JsonObject first = typeIds.isEmpty() ? null : st.types.get(s(st.types.get(typeIds.get(0)), "ParentId"));
        JsonObject o = obj("OrderNO", no, "CouponNO", String.join(",", couponNos), "CTime", now(), "OrderStatus", 0,
                "OrderStatusDesc", STATUS[1], "FinishTime", null, "UserId", phone, "LastModifyTime", now(), "ConfirmCode", null,
                "AppendApplyTime", null, "EnterpriseId", s(shop, "EnterpriseId"), "EnterpriseName", s(shop, "EnterpriseName"),
                "EnterpriseLogo", st.url("/img/logo/" + s(shop, "EnterpriseId") + ".png"), "EnterprisePhone", s(shop, "Contact"),
                "BrandLogo", s(car, "BrandLogo"), "EnterpriseAddress", s(shop, "Address"), "PayStatus", 0, "IsComment", 0,
                "EmployeeId", null, "EmployeeName", null, "EmployeeGender", null, "EmployeeImage", null, "EmployeePhone", null,
                "ArriveTime", at.format(TIME), "InfactArriveTime", null, "ConfirmTime", null, "InfactPayTime", null,
                "GetCarTime", null, "OrderType", type, "FaultInfo", s(q, "FaultInfo"), "Lon", d(shop, "Lon"), "Lat", d(shop, "Lat"),
                "Address", empty(s(q, "Address")) ? s(shop, "Address") : s(q, "Address"), "TotalPay", 0,
                "InfactPay", 0, "OrderScore", 0, "OrderTime", now(), "VehicleId", s(car, "UserVehicleId"),
                "VehicleName", s(car, "VehicleType"), "VehicleNum", s(car, "VehicleNum"), "VehicleBrandName", s(car, "VehicleBrand"),
                "VIN", s(car, "VIN"), "FontPic", first == null ? null : s(first, "FontPic"), "AppendConfirmTime", null,
                "Projects", arr(projects), "IsModify", 0, "IsForzen", 0, "IsNeedReport", i(q, "IsNeedReport"),
                "_slot", s(shop, "EnterpriseId") + "/" + at.toLocalDate() + "/" + at.getHour(), "_comments", new JsonArray());
        o.add("_scores", new JsonArray());
        st.orders.put(no, o);
        return pub(state(o, 0));
    }

    /** Sets the status with its text, the buttons the order list shows for it, and the price after coupons. */
    private JsonObject state(JsonObject o, int status) {
        JsonArray report = o.getAsJsonArray("_report");
        List<String> names = new ArrayList<>();
        double total = 0;
        for (JsonElement p : o.getAsJsonArray("Projects")) {
            names.add(s(p.getAsJsonObject(), "ProjectName"));
            total += d(p.getAsJsonObject(), "Price");
        }
        for (String no : s(o, "CouponNO").split(",")) {
            JsonObject c = st.coupons.get(no);
            if (c != null) {
                total = i(c, "LeiXing") == 0 ? total * d(c, "Discount") / 100 : Math.max(0, total - d(c, "Discount"));
            }
        }
        return put(o, "OrderStatus", status, "TotalPay", Math.round(total * 100) / 100.0, "OrderStatusDesc", STATUS[status + 1], "LastModifyTime", now(),
                "OrderInfo", String.join("、", names), "BtnCancel", status == 0 || status == 1 ? 1 : 0, "BtnGetCar", status == 3 ? 1 : 0,
                "BtnComment", status == 4 && i(o, "IsComment") == 0 ? 1 : 0, "BtnPay", 0, "BtnAgreeAppend", 0, "BtnRejectAppend", 0,
                "BtnComplain", 0, "BtnMaintain", report == null ? 0 : o.has("_reportDone") ? 2 : 1);
    }

    private void cancel(JsonObject o) {
        for (String no : s(o, "CouponNO").split(",")) {
            if (st.coupons.containsKey(no)) {
                put(st.coupons.get(no), "Status", 2, "UseTime", null, "OrderNO", null, "EnterpriseId", null, "EnterpriseName", null);
            }
        }
        state(o, -1);
    }

    // ---- the order lists ----

    private JsonElement list(JsonObject q, Predicate<JsonObject> which) {
        String phone = st.user(q);
        List<JsonObject> out = new ArrayList<>();
        st.orders.values().stream().filter(o -> s(o, "UserId").equals(phone) && which.test(o)).forEach(o -> out.add(pub(o)));
        Collections.reverse(out);
        return page(out, q);
    }

    JsonElement unConfirmOrders(JsonObject q) {
        return list(q, o -> i(o, "OrderStatus") == 0);
    }

    JsonElement keepingOrders(JsonObject q) {
        return list(q, o -> i(o, "OrderStatus") >= 1 && i(o, "OrderStatus") <= 3);
    }

    JsonElement unCommentOrders(JsonObject q) {
        return list(q, o -> i(o, "OrderStatus") == 4 && i(o, "IsComment") == 0);
    }

    JsonElement historyOrders(JsonObject q) {
        return list(q, o -> i(o, "OrderStatus") == -1 || i(o, "OrderStatus") == 4 && i(o, "IsComment") == 1);
    }

    JsonElement cancelOrder(JsonObject q) {
        JsonObject o = st.order(st.user(q), s(q, "OrderNO"));
        if (i(o, "OrderStatus") != 0 && i(o, "OrderStatus") != 1) {
            throw fail("订单当前状态不能取消");
        }
        cancel(o);
        return null;
    }

    JsonElement confirmGetCar(JsonObject q) {
        JsonObject o = st.order(st.user(q), s(q, "OrderNO"));
        if (i(o, "OrderStatus") != 3) {
            throw fail("车辆尚未完工，暂不能提车");
        }
        put(o, "GetCarTime", now(), "PayStatus", 2, "InfactPay", d(o, "TotalPay"), "InfactPayTime", now());
        return pub(state(o, 4));
    }

    // ---- the shop's side (console and hooks) ----

    /**
     * Moves an order one step as its shop would: 0 confirm (advisor, confirm code) - 1 car arrived
     * (an inspection report when the user asked for one) - 2 repair finished. Tells the user by message.
     */
    JsonObject advance(String orderNo) {
        JsonObject o = st.orders.get(orderNo);
        if (o == null) {
            throw fail("订单不存在");
        }
        JsonObject shop = st.shops.get(s(o, "EnterpriseId"));
        String phone = s(o, "UserId");
        switch (i(o, "OrderStatus")) {
            case 0 -> {
                JsonObject e = shop.getAsJsonObject("Employee");
                put(o, "EmployeeId", s(e, "EmployeeId"), "EmployeeName", s(e, "EmployeeName"), "EmployeeGender", s(e, "EmployeeGender"),
                        "EmployeePhone", s(e, "EmployeePhone"), "EmployeeImage", st.url("/img/employee/" + s(e, "EmployeeId") + ".png"),
                        "ConfirmTime", now(), "ConfirmCode", st.digits(6));
                st.message(phone, "订单确认", s(shop, "EnterpriseName") + "已确认您的订单" + orderNo + "，请于" + s(o, "ArriveTime")
                        + "到店，到场确认码" + s(o, "ConfirmCode") + "。");
            }
            case 1 -> {
                o.addProperty("InfactArriveTime", now());
                if (i(o, "IsNeedReport") == 1) {
                    JsonArray all = st.app.getAsJsonArray("reportItems");
                    List<JsonObject> found = new ArrayList<>();
                    int from = Integer.parseInt(orderNo.substring(orderNo.length() - 3));
                    for (int n = 0; n < 3; n++) {
                        JsonObject item = all.get((from + n) % all.size()).getAsJsonObject().deepCopy();
                        found.add(put(item, "Status", 0, "ProjectId", "RP" + st.next()));
                    }
                    o.add("_report", arr(found));
                }
                st.message(phone, "车辆已进店", "您的爱车" + s(o, "VehicleNum") + "已到店" + (o.has("_report")
                        ? "，检测报告已出，请在订单中确认维修项目。" : "，开始施工。"));
            }
            case 2 -> {
                if (o.has("_report") && !o.has("_reportDone")) {
                    throw fail("检测报告待车主确认");
                }
                put(o, "FinishTime", now(), "_billCode", "WX" + orderNo);
                st.message(phone, "维修完工", "您的爱车" + s(o, "VehicleNum") + "已完工，请到" + s(shop, "EnterpriseName") + "提车。");
            }
            default -> throw fail("订单当前状态无需企业处理");
        }
        return pub(state(o, i(o, "OrderStatus") + 1));
    }

    /** The shop answers the order's latest unanswered comment. */
    JsonObject reply(String orderNo, String text) {
        JsonObject o = st.orders.get(orderNo);
        for (JsonElement c : o == null ? new JsonArray() : o.getAsJsonArray("_comments")) {
            if (c.getAsJsonObject().get("Reply").isJsonNull()) {
                put(c.getAsJsonObject(), "Reply", text, "ReplyTime", now());
                return c.getAsJsonObject();
            }
        }
        throw fail("没有待回复的评价");
    }

    // ---- inspection report ----

    JsonElement getReportOrders(JsonObject q) {
        JsonObject o = st.order(st.user(q), s(q, "OrderNO"));
        if (!o.has("_report")) {
            throw fail("该订单暂无检测报告");
        }
        return obj("OrderNO", s(o, "OrderNO"), "Projects", o.get("_report").deepCopy(), "AdviseInfo", s(st.app, "adviseInfo"));
    }

    /** Status "1" agrees to an item (it joins the order), "2" declines; nothing agreed cancels the order. */
    JsonElement confirmReportOrder(JsonObject q) {
        String phone = st.user(q);
        JsonObject o = st.order(phone, s(q, "OrderNO"));
        if (!o.has("_report") || o.has("_reportDone")) {
            throw fail(o.has("_report") ? "检测报告已确认" : "该订单暂无检测报告");
        }
        Map<String, String> answers = new HashMap<>();
        List<String> ids = strs(q, "ProjectIds");
        List<String> status = strs(q, "Status");
        for (int n = 0; n < Math.min(ids.size(), status.size()); n++) {
            answers.put(ids.get(n), status.get(n));
        }
        boolean any = false;
        for (JsonElement e : o.getAsJsonArray("_report")) {
            JsonObject item = e.getAsJsonObject();
            boolean agreed = "1".equals(answers.get(s(item, "ProjectId")));
            item.addProperty("Status", agreed ? 1 : 2);
            if (agreed) {
                any = true;
                o.getAsJsonArray("Projects").add(project(s(item, "ProjectName"), s(item, "Degree") + "：" + s(item, "ProjectName"),
                        s(item, "ProjectId"), d(item, "Price"), d(item, "NeedTime"), "", 1));
            }
        }
        put(o, "_reportDone", true, "AppendConfirmTime", now());
        if (any) {
            state(o, i(o, "OrderStatus"));
        } else {
            cancel(o);
        }
        JsonObject user = st.users.get(phone);
        return put(pub(o), "NickName", s(user, "NickName"), "Gender", s(user, "Gender"), "UserPic", s(user, "UserPic"));
    }

    // ---- reviews ----

    JsonElement scoreItems(JsonObject q) {
        return st.app.get("scoreItems").deepCopy();
    }

    private JsonObject comment(JsonObject o, JsonObject user, String text, int type) {
        JsonObject c = obj("CommentId", "CM" + st.next(), "OrderNO", s(o, "OrderNO"), "CommentObjType", 1, "CommentObjId", s(o, "EnterpriseId"),
                "CommentText", text == null ? "" : text, "CommentTime", now(), "CommentType", type, "Reply", null, "ReplyTime", null,
                "UserId", s(user, "UserId"), "NickName", s(user, "NickName"), "CompanyName", s(o, "EnterpriseName"), "Gender", s(user, "Gender"));
        o.getAsJsonArray("_comments").add(c);
        return c;
    }

    /** Rates a finished order item by item; the order moves to history and the shop's score follows. */
    JsonElement scoreComment(JsonObject q) {
        String phone = st.user(q);
        JsonObject o = st.order(phone, s(q, "OrderNO"));
        if (i(o, "OrderStatus") != 4 || i(o, "IsComment") == 1) {
            throw fail(i(o, "IsComment") == 1 ? "该订单已评价" : "订单完成后才能评价");
        }
        JsonObject user = st.users.get(phone);
        double sum = 0;
        for (JsonElement e : q.has("Scores") && q.get("Scores").isJsonArray() ? q.getAsJsonArray("Scores") : new JsonArray()) {
            JsonObject item = null;
            for (JsonElement x : st.app.getAsJsonArray("scoreItems")) {
                item = s(x.getAsJsonObject(), "ItemId").equals(s(e.getAsJsonObject(), "ItemId")) ? x.getAsJsonObject() : item;
            }
            double score = Math.max(1, Math.min(5, d(e.getAsJsonObject(), "Score")));
            if (item != null) {
                sum += score;
                o.getAsJsonArray("_scores").add(obj("ScoreId", "SC" + st.next(), "ItemId", s(item, "ItemId"), "ScoredObjId", s(o, "EnterpriseId"),
                        "Score", score, "UserId", phone, "NickName", s(user, "NickName"), "Gender", s(user, "Gender"),
                        "ItemOrder", i(item, "ItemOrder"), "ItemTitle", s(item, "ItemTitle")));
            }
        }
        int count = o.getAsJsonArray("_scores").size();
        if (count == 0) {
            throw fail("请为服务打分");
        }
        double score = Math.round(sum / count * 10) / 10.0;
        JsonObject shop = st.shops.get(s(o, "EnterpriseId"));
        int n = i(shop, "ScoreCount");
        put(shop, "ScoreCount", n + 1, "AvgScore", Math.round((d(shop, "AvgScore") * n + score) / (n + 1) * 10) / 10.0);
        put(o, "OrderScore", score, "IsComment", 1);
        comment(o, user, s(q, "CommentText"), 0);
        return pub(state(o, 4));
    }

    JsonElement appendComment(JsonObject q) {
        String phone = st.user(q);
        JsonObject o = st.order(phone, s(q, "OrderNO"));
        if (i(o, "IsComment") != 1) {
            throw fail("请先评价该订单");
        }
        if (empty(s(q, "CommentText"))) {
            throw fail("请输入追评内容");
        }
        return comment(o, st.users.get(phone), s(q, "CommentText"), 1);
    }

    private JsonElement reviews(JsonObject q, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        st.orders.values().stream().filter(o -> i(o, "IsComment") == 1 && which.test(o)).forEach(o ->
                out.add(obj("order", pub(o), "Scores", o.get("_scores").deepCopy(), "Comments", o.get("_comments").deepCopy())));
        Collections.reverse(out);
        return page(out, q);
    }

    JsonElement myScoreComments(JsonObject q) {
        String phone = st.user(q);
        return reviews(q, o -> s(o, "UserId").equals(phone));
    }

    JsonElement enterpriseScoreComments(JsonObject q) {
        st.shop(s(q, "EnterpriseId"));
        return reviews(q, o -> s(o, "EnterpriseId").equals(s(q, "EnterpriseId")));
    }

    // ---- repair records and certificate ----

    JsonElement getUserVehicleOrderReports(JsonObject q) {
        String phone = st.user(q);
        String plate = String.valueOf(s(q, "VehicleNum")).replaceAll("\\s", "").toUpperCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.orders.values()) {
            if (s(o, "UserId").equals(phone) && plate.equals(s(o, "VehicleNum")) && o.has("_billCode") && i(o, "OrderStatus") >= 3) {
                out.add(0, obj("BillCode", s(o, "_billCode"), "EnterpriseName", s(o, "EnterpriseName"), "EnterprisePhone", s(o, "EnterprisePhone"),
                        "CreateTime", s(o, "FinishTime"), "RepairItem", s(o, "OrderInfo"), "OrderNO", s(o, "OrderNO")));
            }
        }
        return arr(out);
    }

    /** The completion certificate of a finished order; null (no certificate) before that. */
    JsonElement getOrderCertInfo(JsonObject q) {
        String phone = st.user(q);
        JsonObject o = st.order(phone, s(q, "OrderNO"));
        if (!o.has("_billCode") || i(o, "OrderStatus") < 3 || !empty(s(q, "BillCode")) && !s(q, "BillCode").equals(s(o, "_billCode"))) {
            return null;
        }
        String kind = i(o, "OrderType") == 0 ? "维修" : "维护";
        List<JsonObject> items = new ArrayList<>();
        o.getAsJsonArray("Projects").forEach(p -> items.add(obj("repair_type", kind, "repair_item", s(p.getAsJsonObject(), "ProjectName"))));
        List<JsonObject> parts = new ArrayList<>();
        for (JsonElement e : o.has("_report") ? o.getAsJsonArray("_report") : new JsonArray()) {
            if (i(e.getAsJsonObject(), "Status") == 1) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("ProjectParts")) {
                    String count = s(p.getAsJsonObject(), "Partsnum").replaceAll("\\D.*", "");
                    parts.add(obj("PART_CODE", s(e.getAsJsonObject(), "ProjectId") + "-" + (parts.size() + 1),
                            "PART_NAME", s(p.getAsJsonObject(), "Partsname"), "PART_COUNT", count.isEmpty() ? 1 : Integer.parseInt(count)));
                }
            }
        }
        JsonObject user = st.users.get(phone);
        JsonObject shop = st.shops.get(s(o, "EnterpriseId"));
        String plate = s(o, "VehicleNum");
        return obj("service_hotline", s(shop, "Contact"), "corp_name", s(shop, "EnterpriseName"), "corp_id", s(shop, "EnterpriseId"),
                "cert_sn", "GZ" + s(o, "_billCode"), "orderno", s(o, "OrderNO"), "vehicle_type", "10341001", "vehicle_nature", "非营运",
                "plate_num", plate, "tel_phone", phone, "plate_color", plate != null && plate.length() == 8 ? "10061005" : "10061001",
                "bill_code", s(o, "_billCode"), "delegate_name", s(user, "NickName"), "leave_mileage", 0,
                "leave_date", s(o, "GetCarTime") == null ? s(o, "FinishTime") : s(o, "GetCarTime"), "examiner", s(o, "EmployeeName"),
                "REPAIR_TYPE", kind, "is_change_part", parts.isEmpty() ? "否" : "是", "completeitems", arr(items), "parts", arr(parts),
                "partimages", new JsonArray());
    }
}
