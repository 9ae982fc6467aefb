// Stand-in for the app's own HTTP server: member goods, prices, coupons, orders and the three ways to pay (never paid by itself).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Goods and coupons come from the data file: every user holds its "lucky_money" coupons from the account's creation.
 * An order stays unpaid (state 0): paying is the payment services' work, which is not rebuilt, so no route here marks
 * an order paid or makes anyone a member. Coupons are used up only by a paid order, so they stay available. The app
 * sends page numbers as "offset".
 */
class CommerceRoutes {
    private final StubServer s;
    /** Orders by deal_id, in creation order; each keeps its owner's user_id. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> byTradeNo = new HashMap<>();

    CommerceRoutes(StubServer s) {
        this.s = s;
        s.route("GET", "api/good/list", r -> {
            String type = r.param("type");
            List<JsonElement> goods = new ArrayList<>();
            for (JsonElement g : s.data.getAsJsonArray("member_goods")) {
                if (type.equals(g.getAsJsonObject().get("type").getAsString())) goods.add(g);
            }
            JsonObject page = page(r, goods);
            page.add("desc", s.data.get("member_desc"));
            page.add("desc_forever", s.data.get("member_desc_forever"));
            return page;
        });
        s.route("GET", "api/good/price", r -> {
            JsonObject good = good(r.param("good_id"));
            int count = r.intParam("activation_code_count", 1);
            JsonObject price = new JsonObject();
            price.addProperty("good_id", good.get("good_id").getAsString());
            price.addProperty("count", count);
            price.addProperty("unit_price", unitPrice(good, count));
            price.addProperty("total_price", unitPrice(good, count) * count);
            price.add("ranges", good.has("wholesale") ? good.get("wholesale") : new JsonArray());
            return price;
        });
        s.route("GET", "api/luckymoney/list", r -> {
            JsonObject bean = new JsonObject();
            bean.add("list", coupons(r.user()));
            return bean;
        });
        s.route("POST", "api/luckymoney/receive", r -> {
            JsonObject user = r.user();
            if (r.body == null || !r.body.isJsonArray()) throw new StubServer.ApiError(400, "missing ids");
            JsonArray received = new JsonArray();
            for (JsonElement id : r.body.getAsJsonArray()) received.add(coupon(user, id.getAsString()));
            return received;
        });
        s.route("GET", "api/luckymoney/available", r -> {
            JsonObject user = r.user();
            double price = good(r.param("good_id")).get("price").getAsDouble();
            List<JsonElement> usable = new ArrayList<>();
            for (JsonElement c : coupons(user)) {
                JsonObject coupon = c.getAsJsonObject();
                if (coupon.get("expire_time").getAsLong() > StubServer.now() && coupon.get("condition").getAsDouble() <= price) {
                    usable.add(coupon);
                }
            }
            return page(r, usable);
        });
        s.route("POST", "api/order/create", r -> {
            JsonObject user = r.user();
            JsonObject good = good(r.param("goods_id"));
            int count = Math.max(1, r.intParam("agent_level", 1));
            double price = unitPrice(good, count) * count;
            JsonObject order = new JsonObject();
            String couponId = r.opt("coupon_id");
            if (couponId != null && !couponId.isEmpty()) {
                JsonObject coupon = coupon(user, couponId);
                if (coupon.get("expire_time").getAsLong() <= StubServer.now()) throw new StubServer.ApiError(2002, "红包已过期");
                if (coupon.get("condition").getAsDouble() > price) throw new StubServer.ApiError(2003, "未满足红包使用条件");
                price -= coupon.get("amount").getAsDouble();
                order.addProperty("coupon_id", couponId);
            }
            String dealId = UUID.randomUUID().toString().replace("-", "");
            order.addProperty("deal_id", dealId);
            order.addProperty("user_id", user.get("user_id").getAsString());
            order.addProperty("state", 0);
            order.add("good", good);
            order.addProperty("count", count);
            order.addProperty("create_time", StubServer.now());
            order.addProperty("price", price);
            order.addProperty("pay_type", "");
            order.addProperty("pay_time", 0);
            order.add("info", new JsonObject());
            orders.put(dealId, order);
            JsonObject result = new JsonObject();
            result.addProperty("deal_id", dealId);
            result.addProperty("sub_pay_type", "APP");
            return result;
        });
        s.route("POST", "api/pay/alipay", r -> {
            JsonObject order = unpaid(r);
            JsonObject result = new JsonObject();
            result.addProperty("out_trade_no", trade(order, "alipay"));
            // A real Alipay order string is signed and carries the app's id and the order in
            // biz_content; this one holds only the trade number and the amount, unsigned, so the
            // Alipay SDK cannot open a payment with it.
            result.addProperty("orderStr", "out_trade_no=" + order.get("out_trade_no").getAsString()
                    + "&total_amount=" + order.get("price").getAsDouble());
            return result;
        });
        s.route("POST", "api/pay/wechat", r -> {
            JsonObject order = unpaid(r);
            JsonObject result = new JsonObject();
            result.addProperty("out_trade_no", trade(order, "wxpay"));
            // Nothing in this answer comes from WeChat Pay: appid and partnerid are fixed words,
            // prepayid is built from the local trade number and sign is empty, whereas WeChat Pay
            // needs a valid signature over these fields before it opens a payment.
            result.addProperty("appid", "WECHAT_APP_ID");
            result.addProperty("partnerid", "stub");
            result.addProperty("prepayid", "prepay_" + order.get("out_trade_no").getAsString());
            result.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            result.addProperty("timestamp", StubServer.now());
            result.addProperty("package", "Sign=WXPay");
            result.addProperty("sign", "");
            return result;
        });
        s.route("POST", "api/pay/balance", r -> {
            JsonObject order = unpaid(r);
            trade(order, "balance");
            if (r.user().get("balance").getAsDouble() < order.get("price").getAsDouble()) {
                throw new StubServer.ApiError(2004, "余额不足");
            }
            throw new StubServer.ApiError(503, "余额支付服务未接入");
        });
        s.route("GET", "api/pay/alipay/check", r -> {
            JsonObject order = byTradeNo.get(r.param("out_trade_no"));
            if (order == null || !order.get("user_id").equals(r.user().get("user_id"))) {
                throw new StubServer.ApiError(404, "no such trade");
            }
            JsonObject check = new JsonObject();
            check.addProperty("out_trade_no", order.get("out_trade_no").getAsString());
            check.addProperty("pay_state", order.get("state").getAsInt() == 1 ? "SUCCESS" : "WAIT_BUYER_PAY");
            return check;
        });
        s.route("GET", "api/order/list", r -> {
            JsonObject user = r.user();
            String type = r.opt("type");
            List<JsonElement> mine = new ArrayList<>();
            for (JsonObject order : orders.values()) {
                if (order.get("user_id").equals(user.get("user_id"))
                        && (type == null || type.isEmpty() || type.equals("all") || type.equals(order.get("good").getAsJsonObject().get("type").getAsString()))) {
                    mine.add(0, order);
                }
            }
            return page(r, mine);
        });
        s.route("GET", "api/order/detail", this::order);
        s.route("POST", "api/order/delete", r -> {
            JsonObject order = unpaid(r);
            orders.remove(order.get("deal_id").getAsString());
            return "ok";
        });
    }

    private static JsonObject page(StubServer.Req r, List<JsonElement> list) {
        int size = r.intParam("size", 15);
        return StubServer.page(list, r.intParam("offset", 0) * size, size);
    }

    private JsonObject good(String id) {
        for (JsonElement g : s.data.getAsJsonArray("member_goods")) {
            if (id.equals(g.getAsJsonObject().get("good_id").getAsString())) return g.getAsJsonObject();
        }
        throw new StubServer.ApiError(404, "no such good: " + id);
    }

    /** The unit price for count items: the wholesale step that holds count, else the good's price. */
    private static double unitPrice(JsonObject good, int count) {
        if (good.has("wholesale")) {
            for (JsonElement step : good.getAsJsonArray("wholesale")) {
                JsonObject range = step.getAsJsonObject();
                if (count >= range.get("min").getAsInt() && count <= range.get("max").getAsInt()) return range.get("price").getAsDouble();
            }
        }
        return good.get("price").getAsDouble();
    }

