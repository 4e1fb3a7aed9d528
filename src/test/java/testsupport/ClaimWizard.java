/*
 * Drives the app's claim wizard from Robolectric tests by acting on real views and fragments, then
 * polling with App.waitUntil until the fragment tree or the flow's view model reaches the next
 * expected state. A test opens the wizard with openFlowByAction or openFlowFromClaimTab, and both
 * end in fillStep1. It then picks a claim type to get that type's host dialog, walks the host's
 * steps with fill, tick and goOn or nextStep, checks the held occurrence, and ends with
 * submitWizard or submitAndFinish. Dialog changes are detected by comparing
 * ShadowDialog.getLatestDialog before and after a tap, and openDialog is the shared notion of
 * which wizard dialog is on top. The view-tree walkers (text, find, collect, fill, tick,
 * nextButton) all recurse depth first in child order.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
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

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.event.ValueBox;
import app.ui.binding.ClaimFlowStep1Binding;

/** The claim wizard as the claim tests drive it: opening it for a policy, picking a claim type, the type's host dialog and its steps, filling forms, submitting. */
public final class ClaimWizard {
    /**
     * The class holds only static helpers, so the private constructor keeps it from being
     * instantiated.
     */
    private ClaimWizard() {
    }

    /** Signs in as email, gives the person a policy of the product, opens the claim wizard for it by navigating from the main screen; fills step 1 (beforeNext runs on step 1 just before its Next). */
    public static ClaimFlowFragment openFlowByAction(String email, String insuranceCode, java.util.function.Consumer<Fragment> beforeNext) {
        App.loggedIn(email);
        // The policy runs from 20 days ago to 10 days ahead, so the claim period that fillStep1
        // sets, 15 to 5 days back, lies inside it; on a day D the policy covers D-20..D+10 and the
        // claim covers D-15..D-5.
        String policyNo = Backend.get().createPolicy(email, insuranceCode, LocalDate.now().minusDays(20), LocalDate.now().plusDays(10));
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        // The action is fired from the main destination, so the test waits for that destination
        // instead of navigating from whatever screen the launch shows first.
        App.waitForDestination(activity, R.id.main_fragment);
        // The wizard receives the policy number returned by the backend and the product code as
        // navigation arguments under the keys policyNo and policyCode.
        Bundle args = new Bundle();
        args.putString("policyNo", policyNo);
        args.putString("policyCode", insuranceCode);
        activity.getNavController().navigate(R.id.go_to_claim_flow_from_main, args);
        return fillStep1(activity, beforeNext);
    }

    /** Signs in as email with a policy of the product, opens it from the Claim tab's Apply list ("claim now"), fills the wizard's step 1. */
    public static ClaimFlowFragment openFlowFromClaimTab(String email, String insuranceCode) {
        App.loggedIn(email);
        // The returned policy number is not used here, because the Claim tab lists the policy by
        // itself; the wait below expects exactly one listed item.
        Backend.get().createPolicy(email, insuranceCode, LocalDate.now().minusDays(20), LocalDate.now().plusDays(10));
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        App.waitUntil("home tab", () -> App.destination(App.mainNav(activity)) == R.id.main_home_fragment);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.bottom_navigation_claim);
        App.waitUntil("claim home", () -> App.destination(App.mainNav(activity)) == R.id.main_claim_home);
        RecyclerView list = activity.findViewById(R.id.claimable_list_recycler_view);
        App.waitUntil("policy listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out at a fixed 1080 by 4000 pixels so that a view holder
        // exists for position 0; a list that has not been laid out has no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        App.waitUntil("claimable detail", () -> App.destination(App.mainNav(activity)) == R.id.claimable_detail_fragment);
        String claimNow = activity.getString(R.string.claim_now);
        // The claim now button is found by its shown string anywhere under the content view, not
        // by a view id.
        App.waitUntil("claim now", () -> text(activity.findViewById(android.R.id.content), claimNow) != null);
        text(activity.findViewById(android.R.id.content), claimNow).performClick();
        // No hook is needed on this path, so step 1 runs with an empty beforeNext.
        return fillStep1(activity, step1 -> { });
    }

