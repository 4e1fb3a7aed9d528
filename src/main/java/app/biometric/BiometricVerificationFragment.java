/*
 * Abstract base for screens that verify the user with biometrics and can rotate a key through a
 * one-time-code path. BiometricRotateViewModel carries a RotateState, a key LiveData and error
 * messages, and onCreate observes all three. State changes decide whether to show the loading
 * indicator, open the rotate-with-OTP dialog, or start biometric authentication. Keys emitted by
 * the view model are either rotated through the view model or handed to the subclass's
 * onKeyReceived, depending on the current state. Subclasses supply onKeyReceived and proceed,
 * where proceed is called when no biometric prompt is shown. onCreate must run first, because the
 * view model, the loading indicator and the dialog are only assigned there.
 */
package app.biometric;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.biometric.BiometricRotateViewModel.RotateState;

import app.biometric.BiometricHelper;
import app.biometric.BiometricPromptHelper;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.dialogs.ErrorDialogs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.factory.SkipFirstObserver;

import app.styles.NavigationActions;

import app.event.ValueBox;

public abstract class BiometricVerificationFragment extends Fragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String TAG = BiometricVerificationFragment.class.getSimpleName();
    /**
     * Created in onCreate and shared by the Loading state, hideLoading and onDestroyView.
     */
    private LoadingIndicator loadingView;
    /**
     * Built once per fragment in onCreate and shown when the state becomes RotateWithOtp; its two
     * buttons lead to onRotateClicked and onSkipClicked.
     */
    private AlertDialog rotateWithOtpDialog;
    private BiometricRotateViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Branches first on whether a key is present, then on the current RotateState. With no key,
     * Display is reset to the rotate-with-OTP path, RotateWithOtpPendingKey and Success return to
     * Display, and other states are ignored. With a key, RotateWithOtpPendingKey or Success
     * returns to Display and passes the key to onKeyReceived. Any other state, including Display,
     * Verify or null, passes the key to rotateKey.
     */
    private static final void handleKeyResult(BiometricVerificationFragment biometricVerificationFragment, ValueBox valueBox) {
        Intrinsics.checkNotNullParameter(biometricVerificationFragment, "this$0");
        if (valueBox == null) {
            BiometricRotateViewModel biometricRotateViewModel = biometricVerificationFragment.viewModel;
            BiometricRotateViewModel biometricRotateViewModel2 = null;
            if (biometricRotateViewModel == null) {
                // The Kotlin intrinsic always throws, so execution never continues with a null
                // view model here.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                biometricRotateViewModel = null;
            }
            RotateState rotateState = biometricRotateViewModel.getState().getValue();
            if (rotateState == RotateState.Display) {
                BiometricRotateViewModel biometricRotateViewModel3 = biometricVerificationFragment.viewModel;
                if (biometricRotateViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    biometricRotateViewModel2 = biometricRotateViewModel3;
                }
                biometricRotateViewModel2.resetToRotateWithOtp();
            } else if (rotateState == RotateState.RotateWithOtpPendingKey || rotateState == RotateState.Success) {
                BiometricRotateViewModel biometricRotateViewModel4 = biometricVerificationFragment.viewModel;
                if (biometricRotateViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    biometricRotateViewModel2 = biometricRotateViewModel4;
                }
                biometricRotateViewModel2.showDisplay();
            }
        } else {
            BiometricRotateViewModel biometricRotateViewModel5 = biometricVerificationFragment.viewModel;
            BiometricRotateViewModel biometricRotateViewModel6 = null;
            if (biometricRotateViewModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                biometricRotateViewModel5 = null;
            }
            RotateState rotateState2 = biometricRotateViewModel5.getState().getValue();
            // For example, after the user tapped verify, the state is RotateWithOtpPendingKey, so
            // an arriving key reaches the subclass; the same key arriving in Display would be
            // rotated instead.
            if (rotateState2 == RotateState.RotateWithOtpPendingKey || rotateState2 == RotateState.Success) {
                BiometricRotateViewModel biometricRotateViewModel7 = biometricVerificationFragment.viewModel;
                if (biometricRotateViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    biometricRotateViewModel7 = null;
                }
                biometricRotateViewModel7.showDisplay();
                biometricVerificationFragment.onKeyReceived(valueBox);
            } else {
                BiometricRotateViewModel biometricRotateViewModel8 = biometricVerificationFragment.viewModel;
                if (biometricRotateViewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    biometricRotateViewModel6 = biometricRotateViewModel8;
                }
                biometricRotateViewModel6.rotateKey(valueBox);
            }
        }
    }

    /**
     * Every handled branch hides the indicator first, and a null state does nothing. Branch
     * numbers come from WhenMappings: Verify is 4, RotateWithOtp is 6 and Loading is 5, while
     * Display, RotateWithOtpPendingKey and Success (1 to 3) only hide the indicator.
     */
    private static final void handleViewState(BiometricVerificationFragment biometricVerificationFragment, RotateState rotateState) {
        Intrinsics.checkNotNullParameter(biometricVerificationFragment, "this$0");
        if (rotateState != null) {
            int i = WhenMappings.$EnumSwitchMapping$0[rotateState.ordinal()];
            if (i == 4) {
                biometricVerificationFragment.hideLoading();
                BiometricRotateViewModel biometricRotateViewModel = biometricVerificationFragment.viewModel;
                if (biometricRotateViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    biometricRotateViewModel = null;
                }
                // On Verify the view model is switched to Display before biometric authentication
                // starts.
                biometricRotateViewModel.showDisplay();
                biometricVerificationFragment.startBiometricAuth();
            } else if (i == 6) {
                biometricVerificationFragment.hideLoading();
                AlertDialog alertDialog = biometricVerificationFragment.rotateWithOtpDialog;
                if (alertDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rotateWithOtpDialog");
                    alertDialog = null;
                }
                alertDialog.show();
            } else if (i == 5) {
                biometricVerificationFragment.hideLoading();
                LoadingIndicator loadingIndicator = biometricVerificationFragment.loadingView;
                if (loadingIndicator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    loadingIndicator = null;
                }
                loadingIndicator.show();
            } else if (i == 1 || i == 2 || i == 3) {
                biometricVerificationFragment.hideLoading();
            }
        }
    }

    /**
     * Positive button of the rotate dialog. The view model is moved to RotateWithOtpPendingKey
     * before navigating, because handleKeyResult uses that state to route a returned key to
     * onKeyReceived rather than rotateKey.
     */
    private static final void onRotateClicked(BiometricVerificationFragment biometricVerificationFragment, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(biometricVerificationFragment, "this$0");
        BiometricRotateViewModel biometricRotateViewModel = biometricVerificationFragment.viewModel;
        if (biometricRotateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricRotateViewModel = null;
        }
        biometricRotateViewModel.showRotateWithOtpPendingKey();
        // Navigation goes through the activity's nav_root_fragment host, so the fragment must
        // still be attached.
        NavController find = Navigation.findNavController(biometricVerificationFragment.requireActivity(), R.id.nav_root_fragment);
        NavDirections goToBiometricVerificationRotateWithOtp = NavigationActions.iBiometricVerificationRotateOtp();
        Intrinsics.checkNotNullExpressionValue(goToBiometricVerificationRotateWithOtp, "goToBiometricVerificationRotateWithOtp()");
        find.navigate(goToBiometricVerificationRotateWithOtp);
    }

    /**
     * Negative button of the rotate dialog; it only returns the view model to Display, so no key
     * is requested.
     */
    private static final void onSkipClicked(BiometricVerificationFragment biometricVerificationFragment, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(biometricVerificationFragment, "this$0");
        BiometricRotateViewModel biometricRotateViewModel = biometricVerificationFragment.viewModel;
        if (biometricRotateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricRotateViewModel = null;
        }
        biometricRotateViewModel.showDisplay();
    }

    /**
     * A null list is ignored. Dismissing the error dialog clears the view model's errors; the
     * assignment to BaseViewModel compiles because BiometricRotateViewModel is one.
     */
    private static final void showErrors(BiometricVerificationFragment biometricVerificationFragment, List list) {
        Intrinsics.checkNotNullParameter(biometricVerificationFragment, "this$0");
        if (list != null) {
            Function0<Unit> onDismiss = () -> {
                BaseViewModel baseViewModel = biometricVerificationFragment.viewModel;
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    baseViewModel = null;
                }
                baseViewModel.clearErrors();
                return Unit.INSTANCE;
            };
            ErrorDialogs.show(list, biometricVerificationFragment.requireContext(), onDismiss);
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, and the same instance is returned on later lookups for this
        // fragment.
        ViewModel viewModel2 = new ViewModelProvider(this).get(BiometricRotateViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(this).\u2026ionViewModel::class.java)");
        this.viewModel = (BiometricRotateViewModel) viewModel2;
        LoadingIndicator.Companion companion = LoadingIndicator.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.loadingView = new LoadingIndicator(requireContext);
        // The dialog and loadingView are built before any observer is attached, because
        // handleViewState dereferences both.
        AlertDialog create = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).setTitle(R.string.biometric_rotate_with_otp_dialog_title).setMessage(R.string.biometric_rotate_with_otp_dialog_message).setPositiveButton(R.string.biometric_rotate_dialog_verify, (dialogInterface, i) -> onRotateClicked(this, dialogInterface, i)).setNegativeButton(R.string.biometric_rotate_dialog_skip, (dialogInterface, i) -> onSkipClicked(this, dialogInterface, i)).create();
        Intrinsics.checkNotNullExpressionValue(create, "Builder(requireContext()\u2026  }\n            .create()");
        this.rotateWithOtpDialog = create;
        BiometricRotateViewModel biometricRotateViewModel = this.viewModel;
        BiometricRotateViewModel biometricRotateViewModel2 = null;
        if (biometricRotateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricRotateViewModel = null;
        }
        LiveData keyLive = biometricRotateViewModel.getKeyLive();
        SkipFirstObserver.SkipFirstObserverCompanion companion2 = SkipFirstObserver.Companion;
        Observer<ValueBox> keyObserver = valueBox -> handleKeyResult(this, valueBox);
        // The key observer is wrapped in SkipFirstObserver. All three observers use the fragment
        // as lifecycle owner, so they outlive individual views.
        keyLive.observe(this, new SkipFirstObserver<>(keyObserver));
        BiometricRotateViewModel biometricRotateViewModel4 = this.viewModel;
        if (biometricRotateViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricRotateViewModel4 = null;
        }
        biometricRotateViewModel4.getState().observe(this, rotateState -> handleViewState(this, rotateState));
        BiometricRotateViewModel biometricRotateViewModel5 = this.viewModel;
        if (biometricRotateViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            biometricRotateViewModel2 = biometricRotateViewModel5;
        }
        biometricRotateViewModel2.getErrorMessages().observe(this, list -> showErrors(this, list));
    }

    @Override
    public void onDestroyView() {
        // The indicator and the dialog outlive the view, so both are hidden or dismissed here
        // before the view is torn down.
        LoadingIndicator loadingIndicator = this.loadingView;
        AlertDialog alertDialog = null;
        if (loadingIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            loadingIndicator = null;
        }
        loadingIndicator.hide();
        AlertDialog alertDialog2 = this.rotateWithOtpDialog;
        if (alertDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rotateWithOtpDialog");
        } else {
            alertDialog = alertDialog2;
        }
        alertDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Receives a key that arrived while the state was RotateWithOtpPendingKey or Success, after
     * the view model has already been moved to Display.
     */
    public abstract void onKeyReceived(ValueBox<String> valueBox);

    /**
     * Called instead of a biometric prompt, either when rotation is not allowed or when
     * BiometricHelper reports that authentication is unavailable.
     */
    public abstract void proceed();

    /**
     * Three outcomes are possible. With no profile loaded yet, it only requests one and returns
     * without prompting or proceeding. With a profile and canRotate exactly TRUE, it prompts if
     * BiometricHelper allows authentication and otherwise calls proceed. With canRotate null or
     * FALSE, it calls proceed directly.
     */
    public final void startBiometricAuth() {
        BiometricRotateViewModel biometricRotateViewModel = this.viewModel;
        if (biometricRotateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricRotateViewModel = null;
        }
        if (biometricRotateViewModel.getProfileLive().getValue() == null) {
            biometricRotateViewModel.fetchUserProfile();
        } else if (Intrinsics.areEqual(biometricRotateViewModel.getCanRotateLive().getValue(), Boolean.TRUE)) {
            BiometricManager from = BiometricManager.from(requireContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(requireContext())");
            if (BiometricHelper.canAuthenticate(from)) {
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Of the two callbacks passed to the prompt helper, the first clears the key and
                // the second sends the view model to the rotate-with-OTP path, whose RotateWithOtp
                // state opens the dialog.
                Function0<Unit> onAuthenticated = () -> {
                    BiometricRotateViewModel rotateViewModel = this.viewModel;
                    if (rotateViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        rotateViewModel = null;
                    }
                    rotateViewModel.clearKey();
                    return Unit.INSTANCE;
                };
                Function0<Unit> onFailed = () -> {
                    BiometricRotateViewModel rotateViewModel = this.viewModel;
                    if (rotateViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        rotateViewModel = null;
                    }
                    rotateViewModel.showRotateWithOtp();
                    return Unit.INSTANCE;
                };
                BiometricPromptHelper.create(this, requireContext, onAuthenticated, onFailed);
                return;
            }
            proceed();
        } else {
            proceed();
        }
    }

    // Maps RotateState ordinals to the branch numbers used in handleViewState.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to all RotateState constants and indexed by ordinal, matching the lookup in
            // handleViewState.
            int[] mapping = new int[RotateState.values().length];
            mapping[RotateState.Display.ordinal()] = 1;
            mapping[RotateState.RotateWithOtpPendingKey.ordinal()] = 2;
            mapping[RotateState.Success.ordinal()] = 3;
            mapping[RotateState.Verify.ordinal()] = 4;
            mapping[RotateState.Loading.ordinal()] = 5;
            mapping[RotateState.RotateWithOtp.ordinal()] = 6;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
