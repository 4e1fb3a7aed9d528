// Stand-in for the insurer's backend API, written for local runs and tests (not the real service).
// Policies (list, claimable, per-product detail) and claims: claimable products and claim types,
// claim options, claim drafts, document upload (multipart, kept in memory), the per-product
// occurrence calls with required-field checks, submission into claim/list, supplementary
// documents and the hospital list (PolicyRepoApi, ClaimRepoApi).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendStub.ApiError;
import stubs.backend.BackendStub.Auth;
import stubs.backend.BackendStub.Req;
import stubs.backend.BackendStub.Router;

final class PolicyClaimApi {
    static final int MAX_DOCUMENT_BYTES = 10 * 1024 * 1024;
    /** Categories whose policies can be claimed on (claims are accepted up to 90 days after the end of cover). */
    static final Set<String> CLAIMABLE = Set.of("TRAVEL", "WORKING_HOLIDAY", "OVERSEAS_STUDENT", "HOSPITAL_CASH", "ACCIDENT", "DOMESTIC_HELPER", "HOME_CONTENT");

    /** Claim product path segment -> policy category. */
    static final Map<String, String> CLAIM_PRODUCTS = new LinkedHashMap<>();
    /** "product/kind" -> fields the request DTO's deserializer requires (null: DTO not in src yet, only a non-empty object is required). */
    static final Map<String, List<String>> OCCURRENCES = new LinkedHashMap<>();
    /** claim type ids (app.claim5.ClaimCategory) and names, per claim product. */
    static final Map<String, String[][]> CLAIM_TYPES = new LinkedHashMap<>();

