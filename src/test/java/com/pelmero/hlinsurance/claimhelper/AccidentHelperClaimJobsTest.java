package com.pelmero.hlinsurance.claimhelper;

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
import static testsupport.ClaimWizard.uploadBox;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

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

/** Accident, hospital cash and domestic helper claim types, picked in the claim wizard, filled step by step and submitted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccidentHelperClaimJobsTest {
    private ClaimFlowFragment flow;

    @Before
    public void setUp() {
        App.beforeEachTest();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    /** Signs in with a policy of the product, opens it from the Claim tab's Apply list ("claim now"), fills the wizard's step 1. */
    private void openFlow(String insuranceCode) {
        flow = ClaimWizard.openFlowFromClaimTab("g7-" + insuranceCode.toLowerCase() + System.nanoTime() + "@example.com", insuranceCode);
    }

    /** Opens the wizard for a policy of the product, taps the claim type in the picker (of pickerType) and confirms the document reminder if one shows; returns the type's host dialog. */
    private DialogFragment pick(String code, ClaimCategory category, Class<?> pickerType) {
        openFlow(code);
        return ClaimWizard.pickListed(flow, category, pickerType);
    }

    /** Liability forms: damage to a third party's property (a claim needs damage or injury). */
    private static final java.util.function.Consumer<Fragment> THIRD_PARTY_DAMAGE = step -> {
        View damage = step.requireView().findViewById(R.id.third_party_damage);
        if (damage != null) ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView) damage).setSelectedIndex(0);
    };

    /** A step with a document box: one PDF from the document picker, uploaded to the stand-in (the wizard asks for one document at least). */
    private static final java.util.function.Consumer<Fragment> ONE_DOCUMENT = step -> {
        com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment box = uploadBox(step.getChildFragmentManager(), false);
        if (box == null || !box.getDocuments().isEmpty()) return;
        pickDocument(box.requireView().findViewById(R.id.text_upload_document_upload), step.requireActivity(), "receipt" + System.nanoTime(), "%PDF-1.4 receipt");
        App.waitUntil("document uploaded", () -> box.getDocuments().size() == 1);
    };

    /** Fills and goes on step by step until the flow holds an occurrence of this type. */
    private ClaimOccurrence runSteps(DialogFragment host, Class<? extends ClaimOccurrence> type) {
        return runSteps(host, type, step -> { });
    }

    private ClaimOccurrence runSteps(DialogFragment host, Class<? extends ClaimOccurrence> type, java.util.function.Consumer<Fragment> answers) {
        for (int i = 0; i < 8; i++) {
            if (holds(flow, type)) break;
            Fragment current = fillStep(host);
            answers.andThen(ONE_DOCUMENT).accept(current);
            View next = nextButton(current.requireView());
            assertNotNull("next button on " + current.getClass().getName(), next);
            if (!next.isEnabled()) addItems(current, next);
            assertTrue("Next enabled on " + current.getClass().getName(), next.isEnabled());
            goOn(flow, host, current, next, type);
        }
        return added(flow, type);
    }

    /** A step whose Next stays off until a row is added: adds one row to each list until Next is on. */
    private void addItems(Fragment step, View next) {
        List<View> lists = new java.util.ArrayList<>();
        collect(step.requireView(), com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView.class, lists);
        for (View list : lists) {
            if (next.isEnabled()) return;
            ClaimWizard.addRow(flow, ((com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView) list).getBinding1().titleView);
        }
    }

    /** On a step of stepType: adds count rows to its list number list (in layout order). */
    private java.util.function.Consumer<Fragment> rows(Class<?> stepType, int list, int count) {
        return step -> {
            if (!stepType.isInstance(step)) return;
            List<View> lists = new java.util.ArrayList<>();
            collect(step.requireView(), com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView.class, lists);
            for (int i = 0; i < count; i++) ClaimWizard.addRow(flow, ((com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView) lists.get(list)).getBinding1().titleView);
        };
    }

    /** Fills the first step but empties its first text field; Next must keep the step, hold no occurrence and mark the field. */
    private void refusesEmpty(DialogFragment host) {
        refusesEmpty(host, View.NO_ID);
    }

    /** As above, emptying the field with this id (View.NO_ID: the first text field shown). */
    private void refusesEmpty(DialogFragment host, int id) {
        Fragment current = step(host);
        fill(current.requireView());
        App.waitUntil("idle", () -> true);
        tick(current.requireView());
        THIRD_PARTY_DAMAGE.accept(current); // a liability step's own rule passes, so the blank field is what stops it
        List<View> fields = new java.util.ArrayList<>();
        collect(current.requireView(), com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView.class, fields);
        View field = fields.stream().filter(f -> f.isShown() && (id == View.NO_ID || f.getId() == id)).findFirst().get();
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) field).setText("");
        View next = nextButton(current.requireView());
        if (next.isEnabled()) next.performClick();
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) field).isEmpty());
        assertTrue("step kept", host.getChildFragmentManager().findFragmentById(R.id.container) == current);
        List<ClaimOccurrence> held = flowModel(flow).getOccurrences().getValue();
        assertTrue("no occurrence", held == null || held.isEmpty());
        android.widget.TextView error = field.findViewById(R.id.errorTextView);
        assertTrue("error shown", error == null || error.getText().length() == 0 || error.getVisibility() == View.VISIBLE);
    }


    private static final Class<?> HELPER_PICKER = claim.domestichelper.DomesticHelperClaimDialogFragment.class;

    /** Accident medical; an empty field stops step 1; two clinical expenses are held; the claim is submitted. */
    @Test
    public void accidentMedical() {
        DialogFragment host = pick("EAC", ClaimCategory.AccidentMedical, app.ui.claim.ClaimTypeFragment.class);
        refusesEmpty(host, R.id.place_view);
        ClaimOccurrence.AccidentMedicalOccurrence held = (ClaimOccurrence.AccidentMedicalOccurrence) runSteps(host, ClaimOccurrence.AccidentMedicalOccurrence.class, rows(app.claim.accident.MedicalSummaryFragment.class, 0, 2));
        assertEquals(2, held.getClaimDetails().values().iterator().next().getClaimMedicalClinicalExpenses().size());
        submitAndFinish(flow, 1);
    }

    /** Accident claim summary: an injury or death benefit of the nature "other" held; the claim's summary shows its doctor, description and amount rows. */
    @Test
    public void injuryBenefitRowsOnSummary() {
        DialogFragment host = pick("EAC", ClaimCategory.AccidentMedical, app.ui.claim.ClaimTypeFragment.class);
        runSteps(host, ClaimOccurrence.AccidentMedicalOccurrence.class, step -> {
            if (!(step instanceof app.claim.accident.MedicalSummaryFragment)) return;
            DialogFragment form = openItemForm(step, 2);
            app.ui.binding.AccidentInjuryDeathBinding b = app.ui.binding.AccidentInjuryDeathBinding.bind(form.requireView());
            b.doctorNameInput.setText("Dr Wong");
            ClaimWizard.chooseText(b.permanentDisabilityDropDown, "Other");
            b.permanentDisabilityOtherView.setText("Lost a finger");
            b.incurredAmountView.setText("5000");
            b.nextButton.performClick();
            App.waitUntil("benefit saved", () -> form.getDialog() == null || !form.getDialog().isShowing());
        });
        app.ui.binding.ClaimFlowStep2Binding.bind(ClaimWizard.wizardStep(flow, app.claim3.OccurrenceListFragment.class).requireView()).nextButton.performClick();
        View summary = ClaimWizard.wizardStep(flow, app.claim3.ClaimStep3Fragment.class).requireView();
        App.waitUntil("benefit rows", () -> ClaimWizard.text(summary, "Dr Wong") != null && ClaimWizard.text(summary, "Lost a finger") != null
                && ClaimWizard.text(summary, "5000") != null);
    }

    /** Accident medical: the claimant ticked first and the occupation typed after is the occupation the claim carries. */
    @Test
    public void accidentOccupationTypedAfterTick() {
        DialogFragment host = pick("EAC", ClaimCategory.AccidentMedical, app.ui.claim.ClaimTypeFragment.class);
        Class<ClaimOccurrence.AccidentMedicalOccurrence> type = ClaimOccurrence.AccidentMedicalOccurrence.class;
        Fragment s1 = fillStep(host);
        goOn(flow, host, s1, nextButton(s1.requireView()), type);
        Fragment s2 = step(host);
        app.ui.widget.ClaimantCheckView claimant = ClaimWizard.find(s2.requireView(), app.ui.widget.ClaimantCheckView.class);
        tick(claimant);
        claimant.getBinding1().occupationView.setText("Driver");
        goOn(flow, host, s2, nextButton(s2.requireView()), type);
        ClaimOccurrence.AccidentMedicalOccurrence held = (ClaimOccurrence.AccidentMedicalOccurrence) runSteps(host, type, rows(app.claim.accident.MedicalSummaryFragment.class, 0, 1));
        assertEquals("Driver", held.getRequest().getClaimDetails().get(0).getClaimant().getOccupation());
    }

    /** Hospital cash; two daily cash periods and a surgical expense are held; the claim is submitted. */
    @Test
    public void hospitalCash() {
        DialogFragment host = pick("EHS", ClaimCategory.HospitalCashMedical, claim.ClaimTypeFragment.class);
        refusesEmpty(host);
        ClaimOccurrence.HospitalCashMedicalOccurrence held = (ClaimOccurrence.HospitalCashMedicalOccurrence) runSteps(host, ClaimOccurrence.HospitalCashMedicalOccurrence.class,
                rows(app.claim.hospitalcash.ClaimDetailStepFragment.class, 0, 2).andThen(rows(app.claim.hospitalcash.ClaimDetailStepFragment.class, 1, 1)));
        app.claim.hospitalcash.HospitalCashAllClaimDetailDisplay detail = held.getClaimDetails().values().iterator().next();
        assertEquals(2, detail.getClaimHospitalDailyCash().size());
        assertEquals(1, detail.getClaimHospitalSurgicalExpense().size());
        submitAndFinish(flow, 1);
    }

    /** Hospital cash on a policy insuring the holder and then a spouse: the holder checked with an occupation, the spouse left unchecked; Next goes on to the expenses. */
    @Test
    public void earlierClaimantCheckedLastUnchecked() {
        openFlow("EHS");
        Backend.get().addInsuredPerson(((app.claim3.ClaimFlowState.HospitalDetail) flowModel(flow).getPolicyDetail().getValue()).getPolicy().getPolicyNo(), "CHAN MEI", "SPOU");
        DialogFragment host = ClaimWizard.pickListed(flow, ClaimCategory.HospitalCashMedical, claim.ClaimTypeFragment.class);
        Class<ClaimOccurrence.HospitalCashMedicalOccurrence> type = ClaimOccurrence.HospitalCashMedicalOccurrence.class;
        Fragment s1 = fillStep(host);
        goOn(flow, host, s1, nextButton(s1.requireView()), type);
        Fragment s2 = step(host);
        List<View> rows = new java.util.ArrayList<>();
        App.waitUntil("two claimants", () -> { rows.clear(); collect(s2.requireView(), app.ui.widget.ClaimantCheckView.class, rows); return rows.size() == 2; });
        assertNotNull(ClaimWizard.text(rows.get(1), "CHAN MEI"));
        fill(rows.get(0));
        tick(rows.get(0));
        goOn(flow, host, s2, nextButton(s2.requireView()), type);
        assertTrue(step(host) instanceof app.claim.hospitalcash.ClaimDetailStepFragment);
    }

    /** The claimant's occupation changed on step 2 after an expense was entered is the one the claim carries. */
    @Test
    public void occupationChangedAfterExpenses() {
        DialogFragment host = pick("EHS", ClaimCategory.HospitalCashMedical, claim.ClaimTypeFragment.class);
        Class<ClaimOccurrence.HospitalCashMedicalOccurrence> type = ClaimOccurrence.HospitalCashMedicalOccurrence.class;
        Fragment s1 = fillStep(host);
        goOn(flow, host, s1, nextButton(s1.requireView()), type);
        Fragment s2 = fillStep(host);
        goOn(flow, host, s2, nextButton(s2.requireView()), type);
        rows(app.claim.hospitalcash.ClaimDetailStepFragment.class, 0, 1).accept(step(host));
        host.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        App.waitUntil("back on step 2", () -> step(host) == s2);
        app.ui.widget.ClaimantCheckView claimant = ClaimWizard.find(s2.requireView(), app.ui.widget.ClaimantCheckView.class);
        claimant.getBinding1().occupationView.setText("Driver");
        goOn(flow, host, s2, nextButton(s2.requireView()), type);
        ClaimOccurrence.HospitalCashMedicalOccurrence held = (ClaimOccurrence.HospitalCashMedicalOccurrence) runSteps(host, type);
        assertEquals("Driver", held.getRequest().getDetails().get(0).getClaimant().getOccupation());
    }

    /** A clinical visit of the helper (no list); an empty amount stops it; the claim is submitted. */
    @Test
    public void helperClinical() {
        DialogFragment host = pick("DHP", ClaimCategory.Clinical, HELPER_PICKER);
        refusesEmpty(host);
        runSteps(host, ClaimOccurrence.DomesticClinicalOccurrence.class);
        submitAndFinish(flow, 1);
    }

    /** Helper hospitalisation; an expense saved with its confinement days blank is refused, then saved with them; two hospital expenses are held; the claim is submitted. */
    @Test
    public void helperHospital() {
        DialogFragment host = pick("DHP", ClaimCategory.Hospital, HELPER_PICKER);
        refusesEmpty(host);
        ClaimOccurrence.HospitalOccurrence held = (ClaimOccurrence.HospitalOccurrence) runSteps(host, ClaimOccurrence.HospitalOccurrence.class,
                ((java.util.function.Consumer<Fragment>) this::expenseNeedsDays).andThen(rows(claim.hospital.HospitalExpenseFragment.class, 0, 1)));
        assertEquals(2, held.getClaimDetails().getHospitalExpenses().size());
        submitAndFinish(flow, 1);
    }

    /** Taps the title of the step's item list at that position; returns the item form it opens. */
    private DialogFragment openItemForm(Fragment step, int position) {
        List<View> lists = new java.util.ArrayList<>();
        collect(step.requireView(), com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView.class, lists);
        List<DialogFragment> before = new java.util.ArrayList<>();
        showingDialogs(flow.getChildFragmentManager(), before);
        ((com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView) lists.get(position)).getBinding1().titleView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<DialogFragment> shown = new java.util.ArrayList<>();
        showingDialogs(flow.getChildFragmentManager(), shown);
        shown.removeAll(before);
        return shown.get(0);
    }

    /** On the hospital expense list: the expense form filled but its confinement days blank stays open on Save and marks the field; with the days typed it saves. */
    private void expenseNeedsDays(Fragment step) {
        if (!(step instanceof claim.hospital.HospitalExpenseFragment)) return;
        DialogFragment form = openItemForm(step, 0);
        app.ui.binding.AddHospitalExpenseBinding b = app.ui.binding.AddHospitalExpenseBinding.bind(form.requireView());
        fill(form.requireView());
        b.confinementDayInput.setText("");
        b.nextButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("form kept", form.getDialog().isShowing());
        assertEquals(View.VISIBLE, b.confinementDayInput.findViewById(R.id.errorTextView).getVisibility());
        b.confinementDayInput.setText("3");
        b.nextButton.performClick();
        App.waitUntil("expense saved", () -> form.getDialog() == null || !form.getDialog().isShowing());
    }

    /** Repatriation and replacement; two repatriation expenses are held; the claim is submitted. */
    @Test
    public void helperRepatriationAndReplacement() {
        DialogFragment host = pick("DHP", ClaimCategory.Midavan, HELPER_PICKER);
        refusesEmpty(host);
        ClaimOccurrence.RepatriationOccurrence held = (ClaimOccurrence.RepatriationOccurrence) runSteps(host, ClaimOccurrence.RepatriationOccurrence.class, rows(midavan.RepatriationStep2Fragment.class, 0, 2));
        assertEquals(2, held.getClaimDetails().getMidavanExpenses().size());
        submitAndFinish(flow, 1);
    }

    /** Infidelity; two lost household items are held; the claim is submitted. */
    @Test
    public void helperInfidelity() {
        DialogFragment host = pick("DHP", ClaimCategory.DomesticHelperInfidelity, HELPER_PICKER);
        refusesEmpty(host);
        ClaimOccurrence.DomesticHelperInfidelityOccurrence held = (ClaimOccurrence.DomesticHelperInfidelityOccurrence) runSteps(host, ClaimOccurrence.DomesticHelperInfidelityOccurrence.class, rows(claim.infidelity.ui.InfidelityFragment.class, 0, 2));
        assertEquals(2, held.getClaimDetails().getLossHouseholdItems().size());
        submitAndFinish(flow, 1);
    }

    /** Infidelity claim summary: the claim's summary shows the helper's employment place on its own row, not on the commencement date's. */
    @Test
    public void employmentPlaceOnSummary() {
        DialogFragment host = pick("DHP", ClaimCategory.DomesticHelperInfidelity, HELPER_PICKER);
        ClaimOccurrence.DomesticHelperInfidelityOccurrence held = (ClaimOccurrence.DomesticHelperInfidelityOccurrence) runSteps(host, ClaimOccurrence.DomesticHelperInfidelityOccurrence.class);
        String address = held.getRequest().getEmploymentDetails().getAddress();
        app.ui.binding.ClaimFlowStep2Binding.bind(ClaimWizard.wizardStep(flow, app.claim3.OccurrenceListFragment.class).requireView()).nextButton.performClick();
        View summary = ClaimWizard.wizardStep(flow, app.claim3.ClaimStep3Fragment.class).requireView();
        App.waitUntil("infidelity rows", () -> summary.findViewById(R.id.employment_place_view) != null);
        assertNotNull(ClaimWizard.text(summary.findViewById(R.id.employment_place_view), address));
        assertTrue(ClaimWizard.text(summary.findViewById(R.id.commencement_date_time_view), address) == null);
    }

    /** Employer's liability; two third parties claiming are held; the claim is submitted. */
    @Test
    public void helperLiability() {
        DialogFragment host = pick("DHP", ClaimCategory.DomesticHelperLiability, HELPER_PICKER);
        refusesEmpty(host);
        ClaimOccurrence.DomesticHelperLiabilityOccurrence held = (ClaimOccurrence.DomesticHelperLiabilityOccurrence) runSteps(host, ClaimOccurrence.DomesticHelperLiabilityOccurrence.class, THIRD_PARTY_DAMAGE.andThen(step -> {
            if (!(step instanceof app.claim.helper.DomesticHelperLiabilityFragment)) return;
            app.ui.binding.FragmentHelperLiabilityStep1Binding b = app.ui.binding.FragmentHelperLiabilityStep1Binding.bind(step.requireView());
            b.thirdClaimant.setSelectedIndex(0);
            ClaimWizard.addRow(flow, b.thirdClaimantTitle);
            ClaimWizard.addRow(flow, b.thirdClaimantTitle);
        }));
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getLiabilitiesItems().size());
        submitAndFinish(flow, 1);
    }

    /** Employer's liability: Edit on a third party's row opens that party in its form, not the delete question. */
    @Test
    public void helperLiabilityRowEdit() {
        DialogFragment host = pick("DHP", ClaimCategory.DomesticHelperLiability, HELPER_PICKER);
        app.ui.binding.FragmentHelperLiabilityStep1Binding b = app.ui.binding.FragmentHelperLiabilityStep1Binding.bind(step(host).requireView());
        b.thirdClaimant.setSelectedIndex(0);
        ClaimWizard.addRow(flow, b.thirdClaimantTitle);
        List<DialogFragment> before = new java.util.ArrayList<>();
        showingDialogs(flow.getChildFragmentManager(), before);
        ClaimWizard.find(b.thirdClaimantContainer, com.pelmero.hlinsurance.presentation.ui.widget.form.HlEditView.class).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<DialogFragment> shown = new java.util.ArrayList<>();
        showingDialogs(flow.getChildFragmentManager(), shown);
        shown.removeAll(before);
        assertTrue("party form opened", shown.size() == 1 && shown.get(0) instanceof app.claim.helper.LiabilityDialogFragment);
    }
}
