// Stand-in for the app's own HTTP server: log-in by SMS code or password, and the user's account.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/** SMS codes and picture captchas are printed on the server's console, where the person reads them. */
class AccountRoutes {
    /** Segments a..g of the digits 0-9 (bit 0 = top, clockwise, bit 6 = middle). */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private final StubServer s;
    /** captcha_id -> answer; each captcha is good for one SMS request. */
    private final Map<String, String> captchas = new HashMap<>();

    AccountRoutes(StubServer s) {
        this.s = s;
        s.route("POST", "api/user/sms", r -> {
            String mobile = r.param("mobile");
            if (!mobile.matches("\\d{5,15}")) throw new StubServer.ApiError(400, "手机号格式错误");
            if (!r.param("captcha_res").equals(captchas.remove(r.param("captcha_id")))) throw new StubServer.ApiError(1003, "图形验证码错误");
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
            if (!r.param("sms_code").equals(s.smsCodes.get(mobile))) throw new StubServer.ApiError(1001, "验证码错误");
            s.smsCodes.remove(mobile);
            s.passwords.put(mobile, r.param("password"));
            user.addProperty("has_password", true);
            return "ok";
        });
        s.route("GET", "api/user/captcha", r -> {
            String id = UUID.randomUUID().toString(), answer = String.format("%04d", s.random.nextInt(10000));
            captchas.put(id, answer);
            System.out.println("Captcha " + id + ": " + answer);
            JsonObject captcha = new JsonObject();
            captcha.addProperty("captcha_id", id);
            captcha.addProperty("image", Base64.getEncoder().encodeToString(png(answer)));
            return captcha;
        });
        s.route("GET", "api/country_code", r -> s.data.get("country_codes"));
        s.route("POST", "api/user/phone/bind", r -> {
            JsonObject user = r.user();
            String old = user.get("mobile").getAsString(), mobile = r.param("mobile");
            if (!r.param("sms_code").equals(s.smsCodes.get(mobile))) throw new StubServer.ApiError(1001, "验证码错误");
            s.smsCodes.remove(mobile);
            if (!mobile.equals(old) && s.users.containsKey(mobile)) throw new StubServer.ApiError(1004, "该手机号已绑定其他账号");
            s.users.remove(old);
            s.users.put(mobile, user);
            String password = s.passwords.remove(old);
            if (password != null) s.passwords.put(mobile, password);
            s.tokens.replaceAll((token, m) -> m.equals(old) ? mobile : m);
            user.addProperty("mobile", mobile);
            if (r.opt("country_code") != null) user.addProperty("country_code", r.opt("country_code"));
            return user;
        });
        s.route("POST", "api/user/wechat/bind", r -> {
            r.user();
            r.param("code");
            // No WeChat server stands behind this one to trade a code for an account: every code is refused.
            throw new StubServer.ApiError(1005, "微信授权失败");
        });
        s.route("POST", "api/user/wechat/unbind", r -> {
            JsonObject user = r.user();
            JsonElement wechat = user.get("wechat");
            if (wechat == null || !r.param("unionid").equals(wechat.getAsJsonObject().get("unionid").getAsString())) {
                throw new StubServer.ApiError(1006, "未绑定该微信");
            }
            user.remove("wechat");
            return user;
        });
        s.route("POST", "api/user/delete", r -> {
            String mobile = r.user().get("mobile").getAsString();
            s.users.remove(mobile);
            s.passwords.remove(mobile);
            s.tokens.values().removeIf(mobile::equals);
            return "ok";
        });
    }

    /** The answer drawn as seven-segment digits. */
    private static byte[] png(String answer) throws IOException {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < answer.length(); i++) {
            int bits = SEGMENTS[answer.charAt(i) - '0'], x = 8 + i * 22, y = 8;
            int[][] rects = {{x, y, 14, 3}, {x + 11, y, 3, 12}, {x + 11, y + 12, 3, 12}, {x, y + 21, 14, 3},
                    {x, y + 12, 3, 12}, {x, y, 3, 12}, {x, y + 11, 14, 3}};
            for (int k = 0; k < 7; k++) if ((bits >> k & 1) != 0) g.fillRect(rects[k][0], rects[k][1], rects[k][2], rects[k][3]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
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
