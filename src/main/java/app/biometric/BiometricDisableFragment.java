/*
 * Runs the flow for turning off biometrics. startDisable either goes straight to the
 * verification-disable destination or hands two callbacks to BiometricPromptHelper.
 * BiometricDisableViewModel holds the shared state, and onCreate attaches observers to its key
 * LiveData and its DisableState LiveData. Those observers call back into the view model, show or
 * hide the loading indicator, or navigate. onCreate must run before startDisable or any observer,
 * because viewModel and loadingView are only assigned there. On Success the hook given to
 * setCompletionCallback runs, and on Failure the user is sent to the verification-disable
 * destination.
 */
package app.biometric;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.biometric.BiometricDisableViewModel.DisableState;

import app.biometric.BiometricPromptHelper;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.factory.SkipFirstObserver;

import app.styles.NavigationActions;

import app.event.ValueBox;

public final class BiometricDisableFragment extends Fragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String TAG = BiometricDisableFragment.class.getSimpleName();
    /**
     * Optional hook run each time handleViewState receives Success; it may stay null, in which
     * case Success only hides the indicator.
     */
    private Function0<Unit> completionCallback;
    /**
     * Created once in onCreate from the fragment's context, so it belongs to the fragment rather
     * than to any one view.
     */
    private LoadingIndicator loadingView;
    private BiometricDisableViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Every handled branch calls hideLoading first, so Loading is the only state that leaves the
     * indicator visible. A null state does nothing.
     */
    private static final void handleViewState(BiometricDisableFragment biometricDisableFragment, DisableState disableState) {
        Intrinsics.checkNotNullParameter(biometricDisableFragment, "this$0");
        if (disableState != null) {
            // The ordinal is turned into a branch number through WhenMappings. For example,
            // Failure maps to 5 and leads to navigation, and Display maps to 1 and only hides the
            // indicator. An ordinal with no assigned entry stays 0 and matches no branch.
            int i = WhenMappings.$EnumSwitchMapping$0[disableState.ordinal()];
            if (i == 2) {
                biometricDisableFragment.hideLoading();
                LoadingIndicator loadingIndicator = biometricDisableFragment.loadingView;
                if (loadingIndicator == null) {
                    // This Kotlin intrinsic always throws, so the null assignment after it never
                    // runs; reading the field before onCreate fails with
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    loadingIndicator = null;
                }
                loadingIndicator.show();
            } else if (i == 4) {
                biometricDisableFragment.hideLoading();
                Function0<Unit> callback = biometricDisableFragment.completionCallback;
                if (callback != null) {
                    callback.invoke();
                }
            } else if (i == 5) {
                biometricDisableFragment.hideLoading();
                biometricDisableFragment.navigateToBiometricVerificationDisable();
            } else if (i == 1 || i == 3) {
                biometricDisableFragment.hideLoading();
            }
        }
    }

    /**
     * Keys are acted on only while the state is PendingKey, and a key arriving in any other state
     * is dropped. A null key is treated as a failure, and a present key is passed to
     * disableWithKey.
     */
    private static final void onKeyResult(BiometricDisableFragment biometricDisableFragment, ValueBox valueBox) {
        Intrinsics.checkNotNullParameter(biometricDisableFragment, "this$0");
        BiometricDisableViewModel biometricDisableViewModel = biometricDisableFragment.viewModel;
        if (biometricDisableViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricDisableViewModel = null;
        }
        if (biometricDisableViewModel.getState().getValue() == DisableState.PendingKey) {
            if (valueBox == null) {
                biometricDisableViewModel.setFailure();
            } else {
                biometricDisableViewModel.disableWithKey(valueBox);
            }
        }
    }

    private final void hideLoading() {
        LoadingIndicator loadingIndicator = this.loadingView;
        if (loadingIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            loadingIndicator = null;
        }
        loadingIndicator.hide();
    }

    private final void navigateToBiometricVerificationDisable() {
        // Looks up the NavController hosted at nav_root_fragment in the activity rather than in
        // this fragment, so the fragment must be attached or requireActivity throws. This is
        // reached both from startDisable and from the Failure state.
        NavController find = Navigation.findNavController(requireActivity(), R.id.nav_root_fragment);
        NavDirections goToBiometricVerificationDisable = NavigationActions.iBiometricVerificationDisable();
        Intrinsics.checkNotNullExpressionValue(goToBiometricVerificationDisable, "goToBiometricVerificationDisable()");
        find.navigate(goToBiometricVerificationDisable);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // of this fragment.
        ViewModel viewModel = new ViewModelProvider(this).get(BiometricDisableViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026ricViewModel::class.java)");
        this.viewModel = (BiometricDisableViewModel) viewModel;
        LoadingIndicator.Companion companion = LoadingIndicator.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // loadingView must be set before the state observer is attached, because handleViewState
        // dereferences it.
        this.loadingView = new LoadingIndicator(requireContext);
        BiometricDisableViewModel biometricDisableViewModel = this.viewModel;
        BiometricDisableViewModel biometricDisableViewModel2 = null;
        if (biometricDisableViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricDisableViewModel = null;
        }
        LiveData key = biometricDisableViewModel.getKey();
        SkipFirstObserver.SkipFirstObserverCompanion companion2 = SkipFirstObserver.Companion;
        Observer<ValueBox> keyObserver = valueBox -> onKeyResult(this, valueBox);
        // The key observer is wrapped in SkipFirstObserver rather than attached directly. Both
        // observers use the fragment as lifecycle owner, so they stay attached across view
        // recreation until the fragment itself is destroyed.
        key.observe(this, new SkipFirstObserver<>(keyObserver));
        BiometricDisableViewModel biometricDisableViewModel4 = this.viewModel;
        if (biometricDisableViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            biometricDisableViewModel2 = biometricDisableViewModel4;
        }
        biometricDisableViewModel2.getState().observe(this, disableState -> handleViewState(this, disableState));
    }

    @Override
    public void onDestroyView() {
        LoadingIndicator loadingIndicator = this.loadingView;
        if (loadingIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            loadingIndicator = null;
        }
        // Hides the indicator before the view goes away, since the indicator object itself lives
        // on with the fragment.
        loadingIndicator.hide();
        super.onDestroyView();
    }

    public final void setCompletionCallback(Function0<Unit> completionCallback) {
        this.completionCallback = completionCallback;
    }

    public final void startDisable() {
        BiometricDisableViewModel biometricDisableViewModel = this.viewModel;
        if (biometricDisableViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricDisableViewModel = null;
        }
        // Only an explicit FALSE skips the prompt; a null or TRUE value from getEnabled goes on to
        // BiometricPromptHelper.
        if (Intrinsics.areEqual(biometricDisableViewModel.getEnabled().getValue(), Boolean.FALSE)) {
            navigateToBiometricVerificationDisable();
            return;
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The first callback asks the view model to disable biometrics, and the second falls back
        // to the same navigation used when biometrics are already off.
        Function0<Unit> onAuthenticated = () -> {
            BiometricDisableViewModel disableViewModel = this.viewModel;
            if (disableViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                disableViewModel = null;
            }
            disableViewModel.disableBiometric();
            return Unit.INSTANCE;
        };
        Function0<Unit> onFallback = () -> {
            navigateToBiometricVerificationDisable();
            return Unit.INSTANCE;
        };
        BiometricPromptHelper.create(this, requireContext, onAuthenticated, onFallback);
    }

    // Maps DisableState ordinals to the branch numbers used in handleViewState.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized to all DisableState constants and indexed by ordinal, so it stays
            // valid if the constants are reordered.
            int[] mapping = new int[DisableState.values().length];
            mapping[DisableState.Display.ordinal()] = 1;
            mapping[DisableState.Loading.ordinal()] = 2;
            mapping[DisableState.PendingKey.ordinal()] = 3;
            mapping[DisableState.Success.ordinal()] = 4;
            mapping[DisableState.Failure.ordinal()] = 5;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
