/*
 * Third step of the medical claim. It shows one expense-list page per insured person in a tabbed
 * pager, and enables Next only once the shared view model holds a clinical expense for each of
 * them. Next only notifies the parent fragment, which must implement MedicalStep3Listener. The
 * view model is shared through the parent fragment, as in the other steps.
 */
package app.claim.medical;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.ui.binding.OccurrenceDetailsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.policy.pager.PersonPagerAdapter;

import app.filepicker.AnalyticsLogger;

public final class MedicalClaimStep3Fragment extends BaseFragment<MedicalClaimViewModel, OccurrenceDetailsBinding> {
    public interface MedicalStep3Listener {
        void onNext();
    }

    private MedicalStep3Listener callback;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws ClassCastException if the parent fragment does not implement
        // MedicalStep3Listener.
        callback = (MedicalStep3Listener) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Application application = activity.getApplication();
        HlApplication hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
        if (hlApplication == null) {
            return;
        }
        Log.d("FirebaseLogEvent", "TNVClaimMedicalStep3");
        hlApplication.getFirebaseAnalytics().logEvent("TNVClaimMedicalStep3", new Bundle());

        AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimMedicalStep3", null, 2,
                null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both observers follow the view lifecycle. A new persons list rebuilds the whole pager,
        // and every change to the expense map rechecks the button.
        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(), persons -> bindPersons(persons));

        getViewModel().getExpensesByPerson().observe(getViewLifecycleOwner(), claimDetails -> updateSubmitEnabled(claimDetails));
        getBinding().nextButton.setOnClickListener(view1 -> onSubmitClicked());
    }

    private void onSubmitClicked() {
        // Nothing is checked here, because a disabled button does not fire clicks and
        // updateSubmitEnabled controls the enabled state.
        callback.onNext();
    }

    private void bindPersons(List<InsuredPerson> persons) {
        ArrayList<ExpenseListFragment> fragments = new ArrayList<>(persons.size());
        for (InsuredPerson person : persons) {
            // The fragments and persons lists are built in matching order, and the adapter
            // receives both, so page i belongs to person i.
            fragments.add(ExpenseListFragment.Companion.newInstance(person));
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        getBinding().viewPager.setAdapter(new PersonPagerAdapter<>(fragments, persons, fragmentManager));
        getBinding().tableLayout.setupWithViewPager(getBinding().viewPager);
    }

    private void updateSubmitEnabled(Map<InsuredPerson, MedicalClaimDetail> claimDetails) {
        boolean enabled = false;
        // Only counts are compared, not which persons are present: with 2 insured persons and 1
        // map entry the button stays off. This throws if the insured persons list has not been set
        // yet.
        if (claimDetails.size() == Objects.requireNonNull(getViewModel().getInsuredPersons().getValue()).size()) {
            // every claimant needs at least one clinical expense
            enabled = true;
            for (MedicalClaimDetail detail : claimDetails.values()) {
                if (detail.getClinicalExpenses().isEmpty()) {
                    // A single person with no clinical expenses keeps the button off, even if that
                    // person has other expenses. An empty map with no insured persons leaves the
                    // button on.
                    enabled = false;
                    break;
                }
            }
        }
        getBinding().nextButton.setEnabled(enabled);
    }

    @Override
    public MedicalClaimViewModel createViewModel() {
        return new ViewModelProvider(requireParentFragment()).get(MedicalClaimViewModel.class);
    }

    @Override
    public OccurrenceDetailsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        return OccurrenceDetailsBinding.inflate(layoutInflater, container, false);
    }
}
