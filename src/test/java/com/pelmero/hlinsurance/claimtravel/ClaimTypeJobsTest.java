/*
 * Robolectric tests that drive the travel claim wizard through its screens, one test per claim
 * category plus a row-edit test and two rule tests. Each test calls openFlow to sign in with a new
 * address and reach the wizard, then pick to choose a category and get the host dialog. It fills
 * each step through view bindings and moves on with nextStep. The private helpers handle drop-down
 * dialogs, ticking claimants, opening and saving item forms and uploading one document. The
 * full-path tests read the held occurrence back, assert on the request built from the inputs, then
 * call submitWizard. The fields flow and activity are shared state that openFlow sets, so it must
 * run before any helper that reads them.
 */
package com.pelmero.hlinsurance.claimtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ClaimWizard.chooseText;
import static testsupport.ClaimWizard.daysAgo;
import static testsupport.ClaimWizard.heldOccurrence;
import static testsupport.ClaimWizard.nextStep;
import static testsupport.ClaimWizard.page;
import static testsupport.ClaimWizard.pickDocument;
import static testsupport.ClaimWizard.refused;
import static testsupport.ClaimWizard.step;
import static testsupport.ClaimWizard.uploadBox;
import static testsupport.ClaimWizard.wizardStep;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFragment;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.event.ValueBox;
import testsupport.App;
import testsupport.Backend;
import testsupport.ClaimWizard;

