/*
 * Part of the stand-in backend (see StandInServer): the order paths (issue 9).
 */
package standin;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StandInServer server) {
    }
}
