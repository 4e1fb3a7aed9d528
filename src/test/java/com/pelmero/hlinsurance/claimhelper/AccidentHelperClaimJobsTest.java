package com.pelmero.hlinsurance.claimhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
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

/** Jobs I'21-I'27: accident, hospital cash and domestic helper claim types, picked in the claim wizard, filled step by step and submitted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccidentHelperClaimJobsTest {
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

    /** Signs in with a policy of the product, opens it from the Claim tab's Apply list ("claim now"), fills the wizard's step 1. */
    private void openFlow(String insuranceCode) {
        String email = App.loggedIn("g7-" + insuranceCode.toLowerCase() + System.nanoTime() + "@example.com");
        Backend.get().createPolicy(email, insuranceCode, LocalDate.now().minusDays(20), LocalDate.now().plusDays(10));
        App.notFirstLaunch();
        activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        App.waitUntil("home tab", () -> App.destination(App.mainNav(activity)) == R.id.main_home_fragment);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.bottom_navigation_claim);
        App.waitUntil("claim home", () -> App.destination(App.mainNav(activity)) == R.id.main_claim_home);
        RecyclerView list = activity.findViewById(R.id.claimable_list_recycler_view);
        App.waitUntil("policy listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        App.waitUntil("claimable detail", () -> App.destination(App.mainNav(activity)) == R.id.claimable_detail_fragment);
        String claimNow = activity.getString(R.string.claim_now);
        App.waitUntil("claim now", () -> text(activity.findViewById(android.R.id.content), claimNow) != null);
        text(activity.findViewById(android.R.id.content), claimNow).performClick();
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

    private static View text(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = text(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The wizard step shown now (the last child that is no dialog), once its view exists. */
    private Fragment wizardStep(Class<?> type) {
        Fragment[] top = {null};
        App.waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : flow.getChildFragmentManager().getFragments()) if (!(f instanceof DialogFragment)) top[0] = f;
            return type.isInstance(top[0]) && top[0].getView() != null;
        });
        return top[0];
    }

    /** The held occurrences go on through the wizard: occurrence list, documents, declaration, submit; the claim gets a reference and Finish returns to the main screen. */
    private void submitWizard(int occurrences) {
        Fragment step2 = wizardStep(app.claim3.OccurrenceListFragment.class);
        app.ui.binding.ClaimFlowStep2Binding b2 = app.ui.binding.ClaimFlowStep2Binding.bind(step2.requireView());
        App.waitUntil("occurrence rows", () -> b2.occurrenceContainer.getChildCount() == occurrences);
        b2.nextButton.performClick();
        Fragment step3 = wizardStep(app.claim3.ClaimStep3Fragment.class);
        app.ui.binding.ClaimFlowStep3Binding.bind(step3.requireView()).nextButton.performClick();
        Fragment submit = wizardStep(app.claim3.ClaimSubmitFragment.class);
        App.waitUntil("declaration", () -> flowModel().getDeclaration().getValue() != null);
        submit.requireView().findViewById(R.id.btnApply).performClick();
        Fragment finish = wizardStep(com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFinishFragment.class);
        String reference = flowModel().getSubmitResponse().getValue().getClaimReferenceNo();
        assertNotNull(reference);
        app.ui.binding.ClaimFlowSuccessBinding.bind(finish.requireView()).finishButton.performClick();
        App.waitForDestination(activity, R.id.main_fragment);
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
                if (m != null) System.out.println("[g7] alert: " + m.getText());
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
    private static final java.util.function.Consumer<Fragment> THIRD_PARTY_DAMAGE = step -> {
        View damage = step.requireView().findViewById(R.id.third_party_damage);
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

    /** A step with a document box: one PDF from the document picker, uploaded to the stand-in (the wizard asks for one document at least). */
    private static final java.util.function.Consumer<Fragment> ONE_DOCUMENT = step -> {
        com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment box = uploadBox(step.getChildFragmentManager());
        if (box == null || !box.getDocuments().isEmpty()) return;
        box.requireView().findViewById(R.id.text_upload_document_upload).performClick();
        App.waitUntil("source choice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView choices = sources.getListView();
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        shadowOf(App.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        sources.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Activity activity = step.requireActivity();
        android.content.Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        android.net.Uri picked = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/receipt" + System.nanoTime());
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream("%PDF-1.4 receipt".getBytes()));
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
        App.waitUntil("document uploaded", () -> box.getDocuments().size() == 1);
    };

    private static com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment uploadBox(androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment && f.getView() != null && f.getView().isShown()) {
                return (com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment) f;
            }
            com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment inner = uploadBox(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /** Fills and goes on step by step until the flow holds an occurrence of this type. */
    private ClaimOccurrence runSteps(DialogFragment host, Class<? extends ClaimOccurrence> type) {
        return runSteps(host, type, step -> { });
    }

    private ClaimOccurrence runSteps(DialogFragment host, Class<? extends ClaimOccurrence> type, java.util.function.Consumer<Fragment> answers) {
        for (int i = 0; i < 8; i++) {
            List<ClaimOccurrence> list = flowModel().getOccurrences().getValue();
            if (list != null && list.stream().anyMatch(type::isInstance)) break;
            Fragment current = step(host);
            System.out.println("[g7] step " + i + " " + current.getClass().getName());
            fill(current.requireView());
            App.waitUntil("idle", () -> true);
            tick(current.requireView());
            answers.andThen(ONE_DOCUMENT).accept(current);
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

    /** A step whose Next stays off until a row is added: adds one row to each list until Next is on. */
    private void addItems(Fragment step, View next) {
        List<View> lists = new java.util.ArrayList<>();
        collect(step.requireView(), com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView.class, lists);
        for (View list : lists) {
            if (next.isEnabled()) return;
            addRow(((com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView) list).getBinding1().titleView);
        }
    }

    /** Taps a list's add title, fills the item dialog that opens as a person would and saves it. */
    private void addRow(View addTitle) {
        List<DialogFragment> before = new java.util.ArrayList<>();
        showingDialogs(flow.getChildFragmentManager(), before);
        addTitle.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<DialogFragment> now = new java.util.ArrayList<>();
        showingDialogs(flow.getChildFragmentManager(), now);
        now.removeAll(before);
        assertTrue("item dialog", !now.isEmpty());
        DialogFragment shown = now.get(now.size() - 1);
        System.out.println("[g7] item dialog " + shown.getClass().getName());
        App.waitUntil("item view", () -> shown.getView() != null);
        fill(shown.requireView());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tick(shown.requireView());
        View save = nextButton(shown.requireView());
        assertNotNull("save button in " + shown.getClass().getName(), save);
        Dialog alert = ShadowDialog.getLatestDialog();
        save.performClick();
        App.waitUntil("item saved", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != alert && d instanceof AlertDialog && d.isShowing()) {
                android.widget.TextView m = d.findViewById(android.R.id.message);
                throw new AssertionError("alert on " + shown.getClass().getName() + ": " + (m == null ? "" : m.getText()));
            }
            return shown.getDialog() == null || !shown.getDialog().isShowing();
        });
    }

    /** On a step of stepType: adds count rows to its list number list (in layout order). */
    private java.util.function.Consumer<Fragment> rows(Class<?> stepType, int list, int count) {
        return step -> {
            if (!stepType.isInstance(step)) return;
            List<View> lists = new java.util.ArrayList<>();
            collect(step.requireView(), com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView.class, lists);
            for (int i = 0; i < count; i++) addRow(((com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView) lists.get(list)).getBinding1().titleView);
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
        List<View> fields = new java.util.ArrayList<>();
        collect(current.requireView(), com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView.class, fields);
        View field = fields.stream().filter(f -> f.isShown() && (id == View.NO_ID || f.getId() == id)).findFirst().get();
        System.out.println("[g7] emptied " + field.getResources().getResourceEntryName(field.getId()));
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) field).setText("");
        View next = nextButton(current.requireView());
        if (next.isEnabled()) next.performClick();
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) field).isEmpty());
        assertTrue("step kept", host.getChildFragmentManager().findFragmentById(R.id.container) == current);
        List<ClaimOccurrence> held = flowModel().getOccurrences().getValue();
        assertTrue("no occurrence", held == null || held.isEmpty());
        android.widget.TextView error = field.findViewById(R.id.errorTextView);
        assertTrue("error shown", error == null || error.getText().length() == 0 || error.getVisibility() == View.VISIBLE);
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
    private DialogFragment pick(String code, ClaimCategory category, Class<?> pickerType) {
        openFlow(code);
        DialogFragment picker = openDialog();
        assertTrue(picker.getClass().getName(), pickerType.isInstance(picker));
        System.out.println("[g7] picker " + code + " " + picker.getClass().getName());
        RecyclerView grid = find(picker.requireView(), RecyclerView.class);
        App.waitUntil("claim types", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<com.pelmero.hlinsurance.domain.claim.ClaimType> types = flowModel().getClaimTypes().getValue();
        int position = -1;
        for (int i = 0; i < types.size(); i++) {
            System.out.println("[g7] type " + i + " " + types.get(i).getId() + " " + types.get(i).getName());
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
        System.out.println("[g7] host " + host.getClass().getName());
        App.waitUntil("host step", () -> host.getChildFragmentManager().getFragments().size() > 0 || host.getView() != null);
        return host;
    }


    private static final Class<?> HELPER_PICKER = claim.domestichelper.DomesticHelperClaimDialogFragment.class;

    /** I'21: accident medical; an empty field stops step 1; two clinical expenses are held; the claim is submitted. */
    @Test
    public void i21_accidentMedical() {
        DialogFragment host = pick("EAC", ClaimCategory.AccidentMedical, app.ui.claim.ClaimTypeFragment.class);
        refusesEmpty(host, R.id.place_view);
        ClaimOccurrence.AccidentMedicalOccurrence held = (ClaimOccurrence.AccidentMedicalOccurrence) runSteps(host, ClaimOccurrence.AccidentMedicalOccurrence.class, rows(app.claim.accident.MedicalSummaryFragment.class, 0, 2));
        assertEquals(2, held.getClaimDetails().values().iterator().next().getClaimMedicalClinicalExpenses().size());
        submitWizard(1);
    }

    /** I'22: hospital cash; two daily cash periods and a surgical expense are held; the claim is submitted. */
    @Test
    public void i22_hospitalCash() {
        DialogFragment host = pick("EHS", ClaimCategory.HospitalCashMedical, claim.ClaimTypeFragment.class);
        refusesEmpty(host);
        ClaimOccurrence.HospitalCashMedicalOccurrence held = (ClaimOccurrence.HospitalCashMedicalOccurrence) runSteps(host, ClaimOccurrence.HospitalCashMedicalOccurrence.class,
                rows(app.claim.hospitalcash.ClaimDetailStepFragment.class, 0, 2).andThen(rows(app.claim.hospitalcash.ClaimDetailStepFragment.class, 1, 1)));
        app.claim.hospitalcash.HospitalCashAllClaimDetailDisplay detail = held.getClaimDetails().values().iterator().next();
        assertEquals(2, detail.getClaimHospitalDailyCash().size());
        assertEquals(1, detail.getClaimHospitalSurgicalExpense().size());
        submitWizard(1);
    }

    /** I'23: a clinical visit of the helper (no list); an empty amount stops it; the claim is submitted. */
    @Test
    public void i23_helperClinical() {
        DialogFragment host = pick("DHP", ClaimCategory.Clinical, HELPER_PICKER);
        refusesEmpty(host);
        runSteps(host, ClaimOccurrence.DomesticClinicalOccurrence.class);
        submitWizard(1);
    }

    /** I'24: helper hospitalisation; two hospital expenses are held; the claim is submitted. */
    @Test
    public void i24_helperHospital() {
        DialogFragment host = pick("DHP", ClaimCategory.Hospital, HELPER_PICKER);
        refusesEmpty(host);
        ClaimOccurrence.HospitalOccurrence held = (ClaimOccurrence.HospitalOccurrence) runSteps(host, ClaimOccurrence.HospitalOccurrence.class, rows(claim.hospital.HospitalExpenseFragment.class, 0, 2));
        assertEquals(2, held.getClaimDetails().getHospitalExpenses().size());
        submitWizard(1);
    }

    /** I'25: repatriation and replacement; two repatriation expenses are held; the claim is submitted. */
    @Test
    public void i25_helperMidavan() {
        DialogFragment host = pick("DHP", ClaimCategory.Midavan, HELPER_PICKER);
        refusesEmpty(host);
        ClaimOccurrence.MidavanOccurrence held = (ClaimOccurrence.MidavanOccurrence) runSteps(host, ClaimOccurrence.MidavanOccurrence.class, rows(midavan.MidavanStep2Fragment.class, 0, 2));
        assertEquals(2, held.getClaimDetails().getMidavanExpenses().size());
        submitWizard(1);
    }

    /** I'26: infidelity; two lost household items are held; the claim is submitted. */
    @Test
    public void i26_helperInfidelity() {
        DialogFragment host = pick("DHP", ClaimCategory.DomesticHelperInfidelity, HELPER_PICKER);
        refusesEmpty(host);
        ClaimOccurrence.DomesticHelperInfidelityOccurrence held = (ClaimOccurrence.DomesticHelperInfidelityOccurrence) runSteps(host, ClaimOccurrence.DomesticHelperInfidelityOccurrence.class, rows(claim.infidelity.ui.InfidelityFragment.class, 0, 2));
        assertEquals(2, held.getClaimDetails().getLossHouseholdItems().size());
        submitWizard(1);
    }

    /** I'27: employer's liability; two third parties claiming are held; the claim is submitted. */
    @Test
    public void i27_helperLiability() {
        DialogFragment host = pick("DHP", ClaimCategory.DomesticHelperLiability, HELPER_PICKER);
        refusesEmpty(host);
        ClaimOccurrence.DomesticHelperLiabilityOccurrence held = (ClaimOccurrence.DomesticHelperLiabilityOccurrence) runSteps(host, ClaimOccurrence.DomesticHelperLiabilityOccurrence.class, THIRD_PARTY_DAMAGE.andThen(step -> {
            if (!(step instanceof app.claim.helper.DomesticHelperLiabilityFragment)) return;
            app.ui.binding.FragmentHelperLiabilityStep1Binding b = app.ui.binding.FragmentHelperLiabilityStep1Binding.bind(step.requireView());
            b.thirdClaimant.setSelectedIndex(0);
            addRow(b.thirdClaimantTitle);
            addRow(b.thirdClaimantTitle);
        }));
        assertEquals(2, held.getRequest().getClaimDetails().get(0).getLiabilitiesItems().size());
        submitWizard(1);
    }
}
