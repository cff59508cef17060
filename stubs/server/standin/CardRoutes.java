/*
 * Part of the stand-in backend (see StandInServer): the bank card, contract and channel matching paths (issue 6).
 * Banks, the age rules and the funding channels come from cards.json. A card is bound when its number passes
 * the Luhn check, starts with a supported bank's BIN and the SMS code (authType "bindCard") is right.
 * mateMoneyChannel decides from the user's application: its steps, the age on the ID card, a refusal on record.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static standin.AppConfigRoutes.text;

final class CardRoutes {
    private CardRoutes() {
    }

    static final JsonObject SEED = StandInServer.seed("cards").getAsJsonObject();

    static void register(StandInServer server) {
        JsonArray banks = SEED.getAsJsonArray("banks");
        JsonObject rules = SEED.getAsJsonObject("rules");
        JsonArray channels = SEED.getAsJsonArray("channels");

        server.route("/xnzCashLoanApi/customer/supportBankCardList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement b : banks) {
                JsonObject bank = b.getAsJsonObject().deepCopy();
                bank.remove("bins");
                list.add(bank);
            }
            return Collections.singletonMap("bankCardList", list);
        });

        // With a card number it binds that card; either way it answers the user's cards.
        server.route("/xnzCashLoanApi/customer/bankCard", call -> {
            JsonObject user = call.requireUser();
            if (!user.has("bankCards")) {
                user.add("bankCards", new JsonArray());
            }
            JsonArray cards = user.getAsJsonArray("bankCards");
            String no = call.param("bankCardNo");
            if (!no.isEmpty()) {
                String phone = call.required("phone", "请输入银行预留手机号");
                if (!luhn(no)) {
                    throw new StandInServer.Failure("9001", "请输入正确的银行卡号");
                }
                JsonObject bank = null;
                for (JsonElement b : banks) {
                    for (JsonElement bin : b.getAsJsonObject().getAsJsonArray("bins")) {
                        if (no.startsWith(bin.getAsString())) {
                            bank = b.getAsJsonObject();
                        }
                    }
                }
                if (bank == null) {
                    throw new StandInServer.Failure("9001", "暂不支持该银行的卡");
                }
                if (!server.checkCode(phone, "bindCard", call.param("authCode"))) {
                    throw new StandInServer.Failure("9001", "验证码错误");
                }
                JsonObject card = new JsonObject();
                card.addProperty("bankCardNo", no);
                card.addProperty("bankName", bank.get("bankName").getAsString());
                card.addProperty("url", bank.get("url").getAsString());
                card.addProperty("phone", phone);
                cards.add(card);
                user.addProperty("bankcardCertify", "11");
                user.remove("mateStatus");
            }
            JsonArray list = new JsonArray();
            for (JsonElement c : cards) {
                JsonObject card = c.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("bankName", text(card, "bankName"));
                row.addProperty("bankcardNo", text(card, "bankCardNo"));
                row.addProperty("url", text(card, "url"));
                list.add(row);
            }
            return Collections.singletonMap("bankCards", list);
        });

        server.route("/xnzCashLoanApi/customer/contract", call -> {
            JsonObject user = call.requireUser();
            user.addProperty("contract", "11");
            user.addProperty("contractDate", LocalDate.now().toString());
            grant(user);
            return null;
        });

        server.route("/xnzCashLoanApi/certifysecond/mateMoneyChannel", call -> {
            JsonObject user = call.requireUser();
            if (!stepLeft(user).isEmpty()) {
                throw new StandInServer.Failure("4102", "请先完成认证");
            }
            if (refused(user)) {
                throw new StandInServer.Failure("9008", "您的申请未通过，请" + rules.get("rejectDays").getAsInt() + "天后再试");
            }
            LocalDate today = LocalDate.now();
            // The first ask after a card is bound starts the decision; the app asks again at once.
            if (!user.has("mateStatus")) {
                user.addProperty("mateStatus", "deciding");
                throw new StandInServer.Failure("9999", "正在为您匹配");
            }
            user.addProperty("mateStatus", "done");
            int age = age(text(user, "idCard"), today);
            if (age < rules.get("minAge").getAsInt() || age > rules.get("maxAge").getAsInt()) {
                user.addProperty("rejectDate", today.toString());
                throw new StandInServer.Failure("4008", "很遗憾，您的申请未通过");
            }
            Map<String, String> reply = new LinkedHashMap<>();
            reply.put("next", "none");
            reply.put("channelNo", "");
            reply.put("download", "");
            for (JsonElement c : channels) {
                JsonObject channel = c.getAsJsonObject();
                if (age < channel.get("minAge").getAsInt() || age > channel.get("maxAge").getAsInt()) {
                    continue;
                }
                String channelNo = channel.get("channelNo").getAsString();
                user.addProperty("channelNo", channelNo);
                String download = channel.get("download").getAsString();
                if (!download.isEmpty()) {
                    throw new StandInServer.Failure("4010", "请下载App完成借款", Collections.singletonMap("download", download));
                }
                grant(user);
                reply.put("channelNo", channelNo);
                reply.put("next", channelStep(user));
                break;
            }
            return reply;
        });
    }

    /** The first of the application's own steps (ID card, face, bank card) still to do, or "". */
    static String stepLeft(JsonObject user) {
        for (String step : new String[]{"realCertify", "faceCertify", "bankcardCertify"}) {
            if (!"11".equals(text(user, step))) {
                return step;
            }
        }
        return "";
    }

    /** Whether the matching refused the user less than the rules' rejectDays ago. */
    static boolean refused(JsonObject user) {
        String rejected = text(user, "rejectDate");
        return !rejected.isEmpty() && LocalDate.parse(rejected)
                .plusDays(SEED.getAsJsonObject("rules").get("rejectDays").getAsInt()).isAfter(LocalDate.now());
    }

    /** The funding channel the user was matched to, or null. */
    static JsonObject channel(JsonObject user) {
        for (JsonElement c : SEED.getAsJsonArray("channels")) {
            if (text(c.getAsJsonObject(), "channelNo").equals(text(user, "channelNo"))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** What the matched channel asks next: the personal details, its contract, or nothing ("success"). */
    static String channelStep(JsonObject user) {
        return !"11".equals(text(user, "contactCertify")) ? "contactCertify" : !"11".equals(text(user, "contract")) ? "contract" : "success";
    }

    /** Gives the credit of the user's own channel once its contract is signed. */
    private static void grant(JsonObject user) {
        JsonObject channel = channel(user);
        if (channel != null && "11".equals(text(user, "contract")) && text(channel, "download").isEmpty()
                && !"common".equals(text(user, "creditStatus"))) {
            user.addProperty("creditStatus", "common");
            user.addProperty("creditAmount", text(channel, "creditAmount"));
            user.addProperty("usableAmount", text(channel, "creditAmount"));
        }
    }

    /** Whole years since the birth date in an 18-digit ID number; -1 when it holds none. */
    private static int age(String idCard, LocalDate today) {
        try {
            String b = idCard.substring(6, 14);
            LocalDate birth = LocalDate.of(Integer.parseInt(b.substring(0, 4)), Integer.parseInt(b.substring(4, 6)), Integer.parseInt(b.substring(6)));
            return Period.between(birth, today).getYears();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean luhn(String no) {
        if (!no.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }
}
