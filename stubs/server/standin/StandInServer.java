/*
 * Stand-in for the app's backend, which can't be had (its hosts are *.example): a small HTTP
 * server on this machine, started in-process by the tests and by the start. It keeps its state in
 * memory, seeded from the JSON files in stubs/server-data/standin, and answers each path the app
 * posts to by computing the reply from the request and that state. Replies are
 * {"code":"200","msg":...,"data":...}; refusals are the ErrorBean JSON {"code","msg","data"} with
 * the codes the app branches on. The app reaches it through the system property api.host.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** Computes the data of a reply; throws Failure for a refusal. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A refusal: its code and the message the app shows. */
    public static class Failure extends RuntimeException {
        public final String code;
        public final Object data;

        public Failure(String code, String msg) {
            this(code, msg, null);
        }

        public Failure(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: its path, form fields and the caller's access token. */
    public class Call {
        public final String path;
        public final Map<String, String> form;
        public final String token;

        Call(String path, Map<String, String> form, String token) {
            this.path = path;
            this.form = form;
            this.token = token;
        }

        public String param(String name) {
            String v = form.get(name);
            return v == null ? "" : v.trim();
        }

        /** The field's value, or a refusal with msg when it is empty. */
        public String required(String name, String msg) {
            String v = param(name);
            if (v.isEmpty()) {
                throw new Failure("9001", msg);
            }
            return v;
        }

        /** The signed-in user, or null. */
        public JsonObject user() {
            String phone = token == null ? null : tokens.get(token);
            return phone == null ? null : users.get(phone);
        }

        /** The signed-in user, or refusal 9999 when the token is missing or ended. */
        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null) {
                throw new Failure("9999", "登录已失效，请重新登录");
            }
            return user;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Users by phone; each a JSON object that every part of the server adds its fields to. */
    public final Map<String, JsonObject> users = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    /** Access tokens to the phone they were issued for. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The SMS code last issued for each phone and purpose ("phone|authType"). */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The paths asked, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Random random = new Random();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        AppConfigRoutes.register(this);
        AccountRoutes.register(this);
        MarketRoutes.register(this);
        ApplicationRoutes.register(this);
        CardRoutes.register(this);
        LoanRoutes.register(this);
        ShopRoutes.register(this);
        OrderRoutes.register(this);
        MyRoutes.register(this);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a server and points the app at it through api.host. */
    public static StandInServer startForApp() {
        StandInServer server = start();
        System.setProperty("api.host", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The seed data file stubs/server-data/standin/NAME.json. */
    public static JsonElement seed(String name) {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("no seed data " + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new access token for a phone. */
    public String issueToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    /** Ends every token of a phone. */
    public void endTokens(String phone) {
        tokens.values().removeIf(phone::equals);
    }

    /** Issues a six-digit SMS code for a phone and purpose; no SMS goes out, so it is logged. */
    public String sendCode(String phone, String authType) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + authType, code);
        System.out.println("[stand-in server] SMS code for " + phone + " (" + authType + "): " + code);
        return code;
    }

    /** The code last issued for a phone and purpose, as a test or the start reads it. */
    public String lastCode(String phone, String authType) {
        return smsCodes.get(phone + "|" + authType);
    }

    /** Whether code is the one issued for the phone and purpose. */
    public boolean checkCode(String phone, String authType, String code) {
        String issued = smsCodes.get(phone + "|" + authType);
        return issued != null && issued.equals(code);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (Map.Entry<String, String> e : parseForm(query).entrySet()) {
                form.putIfAbsent(e.getKey(), e.getValue());
            }
        }
        Handler handler = routes.get(path);
        JsonObject reply = new JsonObject();
        int status = 200;
        if (handler == null) {
            status = 404;
            reply.addProperty("code", "404");
            reply.addProperty("msg", "no such path " + path);
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(new Call(path, form, exchange.getRequestHeaders().getFirst("accessToken")));
                }
                reply.addProperty("code", "200");
                reply.addProperty("msg", "成功");
                reply.add("data", GSON.toJsonTree(data));
            } catch (Failure f) {
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
                reply.add("data", GSON.toJsonTree(f.data));
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                reply.addProperty("code", "500");
                reply.addProperty("msg", String.valueOf(e));
            }
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }
}
