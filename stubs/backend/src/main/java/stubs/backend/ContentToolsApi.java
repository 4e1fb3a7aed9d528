// Stand-in for the insurer's backend API, written for local runs and tests (not the real service).
// Content and tools: announcements and inbox with read state, promotions, slide and promotion
// messages, message pages and images (public/...), server alert, contact info, live-chat status,
// currencies and conversion from a rate table, airports and flights (hkgov/ prefix), widget
// cities and a weatherapi.com-style forecast (weather/ prefix).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendStub.ApiError;
import stubs.backend.BackendStub.Auth;
import stubs.backend.BackendStub.Reply;
import stubs.backend.BackendStub.Req;
import stubs.backend.BackendStub.Router;

final class ContentToolsApi {
    /** An 8x8 blue JPEG, served for every image path. */
    static final byte[] JPEG = Base64.getDecoder().decode("/9j/4AAQSkZJRgABAgAAAQABAAD/2wBDAAgGBgcGBQgHBwcJCQgKDBQNDAsLDBkSEw8UHRofHh0aHBwgJC4nICIsIxwcKDcpLDAxNDQ0Hyc5PTgyPC4zNDL/2wBDAQkJCQwLDBgNDRgyIRwhMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjL/wAARCAAIAAgDASIAAhEBAxEB/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAECAxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOEhYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwDnqKKK+sPlj//Z");

    /** HKD per one unit of each currency. */
    static final Map<String, String[]> RATES = new LinkedHashMap<>();
    /** code, city en, city zh, country en, country zh, lat, lon, time zone, mean temperature. */
    static final String[][] CITIES = {
            {"HKG", "Hong Kong", "香港", "Hong Kong", "香港", "22.30", "114.17", "Asia/Hong_Kong", "26"},
            {"TYO", "Tokyo", "東京", "Japan", "日本", "35.69", "139.69", "Asia/Tokyo", "17"},
            {"OSA", "Osaka", "大阪", "Japan", "日本", "34.69", "135.50", "Asia/Tokyo", "18"},
            {"SEL", "Seoul", "首爾", "South Korea", "南韓", "37.57", "126.98", "Asia/Seoul", "13"},
            {"TPE", "Taipei", "台北", "Taiwan", "台灣", "25.03", "121.57", "Asia/Taipei", "23"},
            {"BKK", "Bangkok", "曼谷", "Thailand", "泰國", "13.76", "100.50", "Asia/Bangkok", "30"},
            {"SIN", "Singapore", "新加坡", "Singapore", "新加坡", "1.35", "103.82", "Asia/Singapore", "28"},
            {"LON", "London", "倫敦", "United Kingdom", "英國", "51.51", "-0.13", "Europe/London", "12"},
            {"PAR", "Paris", "巴黎", "France", "法國", "48.86", "2.35", "Europe/Paris", "13"},
            {"SYD", "Sydney", "悉尼", "Australia", "澳洲", "-33.87", "151.21", "Australia/Sydney", "19"},
            {"YVR", "Vancouver", "溫哥華", "Canada", "加拿大", "49.28", "-123.12", "America/Vancouver", "11"},
            {"NYC", "New York", "紐約", "United States", "美國", "40.71", "-74.01", "America/New_York", "13"}};
    static final String[][] AIRPORTS = {
            {"HKG", "Hong Kong International Airport", "Hong Kong", "Hong Kong", "HK"}, {"NRT", "Narita International Airport", "Tokyo", "Japan", "JP"},
            {"KIX", "Kansai International Airport", "Osaka", "Japan", "JP"}, {"ICN", "Incheon International Airport", "Seoul", "South Korea", "KR"},
            {"TPE", "Taoyuan International Airport", "Taipei", "Taiwan", "TW"}, {"BKK", "Suvarnabhumi Airport", "Bangkok", "Thailand", "TH"},
            {"SIN", "Changi Airport", "Singapore", "Singapore", "SG"}, {"LHR", "Heathrow Airport", "London", "United Kingdom", "GB"},
            {"CDG", "Charles de Gaulle Airport", "Paris", "France", "FR"}, {"SYD", "Sydney Airport", "Sydney", "Australia", "AU"},
            {"YVR", "Vancouver International Airport", "Vancouver", "Canada", "CA"}, {"JFK", "John F. Kennedy International Airport", "New York", "United States", "US"},
            {"MNL", "Ninoy Aquino International Airport", "Manila", "Philippines", "PH"}, {"PVG", "Pudong International Airport", "Shanghai", "China", "CN"}};
    /** Version of the AIRPORTS/AIRLINES tables, sent with info/app-version. */
    static final int AIRPORT_DATA_VERSION = 1;
    static final String[][] AIRLINES = {{"CPA", "Cathay Pacific", "CX"}, {"HKE", "HK Express", "UO"}, {"CRK", "Hong Kong Airlines", "HX"},
            {"JAL", "Japan Airlines", "JL"}, {"KAL", "Korean Air", "KE"}, {"SIA", "Singapore Airlines", "SQ"}, {"BAW", "British Airways", "BA"}, {"QFA", "Qantas", "QF"}};

