// Stands in for the marketing SDK's backend (client tokens, events, push, in-app, walkthrough, content, promotions) and the app's Ixlera recommendation hosts; its data is sdk.json beside it, its products shop.json's.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SdkServer {
    static final Gson G = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
    static final long TTL = 3600;

    final Map<String, Object> d;
    final List<Map<String, Object>> products = new ArrayList<>(), events = new ArrayList<>(), pushes = new ArrayList<>();
    /** The tokens it issued, kept across its restarts (as a real backend's store is), since the SDK keeps its token in memory. */
    static final Map<String, Map<String, Object>> tokens = new HashMap<>();
    final Map<String, Set<String>> activations = new HashMap<>();
    final Map<String, List<Map<String, Object>>> vouchers = new HashMap<>();
    final Map<String, List<Object>> pools = new HashMap<>();
    final Random rnd = new Random();
    HttpServer api;
    ExecutorService pool;

    SdkServer() throws IOException {
        d = read("stubs/server/sdk.json");
        for (Object o : A(read("stubs/server/shop.json").get("products"))) {
            Map<String, Object> mo = M(o);
            List<Object> cols = A(mo.get("colors"));
            for (int ci = 0; ci < cols.size(); ci++) {
                long id = N(mo.get("id")) * 10 + ci + 1;
                Map<String, Object> p = new HashMap<>(mo);
                p.putAll(m("id", id, "model", mo.get("id"), "code", "ZX" + id, "hex", A(cols.get(ci)).get(1), "dept", N(mo.get("cat")) / 100 * 100,
                        "sell", mo.getOrDefault("sell", mo.get("price"))));
                products.add(p);
            }
        }
        M(d.get("vouchers")).forEach((k, v) -> pools.put(k, new ArrayList<>(A(M(v).get("codes")))));
    }

    static Map<String, Object> read(String f) throws IOException {
        return c(G.fromJson(new String(Files.readAllBytes(Paths.get(f)), StandardCharsets.UTF_8), Map.class));
    }

    // ---- API for tests and the start command ----

    public static SdkServer start(int port) throws IOException {
        SdkServer s = new SdkServer();
        s.pool = Executors.newCachedThreadPool();
        s.api = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.api.createContext("/", s::serve);
        s.api.setExecutor(s.pool);
        s.api.start();
        return s;
    }

    /** Runs the stand-in on its own (port 8182 or the first argument), e.g. before starting the app by hand. */
    public static void main(String[] args) throws IOException {
        SdkServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8182);
        System.out.println("SDK backend stand-in on http://127.0.0.1:" + s.api.getAddress().getPort() + "/");
    }

    public void stop() {
        api.stop(0);
        pool.shutdownNow();
    }

    /** Events received by POST v4/events/batch, oldest first (the SDK's Event JSON: type, action, label, time, client{uuid}, params). */
    public synchronized List<Map<String, Object>> events() { return new ArrayList<>(events); }

    /** Push registrations (the RegisterForPushRequest JSON plus the client "uuid"), the latest per client and device. */
    public synchronized List<Map<String, Object>> pushRegistrations() { return new ArrayList<>(pushes); }

    /** The recommendation campaigns of sdk.json (id: [kind, department]); tests may change them. */
    public Map<String, Object> campaigns() { return M(d.get("campaigns")); }

    /** Promotion uuids activated, by client uuid. */
    public synchronized Map<String, Set<String>> activations() { return new HashMap<>(activations); }

    /** Vouchers assigned ({code, codeUuid, promotionUuid, assignedAt}), by client uuid. */
    public synchronized Map<String, List<Map<String, Object>>> vouchers() { return new HashMap<>(vouchers); }

    // ---- HTTP plumbing ----

    static class Fail extends RuntimeException {
        final int st;
        final Map<String, Object> body;
        Fail(int st, Map<String, Object> body) { super(null, null, false, false); this.st = st; this.body = body; }
    }

    static class Req {
        String method, path, auth;
        Object body;
        Map<String, String> q = new HashMap<>();
        List<String> args = new ArrayList<>();
        HttpExchange x;

        /** Matches "METHOD a/b/*": each * takes one path segment into args. */
        boolean is(String k) {
            String[] a = k.split("[ /]"), b = (method + "/" + path).split("/");
            if (a.length != b.length) return false;
            args.clear();
            for (int i = 0; i < a.length; i++) {
                if (a[i].equals("*")) args.add(b[i]);
                else if (!a[i].equals(b[i])) return false;
            }
            return true;
        }
    }

    void serve(HttpExchange x) throws IOException {
        Req r = new Req();
        r.x = x;
        r.method = x.getRequestMethod();
        r.path = x.getRequestURI().getPath().substring(1);
        Object body;
        int st = 200;
        try {
            String rq = x.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                String[] a = kv.split("=", 2);
                r.q.putIfAbsent(dec(a[0]), a.length > 1 ? dec(a[1]) : "");
            }
            String raw = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                r.body = raw.isEmpty() ? null : G.fromJson(raw, Object.class);
            } catch (JsonParseException e) {
                throw fail(400, "Malformed JSON body");
            }
            String a = x.getRequestHeaders().getFirst("Authorization");
            r.auth = a == null ? null : a.replaceFirst("^Bearer ", "");
            synchronized (this) {
                body = route(r);
            }
        } catch (Fail f) {
            st = f.st;
            body = f.body;
            f.body.put("path", "/" + r.path);
        } catch (Exception e) {
            e.printStackTrace();
            st = 500;
            body = err(500, "Internal Server Error", e.toString(), L());
        }
        byte[] b = G.toJson(body).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(st, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    // ---- routing ----

    Object route(Req r) {
        Map<String, Object> b = r.body instanceof Map ? M(r.body) : new HashMap<>();
        // SDK client tokens and time
        if (r.is("POST sauth/v3/auth/login/client/anonymous"))
            return issue(key(b.get("apiKey")), blank(b.get("uuid")) ? UUID.randomUUID().toString() : S(b.get("uuid")), "anonymous_client", "ANONYMOUS");
        if (r.is("POST sauth/v3/auth/refresh/client")) {
            String k = key(b.get("apiKey"));
            Map<String, Object> t = client(r);
            return issue(k, S(t.get("uuid")), S(t.get("realm")), S(t.get("origin")));
        }
        if (r.is("GET v4/server/time")) return m("serverTime", iso(System.currentTimeMillis()));
        // events and push
        if (r.is("POST v4/events/batch")) {
            client(r);
            return batch(r.body);
        }
        if (r.is("POST v4/clients/by-uuid/*/linked-devices")) {
            client(r);
            if (blank(b.get("registrationId"))) throw fail(400, "registrationId must not be blank", m("field", "registrationId", "message", "must not be blank"));
            Map<String, Object> p = new LinkedHashMap<>(b);
            p.put("uuid", r.args.get(0));
            pushes.removeIf(e -> e.get("uuid").equals(p.get("uuid")) && Objects.equals(e.get("deviceId"), p.get("deviceId")));
            pushes.add(p);
            return p;
        }
        // in-app and walkthrough
        if (r.is("GET communication/v1/in-app/campaigns/definitions")) {
            client(r);
            return m("data", d.get("inApp"));
        }
        if (r.is("GET campaign-backend/campaign/get-walkthrough/*")) {
            client(r);
            return found(d.get("walkthrough"), "No walkthrough");
        }
        // content
        if (r.is("GET schema-service/v2/screenViews/generate")) {
            String u = S(client(r).get("uuid"));
            return M(d.get("screenViews")).values().stream().map(SdkServer::M).filter(v -> {
                List<Object> ids = A(at(v, "audience", "ids"));
                return ids.isEmpty() || ids.contains(u);
            }).max(Comparator.comparingLong(v -> N(v.get("priority")))).orElseThrow(() -> fail(404, "No screen view"));
        }
        if (r.is("GET schema-service/v3/screen-views/*/generate")) {
            client(r);
            return found(M(d.get("screenViews")).get(r.args.get(0)), "No screen view " + r.args.get(0));
        }
        if (r.is("GET schema-service/v2/documents/*/generate")) return generate(doc(r.args.get(0)), null, S(client(r).get("uuid")));
        if (r.is("POST schema-service/v2/documents/*/generate") || r.is("POST schema-service/document/slug/*"))
            return generate(doc(r.args.get(0)), S(b.get("productId")), S(client(r).get("uuid")));
        if (r.is("GET schema-service/document/slug/*")) {
            client(r);
            return doc(r.args.get(0));
        }
        if (r.is("GET schema-service/document/*/*")) {
            client(r);
            String v = r.q.get("version");
            return docs(r.args.get(0), r.args.get(1)).filter(o -> v == null || v.equals(S(M(o).get("version")))).collect(Collectors.toList());
        }
        // promotions and vouchers
        if (r.is("GET v4/promotions/promotion/get-for-client")) return promotions(r, S(client(r).get("uuid")));
        if (r.is("GET v4/promotions/promotion/get-item-for-client/*/*")) {
            String u = S(client(r).get("uuid"));
            if (!r.args.get(0).matches("uuid|code")) throw fail(404, "Unknown address");
            return m("data", view(promotion(r.args.get(0), r.args.get(1)), u));
        }
        if (r.is("POST v4/promotions/promotion/activate") || r.is("POST v4/promotions/promotion/deactivate"))
            return m("data", toggle(S(client(r).get("uuid")), b, r.path.endsWith("/activate")));
        if (r.is("POST v4/promotions/promotion/batch-activate") || r.is("POST v4/promotions/promotion/batch-deactivate")) {
            String u = S(client(r).get("uuid"));
            return m("data", A(r.body).stream().map(o -> toggle(u, M(o), r.path.endsWith("batch-activate"))).collect(Collectors.toList()));
        }
        if (r.is("GET v4/vouchers/item/get-assigned")) return m("data", vouchers.getOrDefault(S(client(r).get("uuid")), List.of()));
        if (r.is("POST v4/vouchers/item/assign") || r.is("POST v4/vouchers/item/get-or-assign"))
            return m("data", assign(S(client(r).get("uuid")), b, r.path.endsWith("get-or-assign")));
        // the app's own recommendation client
        if (r.is("POST v4/auth/login/profile")) return profileToken(key(b.get("apiKey")));
        if (r.is("GET v4/auth/refresh/profile")) return profileToken(S(client(r).get("apiKey")));
        if (r.is("GET recommendations/v2/recommend/items/*/similar/visual")) {
            client(r);
            String size = "custom".equals(r.q.get("sizeFilterIncluded")) ? r.q.get("sizeCustomIncluded") : null;
            return m("data", feed(similar(product(r.args.get(0)), size)));
        }
        if (r.is("GET recommendations/v2/recommend/campaigns/*")) {
            client(r);
            r.x.getResponseHeaders().set("X-Correlation-Id", UUID.randomUUID().toString());
            return m("data", feed(campaign(r.args.get(0), r.q.get("clientUUID"))));
        }
        throw fail(404, "Unknown address " + r.method + " /" + r.path);
    }

    // ---- tokens ----

    String key(Object k) {
        if (!A(d.get("apiKeys")).contains(k)) throw new Fail(403, err(403, "Forbidden", "Unknown API key", L()));
        return (String) k;
    }

    /** A JWT-shaped token {sub, exp (s), rlm, origin}, base64url as a JWT is and as the SDK's Token decodes it; answered as AuthToken. */
    Map<String, Object> issue(String apiKey, String uuid, String rlm, String origin) {
        long exp = System.currentTimeMillis() / 1000 + TTL;
        Base64.Encoder e = Base64.getUrlEncoder().withoutPadding();
        // The token's header declares "alg":"none" but its third part is a random hex value, where
        // an unsecured JWT under the JWT standard has an empty third part; the token is accepted
        // only by looking it up in tokens, never by checking a signature.
        String jwt = e.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + e.encodeToString(G.toJson(m("sub", uuid, "exp", exp, "rlm", rlm, "origin", origin)).getBytes(StandardCharsets.UTF_8)) + "." + Long.toHexString(rnd.nextLong());
        tokens.put(jwt, m("uuid", uuid, "apiKey", apiKey, "exp", exp, "realm", rlm, "origin", origin));
        return m("token", jwt, "expiration", exp, "realm", rlm, "origin", origin);
    }

    Map<String, Object> profileToken(String apiKey) {
        Map<String, Object> t = issue(apiKey, null, "profile", null);
        return m("timestamp", iso(System.currentTimeMillis()), "token", t.get("token"), "validTo", iso(N(t.get("expiration")) * 1000));
    }

    /** The token record of the request's Bearer token, or 401. */
    Map<String, Object> client(Req r) {
        Map<String, Object> t = r.auth == null ? null : tokens.get(r.auth);
        if (t == null || N(t.get("exp")) <= System.currentTimeMillis() / 1000)
            throw new Fail(401, err(401, "Unauthorized", "Missing, unknown or expired token", L()));
        return t;
    }

    // ---- events ----

    Object batch(Object body) {
        if (!(body instanceof List)) throw fail(400, "The body must be a list of events");
        List<Object> list = A(body), errors = L();
        for (int i = 0; i < list.size(); i++) {
            Object e = list.get(i);
            String bad = !(e instanceof Map) ? "event" : blank(M(e).get("type")) ? "type" : blank(M(e).get("action")) ? "action"
                    : blank(M(e).get("time")) ? "time" : blank(at(e, "client", "uuid")) ? "client.uuid" : null;
            if (bad != null) errors.add(m("field", "list[" + i + "]." + bad, "message", bad + " must not be blank"));
        }
        if (!errors.isEmpty()) throw fail(400, "Invalid events", errors.toArray());
        for (Object e : list) events.add(M(e));
        return m("accepted", list.size());
    }

    // ---- content ----

    Stream<Object> docs(String field, String value) {
        return A(d.get("documents")).stream().filter(o -> value.equals(S(M(o).get(field))));
    }

    Map<String, Object> doc(String slug) { return M(docs("slug", slug).findFirst().orElseThrow(() -> fail(404, "No document " + slug))); }

    /** A recommendation document (content {name, campaignId}) gets its items computed: similar to productId, else the campaign's. */
    Map<String, Object> generate(Map<String, Object> doc, String productId, String uuid) {
        Object cid = at(doc, "content", "campaignId");
        if (cid == null) return doc;
        List<Map<String, Object>> items = productId != null ? similar(product(productId), null) : campaign(S(cid), uuid);
        Map<String, Object> out = new LinkedHashMap<>(doc);
        out.put("content", m("name", at(doc, "content", "name"), "recommendations", m("campaignId", cid, "campaignHash", cid, "recommended",
                m("recommendations", items.stream().map(p -> m("itemId", p.get("code"))).collect(Collectors.toList()),
                        "extras", m("correlationId", UUID.randomUUID().toString())))));
        return out;
    }

    // ---- recommendations, computed from the shop catalogue and the events received ----

    Map<String, Object> product(String code) {
        return products.stream().filter(p -> p.get("code").equals(code)).findFirst().orElseThrow(() -> fail(404, "No product " + code));
    }

    static List<Map<String, Object>> top(Stream<Map<String, Object>> s, ToDoubleFunction<Map<String, Object>> score) {
        return s.sorted(Comparator.comparingDouble(score).reversed().thenComparingLong(p -> N(p.get("id")))).limit(10).collect(Collectors.toList());
    }

    /** Same department, in stock in the size if one is given; same category first, then the nearest colour and price. */
    List<Map<String, Object>> similar(Map<String, Object> p, String size) {
        return top(products.stream().filter(o -> o != p && o.get("dept").equals(p.get("dept")) && (size == null || inStock(o, size))),
                o -> (o.get("cat").equals(p.get("cat")) ? 1000 : 0) - colourDistance(o, p) - Math.abs(D(o.get("sell")) - D(p.get("sell"))) / 10);
    }

    static boolean inStock(Map<String, Object> p, String size) {
        int i = A(p.get("sizes")).indexOf(size);
        return i >= 0 && !A(p.get("out")).contains((long) i);
    }

    static double colourDistance(Map<String, Object> a, Map<String, Object> b) {
        int x = Integer.parseInt(S(a.get("hex")), 16), y = Integer.parseInt(S(b.get("hex")), 16), s = 0;
        for (int sh = 0; sh < 24; sh += 8) s += (int) Math.pow((x >> sh & 255) - (y >> sh & 255), 2);
        return Math.sqrt(s);
    }

    List<Map<String, Object>> campaign(String id, String uuid) {
        List<Object> c = A(M(d.get("campaigns")).get(id));
        if (c.isEmpty()) throw fail(404, "No campaign " + id);
        long dept = N(c.get(1));
        Stream<Map<String, Object>> inDept = products.stream().filter(p -> N(p.get("dept")) == dept);
        if ("bestsellers".equals(c.get(0)))
            return top(inDept, p -> D(p.get("pop")) + events.stream().filter(e -> p.get("code").equals(at(e, "params", "productId"))).count());
        // recommend: products near those the client's events name (same category, same model), then popular ones
        List<Map<String, Object>> seen = events.stream().filter(e -> uuid != null && uuid.equals(at(e, "client", "uuid")))
                .map(e -> products.stream().filter(p -> p.get("code").equals(at(e, "params", "productId"))).findFirst().orElse(null))
                .filter(Objects::nonNull).collect(Collectors.toList());
        return top(inDept.filter(p -> !seen.contains(p)), p -> D(p.get("pop"))
                + seen.stream().mapToDouble(s -> (s.get("cat").equals(p.get("cat")) ? 3 : 0) + (s.get("model").equals(p.get("model")) ? 5 : 0)).sum());
    }

    /** IxleraProduct JSON: title, imageLink, price{value}, salePrice{value} when reduced, attributes{id} (the shop's product id). */
    List<Object> feed(List<Map<String, Object>> ps) {
        return ps.stream().map(p -> m("title", p.get("name"), "imageLink", d.get("shop") + "img/" + p.get("hex") + "/600x800/p" + p.get("id") + "-1.png",
                "price", m("value", p.get("price")), "salePrice", D(p.get("sell")) < D(p.get("price")) ? m("value", p.get("sell")) : null,
                "attributes", m("id", p.get("id")))).collect(Collectors.toList());
    }

    // ---- promotions and vouchers ----

    Map<String, Object> promotion(String field, Object value) {
        return M(A(d.get("promotions")).stream().filter(o -> value != null && value.equals(M(o).get(field))).findFirst()
                .orElseThrow(() -> fail(404, "No promotion " + value)));
    }

    Map<String, Object> view(Map<String, Object> p, String uuid) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        v.put("status", activations.getOrDefault(uuid, Set.of()).contains(S(p.get("uuid"))) ? "ACTIVE" : "ASSIGNED");
        return v;
    }

    Object promotions(Req r, String uuid) {
        List<Object> all = A(d.get("promotions")).stream().map(o -> view(M(o), uuid))
                .filter(v -> oneOf(r.q.get("status"), v.get("status")) && oneOf(r.q.get("type"), v.get("type"))).collect(Collectors.toList());
        int limit = (int) N(r.q.get("limit")), page = Math.max(1, (int) N(r.q.get("page")));
        List<Object> pg = limit <= 0 ? all : all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit));
        return m("data", pg, "meta", "true".equals(r.q.get("includeMeta")) ? m("totalCount", all.size(), "page", page, "limit", limit) : null);
    }

    static boolean oneOf(String list, Object v) { return blank(list) || Arrays.asList(list.split(",")).contains(S(v)); }

    /** Activates or deactivates the promotion named by {uuid} or {code}. */
    Map<String, Object> toggle(String uuid, Map<String, Object> b, boolean on) {
        Map<String, Object> p = b.get("uuid") != null ? promotion("uuid", b.get("uuid")) : promotion("code", b.get("code"));
        Set<String> mine = activations.computeIfAbsent(uuid, k -> new LinkedHashSet<>());
        if (!on && !mine.contains(S(p.get("uuid")))) throw fail(400, "Promotion " + p.get("code") + " is not active");
        if (on) mine.add(S(p.get("uuid")));
        else mine.remove(S(p.get("uuid")));
        return view(p, uuid);
    }

    /** Hands the client the next free code of the pool {codeUuid} (or the pool of {promotionUuid}); get-or-assign returns one already held. */
    Map<String, Object> assign(String uuid, Map<String, Object> b, boolean reuse) {
        String id = b.get("codeUuid") != null ? S(b.get("codeUuid")) : M(d.get("vouchers")).entrySet().stream()
                .filter(e -> Objects.equals(M(e.getValue()).get("promotionUuid"), b.get("promotionUuid"))).map(Map.Entry::getKey).findFirst().orElse(null);
        List<Object> free = pools.get(id);
        if (free == null) throw fail(404, "No voucher pool for " + b);
        List<Map<String, Object>> mine = vouchers.computeIfAbsent(uuid, k -> new ArrayList<>());
        if (reuse) for (Map<String, Object> v : mine) if (v.get("codeUuid").equals(id)) return v;
        if (free.isEmpty()) throw fail(400, "No vouchers left in pool " + id);
        Map<String, Object> v = m("code", free.remove(0), "codeUuid", id, "promotionUuid", at(d, "vouchers", id, "promotionUuid"), "assignedAt", iso(System.currentTimeMillis()));
        mine.add(v);
        return v;
    }

    // ---- helpers ----

    /** ApiErrorBody JSON: {status, error, message, errors[{field, message}]}; serve adds path. */
    static Map<String, Object> err(int st, String error, String msg, List<Object> errors) {
        return m("status", st, "error", error, "message", msg, "errors", errors);
    }

    static Fail fail(int st, String msg, Object... errors) {
        return new Fail(st, err(st, st == 404 ? "Not Found" : "Bad Request", msg, L(errors)));
    }

    static Object found(Object o, String msg) {
        if (o == null) throw fail(404, msg);
        return o;
    }

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    /** The value at a path of map keys, or null. */
    static Object at(Object o, String... keys) {
        for (String k : keys) o = o instanceof Map ? M(o).get(k) : null;
        return o;
    }

    static boolean blank(Object o) { return o == null || o.toString().trim().isEmpty(); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static List<Object> L(Object... a) { return new ArrayList<>(Arrays.asList(a)); }

    @SuppressWarnings("unchecked")
    static <T> T c(Object o) { return (T) o; }

    static Map<String, Object> M(Object o) { return c(o); }

    static List<Object> A(Object o) { return o == null ? new ArrayList<>() : c(o); }

    static String S(Object o) {
        if (o instanceof Double && (Double) o % 1 == 0) return String.valueOf(((Double) o).longValue());
        return o == null ? null : String.valueOf(o);
    }

    static double D(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try { return Double.parseDouble(String.valueOf(o).trim()); } catch (Exception e) { return 0; }
    }

    static long N(Object o) { return (long) D(o); }
}
