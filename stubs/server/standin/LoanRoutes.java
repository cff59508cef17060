/*
 * Part of the stand-in backend (see StandInServer): the loan and repayment paths (issue 7).
 * A loan in user.loans is {loanNo, principal, term (months), monthlyRate, startDate, purpose,
 * repayWay (a repayType code of the application dictionary), status ("repaying"|"settled"),
 * paidPeriods, records}. Its plan is of equal instalments, as the borrow screen shows it: P*r*(1+r)^n
 * /((1+r)^n-1) each, instalment k due k months after startDate, of which a month's interest on the
 * principal still owed and the rest principal (the last one takes the principal left). An unpaid
 * instalment past its due date adds a penalty of PENALTY_RATE of its amount per day. Amounts are
 * kept in cents.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.AppConfigRoutes.text;

final class LoanRoutes {
    static final double PENALTY_RATE = 0.0005;

    private LoanRoutes() {
    }

    /** One instalment of a loan's plan. */
    static final class Inst {
        int period;
        LocalDate due;
        long principal, interest, penalty;
        boolean paid;

        long total() {
            return principal + interest + penalty;
        }

        boolean overdue() {
            return !paid && due.isBefore(LocalDate.now());
        }
    }

    static void register(StandInServer server) {
        // A seeded loan's (users.json) startDaysAgo becomes its startDate, so the seed stays current.
        for (JsonObject user : server.users.values()) {
            for (JsonElement l : user.has("loans") ? user.getAsJsonArray("loans") : new JsonArray()) {
                JsonObject loan = l.getAsJsonObject();
                if (loan.has("startDaysAgo")) {
                    loan.addProperty("startDate", LocalDate.now().minusDays(loan.remove("startDaysAgo").getAsInt()).toString());
                }
            }
        }
        server.route("/xnzCashLoanApi/repay/cashList", call -> {
            List<Object> repaying = new ArrayList<>();
            List<Object> settled = new ArrayList<>();
            for (JsonElement l : loans(call.requireUser())) {
                JsonObject loan = l.getAsJsonObject();
                List<Inst> plan = plan(loan);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("loanNo", text(loan, "loanNo"));
                row.put("loanAmount", money(cents(loan.get("principal").getAsDouble())));
                row.put("loanDeadline", loan.get("term").getAsInt());
                row.put("loanDate", text(loan, "startDate"));
                Inst next = null;
                for (Inst i : plan) {
                    if (!i.paid && next == null) {
                        next = i;
                    }
                }
                row.put("nextRepayDate", next == null ? "" : next.due.toString());
                row.put("nextRepayAmount", next == null ? "0.00" : money(next.total()));
                row.put("overdue", next != null && next.overdue() ? "1" : "0");
                (next == null ? settled : repaying).add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("repayList", repaying);
            data.put("settleList", settled);
            return data;
        });
        server.route("/xnzCashLoanApi/repay/cashAmount", call -> {
            JsonObject loan = loan(call);
            List<Inst> plan = plan(loan);
            long owed = 0, interest = 0, penalty = 0;
            for (Inst i : plan) {
                if (!i.paid) {
                    owed += i.total();
                    interest += i.interest;
                    penalty += i.penalty;
                }
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("loanNo", text(loan, "loanNo"));
            json.put("loanAmount", money(cents(loan.get("principal").getAsDouble())));
            json.put("loanDeadline", plan.size());
            json.put("loanDate", text(loan, "startDate"));
            json.put("firstRepayDate", plan.get(0).due.toString());
            json.put("lastRepayDate", plan.get(plan.size() - 1).due.toString());
            json.put("repayAmount", money(owed));
            json.put("interest", money(interest));
            json.put("defaut", money(penalty));
            json.put("monthlyRate", text(loan, "monthlyRate"));
            json.put("purpose", text(loan, "purpose"));
            json.put("repayWay", ApplicationRoutes.dictValue("repayType", text(loan, "repayWay"), "还款方式有误"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("loanJson", json);
            return data;
        });
        server.route("/xnzCashLoanApi/repay/repayPlan", call -> {
            List<Object> list = new ArrayList<>();
            List<Inst> plan = plan(loan(call));
            Inst current = current(plan);
            for (Inst i : plan) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("period", i.period);
                row.put("repayTime", i.due.toString());
                row.put("amount", money(i.total()));
                // 10 to repay, 20 overdue, 30 repaid
                row.put("repayStatus", i.paid ? "30" : i.overdue() ? "20" : "10");
                row.put("isCurrent", current != null && current.period == i.period ? 1 : 0);
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("planList", list);
            return data;
        });
        server.route("/xnzCashLoanApi/repay/recordList", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("repayRecordList", loan(call).get("records"));
            return data;
        });
        server.route("/xnzCashLoanApi/repay/payTrial", call -> {
            JsonObject user = call.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("repayTrial", trial(user, loan(call), call.param("repayWay"), null));
            return data;
        });
        server.route("/xnzCashLoanApi/repay/payApply", call -> {
            JsonObject user = call.requireUser();
            JsonObject loan = loan(call);
            String way = call.param("repayWay");
            List<Inst> covered = new ArrayList<>();
            Map<String, Object> trial = trial(user, loan, way, covered);
            if (!server.checkCode(text(user, "phone"), "repay", call.param("authCode"))) {
                throw new StandInServer.Failure("9001", "验证码错误");
            }
            JsonArray paid = loan.getAsJsonArray("paidPeriods");
            long principal = 0;
            for (Inst i : covered) {
                paid.add(i.period);
                principal += i.principal;
            }
            if (paid.size() == loan.get("term").getAsInt()) {
                loan.addProperty("status", "settled");
            }
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            JsonObject record = new JsonObject();
            record.addProperty("repayTime", now);
            record.addProperty("repayAmount", (String) trial.get("totalAmount"));
            record.addProperty("periods", (String) trial.get("period"));
            record.addProperty("repayWay", way);
            loan.getAsJsonArray("records").add(record);
            // Repaid principal is free to borrow again.
            user.addProperty("usableAmount", ApplicationRoutes.usable(user).add(BigDecimal.valueOf(principal, 2)).toPlainString());
            if (!user.has("messages")) {
                user.add("messages", new JsonArray());
            }
            JsonObject message = new JsonObject();
            message.addProperty("title", "还款成功");
            message.addProperty("content", "您的借款" + text(loan, "loanNo") + "已还款" + trial.get("totalAmount") + "元（第"
                    + trial.get("period") + "期）" + ("settled".equals(text(loan, "status")) ? "，该借款已结清" : ""));
            message.addProperty("time", now);
            user.getAsJsonArray("messages").add(message);
            return null;
        });
    }

    /**
     * What repaying the loan by way costs today: "overdue" the instalments past due, "period" the
     * current one, "clear" everything owed, with only the current month's interest besides the
     * overdue ones. Adds the instalments it covers to covered when given.
     */
    static Map<String, Object> trial(JsonObject user, JsonObject loan, String way, List<Inst> covered) {
        if (!way.matches("clear|overdue|period")) {
            throw new StandInServer.Failure("9001", "还款方式有误");
        }
        List<Inst> plan = plan(loan);
        Inst current = current(plan);
        List<Inst> cover = new ArrayList<>();
        long principal = 0, interest = 0, penalty = 0, duePrincipal = 0, totalPrincipal = 0;
        for (Inst i : plan) {
            if (i.paid) {
                continue;
            }
            totalPrincipal += i.principal;
            if (i.overdue()) {
                duePrincipal += i.principal;
            }
            if (way.equals("clear") || (way.equals("overdue") && i.overdue()) || (way.equals("period") && i == current)) {
                cover.add(i);
                principal += i.principal;
                interest += i.overdue() || i == current ? i.interest : 0;
                penalty += i.penalty;
            }
        }
        if (cover.isEmpty()) {
            throw new StandInServer.Failure("9001", totalPrincipal == 0 ? "该借款已结清" : "当前没有需要还款的账单");
        }
        if (duePrincipal == 0 && current != null) {
            duePrincipal = current.principal;
        }
        StringBuilder periods = new StringBuilder();
        for (Inst i : cover) {
            periods.append(periods.length() == 0 ? "" : ",").append(i.period);
        }
        if (covered != null) {
            covered.addAll(cover);
        }
        Map<String, Object> trial = new LinkedHashMap<>();
        trial.put("loanNo", text(loan, "loanNo"));
        trial.put("phone", text(user, "phone"));
        trial.put("period", periods.toString());
        trial.put("principal", money(principal));
        trial.put("interest", money(interest));
        trial.put("inpenalty", money(penalty));
        trial.put("totalAmount", money(principal + interest + penalty));
        trial.put("currentPrincipal", money(duePrincipal));
        trial.put("totalPrincipal", money(totalPrincipal));
        return trial;
    }

    static List<Inst> plan(JsonObject loan) {
        long principal = cents(loan.get("principal").getAsDouble());
        int term = loan.get("term").getAsInt();
        double rate = loan.get("monthlyRate").getAsDouble();
        LocalDate start = LocalDate.parse(text(loan, "startDate"));
        List<Inst> plan = new ArrayList<>();
        double pow = Math.pow(1 + rate, term);
        long pay = Math.round(principal * rate * pow / (pow - 1));
        long left = principal;
        for (int k = 1; k <= term; k++) {
            Inst i = new Inst();
            i.period = k;
            i.due = start.plusMonths(k);
            i.interest = k == term ? pay - left : Math.round(left * rate);
            i.principal = pay - i.interest;
            left -= i.principal;
            i.paid = loan.getAsJsonArray("paidPeriods").contains(new JsonPrimitive(k));
            if (i.overdue()) {
                i.penalty = Math.round((i.principal + i.interest) * PENALTY_RATE * ChronoUnit.DAYS.between(i.due, LocalDate.now()));
            }
            plan.add(i);
        }
        return plan;
    }

    /** The first unpaid instalment not yet past due, or null. */
    static Inst current(List<Inst> plan) {
        for (Inst i : plan) {
            if (!i.paid && !i.overdue()) {
                return i;
            }
        }
        return null;
    }

    static JsonArray loans(JsonObject user) {
        if (!user.has("loans")) {
            user.add("loans", new JsonArray());
        }
        return user.getAsJsonArray("loans");
    }

    /** The signed-in user's loan named by loanNo, or a refusal. */
    static JsonObject loan(StandInServer.Call call) {
        String loanNo = call.param("loanNo");
        for (JsonElement l : loans(call.requireUser())) {
            if (text(l.getAsJsonObject(), "loanNo").equals(loanNo)) {
                return l.getAsJsonObject();
            }
        }
        throw new StandInServer.Failure("9001", "借款不存在");
    }

    static long cents(double amount) {
        return Math.round(amount * 100);
    }

    static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
