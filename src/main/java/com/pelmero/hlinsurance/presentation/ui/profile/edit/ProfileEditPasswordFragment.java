/*
 * Runs the change-password form, with three SecurePasswordField inputs, each bound two ways to one
 * flow in an activity-scoped ChangePasswordViewModel. Typing goes to the view model through the
 * onXChanged listeners, each flow's input LiveData writes text back into its field, and each
 * validity LiveData shows or hides that field's error or rule view. When a validity error appears,
 * the field is passed to a ScrollToFocusHelper, and the confirm button submits and then asks the
 * helper to scroll the NestedScrollView. handleSubmitResult turns each PasswordChangeState into a
 * loading change, a dialog, or navigation to the success screen. Dialog callbacks either resubmit,
 * call resetState, or call resetForm. The form is enabled only between onResume and onPause.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField;
import com.pelmero.hlinsurance.presentation.ui.widget.ScrollToFocusHelper;

import app.account.PasswordNavigation;
import app.account.ChangePasswordViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dialogs.PasswordChangeDialogFragment;
import app.dialogs.ServerErrorDialogFragment;

import claim.validation.InputValidity;

import app.ui.binding.ProfileEditPasswordBinding;

import app.event.ValueBox;

import app.viewmodel.FragmentViewModels;

/**
 * Fragment for change password page.
 */
public final class ProfileEditPasswordFragment extends BaseFragment<ChangePasswordViewModel, ProfileEditPasswordBinding> {
  public static final PasswordFragmentCompanion Companion = new PasswordFragmentCompanion(null);
  private static final String TAG = ProfileEditPasswordFragment.class.getSimpleName();

  /**
   * Shared by the validity observers, which pass fields through scrollToView, and the confirm
   * button, which passes the scroll view through scrollToScrollView.
   */
  private final ScrollToFocusHelper passwordHelper;
  /**
   * Built on first use because it needs requireContext, which is not available while the
   * constructor runs. After that, the one dialog is reused for every GeneralValidationError.
   */
  private final Lazy generalValidationErrorDialog;

  public ProfileEditPasswordFragment() {
    this.passwordHelper = new ScrollToFocusHelper();
    this.generalValidationErrorDialog = LazyKt.lazy(new DialogFactory());
  }

  private final AlertDialog getGeneralValidationErrorDialog() {
    // The Lazy field is raw, so the stored value has to be cast back to AlertDialog.
    Object dialog = this.generalValidationErrorDialog.getValue();
    return (AlertDialog) dialog;
  }

  public void scrollToView(View view) {
    this.passwordHelper.rememberTopmostView(view);
  }

