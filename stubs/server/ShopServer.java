// Stands in for the shop backend (AZA API api-v4, static pages, images, PayU page) that the app calls; its data is shop.json beside it.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ShopServer {
    static final Gson G = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
    static final String SID = "CAKEPHP";

    final Map<String, Object> d;
    final List<Map<String, Object>> products = new ArrayList<>();
    final Map<Long, Map<String, Object>> prod = new HashMap<>(), sizes = new HashMap<>();
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>(), tokens = new HashMap<>(), sessions = new HashMap<>();
    final Map<String, Map<String, Object>> carts = new HashMap<>();
    final Map<String, LinkedHashSet<Long>> wishlists = new HashMap<>();
    final List<Map<String, Object>> orders = new ArrayList<>(), returns = new ArrayList<>(), reviews = new ArrayList<>(), sinks = new ArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final long started = System.currentTimeMillis();
    final Random rnd = new Random();
    boolean maintenance;
    volatile String language;
    boolean ixleraDisabled;
    volatile String stalled;
    String base;
    HttpServer api, pay;
    ExecutorService pool;

    ShopServer() throws IOException {
        d = c(G.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/shop.json")), StandardCharsets.UTF_8), Map.class));
        for (Object o : A(d.get("products"))) {
            Map<String, Object> mo = M(o);
            List<Object> cols = A(mo.get("colors")), out = A(mo.get("out"));
            for (int ci = 0; ci < cols.size(); ci++) {
                List<Object> col = A(cols.get(ci));
                long id = N(mo.get("id")) * 10 + ci + 1, cat = N(mo.get("cat"));
                Map<String, Object> p = new LinkedHashMap<>(mo);
                p.putAll(m("id", id, "model", mo.get("id"), "cat", cat, "dept", cat / 100 * 100, "color", col.get(0), "hex", col.get(1),
                        "sell", mo.containsKey("sell") ? mo.get("sell") : mo.get("price"), "code", "ZX" + id, "ean", String.format("59012340%05d", id)));
                List<Object> ss = new ArrayList<>();
                List<Object> labels = A(mo.get("sizes"));
                for (int si = 0; si < labels.size(); si++) {
                    Map<String, Object> s = m("id", id * 10 + si + 1, "label", labels.get(si), "stock", out.contains((long) si) ? 0L : 20L, "p", p);
                    sizes.put(N(s.get("id")), s);
                    ss.add(s);
                }
                p.put("sizes", ss);
                products.add(p);
                prod.put(id, p);
            }
        }
        for (Object o : A(d.get("reviews"))) reviews.add(new LinkedHashMap<>(M(o)));
        for (Object o : A(d.get("users"))) {
            Map<String, Object> u = G.fromJson(G.toJson(o), Map.class);
            u.put("uid", "u" + u.get("id"));
            u.put("coupons", new ArrayList<>());
            u.put("pending", 0L);
            List<Object> h = new ArrayList<>();
            for (Object e : A(u.get("history"))) h.add(m("name", A(e).get(0), "points", A(e).get(1), "date", started - N(A(e).get(2)) * 86400000L));
            u.put("history", h);
            users.put(S(u.get("email")).toLowerCase(), u);
        }
    }

    // ---- API for tests and the start command ----

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer();
        s.base = "http://127.0.0.1:" + port + "/";
        s.pool = Executors.newCachedThreadPool();
        s.api = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.api.createContext("/", s::serve);
        s.api.setExecutor(s.pool);
        s.pay = HttpServer.create(new InetSocketAddress("127.0.0.1", port + 3), 0);
        s.pay.createContext("/", s::payPage);
        s.pay.setExecutor(s.pool);
        for (Map<String, Object> u : s.users.values())
            for (Object o : A(u.remove("orders"))) s.seedOrder(u, M(o));
        s.api.start();
        s.pay.start();
        return s;
    }

    /** Runs the stand-in on its own (port 8181 or the first argument), e.g. before starting the app by hand. */
    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8181);
        System.out.println("Shop stand-in on " + s.base + " (PayU page on port " + s.pay.getAddress().getPort() + ")");
    }

    public void stop() {
        api.stop(0);
        pay.stop(0);
        pool.shutdownNow();
    }

    /** The config.json data (ConfigData) served to the app; tests may change e.g. config.android_application_version. */
    public Map<String, Object> config() { return M(d.get("config")); }

    /** The Accept-Language header of the latest API call. */
    public String language() { return language; }

    /** Sends "maintenance-break": true in App-Configuration while set. */
    public void setMaintenance(boolean on) { maintenance = on; }

    /** While set, calls to this API path (e.g. "order-returns") are answered only after the app has given up waiting (its read timeout is 15 s). */
    public void setStalled(String path) { stalled = path; }

    /** Sends "ixlera-disable": true in App-Configuration while set (the app then hides its Ixlera recommendations). */
    public void setIxleraDisabled(boolean on) { ixleraDisabled = on; }

    /** Orders placed, oldest first (keys as in the Order JSON plus lines/owner/paid). */
    public synchronized List<Map<String, Object>> orders() { return new ArrayList<>(orders); }

    /** Returns placed, oldest first (order_return_id, orderId, created, items, status...). */
    public synchronized List<Map<String, Object>> returns() { return new ArrayList<>(returns); }

    /** Reviews, the seeded ones first (product is the model id). */
    public synchronized List<Map<String, Object>> reviews() { return new ArrayList<>(reviews); }

    /** What the shop stored of one kind (opinion, sizeSubscription, newsletter, marketingLink), oldest first. */
    public synchronized List<Map<String, Object>> sinks(String kind) { return sinks.stream().filter(e -> kind.equals(e.get("kind"))).collect(Collectors.toList()); }

    /** A user's record (email, password, points, agreements, addresses, resetToken, subscriptions...), or null. */
    public synchronized Map<String, Object> user(String email) { return users.get(email.toLowerCase()); }

    /** Marks an order paid, as PayU would after a successful payment. */
    public synchronized void setPaid(long orderId) {
        Map<String, Object> o = order(orderId);
        o.put("paid", 1L);
        setStatus(o, 13);
    }

    // ---- HTTP plumbing ----

    static class Fail extends RuntimeException {
        final int st;
        final Object body;
        Fail(int st, Object body) { super(null, null, false, false); this.st = st; this.body = body; }
    }

    static class Req {
        String method, path, sid;
        Map<String, String> q = new LinkedHashMap<>();
        Map<String, Object> body = new LinkedHashMap<>(), session, user;
        byte[] raw;
        String ctype;
        List<Long> ids = new ArrayList<>();
    }

    void serve(HttpExchange x) throws IOException {
        try {
            String p = x.getRequestURI().getRawPath();
            if (p.startsWith("/img/")) send(x, 200, "image/png", png(p));
            else if (p.startsWith("/uploads/") && files.containsKey(p)) send(x, 200, "image/jpeg", files.get(p));
            else if (p.startsWith("/pages/view/")) page(x, M(d.get("pages")).get(p.substring(12)));
            else if (p.startsWith("/static/") && p.endsWith(".html")) page(x, M(d.get("static")).get(p.substring(8, p.length() - 5)));
            else if (p.startsWith("/api-v4/")) apiCall(x, p.substring(8));
            else page(x, null);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(x, 500, m("status", "error", "code", "error", "messages", L(m("type", "error", "message", "Server error"))));
        } finally {
            x.close();
        }
    }

    void apiCall(HttpExchange x, String path) throws IOException {
        if (path.equals(stalled)) try { Thread.sleep(16000); } catch (InterruptedException e) { return; }
        language = x.getRequestHeaders().getFirst("Accept-Language");
        if ("GET".equals(x.getRequestMethod()))
            x.getResponseHeaders().add("App-Configuration", G.toJson(m("maintenance-break", maintenance, "ixlera-disable", ixleraDisabled)));
        String auth = x.getRequestHeaders().getFirst("Authorization"), want = "Basic " + Base64.getEncoder().encodeToString(
                (A(d.get("auth")).get(0) + ":" + A(d.get("auth")).get(1)).getBytes(StandardCharsets.UTF_8));
        if (!want.equals(auth)) {
            sendJson(x, 403, m("status", "error", "code", "error", "messages", L(m("type", "error", "message", "Access denied: wrong API credentials"))));
            return;
        }
        Req r = new Req();
        r.method = x.getRequestMethod();
        r.path = path;
        String rq = x.getRequestURI().getRawQuery();
        if (rq != null) for (String kv : rq.split("&")) {
            String[] a = kv.split("=", 2);
            r.q.putIfAbsent(dec(a[0]), a.length > 1 ? dec(a[1]) : "");
        }
        r.raw = readAll(x);
        r.ctype = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (r.raw.length > 0 && !r.ctype.startsWith("multipart")) {
            try {
                Object b = G.fromJson(new String(r.raw, StandardCharsets.UTF_8), Object.class);
                if (b instanceof Map) r.body = c(b);
            } catch (Exception ignored) {
            }
        }
        String cookies = String.valueOf(x.getRequestHeaders().get("Cookie"));
        java.util.regex.Matcher cm = java.util.regex.Pattern.compile(SID + "=([\\w-]+)").matcher(cookies);
        Object body;
        int st = 200;
        synchronized (this) {
            r.sid = cm.find() ? cm.group(1) : null;
            if (r.sid == null || !sessions.containsKey(r.sid)) {
                if (r.sid == null) r.sid = UUID.randomUUID().toString();
                x.getResponseHeaders().add("Set-Cookie", SID + "=" + r.sid + "; Path=/");
                sessions.put(r.sid, m("authorized", new HashSet<Long>(), "returnItems", new HashMap<Long, Object>()));
            }
            r.session = sessions.get(r.sid);
            String tok = String.valueOf(x.getRequestHeaders().getFirst("X-Auth-Token")).replace("Bearer ", "");
            r.user = tokens.get(tok);
            try {
                body = route(r);
            } catch (Fail f) {
                st = f.st;
                body = f.body;
            }
        }
        sendJson(x, st, body);
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    static byte[] readAll(HttpExchange x) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = x.getRequestBody().read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static void send(HttpExchange x, int st, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(st, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
    }

    static void sendJson(HttpExchange x, int st, Object body) throws IOException {
        send(x, st, "application/json; charset=utf-8", G.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body style=\"font-family:sans-serif;padding:16px\"><h1>" + title + "</h1>" + body + "</body></html>";
    }

    static void page(HttpExchange x, Object tb) throws IOException {
        String h = tb == null ? html("Not found", "<p>This page does not exist.</p>") : html(S(A(tb).get(0)), "<p>" + A(tb).get(1) + "</p>");
        send(x, tb == null ? 404 : 200, "text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8));
    }

    final Map<String, byte[]> pngs = new HashMap<>();

    /** A solid PNG: /img/RRGGBB[/WxH]/name.png */
    synchronized byte[] png(String p) throws IOException {
        if (pngs.containsKey(p)) return pngs.get(p);
        String[] a = p.split("/");
        int rgb = a[2].matches("[0-9A-Fa-f]{6}") ? Integer.parseInt(a[2], 16) : 0x9E9E9E, w = 60, h = 80;
        if (a.length > 4 && a[3].matches("\\d+x\\d+")) {
            w = Math.min(2000, Integer.parseInt(a[3].split("x")[0]));
            h = Math.min(2000, Integer.parseInt(a[3].split("x")[1]));
        }
        ByteArrayOutputStream px = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(px)) {
            byte[] row = new byte[1 + w * 3];
            for (int i = 0; i < w; i++) { row[1 + i * 3] = (byte) (rgb >> 16); row[2 + i * 3] = (byte) (rgb >> 8); row[3 + i * 3] = (byte) rgb; }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", px.toByteArray());
        chunk(out, "IEND", new byte[0]);
        pngs.put(p, out.toByteArray());
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] td = ByteBuffer.allocate(4 + data.length).put(type.getBytes(StandardCharsets.US_ASCII)).put(data).array();
        CRC32 crc = new CRC32();
        crc.update(td);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(td, 0, td.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** The PayU stand-in page (port + 3): /pay/{order} links to /callback/ok|err/{order}. */
    void payPage(HttpExchange x) throws IOException {
        String[] a = x.getRequestURI().getPath().split("/");
        String h;
        synchronized (this) {
            Map<String, Object> o = a.length > 2 ? orders.stream().filter(e -> S(e.get("id")).equals(a[a.length - 1])).findFirst().orElse(null) : null;
            if (o == null) h = html("PayU", "<p>Unknown payment.</p>");
            else if (x.getRequestURI().getPath().startsWith("/callback/ok")) {
                // stays unpaid: only a test's setPaid pays it
                h = html("PayU", "<p>Waiting for the payment.</p>");
            } else if (x.getRequestURI().getPath().startsWith("/callback/err")) {
                o.put("paid", -1L);
                h = html("PayU", "<p>Payment cancelled.</p>");
            } else
                h = html("PayU", "<p>Order " + o.get("id") + ": " + money(D(o.get("total"))) + "</p><p><a href=\"/callback/ok/" + o.get("id")
                        + "\">Pay</a></p><p><a href=\"/callback/err/" + o.get("id") + "\">Cancel</a></p>");
        }
        send(x, 200, "text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8));
        x.close();
    }

    // ---- routing ----

    Object route(Req r) {
        String p = r.path;
        if (p.matches("orders/cancel/\\d+/[^/]+\\.json")) return cancelOrder(r, p.split("/")[2], p.split("/")[3].replace(".json", ""));
        if (p.matches("users/[^/]+/[^/]+/reset-password\\.json")) return resetPassword(r, p.split("/")[1], p.split("/")[2]);
        StringBuilder k = new StringBuilder(r.method).append(' ');
        for (String seg : p.split("/")) {
            String id = seg.replace(".json", "");
            if (id.matches("-?\\d+")) {
                r.ids.add(Long.parseLong(id));
                seg = seg.replace(id, "#");
            }
            k.append(k.charAt(k.length() - 1) == ' ' ? "" : "/").append(seg);
        }
        long id = r.ids.isEmpty() ? 0 : r.ids.get(0);
        Map<String, Object> b = r.body;
        switch (k.toString()) {
            // start-up and lookups
            case "GET config.json": return ok(config());
            case "GET config/app-menu.json": return ok(appMenu(r.user));
            case "GET categories/menu.json": return ok(m("menu", categoryMenu()));
            case "GET config/bar.json": return m("status", "success", "bar", bar());
            case "GET config/personal-data-processing-info.json": return ok(m("content", d.get("personalData")));
            case "GET pages/contact.json": return ok(d.get("contact"));
            case "GET pages/#.json": {
                Object pg = M(d.get("pages")).get(S(id));
                if (pg == null) throw err("The page does not exist");
                return ok(m("page", m("title", A(pg).get(0), "body", "<p>" + A(pg).get(1) + "</p>")));
            }
            case "GET pages/redirect-url.json": return ok(m("link_href_mobile", redirect(r.q.get("slug"))));
            case "GET reviews/ekomi.json": return ok(withUrls(M(d.get("ekomi"))));
            case "GET paypo/info.json": return ok(d.get("paypo"));
            case "GET config/payments.json": return ok(m("paymentTypes", payments(r)));
            case "GET pages/homepage/#/#.json": return ok(home((int) id, r.ids.get(1)));
            case "GET products/hot-deals.json": return ok(m("hot_deals", hotDeals()));
            case "GET instagram.json": return ok(instagram());
            // browsing
            case "POST products/listing.json": return ok(listing(r));
            case "GET search.json": return ok(m("products", search(r.q.get("search"), N(r.q.get("category_id")), (int) N(r.q.getOrDefault("limit", "10")))));
            case "GET products/view/#.json": return ok(productView(r, product(id)));
            case "GET products/size-table/#.json": return ok(m("sizeTable", sizeTable(product(id))));
            case "GET products/sets/#.json": return ok(m("products", set(product(id))));
            case "POST publisher/api/subscribe.json": {
                Map<String, Object> s = sizes.get(N(b.get("notification-size-id")));
                if (s == null) throw err("ERR_PRODUCT_NOT_FOUND", "This size does not exist");
                checkEmail(b.get("email"), "email");
                sinks.add(m("kind", "sizeSubscription", "email", b.get("email"), "size_id", s.get("id"), "locale", b.get("locale")));
                return done("We will e-mail you when size " + s.get("label") + " is back");
            }
            case "GET reviews/index/#.json": return ok(reviewsOf(product(id)));
            case "POST products/#/reviews.json": return addReview(r, product(id));
            case "GET reviews/add-thumb/#.json": {
                Map<String, Object> rv = reviews.stream().filter(e -> N(e.get("id")) == id).findFirst().orElseThrow(() -> err("The review does not exist"));
                rv.put("thumbsup", N(rv.get("thumbsup")) + 1);
                return done("Thank you");
            }
            // wishlist
            case "GET wishlist.json": return wishlist(r);
            case "POST wishlist/add.json": wish(r).add(N(product(N(b.get("product_id"))).get("id"))); return wishlist(r);
            case "POST wishlist/add-products.json": for (Object o : A(b.get("items"))) wish(r).add(N(product(N(M(o).get("product_id"))).get("id"))); return wishlist(r);
            case "GET wishlist/remove/#.json": wish(r).remove(id); return wishlist(r);
            case "POST wishlist/remove-products.json": for (Object o : A(b.get("items"))) wish(r).remove(N(M(o).get("product_id"))); return wishlist(r);
            // cart
            case "GET carts.json": return cartResponse(r, null);
            case "POST carts/add-item.json": return setQuantity(r, N(b.get("size_id")), (int) N(b.get("quantity")), true);
            case "POST carts/change-quantity.json": return setQuantity(r, N(b.get("size_id")), (int) N(b.get("quantity")), false);
            case "POST carts/remove-item.json": return setQuantity(r, N(b.get("size_id")), 0, false);
            case "GET carts/clear": lines(cart(r)).clear(); return cartResponse(r, null);
            case "POST carts/add-coupon.json": return addCoupon(r);
            case "DELETE carts/remove-coupon.json": cart(r).remove("coupon"); return cartResponse(r, "The coupon was removed");
            case "POST carts/add-points.json": return addPoints(r);
            case "DELETE carts/remove-points.json": cart(r).put("points", 0L); return cartResponse(r, null);
            case "GET carts/rewards-program-coupon.json": return ok(rewardsCoupon(r.user));
            // loyalty and promotions
            case "GET users/my-points.json": return ok(myPoints(need(r)));
            case "GET users/rewards-program-segmentation-details.json": return ok(segmentation());
            case "GET users/my-promotions": return ok(m("promotions", A(d.get("promotions")).stream().map(o -> promotion(need(r), M(o), false)).collect(Collectors.toList()),
                    "label", rt("Offers for " + level(need(r)).get("name") + " members")));
            case "GET users/my-promotion-details/#": return ok(m("promotion", promotion(need(r), promotionById(id), true)));
            case "POST users/assign-coupon-to-user.json": return assignCoupon(need(r), promotionById(N(b.get("clientPromotionId"))));
            // checkout and orders
            case "POST carts/set-address.json": return setAddress(r);
            case "POST carts/set-delivery.json": return setDelivery(r);
            case "POST carts/place-order.json": return placeOrder(r);
            case "POST orders/summary.json": return ok(summary(r, own(r, N(b.get("orderId"))), "error".equals(b.get("status"))));
            case "GET payu/redirect-url/#.json": own(r, id); return ok(m("redirect_url", payUrl(id)));
            case "GET payu/status/#.json": return ok(m("transactionStatus", N(own(r, id).get("paid"))));
            case "GET payu/cancel/#.json": {
                Map<String, Object> o = own(r, id);
                if (N(o.get("paid")) == 1) throw err("The order is already paid");
                o.put("paid", -1L);
                return done("The payment was cancelled");
            }
            case "GET orders.json": return ok(ordersPage(r));
            // users
            case "POST users/login.json": return login(r);
            case "POST social/accept-rules-and-conditions.json": return acceptSocialRules(r);
            case "POST users/register.json": return register(b);
            case "GET users/logout.json": tokens.values().removeIf(u -> u == r.user); return done("You have been logged out");
            case "GET users/profile.json": return ok(userJson(need(r)));
            case "PUT users/profile.json": return updateProfile(need(r), b);
            case "DELETE users/profile.json": {
                Map<String, Object> u = need(r);
                users.values().remove(u);
                tokens.values().removeIf(e -> e == u);
                return done("Your account was removed");
            }
            case "PUT users/agreements.json": setAgreements(need(r), A(b.get("agreements"))); return ok(userJson(r.user));
            case "POST users/change-password.json": return changePassword(need(r), b);
            case "POST users/change-email.json": return changeEmail(need(r), b);
            case "POST users/recover-password.json": {
                Map<String, Object> u = users.get(String.valueOf(b.get("email")).toLowerCase());
                if (u == null) throw invalid("email", "There is no account with this e-mail");
                u.put("resetToken", Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong()));
                return done("We sent a link to reset your password to " + u.get("email"));
            }
            case "PUT users/addresses/customers.json": return ok(m("customer_address", saveAddress(need(r), b, "addresses",
                    new String[]{"first_name", "last_name", "street", "street_no", "post", "city", "phone"})));
            case "PUT users/addresses/invoices.json": return ok(saveAddress(need(r), b, "invoices", new String[]{"nip", "name", "street", "post", "city"}));
            // returns
            case "GET order-returns": return ok(m("orderReturns", returns.stream().filter(e -> mine(r, order(N(e.get("orderId")))))
                    .map(e -> m("order_return_id", e.get("order_return_id"), "id", e.get("id"), "orderId", e.get("orderId"), "created", e.get("created"), "url", base + "pages/view/16?webView=1"))
                    .collect(Collectors.toList())));
            case "GET order-returns/#": return ok(m("orderReturn", pendingReturn(myReturn(r, id))));
            case "POST order-returns/authorize": {
                Map<String, Object> o = orders.stream().filter(e -> S(e.get("id")).equals(S(b.get("nrOrder")).trim())
                        && S(e.get("email")).equalsIgnoreCase(S(b.get("email")).trim())).findFirst().orElseThrow(() -> err("No order matches this number and e-mail"));
                ShopServer.<Set<Long>>c(r.session.get("authorized")).add(N(o.get("id")));
                return ok(m("orderId", o.get("id")));
            }
            case "GET order-returns/#/choose-products": return ok(returnDetails(r, own(r, id)));
            case "POST order-returns/set-items": return setReturnItems(r);
            case "GET order-returns/#/choose-shipment-type": return ok(returnShipment(r, own(r, id)));
            case "POST order-returns/#/upload-image.json": own(r, id); return ok(m("imageUrl", upload(r)));
            case "POST order-returns/#/delete-image.json": own(r, id); files.remove(S(b.get("imageUrl")).replace(base, "/")); return done("The photo was removed");
            case "POST order-returns/#/place": return placeReturn(r, own(r, id));
            case "GET order-returns/cancel/#": {
                Map<String, Object> rt = myReturn(r, id);
                if (!B(rt.get("canBeCancel"))) throw err("This return cannot be cancelled");
                rt.put("canBeCancel", false);
                rt.put("status", "Cancelled");
                return done("The return was cancelled");
            }
            // newsletter, marketing, opinions
            case "POST subscribers/add.json": {
                checkEmail(b.get("email"), "email");
                boolean had = sinks.stream().anyMatch(e -> "newsletter".equals(e.get("kind")) && S(e.get("email")).equalsIgnoreCase(S(b.get("email"))));
                if (!had) sinks.add(m("kind", "newsletter", "email", b.get("email"), "phone", b.get("phone"), "locale", b.get("locale")));
                Map<String, Object> u = users.get(S(b.get("email")).toLowerCase());
                if (u != null) M(u.get("agreements")).put("accepted_email", true);
                return done(had ? "This e-mail is already subscribed" : "Thank you for subscribing to the newsletter");
            }
            case "POST subscribers/send-link.json": checkEmail(b.get("email"), "email"); sinks.add(m("kind", "marketingLink", "email", b.get("email"))); return done("We sent a link to " + b.get("email"));
            case "POST opinions.json": sinks.add(m("kind", "opinion", "opinion", b)); return done("Thank you for your opinion");
        }
        throw new Fail(404, m("status", "error", "code", "error", "messages", L(m("type", "error", "message", "Unknown address " + r.method + " " + p))));
    }

    // ---- catalogue ----

    Map<String, Object> product(long id) {
        Map<String, Object> p = prod.get(id);
        if (p == null) throw err("ERR_PRODUCT_NOT_FOUND", "This product does not exist");
        return p;
    }

    String img(Object hex, String size, String name) { return base + "img/" + hex + "/" + size + "/" + name + ".png"; }

    String url(Object rel) { return rel == null ? null : S(rel).startsWith("/") ? base + S(rel).substring(1) : S(rel); }

    Map<String, Object> withUrls(Map<String, Object> src) {
        Map<String, Object> r = new LinkedHashMap<>(src);
        for (String k : new String[]{"badge", "bannerImage", "icon", "iconPath", "img", "banner"}) if (r.get(k) instanceof String) r.put(k, url(r.get(k)));
        return r;
    }

    List<Object> photos(Map<String, Object> p) {
        return L(img(p.get("hex"), "600x800", "p" + p.get("id") + "-1"), img(p.get("hex"), "600x800", "p" + p.get("id") + "-2"));
    }

    Map<String, Object> category(long id) {
        for (Object o : A(d.get("categories"))) if (N(M(o).get("id")) == id) return M(o);
        for (Object o : A(d.get("departments"))) if (N(M(o).get("id")) == id) return M(o);
        return null;
    }

    Map<String, Object> dept(long id) { return category(id / 100 * 100); }

    List<Map<String, Object>> variants(Map<String, Object> p) {
        return products.stream().filter(e -> e.get("model").equals(p.get("model"))).collect(Collectors.toList());
    }

    Map<String, Object> hotDeal() { return M(d.get("hotDeal")); }

    String hotDealEnd() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(started + N(hotDeal().get("hours")) * 3600000L)); }

    boolean isHot(Map<String, Object> p) { return N(hotDeal().get("product")) == N(p.get("id")); }

    List<Object> sizeList(Map<String, Object> p) {
        return A(p.get("sizes")).stream().map(o -> m("id", M(o).get("id"), "available", M(o).get("stock"), "size", M(o).get("label"), "decoded_size", M(o).get("label"),
                "decoded_size_unified", M(o).get("label"), "description_labels", L())).collect(Collectors.toList());
    }

    int discount(Map<String, Object> p) { return (int) Math.round(100 - D(p.get("sell")) * 100 / D(p.get("price"))); }

    List<Object> points(Map<String, Object> p) { return rt("+" + (long) D(p.get("sell")) + " points"); }

    Map<String, Object> item(Map<String, Object> p) {
        List<Object> labels = L();
        if (discount(p) > 0) labels.add(m("text", "-" + discount(p) + "%", "textColor", "#FFFFFF", "backgroundColor", "#C62828"));
        if (N(p.get("model")) >= 12) labels.add(m("text", "NEW", "textColor", "#FFFFFF", "backgroundColor", "#212121"));
        List<Object> colors = variants(p).stream().map(v -> m("id", v.get("id"), "images", L(photos(v).get(0)), "color", m("hex", "#" + v.get("hex")),
                "price", v.get("sell"), "sell_price", v.get("price"), "hot_deal_product", isHot(v) ? m("coupon_name", hotDeal().get("coupon"), "hot_deal_price", hotDeal().get("price")) : null))
                .collect(Collectors.toList());
        return m("id", p.get("id"), "name", p.get("name"), "photo", photos(p).get(0), "photo_zoom", photos(p).get(0), "sell_price", p.get("price"), "price", p.get("sell"),
                "product_code", p.get("code"), "ean", p.get("ean"), "pointsLabel", points(p), "product_of_the_day", isHot(p), "hasSizeTable", true, "willBeAvailable", true,
                "sizes", sizeList(p), "available_colors", colors, "labels", labels, "are_sizes_unified", false, "promoted_coupons", L());
    }

    /** The app's own link to a product list. */
    static String listLink(long cat, Object title, String param) {
        return "ua.zenvalix://listing?categoryId=" + cat + "&title=" + java.net.URLEncoder.encode(S(title), StandardCharsets.UTF_8)
                + (param == null ? "" : "&params=" + java.net.URLEncoder.encode(param, StandardCharsets.UTF_8));
    }

    Map<String, Object> analyticsOf(Map<String, Object> p, int qty) {
        return m("item_id", p.get("code"), "item_name", p.get("name"), "item_brand", "Zenvalix", "item_category", dept(N(p.get("cat"))).get("name"),
                "item_category2", category(N(p.get("cat"))).get("name"), "item_color", p.get("color"), "price", p.get("sell"), "original_price", p.get("price"),
                "is_promotion_price", discount(p) > 0, "quantity", qty, "currency", d.get("currency"), "value", r2(D(p.get("sell")) * qty));
    }

    Map<String, Object> analyticsList(Collection<Map<String, Object>> ps, Object sort) {
        return m("currency", d.get("currency"), "sort_option", sort, "items", ps.stream().map(p -> analyticsOf(p, 1)).collect(Collectors.toList()));
    }

    Map<String, Object> listing(Req r) {
        long cat = N(r.q.get("categories"));
        String q = r.q.get("q"), sort = r.q.getOrDefault("sort", S(r.body.get("sort_option")));
        Map<String, Set<String>> sel = new HashMap<>();
        Map<String, Object> f = M(r.body.get("filter"));
        if (f != null) for (Map.Entry<String, Object> e : f.entrySet())
            for (Object v : A(M(e.getValue()).get("values")))
                if (M(v).get("active") == null || B(M(v).get("active"))) sel.computeIfAbsent(e.getKey(), k -> new HashSet<>()).add(S(M(v).get("id")) + "=" + S(M(v).get("value")));
        for (Map.Entry<String, String> e : r.q.entrySet())
            if (e.getKey().matches("filter\\[\\w+]")) for (String v : e.getValue().split(","))
                sel.computeIfAbsent(e.getKey().substring(7, e.getKey().length() - 1), k -> new HashSet<>()).add(v + "=");
        boolean sale = "1".equals(r.q.get("sale"));
        List<Map<String, Object>> scope = products.stream().filter(p -> cat == 0 || (cat % 100 == 0 ? N(p.get("dept")) == cat : N(p.get("cat")) == cat))
                .filter(p -> !sale || discount(p) > 0)
                .filter(p -> q == null || (p.get("name") + " " + p.get("color") + " " + category(N(p.get("cat"))).get("name") + " " + p.get("desc")).toLowerCase().contains(q.toLowerCase().trim()))
                .collect(Collectors.toList());
        double lo = sel.containsKey("price") ? selected(sel.get("price"), "minSelectedPrice", 0) : 0, hi = sel.containsKey("price") ? selected(sel.get("price"), "maxSelectedPrice", 1e9) : 1e9;
        List<Map<String, Object>> found = scope.stream()
                .filter(p -> !sel.containsKey("categories") || ids(sel.get("categories")).contains(S(p.get("cat"))))
                .filter(p -> !sel.containsKey("colors") || ids(sel.get("colors")).contains(S(p.get("color"))))
                .filter(p -> !sel.containsKey("sizes") || A(p.get("sizes")).stream().anyMatch(s -> N(M(s).get("stock")) > 0 && ids(sel.get("sizes")).contains(S(M(s).get("label")))))
                .filter(p -> D(p.get("sell")) >= lo - 0.005 && D(p.get("sell")) <= hi + 0.005)
                .collect(Collectors.toList());
        Comparator<Map<String, Object>> cmp;
        switch (String.valueOf(sort)) {
            case "newest": cmp = Comparator.comparing(p -> -N(p.get("model"))); break;
            case "price_low": cmp = Comparator.comparing(p -> D(p.get("sell"))); break;
            case "price_high": cmp = Comparator.comparing(p -> -D(p.get("sell"))); break;
            case "sale": cmp = Comparator.comparing(p -> -discount(p)); break;
            default: cmp = Comparator.comparing(p -> -N(p.get("pop")));
        }
        found.sort(cmp.thenComparing(p -> N(p.get("id"))));
        int limit = (int) Math.max(1, N(r.q.getOrDefault("limit", "50"))), pages = Math.max(1, (found.size() + limit - 1) / limit);
        int page = (int) Math.max(1, N(r.q.getOrDefault("page", "1")));
        List<Map<String, Object>> slice = found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit));
        Map<String, Object> filters = new LinkedHashMap<>();
        DoubleSummaryStatistics ps = scope.stream().mapToDouble(p -> D(p.get("sell"))).summaryStatistics();
        List<Object> pv = L(m("id", "minPrice", "value", S(scope.isEmpty() ? 0 : Math.floor(ps.getMin()))), m("id", "maxPrice", "value", S(scope.isEmpty() ? 0 : Math.ceil(ps.getMax()))));
        // the chosen range always comes (the whole range until one is chosen): the app writes its slider into these two
        boolean priced = sel.containsKey("price");
        pv.addAll(L(m("id", "minSelectedPrice", "value", priced ? S(lo) : M(pv.get(0)).get("value"), "active", priced),
                m("id", "maxSelectedPrice", "value", priced ? S(hi) : M(pv.get(1)).get("value"), "active", priced)));
        filters.put("price", m("name", "Price", "type", "price", "values", pv));
        filters.put("categories", filter("Category", "categories", scope.stream().map(p -> S(p.get("cat"))), id -> S(category(N(id)).get("name")), null, sel));
        filters.put("sizes", filter("Size", "sizes", scope.stream().flatMap(p -> A(p.get("sizes")).stream().map(s -> S(M(s).get("label")))), v -> v, null, sel));
        filters.put("colors", filter("Colour", "colors", scope.stream().map(p -> S(p.get("color"))), v -> v,
                v -> "#" + scope.stream().filter(p -> v.equals(p.get("color"))).findFirst().get().get("hex"), sel));
        return m("_currentPage", page, "_pagesCount", pages, "_recordsCount", found.size(), "_currentCount", slice.size(), "analytics", analyticsList(slice, sort),
                "products", slice.stream().map(this::item).collect(Collectors.toList()), "available_filters", filters,
                "order_filters", L("categories", "price", "sizes", "colors"), "sale_flag_info", sale ? rt("Sale: up to -25%") : L());
    }

    static double selected(Set<String> vals, String id, double dflt) {
        for (String v : vals) if (v.startsWith(id + "=")) return D(v.substring(id.length() + 1));
        return dflt;
    }

    static Set<String> ids(Set<String> vals) { return vals.stream().map(v -> v.split("=", 2)[0]).collect(Collectors.toSet()); }

    Map<String, Object> filter(String name, String type, java.util.stream.Stream<String> keys, java.util.function.Function<String, String> label,
                               java.util.function.Function<String, String> color, Map<String, Set<String>> sel) {
        Set<String> act = sel.containsKey(type) ? ids(sel.get(type)) : Collections.emptySet();
        return m("name", name, "type", type, "values", keys.distinct().map(k -> m("id", k, "value", label.apply(k), "color", color == null ? null : color.apply(k),
                "active", act.contains(k))).collect(Collectors.toList()));
    }

    List<Object> search(String phrase, long dep, int limit) {
        String s = String.valueOf(phrase).toLowerCase().trim();
        List<Object> out = L();
        for (Object o : A(d.get("categories"))) {
            Map<String, Object> c = M(o);
            long id = N(c.get("id"));
            if (dep != 0 && id / 100 * 100 != dep) continue;
            boolean hit = S(c.get("name")).toLowerCase().contains(s) || products.stream().anyMatch(p -> N(p.get("cat")) == id
                    && (p.get("name") + " " + p.get("color")).toLowerCase().contains(s));
            if (hit && out.size() < limit)
                out.add(m("id", id, "text", c.get("name"), "score", 1, "path", L(dept(id).get("name"), c.get("name")), "url", listLink(id, c.get("name"), null)));
        }
        return out;
    }

    Map<String, Object> productView(Req r, Map<String, Object> p) {
        Map<String, Object> an = analyticsOf(p, 1);
        an.put("items", L(analyticsOf(p, 1)));
        an.put("is_wishlisted", wish(r).contains(N(p.get("id"))));
        Map<String, Object> det = m("id", p.get("id"), "slug", slug(p), "name", p.get("name"), "description", p.get("desc"), "composition", p.get("material"),
                "ean", p.get("ean"), "price", p.get("sell"), "sell_price", p.get("price"), "promotion", discount(p) > 0 ? "Sale -" + discount(p) + "%" : null,
                "product_code", p.get("code"), "url", base + "product/" + slug(p), "are_sizes_unified", false, "type", 0,
                "hot_deal", isHot(p) ? m("coupon_name", hotDeal().get("coupon"), "date_to", hotDealEnd(), "used", hotDeal().get("used"), "qty", hotDeal().get("qty"),
                        "hot_deal_price", hotDeal().get("price")) : null,
                "history_price", discount(p) > 0 ? rt("Lowest price in 30 days: " + money(D(p.get("sell")))) : null,
                "photos_gallery", photos(p), "photos_zoom", photos(p),
                "shipping_description", m("title", M(d.get("shipping")).get("title"), "url", base + "pages/view/13?webView=1"),
                "return_description", m("title", M(d.get("returnsInfo")).get("title"), "url", base + "static/returns.html"),
                "hasSizeTable", true, "willBeAvailable", true, "product_flag_info", discount(p) > 0 ? rt("Sale") : null,
                "attributes", m("default", L(m("name", "Composition", "value", p.get("material")), m("name", "Colour", "value", p.get("color"))),
                        "model", A(d.get("model")).stream().map(a -> m("name", A(a).get(0), "value", A(a).get(1))).collect(Collectors.toList())),
                "colors", variants(p).stream().map(v -> m("id", v.get("id"), "photo", photos(v).get(0))).collect(Collectors.toList()),
                "promoted_coupons", L(), "color_name", p.get("color"), "pointsLabel", points(p), "sizes", sizeList(p),
                "sets", set(p).stream().filter(e -> N(M(e).get("product_id")) != N(p.get("id"))).map(e -> m("product_id", M(e).get("product_id"), "img", M(e).get("img")))
                        .collect(Collectors.toList()),
                "hardSells", A(p.get("out")).isEmpty() ? L() : L(m("message", "Some sizes are selling out fast", "icon", img("FF6F00", "48x48", "hardsell"), "delay", 3000)));
        return m("product", det, "reviews_summary", reviewsSummary(p), "expectedShipment", rt(S(M(d.get("shipping")).get("expected"))), "analytics", an);
    }

    static String slug(Map<String, Object> p) { return (p.get("name") + "-" + p.get("color")).toLowerCase().replaceAll("[^a-z0-9]+", "-"); }

    List<Map<String, Object>> reviewList(Map<String, Object> p) {
        return reviews.stream().filter(e -> N(e.get("product")) == N(p.get("model"))).collect(Collectors.toList());
    }

    List<Object> reviewsOf(Map<String, Object> p) {
        return reviewList(p).stream().map(e -> m("id", e.get("id"), "name", e.get("name"), "city", e.get("city"), "review", e.get("review"),
                "rating", e.get("rating"), "thumbsup", e.get("thumbsup"))).collect(Collectors.toList());
    }

    Map<String, Object> reviewsSummary(Map<String, Object> p) {
        List<Map<String, Object>> rs = reviewList(p);
        double avg = rs.stream().mapToDouble(e -> D(e.get("rating"))).average().orElse(0);
        return m("avg_rating", String.format(Locale.US, "%.1f", avg), "avg_rating_comfort", avg, "avg_rating_style", avg, "count_reviews", rs.size(),
                "ekomi", withUrls(M(d.get("ekomi"))), "plus", sizingShare(rs, "plus"), "minus", sizingShare(rs, "minus"), "good", sizingShare(rs, "good"),
                "reviews", reviewsOf(p));
    }

    /** Whole percentage of the reviews that judged the sizing so. */
    static long sizingShare(List<Map<String, Object>> rs, String sizing) {
        return Math.round(100.0 * rs.stream().filter(e -> sizing.equals(e.get("sizing"))).count() / Math.max(1, rs.size()));
    }

    Object addReview(Req r, Map<String, Object> p) {
        Map<String, Object> b = r.body;
        Map<String, String> e = new LinkedHashMap<>();
        if (D(b.get("rating")) < 1 || D(b.get("rating")) > 5) e.put("rating", "Choose a rating from 1 to 5");
        if (blank(b.get("review"))) e.put("review", "Write your review");
        if (blank(b.get("name"))) e.put("name", "Enter your name");
        if (!e.isEmpty()) throw invalid(e);
        reviews.add(m("id", reviews.stream().mapToLong(x -> N(x.get("id"))).max().orElse(0) + 1, "product", p.get("model"), "name", b.get("name"),
                "city", b.get("city"), "review", b.get("review"), "rating", N(b.get("rating")), "sizing", b.get("sizing"), "thumbsup", 0L));
        return done("Thank you for your review");
    }

    String sizeTable(Map<String, Object> p) {
        StringBuilder t = new StringBuilder("<table><tr><th>Size</th><th>Measurements</th></tr>");
        for (Object s : A(p.get("sizes")))
            t.append("<tr><td>").append(M(s).get("label")).append("</td><td>")
                    .append(M(d.get("sizeChart")).getOrDefault(S(M(s).get("label")), M(s).get("label") + " (EU)")).append("</td></tr>");
        return t.append("</table>").toString();
    }

    List<Object> set(Map<String, Object> p) {
        for (Object s : A(d.get("sets")))
            if (A(s).contains(p.get("model")))
                return A(s).stream().map(mid -> {
                    Map<String, Object> v = prod.get(N(mid) == N(p.get("model")) ? N(p.get("id")) : N(mid) * 10 + 1);
                    return (Object) m("product_id", v.get("id"), "price", v.get("sell"), "sell_price", v.get("price"), "are_sizes_unified", false,
                            "img", photos(v).get(0), "name", v.get("name"), "sizes", sizeList(v), "slug", slug(v));
                }).collect(Collectors.toList());
        return L();
    }

    Map<String, Object> instagram() {
        List<Object> posts = L();
        for (Object s : A(d.get("sets"))) {
            Map<String, Object> first = prod.get(N(A(s).get(0)) * 10 + 1);
            posts.add(m("id", posts.size() + 1, "images", L(m("url", photos(first).get(1))), "username", "zenvalix", "products", set(first)));
        }
        return m("posts", posts, "_currentPage", 1, "_pagesCount", 1, "_recordsCount", posts.size(), "_currentCount", posts.size());
    }

    Map<String, Object> hotDeals() {
        Map<String, Object> p = product(N(hotDeal().get("product")));
        return m("coupon_name", hotDeal().get("coupon"), "date_to", hotDealEnd(), "is_active", true, "qty", hotDeal().get("qty"), "used", hotDeal().get("used"),
                "products", L(m("id", p.get("id"), "name", p.get("name"), "photo_zoom", photos(p).get(0), "photo_gallery", photos(p).get(0),
                        "price", p.get("sell"), "new_price", hotDeal().get("price"))));
    }

    /** pages/redirect-url.json: a shop web address (slug) as {type 1 listing | 2 product, product_id, category_id, category_name, params}. */
    Map<String, Object> redirect(String slug) {
        String s = String.valueOf(slug).toLowerCase().replaceAll("^/+|\\.html$|/+$", "");
        for (Map<String, Object> p : products)
            if (s.endsWith(slug(p))) return m("type", 2, "product_id", p.get("id"), "category_id", p.get("cat"), "category_name", category(N(p.get("cat"))).get("name"), "params", L());
        for (Object o : A(d.get("categories"))) {
            Map<String, Object> c = M(o);
            String cs = (dept(N(c.get("id"))).get("name") + "/" + c.get("name")).toLowerCase().replaceAll("[^a-z0-9/]+", "-");
            if (s.equals(cs) || s.endsWith("/" + cs)) return m("type", 1, "category_id", c.get("id"), "category_name", c.get("name"), "params", L());
        }
        for (Object o : A(d.get("departments")))
            if (s.equals(S(M(o).get("name")).toLowerCase())) return m("type", 1, "category_id", M(o).get("id"), "category_name", M(o).get("name"), "params", L());
        throw new Fail(404, err("The address is not recognised").body);
    }

    // ---- menus, home page ----

    List<Object> categoryMenu() {
        List<Object> top = L();
        for (Object o : A(d.get("departments"))) {
            Map<String, Object> dep = M(o);
            long did = N(dep.get("id"));
            List<Object> rows = L(), tiles = L();
            for (Object co : A(d.get("categories"))) {
                Map<String, Object> c = M(co);
                if (N(c.get("id")) / 100 * 100 != did) continue;
                Map<String, Object> link = m("type", 1, "category_id", c.get("id"), "params", L(), "url", listLink(N(c.get("id")), c.get("name"), null));
                rows.add(m("label", c.get("name"), "type", 1, "link", link, "url", link.get("url")));
                tiles.add(m("label", c.get("name"), "type", 1, "link", link, "url", link.get("url"),
                        "config", m("iconImage", m("url", img(dep.get("hex"), "200x200", "cat" + c.get("id"))))));
            }
            rows.add(m("label", "Sale", "type", 1, "link", m("type", 1, "category_id", did, "params", L("sale=1")), "url", listLink(did, "Sale", "sale=1")));
            Map<String, Object> all = m("type", 1, "category_id", did, "params", L(), "url", listLink(did, dep.get("name"), null));
            top.add(m("label", dep.get("name"), "type", 0, "link", all, "url", all.get("url"), "submenu", L(
                    m("label", "Categories", "type", 0, "submenu", L(m("label", "All " + S(dep.get("name")).toLowerCase(), "type", 0, "submenu", rows))),
                    m("label", "Discover", "type", 0, "submenu", L(m("label", "Discover", "type", 0, "submenu", L(
                            m("label", "Shop by category", "type", 9, "submenu", tiles), m("label", "Popular", "type", 7, "submenu", tiles))))))));
        }
        return top;
    }

    Map<String, Object> bar() {
        Map<String, Object> h = M(M(d.get("home")).get("bar"));
        return m("content", h.get("content"), "textColor", h.get("textColor"), "backgroundColor", h.get("backgroundColor"),
                "timer", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(started + N(h.get("hours")) * 3600000L)), "buttonName", h.get("buttonName"),
                "buttonUrl", m("category_id", 200, "params", L("sale=1")));
    }

    Map<String, Object> home(int kind, long pageType) {
        if (kind < 1 || kind > 3 || pageType != 150) throw err("This page does not exist");
        Map<String, Object> dep = M(A(d.get("departments")).get(kind - 1)), h = M(d.get("home"));
        long did = N(dep.get("id"));
        List<Object> titles = A(h.get("titles")), slides = L(), best = L();
        for (Object co : A(d.get("categories"))) {
            Map<String, Object> c = M(co);
            if (N(c.get("id")) / 100 * 100 == did)
                slides.add(element(slides.size() + 1, c.get("name"), S(titles.get(0)), img(dep.get("hex"), "750x420", "banner" + c.get("id")), 750, 420,
                        m("category_id", c.get("id"), "params", L()), null));
        }
        products.stream().filter(p -> N(p.get("dept")) == did).sorted(Comparator.comparing(p -> -N(p.get("pop")))).limit(2).forEach(p ->
                best.add(element(best.size() + 1, p.get("name"), money(D(p.get("sell"))), img(p.get("hex"), "750x500", "home" + p.get("id")), 750, 500,
                        m("category_id", 0, "url", "ua.zenvalix://product?productId=" + p.get("id"), "params", L(), "deeplink", "ua.zenvalix://product?productId=" + p.get("id")), p.get("id"))));
        Map<String, Object> data = m("status", "success", "bar", bar(), "banners", L(
                m("id", kind * 10 + 1, "kind", 1, "name", "slider", "title", titles.get(0), "position", 1, "elements", slides),
                m("id", kind * 10 + 2, "kind", 2, "name", "bestsellers", "title", titles.get(1), "position", 2, "elements", best),
                m("id", kind * 10 + 3, "kind", 3, "name", "sale", "title", titles.get(2), "position", 3, "elements", L(element(1, titles.get(2), "Up to -25%",
                        img("C62828", "750x300", "sale" + did), 750, 300, m("category_id", did, "params", L("sale=1")), null)))),
                "infoBanners", h.get("infoBanners"),
                "newsletter", h.get("newsletter"), "analytics", m("name", "homepage", "item_category", dep.get("name")));
        data.put("hash", Integer.toHexString(G.toJson(data).hashCode()));
        return data;
    }

    Map<String, Object> element(int pos, Object title, String sub, String src, int w, int h, Map<String, Object> link, Object productId) {
        return m("position", pos, "name", title, "titles", m("title", title, "subtitle", sub), "img_src_mobile", src, "img_src_desktop", src,
                "img_info", m("width", w, "height", h), "link_href", link.getOrDefault("url", listLink(N(link.get("category_id")), title, A(link.get("params")).isEmpty() ? null : S(A(link.get("params")).get(0)))),
                "link_title", title, "product_id", productId == null ? -1 : productId, "link_href_mobile", link);
    }

    Map<String, Object> appMenu(Map<String, Object> u) {
        Map<String, Object> mm = M(d.get("menu")), rw = M(d.get("rewards"));
        return m("menu", mm.get("menu"), "settings", mm.get("settings"), "ekomi", withUrls(M(d.get("ekomi"))), "isLogin", u != null,
                "isRewardsProgramMember", u != null && B(u.get("member")), "motivationDetails", u != null && B(u.get("member")) ? motivation(u) : null,
                "rewardsProgram", m("rewardsProgramName", rw.get("name"), "rewardsProgramInfo", rw.get("info"), "segmentPoints", segmentPoints()));
    }

    // ---- loyalty ----

    List<Object> segmentPoints() {
        return A(M(d.get("rewards")).get("levels")).stream().map(o -> m("name", M(o).get("name"), "points", M(o).get("points"), "unit", "points")).collect(Collectors.toList());
    }

    Map<String, Object> level(Map<String, Object> u) {
        Map<String, Object> l = null;
        for (Object o : A(M(d.get("rewards")).get("levels"))) if (N(u.get("points")) >= N(M(o).get("points"))) l = M(o);
        return l;
    }

    Map<String, Object> motivation(Map<String, Object> u) {
        List<Object> lv = A(M(d.get("rewards")).get("levels"));
        Map<String, Object> l = level(u);
        int i = lv.indexOf(l);
        Map<String, Object> next = i + 1 < lv.size() ? M(lv.get(i + 1)) : null;
        long pts = N(u.get("points"));
        return m("segmentId", l.get("id"), "segmentPointsFrom", l.get("points"), "segmentPointsTo", next == null ? pts : next.get("points"),
                "motivationLabel", rt(next == null ? "You have the highest level" : (N(next.get("points")) - pts) + " points to " + next.get("name")),
                "segmentInfoLabel", rt("Your level: " + l.get("name")), "warningLabel", L(), "myPoints", pts, "activePoints", pts);
    }

    Map<String, Object> segmentation() {
        Map<String, Object> rw = M(d.get("rewards"));
        return m("rewardsProgramName", rw.get("name"), "rewardsProgramInfo", rw.get("info"), "rewardsProgramText", rw.get("text"), "segmentPoints", segmentPoints(),
                "segments", A(rw.get("segments")).stream().map(o -> {
                    List<Object> v = A(M(o).get("values"));
                    return m("name", M(o).get("name"), "rewardsEnabled", true, "levelOne", lvl(v.get(0)), "levelTwo", lvl(v.get(1)), "levelThree", lvl(v.get(2)));
                }).collect(Collectors.toList()), "rewardsProgramPointTitle", rw.get("pointTitle"), "rewardsProgramCouponInfo", rw.get("couponInfo"));
    }

    static Map<String, Object> lvl(Object v) { return m("text", A(v).get(0), "value", A(v).get(1)); }

    Map<String, Object> rewardsCoupon(Map<String, Object> u) {
        Map<String, Object> rw = M(d.get("rewards"));
        return m("isLogin", u != null, "title", rw.get("couponTitle"), "rewardsProgramLabel", rw.get("name"), "benefitList", rw.get("benefits"),
                "description", rw.get("info"), "loginLabel", rw.get("loginLabel"));
    }

    Map<String, Object> myPoints(Map<String, Object> u) {
        String f = "yyyy-MM-dd HH:mm:ss";
        List<Object> act = L(), inact = L();
        for (Object o : A(u.get("history"))) {
            Map<String, Object> h = M(o);
            long t = N(h.get("date"));
            (B(h.get("pending")) ? inact : act).add(m("actionName", h.get("name"), "createdDate", new SimpleDateFormat(f).format(new Date(t)),
                    "expirationDate", new SimpleDateFormat(f).format(new Date(t + 365L * 86400000L)), "isExpired", false, "points", Math.abs(N(h.get("points"))),
                    "arrow", N(h.get("points")) >= 0));
        }
        Collections.reverse(act);
        Collections.reverse(inact);
        long pts = N(u.get("points"));
        return m("generalPoints", m("activePoints", pts, "notActivePoints", u.get("pending"), "expiringPoints", 0, "pointsBalance", pts,
                "pointLabel", rt(pts + " points = " + money(pts * D(d.get("pointValue"))))), "isActivePoints", true, "motivationDetails", motivation(u),
                "historyPointsActive", act, "historyPointsInActive", inact);
    }

    Map<String, Object> promotionById(long id) {
        for (Object o : A(d.get("promotions"))) if (N(M(o).get("clientPromotionId")) == id) return M(o);
        throw err("This promotion does not exist");
    }

    Map<String, Object> promotion(Map<String, Object> u, Map<String, Object> pr, boolean details) {
        boolean av = B(u.get("member")) && N(level(u).get("id")) >= N(pr.get("segmentId"));
        Map<String, Object> r = m("clientPromotionId", pr.get("clientPromotionId"), "title", pr.get("title"), "bannerImage", url(pr.get("bannerImage")),
                "segmentId", pr.get("segmentId"), "available", av);
        if (details) r.putAll(m("externalLink", pr.get("externalLink"), "description", pr.get("description"), "rulesDescription", pr.get("rulesDescription")));
        return r;
    }

    Object assignCoupon(Map<String, Object> u, Map<String, Object> pr) {
        if (!B(promotion(u, pr, false).get("available"))) throw err("This promotion is not available for your level");
        List<Object> cs = A(u.get("coupons"));
        if (!cs.contains(pr.get("coupon"))) cs.add(pr.get("coupon"));
        return ok(m("coupon", pr.get("coupon"), "message", "Use code " + pr.get("coupon") + " in your cart"));
    }

    // ---- users ----

    Map<String, Object> need(Req r) {
        if (r.user == null) throw new Fail(401, m("status", "error", "code", "error", "messages", L(m("type", "error", "message", "Please log in"))));
        return r.user;
    }

    String owner(Req r) { return r.user != null ? "u" + r.user.get("id") : "s" + r.sid; }

    Object login(Req r) {
        if (r.body.containsKey("provider")) {
            // the provider vouched for the token: a known one is its user, an unknown one a new user who accepts the rules first
            Map<String, Object> u = socialUser(r.body);
            return u != null ? logIn(r, u) : m("status", "ERR_NOT_ALLOWED", "data", m("messageData", socialRules()));
        }
        Map<String, Object> u = users.get(S(r.body.get("email")).toLowerCase());
        if (u == null || !S(u.get("password")).equals(S(r.body.get("password")))) throw err("Wrong e-mail or password");
        return logIn(r, u);
    }

    Map<String, Object> socialUser(Map<String, Object> b) {
        return users.values().stream().filter(u -> u.get("social") != null && S(b.get("token")).equals(M(u.get("social")).get(S(b.get("provider")))))
                .findFirst().orElse(null);
    }

    Map<String, Object> socialRules() {
        Map<String, Object> rules = new LinkedHashMap<>(M(d.get("socialRules")));
        rules.put("acceptedRules", m("agreement", M(config().get("agreements")).get("register")));
        return rules;
    }

    Object acceptSocialRules(Req r) {
        Map<String, Object> b = r.body, u = socialUser(b);
        if (u != null) return logIn(r, u);
        long id = nextUserId();
        u = newUser(id, "u" + id + "@" + S(b.get("provider")) + ".example", "", A(b.get("agreements")));
        u.put("social", m(S(b.get("provider")), S(b.get("token"))));
        return logIn(r, u);
    }

    Object logIn(Req r, Map<String, Object> u) {
        String t = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        tokens.put(t, u);
        String me = "u" + u.get("id"), guest = "s" + r.sid;
        if (lines(carts.computeIfAbsent(me, k -> new LinkedHashMap<>())).isEmpty() && carts.containsKey(guest)) carts.put(me, carts.remove(guest));
        wishlists.computeIfAbsent(me, k -> new LinkedHashSet<>()).addAll(wishlists.getOrDefault(guest, new LinkedHashSet<>()));
        wishlists.remove(guest);
        return m("status", "success", "data", m("token", t, "expires", System.currentTimeMillis() + 30L * 86400000L));
    }

    Object register(Map<String, Object> b) {
        String email = S(b.get("email")), name = S(first(b, "first_name", "firstName", "name"));
        Map<String, String> e = new LinkedHashMap<>();
        if (!String.valueOf(email).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) e.put("email", "Enter a valid e-mail address");
        else if (users.containsKey(email.toLowerCase())) e.put("email", "An account with this e-mail already exists");
        if (S(b.get("password")) == null || S(b.get("password")).length() < 6) e.put("password", "The password needs at least 6 characters");
        if (blank(name)) e.put("first_name", "Enter your first name");
        if (!e.isEmpty()) throw invalid(e);
        Map<String, Object> u = newUser(nextUserId(), email, name, A(b.get("agreements")));
        u.put("password", S(b.get("password")));
        return ok(m("user", profile(u)));
    }

    long nextUserId() {
        return users.values().stream().mapToLong(u -> N(u.get("id"))).max().orElse(0) + 1;
    }

    /** A new user with the agreements given, kept only once the shop regulations are accepted. */
    Map<String, Object> newUser(long id, String email, String name, List<Object> agreements) {
        Map<String, Object> u = m("id", id, "uid", "u" + id, "email", email, "first_name", name, "last_name", "", "phone", "",
                "gender", 2L, "points", 0L, "pending", 0L, "member", false, "agreements", new HashMap<String, Object>(), "addresses", L(), "invoices", L(),
                "history", L(), "coupons", L());
        setAgreements(u, agreements);
        if (!B(M(u.get("agreements")).get("accepted_rules"))) throw invalid("accepted_rules", "Accept the shop regulations");
        users.put(email.toLowerCase(), u);
        return u;
    }

    static Object first(Map<String, Object> b, String... keys) {
        for (String k : keys) if (b.get(k) != null) return b.get(k);
        return null;
    }

    void setAgreements(Map<String, Object> u, List<Object> list) {
        Map<String, Object> ag = M(u.get("agreements"));
        for (Object o : list) ag.put(S(M(o).get("name")), B(first(M(o), "isChecked", "isUserAccepted")));
        boolean member = B(ag.get("rewards_rules"));
        if (member && !B(u.get("member"))) history(u, "Joined " + M(d.get("rewards")).get("name"), 0, false);
        u.put("member", member);
    }

    void history(Map<String, Object> u, String name, long pts, boolean pending) {
        A(u.get("history")).add(m("name", name, "points", pts, "date", System.currentTimeMillis(), "pending", pending));
    }

    Map<String, Object> profile(Map<String, Object> u) {
        Map<String, Object> ag = M(u.get("agreements"));
        List<Object> groups = L();
        for (Object o : A(M(config().get("agreements")).get("register"))) {
            Map<String, Object> a = new LinkedHashMap<>(M(o));
            a.put("isChecked", B(ag.get(S(a.get("name")))));
            // a user's required agreements are required by their group's policy, not per item: unticking the rules removes the account
            groups.add(m("requiredPolicy", B(a.remove("require")) ? 1 : 2, "items", L(a)));
        }
        return m("id", u.get("id"), "first_name", u.get("first_name"), "last_name", u.get("last_name"), "email", u.get("email"), "gender", u.get("gender"),
                "phone", u.get("phone"), "user_agreements", groups, "uid", u.get("uid"));
    }

    Map<String, Object> userJson(Map<String, Object> u) {
        return m("user", profile(u), "customer_addresses", u.get("addresses"), "invoice_addresses", u.get("invoices"), "isRewardsProgramMember", B(u.get("member")),
                "agreements_sections", L(m("id", 1, "title", "Regulations"), m("id", 2, "title", "Newsletter"), m("id", 3, "title", M(d.get("rewards")).get("name"))),
                "analytics", m("uid", u.get("uid"), "user_id", S(u.get("id")), "notificationSwitch", B(M(u.get("agreements")).get("accepted_email")),
                        "newsletter", B(M(u.get("agreements")).get("accepted_email")), "is_client", orders.stream().anyMatch(o -> o.get("owner").equals("u" + u.get("id")))));
    }

    Object updateProfile(Map<String, Object> u, Map<String, Object> b) {
        Map<String, String> e = new LinkedHashMap<>();
        if (blank(b.get("first_name"))) e.put("first_name", "Enter your first name");
        if (blank(b.get("last_name"))) e.put("last_name", "Enter your last name");
        if (!blank(b.get("phone")) && !S(b.get("phone")).replaceAll("\\D", "").matches("\\d{9,15}")) e.put("phone", "Enter a valid phone number");
        if (!e.isEmpty()) throw invalid(e);
        for (String k : new String[]{"first_name", "last_name", "phone", "gender"}) if (b.containsKey(k)) u.put(k, k.equals("gender") ? N(b.get(k)) : b.get(k));
        return ok(userJson(u));
    }

    Object changePassword(Map<String, Object> u, Map<String, Object> b) {
        if (!S(u.get("password")).equals(S(b.get("old_password")))) throw invalid("old_password", "The current password is wrong");
        if (S(b.get("password")) == null || S(b.get("password")).length() < 6) throw invalid("password", "The password needs at least 6 characters");
        u.put("password", S(b.get("password")));
        return done("Your password was changed");
    }

    Object changeEmail(Map<String, Object> u, Map<String, Object> b) {
        String email = S(b.get("email"));
        if (!S(u.get("password")).equals(S(b.get("password")))) throw invalid("password", "The password is wrong");
        checkEmail(email, "email");
        if (users.containsKey(email.toLowerCase())) throw invalid("email", "An account with this e-mail already exists");
        users.remove(S(u.get("email")).toLowerCase());
        u.put("email", email);
        users.put(email.toLowerCase(), u);
        return done("Your e-mail was changed");
    }

    Object resetPassword(Req r, String userId, String token) {
        Map<String, Object> u = users.values().stream().filter(e -> S(e.get("id")).equals(userId) && token.equals(e.get("resetToken"))).findFirst()
                .orElseThrow(() -> err("This link is not valid any more"));
        String pw = S(r.body.get("password"));
        if (pw == null || pw.length() < 6) throw invalid("password", "The password needs at least 6 characters");
        if (!pw.equals(S(r.body.get("password_repeat")))) throw invalid("password_repeat", "The passwords differ");
        u.put("password", pw);
        u.remove("resetToken");
        return done("Your password was changed");
    }

    Map<String, Object> saveAddress(Map<String, Object> u, Map<String, Object> b, String list, String[] req) {
        Map<String, String> e = new LinkedHashMap<>();
        for (String f : req) if (blank(b.get(f))) e.put(f, "This field is required");
        if ("invoices".equals(list) && !blank(b.get("nip")) && !S(b.get("nip")).replaceAll("[- ]", "").matches("\\d{10}")) e.put("nip", "The NIP has 10 digits");
        if (b.containsKey("post") && !blank(b.get("post")) && !S(b.get("post")).matches("\\d{2}-\\d{3}|\\d{5}")) e.put("post", "Use the format 00-000");
        if (!e.isEmpty()) throw invalid(e);
        List<Object> l = A(u.get(list));
        Map<String, Object> a = new LinkedHashMap<>(b);
        a.remove("isDefault");
        Object old = l.stream().filter(o -> N(M(o).get("id")) == N(b.get("id")) && N(b.get("id")) > 0).findFirst().orElse(null);
        if (old != null) l.set(l.indexOf(old), a);
        else {
            a.put("id", users.values().stream().flatMap(x -> A(x.get(list)).stream()).mapToLong(o -> N(M(o).get("id"))).max().orElse(0) + 1);
            l.add(a);
        }
        return a;
    }

    // ---- wishlist and cart ----

    LinkedHashSet<Long> wish(Req r) { return wishlists.computeIfAbsent(owner(r), k -> new LinkedHashSet<>()); }

    Object wishlist(Req r) {
        List<Map<String, Object>> ps = wish(r).stream().map(prod::get).collect(Collectors.toList());
        return ok(m("items", ps.stream().map(this::item).collect(Collectors.toList()), "analytics", analyticsList(ps, null)));
    }

    Map<String, Object> cart(Req r) { return carts.computeIfAbsent(owner(r), k -> new LinkedHashMap<>()); }

    static Map<Long, Long> lines(Map<String, Object> cart) { return c(cart.computeIfAbsent("lines", k -> new LinkedHashMap<Long, Long>())); }

    Object setQuantity(Req r, long sizeId, int qty, boolean add) {
        Map<String, Object> s = sizes.get(sizeId);
        if (s == null) throw err("ERR_PRODUCT_NOT_FOUND", "This product does not exist");
        Map<Long, Long> l = lines(cart(r));
        long n = add ? l.getOrDefault(sizeId, 0L) + Math.max(1, qty) : qty;
        if (n > 0 && N(s.get("stock")) == 0) throw err("ERR_CART", "Size " + s.get("label") + " is sold out");
        if (n > N(s.get("stock"))) throw err("ERR_CART", "Only " + s.get("stock") + " pieces are available");
        if (n <= 0) l.remove(sizeId);
        else l.put(sizeId, n);
        return cartResponse(r, add ? M(s.get("p")).get("name") + " was added to your cart" : null);
    }

    Map<String, Object> couponDef(String code, Map<String, Object> u) {
        for (Object o : A(d.get("coupons"))) if (S(M(o).get("code")).equalsIgnoreCase(code)) return M(o);
        if (u != null) for (Object o : A(d.get("promotions")))
            if (S(M(o).get("coupon")).equalsIgnoreCase(code) && A(u.get("coupons")).contains(M(o).get("coupon"))) return M(o);
        return null;
    }

    /** Prices of the cart: products, coupon, points, shipping, total and the coupon's error, if any. */
    Map<String, Object> totals(Map<String, Object> cart, Map<String, Object> u) {
        double products = 0, coupon = 0, hotGain = 0;
        long count = 0;
        Map<String, Object> cd = cart.get("coupon") == null ? null : couponDef(S(cart.get("coupon")), u);
        String error = cart.get("coupon") != null && cd == null ? "This coupon is not valid" : null;
        for (Map.Entry<Long, Long> e : lines(cart).entrySet()) {
            Map<String, Object> p = M(sizes.get(e.getKey()).get("p"));
            products += D(p.get("sell")) * e.getValue();
            count += e.getValue();
            if (cd != null && cd.containsKey("product") && N(cd.get("product")) == N(p.get("id")))
                hotGain += Math.max(0, D(p.get("sell")) - D(cd.get("price"))) * e.getValue();
        }
        if (cd != null) {
            if (cd.containsKey("percent")) coupon = products * D(cd.get("percent")) / 100;
            else if (cd.containsKey("amount")) {
                if (products >= D(cd.get("min"))) coupon = Math.min(products, D(cd.get("amount")));
                else error = "The minimum order value for this coupon is " + money(D(cd.get("min")));
            } else if (cd.containsKey("product")) {
                coupon = hotGain;
                if (hotGain == 0) error = "Add " + product(N(cd.get("product"))).get("name") + " to your cart to use this coupon";
            }
        }
        coupon = r2(coupon);
        double pv = D(d.get("pointValue"));
        long maxPts = u == null ? 0 : Math.max(0, Math.min(N(u.get("points")), (long) Math.floor((products - coupon) / pv)));
        long pts = Math.min(N(cart.get("points")), maxPts);
        Map<String, Object> ship = shipment(N(cart.getOrDefault("shipment", 1L)));
        boolean free = products - coupon >= D(d.get("freeDeliveryFrom")) || (cd != null && B(cd.get("freeDelivery")));
        double shipping = count == 0 || free ? 0 : D(ship.get("price"));
        return m("products", r2(products), "coupon", coupon, "couponError", error, "points", pts, "pointsValue", r2(pts * pv), "maxPoints", maxPts,
                "shipping", shipping, "total", r2(products - coupon - pts * pv + shipping), "count", count, "free", free);
    }

    Map<String, Object> shipment(long id) {
        for (Object o : A(d.get("shipments"))) if (N(M(o).get("id")) == id) return M(o);
        return M(A(d.get("shipments")).get(0));
    }

    static Map<String, Object> promo(String title, String value, boolean sep) {
        return m("title", m("label", title), "value", m("label", value), "hasSeparator", sep);
    }

    /** The price summary rows (PromoInfo) of a cart or order. */
    List<Object> promoRows(Map<String, Object> t, Object coupon) {
        List<Object> r = L(promo("Products", money(D(t.get("products"))), false));
        if (D(t.get("coupon")) > 0) r.add(promo("Coupon " + coupon, "-" + money(D(t.get("coupon"))), false));
        if (N(t.get("points")) > 0) r.add(promo("Points (" + t.get("points") + ")", "-" + money(D(t.get("pointsValue"))), false));
        r.add(promo("Delivery", B(t.get("free")) ? "Free" : money(D(t.get("shipping"))), false));
        r.add(promo("Total", money(D(t.get("total"))), true));
        return r;
    }

    Object cartResponse(Req r, String msg) {
        Map<String, Object> resp = ok(cartData(r));
        if (msg != null) resp.put("messages", L(m("type", "success", "message", msg)));
        return resp;
    }

    Map<String, Object> cartData(Req r) {
        Map<String, Object> cart = cart(r), t = totals(cart, r.user), sh = M(d.get("shipping")), ri = M(d.get("returnsInfo"));
        List<Object> items = L();
        List<Map<String, Object>> an = new ArrayList<>();
        for (Map.Entry<Long, Long> e : lines(cart).entrySet()) {
            Map<String, Object> s = sizes.get(e.getKey()), p = M(s.get("p"));
            items.add(m("color", p.get("color"), "product_code", p.get("code"), "promotion_label", discount(p) > 0 ? "-" + discount(p) + "%" : null,
                    "size_id", s.get("id"), "price", p.get("sell"), "price_without_discount", p.get("price"), "discount", r2(D(p.get("price")) - D(p.get("sell"))),
                    "available", s.get("stock"), "size", s.get("label"), "decoded_size", s.get("label"), "decoded_size_unified", s.get("label"),
                    "product_id", p.get("id"), "name", p.get("name"), "photo", photos(p).get(0), "quantity", e.getValue(), "pointsLabel", points(p)));
            Map<String, Object> a = analyticsOf(p, e.getValue().intValue());
            a.put("item_size", s.get("label"));
            an.add(a);
        }
        List<Object> promo = promoRows(t, cart.get("coupon"));
        double missing = D(d.get("freeDeliveryFrom")) - D(t.get("products")) + D(t.get("coupon"));
        Map<String, Object> c = m("items", items, "currency", d.get("currency"), "promoInfo", promo, "expectedShipment", sh.get("expected"),
                "shippingDescription", m("title", sh.get("title"), "description", sh.get("description")),
                "customer_address", cart.get("address"), "invoice_address", cart.get("invoice"),
                "additionalInfo", N(t.get("count")) > 0 && !B(t.get("free")) ? L(m("message", "Add " + money(missing) + " more for free delivery",
                        "button", m("text", "Shop more", "link", listLink(200, "Women", null)))) : L(),
                "promotionsList", L(d.get("cartPromotion")),
                "coupon", cart.get("coupon") == null ? null : m("name", cart.get("coupon"), "error", t.get("couponError")),
                "return_section", m("title", ri.get("title"), "description", rt(S(ri.get("description"))), "link", ri.get("link"), "linkName", ri.get("linkName")),
                "shipment_section", m("title", sh.get("title"), "description", sh.get("description"), "link", base + "pages/view/13?webView=1", "linkName", "Delivery"),
                "total_price", t.get("total"), "total_products_count", t.get("count"), "total_products_price", t.get("products"),
                "paypo_section", m("label", rt(S(M(d.get("paypo")).get("title"))), "link", base + "static/regulation_shopping_rules.html", "linkName", "PayPo"),
                "extraProducts", L(), "points", t.get("points"),
                "pointsSection", r.user != null && B(r.user.get("member")) ? m("description", rt("You have " + r.user.get("points") + " points"), "maxUsePoints", t.get("maxPoints")) : null);
        Map<String, Object> a = analyticsList(Collections.emptyList(), null);
        a.putAll(m("items", an, "value", t.get("total"), "coupon", cart.get("coupon"), "shipping", t.get("shipping")));
        c.put("analytics", a);
        return m("cart", c, "bar", bar(), "analytics", a);
    }

    Object addCoupon(Req r) {
        String code = S(first(r.body, "name", "code", "coupon"));
        Map<String, Object> cd = code == null ? null : couponDef(code.trim(), r.user);
        if (cd == null) throw err("The coupon code " + code + " is not valid");
        Map<String, Object> cart = cart(r);
        Object before = cart.put("coupon", S(first(cd, "code", "coupon")));
        String e = S(totals(cart, r.user).get("couponError"));
        if (e != null) {
            if (before == null) cart.remove("coupon");
            else cart.put("coupon", before);
            throw err(e);
        }
        return cartResponse(r, "The coupon was added");
    }

    Object addPoints(Req r) {
        Map<String, Object> u = r.user;
        if (u == null) throw err("Log in to use your points");
        Object v = r.body.size() == 1 ? r.body.values().iterator().next() : first(r.body, "points", "value", "amount");
        long pts = N(v);
        Map<String, Object> t = totals(cart(r), u);
        if (!B(u.get("member"))) throw err("Join " + M(d.get("rewards")).get("name") + " to use points");
        if (pts <= 0 || pts > N(t.get("maxPoints"))) throw err("You can use from 1 to " + t.get("maxPoints") + " points");
        cart(r).put("points", pts);
        return cartResponse(r, null);
    }

    // ---- checkout and orders ----

    List<Object> payments(Req r) {
        Map<String, Object> t = totals(cart(r), r.user);
        String day = new SimpleDateFormat("EEE dd.MM", Locale.US).format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        List<Object> ships = A(d.get("shipments")).stream().map(o -> {
            Map<String, Object> s = M(o);
            return (Object) m("id", s.get("id"), "name", s.get("name"), "price", B(t.get("free")) ? 0 : s.get("price"), "img", url(s.get("img")),
                    "realization_time", s.get("days"), "courier_remarks_max_length", s.get("courier_remarks_max_length"), "is_inpost", false, "is_post_point", false,
                    "delivery_date", day, "promotion_description", B(t.get("free")) ? "Free delivery" : null, "is_standard", s.get("is_standard"),
                    "additional_options", m("post_point", false, "inpost", false, "freeFrom", true, "courier_remarks_max_length", s.get("courier_remarks_max_length")),
                    "is_meest_point", "meest".equals(s.get("point")), "is_meest_point_partner_np", false, "is_sky_point_np", false, "is_sky_point_ukr", false);
        }).collect(Collectors.toList());
        return A(d.get("payments")).stream().map(o -> {
            Map<String, Object> pm = withUrls(M(o));
            pm.putAll(m("tooltip", L(), "shipment_types", ships, "accepted_rules_message", L(), "messages", L(), "method_icons", pm.get("icon")));
            return pm;
        }).collect(Collectors.toList());
    }

    Map<String, Object> payment(long id) {
        for (Object o : A(d.get("payments"))) if (N(M(o).get("id")) == id) return M(o);
        return null;
    }

    Object setAddress(Req r) {
        Map<String, Object> b = r.body;
        Map<String, String> e = new LinkedHashMap<>();
        for (String f : new String[]{"first_name", "last_name", "street", "street_no", "post", "city", "phone"}) if (blank(b.get(f))) e.put(f, "This field is required");
        if (B(b.get("vat_address"))) for (String f : new String[]{"comp_name", "comp_nip", "comp_street", "comp_post", "comp_city"})
            if (blank(b.get(f))) e.put(f, "This field is required");
        if (!e.isEmpty()) throw invalid(e);
        Map<String, Object> a = new LinkedHashMap<>();
        for (String f : new String[]{"first_name", "last_name", "father_name", "phone", "street", "street_no", "street_no2", "post", "city", "country", "region", "district"})
            if (b.get(f) != null) a.put(f, b.get(f));
        Map<String, Object> cart = cart(r);
        cart.put("address", a);
        if (b.get("email") != null) cart.put("email", b.get("email"));
        if (B(b.get("vat_address")))
            cart.put("invoice", m("nip", b.get("comp_nip"), "name", b.get("comp_name"), "street", b.get("comp_street"), "post", b.get("comp_post"),
                    "city", b.get("comp_city"), "country", b.get("comp_country")));
        else cart.remove("invoice");
        return cartResponse(r, null);
    }

    Object setDelivery(Req r) {
        long pid = N(r.body.get("payment_type_id")), sid = N(r.body.get("shipment_type_id"));
        if (payment(pid) == null) throw err("Choose a payment method");
        if (A(d.get("shipments")).stream().noneMatch(o -> N(M(o).get("id")) == sid)) throw err("Choose a delivery method");
        Map<String, Object> cart = cart(r);
        cart.putAll(m("payment", pid, "shipment", sid, "remarks", r.body.get("courier_remarks")));
        cart.put("point", first(r.body, "meest_point", "sky_point"));
        cart.put("pointAddress", first(r.body, "meest_point_address", "sky_point_address"));
        return cartResponse(r, null);
    }

    Object placeOrder(Req r) {
        Map<String, Object> cart = cart(r);
        if (lines(cart).isEmpty()) throw err("ERR_EMPTY_CART", "Your cart is empty");
        Map<String, Object> addr = M(cart.get("address"));
        if (addr == null && r.user != null && !A(r.user.get("addresses")).isEmpty()) addr = M(A(r.user.get("addresses")).get(0));
        if (addr == null) throw err("ERR_PLACE_ORDER", "Enter the delivery address");
        for (Long sid : lines(cart).keySet())
            if (N(sizes.get(sid).get("stock")) < lines(cart).get(sid)) throw err("ERR_PLACE_ORDER", M(sizes.get(sid).get("p")).get("name") + " is not available any more");
        Map<String, Object> o = newOrder(r.user, "s" + r.sid, cart, addr, S(r.body.get("client_system")), S(r.body.get("client_version")), System.currentTimeMillis());
        Map<String, Object> u = r.user, t = M(o.get("totals"));
        if (u != null && N(t.get("points")) > 0) {
            u.put("points", N(u.get("points")) - N(t.get("points")));
            history(u, "Order " + o.get("id"), -N(t.get("points")), false);
        }
        if (u != null && B(u.get("member"))) {
            u.put("pending", N(u.get("pending")) + (long) D(t.get("products")));
            o.put("earned", (long) D(t.get("products")));
            history(u, "Order " + o.get("id"), (long) D(t.get("products")), true);
        }
        boolean online = "online".equals(o.get("wh_method"));
        Map<String, Object> co = M(d.get("contact")), comp = M(co.get("company"));
        cart.remove("lines");
        cart.remove("coupon");
        cart.put("points", 0L);
        return ok(m("id", o.get("id"), "order", orderJson(o), "payu", online ? m("redirect_url", payUrl(N(o.get("id"))), "transaction_id", "T" + o.get("id")) : null,
                "receiver", m("name", comp.get("name"), "address", comp.get("address"), "post", comp.get("post"), "city", comp.get("city")), "isTwisto", false));
    }

    String payUrl(long id) { return "http://127.0.0.1:" + pay.getAddress().getPort() + "/pay/" + id; }

    void seedOrder(Map<String, Object> u, Map<String, Object> s) {
        Map<String, Object> cart = m("payment", s.get("payment"), "shipment", s.get("shipment"), "points", 0L);
        for (Object l : A(s.get("lines"))) lines(cart).put(N(A(l).get(0)), N(A(l).get(1)));
        Map<String, Object> o = newOrder(u, null, cart, M(A(u.get("addresses")).get(0)), "Web", null, started - N(s.get("daysAgo")) * 86400000L);
        setStatus(o, (int) N(s.get("status")));
        o.put("paid", 1L);
    }

    Map<String, Object> newOrder(Map<String, Object> u, String session, Map<String, Object> cart, Map<String, Object> addr, String sys, String ver, long when) {
        Map<String, Object> t = totals(cart, u), pm = payment(N(cart.getOrDefault("payment", 1L))), sh = shipment(N(cart.getOrDefault("shipment", 1L)));
        long id = 100000 + orders.size();
        List<Object> ls = L();
        int i = 0;
        for (Map.Entry<Long, Long> e : lines(cart).entrySet()) {
            Map<String, Object> p = M(sizes.get(e.getKey()).get("p"));
            double unit = D(p.get("sell"));
            Map<String, Object> cd = cart.get("coupon") == null ? null : couponDef(S(cart.get("coupon")), u);
            if (cd != null && N(cd.get("product")) == N(p.get("id"))) unit = Math.min(unit, D(cd.get("price")));
            ls.add(m("id", id * 10 + ++i, "size_id", e.getKey(), "quantity", e.getValue(), "unit", unit, "orig", p.get("price")));
        }
        String email = cart.get("email") != null ? S(cart.get("email")) : u != null ? S(u.get("email")) : null;
        Map<String, Object> o = m("id", id, "token", Long.toHexString(rnd.nextLong()), "owner", u != null ? "u" + u.get("id") : session, "created", when,
                "client_system", sys, "client_version", ver, "email", email, "shipment_address", new LinkedHashMap<>(addr), "invoice_address", cart.get("invoice"),
                "shipment_type_id", sh.get("id"), "shipment_type_name", sh.get("name"), "payment_type_id", pm.get("id"), "payment_type_name", pm.get("name"),
                "wh_method", pm.get("wh_method"), "courier_remarks", cart.get("remarks"), "post_point", cart.get("point"), "post_point_address", cart.get("pointAddress"), "lines", ls, "coupon", cart.get("coupon"), "points", t.get("points"),
                "total", t.get("total"), "shipping", t.get("shipping"), "count", t.get("count"), "totals", t, "paid", 0L);
        setStatus(o, "online".equals(pm.get("wh_method")) ? 9 : 0);
        orders.add(o);
        return o;
    }

    static final Map<Integer, String> STATUS = new HashMap<>();
    static {
        STATUS.put(0, "New");
        STATUS.put(4, "Sent");
        STATUS.put(7, "Cancelled");
        STATUS.put(9, "Awaiting payment");
        STATUS.put(13, "Paid");
    }

    static void setStatus(Map<String, Object> o, int st) {
        o.put("status", (long) st);
        o.put("order_status", STATUS.getOrDefault(st, "In progress"));
    }

    Map<String, Object> order(long id) {
        for (Map<String, Object> o : orders) if (N(o.get("id")) == id) return o;
        throw err("This order does not exist");
    }

    boolean mine(Req r, Map<String, Object> o) {
        return o.get("owner").equals(owner(r)) || o.get("owner").equals("s" + r.sid) || ShopServer.<Set<Long>>c(r.session.get("authorized")).contains(N(o.get("id")));
    }

    Map<String, Object> own(Req r, long id) {
        Map<String, Object> o = order(id);
        if (!mine(r, o)) {
            if (r.user == null) need(r);
            throw err("ERR_NOT_ALLOWED", "This order belongs to another account");
        }
        return o;
    }

    Map<String, Object> orderJson(Map<String, Object> o) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        long st = N(o.get("status"));
        Map<String, Object> t = M(o.get("totals"));
        List<Object> promo = promoRows(t, o.get("coupon"));
        return m("id", o.get("id"), "shipment_type_id", o.get("shipment_type_id"), "shipment_type_name", o.get("shipment_type_name"),
                "payment_type_id", o.get("payment_type_id"), "payment_type_name", o.get("payment_type_name"), "email", o.get("email"),
                "shipment_address", o.get("shipment_address"), "invoice_address", o.get("invoice_address"), "status", st, "currency", d.get("currency"),
                "total", o.get("total"), "total_items", o.get("count"), "shipment_cost", o.get("shipping"), "created", iso.format(new Date(N(o.get("created")))),
                "modified", iso.format(new Date(N(o.get("created")))), "courier_remarks", o.get("courier_remarks"), "post_point", o.get("post_point"),
                "post_point_address", o.get("post_point_address"), "order_status", o.get("order_status"),
                "tracking_url", st == 4 ? base + "pages/view/13?webView=1" : null, "track_and_trace", st == 4 ? "ZX" + o.get("id") + "PL" : null,
                "order_items", A(o.get("lines")).stream().map(l -> {
                    Map<String, Object> s = sizes.get(N(M(l).get("size_id"))), p = M(s.get("p"));
                    long q = N(M(l).get("quantity"));
                    return m("quantity", q, "price", r2(D(M(l).get("unit")) * q), "originalPrice", r2(D(M(l).get("orig")) * q), "singlePrice", M(l).get("unit"),
                            "singleOriginalPrice", M(l).get("orig"), "currency", d.get("currency"), "status", o.get("order_status"), "product_code", p.get("code"),
                            "product_id", p.get("id"), "size", s.get("label"), "decoded_size", s.get("label"), "decoded_size_unified", s.get("label"),
                            "title", p.get("name"), "photo_zoom", photos(p).get(0), "photo_gallery", photos(p).get(0), "color", p.get("color"), "pointsLabel", points(p));
                }).collect(Collectors.toList()),
                "is_payu", "online".equals(o.get("wh_method")), "is_cod", "cod".equals(o.get("wh_method")), "is_transfer", "offline".equals(o.get("wh_method")),
                "promoInfo", promo, "is_twisto", false, "canBeCancel", st == 0 || st == 9, "token", o.get("token"),
                "return_url", base + "static/returns.html", "invoice_url", st == 4 ? base + "pages/view/17?webView=1" : null);
    }

    Object ordersPage(Req r) {
        Map<String, Object> u = need(r);
        List<Map<String, Object>> mine = orders.stream().filter(o -> o.get("owner").equals("u" + u.get("id"))).collect(Collectors.toList());
        Collections.reverse(mine);
        int limit = (int) Math.max(1, N(r.q.getOrDefault("limit", "1000"))), pages = Math.max(1, (mine.size() + limit - 1) / limit);
        int page = (int) Math.max(1, N(r.q.getOrDefault("page", "1")));
        List<Map<String, Object>> slice = mine.subList(Math.min(mine.size(), (page - 1) * limit), Math.min(mine.size(), page * limit));
        Map<String, Object> comp = M(M(d.get("contact")).get("company"));
        return m("_currentPage", page, "_pagesCount", pages, "_recordsCount", mine.size(), "_currentCount", slice.size(),
                "receiver", m("name", comp.get("name"), "address", comp.get("address"), "post", comp.get("post"), "city", comp.get("city")),
                "orders", slice.stream().map(this::orderJson).collect(Collectors.toList()));
    }

    Object cancelOrder(Req r, String id, String token) {
        Map<String, Object> o = order(Long.parseLong(id));
        if (!token.equals(o.get("token"))) throw err("This order cannot be cancelled");
        long st = N(o.get("status"));
        if (st != 0 && st != 9) throw err("This order cannot be cancelled any more");
        setStatus(o, 7);
        Map<String, Object> u = users.values().stream().filter(e -> o.get("owner").equals("u" + e.get("id"))).findFirst().orElse(null);
        if (u != null && N(o.get("points")) > 0) {
            u.put("points", N(u.get("points")) + N(o.get("points")));
            history(u, "Order " + id + " cancelled", N(o.get("points")), false);
        }
        if (u != null && N(o.get("earned")) > 0) {
            u.put("pending", N(u.get("pending")) - N(o.get("earned")));
            A(u.get("history")).removeIf(h -> B(M(h).get("pending")) && ("Order " + id).equals(M(h).get("name")));
        }
        return done("The order was cancelled");
    }

    Map<String, Object> summary(Req r, Map<String, Object> o, boolean failed) {
        Map<String, Object> u = r.user;
        boolean member = u != null && B(u.get("member"));
        return m("order", orderJson(o), "content", m("title", rt(failed ? "The payment failed" : "Thank you for your order"),
                        "description", rt(failed ? "You can pay again from your orders." : "We will e-mail you when it ships."),
                        "descriptionFirstPart", rt("Order number "), "descriptionLastPart", rt(o.get("id") + " has been placed."),
                        "descriptionRewardsProgram", member ? m("price", rt(money(D(o.get("total")))), "points", rt("+" + (long) D(M(o.get("totals")).get("products")) + " points"),
                                "information", L(m("label", "Points become active after 14 days.", "type", "plain", "style", m("background_color", "#F3E5F5"))), "text", rt("You collect points in " + M(d.get("rewards")).get("name"))) : null),
                "promoInfo", orderJson(o).get("promoInfo"));
    }

    // ---- returns ----

    List<Object> kinds() { return A(M(d.get("returns")).get("kinds")); }

    Map<String, Object> line(Map<String, Object> o, long lineId) {
        for (Object l : A(o.get("lines"))) if (N(M(l).get("id")) == lineId) return M(l);
        throw err("This product is not in the order");
    }

    Map<String, Object> returnItem(Map<String, Object> l, Map<String, Object> chosen) {
        Map<String, Object> s = sizes.get(N(l.get("size_id"))), p = M(s.get("p"));
        Map<String, Object> kinds = new LinkedHashMap<>();
        for (Object k : kinds()) if (N(A(k).get(0)) > 0) kinds.put(String.valueOf(N(A(k).get(0))), 1L);
        return m("id", l.get("id"), "order_item_id", l.get("id"), "orderItemId", l.get("id"), "order_return_reason_id", chosen == null ? null : chosen.get("order_return_reason_id"),
                "name", p.get("name"), "productCode", p.get("code"), "image", photos(p).get(0), "sizeLabel", s.get("label"), "sizeUnified", s.get("label"),
                "color", p.get("color"), "isFullyUnified", false, "singlePrice", l.get("unit"), "availableOrderReturnKinds", kinds,
                "statusText", chosen == null ? null : chosen.get("status"), "kind", chosen == null ? 0 : chosen.get("kind"));
    }

    Set<Long> returnedLines(Map<String, Object> o) {
        return returns.stream().filter(x -> N(x.get("orderId")) == N(o.get("id")) && !"Cancelled".equals(x.get("status")))
                .flatMap(x -> A(x.get("items")).stream()).map(i -> N(M(i).get("id"))).collect(Collectors.toSet());
    }

    Map<String, Object> returnDetails(Req r, Map<String, Object> o) {
        Map<String, Object> rd = M(d.get("returns"));
        Set<Long> gone = returnedLines(o);
        return m("orderId", o.get("id"), "isLoggedIn", r.user != null,
                "orderReturnReasons", A(rd.get("reasons")).stream().map(x -> m("id", A(x).get(0), "content", A(x).get(1), "kind", A(x).get(2),
                        "isCustom", A(x).size() > 3)).collect(Collectors.toList()),
                "orderReturnsReasonsKinds", kinds().stream().map(k -> m("title", rt(S(A(k).get(1))), "subtext", rt(S(A(k).get(2))), "kind", A(k).get(0),
                        "reason", rt(S(A(k).get(3))))).collect(Collectors.toList()),
                "items", A(o.get("lines")).stream().filter(l -> !gone.contains(N(M(l).get("id")))).map(l -> returnItem(M(l), null)).collect(Collectors.toList()),
                "returns", returns.stream().filter(x -> N(x.get("orderId")) == N(o.get("id"))).map(x -> {
                    List<Object> items = A(x.get("items")).stream().map(i -> returnItem(line(o, N(M(i).get("id"))), M(i))).collect(Collectors.toList());
                    return m("id", x.get("id"), "returnId", x.get("order_return_id"), "whMethod", x.get("method"), "canBeCancel", x.get("canBeCancel"),
                            "toKeepItems", items.stream().filter(i -> N(M(i).get("kind")) == 0).collect(Collectors.toList()),
                            "toSendItems", items.stream().filter(i -> N(M(i).get("kind")) != 0).collect(Collectors.toList()), "orderReturnItems", items);
                }).collect(Collectors.toList()),
                "infos", m("checkSizes", m("richText", L(m("label", rd.get("checkSizes"), "type", "plain"), m("label", " ", "type", "plain", "style", m("background_color", "#FFF8E1"))), "forKinds", L(4)),
                        "noNeedToSendProduct", m("richText", rt(S(rd.get("noNeedToSend"))), "forKinds", L(0))));
    }

    Object setReturnItems(Req r) {
        List<Object> items = A(r.body.get("itemsToReturn"));
        if (items.isEmpty()) throw err("Choose the products to return");
        Long orderId = null;
        for (Object i : items) {
            long lid = N(M(i).get("id"));
            Map<String, Object> o = orders.stream().filter(x -> A(x.get("lines")).stream().anyMatch(l -> N(M(l).get("id")) == lid)).findFirst()
                    .orElseThrow(() -> err("This product is not in your order"));
            own(r, N(o.get("id")));
            if (returnedLines(o).contains(lid)) throw err("This product is already being returned");
            orderId = N(o.get("id"));
        }
        ShopServer.<Map<Long, Object>>c(r.session.get("returnItems")).put(orderId, items);
        return done("Products chosen");
    }

    Map<String, Object> returnShipment(Req r, Map<String, Object> o) {
        Map<String, Object> rd = M(d.get("returns"));
        List<Object> chosen = A(ShopServer.<Map<Long, Object>>c(r.session.get("returnItems")).get(N(o.get("id"))));
        List<Object> repl = L();
        for (Object i : chosen)
            if (N(M(i).get("kind")) == 4) {
                Map<String, Object> p = M(sizes.get(N(line(o, N(M(i).get("id"))).get("size_id"))).get("p"));
                repl.add(m("availableProduct", m("id", p.get("id"), "code", p.get("code"), "product_units", L(), "sizes", A(p.get("sizes")).stream()
                        .map(s -> m("size_label_unified", M(s).get("label"), "size_label", M(s).get("label"), "id", M(s).get("id"), "product_id", p.get("id"),
                                "total", M(s).get("stock"), "size", M(s).get("label"))).collect(Collectors.toList()))));
            }
        Map<String, Object> a = M(o.get("shipment_address"));
        return m("shipmentTypes", A(rd.get("shipments")).stream().map(s -> m("id", M(s).get("id"), "price", M(s).get("price"), "iconPath", url(M(s).get("iconPath")),
                        "name", M(s).get("name"), "mapUrl", "", "description", rt(S(M(s).get("description"))), "method", M(s).get("method"))).collect(Collectors.toList()),
                "paymentType", m("id", o.get("payment_type_id"), "icon_path", url(payment(N(o.get("payment_type_id"))).get("icon"))),
                "replacementItems", repl,
                "infos", m("infoAboutRefunds", m("richText", rt(S(rd.get("refunds"))), "forKinds", L(1, 3)),
                        "completeAllInformation", m("richText", rt(S(rd.get("complete"))), "forKinds", L(1, 3, 4)),
                        "noNeedToSendProduct", m("richText", rt(S(rd.get("noNeedToSend"))), "forKinds", L(0))),
                "order", m("email", o.get("email"), "phone", a.get("phone")));
    }

    String upload(Req r) {
        String b = r.ctype.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        int h = body.indexOf("\r\n\r\n"), end = body.indexOf("\r\n--" + b, h);
        if (h < 0 || end < 0) throw err("Add a photo");
        String name = "/uploads/" + (files.size() + 1) + "-" + Long.toHexString(rnd.nextLong()) + ".jpg";
        files.put(name, body.substring(h + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        return base + name.substring(1);
    }

    Object placeReturn(Req r, Map<String, Object> o) {
        List<Object> chosen = A(ShopServer.<Map<Long, Object>>c(r.session.get("returnItems")).get(N(o.get("id"))));
        if (chosen.isEmpty()) throw err("Choose the products to return");
        Map<String, Object> b = r.body;
        boolean send = chosen.stream().anyMatch(i -> N(M(i).get("kind")) != 0);
        Object ship = A(M(d.get("returns")).get("shipments")).stream().filter(s -> N(M(s).get("id")) == N(b.get("shipment_type_id"))).findFirst().orElse(null);
        if (send && ship == null) throw err("Choose how to send the products");
        Map<String, String> e = new LinkedHashMap<>();
        // the app sends the refund details only when its form shows them (bank transfer orders, DPD, complaints only)
        if (send && b.containsKey("first_name")) for (String f : new String[]{"first_name", "last_name", "city", "street", "post_code", "phone"}) if (blank(b.get(f))) e.put(f, "This field is required");
        if (b.containsKey("account_number") && blank(b.get("account_number"))) e.put("account_number", "Enter the account number for the refund");
        if (!e.isEmpty()) throw invalid(e);
        List<Object> items = L();
        for (Object i : chosen) {
            Map<String, Object> it = new LinkedHashMap<>(M(i));
            it.put("status", "Registered");
            for (Object c : A(b.get("complaint_items"))) if (N(M(c).get("order_item_id")) == N(it.get("id"))) it.put("complaint", c);
            for (Object c : A(b.get("replace_items"))) if (N(M(c).get("order_item_id")) == N(it.get("id"))) it.put("new_size_id", M(c).get("size_id"));
            items.add(it);
        }
        ShopServer.<Map<Long, Object>>c(r.session.get("returnItems")).remove(N(o.get("id")));
        long id = returns.size() + 1;
        Map<String, Object> ret = m("id", id, "order_return_id", "R" + (5000 + id), "orderId", o.get("id"), "token", Long.toHexString(rnd.nextLong()),
                "created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "items", items, "method", ship == null ? "none" : M(ship).get("method"), "canBeCancel", true, "status", "Registered", "details", b);
        returns.add(ret);
        return ok(m("token", ret.get("token"), "orderReturnId", ret.get("order_return_id")));
    }

    Map<String, Object> myReturn(Req r, long id) {
        Map<String, Object> x = returns.stream().filter(e -> N(e.get("id")) == id).findFirst().orElseThrow(() -> err("This return does not exist"));
        own(r, N(x.get("orderId")));
        return x;
    }

    Map<String, Object> pendingReturn(Map<String, Object> x) {
        Map<String, Object> o = order(N(x.get("orderId")));
        return m("order_return_id", x.get("order_return_id"), "order_return_items", A(x.get("items")).stream().map(i -> {
            Map<String, Object> l = line(o, N(M(i).get("id"))), s = sizes.get(N(l.get("size_id"))), p = M(s.get("p"));
            return m("id", M(i).get("id"), "status_text", "Cancelled".equals(x.get("status")) ? "Cancelled" : M(i).get("status"), "kind", M(i).get("kind"),
                    "order_item", m("id", l.get("id"), "price", l.get("unit"), "size", m("size_label", s.get("label"), "size_label_unified", s.get("label"),
                            "product", m("imgs", L(m("url", photos(p).get(0))), "code", p.get("code"), "color", p.get("color"), "title", p.get("name")))));
        }).collect(Collectors.toList()));
    }

    // ---- helpers ----

    static Map<String, Object> ok(Object data) { return m("status", "success", "data", data); }

    static Map<String, Object> done(String msg) { return m("status", "success", "messages", L(m("type", "success", "message", msg))); }

    static Fail err(String msg) { return err("error", msg); }

    static Fail err(String code, String msg) { return new Fail(400, m("status", "error", "code", code, "messages", L(m("type", "error", "message", msg)))); }

    static Fail invalid(String field, String msg) { return invalid(m(field, msg)); }

    static Fail invalid(Map<String, ?> fields) {
        Fail f = err(S(fields.values().iterator().next()));
        M(f.body).put("validation_errors", fields.entrySet().stream().map(e -> m("field", e.getKey(), "message", e.getValue())).collect(Collectors.toList()));
        return f;
    }

    static void checkEmail(Object email, String field) {
        if (!String.valueOf(email).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid(field, "Enter a valid e-mail address");
    }

    String money(double v) { return String.format(Locale.US, "%.2f %s", v, d.get("currency")); }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static List<Object> rt(String s) { return L(m("label", s, "type", "plain")); }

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

    static boolean B(Object o) { return o instanceof Boolean ? (Boolean) o : o != null && ("true".equals(o.toString()) || "1".equals(o.toString())); }
}
