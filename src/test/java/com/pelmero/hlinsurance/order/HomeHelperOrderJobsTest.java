/*
 * Drives orders for the domestic helper and home products from the options step through plan,
 * applicant, the product's own step, price estimate, marketing consent, questionnaire and
 * declaration to the confirmation. toOwnStep and toConfirmation chain these steps using helpers
 * statically imported from OrderJobsTest, and a Consumer fills the product-specific step. helper,
 * property, pick and type fill forms by setting text and confirming dialogs. Products are chosen
 * by the int passed to orderOf, and each test logs in with its own email. tearDown also clears the
 * stored deep link, so one test's link cannot route the next.
 */
package com.pelmero.hlinsurance.order;

import static com.pelmero.hlinsurance.order.OrderJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.math.BigDecimal;
import java.util.List;

import app.filepicker.DeepLinkRouter;
import testsupport.App;
import testsupport.Backend;

/** Domestic helper and home products bought through the order steps to the confirmation, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeHelperOrderJobsTest {
    @Before
    public void setUp() {
        App.beforeEachTest();
    }

    @After
    public void tearDown() {
        Backend.reset();
        DeepLinkRouter.Companion.clearDeepLink();
    }

    /** Options (amount: floor area or sum insured), plan, applicant and the product's own step (own fills it; next is clicked). */
    static MainActivity toOwnStep(String email, int product, BigDecimal amount, java.util.function.Consumer<Fragment> own) {
        App.loggedIn(email);
        MainActivity activity = orderOf(product);
        fillOptions(activity, amount);
        planAndApplicant(activity);
        // Waits past OrderStep3Fragment until a different step is current and resumed; own then
        // receives that fragment.
        App.waitUntil("own step", () -> !(step(activity) instanceof order.step3.OrderStep3Fragment) && step(activity) != null && step(activity).isResumed());
        own.accept(step(activity));
        // The click does not wait for the next step; callers wait for it with waitStep.
        click(step(activity), R.id.next_step_button);
        return activity;
    }

    /** ...then summary, consent, underwriting questions (all "yes") and declaration: the confirmation's verified total. */
    static BigDecimal toConfirmation(String email, int product, BigDecimal amount, java.util.function.Consumer<Fragment> own) {
        MainActivity activity = toOwnStep(email, product, amount, own);
        // The view model is held from here so its verified total can be read once the confirmation
        // shows.
        app.order.viewmodel.OrderViewModel vm = orderVm(activity);
        click(waitStep(activity, app.order.step3.PriceEstimateFragment.class), R.id.next_step_button);
        click(waitStep(activity, app.marketingconsent.MarketingConsentFragment.class), R.id.marketing_consent_next_step_button);
        // The questionnaire is answered only when the view model provides questions. -1 matches no
        // row index, so every row is answered yes.
        if (vm instanceof questionnaire.QuestionsProvider) answer(activity, -1);
        click(waitStep(activity, app.order.declaration.DeclarationFragment.class), R.id.btnApply);
        waitStep(activity, app.order.confirm.OrderStep7Fragment.class);
        // The total comes from the view model, not from a view; callers only require it to be
        // positive.
        return vm.getVerifyTotalPremium().getValue();
    }

    /** Each statement row shown answered "yes" by its yes button, the row at index no by its no button; then next. */
    static void answer(MainActivity activity, int no) {
        Fragment page = waitStep(activity, questionnaire.QuestionnaireFragment.class);
        List<questionnaire.QuestionnaireItemView> rows = find(page.requireView(), questionnaire.QuestionnaireItemView.class);
        // Only visible, enabled rows are tapped, but i counts every row found, hidden ones
        // included. So answer(activity, 3) answers the fourth row found "no".
        for (int i = 0; i < rows.size(); i++)
            if (rows.get(i).getVisibility() == View.VISIBLE && rows.get(i).isEnabled())
                rows.get(i).findViewById(i == no ? R.id.questionnaire_question_button_no : R.id.questionnaire_question_button_yes).performClick();
        click(page, R.id.questionnaire_next);
    }

    /** The helper's form (name, passport or HKID and its number, birthday 30 years back in the date dialog, gender, nationality). */
    static void helper(Fragment step, int certificateType, String number) {
        View v = step.requireView();
        type(v.findViewById(R.id.domestic_helper_name), "Maria Santos");
        pick(v.findViewById(R.id.domestic_helper_certificate_type), certificateType);
        type(v.findViewById(R.id.domestic_helper_certificate_number), number);
        // The birthday field opens a DatePickerDialog, set to 15 January thirty years back (month
        // 0 is January) and then confirmed.
        v.findViewById(R.id.domestic_helper_day_of_birth).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(java.time.LocalDate.now().getYear() - 30, 0, 15);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Gender and nationality are chosen by option index, not by label.
        pick(v.findViewById(R.id.domestic_helper_gender), 1);
        pick(v.findViewById(R.id.domestic_helper_nationality), 0);
    }

    /** A picker field tapped, the option at index chosen in its dialog and confirmed. */
    static void pick(View field, int index) {
        // Taps the field, takes the latest dialog as a framework AlertDialog, selects the item at
        // index and confirms with the positive button.
        field.performClick();
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.robolectric.Shadows.shadowOf(d).clickOnItem(index);
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("idle", () -> true);
    }

    static void type(View field, String text) {
        // Text goes into the first EditText inside field, so field may be a wrapper layout around
        // it.
        find(field, android.widget.EditText.class).get(0).setText(text);
    }

    /** Property details (home contents, building): not on the ground floor, a building 10 years old. */
    static void property(Fragment step, int groundFloor, int buildingAge) {
        // Ground-floor picker option 1 is chosen, and a building age of 10 is typed.
        pick(step.requireView().findViewById(groundFloor), 1);
        type(step.requireView().findViewById(buildingAge), "10");
    }

    @Test
    public void domesticHelperToConfirmation() {
        // Product 5 with amount 600 and a helper with certificate type 1 and a passport-style
        // number; only a positive verified total is required.
        assertTrue(toConfirmation("h7@example.com", 5, new BigDecimal(600), step -> helper(step, 1, "P1234567")).signum() > 0);
    }

    /** A helper given the applicant's own HKID: the step tells the duplicate and stays. */
    @Test
    public void helperWithApplicantsHkidStays() {
        // Certificate type 0 with the applicant's own HKID copied from the view model, so the
        // helper's number duplicates the applicant's.
        MainActivity activity = toOwnStep("h7b@example.com", 5, new BigDecimal(600), step -> helper(step, 0,
                orderVm((MainActivity) step.requireActivity()).getApplicantDetailField().getValue().getValue().getHkid().getValue().getValue()));
        App.waitUntil("idle", () -> true);
        // Still on the helper step after next was clicked, with the duplicate-certificate resource
        // as the first error message.
        assertTrue(step(activity) instanceof order.step3.DomesticHelperOrderStep3Fragment);
        assertEquals(R.string.error_message_certificate_no_duplication,
                ((app.message.ErrorMessageText.ResourceError) ((List<?>) orderVm(activity).getErrorMessages().getValue()).get(0)).getResId());
    }

    /** Home contents with a statement answered "no" and the follow-up accepted: sent for underwriting, the follow-up screen. */
    @Test
    public void adverseAnswerGoesToFollowUp() {
        MainActivity activity = toOwnStep("h8b@example.com", 6, new BigDecimal(600),
                step -> property(step, R.id.home_content_under_ground_field, R.id.home_content_building_age_field));
        click(waitStep(activity, app.order.step3.PriceEstimateFragment.class), R.id.next_step_button);
        click(waitStep(activity, app.marketingconsent.MarketingConsentFragment.class), R.id.marketing_consent_next_step_button);
        // Row index 3 is answered "no" and every other shown row "yes".
        answer(activity, 3);
        click(waitStep(activity, app.order.declaration.DeclarationFragment.class), R.id.btnApply);
        // The order ends on the follow-up screen rather than the confirmation.
        waitStep(activity, app.order.success.OrderFollowUpFragment.class);
    }

    @Test
    public void homeContentToConfirmation() {
        assertTrue(toConfirmation("h8@example.com", 6, new BigDecimal(600),
                step -> property(step, R.id.home_content_under_ground_field, R.id.home_content_building_age_field)).signum() > 0);
    }

    /** Home contents' floor area typed, then one digit selected and typed over: the order takes the new area. */
    @Test
    public void floorAreaDigitTypedOverIsTaken() {
        App.loggedIn("h8c@example.com");
        MainActivity activity = orderOf(6);
        Fragment options = waitStep(activity, app.order.ui.OrderOptionsFragment.class);
        app.order.viewmodel.OrderViewModel vm = orderVm(activity);
        App.waitUntil("options loaded", () -> vm.getOrderOptions().getValue() != null);
        View area = options.requireView().findViewById(R.id.home_content_area);
        // Types 600, then replaces the first character through the Editable, giving 800. The
        // number field's widget data must hold 800, so an edit inside the text has to reach the
        // view model, not only a full setText.
        type(area, "600");
        find(area, android.widget.EditText.class).get(0).getText().replace(0, 1, "8");
        assertEquals(new BigDecimal(800), widget(vm, com.pelmero.hlinsurance.presentation.ui.widget.WidgetData.NumberFieldObserveHintData.class).getValue().getValue());
    }

    /** Not the mailing address: the switch turned off and the property's address typed and picked; the confirmation shows it. */
    @Test
    public void ownAddressToConfirmation() {
        // A one-element array, so the lambda can pass out the activity; it is set while the own
        // step is filled and read after the confirmation.
        MainActivity[] activity = new MainActivity[1];
        assertTrue(toConfirmation("h8d@example.com", 6, new BigDecimal(600), step -> {
            property(step, R.id.home_content_under_ground_field, R.id.home_content_building_age_field);
            View v = step.requireView();
            // Taps the switch inside the same-as-mailing block, then fills the address form below
            // it: the building name is typed, and the first area and district are picked.
            v.findViewById(R.id.same_as_mailing_address_button).findViewById(R.id.switch_button).performClick();
            View form = v.findViewById(R.id.address_form);
            type(form.findViewById(R.id.building_field), "Sea View Court");
            pick(form.findViewById(R.id.area_field), 0);
            pick(form.findViewById(R.id.district_field), 0);
            activity[0] = (MainActivity) step.requireActivity();
        }).signum() > 0);
        // summaryTexts reads the confirmation step's texts, and the typed building name must
        // appear in one of them.
        List<String> shown = summaryTexts(step(activity[0]));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Sea View Court")));
    }

    @Test
    public void homeAssistantToConfirmation() {
        // Product 7 has nothing to fill on its own step, so the consumer is empty.
        assertTrue(toConfirmation("h9@example.com", 7, new BigDecimal(600), step -> { }).signum() > 0);
    }

    @Test
    public void homeBuildingToConfirmation() {
        // Product 8 with a sum insured of 3,000,000 and the building's own field ids instead of
        // the contents ones.
        assertTrue(toConfirmation("h10@example.com", 8, new BigDecimal(3_000_000),
                step -> property(step, R.id.home_building_under_ground_field, R.id.home_building_building_age_field)).signum() > 0);
    }
}
