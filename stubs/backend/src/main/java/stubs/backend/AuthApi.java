// Stand-in for the insurer's backend API, written for local runs and tests (not the real service).
// Accounts and sessions: sign-up (e-mail or Google), phone OTP, login with lock-out, tokens,
// forgot/change password, biometric keys, account linking and deregistration (AuthApi in
// data/auth/impl/AuthRepositoryImpl). Auth failures use the AuthValidationErrorList body.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Set;

import stubs.backend.BackendStub.ApiError;
import stubs.backend.BackendStub.Auth;
import stubs.backend.BackendStub.Req;
import stubs.backend.BackendStub.Router;

final class AuthApi {
    static final String GOOGLE_TOKEN_PREFIX = "stub-google-id-token:";
    static final Set<String> SIGNUP_PROMOTION_CODES = Set.of("WELCOME100", "HLNEW2024");
    private final Store s;

    private AuthApi(Store s) {
        this.s = s;
    }

    static void register(Router r, Store store) {
        AuthApi a = new AuthApi(store);
        r.add("POST", "auth/validate-signup-promotion-code", Auth.NONE, a::validatePromotionCode);
        r.add("POST", "auth/validate-signup", Auth.NONE, a::validateSignup);
        r.add("POST", "auth/email-availability", Auth.NONE, a::emailAvailability);
        r.add("POST", "auth/verify-phone", Auth.NONE, a::verifyPhone);
        r.add("POST", "auth/confirm-phone-otp", Auth.NONE, a::confirmPhoneOtp);
        r.add("GET", "auth/refresh", Auth.NONE, a::refresh);
        r.add("GET", "auth/extend", Auth.NONE, a::extend);
        r.add("POST", "auth/signup", Auth.NONE, a::signUp);
        r.add("POST", "auth/google/signup", Auth.NONE, a::googleSignUp);
        r.add("POST", "auth/login", Auth.NONE, a::login);
        r.add("POST", "auth/google/login", Auth.NONE, a::googleLogin);
        r.add("POST", "auth/forgot-password", Auth.NONE, a::forgotPassword);
        r.add("POST", "auth/change-password", Auth.REQUIRED, a::changePassword);
        r.add("POST", "auth/change-onetime-password", Auth.REQUIRED, a::changeOneTimePassword);
        r.add("GET", "auth/logout", Auth.REQUIRED, a::logout);
        r.add("POST", "auth/email/account/deregister-otp", Auth.OPTIONAL, a::emailDeregisterOtp);
        r.add("POST", "auth/google/account/deregister-otp", Auth.OPTIONAL, a::googleDeregisterOtp);
        r.add("POST", "auth/resend-deregister-otp", Auth.OPTIONAL, a::resendDeregisterOtp);
        r.add("POST", "auth/deregister", Auth.OPTIONAL, a::deregister);
        r.add("GET", "auth/deregister/by", Auth.REQUIRED, a::deregisterBy);
        r.add("POST", "auth/biometric/send-otp", Auth.REQUIRED, a::biometricSendOtp);
        r.add("POST", "auth/biometric/enable", Auth.REQUIRED, a::biometricEnable);
        r.add("POST", "auth/biometric/resend-otp", Auth.REQUIRED, a::biometricResendOtp);
        r.add("POST", "auth/biometric/disable-with-otp", Auth.REQUIRED, a::biometricDisableWithOtp);
        r.add("POST", "auth/biometric/disable-with-key", Auth.REQUIRED, a::biometricDisableWithKey);
        r.add("POST", "auth/biometric/rotate-with-otp", Auth.REQUIRED, a::biometricRotateWithOtp);
        r.add("POST", "auth/biometric/rotate-with-key", Auth.REQUIRED, a::biometricRotateWithKey);
        r.add("POST", "auth/google/account/availability", Auth.NONE, a::googleAvailability);
        r.add("POST", "auth/google/account/link", Auth.REQUIRED, a::googleLink);
        r.add("POST", "auth/google/account/enable", Auth.REQUIRED, a::googleEnable);
        r.add("POST", "auth/google/account/disable", Auth.REQUIRED, a::googleDisable);
        r.add("POST", "auth/email-account/link", Auth.REQUIRED, a::linkEmailAccount);
    }

