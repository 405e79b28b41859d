/* Backend stand-in (see ApiServer): lottery, VIP categories, second-level categories, calls, merchants, cities. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ServiceRoutes {

    /** Draws a user may make a day. */
    public static final int DAILY_DRAWS = 3;
    public static final String DRAW_LIMIT = "今日抽奖次数已达上限，明天再来吧";
    /** Callback-call minutes a user's phone account starts with. */
    public static final int CALL_MINUTES = 30;

    /** Per user id: the day of the last draws and how many were made that day. */
    public static final Map<Integer, LocalDate> drawDay = new HashMap<>();
    public static final Map<Integer, Integer> drawCount = new HashMap<>();
    /** Per user id: prizes drawn (name), newest last. */
    public static final Map<Integer, List<String>> prizes = new HashMap<>();
    /** Per user id: callback-call minutes left. */
    public static final Map<Integer, Integer> minutes = new HashMap<>();
    /** Calls placed, by order id: mynumber, callnumber, and whether phoneAdd recorded them. */
    public static final Map<String, Map<String, Object>> calls = new LinkedHashMap<>();
    private static final Random random = new Random();

    static void register(ApiServer s) {
        // 获取转盘信息: the 8 prizes in wheel order
        s.routes.put("app/index/luck", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.seedArray("lotteryPrizes")) {
                JsonObject p = e.getAsJsonObject();
                list.add(ApiServer.map("id", p.get("id").getAsString(), "name", p.get("name").getAsString(), "img", s.image()));
            }
            return ApiServer.ok(list);
        });

        // 抽奖: the server picks the prize by weight, counts the user's draws of the day and adds the points
        s.routes.put("app/index/luck_list", r -> {
            ApiServer.User user = r.user();
            LocalDate today = LocalDate.now();
            if (!today.equals(drawDay.get(user.id))) {
                drawDay.put(user.id, today);
                drawCount.put(user.id, 0);
            }
            if (drawCount.get(user.id) >= DAILY_DRAWS) {
                // not the "code":0 form: the screen reads this reply's text itself
                return ApiServer.map("code", 201, "msg", DRAW_LIMIT);
            }
            JsonArray all = s.seedArray("lotteryPrizes");
            int total = 0;
            for (JsonElement e : all) total += e.getAsJsonObject().get("weight").getAsInt();
            int pick = random.nextInt(total);
            JsonObject prize = null;
            for (JsonElement e : all) {
                prize = e.getAsJsonObject();
                pick -= prize.get("weight").getAsInt();
                if (pick < 0) break;
            }
            drawCount.put(user.id, drawCount.get(user.id) + 1);
            if (prize.get("score").getAsInt() > 0) {
                MemberRoutes.score(user, "抽奖获得" + prize.get("name").getAsString(), prize.get("score").getAsInt());
            }
            prizes.computeIfAbsent(user.id, k -> new ArrayList<>()).add(prize.get("name").getAsString());
            return ApiServer.ok(ApiServer.map("id", prize.get("id").getAsString(), "name", prize.get("name").getAsString()));
        });

        // 获取VIP类型: the categories with their partner entries
        s.routes.put("app/index/vip_type", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.seedArray("vipCates")) {
                JsonObject c = e.getAsJsonObject();
                List<Object> items = new ArrayList<>();
                for (JsonElement i : c.getAsJsonArray("list")) {
                    JsonObject item = i.getAsJsonObject();
                    items.add(ApiServer.map("title", item.get("title").getAsString(), "img", s.image(),
                            "url", item.get("url").getAsString()));
                }
                list.add(ApiServer.map("id", c.get("id").getAsString(), "title", c.get("title").getAsString(), "list", items));
            }
            return ApiServer.ok(list);
        });

        // 二级分类搜索: the entries of the category fid, with its header picture
        s.routes.put("app/index/secondclass", r -> {
            String fid = r.require("id", "分类不存在");
            for (JsonElement e : s.seedArray("secondClasses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("fid").getAsString().equals(fid)) {
                    List<Object> data = new ArrayList<>();
                    for (JsonElement d : c.getAsJsonArray("data")) {
                        JsonObject item = d.getAsJsonObject();
                        data.add(ApiServer.map("id", item.get("id").getAsString(), "title", item.get("title").getAsString(),
                                "img", s.image(), "introduction", item.get("introduction").getAsString(),
                                "thirdid", item.get("thirdid").getAsString()));
                    }
                    return ApiServer.ok(ApiServer.map("img", s.image(), "data", data));
                }
            }
            throw new ApiServer.Fail("分类不存在");
        });

        // 获取城市列表
        s.routes.put("app/coupon/getregionlist", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.seedArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                list.add(ApiServer.map("id", c.get("id").getAsString(), "name", c.get("name").getAsString()));
            }
            return ApiServer.ok(list);
        });

        // ---- callback calls: phone account, call time, call request, call record ----

        // 获取通话账户 (by the caller's phone): the minutes left
        s.routes.put("Telephonesystem/takeTime", r -> {
            ApiServer.User user = s.users.get(r.require("phone", "手机号不能为空"));
            if (user == null) throw new ApiServer.Fail("该手机号未开通通话账户");
            return ApiServer.ok(String.valueOf(minutes.computeIfAbsent(user.id, k -> CALL_MINUTES)));
        });

        // 通话时长 (by token): the longest call allowed, in minutes
        s.routes.put("app/call/take_time", r -> {
            int left = minutes.computeIfAbsent(r.user().id, k -> CALL_MINUTES);
            if (left <= 0) throw new ApiServer.Fail("通话时长不足");
            return ApiServer.ok(String.valueOf(left));
        });

        // 回拨: checks the sign and the allowance, places the call and answers its order id (code 1)
        s.routes.put("app/call/pcall", r -> {
            String mynumber = r.require("mynumber", "主叫号码不能为空");
            String callnumber = r.require("callnumber", "被叫号码不能为空");
            String max = r.require("max", "通话时长不能为空");
            if (!md5(callnumber + max + mynumber).equals(r.get("sign"))) return ApiServer.map("code", 2, "msg", "签名错误");
            ApiServer.User user = s.users.get(mynumber);
            if (user == null) return ApiServer.map("code", 3, "msg", "该手机号未开通通话账户");
            if (Integer.parseInt(max) <= 0 || minutes.getOrDefault(user.id, CALL_MINUTES) <= 0) {
                return ApiServer.map("code", 4, "msg", "通话时长不足");
            }
            String orderid = "C" + System.nanoTime();
            calls.put(orderid, ApiServer.map("user", user.id, "mynumber", mynumber, "callnumber", callnumber, "max", max,
                    "recorded", false));
            return ApiServer.map("code", 1, "msg", "呼叫成功", "data", ApiServer.map("orderid", orderid));
        });

        // 添加通话记录, sent by both request layers: the first one records the call and bills one minute
        s.routes.put("app/call/phone_add", r -> record(r.user().phone, r.require("orderid", "订单号不能为空")));
        s.routes.put("Telephonesystem/phoneAdd", r -> record(r.require("phone", "手机号不能为空"),
                r.require("order_id", "订单号不能为空")));
    }

    private static Object record(String phone, String orderid) {
        Map<String, Object> call = calls.get(orderid);
        if (call == null || !phone.equals(call.get("mynumber"))) throw new ApiServer.Fail("订单不存在");
        if (!(Boolean) call.get("recorded")) {
            call.put("recorded", true);
            minutes.put((Integer) call.get("user"), minutes.getOrDefault((Integer) call.get("user"), CALL_MINUTES) - 1);
        }
        return ApiServer.ok(null);
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** A seeded merchant in the shape the app's merchant bean reads (coupon title, pictures, distance). */
    public static Map<String, Object> merchant(ApiServer s, JsonObject m, String distance) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < m.get("images").getAsInt(); i++) images.add(s.image());
        String couponId = m.get("coupon_id").getAsString();
        JsonObject coupon = find(s.seedArray("coupons"), "id", couponId);
        return ApiServer.map("id", m.get("id").getAsString(), "name", m.get("name").getAsString(), "thumb", s.image(),
                "distance", distance, "tel", m.get("tel").getAsString(), "address", m.get("address").getAsString(),
                "content", m.get("content").getAsString(), "title", coupon == null ? "" : coupon.get("coupon_name").getAsString(),
                "img", images, "coupon_id", couponId, "latitude", m.get("latitude").getAsString(),
                "longitude", m.get("longitude").getAsString());
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }
}
