/*
 * Part of the stand-in backend (see StandInServer): the loan and repayment paths (issue 7).
 */
package standin;

final class LoanRoutes {
    private LoanRoutes() {
    }

    static void register(StandInServer server) {
    }
}
