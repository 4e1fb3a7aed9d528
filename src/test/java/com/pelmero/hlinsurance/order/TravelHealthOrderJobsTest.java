/*
 * Drives travel and health product orders through MainActivity under Robolectric, from a signed-in
 * start to the confirmation step, using the step helpers imported statically from OrderJobsTest
 * (orderOf, waitStep, click, fillOptions, planAndApplicant). toConfirmation is the shared path:
 * the product number and detail button pick the product, one callback fills the options step, and
 * another adds a product's own step after the applicant. Tests build on it, or stop partway to
 * check an age refusal or a spouse quote. setUp gives each test fresh app state, and tearDown
 * resets Backend and clears any pending deep link so nothing carries into the next test.
 */
package com.pelmero.hlinsurance.order;

import static com.pelmero.hlinsurance.order.OrderJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.filepicker.DeepLinkRouter;
import testsupport.App;
import testsupport.Backend;

/** Travel and health products bought through the order steps to the confirmation, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TravelHealthOrderJobsTest {
    @Before
    public void setUp() {
        App.beforeEachTest();
    }

    @After
    public void tearDown() {
        // Both resets run after every test, pass or fail, so accounts, orders and a leftover deep
        // link cannot steer the next test's launch.
        Backend.reset();
        DeepLinkRouter.Companion.clearDeepLink();
    }

    /** Options, plan, applicant (and the product's own step), summary, consent, underwriting questions and declaration: the confirmation's verified total. */
    static MainActivity toConfirmation(String email, int product, int button, java.util.function.Consumer<MainActivity> options,
            java.util.function.Consumer<MainActivity> extra) {
        App.loggedIn(email);
        MainActivity activity = orderOf(product, button);
        options.accept(activity);
        // The view model is read once here and kept, because the questionnaire branch and the
        // final total check both need the same instance.
        app.order.viewmodel.OrderViewModel vm = orderVm(activity);
        planAndApplicant(activity);
        // extra runs after the applicant and before the price estimate, which is where
        // OverseasStudentOrderStep3Fragment sits; a no-op lambda skips it.
        extra.accept(activity);
        click(waitStep(activity, app.order.step3.PriceEstimateFragment.class), R.id.next_step_button);
        click(waitStep(activity, app.marketingconsent.MarketingConsentFragment.class), R.id.marketing_consent_next_step_button);
        // Only view models that implement QuestionsProvider lead to an underwriting page; for the
        // others, consent goes straight on to the declaration.
        if (vm instanceof questionnaire.QuestionsProvider) {
            // every underwriting statement answered "yes, true", as the question rows do; the follow-up stays hidden
            questionnaire.QuestionnaireFragment page = waitStep(activity, questionnaire.QuestionnaireFragment.class);
            // The current step must be a QuestionnaireStep at this point; its page index picks
            // which question holder to answer, and any other step type makes the cast throw.
            int index = ((com.pelmero.hlinsurance.presentation.ui.order.OrderFragment.OrderStep.QuestionnaireStep) vm.getCurrentStep().getValue()).getPage();
            for (questionnaire.QuestionData q : ((questionnaire.QuestionsProvider) vm).getQuestionsHolder(index).getQuestions())
                if (!Boolean.FALSE.equals(q.getQuestionHolder().getVisible().getValue())) q.getOnAnswerChanged().invoke(true);
            click(page, R.id.questionnaire_next);
        }
        click(waitStep(activity, app.order.declaration.DeclarationFragment.class), R.id.btnApply);
        waitStep(activity, app.order.confirm.OrderStep7Fragment.class);
        // signum() > 0 demands a positive verified total: a zero or negative total fails, and a
        // null value throws.
        assertTrue("verified total", vm.getVerifyTotalPremium().getValue().signum() > 0);
        return activity;
    }

    static MainActivity toConfirmation(String email, int product, int button) {
        // The default path uses the shared options filler and adds no product-specific step.
        return toConfirmation(email, product, button, OrderJobsTest::fillOptions, a -> { });
    }

    /** The student's step: the applicant is the insured; the school's name and address typed; next. */
    static void studentStep(MainActivity a) {
        androidx.fragment.app.Fragment step = waitStep(a, order.step3.OverseasStudentOrderStep3Fragment.class);
        android.view.View v = step.requireView();
        // Tapping yes on the is_ensured_person switch makes the applicant the insured person,
        // which is what studentOverAgeLimitNotInsured relies on for its age check.
        v.findViewById(R.id.is_ensured_person).findViewById(R.id.yes_no_switch_field_button_yes).performClick();
        type(v.findViewById(R.id.education_institution_name_field), "University of Example");
        type(v.findViewById(R.id.education_institution_address1_field), "1 College Road");
        type(v.findViewById(R.id.education_institution_address4_field), "London");
        click(step, R.id.next_step_button);
    }

    /** Types text into the EditText inside a form field, as the keyboard does. */
    static void type(android.view.View field, String text) {
        // Only the first EditText found inside the field is written; setText puts the text in
        // directly, without key events.
        find(field, android.widget.EditText.class).get(0).setText(text);
    }

    @Test
    public void annualTravelToConfirmation() {
        toConfirmation("h2@example.com", 1, R.id.product_detail_button_second);
    }

    @Test
    public void workingHolidayToConfirmation() {
        toConfirmation("h3@example.com", 2, R.id.product_detail_button_first);
    }

    @Test
    public void overseasStudentToConfirmation() {
        toConfirmation("h4@example.com", 9, R.id.product_detail_button_first, OrderJobsTest::fillOptions, TravelHealthOrderJobsTest::studentStep);
    }

    /** Overseas student: an applicant past the age limit (50) who is the insured is told so and stays on the student's step. */
    @Test
    public void studentOverAgeLimitNotInsured() {
        String email = "h4old@example.com";
        // The applicant's birth date is set 56 years back, past the limit of 50. The login goes
        // through the auth service directly so that this account is the one signed in.
        Backend.get().createAccount(email, "Passw0rd1", "91234567", "A1234563", java.time.LocalDate.now().minusYears(56), "WONG", "KA YAN");
        boolean[] done = {false};
        App.app().getAuthService().login(new app.event.ValueBox<>(email), new app.event.ValueBox<>("Passw0rd1"), r -> { done[0] = true; return kotlin.Unit.INSTANCE; });
        // Both the login callback and the token repository's logged-in flag must be true before
        // the order starts.
        App.waitUntil("logged in", () -> done[0] && Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
        MainActivity activity = orderOf(9);
        fillOptions(activity);
        planAndApplicant(activity);
        studentStep(activity);
        // The dialog must carry exactly the app's age-range message, and the next assertion checks
        // the order did not advance.
        assertEquals(activity.getString(R.string.overseas_student_not_in_age_range_message), dialogText());
        assertTrue(step(activity) instanceof order.step3.OverseasStudentOrderStep3Fragment);
    }

    @Test
    public void hospitalCashToConfirmation() {
        // the applicant alone: first age group (preselected), no spouse age group, no children, an effective date
        toConfirmation("h5@example.com", 3, R.id.product_detail_button_first, a -> {
            androidx.fragment.app.Fragment options = waitStep(a, app.order.ui.OrderOptionsFragment.class);
            app.order.viewmodel.OrderViewModel vm = orderVm(a);
            // The options must be loaded before the date widget can be looked up on the view
            // model.
            App.waitUntil("options loaded", () -> vm.getOrderOptions().getValue() != null);
            // The effective date is set through the widget's listener, ten days after today.
            widget(vm, com.pelmero.hlinsurance.presentation.ui.widget.WidgetData.TitledDatePickerData.class).getOnDateChangedListener()
                    .invoke(org.threeten.bp.LocalDate.now().plusDays(10));
            click(options, R.id.hospital_cash_next_step_button);
        }, a -> { });
    }

    /** Hospital cash: a spouse age group chosen on the options puts the spouse on the member step and into the quote (600 + 600). */
    @Test
    public void spouseAgeGroupInsuresSpouse() {
        App.loggedIn("h5s@example.com");
        MainActivity activity = orderOf(3);
        app.order.viewmodel.OrderViewModel vm = fillOptions(activity);
        planAndApplicant(activity);
        waitStep(activity, order.step3.MemberTabsFragment.class);
        // Only a Spouse tab is expected, with no child tabs.
        assertEquals(java.util.List.of(order.step3.MemberTabsFragment.MemberType.Spouse), ((app.order.viewmodel.OrderUiState) vm).getItems());
        // compareTo is used instead of equals so that a scale difference, such as 1200 against
        // 1200.00, does not fail the 600 + 600 check.
        assertEquals(0, new java.math.BigDecimal(1200).compareTo(vm.getGrossPremiumLive().getValue()));
    }

    @Test
    public void accidentPaidByNewCard() {
        MainActivity activity = toConfirmation("h6@example.com", 4, R.id.product_detail_button_first);
        click(step(activity), R.id.pay_by_credit_card_button);
        App.waitUntil("card step", () -> step(activity) instanceof payment.CreditCardFragment && step(activity).isResumed());
        // The card form is the first child fragment of the card step, and its pay button starts
        // the web payment.
        click(step(activity).getChildFragmentManager().getFragments().get(0), R.id.credit_card_pay);
        waitStep(activity, payment.WebPaymentFragment.class);
        // The order id is read from the ProceedingEwayState; the cast fails if the UI state is
        // anything else at this point.
        String orderId = ((app.order.viewmodel.OrderViewModel.UiState.ProceedingEwayState) orderVm(activity).getUiStateLive().getValue()).getOrderId();
        payOnEwayPage(activity, orderId);
        waitStep(activity, app.order.success.OrderSuccessFragment.class);
        // Backend must record the order as Success only after the payment page has been completed.
        assertEquals("Success", Backend.get().orderStatus(orderId));
    }
}
