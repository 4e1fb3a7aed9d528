/*
 * Drives the home-contents claim wizard end to end under Robolectric. Each test opens the wizard
 * for a policy of product EHO and picks a claim type to get its host dialog. It then fills each
 * step's bound views, moves on with nextStep, reads the occurrence the flow holds, and in most
 * tests submits it. The helpers read the flow and activity fields that openFlow sets, so openFlow
 * must run first in every test. Child forms for claimants, items and third parties are found among
 * the host's child fragments once their dialog shows, filled, then waited on until closed. Every
 * wait is polled through App.waitUntil rather than assumed done.
 */
package com.pelmero.hlinsurance.claimhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ClaimWizard.answer;
import static testsupport.ClaimWizard.chooseText;
import static testsupport.ClaimWizard.daysAgo;
import static testsupport.ClaimWizard.fillLiability;
import static testsupport.ClaimWizard.heldOccurrence;
import static testsupport.ClaimWizard.nextStep;
import static testsupport.ClaimWizard.page;
import static testsupport.ClaimWizard.pickDocument;
import static testsupport.ClaimWizard.refused;
import static testsupport.ClaimWizard.step;
import static testsupport.ClaimWizard.submitWizard;
import static testsupport.ClaimWizard.tapType;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFragment;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView.DateDisplay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.ui.binding.AddClaimantBinding;
import app.ui.binding.HomeWorldwideLiabilityStep1Binding;
import app.ui.binding.OccurrenceAddClaimantsBinding;
import app.ui.binding.OccurrenceDetailsBinding;
import testsupport.App;
import testsupport.Backend;
import testsupport.ClaimWizard;

