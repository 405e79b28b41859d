/* Backend stand-in (see ApiServer): withdraw, earnings, payout account, orders, top-up, messages. */
package server;

import static server.ApiServer.map;
import static server.ApiServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WalletRoutes {
    /** Earnings (type "1") and withdrawals (type "2") per user id, oldest first. */
    public static final Map<Integer, List<Map<String, Object>>> logs = new ConcurrentHashMap<>();
    /** Orders per user id, oldest first: the user's own ("self") and those of the team ("p2"). */
    public static final Map<Integer, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();
    /** Top-up cards already used, by card number. */
    public static final Set<String> usedCards = ConcurrentHashMap.newKeySet();

    static void register(ApiServer s) {
        s.routes.put("app/users/userinfo", r -> {
            ApiServer.User user = r.user();
            return ok(map("ali_account", user.aliAccount, "nick_name", user.nickName, "phone", user.phone,
                    "avatar", user.avatar, "level", user.level, "grade_name", user.level > 1 ? "VIP会员" : "普通会员",
                    "p_1", String.valueOf(MemberRoutes.inviters.getOrDefault(user.id, 0)), "people", MemberRoutes.team(s, user.id).size()));
        });
        s.routes.put("app/users/account_money", r -> {
            ApiServer.User user = r.user();
            Calendar today = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            Calendar lastMonth = Calendar.getInstance();
            lastMonth.add(Calendar.MONTH, -1);
            return ok(map("balance", user.balance,
                    "today_estimate", earned(user, today, Calendar.DAY_OF_YEAR),
                    "yestoday_estimate", earned(user, yesterday, Calendar.DAY_OF_YEAR),
                    "month", earned(user, today, Calendar.MONTH),
                    "last_month", earned(user, lastMonth, Calendar.MONTH)));
        });
        s.routes.put("app/users/sale_logs", r -> {
            ApiServer.User user = r.user();
            String type = r.require("type", "类型不能为空");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> log : logs.getOrDefault(user.id, new ArrayList<>())) {
                if (type.equals(log.get("type"))) list.add(log);
            }
            Collections.reverse(list);
            return ok(ApiServer.page(list, r.page(), 10));
        });
        s.routes.put("app/users/withdraw", r -> {
            ApiServer.User user = r.user();
            if (user.aliAccount.isEmpty()) throw new ApiServer.Fail("请先绑定支付宝");
            BigDecimal money;
            try {
                money = new BigDecimal(r.require("money", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new ApiServer.Fail("提现金额有误");
            }
            if (money.signum() <= 0 || money.remainder(BigDecimal.valueOf(5)).signum() != 0) {
                throw new ApiServer.Fail("提现金额需为5的倍数");
            }
            if (money.compareTo(BigDecimal.valueOf(user.balance)) > 0) throw new ApiServer.Fail("余额不足");
            user.balance = BigDecimal.valueOf(user.balance).subtract(money).doubleValue();
            log(user, "2", "提现到支付宝 " + user.aliAccount, money.doubleValue());
            return ok(null);
        });
        s.routes.put("app/sms/send", r -> {
            String phone = r.require("phone", "手机号不能为空");
            if (!phone.matches("1[3-9]\\d{9}")) throw new ApiServer.Fail("手机号格式错误");
            s.issueCode(phone);
            return ok(null);
        });
        s.routes.put("app/users/alipay", r -> {
            ApiServer.User user = r.user();
            String name = r.require("name", "请输入姓名");
            String account = r.require("ali_account", "请输入支付宝账号");
            String tel = r.require("tel", "请输入手机号");
            s.checkCode(tel, r.get("captcha"));
            user.aliName = name;
            user.aliAccount = account;
            return ok(null);
        });
        s.routes.put("app/order/find", r -> {
            ApiServer.User user = r.user();
            String type = r.get("type") == null ? "1" : r.get("type");
            Map<String, Object> result = new java.util.LinkedHashMap<>();
            for (String key : new String[]{"selfpdd", "selftb", "selfjd", "p2_jd", "p2_tb", "p2_pdd"}) {
                result.put(key, new ArrayList<>());
            }
            List<Map<String, Object>> all = new ArrayList<>(orders.getOrDefault(user.id, new ArrayList<>()));
            Collections.reverse(all);
            for (Map<String, Object> order : all) {
                boolean team = (Boolean) order.get("team");
                if (("2".equals(type) && team) || ("3".equals(type) && !team)) continue;
                String key = team ? "p2_" + order.get("platform") : "self" + order.get("platform");
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) result.get(key);
                list.add(order);
            }
            return ok(result);
        });
        s.routes.put("app/card/recharge", r -> {
            ApiServer.User user = r.user();
            String number = r.require("card_number", "卡号不能为空");
            String password = r.require("card_password", "密码不能为空");
            for (JsonElement e : s.seedArray("recharge_cards")) {
                JsonObject card = e.getAsJsonObject();
                if (!card.get("card_number").getAsString().equals(number)) continue;
                if (!card.get("card_password").getAsString().equals(password)) break;
                if (!usedCards.add(number)) throw new ApiServer.Fail("该卡已使用");
                user.voucher = BigDecimal.valueOf(user.voucher).add(card.get("voucher").getAsBigDecimal()).doubleValue();
                user.buyvoucher = BigDecimal.valueOf(user.buyvoucher).add(card.get("buyvoucher").getAsBigDecimal()).doubleValue();
                return ok(null);
            }
            throw new ApiServer.Fail("卡号或密码错误");
        });
        s.routes.put("app/article/lists", r -> {
            String catid = r.get("catid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.seedArray("articles")) {
                JsonObject article = e.getAsJsonObject();
                if (catid == null || catid.equals(article.get("catid").getAsString())) list.add(article);
            }
            list.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
            List<Object> page = new ArrayList<>();
            for (JsonObject article : ApiServer.page(list, r.page(), 10)) {
                page.add(map("id", article.get("id").getAsInt(), "title", article.get("title").getAsString(),
                        "thumb", s.image(), "video_url", article.get("url").getAsString(),
                        "createtime", article.get("createtime").getAsString()));
            }
            return ok(page);
        });
    }

    /**
     * A settled order of the user (platform "tb", "pdd" or "jd"; team: made by a member of the user's
     * team): the commission is credited to the balance and written to the earnings.
     */
    public static Map<String, Object> addOrder(ApiServer.User user, String platform, boolean team, String title,
                                               double price, double commission) {
        List<Map<String, Object>> list = orders.computeIfAbsent(user.id, k -> Collections.synchronizedList(new ArrayList<>()));
        Map<String, Object> order = map("order_id", String.valueOf(System.nanoTime()), "platform", platform, "team", team,
                "title", title, "price", price, "commission", commission, "status", "已结算",
                "createtime", String.valueOf(System.currentTimeMillis() / 1000));
        list.add(order);
        user.balance = BigDecimal.valueOf(user.balance).add(BigDecimal.valueOf(commission)).doubleValue();
        log(user, "1", (team ? "团队订单佣金 " : "订单佣金 ") + title, commission);
        return order;
    }

    private static void log(ApiServer.User user, String type, String title, double money) {
        logs.computeIfAbsent(user.id, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(map("type", type, "title", title, "money", money,
                        "createtime", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /** Earnings of the user in the day (DAY_OF_YEAR) or month (MONTH) of the given date. */
    private static String earned(ApiServer.User user, Calendar when, int field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> log : logs.getOrDefault(user.id, new ArrayList<>())) {
            if (!"1".equals(log.get("type"))) continue;
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(Long.parseLong((String) log.get("createtime")) * 1000);
            if (at.get(Calendar.YEAR) == when.get(Calendar.YEAR) && at.get(field) == when.get(field)) {
                sum = sum.add(BigDecimal.valueOf((Double) log.get("money")));
            }
        }
        return sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
