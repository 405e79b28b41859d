/* Backend stand-in (see ApiServer): sign-up, password reset, team, points mall, coupons, invite, VIP. */
package server;

import static server.ApiServer.map;
import static server.ApiServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MemberRoutes {
    /** Who invited whom: member id to inviter id. */
    public static final Map<Integer, Integer> inviters = new ConcurrentHashMap<>();
    /** Shop cards each user has bought (the team's card total adds these up). */
    public static final Map<Integer, Integer> cards = new ConcurrentHashMap<>();
    /** Points records per user, newest last. */
    public static final Map<Integer, List<Map<String, Object>>> scoreRecords = new ConcurrentHashMap<>();
    /** Redemptions per user: goods, mobile and address to ship to. */
    public static final Map<Integer, List<Map<String, Object>>> exchanges = new ConcurrentHashMap<>();
    /** Coupons each user has taken. */
    public static final Map<Integer, List<Map<String, Object>>> coupons = new ConcurrentHashMap<>();

    static void register(ApiServer s) {
        s.routes.put("app/login/send", r -> {
            String phone = r.require("phone", "手机号不能为空");
            if ("2".equals(r.get("type")) && !s.users.containsKey(phone)) throw new ApiServer.Fail("该手机号未注册");
            s.issueCode(phone);
            return ok(null);
        });
        s.routes.put("app/login/registers", r -> {
            String phone = r.require("phone", "手机号不能为空");
            String password = r.require("password", "密码不能为空");
            if (s.users.containsKey(phone)) throw new ApiServer.Fail("该手机号已注册");
            s.checkCode(phone, r.get("code"));
            s.register(phone, password);
            return ok(null);
        });
        s.routes.put("App/login/findpwd", r -> {
            String phone = r.require("phone", "手机号不能为空");
            String password = r.require("password", "密码不能为空");
            ApiServer.User user = s.users.get(phone);
            if (user == null) throw new ApiServer.Fail("该手机号未注册");
            s.checkCode(phone, r.get("code"));
            user.password = password;
            return ok(null);
        });
        s.routes.put("app/team/newmyteam", r -> {
            ApiServer.User user = r.user();
            List<ApiServer.User> team = team(s, user.id);
            int cardTotal = 0;
            List<Object> data = new ArrayList<>();
            for (ApiServer.User member : team) {
                cardTotal += cards.getOrDefault(member.id, 0);
                data.add(map("id", member.id, "phone", member.phone, "nick_name", member.nickName, "level", member.level,
                        "cards", cards.getOrDefault(member.id, 0), "team", team(s, member.id).size()));
            }
            return ok(map("total", team.size(), "cardtotal", cardTotal, "data", ApiServer.page(data, r.page(), 10)));
        });
        s.routes.put("App/Team/share_bill_new", r -> ok(s.image() + "?invite=" + r.user().id));
        s.routes.put("app/index/exchange_goods", r -> {
            List<Object> goods = new ArrayList<>();
            for (JsonElement e : s.seedArray("score_goods")) goods.add(goods(s, e.getAsJsonObject()));
            return ok(goods);
        });
        s.routes.put("app/index/exchange", r -> {
            ApiServer.User user = r.user();
            String mobile = r.require("mobile", "手机号不能为空");
            String address = r.require("address", "地址不能为空");
            Map<String, Object> goods = null;
            for (JsonElement e : s.seedArray("score_goods")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.get("goods_id"))) goods = goods(s, e.getAsJsonObject());
            }
            if (goods == null) throw new ApiServer.Fail("商品不存在");
            int integral = (Integer) goods.get("integral");
            if (user.score < integral) throw new ApiServer.Fail("积分不足");
            score(user, "兑换" + goods.get("name"), -integral);
            exchanges.computeIfAbsent(user.id, k -> new ArrayList<>())
                    .add(map("goods_id", goods.get("id"), "mobile", mobile, "address", address));
            return ok(null);
        });
        s.routes.put("app/index/integral_detailed", r -> {
            List<Map<String, Object>> records = new ArrayList<>(scoreRecords.getOrDefault(r.user().id, new ArrayList<>()));
            Collections.reverse(records);
            return ok(ApiServer.page(records, r.page(), 10));
        });
        s.routes.put("app/users/mycoupon", r -> ok(coupons.getOrDefault(r.user().id, new ArrayList<>())));
        s.routes.put("app/users/getcoupon", r -> {
            takeCoupon(s, r.user(), r.require("coupon_id", "代金券不存在"));
            return ok(null);
        });
    }

    /** A user takes a coupon of the seed. */
    public static void takeCoupon(ApiServer s, ApiServer.User user, String id) {
        List<Map<String, Object>> mine = coupons.computeIfAbsent(user.id, k -> new ArrayList<>());
        for (Map<String, Object> c : mine) if (id.equals(c.get("id"))) throw new ApiServer.Fail("已领取过该代金券");
        for (JsonElement e : s.seedArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(id)) {
                mine.add(map("id", id, "face_val", c.get("face_val").getAsString(), "name", c.get("name").getAsString(),
                        "coupon_name", c.get("coupon_name").getAsString(), "end_time", c.get("end_time").getAsString()));
                return;
            }
        }
        throw new ApiServer.Fail("代金券不存在");
    }

    /** Records that a member joined through an inviter's poster. */
    public static void invite(ApiServer.User inviter, ApiServer.User member) {
        inviters.put(member.id, inviter.id);
    }

    /** Adds points to a user (negative: spends them) with a record of what for. */
    public static void score(ApiServer.User user, String title, int delta) {
        user.score += delta;
        scoreRecords.computeIfAbsent(user.id, k -> new ArrayList<>()).add(map("title", title, "score", delta,
                "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
    }

    /** The members a user invited, in the order they joined. */
    static List<ApiServer.User> team(ApiServer s, int inviterId) {
        List<ApiServer.User> team = new ArrayList<>();
        for (ApiServer.User u : s.users.values()) if (Integer.valueOf(inviterId).equals(inviters.get(u.id))) team.add(u);
        team.sort(Comparator.comparingInt(u -> u.id));
        return team;
    }

    static Map<String, Object> goods(ApiServer s, JsonObject g) {
        return map("id", g.get("id").getAsInt(), "name", g.get("name").getAsString(), "pic_url", s.image(),
                "integral", g.get("integral").getAsInt());
    }
}
