/*
 * Part of the stand-in backend (see StandInServer): the bank card, contract and channel matching paths (issue 6).
 */
package standin;

final class CardRoutes {
    private CardRoutes() {
    }

    static void register(StandInServer server) {
    }
}
