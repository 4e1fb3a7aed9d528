/*
 * Shows one pager tab per insured person selected earlier in the claim cancellation, each tab
 * holding a PersonChargesFragment, and enables Next once every person has prepaid charges. It
 * shares the CancellationClaimViewModel kept in the parent fragment and reads both the selected
 * persons and a map of claim details per person from it. When the selection changes, the pager
 * adapter is rebuilt. When the per-person details change, the Next button is checked again against
 * the current selection. The parent must implement Step3Callback, which is cast in onCreate and
 * notified when Next is tapped, and each resume logs a step-view analytics event.
 */
package claim.cancellation;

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

import app.filepicker.AnalyticsLogger;
import app.policy.pager.PersonPagerAdapter;
import app.ui.binding.OccurrenceDetailsBinding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClaimCancelStep3Fragment extends BaseFragment<CancellationClaimViewModel, OccurrenceDetailsBinding> {
    /**
     * Holds the parent fragment once onCreate has cast it, and is null before that.
     */
    private ClaimCancelStep3Fragment.Step3Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws IllegalStateException without a parent fragment and ClassCastException when the
        // parent does not implement Step3Callback.
        this.callback = (ClaimCancelStep3Fragment.Step3Callback) requireParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        // No event is logged while the fragment is detached from an activity.
        if (activity == null) return;

        Application application = activity.getApplication();
        if( application instanceof HlApplication){
            final String eventString = "TNVClaimCancellationStep3";
            Log.d("FirebaseLogEvent",eventString);
            ((HlApplication) application).getFirebaseAnalytics().logEvent(eventString,new Bundle());
            // the event parameters are left at their default value
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventString, null, 2, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilds the whole pager on each selection change, so the tabs match the persons list in
        // count and order.
        this.getViewModel().getInsuredPersons().observe(this.getViewLifecycleOwner(), (persons) -> {
            Iterable personList = persons;
            // Sizes the fragment list to the number of persons when the selection is a Collection,
            // and otherwise starts with a capacity of 10.
            ArrayList fragments = new ArrayList(CollectionsKt.collectionSizeOrDefault(personList, 10));
            Iterator personIterator = personList.iterator();

            while (personIterator.hasNext()) {
                InsuredPerson person = (InsuredPerson) personIterator.next();
                fragments.add(PersonChargesFragment.Companion.newInstance(person));
            }

        // The adapter's page fragments are handled by the manager that hosts this fragment.
        FragmentManager fragmentManager = this.getParentFragmentManager();
        // Fragments and persons are passed in the same order, so page i shows the charges of
        // persons[i]; setupWithViewPager then makes one tab per page.
        PersonPagerAdapter adapter = new PersonPagerAdapter(fragments, persons, fragmentManager);
        this.getBinding2().viewPager.setAdapter(adapter);
        this.getBinding2().tableLayout.setupWithViewPager(this.getBinding2().viewPager);
    });
        // Runs on each change of the per-person claim detail map; checkNotNull throws
        // NullPointerException if the selection has no value yet.
        this.getViewModel().getPrepaidChargesByPersonLiveData().observe(this.getViewLifecycleOwner(), (claimDetails) -> {
            boolean enabled = false;
            Button nextButton = this.getBinding2().nextButton;
            int detailCount = claimDetails.size();
            List persons = (List)this.getViewModel().getInsuredPersons().getValue();
            Intrinsics.checkNotNull(persons);
            // Only the size of the map is compared with the size of the selection, not its keys.
            // For example, 3 persons with 2 entries keep Next disabled, 3 entries where one has an
            // empty charge list also keep it disabled, and 3 entries that each have a charge
            // enable it.
            if (detailCount == persons.size()) {
                // every person needs at least one prepaid charge item
                boolean allFilled = true;
                // Stops at the first entry without charges, because one empty entry already
                // decides the result.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) claimDetails).entrySet()) {
                    if (((CancellationClaimDetailDisplay)entry.getValue()).getPrepaidChargesItems().isEmpty()) {
                        allFilled = false;
                        break;
                    }
                }
                enabled = allFilled;
            }

            nextButton.setEnabled(enabled);
        });
        this.getBinding2().nextButton.setOnClickListener((View clickedView) -> {

            Step3Callback currentCallback = this.callback;
                // Behaves like a Kotlin lateinit read and throws if callback was never assigned.
                if (currentCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                }

            currentCallback.onProceed();
        });
    }

    @Override
    public OccurrenceDetailsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        return OccurrenceDetailsBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public CancellationClaimViewModel createViewModel() {
        // Returns the instance kept in the parent fragment's store, the same one Step 2 used, so
        // the selected persons and their charges carry over.
        ViewModel viewModel = (new ViewModelProvider(requireParentFragment())).get(CancellationClaimViewModel.class);
        return (CancellationClaimViewModel)viewModel;
    }

    public interface Step3Callback {

        void onProceed();
    }
}
