/*
 * Part of the stand-in backend (see StandInServer): the app's config, from config.json and the
 * caller's state.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class AppConfigRoutes {
    private AppConfigRoutes() {
    }

    static void register(StandInServer server) {
        final JsonObject config = StandInServer.seed("config").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : StandInServer.seed("users").getAsJsonObject().entrySet()) {
            server.users.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        server.route("/xnzShopApi/appconfig/version", call -> {
            JsonObject user = call.user();
            String latest = config.get("versionCode").getAsString();
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("versionCode", latest);
            version.put("hasUpdate", compareVersions(call.param("versionCode"), latest) < 0 ? "1" : "0");
            version.put("isForce", config.get("isForce").getAsString());
            version.put("updateUrl", config.get("updateUrl").getAsString());
            version.put("updateContent", config.get("updateContent").getAsString());
            version.put("firstMenu", config.get("firstMenu").getAsString());
            version.put("loanMarket", config.get("loanMarket").getAsString());
            version.put("isLogin", user == null ? 0 : 1);
            version.put("usableAmount", text(user, "usableAmount"));
            version.put("creditAmount", text(user, "creditAmount"));
            version.put("creditStatus", text(user, "creditStatus"));
            version.put("realCertify", text(user, "realCertify"));
            version.put("registerSource", text(user, "registerSource"));
            if (user != null && !call.param("deviceId").isEmpty()) {
                JsonObject device = new JsonObject();
                call.form.forEach(device::addProperty);
                user.add("device", device);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", version);
            return data;
        });
    }

    static String text(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? "" : o.get(name).getAsString();
    }

    /** Compares dotted version names part by part; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parse(pa[i]) : 0;
            int y = i < pb.length ? parse(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
