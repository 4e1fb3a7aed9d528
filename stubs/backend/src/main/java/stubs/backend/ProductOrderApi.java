// Stand-in for the insurer's backend API, written for local runs and tests (not the real service).
// Products (catalogue of the 9 products behind the deep links, 10 order flows), order options,
// quotes computed from the request, verify / voucher / marketing-programme checks, underwriting,
// order creation with a stub payment page, payment status; paid orders become policies.
//
// Premium formula (HKD, documented in stubs/README.md):
//   travel (single trip) : plan day rate x days x (1 + spouse + friends + 0.5 x children), x1.2 for a cruise
//   annual-travel        : plan year rate x (1 + spouse) + 300 x children
//   working-holiday      : 6 x days
//   overseas-student     : 2400 (one year from FromDate)
//   hospital-cash        : age-group rate (18-39: 600, 40-54: 900, 55-64: 1400) per adult + 300 per child, x plan factor
//   accident             : plan rate x (1 + spouse + 0.4 x children)
//   domestic-helper      : plan rate x years (ProductPlan) + 200 / 350 for serious-disease plan SDE1 / SDE2 + 100 to waive the clinical waiting period
//   home-content         : floor-area band rate (500 / 800 / 1100 / 1500) + 150 per domestic helper
//   home-assistant       : 700 full-time (F), 400 part-time (P)
//   home-building        : 0.05% of the sum insured (min 300)
// then minus marketing-programme discount, minus vouchers (not below 0), plus levy 0.1% of the net.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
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

final class ProductOrderApi {
    static final String[] SLUGS = {"travel", "annual-travel", "working-holiday", "overseas-student", "hospital-cash",
            "accident", "domestic-helper", "home-content", "home-assistant", "home-building"};
    static final Set<String> UNDERWRITTEN = Set.of("accident", "home-content", "hospital-cash", "overseas-student", "home-building");
    static final Map<String, BigDecimal> MARKETING_PROGRAMS = Map.of("SPRING10", new BigDecimal("0.10"), "TRAVEL20", new BigDecimal("0.20"));
    static final BigDecimal LEVY_RATE = new BigDecimal("0.001");

    record PlanDef(String id, String code, String subType, String codeAs400, String nameEn, String nameZh, BigDecimal rate) {
    }

    record ProductDef(String id, String code, String category, String nameEn, String nameZh, String descEn, String descZh, List<PlanDef> plans) {
    }

    static final List<ProductDef> PRODUCTS = new ArrayList<>();
    static final Map<String, String> SLUG_PRODUCT = new LinkedHashMap<>();

    static {
        PRODUCTS.add(new ProductDef(pid(1), "TRV", "TRAVEL", "Travel Insurance", "旅遊保險", "Single-trip and annual cover for your travels.", "單次及全年旅遊保障。", List.of(
                new PlanDef("trv-essential-single", "ESSENTIAL", "SINGLE", "TNV", "Essential", "基本", bd(30)),
                new PlanDef("trv-premier-single", "PREMIER", "SINGLE", "TNV", "Premier", "尊尚", bd(45)),
                new PlanDef("trv-essential-annual", "ESSENTIAL", "ANNUAL", "APT", "Essential", "基本", bd(800)),
                new PlanDef("trv-premier-annual", "PREMIER", "ANNUAL", "APT", "Premier", "尊尚", bd(1200)))));
        PRODUCTS.add(new ProductDef(pid(2), "TWK", "WORKING_HOLIDAY", "Working Holiday Insurance", "工作假期保險", "Cover for a working holiday abroad.", "海外工作假期保障。", List.of(
                new PlanDef("twk-standard", "STANDARD", null, "TWK", "Standard", "標準", bd(6)))));
        PRODUCTS.add(new ProductDef(pid(3), "HSP", "HOSPITAL_CASH", "Hospital Cash", "住院現金", "Daily cash while you are in hospital.", "住院期間每日現金津貼。", List.of(
                new PlanDef("hsp-basic", "BASIC", null, "EHS", "Basic", "基本", bd(1)),
                new PlanDef("hsp-plus", "PLUS", null, "EHS", "Plus", "進階", new BigDecimal("1.6")))));
        PRODUCTS.add(new ProductDef(pid(4), "ACC", "ACCIDENT", "Personal Accident", "個人意外保險", "Accident medical and death or disablement cover.", "意外醫療及死亡或傷殘保障。", List.of(
                new PlanDef("acc-basic", "BASIC", null, "EAC", "Basic", "基本", bd(500)),
                new PlanDef("acc-plus", "PLUS", null, "EAC", "Plus", "進階", bd(900)))));
        // One plan: the app's domestic-helper quote, verify and order send the insurance years and no plan.
        PRODUCTS.add(new ProductDef(pid(5), "DHP", "DOMESTIC_HELPER", "Domestic Helper Insurance", "家傭保險", "Employees' compensation and medical cover for your helper.", "家傭僱員補償及醫療保障。", List.of(
                new PlanDef("dhp-basic", "BASIC", null, "DHP", "Basic", "基本", bd(450)))));
        PRODUCTS.add(new ProductDef(pid(6), "HOM", "HOME_CONTENT", "Home Contents Insurance", "家居財物保險", "Cover for your household contents.", "家居財物保障。", List.of(
                new PlanDef("hom-standard", "STANDARD", null, "EHO", "Standard", "標準", bd(1)))));
        PRODUCTS.add(new ProductDef(pid(7), "HA", "HOME_ASSISTANT", "Home Assistant Insurance", "家務助理保險", "Cover for part-time and full-time home assistants.", "兼職及全職家務助理保障。", List.of(
                new PlanDef("ha-basic", "BASIC", null, "DEP", "Basic", "基本", bd(1)))));
        PRODUCTS.add(new ProductDef(pid(8), "FMD", "HOME_BUILDING", "Home Building (Mortgage) Insurance", "樓宇按揭火險", "Fire and building cover for mortgaged homes.", "按揭物業火險及樓宇保障。", List.of(
                new PlanDef("fmd-standard", "STANDARD", null, "EPR", "Standard", "標準", new BigDecimal("0.0005")))));
        PRODUCTS.add(new ProductDef(pid(9), "OSI", "OVERSEAS_STUDENT", "Overseas Student Insurance", "海外留學保險", "A year of cover while studying abroad.", "海外留學一年保障。", List.of(
                new PlanDef("osi-standard", "STANDARD", null, "OSI", "Standard", "標準", bd(2400)))));
        String[] byProduct = {"travel:1", "annual-travel:1", "working-holiday:2", "hospital-cash:3", "accident:4", "domestic-helper:5",
                "home-content:6", "home-assistant:7", "home-building:8", "overseas-student:9"};
        for (String sp : byProduct) {
            String[] kv = sp.split(":");
            SLUG_PRODUCT.put(kv[0], pid(Integer.parseInt(kv[1])));
        }
    }

    static String pid(int n) {
        return String.format("00000000-0000-0000-0000-%012d", n);
    }

    static BigDecimal bd(long v) {
        return BigDecimal.valueOf(v);
    }

    static ProductDef product(String id) {
        for (ProductDef p : PRODUCTS) {
            if (p.id.equalsIgnoreCase(id) || p.code.equalsIgnoreCase(id)) {
                return p;
            }
        }
        return null;
    }

    /** InsuranceType code -> order slug. */
    static String slugForCode(String code) {
        switch (code) {
            case "TNV": case "TAN": case "ENV": return "travel";
            case "APT": return "annual-travel";
            case "TWK": return "working-holiday";
            case "OSI": return "overseas-student";
            case "EHS": return "hospital-cash";
            case "EAC": return "accident";
            case "DHP": case "EDH": return "domestic-helper";
            case "EHO": case "EHV": case "EHW": case "EHT": return "home-content";
            case "DEP": case "EDE": return "home-assistant";
            case "EPR": return "home-building";
            default: throw new IllegalArgumentException("unknown insurance code " + code);
        }
    }

    static String subTypeOf(String slug) {
        return slug.equals("travel") ? "SINGLE" : slug.equals("annual-travel") ? "ANNUAL" : null;
    }

    private final Store s;

    private ProductOrderApi(Store s) {
        this.s = s;
    }

