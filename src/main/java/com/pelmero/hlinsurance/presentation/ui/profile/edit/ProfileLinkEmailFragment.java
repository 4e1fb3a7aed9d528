/*
 * Runs a screen for linking an email and password to the current profile. Three input fields pass
 * each text change into a LinkEmailViewModel scoped to the hosting activity, and the confirm
 * button asks that view model to link. The fragment observes the view model's state and the
 * validity of each field. State values become loading display, dialogs or navigation back, and
 * validity values toggle error and rule labels. Dialog buttons call back into the view model,
 * either retrying linkEmail or calling resetState, while onPause and onResume switch the form's
 * enabled flag around the base class calls.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.edit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.LinkEmailViewModel;
import app.ui.binding.ProfileLinkEmailBinding;
import app.dialogs.PasswordChangeDialogFragment;
import app.dialogs.ServerErrorDialogFragment;
import app.event.ValueBox;
import claim.validation.InputValidity;
import app.validation2.Validity;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

import app.viewmodel.FragmentViewModels;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class ProfileLinkEmailFragment extends BaseFragment<LinkEmailViewModel, ProfileLinkEmailBinding> {
    /**
     * Built on first call to getGeneralValidationErrorDialog and reused afterwards, so every
     * GeneralValidationError state shows the same dialog instance. The builder calls
     * requireContext, so the first access must happen while the fragment is attached.
     */
    private final Lazy generalValidationErrorDialog = LazyKt.lazy(new Function0<AlertDialog>() {
        @Override
        public AlertDialog invoke() {
            return new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                    .setMessage(R.string.general_validation_error)
                    .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {
                        // Only dismisses the dialog.
                    }).create();
        }
    });

    private final AlertDialog getGeneralValidationErrorDialog() {
        Object value = this.generalValidationErrorDialog.getValue();
        return (AlertDialog) value;
    }

    /**
     * Maps one state value to UI work. Loading shows the loading display, and every other listed
     * state hides it first. Branches that only act return early. The two validation branches pick
     * a dialog and break out to the shared show() call. A null state or any value not listed does
     * nothing.
     */
    private static final void onViewCreated$handleUiState(ProfileLinkEmailFragment profileLinkEmailFragment, PasswordChangeDialogFragment passwordChangeDialogFragment, ServerErrorDialogFragment serverErrorDialogFragment, LinkEmailViewModel.LinkEmailState uiState) {
        if (uiState == null) {
            return;
        }
        AlertDialog dialog;
        switch (uiState) {
            case Idle:
                profileLinkEmailFragment.getViewModel().hideLoading();
                return;
            case Loading:
                profileLinkEmailFragment.getViewModel().showLoading();
                return;
            case PasswordRepeatNoMatched:
                profileLinkEmailFragment.getViewModel().hideLoading();
                passwordChangeDialogFragment.showPasswordNotMatched(() -> {
                    profileLinkEmailFragment.getViewModel().resetState();
                    return Unit.INSTANCE;
                });
                return;
            case EmailAccountLinked:
                profileLinkEmailFragment.getViewModel().hideLoading();
                profileLinkEmailFragment.getViewModel().resetState();
                // State is reset before leaving because the view model is scoped to the activity
                // in createViewModel and outlives this fragment.
                profileLinkEmailFragment.requireActivity().onBackPressed();
                return;
            case ServerUnavailable:
                profileLinkEmailFragment.getViewModel().hideLoading();
                // The first callback retries by calling linkEmail again with whatever input the
                // view model already holds. The second abandons the attempt through resetState.
                // The no-network branch below wires the same two callbacks.
                ServerErrorDialogFragment.showServerDownOptions$default(serverErrorDialogFragment, () -> {
                    profileLinkEmailFragment.getViewModel().linkEmail();
                    return Unit.INSTANCE;
                }, () -> {
                    profileLinkEmailFragment.getViewModel().resetState();
                    return Unit.INSTANCE;
                }, null, 4, null);
                return;
            case NoNetwork:
                profileLinkEmailFragment.getViewModel().hideLoading();
                ServerErrorDialogFragment.showNoNetworkOptions$default(serverErrorDialogFragment, () -> {
                    profileLinkEmailFragment.getViewModel().linkEmail();
                    return Unit.INSTANCE;
                }, () -> {
                    profileLinkEmailFragment.getViewModel().resetState();
                    return Unit.INSTANCE;
                }, null, 4, null);
                return;
            case GeneralValidationError:
                profileLinkEmailFragment.getViewModel().hideLoading();
                dialog = profileLinkEmailFragment.getGeneralValidationErrorDialog();
                break;
            case UserAlreadyRegisteredError:
                profileLinkEmailFragment.getViewModel().hideLoading();
                // Unlike the general validation dialog, this one is built fresh each time this
                // state arrives. It is not cancelable, so only its OK button closes it, and that
                // button resets the state through the helper below.
                dialog = new AlertDialog.Builder(profileLinkEmailFragment.requireContext(), R.style.AppAlertDialog).setMessage(R.string.signup_error_message_already_signed_up).setPositiveButton(android.R.string.ok, (dialogInterface, which) -> onViewCreated$lambda$7$lambda$6(profileLinkEmailFragment, dialogInterface, which)).setCancelable(false).create();
                break;
            default:
                return;
        }
        // Reached only from the GeneralValidationError and UserAlreadyRegisteredError branches,
        // which are the only ones that assign dialog.
        dialog.show();
    }

    /**
     * OK handler for the already-registered dialog. The dialog and button arguments are ignored,
     * and the only effect is resetState.
     */
    private static final void onViewCreated$lambda$7$lambda$6(ProfileLinkEmailFragment profileLinkEmailFragment, DialogInterface dialogInterface, int i) {
        profileLinkEmailFragment.getViewModel().resetState();
    }

    /**
     * Fed by the email field's validity. Empty shows the blank message and IncorrectFormat shows
     * the format message. Any other value, including null, hides the label. For example, typing
     * text without the expected format yields IncorrectFormat, and the label shows the format
     * text.
     */
    private static final void onViewCreated$showEmailFormatError(ProfileLinkEmailFragment profileLinkEmailFragment, Validity validity) {
        if (validity == Validity.Empty) {
            profileLinkEmailFragment.getBinding2().emailError.setVisibility(View.VISIBLE);
            profileLinkEmailFragment.getBinding2().emailError.setText(R.string.error_message_cannot_blank);
        } else if (validity == Validity.IncorrectFormat) {
            profileLinkEmailFragment.getBinding2().emailError.setVisibility(View.VISIBLE);
            profileLinkEmailFragment.getBinding2().emailError.setText(R.string.error_message_email_format_incorrect);
        } else {
            profileLinkEmailFragment.getBinding2().emailError.setVisibility(View.GONE);
        }
    }

    /**
     * Fed by the new password field's validity (see onViewCreated). Valid shows the rule hint and
     * hides the error. Every other value, including Empty or null, hides the hint and shows the
     * error.
     */
    private static final void onViewCreated$updateEmailValidIcon(ProfileLinkEmailFragment profileLinkEmailFragment, InputValidity inputValidity) {
        if (inputValidity == InputValidity.Valid) {
            profileLinkEmailFragment.getBinding2().newPasswordRule.setVisibility(View.VISIBLE);
            profileLinkEmailFragment.getBinding2().newPasswordError.setVisibility(View.GONE);
            return;
        }
        profileLinkEmailFragment.getBinding2().newPasswordRule.setVisibility(View.GONE);
        profileLinkEmailFragment.getBinding2().newPasswordError.setVisibility(View.VISIBLE);
    }

    /**
     * Fed by the confirm password field's validity. Only Empty shows a message; any other value
     * hides the label. A mismatch between the two passwords is reported instead through the
     * PasswordRepeatNoMatched state dialog.
     */
    private static final void onViewCreated$updateEmailEmptyError(ProfileLinkEmailFragment profileLinkEmailFragment, InputValidity inputValidity) {
        if (inputValidity == InputValidity.Empty) {
            profileLinkEmailFragment.getBinding2().confirmPasswordError.setText(R.string.error_message_cannot_blank);
            profileLinkEmailFragment.getBinding2().confirmPasswordError.setVisibility(View.VISIBLE);
            return;
        }
        profileLinkEmailFragment.getBinding2().confirmPasswordError.setVisibility(View.GONE);
    }

    /**
     * Reads no field values here. The view model already holds them from the text-change listeners
     * set up in onViewCreated.
     */
    private static final void onViewCreated$onSubmitClicked(ProfileLinkEmailFragment profileLinkEmailFragment, View view) {
        profileLinkEmailFragment.getViewModel().linkEmail();
    }

    @Override
    public ProfileLinkEmailBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ProfileLinkEmailBinding inflate = ProfileLinkEmailBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    @Override
    public LinkEmailViewModel createViewModel() {
        // The provider is keyed on the activity, so every fragment instance in that activity
        // receives the same view model. State and entered values therefore persist across fragment
        // instances.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(LinkEmailViewModel.class);
        return (LinkEmailViewModel) viewModel;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this item id is handled here: it runs the activity's back handling and returns true
        // to mark the item consumed. All other items go to the base class.
        if (menuItem.getItemId() == 16908332) {
            requireActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        // The form is switched off before the base class runs. onResume switches it back on.
        getViewModel().setFormEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Enabled before the base class runs, matching the order used in onPause.
        getViewModel().setFormEnabled(true);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both dialog helpers are obtained with the saved bundle. They are captured by the state
        // observer and used only inside handleUiState.
        PasswordChangeDialogFragment passwordErrorFragment = (PasswordChangeDialogFragment) FragmentViewModels.obtain(this, Reflection.getOrCreateKotlinClass(PasswordChangeDialogFragment.class), bundle, null, 4, null);
        ServerErrorDialogFragment serverErrorFragment = (ServerErrorDialogFragment) FragmentViewModels.obtain(this, Reflection.getOrCreateKotlinClass(ServerErrorDialogFragment.class), bundle, null, 4, null);
        // Observers are tied to the view lifecycle owner, so they stop receiving values when the
        // view is destroyed.
        getViewModel().getState().observe(getViewLifecycleOwner(), uiState -> onViewCreated$handleUiState(this, passwordErrorFragment, serverErrorFragment, uiState));
        getViewModel().getEmailFlow().getValidity().observe(getViewLifecycleOwner(), validity -> onViewCreated$showEmailFormatError(this, validity));
        getViewModel().getNewPasswordFlow().getValidity().observe(getViewLifecycleOwner(), validity -> onViewCreated$updateEmailValidIcon(this, validity));
        getViewModel().getConfirmPasswordFlow().getValidity().observe(getViewLifecycleOwner(), validity -> onViewCreated$updateEmailEmptyError(this, validity));
        // The cast assumes the host is MainActivity. The options menu is switched on only when an
        // action bar exists, so onOptionsItemSelected receives items only in that case.
        ActionBar actionBar = ((MainActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
            actionBar.setTitle(R.string.profile_link_email_title);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            actionBar.show();
        }
        SecureTextField secureTextField = getBinding2().emailField;
        secureTextField.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        secureTextField.setHint(R.string.signup_email_hint);
        secureTextField.setTypeface(Typeface.BOLD);
        secureTextField.setInputType(SecureTextField.InputType.TYPE_EMAIL);
        // Email input is capped at 50 characters.
        secureTextField.setMaxLength(50);
        secureTextField.setTextSize(secureTextField.getResources().getDimension(R.dimen.signup_login_input_text_size));
        secureTextField.setPadding(secureTextField.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_left), secureTextField.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_top), secureTextField.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_right), secureTextField.getResources().getDimensionPixelSize(R.dimen.signup_login_field_padding_bottom));
        // Each listener forwards the ValueBox unchanged to the matching view model method. Text is
        // never read back from the fields.
        secureTextField.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
            public final void onValueChanged(ValueBox<String> valueBox) {
                ProfileLinkEmailFragment.this.getViewModel().onEmailChanged(valueBox);
            }

            @Override
            public Unit invoke(ValueBox<String> valueBox) {
                onValueChanged(valueBox);
                return Unit.INSTANCE;
            }
        });
        SecurePasswordField securePasswordField = getBinding2().newPasswordField;
        // The password fields' extra button is turned off on both new and confirm fields.
        securePasswordField.setIsButtonVisible(false);
        securePasswordField.setHint(R.string.profile_edit_password_new_hint);
        securePasswordField.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
            public final void onValueChanged(ValueBox<String> valueBox) {
                ProfileLinkEmailFragment.this.getViewModel().onNewPasswordChanged(valueBox);
            }

            @Override
            public Unit invoke(ValueBox<String> valueBox) {
                onValueChanged(valueBox);
                return Unit.INSTANCE;
            }
        });
        SecurePasswordField securePasswordField2 = getBinding2().confirmPasswordField;
        securePasswordField2.setIsButtonVisible(false);
        securePasswordField2.setHint(R.string.profile_edit_password_repeat_hint);
        securePasswordField2.setOnTextChangedListener(new Function1<ValueBox<String>, Unit>() {
            public final void onValueChanged(ValueBox<String> valueBox) {
                ProfileLinkEmailFragment.this.getViewModel().onConfirmPasswordChanged(valueBox);
            }

            @Override
            public Unit invoke(ValueBox<String> valueBox) {
                onValueChanged(valueBox);
                return Unit.INSTANCE;
            }
        });
        // The click only calls linkEmail. The resulting Loading, success or error states reach the
        // UI through the state observer registered above.
        getBinding2().confirmButton.setOnClickListener(clickedView -> onViewCreated$onSubmitClicked(this, clickedView));
    }
}
