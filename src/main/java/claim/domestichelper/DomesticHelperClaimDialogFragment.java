/*
 * A dialog that takes its policy number and code from its arguments, then gets ClaimFlowViewModel
 * and ToggleViewModel from its parent fragment. It asks ClaimFlowViewModel to load the domestic
 * helper claim types and rebuilds the list each time they arrive. A tap goes through createForm to
 * find the form, then through EditedInfoStore to check for a stored draft. The form is then shown
 * under the same parent. ToggleViewModel's occurrenceSaved signal is what closes this picker.
 */
package claim.domestichelper;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.claim.helper.HelperLiabilityFragment;
import app.claim2.ClaimFormFragment;
import app.claim3.ClaimFlowViewModel;
import app.claim5.ClaimCategory;
import app.claim5.ClaimTypeAdapter;
import app.claim5.ToggleViewModel;
import app.filepicker.AnalyticsLogger;
import app.ui.binding.DomesticHelperOccurrenceListBinding;

import claim.hospital.HospitalClaimFragment;
import claim.infidelity.ui.InfidelityOccurrenceFragment;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.DialogHelper;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;

import java.util.List;

import kotlin.Unit;

import midavan.RepatriationFragment;

/**
 * Claim type picker of a domestic helper policy: lists the claim types of the flow and opens the
 * form of the one tapped (clinical, hospital, repatriation and replacement, infidelity, employer's
 * liability). When a draft of that type is stored, the user first chooses to keep or discard it.
 * The picker closes once a form has added an occurrence.
 */
public final class DomesticHelperClaimDialogFragment extends BaseDialogFragment<DomesticHelperOccurrenceListBinding> {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both values go into the arguments Bundle, so they survive the fragment being recreated
         * and are read back in onCreate.
         */
        public final DomesticHelperClaimDialogFragment newInstance(String policyNo, String policyCode) {
            DomesticHelperClaimDialogFragment fragment = new DomesticHelperClaimDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Empty until onCreate reads the arguments. A missing or null argument keeps them empty,
     * because getString returns the given default in both cases.
     */
    private String policyNo = "";
    private String policyCode = "";
    private ClaimFlowViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created, which is when setStyle takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_DialogFragment);
        Bundle arguments = getArguments();
        if (arguments != null) {
            policyNo = arguments.getString("policy_no", "");
            policyCode = arguments.getString("policy_code", "");
        }
    }

    @Override
    public DomesticHelperOccurrenceListBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return DomesticHelperOccurrenceListBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        // Each resume logs this step once to Firebase Analytics and once to AnalyticsLogger, but
        // only when the application is an HlApplication. Returning to this dialog logs the step
        // again.
        if (activity != null && activity.getApplication() instanceof HlApplication) {
            Log.d("FirebaseLogEvent", "DHPClaimStep2SelectType");
            ((HlApplication) activity.getApplication()).getFirebaseAnalytics().logEvent("DHPClaimStep2SelectType", new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "DHPClaimStep2SelectType", null, 2, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().toolbar.setNavigationOnClickListener(v -> dismiss());
        // The flow screen that opened this picker owns the flow state and the toggle.
        viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        // Claim types are requested again every time the view is created.
        viewModel.loadClaimTypes("DOMESTIC_HELPER");
        viewModel.getLoading().observe(getViewLifecycleOwner(),
                loading -> getBinding().loadingView.setVisibility(loading ? View.VISIBLE : View.GONE));
        // Each emission of claim types replaces the list's adapter, as done in showClaimTypes.
        viewModel.getClaimTypes().observe(getViewLifecycleOwner(), this::showClaimTypes);
        final ToggleViewModel toggleViewModel = new ViewModelProvider(requireParentFragment()).get(ToggleViewModel.class);
        toggleViewModel.getOccurrenceSaved().observe(getViewLifecycleOwner(), added -> {
            // added is a boxed Boolean, so both null and false leave the picker open.
            if (added != null && added) {
                toggleViewModel.hide();
                dismiss();
            }
        });
    }

    private void showClaimTypes(List<ClaimType> claimTypes) {
        // The layout manager and adapter are replaced on every call, so the list always shows the
        // latest emitted claim types.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ClaimTypeAdapter adapter = new ClaimTypeAdapter(claimTypes);
        adapter.setOnItemClick(category -> {
            onClaimTypeClick(category);
            // The adapter's click callback is a Kotlin function returning Unit, so the lambda has
            // to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        getBinding().recyclerView.setAdapter(adapter);
    }

    private void onClaimTypeClick(final ClaimCategory category) {
        // createForm is called here only as a check, and the instance it makes is discarded. A
        // category with no form does nothing, not even the draft prompt.
        if (createForm(category) == null) {
            return;
        }
        EditedInfoStore store = EditedInfoStore.INSTANCE;
        // Drafts are looked up by policy number and category id, so drafts of other policies or
        // claim types do not trigger the prompt.
        if (store.hasEditedInfo(requireContext(), policyNo, category.getId())) {
            // The first listener opens the form with the stored draft left in place. The second
            // clears the draft before opening the form.
            DialogHelper.INSTANCE.showEditedInfoDialog(requireContext(),
                    (dialog, which) -> openForm(category),
                    (dialog, which) -> {
                        store.clearEditedInfo(requireContext(), policyNo, category.getId());
                        openForm(category);
                    });
        } else {
            openForm(category);
        }
    }

    private void openForm(ClaimCategory category) {
        // Every call builds a fresh form. It is never null here, because the only caller has
        // already checked createForm for this category.
        DialogFragment form = createForm(category);
        // Shown beside this picker, so the form's parent is the flow screen as well.
        form.show(getParentFragmentManager(), form.getClass().getName());
    }

    /** The form of one domestic helper claim type, or null for a type this product has none of. */
    private DialogFragment createForm(ClaimCategory category) {
        // Any category not listed here returns null.
        switch (category) {
            case Clinical:
                return ClaimFormFragment.Companion.newInstance(policyNo, policyCode, null);
            case Hospital:
                return HospitalClaimFragment.Companion.newInstance(policyNo, policyCode, null);
            case Midavan:
                return RepatriationFragment.Companion.newInstance(policyNo, policyCode, null);
            case DomesticHelperInfidelity:
                return InfidelityOccurrenceFragment.Companion.newInstance(policyNo, policyCode, null);
            case DomesticHelperLiability:
                return HelperLiabilityFragment.Companion.newInstance(policyNo, policyCode, null);
            default:
                return null;
        }
    }
}