    static ApiError general(String key, String message) {
        return ApiError.auth(key, "GeneralValidationError", message);
    }

    /** The e-mail inside a Google id token issued by the Google sign-in stand-in, or 403. */
    static String googleEmail(String idToken) {
        if (idToken == null || !idToken.startsWith(GOOGLE_TOKEN_PREFIX)) {
            throw general("GoogleIdToken", "Google id token not accepted");
        }
        String email = Store.normEmail(idToken.substring(GOOGLE_TOKEN_PREFIX.length()));
        if (!Store.EMAIL.matcher(email).matches()) {
            throw general("GoogleIdToken", "Google id token not accepted");
        }
        return email;
    }

    // ---- sign-up checks ---------------------------------------------------------------------

    private Object validatePromotionCode(Req r) {
        String code = Json.str(r.json(), "SignupPromotionCode");
        return Json.obj("IsValid", code != null && SIGNUP_PROMOTION_CODES.contains(code.trim().toUpperCase()));
    }

    /** Valid when the HKID passes the check-digit rule and is not registered, the names are English letters and the applicant is 18 or over. */
    private Object validateSignup(Req r) {
        JsonObject b = r.json();
        String hkid = Json.str(b, "HKID");
        LocalDate dob = Json.date(b, "DOB");
        boolean valid = Store.validHkid(hkid) && s.byHkid(hkid) == null
                && nameOk(Json.str(b, "Surname")) && nameOk(Json.str(b, "GivenName"))
                && dob != null && Store.age(dob, LocalDate.now(Store.HK)) >= 18;
        return Json.obj("IsValid", valid);
    }

    static boolean nameOk(String name) {
        return name != null && Store.NAME.matcher(name.trim()).matches();
    }

    private Object emailAvailability(Req r) {
        String email = Store.normEmail(Json.str(r.json(), "Email"));
        boolean ok = email != null && Store.EMAIL.matcher(email).matches() && s.byEmail(email) == null && s.byGoogle(email) == null;
        return Json.obj("Availablity", ok);
    }

    private Object verifyPhone(Req r) {
        String phone = Json.str(r.json(), "Phone");
        if (!Store.validHkMobile(phone)) {
            throw general("Phone", "Not a Hong Kong mobile number");
        }
        return Json.obj("PassCodePrefix", s.issueOtp(Store.normPhone(phone), "phone", null).prefix);
    }

    private Object confirmPhoneOtp(Req r) {
        JsonObject b = r.json();
        String phone = Store.normPhone(Json.str(b, "Phone"));
        Store.Otp otp = s.otps.get(Json.strOr(b, "PassCodePrefix", ""));
        boolean valid = otp != null && otp.purpose.equals("phone") && otp.target.equals(phone)
                && Instant.now().isBefore(otp.expiresAt) && otp.code.equals(Json.str(b, "PassCode"));
        if (valid) {
            otp.confirmed = true;
        } else if (otp != null && ++otp.failures >= 5) {
            s.otps.remove(otp.prefix);
        }
        return Json.obj("Valid", valid);
    }

    /** Consumes the sign-up OTP for phone: the prefix/code pair must match a live code sent to that phone. */
    private void requirePhoneOtp(JsonObject b, String phone) {
        String prefix = Json.str(b, "OTP.PassCodePrefix");
        Store.Otp otp = prefix == null ? null : s.otps.get(prefix);
        if (otp == null || !otp.purpose.equals("phone") || !otp.target.equals(phone) || Instant.now().isAfter(otp.expiresAt)
                || !otp.code.equals(Json.str(b, "OTP.PassCode"))) {
            throw general("OTP", "One-time code is wrong or expired");
        }
        s.otps.remove(prefix);
    }