    static void register(Router r, Store store) {
        ProductOrderApi a = new ProductOrderApi(store);
        r.add("GET", "products/overview", Auth.NONE, a::overviews);
        r.add("GET", "products/codes", Auth.NONE, a::codes);
        r.add("GET", "products/{productId}/plans/{planId}/questionnaire", Auth.NONE, a::questionnaire);
        r.add("GET", "order/options", Auth.NONE, a::options);
        r.add("GET", "order/payment/mode", Auth.NONE, req -> Json.obj("PaymentMode", store.paymentMode));
        r.add("GET", "order/payment/submit/{id}", Auth.OPTIONAL, a::orderStatus);
        r.add("POST", "order/send-otp", Auth.REQUIRED, req -> Json.obj("PassCodePrefix", store.issueOtp(req.account.phone, "order", req.account.id).prefix));
        r.add("POST", "order/resent-otp", Auth.REQUIRED, a::resendOrderOtp);
        for (String slug : SLUGS) {
            r.add("POST", "order/quote/" + slug, Auth.OPTIONAL, req -> a.quote(req, slug));
            r.add("POST", "order/verify/" + slug, Auth.OPTIONAL, req -> a.verify(req, slug));
            r.add("POST", "order/voucher-amount/" + slug, Auth.OPTIONAL, req -> a.voucherAmount(req, slug));
            r.add("POST", "order/validate-marketing-program/" + slug, Auth.OPTIONAL, req -> a.validateProgram(req, slug));
            r.add("POST", "order/create/" + slug, Auth.OPTIONAL, req -> a.create(req, slug));
            if (UNDERWRITTEN.contains(slug)) {
                r.add("POST", "order/underwrite/" + slug, Auth.OPTIONAL, req -> a.underwrite(req, slug));
            }
        }
        r.add("GET", "payment/eway/{orderId}", Auth.PAGE, a::paymentPage);
        r.add("POST", "payment/eway/{orderId}/submit", Auth.PAGE, a::paymentSubmit);
        r.add("GET", "payment/eway/{orderId}/submit", Auth.PAGE, a::paymentSubmit);
        // products/{id} last, so products/overview, products/codes and products/claimable win.
        r.add("GET", "products/{id}", Auth.NONE, a::detail);
    }

    // ---- catalogue ---------------------------------------------------------------------------

    static JsonObject overviewJson(ProductDef p, boolean zh, String base) {
        return Json.obj("Id", p.id, "Code", p.code, "Type", p.category, "Category", p.category,
                "Name", zh ? p.nameZh : p.nameEn, "Description", zh ? p.descZh : p.descEn,
                "IconUrl", base + "public/products/" + p.code.toLowerCase(Locale.ROOT) + "/icon.jpeg");
    }

    private Object overviews(Req r) {
        JsonArray list = new JsonArray();
        for (ProductDef p : PRODUCTS) {
            list.add(overviewJson(p, r.zh(), s.baseUrl));
        }
        return Json.obj("ProductOverviews", list);
    }

    private Object codes(Req r) {
        JsonArray list = new JsonArray();
        String[][] codes = {{"TNV", "TRV"}, {"TAN", "TRV"}, {"ENV", "TRV"}, {"APT", "TRV"}, {"TWK", "TWK"}, {"EHS", "HSP"}, {"EAC", "ACC"},
                {"DHP", "DHP"}, {"EDH", "DHP"}, {"EHO", "HOM"}, {"EHV", "HOM"}, {"EHW", "HOM"}, {"EHT", "HOM"}, {"DEP", "HA"}, {"EDE", "HA"},
                {"EPR", "FMD"}, {"OSI", "OSI"}};
        for (String[] c : codes) {
            ProductDef p = product(c[1]);
            String name = r.zh() ? p.nameZh : p.nameEn;
            if (c[0].equals("APT")) {
                name = r.zh() ? "全年旅遊保險" : "Annual Travel Insurance";
            }
            list.add(Json.obj("Code", c[0], "Name", name));
        }
        return Json.obj("Codes", list);
    }

    private JsonObject planJson(ProductDef p, PlanDef pl, boolean zh) {
        String base = s.baseUrl + "public/products/" + p.code.toLowerCase(Locale.ROOT) + "/";
        JsonArray coverages = new JsonArray();
        String[][] items = coverageItems(p.category, pl);
        for (String[] it : items) {
            // Description is the amount column, which the app requires
            coverages.add(Json.obj("Title", it[0], "SubTitle", zh ? "每位受保人" : "Per insured person", "Description", it[1], "SubItems", new JsonArray()));
        }
        JsonObject group = Json.obj("Title", zh ? "保障項目" : "Coverage", "SubTitle", zh ? "每位受保人" : "Per insured person", "Description", null,
                "Coverages", coverages, "CoverageFooters", Json.arr(Json.obj("Icon", null, "Title", zh ? "註" : "Note",
                        "Description", zh ? "詳情請參閱保單條款。" : "See the policy wording for details.")), "Footnote", null);
        return Json.obj("Id", pl.id, "SubType", pl.subType, "Banner", base + "banner.jpeg", "Code", pl.code,
                "Name", zh ? pl.nameZh : pl.nameEn, "SubName", pl.subType == null ? null : "SINGLE".equals(pl.subType) ? (zh ? "單次旅程" : "Single trip") : (zh ? "全年" : "Annual"), "Caption", zh ? p.nameZh : p.nameEn,
                "PriceCaption", priceCaption(p.category, pl, zh), "Footnote", null,
                "DocumentLink", base + "brochure.html", "PolicyDocumentLink", base + "policy.html",
                "Declaration", zh ? "本人聲明以上資料均屬真實。" : "I declare that the information given is true and complete.",
                "DeclarationFooter", zh ? "請細閱條款。" : "Please read the terms carefully.",
                "SelectButton", zh ? "選擇" : "Select", "CoverageGroups", Json.arr(group), "CodeAS400", pl.codeAs400);
    }

    static String priceCaption(String category, PlanDef pl, boolean zh) {
        String amount = switch (category) {
            case "TRAVEL" -> "SINGLE".equals(pl.subType) ? "HK$" + pl.rate + (zh ? "/日起" : "/day") : "HK$" + pl.rate + (zh ? "/年起" : "/year");
            case "WORKING_HOLIDAY" -> "HK$6" + (zh ? "/日" : "/day");
            case "HOSPITAL_CASH" -> "HK$" + bd(600).multiply(pl.rate).setScale(0, RoundingMode.HALF_UP) + (zh ? "/年起" : "/year");
            case "HOME_BUILDING" -> zh ? "保額之0.05%" : "0.05% of the sum insured";
            case "HOME_CONTENT" -> "HK$500" + (zh ? "/年起" : "/year");
            case "HOME_ASSISTANT" -> "HK$400" + (zh ? "/年起" : "/year");
            default -> "HK$" + pl.rate + (zh ? "/年起" : "/year");
        };
        return (zh ? "" : "From ") + amount;
    }

    static String[][] coverageItems(String category, PlanDef pl) {
        boolean top = pl.code.equals("PREMIER") || pl.code.equals("PLUS") || pl.code.equals("PREMIUM");
        return switch (category) {
            case "TRAVEL", "WORKING_HOLIDAY", "OVERSEAS_STUDENT" -> new String[][]{{"Medical expenses", top ? "HK$1,000,000" : "HK$500,000"},
                    {"Baggage", top ? "HK$20,000" : "HK$10,000"}, {"Trip cancellation", top ? "HK$50,000" : "HK$20,000"}, {"Personal liability", "HK$2,000,000"}};
            case "HOSPITAL_CASH" -> new String[][]{{"Daily hospital cash", top ? "HK$1,600" : "HK$1,000"}, {"Surgical cash", top ? "HK$16,000" : "HK$10,000"}};
            case "ACCIDENT" -> new String[][]{{"Accidental death", top ? "HK$2,000,000" : "HK$1,000,000"}, {"Accident medical", top ? "HK$50,000" : "HK$30,000"}};
            case "DOMESTIC_HELPER" -> new String[][]{{"Employees' compensation", "As required by law"}, {"Clinical expenses", top ? "HK$300/visit" : "HK$200/visit"}, {"Hospitalisation", top ? "HK$30,000" : "HK$20,000"}};
            case "HOME_CONTENT" -> new String[][]{{"Household contents", "Up to HK$500,000"}, {"Personal liability", "HK$5,000,000"}};
            case "HOME_ASSISTANT" -> new String[][]{{"Employees' compensation", "As required by law"}};
            default -> new String[][]{{"Building", "Sum insured"}, {"Public liability", "HK$10,000,000"}};
        };
    }

    private Object detail(Req r) {
        ProductDef p = product(r.param(0));
        if (p == null) {
            throw ApiError.notFound("Product " + r.param(0));
        }
        boolean zh = r.zh();
        JsonArray plans = new JsonArray();
        for (PlanDef pl : p.plans) {
            plans.add(planJson(p, pl, zh));
        }
        JsonObject detail = Json.obj("Introduction", "<p>" + (zh ? p.descZh : p.descEn) + "</p>",
                "CaseStudyRemark", zh ? "個案僅供參考。" : "Case studies are for illustration only.",
                "FAQRemark", zh ? "更多問題請聯絡我們。" : "Contact us for other questions.",
                "OrderButton1", zh ? "立即投保" : "Buy now",
                "OrderButton2", p.category.equals("TRAVEL") ? (zh ? "全年保障" : "Buy annual cover") : null,
                "ShareContent", (zh ? p.nameZh : p.nameEn) + " " + s.baseUrl + "products/" + p.id);
        JsonObject out = Json.obj("Overview", overviewJson(p, zh, s.baseUrl), "Detail", detail, "Plans", plans,
                "CaseStudies", Json.arr(Json.obj("Icon", s.baseUrl + "public/products/case.jpeg", "Title", zh ? "真實個案" : "A real case",
                        "Content", zh ? "客戶於旅途中入院，獲全數賠償。" : "A customer was hospitalised abroad and the bills were paid in full.")),
                "FAQs", Json.arr(Json.obj("Question", zh ? "保障何時生效？" : "When does cover start?",
                        "Answer", zh ? "於保單生效日開始。" : "On the commencement date shown in the policy.")));
        if (p.category.equals("HOSPITAL_CASH")) {
            out.add("AgeGroups", Json.arr(Json.obj("Code", "AG1", "Name", "18-39", "Min", 18, "Max", 39),
                    Json.obj("Code", "AG2", "Name", "40-54", "Min", 40, "Max", 54), Json.obj("Code", "AG3", "Name", "55-64", "Min", 55, "Max", 64)));
        }
        return out;
    }