  public void scrollToScrollView(NestedScrollView view) {
    this.passwordHelper.scrollNestedToFocusedView(view);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only one item id is handled here, by delegating to the activity's back press; every other
    // item goes to super.
    switch (item.getItemId()) {
      case 16908332:
        this.requireActivity().onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onPause() {
    // Disables the form before super.onPause, and onResume enables it before super.onResume, so
    // input is accepted only while the screen is in the foreground.
    this.getViewModel().setFormEnabled(false);
    super.onPause();
  }

  @Override
  public void onResume() {
    this.getViewModel().setFormEnabled(true);
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Logs one analytics event per start, named by the fully qualified class name with an empty
    // Bundle; it is skipped if there is no activity or the application is not an HlApplication.
    Activity activity = this.getActivity();
    if (activity == null) {
      return;
    }

    Application application = activity.getApplication();
    HlApplication hlApplication =
        application instanceof HlApplication ? (HlApplication) application : null;
    if (hlApplication == null) {
      return;
    }

    hlApplication.getFirebaseAnalytics()
        .logEvent(this.getClass().getName(), new Bundle());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Both dialog fragments are obtained once per view creation and captured by the state
    // observer, which passes them to handleSubmitResult.
    final ServerErrorDialogFragment serverErrorFragment =
        (ServerErrorDialogFragment) FragmentViewModels.obtain(this,
            Reflection.getOrCreateKotlinClass(ServerErrorDialogFragment.class), savedInstanceState,
            null, 4, null);

    final PasswordChangeDialogFragment passwordErrorFragment =
        (PasswordChangeDialogFragment) FragmentViewModels.obtain(this,
            Reflection.getOrCreateKotlinClass(PasswordChangeDialogFragment.class), savedInstanceState,
            null, 4, null);

    this.getViewModel().getState().observe(this.getViewLifecycleOwner(),
        it -> handleSubmitResult(this, passwordErrorFragment, serverErrorFragment, it));

    // Input observers write view-model text into the fields, while the listeners set up below
    // carry typed text the other way.
    this.getViewModel().getCurrentPasswordFlow().getInput()
        .observe(this.getViewLifecycleOwner(), it -> setOriginalPassword(this, it));

    this.getViewModel().getNewPasswordFlow().getInput()
        .observe(this.getViewLifecycleOwner(), it -> setNewPassword(this, it));

    this.getViewModel().getConfirmPasswordFlow().getInput()
        .observe(this.getViewLifecycleOwner(), it -> setNewPasswordRepeat(this, it));

    // Validity observers decide error visibility and, on error, pass the field to the scroll
    // helper; each validity has its own handler because the fields show errors differently.
    this.getViewModel().getNewPasswordFlow().getValidity()
        .observe(this.getViewLifecycleOwner(), it -> updateNewPasswordState(this, it));

    this.getViewModel().getCurrentPasswordFlow().getValidity()
        .observe(this.getViewLifecycleOwner(), it -> updateOriginalPasswordError(this, it));

    this.getViewModel().getConfirmPasswordFlow().getValidity()
        .observe(this.getViewLifecycleOwner(), it -> updateRepeatPasswordError(this, it));

    SecurePasswordField originalField = this.getBinding2().originalPasswordField;
    originalField.setIsButtonVisible(false);
    originalField.setHint(R.string.profile_edit_password_original_hint);
    // Adapts the field's Kotlin callback: invoke casts the argument to ValueBox, forwards it, and
    // returns Unit.INSTANCE as Function1 requires.
    final class CurrentPasswordListener extends Lambda implements Function1 {

      CurrentPasswordListener() {
        super(1);
      }

      public final void onTextChanged(ValueBox<String> it) {
        ProfileEditPasswordFragment.this.getViewModel().onCurrentPasswordChanged(it);
      }

      @Override
      public Object invoke(Object text) {
        this.onTextChanged((ValueBox) text);
        return Unit.INSTANCE;
      }
    }

    originalField.setOnTextChangedListener(new CurrentPasswordListener());
    SecurePasswordField newField = this.getBinding2().newPasswordField;
    newField.setIsButtonVisible(false);
    newField.setHint(R.string.profile_edit_password_new_hint);
    // Same adapter as above, forwarding to onNewPasswordChanged.
    final class NewPasswordListener extends Lambda implements Function1 {

      NewPasswordListener() {
        super(1);
      }

      public final void onTextChanged(ValueBox<String> it) {
        ProfileEditPasswordFragment.this.getViewModel().onNewPasswordChanged(it);
      }

      @Override
      public Object invoke(Object text) {
        this.onTextChanged((ValueBox) text);
        return Unit.INSTANCE;
      }
    }

    newField.setOnTextChangedListener(new NewPasswordListener());
    SecurePasswordField repeatField = this.getBinding2().newPasswordRepeatField;
    repeatField.setIsButtonVisible(false);
    repeatField.setHint(R.string.profile_edit_password_repeat_hint);
    // Same adapter as above, forwarding to onConfirmPasswordChanged.
    final class ConfirmPasswordListener extends Lambda implements Function1 {

      ConfirmPasswordListener() {
        super(1);
      }

      public final void onTextChanged(ValueBox<String> it) {
        ProfileEditPasswordFragment.this.getViewModel().onConfirmPasswordChanged(it);
      }

      @Override
      public Object invoke(Object text) {
        this.onTextChanged((ValueBox) text);
        return Unit.INSTANCE;
      }
    }

    repeatField.setOnTextChangedListener(new ConfirmPasswordListener());
    this.getBinding2()
            .confirmButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Submits first, then scrolls to the field the helper has recorded from validity
                // errors.
                ProfileEditPasswordFragment fragment = ProfileEditPasswordFragment.this;
                fragment.getViewModel().submitPasswordChange();
                fragment.scrollToScrollView(fragment.getBinding2().scrollView);
              }
            });

