package com.pelmero.hlinsurance.claimother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ClaimWizard.added;
import static testsupport.ClaimWizard.collect;
import static testsupport.ClaimWizard.fill;
import static testsupport.ClaimWizard.fillStep;
import static testsupport.ClaimWizard.flowModel;
import static testsupport.ClaimWizard.goOn;
import static testsupport.ClaimWizard.holds;
import static testsupport.ClaimWizard.nextButton;
import static testsupport.ClaimWizard.pickDocument;
import static testsupport.ClaimWizard.showingDialogs;
import static testsupport.ClaimWizard.step;
import static testsupport.ClaimWizard.submitAndFinish;
import static testsupport.ClaimWizard.tick;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import testsupport.App;
import testsupport.Backend;
import testsupport.ClaimWizard;

/** One claim type each, picked inside the claim wizard, filled step by step and submitted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherClaimJobsTest {
    private ClaimFlowFragment flow;

    @Before
    public void setUp() {
        App.beforeEachTest();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    /** Signs in, gives the person a policy of the product and opens the claim wizard for it by navigating from the main screen; fills step 1 with an itinerary. */
    private void openFlow(String insuranceCode) {
        flow = ClaimWizard.openFlowByAction("e7-" + insuranceCode.toLowerCase() + System.nanoTime() + "@example.com", insuranceCode, this::uploadItinerary);
    }

    /** Opens the wizard for a policy of the product, taps the claim type in the picker's list and confirms the document reminder if one shows; returns the type's host dialog. */
    private DialogFragment pick(String code, ClaimCategory category) {
        openFlow(code);
        return ClaimWizard.pickListed(flow, category, DialogFragment.class);
    }

    /** Step 1's itinerary: a PDF from the document picker, uploaded to the stand-in (the wizard asks for one document at least). */
    private void uploadItinerary(Fragment step1) {
        com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment itn = (com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment)
                step1.getChildFragmentManager().findFragmentById(R.id.itn_upload_document_fragment);
        pickDocument(itn.requireView().findViewById(R.id.text_upload_document_upload), step1.requireActivity(), "itinerary", "%PDF-1.4 itinerary");
        App.waitUntil("itinerary uploaded", () -> itn.getDocuments().size() == 1);
    }

    /** Liability forms: damage to a third party's property (a claim needs damage or injury). */
    private static final java.util.function.Consumer<View> THIRD_PARTY_DAMAGE = step -> {
        View damage = step.findViewById(R.id.third_party_damage);
        if (damage != null) ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView) damage).setSelectedIndex(0);
    };

    /** Fills and goes on step by step until the flow holds an occurrence of this type; step 1 is first refused with a checked field empty. */
    private ClaimOccurrence runSteps(DialogFragment host, Class<? extends ClaimOccurrence> type) {
        return runSteps(host, type, step -> { });
    }

    private ClaimOccurrence runSteps(DialogFragment host, Class<? extends ClaimOccurrence> type, java.util.function.Consumer<View> answers) {
        for (int i = 0; i < 8; i++) {
            if (holds(flow, type)) break;
            Fragment current = fillStep(host);
            answers.accept(current.requireView());
            View next = nextButton(current.requireView());
            assertNotNull("next button on " + current.getClass().getName(), next);
            if (i == 0) refusedWithFieldEmpty(host, current, next, type);
            addItems(current, next);
            assertTrue("Next enabled on " + current.getClass().getName(), next.isEnabled());
            goOn(flow, host, current, next, type);
        }
        return added(flow, type);
    }

    /** The first text field the form's validate() checks (visible, not under a confirm answered "no"). */
    private static View firstTextField(View v) {
        if (v.getVisibility() != View.VISIBLE || v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView) return null;
        if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView || v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView) return v;
        if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView && ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView) v).getSelectedIndex() != 0) return null;
        if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = firstTextField(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** With one checked text field emptied, Next leaves the step as it is and holds nothing; the field is then filled again. */
    private void refusedWithFieldEmpty(DialogFragment host, Fragment step, View next, Class<? extends ClaimOccurrence> type) {
        View field = firstTextField(step.requireView());
        assertNotNull("a checked text field on " + step.getClass().getName(), field);
        if (field instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) field).setText("");
        else ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView) field).setInputText("");
        if (next.isEnabled()) next.performClick();
        App.waitUntil("idle", () -> true);
        assertTrue("refused with " + field.getResources().getResourceEntryName(field.getId()) + " empty", host.getChildFragmentManager().findFragmentById(R.id.container) == step
                && ((app.ui.widget.Validatable) field).validate());
        List<ClaimOccurrence> held = flowModel(flow).getOccurrences().getValue();
        assertTrue(held == null || held.stream().noneMatch(type::isInstance));
        fill(field);
    }

    /** A step with lists: two rows in the first list, one in each further list while Next stays off; each by its add title, the item dialog filled and saved. */
    private void addItems(Fragment step, View next) {
        List<View> lists = new java.util.ArrayList<>();
        collect(step.requireView(), com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView.class, lists);
        if (lists.isEmpty()) return;
        for (int n = 0; n < lists.size() + 1; n++) {
            View list = lists.get(Math.max(0, n - 1));
            if (n > 1 && next.isEnabled()) return;
            ClaimWizard.addRow(flow, ((com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView) list).getBinding1().titleView);
        }
    }

    /** Working-holiday medical: two clinic bills; held, then submitted through the wizard. */
    @Test
    public void workingHolidayMedical() {
        ClaimOccurrence.WorkingHolidayMedicalOccurrence held = (ClaimOccurrence.WorkingHolidayMedicalOccurrence) runSteps(pick("TWK", ClaimCategory.WorkingHolidayMedical), ClaimOccurrence.WorkingHolidayMedicalOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getClinicalExpenses().size());
        submitAndFinish(flow, 1);
    }

    /** Working-holiday medical: a clinic bill tapped on the list opens in the clinic bill form with its name; renamed there, the held claim has that one bill with the new name. */
    @Test
    public void workingHolidayClinicBillEdited() {
        DialogFragment host = pick("TWK", ClaimCategory.WorkingHolidayMedical);
        Class<ClaimOccurrence.WorkingHolidayMedicalOccurrence> type = ClaimOccurrence.WorkingHolidayMedicalOccurrence.class;
        for (int i = 0; i < 4 && !holds(flow, type); i++) {
            Fragment current = fillStep(host);
            if (current instanceof app.claim.medical2.ExpenseSummaryFragment) {
                com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView list = app.ui.binding.WorkingHolidayMedicalStep2Binding.bind(current.requireView()).clinicalExpenseView;
                ClaimWizard.addRow(flow, list.getBinding1().titleView);
                ClaimWizard.find(list.getBinding1().container, com.pelmero.hlinsurance.presentation.ui.widget.form.HlEditView.class).performClick();
                App.waitUntil("bill form", () -> host.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.claim.medical2.MedicalExpenseFragment && f.getView() != null));
                DialogFragment form = (DialogFragment) host.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof app.claim.medical2.MedicalExpenseFragment).findFirst().get();
                app.ui.binding.WorkingHolidayExpenseBinding e = app.ui.binding.WorkingHolidayExpenseBinding.bind(form.requireView());
                assertTrue(!e.clinicalName.getText().isEmpty());
                e.clinicalName.setText("Sydney Clinic");
                e.nextButton.performClick();
                App.waitUntil("bill form closed", () -> !form.isAdded());
            }
            goOn(flow, host, current, nextButton(current.requireView()), type);
        }
        List<com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses> bills = ((ClaimOccurrence.WorkingHolidayMedicalOccurrence) added(flow, type)).getRequest().getClaimDetails().get(0).getClinicalExpenses();
        assertEquals(1, bills.size());
        assertEquals("Sydney Clinic", bills.get(0).getClinicalName());
    }

    /** Working-holiday cancellation: two prepaid charges lost; held and submitted. */
    @Test
    public void workingHolidayCancellation() {
        ClaimOccurrence.WorkingHolidayCancellationOccurrence held = (ClaimOccurrence.WorkingHolidayCancellationOccurrence) runSteps(pick("TWK", ClaimCategory.WorkingHolidayCancellation), ClaimOccurrence.WorkingHolidayCancellationOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getItems().size());
        submitAndFinish(flow, 1);
    }

    /** Working-holiday curtailment: two additional expenses; held and submitted. */
    @Test
    public void workingHolidayCurtailment() {
        ClaimOccurrence.WorkingHolidayCurtailmentOccurrence held = (ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) runSteps(pick("TWK", ClaimCategory.WorkingHolidayCurtailment), ClaimOccurrence.WorkingHolidayCurtailmentOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getAdditionalExpensesIncurred().size());
        submitAndFinish(flow, 1);
    }

    /** Working-holiday curtailment documents: a receipt uploaded on the document step is shown again after going back a step and on, and the held occurrence carries it. */
    @Test
    public void curtailmentReceiptKeptAfterGoingBack() {
        DialogFragment host = pick("TWK", ClaimCategory.WorkingHolidayCurtailment);
        Class<ClaimOccurrence.WorkingHolidayCurtailmentOccurrence> type = ClaimOccurrence.WorkingHolidayCurtailmentOccurrence.class;
        for (int i = 0; i < 4 && !(step(host) instanceof app.claim.curtailment2.CurtailmentStep3Fragment); i++) {
            Fragment current = fillStep(host);
            View next = nextButton(current.requireView());
            addItems(current, next);
            goOn(flow, host, current, next, type);
        }
        Fragment documents = step(host);
        com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment box = ClaimWizard.uploadBox(documents.getChildFragmentManager(), true);
        pickDocument(box.requireView().findViewById(R.id.text_upload_document_upload), documents.requireActivity(), "receipt", "%PDF-1.4 receipt");
        App.waitUntil("receipt uploaded", () -> box.getDocuments().size() == 1);
        host.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        host.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        Fragment details = ClaimWizard.nextStep(host, documents);
        goOn(flow, host, details, nextButton(details.requireView()), type);
        Fragment again = step(host);
        App.waitUntil("receipt shown again", () -> ClaimWizard.uploadBox(again.getChildFragmentManager(), true).getDocuments().size() == 1);
        goOn(flow, host, again, nextButton(again.requireView()), type);
        ClaimOccurrence.WorkingHolidayCurtailmentOccurrence held = (ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) added(flow, type);
        assertEquals(1, held.getDocuments().values().stream().mapToInt(List::size).sum());
    }

    /** Overseas-student medical: two clinic bills; held and submitted. */
    @Test
    public void overseasStudentMedical() {
        ClaimOccurrence.OverseasStudentMedicalOccurrence held = (ClaimOccurrence.OverseasStudentMedicalOccurrence) runSteps(pick("OSI", ClaimCategory.OverseasStudentMedical), ClaimOccurrence.OverseasStudentMedicalOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getClinicalExpenses().size());
        submitAndFinish(flow, 1);
    }

    /** Overseas-student cancellation: two prepaid charges lost; held and submitted. */
    @Test
    public void overseasStudentCancellation() {
        ClaimOccurrence.OverseasStudentCancellationOccurrence held = (ClaimOccurrence.OverseasStudentCancellationOccurrence) runSteps(pick("OSI", ClaimCategory.OverseasStudentCancellation), ClaimOccurrence.OverseasStudentCancellationOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getItems().size());
        submitAndFinish(flow, 1);
    }

    /** Overseas-student baggage delay: two emergency purchases; held and submitted. */
    @Test
    public void overseasStudentBaggageDelay() {
        ClaimOccurrence.OverseasStudentBaggageDelayOccurrence held = (ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) runSteps(pick("OSI", ClaimCategory.OverseasStudentBaggageDelay), ClaimOccurrence.OverseasStudentBaggageDelayOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getPurchaseItems().size());
        submitAndFinish(flow, 1);
    }

    /** Overseas-student baggage damage: two damaged items; held and submitted. */
    @Test
    public void overseasStudentBaggageDamage() {
        ClaimOccurrence.OverseasStudentBaggageDamageOccurrence held = (ClaimOccurrence.OverseasStudentBaggageDamageOccurrence) runSteps(pick("OSI", ClaimCategory.OverseasStudentBaggageDamage), ClaimOccurrence.OverseasStudentBaggageDamageOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getBaggageDamageItems().size());
        submitAndFinish(flow, 1);
    }

    /** Overseas-student personal liability: damage to the property of two third parties who claim; held and submitted. */
    @Test
    public void overseasStudentLiability() {
        DialogFragment host = pick("OSI", ClaimCategory.OverseasStudentPersonalLiabilities);
        ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence held = (ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence) runSteps(host,
                ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence.class, step -> { THIRD_PARTY_DAMAGE.accept(step); addThirdClaimants(host, step); });
        assertEquals(2, held.getRequest().getClaimDetail().getThirdClaimants().size());
        submitAndFinish(flow, 1);
    }

    /** Answers "yes" to third parties claiming and adds two of them through the add form. */
    private static void addThirdClaimants(DialogFragment host, View step) {
        View answer = step.findViewById(R.id.third_claimant);
        if (answer == null) return;
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView) answer).setSelectedIndex(0);
        String tag = app.claim.liability.ThirdClaimantEditFragment.class.getName();
        for (String name : new String[]{"Landlord", "Neighbour"}) {
            step.findViewById(R.id.third_claimant_title).performClick();
            App.waitUntil("third party form", () -> host.getChildFragmentManager().findFragmentByTag(tag) != null && host.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
            DialogFragment form = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
            app.ui.binding.FragmentAddThirdClaimantBinding c = app.ui.binding.FragmentAddThirdClaimantBinding.bind(form.requireView());
            fill(form.requireView());
            c.claimantNameView.setText(name);
            c.nextButton.performClick();
            App.waitUntil("third party saved", () -> !form.isAdded());
        }
        App.waitUntil("two third parties", () -> ((android.view.ViewGroup) step.findViewById(R.id.third_claimant_container)).getChildCount() == 2);
    }
}
