/*
 * Backend stand-in (see ApiServer): balance, account records and shop cards.
 * Account records are the user's core list User.records, newest last; each is a map with "title",
 * "money" (signed text, e.g. "-10.00") and "add_time". Card orders are kept here per user id.
 */
package server;

import static server.ApiServer.map;
import static server.ApiServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CardRoutes {
    /** Card orders per user id, oldest first. */
    public static final Map<Integer, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();
    private static final AtomicInteger orderIds = new AtomicInteger(10000);

    static void register(ApiServer s) {
        s.routes.put("app/card/consumptionlog", r -> {
            List<Map<String, Object>> records = new ArrayList<>(r.user().records);
            Collections.reverse(records);
            return ok(ApiServer.page(records, r.page(), 10));
        });
        s.routes.put("app/main/shopcard", r -> {
            r.user();
            String type = r.get("type") == null ? "1" : r.get("type");
            List<Map<String, Object>> cards = new ArrayList<>();
            for (JsonElement e : s.seedArray("cards")) {
                JsonObject card = e.getAsJsonObject();
                if (!card.get("type").getAsString().equals(type)) continue;
                cards.add(map("id", card.get("id").getAsInt(), "title", card.get("title").getAsString(),
                        "img", s.image(), "money", card.get("money").getAsString(),
                        "face_val", card.get("face_val").getAsString()));
            }
            return ok(ApiServer.page(cards, r.page(), 10));
        });
        s.routes.put("app/users/buycard", r -> {
            ApiServer.User u = r.user();
            JsonObject card = card(s, r.require("card_id", "请选择卡片"));
            String name = r.require("name", "请完善资料信息");
            String phone = r.require("phone", "请完善资料信息");
            String address = r.require("address", "请完善资料信息");
            String account = r.require("account", "请完善资料信息");
            String orderId = "C" + orderIds.incrementAndGet();
            orders.computeIfAbsent(u.id, k -> new ArrayList<>()).add(map("order_id", orderId,
                    "card_id", card.get("id").getAsString(), "title", card.get("title").getAsString(),
                    "face_val", card.get("face_val").getAsString(), "money", card.get("money").getAsString(),
                    "name", name, "phone", phone, "address", address, "account", account,
                    "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "status", "待支付"));
            return ok(orderId);
        });
        s.routes.put("app/pay/zfb_pay", r -> {
            Map<String, Object> order = order(r);
            Map<String, Object> answer = map("code", 200, "msg", "成功");
            // Alipay's app-pay order string wraps these fields in a biz_content JSON beside
            // app_id, method and an RSA sign. This stub sends them bare and unsigned.
            answer.put("data", "out_trade_no=" + order.get("order_id") + "&subject=" + order.get("title")
                    + "&total_amount=" + order.get("money") + "&product_code=QUICK_MSECURITY_PAY");
            return answer;
        });
        s.routes.put("app/Wechatpay/wechat_pay", r -> {
            Map<String, Object> order = order(r);
            Map<String, Object> req = map("appid", "wx0000000000000000", "partnerid", "1900000000",
                    "prepayid", "wx" + order.get("order_id"), "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", System.currentTimeMillis() / 1000);
            // WeChat Pay's app signature sorts these fields by key name, joins them with &,
            // appends &key= and the merchant API key, and then takes the upper-case MD5. This stub
            // hashes the fields in insertion order with a trailing & and no key. It also builds
            // prepayid itself rather than getting it from WeChat's unified order.
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> e : req.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            req.put("sign", String.format("%032X", new BigInteger(1, md5)));
            return ok(req);
        });
        s.routes.put("app/users/myorder", r -> {
            List<Map<String, Object>> mine = new ArrayList<>(orders.getOrDefault(r.user().id, new ArrayList<>()));
            Collections.reverse(mine);
            List<Map<String, Object>> page = ApiServer.page(mine, r.page(), 10);
            if (page.isEmpty()) throw new ApiServer.Fail("暂无数据");
            return ok(page);
        });
    }

    private static JsonObject card(ApiServer s, String id) {
        for (JsonElement e : s.seedArray("cards")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.Fail("卡片不存在");
    }

    /** The user's order named by order_id, for the card named by card_id, not yet paid. */
    private static Map<String, Object> order(ApiServer.Request r) {
        ApiServer.User u = r.user();
        String orderId = r.require("order_id", "请先下单");
        for (Map<String, Object> order : orders.getOrDefault(u.id, new ArrayList<>())) {
            if (!order.get("order_id").equals(orderId)) continue;
            if (!order.get("card_id").equals(r.get("card_id"))) throw new ApiServer.Fail("订单与卡片不符");
            return order;
        }
        throw new ApiServer.Fail("订单不存在");
    }
}
