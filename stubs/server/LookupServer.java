// Stands in for the small lookup services of the address and pickup-point screens (UA extras/Meest courier search, Nova Poshta settlements, Sky, InPost points); its data is lookup.json beside it.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class LookupServer {
    static final Gson G = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();

    final Map<String, Object> d;
    final List<Map<String, Object>> cities = new ArrayList<>(), points = new ArrayList<>();
    final String auth;
    HttpServer api;
    ExecutorService pool;

    LookupServer() throws IOException {
        d = c(G.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/lookup.json")), StandardCharsets.UTF_8), Map.class));
        auth = "Basic " + Base64.getEncoder().encodeToString((A(d.get("auth")).get(0) + ":" + A(d.get("auth")).get(1)).getBytes(StandardCharsets.UTF_8));
        for (Object o : A(d.get("cities"))) cities.add(M(o));
        for (Object o : A(d.get("points"))) {
            Map<String, Object> p = new LinkedHashMap<>(M(o)), city = cities.stream().filter(ci -> ci.get("idRef").equals(p.get("idCity"))).findFirst().get();
            p.putAll(m("id", (long) points.size() + 1, "ref", p.get("idRef"), "deliveryCity", p.get("idCity"), "description", "№" + p.get("number") + ", " + p.get("address"),
                    "searchAddress", city.get("description") + ", " + p.get("address"), "cityDescription", city.get("description"), "cityDescriptionRu", city.get("descriptionRU")));
            points.add(p);
        }
    }

    // ---- API for tests and the start command ----

    public static LookupServer start(int port) throws IOException {
        LookupServer s = new LookupServer();
        s.pool = Executors.newCachedThreadPool();
        s.api = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.api.createContext("/", s::serve);
        s.api.setExecutor(s.pool);
        s.api.start();
        return s;
    }

    /** Runs the stand-in on its own (port 8183 or the first argument), e.g. before starting the app by hand. */
    public static void main(String[] args) throws IOException {
        LookupServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8183);
        System.out.println("Lookup services stand-in on http://127.0.0.1:" + s.api.getAddress().getPort() + "/");
    }

    public void stop() {
        api.stop(0);
        pool.shutdownNow();
    }

    // ---- HTTP plumbing ----

    static class Fail extends RuntimeException {
        final int st;
        Fail(int st, String msg) { super(msg, null, false, false); this.st = st; }
    }

    void serve(HttpExchange x) throws IOException {
        Object body;
        int st = 200;
        try {
            String path = x.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> q = new HashMap<>();
            String rq = x.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                String[] a = kv.split("=", 2);
                q.putIfAbsent(dec(a[0]), a.length > 1 ? dec(a[1]) : "");
            }
            String raw = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The Meest courier search and Sky sit behind the shop's API credentials; Nova Poshta and InPost take none.
            if ((path.startsWith("meest-courier/") || path.equals("shipping/cities") || path.equals("shipping/locate"))
                    && !auth.equals(x.getRequestHeaders().getFirst("Authorization"))) throw new Fail(403, "Access denied: wrong API credentials");
            body = route(x.getRequestMethod() + " " + path, q, raw);
        } catch (Fail f) {
            st = f.st;
            body = m("status", "error", "code", "error", "messages", L(m("type", "error", "message", f.getMessage())));
        } catch (Exception e) {
            e.printStackTrace();
            st = 500;
            body = m("status", "error", "code", "error", "messages", L(m("type", "error", "message", "Server error")));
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

    Object route(String k, Map<String, String> q, String raw) {
        String desc = q.get("filter[description]");
        switch (k) {
            // UA extras (Meest courier search): every answer is {items: [NovaposhtaPointForCity]}
            case "GET meest-courier/search/cities":
            case "GET meest-courier/search/cities-for-pickup-points": {
                boolean pickup = k.endsWith("points");
                return items(cities.stream().filter(ci -> like(desc, ci) && eq(q.get("filter[idRef]"), ci.get("idRef"))
                        && (!pickup || points.stream().anyMatch(p -> meest(p) && p.get("idCity").equals(ci.get("idRef")))))
                        .map(LookupServer::cityItem), q);
            }
            case "GET meest-courier/search/streets":
                return items(cities.stream().filter(ci -> eq(q.get("filter[idCity]"), ci.get("idRef"))).flatMap(ci -> {
                    List<Object> ss = A(ci.get("streets"));
                    return ss.stream().map(s -> m("id", N(ci.get("id")) * 100 + ss.indexOf(s) + 1, "idRef", ci.get("idRef") + "-s" + (ss.indexOf(s) + 1),
                            "description", A(s).get(0), "descriptionRU", A(s).get(1), "idCity", ci.get("idRef"), "cityDescription", ci.get("description"), "cityDescriptionRu", ci.get("descriptionRU")));
                }).filter(s -> like(desc, s)), q);
            case "GET meest-courier/search/postcodes":
                return items(cities.stream().filter(ci -> eq(q.get("filter[idRef]"), ci.get("idRef"))).flatMap(ci -> A(ci.get("zips")).stream()
                        .filter(z -> blank(q.get("filter[zipCode]")) || S(z).startsWith(q.get("filter[zipCode]").trim()))
                        .map(z -> m("zipCode", z, "idRef", ci.get("idRef"), "cityDescription", ci.get("description"), "cityDescriptionRu", ci.get("descriptionRU")))), q);
            case "GET meest-courier/search/pickup-points": {
                Stream<Map<String, Object>> ps = points.stream().filter(p -> meest(p) && eq(q.get("filter[idCity]"), p.get("idCity"))
                        && eq(q.get("filter[divisionType]"), p.get("divisionType")));
                // "source" names the fields wanted for each point
                Set<String> src = blank(q.get("source")) ? null : new HashSet<>(Arrays.asList(q.get("source").split(",")));
                return items(src == null ? ps : ps.map(p -> p.entrySet().stream().filter(e -> src.contains(e.getKey()))
                        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> a, LinkedHashMap::new))), q);
            }
            // Nova Poshta: settlements by name, {success, data: [{TotalCount, Addresses}]}
            case "POST v2.0/json/Address/searchSettlements": {
                Map<String, Object> props;
                try {
                    props = M(M(G.fromJson(raw, Map.class)).get("methodProperties"));
                } catch (Exception e) {
                    return m("success", false, "data", L(), "errors", L("Invalid JSON body"), "warnings", L());
                }
                // A Page field in methodProperties is never read, so the first Limit matches (20
                // when Limit is absent) are always returned, unlike the Nova Poshta API, where
                // Page selects later pages of the same search.
                String name = props == null ? null : S(props.get("CityName"));
                List<Map<String, Object>> all = cities.stream().filter(ci -> like(name, ci)).collect(Collectors.toList());
                List<Object> found = all.stream().limit(props != null && props.get("Limit") != null ? N(props.get("Limit")) : 20)
                        .map(ci -> m("Present", ci.get("type") + " " + ci.get("description") + ", " + ci.get("regionDescription") + " обл.",
                                "Warehouses", points.stream().filter(p -> meest(p) && "5".equals(p.get("divisionType")) && p.get("idCity").equals(ci.get("idRef"))).count(),
                                "MainDescription", ci.get("description"), "Area", ci.get("regionDescription"), "Region", ci.get("districtDescription"),
                                "SettlementTypeCode", ci.get("type"), "Ref", ci.get("idRef"), "DeliveryCity", ci.get("idRef")))
                        .collect(Collectors.toList());
                return m("success", true, "data", L(m("TotalCount", (long) all.size(), "Addresses", found)), "errors", L(), "warnings", L());
            }
            // Sky: city names ({items: [String]}) and points per city, by service id, named in the locale asked for
            case "GET shipping/cities": {
                String lang = S(q.get("locale")).startsWith("ru") ? "descriptionRU" : "description";
                return m("items", cities.stream().filter(ci -> like(q.get("city"), ci) && sky(q).anyMatch(p -> p.get("idCity").equals(ci.get("idRef"))))
                        .map(ci -> ci.get(lang)).collect(Collectors.toList()));
            }
            case "GET shipping/locate": {
                boolean ru = S(q.get("locale")).startsWith("ru");
                String city = q.get("filter[city]"), addr = q.get("filter[address]");
                return m("items", sky(q).filter(p -> (blank(city) || city.trim().equalsIgnoreCase(S(p.get("cityDescription"))) || city.trim().equalsIgnoreCase(S(p.get("cityDescriptionRu"))))
                        && (blank(addr) || S(p.get("address")).toLowerCase().contains(addr.trim().toLowerCase()))).map(p -> {
                    Map<String, Object> r = new LinkedHashMap<>(p);
                    if (ru) r.putAll(m("cityDescription", p.get("cityDescriptionRu"), "searchAddress", p.get("cityDescriptionRu") + ", " + p.get("address")));
                    return r;
                }).collect(Collectors.toList()));
            }
            // InPost: points nearest to relative_point first, with distance in metres
            case "GET shipping/points": {
                double[] at = null;
                if (!blank(q.get("relative_point"))) try {
                    String[] ll = q.get("relative_point").split(",");
                    at = new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
                } catch (Exception e) {
                    throw new Fail(400, "relative_point must be \"lat,lng\"");
                }
                double[] from = at;
                // A page query is never read and only the first page is served, unlike the InPost
                // points API, where page selects later pages; total_pages still counts them all,
                // so 60 points with per_page 25 give total_pages 3 but only the first 25 items.
                long per = num(q.get("per_page"), 25);
                List<Map<String, Object>> ps = A(d.get("inpost")).stream().map(LookupServer::M).filter(p -> eq(q.get("status"), p.get("status"))).map(p -> {
                    Map<String, Object> r = m("name", p.get("name"), "status", p.get("status"), "location", m("latitude", p.get("latitude"), "longitude", p.get("longitude")),
                            "address", m("line1", p.get("line1"), "line2", p.get("line2")), "opening_hours", p.get("hours"));
                    if (from != null) r.put("distance", Math.round(metres(from[0], from[1], D(p.get("latitude")), D(p.get("longitude")))));
                    return r;
                }).sorted(Comparator.comparingLong(p -> p.containsKey("distance") ? N(p.get("distance")) : 0)).collect(Collectors.toList());
                return m("count", (long) ps.size(), "page", 1L, "per_page", per, "total_pages", (ps.size() + per - 1) / Math.max(per, 1),
                        "items", ps.subList(0, (int) Math.min(per, ps.size())));
            }
            default:
                throw new Fail(404, "Not found: " + k);
        }
    }

    // ---- data ----

    static Map<String, Object> cityItem(Map<String, Object> ci) {
        Map<String, Object> r = new LinkedHashMap<>(ci);
        r.remove("streets");
        r.remove("zips");
        r.remove("type");
        r.put("ref", ci.get("idRef"));
        return r;
    }

    /** Points of the Meest courier search (Meest divisionType 3, Nova Poshta 5); Sky's carry a serviceId instead. */
    static boolean meest(Map<String, Object> p) { return !p.containsKey("serviceId"); }

    Stream<Map<String, Object>> sky(Map<String, String> q) {
        return points.stream().filter(p -> !meest(p) && eq(q.get("filter[serviceId]"), p.get("serviceId")));
    }

    /** {items} capped by the "limit" query. */
    static Map<String, Object> items(Stream<? extends Map<String, Object>> s, Map<String, String> q) {
        return m("items", s.limit(num(q.get("limit"), Long.MAX_VALUE)).collect(Collectors.toList()));
    }

    /** A blank search text matches all; otherwise the text is looked for in either language's name. */
    static boolean like(String text, Map<String, Object> o) {
        if (blank(text)) return true;
        String t = text.trim().toLowerCase();
        return S(o.get("description")).toLowerCase().contains(t) || S(o.get("descriptionRU")).toLowerCase().contains(t);
    }

    /** A blank filter matches all. */
    static boolean eq(String filter, Object v) { return blank(filter) || filter.trim().equals(S(v)); }

    static long num(String s, long def) {
        try { return blank(s) ? def : Long.parseLong(s.trim()); } catch (NumberFormatException e) { throw new Fail(400, "Not a number: " + s); }
    }

    static double metres(double la1, double lo1, double la2, double lo2) {
        double a = Math.pow(Math.sin(Math.toRadians(la2 - la1) / 2), 2)
                + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
        return 12742000 * Math.asin(Math.sqrt(a));
    }

    // ---- small helpers ----

    static boolean blank(Object o) { return o == null || o.toString().trim().isEmpty(); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static List<Object> L(Object... a) { return new ArrayList<>(Arrays.asList(a)); }

    @SuppressWarnings("unchecked")
    static <T> T c(Object o) { return (T) o; }

    static Map<String, Object> M(Object o) { return c(o); }

    static List<Object> A(Object o) { return o == null ? new ArrayList<>() : c(o); }

    static String S(Object o) { return o == null ? "" : o.toString(); }

    static double D(Object o) { return ((Number) o).doubleValue(); }

    static long N(Object o) { return ((Number) o).longValue(); }
}
