/* Backend stand-in (see ApiServer): nickname and avatar, Taobao token binding, goods search, hot words, detail, vouchers, share circle. */
package server;

import static server.ApiServer.map;
import static server.ApiServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GoodsRoutes {
    /** How often each keyword was searched: the hot words follow it. */
    public static final Map<String, Integer> searches = new LinkedHashMap<>();
    /** Taobao access token bound to each user id ("session_key"). */
    public static final Map<Integer, String> taobaoTokens = new ConcurrentHashMap<>();
    /** Avatar pictures uploaded, by user id. */
    public static final Map<Integer, byte[]> avatars = new ConcurrentHashMap<>();

    static void register(ApiServer s) {
        s.routes.put("App/Userdata/username", r -> {
            ApiServer.User u = r.user();
            u.nickName = r.require("name", "昵称不能为空");
            return ok(null);
        });
        s.routes.put("App/My/saveHeadPic", r -> {
            Map<String, String> fields = new HashMap<>();
            byte[] picture = multipart(r, fields);
            ApiServer.User u = s.tokens.get(String.valueOf(fields.get("token")));
            if (u == null) throw new ApiServer.Fail("请先登录");
            if (picture == null || picture.length == 0) throw new ApiServer.Fail("请选择图片");
            avatars.put(u.id, picture);
            u.avatar = s.image() + "?avatar=" + u.id + "-" + picture.length;
            return ok(map("avatar", u.avatar));
        });
        s.routes.put("app/main/update_user", r -> {
            ApiServer.User u = r.user();
            taobaoTokens.put(u.id, r.require("sessionkey", "授权失败"));
            return ok(null);
        });
        s.routes.put("app/card/isconsum", r -> ok(r.user().voucher > 0 ? 2 : 1));
        s.routes.put("app/goods/vou", r -> {
            ApiServer.User u = r.user();
            goods(s, r.require("num_iid", "商品不存在"));
            double money = Double.parseDouble(r.require("money", "金额错误"));
            if (u.voucher < money) throw new ApiServer.Fail("抵用券不足");
            u.voucher -= money;
            return ok(map("voucher", u.voucher));
        });
        s.routes.put("app/goods/search_like", r -> {
            Map<String, Integer> count = new LinkedHashMap<>();
            for (JsonElement word : s.seedArray("hotWords")) count.put(word.getAsString(), 0);
            count.putAll(searches);
            List<String> words = new ArrayList<>(count.keySet());
            words.sort(Comparator.comparing(w -> -count.get(w)));
            List<Object> result = new ArrayList<>();
            for (String word : words.subList(0, Math.min(10, words.size()))) result.add(map("name", word));
            return ok(result);
        });
        s.routes.put("app/goods/all_list", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword").trim();
            if (!keyword.isEmpty() && r.page() == 1) searches.merge(keyword, 1, Integer::sum);
            String type = "pinduoduo".equals(r.get("shoptype")) ? "2" : "1";
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.seedArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (type.equals(str(g, "goods_type")) && (str(g, "title").contains(keyword) || keyword.contains(str(g, "title")))) found.add(g);
            }
            found.sort(order(String.valueOf(r.get("type"))));
            List<Object> result = new ArrayList<>();
            for (JsonObject g : ApiServer.page(found, r.page(), 10)) result.add(item(s, g));
            return ok(result);
        });
        s.routes.put("app/goods/details", r -> {
            JsonObject g = goods(s, r.require("num_iid", "商品不存在"));
            Map<String, Object> d = item(s, g);
            d.put("pict_url", List.of(s.image(), s.image(), s.image()));
            d.put("contont", List.of(s.image(), s.image()));
            d.put("img_url", s.baseUrl() + "img/placeholder.png");
            d.put("coupon_click_url", s.baseUrl() + "coupon?num_iid=" + str(g, "num_iid"));
            for (String key : new String[]{"provcity", "coupon_time", "upgrade_money", "fanli_money"}) d.put(key, str(g, key));
            d.put("video", "");
            for (JsonElement e : s.seedArray("videos")) {
                if (str(g, "num_iid").equals(str(e.getAsJsonObject(), "num_iid"))) d.put("video", str(e.getAsJsonObject(), "video"));
            }
            if (g.has("shop")) {
                JsonObject shop = g.getAsJsonObject("shop");
                d.put("shop", map("shop_title", str(shop, "shop_title"), "shop_type", str(shop, "shop_type"),
                        "type", str(shop, "type"), "pict_url", s.image()));
            } else {
                d.put("shop", map("shop_title", "", "shop_type", "", "type", "", "pict_url", s.image()));
            }
            return ok(d);
        });
        s.routes.put("app/goods/like", r -> {
            String title = String.valueOf(r.get("title"));
            List<JsonObject> like = new ArrayList<>();
            for (JsonElement e : s.seedArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (str(g, "goods_type").equals(r.get("goods_type")) && !str(g, "title").equals(title)) like.add(g);
            }
            like.sort(order("salse_desc"));
            List<Object> result = new ArrayList<>();
            for (JsonObject g : ApiServer.page(like, 1, 10)) result.add(item(s, g));
            return ok(result);
        });
        s.routes.put("app/share/circle", r -> {
            String type = r.require("type", "类型错误");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : s.seedArray("circle")) {
                if (type.equals(str(e.getAsJsonObject(), "type"))) posts.add(e.getAsJsonObject());
            }
            posts.sort(Comparator.comparing((JsonObject p) -> str(p, "add_time")).reversed());
            List<Object> data = new ArrayList<>();
            for (JsonObject p : ApiServer.page(posts, r.page(), 10)) {
                List<Object> pict = new ArrayList<>();
                List<String> images = new ArrayList<>();
                if (p.has("goods")) {
                    for (JsonElement id : p.getAsJsonArray("goods")) {
                        JsonObject g = goods(s, id.getAsString());
                        pict.add(map("num_iid", str(g, "num_iid"), "title", str(g, "title"), "pict_url", s.image(),
                                "price", str(g, "coupon_price")));
                    }
                } else {
                    for (int i = 0; i < p.get("pictures").getAsInt(); i++) images.add(s.image());
                }
                data.add(map("content", str(p, "content"), "add_time", str(p, "add_time"), "pict", pict, "images", images));
            }
            return ok(map("data", data));
        });
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    static JsonObject goods(ApiServer s, String numIid) {
        for (JsonElement e : s.seedArray("goods")) {
            if (numIid.equals(str(e.getAsJsonObject(), "num_iid"))) return e.getAsJsonObject();
        }
        throw new ApiServer.Fail("商品不存在");
    }

    static Map<String, Object> item(ApiServer s, JsonObject g) {
        return map("num_iid", str(g, "num_iid"), "goods_type", str(g, "goods_type"), "title", str(g, "title"),
                "pict_url", s.image(), "reserve_price", str(g, "reserve_price"), "coupon_price", str(g, "coupon_price"),
                "coupon_money", str(g, "coupon_money"), "month_sales", str(g, "month_sales"));
    }

    /** The sort the list screen asks for ("type"); "new" and anything else: newest first. */
    static Comparator<JsonObject> order(String type) {
        Comparator<JsonObject> c;
        if (type.startsWith("price")) c = Comparator.comparingDouble(g -> Double.parseDouble(str(g, "coupon_price")));
        else if (type.startsWith("salse")) c = Comparator.comparingInt(g -> Integer.parseInt(str(g, "month_sales")));
        else if (type.startsWith("couponamount")) c = Comparator.comparingDouble(g -> Double.parseDouble(str(g, "coupon_money")));
        else return Comparator.comparing((JsonObject g) -> str(g, "add_time")).reversed();
        return type.endsWith("_desc") ? c.reversed() : c;
    }

    /** Reads a multipart/form-data body: text parts into fields, and returns the bytes of the file part. */
    static byte[] multipart(ApiServer.Request r, Map<String, String> fields) {
        String type = String.valueOf(r.contentType);
        int at = type.indexOf("boundary=");
        if (at < 0) throw new ApiServer.Fail("请选择图片");
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            int name = head.indexOf("name=\"");
            if (name < 0) continue;
            String key = head.substring(name + 6, head.indexOf('"', name + 6));
            if (head.contains("filename=")) file = value.getBytes(StandardCharsets.ISO_8859_1);
            else fields.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return file;
    }
}
