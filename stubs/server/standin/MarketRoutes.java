/*
 * Part of the stand-in backend (see StandInServer): the home and loan-market paths (issue 4).
 * Loan markets, the banner market, the carousel, the warning and the default settings come from
 * markets.json; each market lists the types it shows under ("home", "loan", "reject"). Clicks are counted
 * per user in user.marketClicks (market id to count). customer/refresh says where the user stands,
 * computed from the user's stored application (see state).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static standin.AppConfigRoutes.text;

final class MarketRoutes {
    private MarketRoutes() {
    }

    static void register(StandInServer server) {
        JsonObject seed = StandInServer.seed("markets").getAsJsonObject();
        JsonArray markets = seed.getAsJsonArray("markets");

        // One page (pageSize) of the markets of a type; without a page, all of them.
        server.route("/xnzCashLoanApi/cashloan/loanMarket", call -> {
            String type = call.required("type", "缺少市场类型");
            JsonArray all = new JsonArray();
            for (JsonElement e : markets) {
                if (e.getAsJsonObject().getAsJsonArray("types").contains(new JsonPrimitive(type))) {
                    all.add(e);
                }
            }
            int size = call.param("page").isEmpty() ? Math.max(1, all.size()) : seed.get("pageSize").getAsInt();
            int page = call.param("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(call.param("page")));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(all.get(i));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("loanMarket", list);
            data.put("isLast", page * size >= all.size() ? 1 : 0);
            data.put("isWarningShow", seed.get("isWarningShow").getAsString());
            data.put("warningInfo", seed.get("warningInfo").getAsString());
            data.put("bannerLoanmarket", seed.get("bannerLoanmarket"));
            data.put("carouselList", seed.get("carouselList"));
            return data;
        });

        server.route("/xnzCashLoanApi/cashloan/clickLoanMarket", call -> {
            JsonObject user = call.requireUser();
            String id = call.required("loanMarketId", "请选择产品");
            boolean known = false;
            for (JsonElement e : markets) {
                known |= id.equals(e.getAsJsonObject().get("loanMarketId").getAsString());
            }
            if (!known) {
                throw new StandInServer.Failure("9001", "产品不存在");
            }
            if (!user.has("marketClicks")) {
                user.add("marketClicks", new JsonObject());
            }
            JsonObject clicks = user.getAsJsonObject("marketClicks");
            int count = clicks.has(id) ? clicks.get(id).getAsInt() + 1 : 1;
            clicks.addProperty(id, count);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("loanMarketId", id);
            data.put("clicks", count);
            return data;
        });

        server.route("/xnzCashLoanApi/set/getDefaultAppSet", call -> seed.get("appSet"));

        server.route("/xnzCashLoanApi/customer/refresh", call -> state(call.requireUser()));

        // The check before a borrow: credit given, no loan open, at least the borrow's minimum usable.
        server.route("/xnzCashLoanApi/cashloan/check", call -> {
            JsonObject user = call.requireUser();
            Map<String, Object> state = state(user);
            BigDecimal min = ApplicationRoutes.DATA.get("minAmount").getAsBigDecimal();
            if (!"6".equals(state.get("identityType"))) {
                throw new StandInServer.Failure("9001", "您还没有可用额度");
            }
            if (!"10".equals(((Map<?, ?>) state.get("loanInfo")).get("isLoan"))) {
                throw new StandInServer.Failure("9001", "您尚有待结清借款，请还款后再借款");
            }
            if (ApplicationRoutes.usable(user).compareTo(min) < 0) {
                throw new StandInServer.Failure("9001", "可用额度不足" + min + "元");
            }
            return null;
        });
    }

    /**
     * Where the user stands (the reply of customer/refresh): creditInfo (creditAmount,
     * usableAmount, creditStatus), loanInfo.isLoan ("10" no open loan, "30" a loan being repaid,
     * "20" an instalment of one is past due, as LoanRoutes plans it), channelNo, download, and identityType with next, the step
     * AT_Next_ChannelNo opens: "6" credit given (creditStatus "common"), next "finish"; "7" refused by the channel
     * matching less than the rules' rejectDays ago (CardRoutes.refused); "2" a step still to
     * do: realCertify, faceCertify, bankcardCertify, then mateMoneyChannel (no channel yet);
     * "3" the matching is deciding (mateStatus); "4" matched to channelNo, next is the step still
     * to do there (CardRoutes.channelStep); "12" matched to a channel that lends through its own
     * app: next "download" with the channel's download link.
     */
    static Map<String, Object> state(JsonObject user) {
        String channelNo = text(user, "channelNo");
        JsonObject channel = CardRoutes.channel(user);
        String download = channel == null ? "" : text(channel, "download");
        String identity;
        String next = "";
        if ("common".equals(text(user, "creditStatus"))) {
            identity = "6";
            next = "finish";
        } else if (CardRoutes.refused(user)) {
            identity = "7";
        } else {
            next = CardRoutes.stepLeft(user);
            if (!next.isEmpty()) {
                identity = "2";
            } else if ("deciding".equals(text(user, "mateStatus"))) {
                identity = "3";
            } else if (channelNo.isEmpty()) {
                identity = "2";
                next = "mateMoneyChannel";
            } else if (!download.isEmpty()) {
                identity = "12";
                next = "download";
            } else {
                identity = "4";
                next = CardRoutes.channelStep(user);
            }
        }
        String isLoan = "10";
        JsonArray loans = user.has("loans") ? user.getAsJsonArray("loans") : new JsonArray();
        for (JsonElement e : loans) {
            JsonObject loan = e.getAsJsonObject();
            if (!"repaying".equals(text(loan, "status"))) {
                continue;
            }
            boolean overdue = false;
            for (LoanRoutes.Inst i : LoanRoutes.plan(loan)) {
                overdue |= i.overdue();
            }
            isLoan = overdue || "20".equals(isLoan) ? "20" : "30";
        }
        Map<String, Object> credit = new LinkedHashMap<>();
        credit.put("creditAmount", text(user, "creditAmount"));
        credit.put("usableAmount", text(user, "usableAmount"));
        credit.put("creditStatus", text(user, "creditStatus"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("identityType", identity);
        data.put("next", next);
        data.put("channelNo", channelNo);
        data.put("download", download);
        data.put("creditInfo", credit);
        data.put("loanInfo", Collections.singletonMap("isLoan", isLoan));
        return data;
    }
}
