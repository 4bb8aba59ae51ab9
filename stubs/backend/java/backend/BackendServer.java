// Stand-in for the app's backend, which can't be had here: a small working server on 127.0.0.1 (see the class comment).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend (the paths of util/ApiConfigUtil) on 127.0.0.1, for tests and the start command.
 * Serves the catalogue of data.json in the CommonResponse envelope, keeps users, searches, collections and orders
 * in memory, and draws the images the data names as plain PNGs. Nobody is ever marked paid here.
 */
public class BackendServer {
    static final int PAGE = 6;
    /** kind, catalogue list, id parameter */
    static final String[][] KINDS = {{"szal", "cases", "cid"}, {"jc", "courses", "tid"}, {"emoji", "packs", "eid"}, {"avatar", "pairs", "aid"}};

    public final JsonObject data;
    public final Map<String, User> users = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, Integer> turns = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom rnd = new SecureRandom();
    private KeyPair aliKey;
    private HttpServer server;

    public static class User {
        public final int userId;
        public final String token;
        public int vipGrade, searches;
        public final Map<String, LinkedHashSet<Integer>> collections = new HashMap<>();
        public final List<JsonObject> orders = new ArrayList<>();

        User(int userId, String token) { this.userId = userId; this.token = token; }

        LinkedHashSet<Integer> set(String kind) { return collections.computeIfAbsent(kind, k -> new LinkedHashSet<>()); }
    }

    interface Route { Object run(Req r) throws Exception; }

    static class Bad extends Exception {
        final int code;
        Bad(int code, String msg) { super(msg); this.code = code; }
    }

    class Req {
        final Map<String, String> p = new HashMap<>();
        final User user;

        Req(HttpExchange ex) throws IOException {
            parse(ex.getRequestURI().getRawQuery());
            parse(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            User u = users.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            user = u != null && String.valueOf(u.userId).equals(ex.getRequestHeaders().getFirst("userId")) ? u : null;
        }

        void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        boolean has(String k) { return p.get(k) != null && !p.get(k).trim().isEmpty(); }

        String str(String k) throws Bad {
            if (!has(k)) throw new Bad(400, "缺少参数" + k);
            return p.get(k).trim();
        }

        int num(String k, int def) throws Bad {
            if (!has(k)) return def;
            try { return Integer.parseInt(p.get(k).trim()); } catch (NumberFormatException e) { throw new Bad(400, "参数错误: " + k); }
        }

        int num(String k) throws Bad {
            str(k);
            return num(k, 0);
        }

        User need() throws Bad {
            if (user == null) throw new Bad(401, "请先登录");
            return user;
        }
    }

