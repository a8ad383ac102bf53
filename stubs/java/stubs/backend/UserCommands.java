/*
 * Stands in for the app's back end (the AC_Front web API, which can't be had): the User and Pic
 * modules - accounts, sessions, captcha and SMS codes, profile, avatar upload, cars and brands.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import static stubs.backend.State.arr;
import static stubs.backend.State.d;
import static stubs.backend.State.empty;
import static stubs.backend.State.fail;
import static stubs.backend.State.i;
import static stubs.backend.State.now;
import static stubs.backend.State.obj;
import static stubs.backend.State.page;
import static stubs.backend.State.pub;
import static stubs.backend.State.put;
import static stubs.backend.State.s;

final class UserCommands {
    private static final String CAPTCHA_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private final State st;

    UserCommands(State st) {
        this.st = st;
    }

    private JsonObject account(String phone) {
        JsonObject u = st.users.get(phone);
        if (u == null) {
            throw fail("该手机号尚未注册");
        }
        return u;
    }

    private static String phone(JsonObject q) {
        String phone = s(q, "UserId");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    /** Login: the password hash is compared as sent; a new SessionKey replaces the user's old one. */
    JsonElement login(JsonObject q) {
        JsonObject u = account(s(q, "UserId"));
        if (!Objects.equals(s(u, "_password"), s(q, "Password"))) {
            throw fail("手机号或密码错误");
        }
        String phone = s(u, "UserId");
        st.sessions.values().removeIf(phone::equals);
        String key = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(key, phone);
        if (!empty(s(q, "AppId"))) {
            u.addProperty("_appId", s(q, "AppId"));
        }
        JsonObject r = pub(u);
        r.addProperty("SessionKey", key);
        return r;
    }

    JsonElement register(JsonObject q) {
        String phone = phone(q);
        if (st.users.containsKey(phone)) {
            throw fail("该手机号已注册");
        }
        if (empty(s(q, "Password"))) {
            throw fail("请输入密码");
        }
        checkSms("Register", phone, s(q, "SMSCode"));
        String nick = empty(s(q, "NickName")) ? "车主" + phone.substring(7) : s(q, "NickName");
        st.users.put(phone, obj("CreateTime", now(), "Gender", s(q, "Gender") == null ? "" : s(q, "Gender"),
                "NickName", nick, "Phone", phone, "UserId", phone, "UserPic", "", "_password", s(q, "Password")));
        return null;
    }

    /** Checks the captcha, then "sends" an SMS code: it is written to this program's output. */
    JsonElement sms(JsonObject q, String purpose) {
        String phone = phone(q);
        String code = st.captchas.get(s(q, "PicId"));
        if (code == null || !code.equalsIgnoreCase(String.valueOf(s(q, "Code")).trim())) {
            throw fail("图片验证码错误");
        }
        st.captchas.remove(s(q, "PicId"));
        if (purpose.equals("Register") == st.users.containsKey(phone)) {
            throw fail(purpose.equals("Register") ? "该手机号已注册" : "该手机号尚未注册");
        }
        String sms = st.digits(6);
        st.sms.put(phone, new String[] {purpose, sms});
        System.out.println("[backend] SMS to " + phone + ": 您的验证码是" + sms + "，请勿泄露给他人。");
        return obj("Interval", 60);
    }

    private void checkSms(String purpose, String phone, String code) {
        String[] sent = st.sms.get(phone);
        if (sent == null || !sent[0].equals(purpose) || !sent[1].equals(code == null ? null : code.trim())) {
            throw fail("短信验证码错误");
        }
        st.sms.remove(phone);
    }

    JsonElement resetPwd(JsonObject q) {
        JsonObject u = account(phone(q));
        if (empty(s(q, "Password"))) {
            throw fail("请输入新密码");
        }
        checkSms("ResetPwd", s(u, "UserId"), s(q, "SMSCode"));
        u.addProperty("_password", s(q, "Password"));
        return null;
    }

    JsonElement modifyPwd(JsonObject q) {
        JsonObject u = account(st.user(q));
        if (!Objects.equals(s(u, "_password"), s(q, "OldPassword"))) {
            throw fail("原密码错误");
        }
        u.addProperty("_password", s(q, "Password"));
        return null;
    }

    JsonElement userInfo(JsonObject q) {
        return pub(account(st.user(q)));
    }

    JsonElement updateUserInfo(JsonObject q) {
        JsonObject u = account(st.user(q));
        for (String k : new String[] {"NickName", "Gender"}) {
            if (s(q, k) != null) {
                u.addProperty(k, s(q, k));
            }
        }
        return null;
    }

    JsonElement advise(JsonObject q) {
        String phone = st.user(q);
        if (empty(s(q, "AdviseContent"))) {
            throw fail("请输入您的意见或建议");
        }
        st.advices.add(obj("UserId", phone, "AdviseType", i(q, "AdviseType"), "AdviseContent", s(q, "AdviseContent"), "CreateTime", now()));
        System.out.println("[backend] advice from " + phone + ": " + s(q, "AdviseContent"));
        return null;
    }

    /** Binds the push device id to the user; it must succeed, or the client resends without end. */
    JsonElement updateAppId(JsonObject q) {
        account(st.user(q)).addProperty("_appId", s(q, "AppId"));
        return null;
    }

    // ---- cars ----

    private JsonObject car(String phone, String id) {
        return st.cars(phone).stream().filter(c -> s(c, "UserVehicleId").equals(id)).findFirst()
                .orElseThrow(() -> fail("车辆不存在"));
    }

    JsonElement getUserVehicles(JsonObject q) {
        return arr(st.cars(st.user(q)));
    }

    JsonElement getDefaultUserVehicle(JsonObject q) {
        return st.cars(st.user(q)).stream().filter(c -> i(c, "IsDefault") == 1).findFirst().orElse(null);
    }

    JsonElement addVehicle(JsonObject q) {
        String phone = st.user(q);
        JsonObject car = obj("UserVehicleId", "V" + st.next());
        fill(phone, car, q);
        st.cars(phone).add(car);
        makeDefault(phone, car, i(q, "IsDefault") == 1 || st.cars(phone).size() == 1);
        return car;
    }

    JsonElement updateVehicle(JsonObject q) {
        String phone = st.user(q);
        JsonObject car = car(phone, s(q, "UserVehicleId"));
        fill(phone, car, q);
        makeDefault(phone, car, i(q, "IsDefault") == 1);
        return car;
    }

    JsonElement deleteVehicle(JsonObject q) {
        String phone = st.user(q);
        JsonObject car = car(phone, s(q, "UserVehicleId"));
        st.cars(phone).remove(car);
        if (i(car, "IsDefault") == 1 && !st.cars(phone).isEmpty()) {
            st.cars(phone).get(0).addProperty("IsDefault", 1);
        }
        return null;
    }

    private void fill(String phone, JsonObject car, JsonObject q) {
        String plate = String.valueOf(s(q, "VehicleNum")).replaceAll("\\s", "").toUpperCase();
        if (empty(s(q, "VehicleNum"))) {
            throw fail("请输入车牌号");
        }
        if (st.cars(phone).stream().anyMatch(c -> c != car && plate.equals(s(c, "VehicleNum")))) {
            throw fail("该车牌号已添加");
        }
        JsonObject brand = brand(s(q, "VehicleBrandId"));
        put(car, "VehicleNum", plate, "VehicleType", s(q, "VehicleType"), "VIN", s(q, "VIN"), "EngineNum", s(q, "EngineNum"),
                "VehicleBrandId", s(q, "VehicleBrandId"), "VehicleId", s(car, "UserVehicleId"),
                "VehicleBrand", brand == null ? null : s(brand, "BrandName"),
                "BrandLogo", brand == null ? "" : st.url("/img/brand/" + s(brand, "BrandId") + ".png"));
        if (!car.has("IsDefault")) {
            car.addProperty("IsDefault", 0);
        }
    }

    private void makeDefault(String phone, JsonObject car, boolean isDefault) {
        if (isDefault) {
            st.cars(phone).forEach(c -> c.addProperty("IsDefault", 0));
        }
        car.addProperty("IsDefault", isDefault ? 1 : 0);
    }

    private JsonObject brand(String id) {
        for (JsonElement e : st.brands) {
            if (s(e.getAsJsonObject(), "BrandId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Brands by name fragment or by pinyin prefix (letters only), A to Z. */
    JsonElement searchVehicleBrand(JsonObject q) {
        String name = s(q, "BrandName");
        String py = s(q, "BrandPY");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.brands) {
            JsonObject b = e.getAsJsonObject();
            if ((empty(name) || s(b, "BrandName").contains(name.trim()))
                    && (empty(py) || s(b, "BrandName_PY").startsWith(py.trim().toUpperCase()))) {
                JsonObject v = b.deepCopy();
                v.addProperty("BrandLogoUrl", st.url("/img/brand/" + s(b, "BrandId") + ".png"));
                found.add(v);
            }
        }
        found.sort((a, b) -> s(a, "BrandName_PY").compareTo(s(b, "BrandName_PY")));
        return page(found, q);
    }

    // ---- Pic ----

    /** A new captcha each call, under its own URL (the client caches images by URL). */
    JsonElement getCheckCodeImgInfo(JsonObject q) {
        String id = "C" + st.next();
        StringBuilder code = new StringBuilder();
        while (code.length() < 4) {
            code.append(CAPTCHA_CHARS.charAt(st.random.nextInt(CAPTCHA_CHARS.length())));
        }
        st.captchas.put(id, code.toString());
        return obj("PicId", id, "PicType", 1, "PicUrl", st.url("/img/captcha/" + id + ".png"));
    }

    /** Stores the Base64 picture and serves it back; PicType 10 is the user's avatar. */
    JsonElement uploadPic(JsonObject q) {
        String phone = st.user(q);
        byte[] bytes = Base64.getMimeDecoder().decode(String.valueOf(s(q, "PictureBase64")));
        if (bytes.length == 0) {
            throw fail("图片内容为空");
        }
        String path = "/img/avatar/" + phone + "-" + st.next() + ".jpg";
        st.uploads.put(path, bytes);
        if (i(q, "PicType") == 10) {
            account(phone).addProperty("UserPic", st.url(path));
        }
        return obj("ObjId", s(q, "ObjId"), "PicId", s(q, "PicId"), "PicType", (int) d(q, "PicType"), "PicUrl", st.url(path));
    }
}
