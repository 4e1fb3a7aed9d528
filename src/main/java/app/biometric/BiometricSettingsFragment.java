/*
 * Reacts to BiometricSettingsViewModel states in one of three ways: asking it to check the
 * profile, showing the biometric prompt, or showing one of four prebuilt alert dialogs. onCreate
 * builds the dialogs and subscribes to state, and onStart calls updateState, so a state change
 * decides what appears. A dialog button leads to one of three outcomes: a view model call,
 * dismissPrompt followed by navigation to a verification screen, or disableBiometric followed by
 * navigation to sign-up and login. The view model and dialog fields are set once in onCreate and
 * read by every handler afterwards.
 */
package app.biometric;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.biometric.BiometricHelper;
import app.biometric.BiometricPromptHelper;
import app.styles.NavigationActions;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Drives the biometric check flow. The view model's state picks which dialog or prompt appears.
 * Each dialog button either calls back into the view model or navigates away through the
 * activity's root navigation host.
 */
public final class BiometricSettingsFragment extends Fragment {
    /**
     * Set in onCreate and kept for the fragment's life. Every reader checks it against null first.
     */
    private BiometricSettingsViewModel viewModel;
    /**
     * The four dialog fields are filled in onCreate before the state observer is registered, so
     * onStateChanged never runs while they are still null.
     */
    private AlertDialog enableBiometricDialog;
    private AlertDialog disableBiometricDialog;
    private AlertDialog rotateDialog;
    private AlertDialog rotateWithOtpDialog;
    /**
     * The Companion has no members. This static field is built through its public constructor with
     * a null marker.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = BiometricSettingsFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four dialogs are built once here and reused on every state change. None is
        // cancelable, so back presses and outside taps cannot close them and the user must pick a
        // button. Each button handler is a static method that takes this fragment explicitly.
        AlertDialog enableDialog = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).setTitle(R.string.biometric_enable_dialog_title).setMessage(R.string.biometric_enable_dialog_message).setCancelable(false).setNegativeButton(R.string.not_now, (d, which) -> onEnableDialogNotNow(this, d, which)).setPositiveButton(R.string.enable, (d, which) -> onEnableDialogEnable(this, d, which)).create();
        // checkNotNullExpressionValue throws if create returned null. The same check follows each
        // builder below.
        Intrinsics.checkNotNullExpressionValue(enableDialog, "Builder(requireContext()…  }\n            .create()");
        this.enableBiometricDialog = enableDialog;
        // Disable dialog: the negative button logs out, and the positive button, labelled with the
        // rotate verify string, goes to the disable verification screen.
        AlertDialog disableDialog = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).setTitle(R.string.biometric_disable_dialog_title).setMessage(R.string.biometric_disable_dialog_message).setCancelable(false).setNegativeButton(R.string.setting_logout_title, (d, which) -> onDisableDialogLogout(this, d, which)).setPositiveButton(R.string.biometric_rotate_dialog_verify, (d, which) -> onDisableDialogVerify(this, d, which)).create();
        Intrinsics.checkNotNullExpressionValue(disableDialog, "Builder(requireContext()…  }\n            .create()");
        this.disableBiometricDialog = disableDialog;
        // Rotate dialog has three buttons: logout, disable through the neutral button, and verify,
        // which starts the biometric check on this screen.
        AlertDialog rotateDialog = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).setTitle(R.string.biometric_rotate_dialog_title).setMessage(R.string.biometric_rotate_dialog_message).setCancelable(false).setNegativeButton(R.string.setting_logout_title, (d, which) -> onRotateDialogLogout(this, d, which)).setNeutralButton(R.string.biometric_rotate_with_otp_disable, (d, which) -> onRotateDialogDisable(this, d, which)).setPositiveButton(R.string.biometric_rotate_dialog_verify, (d, which) -> onRotateDialogVerify(this, d, which)).create();
        Intrinsics.checkNotNullExpressionValue(rotateDialog, "Builder(requireContext()…  }\n            .create()");
        this.rotateDialog = rotateDialog;
        // Same three outcomes as the rotate dialog, except that verify navigates to the
        // rotate-with-OTP screen instead of starting the check here.
        AlertDialog rotateWithOtpDialog = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).setTitle(R.string.biometric_rotate_with_otp_dialog_title).setMessage(R.string.biometric_rotate_with_otp_dialog_message).setCancelable(false).setPositiveButton(R.string.biometric_rotate_dialog_verify, (d, which) -> onRotateWithOtpDialogVerify(this, d, which)).setNeutralButton(R.string.biometric_rotate_with_otp_disable, (d, which) -> onRotateWithOtpDialogDisable(this, d, which)).setNegativeButton(R.string.setting_logout_title, (d, which) -> onRotateWithOtpDialogLogout(this, d, which)).create();
        Intrinsics.checkNotNullExpressionValue(rotateWithOtpDialog, "Builder(requireContext()…  }\n            .create()");
        this.rotateWithOtpDialog = rotateWithOtpDialog;
        // The view model is scoped to this fragment, so it outlives configuration changes, while
        // the dialogs are rebuilt with each new fragment instance.
        ViewModel viewModel2 = new ViewModelProvider(this).get(BiometricSettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(this).…eckViewModel::class.java)");
        this.viewModel = (BiometricSettingsViewModel) viewModel2;
        BiometricSettingsViewModel biometricCheckViewModel = this.viewModel;
        if (biometricCheckViewModel == null) {
            // This call always throws, so the null assignment after it is never reached. The same
            // guard recurs before every later use of viewModel or a dialog.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricCheckViewModel = null;
        }
        // The fragment itself is the lifecycle owner here, not its view, so state is delivered
        // whenever the fragment is started, whether or not a view exists.
        biometricCheckViewModel.getState().observe(this, state -> onStateChanged(this, state));
    }

    /**
     * Maps each state to exactly one action. A null state and any state not listed are ignored.
     */
    private static final void onStateChanged(BiometricSettingsFragment fragment, BiometricSettingsViewModel.BiometricState it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it == null) {
            return;
        }
        // Each case returns right after its single action, so one state change never triggers two
        // actions.
        switch (it) {
            case Initialized:
                BiometricSettingsViewModel biometricCheckViewModel = fragment.viewModel;
                if (biometricCheckViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    biometricCheckViewModel = null;
                }
                // Initialized only asks the view model to check the profile; no dialog is shown
                // for it.
                biometricCheckViewModel.checkProfile();
                return;
            case Biometric:
                fragment.showBiometricPrompt();
                return;
            case Rotate:
                // With no usable biometrics the user sees the disable dialog, whose only exits are
                // logout and disable verification. With biometrics available, the rotate dialog
                // also offers verify.
                BiometricManager manager = BiometricManager.from(fragment.requireContext());
                Intrinsics.checkNotNullExpressionValue(manager, "from(requireContext())");
                // Without usable biometrics only the disable path is offered
                if (!BiometricHelper.isBiometricAvailable(manager)) {
                    AlertDialog disableDialog = fragment.disableBiometricDialog;
                    if (disableDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("disableBiometricDialog");
                        disableDialog = null;
                    }
                    disableDialog.show();
                    return;
                }
                AlertDialog rotate = fragment.rotateDialog;
                if (rotate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rotateDialog");
                    rotate = null;
                }
                rotate.show();
                return;
            // RotateWithOtp shows its dialog without checking whether biometrics are available.
            case RotateWithOtp:
                AlertDialog rotateWithOtp2 = fragment.rotateWithOtpDialog;
                if (rotateWithOtp2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rotateWithOtpDialog");
                    rotateWithOtp2 = null;
                }
                rotateWithOtp2.show();
                return;
            case ShowEnablePrompt:
                BiometricManager manager2 = BiometricManager.from(fragment.requireContext());
                Intrinsics.checkNotNullExpressionValue(manager2, "from(requireContext())");
                // With biometrics unavailable the enable dialog is skipped and the view model is
                // not told, unlike the Not now path, which persists the choice.
                if (!BiometricHelper.isBiometricAvailable(manager2)) {
                    return;
                }
                AlertDialog enableDialog = fragment.enableBiometricDialog;
                if (enableDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("enableBiometricDialog");
                    enableDialog = null;
                }
                enableDialog.show();
                return;
            default:
                return;
        }
    }

    /**
     * Records the choice first, then dismisses the prompt. Among these handlers only this button
     * persists anything.
     */
    private static final void onEnableDialogNotNow(BiometricSettingsFragment fragment, DialogInterface d, int button) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BiometricSettingsViewModel biometricCheckViewModel = fragment.viewModel;
        if (biometricCheckViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricCheckViewModel = null;
        }
        biometricCheckViewModel.persistBiometricState();
        BiometricSettingsViewModel biometricCheckViewModel2 = fragment.viewModel;
        if (biometricCheckViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricCheckViewModel2 = null;
        }
        biometricCheckViewModel2.dismissPrompt();
    }

    /**
     * Enable goes through navigateToBiometricEnable, which dismisses the prompt and then leaves
     * for the enable verification screen.
     */
    private static final void onEnableDialogEnable(BiometricSettingsFragment fragment, DialogInterface d, int button) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToBiometricEnable();
    }

    /**
     * All three logout buttons end in navigateToSignUpLogin, so each one disables biometrics
     * before leaving.
     */
    private static final void onDisableDialogLogout(BiometricSettingsFragment fragment, DialogInterface d, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToSignUpLogin();
    }

    /**
     * Shares its destination with the Disable buttons on both rotate dialogs.
     */
    private static final void onDisableDialogVerify(BiometricSettingsFragment fragment, DialogInterface d, int button) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToBiometricDisable();
    }

    private static final void onRotateDialogLogout(BiometricSettingsFragment fragment, DialogInterface d, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToSignUpLogin();
    }

    private static final void onRotateDialogDisable(BiometricSettingsFragment fragment, DialogInterface d, int button) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToBiometricDisable();
    }

    /**
     * Unlike the other verify buttons, this one stays on the screen and starts the biometric check
     * through the view model instead of navigating.
     */
    private static final void onRotateDialogVerify(BiometricSettingsFragment fragment, DialogInterface d, int button) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BiometricSettingsViewModel biometricCheckViewModel = fragment.viewModel;
        if (biometricCheckViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricCheckViewModel = null;
        }
        biometricCheckViewModel.startBiometric();
    }

    /**
     * Verify on the OTP dialog leaves this screen, unlike verify on the plain rotate dialog.
     */
    private static final void onRotateWithOtpDialogVerify(BiometricSettingsFragment fragment, DialogInterface d, int button) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToRotateWithOtp();
    }

    private static final void onRotateWithOtpDialogDisable(BiometricSettingsFragment fragment, DialogInterface d, int button) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToBiometricDisable();
    }

    /**
     * Same logout path as the other two dialogs.
     */
    private static final void onRotateWithOtpDialogLogout(BiometricSettingsFragment fragment, DialogInterface d, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToSignUpLogin();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from another screen or from the background asks the
        // view model to re-evaluate, and its new state can show a dialog again.
        BiometricSettingsViewModel biometricCheckViewModel = this.viewModel;
        if (biometricCheckViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricCheckViewModel = null;
        }
        biometricCheckViewModel.updateState();
    }

    /**
     * The prompt gets two callbacks in this order: the first clears the key store, the second
     * starts rotation with OTP. Which prompt outcome fires each is up to
     * BiometricPromptHelper.showPrompt.
     */
    private final void showBiometricPrompt() {
        // requireContext throws IllegalStateException if the fragment is not attached. The prompt
        // is given this fragment and this context.
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Wrapped as Kotlin Function0 so the helper can call it as a no-argument lambda returning
        // Unit. Both actions read viewModel when invoked, not when the prompt is created.
        final class ClearKeyStoreAction extends Lambda implements Function0 {
            /**
             * super(0) gives the Lambda an arity of zero, matching Function0's no-argument invoke.
             */
            ClearKeyStoreAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                BiometricSettingsViewModel biometricCheckViewModel = BiometricSettingsFragment.this.viewModel;
                if (biometricCheckViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    biometricCheckViewModel = null;
                }
                biometricCheckViewModel.clearKeyStore();
            }
        }
        // Built the same way as ClearKeyStoreAction; only the view model call differs.
        final class StartRotateWithOtpAction extends Lambda implements Function0 {
            StartRotateWithOtpAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                BiometricSettingsViewModel biometricCheckViewModel = BiometricSettingsFragment.this.viewModel;
                if (biometricCheckViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    biometricCheckViewModel = null;
                }
                biometricCheckViewModel.startRotateWithOtp();
            }
        }
        // A new pair of actions is made for each Biometric state, so nothing from an earlier
        // prompt is reused.
        BiometricPromptHelper.showPrompt(this, requireContext, new ClearKeyStoreAction(), new StartRotateWithOtpAction());
    }

    /**
     * Logging out disables biometrics before leaving and, unlike the other exits, does not call
     * dismissPrompt.
     */
    private final void navigateToSignUpLogin() {
        BiometricSettingsViewModel biometricCheckViewModel = this.viewModel;
        if (biometricCheckViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricCheckViewModel = null;
        }
        // disableBiometric runs before the controller lookup, so it has already happened even if
        // navigation throws.
        biometricCheckViewModel.disableBiometric();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The controller is looked up on the activity by nav_root_fragment rather than from this
        // fragment; every navigate helper here does the same.
        NavController navController = Navigation.findNavController(requireActivity, R.id.nav_root_fragment);
        // Picks the Login tab by enum ordinal, so reordering AuthTab changes which tab opens.
        NavigationActions.GoToSignUpLoginUponTokenExpiration directions = NavigationActions.iSignLoginUponTokenExpiration(SignupAndLoginFragment.AuthTab.Login.ordinal(), 0).setBackToHome(true);
        Intrinsics.checkNotNullExpressionValue(directions, "goToSignUpLoginUponToken… 0).setBackToHome(true)");
        // NavController.navigate throws IllegalArgumentException when the root controller's
        // current destination has no such action. The same holds for the three navigate helpers
        // below.
        navController.navigate(directions);
    }

    /**
     * The enable, disable and rotate-with-OTP exits share one order: dismiss the prompt in the
     * view model, then navigate to the matching destination.
     */
    private final void navigateToBiometricEnable() {
        BiometricSettingsViewModel biometricCheckViewModel = this.viewModel;
        if (biometricCheckViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricCheckViewModel = null;
        }
        // dismissPrompt is called before navigate, so it has run even if navigation fails.
        biometricCheckViewModel.dismissPrompt();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        NavController navController = Navigation.findNavController(requireActivity, R.id.nav_root_fragment);
        NavDirections directions = NavigationActions.iBiometricVerificationEnable();
        Intrinsics.checkNotNullExpressionValue(directions, "goToBiometricVerificationEnable()");
        navController.navigate(directions);
    }

    private final void navigateToBiometricDisable() {
        BiometricSettingsViewModel biometricCheckViewModel = this.viewModel;
        if (biometricCheckViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricCheckViewModel = null;
        }
        // Reached from three buttons: verify on the disable dialog and Disable on both rotate
        // dialogs.
        biometricCheckViewModel.dismissPrompt();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        NavController navController = Navigation.findNavController(requireActivity, R.id.nav_root_fragment);
        NavDirections directions = NavigationActions.iBiometricVerificationDisable();
        Intrinsics.checkNotNullExpressionValue(directions, "goToBiometricVerificationDisable()");
        navController.navigate(directions);
    }

    private final void navigateToRotateWithOtp() {
        BiometricSettingsViewModel biometricCheckViewModel = this.viewModel;
        if (biometricCheckViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            biometricCheckViewModel = null;
        }
        // Same order as the other two helpers, with the rotate-with-OTP destination.
        biometricCheckViewModel.dismissPrompt();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        NavController navController = Navigation.findNavController(requireActivity, R.id.nav_root_fragment);
        NavDirections directions = NavigationActions.iBiometricVerificationRotateOtp();
        Intrinsics.checkNotNullExpressionValue(directions, "goToBiometricVerificationRotateWithOtp()");
        navController.navigate(directions);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. It only selects this public constructor over the private
         * one.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
