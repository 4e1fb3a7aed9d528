// Stand-in for the insurer's backend API, written for local runs and tests (not the real service).
// The signed-in member: profile, contact and marketing-consent updates (OTP or biometric key),
// tokenized cards, vouchers and reward redemption (UserApi, VoucherApi).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import stubs.backend.BackendStub.ApiError;
import stubs.backend.BackendStub.Auth;
import stubs.backend.BackendStub.Req;
import stubs.backend.BackendStub.Router;

/**
 * Registers the member routes and answers them from the shared Store, reading the signed-in member
 * from r.account. A contact or marketing-consent change validates its input first, then calls
 * requireProof. That check passes on a matching biometric key when biometrics are enabled.
 * Otherwise it needs a profile one-time code from the send or resend route, and checkOtp consumes
 * that code. Cards are kept only in masked form, and adding a card whose masked form is already
 * listed returns the existing card. A reward code gives one voucher, and redeemedRewards blocks a
 * second use.
 */
final class UserApi {
    private final Store s;

    private UserApi(Store s) {
        this.s = s;
    }

    static void register(Router r, Store store) {
        UserApi u = new UserApi(store);
        r.add("GET", "user/profile", Auth.REQUIRED, u::profile);
        r.add("GET", "user/tokenized-cards", Auth.REQUIRED, u::cards);
        r.add("DELETE", "user/tokenized-cards/{id}", Auth.REQUIRED, u::deleteCard);
        r.add("GET", "user/is-marketing-consent-noticed", Auth.OPTIONAL, u::consentNoticed);
        r.add("POST", "user/redeem", Auth.REQUIRED, u::redeem);
        r.add("POST", "user/send-update-profile-otp", Auth.REQUIRED, u::sendProfileOtp);
        r.add("POST", "user/resend-update-profile-otp", Auth.REQUIRED, u::resendProfileOtp);
        r.add("PUT", "user/contact", Auth.REQUIRED, u::updateContact);
        r.add("PUT", "user/marketing-consent", Auth.REQUIRED, u::updateMarketingConsent);
        // GET user/vouchers and GET user/vouchers?productType=X are one route.
        r.add("GET", "user/vouchers", Auth.REQUIRED, u::vouchers);
    }

    static JsonObject profileJson(Store.Account a) {
        return Json.obj(
                "Email", a.profileEmail != null ? a.profileEmail : (a.email != null ? a.email : a.googleEmail),
                "Phone", a.phone,
                "HomePhone", a.homePhone,
                "OfficePhone", a.officePhone,
                "Gender", a.gender,
                "Surname", a.surname,
                "GivenName", a.givenName,
                "DOB", a.dob == null ? null : a.dob.toString(),
                "HKID", a.hkid);
    }

    private Object profile(Req r) {
        Store.Account a = r.account;
        JsonObject addr = Json.obj("Line1", Json.str(a.address, "Line1"), "Line2", Json.str(a.address, "Line2"),
                "Line3", Json.str(a.address, "Line3"), "Line4", Json.str(a.address, "Line4"), "District", Json.str(a.address, "District"));
        JsonObject accounts = Json.obj(
                "Email", Json.obj("Linked", a.email != null && a.password != null, "Email", a.email, "IsEnabled", a.email != null && a.emailEnabled),
                "Google", Json.obj("Linked", a.googleEmail != null, "Email", a.googleEmail, "IsEnabled", a.googleEmail != null && a.googleEnabled));
        return Json.obj("Profile", profileJson(a), "AddressLines", addr, "MarketingConsent", a.marketingConsent.deepCopy(),
                "Accounts", accounts, "Biometric", Json.obj("IsEnabled", a.biometricEnabled));
    }

    static Store.Card addCard(Store s, Store.Account a, String number) {
        String digits = number.replaceAll("[^0-9]", "");
        String masked = digits.substring(0, Math.min(6, digits.length())) + "******" + digits.substring(Math.max(0, digits.length() - 4));
        for (Store.Card c : a.cards) {
            if (c.masked.equals(masked)) {
                return c;
            }
        }
        Store.Card c = new Store.Card();
        c.id = s.nextId("CARD");
        c.masked = masked;
        c.bank = digits.startsWith("4") ? "VISA" : digits.startsWith("5") ? "MASTERCARD" : "CARD";
        a.cards.add(c);
        return c;
    }

    private Object cards(Req r) {
        JsonArray list = new JsonArray();
        for (Store.Card c : r.account.cards) {
            list.add(Json.obj("TokenizedCardId", c.id, "Bank", c.bank, "MaskedCardNumber", c.masked));
        }
        return Json.obj("TokenizedCards", list);
    }

    private Object deleteCard(Req r) {
        if (!r.account.cards.removeIf(c -> c.id.equals(r.param(0)))) {
            throw ApiError.notFound("Card " + r.param(0));
        }
        return null;
    }

    /** Noticed: the person (HKID + date of birth) already holds an account or a policy, so the marketing notice was shown before. */
    private Object consentNoticed(Req r) {
        String hkid = Store.normHkid(r.q("hkid"));
        LocalDate dob = Json.parseDate(r.q("dob"));
        boolean noticed = false;
        Store.Account a = s.byHkid(hkid);
        if (a != null && (dob == null || dob.equals(a.dob))) {
            noticed = true;
        }
        for (Store.Policy p : s.policies.values()) {
            noticed |= hkid != null && hkid.equals(p.holderHkid);
        }
        return Json.obj("Noticed", noticed);
    }

