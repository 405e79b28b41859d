/* Backend stand-in (see ApiServer): main screen, home, categories, main tab, merchant tab, mine tab. */
package server;

public class HomeRoutes {

    static void register(ApiServer s) {
    }
}