    private Store.Account createFromProfile(JsonObject b, String loginEmail) {
        JsonObject p = Json.objAt(b, "Profile");
        if (p == null) {
            throw general("Profile", "Profile is required");
        }
        String hkid = Json.str(p, "HKID");
        String phone = Store.normPhone(Json.str(p, "Phone"));
        LocalDate dob = Json.date(p, "DOB");
        if (!Store.validHkid(hkid)) {
            throw general("HKID", "HKID is not valid");
        }
        if (s.byHkid(hkid) != null) {
            throw ApiError.auth("HKID", "WebUserAlreadyRegisteredError", "This HKID is already registered");
        }
        if (!nameOk(Json.str(p, "Surname")) || !nameOk(Json.str(p, "GivenName"))) {
            throw general("Name", "Names must be in English letters");
        }
        if (dob == null || Store.age(dob, LocalDate.now(Store.HK)) < 18) {
            throw general("DOB", "Applicant must be 18 or over");
        }
        if (!Store.validHkMobile(phone)) {
            throw general("Phone", "Not a Hong Kong mobile number");
        }
        requirePhoneOtp(b, phone);
        Store.Account a = s.newAccount();
        a.phone = phone;
        a.hkid = Store.normHkid(hkid);
        a.dob = dob;
        a.surname = Json.str(p, "Surname").trim();
        a.givenName = Json.str(p, "GivenName").trim();
        a.gender = Json.str(p, "Gender");
        a.homePhone = Json.str(p, "HomePhone");
        a.officePhone = Json.str(p, "OfficePhone");
        a.profileEmail = Store.normEmail(Json.strOr(p, "Email", loginEmail));
        JsonObject consent = Json.objAt(b, "MarketingConsent");
        if (consent != null) {
            for (String k : new String[]{"OptOutEmail", "OptOutMail", "OptOutPhone", "OptOutSms"}) {
                a.marketingConsent.addProperty(k, Json.bool(consent, k));
            }
        }
        String promo = Json.str(b, "SignupPromotion.PromotionCode");
        if (promo != null && SIGNUP_PROMOTION_CODES.contains(promo.trim().toUpperCase())) {
            s.newVoucher(a.id, new BigDecimal("100"), null);
        }
        s.inbox(a, "Welcome", "Thank you for registering. Your account is ready.");
        return a;
    }

    private Object signUp(Req r) {
        JsonObject b = r.json();
        String email = Store.normEmail(Json.str(b, "LoginName"));
        String password = Json.str(b, "Password");
        if (email == null || !Store.EMAIL.matcher(email).matches()) {
            throw general("LoginName", "E-mail address is not valid");
        }
        if (s.byEmail(email) != null || s.byGoogle(email) != null) {
            throw ApiError.auth("LoginName", "WebUserAlreadyRegisteredError", "This e-mail is already registered");
        }
        if (password == null || !Store.PASSWORD.matcher(password).matches()) {
            throw general("Password", "Password must be 8-20 letters and digits with at least one of each");
        }
        Store.Account a = createFromProfile(b, email);
        a.email = email;
        a.password = password;
        return Json.obj("Token", s.issueTokens(a));
    }

    private Object googleSignUp(Req r) {
        JsonObject b = r.json();
        String email = googleEmail(Json.str(b, "GoogleIdToken"));
        if (s.byGoogle(email) != null || s.byEmail(email) != null) {
            throw ApiError.auth("GoogleIdToken", "WebUserAlreadyRegisteredError", "This Google account is already registered");
        }
        Store.Account a = createFromProfile(b, email);
        a.googleEmail = email;
        a.googleEnabled = true;
        return Json.obj("Token", s.issueTokens(a));
    }

    // ---- login and tokens --------------------------------------------------------------------

