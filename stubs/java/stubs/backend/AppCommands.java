/*
 * Stands in for the app's back end (the AC_Front web API, which can't be had): the App, Ads and
 * Msg modules - install and crash reports, the latest version, the web pages, banners, messages.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.State.arr;
import static stubs.backend.State.i;
import static stubs.backend.State.now;
import static stubs.backend.State.obj;
import static stubs.backend.State.page;
import static stubs.backend.State.s;

final class AppCommands {
    private final State st;

    AppCommands(State st) {
        this.st = st;
    }

    /** One AppId per device (Imei), made at its first report. */
    JsonElement appInstall(JsonObject q) {
        String appId = st.installs.computeIfAbsent(String.valueOf(s(q, "Imei")), k -> "AP" + st.next());
        System.out.println("[backend] install " + appId + " (Android " + s(q, "OperVer") + ", app " + s(q, "AppVer") + ")");
        return obj("AppId", appId);
    }

    JsonElement appException(JsonObject q) {
        st.crashes.add(obj("AppId", s(q, "AppId"), "AppVer", s(q, "AppVer"), "ExceptionInfo", s(q, "ExceptionInfo"), "CreateTime", now()));
        String info = String.valueOf(s(q, "ExceptionInfo"));
        System.out.println("[backend] crash report from " + s(q, "AppId") + ": " + info.split("\n")[0]);
        return null;
    }

    /** The latest release the stand-in holds; the client compares it with its own version. */
    JsonElement getAppLatestInfo(JsonObject q) {
        JsonObject latest = st.app.getAsJsonObject("latest").deepCopy();
        latest.addProperty("FileUrl", st.url("/app/LoveCar-" + s(latest, "AppVer") + ".apk"));
        return latest;
    }

    /** AboutUsUrl, ServiceNoticeUrl, PromiseNoticeUrl and OperationUrl: a page this program serves. */
    JsonElement pageUrl(String cmd) {
        return obj("Url", st.url("/page/" + cmd + ".html"));
    }

    JsonElement getAppAdsInfos(JsonObject q) {
        List<JsonObject> ads = new ArrayList<>();
        st.app.getAsJsonArray("ads").forEach(e -> {
            if (i(e.getAsJsonObject(), "adsstatus") == 1) {
                JsonObject ad = e.getAsJsonObject().deepCopy();
                ad.addProperty("adsimgurl", st.url("/img/banner/" + s(ad, "adsId") + ".png"));
                ads.add(ad);
            }
        });
        ads.sort(Comparator.comparingInt(a -> i(a, "adsorder")));
        return arr(ads);
    }

    JsonElement unReadCount(JsonObject q) {
        return obj("Count", st.messages.getOrDefault(s(q, "UserId"), List.of()).stream().filter(m -> i(m, "Status") == 0).count());
    }

    /** A page of the user's messages, newest first; those on it count as read from now on. */
    JsonElement myMsgs(JsonObject q) {
        JsonObject page = page(st.messages.getOrDefault(s(q, "UserId"), List.of()), q);
        JsonObject reply = page.deepCopy();
        page.getAsJsonArray("Items").forEach(m -> m.getAsJsonObject().addProperty("Status", 1));
        return reply;
    }
}