    // Assumes the host is MainActivity; any other activity fails the cast. setHasOptionsMenu is
    // called only when an action bar exists, so onOptionsItemSelected is reached only in that
    // case.
    ActionBar actionBar = ((MainActivity) requireActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      setHasOptionsMenu(true);
      actionBar.setTitle(R.string.profile_edit_password_title);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
      actionBar.show();
    }
  }

  @Override
  public ProfileEditPasswordBinding createBinding2(LayoutInflater layoutInflater,
      ViewGroup container) {
    ProfileEditPasswordBinding binding = ProfileEditPasswordBinding
        .inflate(layoutInflater, container, false);
    return binding;
  }

  @Override
  public ChangePasswordViewModel createViewModel() {
    ChangePasswordViewModel viewModel = new ViewModelProvider(this.requireActivity())
        .get(ChangePasswordViewModel.class);
    return viewModel;
  }

  public static final class PasswordFragmentCompanion {
    private PasswordFragmentCompanion() {}

    public PasswordFragmentCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Builds the general validation error dialog for the lazy field: an AppAlertDialog-styled
   * message with one positive button whose listener resets the view model state.
   */
  private final class DialogFactory extends Lambda<AlertDialog> implements Function0<AlertDialog> {
    DialogFactory() {
      super(0);
    }

    @Override
    public final AlertDialog invoke() {
      return (new AlertDialog.Builder(ProfileEditPasswordFragment.this.requireContext(),
          R.style.AppAlertDialog)).setMessage(R.string.general_validation_error)
          .setPositiveButton(17039370, new OnOkClickListener())
          .create();
    }

    private final class OnOkClickListener implements DialogInterface.OnClickListener {

      /**
       * The button dismisses and resets the view model state.
       */
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The dialog closes itself; only the state is reset here.
        ProfileEditPasswordFragment.this.getViewModel().resetState();
      }
    }
  }

  /**
   * Maps each submit state to UI: every state except Loading hides the loading indicator, and
   * Loading shows it. A null state does nothing. Retry callbacks call submitPasswordChange again,
   * cancel and acknowledge callbacks call resetState, and only the wrong-current-password and
   * success paths call resetForm.
   */
  private static final void handleSubmitResult(
      ProfileEditPasswordFragment fragment,
      PasswordChangeDialogFragment passwordErrorFragment,
      ServerErrorDialogFragment serverErrorFragment,
      ChangePasswordViewModel.PasswordChangeState it) {
    if (it == null) {
      return;
    }
    switch (it) {
      // Uses the lazily built dialog; its OK button resets state rather than the form, so the
      // typed values stay in place.
      case GeneralValidationError: {
        fragment.getViewModel().hideLoading();
        fragment.getGeneralValidationErrorDialog().show();
        break;
      }
      case Idle: {
        fragment.getViewModel().hideLoading();
        break;
      }
      case NoNetwork: {
        fragment.getViewModel().hideLoading();

        // The retry and cancel callbacks are defined here for the no-network options of the server
        // error dialog.
        final class NoNetworkRetrySubmit extends Lambda implements Function0 {

          NoNetworkRetrySubmit() {
            super(0);
          }

          @Override
          public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
          }

          public final void perform() {
            fragment.getViewModel().submitPasswordChange();
          }
        }

        final class NoNetworkCancelReset extends Lambda implements Function0 {

          NoNetworkCancelReset() {
            super(0);
          }

          @Override
          public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
          }

          public final void perform() {
            fragment.getViewModel().resetState();
          }
        }

        ServerErrorDialogFragment.showNoNetworkOptions$default(serverErrorFragment,
            new NoNetworkRetrySubmit(), new NoNetworkCancelReset(), null, 4, null);
        break;
      }
      case ServerUnavailable: {
        fragment.getViewModel().hideLoading();

        // Same retry and cancel pair as no-network, passed to the server-down options.
        final class ServerRetrySubmit extends Lambda implements Function0 {

          ServerRetrySubmit() {
            super(0);
          }

          @Override
          public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
          }

          public final void perform() {
            fragment.getViewModel().submitPasswordChange();
          }
        }

        final class ServerCancelReset extends Lambda implements Function0 {

          ServerCancelReset() {
            super(0);
          }

          @Override
          public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
          }

          public final void perform() {
            fragment.getViewModel().resetState();
          }
        }

        ServerErrorDialogFragment.showServerDownOptions$default(serverErrorFragment,
            new ServerRetrySubmit(), new ServerCancelReset(), null, 4, null);
        break;
      }
      case CurrentPasswordIncorrect: {
        fragment.getViewModel().hideLoading();

        // A wrong current password clears the whole form through resetForm, unlike the other
        // errors, which only reset state.
        final class OriginalIncorrectReset extends Lambda implements Function0 {

          OriginalIncorrectReset() {
            super(0);
          }

          @Override
          public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
          }

          public final void perform() {
            fragment.getViewModel().resetForm();
          }
        }

        passwordErrorFragment
            .showOriginalPasswordIncorrect(new OriginalIncorrectReset());
        break;
      }
      case PasswordChanged: {
        fragment.getViewModel().hideLoading();
        // Navigation happens before resetForm, so the form is cleared for the next visit once the
        // success screen is shown.
        NavController navController = FragmentKt.findNavController(fragment);
        NavDirections directions = PasswordNavigation.toSuccessfulFromProfileEditPassword();
        navController.navigate(directions);
        fragment.getViewModel().resetForm();
        break;
      }
      case PasswordRepeatNoMatched: {
        fragment.getViewModel().hideLoading();

        // A mismatch acknowledged in the dialog resets only the state, so the entered passwords
        // stay for correction.
        final class NotMatchedReset extends Lambda implements Function0 {

          NotMatchedReset() {
            super(0);
          }

          @Override
          public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
          }

          public final void perform() {
            fragment.getViewModel().resetState();
          }
        }

        passwordErrorFragment.showPasswordNotMatched(new NotMatchedReset());
        break;
      }
      case Loading: {
        fragment.getViewModel().showLoading();
        break;
      }
    }
  }

  private static final void setOriginalPassword(
      ProfileEditPasswordFragment fragment, ValueBox it) {
    // Writes the flow's current input into the field, including values the view model sets without
    // any typing.
    fragment.getBinding2().originalPasswordField
        .setText(it);
  }

  private static final void setNewPassword(
      ProfileEditPasswordFragment fragment, ValueBox it) {
    SecurePasswordField newPasswordField = fragment.getBinding2().newPasswordField;
    newPasswordField.setText(it);
  }

  private static final void setNewPasswordRepeat(
      ProfileEditPasswordFragment fragment, ValueBox it) {
    SecurePasswordField newPasswordRepeatField = fragment.getBinding2().newPasswordRepeatField;
    newPasswordRepeatField.setText(it);
  }

  private static final void updateNewPasswordState(
      ProfileEditPasswordFragment fragment, InputValidity it) {
    // Valid shows the rule hint and hides the error. Every other value, null included, shows the
    // error and passes the field to the scroll helper.
    if (it == InputValidity.Valid) {
      fragment.getBinding2().newPasswordRuleView.setVisibility(View.VISIBLE);
      fragment.getBinding2().newPasswordErrorView.setVisibility(View.GONE);
    } else {
      fragment.getBinding2().newPasswordRuleView.setVisibility(View.GONE);
      fragment.getBinding2().newPasswordErrorView.setVisibility(View.VISIBLE);
      SecurePasswordField newPasswordField = fragment.getBinding2().newPasswordField;
      fragment.scrollToView((View) newPasswordField);
    }
  }

  private static final void updateOriginalPasswordError(
      ProfileEditPasswordFragment fragment, InputValidity it) {
    // The null check comes first because a switch on a null enum throws; null hides the error.
    if (it == null) {
      fragment.getBinding2().originalPasswordErrorView.setVisibility(View.GONE);
      return;
    }
    TextView errorView;
    switch (it) {
      // Format errors reuse the password rule text as the message for the current-password field.
      case IncorrectFormat: {
        fragment.getBinding2().originalPasswordErrorView.setVisibility(View.VISIBLE);
        errorView = fragment.getBinding2().originalPasswordErrorView;
        errorView.setText(R.string.profile_edit_password_rule);
        SecurePasswordField originalPasswordField = fragment.getBinding2().originalPasswordField;
        fragment.scrollToView((View) originalPasswordField);
        break;
      }
      case Empty: {
        fragment.getBinding2().originalPasswordErrorView.setVisibility(View.VISIBLE);
        errorView = fragment.getBinding2().originalPasswordErrorView;
        errorView.setText(R.string.error_message_cannot_blank);
        SecurePasswordField originalPasswordField = fragment.getBinding2().originalPasswordField;
        fragment.scrollToView((View) originalPasswordField);
        break;
      }
      // Any other validity, Valid included, hides the current-password error.
      default: {
        fragment.getBinding2().originalPasswordErrorView.setVisibility(View.GONE);
      }
    }
  }

  private static final void updateRepeatPasswordError(
      ProfileEditPasswordFragment fragment, InputValidity it) {
    // Only Empty shows an error here; every other value, null included, hides it. A mismatch is
    // handled separately by the PasswordRepeatNoMatched dialog in handleSubmitResult.
    if (it == InputValidity.Empty) {
      fragment.getBinding2().repeatPasswordErrorView.setVisibility(View.VISIBLE);
      fragment.getBinding2().repeatPasswordErrorView.setText(R.string.error_message_cannot_blank);
      SecurePasswordField newPasswordRepeatField = fragment.getBinding2().newPasswordRepeatField;
      fragment.scrollToView((View) newPasswordRepeatField);
    } else {
      fragment.getBinding2().repeatPasswordErrorView.setVisibility(View.GONE);
    }
  }
}
