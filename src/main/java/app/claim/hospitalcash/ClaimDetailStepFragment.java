/*
 * Runs the claim-detail step: it shows one page per claimant whose occupation is needed, and
 * enables Next only when every claimant has daily-cash entries. It shares
 * HospitalCashClaimViewModel with its parent fragment, which must implement
 * ClaimDetailStepCallback. The occupations observer rebuilds the pager and tabs, and the expenses
 * observer works out the Next button's state. A Next click is passed to the parent. onStart logs
 * one analytics event to two sinks, but only when the hosting application is an HlApplication.
 */
package app.claim.hospitalcash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.filepicker.AnalyticsLogger;

import app.ui.binding.OccurrenceDetailsBinding;

import zenlalia.ClaimantPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ClaimDetailStepFragment extends BaseFragment<HospitalCashClaimViewModel, OccurrenceDetailsBinding> {
    public interface ClaimDetailStepCallback {
        void onNextClicked();
    }

    private ClaimDetailStepCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement ClaimDetailStepCallback, or this cast throws
        // ClassCastException when the fragment is created.
        callback = (ClaimDetailStepCallback) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        // Logging is skipped when the fragment is detached or the application is not
        // HlApplication, because the Firebase instance is taken from that subclass.
        if (activity == null) {
            return;
        }
        Application application = activity.getApplication();
        if (!(application instanceof HlApplication)) {
            return;
        }
        HlApplication app = (HlApplication) application;
        // Firebase事件追蹤
        String event = "HSPClaimMedicalStep3";
        Log.d("FirebaseLogEvent", event);
        // The same event name goes to Firebase with an empty Bundle and to AnalyticsLogger with no
        // parameters.
        app.getFirebaseAnalytics().logEvent(event, new Bundle());
        AnalyticsLogger.Companion.getInstance().logEvent(event, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each emission builds a new adapter with one child page per claimant, in list order. The
        // tab layout is then relinked so its tabs follow the new adapter.
        getViewModel().getOccupations().observe(getViewLifecycleOwner(), persons -> {
            List personsView = new ArrayList<>(persons.size());
            for (ClaimantRequiredOccupation occupation : persons) {
                personsView.add(ClaimMedicalStep3Fragment.Companion.newInstance(occupation));
            }
            ClaimantPagerAdapter adapter = new ClaimantPagerAdapter<>(personsView, persons, getParentFragmentManager());
            getBinding().viewPager.setAdapter(adapter);
            getBinding().tableLayout.setupWithViewPager(getBinding().viewPager);
        });

        getViewModel().getOccupationExpenses().observe(getViewLifecycleOwner(), claimDetails -> {
            boolean enabled = false;
            // Next is enabled only when the expenses map holds as many entries as there are
            // occupations and no entry has an empty daily-cash map. For example, 2 claimants and 2
            // entries, one with empty daily cash, leaves Next disabled.
            if (claimDetails.size() == getViewModel().getOccupations().getValue().size()) {
                enabled = true;
                for (HospitalCashAllClaimDetailDisplay detail : claimDetails.values()) {
                    if (detail.getClaimHospitalDailyCash().isEmpty()) {
                        enabled = false;
                        break;
                    }
                }
            }
            getBinding().nextButton.setEnabled(enabled);
        });

        // The parent saves a draft and moves on to the document step.
        getBinding().nextButton.setOnClickListener(v -> callback.onNextClicked());
    }

    @Override
    public OccurrenceDetailsBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return OccurrenceDetailsBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public HospitalCashClaimViewModel createViewModel() {
        // The ViewModel is taken from the parent's store, so this step reads and writes the same
        // instance as the host flow and its other steps.
        return new ViewModelProvider(requireParentFragment()).get(HospitalCashClaimViewModel.class);
    }
}
