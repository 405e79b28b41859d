/* Backend stand-in (see ApiServer): main screen, home, categories, main tab, merchant tab, mine tab. */
package server;

import static server.ApiServer.map;
import static server.ApiServer.ok;
import static server.GoodsRoutes.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes {
    /** Per user id: the days signed in, oldest first. */
    static final Map<Integer, List<LocalDate>> signDays = new HashMap<>();
    /** Per user id: the Taobao session key sent after the Taobao sign-in. */
    public static final Map<Integer, String> sessionKeys = new HashMap<>();
    /** The day the sign-in counts as "today" (tests may move it). */
    static LocalDate today = null;

    static void register(ApiServer s) {
        // ---- home (taoke ApiService) ----
        // 轮播图 (the home banner and the share-the-app page)
        s.routes.put("app/main/banner", r -> {
            List<Object> data = new ArrayList<>();
            for (JsonElement e : s.seedArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                data.add(map("slide_name", str(b, "slide_name"), "pic", s.image(), "type", str(b, "type"), "url", str(b, "url")));
            }
            return map("code", 200, "msg", "成功", "data", data);
        });
        s.routes.put("app/main/home_type", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seedArray("home_types")) {
                JsonObject t = e.getAsJsonObject();
                result.add(map("id", str(t, "id"), "category_name", str(t, "category_name"), "pict_url", s.image()));
            }
            return ok(result);
        });
        s.routes.put("app/main/home_not", r -> ok(map("type", s.seedArray("notices").size() > 0 ? 1 : 0, "data", s.seedArray("notices"))));
        s.routes.put("app/main/notice", r -> ok(s.seedArray("notices")));
        s.routes.put("app/main/goodthing", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seedArray("good_things")) result.add(map("name", e.getAsString(), "pic", s.image()));
            return ok(result);
        });
        s.routes.put("app/main/home_cate", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seedArray("home_cates")) {
                JsonObject c = e.getAsJsonObject();
                result.add(map("name", str(c, "name"), "pic", s.image(), "url", str(c, "url"), "type", str(c, "type")));
            }
            return ok(result);
        });
        s.routes.put("app/main/tj", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seedArray("home_tiles")) {
                JsonObject t = e.getAsJsonObject();
                result.add(map("banner", s.image(), "url", str(t, "url"), "slide_name", str(t, "slide_name")));
            }
            return ok(result);
        });
        // goods feed: filtered by home category or sub-category (cate_id), platform, video, keyword; sorted; 10 a page
        s.routes.put("app/main/lastcoupons", r -> {
            List<JsonObject> found = goods(s, r);
            List<Object> products = new ArrayList<>();
            for (JsonObject g : ApiServer.page(found, r.page(), 10)) products.add(product(s, g));
            return ok(map("products", products));
        });
        s.routes.put("app/main/brand", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seedArray("brands")) {
                JsonObject b = e.getAsJsonObject();
                List<Object> items = new ArrayList<>();
                for (JsonElement id : b.getAsJsonArray("goods")) items.add(product(s, GoodsRoutes.goods(s, id.getAsString())));
                result.add(map("brandname", str(b, "brandname"), "item", items));
            }
            return ok(result);
        });
        s.routes.put("app/main/all_category", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seedArray("class_tree")) {
                JsonObject c = e.getAsJsonObject();
                List<Object> sub = new ArrayList<>();
                for (JsonElement se : c.getAsJsonArray("subclass")) {
                    JsonObject sc = se.getAsJsonObject();
                    sub.add(map("id", sc.get("id").getAsInt(), "category_name", str(sc, "category_name"), "pict_url", s.image()));
                }
                result.add(map("id", c.get("id").getAsInt(), "category_name", str(c, "category_name"), "subclass", sub));
            }
            return ok(result);
        });
        s.routes.put("app/users/update_border", r -> {
            ApiServer.User u = r.user();
            sessionKeys.put(u.id, r.require("sessionkey", "授权失败"));
            return ok(null);
        });

        // ---- daily sign-in and the main tab (bridador RxJavaApi) ----
        s.routes.put("app/index/sine", r -> {
            ApiServer.User u = r.user();
            LocalDate day = today == null ? LocalDate.now() : today;
            List<LocalDate> days = signDays.computeIfAbsent(u.id, k -> new ArrayList<>());
            List<Object> reward = new ArrayList<>();
            for (JsonElement e : s.seedArray("sign_rewards")) reward.add(map("nmoney", e.getAsString()));
            boolean signed = !days.isEmpty() && days.get(days.size() - 1).equals(day);
            if (!signed) {
                days.add(day);
            }
            int streak = streak(days, reward.size());
            if (!signed) {
                MemberRoutes.score(u, "每日签到", Integer.parseInt(s.seedArray("sign_rewards").get(streak - 1).getAsString()));
            }
            Map<String, Object> answer = ok(map("day", streak, "reward", reward, "score", u.score));
            answer.put("msg", signed ? "今日已签到" : "签到成功");
            return answer;
        });
        s.routes.put("app/index/boutique_new", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seedArray("vip_recommend")) {
                JsonObject v = e.getAsJsonObject();
                result.add(map("thirdid", str(v, "thirdid"), "title", str(v, "title"), "img", s.image()));
            }
            return ok(result);
        });
        s.routes.put("app/index/centerad", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seedArray("center_ads")) {
                JsonObject a = e.getAsJsonObject();
                result.add(map("banner", s.image(), "type", str(a, "type"), "url", str(a, "url"), "name", str(a, "name")));
            }
            return ok(result);
        });
        s.routes.put("app/index/recommend", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seedArray("service_cates")) {
                JsonObject c = e.getAsJsonObject();
                result.add(map("type", str(c, "type"), "title", str(c, "title"), "fid", str(c, "fid"), "listtype", str(c, "listtype"),
                        "thirdid", str(c, "thirdid"), "sign", str(c, "sign"), "img", s.image(), "introduction", str(c, "introduction")));
            }
            return ok(result);
        });
        // recommended goods, best sellers first of all platforms, or of the asked "shoptype" in the asked "type" order;
        // "page" in the answer is the page to ask for next; read by the main tab's recommend list (d_title,
        // zk_final_price) and by the home's 9块9 goods list (title, coupon_price, ...)
        s.routes.put("App/spendMoney/hdkcategoods/leixing/3/go/1", r -> {
            List<JsonObject> all = new ArrayList<>();
            String platform = r.get("shoptype") == null ? null : "pinduoduo".equals(r.get("shoptype")) ? "2" : "1";
            for (JsonElement e : s.seedArray("goods")) {
                if (platform == null || platform.equals(str(e.getAsJsonObject(), "goods_type"))) all.add(e.getAsJsonObject());
            }
            all.sort(GoodsRoutes.order(r.get("type") == null ? "salse_desc" : String.valueOf(r.get("type"))));
            List<Object> result = new ArrayList<>();
            for (JsonObject g : ApiServer.page(all, r.page(), 10)) {
                result.add(map("num_iid", str(g, "num_iid"), "d_title", str(g, "title"), "pict_url", s.image(),
                        "zk_final_price", str(g, "coupon_price"), "coupon_money", str(g, "coupon_money"), "title", str(g, "title"),
                        "coupon_price", str(g, "coupon_price"), "month_sales", str(g, "month_sales"), "goods_type", str(g, "goods_type")));
            }
            Map<String, Object> answer = ok(result);
            answer.put("page", r.page() + 1);
            return answer;
        });
        s.routes.put("app/users/link", r -> {
            JsonObject links = s.seed.getAsJsonObject("vip_links");
            return ok(map("365", str(links, "365"), "car", str(links, "car"), "oil", str(links, "oil")));
        });
        s.routes.put("app/index/classthird", r -> ok(s.seedArray("main_tabs")));

        // ---- merchant tab ----
        s.routes.put("App/coupon/class", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seedArray("merchant_types")) {
                JsonObject t = e.getAsJsonObject();
                result.add(map("id", str(t, "id"), "name", str(t, "name")));
            }
            return ok(result);
        });
        s.routes.put("app/coupon/shopbanner", r -> {
            String city = r.require("city", "请选择城市");
            List<Object> data = new ArrayList<>();
            for (JsonObject m : merchants(s, city, null)) {
                data.add(map("slide_name", str(m, "name"), "pic", s.image(), "type", "", "url", ""));
            }
            return map("code", 200, "msg", "成功", "data", data);
        });
        // merchants of a city (and type), nearest first when the caller's position is given; 10 a page
        s.routes.put("app/coupon/coupon", r -> {
            String city = r.require("city", "请选择城市");
            List<JsonObject> found = merchants(s, city, r.get("type"));
            String lat = r.get("latitude"), lng = r.get("longitude");
            boolean located = lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty();
            if (located) {
                found.sort(Comparator.comparing((JsonObject m) -> km(lat, lng, m)));
            }
            List<Object> result = new ArrayList<>();
            for (JsonObject m : ApiServer.page(found, r.page(), 10)) {
                result.add(ServiceRoutes.merchant(s, m, located ? String.format("%.1f", km(lat, lng, m)) : ""));
            }
            return ok(result);
        });
    }

    /** Days signed in a row up to the last one, counted within a round of roundDays. */
    static int streak(List<LocalDate> days, int roundDays) {
        int n = 1;
        for (int i = days.size() - 1; i > 0 && days.get(i - 1).plusDays(1).equals(days.get(i)); i--) n++;
        return (n - 1) % roundDays + 1;
    }

    static List<JsonObject> goods(ApiServer s, ApiServer.Request r) {
        List<String> ids = null;
        String cate = r.get("cate_id");
        if (cate != null && !cate.isEmpty() && !cate.equals("0")) {
            ids = new ArrayList<>();
            for (JsonElement e : s.seedArray("home_types")) {
                if (cate.equals(str(e.getAsJsonObject(), "id"))) {
                    for (JsonElement id : e.getAsJsonObject().getAsJsonArray("goods")) ids.add(id.getAsString());
                }
            }
            for (JsonElement e : s.seedArray("class_tree")) {
                for (JsonElement se : e.getAsJsonObject().getAsJsonArray("subclass")) {
                    if (cate.equals(str(se.getAsJsonObject(), "id"))) {
                        for (JsonElement id : se.getAsJsonObject().getAsJsonArray("goods")) ids.add(id.getAsString());
                    }
                }
            }
        }
        List<String> videos = new ArrayList<>();
        for (JsonElement e : s.seedArray("videos")) videos.add(str(e.getAsJsonObject(), "num_iid"));
        String platform = r.get("platform");
        String keyword = r.get("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.seedArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (ids != null && !ids.contains(str(g, "num_iid"))) continue;
            if ("1".equals(r.get("video")) && !videos.contains(str(g, "num_iid"))) continue;
            if (keyword != null && !str(g, "title").contains(keyword)) continue;
            if (platform != null && !platform.isEmpty() && !platform(g).equals(platform)) continue;
            found.add(g);
        }
        String sort = r.get("sort");
        if ("sales".equals(sort)) found.sort(Comparator.comparing((JsonObject g) -> -g.get("month_sales").getAsInt()));
        if ("price".equals(sort)) found.sort(Comparator.comparing((JsonObject g) -> Double.parseDouble(str(g, "coupon_price"))));
        if ("coupon".equals(sort)) found.sort(Comparator.comparing((JsonObject g) -> -Double.parseDouble(str(g, "coupon_money"))));
        return found;
    }

    /** "1" Tmall, "2" Taobao, "3" JD, "4" Pinduoduo (the home grid's flags). */
    static String platform(JsonObject g) {
        String type = str(g, "goods_type");
        if (type.equals("2")) return "4";
        if (type.equals("3")) return "3";
        return g.has("shop") && "天猫".equals(str(g.getAsJsonObject("shop"), "type")) ? "1" : "2";
    }

    static Map<String, Object> product(ApiServer s, JsonObject g) {
        return map("itemid", str(g, "num_iid"), "itemshorttitle", str(g, "title"), "itempic", s.image(),
                "itemprice", str(g, "reserve_price"), "itemendprice", str(g, "coupon_price"),
                "couponmoney", str(g, "coupon_money"), "itemsale", str(g, "month_sales"), "goods_type", str(g, "goods_type"));
    }

    static List<JsonObject> merchants(ApiServer s, String city, String type) {
        String cityId = null;
        for (JsonElement e : s.seedArray("cities")) {
            if (city.startsWith(str(e.getAsJsonObject(), "name"))) cityId = str(e.getAsJsonObject(), "id");
        }
        List<String> ofType = null;
        if (type != null && !type.isEmpty()) {
            ofType = new ArrayList<>();
            for (JsonElement e : s.seedArray("merchant_types")) {
                if (type.equals(str(e.getAsJsonObject(), "id"))) {
                    for (JsonElement id : e.getAsJsonObject().getAsJsonArray("merchants")) ofType.add(id.getAsString());
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.seedArray("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "city_id").equals(cityId) && (ofType == null || ofType.contains(str(m, "id")))) found.add(m);
        }
        return found;
    }

    /** Distance in km between the caller and a merchant (haversine). */
    static double km(String lat, String lng, JsonObject m) {
        double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(Double.parseDouble(str(m, "latitude")));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(str(m, "longitude")) - Double.parseDouble(lng));
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
