/* Backend stand-in (see ApiServer): sign-in, users and their profile. */
package server;

import static server.ApiServer.map;
import static server.ApiServer.ok;

public class UserRoutes {

    static void register(ApiServer s) {
        s.routes.put("app/login/login", r -> {
            String phone = r.require("phone", "手机号不能为空");
            ApiServer.User user = s.users.get(phone);
            if (user == null || !user.password.equals(r.get("password"))) throw new ApiServer.Fail("账号或密码错误");
            return ok(loginResult(s.login(user)));
        });
        s.routes.put("app/login/quick_login", r -> {
            String phone = r.require("phone", "手机号不能为空");
            ApiServer.User user = s.users.get(phone);
            if (user == null) throw new ApiServer.Fail("该手机号未注册");
            s.checkCode(phone, r.get("code"));
            return ok(loginResult(s.login(user)));
        });
        s.routes.put("App/Main/show", r -> {
            ApiServer.User u = r.user();
            return ok(map("id", u.id, "phone", u.phone, "name", u.name, "nick_name", u.nickName, "avatar", u.avatar,
                    "ali_account", u.aliAccount, "level", u.level, "voucher", u.voucher, "buyvoucher", u.buyvoucher,
                    "score", u.score));
        });
    }

    static Object loginResult(ApiServer.User u) {
        return map("id", u.id, "token", u.token, "phone", u.phone, "level", u.level,
                "p_1", String.valueOf(MemberRoutes.inviters.getOrDefault(u.id, 0)),
                "ali_account", u.aliAccount, "name", u.name, "nick_name", u.nickName, "avatar", u.avatar);
    }
}
