/* Backend stand-in (see ApiServer): login by code, settings, search, goods detail, coupons of goods, share circle. */
package server;

public class GoodsRoutes {

    static void register(ApiServer s) {
    }
}
