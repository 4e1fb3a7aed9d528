/*
 * Lists one check view per insured person from the claim flow state, keeps a single view ticked,
 * and passes that choice to the accident medical claim view model scoped to the parent fragment.
 * The occupations LiveData from that view model drives the next button. A click validates every
 * view that has data, re-submits each ticked claimant with its current data, then calls the host's
 * onStepComplete. onCreate must run before any click, since it sets the callback from the parent
 * fragment.
 */
package app.claim.accident;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.ViewModelProvider;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.filepicker.AnalyticsLogger;
import app.filepicker.DialogUtils;
import app.ui.binding.AccidentStep2Binding;
import app.ui.widget.ClaimantCheckView;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Step 2 of the accident medical claim. Shows one check view per insured person and lets the host
 * advance once a claimant is chosen and valid. The host returned by requireParentFragment() must implement
 * ClaimantStepCallback.
 */
public final class ClaimantStepFragment extends BaseFragment<AccidentMedicalClaimViewModel, AccidentStep2Binding> {
    private ClaimFlowViewModel sharedViewModel;
    /**
     * Set in onCreate by casting the parent fragment; a parent that does not implement the
     * interface makes that cast throw ClassCastException.
     */
    private ClaimantStepCallback callback;
    public interface ClaimantStepCallback {
        void onStepComplete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 宿主实现回调接口
        callback = (ClaimantStepCallback) requireParentFragment();
    }

    /**
     * Returns early while detached, so nothing is logged; otherwise the step-2 event goes to both
     * Firebase Analytics and AnalyticsLogger, and only when the application is an HlApplication.
     */
    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        HlApplication application = activity.getApplication() instanceof HlApplication ? (HlApplication) activity.getApplication() : null;
        if (application != null) {
            String eventName = "ACCClaimMedicalStep2";
            Log.d("FirebaseLogEvent", eventName);
            application.getFirebaseAnalytics().logEvent(eventName, new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared ViewModel is scoped to requireParentFragment().requireParentFragment(), one level above the scope used for
        // getViewModel(), so it outlives this fragment's own owner.
        sharedViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel.class);
        // Each claim flow state emission builds check views for its insured persons; each
        // occupations emission only toggles the next button.
        getViewModel().getClaimFlowState().observe(getViewLifecycleOwner(), state -> addClaimantViews(this, state));
        getViewModel().getOccupations().observe(getViewLifecycleOwner(), persons -> updateSubmitButton(this, persons));

        getBinding().nextButton.setOnClickListener(v -> onSubmitClicked(this, v));
    }


    private void addClaimantViews(ClaimantStepFragment fragment, ClaimFlowState detail) {
        // Reassigned on every pass, so a view starts ticked only when its own person already has
        // an added claimant, and several views can start ticked.
        boolean newAutoSelect = false;

        // The lookup takes only the person's name, so two insured persons with the same name are
        // looked up with the same key.
        for (final InsuredPerson person : fragment.getViewModel().getInsuredPersons(detail)) {
            final ClaimantCheckView checkView = new ClaimantCheckView(fragment.requireContext(), null, 0, 6, null);
            // 获取新增的 occupation
            final ClaimantRequiredOccupation newOccupation = fragment.getViewModel().findAddedClaimant(person.getName());
            // 已添加的 claimant 初始为选中
            if (newOccupation != null) {
                newAutoSelect = true;
                // A person already added is shown with its saved occupation data; any other person
                // is converted to a fresh claimant and starts unticked.
                checkView.bind(newOccupation, null);
            }
            else{
                newAutoSelect = false;
                checkView.bind(person.toClaimant(), null);
            }
            checkView.setChecked(newAutoSelect);

            // 只保留当前选中的 claimant 为勾选状态
            checkView.setOnClaimantChecked((claimant, checked) -> {
                // Single-select: the view whose claimant equals the reported one (null-safe
                // equality) is set checked and every other check view unchecked, so with three
                // persons, ticking the second leaves only the second ticked. Children that are not
                // check views are left alone.
                LinearLayout container = fragment.getBinding().container;
                Iterator<View> iterator = ViewGroupKt.getChildren(container).iterator();
                while (iterator.hasNext()) {
                    View child = iterator.next();
                    if (child instanceof ClaimantCheckView) {
                        final ClaimantCheckView checkView1 = (ClaimantCheckView) child;
                        final boolean selected = Intrinsics.areEqual(checkView1.getClaimant(), claimant);
                        checkView1.setChecked(selected);
                    }
                }
                // The view model is updated only after the views, with the reported claimant and
                // flag.
                fragment.getViewModel().addClaimant(claimant, checked);
                return Unit.INSTANCE;
            });

            fragment.getBinding().container.addView(checkView);
        }
    }

    private void updateSubmitButton(ClaimantStepFragment fragment, List<ClaimantRequiredOccupation> addClaimants) {
        // Next is enabled while at least one occupation is in the list; an empty list disables it.
        fragment.getBinding().nextButton.setEnabled(!addClaimants.isEmpty());
    }

    private void onSubmitClicked(ClaimantStepFragment fragment, View widget) {
        // When validation fails the click does nothing further.
        if (fragment.allClaimantsValid()) {
            DialogUtils.hideFragmentKeyboard(fragment, true);
            // The checked claimant goes on with the occupation as entered now, not as it was when ticked.
            for (int i = 0; i < fragment.getBinding().container.getChildCount(); ++i) {
                View child = fragment.getBinding().container.getChildAt(i);
                if (child instanceof ClaimantCheckView && ((ClaimantCheckView) child).isChecked()) {
                    fragment.getViewModel().addClaimant(((ClaimantCheckView) child).getData(), true);
                }
            }

            // Runs after the re-submission loop, so the view model already holds the current
            // claimant data when the host moves on.
            fragment.callback.onStepComplete();
        }
    }

    @Override
    public AccidentStep2Binding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent; the root is returned to the base fragment.
        return AccidentStep2Binding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public AccidentMedicalClaimViewModel createViewModel() {
        // Scoped to the parent fragment, so any fragment that asks the same parent for this class
        // gets the same instance and its LiveData.
        return new ViewModelProvider(requireParentFragment()).get(AccidentMedicalClaimViewModel.class);
    }

    // 所有带数据的 claimant 都须通过校验
    private boolean allClaimantsValid() {
        // Both flags are needed: valid alone would pass with one good view beside a bad one, and
        // !invalid alone would pass with no data at all. For example, views with data A (valid)
        // and B (invalid) give false, A alone gives true, and no view with data gives false.
        boolean valid = false;
        boolean invalid = false;

        int childCount = getBinding().container.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getBinding().container.getChildAt(i);
            if (!(child instanceof ClaimantCheckView)) continue;

            ClaimantCheckView view = (ClaimantCheckView) child;
            if (view.getData() != null) {
                // validate() runs on every view with data, with no early exit.
                if (view.validate()) {
                    valid = true;
                } else {
                    invalid = true;
                }
            }
        }

        return valid && !invalid;
    }
}