    /**
     * Wrong e-mail or password: 403 WebMemberNotExistError (the app's "not found" message).
     * The fifth wrong password in a row locks the account: 403 MemberIsLocked from then on,
     * until a forgot-password one-time password is used. A one-time password logs in with
     * RequireChangePassword=true.
     */
    private Object login(Req r) {
        JsonObject b = r.json();
        Store.Account a = s.byEmail(Json.str(b, "UserName"));
        String password = Json.str(b, "Password");
        if (a == null || !a.emailEnabled || a.password == null && a.oneTimePassword == null) {
            throw ApiError.auth("UserName", "WebMemberNotExistError", "E-mail or password is incorrect");
        }
        boolean oneTime = a.oneTimePassword != null && a.oneTimePassword.equals(password) && Instant.now().isBefore(a.oneTimePasswordExpiry);
        if (oneTime) {
            a.oneTimePassword = null;
            a.locked = false;
            a.failedLogins = 0;
            a.mustChangePassword = true;
            return Json.obj("Token", s.issueTokens(a), "RequireChangePassword", true);
        }
        if (a.locked) {
            throw ApiError.auth("UserName", "MemberIsLocked", "Account is locked");
        }
        if (password == null || !password.equals(a.password)) {
            if (++a.failedLogins >= Store.MAX_FAILED_LOGINS) {
                a.locked = true;
                throw ApiError.auth("UserName", "MemberIsLocked", "Account is locked");
            }
            throw ApiError.auth("UserName", "WebMemberNotExistError", "E-mail or password is incorrect");
        }
        a.failedLogins = 0;
        return Json.obj("Token", s.issueTokens(a), "RequireChangePassword", a.mustChangePassword);
    }

    private Object googleLogin(Req r) {
        String email = googleEmail(Json.str(r.json(), "GoogleIdToken"));
        Store.Account a = s.byGoogle(email);
        if (a == null || !a.googleEnabled) {
            throw ApiError.auth("GoogleIdToken", "WebMemberNotExistError", "No account for this Google login");
        }
        if (a.locked) {
            throw ApiError.auth("GoogleIdToken", "MemberIsLocked", "Account is locked");
        }
        return Json.obj("Token", s.issueTokens(a));
    }

    /** A new access token for a live refresh token. */
    private Object refresh(Req r) {
        Store.TokenRec rec = s.liveToken(r.q("refreshToken"), "refresh");
        if (rec == null) {
            throw new ApiError(401, Json.errorMessage("Refresh token invalid or expired"));
        }
        return Json.obj("AccessToken", s.issueToken(s.accountsById.get(rec.accountId), "access", s.accessTtl));
    }

    /** A new refresh token in place of a live one (the old one stops working). */
    private Object extend(Req r) {
        Store.TokenRec rec = s.liveToken(r.q("refreshToken"), "refresh");
        if (rec == null) {
            throw new ApiError(401, Json.errorMessage("Refresh token invalid or expired"));
        }
        s.tokens.remove(rec.token);
        return Json.obj("RefreshToken", s.issueToken(s.accountsById.get(rec.accountId), "refresh", s.refreshTtl));
    }

    private Object logout(Req r) {
        s.revokeTokens(r.account.id);
        return null;
    }

    // ---- passwords -----------------------------------------------------------------------

    /** All four details must match one account; a one-time password is then "e-mailed" (see lastOtp(email)). */
    private Object forgotPassword(Req r) {
        JsonObject b = r.json();
        Store.Account a = s.byEmail(Json.str(b, "Email"));
        LocalDate dob = Json.date(b, "DOB");
        if (a == null || !Store.normPhone(Json.strOr(b, "Phone", "")).equals(a.phone)
                || !Store.normHkid(Json.strOr(b, "HKID", "")).equals(a.hkid) || dob == null || !dob.equals(a.dob)) {
            throw general("Email", "The details do not match our records");
        }
        a.oneTimePassword = Store.randomPassword();
        a.oneTimePasswordExpiry = Instant.now().plus(Store.ONE_TIME_PASSWORD_TTL);
        s.lastCodes.put(a.email, a.oneTimePassword);
        System.out.println("[backend-stub] OTP for " + a.email + ": " + a.oneTimePassword + " (one-time password)");
        return null;
    }