    static {
        String[][] rates = {{"HKD", "1", "Hong Kong Dollar", "港元"}, {"USD", "7.80", "US Dollar", "美元"}, {"CNY", "1.08", "Renminbi", "人民幣"},
                {"JPY", "0.052", "Japanese Yen", "日圓"}, {"EUR", "8.50", "Euro", "歐元"}, {"GBP", "9.90", "Pound Sterling", "英鎊"},
                {"AUD", "5.10", "Australian Dollar", "澳元"}, {"CAD", "5.70", "Canadian Dollar", "加元"}, {"NZD", "4.70", "New Zealand Dollar", "紐西蘭元"},
                {"SGD", "5.80", "Singapore Dollar", "新加坡元"}, {"TWD", "0.24", "New Taiwan Dollar", "新台幣"}, {"KRW", "0.0058", "Korean Won", "韓圜"},
                {"THB", "0.22", "Thai Baht", "泰銖"}, {"CHF", "8.90", "Swiss Franc", "瑞士法郎"}, {"MYR", "1.66", "Malaysian Ringgit", "馬來西亞令吉"}};
        for (String[] r : rates) {
            RATES.put(r[0], new String[]{r[1], r[2], r[3]});
        }
    }

    private final Store s;

    private ContentToolsApi(Store s) {
        this.s = s;
    }

    static void register(Router r, Store store) {
        ContentToolsApi c = new ContentToolsApi(store);
        r.add("GET", "announcements", Auth.NONE, c::announcements);
        r.add("GET", "announcement/unread-count", Auth.NONE, c::announcementUnread);
        r.add("GET", "announcements/message", Auth.NONE, c::announcement);
        r.add("POST", "announcement/markread", Auth.NONE, c::announcementMarkRead);
        r.add("GET", "inbox", Auth.REQUIRED, c::inbox);
        r.add("GET", "inbox/unread-count", Auth.REQUIRED, req -> Json.obj("Count", req.account.inbox.stream().filter(m -> m.unread).count()));
        r.add("GET", "inbox/message", Auth.REQUIRED, c::inboxMessage);
        r.add("POST", "inbox/{id}/markread", Auth.REQUIRED, c::inboxMarkRead);
        r.add("GET", "promotions", Auth.NONE, c::promotions);
        r.add("GET", "promotion/facebook-promotions", Auth.NONE, c::facebookPromotions);
        r.add("GET", "promotion/message", Auth.NONE, c::promotionMessage);
        r.add("GET", "slide-messages", Auth.NONE, req -> Json.obj("Message", req.zh() ? "旅遊保險網上投保即享九折優惠（優惠碼 SPRING10）。" : "Save 10% on travel insurance online with code SPRING10."));
        r.add("GET", "info/alert", Auth.NONE, c::alert);
        r.add("GET", "info/contact", Auth.NONE, c::contact);
        r.add("GET", "livechat/status", Auth.NONE, c::liveChatStatus);
        r.add("GET", "info/app-version", Auth.NONE, req -> Json.obj("MinimumVersionCode", store.minimumAppVersion,
                "StoreUrl", "https://play.google.com/store/apps/details?id=com.hlinsurance", "FlightAirportVersion", AIRPORT_DATA_VERSION));
        r.add("POST", "push/register", Auth.OPTIONAL, c::pushRegister);
        r.add("POST", "push/setting", Auth.NONE, c::pushSetting);
        r.add("POST", "push/deauthorize", Auth.NONE, c::pushDeauthorize);
        r.add("GET", "currencies", Auth.NONE, c::currencies);
        r.add("GET", "currencies/convert", Auth.NONE, c::convert);
        r.add("GET", "flight/info", Auth.NONE, c::airports);
        r.add("GET", BackendStub.FLIGHT_PREFIX + "flights/past", Auth.NONE, c::flights);
        r.add("GET", "widget/city", Auth.NONE, c::cities);
        r.add("GET", BackendStub.WEATHER_PREFIX + "forecast.json", Auth.NONE, c::forecast);
        r.add("GET", "public/messages/{name}/{lang}/home.html", Auth.PAGE, c::messagePage);
        r.add("GET", "public/messages/{name}/{lang}/icon.jpeg", Auth.PAGE, req -> jpeg());
        r.add("GET", "public/products/{code}/{file}", Auth.PAGE, c::productFile);
        r.add("GET", "public/products/{file}", Auth.PAGE, req -> jpeg());
        r.add("GET", "public/promotions/{file}", Auth.PAGE, req -> jpeg());
        r.add("GET", "public/claim/{product}/{file}", Auth.PAGE, req -> page("Claim guide", "<p>Prepare receipts, medical reports and proof of travel before you claim.</p>"));
        r.add("GET", "public/pages/{name}/{lang}", Auth.PAGE, c::infoPage);
    }

