/*
 * Part of the stand-in backend (see StandInServer): the credit application paths, part 1 (issue 5).
 */
package standin;

final class ApplicationRoutes {
    private ApplicationRoutes() {
    }

    static void register(StandInServer server) {
    }
}
