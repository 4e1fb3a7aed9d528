/*
 * Robolectric UI tests that drive the travel order through payment and finishing steps by tapping
 * real views and checking the order view model and the stub backend. Each test starts from
 * App.beforeEachTest and one shared BackendStub, and the stub is reset after the test, so cards,
 * vouchers, payment mode and SMS codes must be set up by the test itself. The static helpers here,
 * together with the navigation helpers imported from OrderJobsTest, run in a fixed order: sign in,
 * open an order, fill options, plan and applicant, then reach a step. Most waits are App.waitUntil
 * conditions on live data, the current step or shown views.
 */
package com.pelmero.hlinsurance.order;

import static com.pelmero.hlinsurance.order.OrderJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.filepicker.DeepLinkRouter;
import app.order.promotion.PromotionQuestionItem;
import app.order.viewmodel.OrderViewModel;
import stubs.backend.BackendStub;
import testsupport.App;
import testsupport.Backend;

/** On the single-trip travel order: vouchers, promotion questions, saved cards, OTP or fingerprint, results. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
public class PaymentJobsTest {
    /**
     * The stub that App.beforeEachTest leaves in place, fetched again for each test in setUp;
     * tests use it to seed data and read back SMS codes and order status.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        App.beforeEachTest();
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        // The stub is reset and any pending deep link is cleared so that state left by one test,
        // such as a payment return link, cannot steer the next one.
        Backend.reset();
        DeepLinkRouter.Companion.clearDeepLink();
    }

    /**
     * The verified total after the price estimate; it can be null before that step has loaded, so
     * callers reach the estimate first.
     */
    static BigDecimal verified(OrderViewModel vm) {
        return vm.getVerifyTotalPremium().getValue();
    }

    /**
     * Accepts either the EditText itself or a container and then uses the first EditText found
     * under it, so callers can pass a wrapper view. The wait's condition already holds and serves
     * only as a pause after the text is set.
     */
    static void type(View field, String text) {
        EditText edit = field instanceof EditText ? (EditText) field : find(field, EditText.class).get(0);
        edit.setText(text);
        App.waitUntil("typed", () -> true);
    }

    /**
     * Builds a number as "9" followed by seven digits from the email's hash, so one email always
     * gives the same number. For example, a hash of 123 gives "90000123". The tests use it to look
     * up the last SMS code the stub sent for that account.
     */
    static String phoneOf(String email) {
        return "9" + String.format("%07d", Math.abs(email.hashCode()) % 10_000_000);
    }

    /**
     * Waits until the view both exists and is shown before returning it, so a click never goes to
     * a view that is hidden or not yet attached. The resource entry name labels the wait.
     */
    static View shownView(MainActivity activity, int id) {
        App.waitUntil(activity.getResources().getResourceEntryName(id), () -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        return activity.findViewById(id);
    }

    /** Biometric login switched on as a person does it: a fingerprint enrolled, then account page, profile edit, biometric switch, SMS code, fingerprint. */
    static void enableBiometric(String email) {
        // The shadowed BiometricManager is told a strong biometric can authenticate before the app
        // launches, so the profile switch offers and runs the fingerprint flow.
        android.hardware.biometrics.BiometricManager manager = App.app().getSystemService(android.hardware.biometrics.BiometricManager.class);
        org.robolectric.shadows.ShadowBiometricManager shadow = org.robolectric.shadow.api.Shadow.extract(manager);
        shadow.setCanAuthenticate(true);
        shadow.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);
        App.notFirstLaunch();
        App.loggedIn(email);
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        shownView(activity, R.id.clHomeProfile).performClick();
        App.waitForDestination(activity, R.id.user_account_fragment);
        shownView(activity, R.id.btnEdit).performClick();
        App.waitForDestination(activity, R.id.profile_edit_fragment);
        shownView(activity, R.id.profile_edit_biometric_item_switch).performClick();
        // The biometric switch first asks for an SMS code, so the flow goes through the
        // verification screen before any fingerprint prompt appears.
        App.waitForDestination(activity, R.id.biometric_verification_enable);
        // the code is typed once the code screen shows the code's prefix, as a person does
        App.waitUntil("code sent", () -> Backend.get().lastOtp(phoneOf(email)) != null
                && activity.findViewById(R.id.verification_code_code_prefix) != null && activity.findViewById(R.id.verification_code_code_prefix).isShown());
        type(shownView(activity, R.id.verification_code_code_input_field), Backend.get().lastOtp(phoneOf(email)));
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The method returns only once the token repository reports biometric login as on; tests
        // that call it next can count on the fingerprint path being taken at payment.
        App.waitUntil("key kept", () -> Boolean.TRUE.equals(App.app().getTokenRepo().isBiometricEnabled().getValue()));
    }

    /** The prefix of the SMS code the OTP step holds (empty before one arrives). */
    static String prefix(MainActivity activity) {
        // The OTP view model is taken from the activity's ViewModel store under the key the OTP
        // fragment class supplies, so this reads the same code state that screen shows.
        app.event.ValueBox<String> code = new androidx.lifecycle.ViewModelProvider(activity)
                .get(payment.OtpVerificationFragment.getViewModelKey(), app.biometric.OtpInputViewModel.class).getCode().getValue();
        // Both a missing box and an empty box read as "", so callers can wait on isEmpty and spot
        // a newly sent code by comparing against an earlier prefix.
        return code == null || code.getValue() == null ? "" : code.getValue();
    }

    /** A saved card and a signed-in member on the confirmation, paying: the saved-card step. */
    static MainActivity toWallets(String email) {
        MainActivity activity = orderOf(1);
        fillOptions(activity);
        planAndApplicant(activity);
        Fragment step = summaryToPayment(activity);
        // The saved-card step appears only when the stub holds a card for the signed-in member;
        // the message names the step actually reached if another one shows up.
        assertTrue("wallet step, not " + step, step instanceof payment.WalletSelectFragment);
        return activity;
    }

    /** Taps the first saved card, then the select button. */
    static void paySavedCard(MainActivity activity) {
        Fragment wallets = waitStep(activity, payment.WalletSelectFragment.class);
        // Rows load after the step appears, so the first row is tapped only once at least one is
        // listed.
        App.waitUntil("saved card row", () -> !find(wallets.requireView(), com.pelmero.hlinsurance.presentation.ui.profile.wallets.select.SelectWalletItemView.class).isEmpty());
        find(wallets.requireView(), com.pelmero.hlinsurance.presentation.ui.profile.wallets.select.SelectWalletItemView.class).get(0).performClick();
        App.waitUntil("idle", () -> true);
        // The select button is tapped after the row tap has had a pause, so a card is already
        // chosen when selection is confirmed.
        wallets.requireView().findViewById(R.id.select_wallet_select).performClick();
        App.waitUntil("idle", () -> true);
    }

    /** Start of the voucher tests: logged in with an own voucher of 50, a travel order brought to its price estimate. */
    private MainActivity atPriceEstimateWithOwnVoucher(String email) {
        // App.loggedIn returns the email, so the voucher of 50 belongs to the member who then
        // places the order.
        backend.addVoucher(App.loggedIn(email), new BigDecimal(50));
        MainActivity activity = orderOf(1);
        fillOptions(activity);
        planAndApplicant(activity);
        waitStep(activity, app.order.step3.PriceEstimateFragment.class);
        return activity;
    }

    /** From the order's step 3: Use voucher, then the own voucher's switch once it is listed; returns the voucher step. */
    private static app.voucher.VoucherFragment vouchersWithOwnTapped(MainActivity activity) {
        // Starts from the order's step 3; callers reach it by pressing back from the price
        // estimate.
        click(waitStep(activity, order.step3.OrderStep3Fragment.class), R.id.use_voucher_button);
        app.voucher.VoucherFragment vouchers = waitStep(activity, app.voucher.VoucherFragment.class);
        App.waitUntil("own voucher", () -> !find(vouchers.requireView(), app.voucher.VoucherSwitchView.class).isEmpty());
        // The checkbox of the first listed voucher is toggled. On a later visit where that voucher
        // was already picked, the same tap turns it off.
        find(vouchers.requireView(), app.voucher.VoucherSwitchView.class).get(0).findViewById(R.id.voucher_checkbox).performClick();
        return vouchers;
    }

    /** An own voucher, a promotion code typed in and a marketing programme code lower the verified total. */
    @Test
    public void voucherPromoCodeAndProgrammeLowerTotal() {
        // A voucher of 30 owned by another account; it is used here only as a code typed by hand.
        String promo = backend.addVoucher("nobody@example.com", new BigDecimal(30));
        MainActivity activity = atPriceEstimateWithOwnVoucher("h11@example.com");
        OrderViewModel vm = orderVm(activity);
        // The gross premium is read before any voucher is applied, and the expected total is
        // worked out from it.
        BigDecimal gross = vm.getVerifyGrossPremium().getValue();
        activity.getOnBackPressedDispatcher().onBackPressed();
        app.voucher.VoucherFragment vouchers = vouchersWithOwnTapped(activity);
        type(((android.view.ViewGroup) vouchers.requireView().findViewById(R.id.manual_voucher_container)).getChildAt(0), promo);
        type(vouchers.requireView().findViewById(R.id.marketing_program_code), "SPRING10");
        click(vouchers, R.id.voucher_use_vouchers_button);
        // Two selected vouchers means the own voucher and the typed code; the programme code is
        // not counted among the selected vouchers.
        App.waitUntil("vouchers applied", () -> vm.getSelectedVouchers().size() == 2);
        activity.getOnBackPressedDispatcher().onBackPressed();
        click(waitStep(activity, order.step3.OrderStep3Fragment.class), R.id.next_step_button);
        waitStep(activity, app.order.step3.PriceEstimateFragment.class);
        // Expected net is gross less 10% rounded to cents, less the two vouchers of 50 and 30. For
        // example, a gross of 1000.00 gives 1000.00 − 100.00 − 80 = 820.00.
        BigDecimal net = gross.subtract(gross.multiply(new BigDecimal("0.10")).setScale(2, RoundingMode.HALF_UP)).subtract(new BigDecimal(80));
        // A further 0.1% of net, rounded to cents, is added: 820.00 + 0.82 = 820.82. compareTo is
        // used so that values differing only in scale still match.
        assertEquals(net.add(net.multiply(new BigDecimal("0.001")).setScale(2, RoundingMode.HALF_UP)).compareTo(verified(vm)), 0);
    }

    /** An own voucher picked on an earlier visit is switched off again and a code typed in the last field: that code goes with the order. */
    @Test
    public void ownVoucherSwitchedOffThenCodeTyped() {
        String promo = backend.addVoucher("nobody@example.com", new BigDecimal(30));
        MainActivity activity = atPriceEstimateWithOwnVoucher("h11o@example.com");
        OrderViewModel vm = orderVm(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        app.voucher.VoucherFragment first = vouchersWithOwnTapped(activity);
        click(first, R.id.voucher_use_vouchers_button);
        // The first visit leaves exactly the own voucher selected.
        App.waitUntil("own voucher applied", () -> vm.getSelectedVouchers().size() == 1);
        activity.getOnBackPressedDispatcher().onBackPressed();

        // This second tap on the same checkbox switches the own voucher off.
        app.voucher.VoucherFragment again = vouchersWithOwnTapped(activity);
        android.view.ViewGroup manual = again.requireView().findViewById(R.id.manual_voucher_container);
        // The typed code goes in the container's last child, the field named in this test.
        type(manual.getChildAt(manual.getChildCount() - 1), promo);
        click(again, R.id.voucher_use_vouchers_button);
        // A single selection whose number is the typed code shows that the own voucher was dropped
        // and the typed one kept.
        App.waitUntil("typed code applied", () -> vm.getSelectedVouchers().size() == 1
                && promo.equals(vm.getSelectedVouchers().iterator().next().getVoucherNo()));
    }

    /** The Premier plan carries a promotion survey: switched on and a channel picked, the answers go with the order. */
    @Test
    public void promotionQuestionsAnswered() {
        App.loggedIn("h12@example.com");
        MainActivity activity = orderOf(1);
        OrderViewModel vm = fillOptions(activity);
        waitStep(activity, app.order2.ProductDetailCoverageFragmentOrderStep2.class);
        App.waitUntil("plans", () -> vm.getPlansLive().getValue() != null);
        // Every plan whose code is PREMIER is passed to the product-detail view model stored under
        // "orderProductDetailViewModel", which is where the order flow takes its plan choice from.
        for (app.product.CoveragePlan plan : vm.getPlansLive().getValue())
            if ("PREMIER".equals(plan.getCode())) new androidx.lifecycle.ViewModelProvider(activity).get("orderProductDetailViewModel", app.productdetail.ProductDetailViewModel.class).selectPlan(plan);
        App.waitUntil("plan chosen", () -> vm.getSelectedPlanLive().getValue() != null);
        planAndApplicant(activity);
        Fragment promotion = waitStep(activity, app.order.promotion.PromotionQuestionFragment.class);
        List<PromotionQuestionItem> items = vm.getQuestionsLive().getValue();
        ((PromotionQuestionItem.SwitchItem) items.get(0)).getOnAnswerChanged().invoke(true);
        PromotionQuestionItem.RadioItem channel = (PromotionQuestionItem.RadioItem) items.get(1);
        // The channel question gets its first offered answer.
        channel.getOnAnswerChanged().invoke(channel.getQuestion().getAnswers().get(0));
        click(promotion, R.id.next_step_button);
        waitStep(activity, app.order.step3.PriceEstimateFragment.class);
        // Two answers in the built marketing promotion, one for each question answered above, read
        // from its promotionQuestionAnswers field.
        assertEquals(2, ((List<?>) readField(vm.buildMarketingPromotion(), "promotionQuestionAnswers")).size());
    }

    /** A member with biometric login pays with a saved card; the fingerprint confirms it and the order is paid. */
    @Test
    public void savedCardConfirmedByFingerprint() {
        String email = "h14@example.com";
        // Biometric login is turned on in its own launch before the card is added and the order is
        // started in a fresh one.
        enableBiometric(email);
        backend.addCard(email, "4111111111111111");
        MainActivity activity = toWallets(email);
        paySavedCard(activity);
        // With biometrics on, paying with the saved card raises a fingerprint prompt; approving it
        // must lead straight to the success step without an SMS code.
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitStep(activity, app.order.success.OrderSuccessFragment.class);
    }

    /** Without biometrics the saved card asks for the SMS code: a wrong code is refused, a resent one pays. */
    @Test
    public void savedCardConfirmedByOtp() {
        String email = App.loggedIn("h15@example.com");
        String phone = phoneOf(email);
        backend.addCard(email, "4111111111111111");
        MainActivity activity = toWallets(email);
        OrderViewModel vm = orderVm(activity);
        paySavedCard(activity);
        Fragment otp = waitStep(activity, payment.OtpVerificationFragment.class);
        // Waits until the stub has sent a code and the screen holds its prefix, so the wrong code
        // below is typed on a live OTP screen.
        App.waitUntil("code sent", () -> backend.lastOtp(phone) != null && !prefix(activity).isEmpty());
        String first = prefix(activity);
        // The wrong code is "111111" when the real code is "000000" and "000000" otherwise, so it
        // can never match.
        type(otp.requireView().findViewById(R.id.verification_code_code_input_field), backend.lastOtp(phone).equals("000000") ? "111111" : "000000");
        App.waitUntil("refused", () -> vm.getUiStateLive().getValue() instanceof OrderViewModel.UiState.ErroredState);
        // A refused code keeps the member on the OTP step.
        assertTrue(step(activity) instanceof payment.OtpVerificationFragment);
        // The error is dismissed so that the later wait on a success step is not blocked by the
        // error state.
        vm.dismissError();
        // a minute later the countdown has run out and the button sends a new code
        new androidx.lifecycle.ViewModelProvider(activity).get(payment.OtpVerificationFragment.getViewModelKey(), app.biometric.OtpInputViewModel.class)
                .updateTime(app.filepicker.DateUtilsKt.getHongKongNow().minusSeconds(1));
        // With the countdown over, the send button asks the stub for a new code.
        otp.requireView().findViewById(R.id.verification_code_send_sms_button).performClick();
        // A changed prefix shows that a new code arrived; the stub's latest code is then the one
        // to type.
        App.waitUntil("new code", () -> !first.equals(prefix(activity)));
        type(otp.requireView().findViewById(R.id.verification_code_code_input_field), backend.lastOtp(phone));
        waitStep(activity, app.order.success.OrderSuccessFragment.class);
    }

    /** Declined card: the eWAY page declines an expired card; back in the app the status poll leads to the follow-up result, then home. */
    @Test
    public void declinedCardLeadsToFollowUp() throws Exception {
        App.loggedIn("h16f@example.com");
        MainActivity activity = orderOf(1);
        OrderViewModel vm = fillOptions(activity);
        planAndApplicant(activity);
        Fragment card = summaryToPayment(activity);
        // The pay button sits in the first child fragment of the card step, not in the step's own
        // view.
        click(card.getChildFragmentManager().getFragments().get(0), R.id.credit_card_pay);
        payment.WebPaymentFragment web = waitStep(activity, payment.WebPaymentFragment.class);
        // The order ID is read from the state that hands payment to the eWAY page; the form is
        // posted for that order.
        String orderId = ((OrderViewModel.UiState.ProceedingEwayState) vm.getUiStateLive().getValue()).getOrderId();
        String processing = activity.getString(R.string.deep_link_payment_processing);
        // The stub is told to send the browser back to the app's processing deep link once the
        // payment ends.
        backend.setPaymentReturnUrl(processing);
        // the card form as the page posts it
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + "payment/eway/" + orderId + "/submit").openConnection();
        // Redirects are not followed, so the response code is the stub's redirect itself, checked
        // as a 3xx below.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        // Expiry 01/20, with the slash URL-encoded, is a card already out of date, which the stub
        // refuses.
        post.getOutputStream().write("card=4111111111111111&expiry=01%2F20&cvv=123".getBytes());
        // Any 3xx code passes, since only the redirect class is checked.
        assertEquals(3, post.getResponseCode() / 100);
        // The refusal is recorded before the app learns of it; the app later finds it through its
        // status poll.
        assertEquals("Fail", backend.orderStatus(orderId));
        returnFromEwayPage(web, processing);
        click(waitStep(activity, app.order.success.OrderFollowUpFragment.class), R.id.order_follow_up_done);
        App.waitForDestination(activity, R.id.main_fragment);
    }

    /** Failed payment: the fourth refused payment (a wrong SMS code each time) ends on the failed result, then home. */
    @Test
    public void fourRefusedPaymentsLeadToFailed() {
        String email = App.loggedIn("h16x@example.com");
        backend.addCard(email, "4111111111111111");
        MainActivity activity = toWallets(email);
        OrderViewModel vm = orderVm(activity);
        paySavedCard(activity);
        Fragment otp = waitStep(activity, payment.OtpVerificationFragment.class);
        App.waitUntil("code sent", () -> backend.lastOtp(phoneOf(email)) != null && !prefix(activity).isEmpty());
        String wrong = backend.lastOtp(phoneOf(email)).equals("000000") ? "111111" : "000000";
        // Up to four rounds, stopping early if the OTP step has already been left.
        for (int i = 0; i < 4 && step(activity) instanceof payment.OtpVerificationFragment; i++) {
            // The field is emptied before the wrong code goes in, so every round enters a full
            // code into an empty field.
            type(otp.requireView().findViewById(R.id.verification_code_code_input_field), "");
            type(otp.requireView().findViewById(R.id.verification_code_code_input_field), wrong);
            // A round ends either on an error or on leaving the OTP step, which happens on the
            // final refusal.
            App.waitUntil("refused", () -> vm.getUiStateLive().getValue() instanceof OrderViewModel.UiState.ErroredState || !(step(activity) instanceof payment.OtpVerificationFragment));
            // The error is dismissed only when one is showing, so the next round can type again.
            if (vm.getUiStateLive().getValue() instanceof OrderViewModel.UiState.ErroredState) vm.dismissError();
        }
        // After the fourth refusal the failed result must be showing.
        click(waitStep(activity, app.order.success.OrderFailedFragment.class), R.id.order_failed_done);
        App.waitForDestination(activity, R.id.main_fragment);
    }

    /** Health questionnaire and follow-up: personal accident with one adverse answer and a follow-up asked for; the application is referred. */
    @Test
    public void adverseHealthAnswerReferredForFollowUp() {
        App.loggedIn("h12q@example.com");
        // Order 4 from orderOf, the personal accident product named in this test, which has the
        // health questionnaire.
        MainActivity activity = orderOf(4);
        OrderViewModel vm = fillOptions(activity);
        planAndApplicant(activity);
        click(waitStep(activity, app.order.step3.PriceEstimateFragment.class), R.id.next_step_button);
        click(waitStep(activity, app.marketingconsent.MarketingConsentFragment.class), R.id.marketing_consent_next_step_button);
        Fragment page = waitStep(activity, questionnaire.QuestionnaireFragment.class);
        // The page index comes from the current questionnaire step, so the questions read are
        // those on the page shown.
        int index = ((com.pelmero.hlinsurance.presentation.ui.order.OrderFragment.OrderStep.QuestionnaireStep) vm.getCurrentStep().getValue()).getPage();
        List<questionnaire.QuestionData> questions = ((questionnaire.QuestionsProvider) vm).getQuestionsHolder(index).getQuestions();
        // The first question is answered no; the yes answers below on the questions it leaves
        // visible make up the adverse answer and follow-up request.
        questions.get(0).getOnAnswerChanged().invoke(false);
        for (questionnaire.QuestionData q : questions.subList(1, questions.size()))
            if (!Boolean.FALSE.equals(q.getQuestionHolder().getVisible().getValue())) q.getOnAnswerChanged().invoke(true);
        click(page, R.id.questionnaire_next);
        click(waitStep(activity, app.order.declaration.DeclarationFragment.class), R.id.btnApply);
        // A referred application ends on the follow-up result rather than on success.
        waitStep(activity, app.order.success.OrderFollowUpFragment.class);
    }

    /** Card paid offline: an expiry month of next year that is already past this year stays chosen when the picker is opened again and OK tapped. */
    @Test
    public void cardExpiryKeptWhenPickerReopened() {
        // Offline payment mode makes the payment step show the card form with its expiry picker.
        backend.setPaymentMode("Offline");
        App.loggedIn("h17e@example.com");
        MainActivity activity = orderOf(1);
        fillOptions(activity);
        planAndApplicant(activity);
        summaryToPayment(activity);
        View picker = shownView(activity, R.id.credit_card_year_month);
        // Next year's number in Hong Kong time; January of it is a month that can already lie in
        // the past when counted against this year, the case this test covers.
        String year = String.valueOf(app.filepicker.DateUtilsKt.getHongKongToday().getYear() + 1);
        picker.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog fills its lists after it opens, so the year is tapped only once it is listed.
        App.waitUntil("year and month lists", () -> dialog.isShowing() && shownTexts(dialog.findViewById(R.id.year_month_picker_year)).contains(year));
        for (android.widget.TextView row : find(dialog.findViewById(R.id.year_month_picker_year), android.widget.TextView.class)) if (row.getText().toString().equals(year)) row.performClick();
        // Months are offered only after a year is chosen, so January is waited for before it is
        // tapped.
        App.waitUntil("january offered", () -> shownTexts(dialog.findViewById(R.id.year_month_picker_month)).contains("01"));
        for (android.widget.TextView row : find(dialog.findViewById(R.id.year_month_picker_month), android.widget.TextView.class)) if (row.getText().toString().equals("01")) row.performClick();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("expiry shown", () -> shownTexts(picker).contains("01/" + year));
        // The picker is opened again and confirmed with no change; the earlier choice must survive
        // that.
        picker.performClick();
        App.waitUntil("picker open again", dialog::isShowing);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("dialog closed", () -> !dialog.isShowing());
        // The shown texts go in the failure message so a lost expiry shows what the field held.
        assertTrue(shownTexts(picker).toString(), shownTexts(picker).contains("01/" + year));
    }

    /** An unknown voucher code and an unknown programme code are refused and leave the price alone. */
    @Test
    public void unknownVoucherAndProgrammeCodesRefused() {
        App.loggedIn("h11r@example.com");
        MainActivity activity = orderOf(1);
        OrderViewModel vm = fillOptions(activity);
        planAndApplicant(activity);
        waitStep(activity, app.order.step3.PriceEstimateFragment.class);
        activity.getOnBackPressedDispatcher().onBackPressed();
        click(waitStep(activity, order.step3.OrderStep3Fragment.class), R.id.use_voucher_button);
        app.voucher.VoucherFragment vouchers = waitStep(activity, app.voucher.VoucherFragment.class);
        // taps are ignored while the member's vouchers load behind the spinner
        App.waitUntil("vouchers loaded", () -> !App.loading());
        View code = ((android.view.ViewGroup) vouchers.requireView().findViewById(R.id.manual_voucher_container)).getChildAt(0);
        type(code, "NOSUCHCODE");
        click(vouchers, R.id.voucher_use_vouchers_button);
        App.waitUntil("voucher refused", () -> vm.getErrorMessages().getValue() != null && !((List<?>) vm.getErrorMessages().getValue()).isEmpty());
        // A refused code must not be added to the selected vouchers.
        assertTrue(vm.getSelectedVouchers().isEmpty());
        // Errors are cleared so the next wait reacts to a new error and not to this one.
        vm.clearErrors();
        // The voucher field is emptied so only the programme code is checked in the second
        // attempt.
        type(code, "");
        type(vouchers.requireView().findViewById(R.id.marketing_program_code), "NOSUCHPROGRAM");
        click(vouchers, R.id.voucher_use_vouchers_button);
        // A refused programme code may show up either in the error list or in the promotion error,
        // so either one ends the wait.
        App.waitUntil("programme refused", () -> vm.getErrorMessages().getValue() != null && !((List<?>) vm.getErrorMessages().getValue()).isEmpty()
                || vm.getPromoErrorLive().getValue() != null);
        assertTrue(vm.getSelectedVouchers().isEmpty());
        // After both refusals the member is still on the voucher step.
        assertTrue(step(activity) instanceof app.voucher.VoucherFragment);
    }
}
