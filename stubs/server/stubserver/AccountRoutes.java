// Stand-in for the app's own HTTP server: log-in by SMS code or password, and the user's account.
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/** SMS codes are printed on the server's console, where the person reads them. */
class AccountRoutes {
    private final StubServer s;

    AccountRoutes(StubServer s) {
        this.s = s;
        s.route("POST", "api/user/sms", r -> {
            String mobile = r.param("mobile");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.smsCodes.put(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            return new JsonObject();
        });
        s.route("POST", "api/user/login", r -> {
            String mobile = r.param("mobile");
            if (!r.param("sms_code").equals(s.smsCodes.get(mobile))) throw new StubServer.ApiError(1001, "验证码错误");
            s.smsCodes.remove(mobile);
            JsonObject user = s.users.computeIfAbsent(mobile, m -> newUser(m, r.opt("country_code")));
            s.issueToken(mobile);
            return user;
        });
        s.route("POST", "api/user/login/password", r -> {
            String mobile = r.param("mobile");
            String password = s.passwords.get(mobile);
            if (password == null || !password.equals(r.param("password"))) throw new StubServer.ApiError(1002, "手机号或密码错误");
            s.issueToken(mobile);
            return s.users.get(mobile);
        });
        s.route("GET", "api/user/info", StubServer.Req::user);
        s.route("POST", "api/user/edit", r -> {
            JsonObject user = r.user();
            for (String key : new String[]{"name", "device"}) {
                if (r.opt(key) != null) user.addProperty(key, r.opt(key));
            }
            user.addProperty("update_time", StubServer.now());
            return user;
        });
        s.route("POST", "api/user/password", r -> {
            JsonObject user = r.user();
            String mobile = user.get("mobile").getAsString();
            if (!r.param("sms_code").equals(s.smsCodes.remove(mobile))) throw new StubServer.ApiError(1001, "验证码错误");
            s.passwords.put(mobile, r.param("password"));
            user.addProperty("has_password", true);
            return "ok";
        });
    }

    private static JsonObject newUser(String mobile, String countryCode) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("mobile", mobile);
        user.addProperty("country_code", countryCode == null ? "86" : countryCode);
        user.addProperty("name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("member_type", 0);
        user.addProperty("member_deadline", 0);
        user.addProperty("balance", 0.0);
        user.addProperty("has_password", false);
        user.addProperty("create_time", StubServer.now());
        user.addProperty("update_time", StubServer.now());
        return user;
    }
}