    /** The user's coupons: the data file's, valid for valid_days from the account's creation. */
    private JsonArray coupons(JsonObject user) {
        JsonArray list = new JsonArray();
        long created = user.get("create_time").getAsLong();
        for (JsonElement c : s.data.getAsJsonArray("lucky_money")) {
            JsonObject coupon = c.getAsJsonObject().deepCopy();
            coupon.addProperty("expire_time", created + coupon.get("valid_days").getAsLong() * 86400);
            list.add(coupon);
        }
        return list;
    }

    private JsonObject coupon(JsonObject user, String id) {
        for (JsonElement c : coupons(user)) {
            if (id.equals(c.getAsJsonObject().get("coupon_id").getAsString())) return c.getAsJsonObject();
        }
        throw new StubServer.ApiError(2001, "红包不存在");
    }

    private JsonObject order(StubServer.Req r) {
        JsonObject order = orders.get(r.param("deal_id"));
        if (order == null || !order.get("user_id").equals(r.user().get("user_id"))) {
            throw new StubServer.ApiError(404, "订单不存在");
        }
        return order;
    }

    private JsonObject unpaid(StubServer.Req r) {
        JsonObject order = order(r);
        if (order.get("state").getAsInt() != 0) throw new StubServer.ApiError(2005, "订单已支付");
        return order;
    }

    /** Records how the order is to be paid, under a new trade number. */
    private String trade(JsonObject order, String payType) {
        String tradeNo = UUID.randomUUID().toString().replace("-", "");
        order.addProperty("pay_type", payType);
        order.addProperty("out_trade_no", tradeNo);
        byTradeNo.put(tradeNo, order);
        return tradeNo;
    }
}
