// Stand-in for the insurer's backend API, written for local runs and tests (not the real service).
// In-memory data: accounts, tokens (HS256 JWTs), one-time codes, orders, policies, claims,
// documents, vouchers, cards and messages. Every request runs while holding this object's lock
// (see BackendStub.dispatch), so the maps need no further synchronisation.
package stubs.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the backend's state and the helpers the API classes call: id and code generators, phone,
 * e-mail and HKID normalisers and checks, one-time codes, signed access and refresh tokens,
 * vouchers and inbox messages. One-time codes are keyed by a random four-letter prefix; checkOtp
 * matches purpose, target and account before comparing the code, and removes the entry on success
 * or on the fifth wrong try, while reissueOtp swaps an entry for a fresh one with the same target.
 * Tokens are HS256 JWTs signed with a random key made in the constructor, and liveToken rejects a
 * token whose account has been deleted. The entity classes at the end are plain mutable records
 * kept in the maps above.
 */
final class Store {
    static final ZoneId HK = ZoneId.of("Asia/Hong_Kong");
    static final SecureRandom RANDOM = new SecureRandom();

    /** The app's own password rule (app/validation3/ValidatorsKt.isValidPassword). */
    static final Pattern PASSWORD = Pattern.compile("^(?!.*(.)\\1\\1)(?=.*\\d)(?=.*[a-zA-Z])[A-Z0-9a-z]{8,20}");
    static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");
    static final Pattern NAME = Pattern.compile("^[A-Za-z][A-Za-z .\\-']{0,49}$");
    static final int MAX_FAILED_LOGINS = 5;
    static final Duration OTP_TTL = Duration.ofMinutes(5);
    static final Duration ONE_TIME_PASSWORD_TTL = Duration.ofMinutes(30);
    static final Duration VERIFY_TTL = Duration.ofMinutes(30);

    Duration accessTtl = Duration.ofMinutes(15);
    Duration refreshTtl = Duration.ofDays(30);
    boolean maintenance;
    String serviceStatusOverride;
    JsonObject alert;
    int minimumAppVersion = 1;
    final Map<String, PushDevice> pushDevices = new HashMap<>(); // by messaging token
    String paymentReturnUrl = "sampleapp://app.example/payment/processing";
    String paymentMode = "Eway";
    String baseUrl = "http://127.0.0.1/";

    private final byte[] jwtSecret = new byte[32];
    private long seq = 1000;

    final Map<String, Account> accountsById = new LinkedHashMap<>();
    final Map<String, TokenRec> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();          // by prefix
    final Map<String, String> lastCodes = new HashMap<>();  // target -> last code sent
    final Map<String, Long> verifiedPhones = new HashMap<>(); // phone -> epoch ms until which it counts as verified
    final Map<String, Verification> verifications = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Policy> policies = new LinkedHashMap<>();
    final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    final Map<String, String[]> rewards = new LinkedHashMap<>();  // reward text (its QR code) -> {member id, voucher amount}
    final Set<String> redeemedRewards = new HashSet<>();
    final Map<String, ClaimDraft> claimDrafts = new HashMap<>();
    final Map<String, Occurrence> occurrences = new HashMap<>();
    final Map<String, Document> documents = new HashMap<>();
    final List<Claim> claims = new ArrayList<>();
    final List<Message> announcements = new ArrayList<>();
    final Map<String, Set<String>> announcementReads = new HashMap<>(); // reader (push token or account) -> read ids

    Store() {
        RANDOM.nextBytes(jwtSecret);
        LocalDateTime now = LocalDateTime.now(HK).withNano(0);
        announcements.add(new Message("ann-1", now.minusDays(3), "Welcome to the app", "Buy travel cover in a few taps.", null));
        announcements.add(new Message("ann-2", now.minusDays(2), "Typhoon arrangements", "Our hotline stays open during typhoon signal No. 8.", null));
        announcements.add(new Message("ann-3", now.minusDays(1), "Summer offer<msg_index>summer-offer", "<msg_index>summer-offer", null));
    }

