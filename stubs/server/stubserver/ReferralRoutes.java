// Stand-in for the app's own HTTP server: activation codes, invitations, balance, withdrawals, messages and materials.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Each user's lists start from the data file's "accounts" entry for the mobile number, if any. The app sends page
 * numbers as "offset", so a page starts at offset * size.
 */
class ReferralRoutes {
    private final StubServer s;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Integer> forwards = new HashMap<>();
    final List<String> feedback = new ArrayList<>();

    /** What this area keeps for one user. */
    static class Account {
        final List<JsonElement> activations = new ArrayList<>(), codes = new ArrayList<>(), oneDay = new ArrayList<>(),
                invitations = new ArrayList<>(), balanceLog = new ArrayList<>(), withdrawals = new ArrayList<>();
        final Set<String> read = new HashSet<>();
    }

    ReferralRoutes(StubServer s) {
        this.s = s;
        s.route("GET", "api/activation/list", r -> page(r, account(r).activations));
        s.route("GET", "api/activation/mine", r -> page(r, account(r).codes));
        s.route("GET", "api/activation/oneday", r -> {
            JsonObject user = r.user();
            if (user.get("member_type").getAsInt() == 0) throw new StubServer.ApiError(1010, "一天体验码仅供会员领取");
            Account a = account(r);
            long today = StubServer.now() / 86400;
            if (a.oneDay.isEmpty() || a.oneDay.get(0).getAsJsonObject().get("create_time").getAsLong() / 86400 < today) {
                a.oneDay.add(0, code(user, "一天体验码"));
            }
            return a.oneDay;
        });
        s.route("GET", "api/activation/query", r -> {
            r.user();
            return findCode(r.param("code"));
        });
        s.route("POST", "api/activation/activate", r -> {
            JsonObject user = r.user();
            JsonObject code = findCode(r.param("code"));
            if (code.get("state").getAsInt() != 1) throw new StubServer.ApiError(1011, "激活码已使用");
            code.addProperty("state", 2);
            code.addProperty("active_time", StubServer.now());
            code.addProperty("update_time", StubServer.now());
            code.addProperty("user_id", user.get("user_id").getAsString());
            account(r).activations.add(0, code);
            // The code's type gives the membership: days from the later of now and the current deadline, 0 for permanent (600).
            int days = s.data.getAsJsonObject("activation_days").get(code.getAsJsonObject("extra_info").get("title").getAsString()).getAsInt();
            if (days == 0) {
                user.addProperty("member_type", 600);
            } else if (user.get("member_type").getAsInt() != 600) {
                user.addProperty("member_type", 1);
                user.addProperty("member_deadline", Math.max(StubServer.now(), user.get("member_deadline").getAsLong()) + days * 86400L);
            }
            return "ok";
        });
        s.route("POST", "api/invite/input", r -> {
            JsonObject user = r.user();
            String phone = r.param("phone");
            if (phone.equals(user.get("mobile").getAsString())) throw new StubServer.ApiError(1020, "不能邀请自己");
            for (Account a : accounts.values()) {
                for (JsonElement e : a.invitations) {
                    if (e.getAsJsonObject().get("mobile").getAsString().equals(phone)) throw new StubServer.ApiError(1021, "该用户已有邀请人");
                }
            }
            JsonObject invitee = s.users.get(phone);
            JsonObject item = new JsonObject();
            item.addProperty("waitting_id", UUID.randomUUID().toString());
            item.addProperty("mobile", phone);
            item.addProperty("country_code", "86");
            item.addProperty("inviter", user.get("user_id").getAsString());
            item.addProperty("state", invitee == null ? 0 : 1);
            item.addProperty("create_time", StubServer.now());
            item.addProperty("login_time", invitee == null ? 0 : invitee.get("create_time").getAsLong());
            item.addProperty("deal_time", 0);
            item.addProperty("award", 0.0);
            item.addProperty("award_ratio", 0.0);
            item.addProperty("update_time", StubServer.now());
            JsonObject extra = new JsonObject();
            extra.addProperty("price", 0.0);
            item.add("extra_info", extra);
            account(r).invitations.add(0, item);
            return "ok";
        });
        s.route("GET", "api/invite/list", r -> page(r, account(r).invitations));
        s.route("GET", "api/invite/link", r -> "http://localhost:" + StubServer.PORT + "/invite/" + r.user().get("user_id").getAsString());
        s.route("GET", "api/invite/stats", r -> {
            int total = 0, paid = 0;
            double award = 0;
            for (JsonElement e : account(r).invitations) {
                JsonObject i = e.getAsJsonObject();
                if (i.get("create_time").getAsLong() < StubServer.now() - 30 * 86400L) continue;
                total++;
                if (i.get("state").getAsInt() == 2) paid++;
                award += i.get("award").getAsDouble();
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("total", total);
            stats.addProperty("total_paid", paid);
            stats.addProperty("total_award", award);
            stats.addProperty("text", "近30天邀请" + total + "人，付费" + paid + "人");
            return stats;
        });
        s.route("GET", "api/balance/list", r -> page(r, account(r).balanceLog));
        s.route("GET", "api/withdrawal/list", r -> page(r, account(r).withdrawals));
        s.route("POST", "api/withdrawal/apply", r -> {
            JsonObject user = r.user();
            Account a = account(r);
            int amount = Integer.parseInt(r.param("amount"));
            String recipient = r.param("recipient_account"), name = r.param("recipient_name");
            if (amount <= 0) throw new StubServer.ApiError(400, "提现金额有误");
            if (amount > user.get("balance").getAsDouble()) throw new StubServer.ApiError(1030, "余额不足");
            JsonObject w = new JsonObject();
            w.addProperty("withdraw_id", UUID.randomUUID().toString());
            w.addProperty("user_id", user.get("user_id").getAsString());
            w.addProperty("amount", amount);
            w.addProperty("state", "tobeapproved");
            w.addProperty("create_time", StubServer.now());
            w.addProperty("update_time", StubServer.now());
            JsonObject extra = new JsonObject();
            extra.addProperty("recipient_account", recipient);
            extra.addProperty("recipient_name", name);
            extra.addProperty("message", "");
            w.add("extra_info", extra);
            a.withdrawals.add(0, w);
            addBalance(user, a, -amount, 3);
            return w;
        });
        s.route("GET", "api/message/list", r -> {
            Account a = account(r);
            List<JsonElement> list = new ArrayList<>();
            int unread = 0;
            for (JsonElement e : s.data.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                boolean read = a.read.contains(m.get("message_id").getAsString());
                m.addProperty("read", read ? 1 : 0);
                if (!read) unread++;
                list.add(m);
            }
            JsonObject page = page(r, list);
            page.addProperty("unread", unread);
            return page;
        });
        s.route("POST", "api/message/read", r -> {
            Account a = account(r);
            if (r.body == null || !r.body.isJsonArray()) throw new StubServer.ApiError(400, "missing ids");
            for (JsonElement id : r.body.getAsJsonArray()) {
                if (findMessage(id.getAsString()) == null) throw new StubServer.ApiError(404, "no message " + id.getAsString());
                a.read.add(id.getAsString());
            }
            return "ok";
        });
        s.route("GET", "api/material/list", r -> {
            String tag = r.opt("tag");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("materials")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                if (tag != null && !tag.isEmpty() && !tag.equals(m.has("tag") ? m.get("tag").getAsString() : null)) continue;
                m.addProperty("forward", forwards.getOrDefault(m.get("material_id").getAsString(), 0));
                list.add(m);
            }
            return page(r, list);
        });
        s.route("POST", "api/material/forward", r -> {
            r.user();
            String id = r.param("material_id");
            boolean known = false;
            for (JsonElement e : s.data.getAsJsonArray("materials")) known |= e.getAsJsonObject().get("material_id").getAsString().equals(id);
            if (!known) throw new StubServer.ApiError(404, "no material " + id);
            forwards.merge(id, 1, Integer::sum);
            return forwards.get(id);
        });
        s.route("POST", "api/feedback", r -> {
            r.user();
            feedback.add(r.param("feedback"));
            return "ok";
        });
    }

