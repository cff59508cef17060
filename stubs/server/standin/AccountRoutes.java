/*
 * Part of the stand-in backend (see StandInServer): the account paths (issue 3).
 */
package standin;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StandInServer server) {
    }
}