    static Reply jpeg() {
        return new Reply(200, "image/jpeg", JPEG);
    }

    static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>");
    }

    // ---- announcements and inbox ---------------------------------------------------------------

    static JsonObject messageJson(Store.Message m, boolean unread) {
        return Json.obj("Id", m.id, "CreatedAt", m.createdAt.toString(), "Type", null, "Icon", m.icon, "Title", m.title, "Body", m.body, "Unread", unread);
    }

    interface ReadState {
        boolean unread(Store.Message m);
    }

    /** cursor is the offset of the next page; order "asc" or "desc" (default) by CreatedAt; limit 1-100 (default 20). */
    static JsonObject page(List<Store.Message> all, Req r, ReadState state) {
        List<Store.Message> list = new ArrayList<>(all);
        list.sort(Comparator.comparing((Store.Message m) -> m.createdAt));
        if (!"asc".equalsIgnoreCase(r.q("order"))) {
            java.util.Collections.reverse(list);
        }
        int from = 0;
        try {
            from = r.q("cursor") == null || r.q("cursor").isBlank() ? 0 : Integer.parseInt(r.q("cursor"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, Json.obj("Message", "Bad cursor"));
        }
        int limit = 20;
        try {
            limit = r.q("limit") == null ? 20 : Math.max(1, Math.min(100, Integer.parseInt(r.q("limit"))));
        } catch (NumberFormatException ignored) {
            // default
        }
        JsonArray msgs = new JsonArray();
        int to = Math.min(list.size(), from + limit);
        for (int i = Math.max(0, from); i < to; i++) {
            msgs.add(messageJson(list.get(i), state.unread(list.get(i))));
        }
        boolean more = to < list.size();
        return Json.obj("PageInfo", Json.obj("Cursor", more ? String.valueOf(to) : "", "HasNext", more, "Total", list.size()), "Messages", msgs);
    }

    /** Announcement read state is kept per signed-in member, or per push token for a guest. */
    private Set<String> reads(Req r, String pushToken) {
        String reader = r.account != null ? "account:" + r.account.id : "push:" + (pushToken == null ? "" : pushToken);
        return s.announcementReads.computeIfAbsent(reader, k -> new HashSet<>());
    }

    private Object announcements(Req r) {
        Set<String> read = reads(r, r.q("push_token"));
        return page(s.announcements, r, m -> !read.contains(m.id));
    }

    private Object announcementUnread(Req r) {
        Set<String> read = reads(r, r.q("push_token"));
        return Json.obj("Count", s.announcements.stream().filter(m -> !read.contains(m.id)).count());
    }

    private Object announcement(Req r) {
        Set<String> read = reads(r, r.q("push_token"));
        for (Store.Message m : s.announcements) {
            if (m.id.equals(r.q("messageId"))) {
                return messageJson(m, !read.contains(m.id));
            }
        }
        throw ApiError.notFound("Message " + r.q("messageId"));
    }

    private Object announcementMarkRead(Req r) {
        JsonObject b = r.json();
        String id = Json.str(b, "MessageId");
        if (s.announcements.stream().noneMatch(m -> m.id.equals(id))) {
            throw ApiError.notFound("Message " + id);
        }
        reads(r, Json.str(b, "Push_token")).add(id);
        return null;
    }

    private Object inbox(Req r) {
        return page(r.account.inbox, r, m -> m.unread);
    }

    private Store.Message inboxFind(Req r, String id) {
        for (Store.Message m : r.account.inbox) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        throw ApiError.notFound("Message " + id);
    }

    private Object inboxMessage(Req r) {
        Store.Message m = inboxFind(r, r.q("messageId"));
        return messageJson(m, m.unread);
    }

    private Object inboxMarkRead(Req r) {
        inboxFind(r, r.param(0)).unread = false;
        return null;
    }

    private Object messagePage(Req r) {
        boolean zh = r.param(1).toLowerCase(Locale.ROOT).startsWith("zh");
        String img = s.baseUrl + "public/messages/" + r.param(0) + "/" + r.param(1) + "/icon.jpeg";
        return page(zh ? "最新消息" : "News", "<img src=\"" + img + "\" width=\"64\"><p>" + (zh ? "立即投保旅遊保險。" : "Get your travel cover today.")
                + "</p><p><a href=\"sampleapp://app.example/product/" + ProductOrderApi.pid(1) + "\">" + (zh ? "了解更多" : "Learn more") + "</a></p>");
    }

    private Object productFile(Req r) {
        String f = r.param(1);
        if (f.endsWith(".html")) {
            return page(r.param(0).toUpperCase(Locale.ROOT) + " documents", "<p>Product brochure and policy wording of the local test catalogue.</p>");
        }
        return jpeg();
    }

    private Object infoPage(Req r) {
        String name = r.param(0);
        return page(name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1), "<p>This page is served by the local backend stand-in.</p>");
    }

    // ---- promotions, alert, contact, status -----------------------------------------------------

    private Object promotions(Req r) {
        JsonArray list = new JsonArray();
        // Action: the app opens hlinsurance://product/<id> as that product (TRV, DHP), other links in the browser
        String[][] banners = {{"promo-travel", "00000000-0000-0000-0000-000000000001"}, {"promo-helper", "00000000-0000-0000-0000-000000000005"}};
        for (String[] b : banners) {
            list.add(Json.obj("Id", b[0], "Image", s.baseUrl + "public/promotions/" + b[0] + ".jpeg", "Action", "hlinsurance://product/" + b[1]));
        }
        return Json.obj("PromotionBanners", list);
    }

    private Object facebookPromotions(Req r) {
        JsonArray list = new JsonArray();
        for (String id : new String[]{"1001", "1002"}) {
            list.add(Json.obj("ImageLink", s.baseUrl + "public/promotions/fb-" + id + ".jpeg", "PostId", id,
                    "FbLink", "https://www.facebook.com/examplecompany/posts/" + id));
        }
        return Json.obj("FacebookPromotions", list);
    }

    private Object promotionMessage(Req r) {
        String code = r.q("code") == null ? "" : r.q("code").toUpperCase(Locale.ROOT);
        boolean zh = r.zh();
        String msg = switch (code) {
            case "SPRING10" -> zh ? "以優惠碼 SPRING10 投保即減 10%。" : "Use SPRING10 for 10% off.";
            case "TRAVEL20" -> zh ? "旅遊保險八折。" : "20% off travel insurance.";
            case "WELCOME100" -> zh ? "新會員註冊即送 HK$100 現金券。" : "New members get a HK$100 voucher.";
            default -> null;
        };
        if (msg == null) {
            throw ApiError.notFound("Promotion " + code);
        }
        return Json.obj("Message", msg);
    }

    private Object alert(Req r) {
        if (s.alert == null) {
            throw ApiError.notFound("Alert");
        }
        return Json.obj("Alert", s.alert.deepCopy());
    }

    private Object contact(Req r) {
        boolean zh = r.zh();
        String lang = zh ? "zh-Hant" : "en";
        // Whom is the app's contact type: "Personal" (customer service) and "HQ" (head office).
        // Website is host and path without a scheme: the app adds https://.
        JsonArray contacts = Json.arr(
                Json.obj("Whom", "Personal", "Tel", "+852 2000 0000", "Fax", "+852 2000 0001",
                        "EnquiryEmail", "enquiry@insurer.example", "ClaimEmail", "claims@insurer.example",
                        "OfficeHour", zh ? "星期一至五 09:00-18:00" : "Mon-Fri 09:00-18:00",
                        "Address", zh ? "香港中環皇后大道中1號" : "1 Queen's Road Central, Hong Kong", "Website", "www.insurer.example"),
                Json.obj("Whom", "HQ", "Tel", "+852 2000 1000", "Fax", "+852 2000 1001",
                        "EnquiryEmail", "hq@insurer.example", "ClaimEmail", "claims@insurer.example",
                        "OfficeHour", zh ? "星期一至五 09:00-17:30" : "Mon-Fri 09:00-17:30",
                        "Address", zh ? "香港中環皇后大道中1號" : "1 Queen's Road Central, Hong Kong", "Website", "www.insurer.example"));
        return Json.obj("Contacts", contacts, "AboutUrl", s.baseUrl + "public/pages/about/" + lang, "TermsUrl", s.baseUrl + "public/pages/terms/" + lang,
                "PrivacyUrl", s.baseUrl + "public/pages/privacy/" + lang, "SecurityUrl", s.baseUrl + "public/pages/security/" + lang);
    }

    /** Office hours (Hong Kong time): Mon-Fri 09:00-18:00 and Sat 09:00-13:00 are ONLINE, otherwise NON_OFFICE_HOUR; a test may override it. */
    private Object liveChatStatus(Req r) {
        if (s.serviceStatusOverride != null) {
            return Json.obj("Status", s.serviceStatusOverride);
        }
        ZonedDateTime now = ZonedDateTime.now(Store.HK);
        LocalTime t = now.toLocalTime();
        boolean open = now.getDayOfWeek() == DayOfWeek.SATURDAY ? t.isAfter(LocalTime.of(9, 0)) && t.isBefore(LocalTime.of(13, 0))
                : now.getDayOfWeek() != DayOfWeek.SUNDAY && t.isAfter(LocalTime.of(9, 0)) && t.isBefore(LocalTime.of(18, 0));
        return Json.obj("Status", open ? "ONLINE" : "NON_OFFICE_HOUR");
    }

    // ---- push registrations (the device's messaging token; linked to the account when signed in) --

    private Object pushRegister(Req r) {
        JsonObject b = r.json();
        String token = Json.str(b, "Token");
        if (token == null || token.isEmpty()) {
            throw ApiError.missingFields(List.of("Token"));
        }
        Store.PushDevice d = s.pushDevices.computeIfAbsent(token, t -> new Store.PushDevice());
        d.accountId = r.account == null ? null : r.account.id;
        d.language = Json.str(b, "Language");
        return Json.obj();
    }

    private Object pushSetting(Req r) {
        Store.PushDevice d = s.pushDevices.get(Json.str(r.json(), "Token"));
        if (d == null) {
            throw ApiError.notFound("Push token");
        }
        d.enabled = r.json().get("Enable").getAsBoolean();
        return Json.obj();
    }

    private Object pushDeauthorize(Req r) {
        Store.PushDevice d = s.pushDevices.get(Json.str(r.json(), "Token"));
        if (d != null) {
            d.accountId = null;
        }
        return Json.obj();
    }

    // ---- currencies ------------------------------------------------------------------------------

    private Object currencies(Req r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[]> e : RATES.entrySet()) {
            list.add(Json.obj("Code", e.getKey(), "Name", r.zh() ? e.getValue()[2] : e.getValue()[1]));
        }
        return Json.obj("Currencies", list, "FromCode", "HKD", "ToCode", "JPY");
    }

    /** Value = units of "to" for one unit of "from", from the HKD rate table, 6 decimals. */
    private Object convert(Req r) {
        String from = r.q("from") == null ? null : r.q("from").toUpperCase(Locale.ROOT);
        String to = r.q("to") == null ? null : r.q("to").toUpperCase(Locale.ROOT);
        if (from == null || to == null || !RATES.containsKey(from) || !RATES.containsKey(to)) {
            throw new ApiError(403, Json.obj("Message", "Unsupported currency"));
        }
        BigDecimal rate = new BigDecimal(RATES.get(from)[0]).divide(new BigDecimal(RATES.get(to)[0]), 6, RoundingMode.HALF_UP);
        return Json.obj("Value", rate.stripTrailingZeros().toPlainString());
    }

    // ---- flights -----------------------------------------------------------------------------------

    private Object airports(Req r) {
        JsonArray airports = new JsonArray();
        for (String[] a : AIRPORTS) {
            airports.add(Json.obj("Code", a[0], "Name", a[1], "City", a[2], "Country", a[3], "CountryCode", a[4]));
        }
        JsonArray airlines = new JsonArray();
        for (String[] a : AIRLINES) {
            airlines.add(Json.obj("Code", a[0], "Name", a[1]));
        }
        return Json.obj("Airports", airports, "Airlines", airlines);
    }

    /** A fixed daily timetable (one flight per airline and destination); statuses follow the clock for today, all complete for past dates. */
    private Object flights(Req r) {
        LocalDate date = Json.parseDate(r.q("date"));
        if (date == null) {
            throw new ApiError(400, Json.obj("Message", "date is required (yyyy-MM-dd)"));
        }
        boolean arrival = "true".equalsIgnoreCase(r.q("arrival"));
        boolean cargo = "true".equalsIgnoreCase(r.q("cargo"));
        LocalDateTime now = LocalDateTime.now(Store.HK);
        JsonArray list = new JsonArray();
        if (!cargo) {
            for (int i = 0; i < AIRPORTS.length - 1; i++) {
                String[] airport = AIRPORTS[i + 1];
                String[] airline = AIRLINES[i % AIRLINES.length];
                LocalTime time = LocalTime.of(6 + i, (i * 17) % 60);
                LocalDateTime at = date.atTime(time);
                String no = airline[2] + " " + (arrival ? 500 + i * 2 + 1 : 500 + i * 2);
                String status = at.isBefore(now) ? (arrival ? "At gate " + time.plusMinutes(12) : "Dep " + time.plusMinutes(9))
                        : (arrival ? "Est at " + time : "Boarding soon");
                JsonObject f = Json.obj("time", time.toString(), "flight", Json.arr(Json.obj("no", no, "airline", airline[0])), "status", status, "terminal", "T1");
                if (arrival) {
                    f.add("origin", Json.arr(airport[0]));
                    f.addProperty("baggage", String.valueOf(1 + i % 15));
                    f.addProperty("hall", i % 2 == 0 ? "A" : "B");
                    f.addProperty("stand", "S" + (10 + i));
                } else {
                    f.add("destination", Json.arr(airport[0]));
                    f.addProperty("aisle", String.valueOf((char) ('A' + i % 11)));
                    f.addProperty("gate", String.valueOf(1 + i * 3));
                }
                list.add(f);
            }
        }
        return Json.arr(Json.obj("date", date.toString(), "arrival", arrival, "cargo", cargo, "list", list));
    }

    // ---- widget cities and weather ---------------------------------------------------------------

    private Object cities(Req r) {
        JsonArray list = new JsonArray();
        for (String[] c : CITIES) {
            list.add(Json.obj("Code", c[0], "CityNameEn", c[1], "CityNameHk", c[2], "CountryNameEn", c[3], "CountryNameHk", c[4],
                    "Latitude", Double.parseDouble(c[5]), "Longitude", Double.parseDouble(c[6])));
        }
        return Json.obj("Cities", list);
    }

    static String[] city(String q) {
        if (q == null || q.isBlank()) {
            return null;
        }
        String query = q.trim();
        if (query.matches("-?\\d+(\\.\\d+)?\\s*,\\s*-?\\d+(\\.\\d+)?")) {
            String[] ll = query.split(",");
            double lat = Double.parseDouble(ll[0].trim());
            double lon = Double.parseDouble(ll[1].trim());
            String[] best = null;
            double bestD = Double.MAX_VALUE;
            for (String[] c : CITIES) {
                double d = Math.pow(lat - Double.parseDouble(c[5]), 2) + Math.pow(lon - Double.parseDouble(c[6]), 2);
                if (d < bestD) {
                    bestD = d;
                    best = c;
                }
            }
            return best;
        }
        for (String[] c : CITIES) {
            if (c[0].equalsIgnoreCase(query) || c[1].equalsIgnoreCase(query) || c[2].equals(query)) {
                return c;
            }
        }
        return null;
    }

    static final String[][] CONDITIONS = {{"1000", "Sunny", "day/113.png"}, {"1003", "Partly cloudy", "day/116.png"}, {"1006", "Cloudy", "day/119.png"},
            {"1063", "Patchy rain possible", "day/176.png"}, {"1183", "Light rain", "day/296.png"}};

    static JsonObject condition(int index) {
        String[] c = CONDITIONS[Math.floorMod(index, CONDITIONS.length)];
        return Json.obj("text", c[1], "icon", "//cdn.weatherapi.example/weather/64x64/" + c[2], "code", Integer.parseInt(c[0]));
    }

    /** weatherapi.com-style forecast.json: a key is required (401 otherwise), q is a city name, code or "lat,lon", days 1-10. Values are derived from the city and the date. */
    private Object forecast(Req r) {
        // Any non-blank key is accepted here, whereas weatherapi.com checks the key itself and
        // rejects one it does not know, so a wrong key still gets a forecast from this stub.
        if (r.q("key") == null || r.q("key").isBlank()) {
            throw new ApiError(401, Json.obj("error", Json.obj("code", 1002, "message", "API key is invalid or not provided.")));
        }
        // Only the twelve CITIES rows can match, by code, English name or Chinese name; a
        // "lat,lon" query snaps to the row with the smallest squared degree distance, so every
        // coordinate pair succeeds and names its nearest table city, unlike weatherapi.com, which
        // resolves the actual place asked for.
        String[] c = city(r.q("q"));
        if (c == null) {
            throw new ApiError(400, Json.obj("error", Json.obj("code", 1006, "message", "No matching location found.")));
        }
        int days = 3;
        try {
            days = r.q("days") == null ? 3 : Math.max(1, Math.min(10, Integer.parseInt(r.q("days").trim())));
        } catch (NumberFormatException ignored) {
            // default
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(c[7])).withSecond(0).withNano(0);
        int mean = Integer.parseInt(c[8]);
        int seed = c[0].hashCode();
        JsonArray forecastDays = new JsonArray();
        for (int i = 0; i < days; i++) {
            LocalDate d = now.toLocalDate().plusDays(i);
            int k = Math.floorMod(seed + d.getDayOfYear() * 7, 5);
            double max = mean + 3 + k - 2;
            double min = mean - 4 + k - 2;
            // Each forecast day here carries only date, date_epoch and a small day block;
            // weatherapi.com also returns astro and hourly data per day, which code reading this
            // stub will not find.
            forecastDays.add(Json.obj("date", d.toString(), "date_epoch", d.atStartOfDay(ZoneId.of(c[7])).toEpochSecond(),
                    "day", Json.obj("maxtemp_c", max, "mintemp_c", min, "avgtemp_c", (max + min) / 2, "daily_chance_of_rain", k * 20,
                            "condition", condition(k))));
        }
        int k0 = Math.floorMod(seed + now.getDayOfYear() * 7, 5);
        // The current block holds only temperature, humidity, is_day and condition, with is_day
        // fixed to 06:00-18:00 local time; weatherapi.com sends more fields, such as wind and
        // pressure, and bases is_day on daylight. The condition icon keeps weatherapi.com's path
        // layout but points at a different host.
        return Json.obj(
                "location", Json.obj("name", c[1], "region", "", "country", c[3], "lat", Double.parseDouble(c[5]), "lon", Double.parseDouble(c[6]),
                        "tz_id", c[7], "localtime_epoch", now.toEpochSecond(), "localtime", now.toLocalDateTime().toString().replace('T', ' ')),
                "current", Json.obj("last_updated_epoch", now.toEpochSecond(), "last_updated", now.toLocalDateTime().toString().replace('T', ' '),
                        "temp_c", (double) (mean + k0 - 2), "is_day", now.getHour() >= 6 && now.getHour() < 18 ? 1 : 0, "condition", condition(k0),
                        "humidity", 60 + k0 * 5),
                "forecast", Json.obj("forecastday", forecastDays));
    }
}