    /** Adds an unused activation code of the given title to a logged-in user's codes, as a paid wholesale order would. */
    void addCode(String mobile, String code, String title) {
        JsonObject c = code(s.users.get(mobile), title);
        c.addProperty("code", code);
        account(s.users.get(mobile)).codes.add(c);
    }

    private Account account(StubServer.Req r) {
        return account(r.user());
    }

    /** The user's lists; a first visit copies the data file's entry for the mobile number and credits its balance lines. */
    private Account account(JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        Account a = accounts.get(mobile);
        if (a != null) return a;
        a = new Account();
        accounts.put(mobile, a);
        JsonObject seed = s.data.has("accounts") ? s.data.getAsJsonObject("accounts").getAsJsonObject(mobile) : null;
        if (seed != null) {
            if (seed.has("codes")) {
                for (JsonElement e : seed.getAsJsonArray("codes")) {
                    JsonObject c = code(user, e.getAsJsonObject().get("title").getAsString());
                    c.addProperty("code", e.getAsJsonObject().get("code").getAsString());
                    a.codes.add(c);
                }
            }
            if (seed.has("balance")) {
                for (JsonElement e : seed.getAsJsonArray("balance")) {
                    addBalance(user, a, e.getAsJsonObject().get("amount").getAsDouble(), e.getAsJsonObject().get("type").getAsInt());
                }
            }
        }
        return a;
    }

    private static JsonObject code(JsonObject owner, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("activation_id", UUID.randomUUID().toString());
        c.addProperty("code", UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase());
        c.addProperty("state", 1);
        c.addProperty("create_time", StubServer.now());
        c.addProperty("update_time", StubServer.now());
        c.addProperty("active_time", 0);
        c.addProperty("expire_time", 0);
        c.addProperty("good_id", "");
        c.addProperty("user_id", owner.get("user_id").getAsString());
        JsonObject extra = new JsonObject();
        extra.addProperty("title", title);
        c.add("extra_info", extra);
        return c;
    }

    private JsonObject findCode(String code) {
        for (Account a : accounts.values()) {
            for (List<JsonElement> list : List.of(a.codes, a.oneDay)) {
                for (JsonElement e : list) {
                    if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
                }
            }
        }
        throw new StubServer.ApiError(404, "激活码不存在");
    }

    private JsonObject findMessage(String id) {
        for (JsonElement e : s.data.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("message_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void addBalance(JsonObject user, Account a, double amount, int type) {
        double balance = user.get("balance").getAsDouble() + amount;
        user.addProperty("balance", balance);
        JsonObject line = new JsonObject();
        line.addProperty("balance_id", UUID.randomUUID().toString());
        line.addProperty("amount", amount);
        line.addProperty("cur_balance", balance);
        line.addProperty("create_time", StubServer.now());
        line.addProperty("type", type);
        a.balanceLog.add(0, line);
    }

    private static JsonObject page(StubServer.Req r, List<JsonElement> list) {
        int size = r.intParam("size", 15);
        return StubServer.page(list, r.intParam("offset", 0) * size, size);
    }
}
