package com.pelmero.hlinsurance.claimother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

/** Jobs I'10-I'17 and I'21-I'27: one claim type each, picked inside the claim wizard and filled step by step. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherClaimJobsTest {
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
        String email = App.loggedIn("e7-" + insuranceCode.toLowerCase() + System.nanoTime() + "@example.com");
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

    /** The step the host shows now. */
    private static Fragment step(DialogFragment host) {
        App.waitUntil("step", () -> host.getChildFragmentManager().findFragmentById(R.id.container) != null
                && host.getChildFragmentManager().findFragmentById(R.id.container).getView() != null);
        return host.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits until the flow holds an occurrence of this type; the host has closed by then. */
    private ClaimOccurrence added(Class<? extends ClaimOccurrence> type) {
        App.waitUntil("occurrence " + type.getSimpleName(), () -> {
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                android.widget.TextView m = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
                if (m != null) System.out.println("[e7] alert: " + m.getText());
            }
            List<ClaimOccurrence> list = flowModel().getOccurrences().getValue();
            return list != null && list.stream().anyMatch(type::isInstance);
        });
        ClaimOccurrence occurrence = flowModel().getOccurrences().getValue().stream().filter(type::isInstance).findFirst().get();
        // the key the stand-in gave the occurrence it stored (POST claim/<product>/occurrence/<kind>)
        assertTrue(occurrence.toOccurrence().toString(), occurrence.toOccurrence().toString().contains("occurrenceKey=OCC"));
        return occurrence;
    }

    /** Fills every form field of a step as a person would: amounts and texts, dates a few days back, "no" on yes/no questions, the first choice of lists. */
    private static void fill(View v) {
        String pkg = "com.pelmero.hlinsurance.presentation.ui.widget.form.";
        if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) {
            ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) v).setText("100");
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView) {
            ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView) v).setInputText("Fell ill on the trip");
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputWithoutErrorView) {
            ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputWithoutErrorView) v).setInputText("100");
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlEditView) {
            ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlEditView) v).setText("Fell ill on the trip");
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlCurrencyView) {
            // types the amount; the currency stays HKD
            android.widget.EditText amount = v.findViewById(R.id.textAmount);
            if (amount.getText().length() == 0) amount.setText("100");
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView) {
            com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView d = (com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView) v;
            if (d.getData() == null) d.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(3)));
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView) {
            com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView d = (com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView) v;
            if (d.getData() == null) d.setDate(org.threeten.bp.LocalDateTime.now().minusDays(3));
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView) {
            ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView) v).setSelectedIndex(1);
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView) {
            com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView d = (com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView) v;
            if (d.isEmptyOrDefault() && d.hasOnClickListeners()) {
                // opens the choice dialog and confirms the first choice
                Dialog before = ShadowDialog.getLatestDialog();
                d.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Dialog choice = ShadowDialog.getLatestDialog();
                if (choice != before && choice instanceof AlertDialog && choice.isShowing()) {
                    ((AlertDialog) choice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
            }
            if (d.getTag() == null) d.setSelectedIndex(0);
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView) {
            com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView m = (com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView) v;
            String[] items = com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView.accessItems(m);
            if (items != null && items.length > 0) {
                boolean[] chosen = new boolean[items.length];
                chosen[0] = true;
                m.setItems(items, chosen);
            }
        } else if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) fill(g.getChildAt(i));
        }
    }

    /** Ticks every person, claimant and agreement box not ticked yet (after the fields, so a claimant row carries its occupation). */
    private static void tick(View v) {
        String name = v.getClass().getSimpleName();
        if (name.equals("HlCheckView")) {
            if (!v.isSelected()) v.performClick();
        } else if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tick(g.getChildAt(i));
        }
    }

    /** Liability forms: damage to a third party's property (a claim needs damage or injury). */
    private static final java.util.function.Consumer<View> THIRD_PARTY_DAMAGE = step -> {
        View damage = step.findViewById(R.id.third_party_damage);
        if (damage != null) ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView) damage).setSelectedIndex(0);
    };

    private static View nextButton(View v) {
        if (v.getId() != View.NO_ID && v.getVisibility() == View.VISIBLE && v.hasOnClickListeners()) {
            String name;
            try { name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(); } catch (RuntimeException e) { name = ""; }
            if (name.contains("next") || name.contains("submit") || name.contains("continue") || name.contains("confirm_button")) return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View b = nextButton(g.getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Fills and goes on step by step until the flow holds an occurrence of this type. */
    private ClaimOccurrence runSteps(DialogFragment host, Class<? extends ClaimOccurrence> type) {
        return runSteps(host, type, step -> { });
    }

    private ClaimOccurrence runSteps(DialogFragment host, Class<? extends ClaimOccurrence> type, java.util.function.Consumer<View> answers) {
        for (int i = 0; i < 8; i++) {
            List<ClaimOccurrence> list = flowModel().getOccurrences().getValue();
            if (list != null && list.stream().anyMatch(type::isInstance)) break;
            Fragment current = step(host);
            System.out.println("[e7] step " + i + " " + current.getClass().getName());
            fill(current.requireView());
            App.waitUntil("idle", () -> true);
            tick(current.requireView());
            answers.accept(current.requireView());
            View next = nextButton(current.requireView());
            assertNotNull("next button on " + current.getClass().getName(), next);
            if (!next.isEnabled()) addItems(current, next);
            assertTrue("Next enabled on " + current.getClass().getName(), next.isEnabled());
            Dialog before = ShadowDialog.getLatestDialog();
            next.performClick();
            App.waitUntil("next step or occurrence", () -> {
                List<ClaimOccurrence> l = flowModel().getOccurrences().getValue();
                if (l != null && l.stream().anyMatch(type::isInstance)) return true;
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != before && d instanceof AlertDialog && d.isShowing()) {
                    android.widget.TextView m = d.findViewById(android.R.id.message);
                    throw new AssertionError("alert on " + current.getClass().getName() + ": " + (m == null ? "" : m.getText()));
                }
                Fragment now = host.getChildFragmentManager().findFragmentById(R.id.container);
                return now != current && now != null && now.getView() != null;
            });
        }
        return added(type);
    }

    private static void collect(View v, Class<? extends View> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    private static void showingDialogs(androidx.fragment.app.FragmentManager fm, List<DialogFragment> out) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) out.add((DialogFragment) f);
            showingDialogs(f.getChildFragmentManager(), out);
        }
    }

    /** A step whose Next stays off until a row is added: taps each list's add title, fills the item dialog and saves it. */
    private void addItems(Fragment step, View next) {
        List<View> lists = new java.util.ArrayList<>();
        collect(step.requireView(), com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView.class, lists);
        for (View list : lists) {
            if (next.isEnabled()) return;
            List<DialogFragment> before = new java.util.ArrayList<>();
            showingDialogs(flow.getChildFragmentManager(), before);
            DialogFragment item = null;
            try {
                ((com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView) list).getBinding1().titleView.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                List<DialogFragment> now = new java.util.ArrayList<>();
                showingDialogs(flow.getChildFragmentManager(), now);
                now.removeAll(before);
                if (now.isEmpty()) continue;
                DialogFragment shown = now.get(now.size() - 1);
                item = shown;
                System.out.println("[e7] item dialog " + shown.getClass().getName());
                App.waitUntil("item view", () -> shown.getView() != null);
                View root = shown.requireView();
                fill(root);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                tick(root);
                View save = nextButton(root);
                if (save == null) { System.out.println("[e7] no save button in " + shown.getClass().getName()); continue; }
                save.performClick();
                App.waitUntil("item saved", () -> shown.getDialog() == null || !shown.getDialog().isShowing());
            } catch (RuntimeException | AssertionError e) {
                // reported by the test log; the step's Next is then pressed as it is
                System.out.println("[e7] ITEM FAILS in " + (item == null ? list.getClass().getName() : item.getClass().getName()) + ": " + e);
                if (item != null && item.getDialog() != null && item.getDialog().isShowing()) item.dismissAllowingStateLoss();
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
    }

    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the claim type in the picker's list and confirms the document reminder if one shows; returns the type's host dialog. */
    private DialogFragment pick(String code, ClaimCategory category) {
        openFlow(code);
        DialogFragment picker = openDialog();
        System.out.println("[e7] picker " + code + " " + picker.getClass().getName());
        RecyclerView grid = find(picker.requireView(), RecyclerView.class);
        App.waitUntil("claim types", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<com.pelmero.hlinsurance.domain.claim.ClaimType> types = flowModel().getClaimTypes().getValue();
        int position = -1;
        for (int i = 0; i < types.size(); i++) {
            System.out.println("[e7] type " + i + " " + types.get(i).getId() + " " + types.get(i).getName());
            if (types.get(i).getId().equals(category.getId())) position = i;
        }
        assertTrue("claim type offered: " + category, position >= 0);
        grid.scrollToPosition(position);
        grid.layout(0, 0, 1080, 4000);
        Dialog before = ShadowDialog.getLatestDialog();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        App.waitUntil("reminder or host", () -> openDialog() != picker || (ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog));
        if (openDialog() == picker) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            App.waitUntil("host dialog", () -> openDialog() != picker);
        }
        DialogFragment host = openDialog();
        System.out.println("[e7] host " + host.getClass().getName());
        App.waitUntil("host step", () -> host.getChildFragmentManager().getFragments().size() > 0 || host.getView() != null);
        return host;
    }

    @Test public void i10_workingHolidayMedical() { runSteps(pick("TWK", ClaimCategory.WorkingHolidayMedical), ClaimOccurrence.WorkingHolidayMedicalOccurrence.class); }
    @Test public void i11_workingHolidayCancellation() { runSteps(pick("TWK", ClaimCategory.WorkingHolidayCancellation), ClaimOccurrence.WorkingHolidayCancellationOccurrence.class); }
    @Test public void i12_workingHolidayCurtailment() { runSteps(pick("TWK", ClaimCategory.WorkingHolidayCurtailment), ClaimOccurrence.WorkingHolidayCurtailmentOccurrence.class); }
    @Test public void i13_overseasStudentMedical() { runSteps(pick("OSI", ClaimCategory.OverseasStudentMedical), ClaimOccurrence.OverseasStudentMedicalOccurrence.class); }
    @Test public void i14_overseasStudentCancellation() { runSteps(pick("OSI", ClaimCategory.OverseasStudentCancellation), ClaimOccurrence.OverseasStudentCancellationOccurrence.class); }
    @Test public void i15_overseasStudentBaggageDelay() { runSteps(pick("OSI", ClaimCategory.OverseasStudentBaggageDelay), ClaimOccurrence.OverseasStudentBaggageDelayOccurrence.class); }
    @Test public void i16_overseasStudentBaggageDamage() { runSteps(pick("OSI", ClaimCategory.OverseasStudentBaggageDamage), ClaimOccurrence.OverseasStudentBaggageDamageOccurrence.class); }
    @Test public void i17_overseasStudentLiability() { runSteps(pick("OSI", ClaimCategory.OverseasStudentPersonalLiabilities), ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence.class, THIRD_PARTY_DAMAGE); }
    @Test public void i21_accidentMedical() { runSteps(pick("EAC", ClaimCategory.AccidentMedical), ClaimOccurrence.AccidentMedicalOccurrence.class); }
    @Test public void i22_hospitalCash() { runSteps(pick("EHS", ClaimCategory.HospitalCashMedical), ClaimOccurrence.HospitalCashMedicalOccurrence.class); }
    /** I'23: a clinical visit of the helper: amount, category, date, not covered elsewhere; the flow then holds it with the server's key. */
    @Test
    public void i23_helperClinical() {
        DialogFragment host = pick("DHP", ClaimCategory.Clinical);
        Fragment form = step(host);
        app.ui.binding.AddClinicalOccurrenceBinding b = app.ui.binding.AddClinicalOccurrenceBinding.bind(form.requireView());
        b.claimAmountView.setText("350");
        b.clinicalCategoryView.setSelectedIndex(0);
        b.diagnosisTypeView.setSelectedIndex(0);
        b.consultationDateView.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(3)));
        b.coveredByOtherInsuranceView.setSelectedIndex(1);
        b.nextButton.performClick();
        ClaimOccurrence.DomesticClinicalOccurrence added = (ClaimOccurrence.DomesticClinicalOccurrence) added(ClaimOccurrence.DomesticClinicalOccurrence.class);
        assertEquals("350", added.getRequest().getClaimAmount().getAmount());
        assertTrue(added.getOccurrenceKey().startsWith("OCC"));
    }
    @Test public void i24_helperHospital() { runSteps(pick("DHP", ClaimCategory.Hospital), ClaimOccurrence.HospitalOccurrence.class); }
    @Test public void i25_helperMidavan() { runSteps(pick("DHP", ClaimCategory.Midavan), ClaimOccurrence.MidavanOccurrence.class); }
    @Test public void i26_helperInfidelity() { runSteps(pick("DHP", ClaimCategory.DomesticHelperInfidelity), ClaimOccurrence.DomesticHelperInfidelityOccurrence.class); }
    @Test public void i27_helperLiability() { runSteps(pick("DHP", ClaimCategory.DomesticHelperLiability), ClaimOccurrence.DomesticHelperLiabilityOccurrence.class, THIRD_PARTY_DAMAGE); }
}
