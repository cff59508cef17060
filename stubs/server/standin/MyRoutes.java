/*
 * Part of the stand-in backend (see StandInServer): the My tab and settings paths (issue 10).
 * Messages are the user's "messages" array (seeded from messages.json, added to by other areas
 * on events); feedback is kept in the user's "opinions" array.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MyRoutes {
    private MyRoutes() {
    }

    static void register(StandInServer server) {
        for (Map.Entry<String, JsonElement> e : StandInServer.seed("messages").getAsJsonObject().entrySet()) {
            JsonObject user = server.users.get(e.getKey());
            if (user != null) {
                user.add("messages", e.getValue().deepCopy());
            }
        }
        // Ends the caller's token.
        server.route("/xnzCashLoanApi/customer/logout", call -> {
            call.requireUser();
            server.tokens.remove(call.token);
            return null;
        });
        // Removes the user and ends all their tokens: the phone can then only register anew.
        server.route("/xnzCashLoanApi/customer/accountOut", call -> {
            String phone = call.requireUser().get("phone").getAsString();
            server.users.remove(phone);
            server.endTokens(phone);
            return null;
        });
        // Stores a feedback of 5 to 200 characters.
        server.route("/xnzShopApi/appconfig/opinion", call -> {
            JsonObject user = call.requireUser();
            String content = call.param("content");
            if (content.length() < 5 || content.length() > 200) {
                throw new StandInServer.Failure("9001", "反馈内容为5到200个字");
            }
            JsonObject opinion = new JsonObject();
            opinion.addProperty("content", content);
            opinion.addProperty("versionCode", call.param("versionCode"));
            opinion.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            if (!user.has("opinions")) {
                user.add("opinions", new JsonArray());
            }
            user.getAsJsonArray("opinions").add(opinion);
            return null;
        });
        // The user's messages, newest first.
        server.route("/xnzShopApi/appconfig/msgCenter", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> list = new ArrayList<>();
            if (user.has("messages")) {
                for (JsonElement m : user.getAsJsonArray("messages")) {
                    list.add(m.getAsJsonObject());
                }
            }
            list.sort((a, b) -> AppConfigRoutes.text(b, "time").compareTo(AppConfigRoutes.text(a, "time")));
            return Collections.singletonMap("msgList", list);
        });
    }
}