    static {
        CLAIM_PRODUCTS.put("travel", "TRAVEL");
        CLAIM_PRODUCTS.put("working-holiday", "WORKING_HOLIDAY");
        CLAIM_PRODUCTS.put("overseas-student", "OVERSEAS_STUDENT");
        CLAIM_PRODUCTS.put("hospital-cash", "HOSPITAL_CASH");
        CLAIM_PRODUCTS.put("accident", "ACCIDENT");
        CLAIM_PRODUCTS.put("domestic-helper", "DOMESTIC_HELPER");
        CLAIM_PRODUCTS.put("home-content", "HOME_CONTENT");

        OCCURRENCES.put("domestic-helper/clinical", List.of("ClaimAmount", "ClaimDetail", "ClinicalCategory", "ConsultationDate", "DiagnosisDescription", "DiagnosisType", "DomesticHelperName"));
        OCCURRENCES.put("domestic-helper/hospital", null);
        OCCURRENCES.put("domestic-helper/midavan", List.of("CoveredByOtherInsurance", "Description", "Diagnosis", "DoctorContact", "DoctorName", "DomesticHelper",
                "EmploymentTerminationDate", "ImmigrationNoticeDate", "OccurDateTime", "Place", "MidavanDate"));
        OCCURRENCES.put("domestic-helper/liabilities", null);
        OCCURRENCES.put("domestic-helper/infidelity", null);
        OCCURRENCES.put("travel/delay", List.of("TripIncidentReasonType"));
        OCCURRENCES.put("travel/baggage-delay", List.of());
        OCCURRENCES.put("travel/baggage-damage", List.of());
        OCCURRENCES.put("travel/cancellation", List.of("CancellationDate", "Description", "NotifyDate", "OccurDate", "Place", "ReasonCode", "ScheduledTravel"));
        OCCURRENCES.put("travel/medical", List.of("Description", "DiagnosisDescription", "OccurDateTime", "Place", "RequireFurtherTreatment"));
        OCCURRENCES.put("travel/rental-vehicle", List.of("HasDriverLicense", "HasRentalAgreement"));
        OCCURRENCES.put("travel/curtailment", List.of("CurtailmentDateOfJourney", "NoticeDate", "OccurDateTime"));
        OCCURRENCES.put("travel/burglary", List.of());
        OCCURRENCES.put("travel/liabilities", List.of("Description", "Liability", "OccurrenceDate", "Place"));
        OCCURRENCES.put("overseas-student/baggage-delay", List.of());
        OCCURRENCES.put("overseas-student/baggage-damage", List.of());
        OCCURRENCES.put("overseas-student/medical", null);
        OCCURRENCES.put("overseas-student/cancellation", null);
        OCCURRENCES.put("overseas-student/liabilities", null);
        OCCURRENCES.put("working-holiday/curtailment", null);
        OCCURRENCES.put("working-holiday/medical", null);
        OCCURRENCES.put("working-holiday/cancellation", null);
        OCCURRENCES.put("home-content/household-content", null);
        OCCURRENCES.put("home-content/worldwide-risk", null);
        OCCURRENCES.put("home-content/liabilities", null);
        OCCURRENCES.put("hospital-cash/medical", null);
        OCCURRENCES.put("accident/medical", List.of("IsEmployment", "AccidentDetail", "RequireFurtherTreatment", "CoveredByOtherInsurance"));

        CLAIM_TYPES.put("travel", new String[][]{{"1", "Medical expenses", "醫療費用"}, {"2", "Baggage damage", "行李損毀"}, {"3", "Baggage delay", "行李延誤"},
                {"4", "Trip cancellation", "取消行程"}, {"5", "Curtailment", "縮短行程"}, {"6", "Travel delay", "旅程延誤"}, {"7", "Burglary or theft", "盜竊"},
                {"8", "Rental vehicle excess", "租車自負額"}, {"17", "Personal liability", "個人責任"}});
        CLAIM_TYPES.put("working-holiday", new String[][]{{"9", "Medical expenses", "醫療費用"}, {"10", "Trip cancellation", "取消行程"}, {"11", "Curtailment", "縮短行程"}});
        CLAIM_TYPES.put("overseas-student", new String[][]{{"41", "Medical expenses", "醫療費用"}, {"47", "Cancellation", "取消"}, {"48", "Baggage delay", "行李延誤"},
                {"49", "Baggage damage", "行李損毀"}, {"43", "Personal liability", "個人責任"}});
        CLAIM_TYPES.put("hospital-cash", new String[][]{{"35", "Hospitalisation", "住院"}});
        CLAIM_TYPES.put("accident", new String[][]{{"36", "Accident medical", "意外醫療"}});
        CLAIM_TYPES.put("domestic-helper", new String[][]{{"14", "Clinical or dental", "門診或牙科"}, {"15", "Hospitalisation", "住院"},
                {"16", "Repatriation and replacement", "遣返及替工"}, {"30", "Employer's liability", "僱主責任"}, {"28", "Infidelity", "不忠誠"}});
        CLAIM_TYPES.put("home-content", new String[][]{{"12", "Household contents", "家居財物"}, {"13", "Worldwide all risks", "全球個人財物"},
                {"34", "Personal liability", "個人責任"}});
    }

    private final Store s;

    private PolicyClaimApi(Store s) {
        this.s = s;
    }

    static void register(Router r, Store store) {
        PolicyClaimApi a = new PolicyClaimApi(store);
        r.add("GET", "user/policies", Auth.REQUIRED, req -> a.policyList(req, false));
        r.add("GET", "user/policies-claimable", Auth.REQUIRED, req -> a.policyList(req, true));
        for (String slug : ProductOrderApi.SLUGS) {
            r.add("GET", "user/policies/" + slug + "/{policy_no}", Auth.REQUIRED, req -> a.policyDetail(req, slug));
        }
        r.add("GET", "products/claimable", Auth.NONE, a::claimableProducts);
        r.add("GET", "claim/options", Auth.NONE, req -> ProductOrderApi.options(req.zh()));
        r.add("POST", "claim/create", Auth.REQUIRED, a::createClaim);
        r.add("POST", "claim/document", Auth.REQUIRED, a::uploadDocument);
        for (Map.Entry<String, List<String>> e : OCCURRENCES.entrySet()) {
            String[] pk = e.getKey().split("/");
            r.add("POST", "claim/" + pk[0] + "/occurrence/" + pk[1], Auth.REQUIRED, req -> a.occurrence(req, pk[0], pk[1], e.getValue()));
        }
        for (String product : CLAIM_PRODUCTS.keySet()) {
            r.add("POST", "claim/" + product + "/submit", Auth.REQUIRED, req -> a.submit(req, product));
        }
        r.add("GET", "claim/list", Auth.REQUIRED, a::claimList);
        r.add("POST", "claim/supplementary", Auth.REQUIRED, a::supplementary);
        r.add("GET", "service/tools/hospital", Auth.NONE, a::hospitals);
    }