    /** Text is a reward code (from a QR) issued to this member: it gives one voucher, once. */
    private Object redeem(Req r) {
        String text = Json.strOr(r.json(), "Text", "").trim();
        String[] reward = s.rewards.get(text);
        if (reward == null || !reward[0].equals(r.account.id)) {
            throw ApiError.invalid("Text", "InvalidReward", text);
        }
        if (!s.redeemedRewards.add(text)) {
            throw ApiError.invalid("Text", "RedeemedReward", text);
        }
        s.newVoucher(r.account.id, new BigDecimal(reward[1]), null);
        return Json.obj("IsSuccess", true);
    }

    private Object sendProfileOtp(Req r) {
        return Json.obj("PassCodePrefix", s.issueOtp(r.account.phone, "profile", r.account.id).prefix);
    }

    private Object resendProfileOtp(Req r) {
        Store.Otp otp = s.reissueOtp(Json.str(r.json(), "PreviousPassCodePrefix"), "profile", r.account.id);
        if (otp == null) {
            throw ApiError.invalid("PreviousPassCodePrefix", "GeneralValidationError", "");
        }
        return Json.obj("PassCodePrefix", otp.prefix);
    }

    /** A profile change needs a profile OTP or the member's current biometric key (403 GeneralValidationError otherwise). */
    private void requireProof(Req r, JsonObject b) {
        String key = Json.str(b, "BiometricKey");
        if (key != null && r.account.biometricEnabled && key.equals(r.account.biometricKey)) {
            return;
        }
        if (!s.checkOtp(Json.str(b, "OTP.PassCodePrefix"), Json.str(b, "OTP.PassCode"), "profile", null, r.account.id)) {
            throw ApiError.invalid("OTP", "GeneralValidationError", "");
        }
    }

    private Object updateContact(Req r) {
        JsonObject b = r.json();
        Store.Account a = r.account;
        String email = Json.str(b, "email");
        String home = Json.str(b, "homePhone");
        String office = Json.str(b, "officePhone");
        if (Json.bool(b, "RequireUpdateEmail") && (email == null || !Store.EMAIL.matcher(email.trim()).matches())) {
            throw ApiError.invalid("email", "GeneralValidationError", String.valueOf(email));
        }
        for (String[] ph : new String[][]{{"RequireUpdateHomePhone", home, "homePhone"}, {"RequireUpdateOfficePhone", office, "officePhone"}}) {
            if (Json.bool(b, ph[0]) && ph[1] != null && !ph[1].isBlank() && !Store.normPhone(ph[1]).matches("[2-9]\\d{7}")) {
                throw ApiError.invalid(ph[2], "GeneralValidationError", ph[1]);
            }
        }
        requireProof(r, b);
        if (Json.bool(b, "RequireUpdateEmail")) {
            a.profileEmail = Store.normEmail(email);
        }
        if (Json.bool(b, "RequireUpdateHomePhone")) {
            a.homePhone = home == null || home.isBlank() ? null : Store.normPhone(home);
        }
        if (Json.bool(b, "RequireUpdateOfficePhone")) {
            a.officePhone = office == null || office.isBlank() ? null : Store.normPhone(office);
        }
        if (Json.bool(b, "RequireUpdateAddress")) {
            JsonObject ad = Json.objAt(b, "Address");
            a.address = Json.obj("Line1", Json.str(ad, "FlatFloorBlock"), "Line2", Json.str(ad, "Building"),
                    "Line3", Json.str(ad, "Estate"), "Line4", Json.str(ad, "Area"), "District", Json.str(ad, "District"));
        }
        return null;
    }

    private Object updateMarketingConsent(Req r) {
        JsonObject b = r.json();
        JsonObject consent = Json.objAt(b, "MarketingConsent");
        if (consent == null) {
            throw ApiError.missingFields(List.of("MarketingConsent"));
        }
        requireProof(r, b);
        for (String k : new String[]{"OptOutEmail", "OptOutMail", "OptOutPhone", "OptOutSms"}) {
            if (consent.has(k) && !consent.get(k).isJsonNull()) {
                r.account.marketingConsent.addProperty(k, Json.bool(consent, k));
            }
        }
        return null;
    }

    static boolean voucherUsableFor(Store.Voucher v, String productType) {
        return productType == null || v.productTypes == null || v.productTypes.contains(productType);
    }

    static JsonObject voucherJson(Store.Voucher v) {
        LocalDate today = LocalDate.now(Store.HK);
        return Json.obj("VoucherNo", v.no, "CashValue", Json.obj("Amount", Json.money(v.amount).toPlainString()),
                "EffectiveDate", v.effective.toString(), "ExpiryDate", v.expiry.toString(),
                "ProductTypes", v.productTypes, "IsActive", !v.used && !today.isAfter(v.expiry) && !today.isBefore(v.effective));
    }

    /** The member's unused, unexpired vouchers; ?productType=X keeps those usable for X (a CoverageCategory name or an InsuranceType code). */
    private Object vouchers(Req r) {
        String type = r.q("productType");
        LocalDate today = LocalDate.now(Store.HK);
        JsonArray list = new JsonArray();
        for (Store.Voucher v : s.vouchers.values()) {
            if (r.account.id.equals(v.accountId) && !v.used && !today.isAfter(v.expiry) && voucherUsableFor(v, type)) {
                list.add(voucherJson(v));
            }
        }
        return Json.obj("Vouchers", list);
    }
}
