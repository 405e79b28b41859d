/* Backend stand-in (see ApiServer): withdraw, earnings, payout account, orders, top-up, messages. */
package server;

public class WalletRoutes {

    static void register(ApiServer s) {
    }
}
