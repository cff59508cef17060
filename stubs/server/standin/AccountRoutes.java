/*
 * Part of the stand-in backend (see StandInServer): the account paths (issue 3). Users are kept by
 * phone in server.users; SMS codes come from server.sendCode and are checked with checkCode.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(final StandInServer server) {
        // Phones whose findpwd code passed public/checkAuth: updatePassword then needs no old password.
        final Set<String> codeChecked = new HashSet<>();

        server.route("/xnzShopApi/passport/usernameIsExist", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("flag", server.users.containsKey(phone(call)));
            return data;
        });
        server.route("/xnzCashLoanApi/public/authCode", call -> {
            String phone = phone(call);
            String authType = call.required("authType", "缺少验证码类型");
            if (authType.equals("findpwd")) {
                user(server, phone);
            }
            server.sendCode(phone, authType);
            return null;
        });
        server.route("/xnzCashLoanApi/public/checkAuth", call -> {
            String phone = phone(call);
            checkCode(server, call, phone);
            if (call.param("authType").equals("findpwd")) {
                codeChecked.add(phone);
            }
            return null;
        });
        server.route("/xnzCashLoanApi/customer/passLogin", call -> {
            if (call.param("phone").isEmpty() && !call.param("token").isEmpty()) {
                throw new StandInServer.Failure("9001", "一键登录暂不可用，请使用手机号登录");
            }
            JsonObject user = user(server, phone(call));
            if (!call.param("password").equals(AppConfigRoutes.text(user, "password"))) {
                throw new StandInServer.Failure("9001", "密码错误");
            }
            return signedIn(server, user);
        });
        server.route("/xnzCashLoanApi/customer/loginByAuthCode", call -> {
            String phone = phone(call);
            checkCode(server, call, phone);
            JsonObject user = server.users.get(phone);
            return signedIn(server, user != null ? user : newUser(server, call, phone, ""));
        });
        server.route("/xnzCashLoanApi/customer/register", call -> {
            String phone = phone(call);
            checkCode(server, call, phone);
            if (server.users.containsKey(phone)) {
                throw new StandInServer.Failure("9001", "该手机号已注册，请直接登录");
            }
            return signedIn(server, newUser(server, call, phone, password(call.param("password"))));
        });
        server.route("/xnzCashLoanApi/customer/updatePassword", call -> {
            String phone = phone(call);
            JsonObject user = user(server, phone);
            String next = password(call.param("onePassword"));
            if (!next.equals(call.param("twoPassword"))) {
                throw new StandInServer.Failure("9001", "两次新密码输入不一致");
            }
            if (!codeChecked.remove(phone)) {
                if (call.requireUser() != user) {
                    throw new StandInServer.Failure("9999", "登录已失效，请重新登录");
                }
                if (!call.param("password").equals(AppConfigRoutes.text(user, "password"))) {
                    throw new StandInServer.Failure("9001", "原密码错误");
                }
            }
            user.addProperty("password", next);
            return null;
        });
    }

    private static String phone(StandInServer.Call call) {
        String phone = call.param("phone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new StandInServer.Failure("9001", "请输入正确的手机号");
        }
        return phone;
    }

    private static JsonObject user(StandInServer server, String phone) {
        JsonObject user = server.users.get(phone);
        if (user == null) {
            throw new StandInServer.Failure("9001", "该手机号未注册");
        }
        return user;
    }

    private static void checkCode(StandInServer server, StandInServer.Call call, String phone) {
        if (!server.checkCode(phone, call.param("authType"), call.param("authCode"))) {
            throw new StandInServer.Failure("9001", "验证码错误");
        }
    }

    /** A new password: 8 to 16 characters of letters and digits, both present. */
    private static String password(String password) {
        if (!password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,16}")) {
            throw new StandInServer.Failure("9001", "密码需由8-16位数字及字母组成");
        }
        return password;
    }

    private static JsonObject newUser(StandInServer server, StandInServer.Call call, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickName", "用户" + phone.substring(7));
        for (String name : new String[]{"custName", "idCard", "face"}) {
            user.addProperty(name, "");
        }
        user.addProperty("registerSource", call.param("registerSource"));
        user.addProperty("phoneChannelCode", call.param("phoneChannelCode"));
        user.addProperty("creditStatus", "0");
        user.addProperty("creditAmount", "0.00");
        user.addProperty("usableAmount", "0.00");
        server.users.put(phone, user);
        return user;
    }

    /** The AT_Login_Entry data of a sign-in: the profile with a new access token, and the steps done. */
    private static Map<String, Object> signedIn(StandInServer server, JsonObject user) {
        String phone = AppConfigRoutes.text(user, "phone");
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("accessToken", server.issueToken(phone));
        for (String name : new String[]{"phone", "nickName", "custName", "idCard", "face", "registerSource"}) {
            base.put(name, AppConfigRoutes.text(user, name));
        }
        Map<String, Object> certify = new LinkedHashMap<>();
        for (String name : new String[]{"realCertify", "faceCertify", "contactCertify", "bankcardCertify"}) {
            String step = AppConfigRoutes.text(user, name);
            certify.put(name, step.isEmpty() ? "00" : step);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("baseInfo", base);
        data.put("certifyInfo", certify);
        return data;
    }
}
