// Stand-in for the app's own HTTP server: inter-fans and Douyin accounts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data file's "douyin" entry holds the sign-in codes Douyin would hand out ("codes", each the account it
 * stands for), the flights with their passengers ("flights") and, per mobile number, the codes already bound and
 * the flights already boarded ("accounts": {"bound": [code], "boarded": {car_id: openid}}). Boarding is bought
 * with the followcar good, and no order is ever paid here, so only the data file boards anyone. Follow states
 * are those the data file holds: nobody asks Douyin. The app sends page numbers as "offset".
 */
class DouyinRoutes {
    private final StubServer s;
    private final JsonObject dy;
    private final Map<String, Account> accounts = new HashMap<>();

    /** What this area keeps for one user: bound accounts in binding order, flights boarded (car_id -> openid). */
    static class Account {
        final List<JsonElement> bound = new ArrayList<>();
        final Map<String, String> boarded = new LinkedHashMap<>();
    }

    DouyinRoutes(StubServer s) {
        this.s = s;
        dy = s.data.getAsJsonObject("douyin");
        s.route("GET", "api/douyin/list", r -> page(r, account(r).bound));
        s.route("POST", "api/douyin/bind", r -> bind(account(r), r.param("code")));
        s.route("POST", "api/douyin/unbind", r -> {
            Account a = account(r);
            JsonObject info = bound(a, r.param("dy_id"));
            a.bound.remove(info);
            if (info.get("def").getAsInt() == 1 && !a.bound.isEmpty()) a.bound.get(0).getAsJsonObject().addProperty("def", 1);
            return "ok";
        });
        s.route("POST", "api/douyin/default", r -> {
            Account a = account(r);
            JsonObject info = bound(a, r.param("dy_id"));
            for (JsonElement e : a.bound) e.getAsJsonObject().addProperty("def", 0);
            info.addProperty("def", 1);
            return info;
        });
        s.route("POST", "api/douyin/jp", r -> {
            // The home page link the user pastes, e.g. https://www.douyin.com/user/<jp>?...
            String link = r.param("code");
            JsonObject info = bound(account(r), r.param("unionid"));
            int at = link.indexOf("/user/");
            String jp = at < 0 ? "" : link.substring(at + 6).replaceAll("[?/#].*$", "");
            if (jp.isEmpty()) throw new StubServer.ApiError(1031, "请输入抖音个人主页链接");
            info.addProperty("jp", jp);
            return info;
        });
        s.route("GET", "api/douyin/privacy", r -> {
            r.user();
            flight(r.param("dy_id"));
            JsonObject res = new JsonObject();
            res.addProperty("code", known(r.param("dy_name")).get("private").getAsBoolean() ? 1 : 0);
            return res;
        });
        s.route("GET", "api/interfans/list", r -> {
            Account a = account(r);
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement f : dy.getAsJsonArray("flights")) list.add(item(a, f.getAsJsonObject()));
            return page(r, list);
        });
        s.route("GET", "api/interfans/mine", r -> {
            Account a = account(r);
            List<JsonElement> list = new ArrayList<>();
            for (String carId : a.boarded.keySet()) list.add(item(a, flight(carId)));
            return page(r, list);
        });
        s.route("GET", "api/interfans/detail", r -> {
            Account a = account(r);
            JsonObject flight = flight(r.param("dy_id"));
            String self = r.opt("dy_sec_uid");
            if (self != null && !self.isEmpty() && !self.equals(a.boarded.get(flight.get("car_id").getAsString()))) {
                throw new StubServer.ApiError(1032, "该抖音号不在本航班");
            }
            return item(a, flight);
        });
    }

    private Account account(StubServer.Req r) {
        String mobile = r.user().get("mobile").getAsString();
        Account a = accounts.get(mobile);
        if (a != null) return a;
        a = new Account();
        accounts.put(mobile, a);
        JsonObject seed = dy.getAsJsonObject("accounts").getAsJsonObject(mobile);
        if (seed != null) {
            for (JsonElement code : seed.getAsJsonArray("bound")) bind(a, code.getAsString());
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("boarded").entrySet()) {
                a.boarded.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return a;
    }

    /** Binds the account a sign-in code stands for; the first one bound is the default. */
    private JsonObject bind(Account a, String code) {
        JsonObject known = dy.getAsJsonObject("codes").getAsJsonObject(code);
        if (known == null) throw new StubServer.ApiError(1030, "抖音授权码无效");
        String openid = known.get("openid").getAsString();
        for (JsonElement e : a.bound) {
            if (e.getAsJsonObject().get("openid").getAsString().equals(openid)) return e.getAsJsonObject();
        }
        JsonObject info = known.deepCopy();
        info.addProperty("def", a.bound.isEmpty() ? 1 : 0);
        a.bound.add(info);
        return info;
    }

    private static JsonObject bound(Account a, String openid) {
        for (JsonElement e : a.bound) {
            if (e.getAsJsonObject().get("openid").getAsString().equals(openid)) return e.getAsJsonObject();
        }
        throw new StubServer.ApiError(1033, "未绑定该抖音号");
    }

    /** Any account the server knows: one a code stands for, or a passenger. */
    private JsonObject known(String openid) {
        for (Map.Entry<String, JsonElement> e : dy.getAsJsonObject("codes").entrySet()) {
            if (e.getValue().getAsJsonObject().get("openid").getAsString().equals(openid)) return e.getValue().getAsJsonObject();
        }
        for (JsonElement f : dy.getAsJsonArray("flights")) {
            for (JsonElement u : f.getAsJsonObject().getAsJsonArray("users")) {
                if (u.getAsJsonObject().get("openid").getAsString().equals(openid)) return u.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(1034, "未知的抖音号");
    }

    private JsonObject flight(String carId) {
        for (JsonElement f : dy.getAsJsonArray("flights")) {
            if (f.getAsJsonObject().get("car_id").getAsString().equals(carId)) return f.getAsJsonObject();
        }
        throw new StubServer.ApiError(1035, "航班不存在");
    }

    /** The flight as this user sees it: boarded or not, with the passengers and, if boarded, the user's own account. */
    private JsonObject item(Account a, JsonObject flight) {
        String carId = flight.get("car_id").getAsString();
        JsonObject item = new JsonObject();
        for (String key : new String[]{"car_id", "state", "expire_time", "title", "target_num"}) item.add(key, flight.get(key));
        JsonArray users = new JsonArray();
        String self = a.boarded.get(carId);
        if (self != null) {
            JsonObject me = known(self).deepCopy();
            me.addProperty("follow_ab", 0);
            users.add(me);
        }
        users.addAll(flight.getAsJsonArray("users"));
        int others = 0;
        for (Account b : accounts.values()) if (b != a && b.boarded.containsKey(carId)) others++;
        item.addProperty("real_num", users.size() + others);
        item.addProperty("in_car", self != null);
        item.addProperty("check_state", "");
        if (self != null) item.addProperty("src", "my");
        item.add("user", users);
        return item;
    }

    private static JsonObject page(StubServer.Req r, List<JsonElement> list) {
        int size = r.intParam("size", 15);
        return StubServer.page(list, r.intParam("offset", 0) * size, size);
    }
}
