package com.pelmero.hlinsurance.claimtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

import java.time.LocalDate;
import java.util.List;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.event.ValueBox;
import app.ui.binding.ClaimFlowStep1Binding;
import testsupport.App;
import testsupport.Backend;

/** Jobs I'1-I'9 and I'18-I'20: one claim type each, picked inside the claim wizard and filled step by step. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClaimTypeJobsTest {
    private MainActivity activity;
    private ClaimFlowFragment flow;

    @Before
    public void setUp() {
        App.beforeEachTest();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    /** Signs in, gives the person a policy of the product and opens the claim wizard for it; fills step 1. */
    private void openFlow(String insuranceCode) {
        String email = App.loggedIn("e6-" + java.util.UUID.randomUUID().toString().substring(0, 8) + "@example.com");
        String policyNo = Backend.get().createPolicy(email, insuranceCode, LocalDate.now().minusDays(20), LocalDate.now().plusDays(10));
        App.notFirstLaunch();
        activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        Bundle args = new Bundle();
        args.putString("policyNo", policyNo);
        args.putString("policyCode", insuranceCode);
        activity.getNavController().navigate(R.id.go_to_claim_flow_from_main, args);
        App.waitForDestination(activity, R.id.claim_flow_fragment);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_root_fragment);
        flow = (ClaimFlowFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        App.waitUntil("policy detail", () -> flowModel().getPolicyDetail().getValue() != null);
        App.waitUntil("step 1", () -> flow.getChildFragmentManager().findFragmentById(R.id.claim_flow_container) != null);
        View step1 = flow.getChildFragmentManager().findFragmentById(R.id.claim_flow_container).requireView();
        ClaimFlowStep1Binding b = ClaimFlowStep1Binding.bind(step1);
        if (b.dateLayout.getVisibility() == View.VISIBLE) {
            b.startDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(15)));
            b.endDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(5)));
        }
        b.nextButton.performClick();
        App.waitUntil("claim type picker", () -> openDialog() != null);
    }

    private ClaimFlowViewModel flowModel() {
        return new androidx.lifecycle.ViewModelProvider(flow).get(ClaimFlowViewModel.class);
    }

    private DialogFragment openDialog() {
        DialogFragment last = null;
        for (Fragment f : flow.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                last = (DialogFragment) f;
            }
        }
        return last;
    }

    /** Taps the claim type in the picker's grid and confirms the document reminder; returns the type's host dialog. */
    private DialogFragment pick(ClaimCategory category) {
        DialogFragment picker = openDialog();
        RecyclerView grid = picker.requireView().findViewById(R.id.recyclerView);
        App.waitUntil("claim types", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<com.pelmero.hlinsurance.domain.claim.ClaimType> types = flowModel().getClaimTypes().getValue();
        int position = -1;
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getId().equals(category.getId())) {
                position = i;
            }
        }
        assertTrue("claim type offered: " + category, position >= 0);
        grid.scrollToPosition(position);
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        App.waitUntil("reminder", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("host dialog", () -> openDialog() != picker);
        return openDialog();
    }


    /** The step the host dialog shows now. */
    private static Fragment step(DialogFragment host) {
        App.waitUntil("step", () -> host.getChildFragmentManager().findFragmentById(R.id.container) != null
                && host.getChildFragmentManager().findFragmentById(R.id.container).getView() != null);
        return host.getChildFragmentManager().findFragmentById(R.id.container);
    }

    private static Fragment nextStep(DialogFragment host, Fragment previous) {
        App.waitUntil("next step", () -> host.getChildFragmentManager().findFragmentById(R.id.container) != previous);
        return step(host);
    }

    /** Taps a drop-down, picks the item at index in its dialog and confirms. */
    private static void choose(View dropDown, int index) {
        dropDown.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("choice closed", () -> !dialog.isShowing());
    }

    /** Taps a drop-down, picks the item showing text in its dialog and confirms. */
    private static void chooseText(View dropDown, String text) {
        dropDown.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListAdapter items = dialog.getListView().getAdapter();
        int index = -1;
        for (int i = 0; i < items.getCount(); i++) {
            if (text.equals(String.valueOf(items.getItem(i)))) {
                index = i;
            }
        }
        assertTrue("offered: " + text, index >= 0);
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("choice closed", () -> !dialog.isShowing());
    }

    /** Ticks every insured person listed in container; in a one-choice list, ticks the first. */
    private static void tickPersons(android.view.ViewGroup container) {
        App.waitUntil("insured persons", () -> container.getChildCount() > 0);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof app.ui.widget.InsuredPersonView) {
                ((app.ui.widget.InsuredPersonView) child).setChecked(true);
            } else if (child instanceof app.ui.widget.PersonListLayout) {
                ((app.ui.widget.InsuredPersonView) ((android.view.ViewGroup) child).getChildAt(0)).setChecked(true);
            }
        }
    }

    /** Waits until the host has closed and the flow holds one occurrence of the type; returns it. */
    private <T extends ClaimOccurrence> T heldOccurrence(DialogFragment host, Class<T> type) {
        App.waitUntil("occurrence added", () -> flowModel().getOccurrences().getValue() != null && !flowModel().getOccurrences().getValue().isEmpty());
        App.waitUntil("host closed", () -> host.getDialog() == null || !host.getDialog().isShowing());
        List<ClaimOccurrence> held = flowModel().getOccurrences().getValue();
        assertEquals(1, held.size());
        assertTrue(type.isInstance(held.get(0)));
        return type.cast(held.get(0));
    }

    private static org.threeten.bp.LocalDateTime daysAgo(int days, int hour) {
        return org.threeten.bp.LocalDate.now().minusDays(days).atTime(hour, 0);
    }

    private static Fragment expensePage(DialogFragment host) {
        return page(host, app.claim.medical.ExpenseListFragment.class);
    }

    /** The first per-person page of the given class that the host's current step shows. */
    private static Fragment page(DialogFragment host, Class<?> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Opens the add-item form from a person's page (its list title) and returns the form once shown in the host. */
    private static DialogFragment openItemForm(DialogFragment host, Class<?> pageType, int listId, Class<?> formType) {
        App.waitUntil("person page", () -> page(host, pageType) != null);
        page(host, pageType).requireView().findViewById(listId).findViewById(R.id.titleView).performClick();
        App.waitUntil("item form", () -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (formType.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (formType.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError();
    }

    /** Taps Next while a field the form checks is still empty: the step stays. */
    private static void refused(DialogFragment host, Fragment s, View next) {
        next.performClick();
        App.waitUntil("idle", () -> true);
        assertSame(s, step(host));
    }

    /** Taps the item form's Next and waits until the form has closed. */
    private static void save(DialogFragment form, View next) {
        next.performClick();
        App.waitUntil("item form closed", () -> !form.isAdded());
    }

    /** The open form in the host whose view holds the view id. */
    private static DialogFragment formWith(DialogFragment host, int id) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null && f.getView().findViewById(id) != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static <V> V first(java.util.Map<?, V> map) {
        return map.values().iterator().next();
    }

    private static com.pelmero.hlinsurance.domain.claim.occurrence.Expense hkd(String amount) {
        return new com.pelmero.hlinsurance.domain.claim.occurrence.Expense(amount, "HKD");
    }

    /** The wizard step (not a dialog) now shown, once its view exists. */
    private Fragment wizardStep(Class<?> type) {
        Fragment[] top = {null};
        App.waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : flow.getChildFragmentManager().getFragments()) {
                if (!(f instanceof DialogFragment)) {
                    top[0] = f;
                }
            }
            return type.isInstance(top[0]) && top[0].getView() != null;
        });
        return top[0];
    }

    /** On a documents step: one PDF from the document picker into the first box the step set up, uploaded to the stand-in (the wizard asks for one document at least). */
    private static void uploadOne(Fragment step) {
        com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment box = uploadBox(step.getChildFragmentManager());
        box.requireView().findViewById(R.id.text_upload_document_upload).performClick();
        App.waitUntil("source choice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView choices = sources.getListView();
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        shadowOf(App.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        sources.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("idle", () -> true);
        android.app.Activity activity = step.requireActivity();
        android.content.Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        android.net.Uri picked = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/receipt" + System.nanoTime());
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream("%PDF-1.4 receipt".getBytes()));
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
        App.waitUntil("document uploaded", () -> box.getDocuments().size() == 1);
    }

    private static com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment uploadBox(androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment && f.getView() != null && f.getView().isShown()
                    && ((android.widget.TextView) f.getView().findViewById(R.id.text_upload_document_title)).length() > 0) {
                return (com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment) f;
            }
            com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment inner = uploadBox(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** With the occurrence held: occurrence list, documents, declaration, submit; the finish page has the claim reference. */
    private void submitWizard() {
        app.ui.binding.ClaimFlowStep2Binding b2 = app.ui.binding.ClaimFlowStep2Binding.bind(wizardStep(app.claim3.OccurrenceListFragment.class).requireView());
        assertEquals(1, b2.occurrenceContainer.getChildCount());
        b2.nextButton.performClick();
        app.ui.binding.ClaimFlowStep3Binding.bind(wizardStep(app.claim3.ClaimStep3Fragment.class).requireView()).nextButton.performClick();
        Fragment submit = wizardStep(app.claim3.ClaimSubmitFragment.class);
        App.waitUntil("declaration", () -> flowModel().getDeclaration().getValue() != null);
        submit.requireView().findViewById(R.id.btnApply).performClick();
        Fragment finish = wizardStep(com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFinishFragment.class);
        assertNotNull(flowModel().getSubmitResponse().getValue().getClaimReferenceNo());
        app.ui.binding.ClaimFlowSuccessBinding.bind(finish.requireView()).finishButton.performClick();
        App.waitForDestination(activity, R.id.main_fragment);
    }

    /** I'1: travel medical: step 1 refused without the place, who was treated, two clinic bills, documents; held and submitted. */
    @Test
    public void i1_travelMedical() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Medical);
        Fragment s1 = step(host);
        app.ui.binding.MedicalStep1Binding b = app.ui.binding.MedicalStep1Binding.bind(s1.requireView());
        b.occurDateTimeView.setDate(daysAgo(12, 10));
        b.descriptionView.setInputText("Fever after arrival");
        b.diagnosisDescriptionView.setInputValue("Influenza");
        b.isCovid19.setSelectedIndex(1);
        b.requestFurtherTreamentView.setSelectedIndex(1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        refused(host, s1, b.nextButton);
        b.placeView.setInputValue("Tokyo");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        for (String clinic : new String[]{"Tokyo Clinic", "Shinjuku Pharmacy"}) {
            DialogFragment bill = openItemForm(host, app.claim.medical.ExpenseListFragment.class, R.id.vClinicalExpense, app.claim.medical.ClinicalExpenseModal.class);
            app.ui.binding.MedicalExpenseFragmentBinding e = app.ui.binding.MedicalExpenseFragmentBinding.bind(bill.requireView());
            e.clinicalName.setText(clinic);
            e.currencyView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("800", "JPY"));
            e.treatmentDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(12)));
            save(bill, e.nextButton);
        }
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        app.ui.binding.FragmentMedicalStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelMedicalOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelMedicalOccurrence.class);
        assertEquals("Tokyo", held.getRequest().getPlace());
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getClinicalExpenses().size());
        submitWizard();
    }

    /** I'7: travel delay: step 1 refused without the flight number, the delayed travellers, documents; held and submitted. */
    @Test
    public void i7_travelDelay() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Delay);
        Fragment s1 = step(host);
        app.ui.binding.DelayStep1Binding b = app.ui.binding.DelayStep1Binding.bind(s1.requireView());
        b.airplaneCompanyView.setValue("Cathay Pacific");
        b.departureView.setValue("Hong Kong");
        b.arrivalView.setValue("Tokyo");
        b.expectDepartureTimeView.setDate(daysAgo(10, 9));
        b.actualDepartureTimeView.setDate(daysAgo(10, 17));
        b.expectArrivalTimeView.setDate(daysAgo(10, 14));
        b.actualArrivalTimeView.setDate(daysAgo(10, 22));
        choose(b.delayReasonView, 0);
        refused(host, s1, b.nextButton);
        b.airplaneNoView.setValue("CX500");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.DelayStep2Binding b2 = app.ui.binding.DelayStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        uploadOne(s3);
        app.ui.binding.FragmentDelayStep3Binding.bind(s3.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelDelayOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelDelayOccurrence.class);
        assertEquals("CX500", held.getRequest().getFlightNo());
        assertEquals(1, held.getRequest().getClaimDetails().size());
        submitWizard();
    }

    /** I'9: rental vehicle excess: step 1 refused without the place, the driver, documents; held and submitted. */
    @Test
    public void i9_rentalVehicleExcess() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Vehicle);
        Fragment s1 = step(host);
        app.ui.binding.VehicleStep1Binding b = app.ui.binding.VehicleStep1Binding.bind(s1.requireView());
        b.occurDateTimeView.setDate(daysAgo(8, 15));
        b.descriptionView.setInputText("Rear bumper scratched in a car park");
        b.diagnosisDescriptionView.setInputText("Bumper repaint");
        b.policeConfirmView.setSelectedIndex(1);
        b.rentalConfirm.setSelectedIndex(0);
        b.drivingLicenseConfirm.setSelectedIndex(0);
        b.selfAmountView.setExpense(hkd("3000"));
        b.claimAmountView.setExpense(hkd("3000"));
        b.otherConfirm.setSelectedIndex(1);
        refused(host, s1, b.nextButton);
        b.placeView.setInputText("Osaka");
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.VehicleStep2Binding b2 = app.ui.binding.VehicleStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        uploadOne(s3);
        app.ui.binding.VehicleStep3Binding.bind(s3.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelRentalVehicleExcessOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelRentalVehicleExcessOccurrence.class);
        assertEquals("Osaka", held.getRequest().getPlace());
        assertEquals("3000", held.getRequest().getMotorPolicyExcessPaidExpense().getAmount());
        assertTrue(held.getRequest().getHasDriverLicense());
        submitWizard();
    }

    /** I'4: burglary or theft: step 1 refused without the place, who lost things, two stolen items, documents; held and submitted. */
    @Test
    public void i4_burglary() {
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
            DialogFragment form = openItemForm(host, app.claim.burglary.BurglaryExpenseFragment.class, R.id.vBurglaryItem, app.claim.burglary.BurglaryItemFragment.class);
            app.ui.binding.AddBurglaryItemBinding item = app.ui.binding.AddBurglaryItemBinding.bind(form.requireView());
            item.acquisitionDatePicker.setDateTime(new com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView.DateDisplay(2024, 5, 1));
            item.acquisitionAmountView.setValue("4000");
            item.claimAmountView.setValue("3500");
            item.descriptionView.setValue(what);
            save(form, item.nextButton);
        }
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        app.ui.binding.BaggageDelayStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelBurglaryOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelBurglaryOccurrence.class);
        assertEquals(1, held.getClaimDetails().size());
        assertEquals(2, first(held.getClaimDetails()).getBurglaryItems().size());
        submitWizard();
    }

    /** I'3: baggage delay: step 1 refused without the flight number, who was affected, two emergency purchases, documents; held and submitted. */
    @Test
    public void i3_baggageDelay() {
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
            DialogFragment form = openItemForm(host, app.claim.travel.PurchaseExpenseListFragment.class, R.id.vPurchaseExpense, app.claim.travel.PurchaseItemEditorFragment.class);
            app.ui.binding.AddPurchaseItemBinding item = app.ui.binding.AddPurchaseItemBinding.bind(form.requireView());
            item.descriptionView.setInputText(what);
            item.currencyView.setExpense(hkd("600"));
            item.purchaseDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(14)));
            save(form, item.nextButton);
        }
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        app.ui.binding.BaggageDelayStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelBaggageDelayOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelBaggageDelayOccurrence.class);
        assertEquals("CX520", held.getRequest().getFlightNo());
        assertEquals(2, first(held.getClaimDetails()).getPurchaseItems().size());
        submitWizard();
    }

    /** I'8: travel personal liability: step 1 refused while third claimants is yes with none listed, then two third parties; held and submitted. */
    @Test
    public void i8_travelPersonalLiability() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.TravelLiability);
        Fragment s1 = step(host);
        app.ui.binding.TravelLiabilityStep1Binding b = app.ui.binding.TravelLiabilityStep1Binding.bind(s1.requireView());
        b.occurrenceDateTime.setDate(daysAgo(7, 11));
        b.occurrencePlace.setInputText("Hotel lobby, Sapporo");
        b.thirdPartyDamage.setSelectedIndex(0);
        b.thirdPartyInjury.setSelectedIndex(1);
        b.thirdClaimant.setSelectedIndex(0);
        b.occurrenceDescription.setInputText("Knocked over a vase");
        b.occurrenceOwnView.setInputText("I bumped the stand");
        b.witnessView.setSelectedIndex(1);
        b.occurrenceReportPoliceView.setSelectedIndex(1);
        b.otherPolicyCoverView.setSelectedIndex(1);
        refused(host, s1, b.nextButton);
        for (String name : new String[]{"Sapporo Hotel", "Mr Sato"}) {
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
        App.waitUntil("two third parties", () -> b.thirdClaimantContainer.getChildCount() == 2);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.TravelLiabilityStep2Binding b2 = app.ui.binding.TravelLiabilityStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        uploadOne(s3);
        app.ui.binding.TravelLiabilityStep3Binding.bind(s3.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelPersonalLiabilityOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelPersonalLiabilityOccurrence.class);
        assertEquals("Hotel lobby, Sapporo", held.getRequest().getPlace());
        assertEquals(2, held.getRequest().getDetail().getThirdClaimants().size());
        submitWizard();
    }

    /** I'5: trip cancellation: step 1 refused without the place, who cancelled, two prepaid charges lost, documents; held and submitted. */
    @Test
    public void i5_tripCancellation() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Cancellation);
        Fragment s1 = step(host);
        app.ui.binding.CancellationStep1Binding b = app.ui.binding.CancellationStep1Binding.bind(s1.requireView());
        b.occurDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(30)));
        b.descriptionView.setInputText("Admitted to hospital before departure");
        b.scheduledTravelView.setValue("Hong Kong - Tokyo");
        b.curtailmentDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(29)));
        b.curtailmentNotifyDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(29)));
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
            DialogFragment form = openItemForm(host, claim.cancellation.PersonChargesFragment.class, R.id.vPrepaidExpense, claim.cancellation.CancellationPrepaidChargesItemFragment.class);
            app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding item = app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding.bind(form.requireView());
            item.payeeView.setText(payee);
            choose(item.expenseCategoryView, 2);
            item.descriptionView.setText("Prepaid, not refunded");
            item.paymentDateView.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(60)));
            item.chargeExpenseView.setExpense(hkd("4500"));
            item.refundExpenseView.setExpense(hkd("500"));
            item.unusedExpenseView.setExpense(hkd("4000"));
            save(form, item.nextButton);
        }
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        app.ui.binding.CancellationStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelTripCancellationOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelTripCancellationOccurrence.class);
        assertEquals("ILL", held.getRequest().getReasonCode());
        assertEquals(2, first(held.getClaimDetails()).getPrepaidChargesItems().size());
        submitWizard();
    }

    /** I'2: baggage damage: step 1 refused without the place, whose bags, two damaged items, documents; held and submitted. */
    @Test
    public void i2_baggageDamage() {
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
            DialogFragment form = openItemForm(host, app.claim.baggage.BaggageDamageStep3ViewPagerFragment.class, R.id.vBaggageDamageExpense, app.claim.baggage.BaggageDamageFragment.class);
            app.ui.binding.AddBaggageDamageItemBinding item = app.ui.binding.AddBaggageDamageItemBinding.bind(form.requireView());
            choose(item.propertyCategory, 0);
            item.acquisitionDate.setDateTime(new com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView.DateDisplay(2023, 3, 10));
            item.acquisitionAmount.setValue("1200");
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
        ClaimOccurrence.TravelBaggageDamageOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelBaggageDamageOccurrence.class);
        assertEquals("Narita airport", held.getRequest().getPlace());
        assertEquals(2, first(held.getClaimDetails()).getBaggageDamageItems().size());
        submitWizard();
    }

    /** I'6: curtailment: step 1 refused without the place, who came home, two prepaid charges lost, documents; held and submitted. */
    @Test
    public void i6_curtailment() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Curtailment);
        Fragment s1 = step(host);
        app.ui.binding.CurtailmentStep1Binding b = app.ui.binding.CurtailmentStep1Binding.bind(s1.requireView());
        b.occurDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(12)));
        b.descriptionView.setInputText("Flew home after a relative died");
        b.scheduledTravelView.setText("Hong Kong - Tokyo - Hong Kong");
        b.curtailmentDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(11)));
        b.curtailmentNotifyDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(12)));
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
            DialogFragment form = openItemForm(host, app.claim.curtailment.ExpenseListFragment.class, R.id.vPurchaseExpense, app.claim.curtailment.CurtailmentExpenseFragment.class);
            app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding item = app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding.bind(form.requireView());
            item.payeeView.setText(payee);
            chooseText(item.expenseCategoryView, "Accommodation");
            item.paymentDateView.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(40)));
            item.chargeExpenseView.setExpense(hkd("3000"));
            item.refundExpenseView.setExpense(hkd("0"));
            item.unusedExpenseView.setExpense(hkd("1500"));
            save(form, item.nextButton);
        }
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        uploadOne(s4);
        app.ui.binding.CurtailmentStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelCurtailmentOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelCurtailmentOccurrence.class);
        assertEquals("DEATH", held.getRequest().getReasonCode());
        assertEquals(2, first(held.getClaimDetails()).getIrrecoverableCharges().size());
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
        b.thirdPartyDamage.setSelectedIndex(1);
        b.thirdPartyInjury.setSelectedIndex(1);
        b.otherPolicyCoverView.setSelectedIndex(1);
        b.nextButton.performClick();
        App.waitUntil("idle", () -> true);
        assertTrue(step(host) == s1);
        String error = activity.getString(R.string.claim_liability_error_cannot_false_together);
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
        assertTrue(!b2.nextButton.isEnabled());
        tickPersons(b2.container);
        assertTrue(b2.nextButton.isEnabled());
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        App.waitUntil("expense page", () -> expensePage(host) != null);
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        assertTrue(!b3.nextButton.isEnabled());
    }

    private static boolean textShown(View root, String text) {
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
        return false;
    }
}
