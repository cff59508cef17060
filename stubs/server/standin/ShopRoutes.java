/*
 * Part of the stand-in backend (see StandInServer): the shop paths (issue 8).
 */
package standin;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StandInServer server) {
    }
}