/** One claim type each, picked inside the claim wizard and filled step by step. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClaimTypeJobsTest {
    /**
     * Set together with flow by openFlow as the flow's host activity; only
     * liabilityNeedsDamageOrInjury reads it, to load the expected error string from resources.
     */
    private MainActivity activity;
    /**
     * The wizard fragment opened by openFlow; pick, submitWizard and heldOccurrence all start from
     * it, so every test calls openFlow before any of them.
     */
    private ClaimFlowFragment flow;

    @Before
    public void setUp() {
        // Called ahead of every test body, so it always runs before that test's openFlow.
        App.beforeEachTest();
    }

    @After
    public void tearDown() {
        // As an @After method this runs even when an assertion in the test has failed, so
        // Backend.reset is reached after every test.
        Backend.reset();
    }


    /** Signs in, gives the person a policy of the product and opens the claim wizard for it by navigating from the main screen; fills step 1. */
    private void openFlow(String insuranceCode) {
        flow = ClaimWizard.openFlowByAction("e6-" + java.util.UUID.randomUUID().toString().substring(0, 8) + "@example.com", insuranceCode, step1 -> { });
        // The cast throws ClassCastException if the flow sits in any other activity type; the
        // activity is only read later for string resources.
        activity = (MainActivity) flow.requireActivity();
    }

    private DialogFragment pick(ClaimCategory category) {
        // Uses the shared flow, so openFlow must have run; the returned DialogFragment is the host
        // through which every later step, page and form lookup in a test goes.
        return ClaimWizard.pick(flow, category);
    }

    /** With the occurrence held: one row in the occurrence list, documents, declaration, submit; the finish page has the claim reference, and Finish returns to the main screen. */
    private void submitWizard() {
        // Binds the step-2 layout onto the OccurrenceListFragment's view and requires exactly one
        // child in occurrenceContainer; with no held occurrence, or with a second one, the test
        // fails here before anything is submitted.
        assertEquals(1, app.ui.binding.ClaimFlowStep2Binding.bind(wizardStep(flow, app.claim3.OccurrenceListFragment.class).requireView()).occurrenceContainer.getChildCount());
        ClaimWizard.submitAndFinish(flow, 1);
    }

    /** Taps a drop-down, picks the item at index in its dialog and confirms. */
    private static void choose(View dropDown, int index) {
        // Opening the drop-down shows an AlertDialog, and the next line takes the latest dialog
        // Robolectric recorded, so no other dialog may open in between.
        dropDown.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No item view is passed, and position and id are both index, so index 0 selects the first
        // entry and index 2 the third.
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on the captured dialog itself, so the caller continues only once it has closed and
        // a later choose call cannot pick up this same dialog as the latest one.
        App.waitUntil("choice closed", () -> !dialog.isShowing());
    }

    /** Ticks every insured person listed in container; in a one-choice list, ticks the first. */
    private static void tickPersons(android.view.ViewGroup container) {
        // Rows can appear after the step does, so ticking starts only once at least one row
        // exists; an empty list makes this wait instead of passing with nothing ticked.
        App.waitUntil("insured persons", () -> container.getChildCount() > 0);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // A row is either a person view, ticked directly, or a PersonListLayout, whose first
            // child is cast to InsuredPersonView and ticked; that cast fails if the first child is
            // another view type, and rows of any other type are skipped.
            if (child instanceof app.ui.widget.InsuredPersonView) {
                ((app.ui.widget.InsuredPersonView) child).setChecked(true);
            } else if (child instanceof app.ui.widget.PersonListLayout) {
                ((app.ui.widget.InsuredPersonView) ((android.view.ViewGroup) child).getChildAt(0)).setChecked(true);
            }
        }
    }

    private static Fragment expensePage(DialogFragment host) {
        // Looks up the medical ExpenseListFragment inside the host through page; the result is
        // null until that page exists, which is why its caller waits on it.
        return page(host, app.claim.medical.ExpenseListFragment.class);
    }

    /** Opens the add-item form from a person's page (its list title) and returns the form once shown in the host. */
    private static DialogFragment openItemForm(DialogFragment host, Class<?> pageType, int listId, Class<?> formType) {
        // The page can appear after the step that holds it, so the lookup repeats until page
        // returns non-null.
        App.waitUntil("person page", () -> page(host, pageType) != null);
        // listId picks which list on the page to use, e.g. R.id.vPurchaseExpense or
        // R.id.vAdditionalExpense on the same curtailment page; tapping that list's titleView
        // opens its add form.
        page(host, pageType).requireView().findViewById(listId).findViewById(R.id.titleView).performClick();
        // Waits for a fragment of formType that already has a view, not merely one that is
        // attached, so the caller can bind to requireView straight away.
        App.waitUntil("item form", () -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (formType.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        // Returns the first fragment of formType in the host's child manager; the wait above has
        // seen one, so the AssertionError below is reached only if none is left by now.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (formType.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError();
    }

    /** Taps the item form's Next and waits until the form has closed. */
    private static void save(DialogFragment form, View next) {
        // The form's Next saves the item; callers read the list or press the step's Next only
        // after this returns.
        next.performClick();
        // isAdded turns false once the form is removed from its manager, which marks the save as
        // finished; a form that stays open, for instance on a validation error, keeps this
        // waiting.
        App.waitUntil("item form closed", () -> !form.isAdded());
    }

    /** The open form in the host whose view holds the view id. */
    private static DialogFragment formWith(DialogFragment host, int id) {
        // Scans the host's child fragments in manager order and returns the first DialogFragment
        // that is added, has a view and contains id; the third-party forms are found this way by
        // their claimant_name_view.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null && f.getView().findViewById(id) != null) {
                return (DialogFragment) f;
            }
        }
        // Null means no such form is open yet; callers wait until this is non-null, then call it
        // again to get the form.
        return null;
    }

    private static <V> V first(java.util.Map<?, V> map) {
        // Takes the first value in the map's iteration order; an empty map throws
        // NoSuchElementException, and with more than one entry the result depends on the map type.
        return map.values().iterator().next();
    }

    private static com.pelmero.hlinsurance.domain.claim.occurrence.Expense hkd(String amount) {
        // The amount stays a string as typed, e.g. hkd("4500") gives an Expense of "4500" in HKD.
        return new com.pelmero.hlinsurance.domain.claim.occurrence.Expense(amount, "HKD");
    }

    /** On a documents step: one PDF from the document picker into the first box the step set up, uploaded to the stand-in (the wizard asks for one document at least). */
    private static void uploadOne(Fragment step) {
        // The upload box is looked up in the step's own child manager, not the host's.
        com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment box = uploadBox(step.getChildFragmentManager(), true);
        // The file name ends in System.nanoTime(), so each upload gets its own name; the content
        // is a short text that starts with the %PDF-1.4 header.
        pickDocument(box.requireView().findViewById(R.id.text_upload_document_upload), step.requireActivity(), "receipt" + System.nanoTime(), "%PDF-1.4 receipt");
        // Returns only once exactly one document is listed in the box, so the caller's next tap on
        // Next sees the upload in place.
        App.waitUntil("document uploaded", () -> box.getDocuments().size() == 1);
    }

    /** Travel medical: step 1 refused without the place, who was treated, two clinic bills, documents; held and submitted. */
    @Test
    public void travelMedical() {
        // Every test opens the flow for product code TNV, so all categories below come from the
        // same kind of policy.
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Medical);
        Fragment s1 = step(host);
        app.ui.binding.MedicalStep1Binding b = app.ui.binding.MedicalStep1Binding.bind(s1.requireView());
        b.occurDateTimeView.setDate(daysAgo(12, 10));
        b.descriptionView.setInputText("Fever after arrival");
        b.diagnosisDescriptionView.setInputValue("Influenza");
        // Index 1 on these yes/no answers is the no answer, as liabilityNeedsDamageOrInjury shows
        // by expecting the cannot-both-be-false error when two answers are set to 1.
        b.isCovid19.setSelectedIndex(1);
        b.requestFurtherTreamentView.setSelectedIndex(1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        // The place is left empty until after this call, so step 1 is checked without it; each
        // full-path test follows the same order, refused before its last field.
        refused(host, s1, b.nextButton);
        b.placeView.setInputValue("Tokyo");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        // Every listed person is ticked, so the claimants follow whoever the new policy lists.
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        // Two bills are added through the same form in turn; each save closes the form before the
        // next openItemForm taps the list title again.
        for (String clinic : new String[]{"Tokyo Clinic", "Shinjuku Pharmacy"}) {
            DialogFragment bill = openItemForm(host, app.claim.medical.ExpenseListFragment.class, R.id.vClinicalExpense, app.claim.medical.ClinicalExpenseModal.class);
            app.ui.binding.MedicalExpenseFragmentBinding e = app.ui.binding.MedicalExpenseFragmentBinding.bind(bill.requireView());
            e.clinicalName.setText(clinic);
            // Bills are in JPY here, while the other tests use HKD through hkd.
            e.currencyView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("800", "JPY"));
            e.treatmentDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(12)));
            save(bill, e.nextButton);
        }
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        // Next on step 3 is enabled only once items are in, as medicalNeedsAClinicBillPerClaimant
        // shows for the empty case, so the test waits for it rather than tapping at once.
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        app.ui.binding.FragmentMedicalStep4Binding.bind(s4.requireView()).nextButton.performClick();
        // Reads back the occurrence of this type that the flow now holds; the asserts check that
        // the typed place and both bills reached its request.
        ClaimOccurrence.TravelMedicalOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.TravelMedicalOccurrence.class);
        assertEquals("Tokyo", held.getRequest().getPlace());
        // Both bills are expected under claim detail 0.
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getClinicalExpenses().size());
        submitWizard();
    }

    /** Travel delay: step 1 refused without the flight number, the delayed travellers, documents; held and submitted. */
    @Test
    public void travelDelay() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Delay);
        Fragment s1 = step(host);
        app.ui.binding.DelayStep1Binding b = app.ui.binding.DelayStep1Binding.bind(s1.requireView());
        b.airplaneCompanyView.setValue("Cathay Pacific");
        b.departureView.setValue("Hong Kong");
        b.arrivalView.setValue("Tokyo");
        // All four times share first argument 10; the actual values use larger second arguments
        // (17, 22) than the expected ones (9, 14).
        b.expectDepartureTimeView.setDate(daysAgo(10, 9));
        b.actualDepartureTimeView.setDate(daysAgo(10, 17));
        b.expectArrivalTimeView.setDate(daysAgo(10, 14));
        b.actualArrivalTimeView.setDate(daysAgo(10, 22));
        // Index 0 picks the first delay reason in the list.
        choose(b.delayReasonView, 0);
        refused(host, s1, b.nextButton);
        // The flight number goes in only after the refused check, so step 1 was checked without
        // it.
        b.airplaneNoView.setValue("CX500");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.DelayStep2Binding b2 = app.ui.binding.DelayStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        // For delays step 3 is already the document step; there is no item step as in the medical
        // path.
        uploadOne(s3);
        app.ui.binding.FragmentDelayStep3Binding.bind(s3.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelDelayOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.TravelDelayOccurrence.class);
        assertEquals("CX500", held.getRequest().getFlightNo());
        // After every listed person is ticked, the request is expected to carry exactly one claim
        // detail.
        assertEquals(1, held.getRequest().getClaimDetails().size());
        submitWizard();
    }

    /** Rental vehicle excess: step 1 refused without the place, the driver, documents; held and submitted. */
    @Test
    public void rentalVehicleExcess() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Vehicle);
        Fragment s1 = step(host);
        app.ui.binding.VehicleStep1Binding b = app.ui.binding.VehicleStep1Binding.bind(s1.requireView());
        b.occurDateTimeView.setDate(daysAgo(8, 15));
        b.descriptionView.setInputText("Rear bumper scratched in a car park");
        b.diagnosisDescriptionView.setInputText("Bumper repaint");
        b.policeConfirmView.setSelectedIndex(1);
        b.rentalConfirm.setSelectedIndex(0);
        // Index 0 maps to true here: getHasDriverLicense is asserted true after
        // drivingLicenseConfirm is set to 0.
        b.drivingLicenseConfirm.setSelectedIndex(0);
        b.selfAmountView.setExpense(hkd("3000"));
        // Both amounts are 3000 HKD, so the "3000" asserted from getMotorPolicyExcessPaidExpense
        // holds whichever of the two fields it comes from.
        b.claimAmountView.setExpense(hkd("3000"));
        b.otherConfirm.setSelectedIndex(1);
        refused(host, s1, b.nextButton);
        // The place is set last, after the refused check on step 1.
        b.placeView.setInputText("Osaka");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.VehicleStep2Binding b2 = app.ui.binding.VehicleStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        uploadOne(s3);
        app.ui.binding.VehicleStep3Binding.bind(s3.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelRentalVehicleExcessOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.TravelRentalVehicleExcessOccurrence.class);
        assertEquals("Osaka", held.getRequest().getPlace());
        assertEquals("3000", held.getRequest().getMotorPolicyExcessPaidExpense().getAmount());
        assertTrue(held.getRequest().getHasDriverLicense());
        submitWizard();
    }

    /** Burglary or theft: step 1 refused without the place, who lost things, two stolen items, documents; held and submitted. */
    @Test
    public void burglary() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Burglary);
        Fragment s1 = step(host);
        app.ui.binding.BurglaryStep1Binding b = app.ui.binding.BurglaryStep1Binding.bind(s1.requireView());
        b.occurDateTimePicker.setDate(daysAgo(9, 20));
        b.descriptionView.setInputText("Bag stolen from a locker");
        b.policeReportView.setSelectedIndex(1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        refused(host, s1, b.nextButton);
        b.placeView.setText("Kyoto station");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        for (String what : new String[]{"Camera", "Lens"}) {
            // Items are added through the page's vBurglaryItem list into BurglaryItemFragment
            // forms.
            DialogFragment form = openItemForm(host, app.claim.burglary.BurglaryExpenseFragment.class, R.id.vBurglaryItem, app.claim.burglary.BurglaryItemFragment.class);
            app.ui.binding.AddBurglaryItemBinding item = app.ui.binding.AddBurglaryItemBinding.bind(form.requireView());
            // The acquisition date is a fixed DateDisplay set through setDateTime, not a date
            // relative to today as with the ValueBox dates elsewhere.
            item.acquisitionDatePicker.setDateTime(new com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView.DateDisplay(2024, 5, 1));
            item.acquisitionAmountView.setValue("4000");
            // The claim amount, 3500, is set below the acquisition amount, 4000.
            item.claimAmountView.setValue("3500");
            item.descriptionView.setValue(what);
            save(form, item.nextButton);
        }
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        // The burglary document step is bound with BaggageDelayStep4Binding, the same binding the
        // baggage-delay test uses for its step 4.
        app.ui.binding.BaggageDelayStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelBurglaryOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.TravelBurglaryOccurrence.class);
        // getClaimDetails is a map here; exactly one entry is expected, so first returns that
        // entry whatever the iteration order.
        assertEquals(1, held.getClaimDetails().size());
        assertEquals(2, first(held.getClaimDetails()).getBurglaryItems().size());
        submitWizard();
    }

    /** Baggage delay: step 1 refused without the flight number, who was affected, two emergency purchases, documents; held and submitted. */
    @Test
    public void baggageDelay() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.BaggageDelayed);
        Fragment s1 = step(host);
        app.ui.binding.FragmentBaggageDelayStep1Binding b = app.ui.binding.FragmentBaggageDelayStep1Binding.bind(s1.requireView());
        b.airlineCompanyView.setText("Cathay Pacific");
        b.destinationView.setText("Tokyo");
        b.arrivalDatePicker.setDate(daysAgo(14, 8));
        b.baggageCollectDateTimePicker.setDate(daysAgo(13, 20));
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        refused(host, s1, b.nextButton);
        b.flightNoView.setText("CX520");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        for (String what : new String[]{"Toiletries", "Clothes"}) {
            // Purchases go through the vPurchaseExpense list on PurchaseExpenseListFragment into
            // PurchaseItemEditorFragment forms.
            DialogFragment form = openItemForm(host, app.claim.travel.PurchaseExpenseListFragment.class, R.id.vPurchaseExpense, app.claim.travel.PurchaseItemEditorFragment.class);
            app.ui.binding.AddPurchaseItemBinding item = app.ui.binding.AddPurchaseItemBinding.bind(form.requireView());
            item.descriptionView.setInputText(what);
            item.currencyView.setExpense(hkd("600"));
            // Each purchase date is 14 days before today.
            item.purchaseDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(14)));
            save(form, item.nextButton);
        }
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        app.ui.binding.BaggageDelayStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelBaggageDelayOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.TravelBaggageDelayOccurrence.class);
        assertEquals("CX520", held.getRequest().getFlightNo());
        // Both purchases are expected in the purchase list of the single claim detail.
        assertEquals(2, first(held.getClaimDetails()).getPurchaseItems().size());
        submitWizard();
    }

    /** Travel personal liability: step 1 refused while third claimants is yes with none listed, then two third parties; held and submitted. */
    @Test
    public void travelPersonalLiability() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.TravelLiability);
        Fragment s1 = step(host);
        app.ui.binding.TravelLiabilityStep1Binding b = app.ui.binding.TravelLiabilityStep1Binding.bind(s1.requireView());
        b.occurrenceDateTime.setDate(daysAgo(7, 11));
        b.occurrencePlace.setInputText("Hotel lobby, Sapporo");
        // Index 0 answers yes and index 1 no: damage yes, injury no, third claimant yes, so one of
        // damage or injury holds and the third-party list is needed.
        b.thirdPartyDamage.setSelectedIndex(0);
        b.thirdPartyInjury.setSelectedIndex(1);
        b.thirdClaimant.setSelectedIndex(0);
        b.occurrenceDescription.setInputText("Knocked over a vase");
        b.occurrenceOwnView.setInputText("I bumped the stand");
        b.witnessView.setSelectedIndex(1);
        b.occurrenceReportPoliceView.setSelectedIndex(1);
        b.otherPolicyCoverView.setSelectedIndex(1);
        // No third party exists yet at this point; the loop below adds them after this check.
        refused(host, s1, b.nextButton);
        for (String name : new String[]{"Sapporo Hotel", "Mr Sato"}) {
            // Each pass taps the list title to open a new form and waits for it by its
            // claimant_name_view.
            b.thirdClaimantTitle.performClick();
            App.waitUntil("third party form", () -> formWith(host, R.id.claimant_name_view) != null);
            DialogFragment form = formWith(host, R.id.claimant_name_view);
            app.ui.binding.FragmentAddThirdClaimantBinding t = app.ui.binding.FragmentAddThirdClaimantBinding.bind(form.requireView());
            t.claimantNameView.setText(name);
            t.claimantAddressView.setText("1 Kita, Sapporo");
            t.claimantDescriptionView.setInputText("Broken vase");
            t.claimantPropertyDamageAmountView.setText("2000");
            save(form, t.nextButton);
        }
        // The container must hold one row per saved party, two in all, before Next; the wait
        // covers rows that appear after the form has closed.
        App.waitUntil("two third parties", () -> b.thirdClaimantContainer.getChildCount() == 2);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.TravelLiabilityStep2Binding b2 = app.ui.binding.TravelLiabilityStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        uploadOne(s3);
        app.ui.binding.TravelLiabilityStep3Binding.bind(s3.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelPersonalLiabilityOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.TravelPersonalLiabilityOccurrence.class);
        assertEquals("Hotel lobby, Sapporo", held.getRequest().getPlace());
        // Both parties are expected under getDetail().getThirdClaimants().
        assertEquals(2, held.getRequest().getDetail().getThirdClaimants().size());
        submitWizard();
    }

    /** Travel personal liability: Edit on a third party's row opens that party in its form, not the delete question. */
    @Test
    public void travelLiabilityRowEdit() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.TravelLiability);
        app.ui.binding.TravelLiabilityStep1Binding b = app.ui.binding.TravelLiabilityStep1Binding.bind(step(host).requireView());
        // Only the answers that show the third-party list are set; the step's Next is never
        // pressed, so the rest of step 1 stays empty.
        b.thirdPartyDamage.setSelectedIndex(0);
        b.thirdPartyInjury.setSelectedIndex(1);
        b.thirdClaimant.setSelectedIndex(0);
        b.thirdClaimantTitle.performClick();
        App.waitUntil("third party form", () -> formWith(host, R.id.claimant_name_view) != null);
        DialogFragment form = formWith(host, R.id.claimant_name_view);
        app.ui.binding.FragmentAddThirdClaimantBinding t = app.ui.binding.FragmentAddThirdClaimantBinding.bind(form.requireView());
        t.claimantNameView.setText("Mr Sato");
        t.claimantAddressView.setText("1 Kita, Sapporo");
        t.claimantDescriptionView.setInputText("Broken vase");
        t.claimantPropertyDamageAmountView.setText("2000");
        save(form, t.nextButton);
        // One row must be listed before the edit control is looked up in the container.
        App.waitUntil("third party listed", () -> b.thirdClaimantContainer.getChildCount() == 1);
        // With a single row listed, the HlEditView found in the container belongs to that row.
        ClaimWizard.find(b.thirdClaimantContainer, com.pelmero.hlinsurance.presentation.ui.widget.form.HlEditView.class).performClick();
        App.waitUntil("third party form again", () -> formWith(host, R.id.claimant_name_view) != null);
        // The reopened form must show the saved name, which tells it apart from a blank add form.
        assertEquals("Mr Sato", app.ui.binding.FragmentAddThirdClaimantBinding.bind(formWith(host, R.id.claimant_name_view).requireView()).claimantNameView.getInputText());
    }

    /** Trip cancellation: step 1 refused without the place, who cancelled, two prepaid charges lost, documents; held and submitted. */
    @Test
    public void tripCancellation() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Cancellation);
        Fragment s1 = step(host);
        app.ui.binding.CancellationStep1Binding b = app.ui.binding.CancellationStep1Binding.bind(s1.requireView());
        // Dates here are LocalDate values 30 and 29 days before today wrapped in ValueBox, not
        // daysAgo values.
        b.occurDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(30)));
        b.descriptionView.setInputText("Admitted to hospital before departure");
        b.scheduledTravelView.setValue("Hong Kong - Tokyo");
        b.curtailmentDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(29)));
        b.curtailmentNotifyDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(29)));
        // Index 1, the second reason in the list, is expected to give the reason code ILL asserted
        // below.
        choose(b.reasonView, 1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        refused(host, s1, b.nextButton);
        b.placeView.setValue("Hong Kong");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        for (String payee : new String[]{"Example Hotel", "Example Airline"}) {
            // Prepaid charges are added through the vPrepaidExpense list on PersonChargesFragment.
            DialogFragment form = openItemForm(host, claim.cancellation.PersonChargesFragment.class, R.id.vPrepaidExpense, claim.cancellation.CancellationPrepaidChargesItemFragment.class);
            app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding item = app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding.bind(form.requireView());
            item.payeeView.setText(payee);
            // Index 2 picks the third expense category.
            choose(item.expenseCategoryView, 2);
            item.descriptionView.setText("Prepaid, not refunded");
            item.paymentDateView.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(60)));
            item.chargeExpenseView.setExpense(hkd("4500"));
            item.refundExpenseView.setExpense(hkd("500"));
            // Unused equals charge minus refund: 4500 − 500 = 4000 HKD.
            item.unusedExpenseView.setExpense(hkd("4000"));
            save(form, item.nextButton);
        }
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        app.ui.binding.CancellationStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelTripCancellationOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.TravelTripCancellationOccurrence.class);
        assertEquals("ILL", held.getRequest().getReasonCode());
        // Both prepaid charges are expected in the single claim detail's prepaid list.
        assertEquals(2, first(held.getClaimDetails()).getPrepaidChargesItems().size());
        submitWizard();
    }

    /** Baggage damage: step 1 refused without the place, whose bags, two damaged items, documents; held and submitted. */
    @Test
    public void baggageDamage() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.BaggageDamage);
        Fragment s1 = step(host);
        app.ui.binding.FragmentBaggageDamageStep1Binding b = app.ui.binding.FragmentBaggageDamageStep1Binding.bind(s1.requireView());
        b.occurDateTimePicker.setDate(daysAgo(11, 18));
        b.description.setInputText("Suitcase wheel broken on arrival");
        b.policeReport.setSelectedIndex(1);
        b.airlineReport.setSelectedIndex(1);
        b.coveredByOtherInsurance.setSelectedIndex(1);
        refused(host, s1, b.nextButton);
        b.place.setText("Narita airport");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        for (String what : new String[]{"Hard-shell suitcase", "Backpack"}) {
            // Forms open from the vBaggageDamageExpense list on
            // BaggageDamageStep3ViewPagerFragment.
            DialogFragment form = openItemForm(host, app.claim.baggage.BaggageDamageStep3ViewPagerFragment.class, R.id.vBaggageDamageExpense, app.claim.baggage.BaggageDamageFragment.class);
            app.ui.binding.AddBaggageDamageItemBinding item = app.ui.binding.AddBaggageDamageItemBinding.bind(form.requireView());
            // Index 0 picks the first property category.
            choose(item.propertyCategory, 0);
            item.acquisitionDate.setDateTime(new com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView.DateDisplay(2023, 3, 10));
            item.acquisitionAmount.setValue("1200");
            // Each item claims 900 against an acquisition amount of 1200.
            item.claimAmount.setValue("900");
            item.description.setValue(what);
            save(form, item.nextButton);
        }
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        app.ui.binding.BaggageDamageStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelBaggageDamageOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.TravelBaggageDamageOccurrence.class);
        assertEquals("Narita airport", held.getRequest().getPlace());
        // Both damaged items are expected in the single claim detail's item list.
        assertEquals(2, first(held.getClaimDetails()).getBaggageDamageItems().size());
        submitWizard();
    }

    /** Curtailment: step 1 refused without the place, who came home, two prepaid charges lost, a taxi fare, documents; held and submitted. */
    @Test
    public void curtailment() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Curtailment);
        Fragment s1 = step(host);
        app.ui.binding.CurtailmentStep1Binding b = app.ui.binding.CurtailmentStep1Binding.bind(s1.requireView());
        b.occurDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(12)));
        b.descriptionView.setInputText("Flew home after a relative died");
        b.scheduledTravelView.setText("Hong Kong - Tokyo - Hong Kong");
        b.curtailmentDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(11)));
        // The notification date, 12 days back, is one day earlier than the curtailment date, 11
        // days back, and the same as the occurrence date.
        b.curtailmentNotifyDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(12)));
        // chooseText picks by the label shown rather than by index; this label is expected to give
        // the reason code DEATH asserted below.
        chooseText(b.reasonView, "Death of a close relative");
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        refused(host, s1, b.nextButton);
        b.placeView.setText("Tokyo");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.CurtailmentStep2Binding b2 = app.ui.binding.CurtailmentStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        for (String payee : new String[]{"Example Hotel", "Example Tours"}) {
            // Prepaid charges go through vPurchaseExpense on the curtailment ExpenseListFragment,
            // and the taxi fare below through vAdditionalExpense on the same page.
            DialogFragment form = openItemForm(host, app.claim.curtailment.ExpenseListFragment.class, R.id.vPurchaseExpense, app.claim.curtailment.CurtailmentExpenseFragment.class);
            app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding item = app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding.bind(form.requireView());
            item.payeeView.setText(payee);
            chooseText(item.expenseCategoryView, "Accommodation");
            item.paymentDateView.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(40)));
            item.chargeExpenseView.setExpense(hkd("3000"));
            item.refundExpenseView.setExpense(hkd("0"));
            // A charge of 3000 with refund 0 and unused 1500; these items are not tied by
            // subtraction as in tripCancellation.
            item.unusedExpenseView.setExpense(hkd("1500"));
            save(form, item.nextButton);
        }
        // A form of a different type, opened from the same page's second list.
        DialogFragment extra = openItemForm(host, app.claim.curtailment.ExpenseListFragment.class, R.id.vAdditionalExpense, app.claim.curtailment.AdditionalExpensesFragment.class);
        app.ui.binding.AddAdditionalExpensesIncurredItemBinding cost = app.ui.binding.AddAdditionalExpensesIncurredItemBinding.bind(extra.requireView());
        chooseText(cost.expensesCategoryView, "Taxi fare");
        cost.serviceProviderView.setText("Example Taxi");
        cost.dateAndPlaceView.setText("Narita - Tokyo");
        cost.paymentDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(11)));
        cost.g2CurrencyView.setExpense(hkd("300"));
        save(extra, cost.nextButton);
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        app.ui.binding.CurtailmentStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelCurtailmentOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.TravelCurtailmentOccurrence.class);
        assertEquals("DEATH", held.getRequest().getReasonCode());
        // Two prepaid items and the one taxi fare are expected in separate lists of the single
        // claim detail.
        assertEquals(2, first(held.getClaimDetails()).getIrrecoverableCharges().size());
        assertEquals(1, first(held.getClaimDetails()).getAdditionalExpenses().size());
        submitWizard();
    }

    // ---- rules the claim types rest on ----

    /** Liability: an incident that neither damaged property nor injured anyone is refused on step 1, with the error on both answers. */
    @Test
    public void liabilityNeedsDamageOrInjury() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.TravelLiability);
        Fragment s1 = step(host);
        app.ui.binding.TravelLiabilityStep1Binding b = app.ui.binding.TravelLiabilityStep1Binding.bind(s1.requireView());
        b.occurrenceDateTime.setDate(daysAgo(7, 11));
        b.occurrencePlace.setInputText("Hotel lobby");
        // Both answers at index 1, no, the combination the error string's name says cannot be
        // false together.
        b.thirdPartyDamage.setSelectedIndex(1);
        b.thirdPartyInjury.setSelectedIndex(1);
        b.otherPolicyCoverView.setSelectedIndex(1);
        b.nextButton.performClick();
        // The condition is true from the start; the call only sits between the tap and the
        // assertions.
        App.waitUntil("idle", () -> true);
        // An identity check: the same step fragment is still shown, so Next did not move on.
        assertTrue(step(host) == s1);
        // The expected text comes from the app's own resources, through the activity openFlow
        // stored.
        String error = activity.getString(R.string.claim_liability_error_cannot_false_together);
        // textShown searches each answer view's subtree, so this passes only if the error text is
        // visible under both answers.
        assertTrue(textShown(b.thirdPartyDamage, error));
        assertTrue(textShown(b.thirdPartyInjury, error));
    }

    /** Travel medical: step 3 lets the person go on only once every claimant has at least one clinic bill. */
    @Test
    public void medicalNeedsAClinicBillPerClaimant() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Medical);
        Fragment s1 = step(host);
        app.ui.binding.MedicalStep1Binding b = app.ui.binding.MedicalStep1Binding.bind(s1.requireView());
        b.occurDateTimeView.setDate(daysAgo(12, 10));
        b.placeView.setInputValue("Tokyo");
        b.descriptionView.setInputText("Fever");
        b.diagnosisDescriptionView.setInputValue("Influenza");
        b.isCovid19.setSelectedIndex(1);
        b.requestFurtherTreamentView.setSelectedIndex(1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        // Next on the claimants step starts disabled and is enabled once persons are ticked; both
        // states are checked straight away, without a wait.
        assertTrue(!b2.nextButton.isEnabled());
        tickPersons(b2.container);
        assertTrue(b2.nextButton.isEnabled());
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        // Waits for the medical expense page, so the check below runs on a built step 3 that has
        // no bills.
        App.waitUntil("expense page", () -> expensePage(host) != null);
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        assertTrue(!b3.nextButton.isEnabled());
    }

    private static boolean textShown(View root, String text) {
        // Depth-first: a TextView matches only if isShown, so it and every ancestor are visible,
        // and its text equals text under contentEquals, which compares the characters of any
        // CharSequence; a ViewGroup matches if any child does.
        if (root instanceof android.widget.TextView) {
            android.widget.TextView t = (android.widget.TextView) root;
            return t.isShown() && text.contentEquals(t.getText());
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (textShown(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Any other view, or a null root, gives false.
        return false;
    }
}