    // ---- policies -----------------------------------------------------------------------------

    /** A member sees policies bought while signed in and those whose holder HKID is the member's. */
    boolean visible(Store.Policy p, Store.Account a) {
        return a.id.equals(p.accountId) || a.hkid != null && a.hkid.equals(p.holderHkid);
    }

    static boolean claimable(Store.Policy p) {
        return CLAIMABLE.contains(p.category) && !LocalDate.now(Store.HK).isAfter(p.end.plusDays(90));
    }

    private Object policyList(Req r, boolean claimableOnly) {
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now(Store.HK);
        for (Store.Policy p : s.policies.values()) {
            if (visible(p, r.account) && (!claimableOnly || claimable(p))) {
                String title = ProductOrderApi.product(ProductOrderApi.SLUG_PRODUCT.get(p.productSlug)).nameEn();
                if (r.zh()) {
                    title = ProductOrderApi.product(ProductOrderApi.SLUG_PRODUCT.get(p.productSlug)).nameZh();
                }
                list.add(Json.obj("PolicyNo", p.no, "ProductCode", p.code, "CategoryCode", p.code, "Title", title,
                        "ExpiryDate", p.end.toString(), "IsActive", !today.isAfter(p.end)));
            }
        }
        return Json.obj("Policies", list);
    }

    private Object policyDetail(Req r, String slug) {
        Store.Policy p = s.policies.get(r.param(0));
        if (p == null || !p.productSlug.equals(slug) || !visible(p, r.account)) {
            throw ApiError.notFound("Policy " + r.param(0));
        }
        return p.detail.deepCopy();
    }

    // ---- claims ---------------------------------------------------------------------------------

