/* Backend stand-in (see ApiServer): lottery, VIP categories, second-level categories, calls, merchants, cities, share page. */
package server;

public class ServiceRoutes {

    static void register(ApiServer s) {
    }
}