    /** With the wizard opening: waits for its step 1, fills the claim period if asked, runs beforeNext, taps Next and waits for the claim type picker. */
    private static ClaimFlowFragment fillStep1(MainActivity activity, java.util.function.Consumer<Fragment> beforeNext) {
        App.waitForDestination(activity, R.id.claim_flow_fragment);
        // The wizard sits two levels down: the activity's nav host fragment at nav_root_fragment,
        // and the flow as that host's primary navigation fragment.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_root_fragment);
        ClaimFlowFragment flow = (ClaimFlowFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Step 1 is read only after the view model has loaded the policy detail, so the check of
        // the date layout's visibility below sees the state after that load.
        App.waitUntil("policy detail", () -> flowModel(flow).getPolicyDetail().getValue() != null);
        App.waitUntil("step 1", () -> flow.getChildFragmentManager().findFragmentById(R.id.claim_flow_container) != null);
        View step1 = flow.getChildFragmentManager().findFragmentById(R.id.claim_flow_container).requireView();
        ClaimFlowStep1Binding b = ClaimFlowStep1Binding.bind(step1);
        // The claim period is filled only when the step shows its date fields; both dates use the
        // threeten backport's LocalDate wrapped in ValueBox.
        if (b.dateLayout.getVisibility() == View.VISIBLE) {
            b.startDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(15)));
            b.endDatePicker.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(5)));
        }
        // beforeNext receives the step 1 fragment itself, so a test can change or check its fields
        // before Next is pressed.
        beforeNext.accept(flow.getChildFragmentManager().findFragmentById(R.id.claim_flow_container));
        b.nextButton.performClick();
        // The wait ends once openDialog finds any showing dialog in the flow, which tapType and
        // pickListed then treat as the picker.
        App.waitUntil("claim type picker", () -> openDialog(flow) != null);
        return flow;
    }

    /** The first text view under root showing text, or null. */
    public static View text(View root, String text) {
        // The root is checked before its children, and contentEquals compares characters, so a
        // non-String CharSequence with the same text still matches; text must not be null.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        // Children are searched in order and the first match wins, so among duplicates the first
        // in depth-first order is returned.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = text(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A ViewModelProvider on the flow fragment uses that fragment's own store, so every call
     * returns the same ClaimFlowViewModel instance, created on the first call.
     */
    public static ClaimFlowViewModel flowModel(ClaimFlowFragment flow) {
        return new androidx.lifecycle.ViewModelProvider(flow).get(ClaimFlowViewModel.class);
    }

    /** The last dialog of the wizard that shows now, or null. */
    public static DialogFragment openDialog(ClaimFlowFragment flow) {
        // All child fragments are scanned without stopping, so when several dialogs show, the one
        // last in the flow's child manager wins; answer and pickListed rely on this to see the
        // host replace the picker. Dialogs nested under other fragments are not counted.
        DialogFragment last = null;
        for (Fragment f : flow.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                last = (DialogFragment) f;
            }
        }
        return last;
    }

    /** The wizard step (the last child that is no dialog) now shown, once its view exists. */
    public static Fragment wizardStep(ClaimFlowFragment flow, Class<?> type) {
        // A one-element array carries the result out of the lambda, which may only capture
        // effectively final locals.
        Fragment[] top = {null};
        App.waitUntil(type.getSimpleName(), () -> {
            // The result is reset on every poll, so a fragment seen on an earlier poll does not
            // linger once it has been removed.
            top[0] = null;
            for (Fragment f : flow.getChildFragmentManager().getFragments()) {
                if (!(f instanceof DialogFragment)) {
                    top[0] = f;
                }
            }
            // Both the class and an existing view are required, since a step can be added before
            // its view is created and requireView would then throw.
            return type.isInstance(top[0]) && top[0].getView() != null;
        });
        return top[0];
    }

    /** Taps the claim type in the picker's grid; returns the alert it raises (document reminder or draft prompt). */
    public static AlertDialog tapType(ClaimFlowFragment flow, ClaimCategory category) {
        DialogFragment picker = openDialog(flow);
        RecyclerView grid = picker.requireView().findViewById(R.id.recyclerView);
        App.waitUntil("claim types", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // The grid gets the same fixed layout, and it is laid out again after the scroll so that
        // the holder for the chosen position is bound before the click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<com.pelmero.hlinsurance.domain.claim.ClaimType> types = flowModel(flow).getClaimTypes().getValue();
        int position = -1;
        // The loop has no break, so it keeps the last matching id; the index in the view model's
        // list is used as the adapter position, so both must share one order.
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getId().equals(category.getId())) {
                position = i;
            }
        }
        assertTrue("claim type offered: " + category, position >= 0);
        grid.scrollToPosition(position);
        grid.layout(0, 0, 1080, 4000);
        // The latest dialog is remembered before the tap, so the wait accepts only an alert raised
        // by this tap and not one that was already open.
        Dialog before = ShadowDialog.getLatestDialog();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        App.waitUntil("alert", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the alert; returns the claim type's host dialog once it shows. */
    public static DialogFragment answer(ClaimFlowFragment flow, AlertDialog alert, int button) {
        // The picker is captured before the click, so the wait ends once openDialog reports a
        // different top dialog, the host that appeared after the alert was answered.
        DialogFragment picker = openDialog(flow);
        alert.getButton(button).performClick();
        App.waitUntil("host dialog", () -> openDialog(flow) != picker);
        return openDialog(flow);
    }

    /** Taps the claim type in the picker's grid and confirms the document reminder; returns the type's host dialog. */
    public static DialogFragment pick(ClaimFlowFragment flow, ClaimCategory category) {
        // The positive button is always pressed, so this suits only types whose tap raises an
        // alert.
        return answer(flow, tapType(flow, category), DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps the claim type in the picker (of pickerType) and confirms the document reminder if one shows; returns the type's host dialog. */
    public static DialogFragment pickListed(ClaimFlowFragment flow, ClaimCategory category, Class<?> pickerType) {
        DialogFragment picker = openDialog(flow);
        // The assertion message is the class of the actual picker, so a failure shows what did
        // open.
        assertTrue(picker.getClass().getName(), pickerType.isInstance(picker));
        // The grid is found as the first RecyclerView in the picker's view rather than by id, so
        // pickers with other layouts work as well.
        RecyclerView grid = find(picker.requireView(), RecyclerView.class);
        App.waitUntil("claim types", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<com.pelmero.hlinsurance.domain.claim.ClaimType> types = flowModel(flow).getClaimTypes().getValue();
        int position = -1;
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getId().equals(category.getId())) position = i;
        }
        assertTrue("claim type offered: " + category, position >= 0);
        grid.scrollToPosition(position);
        grid.layout(0, 0, 1080, 4000);
        Dialog before = ShadowDialog.getLatestDialog();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Either outcome ends the wait: the host appeared directly, or a new AlertDialog (the
        // reminder) showed while the picker is still on top.
        App.waitUntil("reminder or host", () -> openDialog(flow) != picker || (ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // If the picker is still on top, the reminder is up, so its positive button is pressed and
        // the host is awaited; otherwise the host is already showing.
        if (openDialog(flow) == picker) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            App.waitUntil("host dialog", () -> openDialog(flow) != picker);
        }
        DialogFragment host = openDialog(flow);
        // The host counts as ready once it has any child fragment or a view.
        App.waitUntil("host step", () -> host.getChildFragmentManager().getFragments().size() > 0 || host.getView() != null);
        return host;
    }

    /** The step the host dialog shows now. */
    public static Fragment step(DialogFragment host) {
        // Both the container's fragment and its view must exist before returning, so callers can
        // use requireView on the result.
        App.waitUntil("step", () -> host.getChildFragmentManager().findFragmentById(R.id.container) != null
                && host.getChildFragmentManager().findFragmentById(R.id.container).getView() != null);
        return host.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Waits only until the container holds some other instance than previous, or none, compared by
     * identity; step then waits for that fragment and its view.
     */
    public static Fragment nextStep(DialogFragment host, Fragment previous) {
        App.waitUntil("next step", () -> host.getChildFragmentManager().findFragmentById(R.id.container) != previous);
        return step(host);
    }

    /** Taps Next while a field the form checks is still empty: the step stays. */
    public static void refused(DialogFragment host, Fragment s, View next) {
        next.performClick();
        // The condition is true at once, so this call only gives App.waitUntil its one pass before
        // the step is compared.
        App.waitUntil("idle", () -> true);
        // The same step instance, not an equal one, must still be in the container.
        assertSame(s, step(host));
    }

    /** Taps a drop-down, picks the item showing text in its dialog and confirms. */
    public static void chooseText(View dropDown, String text) {
        dropDown.performClick();
        // The drop-down's click is expected to show an AlertDialog at once, because the latest
        // dialog is cast without any wait.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListAdapter items = dialog.getListView().getAdapter();
        int index = -1;
        for (int i = 0; i < items.getCount(); i++) {
            // Items are compared through String.valueOf, so any item whose toString equals the
            // text matches; the last match is kept.
            if (text.equals(String.valueOf(items.getItem(i)))) {
                index = i;
            }
        }
        assertTrue("offered: " + text, index >= 0);
        // The item click selects the row and the positive button confirms it; the wait then makes
        // sure the dialog has closed before the caller goes on.
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("choice closed", () -> !dialog.isShowing());
    }

    /** The first per-person page of the given class that the host's current step shows. */
    public static Fragment page(DialogFragment host, Class<?> type) {
        // Only the host's direct child fragments that have a view are searched; the method returns
        // null when none matches.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Waits until the host has closed and the flow holds one occurrence of the type; returns it. */
    public static <T extends ClaimOccurrence> T heldOccurrence(ClaimFlowFragment flow, DialogFragment host, Class<T> type) {
        // Waits first for a non-empty list, then for the host to close, and then asserts exactly
        // one occurrence of the given type, so an extra occurrence or one of another type fails.
        App.waitUntil("occurrence added", () -> flowModel(flow).getOccurrences().getValue() != null && !flowModel(flow).getOccurrences().getValue().isEmpty());
        App.waitUntil("host closed", () -> host.getDialog() == null || !host.getDialog().isShowing());
        List<ClaimOccurrence> held = flowModel(flow).getOccurrences().getValue();
        assertEquals(1, held.size());
        assertTrue(type.isInstance(held.get(0)));
        return type.cast(held.get(0));
    }

    /** Waits until the flow holds an occurrence of this type (the host has closed by then); the stand-in gave it a key. */
    public static ClaimOccurrence added(ClaimFlowFragment flow, Class<? extends ClaimOccurrence> type) {
        App.waitUntil("occurrence " + type.getSimpleName(), () -> {
            List<ClaimOccurrence> list = flowModel(flow).getOccurrences().getValue();
            return list != null && list.stream().anyMatch(type::isInstance);
        });
        // The wait above guarantees a match, so get() cannot throw here; with several of the type,
        // the first is returned.
        ClaimOccurrence occurrence = flowModel(flow).getOccurrences().getValue().stream().filter(type::isInstance).findFirst().get();
        // the key the stand-in gave the occurrence it stored (POST claim/<product>/occurrence/<kind>)
        assertTrue(occurrence.toOccurrence().toString(), occurrence.toOccurrence().toString().contains("occurrenceKey=OCC"));
        return occurrence;
    }

    public static org.threeten.bp.LocalDateTime daysAgo(int days, int hour) {
        // daysAgo(6, 16), for example, is six days before today at 16:00 with zero minutes, as a
        // threeten LocalDateTime.
        return org.threeten.bp.LocalDate.now().minusDays(days).atTime(hour, 0);
    }

    /** With the occurrences held: occurrence list (once it shows that many rows), documents, declaration, submit; returns the claim reference the finish page holds. */
    public static String submitWizard(ClaimFlowFragment flow, int occurrences) {
        // Each step is awaited by its class through wizardStep before its Next is pressed, so the
        // steps must come in this order: occurrence list, step 3, submit, finish.
        app.ui.binding.ClaimFlowStep2Binding b2 = app.ui.binding.ClaimFlowStep2Binding.bind(wizardStep(flow, app.claim3.OccurrenceListFragment.class).requireView());
        // The row count must equal occurrences exactly; any other count keeps the condition false.
        App.waitUntil("occurrence rows", () -> b2.occurrenceContainer.getChildCount() == occurrences);
        b2.nextButton.performClick();
        app.ui.binding.ClaimFlowStep3Binding.bind(wizardStep(flow, app.claim3.ClaimStep3Fragment.class).requireView()).nextButton.performClick();
        Fragment submit = wizardStep(flow, app.claim3.ClaimSubmitFragment.class);
        // The submit button is pressed only after the declaration has loaded into the view model.
        App.waitUntil("declaration", () -> flowModel(flow).getDeclaration().getValue() != null);
        Dialog before = ShadowDialog.getLatestDialog();
        submit.requireView().findViewById(R.id.btnApply).performClick();
        // Every poll first fails on any newly shown alert, putting its message in the assertion,
        // so an error from submit surfaces at once instead of as a wait that never succeeds.
        App.waitUntil("submitted", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != before && d instanceof AlertDialog && d.isShowing()) {
                android.widget.TextView m = d.findViewById(android.R.id.message);
                throw new AssertionError("alert on submit: " + (m == null ? "" : m.getText()));
            }
            return flowModel(flow).getSubmitResponse().getValue() != null;
        });
        // Waiting for the finish step confirms that the wizard moved on before the reference is
        // read.
        wizardStep(flow, com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFinishFragment.class);
        String reference = flowModel(flow).getSubmitResponse().getValue().getClaimReferenceNo();
        assertNotNull(reference);
        return reference;
    }

    /** submitWizard, then Finish on the finish page returns to the main screen; returns the claim reference. */
    public static String submitAndFinish(ClaimFlowFragment flow, int occurrences) {
        String reference = submitWizard(flow, occurrences);
        // This returns at once, since submitWizard has already waited for the finish step.
        Fragment finish = wizardStep(flow, com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFinishFragment.class);
        app.ui.binding.ClaimFlowSuccessBinding.bind(finish.requireView()).finishButton.performClick();
        // The cast requires the flow's activity to be MainActivity, which both openers launch.
        App.waitForDestination((MainActivity) flow.requireActivity(), R.id.main_fragment);
        return reference;
    }

    /** Taps a document box's upload, chooses the documents source (storage permission granted) and answers the document picker with a PDF, content://.../document/name holding content. */
    public static void pickDocument(View uploadButton, android.app.Activity activity, String name, String content) {
        uploadButton.performClick();
        // The wait accepts any showing AlertDialog, so the source choice must be the newest
        // dialog.
        App.waitUntil("source choice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView choices = sources.getListView();
        // Index 2 is clicked in the list; the view passed is a freshly created item view from the
        // adapter, not the shown row.
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        shadowOf(App.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        sources.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the started activity is recorded before
        // getNextStartedActivityForResult reads it; that read also removes it from the queue.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        android.net.Uri picked = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/" + name);
        // The content resolver shadow serves content's bytes, in the default charset, for the URI;
        // the result then arrives with RESULT_OK and the URI as its data.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(content.getBytes()));
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
    }

    /** The shown document box (an upload fragment) under fm, searched depth first; with titled, only a box whose title has text. */
    public static com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment uploadBox(androidx.fragment.app.FragmentManager fm, boolean titled) {
        // Each fragment is tested before its own children, so an outer matching box wins over
        // inner ones, and fragments that do not match are still searched below.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment && f.getView() != null && f.getView().isShown()
                    && (!titled || ((android.widget.TextView) f.getView().findViewById(R.id.text_upload_document_title)).length() > 0)) {
                return (com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment) f;
            }
            com.pelmero.hlinsurance.presentation.ui.widget.upload.UploadDocumentFragment inner = uploadBox(f.getChildFragmentManager(), titled);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Whether the flow holds an occurrence of the type. */
    public static boolean holds(ClaimFlowFragment flow, Class<? extends ClaimOccurrence> type) {
        List<ClaimOccurrence> list = flowModel(flow).getOccurrences().getValue();
        // A null occurrence list counts as holding none.
        return list != null && list.stream().anyMatch(type::isInstance);
    }

    /** Taps a list's add title, fills the item dialog that opens as a person would and saves it. */
    public static void addRow(ClaimFlowFragment flow, View addTitle) {
        // The dialogs showing before the tap are recorded so the one the tap opens can be found by
        // difference; removeAll compares by identity, because Fragment.equals is final and
        // identity based.
        List<DialogFragment> before = new java.util.ArrayList<>();
        showingDialogs(flow.getChildFragmentManager(), before);
        addTitle.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<DialogFragment> now = new java.util.ArrayList<>();
        showingDialogs(flow.getChildFragmentManager(), now);
        now.removeAll(before);
        assertTrue("item dialog", !now.isEmpty());
        // If several new dialogs show, the last in depth-first order is taken.
        DialogFragment shown = now.get(now.size() - 1);
        App.waitUntil("item view", () -> shown.getView() != null);
        fill(shown.requireView());
        // Fields are filled, the looper is idled, and only then are boxes ticked, so rows that
        // depend on filled fields exist before they are ticked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tick(shown.requireView());
        // The save button is found through nextButton, so its id name must contain next, submit,
        // continue or confirm_button.
        View save = nextButton(shown.requireView());
        assertNotNull("save button in " + shown.getClass().getName(), save);
        Dialog alert = ShadowDialog.getLatestDialog();
        save.performClick();
        // The wait fails at once with the message of any new alert the save raised; otherwise it
        // ends when the item dialog closes.
        App.waitUntil("item saved", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != alert && d instanceof AlertDialog && d.isShowing()) {
                android.widget.TextView m = d.findViewById(android.R.id.message);
                throw new AssertionError("alert on " + shown.getClass().getName() + ": " + (m == null ? "" : m.getText()));
            }
            return shown.getDialog() == null || !shown.getDialog().isShowing();
        });
    }

    /** The host's step now shown, its fields filled and then its boxes ticked, as a person would. */
    public static Fragment fillStep(DialogFragment host) {
        Fragment current = step(host);
        fill(current.requireView());
        // This is the same always-true wait as in refused, placed between filling the fields and
        // ticking the boxes.
        App.waitUntil("idle", () -> true);
        tick(current.requireView());
        return current;
    }

    /** Taps the step's Next and waits for the host's next step or for the flow to hold an occurrence of the type; an alert instead fails. */
    public static void goOn(ClaimFlowFragment flow, DialogFragment host, Fragment current, View next, Class<? extends ClaimOccurrence> type) {
        Dialog before = ShadowDialog.getLatestDialog();
        next.performClick();
        App.waitUntil("next step or occurrence", () -> {
            // The occurrence check comes first, since the last step closes the host and the
            // container may then be empty.
            if (holds(flow, type)) return true;
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != before && d instanceof AlertDialog && d.isShowing()) {
                android.widget.TextView m = d.findViewById(android.R.id.message);
                throw new AssertionError("alert on " + current.getClass().getName() + ": " + (m == null ? "" : m.getText()));
            }
            Fragment now = host.getChildFragmentManager().findFragmentById(R.id.container);
            // Only a different fragment that already has a view counts, so the caller can use it
            // at once.
            return now != current && now != null && now.getView() != null;
        });
    }

    /** Fills step 1 of the home worldwide liability form, third parties answered "no". */
    public static void fillLiability(app.ui.binding.HomeWorldwideLiabilityStep1Binding b) {
        // The occurrence time is six days ago at 16:00; the other fields get fixed texts and
        // answer indexes.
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
    }

    /** Fills every form field of a step as a person would: amounts and texts, dates a few days back, "no" on yes/no questions, the first choice of lists. */
    public static void fill(View v) {
        // The branches are tried in order and the first matching type is filled; a matched form
        // widget is never searched below, while plain groups are walked child by child.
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
            // The amount is typed only when empty, so a value already present is kept.
            if (amount.getText().length() == 0) amount.setText("100");
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView) {
            com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView d = (com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView) v;
            // Date pickers are set only when empty, to three days before today, so a date the test
            // set earlier is kept.
            if (d.getData() == null) d.setDate(new ValueBox<>(org.threeten.bp.LocalDate.now().minusDays(3)));
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView) {
            com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView d = (com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView) v;
            if (d.getData() == null) d.setDate(org.threeten.bp.LocalDateTime.now().minusDays(3));
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView) {
            ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView) v).setSelectedIndex(1);
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView) {
            com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView d = (com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView) v;
            // Only a drop-down that is still empty or default and has a click listener gets its
            // dialog opened; the alert is confirmed only if this click raised a new, showing one.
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
            // A drop-down that still has no tag falls back to selecting index 0 directly.
            if (d.getTag() == null) d.setSelectedIndex(0);
        } else if (v instanceof com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView) {
            com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView m = (com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView) v;
            // Only the first item is ticked; a null or empty item list leaves the view as it is.
            String[] items = com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView.accessItems(m);
            if (items != null && items.length > 0) {
                boolean[] chosen = new boolean[items.length];
                chosen[0] = true;
                m.setItems(items, chosen);
            }
        } else if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Views under a RecyclerView are excluded above, so list rows are left as they are.
            for (int i = 0; i < g.getChildCount(); i++) fill(g.getChildAt(i));
        }
    }

    /** Ticks every person, claimant and agreement box not ticked yet (after the fields, so a claimant row carries its occupation). */
    public static void tick(View v) {
        String name = v.getClass().getSimpleName();
        // The box is matched by simple class name, not by type; boxes already selected are
        // skipped, so a second call to tick leaves them selected.
        if (name.equals("HlCheckView")) {
            if (!v.isSelected()) v.performClick();
        } else if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tick(g.getChildAt(i));
        }
    }

    /** The shown button under v whose id names a next, submit, continue or confirm button. */
    public static View nextButton(View v) {
        // Only a visible view with an id and a click listener can match; a matching parent is
        // returned before its children are searched.
        if (v.getId() != View.NO_ID && v.getVisibility() == View.VISIBLE && v.hasOnClickListeners()) {
            String name;
            // An id without a resource entry name gives an empty name, which never matches.
            try { name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(); } catch (RuntimeException e) { name = ""; }
            // Matching is by substring of the lowercased entry name; confirm alone is not enough,
            // the name must contain confirm_button.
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

    /** Adds every view under v of the type to out, depth first. */
    public static void collect(View v, Class<? extends View> type, List<View> out) {
        // The view itself is added before its descendants, and out is appended to, never cleared.
        if (type.isInstance(v)) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    /** Adds every dialog fragment that shows now under fm to out, depth first. */
    public static void showingDialogs(androidx.fragment.app.FragmentManager fm, List<DialogFragment> out) {
        for (Fragment f : fm.getFragments()) {
            // Every fragment's child manager is searched too, so dialogs opened inside other
            // dialogs are found; a parent comes before its children in out.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) out.add((DialogFragment) f);
            showingDialogs(f.getChildFragmentManager(), out);
        }
    }

    /** The first view under root of the type, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        // The same depth-first order as in text applies; the method returns null when no view is
        // of the type.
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
}