    private Object claimableProducts(Req r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[][]> e : CLAIM_TYPES.entrySet()) {
            String category = CLAIM_PRODUCTS.get(e.getKey());
            ProductOrderApi.ProductDef p = ProductOrderApi.product(ProductOrderApi.SLUG_PRODUCT.get(e.getKey()));
            JsonArray types = new JsonArray();
            for (String[] t : e.getValue()) {
                String id = ProductOrderApi.pid(Integer.parseInt(t[0]));
                types.add(Json.obj("Id", id, "Name", r.zh() ? t[2] : t[1], "Limit", null,
                        "Link", s.baseUrl + "public/claim/" + e.getKey() + "/" + t[0] + ".html",
                        "Html", "<p>" + (r.zh() ? t[2] : t[1]) + "</p>", "IsClaimable", true));
            }
            // "Limit": how many payout ways the claim form offers (mail, bank transfer, FPS).
            list.add(Json.obj("Id", p.id(), "ProductType", category, "ProductName", r.zh() ? p.nameZh() : p.nameEn(), "Limit", 3,
                    "ClaimTypes", types));
        }
        return Json.obj("ClaimableProducts", list);
    }

    private Store.Policy ownClaimablePolicy(String policyNo, Store.Account a) {
        Store.Policy p = policyNo == null ? null : s.policies.get(policyNo);
        if (p == null || !visible(p, a)) {
            throw ApiError.invalid("PolicyNo", "GeneralValidationError", String.valueOf(policyNo));
        }
        if (!claimable(p)) {
            throw ApiError.invalid("PolicyNo", "PolicyNotClaimable", policyNo);
        }
        return p;
    }

    private Object createClaim(Req r) {
        JsonObject b = r.json();
        List<String> missing = Json.missing(b, "PolicyNo");
        if (!missing.isEmpty()) {
            throw ApiError.missingFields(missing);
        }
        Store.Policy p = ownClaimablePolicy(Json.str(b, "PolicyNo"), r.account);
        Store.ClaimDraft d = new Store.ClaimDraft();
        d.key = "CK" + Store.randomKey();
        d.policyNo = p.no;
        d.accountId = r.account.id;
        s.claimDrafts.put(d.key, d);
        return Json.obj("ClaimKey", d.key);
    }

    /** One multipart part (the file) per call; kept in memory under a new DocumentKey. */
    private Object uploadDocument(Req r) {
        String category = r.q("document_category");
        if (category == null || category.isBlank()) {
            throw ApiError.missingFields(List.of("document_category"));
        }
        String ct = r.header("Content-Type");
        if (ct == null || !ct.toLowerCase().startsWith("multipart/")) {
            throw new ApiError(400, Json.validationErrors(List.<String[]>of(new String[]{"file", "MultipartRequired", ""})));
        }
        String boundary = null;
        for (String piece : ct.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        Part part = boundary == null ? null : firstFilePart(r.body, boundary);
        if (part == null || part.bytes.length == 0) {
            throw ApiError.missingFields(List.of("file"));
        }
        if (part.bytes.length > MAX_DOCUMENT_BYTES) {
            throw new ApiError(400, Json.validationErrors(List.<String[]>of(new String[]{"file", "FileTooLarge", String.valueOf(part.bytes.length)})));
        }
        Store.Document d = new Store.Document();
        d.key = "DOC" + Store.randomKey();
        d.accountId = r.account.id;
        d.category = category;
        d.fileName = part.fileName;
        d.contentType = part.contentType;
        d.bytes = part.bytes;
        s.documents.put(d.key, d);
        return Json.obj("DocumentKey", d.key);
    }

    record Part(String fileName, String contentType, byte[] bytes) {
    }

    static Part firstFilePart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        Part fallback = null;
        while (pos >= 0) {
            int headerStart = pos + delim.length;
            if (headerStart + 2 <= body.length && body[headerStart] == '-' && body[headerStart + 1] == '-') {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headerEnd + 4);
            int end = next < 0 ? body.length : next;
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
            String fileName = null;
            String contentType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    int i = lower.indexOf("filename=");
                    if (i >= 0) {
                        fileName = line.substring(i + 9).replace("\"", "").trim();
                    }
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            Part p = new Part(fileName == null ? "document" : fileName, contentType, content);
            if (fileName != null) {
                return p;
            }
            if (fallback == null) {
                fallback = p;
            }
            pos = next < 0 ? -1 : next + 2;
        }
        return fallback;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Required fields must be present (null allowed where the DTO allows it): 400 ValidationErrorResponse naming the missing ones. */
    private Object occurrence(Req r, String product, String kind, List<String> required) {
        JsonObject b = r.json();
        List<String> missing = new ArrayList<>();
        if (required == null || required.isEmpty()) {
            if (b.size() == 0) {
                missing.add("body");
            }
        } else {
            for (String f : required) {
                if (!b.has(f)) {
                    missing.add(f);
                }
            }
        }
        if (!missing.isEmpty()) {
            throw ApiError.missingFields(missing);
        }
        Store.Occurrence o = new Store.Occurrence();
        o.key = "OCC" + Store.randomKey();
        o.accountId = r.account.id;
        o.productSlug = product;
        o.kind = kind;
        o.body = b.deepCopy();
        s.occurrences.put(o.key, o);
        return Json.obj("OccurrenceKey", o.key);
    }

    static String claimProductOf(Store.Policy p) {
        return p.productSlug.equals("annual-travel") ? "travel" : p.productSlug;
    }

    private Object submit(Req r, String product) {
        JsonObject b = r.json();
        List<String> required = new ArrayList<>(List.of("ClaimKey", "Occurrences"));
        if (product.equals("travel") || product.equals("working-holiday")) {
            required.addAll(List.of("Contact", "FromDate", "GeneralDocumentKeys", "Language", "ToDate"));
        } else if (product.equals("accident") || product.equals("hospital-cash")) {
            required.addAll(List.of("Contact", "GeneralDocumentKeys", "Language"));
        }
        List<String> missing = new ArrayList<>();
        for (String f : required) {
            if (!b.has(f) || b.get(f).isJsonNull()) {
                missing.add(f);
            }
        }
        if (!missing.isEmpty()) {
            throw ApiError.missingFields(missing);
        }
        Store.ClaimDraft d = s.claimDrafts.get(Json.str(b, "ClaimKey"));
        if (d == null || !d.accountId.equals(r.account.id)) {
            throw ApiError.invalid("ClaimKey", "GeneralValidationError", String.valueOf(Json.str(b, "ClaimKey")));
        }
        Store.Policy p = ownClaimablePolicy(d.policyNo, r.account);
        if (!claimProductOf(p).equals(product)) {
            throw ApiError.invalid("ClaimKey", "GeneralValidationError", "Policy " + p.no + " is not a " + product + " policy");
        }
        List<String[]> errors = new ArrayList<>();
        List<String> kinds = new ArrayList<>();
        List<String> docs = new ArrayList<>(Json.strings(b, "GeneralDocumentKeys"));
        JsonArray occ = Json.arrAt(b, "Occurrences");
        if (occ.isEmpty()) {
            errors.add(new String[]{"Occurrences", "GeneralValidationError", "At least one occurrence"});
        }
        for (JsonElement e : occ) {
            String key = Json.str(e, "OccurrenceKey");
            Store.Occurrence o = key == null ? null : s.occurrences.get(key);
            if (o == null || !o.accountId.equals(r.account.id) || !o.productSlug.equals(product)) {
                errors.add(new String[]{"OccurrenceKey", "GeneralValidationError", String.valueOf(key)});
            } else {
                kinds.add(o.kind);
            }
            docs.addAll(Json.strings(e, "Documentkeys"));
        }
        for (String k : docs) {
            Store.Document doc = s.documents.get(k);
            if (doc == null || !doc.accountId.equals(r.account.id)) {
                errors.add(new String[]{"DocumentKey", "GeneralValidationError", k});
            }
        }
        if (!errors.isEmpty()) {
            throw new ApiError(403, Json.validationErrors(errors));
        }
        Store.Claim c = new Store.Claim();
        c.claimNo = "CLM" + Store.randomDigits(8);
        c.referenceNo = "REF" + Store.randomDigits(8);
        c.accountId = r.account.id;
        c.policyNo = p.no;
        c.productSlug = product;
        c.title = ProductOrderApi.product(ProductOrderApi.SLUG_PRODUCT.get(p.productSlug)).nameEn() + " - " + String.join(", ", kinds);
        c.statusEn = "Submitted";
        c.statusZh = "已提交";
        c.submitted = LocalDate.now(Store.HK);
        c.statusDate = c.submitted;
        c.request = b.deepCopy();
        c.documentKeys.addAll(docs);
        s.claims.add(0, c);
        s.claimDrafts.remove(d.key);
        for (JsonElement e : occ) {
            s.occurrences.remove(Json.str(e, "OccurrenceKey"));
        }
        s.inbox(r.account, "Claim received", "We have received claim " + c.claimNo + " (reference " + c.referenceNo + ") for policy " + p.no + ".");
        return Json.obj("ClaimId", c.claimNo, "ClaimReferenceNo", c.referenceNo, "SubmitDate", c.submitted.toString());
    }

    private Object claimList(Req r) {
        JsonArray list = new JsonArray();
        for (Store.Claim c : s.claims) {
            if (c.accountId.equals(r.account.id)) {
                Store.Policy p = s.policies.get(c.policyNo);
                list.add(Json.obj("ClaimNo", c.claimNo, "ReferenceNo", c.referenceNo, "PolicyNo", c.policyNo, "Title", c.title,
                        "Status", Json.obj("ZH_HANT", c.statusZh, "EN_US", c.statusEn), "StatusDate", c.statusDate.toString(),
                        "SubmitDate", c.submitted.toString(), "ProductCode", p == null ? null : p.code));
            }
        }
        return Json.obj("Claims", list);
    }

    static void collectDocumentKeys(JsonElement e, List<String> out) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collectDocumentKeys(x, out);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getKey().toLowerCase().contains("documentkey")) {
                    if (en.getValue().isJsonPrimitive()) {
                        out.add(en.getValue().getAsString());
                    } else {
                        for (JsonElement x : en.getValue().isJsonArray() ? en.getValue().getAsJsonArray() : new JsonArray()) {
                            if (x.isJsonPrimitive()) {
                                out.add(x.getAsString());
                            }
                        }
                    }
                } else {
                    collectDocumentKeys(en.getValue(), out);
                }
            }
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("DOC")) {
            out.add(e.getAsString());
        }
    }

    private Object supplementary(Req r) {
        JsonObject b = r.json();
        List<String> missing = Json.missing(b, "Language", "PolicyNo", "ClaimNo", "ClaimReferenceNo", "SupplementaryDocuments");
        if (!missing.isEmpty()) {
            throw ApiError.missingFields(missing);
        }
        Store.Claim claim = null;
        for (Store.Claim c : s.claims) {
            if (c.accountId.equals(r.account.id) && c.claimNo.equals(Json.str(b, "ClaimNo")) && c.policyNo.equals(Json.str(b, "PolicyNo"))) {
                claim = c;
            }
        }
        if (claim == null) {
            throw ApiError.invalid("ClaimNo", "GeneralValidationError", Json.str(b, "ClaimNo"));
        }
        List<String> keys = new ArrayList<>();
        collectDocumentKeys(b.get("SupplementaryDocuments"), keys);
        if (keys.isEmpty()) {
            throw ApiError.missingFields(List.of("SupplementaryDocuments"));
        }
        for (String k : keys) {
            Store.Document d = s.documents.get(k);
            if (d == null || !d.accountId.equals(r.account.id)) {
                throw ApiError.invalid("DocumentKey", "GeneralValidationError", k);
            }
        }
        claim.documentKeys.addAll(keys);
        claim.statusEn = "Supplementary documents received";
        claim.statusZh = "已收到補充文件";
        claim.statusDate = LocalDate.now(Store.HK);
        return null;
    }

    private Object hospitals(Req r) {
        boolean zh = r.zh();
        String[][] hk = {{"Queen Mary Hospital", "瑪麗醫院", "102 Pok Fu Lam Road", "薄扶林道102號", "22553838", "22.2700", "114.1310"},
                {"Queen Elizabeth Hospital", "伊利沙伯醫院", "30 Gascoigne Road, Kowloon", "九龍加士居道30號", "35068888", "22.3090", "114.1750"},
                {"Prince of Wales Hospital", "威爾斯親王醫院", "30-32 Ngan Shing Street, Sha Tin", "沙田銀城街30-32號", "35052211", "22.3790", "114.2010"}};
        String[][] clinics = {{"Central Medical Clinic", "中環醫務所", "10 Queen's Road Central", "皇后大道中10號", "25250000", "22.2810", "114.1580"},
                {"Mong Kok Family Clinic", "旺角家庭醫務所", "100 Nathan Road, Mong Kok", "旺角彌敦道100號", "23800000", "22.3190", "114.1690"}};
        return Json.obj("Data", Json.arr(
                Json.obj("Title", zh ? "醫院" : "Hospitals", "Hospitals", hospitalList(hk, zh)),
                Json.obj("Title", zh ? "診所" : "Clinics", "Hospitals", hospitalList(clinics, zh))));
    }

    static JsonArray hospitalList(String[][] rows, boolean zh) {
        JsonArray a = new JsonArray();
        for (String[] h : rows) {
            a.add(Json.obj("Name", zh ? h[1] : h[0], "Description", (zh ? h[3] : h[2]) + "<br>Tel: " + h[4],
                    "Coordinate", Json.obj("Latitude", Double.parseDouble(h[5]), "Longitude", Double.parseDouble(h[6]))));
        }
        return a;
    }
}
