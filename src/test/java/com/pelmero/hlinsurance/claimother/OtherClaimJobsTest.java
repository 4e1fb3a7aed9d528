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

/** Jobs I'10-I'17: one claim type each, picked inside the claim wizard, filled step by step and submitted. */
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
        uploadItinerary(flow.getChildFragmentManager().findFragmentById(R.id.claim_flow_container));
        b.nextButton.performClick();
        App.waitUntil("claim type picker", () -> openDialog() != null);
    }

    /** Step 1's itinerary: a PDF from the document picker, uploaded to the stand-in (the wizard asks for one document at least). */
    private void uploadItinerary(Fragment step1) {
        com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment itn = (com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment)
                step1.getChildFragmentManager().findFragmentById(R.id.itn_upload_document_fragment);
        itn.requireView().findViewById(R.id.text_upload_document_upload).performClick();
        App.waitUntil("source choice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView choices = sources.getListView();
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        shadowOf(App.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        sources.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        android.net.Uri picked = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/itinerary");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream("%PDF-1.4 itinerary".getBytes()));
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
        App.waitUntil("itinerary uploaded", () -> itn.getDocuments().size() == 1);
    }

    /** The wizard step (no dialog) shown now, once its view exists. */
    private Fragment wizardStep(Class<?> type) {
        Fragment[] top = {null};
        App.waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : flow.getChildFragmentManager().getFragments()) if (!(f instanceof DialogFragment)) top[0] = f;
            return type.isInstance(top[0]) && top[0].getView() != null;
        });
        return top[0];
    }

    /** With the occurrence held: occurrence list, documents, declaration, submit; the finish page has the claim reference, and Finish returns to the main screen. */
    private String submitWizard() {
        app.ui.binding.ClaimFlowStep2Binding b2 = app.ui.binding.ClaimFlowStep2Binding.bind(wizardStep(app.claim3.OccurrenceListFragment.class).requireView());
        App.waitUntil("occurrence row", () -> b2.occurrenceContainer.getChildCount() == 1);
        b2.nextButton.performClick();
        app.ui.binding.ClaimFlowStep3Binding.bind(wizardStep(app.claim3.ClaimStep3Fragment.class).requireView()).nextButton.performClick();
        Fragment submit = wizardStep(app.claim3.ClaimSubmitFragment.class);
        App.waitUntil("declaration", () -> flowModel().getDeclaration().getValue() != null);
        Dialog before = ShadowDialog.getLatestDialog();
        submit.requireView().findViewById(R.id.btnApply).performClick();
        App.waitUntil("submitted", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != before && d instanceof AlertDialog && d.isShowing()) {
                android.widget.TextView m = d.findViewById(android.R.id.message);
                throw new AssertionError("alert on submit: " + (m == null ? "" : m.getText()));
            }
            return flowModel().getSubmitResponse().getValue() != null;
        });
        Fragment finish = wizardStep(com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFinishFragment.class);
        String reference = flowModel().getSubmitResponse().getValue().getClaimReferenceNo();
        assertNotNull(reference);
        app.ui.binding.ClaimFlowSuccessBinding.bind(finish.requireView()).finishButton.performClick();
        App.waitForDestination(activity, R.id.main_fragment);
        return reference;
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

    /** Fills and goes on step by step until the flow holds an occurrence of this type; step 1 is first refused with a checked field empty. */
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
            if (i == 0) refusedWithFieldEmpty(host, current, next, type);
            addItems(current, next);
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
        List<ClaimOccurrence> held = flowModel().getOccurrences().getValue();
        assertTrue(held == null || held.stream().noneMatch(type::isInstance));
        System.out.println("[g6] refused with " + field.getResources().getResourceEntryName(field.getId()) + " empty on " + step.getClass().getSimpleName());
        fill(field);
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

    /** A step with lists: two rows in the first list, one in each further list while Next stays off; each by its add title, the item dialog filled and saved. */
    private void addItems(Fragment step, View next) {
        List<View> lists = new java.util.ArrayList<>();
        collect(step.requireView(), com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView.class, lists);
        if (lists.isEmpty()) return;
        for (int n = 0; n < lists.size() + 1; n++) {
            View list = lists.get(Math.max(0, n - 1));
            if (n > 1 && next.isEnabled()) return;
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

    /** I'10: working-holiday medical: two clinic bills; held, then submitted through the wizard. */
    @Test
    public void i10_workingHolidayMedical() {
        ClaimOccurrence.WorkingHolidayMedicalOccurrence held = (ClaimOccurrence.WorkingHolidayMedicalOccurrence) runSteps(pick("TWK", ClaimCategory.WorkingHolidayMedical), ClaimOccurrence.WorkingHolidayMedicalOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getClinicalExpenses().size());
        submitWizard();
    }

    /** I'11: working-holiday cancellation: two prepaid charges lost; held and submitted. */
    @Test
    public void i11_workingHolidayCancellation() {
        ClaimOccurrence.WorkingHolidayCancellationOccurrence held = (ClaimOccurrence.WorkingHolidayCancellationOccurrence) runSteps(pick("TWK", ClaimCategory.WorkingHolidayCancellation), ClaimOccurrence.WorkingHolidayCancellationOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getItems().size());
        submitWizard();
    }

    /** I'12: working-holiday curtailment: two additional expenses; held and submitted. */
    @Test
    public void i12_workingHolidayCurtailment() {
        ClaimOccurrence.WorkingHolidayCurtailmentOccurrence held = (ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) runSteps(pick("TWK", ClaimCategory.WorkingHolidayCurtailment), ClaimOccurrence.WorkingHolidayCurtailmentOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getAdditionalExpensesIncurred().size());
        submitWizard();
    }

    /** I'13: overseas-student medical: two clinic bills; held and submitted. */
    @Test
    public void i13_overseasStudentMedical() {
        ClaimOccurrence.OverseasStudentMedicalOccurrence held = (ClaimOccurrence.OverseasStudentMedicalOccurrence) runSteps(pick("OSI", ClaimCategory.OverseasStudentMedical), ClaimOccurrence.OverseasStudentMedicalOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getClinicalExpenses().size());
        submitWizard();
    }

    /** I'14: overseas-student cancellation: two prepaid charges lost; held and submitted. */
    @Test
    public void i14_overseasStudentCancellation() {
        ClaimOccurrence.OverseasStudentCancellationOccurrence held = (ClaimOccurrence.OverseasStudentCancellationOccurrence) runSteps(pick("OSI", ClaimCategory.OverseasStudentCancellation), ClaimOccurrence.OverseasStudentCancellationOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getItems().size());
        submitWizard();
    }

    /** I'15: overseas-student baggage delay: two emergency purchases; held and submitted. */
    @Test
    public void i15_overseasStudentBaggageDelay() {
        ClaimOccurrence.OverseasStudentBaggageDelayOccurrence held = (ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) runSteps(pick("OSI", ClaimCategory.OverseasStudentBaggageDelay), ClaimOccurrence.OverseasStudentBaggageDelayOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getPurchaseItems().size());
        submitWizard();
    }

    /** I'16: overseas-student baggage damage: two damaged items; held and submitted. */
    @Test
    public void i16_overseasStudentBaggageDamage() {
        ClaimOccurrence.OverseasStudentBaggageDamageOccurrence held = (ClaimOccurrence.OverseasStudentBaggageDamageOccurrence) runSteps(pick("OSI", ClaimCategory.OverseasStudentBaggageDamage), ClaimOccurrence.OverseasStudentBaggageDamageOccurrence.class);
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getBaggageDamageItems().size());
        submitWizard();
    }

    /** I'17: overseas-student personal liability: damage to the property of two third parties who claim; held and submitted. */
    @Test
    public void i17_overseasStudentLiability() {
        DialogFragment host = pick("OSI", ClaimCategory.OverseasStudentPersonalLiabilities);
        ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence held = (ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence) runSteps(host,
                ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence.class, step -> { THIRD_PARTY_DAMAGE.accept(step); addThirdClaimants(host, step); });
        assertEquals(2, held.getRequest().getClaimDetail().getThirdClaimants().size());
        submitWizard();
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
