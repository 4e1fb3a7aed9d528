/*
 * Shows the final declaration step of a claim and submits that claim for one policy. Its view
 * model is the ClaimFlowViewModel held by the parent fragment, so the declaration text, loading
 * flag, error list and submit response are shared with the surrounding flow. onCreate reads the
 * policy number and code from the arguments and takes the parent fragment as the Callback.
 * onViewCreated wires the observers and the apply button, which passes the policy number to
 * submitClaim. A submit response clears the stored edits for that policy and then notifies the
 * parent, and onResume sends one analytics event chosen by coverage category.
 */
package app.claim3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filepicker.AnalyticsLogger;
import app.insurance.model.InsuranceType;
import app.product.CoverageCategory;
import app.ui.binding.ClaimFlowStatementBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.ClaimSubmitResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.DeclarationView;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.dialogs.ErrorDialogs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClaimSubmitFragment extends BaseFragment<ClaimFlowViewModel, ClaimFlowStatementBinding> {
    /**
     * Set only in onCreate, and only when arguments exist; if it stays null, every later read
     * throws the uninitialized-property exception instead of passing null on.
     */
    private String policyNo;
    /**
     * Written in onCreate but not read in this class; onResume reads the code straight from the
     * arguments instead.
     */
    private String policyCode;

    /**
     * The parent fragment cast to Callback in onCreate, so a parent that does not implement
     * Callback fails there with a ClassCastException.
     */
    private Callback callback;
    /**
     * Built in onCreate from the fragment's context and shown or hidden by onLoadingChanged.
     */
    private LoadingIndicator loadingDialog;
    /**
     * Single Factory instance through which callers reach newInstance.
     */
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        private Factory() {

        }

        /**
         * Public constructor whose marker argument is ignored; it is how the Companion field above
         * gets its instance.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }


        /**
         * Stores both values in the argument bundle under ARG_POLICY_NO and ARG_POLICY_CODE, the
         * keys that onCreate and onResume read back, so the values outlive fragment re-creation. A
         * null argument throws before any fragment is built.
         */
        public final ClaimSubmitFragment newInstance(String policyNo, String policyCode) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            ClaimSubmitFragment ClaimSubmitFragment = new ClaimSubmitFragment();

            Bundle args = new Bundle();
            args.putString("ARG_POLICY_NO", policyNo);
            args.putString("ARG_POLICY_CODE", policyCode);
            ClaimSubmitFragment.setArguments(args);
            return ClaimSubmitFragment;
        }


    }

    public interface Callback {
        void onClaimSubmitted();
    }

    /**
     * Runs whenever the declaration LiveData emits. The HTML is parsed in compact mode (63 is
     * Html.FROM_HTML_MODE_COMPACT) and the styled text replaces what the declaration view showed
     * before.
     */
    private static final void showDeclaration(ClaimSubmitFragment fragment, String it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DeclarationView declarationView = fragment.getBinding2().claimDeclarationView;
        Spanned fromHtml = Html.fromHtml(it, 63);
        Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(declaration, Html.FROM_HTML_MODE_COMPACT)");
        declarationView.setDeclaration(fromHtml);
    }

    /**
     * Runs when the submit response LiveData emits; the response object itself is not read. The
     * stored edits for this policy are cleared first and the parent is told afterwards, so when
     * onClaimSubmitted runs the saved draft is already gone.
     */
    private static final void handleSubmitResponse(ClaimSubmitFragment fragment, ClaimSubmitResponse it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String str = fragment.policyNo;
        // The policy number is set only in onCreate. If it was never assigned, the Kotlin check throws
        // here before anything is cleared.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        editedInfoStore.clearAll(requireContext, str);
        // Same check for callback, which is also set only in onCreate.
        Callback callback2 = fragment.callback;
        if (callback2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            callback2 = null;
        }
        callback2.onClaimSubmitted();
    }

    /**
     * The loading dialog is created in onCreate, so it exists before any view observer can fire. A null
     * value for loading fails the non-null check.
     */
    private static final void onLoadingChanged(ClaimSubmitFragment fragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        LoadingIndicator loadingIndicator = null;
        // True shows the dialog and returns early; false falls through to hide it.
        if (loading.booleanValue()) {
            LoadingIndicator loadingIndicator2 = fragment.loadingDialog;
            if (loadingIndicator2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            } else {
                loadingIndicator = loadingIndicator2;
            }
            loadingIndicator.show();
            return;
        }

        LoadingIndicator loadingIndicator3 = fragment.loadingDialog;
        if (loadingIndicator3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
        } else {
            loadingIndicator = loadingIndicator3;
        }
        loadingIndicator.hide();
    }

    /**
     * All messages in the list go into one error dialog, built with the default for its third
     * argument and shown at once.
     */
    private static final void showErrors(ClaimSubmitFragment fragment, List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "errors");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ErrorDialogs.createErrorDialog$default(list, requireContext, null, 2, null).show();
    }
    

    @Override
    public ClaimFlowViewModel createViewModel() {
        // Scoped to requireParentFragment, so this fragment and its parent get the same
        // ClaimFlowViewModel instance; requireParentFragment throws IllegalStateException when
        // this fragment is not hosted inside another fragment.
        ViewModel sharedModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(sharedModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (ClaimFlowViewModel) sharedModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object companion = LoadingIndicator.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The dialog is built here, before the view exists, so the loading observer can always
        // reach it.
        this.loadingDialog = new LoadingIndicator(requireContext);
        Bundle arg = getArguments();
        if (arg != null) {
            // A missing key falls back to an empty string, so when arguments exist both fields end
            // up non-null.
            String string = arg.getString("ARG_POLICY_NO", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(ARG_POLICY_NO, \"\")");
            this.policyNo = string;
            String string2 = arg.getString("ARG_POLICY_CODE", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(ARG_POLICY_CODE, \"\")");
            this.policyCode = string2;
        }
        // Throws if the parent does not implement Callback, so a wrong host fails at creation
        // rather than at submit time.
        this.callback = (Callback) requireParentFragment();
    }

    @Override
    public void onResume() {
        // The step 4 event is sent each time onResume runs, not once per claim.
        FirebaseAnalytics firebaseAnalytics;
        super.onResume();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read from the arguments again, with null replaced by an empty string before the
            // lookup by code.
            String insuranceCode = arguments.getString("ARG_POLICY_CODE");
            if (insuranceCode == null) {
                insuranceCode = "";
            }
            CoverageCategory coverageCategory = InsuranceType.Companion.fromCode(insuranceCode).getCategory();
            String eventName = "";
            Activity attachedActivity = getActivity();
            // No event is sent when the fragment is detached from its activity.
            if (attachedActivity == null) {
                return;
            }
            Activity activity = attachedActivity;
            Application application = activity.getApplication();
            // Any application class other than HlApplication becomes null, and the null check
            // below then skips the event.
            if (!(application instanceof HlApplication)) {
                application = null;
            }
            HlApplication hlApplication = (HlApplication) application;
            if (hlApplication == null) {
                return;
            }
            // One "claim step 4" event per coverage category, sent to Firebase and the app's own logger
            switch (coverageCategory) {
                // Example: a HOME_CONTENT policy sends "HOMClaimStep4" to the Firebase instance
                // held by the application, and the same name to AnalyticsLogger with its default
                // second argument.
                case HOME_CONTENT:
                    eventName = "HOMClaimStep4";
                    Log.d("FirebaseLogEvent", eventName);
                    firebaseAnalytics = hlApplication.getFirebaseAnalytics();
                    firebaseAnalytics.logEvent(eventName, new Bundle());
                    AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);

                    break;
                case DOMESTIC_HELPER:
                    eventName = "DHPClaimStep4";
                    Log.d("FirebaseLogEvent", eventName);
                    firebaseAnalytics = hlApplication.getFirebaseAnalytics();
                    firebaseAnalytics.logEvent(eventName, new Bundle());
                    AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);

                    break;
                case WORKING_HOLIDAY:
                    eventName = "TWKClaimStep4";
                    Log.d("FirebaseLogEvent", eventName);
                    firebaseAnalytics = hlApplication.getFirebaseAnalytics();
                    firebaseAnalytics.logEvent(eventName, new Bundle());
                    AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);

                    break;
                case TRAVEL:
                    eventName = "TNVClaimStep4";
                    Log.d("FirebaseLogEvent", eventName);
                    firebaseAnalytics = hlApplication.getFirebaseAnalytics();
                    firebaseAnalytics.logEvent(eventName, new Bundle());
                    AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);

                    break;
                case OVERSEAS_STUDENT:
                    eventName = "OSIClaimStep4";
                    Log.d("FirebaseLogEvent", eventName);
                    firebaseAnalytics = hlApplication.getFirebaseAnalytics();
                    firebaseAnalytics.logEvent(eventName, new Bundle());
                    AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);

                    break;
                case ACCIDENT:
                    eventName = "ACCClaimStep4";
                    Log.d("FirebaseLogEvent", eventName);
                    firebaseAnalytics = hlApplication.getFirebaseAnalytics();
                    firebaseAnalytics.logEvent(eventName, new Bundle());
                    AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);

                    break;
                case HOSPITAL_CASH:
                    eventName = "HSPClaimStep4";
                    Log.d("FirebaseLogEvent", eventName);
                    firebaseAnalytics = hlApplication.getFirebaseAnalytics();
                    firebaseAnalytics.logEvent(eventName, new Bundle());
                    AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);

                    break;
                // Categories without a case send nothing.
                default:
                    return;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ClaimSubmitFragment fragment = this;
        // All four observers are tied to the view lifecycle owner, so they are dropped when the
        // view is destroyed and registered again for each new view, never piling up on one
        // fragment.
        getViewModel().getDeclaration().observe(getViewLifecycleOwner(), declaration -> showDeclaration(fragment, declaration));
        getViewModel().getSubmitResponse().observe(getViewLifecycleOwner(), response -> handleSubmitResponse(fragment, response));
        getViewModel().getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(fragment, loading));
        getViewModel().getErrorMessages().observe(getViewLifecycleOwner(), errors -> showErrors(fragment, errors));
        DeclarationView declarationView = getBinding2().claimDeclarationView;
        // Warning text and button label come from string resources and are set again each time the
        // view is created.
        String string = getString(com.hlinsurance.R.string.claim_flow_statement_hint);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.claim_flow_statement_hint)");
        declarationView.setWarning(string);
        DeclarationView declarationView2 = getBinding2().claimDeclarationView;
        String string2 = getString(com.hlinsurance.R.string.claim_flow_apply);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.claim_flow_apply)");
        declarationView2.setButtonText(string2);
        // Zero-argument click handler; invoke runs submit and returns Unit, as Function0 requires.
        final class ApplyClickHandler extends Lambda implements Function0 {
            ApplyClickHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                submit();
                return Unit.INSTANCE;
            }

            public final void submit() {
                ClaimFlowViewModel viewModel = ClaimSubmitFragment.this.getViewModel();
                // The private field is read through the static accessor below, so the handler sees
                // the value that onCreate stored at click time.
                String policyNo = ClaimSubmitFragment.access$getPolicyNo$p(ClaimSubmitFragment.this);
                if (policyNo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                    policyNo = null;
                }
                // The outcome comes back through the submit response and loading observers
                // registered above, not through a return value.
                viewModel.submitClaim(policyNo);
            }
        }
        getBinding2().claimDeclarationView.setOnBtnClicked(new ApplyClickHandler());
    }

    @Override
    public ClaimFlowStatementBinding createBinding2(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Passing false leaves attaching the inflated view to the parent to the fragment
        // machinery.
        ClaimFlowStatementBinding binding = ClaimFlowStatementBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    /**
     * Static accessor that gives the nested click handler read access to the private policyNo
     * field.
     */
    public static final String access$getPolicyNo$p(ClaimSubmitFragment $this) {
        return $this.policyNo;
    }
}
