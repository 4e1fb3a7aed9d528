// Stand-in for the insurer's backend API, written for local runs and tests (not the real service).
// A small local HTTP server (JDK HttpServer + Gson) with in-memory data. Start it in-process with
// BackendStub.start(0), or alone with `java -cp gson.jar:classes stubs.backend.BackendStub 8089`.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {
    /** The weather API (weatherapi.com-style forecast.json) lives under this prefix of the same server. */
    public static final String WEATHER_PREFIX = "weather/";
    /** The flight-information API (flights/past) lives under this prefix of the same server. */
    public static final String FLIGHT_PREFIX = "hkgov/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Router router = new Router();

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        store.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AuthApi.register(router, store);
        UserApi.register(router, store);
        ProductOrderApi.register(router, store);
        PolicyClaimApi.register(router, store);
        ContentToolsApi.register(router, store);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** Binds 127.0.0.1 on the given port (0: a free one) and starts serving. */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stub could not bind port " + port, e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendStub stub = start(port);
        System.out.println("[backend-stub] serving " + stub.baseUrl() + " (weather " + stub.weatherBaseUrl() + ", flights " + stub.flightBaseUrl() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public String weatherBaseUrl() {
        return store.baseUrl + WEATHER_PREFIX;
    }

    public String flightBaseUrl() {
        return store.baseUrl + FLIGHT_PREFIX;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- hooks a test may call ------------------------------------------------------------

    /** The last one-time code (or one-time password) the server "sent" to this phone number or e-mail; null if none. */
    public String lastOtp(String phoneOrEmail) {
        synchronized (store) {
            String code = store.lastCodes.get(phoneOrEmail);
            if (code == null) {
                code = store.lastCodes.get(Store.normPhone(phoneOrEmail));
            }
            if (code == null) {
                code = store.lastCodes.get(Store.normEmail(phoneOrEmail));
            }
            return code;
        }
    }

    /** Creates an e-mail account directly (for tests that start from a signed-up user). Returns the account id. */
    public String createAccount(String email, String password, String phone, String hkid, LocalDate dob, String surname, String givenName) {
        synchronized (store) {
            if (store.byEmail(email) != null) {
                throw new IllegalArgumentException("e-mail already registered: " + email);
            }
            Store.Account a = store.newAccount();
            a.email = Store.normEmail(email);
            a.profileEmail = a.email;
            a.password = password;
            a.phone = Store.normPhone(phone);
            a.hkid = Store.normHkid(hkid);
            a.dob = dob;
            a.surname = surname;
            a.givenName = givenName;
            return a.id;
        }
    }

    /** Issues a policy to an account without an order (for claim tests). insuranceCode is e.g. TNV, TWK, EHS, EAC, DHP, EHO, OSI. Returns the policy number. */
    public String createPolicy(String email, String insuranceCode, LocalDate start, LocalDate end) {
        synchronized (store) {
            Store.Account a = store.byEmail(email);
            if (a == null) {
                throw new IllegalArgumentException("no account " + email);
            }
            return ProductOrderApi.seedPolicy(store, a, insuranceCode.toUpperCase(Locale.ROOT), start, end).no;
        }
    }

    /** Adds an insured person (relationship e.g. SPOU, CHLD) to an issued policy, listed after those it has. */
    public void addInsuredPerson(String policyNo, String name, String relationship) {
        synchronized (store) {
            JsonArray insured = store.policies.get(policyNo).detail.getAsJsonArray("InsuredPersons");
            insured.add(Json.obj("Id", policyNo + "-" + (insured.size() + 1), "Name", name, "Relationship", relationship));
        }
    }

    /** Adds a tokenized card to an account's wallet; returns the card id. */
    public String addCard(String email, String cardNumber) {
        synchronized (store) {
            Store.Account a = store.byEmail(email);
            if (a == null) {
                throw new IllegalArgumentException("no account " + email);
            }
            return UserApi.addCard(store, a, cardNumber).id;
        }
    }

    /** Gives an account a voucher worth amount (HKD) for every product; returns the voucher number. */
    public String addVoucher(String email, BigDecimal amount) {
        synchronized (store) {
            Store.Account a = store.byEmail(email);
            return store.newVoucher(a == null ? null : a.id, amount, null).no;
        }
    }

    /** Issues a member a reward worth amount (HKD); returns the text of its QR code, a type V mobile code redeemable once. */
    public String issueReward(String email, BigDecimal amount) {
        synchronized (store) {
            String serial = Store.randomDigits(8), expiry = LocalDate.now(Store.HK).plusMonths(3).format(java.time.format.DateTimeFormatter.ofPattern("ddMMyy"));
            String text = "RW" + serial + "-V-GEN-HK-" + serial + "-" + expiry + "-" + Math.floorMod((serial + expiry).hashCode(), 97);
            store.rewards.put(text, new String[]{store.byEmail(email).id, amount.toPlainString()});
            return text;
        }
    }

    public boolean rewardRedeemed(String text) {
        synchronized (store) {
            return store.redeemedRewards.contains(text);
        }
    }

    /** Completes an order's card payment as the eWAY page would after an accepted card. */
    public void completePayment(String orderId) {
        synchronized (store) {
            ProductOrderApi.markPaid(store, orderId, "4111111111111111");
        }
    }

    /** Order status as the server holds it (RequireEwayCardPayment, PaymentProcessing, Success, Fail), or null. */
    public String orderStatus(String orderId) {
        synchronized (store) {
            Store.Order o = store.orders.get(orderId);
            return o == null ? null : o.status;
        }
    }

    /** Puts a message in an account's inbox; returns its id. */
    public String sendInboxMessage(String email, String title, String body) {
        synchronized (store) {
            Store.Account a = store.byEmail(email);
            store.inbox(a, title, body);
            return a.inbox.get(0).id;
        }
    }

    /** 503 for every API call while on. */
    public void setMaintenance(boolean on) {
        synchronized (store) {
            store.maintenance = on;
        }
    }

    /** Overrides livechat/status (ONLINE, NON_OFFICE_HOUR, TYPHOON, BEFORE_TYPHOON, MASTER_OFF, SCHEDULED_OFFLINE); null goes back to office hours. */
    public void setServiceStatus(String status) {
        synchronized (store) {
            store.serviceStatusOverride = status;
        }
    }

    /** The alert info/alert returns; null (the default) makes info/alert answer 404. */
    public void setAlert(String id, String title, String message, boolean repeating) {
        synchronized (store) {
            store.alert = id == null ? null : Json.obj("Id", id, "Title", title, "Message", message, "IsRepeating", repeating);
        }
    }

    /** The lowest app version code info/app-version reports as supported (1 at start); an app below it is outdated. */
    public void setMinimumAppVersion(int versionCode) {
        synchronized (store) {
            store.minimumAppVersion = versionCode;
        }
    }

    /** The e-mail of the account a push token is registered for, "" for a guest device, null when the token is unknown. */
    public String pushRegistration(String token) {
        synchronized (store) {
            Store.PushDevice d = store.pushDevices.get(token);
            return d == null ? null : d.accountId == null ? "" : store.accountsById.get(d.accountId).email;
        }
    }

    public void setTokenLifetimes(Duration access, Duration refresh) {
        synchronized (store) {
            store.accessTtl = access;
            store.refreshTtl = refresh;
        }
    }

    /** Makes every issued access token expire now (the next call with one gets 401). */
    public void expireAccessTokens() {
        synchronized (store) {
            store.tokens.values().removeIf(t -> t.type.equals("access"));
        }
    }

    /** The URL the stub's payment page sends the WebView to when done (the app's deep_link_payment_processing string). */
    public void setPaymentReturnUrl(String url) {
        synchronized (store) {
            store.paymentReturnUrl = url;
        }
    }

    /** The payment channel order/payment/mode answers: "Eway" (the default) or "Offline". */
    public void setPaymentMode(String mode) {
        synchronized (store) {
            store.paymentMode = mode;
        }
    }

    /** "category:file name" of each document a claim holds (submitted with it or sent later as supplementary), or null for no such claim. */
    public List<String> claimDocuments(String claimNo) {
        synchronized (store) {
            for (Store.Claim c : store.claims) {
                if (c.claimNo.equals(claimNo)) {
                    List<String> out = new ArrayList<>();
                    c.documentKeys.forEach(k -> out.add(store.documents.get(k).category + ":" + store.documents.get(k).fileName));
                    return out;
                }
            }
            return null;
        }
    }

    // ---- dispatch --------------------------------------------------------------------------

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            reply = route(req);
        } catch (ApiError e) {
            reply = Reply.json(e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, Json.errorMessage("Internal error: " + e));
        }
        byte[] bytes = reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (reply.status == 204 || "HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private Reply route(Req req) {
        Router.Match m = router.find(req.method, req.path);
        if (m == null) {
            throw new ApiError(404, Json.errorMessage("No such endpoint: " + req.method + " " + req.path));
        }
        req.params = m.params;
        synchronized (store) {
            if (store.maintenance && m.route.auth != Auth.PAGE) {
                throw new ApiError(503, Json.errorMessage("Service under maintenance"));
            }
            String bearer = req.bearer();
            if (bearer != null) {
                Store.TokenRec rec = store.liveToken(bearer, "access");
                if (rec != null) {
                    req.account = store.accountsById.get(rec.accountId);
                    req.token = rec;
                } else if (m.route.auth != Auth.NONE && m.route.auth != Auth.PAGE) {
                    throw new ApiError(401, Json.errorMessage("Access token missing, invalid or expired"));
                }
            }
            if (m.route.auth == Auth.REQUIRED && req.account == null) {
                throw new ApiError(401, Json.errorMessage("Access token missing, invalid or expired"));
            }
            Object out = m.route.handler.handle(req);
            if (out instanceof Reply) {
                return (Reply) out;
            }
            if (out == null) {
                return Reply.json(200, new JsonObject());
            }
            return Reply.json(200, (JsonElement) out);
        }
    }

    // ---- plumbing shared by the API classes ---------------------------------------------------

    enum Auth {
        /** No token needed; a token sent along is read if valid and ignored otherwise. */
        NONE,
        /** Works for guests too, but a token sent along must be valid (401 otherwise). */
        OPTIONAL,
        /** A valid access token is needed (401 otherwise). */
        REQUIRED,
        /** Plain web pages and images: no token, served even in maintenance. */
        PAGE
    }

    interface Handler {
        Object handle(Req req);
    }

    static final class Router {
        private final List<Route> routes = new ArrayList<>();

        /** pattern is a path relative to the base URL; "{x}" matches one segment. */
        void add(String method, String pattern, Auth auth, Handler handler) {
            String regex = Pattern.quote(pattern).replaceAll("\\{[A-Za-z_]+\\}", "\\\\E([^/]+)\\\\Q");
            routes.add(new Route(method, Pattern.compile("^" + regex + "$"), auth, handler));
        }

        int size() {
            return routes.size();
        }

        /** Literal paths win over patterns (products/claimable before products/{id}). */
        Match find(String method, String path) {
            Match m = find(method, path, true);
            return m != null ? m : find(method, path, false);
        }

        private Match find(String method, String path, boolean literal) {
            for (Route r : routes) {
                if (!r.method.equals(method) || (r.pattern.matcher("").groupCount() == 0) != literal) {
                    continue;
                }
                Matcher mm = r.pattern.matcher(path);
                if (mm.matches()) {
                    List<String> params = new ArrayList<>();
                    for (int i = 1; i <= mm.groupCount(); i++) {
                        params.add(URLDecoder.decode(mm.group(i), StandardCharsets.UTF_8));
                    }
                    return new Match(r, params);
                }
            }
            return null;
        }

        record Route(String method, Pattern pattern, Auth auth, Handler handler) {
        }

        record Match(Route route, List<String> params) {
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        List<String> params = List.of();
        Store.Account account;
        Store.TokenRec token;
        private JsonElement json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(p.startsWith("/") ? p.substring(1) : p, StandardCharsets.UTF_8);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int i = pair.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                    String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                    query.put(k, v);
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String param(int i) {
            return params.get(i);
        }

        String q(String name) {
            return query.get(name);
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String bearer() {
            String h = header("Authorization");
            if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) {
                return null;
            }
            return h.substring(7).trim();
        }

        /** True for Traditional Chinese (the app sends zh-Hant / zh-HK / ZH_HANT_HK style values). */
        boolean zh() {
            String l = query.get("language");
            if (l == null) {
                l = query.get("lang");
            }
            return l != null && l.toLowerCase(Locale.ROOT).startsWith("zh");
        }

        /** The request body as a JSON object; 400 when it is not one. */
        JsonObject json() {
            if (json == null) {
                try {
                    String s = new String(body, StandardCharsets.UTF_8).trim();
                    json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
                } catch (RuntimeException e) {
                    throw new ApiError(400, Json.errorMessage("Body is not JSON"));
                }
            }
            if (!json.isJsonObject()) {
                throw new ApiError(400, Json.errorMessage("Body must be a JSON object"));
            }
            return json.getAsJsonObject();
        }

        Store.Account requireAccount() {
            if (account == null) {
                throw new ApiError(401, Json.errorMessage("Access token missing, invalid or expired"));
            }
            return account;
        }
    }

    /** A reply other than a plain JSON 200. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String location) {
            Reply r = new Reply(302, "text/html; charset=utf-8", ("<a href=\"" + location + "\">continue</a>").getBytes(StandardCharsets.UTF_8));
            r.headers.put("Location", location);
            return r;
        }
    }

    /** An HTTP error with its JSON body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        ApiError(int status, JsonElement body) {
            super("HTTP " + status + " " + body, null, false, false);
            this.status = status;
            this.body = body;
        }

        /** 403 ValidationErrorResponse with one entry. */
        static ApiError invalid(String key, String code, String value) {
            List<String[]> l = new ArrayList<>();
            l.add(new String[]{key, code, value});
            return new ApiError(403, Json.validationErrors(l));
        }

        /** 400 ValidationErrorResponse naming each missing field (code RequiredFieldMissing). */
        static ApiError missingFields(List<String> fields) {
            List<String[]> l = new ArrayList<>();
            for (String f : fields) {
                l.add(new String[]{f, "RequiredFieldMissing", f});
            }
            return new ApiError(400, Json.validationErrors(l));
        }

        /** 403 AuthValidationErrorList, the shape the auth calls decode. */
        static ApiError auth(String key, String code, String message) {
            return new ApiError(403, Json.authErrors(key, code, message));
        }

        static ApiError notFound(String what) {
            return new ApiError(404, Json.errorMessage(what + " not found"));
        }
    }
}