    public BackendServer() throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        route("POST", "v1/product/info/", r -> data.get("product"));
        route("GET", "v1/lovepitch/user/searches", this::counts);
        route("GET", "v1/lovepitch/chat/renewals", this::counts);
        route("POST", "v1/user/login/", this::login);
        route("GET", "v1/lovepitch/hs/classifications", r -> filter("chatClasses", r, "gender"));
        route("GET", "v1/lovepitch/hs/chats", r -> page(r, filter("chats", r, "gender", "tid")));
        route("GET", "v1/lovepitch/search/chats", r -> page(r, search("chats", r)));
        route("GET", "v1/lovepitch/recommendation/keywords", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            JsonArray k = data.getAsJsonArray("keywords");
            int from = next("keywords") * PAGE;
            for (int i = 0; i < Math.min(PAGE, k.size()); i++) l.add(obj("keyword", k.get((from + i) % k.size()).getAsString()));
            return l;
        });
        route("GET", "v1/lovepitch/qh/random", r -> {
            List<JsonObject> l = filter("loveTalk", r, "gender");
            return l.isEmpty() ? null : l.get(next("loveTalk") % l.size());
        });
        route("GET", "v1/lovepitch/szals", r -> page(r, mark("szal", filter("cases", r, "gender", "cid"), r.user)));
        route("GET", "v1/lovepitch/jc/classifications", r -> filter("courseClasses", r, "gender"));
        route("GET", "v1/lovepitch/jcs", r -> page(r, mark("jc", filter("courses", r, "gender", "cid"), r.user)));
        route("GET", "v1/lovepitch/search/jcs", r -> page(r, mark("jc", search("courses", r), r.user)));
        route("GET", "v1/lovepitch/emojis", r -> page(r, mark("emoji", filter("packs", r, "recommendation"), r.user)));
        route("GET", "v1/lovepitch/avatar/classifications", r -> data.get("avatarClasses"));
        route("GET", "v1/lovepitch/avatars", r -> page(r, mark("avatar", filter("pairs", r, "cid"), r.user)));
        for (String[] k : KINDS) {
            route("GET", "v1/lovepitch/detail/" + k[0], r -> obj("isCollection", r.need().set(k[0]).contains(find(k[1], r.num(k[2])))));
            route("POST", "v1/lovepitch/collection/" + k[0], r -> {
                Set<Integer> s = r.need().set(k[0]);
                int id = find(k[1], r.num(k[2]));
                return obj("isCollection", !s.remove(id) && s.add(id));
            });
            route("GET", "v1/lovepitch/collection/" + k[0] + "s", r -> {
                List<JsonObject> l = new ArrayList<>();
                for (int id : r.need().set(k[0])) l.add(0, byId(k[1], id));
                return page(r, mark(k[0], l, r.user));
            });
        }
        route("POST", "v2/good/virtual/", r -> obj("goods", data.get("goods")));
        route("GET", "v1/lovepitch/demo/payments", r -> data.get("payments"));
        route("POST", "v1/wechat/pay/prepay/", this::wechatPrepay);
        route("POST", "v1/ali/pay/prepay/", this::aliPrepay);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, "http://127.0.0.1:port/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return url();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        System.out.println(new BackendServer().start());
    }

    private void route(String method, String path, Route r) { routes.put(method + " " + path, r); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), type = "application/json;charset=utf-8";
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        int status = 200;
        byte[] body;
        if (path.matches("img/[\\w-]+\\.png")) {
            body = png(path);
            type = "image/png";
        } else {
            Map<String, Object> env = obj("code", 200, "content", "success", "data", null, "sign", "");
            try {
                if (route == null) {
                    status = 404;
                    throw new Bad(404, "接口不存在: " + ex.getRequestMethod() + " " + path);
                }
                env.put("data", route.run(new Req(ex)));
            } catch (Bad b) {
                env.put("code", b.code);
                env.put("content", b.getMessage());
            } catch (Exception e) {
                env.put("code", 500);
                env.put("content", String.valueOf(e));
            }
            body = gson.toJson(env).replace("{base}", url()).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Object counts(Req r) {
        int lines = 0;
        for (JsonElement g : data.getAsJsonArray("chats")) lines += g.getAsJsonObject().getAsJsonArray("chats").size();
        return obj("count", r.user == null ? 0 : r.user.searches, "renewals", lines);
    }

    private Object login(Req r) throws Bad {
        String code = r.str("code");
        // Here any code not seen before logs in as a new user. Nothing is exchanged with WeChat,
        // so the nickname, head image and openId below are all made up.
        if (!usedCodes.add(code)) throw new Bad(400, "code已使用，请重新授权");
        User u = new User(1001 + users.size(), hex(16));
        users.put(u.token, u);
        return obj("userId", u.userId, "token", u.token, "nickName", "微信用户" + u.userId,
                "headUrl", "{base}img/u" + u.userId + ".png", "vipGrade", u.vipGrade, "openId", "o" + hex(12));
    }

    private JsonObject good(Req r) throws Bad {
        int id = r.num("goodId");
        for (JsonElement g : data.getAsJsonArray("goods")) if (g.getAsJsonObject().get("id").getAsInt() == id) return g.getAsJsonObject();
        throw new Bad(400, "商品不存在");
    }

    private JsonObject order(Req r, String channel) throws Bad {
        User u = r.need();
        JsonObject good = good(r), o = new JsonObject();
        o.addProperty("tradeNo", DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now()) + hex(4));
        o.addProperty("goodId", good.get("id").getAsInt());
        o.addProperty("desc", good.get("desc").getAsString());
        o.addProperty("amount", good.get("actualPrice").getAsInt());
        o.addProperty("channel", channel);
        o.addProperty("status", "NOTPAY");
        u.orders.add(o);
        return o;
    }

    private Object wechatPrepay(Req r) throws Exception {
        JsonObject o = order(r, "wechat"), pay = data.getAsJsonObject("pay");
        TreeMap<String, String> s = new TreeMap<>();
        s.put("appid", pay.get("wxAppId").getAsString());
        s.put("partnerid", pay.get("mchId").getAsString());
        // Built from the trade number here. A real WeChat Pay backend gets its prepay id back from
        // WeChat's order API, so this id would not be accepted by WeChat.
        s.put("prepayid", "wx" + o.get("tradeNo").getAsString() + hex(6));
        s.put("package", "Sign=WXPay");
        s.put("noncestr", hex(16));
        s.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String plain = join(s, false) + "&key=" + pay.get("wxKey").getAsString();
        s.put("sign", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(plain.getBytes(UTF_8)))));
        return obj("signature", s, "tradeNo", o.get("tradeNo").getAsString());
    }

    private Object aliPrepay(Req r) throws Exception {
        JsonObject o = order(r, "alipay");
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", data.getAsJsonObject("pay").get("aliAppId").getAsString());
        p.put("biz_content", gson.toJson(obj("out_trade_no", o.get("tradeNo").getAsString(), "product_code", "QUICK_MSECURITY_PAY",
                "subject", o.get("desc").getAsString(), "total_amount", String.format(Locale.ROOT, "%.2f", o.get("amount").getAsInt() / 100.0))));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
        p.put("version", "1.0");
        // The key pair is generated on the first Alipay prepay and kept for the life of the
        // server. The order string is therefore signed with a key Alipay has never registered,
        // whereas a real backend signs with the merchant's own registered private key.
        if (aliKey == null) aliKey = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initSign(aliKey.getPrivate());
        sig.update(join(p, false).getBytes(UTF_8));
        p.put("sign", Base64.getEncoder().encodeToString(sig.sign()));
        return obj("payUrl", join(p, true), "tradeNo", o.get("tradeNo").getAsString());
    }

    private List<JsonObject> filter(String list, Req r, String... keys) throws Bad {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            boolean ok = true;
            for (String k : keys) {
                if (!r.has(k)) continue;
                int v = r.num(k), f = o.get(k).getAsInt();
                boolean gender = k.equals("gender");
                if (!(gender && v == 0)) ok &= f == v || gender && f == 0;
            }
            if (ok) out.add(o);
        }
        return out;
    }

    /** Items whose title and texts contain every word of the keyword; a first page counts as one search. */
    private List<JsonObject> search(String list, Req r) throws Bad {
        String[] words = r.str("keyword").toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            StringBuilder text = new StringBuilder();
            for (String f : new String[]{"title", "cname", "content"}) if (o.has(f)) text.append(o.get(f).getAsString()).append('\n');
            if (o.has("chats")) for (JsonElement c : o.getAsJsonArray("chats")) text.append(c.getAsJsonObject().get("content").getAsString()).append('\n');
            String t = text.toString().replaceAll("<[^>]*>", "").toLowerCase(Locale.ROOT);
            boolean ok = true;
            for (String w : words) ok &= t.contains(w);
            if (ok) out.add(o);
        }
        if (r.user != null && r.num("pageIdx", 1) == 1) r.user.searches++;
        return out;
    }

    private Map<String, Object> page(Req r, List<JsonObject> l) throws Bad {
        int idx = r.num("pageIdx", 1), size = r.num("pageSize", PAGE);
        if (idx < 1 || size < 1) throw new Bad(400, "分页参数错误");
        int from = (int) Math.min(l.size(), (idx - 1L) * size), to = Math.min(l.size(), from + size);
        return obj("pageIdx", idx, "pageSize", size, "pageCount", (l.size() + size - 1) / size, "dataSum", l.size(),
                "dataCount", to - from, "data", l.subList(from, to));
    }

    /** Copies of the items, each saying whether this user collected it. */
    private List<JsonObject> mark(String kind, List<JsonObject> l, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            JsonObject c = o.deepCopy();
            c.addProperty("isCollection", u != null && u.set(kind).contains(o.get("id").getAsInt()));
            out.add(c);
        }
        return out;
    }

    private JsonObject byId(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private int find(String list, int id) throws Bad {
        if (byId(list, id) == null) throw new Bad(400, "内容不存在");
        return id;
    }

    private int next(String key) { return turns.merge(key, 1, Integer::sum) - 1; }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    private static String join(Map<String, String> m, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet())
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(encode ? URLEncoder.encode(e.getValue(), UTF_8) : e.getValue());
        return sb.toString();
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A solid square PNG whose colour comes from the name. */
    private static byte[] png(String name) throws IOException {
        int w = 96, c = name.hashCode();
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (c >> 16);
            row[2 + 3 * x] = (byte) (c >> 8);
            row[3 + 3 * x] = (byte) c;
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            for (int y = 0; y < w; y++) d.write(row);
        }
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] d) throws IOException {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(UTF_8);
        crc.update(t);
        crc.update(d);
        out.write(ByteBuffer.allocate(4).putInt(d.length).array());
        out.write(t);
        out.write(d);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
