/*
 * Part of the stand-in backend (see StandInServer): the home and loan-market paths (issue 4).
 */
package standin;

final class MarketRoutes {
    private MarketRoutes() {
    }

    static void register(StandInServer server) {
    }
}
