package app.claim3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.ClaimFlowStep2Binding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Step 2 of the claim flow: lists the occurrences added so far, each with a delete action. The
 * title action opens the product's claim type picker to add one; Next moves on to the document
 * check of step 3. The host fragment must implement Callback.
 */
public final class OccurrenceListFragment extends BaseFragment<ClaimFlowViewModel, ClaimFlowStep2Binding> {
    /**
     * Create fragments through Companion.newInstance so the policy number and code go into the
     * arguments Bundle, which the fragment keeps when it is recreated.
     */
    public static final Factory Companion = new Factory();

    /**
     * Null until onCreate. The click listeners that use it are set in onViewCreated, which always
     * runs after onCreate.
     */
    private Callback callback;

    public interface Callback {
        /** Next: the occurrences are complete. */
        void onAddOccurrence();

        /** Opens the claim type picker of the policy's product. */
        void onNoDocuments();
    }

    public static final class Factory {
        private Factory() {
        }

        public final OccurrenceListFragment newInstance(String policyNo, String policyCode) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            OccurrenceListFragment fragment = new OccurrenceListFragment();
            Bundle arguments = new Bundle();
            // Anything reading these arguments must use the same two keys.
            arguments.putString("ARG_POLICY_NO", policyNo);
            arguments.putString("ARG_POLICY_CODE", policyCode);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public ClaimFlowStep2Binding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ClaimFlowStep2Binding inflate = ClaimFlowStep2Binding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public ClaimFlowViewModel createViewModel() {
        // Shared with the other steps through the claim flow fragment that hosts them.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…lowViewModel::class.java)");
        return (ClaimFlowViewModel) viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if this fragment is not nested in a parent fragment, or if the parent does not
        // implement Callback.
        this.callback = (Callback) requireParentFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().titleActionView.setOnClickListener(clicked -> callback.onNoDocuments());
        getBinding().nextButton.setOnClickListener(clicked -> callback.onAddOccurrence());
        // Observing with the view's lifecycle removes the observer when the view is destroyed, so
        // a view rebuilt from the back stack does not get a second observer.
        getViewModel().getOccurrences().observe(getViewLifecycleOwner(), occurrences -> showOccurrences(occurrences));
    }

    /**
     * Rebuilds the list on every change: one row per occurrence with its name; deleting a row
     * removes that occurrence from the flow.
     */
    private void showOccurrences(List<ClaimOccurrence> occurrences) {
        ViewGroup container = getBinding().occurrenceContainer;
        // Without this, rows from earlier emissions would stay and each occurrence would show
        // again.
        container.removeAllViews();
        for (ClaimOccurrence occurrence : occurrences) {
            ClaimFlowView itemView = new ClaimFlowView(requireContext(), null);
            itemView.getBinding().itemOccurrenceText1.setTitle(getString(R.string.claim_flow_occurrence));
            itemView.getBinding().itemOccurrenceText1.setSubtitle(getString(occurrence.getOccurrenceNameId()));
            // Editing opens the product-specific form, which this list does not know.
            itemView.getBinding().editAction.setVisibility(View.GONE);
            itemView.getBinding().itemOccurrenceText2.setVisibility(View.GONE);
            itemView.getBinding().itemOccurrenceText3.setVisibility(View.GONE);
            itemView.getBinding().itemOccurrenceText4.setVisibility(View.GONE);
            // The lambda captures this row's occurrence, so delete removes exactly that id. The
            // Kotlin listener type needs Unit back.
            itemView.getBinding().deleteLayout.setOnDeleteListener(() -> {
                getViewModel().removeOccurrence(occurrence.getOccurrenceId());
                return Unit.INSTANCE;
            });
            container.addView(itemView);
        }
    }
}