    // ---- ids and codes -----------------------------------------------------------------

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String randomLetters(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append((char) ('A' + RANDOM.nextInt(26)));
        }
        return sb.toString();
    }

    static String randomKey() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** A random one-time password that satisfies the app's password rule. */
    static String randomPassword() {
        while (true) {
            String p = randomLetters(4).toLowerCase(Locale.ROOT) + randomDigits(4) + randomLetters(2);
            if (PASSWORD.matcher(p).matches()) {
                return p;
            }
        }
    }

    static String normPhone(String phone) {
        if (phone == null) {
            return null;
        }
        String d = phone.replaceAll("[^0-9]", "");
        if (d.length() == 11 && d.startsWith("852")) {
            d = d.substring(3);
        }
        return d;
    }

    static boolean validHkMobile(String phone) {
        String d = normPhone(phone);
        return d != null && d.matches("[4-9]\\d{7}");
    }

    static String normEmail(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    /** The check the app itself runs (app/validation3/ValidatorsKt.isValidHkid): weights 9..1 over the space-padded id, sum divisible by 11. */
    static boolean validHkid(String hkid) {
        if (hkid == null) {
            return false;
        }
        String id = hkid.replaceAll("[()\\s]", "").toUpperCase(Locale.ROOT);
        if (!id.matches("^[A-Z]{1,2}[0-9]{6}[0-9A]$")) {
            return false;
        }
        String padded = id.length() == 8 ? " " + id : id;
        String table = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ ";
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += table.indexOf(padded.charAt(i)) * (9 - i);
        }
        return sum % 11 == 0;
    }

    static String normHkid(String hkid) {
        return hkid == null ? null : hkid.replaceAll("[()\\s]", "").toUpperCase(Locale.ROOT);
    }

    static int age(LocalDate dob, LocalDate on) {
        return dob == null ? -1 : java.time.Period.between(dob, on).getYears();
    }

    // ---- one-time codes ------------------------------------------------------------------

    /** Issues a 6-digit code for target (phone or e-mail) and purpose; returns the prefix the app echoes back. */
    Otp issueOtp(String target, String purpose, String accountId) {
        Otp otp = new Otp();
        otp.prefix = randomLetters(4);
        otp.code = randomDigits(6);
        otp.target = target;
        otp.purpose = purpose;
        otp.accountId = accountId;
        otp.expiresAt = Instant.now().plus(OTP_TTL);
        otps.put(otp.prefix, otp);
        lastCodes.put(target, otp.code);
        System.out.println("[backend-stub] OTP for " + target + ": " + otp.code + " (prefix " + otp.prefix + ", " + purpose + ")");
        return otp;
    }

    /** Re-issues a code for the same target and purpose as a previous prefix; null if the prefix is unknown. */
    Otp reissueOtp(String previousPrefix, String purpose, String accountId) {
        Otp old = previousPrefix == null ? null : otps.get(previousPrefix);
        if (old == null || !old.purpose.equals(purpose) || (accountId != null && !accountId.equals(old.accountId))) {
            return null;
        }
        otps.remove(previousPrefix);
        return issueOtp(old.target, purpose, old.accountId);
    }

    /** Checks and consumes a code. Five wrong tries burn it. */
    boolean checkOtp(String prefix, String code, String purpose, String target, String accountId) {
        Otp otp = prefix == null ? null : otps.get(prefix);
        if (otp == null || !otp.purpose.equals(purpose) || Instant.now().isAfter(otp.expiresAt)) {
            return false;
        }
        if (target != null && !target.equals(otp.target)) {
            return false;
        }
        if (accountId != null && otp.accountId != null && !accountId.equals(otp.accountId)) {
            return false;
        }
        if (!otp.code.equals(code)) {
            if (++otp.failures >= 5) {
                otps.remove(prefix);
            }
            return false;
        }
        otps.remove(prefix);
        return true;
    }

    // ---- accounts ------------------------------------------------------------------------

    Account byEmail(String email) {
        String e = normEmail(email);
        for (Account a : accountsById.values()) {
            if (e != null && e.equals(a.email)) {
                return a;
            }
        }
        return null;
    }

    Account byGoogle(String email) {
        String e = normEmail(email);
        for (Account a : accountsById.values()) {
            if (e != null && e.equals(a.googleEmail)) {
                return a;
            }
        }
        return null;
    }

    Account byHkid(String hkid) {
        String h = normHkid(hkid);
        for (Account a : accountsById.values()) {
            if (h != null && h.equals(a.hkid)) {
                return a;
            }
        }
        return null;
    }

    Account newAccount() {
        Account a = new Account();
        a.id = nextId("U");
        accountsById.put(a.id, a);
        return a;
    }

    void deleteAccount(Account a) {
        accountsById.remove(a.id);
        tokens.values().removeIf(t -> t.accountId.equals(a.id));
    }

    // ---- tokens (HS256 JWTs, so the app can read their expiry) ---------------------------

    JsonObject issueTokens(Account a) {
        return Json.obj("Access", issueToken(a, "access", accessTtl), "Refresh", issueToken(a, "refresh", refreshTtl));
    }

    String issueToken(Account a, String type, Duration ttl) {
        Instant now = Instant.now();
        TokenRec rec = new TokenRec();
        rec.jti = randomKey();
        rec.accountId = a.id;
        rec.type = type;
        rec.expiresAt = now.plus(ttl);
        String header = b64(Json.GSON.toJson(Json.obj("alg", "HS256", "typ", "JWT")));
        String payload = b64(Json.GSON.toJson(Json.obj("sub", a.id, "typ", type, "jti", rec.jti,
                "iat", now.getEpochSecond(), "exp", rec.expiresAt.getEpochSecond())));
        String token = header + "." + payload + "." + sign(header + "." + payload);
        rec.token = token;
        tokens.put(token, rec);
        return token;
    }

    /** The live record for a token of the given type, or null if unknown, revoked, tampered or expired. */
    TokenRec liveToken(String token, String type) {
        if (token == null) {
            return null;
        }
        TokenRec rec = tokens.get(token.trim());
        if (rec == null || !rec.type.equals(type) || Instant.now().isAfter(rec.expiresAt)) {
            return null;
        }
        String[] parts = rec.token.split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) {
            return null;
        }
        return accountsById.containsKey(rec.accountId) ? rec : null;
    }

    void revokeTokens(String accountId) {
        tokens.values().removeIf(t -> t.accountId.equals(accountId));
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtSecret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- vouchers ------------------------------------------------------------------------

    Voucher newVoucher(String accountId, BigDecimal amount, List<String> productTypes) {
        Voucher v = new Voucher();
        v.no = "HLV" + randomDigits(8);
        v.accountId = accountId;
        v.amount = amount;
        v.effective = LocalDate.now(HK);
        v.expiry = v.effective.plusYears(1);
        v.productTypes = productTypes;
        vouchers.put(v.no, v);
        return v;
    }

    void inbox(Account a, String title, String body) {
        a.inbox.add(0, new Message(nextId("MSG"), LocalDateTime.now(HK).withNano(0), title, body, null));
    }

    // ---- entities --------------------------------------------------------------------------

    static final class PushDevice {
        String accountId;
        String language;
        boolean enabled = true;
    }

    static final class Account {
        String id;
        String email;            // e-mail login (null for a Google-only account)
        String password;
        boolean emailEnabled = true;
        String googleEmail;
        boolean googleEnabled;
        String oneTimePassword;
        Instant oneTimePasswordExpiry;
        boolean mustChangePassword;
        int failedLogins;
        boolean locked;
        String phone;
        String homePhone;
        String officePhone;
        String profileEmail;
        String gender;
        String surname;
        String givenName;
        LocalDate dob;
        String hkid;
        JsonObject address = new JsonObject();   // Line1..Line4, District
        JsonObject marketingConsent = Json.obj("OptOutEmail", false, "OptOutMail", false, "OptOutPhone", false, "OptOutSms", false);
        boolean biometricEnabled;
        String biometricKey;
        final List<Card> cards = new ArrayList<>();
        final List<Message> inbox = new ArrayList<>();
    }

    static final class TokenRec {
        String token;
        String jti;
        String accountId;
        String type;
        Instant expiresAt;
    }

    static final class Otp {
        String prefix;
        String code;
        String target;
        String purpose;
        String accountId;
        Instant expiresAt;
        int failures;
        boolean confirmed;
    }

    static final class Card {
        String id;
        String masked;
        String bank;
    }

    static final class Voucher {
        String no;
        String accountId;   // null: anyone may use it
        BigDecimal amount;
        LocalDate effective;
        LocalDate expiry;
        List<String> productTypes;  // null: every product
        boolean used;
    }

    /** A verified order (order/verify) waiting for create. */
    static final class Verification {
        String code;
        String productSlug;
        String accountId;
        Instant expiresAt;
        JsonObject request;
        Pricing pricing;
        List<String> vouchers = new ArrayList<>();
        boolean underwritten;
    }

    static final class Pricing {
        BigDecimal gross = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal voucher = BigDecimal.ZERO;
        BigDecimal levy = BigDecimal.ZERO;
        BigDecimal levyRate = new BigDecimal("0.001");
        BigDecimal programCash = BigDecimal.ZERO;

        BigDecimal totalExLevy() {
            return gross.subtract(discount).subtract(voucher).max(BigDecimal.ZERO);
        }

        BigDecimal total() {
            return totalExLevy().add(levy);
        }
    }

    static final class Order {
        String id;
        String productSlug;
        String accountId;
        String status;      // RequireEwayCardPayment, PaymentProcessing, Success, Fail
        BigDecimal total;
        JsonObject request;
        List<String> vouchers = new ArrayList<>();
        List<String> policyNos = new ArrayList<>();
        List<String> grantedVouchers = new ArrayList<>();
        String transactionId;
        boolean saveCard;
    }

    static final class Policy {
        String no;
        String productSlug;
        String code;          // InsuranceType code, e.g. TNV
        String category;      // CoverageCategory, e.g. TRAVEL
        String accountId;
        String holderHkid;
        LocalDate start;
        LocalDate end;
        JsonObject detail;    // the product's detail DTO
        JsonObject order;     // the order request it came from
    }

    static final class ClaimDraft {
        String key;
        String policyNo;
        String accountId;
    }

    static final class Occurrence {
        String key;
        String accountId;
        String productSlug;
        String kind;
        JsonObject body;
    }

    static final class Document {
        String key;
        String accountId;
        String category;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    static final class Claim {
        String claimNo;
        String referenceNo;
        String accountId;
        String policyNo;
        String productSlug;
        String title;
        String statusEn;
        String statusZh;
        LocalDate submitted;
        LocalDate statusDate;
        JsonObject request;
        final List<String> documentKeys = new ArrayList<>();
    }

    static final class Message {
        final String id;
        final LocalDateTime createdAt;
        final String title;
        final String body;
        final String icon;
        boolean unread = true;

        Message(String id, LocalDateTime createdAt, String title, String body, String icon) {
            this.id = id;
            this.createdAt = createdAt;
            this.title = title;
            this.body = body;
            this.icon = icon;
        }
    }
}
