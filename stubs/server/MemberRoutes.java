/* Backend stand-in (see ApiServer): sign-up, password reset, team, points mall, coupons, invite, VIP. */
package server;

public class MemberRoutes {

    static void register(ApiServer s) {
    }
}
