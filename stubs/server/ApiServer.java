/*
 * Stand-in for the app's own backend, which can't be had here (see README): a small working server on
 * the JDK's com.sun.net.httpserver. It answers the paths of RxJavaApi and ApiService that the app calls,
 * from the request and its stored state; seed data comes from seed.json beside this file. Each area of
 * the app registers its routes in one *Routes class.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class ApiServer {
    /** One route: answers a request with an object that is sent as JSON (a String is sent as it is). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a route to answer in the "code":0 failure form. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** The parameters of one request (query string and form body), the raw body, and its user. */
    public class Request {
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        public final String contentType;

        Request(String path, Map<String, String> params, byte[] body, String contentType) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.contentType = contentType;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String require(String key, String msg) {
            String value = params.get(key);
            if (value == null || value.trim().isEmpty()) throw new Fail(msg);
            return value.trim();
        }

        public int page() {
            String page = params.get("page");
            return page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        }

        /** The user whose token the request carries, or a "code":0 answer. */
        public User user() {
            User user = tokens.get(String.valueOf(params.get("token")));
            if (user == null) throw new Fail("请先登录");
            return user;
        }
    }

    /** A registered user and the state the routes keep for it. */
    public static class User {
        public final int id;
        public String phone, password, token, name = "", nickName, avatar = "", aliAccount = "", aliName = "";
        public int level = 1;
        public double voucher, buyvoucher, balance;
        public int score;
        public final List<Map<String, Object>> records = new ArrayList<>();

        User(int id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.nickName = "用户" + phone.substring(phone.length() - 4);
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Map<String, Route> routes = new HashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final JsonObject seed;
    public final AtomicInteger requests = new AtomicInteger();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private HttpServer http;
    private int port;

    public ApiServer() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                System.getProperty("api.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        UserRoutes.register(this);
        CardRoutes.register(this);
        WalletRoutes.register(this);
        MemberRoutes.register(this);
        ServiceRoutes.register(this);
        HomeRoutes.register(this);
        GoodsRoutes.register(this);
    }

    /** Starts on a free loopback port and returns the port. */
    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        port = http.getAddress().getPort();
        return port;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The picture URL every seeded image points at. */
    public String image() {
        return baseUrl() + "img/placeholder.png";
    }

    // ---- state shared by the routes ----

    public User register(String phone, String password) {
        if (users.containsKey(phone)) throw new Fail("该手机号已注册");
        User user = new User(ids.incrementAndGet(), phone, password);
        users.put(phone, user);
        return user;
    }

    public User login(User user) {
        if (user.token != null) tokens.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return user;
    }

    /** Issues an SMS code for a phone; the SMS gateway is not rebuilt, so the code is logged here. */
    public String issueCode(String phone) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        smsCodes.put(phone, code);
        System.out.println("[api] sms code for " + phone + ": " + code);
        return code;
    }

    public void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Fail("验证码错误");
        smsCodes.remove(phone);
    }

    public JsonArray seedArray(String key) {
        return seed.getAsJsonArray(key);
    }

    // ---- answers ----

    public static Map<String, Object> ok(Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("msg", "成功");
        if (result != null) answer.put("result", result);
        return answer;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", msg);
        return answer;
    }

    /** Page "page" (from 1) of a list, size items a page. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        System.out.println("[api] " + exchange.getRequestMethod() + " " + path + " " + params.keySet());
        if (path.equals("img/placeholder.png")) {
            byte[] avatar = params.containsKey("avatar") ? GoodsRoutes.avatars.get(Integer.valueOf(params.get("avatar").split("-")[0])) : null;
            send(exchange, 200, "image/png", avatar != null ? avatar : placeholderPng());
            return;
        }
        Route route = routes.get(path);
        if (route == null) {
            send(exchange, 404, "application/json", GSON.toJson(fail("没有这个接口")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object answer;
        try {
            synchronized (this) {
                answer = route.handle(new Request(path, params, body, contentType));
            }
        } catch (Fail f) {
            answer = fail(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail("服务器异常");
        }
        String text = answer instanceof String ? (String) answer : GSON.toJson(answer);
        send(exchange, 200, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0xCCCCCC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer();
        server.start();
        System.out.println("[api] listening on " + server.baseUrl());
    }
}
