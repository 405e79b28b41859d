/* Backend stand-in (see ApiServer): balance, account records and shop cards. */
package server;

public class CardRoutes {

    static void register(ApiServer s) {
    }
}