    private Object changePassword(Req r) {
        JsonObject b = r.json();
        Store.Account a = r.account;
        String current = Json.str(b, "CurrentPassword");
        String next = Json.str(b, "NewPassword");
        if (a.password == null || !a.password.equals(current)) {
            throw general("CurrentPassword", "Current password is wrong");
        }
        if (next == null || !Store.PASSWORD.matcher(next).matches() || next.equals(current)) {
            throw general("NewPassword", "New password does not meet the rules");
        }
        a.password = next;
        return null;
    }

    private Object changeOneTimePassword(Req r) {
        Store.Account a = r.account;
        String next = Json.str(r.json(), "NewPassword");
        if (!a.mustChangePassword) {
            throw general("NewPassword", "No one-time password login in progress");
        }
        if (next == null || !Store.PASSWORD.matcher(next).matches()) {
            throw general("NewPassword", "New password does not meet the rules");
        }
        a.password = next;
        a.mustChangePassword = false;
        return null;
    }

    // ---- deregistration -----------------------------------------------------------------

    private Object emailDeregisterOtp(Req r) {
        JsonObject b = r.json();
        Store.Account a = s.byEmail(Json.str(b, "UserName"));
        if (a == null || a.password == null || !a.password.equals(Json.str(b, "Password")) || r.account != null && r.account != a) {
            throw general("Password", "E-mail or password is incorrect");
        }
        return Json.obj("PassCodePrefix", s.issueOtp(a.phone, "deregister", a.id).prefix);
    }

    private Object googleDeregisterOtp(Req r) {
        Store.Account a = s.byGoogle(googleEmail(Json.str(r.json(), "GoogleIdToken")));
        if (a == null || r.account != null && r.account != a) {
            throw general("GoogleIdToken", "Google account does not match");
        }
        return Json.obj("PassCodePrefix", s.issueOtp(a.phone, "deregister", a.id).prefix);
    }

    private Object resendDeregisterOtp(Req r) {
        Store.Otp otp = s.reissueOtp(Json.str(r.json(), "PreviousPassCodePrefix"), "deregister", r.account == null ? null : r.account.id);
        if (otp == null) {
            throw general("PreviousPassCodePrefix", "Unknown code prefix");
        }
        return Json.obj("PassCodePrefix", otp.prefix);
    }

    private Object deregister(Req r) {
        JsonObject b = r.json();
        String prefix = Json.str(b, "OTP.PassCodePrefix");
        Store.Otp otp = prefix == null ? null : s.otps.get(prefix);
        String accountId = otp == null ? null : otp.accountId;
        if (accountId == null || r.account != null && !r.account.id.equals(accountId)
                || !s.checkOtp(prefix, Json.str(b, "OTP.PassCode"), "deregister", null, accountId)) {
            throw general("OTP", "One-time code is wrong or expired");
        }
        Store.Account a = s.accountsById.get(accountId);
        if (a != null) {
            s.deleteAccount(a);
        }
        return null;
    }

    private Object deregisterBy(Req r) {
        JsonArray by = new JsonArray();
        if (r.account.email != null && r.account.password != null) {
            by.add("EmailLogin");
        }
        if (r.account.googleEmail != null) {
            by.add("GoogleLogin");
        }
        return Json.obj("DeregisterBy", by);
    }

    // ---- biometric keys ------------------------------------------------------------------

    private Object biometricSendOtp(Req r) {
        return Json.obj("PassCodePrefix", s.issueOtp(r.account.phone, "biometric", r.account.id).prefix);
    }

    private Object biometricResendOtp(Req r) {
        Store.Otp otp = s.reissueOtp(Json.str(r.json(), "PreviousPassCodePrefix"), "biometric", r.account.id);
        if (otp == null) {
            throw general("PreviousPassCodePrefix", "Unknown code prefix");
        }
        return Json.obj("PassCodePrefix", otp.prefix);
    }

