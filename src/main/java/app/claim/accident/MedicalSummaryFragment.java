/*
 * Shows one pager page per selected claimant and enables the next button once each of them has at
 * least one claim detail entry. Both are driven by LiveData of the accident medical claim view
 * model scoped to the parent fragment. The occupations list rebuilds the pages, and the occupation
 * expenses map re-checks the button against the occupations list as it is at that moment. A click
 * on next only calls the host's onConfirm, so the button's enabled state is the sole gate.
 */
package app.claim.accident;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.filepicker.AnalyticsLogger;
import app.ui.binding.OccurrenceDetailsBinding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import zenlalia.ClaimantPagerAdapter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Medical claim step 3.
 *
 * <p>This fragment:
 *
 * <ul>
 *   <li>Shows one page per claimant
 *   <li>Enables the next button only when every claimant has claim details
 *   <li>Notifies the host via SummaryStepCallback
 * </ul>
 */
public final class MedicalSummaryFragment extends BaseFragment<AccidentMedicalClaimViewModel, OccurrenceDetailsBinding> {
    private SummaryStepCallback callback;
    public interface SummaryStepCallback {
        void onConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 宿主实现回调接口
        callback = (SummaryStepCallback) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Detached fragments log nothing; the step-3 event goes to Firebase Analytics and
        // AnalyticsLogger only when the application is an HlApplication.
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        HlApplication application = activity.getApplication() instanceof HlApplication ? (HlApplication) activity.getApplication() : null;
        if (application != null) {
            String eventName = "ACCClaimMedicalStep3";
            Log.d("FirebaseLogEvent", eventName);
            application.getFirebaseAnalytics().logEvent(eventName, new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observe ViewModel data
        getViewModel().getOccupations().observe(getViewLifecycleOwner(), persons -> setupPersonPages(this, persons));
        // Only expense emissions re-evaluate the button; occupation emissions rebuild the pages.
        getViewModel().getOccupationExpenses().observe(getViewLifecycleOwner(), claimDetails -> updateNextEnabled(this, claimDetails));

        getBinding().nextButton.setOnClickListener(v -> onConfirmClicked(this, v));
    }

    /** Creates a ViewPager adapter with one page per claimant. */
    private void setupPersonPages(MedicalSummaryFragment fragment, List<ClaimantRequiredOccupation> persons) {
        // Pre-sized to the list size (collectionSizeOrDefault falls back to 10 only for
        // non-collections), then filled with one step-3 fragment per occupation in list order, so
        // the fragment list and persons line up index by index.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(persons, 10));
        Iterator it = persons.iterator();
        while (it.hasNext()) {
            arrayList.add(ClaimMedicalStep3Fragment.Companion.newInstance((ClaimantRequiredOccupation) it.next()));
        }
        // The pages are handed to the parent fragment manager, not this fragment's child manager.
        final FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        final ClaimantPagerAdapter adapter = new ClaimantPagerAdapter(arrayList, persons, parentFragmentManager);
        // Every occupations emission builds and sets a fresh adapter, replacing the previous
        // pages.
        fragment.getBinding().viewPager.setAdapter(adapter);
        // Links the tabs to the pager, so the tabs follow the adapter's pages.
        fragment.getBinding().tableLayout.setupWithViewPager(fragment.getBinding().viewPager);
    }

    /** Enables the next button only when every claimant has claim details. */
    private void updateNextEnabled(MedicalSummaryFragment fragment, Map<?, AccidentAllClaimDetailDisplay> claimDetails) {
        // Stays false when no claimant is selected, which keeps the button disabled.
        boolean isValid = false;

        final Button nextButton = fragment.getBinding().nextButton;

        // Read from the occupations LiveData when expenses change, not taken from the map's keys.
        List<?> getValueOfOccupationExpenses = fragment.getViewModel().getOccupations().getValue();

        // Require an entry for each claimant now selected; entries left from a claimant no longer
        // selected do not count
        boolean numberValid = !getValueOfOccupationExpenses.isEmpty();

        if (numberValid) {
            // Each entry needs at least one non-empty list
            isValid = true;
            for (Object claimant : getValueOfOccupationExpenses) {
                AccidentAllClaimDetailDisplay detailDisplay = claimDetails.get(claimant);
                // && binds tighter than ||, so an entry fails when it is missing or when all four
                // lists are empty. For example, a claimant with only hospital cash benefits
                // passes, while a claimant absent from the map disables next, and the break skips
                // the rest.
                if (detailDisplay == null || detailDisplay.getClaimMedicalClinicalExpenses().isEmpty() && detailDisplay.getClaimHospitalCashBenefits().isEmpty() && detailDisplay.getClaimAccidentCashBenefits().isEmpty() && detailDisplay.getClaimMedicalOtherExpenses().isEmpty()) {
                    isValid = false;
                    break;
                }
            }
        }

        nextButton.setEnabled(isValid);
    }

    @Override
    public OccurrenceDetailsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return OccurrenceDetailsBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public AccidentMedicalClaimViewModel createViewModel() {
        // Built the same way as in the step-2 fragment, so under one parent both see the same view
        // model and occupations.
        return new ViewModelProvider(requireParentFragment()).get(AccidentMedicalClaimViewModel.class);
    }

    /**
     * No checks run here; the enabled state set by updateNextEnabled decides whether this can be
     * reached.
     */
    private void onConfirmClicked(MedicalSummaryFragment fragment, View it) {
        // The host returned by requireParentFragment() must implement SummaryStepCallback, or the cast in onCreate
        // fails.
        fragment.callback.onConfirm();
    }
}