    private Object questionnaire(Req r) {
        ProductDef p = product(r.param(0));
        PlanDef plan = null;
        if (p != null) {
            for (PlanDef pl : p.plans) {
                if (pl.id.equals(r.param(1)) || pl.code.equals(r.param(1))) {
                    plan = pl;
                }
            }
        }
        if (plan == null) {
            throw ApiError.notFound("Plan " + r.param(1));
        }
        boolean zh = r.zh();
        JsonArray qs = new JsonArray();
        // Only the travel Premier plans run a promotion survey; other plans have no questions.
        if (!p.code.equals("TRV") || !plan.code.equals("PREMIER")) {
            return Json.obj("Questions", qs, "Message", "");
        }
        qs.add(Json.obj("Type", "BOOLEAN", "IsFirst", true, "AnswerRequired", true, "Code", "Q1",
                "Content", zh ? "你是否經推廣得知此產品？" : "Did you hear about this product from a promotion?",
                "Answers", Json.arr(Json.obj("Code", "Y", "Content", zh ? "是" : "Yes"), Json.obj("Code", "N", "Content", zh ? "否" : "No"))));
        qs.add(Json.obj("Type", "SINGLE", "IsFirst", false, "AnswerRequired", false, "Code", "Q2",
                "Content", zh ? "推廣渠道" : "Which channel?",
                "Answers", Json.arr(Json.obj("Code", "FB", "Content", "Facebook"), Json.obj("Code", "EMAIL", "Content", zh ? "電郵" : "E-mail"),
                        Json.obj("Code", "OTHER", "Content", zh ? "其他" : "Other"))));
        return Json.obj("Questions", qs, "Message", zh ? "多謝參與。" : "Thank you for answering.");
    }

    // ---- options (order/options, claim/options) -----------------------------------------------

