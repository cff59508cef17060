/*
 * Part of the stand-in backend (see StandInServer): the credit application paths, part 1 (issue 5):
 * dictionaries, personal details, ID card, real name, face check, the steps' state and the borrow
 * request. Each step stores its data on the user and sets its flag ("11" done).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

final class ApplicationRoutes {
    private ApplicationRoutes() {
    }

    static final JsonObject DATA = StandInServer.seed("application").getAsJsonObject();

    static void register(StandInServer server) {
        server.route("/xnzCashLoanApi/public/dictionary", call -> {
            JsonElement list = DATA.getAsJsonObject("dictionary").get(call.param("type"));
            if (list == null) {
                throw new StandInServer.Failure("9001", "没有这个字典");
            }
            JsonObject data = new JsonObject();
            data.add("dictList", list);
            return data;
        });
        server.route("/xnzCashLoanApi/customer/contact", call -> {
            JsonObject user = call.requireUser();
            JsonObject contact = new JsonObject();
            String job = call.required("jobCode", "请选择职业");
            dictValue("jobType", job, "请选择职业");
            contact.addProperty("jobCode", job);
            String[][] fields = {{"workName", "请输入公司名称"}, {"workArea", "请选择所在地区"}, {"workAddress", "请输入详细地址"},
                    {"homeArea", "请选择所在地"}, {"homeAddress", "请输入详细地址"}, {"contactName", "请输入联系人姓名"}};
            for (String[] f : fields) {
                contact.addProperty(f[0], call.required(f[0], f[1]));
            }
            String relation = call.required("contactRelation", "请选择联系人关系");
            dictValue("relationType", relation, "请选择联系人关系");
            contact.addProperty("contactRelation", relation);
            String phone = call.required("contactPhone", "请输入手机号");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new StandInServer.Failure("9001", "请输入正确手机号");
            }
            contact.addProperty("contactPhone", phone);
            user.add("contact", contact);
            user.addProperty("contactCertify", "11");
            return null;
        });
        server.route("/cashLoanApi/certify/idCard", call -> {
            JsonObject user = call.requireUser();
            JsonObject id = new JsonObject();
            id.addProperty("front", call.required("front", "请上传身份证正面照片"));
            id.addProperty("back", call.required("back", "请上传身份证反面照片"));
            user.add("idCardInfo", idFields(call, id));
            return null;
        });
        // The fields as the user confirmed or corrected them replace those of the photos.
        server.route("/cashLoanApi/certify/realName", call -> {
            JsonObject user = call.requireUser();
            if (!user.has("idCardInfo")) {
                throw new StandInServer.Failure("9001", "请先上传身份证");
            }
            JsonObject id = idFields(call, user.getAsJsonObject("idCardInfo").deepCopy());
            user.add("idCardInfo", id);
            user.addProperty("custName", id.get("custName").getAsString());
            user.addProperty("idCard", id.get("idCard").getAsString());
            user.addProperty("realCertify", "11");
            Map<String, String> data = new LinkedHashMap<>();
            data.put("custName", id.get("custName").getAsString());
            data.put("idCard", id.get("idCard").getAsString());
            return data;
        });
        server.route("/cashLoanApi/certify/face", call -> {
            JsonObject user = call.requireUser();
            if (!"11".equals(flag(user, "realCertify"))) {
                throw new StandInServer.Failure("9001", "请先完成实名认证");
            }
            user.addProperty("facePhoto", call.required("image", "请拍摄人脸照片"));
            user.addProperty("faceCertify", "11");
            return null;
        });
        server.route("/xnzCashLoanApi/customer/certifyInfo", call -> {
            JsonObject user = call.requireUser();
            JsonObject certify = new JsonObject();
            for (String f : new String[]{"contactCertify", "realCertify", "faceCertify", "bankcardCertify"}) {
                certify.addProperty(f, flag(user, f));
            }
            JsonObject base = new JsonObject();
            base.addProperty("phone", user.get("phone").getAsString());
            base.addProperty("custName", user.has("custName") ? user.get("custName").getAsString() : "");
            JsonObject data = new JsonObject();
            data.add("baseInfo", base);
            data.add("certifyInfo", certify);
            return data;
        });
        server.route("/xnzCashLoanApi/cashloan/loanInfo", call -> {
            JsonObject user = call.requireUser();
            Map<String, String> data = new LinkedHashMap<>();
            data.put("minAmount", DATA.get("minAmount").getAsString());
            data.put("usableAmount", usable(user).toPlainString());
            data.put("monthlyRate", DATA.get("monthlyRate").getAsString());
            JsonObject card = card(user);
            data.put("bankName", card == null ? "" : card.get("bankName").getAsString());
            data.put("bankCardNo", card == null ? "" : card.get("bankCardNo").getAsString());
            return data;
        });
        server.route("/xnzCashLoanApi/cashloan/loanApply", call -> {
            JsonObject user = call.requireUser();
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.required("amount", "请输入借款金额"));
            } catch (NumberFormatException e) {
                throw new StandInServer.Failure("9001", "请输入正确的借款金额");
            }
            if (amount.compareTo(DATA.get("minAmount").getAsBigDecimal()) < 0) {
                throw new StandInServer.Failure("9001", "借款金额不能低于" + DATA.get("minAmount").getAsString() + "元");
            }
            if (amount.compareTo(usable(user)) > 0) {
                throw new StandInServer.Failure("9001", "借款金额超过可用额度");
            }
            String term = call.required("term", "请选择借款期限");
            dictValue("loanTerm", term, "请选择借款期限");
            String purpose = dictValue("loanPurpose", call.required("purpose", "请选择借款用途"), "请选择借款用途");
            String repayWay = call.required("repayWay", "请选择还款方式");
            dictValue("repayType", repayWay, "请选择还款方式");
            JsonObject card = card(user);
            if (card == null) {
                throw new StandInServer.Failure("9001", "请先绑定银行卡");
            }
            if (!user.has("loans")) {
                user.add("loans", new JsonArray());
            }
            JsonArray loans = user.getAsJsonArray("loans");
            JsonObject loan = new JsonObject();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            loan.addProperty("loanNo", "JK" + today.replace("-", "") + user.get("phone").getAsString().substring(7) + (loans.size() + 1));
            loan.addProperty("principal", amount);
            loan.addProperty("term", Integer.parseInt(term));
            loan.add("monthlyRate", DATA.get("monthlyRate"));
            loan.addProperty("startDate", today);
            loan.addProperty("purpose", purpose);
            loan.addProperty("repayWay", repayWay);
            loan.addProperty("bankCardNo", card.get("bankCardNo").getAsString());
            loan.addProperty("status", "repaying");
            loan.add("paidPeriods", new JsonArray());
            loan.add("records", new JsonArray());
            loans.add(loan);
            user.addProperty("usableAmount", usable(user).subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            Map<String, String> data = new LinkedHashMap<>();
            data.put("loanNo", loan.get("loanNo").getAsString());
            return data;
        });
    }

    /** Checks the ID card's fields of the request and puts them into id, which it returns. */
    static JsonObject idFields(StandInServer.Call call, JsonObject id) {
        id.addProperty("custName", call.required("custName", "请输入姓名"));
        String idCard = call.required("idCard", "请输入身份证号").toUpperCase();
        if (!idCard.matches("\\d{17}[\\dX]")) {
            throw new StandInServer.Failure("9001", "身份证号格式不正确");
        }
        id.addProperty("idCard", idCard);
        id.addProperty("address", call.required("address", "请输入地址"));
        id.addProperty("issued", call.required("issued", "请输入签发机关"));
        String valid = call.required("validDate", "请确认有效期");
        if (!valid.matches("\\d{4}\\.\\d{2}\\.\\d{2}-(\\d{4}\\.\\d{2}\\.\\d{2}|长期)")) {
            throw new StandInServer.Failure("9001", "有效期格式不正确");
        }
        id.addProperty("validDate", valid);
        return id;
    }

    /** The shown value of a dictionary code, or a refusal with msg when the code is not in it. */
    static String dictValue(String type, String code, String msg) {
        for (JsonElement e : DATA.getAsJsonObject("dictionary").getAsJsonArray(type)) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        throw new StandInServer.Failure("9001", msg);
    }

    static String flag(JsonObject user, String name) {
        return user.has(name) ? user.get(name).getAsString() : "00";
    }

    static BigDecimal usable(JsonObject user) {
        return user.has("usableAmount") ? user.get("usableAmount").getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** The user's first bound card, or null. */
    static JsonObject card(JsonObject user) {
        JsonArray cards = user.has("bankCards") ? user.getAsJsonArray("bankCards") : null;
        return cards == null || cards.size() == 0 ? null : cards.get(0).getAsJsonObject();
    }
}
