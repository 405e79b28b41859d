/* Backend stand-in (see ApiServer): lottery, VIP categories, second-level categories, calls, merchants, cities, share page. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    /** Per user id: merchant coupons claimed (name, coupon_name, face_val, end_time, coupon_id). */
    public static final Map<Integer, List<Map<String, Object>>> claimed = new HashMap<>();
    /** Coupons left, by coupon id. */
    public static final Map<String, Integer> stock = new HashMap<>();
    private static final Random random = new Random();

    static void register(ApiServer s) {
        for (JsonElement e : s.seedArray("merchantCoupons")) {
            stock.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("stock").getAsInt());
        }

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
            user.score += prize.get("score").getAsInt();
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
            String fid = r.require(ID_KEY, "分类不存在");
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

        // 领取代金券: once per user, while the coupon lasts
        s.routes.put("app/users/getcoupon", r -> {
            ApiServer.User user = r.user();
            String id = r.require(COUPON_KEY, "代金券不存在");
            JsonObject coupon = find(s.seedArray("merchantCoupons"), "id", id);
            if (coupon == null) throw new ApiServer.Fail("代金券不存在");
            List<Map<String, Object>> mine = claimed.computeIfAbsent(user.id, k -> new ArrayList<>());
            for (Map<String, Object> c : mine) {
                if (id.equals(c.get("coupon_id"))) throw new ApiServer.Fail("您已领取过该代金券");
            }
            if (stock.get(id) <= 0) throw new ApiServer.Fail("代金券已领完");
            stock.put(id, stock.get(id) - 1);
            JsonObject merchant = find(s.seedArray("merchants"), "id", coupon.get("merchant_id").getAsString());
            mine.add(ApiServer.map("coupon_id", id, "name", merchant.get("name").getAsString(),
                    "coupon_name", coupon.get("coupon_name").getAsString(), "face_val", coupon.get("face_val").getAsString(),
                    "end_time", coupon.get("end_time").getAsString()));
            return ApiServer.map("code", 200, "msg", "领取成功");
        });
    }

    // request keys, as the app's HTTP class sends them
    static final String ID_KEY = "id";
    static final String COUPON_KEY = "coupon_id";

    /** A seeded merchant in the shape the app's merchant bean reads (coupon title, pictures, distance). */
    public static Map<String, Object> merchant(ApiServer s, JsonObject m, String distance) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < m.get("images").getAsInt(); i++) images.add(s.image());
        String couponId = m.get("coupon_id").getAsString();
        JsonObject coupon = find(s.seedArray("merchantCoupons"), "id", couponId);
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