/** Home contents claim types, each submitted through the claim wizard, and resuming or discarding a saved draft. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeClaimJobsTest {
    /**
     * Activity hosting the flow, taken from the flow in openFlow. uploadOneDocument and the string
     * lookups need it, so it stays null until openFlow runs.
     */
    private MainActivity activity;
    /**
     * Claim wizard of the current test. It is set by openFlow and read by pick, heldOccurrence,
     * submitWizard, tapType and answer.
     */
    private ClaimFlowFragment flow;

    @Before
    public void setUp() {
        App.beforeEachTest();
    }

    @After
    public void tearDown() {
        // Resets Backend after each test so the next test does not start from state this one left
        // there.
        Backend.reset();
    }

    /** Signs in, gives the person a policy of the product and opens the claim wizard for it by navigating from the main screen; fills step 1. */
    private void openFlow(String insuranceCode) {
        // The first eight characters of a random UUID make the email differ on each run, so each
        // test signs in as its own person. The step-1 callback passed here does nothing.
        flow = ClaimWizard.openFlowByAction("g5-" + java.util.UUID.randomUUID().toString().substring(0, 8) + "@example.com", insuranceCode, step1 -> { });
        // The cast throws ClassCastException if the flow is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) flow.requireActivity();
    }

    private DialogFragment pick(ClaimCategory category) {
        // Uses the current flow, so openFlow must have run first. Returns the dialog that hosts
        // the chosen type's steps.
        return ClaimWizard.pick(flow, category);
    }

    /** The shown child dialog of the host of the given class, once its view exists. */
    private static DialogFragment form(DialogFragment host, Class<?> formType) {
        // A one-element array lets the lambda below hand out the match, because a lambda may only
        // capture effectively final locals.
        DialogFragment[] found = {null};
        App.waitUntil(formType.getSimpleName(), () -> {
            // Every poll scans all of the host's child fragments. If more than one matches, the
            // last one in the list is kept.
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                // A match needs the class, a created view and a showing dialog. This means callers
                // can bind requireView on the result straight away.
                if (formType.isInstance(f) && f.getView() != null && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = (DialogFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Step 2 of the home types: adds the policy holder as the claimant through the type's claimant form. */
    private static void addPolicyHolder(DialogFragment host, Fragment s2, Class<?> formType) {
        // The binding gives the add title and the Next button of the claimant step.
        OccurrenceAddClaimantsBinding b2 = OccurrenceAddClaimantsBinding.bind(s2.requireView());
        // the claimant form reads the policy detail the host loads behind its spinner
        App.waitUntil("policy detail loaded", () -> !App.loading());
        // Opens the type's claimant form as a child dialog of the host.
        b2.addClaimantTitle.performClick();
        DialogFragment claimant = form(host, formType);
        AddClaimantBinding c = AddClaimantBinding.bind(claimant.requireView());
        // Chooses the policy holder as the claimant and answers the address question with its
        // first option.
        c.policyHolderCheckView.setChecked(true, true);
        c.policyHolderAddressSameAsPolicyView.setSelectedIndex(0);
        c.btnDone.performClick();
        // Next on this step is polled until enabled, which marks that the claimant from Done is in
        // place.
        App.waitUntil("claimant added", () -> b2.nextButton.isEnabled());
        b2.nextButton.performClick();
    }

    /** Opens the per-person item form from the list titled listId of the first page of pageType; waits for the form. */
    private static DialogFragment openItemForm(DialogFragment host, Class<?> pageType, int listId, Class<?> formType) {
        // page can be null while the step is still building, so it is polled before use.
        App.waitUntil("person page", () -> page(host, pageType) != null);
        // Clicks the title inside the list with id listId, which opens that list's item form.
        page(host, pageType).requireView().findViewById(listId).findViewById(R.id.titleView).performClick();
        return form(host, formType);
    }

    private static void closed(DialogFragment form) {
        // A form whose dialog is null counts as closed, the same as one whose dialog is hidden.
        App.waitUntil("form closed", () -> form.getDialog() == null || !form.getDialog().isShowing());
    }

    /** On the documents step: uploads one PDF, picked from the documents source, into the first document list shown. */
    private void uploadOneDocument(Fragment s4) {
        // The upload fragments appear some time after the step view, so the first visible one is
        // polled for.
        App.waitUntil("document lists", () -> firstUpload(s4) != null);
        Fragment upload = firstUpload(s4);
        app.ui.binding.DocumentUploadViewBinding d = app.ui.binding.DocumentUploadViewBinding.bind(upload.requireView());
        // Picks a small text starting with a PDF header as the file named receipt.
        pickDocument(d.textUploadDocumentUpload, activity, "receipt", "%PDF-1.4 repair receipt");
        // One child in the list container means the single upload finished and is listed.
        App.waitUntil("uploaded", () -> d.container.getChildCount() == 1);
    }

    private static Fragment firstUpload(Fragment s4) {
        for (Fragment f : s4.getChildFragmentManager().getFragments()) {
            // Fragments that are hidden or have no view are skipped. A null result means no list
            // is ready yet, and callers poll on that.
            if (f instanceof com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment && f.getView() != null && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Household contents loss: the fire reported to the building management (refused while the description is empty), the policy holder, two damaged items, a document; the report is kept; submitted. */
    @Test
    public void homeContentsHouseholdLoss() {
        // Each test opens its own flow. The product code decides the policy whose claim types are
        // offered.
        openFlow("EHO");
        DialogFragment host = pick(ClaimCategory.Household);
        Fragment s1 = step(host);
        app.ui.binding.HouseholdStep1Binding b = app.ui.binding.HouseholdStep1Binding.bind(s1.requireView());
        // chooseText selects the dropdown entry by its shown text.
        chooseText(b.damageCategoryView, "Fire");
        b.occurDateTimePicker.setDate(daysAgo(5, 21));
        b.atPolicyAddressView.setSelectedIndex(0);
        // Answering the building report question with index 0 puts the contact, name and date
        // below into use. The name is checked on the held request at the end.
        b.buildingReportView.setSelectedIndex(0);
        b.buildingContactView.setText("2123 4567");
        b.buildingNameView.setText("Harbour Mansion office");
        b.buildingReportDateTimePicker.setDate(daysAgo(5, 22));
        b.policeReportView.setSelectedIndex(1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        // Every field except the description is filled. refused checks that Next leaves step 1 in
        // place.
        refused(host, s1, b.nextButton);
        b.descriptionView.setInputText("Kitchen fire damaged the cabinets");
        b.nextButton.performClick();
        // nextStep returns the fragment that replaced s1 in the host.
        Fragment s2 = nextStep(host, s1);
        // The household type has its own claimant dialog class, so the form to wait for is passed
        // in.
        addPolicyHolder(host, s2, app.claim.household.AddClaimantDialog.class);
        Fragment s3 = nextStep(host, s2);
        OccurrenceDetailsBinding b3 = OccurrenceDetailsBinding.bind(s3.requireView());
        // Each row holds category, description, acquisition cost and claim amount. Two rows give
        // the two items asserted below.
        String[][] items = {{"Furniture", "Kitchen cabinet", "8000", "6000"}, {"Furniture", "Dining table", "3000", "2500"}};
        for (String[] it : items) {
            DialogFragment form = openItemForm(host, app.claim.household.HouseholdContentListFragment.class, R.id.vHouseholdHomeContent, app.claim.household.HouseholdContentItemModal.class);
            app.ui.binding.AddHouseholdPropertyBinding item = app.ui.binding.AddHouseholdPropertyBinding.bind(form.requireView());
            chooseText(item.propertyCategory, it[0]);
            item.description.setText(it[1]);
            item.acquisition.setDateTime(new DateDisplay(2022, 8, 1));
            item.acquisitionCost.setText(it[2]);
            item.claimAmount.setText(it[3]);
            item.nextButton.performClick();
            // Waiting for the close keeps the next loop's openItemForm from finding this form
            // still showing.
            closed(form);
        }
        // The details step's Next is polled, since the lists update only after each form closes.
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOneDocument(s4);
        app.ui.binding.HouseholdStep4Binding.bind(s4.requireView()).nextButton.performClick();
        // Returns the occurrence the flow holds for this host, typed as household.
        ClaimOccurrence.HouseholdContentOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.HouseholdContentOccurrence.class);
        // The held request stores the category as the code O2, not the text Fire chosen on step 1.
        assertEquals("O2", held.getRequest().getDamageCategory());
        // getClaimDetails is a map. Its first value must carry both items added above.
        assertEquals(2, held.getClaimDetails().values().iterator().next().getHomeContentPropertyItems().size());
        assertEquals("Harbour Mansion office", held.getRequest().getBuildingReport().getName());
        submitWizard(flow, 1);
    }

    /** Household contents loss: a claimant other than the policy holder, edited through the row's Edit, is listed once with the new name. */
    @Test
    public void householdClaimantEdit() {
        openFlow("EHO");
        DialogFragment host = pick(ClaimCategory.Household);
        Fragment s1 = step(host);
        app.ui.binding.HouseholdStep1Binding b = app.ui.binding.HouseholdStep1Binding.bind(s1.requireView());
        chooseText(b.damageCategoryView, "Fire");
        b.occurDateTimePicker.setDate(daysAgo(5, 21));
        b.atPolicyAddressView.setSelectedIndex(0);
        // Index 1 here, so none of the building fields are filled, unlike
        // homeContentsHouseholdLoss.
        b.buildingReportView.setSelectedIndex(1);
        b.policeReportView.setSelectedIndex(1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        b.descriptionView.setInputText("Kitchen fire damaged the cabinets");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        OccurrenceAddClaimantsBinding b2 = OccurrenceAddClaimantsBinding.bind(s2.requireView());
        // The claimant form reads the policy detail, so the host's loading must end before the add
        // title is clicked.
        App.waitUntil("policy detail loaded", () -> !App.loading());
        b2.addClaimantTitle.performClick();
        AddClaimantBinding c = AddClaimantBinding.bind(form(host, app.claim.household.AddClaimantDialog.class).requireView());
        // Chooses a claimant other than the policy holder, then describes them by name,
        // relationship, age and address answer.
        c.otherClaimantCheckView.setChecked(true, true);
        c.nameView.setInputText("Chan Siu Ming");
        // The relationship text comes from a string resource, so the match follows whatever text
        // the app shows.
        chooseText(c.relationshipView, activity.getString(R.string.relationship_spou));
        c.ageView.setInputText("40");
        c.otherClaimantAddressSameAsPolicyView.setSelectedIndex(0);
        c.btnDone.performClick();
        // One row in the container confirms the claimant was listed before it is edited.
        App.waitUntil("claimant listed", () -> b2.container.getChildCount() == 1);
        // find returns the edit control in the single row. Clicking it must open the edit form.
        ClaimWizard.find(b2.container, com.pelmero.hlinsurance.presentation.ui.widget.form.HlEditView.class).performClick();
        DialogFragment edit = form(host, app.claim.household.ClaimantEditFragment.class);
        app.ui.binding.EditClaimantBinding e = app.ui.binding.EditClaimantBinding.bind(edit.requireView());
        e.nameInput.setInputText("Chan Tai Ming");
        e.doneButton.performClick();
        closed(edit);
        // Still one row after the edit, so editing replaced the claimant instead of adding a
        // second one.
        assertEquals(1, b2.container.getChildCount());
        // The top-left text of the row shows the name. String.valueOf turns the CharSequence into
        // a String for equals.
        assertEquals("Chan Tai Ming", String.valueOf(((android.widget.TextView) b2.container.getChildAt(0).findViewById(R.id.leftTopTextView)).getText()));
    }

    /** Worldwide all risks: the loss abroad (refused while the description is empty), the policy holder, two personal effects, a document; submitted. */
    @Test
    public void worldwideAllRisks() {
        openFlow("EHO");
        // Worldwide all risks, picked under the same EHO policy as the household type.
        DialogFragment host = pick(ClaimCategory.Worldwide);
        Fragment s1 = step(host);
        app.ui.binding.WorldwideRiskStep1Binding b = app.ui.binding.WorldwideRiskStep1Binding.bind(s1.requireView());
        b.occurDateTime.setDate(daysAgo(4, 13));
        b.policeReport.setSelectedIndex(1);
        b.coveredByOtherInsurance.setSelectedIndex(1);
        b.place.setText("Paris");
        // Place, date and answers are filled but the description is empty, so Next must leave step
        // 1 in place.
        refused(host, s1, b.nextButton);
        b.description.setInputText("Watch and camera lost on the metro");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        // All risks uses ClaimantStepFragment as its claimant form, so form() waits for that
        // class.
        addPolicyHolder(host, s2, app.claim.allrisks.ClaimantStepFragment.class);
        Fragment s3 = nextStep(host, s2);
        OccurrenceDetailsBinding b3 = OccurrenceDetailsBinding.bind(s3.requireView());
        // Each row holds description, acquisition cost and claim amount. The category is always
        // Personal effect.
        String[][] items = {{"Wrist watch", "5000", "4000"}, {"Compact camera", "3000", "2000"}};
        for (String[] it : items) {
            // Each item goes through the personal effects list of the first PersonalEffectFragment
            // page.
            DialogFragment form = openItemForm(host, app.claim.allrisks.PersonalEffectFragment.class, R.id.vPersonalEffectExpense, app.claim.allrisks.PersonalEffectStepFragment.class);
            app.ui.binding.AddPersonalEffectBinding item = app.ui.binding.AddPersonalEffectBinding.bind(form.requireView());
            chooseText(item.propertyCategoryView, "Personal effect");
            item.descriptionView.setInputText(it[0]);
            item.acquisitionView.setDateTime(new DateDisplay(2021, 12, 24));
            item.acquisitionCostView.setInputText(it[1]);
            item.claimAmountView.setInputText(it[2]);
            item.nextButton.performClick();
            closed(form);
        }
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOneDocument(s4);
        app.ui.binding.WorldwideRiskStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.WorldwideRiskOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.WorldwideRiskOccurrence.class);
        // The place typed on step 1 must reach the held request unchanged.
        assertEquals("Paris", held.getRequest().getPlace());
        assertEquals(2, held.getClaimDetails().values().iterator().next().getPersonalEffectItems().size());
        submitWizard(flow, 1);
    }

    /** Adds a third party claiming through the liability form's add title and its third-party form. */
    private static void addThirdParty(DialogFragment host, HomeWorldwideLiabilityStep1Binding b, String name, String address) {
        // The add title opens a ThirdClaimantFragment among the host's child fragments.
        b.thirdClaimantTitle.performClick();
        DialogFragment form = form(host, app.claimant.ThirdClaimantFragment.class);
        app.ui.binding.FragmentAddThirdClaimantBinding t = app.ui.binding.FragmentAddThirdClaimantBinding.bind(form.requireView());
        t.claimantNameView.setInputText(name);
        t.claimantAddressView.setInputText(address);
        // Description and damage amount are fixed, and only the name and address change per call.
        t.claimantDescriptionView.setInputText("Ceiling stained");
        t.claimantPropertyDamageAmountView.setInputText("5000");
        t.nextButton.performClick();
        // Waiting for the close lets a following call find the new form rather than this one.
        closed(form);
    }

    /** Worldwide personal liability: third parties claim but none listed is refused; two third parties, the policy holder; a document is kept across Back and Next; submitted. */
    @Test
    public void homeWorldwideLiability() {
        openFlow("EHO");
        DialogFragment host = pick(ClaimCategory.HomeWorldwideLiability);
        Fragment s1 = step(host);
        HomeWorldwideLiabilityStep1Binding b = HomeWorldwideLiabilityStep1Binding.bind(s1.requireView());
        // fillLiability fills the shared step-1 answers, including the place read back later as
        // Neighbour's flat.
        fillLiability(b);
        // Index 0 says third parties claim. With none listed yet, Next must be refused.
        b.thirdClaimant.setSelectedIndex(0);
        refused(host, s1, b.nextButton);
        addThirdParty(host, b, "Mr Lee", "Flat 3B, 1 Example Road");
        addThirdParty(host, b, "Ms Wong", "Flat 2B, 1 Example Road");
        // Both rows must be listed before Next, since each one appears only after its form closes.
        App.waitUntil("third parties listed", () -> b.thirdClaimantContainer.getChildCount() == 2);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        // The liability type's claimant form is AddClaimantFragment.
        addPolicyHolder(host, s2, app.claimant.AddClaimantFragment.class);
        Fragment s3 = nextStep(host, s2);
        // For this type the third step is the document step.
        uploadOneDocument(s3);
        // Back is sent as a key down then a key up on the host dialog, which returns to the
        // claimant step.
        host.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The same s2 instance must be shown again in the host's container.
        App.waitUntil("claimant step", () -> host.getChildFragmentManager().findFragmentById(R.id.container) == s2);
        OccurrenceAddClaimantsBinding.bind(s2.requireView()).nextButton.performClick();
        Fragment s3again = nextStep(host, s2);
        // The reopened document step must show the earlier upload without a new pick.
        App.waitUntil("document kept", () -> firstUpload(s3again) != null
                && app.ui.binding.DocumentUploadViewBinding.bind(firstUpload(s3again).requireView()).container.getChildCount() == 1);
        app.ui.binding.FragmentHomeWorldwideLiabilityStep3Binding.bind(s3again.requireView()).nextButton.performClick();
        ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence held = heldOccurrence(flow, host, ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence.class);
        assertEquals("Neighbour's flat", held.getRequest().getPlace());
        // Both third parties must survive the Back and Next round trip.
        assertEquals(2, held.getRequest().getClaimDetail().getThirdClaimants().size());
        submitWizard(flow, 1);
    }

    /** Worldwide personal liability: Edit on a third party's row opens that party in its form, not the delete question. */
    @Test
    public void worldwideLiabilityRowEdit() {
        openFlow("EHO");
        DialogFragment host = pick(ClaimCategory.HomeWorldwideLiability);
        // Step 1 is left mostly empty, because only the third-claimant answer and one party are
        // needed for a row.
        HomeWorldwideLiabilityStep1Binding b = HomeWorldwideLiabilityStep1Binding.bind(step(host).requireView());
        b.thirdClaimant.setSelectedIndex(0);
        addThirdParty(host, b, "Mr Lee", "Flat 3B, 1 Example Road");
        App.waitUntil("third party listed", () -> b.thirdClaimantContainer.getChildCount() == 1);
        // The edit control on the row must open the third-party form rather than the delete
        // question.
        ClaimWizard.find(b.thirdClaimantContainer, com.pelmero.hlinsurance.presentation.ui.widget.form.HlEditView.class).performClick();
        DialogFragment form = form(host, app.claimant.ThirdClaimantFragment.class);
        // The prefilled name shows the form opened on that party's data.
        assertEquals("Mr Lee", app.ui.binding.FragmentAddThirdClaimantBinding.bind(form.requireView()).claimantNameView.getInputText());
    }

    /** Presses Back on the host until it asks to leave, and leaves. */
    private static void leave(DialogFragment host) {
        // Each poll takes one action. It confirms a showing alert other than the host's own
        // dialog, or else presses Back on the host. The poll ends when the host's dialog is null
        // or hidden.
        App.waitUntil("left", () -> {
            // The null check on the positive button keeps an alert without one from being clicked.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                    && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null && ShadowDialog.getLatestDialog() != host.getDialog()) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (host.getDialog() != null && host.getDialog().isShowing()) {
                host.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                host.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            return host.getDialog() == null || !host.getDialog().isShowing();
        });
    }

    /** The document checklist before the form; a part-filled form left is offered again: resume holds the values and takes a third party, discard gives an empty form. */
    @Test
    public void resumeOrDiscardSavedDraft() {
        openFlow("EHO");
        // The first tap shows a reminder alert whose message lists the documents to prepare.
        AlertDialog reminder = tapType(flow, ClaimCategory.HomeWorldwideLiability);
        String checklist = String.valueOf(((android.widget.TextView) reminder.findViewById(android.R.id.message)).getText());
        // Each PaymentDocumentType must appear as a line starting with a dash and its resource
        // text. The whole checklist serves as the failure message.
        for (documenttype.PaymentDocumentType d : documenttype.PaymentDocumentType.values()) {
            assertTrue(checklist, checklist.contains("- " + activity.getString(d.getResId())));
        }
        // Confirming the reminder opens the type's host dialog.
        DialogFragment host = answer(flow, reminder, DialogInterface.BUTTON_POSITIVE);
        Fragment s1 = step(host);
        fillLiability(HomeWorldwideLiabilityStep1Binding.bind(s1.requireView()));
        HomeWorldwideLiabilityStep1Binding.bind(s1.requireView()).nextButton.performClick();
        // The wizard is left after step 1 is completed, and the checks below expect those step-1
        // values back.
        nextStep(host, s1);
        leave(host);
        // The second tap shows a prompt whose message is the prefill alert title, not the
        // checklist.
        AlertDialog prompt = tapType(flow, ClaimCategory.HomeWorldwideLiability);
        assertEquals(activity.getString(R.string.occurrence_prefill_alert_title), String.valueOf(((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText()));
        // The positive answer resumes the draft.
        DialogFragment resumed = answer(flow, prompt, DialogInterface.BUTTON_POSITIVE);
        HomeWorldwideLiabilityStep1Binding r = HomeWorldwideLiabilityStep1Binding.bind(step(resumed).requireView());
        // Restoring is polled because the values arrive after the step view is bound.
        App.waitUntil("draft restored", () -> "Water leaked into the flat below".equals(r.occurrenceDescription.getInputText()));
        assertEquals("Neighbour's flat", r.occurrencePlace.getInputText());
        // The third-party damage answer must also come back, at index 0.
        assertEquals(0, r.thirdPartyDamage.getSelectedIndex());
        // the draft was saved before any claimant: a third party added now is listed
        r.thirdClaimant.setSelectedIndex(0);
        addThirdParty(resumed, r, "Mr Lee", "Flat 3B, 1 Example Road");
        App.waitUntil("third party listed", () -> r.thirdClaimantContainer.getChildCount() == 1);
        leave(resumed);
        // After leaving again, the negative answer to the prompt opens a new wizard without the
        // draft.
        DialogFragment fresh = answer(flow, tapType(flow, ClaimCategory.HomeWorldwideLiability), DialogInterface.BUTTON_NEGATIVE);
        HomeWorldwideLiabilityStep1Binding e = HomeWorldwideLiabilityStep1Binding.bind(step(fresh).requireView());
        // A discarded draft leaves description and place empty.
        assertEquals("", e.occurrenceDescription.getInputText());
        assertEquals("", e.occurrencePlace.getInputText());
    }
}
