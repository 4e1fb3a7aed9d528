/*
 * Drives the fourth signup screen, where the user sets marketing consent and then submits the
 * signup. It shares one SignupViewModel with the host activity, so consent and step validity set
 * here are seen by any fragment that asks the same activity for it. onCreateView inflates the
 * binding, and onViewCreated fetches the view model, creates the loading indicator and wires two
 * observers. State changes go to handleViewState, which shows or hides the indicator and opens
 * dialogs or navigates, while consent changes are pushed into the consent view. onResume and
 * onPause flag step 4 valid and invalid, and onStart logs a screen event.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.fragment.FragmentKt;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;
import com.pelmero.hlinsurance.presentation.ui.widget.MarketingConsentView;

import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import app.viewmodel.FragmentViewModels;

import app.ui.binding.SignupStep4Binding;

import app.dialogs.ErrorDialogs;

import kotlin.Unit;

import java.util.List;

import app.dialogs.ServerErrorDialogFragment;

import app.signup.SignupStep4Navigation;
import app.signup.SignupViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.message.ErrorMessageText;

public final class SignupStep4Fragment
extends Fragment {
    /**
     * Holds a Factory with no members of its own; nothing in this class reads it.
     */
    public static final Factory Companion = new Factory(null);
    private static final String TAG = SignupStep4Fragment.class.getSimpleName();
    /**
     * Set in onCreateView; each later access throws UninitializedPropertyAccessException if it is
     * still null, so view work must not run before the view exists.
     */
    private SignupStep4Binding binding;
    /**
     * Assigned in onViewCreated from the activity-scoped provider; onResume, onPause and the
     * listeners read it and throw if it has not been set yet.
     */
    private SignupViewModel viewModel;
    /**
     * Created anew in onViewCreated; handleViewState shows or hides it and onDestroy hides it.
     */
    private LoadingIndicator loadingView;

    /**
     * Static accessor used by the lambdas below to read viewModel when they fire rather than when
     * they were built; it can return null, which is why each caller checks again.
     */
    public static final SignupViewModel getViewModel(SignupStep4Fragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Empty OK handler for showCannotGoBackDialog; the dialog button dismisses the dialog by
     * itself, so nothing more is needed.
     */
    private static final void onDialogOkClick(DialogInterface dialog, int n) {
    }

    /**
     * Maps each SignupState to screen effects. The branches are tested in order and each returns,
     * so exactly one runs per state. Only Loading shows the loading indicator; every other branch,
     * including OtpVerified and any unmatched state, hides it, so the indicator is cleared
     * whenever loading ends.
     */
    private static final void handleViewState(SignupStep4Fragment signupStep4Fragment, ServerErrorDialogFragment serverErrorFragment, SignupViewModel.SignupState state) {
        Intrinsics.checkNotNullParameter(signupStep4Fragment, "this$0");
        Intrinsics.checkNotNullParameter(serverErrorFragment, "$serverErrorFragment");
        if (state instanceof SignupViewModel.SignupState.Idle) {
            LoadingIndicator loadingView = signupStep4Fragment.loadingView;
            if (loadingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                loadingView = null;
            }
            loadingView.hide();
            return;
        }
        if (state instanceof SignupViewModel.SignupState.Loading) {
            LoadingIndicator loadingView = signupStep4Fragment.loadingView;
            if (loadingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                loadingView = null;
            }
            loadingView.show();
            return;
        }
        if (state instanceof SignupViewModel.SignupState.SignUpSuccess) {
            LoadingIndicator loadingView = signupStep4Fragment.loadingView;
            if (loadingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                loadingView = null;
            }
            loadingView.hide();
            // On success, navigate to the signup-successful screen first and then clear the error
            // state in the shared view model.
            NavController navController = FragmentKt.findNavController(signupStep4Fragment);
            NavDirections directions = SignupStep4Navigation.toSignupSuccessfulFromStep4();
            Intrinsics.checkNotNullExpressionValue(directions, "goToSignupSuccessfulFromSignupStep4()");
            navController.navigate(directions);
            SignupViewModel signupViewModel = signupStep4Fragment.viewModel;
            if (signupViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                signupViewModel = null;
            }
            signupViewModel.dismissError();
            return;
        }
        if (state instanceof SignupViewModel.SignupState.ValidationErrors) {
            LoadingIndicator loadingView = signupStep4Fragment.loadingView;
            if (loadingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                loadingView = null;
            }
            loadingView.hide();
            // The whole list of validation messages goes to ErrorDialogs.create; the callback
            // passed with it navigates to the main screen and then calls dismissError.
            List<ErrorMessageText> it = ((SignupViewModel.SignupState.ValidationErrors) state).getErrors();
            Context context = signupStep4Fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ErrorDialogs.create(it, context, () -> {
                NavController navController = FragmentKt.findNavController(signupStep4Fragment);
                SignupStep4Navigation.GoToMainFromSignupStep4 goToMainFromSignupStep4 = SignupStep4Navigation.toMainFromSignupStep4();
                Intrinsics.checkNotNullExpressionValue(goToMainFromSignupStep4, "goToMainFromSignupStep4()");
                navController.navigate(goToMainFromSignupStep4);
                SignupViewModel signupViewModel = SignupStep4Fragment.getViewModel(signupStep4Fragment);
                if (signupViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    signupViewModel = null;
                }
                signupViewModel.dismissError();
                return Unit.INSTANCE;
            }).show();
            return;
        }
        if (state instanceof SignupViewModel.SignupState.Available) {
            LoadingIndicator loadingView = signupStep4Fragment.loadingView;
            if (loadingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                loadingView = null;
            }
            loadingView.hide();
            // Both server dialogs take two callbacks: the first calls signUp again to retry, the
            // second calls resetState on the view model.
            ServerErrorDialogFragment.showServerDownOptions$default(serverErrorFragment, () -> {
                SignupViewModel signupViewModel = SignupStep4Fragment.getViewModel(signupStep4Fragment);
                if (signupViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    signupViewModel = null;
                }
                signupViewModel.signUp();
                return Unit.INSTANCE;
            }, () -> {
                SignupViewModel signupViewModel = SignupStep4Fragment.getViewModel(signupStep4Fragment);
                if (signupViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    signupViewModel = null;
                }
                signupViewModel.resetState();
                return Unit.INSTANCE;
            }, null, 4, null);
            return;
        }
        // Same two callbacks as the Available branch, shown through the no-network variant of the
        // dialog.
        if (state instanceof SignupViewModel.SignupState.Unavailable) {
            LoadingIndicator loadingView = signupStep4Fragment.loadingView;
            if (loadingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                loadingView = null;
            }
            loadingView.hide();
            ServerErrorDialogFragment.showNoNetworkOptions$default(serverErrorFragment, () -> {
                SignupViewModel signupViewModel = SignupStep4Fragment.getViewModel(signupStep4Fragment);
                if (signupViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    signupViewModel = null;
                }
                signupViewModel.signUp();
                return Unit.INSTANCE;
            }, () -> {
                SignupViewModel signupViewModel = SignupStep4Fragment.getViewModel(signupStep4Fragment);
                if (signupViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    signupViewModel = null;
                }
                signupViewModel.resetState();
                return Unit.INSTANCE;
            }, null, 4, null);
            return;
        }
        // OtpVerified is matched by equality against its single instance rather than by type; it
        // and the fallback both end by hiding the indicator.
        boolean otpVerified = Intrinsics.areEqual(state, SignupViewModel.SignupState.OtpVerified.INSTANCE);
        LoadingIndicator loadingView = signupStep4Fragment.loadingView;
        if (otpVerified) {
            if (loadingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                loadingView = null;
            }
            loadingView.hide();
            return;
        }
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            loadingView = null;
        }
        loadingView.hide();
    }

    /**
     * Observer for the view model's consent LiveData; copies each emitted value into the consent
     * view.
     */
    private static final void bindMarketingConsent(SignupStep4Fragment fragment, MarketingConsent consent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SignupStep4Binding signupStep4Binding = fragment.binding;
        SignupStep4Binding signupStep4Binding2 = signupStep4Binding;
        if (signupStep4Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signupStep4Binding2 = null;
        }
        signupStep4Binding2.marketingConsentView.setConsent(consent);
    }

    /**
     * Click handler for the complete button; starts signup in the view model, whose resulting
     * state changes come back through handleViewState.
     */
    private static final void onSignupClick(SignupStep4Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SignupViewModel signupViewModel = fragment.viewModel;
        SignupViewModel signupViewModel2 = signupViewModel;
        if (signupViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            signupViewModel2 = null;
        }
        signupViewModel2.signUp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater rather than the inflater parameter,
        // without attaching to container; the root becomes the fragment view.
        SignupStep4Binding signupStep4Binding = SignupStep4Binding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(signupStep4Binding, "inflate(layoutInflater)");
        this.binding = signupStep4Binding;
        if (signupStep4Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signupStep4Binding = null;
        }
        return signupStep4Binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Hides the indicator created in onViewCreated before the fragment is destroyed.
        LoadingIndicator loadingIndicator = this.loadingView;
        LoadingIndicator loadingIndicator2 = loadingIndicator;
        if (loadingIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            loadingIndicator2 = null;
        }
        loadingIndicator2.hide();
        super.onDestroy();
    }

    /**
     * Paired with onResume, which sets Step4 valid. Both must stay in place so the shared flag is
     * switched off again.
     */
    @Override
    public void onPause() {
        SignupViewModel signupViewModel = this.viewModel;
        SignupViewModel signupViewModel2 = signupViewModel;
        if (signupViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            signupViewModel2 = null;
        }
        signupViewModel2.setStepValid(SignupViewModel.Step.Step4, false);
        super.onPause();
    }

    @Override
    public void onResume() {
        SignupViewModel signupViewModel = this.viewModel;
        SignupViewModel signupViewModel2 = signupViewModel;
        if (signupViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            signupViewModel2 = null;
        }
        // Set before super.onResume; because the view model is scoped to the activity, other steps
        // reading it see step 4 as valid only while this screen is resumed.
        signupViewModel2.setStepValid(SignupViewModel.Step.Step4, true);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen event named with this class's fully qualified name and an empty bundle; it
        // is skipped when there is no activity or the application is not an HlApplication.
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        Application application = activity.getApplication();
        HlApplication hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
        if (hlApplication != null) {
            hlApplication.getFirebaseAnalytics().logEvent(this.getClass().getName(), new Bundle());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity fragmentActivity = this.requireActivity();
        // Scoped to the activity, so each fragment in this activity that asks the same way gets
        // this same instance and its state.
        ViewModel providedViewModel = new ViewModelProvider(fragmentActivity).get(SignupViewModel.class);
        Intrinsics.checkNotNullExpressionValue(providedViewModel, "ViewModelProvider(requir\u2026nupViewModel::class.java)");
        this.viewModel = (SignupViewModel) providedViewModel;
        Object loadingIndicatorCompanion = LoadingIndicator.Companion;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A new indicator is built each time the view is created, replacing any earlier one.
        this.loadingView = new LoadingIndicator(context);
        // The server error helper is captured by the state observer below, so it must be obtained
        // before observing starts.
        ServerErrorDialogFragment serverErrorFragment = (ServerErrorDialogFragment) FragmentViewModels.getOrCreate(this, Reflection.getOrCreateKotlinClass(ServerErrorDialogFragment.class), savedInstanceState, null, 4, null);
        SignupViewModel signupViewModel = this.viewModel;
        if (signupViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            signupViewModel = null;
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed;
        // LiveData also delivers its current value on attach if one is set, so the latest state is
        // applied at once.
        signupViewModel.getStateLive().observe(this.getViewLifecycleOwner(), state -> SignupStep4Fragment.handleViewState(this, serverErrorFragment, state));
        SignupStep4Binding signupStep4Binding = this.binding;
        if (signupStep4Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signupStep4Binding = null;
        }
        MarketingConsentView marketingConsentView = signupStep4Binding.marketingConsentView;
        // The three texts come from string resources; the note is given as an HTML string resource
        // id.
        marketingConsentView.setTitleResId(com.hlinsurance.R.string.marketing_consent_sign_up_declaration);
        marketingConsentView.setNoteHtmlResId(com.hlinsurance.R.string.marketing_consent_sign_up_no_hope_receive_declaration);
        marketingConsentView.setSubtitleResId(com.hlinsurance.R.string.marketing_consent_sign_up_understanding_declaration);
        SignupViewModel signupViewModel2 = this.viewModel;
        if (signupViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            signupViewModel2 = null;
        }
        // Consent flows both ways: the view model's value is pushed into the view here, and the
        // listener below writes user changes back with setMarketingConsent.
        signupViewModel2.getMarketingConsentLive().observe(this.getViewLifecycleOwner(), consent -> SignupStep4Fragment.bindMarketingConsent(this, consent));
        SignupStep4Binding signupStep4Binding2 = this.binding;
        if (signupStep4Binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signupStep4Binding2 = null;
        }
        signupStep4Binding2.marketingConsentView.setOnMarketingConsentChangedListener(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            SignupViewModel signupViewModel3 = SignupStep4Fragment.getViewModel(this);
            if (signupViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                signupViewModel3 = null;
            }
            signupViewModel3.setMarketingConsent(it);
            return Unit.INSTANCE;
        });
        SignupStep4Binding signupStep4Binding3 = this.binding;
        if (signupStep4Binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signupStep4Binding3 = null;
        }
        signupStep4Binding3.completeButton.setOnClickListener(clickedView -> SignupStep4Fragment.onSignupClick(this, clickedView));
        // The cast requires the host to be an AppCompatActivity; the up arrow is turned off so the
        // bar offers no back navigation from this step.
        ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(com.hlinsurance.R.string.signup_step4_direct_marketing);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.show();
        }
        SignupStep4Binding signupStep4Binding4 = this.binding;
        if (signupStep4Binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            signupStep4Binding4 = null;
        }
        signupStep4Binding4.completeButton.setText(com.hlinsurance.R.string.signup_complete_button);
    }

    /**
     * Shows a non-cancelable alert, so back presses and outside taps do not close it; only the OK
     * button dismisses it.
     */
    public void showCannotGoBackDialog() {
        new AlertDialog.Builder(this.requireContext(), com.hlinsurance.R.style.AppAlertDialog).setMessage(com.hlinsurance.R.string.error_dialog_cannot_go_back).setCancelable(false).setPositiveButton(android.R.string.ok, SignupStep4Fragment::onDialogOkClick).create().show();
    }

    /**
     * Holds no state or methods; the public constructor taking DefaultConstructorMarker only
     * forwards to the private one and is the one Companion uses.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
