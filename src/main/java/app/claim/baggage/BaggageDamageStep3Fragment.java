/*
 * Shows the third step of the baggage damage claim: one pager page per selected insured person,
 * where damaged items are entered, with one tab per page. The pager is rebuilt each time the
 * shared selection changes. The confirm button is recomputed whenever the view model's claim
 * details map, keyed by person, changes. Confirming hands control to the parent through
 * BaggageStep3Callback.
 */
package app.claim.baggage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.OccurrenceDetailsBinding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.policy.pager.PersonPagerAdapter;
import app.filepicker.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BaggageDamageStep3Fragment extends BaseFragment<BaggageDamageClaimViewModel, OccurrenceDetailsBinding> {
    private BaggageStep3Callback callback;

    /**
     * Bound to the next button, which updateSubmitButton keeps disabled until the details are
     * complete; it only forwards to the parent's onConfirm.
     */
    private static final void onConfirmClicked(BaggageDamageStep3Fragment baggageDamageStep3Fragment, View view) {
        Intrinsics.checkNotNullParameter(baggageDamageStep3Fragment, "this$0");
        BaggageStep3Callback baggageStep3Callback = baggageDamageStep3Fragment.callback;
        if (baggageStep3Callback == null) {
            baggageStep3Callback = null;
            Intrinsics.throwUninitializedPropertyAccessException("callback");
        }
        baggageStep3Callback.onConfirm();
    }

    /**
     * Observer of the selection. It builds page fragments in list order, so page i and tab i
     * belong to the i-th person; for example, selecting A then B gives tabs A, B. The list is
     * presized to the person count.
     */
    private static final void setupPager(BaggageDamageStep3Fragment baggageDamageStep3Fragment, List list) {
        Intrinsics.checkNotNullParameter(baggageDamageStep3Fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "persons");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<InsuredPerson> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(BaggageDamageStep3ViewPagerFragment.Companion.newInstance(it.next()));
        }
        // The page fragments are managed by the parent fragment manager, not by this fragment's
        // child manager.
        FragmentManager fragmentManagerParentFragmentManager = baggageDamageStep3Fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManagerParentFragmentManager, "parentFragmentManager");
        PersonPagerAdapter personPagerAdapter = new PersonPagerAdapter(arrayList, list, fragmentManagerParentFragmentManager);
        baggageDamageStep3Fragment.getBinding2().viewPager.setAdapter(personPagerAdapter);
        // Linking after the adapter is set lets the tab layout create one tab per adapter page.
        baggageDamageStep3Fragment.getBinding2().tableLayout.setupWithViewPager(baggageDamageStep3Fragment.getBinding2().viewPager);
    }

    /**
     * Looks up the entry of each selected person, so details left over from a deselected person
     * are not counted.
     */
    private static final void updateSubmitButton(BaggageDamageStep3Fragment baggageDamageStep3Fragment, Map map) {
        Intrinsics.checkNotNullParameter(baggageDamageStep3Fragment, "this$0");
        Button button = baggageDamageStep3Fragment.getBinding2().nextButton;
        // Enabled only when every insured person has claim details with at least one damaged item.
        boolean enabled = false;
        // Reads the selection's current value instead of observing it, so the button is recomputed
        // only when the claim details map changes.
        List persons = (List) baggageDamageStep3Fragment.getViewModel().getInsuredPersons().getValue();
        if (!persons.isEmpty()) {
            Intrinsics.checkNotNullExpressionValue(map, "claimDetails");
            enabled = true;
            // With nobody selected, the button stays disabled.
            {
                Iterator it = persons.iterator();
                while (it.hasNext()) {
                    // Example: with A and B selected, a map where A holds two items and B has no
                    // entry disables the button. Once B gets an entry with one item, the button is
                    // enabled.
                    BaggageDamageClaimDetail detail = (BaggageDamageClaimDetail) map.get(it.next());
                    if (detail == null || detail.getBaggageDamageItems().isEmpty()) {
                        enabled = false;
                        break;
                    }
                }
            }
        }
        button.setEnabled(enabled);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws if the parent fragment is missing or if it does not implement
        // BaggageStep3Callback.
        this.callback = (BaggageStep3Callback) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the step-3 screen event on each start; nothing is logged when the fragment is
        // detached or the application is not an HlApplication.
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        Application application = activity.getApplication();
        HlApplication hlApplication = null;
        if (application instanceof HlApplication) {
            hlApplication = (HlApplication) application;
        }
        if (hlApplication == null) {
            return;
        }
        Log.d("FirebaseLogEvent", "TNVClaimBaggageDamageStep3");
        hlApplication.getFirebaseAnalytics().logEvent("TNVClaimBaggageDamageStep3", new Bundle());
        AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimBaggageDamageStep3", null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(), list -> setupPager(BaggageDamageStep3Fragment.this, list));
        // Only claim detail changes trigger updateSubmitButton. A selection change alone rebuilds
        // the pager but leaves the button as it was last computed.
        getViewModel().getClaimDetailsLiveData().observe(getViewLifecycleOwner(), map -> updateSubmitButton(BaggageDamageStep3Fragment.this, map));
        getBinding2().nextButton.setOnClickListener(view2 -> onConfirmClicked(BaggageDamageStep3Fragment.this, view2));
    }

    @Override
    public OccurrenceDetailsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OccurrenceDetailsBinding occurrenceDetailsBindingInflate = OccurrenceDetailsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(occurrenceDetailsBindingInflate, "inflate(layoutInflater, container, false)");
        return occurrenceDetailsBindingInflate;
    }

    @Override
    public BaggageDamageClaimViewModel createViewModel() {
        // The same parent-scoped instance as the other steps, which is where the selection and the
        // claim details come from.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(BaggageDamageClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (BaggageDamageClaimViewModel) viewModel;
    }

    /**
     * Implemented by the parent; onConfirm is reached only through the next button.
     */
    public interface BaggageStep3Callback {
        void onConfirm();
    }
}
