/*
 * Part of the stand-in backend (see StandInServer): the My tab and settings paths (issue 10).
 */
package standin;

final class MyRoutes {
    private MyRoutes() {
    }

    static void register(StandInServer server) {
    }
}
