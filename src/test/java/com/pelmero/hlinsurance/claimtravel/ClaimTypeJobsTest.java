package com.pelmero.hlinsurance.claimtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    /** I'1: travel medical: what happened, who was treated, a clinic bill, documents; the flow then holds the medical occurrence. */
    @Test
    public void i1_travelMedical() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Medical);
        Fragment s1 = step(host);
        app.ui.binding.MedicalStep1Binding b = app.ui.binding.MedicalStep1Binding.bind(s1.requireView());
        b.occurDateTimeView.setDate(daysAgo(12, 10));
        b.placeView.setInputValue("Tokyo");
        b.descriptionView.setInputText("Fever after arrival");
        b.diagnosisDescriptionView.setInputValue("Influenza");
        b.requestFurtherTreamentView.setSelectedIndex(1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        App.waitUntil("expense page", () -> expensePage(host) != null);
        Fragment page = expensePage(host);
        page.requireView().findViewById(R.id.vClinicalExpense).findViewById(R.id.titleView).performClick();
        App.waitUntil("clinic bill form", () -> host.getChildFragmentManager().findFragmentByTag(app.claim.medical.ClinicalExpenseModal.class.getName()) != null);
        DialogFragment bill = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(app.claim.medical.ClinicalExpenseModal.class.getName());
        App.waitUntil("bill form shown", () -> bill.getView() != null);
        app.ui.binding.MedicalExpenseFragmentBinding e = app.ui.binding.MedicalExpenseFragmentBinding.bind(bill.requireView());
        e.clinicalName.setText("Tokyo Clinic");
        e.currencyView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("800", "JPY"));
        e.treatmentDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(12)));
        e.nextButton.performClick();
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        app.ui.binding.FragmentMedicalStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelMedicalOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelMedicalOccurrence.class);
        assertEquals("Tokyo", held.getRequest().getPlace());
        assertEquals("800", held.getRequest().getClaimDetails().get(0).getClinicalExpenses().get(0).getExpense().getAmount());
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

    /** I'18: household contents loss: the fire at home, the policy holder as claimant, one damaged item, documents; the flow holds the occurrence. */
    @Test
    public void i18_homeContentsHouseholdLoss() {
        openFlow("EHO");
        DialogFragment host = pick(ClaimCategory.Household);
        Fragment s1 = step(host);
        app.ui.binding.HouseholdStep1Binding b = app.ui.binding.HouseholdStep1Binding.bind(s1.requireView());
        chooseText(b.damageCategoryView, "Fire");
        b.occurDateTimePicker.setDate(daysAgo(5, 21));
        b.atPolicyAddressView.setSelectedIndex(0);
        b.descriptionView.setInputText("Kitchen fire damaged the cabinets");
        b.policeReportView.setSelectedIndex(1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceAddClaimantsBinding b2 = app.ui.binding.OccurrenceAddClaimantsBinding.bind(s2.requireView());
        b2.addClaimantTitle.performClick();
        App.waitUntil("claimant form", () -> host.getChildFragmentManager().findFragmentByTag(app.claim.household.AddClaimantDialog.class.getName()) != null
                && host.getChildFragmentManager().findFragmentByTag(app.claim.household.AddClaimantDialog.class.getName()).getView() != null);
        DialogFragment claimant = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(app.claim.household.AddClaimantDialog.class.getName());
        app.ui.binding.AddClaimantBinding c = app.ui.binding.AddClaimantBinding.bind(claimant.requireView());
        c.policyHolderCheckView.setChecked(true, true);
        c.policyHolderAddressSameAsPolicyView.setSelectedIndex(0);
        c.btnDone.performClick();
        App.waitUntil("claimant added", () -> b2.nextButton.isEnabled());
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        DialogFragment form = openItemForm(host, app.claim.household.HouseholdContentListFragment.class, R.id.vHouseholdHomeContent, app.claim.household.HouseholdContentItemModal.class);
        app.ui.binding.AddHouseholdPropertyBinding item = app.ui.binding.AddHouseholdPropertyBinding.bind(form.requireView());
        chooseText(item.propertyCategory, "Furniture");
        item.description.setText("Kitchen cabinet");
        item.acquisition.setDateTime(new com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView.DateDisplay(2022, 8, 1));
        item.acquisitionCost.setText("8000");
        item.claimAmount.setText("6000");
        item.nextButton.performClick();
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        app.ui.binding.HouseholdStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.HouseholdContentOccurrence held = heldOccurrence(host, ClaimOccurrence.HouseholdContentOccurrence.class);
        assertEquals("O2", held.getRequest().getDamageCategory());
    }

    /** I'7: travel delay: flight and reason, the delayed travellers, documents; the flow then holds the delay occurrence. */
    @Test
    public void i7_travelDelay() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Delay);
        Fragment s1 = step(host);
        app.ui.binding.DelayStep1Binding b = app.ui.binding.DelayStep1Binding.bind(s1.requireView());
        b.airplaneCompanyView.setValue("Cathay Pacific");
        b.airplaneNoView.setValue("CX500");
        b.departureView.setValue("Hong Kong");
        b.arrivalView.setValue("Tokyo");
        b.expectDepartureTimeView.setDate(daysAgo(10, 9));
        b.actualDepartureTimeView.setDate(daysAgo(10, 17));
        b.expectArrivalTimeView.setDate(daysAgo(10, 14));
        b.actualArrivalTimeView.setDate(daysAgo(10, 22));
        choose(b.delayReasonView, 0);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.DelayStep2Binding b2 = app.ui.binding.DelayStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        app.ui.binding.FragmentDelayStep3Binding.bind(s3.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelDelayOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelDelayOccurrence.class);
        assertEquals("CX500", held.getRequest().getFlightNo());
        assertEquals(1, held.getRequest().getClaimDetails().size());
    }

    /** I'9: rental vehicle excess: the accident and the excess paid, the driver, documents; the flow then holds the rental-vehicle occurrence. */
    @Test
    public void i9_rentalVehicleExcess() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Vehicle);
        Fragment s1 = step(host);
        app.ui.binding.VehicleStep1Binding b = app.ui.binding.VehicleStep1Binding.bind(s1.requireView());
        b.occurDateTimeView.setDate(daysAgo(8, 15));
        b.placeView.setInputText("Osaka");
        b.descriptionView.setInputText("Rear bumper scratched in a car park");
        b.diagnosisDescriptionView.setInputText("Bumper repaint");
        b.policeConfirmView.setSelectedIndex(1);
        b.rentalConfirm.setSelectedIndex(0);
        b.drivingLicenseConfirm.setSelectedIndex(0);
        b.selfAmountView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("3000", "HKD"));
        b.claimAmountView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("3000", "HKD"));
        b.otherConfirm.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.VehicleStep2Binding b2 = app.ui.binding.VehicleStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        app.ui.binding.VehicleStep3Binding.bind(s3.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelRentalVehicleExcessOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelRentalVehicleExcessOccurrence.class);
        assertEquals("Osaka", held.getRequest().getPlace());
        assertEquals("3000", held.getRequest().getMotorPolicyExcessPaidExpense().getAmount());
        assertTrue(held.getRequest().getHasDriverLicense());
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

    /** I'4: burglary or theft: what happened, who lost things, one stolen item, documents; the flow then holds the burglary occurrence. */
    @Test
    public void i4_burglary() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Burglary);
        Fragment s1 = step(host);
        app.ui.binding.BurglaryStep1Binding b = app.ui.binding.BurglaryStep1Binding.bind(s1.requireView());
        b.occurDateTimePicker.setDate(daysAgo(9, 20));
        b.placeView.setText("Kyoto station");
        b.descriptionView.setInputText("Bag stolen from a locker");
        b.policeReportView.setSelectedIndex(1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        DialogFragment form = openItemForm(host, app.claim.burglary.BurglaryExpenseFragment.class, R.id.vBurglaryItem, app.claim.burglary.BurglaryItemFragment.class);
        app.ui.binding.AddBurglaryItemBinding item = app.ui.binding.AddBurglaryItemBinding.bind(form.requireView());
        item.acquisitionDatePicker.setDateTime(new com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView.DateDisplay(2024, 5, 1));
        item.acquisitionAmountView.setValue("4000");
        item.claimAmountView.setValue("3500");
        item.descriptionView.setValue("Camera");
        item.nextButton.performClick();
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        app.ui.binding.BaggageDelayStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelBurglaryOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelBurglaryOccurrence.class);
        app.claim.burglary.BurglaryClaimDetailDisplay person = held.getClaimDetails().values().iterator().next();
        assertEquals(1, held.getClaimDetails().size());
        assertEquals("3500", person.getBurglaryItems().values().iterator().next().getClaimAmount().getAmount());
    }

    /** I'3: baggage delay: the flight and when the bags came, who was affected, one emergency purchase, documents; the flow holds the occurrence. */
    @Test
    public void i3_baggageDelay() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.BaggageDelayed);
        Fragment s1 = step(host);
        app.ui.binding.FragmentBaggageDelayStep1Binding b = app.ui.binding.FragmentBaggageDelayStep1Binding.bind(s1.requireView());
        b.airlineCompanyView.setText("Cathay Pacific");
        b.flightNoView.setText("CX520");
        b.destinationView.setText("Tokyo");
        b.arrivalDatePicker.setDate(daysAgo(14, 8));
        b.baggageCollectDateTimePicker.setDate(daysAgo(13, 20));
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        DialogFragment form = openItemForm(host, app.claim.travel.PurchaseExpenseListFragment.class, R.id.vPurchaseExpense, app.claim.travel.PurchaseItemEditorFragment.class);
        app.ui.binding.AddPurchaseItemBinding item = app.ui.binding.AddPurchaseItemBinding.bind(form.requireView());
        item.descriptionView.setInputText("Toiletries");
        item.currencyView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("600", "HKD"));
        item.purchaseDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(14)));
        item.nextButton.performClick();
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        app.ui.binding.BaggageDelayStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelBaggageDelayOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelBaggageDelayOccurrence.class);
        assertEquals("CX520", held.getRequest().getFlightNo());
        assertEquals(1, held.getClaimDetails().values().iterator().next().getPurchaseItems().size());
    }

    /** I'8: travel personal liability: the incident and the damage caused, who is liable, documents; the flow then holds the liability occurrence. */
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
        b.thirdClaimant.setSelectedIndex(1);
        b.occurrenceDescription.setInputText("Knocked over a vase");
        b.occurrenceOwnView.setInputText("I bumped the stand");
        b.witnessView.setSelectedIndex(1);
        b.occurrenceReportPoliceView.setSelectedIndex(1);
        b.otherPolicyCoverView.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.TravelLiabilityStep2Binding b2 = app.ui.binding.TravelLiabilityStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        app.ui.binding.TravelLiabilityStep3Binding.bind(s3.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelPersonalLiabilityOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelPersonalLiabilityOccurrence.class);
        assertEquals("Hotel lobby, Sapporo", held.getRequest().getPlace());
        assertTrue(held.getRequest().getLiability().isInvolveThirdPartyProperty());
    }

    /** I'5: trip cancellation: why and when, who cancelled, one prepaid charge lost, documents; the flow then holds the cancellation occurrence. */
    @Test
    public void i5_tripCancellation() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Cancellation);
        Fragment s1 = step(host);
        app.ui.binding.CancellationStep1Binding b = app.ui.binding.CancellationStep1Binding.bind(s1.requireView());
        b.occurDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(30)));
        b.placeView.setValue("Hong Kong");
        b.descriptionView.setInputText("Admitted to hospital before departure");
        b.scheduledTravelView.setValue("Hong Kong - Tokyo");
        b.curtailmentDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(29)));
        b.curtailmentNotifyDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(29)));
        choose(b.reasonView, 1);
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        DialogFragment form = openItemForm(host, claim.cancellation.PersonChargesFragment.class, R.id.vPrepaidExpense, claim.cancellation.CancellationPrepaidChargesItemFragment.class);
        app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding item = app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding.bind(form.requireView());
        item.payeeView.setText("Example Hotel");
        choose(item.expenseCategoryView, 2);
        item.descriptionView.setText("Three nights prepaid");
        item.paymentDateView.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(60)));
        item.chargeExpenseView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("4500", "HKD"));
        item.refundExpenseView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("500", "HKD"));
        item.unusedExpenseView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("4000", "HKD"));
        item.nextButton.performClick();
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        app.ui.binding.CancellationStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelTripCancellationOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelTripCancellationOccurrence.class);
        assertEquals("ILL", held.getRequest().getReasonCode());
        assertEquals(1, held.getClaimDetails().size());
    }

    /** I'2: baggage damage: what happened, whose bags, one damaged item, documents; the flow then holds the baggage damage occurrence. */
    @Test
    public void i2_baggageDamage() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.BaggageDamage);
        Fragment s1 = step(host);
        app.ui.binding.FragmentBaggageDamageStep1Binding b = app.ui.binding.FragmentBaggageDamageStep1Binding.bind(s1.requireView());
        b.occurDateTimePicker.setDate(daysAgo(11, 18));
        b.place.setText("Narita airport");
        b.description.setInputText("Suitcase wheel broken on arrival");
        b.policeReport.setSelectedIndex(1);
        b.airlineReport.setSelectedIndex(1);
        b.coveredByOtherInsurance.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceClaimantsBinding b2 = app.ui.binding.OccurrenceClaimantsBinding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        DialogFragment form = openItemForm(host, app.claim.baggage.BaggageDamageStep3ViewPagerFragment.class, R.id.vBaggageDamageExpense, app.claim.baggage.BaggageDamageFragment.class);
        app.ui.binding.AddBaggageDamageItemBinding item = app.ui.binding.AddBaggageDamageItemBinding.bind(form.requireView());
        choose(item.propertyCategory, 0);
        item.acquisitionDate.setDateTime(new com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView.DateDisplay(2023, 3, 10));
        item.acquisitionAmount.setValue("1200");
        item.claimAmount.setValue("900");
        item.description.setValue("Hard-shell suitcase");
        item.nextButton.performClick();
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        app.ui.binding.BaggageDamageStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelBaggageDamageOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelBaggageDamageOccurrence.class);
        assertEquals("Narita airport", held.getRequest().getPlace());
        assertEquals(1, held.getClaimDetails().size());
    }

    /** I'20: home contents worldwide personal liability: the incident, the policy holder as claimant, documents; the flow holds the occurrence. */
    @Test
    public void i20_homeWorldwideLiability() {
        openFlow("EHO");
        DialogFragment host = pick(ClaimCategory.HomeWorldwideLiability);
        Fragment s1 = step(host);
        app.ui.binding.HomeWorldwideLiabilityStep1Binding b = app.ui.binding.HomeWorldwideLiabilityStep1Binding.bind(s1.requireView());
        b.occurrenceDateTime.setDate(daysAgo(6, 16));
        b.occurrencePlace.setInputText("Neighbour's flat");
        b.occurrenceAtInsuredPlaceView.setSelectedIndex(1);
        b.thirdPartyDamage.setSelectedIndex(0);
        b.thirdPartyInjury.setSelectedIndex(1);
        b.thirdClaimant.setSelectedIndex(1);
        b.occurrenceDescription.setInputText("Water leaked into the flat below");
        b.occurrenceOwnView.setInputText("My washing machine hose burst");
        b.witnessView.setSelectedIndex(1);
        b.managementView.setSelectedIndex(1);
        b.occurrenceReportPoliceView.setSelectedIndex(1);
        b.otherPolicyCoverView.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceAddClaimantsBinding b2 = app.ui.binding.OccurrenceAddClaimantsBinding.bind(s2.requireView());
        b2.addClaimantTitle.performClick();
        App.waitUntil("claimant form", () -> host.getChildFragmentManager().findFragmentByTag(app.claimant.AddClaimantFragment.class.getName()) != null
                && host.getChildFragmentManager().findFragmentByTag(app.claimant.AddClaimantFragment.class.getName()).getView() != null);
        DialogFragment claimant = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(app.claimant.AddClaimantFragment.class.getName());
        app.ui.binding.AddClaimantBinding c = app.ui.binding.AddClaimantBinding.bind(claimant.requireView());
        c.policyHolderCheckView.setChecked(true, true);
        c.policyHolderAddressSameAsPolicyView.setSelectedIndex(0);
        c.btnDone.performClick();
        App.waitUntil("claimant added", () -> b2.nextButton.isEnabled());
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        app.ui.binding.FragmentHomeWorldwideLiabilityStep3Binding.bind(s3.requireView()).nextButton.performClick();
        ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence held = heldOccurrence(host, ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence.class);
        assertEquals("Neighbour's flat", held.getRequest().getPlace());
        assertEquals(Boolean.FALSE, held.getRequest().isOccurAtInsuredPlace());
    }

    /** I'6: curtailment: why the trip was cut short, who came home, one prepaid charge lost, documents; the flow then holds the curtailment occurrence. */
    @Test
    public void i6_curtailment() {
        openFlow("TNV");
        DialogFragment host = pick(ClaimCategory.Curtailment);
        Fragment s1 = step(host);
        app.ui.binding.CurtailmentStep1Binding b = app.ui.binding.CurtailmentStep1Binding.bind(s1.requireView());
        b.occurDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(12)));
        b.placeView.setText("Tokyo");
        b.descriptionView.setInputText("Flew home after a relative died");
        b.scheduledTravelView.setText("Hong Kong - Tokyo - Hong Kong");
        b.curtailmentDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(11)));
        b.curtailmentNotifyDateTimePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(12)));
        chooseText(b.reasonView, "Death of a close relative");
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.CurtailmentStep2Binding b2 = app.ui.binding.CurtailmentStep2Binding.bind(s2.requireView());
        tickPersons(b2.container);
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        DialogFragment form = openItemForm(host, app.claim.curtailment.ExpenseListFragment.class, R.id.vPurchaseExpense, app.claim.curtailment.CurtailmentExpenseFragment.class);
        app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding item = app.ui.binding.AddIrrecoverablePrepaidChargesItemBinding.bind(form.requireView());
        item.payeeView.setText("Example Hotel");
        chooseText(item.expenseCategoryView, "Accommodation");
        item.paymentDateView.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(40)));
        item.chargeExpenseView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("3000", "HKD"));
        item.refundExpenseView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("0", "HKD"));
        item.unusedExpenseView.setExpense(new com.pelmero.hlinsurance.domain.claim.occurrence.Expense("1500", "HKD"));
        item.nextButton.performClick();
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        app.ui.binding.CurtailmentStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.TravelCurtailmentOccurrence held = heldOccurrence(host, ClaimOccurrence.TravelCurtailmentOccurrence.class);
        assertEquals("DEATH", held.getRequest().getReasonCode());
        assertEquals(1, held.getClaimDetails().size());
    }

    /** I'19: worldwide all risks: the loss abroad, the policy holder as claimant, one personal effect, documents; the flow holds the occurrence. */
    @Test
    public void i19_worldwideAllRisks() {
        openFlow("EHO");
        DialogFragment host = pick(ClaimCategory.Worldwide);
        Fragment s1 = step(host);
        app.ui.binding.WorldwideRiskStep1Binding b = app.ui.binding.WorldwideRiskStep1Binding.bind(s1.requireView());
        b.occurDateTime.setDate(daysAgo(4, 13));
        b.place.setText("Paris");
        b.description.setInputText("Watch lost on the metro");
        b.policeReport.setSelectedIndex(1);
        b.coveredByOtherInsurance.setSelectedIndex(1);
        b.nextButton.performClick();
        Fragment s2 = nextStep(host, s1);
        app.ui.binding.OccurrenceAddClaimantsBinding b2 = app.ui.binding.OccurrenceAddClaimantsBinding.bind(s2.requireView());
        b2.addClaimantTitle.performClick();
        App.waitUntil("claimant form", () -> host.getChildFragmentManager().findFragmentByTag(app.claim.allrisks.ClaimantStepFragment.class.getName()) != null
                && host.getChildFragmentManager().findFragmentByTag(app.claim.allrisks.ClaimantStepFragment.class.getName()).getView() != null);
        DialogFragment claimant = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(app.claim.allrisks.ClaimantStepFragment.class.getName());
        app.ui.binding.AddClaimantBinding c = app.ui.binding.AddClaimantBinding.bind(claimant.requireView());
        c.policyHolderCheckView.setChecked(true, true);
        c.policyHolderAddressSameAsPolicyView.setSelectedIndex(0);
        c.btnDone.performClick();
        App.waitUntil("claimant added", () -> b2.nextButton.isEnabled());
        b2.nextButton.performClick();
        Fragment s3 = nextStep(host, s2);
        DialogFragment form = openItemForm(host, app.claim.allrisks.PersonalEffectFragment.class, R.id.vPersonalEffectExpense, app.claim.allrisks.PersonalEffectStepFragment.class);
        app.ui.binding.AddPersonalEffectBinding item = app.ui.binding.AddPersonalEffectBinding.bind(form.requireView());
        chooseText(item.propertyCategoryView, "Personal effect");
        item.descriptionView.setInputText("Wrist watch");
        item.acquisitionView.setDateTime(new com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView.DateDisplay(2021, 12, 24));
        item.acquisitionCostView.setInputText("5000");
        item.claimAmountView.setInputText("4000");
        item.nextButton.performClick();
        app.ui.binding.OccurrenceDetailsBinding b3 = app.ui.binding.OccurrenceDetailsBinding.bind(s3.requireView());
        App.waitUntil("next enabled", () -> b3.nextButton.isEnabled());
        b3.nextButton.performClick();
        Fragment s4 = nextStep(host, s3);
        app.ui.binding.WorldwideRiskStep4Binding.bind(s4.requireView()).nextButton.performClick();
        ClaimOccurrence.WorldwideRiskOccurrence held = heldOccurrence(host, ClaimOccurrence.WorldwideRiskOccurrence.class);
        assertEquals("Paris", held.getRequest().getPlace());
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