    static JsonArray codeNames(boolean zh, String... codeEnZh) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 2 < codeEnZh.length + 1; i += 3) {
            a.add(Json.obj("Code", codeEnZh[i], "Name", zh ? codeEnZh[i + 2] : codeEnZh[i + 1]));
        }
        return a;
    }

    /** Body parts grouped by ItemType, the four groups the accident claim form shows (HEAD, TRUNK, UPPER_LIMB, LOWER_LIMB). */
    static JsonArray bodyParts(boolean zh) {
        JsonArray a = categories(zh, null, "HEAD", "Head", "頭部", "CHEST", "Chest", "胸部", "ARM", "Arm", "手臂", "LEG", "Leg", "腿部");
        String[] types = {"HEAD", "TRUNK", "UPPER_LIMB", "LOWER_LIMB"};
        for (int i = 0; i < a.size(); i++) {
            a.get(i).getAsJsonObject().addProperty("ItemType", types[i]);
        }
        return a;
    }

    static JsonArray categories(boolean zh, String claimTypeId, String... codeEnZh) {
        return itemCategories(zh, claimTypeId, null, codeEnZh);
    }

    static JsonArray itemCategories(boolean zh, String claimTypeId, String itemType, String... codeEnZh) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 2 < codeEnZh.length + 1; i += 3) {
            a.add(Json.obj("Code", codeEnZh[i], "Name", zh ? codeEnZh[i + 2] : codeEnZh[i + 1], "ClaimTypeID", claimTypeId, "ItemType", itemType));
        }
        return a;
    }

    static JsonObject options(boolean zh) {
        JsonArray regions = new JsonArray();
        String[][] reg = {{"HK", "Hong Kong Island", "香港島", "CW:Central and Western:中西區", "WC:Wan Chai:灣仔", "EA:Eastern:東區", "SO:Southern:南區"},
                {"KLN", "Kowloon", "九龍", "YTM:Yau Tsim Mong:油尖旺", "SSP:Sham Shui Po:深水埗", "KC:Kowloon City:九龍城", "WTS:Wong Tai Sin:黃大仙", "KT:Kwun Tong:觀塘"},
                {"NT", "New Territories", "新界", "TW:Tsuen Wan:荃灣", "TM:Tuen Mun:屯門", "YL:Yuen Long:元朗", "N:North:北區", "TP:Tai Po:大埔", "ST:Sha Tin:沙田", "SK:Sai Kung:西貢", "KWT:Kwai Tsing:葵青", "IS:Islands:離島"}};
        // Travel destinations: the destination control shows the regular areas as its first option and the areas with
        // SubCode CHINA as its second, so one of each; the China variant shares the code of the base area, which
        // the summary shows for it under plans other than T3.
        JsonArray areas = Json.arr(Json.obj("Code", "WW", "Name", zh ? "全球" : "Worldwide", "Description", zh ? "全球各地" : "All countries and regions", "SubCode", null),
                Json.obj("Code", "WW", "Name", zh ? "中國內地及澳門" : "Mainland China and Macau", "Description", zh ? "中國內地及澳門" : "Mainland China and Macau", "SubCode", "CHINA"));
        for (String[] rg : reg) {
            JsonArray districts = new JsonArray();
            for (int i = 3; i < rg.length; i++) {
                String[] d = rg[i].split(":");
                districts.add(Json.obj("Code", d[0], "Name", zh ? d[2] : d[1]));
            }
            regions.add(Json.obj("Code", rg[0], "Name", zh ? rg[2] : rg[1], "Districts", districts));
        }
        JsonArray floorAreas = new JsonArray();
        int[][] bands = {{0, 500}, {501, 1000}, {1001, 1500}, {1501, 3000}};
        for (int i = 0; i < bands.length; i++) {
            // the app finds a band for each area type (saleable and gross)
            for (String type : new String[]{"SALEABLE", "GROSS"}) {
                floorAreas.add(Json.obj("Code", "FA" + (i + 1), "PlanCode", "STANDARD", "Type", type, "Min", bands[i][0], "Max", bands[i][1]));
            }
        }
        JsonArray countries = codeNames(zh, "AU", "Australia", "澳洲", "NZ", "New Zealand", "新西蘭", "JP", "Japan", "日本", "KR", "Korea", "韓國",
                "CA", "Canada", "加拿大", "GB", "United Kingdom", "英國", "IE", "Ireland", "愛爾蘭", "DE", "Germany", "德國", "FR", "France", "法國");
        JsonArray osiCountries = codeNames(zh, "GB", "United Kingdom", "英國", "US", "United States", "美國", "AU", "Australia", "澳洲",
                "CA", "Canada", "加拿大", "OTHER", "Other", "其他");
        JsonArray tripReasons = categories(zh, "00000000-0000-0000-0000-000000000006", "WEATHER", "Bad weather", "惡劣天氣", "STRIKE", "Strike", "罷工", "MECH", "Mechanical fault", "機件故障");
        // Delay reasons carry the travel delay claim type. Cancellation and curtailment reasons, one set per claim type (travel, working holiday,
        // overseas student cancellation; travel and working holiday curtailment);
        // C1 is a special (COVID-19) category.
        for (String claimTypeId : new String[]{"00000000-0000-0000-0000-000000000004", "00000000-0000-0000-0000-000000000010",
                "00000000-0000-0000-0000-000000000047", "00000000-0000-0000-0000-000000000005", "00000000-0000-0000-0000-000000000011"}) {
            tripReasons.addAll(categories(zh, claimTypeId, "C1", "COVID-19", "2019冠狀病毒病", "ILL", "Serious illness or injury", "嚴重疾病或受傷",
                    "DEATH", "Death of a close relative", "直系親屬離世"));
        }
        // Damage categories: a general set, plus the baggage damage ones of travel and overseas student (B3: other damage, no acquisition).
        JsonArray damageCategories = categories(zh, null, "LUG", "Luggage", "行李箱", "ELEC", "Electronics", "電子產品", "CLO", "Clothing", "衣物");
        for (String claimTypeId : new String[]{"00000000-0000-0000-0000-000000000002", "00000000-0000-0000-0000-000000000049"}) {
            damageCategories.addAll(categories(zh, claimTypeId, "B1", "Suitcase", "行李箱", "B2", "Personal belongings", "個人物品", "B3", "Other damage", "其他損毀"));
        }
        // Household contents damage causes (O1 building management, O4 other party, O9 contractor are reported to someone).
        damageCategories.addAll(categories(zh, "00000000-0000-0000-0000-000000000012", "O1", "Burst water pipe", "水管爆裂", "O4", "Water from another flat", "鄰居滲水",
                "O9", "Repair work", "維修工程", "O2", "Fire", "火災"));
        // Property categories: a general set, plus the household contents (P1 repairable, P2 personal effect) and worldwide all-risks (Q1-Q6; Q3 without acquisition) ones.
        JsonArray propertyCategories = categories(zh, null, "FURN", "Furniture", "傢俬", "APPL", "Appliance", "電器", "JEW", "Jewellery", "首飾");
        propertyCategories.addAll(categories(zh, "00000000-0000-0000-0000-000000000012", "P1", "Repairable item", "可維修物品", "P2", "Personal effect", "個人物品", "P3", "Furniture", "傢俬"));
        propertyCategories.addAll(categories(zh, "00000000-0000-0000-0000-000000000013", "Q1", "Personal effect", "個人物品", "Q3", "Cash", "現金", "Q6", "Credit card", "信用卡"));
        // the overseas-student baggage damage summary names its items from the travel baggage damage property categories
        propertyCategories.addAll(categories(zh, "00000000-0000-0000-0000-000000000002", "B1", "Suitcase", "行李箱", "B2", "Personal belongings", "個人物品", "B3", "Other damage", "其他損毀"));
        // Expense categories, one set per claim type whose form lists them (travel, working holiday and overseas student medical, cancellation
        // and curtailment; helper midwife; accident medical): DEFAULT items, additional expenses (ADDTIONAL_EXPENSE, as the app spells it),
        // and for accident medical the natures of permanent disability.
        JsonArray expenseCategories = new JsonArray();
        for (String claimTypeId : new String[]{"00000000-0000-0000-0000-000000000001", "00000000-0000-0000-0000-000000000004",
                "00000000-0000-0000-0000-000000000005", "00000000-0000-0000-0000-000000000009", "00000000-0000-0000-0000-000000000010",
                "00000000-0000-0000-0000-000000000011", "00000000-0000-0000-0000-000000000041", "00000000-0000-0000-0000-000000000047",
                "00000000-0000-0000-0000-000000000016", "00000000-0000-0000-0000-000000000036"}) {
            expenseCategories.addAll(itemCategories(zh, claimTypeId, "DEFAULT", "MED", "Medical", "醫療", "TRANS", "Transport", "交通", "ACCOM", "Accommodation", "住宿"));
            expenseCategories.addAll(itemCategories(zh, claimTypeId, "ADDTIONAL_EXPENSE", "TAXI", "Taxi fare", "的士車資", "PHONE", "Phone calls", "電話費"));
        }
        expenseCategories.addAll(itemCategories(zh, "00000000-0000-0000-0000-000000000036", "NATURE_OF_PERMANENT_DISABILITY",
                "SIGHT", "Loss of sight", "失明", "LIMB", "Loss of a limb", "失去肢體", "00", "Other", "其他"));
        JsonObject claim = Json.obj(
                "ClinicalCategories", categories(zh, "00000000-0000-0000-0000-000000000014", "GP", "General practitioner", "普通科", "SP", "Specialist", "專科", "DEN", "Dental", "牙科"),
                "ClinicalDiagnosisTypes", categories(zh, null, "FLU", "Influenza", "流感", "INJ", "Injury", "受傷", "OTH", "Other", "其他"),
                "DentalDiagnosisTypes", categories(zh, null, "CAV", "Tooth decay", "蛀牙", "EXT", "Extraction", "脫牙"),
                "DamageCategories", damageCategories,
                "PropertyCategories", propertyCategories,
                "TripIncidentReasonTypes", tripReasons,
                "ExpenseCategories", expenseCategories,
                "NatureOfInjuryCategories", categories(zh, null, "FRAC", "Fracture", "骨折", "SPRAIN", "Sprain", "扭傷", "CUT", "Cut", "割傷"),
                "BodyInjuredCategories", bodyParts(zh));
        return Json.obj(
                "Areas", areas,
                "Regions", regions,
                "HomeContent", Json.obj("FloorAreas", floorAreas),
                "Genders", codeNames(zh, "M", "Male", "男", "F", "Female", "女"),
                "InjurySide", codeNames(zh, "L", "Left", "左", "R", "Right", "右", "B", "Both", "兩側"),
                "Industries", codeNames(zh, "FIN", "Finance", "金融", "EDU", "Education", "教育", "CON", "Construction", "建造", "OTH", "Other", "其他"),
                "Occupations", codeNames(zh, "OFF", "Office worker", "文職", "TEA", "Teacher", "教師", "ENG", "Engineer", "工程師", "STU", "Student", "學生", "OTH", "Other", "其他"),
                "MaritalStatuses", codeNames(zh, "S", "Single", "單身", "M", "Married", "已婚"),
                "Banks", codeNames(zh, "004", "HSBC", "滙豐", "012", "Bank of China (Hong Kong)", "中國銀行(香港)", "024", "Hang Seng Bank", "恒生銀行"),
                "DirectCreditBanks", codeNames(zh, "004", "HSBC", "滙豐", "012", "Bank of China (Hong Kong)", "中國銀行(香港)", "024", "Hang Seng Bank", "恒生銀行"),
                "MortgageBanks", codeNames(zh, "004", "HSBC", "滙豐", "012", "Bank of China (Hong Kong)", "中國銀行(香港)", "024", "Hang Seng Bank", "恒生銀行"),
                "PaymentMethods", codeNames(zh, "DirectCredit", "Direct credit", "直接存款", "FPS", "Faster Payment System", "轉數快", "Cheque", "Cheque", "支票"),
                "CardTypes", codeNames(zh, "VISA", "Visa", "Visa", "MASTER", "Mastercard", "萬事達卡"),
                "WorkingHoliday", Json.obj("Countries", countries),
                "WorkingHours", codeNames(zh, "F", "Full-time", "全職", "P", "Part-time", "兼職"),
                "DomesticHelper", Json.obj("Duties", codeNames(zh, "HWK", "Housekeeping", "家務", "DVR", "Housekeeping and driving", "家務及駕駛"),
                        "Years", codeNames(zh, "1", "1 year", "1年", "2", "2 years", "2年"),
                        "SDEPlans", codeNames(zh, "SDE1", "Serious disease plan 1", "嚴重疾病計劃1", "SDE2", "Serious disease plan 2", "嚴重疾病計劃2")),
                "HomeAssistant", Json.obj("Durations", codeNames(zh, "12", "12 months", "12個月")),
                "Nationalities", Json.obj("Options", codeNames(zh, "PH", "Philippines", "菲律賓", "ID", "Indonesia", "印尼", "TH", "Thailand", "泰國")),
                "ProductOffers", codeNames(zh, "NONE", "No offer", "沒有優惠"),
                "Claim", claim,
                "OverseasStudent", Json.obj("Countries", osiCountries));
    }

    private Object options(Req r) {
        return options(r.zh());
    }

    // ---- pricing -----------------------------------------------------------------------------

    static PlanDef plan(String slug, String planKey) {
        ProductDef p = product(SLUG_PRODUCT.get(slug));
        String sub = subTypeOf(slug);
        if (slug.equals("domestic-helper") && planKey != null && planKey.matches("\\d+")) {
            planKey = null; // the app sends the insurance period in years (order options DomesticHelper.Years) as ProductPlan
        }
        List<PlanDef> candidates = new ArrayList<>();
        for (PlanDef pl : p.plans) {
            if (sub == null || sub.equals(pl.subType)) {
                candidates.add(pl);
            }
        }
        if (planKey != null) {
            for (PlanDef pl : candidates) {
                if (pl.id.equalsIgnoreCase(planKey) || pl.code.equalsIgnoreCase(planKey)) {
                    return pl;
                }
            }
            for (PlanDef pl : candidates) {
                if (pl.codeAs400.equalsIgnoreCase(planKey)) {
                    return pl;
                }
            }
        }
        if (candidates.size() == 1 || planKey == null) {
            return candidates.get(0);
        }
        throw ApiError.invalid("ProductPlan", "GeneralValidationError", planKey);
    }

    static BigDecimal ageGroupRate(String group) {
        if (group == null) {
            return BigDecimal.ZERO;
        }
        return switch (group) {
            case "AG2" -> bd(900);
            case "AG3" -> bd(1400);
            default -> bd(600);
        };
    }

    static String ageGroupFor(LocalDate dob) {
        int age = Store.age(dob, LocalDate.now(Store.HK));
        return age >= 55 ? "AG3" : age >= 40 ? "AG2" : "AG1";
    }

    /** Counts taken from a quote request (WithSpouse/Children/Friends) or from a verify request's OrderDetail (Spouse/Children/Friends). */
    record Party(int spouse, int children, int friends, String holderGroup, String spouseGroup) {
    }

    static Party partyFromQuote(JsonObject b) {
        return new Party(Json.bool(b, "WithSpouse") || Json.str(b, "SpouseAgeGroup") != null ? 1 : 0, Json.intOr(b, "Children", 0),
                Json.intOr(b, "Friends", 0), Json.str(b, "PolicyHolderAgeGroup"), Json.str(b, "SpouseAgeGroup"));
    }

    static Party partyFromDetail(JsonObject detail) {
        JsonObject spouse = Json.objAt(detail, "Spouse");
        int children = Json.arrAt(detail, "Children").size();
        if (Json.objAt(detail, "Child") != null) {
            children++;
        }
        if (Json.objAt(detail, "OtherChild") != null) {
            children++;
        }
        LocalDate holderDob = Json.date(detail, "PolicyHolder.Profile.DOB");
        return new Party(spouse != null ? 1 : 0, children, Json.arrAt(detail, "Friends").size(),
                holderDob == null ? "AG1" : ageGroupFor(holderDob), spouse == null ? null : ageGroupFor(Json.date(spouse, "DOB")));
    }

    static long days(LocalDate from, LocalDate to) {
        return ChronoUnit.DAYS.between(from, to) + 1;
    }

    /** Gross premium by the documented formula; 400 when the dates or amounts it needs are missing or wrong. */
    static BigDecimal gross(String slug, JsonObject info, Party party) {
        if (info == null) {
            throw new ApiError(400, Json.errorMessage("OrderInfo is required"));
        }
        PlanDef pl = plan(slug, Json.str(info, "ProductPlan"));
        LocalDate today = LocalDate.now(Store.HK);
        switch (slug) {
            case "travel": {
                LocalDate from = Json.date(info, "FromDate");
                LocalDate to = Json.date(info, "ToDate");
                checkDates(from, to, 180);
                BigDecimal persons = bd(1 + party.spouse + party.friends).add(new BigDecimal("0.5").multiply(bd(party.children)));
                BigDecimal g = pl.rate.multiply(bd(days(from, to))).multiply(persons);
                return Json.bool(info, "IsCruiseVacation") ? g.multiply(new BigDecimal("1.2")) : g;
            }
            case "annual-travel":
                requireDate(info, "CommencementDate", today);
                return pl.rate.multiply(bd(1 + party.spouse)).add(bd(300L * party.children));
            case "working-holiday": {
                LocalDate from = Json.date(info, "FromDate");
                LocalDate to = Json.date(info, "ToDate");
                checkDates(from, to, 366);
                return pl.rate.multiply(bd(days(from, to)));
            }
            case "overseas-student":
                requireDate(info, "FromDate", today);
                return pl.rate;
            case "hospital-cash": {
                requireDate(info, "CommencementDate", today);
                BigDecimal adults = ageGroupRate(party.holderGroup == null ? "AG1" : party.holderGroup).add(ageGroupRate(party.spouseGroup));
                return adults.add(bd(300L * party.children)).multiply(pl.rate);
            }
            case "accident":
                requireDate(info, "CommencementDate", today);
                return pl.rate.multiply(bd(1 + party.spouse).add(new BigDecimal("0.4").multiply(bd(party.children))));
            case "domestic-helper": {
                requireDate(info, "CommencementDate", today);
                String sde = Json.str(info, "SeriousDiseaseExtensionPlan");
                BigDecimal g = pl.rate.multiply(bd(Math.max(1, Json.intOr(info, "ProductPlan", 1)))).add("SDE2".equals(sde) ? bd(350) : sde != null && !sde.isBlank() ? bd(200) : BigDecimal.ZERO);
                return Json.bool(info, "WaiveClinicalWaitingPeriod") ? g.add(bd(100)) : g;
            }
            case "home-content": {
                requireDate(info, "CommencementDate", today);
                String band = Json.strOr(info, "FloorArea", "FA1");
                BigDecimal rate = switch (band) {
                    case "FA2" -> bd(800);
                    case "FA3" -> bd(1100);
                    case "FA4" -> bd(1500);
                    default -> bd(500);
                };
                return rate.add(bd(150L * Math.max(0, Json.intOr(info, "NumberOfDomesticHelper", 0))));
            }
            case "home-assistant":
                requireDate(info, "CommencementDate", today);
                return "F".equalsIgnoreCase(Json.strOr(info, "WorkingHourType", "P")) ? bd(700) : bd(400);
            case "home-building": {
                requireDate(info, "CommencementDate", today);
                BigDecimal insured = Json.decimal(info, "InsuredAmount");
                if (insured == null || insured.signum() <= 0) {
                    throw new ApiError(400, Json.errorMessage("InsuredAmount must be a positive amount"));
                }
                return insured.multiply(pl.rate).max(bd(300));
            }
            default:
                throw new IllegalStateException(slug);
        }
    }

    static void checkDates(LocalDate from, LocalDate to, int maxDays) {
        LocalDate today = LocalDate.now(Store.HK);
        if (from == null || to == null) {
            throw new ApiError(400, Json.errorMessage("FromDate and ToDate are required"));
        }
        if (from.isBefore(today) || to.isBefore(from) || days(from, to) > maxDays) {
            throw new ApiError(400, Json.errorMessage("Travel dates are not valid"));
        }
    }

    static void requireDate(JsonObject info, String field, LocalDate notBefore) {
        LocalDate d = Json.date(info, field);
        if (d == null) {
            throw new ApiError(400, Json.errorMessage(field + " is required"));
        }
        if (d.isBefore(notBefore)) {
            throw new ApiError(400, Json.errorMessage(field + " must not be in the past"));
        }
    }

    static Store.Pricing pricing(BigDecimal gross, BigDecimal discountRate, BigDecimal vouchers) {
        Store.Pricing p = new Store.Pricing();
        p.gross = Json.money(gross);
        p.discount = Json.money(gross.multiply(discountRate));
        p.voucher = Json.money(vouchers.min(p.gross.subtract(p.discount)));
        p.levyRate = LEVY_RATE;
        p.levy = Json.money(p.totalExLevy().multiply(LEVY_RATE));
        return p;
    }

    private Object quote(Req r, String slug) {
        JsonObject b = r.json();
        JsonObject info = Json.objAt(b, "OrderInfo");
        Store.Pricing p = pricing(gross(slug, info, partyFromQuote(b)), BigDecimal.ZERO, BigDecimal.ZERO);
        return Json.obj("GrossPremium", Json.amount(p.gross), "TotalPremium", Json.amount(p.total()),
                "TotalPremiumExcludeLevy", Json.amount(p.totalExLevy()), "LevyPremium", Json.amount(p.levy),
                "IsLevyReady", true, "LevyRate", p.levyRate.toPlainString());
    }

    // ---- vouchers and marketing programmes ---------------------------------------------------------

    static String categoryOf(String slug) {
        return product(SLUG_PRODUCT.get(slug)).category;
    }

    /** Checks voucher numbers for this product and member; returns their total or throws 403 with one error per bad voucher. */
    BigDecimal checkVouchers(List<String> numbers, String slug, Store.Account account) {
        List<String[]> errors = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        BigDecimal sum = BigDecimal.ZERO;
        LocalDate today = LocalDate.now(Store.HK);
        String category = categoryOf(slug);
        String code = plan(slug, null).codeAs400;
        for (String no : numbers) {
            Store.Voucher v = s.vouchers.get(no.trim().toUpperCase(Locale.ROOT));
            if (!seen.add(no)) {
                errors.add(new String[]{"Vouchers", "VoucherUsedMoreThanOnce", no});
            } else if (v == null) {
                errors.add(new String[]{"Vouchers", "VoucherDoesNotExist", no});
            } else if (v.used) {
                errors.add(new String[]{"Vouchers", "VoucherAlreadyUsed", no});
            } else if (today.isAfter(v.expiry) || today.isBefore(v.effective)) {
                errors.add(new String[]{"Vouchers", "VoucherExpired", no});
            } else if (v.accountId != null && (account == null || !account.id.equals(v.accountId))) {
                errors.add(new String[]{"Vouchers", account == null ? "MissInfoWhenHoldVoucher" : "VoucherLinkedWithSomeoneElse", no});
            } else if (!UserApi.voucherUsableFor(v, category) && !UserApi.voucherUsableFor(v, code)) {
                errors.add(new String[]{"Vouchers", "VoucherCannotBeUsedForThisProduct", no});
            } else {
                sum = sum.add(v.amount);
            }
        }
        if (!errors.isEmpty()) {
            throw new ApiError(403, Json.validationErrors(errors));
        }
        return sum;
    }

    static List<String> voucherNumbers(JsonObject b) {
        List<String> out = new ArrayList<>(Json.strings(b, "Vouchers"));
        out.addAll(Json.strings(b, "VoucherNos"));
        for (String k : new String[]{"VoucherNo", "Voucher", "Code"}) {
            String v = Json.str(b, k);
            if (v != null && !v.isBlank()) {
                out.add(v);
            }
        }
        return out;
    }

    private Object voucherAmount(Req r, String slug) {
        BigDecimal sum = checkVouchers(voucherNumbers(r.json()), slug, r.account);
        return Json.obj("Amount", Json.obj("Amount", Json.money(sum).toPlainString()));
    }

    static BigDecimal programRate(String code, String slug) {
        if (code == null || code.isBlank()) {
            return BigDecimal.ZERO;
        }
        BigDecimal rate = MARKETING_PROGRAMS.get(code.trim().toUpperCase(Locale.ROOT));
        if (rate == null || code.trim().equalsIgnoreCase("TRAVEL20") && !categoryOf(slug).equals("TRAVEL") && !slug.equals("working-holiday")) {
            return null;
        }
        return rate;
    }

    static String programCode(JsonObject b) {
        JsonElement mp = Json.at(b, "MarketingProgram");
        if (mp == null) {
            return null;
        }
        return mp.isJsonPrimitive() ? mp.getAsString() : Json.str(mp, "Code");
    }

    private Object validateProgram(Req r, String slug) {
        // an unknown or ineligible code is refused as verify refuses it (403), which the app shows as an invalid code
        if (programRate(programCode(r.json()), slug) == null) {
            throw ApiError.invalid("MarketingProgram", "GeneralValidationError", programCode(r.json()));
        }
        return Json.obj("IsValid", programRate(programCode(r.json()), slug) != null && programCode(r.json()) != null && !programCode(r.json()).isBlank());
    }

    // ---- verify, underwrite, create ------------------------------------------------------------

    /** Policy holder and traveller checks shared by verify and create. */
    private void checkApplicants(String slug, JsonObject detail, Store.Account account) {
        JsonObject profile = Json.objAt(detail, "PolicyHolder.Profile");
        if (profile == null) {
            throw new ApiError(400, Json.errorMessage("OrderDetail.PolicyHolder.Profile is required"));
        }
        String hkid = Json.str(profile, "HKID");
        LocalDate dob = Json.date(profile, "DOB");
        List<String[]> errors = new ArrayList<>();
        if (!Store.validHkid(hkid)) {
            errors.add(new String[]{"HKID", "GeneralValidationError", String.valueOf(hkid)});
        } else if (account != null && account.hkid != null && !account.hkid.equals(Store.normHkid(hkid))) {
            errors.add(new String[]{"HKID", "InfoNotMatchError", hkid});
        } else if (account == null) {
            Store.Account member = s.byHkid(hkid);
            if (member != null && member.dob != null && dob != null && !member.dob.equals(dob)) {
                errors.add(new String[]{"HKID", "InfoNotMatchError", hkid});
            }
        }
        if (dob == null || Store.age(dob, LocalDate.now(Store.HK)) < 18) {
            errors.add(new String[]{"DOB", "GeneralValidationError", "Policy holder must be 18 or over"});
        }
        if (slug.equals("travel") || slug.equals("annual-travel")) {
            boolean hasChildren = !Json.arrAt(detail, "Children").isEmpty();
            JsonObject spouse = Json.objAt(detail, "Spouse");
            for (JsonObject person : new JsonObject[]{profile, spouse}) {
                if (person != null && hasChildren && Store.age(Json.date(person, "DOB"), LocalDate.now(Store.HK)) >= 75) {
                    errors.add(new String[]{"HKID", "TravelerAge75WithOtherChild", Json.strOr(person, "HKID", "")});
                }
            }
            LocalDate[] range = coverPeriod(slug, Json.objAt(detail, "OrderInfo"));
            for (Store.Policy p : s.policies.values()) {
                if (p.category.equals("TRAVEL") && Store.normHkid(hkid) != null && Store.normHkid(hkid).equals(p.holderHkid)
                        && !range[0].isAfter(p.end) && !range[1].isBefore(p.start)) {
                    errors.add(new String[]{"FromDate", "ApplicationTravelDatesOverLapped", p.no});
                    break;
                }
            }
        }
        if (!errors.isEmpty()) {
            throw new ApiError(403, Json.validationErrors(errors));
        }
    }

    /** Start and end of cover for an order's OrderInfo. */
    static LocalDate[] coverPeriod(String slug, JsonObject info) {
        LocalDate from = Json.date(info, "FromDate");
        LocalDate to = Json.date(info, "ToDate");
        LocalDate start = from != null ? from : Json.date(info, "CommencementDate");
        if (start == null) {
            start = LocalDate.now(Store.HK);
        }
        LocalDate end = to != null && !slug.equals("overseas-student") ? to : start.plusYears(1).minusDays(1);
        return new LocalDate[]{start, end};
    }

    private Object verify(Req r, String slug) {
        JsonObject b = r.json();
        JsonObject detail = Json.objAt(b, "OrderDetail");
        if (detail == null) {
            throw new ApiError(400, Json.errorMessage("OrderDetail is required"));
        }
        JsonObject info = Json.objAt(detail, "OrderInfo");
        BigDecimal gross = gross(slug, info, partyFromDetail(detail));
        checkApplicants(slug, detail, r.account);
        String program = programCode(b);
        BigDecimal rate = programRate(program, slug);
        if (rate == null) {
            throw ApiError.invalid("MarketingProgram", "GeneralValidationError", program);
        }
        List<String> numbers = Json.strings(detail, "Vouchers");
        BigDecimal voucherSum = checkVouchers(numbers, slug, r.account);
        Store.Pricing p = pricing(gross, rate, voucherSum);
        Store.Verification v = new Store.Verification();
        v.code = "V" + Store.randomKey();
        v.productSlug = slug;
        v.accountId = r.account == null ? null : r.account.id;
        v.expiresAt = Instant.now().plus(Store.VERIFY_TTL);
        v.request = b.deepCopy();
        v.pricing = p;
        v.vouchers = numbers;
        s.verifications.put(v.code, v);
        PlanDef pl = plan(slug, Json.str(info, "ProductPlan"));
        JsonObject out = Json.obj("VerifyCode", v.code, "ProductOffer", "NONE",
                "GrossPremium", Json.amount(p.gross), "DiscountPremium", Json.amount(p.discount), "VoucherPremium", Json.amount(p.voucher),
                "TotalPremium", Json.amount(p.total()), "NextInstallmentsVoucherPremium", Json.amount(BigDecimal.ZERO),
                "LevyPremium", Json.amount(p.levy), "IsLevyReady", true, "TotalPremiumExcludeLevy", Json.amount(p.totalExLevy()),
                "LevyRate", p.levyRate.toPlainString(), "MarketingProgramVoucherCashValue", Json.amount(p.programCash));
        if (slug.equals("accident") || slug.equals("hospital-cash")) {
            out.add("VerifiedInsuredPersonInfos", Json.arr(Json.obj("HKID", Json.str(detail, "PolicyHolder.Profile.HKID"),
                    "ProductPlan", pl.code, "TotalPremium", Json.amount(p.total()))));
        }
        return out;
    }

    private Store.Verification verification(JsonObject b, String slug, Store.Account account) {
        Store.Verification v = s.verifications.get(Json.strOr(b, "VerifyCode", ""));
        if (v == null || !v.productSlug.equals(slug) || Instant.now().isAfter(v.expiresAt)
                || v.accountId != null && (account == null || !v.accountId.equals(account.id))) {
            throw ApiError.invalid("VerifyCode", "GeneralValidationError", "Verify the order again");
        }
        return v;
    }

    /** Every underwriting statement must be confirmed (true = fine, as the app sends it). */
    static void checkUnderwriting(JsonObject b) {
        JsonObject u = Json.objAt(b, "Underwrite");
        if (u == null) {
            throw new ApiError(400, Json.errorMessage("Underwrite is required"));
        }
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isBoolean() && !e.getValue().getAsBoolean()) {
                throw ApiError.invalid("Underwrite." + e.getKey(), "UnderwriteRejected", e.getKey());
            }
        }
    }

    private Object underwrite(Req r, String slug) {
        JsonObject b = r.json();
        Store.Verification v = verification(b, slug, r.account);
        try {
            checkUnderwriting(b);
            v.underwritten = true;
        } catch (ApiError adverse) {
            // an adverse answer refers the application to an underwriter, who follows up; it cannot be bought online
            if (Json.objAt(b, "Underwrite") == null) {
                throw adverse;
            }
        }
        return null;
    }

    private Object create(Req r, String slug) {
        JsonObject b = r.json();
        Store.Verification v = verification(b, slug, r.account);
        if (UNDERWRITTEN.contains(slug)) {
            if (Json.objAt(b, "Underwrite") != null) {
                checkUnderwriting(b);
            } else if (!v.underwritten) {
                throw ApiError.invalid("Underwrite", "UnderwriteRejected", "Underwriting is required");
            }
        }
        BigDecimal total = v.pricing.total();
        BigDecimal paid = Json.decimal(b, "PaymentInfo.PaymentAmount.Amount");
        if (total.signum() > 0 && (paid == null || paid.compareTo(total) != 0)) {
            throw ApiError.invalid("PaymentAmount", "GeneralValidationError", total.toPlainString());
        }
        checkVouchers(v.vouchers, slug, r.account);
        JsonObject request = v.request.deepCopy();
        // The verified request is what was priced; create adds what verify did not carry (payment, consent, underwriting).
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!request.has(e.getKey()) || request.get(e.getKey()).isJsonNull()) {
                request.add(e.getKey(), e.getValue());
            }
        }
        Store.Order o = new Store.Order();
        o.id = s.nextId("ORD");
        o.productSlug = slug;
        o.accountId = r.account == null ? null : r.account.id;
        o.total = total;
        o.request = request;
        o.vouchers = v.vouchers;
        s.orders.put(o.id, o);
        String payBy = Json.strOr(b, "PaymentInfo.PayBy", "EwayCard");
        if (total.signum() == 0) {
            markPaid(s, o.id, null);
        } else if (payBy.equals("EwayTokenizedCard")) {
            // a refused code or key leaves the verification for another try
            payWithSavedCard(r, b, o);
        } else if (payBy.equals("Offline")) {
            o.status = "PaymentProcessing";
        } else {
            o.status = "RequireEwayCardPayment";
        }
        s.verifications.remove(v.code);
        return orderJson(s, o);
    }

    /** A saved card needs the member's card id and an order OTP (order/send-otp) or the biometric key. */
    private void payWithSavedCard(Req r, JsonObject b, Store.Order o) {
        Store.Account a = r.requireAccount();
        JsonObject card = Json.objAt(b, "PaymentInfo.TokenizedCardInfo");
        String cardId = card == null ? null : Json.firstStr(card, "TokenizedCardId", "Id", "CardId");
        Store.Card found = null;
        for (Store.Card c : a.cards) {
            if (c.id.equals(cardId)) {
                found = c;
            }
        }
        if (found == null) {
            throw ApiError.invalid("TokenizedCardInfo", "TokenizedCardNumberInvalid", String.valueOf(cardId));
        }
        JsonObject auth = Json.objAt(b, "PaymentInfo.AuthMethods");
        String key = Json.str(auth, "BiometricKey");
        boolean ok = key != null && a.biometricEnabled && key.equals(a.biometricKey);
        if (!ok) {
            JsonObject otp = Json.objAt(auth, "OTP");
            if (otp == null) {
                otp = auth;
            }
            ok = s.checkOtp(Json.str(otp, "PassCodePrefix"), Json.str(otp, "PassCode"), "order", null, a.id);
        }
        if (!ok) {
            s.orders.remove(o.id);
            throw ApiError.invalid("AuthMethods", "GeneralValidationError", "Payment not authorised");
        }
        markPaid(s, o.id, null);
    }

    static JsonObject orderJson(Store s, Store.Order o) {
        JsonObject info = null;
        if ("Success".equals(o.status)) {
            JsonArray vouchers = new JsonArray();
            for (String no : o.grantedVouchers) {
                vouchers.add(UserApi.voucherJson(s.vouchers.get(no)));
            }
            String hkid = Json.str(o.request, "OrderDetail.PolicyHolder.Profile.HKID");
            info = Json.obj("TransactionId", o.transactionId, "PolicyNos", o.policyNos, "Vouchers", vouchers,
                    "IsMember", o.accountId != null || s.byHkid(hkid) != null);
        }
        return Json.obj("OrderId", o.id, "OrderPremium", Json.obj("TotalPremium", Json.amount(o.total)), "OrderStatus", o.status,
                "EwayCardPaymentPage", "RequireEwayCardPayment".equals(o.status) ? Json.obj("Url", s.baseUrl + "payment/eway/" + o.id) : null,
                "OrderSuccessUserInfo", info);
    }

    private Object orderStatus(Req r) {
        Store.Order o = s.orders.get(r.param(0));
        if (o == null || o.accountId != null && (r.account == null || !o.accountId.equals(r.account.id))) {
            throw ApiError.notFound("Order " + r.param(0));
        }
        return orderJson(s, o);
    }

    private Object resendOrderOtp(Req r) {
        Store.Otp otp = s.reissueOtp(Json.str(r.json(), "PreviousPassCodePrefix"), "order", r.account.id);
        if (otp == null) {
            throw ApiError.invalid("PreviousPassCodePrefix", "GeneralValidationError", "");
        }
        return Json.obj("PassCodePrefix", otp.prefix);
    }

    // ---- the stub's eWAY page ---------------------------------------------------------------------

    private Object paymentPage(Req r) {
        Store.Order o = s.orders.get(r.param(0));
        if (o == null) {
            return Reply.html("<html><body><p>Unknown order.</p></body></html>");
        }
        if (!"RequireEwayCardPayment".equals(o.status)) {
            return Reply.redirect(s.paymentReturnUrl);
        }
        String action = s.baseUrl + "payment/eway/" + o.id + "/submit";
        return Reply.html("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Card payment</title></head>"
                + "<body><h3>Pay HK$" + Json.money(o.total).toPlainString() + "</h3>"
                + "<form id=\"pay\" method=\"post\" action=\"" + action + "\">"
                + "<label>Card number <input name=\"card\" value=\"4111111111111111\" inputmode=\"numeric\"></label><br>"
                + "<label>Expiry <input name=\"expiry\" value=\"12/" + (LocalDate.now().getYear() % 100 + 3) + "\"></label><br>"
                + "<label>CVV <input name=\"cvv\" value=\"123\"></label><br>"
                + "<button type=\"submit\">Pay</button></form>"
                + "<p>Test page of the local backend stand-in: the card is checked with the Luhn rule only.</p></body></html>");
    }

    /** Accepts a card that passes the Luhn check, marks the order paid and sends the browser to the app's payment deep link. */
    private Object paymentSubmit(Req r) {
        Store.Order o = s.orders.get(r.param(0));
        if (o == null) {
            throw ApiError.notFound("Order " + r.param(0));
        }
        Map<String, String> form = new LinkedHashMap<>(r.query);
        String body = new String(r.body, StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String card = form.getOrDefault("card", "4111111111111111").replaceAll("[^0-9]", "");
        if (!luhn(card)) {
            return Reply.html("<html><body><p>Card declined.</p><a href=\"" + s.baseUrl + "payment/eway/" + o.id + "\">Try again</a></body></html>");
        }
        // the card issuer declines an expired card: the order fails and the app is told to follow up
        String[] expiry = form.getOrDefault("expiry", "12/99").split("/");
        boolean expired = expiry.length == 2 && LocalDate.of(2000 + Integer.parseInt(expiry[1].trim()), Integer.parseInt(expiry[0].trim()), 1)
                .plusMonths(1).isBefore(LocalDate.now(Store.HK).plusDays(1));
        if ("RequireEwayCardPayment".equals(o.status)) {
            if (expired) {
                o.status = "Fail";
            } else {
                markPaid(s, o.id, card);
            }
        }
        return Reply.redirect(s.paymentReturnUrl);
    }

    static boolean luhn(String digits) {
        if (digits.length() < 12 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- paid orders become policies ---------------------------------------------------------------

    static void markPaid(Store s, String orderId, String cardNumber) {
        Store.Order o = s.orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if ("Success".equals(o.status)) {
            return;
        }
        o.status = "Success";
        o.transactionId = "TXN" + Store.randomDigits(10);
        for (String no : o.vouchers) {
            Store.Voucher v = s.vouchers.get(no.trim().toUpperCase(Locale.ROOT));
            if (v != null) {
                v.used = true;
            }
        }
        Store.Account a = o.accountId == null ? null : s.accountsById.get(o.accountId);
        if (a != null && cardNumber != null) {
            UserApi.addCard(s, a, cardNumber);
        }
        Store.Policy p = issuePolicy(s, o.productSlug, o.request, a);
        o.policyNos.add(p.no);
        if (a != null) {
            s.inbox(a, "Policy issued", "Your policy " + p.no + " is now in force from " + p.start + ".");
        }
    }

    static Store.Policy seedPolicy(Store s, Store.Account a, String code, LocalDate start, LocalDate end) {
        String slug = slugForCode(code);
        PlanDef pl = plan(slug, null);
        JsonObject profile = UserApi.profileJson(a);
        JsonObject info = Json.obj("ProductPlan", pl.code, "CommencementDate", start.toString(), "FromDate", start.toString(), "ToDate", end.toString(),
                "Destination", "JP", "IsCruiseVacation", false, "WorkingHolidayCountry", "AU", "FloorArea", "FA1", "NumberOfDomesticHelper", 0,
                "WorkingHourType", "P", "InsuredAmount", "3000000", "Duty", "HWK", "WaiveClinicalWaitingPeriod", false);
        JsonObject detail = Json.obj("PolicyHolder", Json.obj("Profile", profile, "Address", Json.obj("FlatFloorBlock", "Flat A, 10/F",
                "Building", "Harbour Building", "Estate", null, "District", "WC", "Area", "HK"), "UseExistingAddress", false), "OrderInfo", info,
                "DomesticHelper", Json.obj("Name", "SANTOS MARIA", "NameEn", "SANTOS MARIA", "NameZh", "", "PassportNo", "P1234567", "IdNumber", "P1234567"),
                "EducationInstitution", Json.obj("Country", "GB", "Name", "University of Example", "AddressLine1", "1 College Road"),
                "Property", Json.obj("BuildingAge", 20, "GroundFloor", false, "UseExistingAddress", true));
        Store.Policy p = issuePolicy(s, slug, Json.obj("OrderDetail", detail), a);
        if (!code.equals(p.code)) {
            p.code = code;
        }
        p.start = start;
        p.end = end;
        if (p.detail.has("PolicyEndDate")) {
            p.detail.addProperty("PolicyEndDate", end.toString());
        }
        return p;
    }

    static JsonObject holderDetail(JsonObject detail) {
        JsonObject profile = Json.objAt(detail, "PolicyHolder.Profile");
        JsonObject addr = Json.objAt(detail, "PolicyHolder.Address");
        return Json.obj("Address", Json.obj("Area", Json.str(addr, "Area"), "Building", Json.str(addr, "Building"), "District", Json.str(addr, "District"),
                        "Estate", Json.str(addr, "Estate"), "FlatFloorBlock", Json.str(addr, "FlatFloorBlock")),
                "DOB", Json.str(profile, "DOB") == null ? null : Json.date(profile, "DOB").toString(),
                "Email", Json.strOr(profile, "Email", ""), "Gender", Json.strOr(profile, "Gender", ""),
                "GivenName", Json.strOr(profile, "GivenName", ""), "HKID", Json.strOr(profile, "HKID", ""),
                "HomePhone", Json.str(profile, "HomePhone"), "OfficePhone", Json.str(profile, "OfficePhone"),
                "Phone", Json.strOr(profile, "Phone", ""), "Surname", Json.strOr(profile, "Surname", ""));
    }

    static JsonArray insuredPersons(String policyNo, String slug, JsonObject detail) {
        JsonArray out = new JsonArray();
        int[] n = {0};
        java.util.function.BiConsumer<JsonObject, String> add = (person, rel) -> {
            if (person != null) {
                String name = (Json.strOr(person, "Surname", "") + " " + Json.strOr(person, "GivenName", "")).trim();
                out.add(Json.obj("Id", policyNo + "-" + (++n[0]), "Name", name, "Relationship", rel));
            }
        };
        add.accept(Json.objAt(detail, "PolicyHolder.Profile"), "SELF");
        add.accept(Json.objAt(detail, "Spouse"), "SPOU");
        for (JsonElement c : Json.arrAt(detail, "Children")) {
            add.accept(c.getAsJsonObject(), "CHLD");
        }
        add.accept(Json.objAt(detail, "Child"), "CHLD");
        add.accept(Json.objAt(detail, "OtherChild"), "OTCH");
        for (JsonElement f : Json.arrAt(detail, "Friends")) {
            add.accept(f.getAsJsonObject(), "Friend");
        }
        if (slug.equals("domestic-helper") || slug.equals("home-assistant")) {
            add.accept(Json.objAt(detail, slug.equals("domestic-helper") ? "DomesticHelper" : "HomeAssistant"), "Employee");
        }
        return out;
    }

    static JsonObject lines(JsonObject orderAddress) {
        return Json.obj("District", Json.str(orderAddress, "District"), "Line1", Json.str(orderAddress, "FlatFloorBlock"),
                "Line2", Json.str(orderAddress, "Building"), "Line3", Json.str(orderAddress, "Estate"), "Line4", Json.str(orderAddress, "Area"));
    }

    static Store.Policy issuePolicy(Store s, String slug, JsonObject request, Store.Account a) {
        JsonObject detail = Json.objAt(request, "OrderDetail");
        JsonObject info = Json.objAt(detail, "OrderInfo");
        PlanDef pl = plan(slug, Json.str(info, "ProductPlan"));
        ProductDef product = product(SLUG_PRODUCT.get(slug));
        LocalDate[] period = coverPeriod(slug, info);
        Store.Policy p = new Store.Policy();
        p.code = pl.codeAs400;
        p.no = p.code + Store.randomDigits(8);
        p.productSlug = slug;
        p.category = product.category;
        p.accountId = a == null ? null : a.id;
        p.holderHkid = Store.normHkid(Json.str(detail, "PolicyHolder.Profile.HKID"));
        p.start = period[0];
        p.end = period[1];
        p.order = request;
        JsonObject holder = holderDetail(detail);
        JsonArray insured = insuredPersons(p.no, slug, detail);
        String start = p.start.toString();
        String end = p.end.toString();
        JsonObject trip = Json.obj("FromDate", start, "ToDate", end);
        String breakdown = pl.nameEn + " plan, " + insured.size() + " insured, " + (ChronoUnit.DAYS.between(p.start, p.end) + 1) + " days";
        JsonObject d = switch (slug) {
            case "travel" -> Json.obj("Destination", Json.strOr(info, "Destination", ""), "InsuredPersons", insured,
                    "IsCruiseVacation", Json.bool(info, "IsCruiseVacation"), "PolicyHolder", holder, "PolicyNo", p.no, "ProductPlan", pl.code,
                    "Trip", trip, "PolicyEndDate", end, "Breakdown", breakdown);
            case "annual-travel" -> Json.obj("CommencementDate", start, "InsuredPersons", insured, "PolicyHolder", holder, "PolicyNo", p.no,
                    "ProductPlan", pl.code, "Trip", trip, "PolicyEndDate", end, "Breakdown", breakdown);
            case "working-holiday" -> Json.obj("InsuredPersons", insured, "PolicyHolder", holder, "PolicyNo", p.no, "ProductPlan", pl.code,
                    "Trip", trip, "WorkingHolidayCountry", Json.strOr(info, "WorkingHolidayCountry", ""), "PolicyEndDate", end, "Breakdown", breakdown);
            case "overseas-student" -> Json.obj("CommencementDate", start, "EducationInstitution", Json.objAt(detail, "EducationInstitution"),
                    "InsuredPersons", insured, "PolicyHolder", holder, "PolicyNo", p.no, "ProductPlan", pl.code, "Trip", trip, "PolicyEndDate", end);
            case "hospital-cash", "accident" -> Json.obj("CommencementDate", start, "InsuredPersons", insured, "PolicyHolder", holder,
                    "PolicyHolderOccupation", Json.strOr(detail, "PolicyHolderOccupation", slug.equals("accident") ? "" : null), "PolicyNo", p.no,
                    "ProductPlan", pl.code, "Coverage", null, "PolicyEndDate", end);
            case "domestic-helper" -> Json.obj("CommencementDate", start, "DomesticHelper", Json.objAt(detail, "DomesticHelper"),
                    "InsuredPersons", insured, "PolicyHolder", holder, "PolicyNo", p.no, "ProductPlan", pl.code,
                    "SeriousDiseaseExtensionPlan", Json.str(info, "SeriousDiseaseExtensionPlan"),
                    "WaiveClinicalWaitingPeriod", Json.bool(info, "WaiveClinicalWaitingPeriod"), "PolicyEndDate", end);
            case "home-content" -> Json.obj("BuildingAge", Json.intOr(detail, "Property.BuildingAge", 0), "CommencementDate", start,
                    "FloorArea", Json.strOr(info, "FloorArea", ""), "InsuredPersons", insured, "PolicyHolder", holder, "PolicyNo", p.no,
                    "ProductPlan", pl.code, "PropertyAddress", lines(propertyAddress(detail)), "PolicyEndDate", end);
            case "home-assistant" -> Json.obj("CommencementDate", start, "EmploymentAddress", lines(Json.objAt(detail, "PolicyHolder.Address")),
                    "InsuredPersons", insured, "PolicyHolder", holder, "PolicyNo", p.no, "ProductPlan", pl.code,
                    "WorkingHourType", Json.strOr(info, "WorkingHourType", "P"), "PolicyEndDate", end);
            default -> Json.obj("BuildingAge", Json.intOr(detail, "Property.BuildingAge", 0), "CommencementDate", start,
                    "InsuredAmount", Json.decimal(info, "InsuredAmount") == null ? 0 : Json.decimal(info, "InsuredAmount").longValue(),
                    "InsuredPersons", insured, "PolicyHolder", holder, "PolicyNo", p.no, "PropertyAddress", lines(propertyAddress(detail)),
                    "Mortgage", Json.objAt(detail, "Mortgage"), "PolicyEndDate", end);
        };
        p.detail = d;
        s.policies.put(p.no, p);
        return p;
    }

    static JsonObject propertyAddress(JsonObject detail) {
        JsonObject prop = Json.objAt(detail, "Property");
        if (prop != null && !Json.bool(prop, "UseExistingAddress") && Json.objAt(prop, "Address") != null) {
            return Json.objAt(prop, "Address");
        }
        return Json.objAt(detail, "PolicyHolder.Address");
    }
}