    private void requireBiometricOtp(Req r) {
        JsonObject b = r.json();
        if (!s.checkOtp(Json.str(b, "OTP.PassCodePrefix"), Json.str(b, "OTP.PassCode"), "biometric", null, r.account.id)) {
            throw general("OTP", "One-time code is wrong or expired");
        }
    }

    private Object biometricEnable(Req r) {
        requireBiometricOtp(r);
        r.account.biometricEnabled = true;
        r.account.biometricKey = Store.randomKey();
        return Json.obj("Biometric", Json.obj("IsEnabled", true, "BiometricKey", r.account.biometricKey));
    }

    private Object biometricDisableWithOtp(Req r) {
        requireBiometricOtp(r);
        r.account.biometricEnabled = false;
        r.account.biometricKey = null;
        return Json.obj("Success", true);
    }

    private boolean keyMatches(Req r) {
        String key = Json.str(r.json(), "BiometricKey");
        return r.account.biometricEnabled && r.account.biometricKey != null && r.account.biometricKey.equals(key);
    }

    private Object biometricDisableWithKey(Req r) {
        if (!keyMatches(r)) {
            return Json.obj("Success", false);
        }
        r.account.biometricEnabled = false;
        r.account.biometricKey = null;
        return Json.obj("Success", true);
    }

    private Object biometricRotateWithOtp(Req r) {
        requireBiometricOtp(r);
        r.account.biometricEnabled = true;
        r.account.biometricKey = Store.randomKey();
        return Json.obj("Success", true, "BiometricKey", r.account.biometricKey);
    }

    private Object biometricRotateWithKey(Req r) {
        if (!keyMatches(r)) {
            return Json.obj("Success", false, "BiometricKey", "");
        }
        r.account.biometricKey = Store.randomKey();
        return Json.obj("Success", true, "BiometricKey", r.account.biometricKey);
    }

    // ---- Google and e-mail logins on an account ---------------------------------------------

    /** Available: no account uses this Google e-mail yet (the app offers sign-up); IsEnabled: an account has it linked and switched on (the app logs in). */
    private Object googleAvailability(Req r) {
        String email = googleEmail(Json.str(r.json(), "GoogleIdToken"));
        Store.Account linked = s.byGoogle(email);
        boolean free = linked == null && s.byEmail(email) == null;
        return Json.obj("Available", free, "IsEnabled", linked != null && linked.googleEnabled);
    }

    private Object googleLink(Req r) {
        String email = googleEmail(Json.str(r.json(), "GoogleIdToken"));
        Store.Account other = s.byGoogle(email);
        if (other != null && other != r.account) {
            throw general("GoogleIdToken", "This Google account is linked to another member");
        }
        r.account.googleEmail = email;
        r.account.googleEnabled = true;
        return null;
    }

    private Object googleEnable(Req r) {
        if (r.account.googleEmail == null) {
            throw general("Google", "No Google account linked");
        }
        r.account.googleEnabled = true;
        return null;
    }

    private Object googleDisable(Req r) {
        if (r.account.googleEmail == null) {
            throw general("Google", "No Google account linked");
        }
        if (r.account.password == null) {
            throw general("Google", "Google is the only login of this account");
        }
        r.account.googleEnabled = false;
        return null;
    }

    private Object linkEmailAccount(Req r) {
        JsonObject b = r.json();
        String email = Store.normEmail(Json.str(b, "LoginName"));
        String password = Json.str(b, "Password");
        if (email == null || !Store.EMAIL.matcher(email).matches()) {
            throw general("LoginName", "E-mail address is not valid");
        }
        Store.Account other = s.byEmail(email);
        if (other != null && other != r.account) {
            throw ApiError.auth("LoginName", "WebUserAlreadyRegisteredError", "This e-mail is already registered");
        }
        if (password == null || !Store.PASSWORD.matcher(password).matches()) {
            throw general("Password", "Password must be 8-20 letters and digits with at least one of each");
        }
        r.account.email = email;
        r.account.password = password;
        r.account.emailEnabled = true;
        return null;
    }
}
