/*
 * Runs a password-recovery form with four inputs (email, mobile, HKID, date of birth). Each edit
 * is pushed into a view model scoped to the host activity, and the fragment observes that model's
 * per-field value and validity streams plus one submission-state stream. A submit moves the state
 * through loading. It then ends in navigation to the success screen, a validation alert, or
 * retry/cancel dialogs for server or network failure, and each of those outcomes hands control
 * back through resetState or a new submit. The model is disabled between onPause and onResume, and
 * its fields are cleared on a destroy that is not a configuration change.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin.forgetpassword;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.validation.AdultValidity;

import androidx.navigation.fragment.FragmentKt;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureDatePickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

import app.ui.binding.ForgetPasswordBinding;

import dates.DateRangeHelper;

import app.dialogs.ServerErrorDialogFragment;

import app.message.ErrorMessageText;

import app.forgetpassword.ForgetPasswordDirections;
import app.forgetpassword.ForgetPasswordViewModel;

import app.viewmodel.FragmentViewModels;

import kotlin.jvm.internal.Reflection;

import java.util.Iterator;

import kotlin.Unit;

import app.validation2.Validity;

public final class ForgetPasswordFragment extends BaseFragment<ForgetPasswordViewModel, ForgetPasswordBinding> {

    private static final String TAG = ForgetPasswordFragment.class.getSimpleName();

    @Override
    public ForgetPasswordBinding createBinding2(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        ForgetPasswordBinding binding = ForgetPasswordBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public ForgetPasswordViewModel createViewModel() {
        // The view model is scoped to the host returned by requireActivity(), not to this fragment, so entered
        // values outlive the fragment's view and are shared with other fragments under the same
        // host.
        return new ViewModelProvider(requireActivity()).get(ForgetPasswordViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 4 is the mask of the omitted default argument
        final ServerErrorDialogFragment errorDialogFragment = (ServerErrorDialogFragment) FragmentViewModels
                .obtain(this, Reflection.getOrCreateKotlinClass(ServerErrorDialogFragment.class), savedInstanceState, null, 4, null);

            // Each text change is forwarded to setEmail, while the value observer further down
            // writes the model's email back into this same widget, so data flows both ways through
            // this field.
            SecureInputField emailInputView = getBinding2().emailField;
            emailInputView.setLabel(com.hlinsurance.R.string.forget_password_email_title);
            emailInputView.setHint(com.hlinsurance.R.string.forget_password_email_hint);
            emailInputView.setInputType(SecureTextField.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            emailInputView.setMaxLength(50);
            emailInputView.setOnTextChangedListener(it -> {
                getViewModel().setEmail(it);
                return Unit.INSTANCE;
            });
            emailInputView.clearText();

            SecureInputField mobileInputView = getBinding2().phoneField;
            mobileInputView.setLabel(com.hlinsurance.R.string.forget_password_mobile_title);
            mobileInputView.setHint(com.hlinsurance.R.string.forget_password_mobile_hint);
            mobileInputView.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY_PHONE);
            // Phone input is limited to number-only entry of at most 8 characters.
            mobileInputView.setMaxLength(8);
            mobileInputView.setOnTextChangedListener(it -> {
                getViewModel().setMobile(it);
                return Unit.INSTANCE;
            });

            SecureInputField hkIdInputView = getBinding2().hkidField;
            hkIdInputView.setLabel(com.hlinsurance.R.string.forget_password_hkid_title);
            hkIdInputView.setHint(com.hlinsurance.R.string.forget_password_hkid_hint);
            hkIdInputView.setInputType(SecureTextField.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // HKID accepts at most 9 characters with suggestions off; resetField runs after the
            // listener is installed.
            hkIdInputView.setMaxLength(9);
            hkIdInputView.setOnTextChangedListener(it -> {
                getViewModel().setHkId(it);
                return Unit.INSTANCE;
            });
            hkIdInputView.resetField();

            SecureDatePickerField datePickerField = getBinding2().dateOfBirthField;
            datePickerField.setLabel(com.hlinsurance.R.string.forget_password_date_of_birth_title);
            datePickerField.setHint(com.hlinsurance.R.string.forget_password_date_of_birth_hint);
            // DateRangeHelper sets the latest selectable date; whether the chosen date counts as
            // adult is reported separately through the date validity stream below.
            datePickerField.setMaxDate(DateRangeHelper.INSTANCE.maximumDateOfBirth(requireContext()));
            datePickerField.setOnDateChangedListener(it -> {
                getViewModel().setDateOfBirth(it);
                return Unit.INSTANCE;
            });

            // The button only asks the model to submit; the outcome arrives asynchronously through
            // the state stream observed below, not as a return value.
            getBinding2().confirmButton.setOnClickListener(it -> {
                getViewModel().submit();
            });

            // Observed with the view lifecycle owner so the observer is dropped with the view,
            // even though the activity-scoped model outlives it; every branch also drives the
            // loading indicator through the model.
            getViewModel().getStateLiveData().observe(getViewLifecycleOwner(), state -> {
                if (state instanceof ForgetPasswordViewModel.ForgetPasswordState.Idle) {
                    getViewModel().hideLoading();
                } else if (state instanceof ForgetPasswordViewModel.ForgetPasswordState.Submitting) {
                    getViewModel().showLoading();
                } else if (state instanceof ForgetPasswordViewModel.ForgetPasswordState.Success) {
                    getViewModel().hideLoading();
                    // Go to successful frag dest
                    FragmentKt.findNavController(this).navigate(ForgetPasswordDirections.actionToForgetPasswordSuccessful());
                    // LiveData hands its latest value to each new observer, so the state is reset
                    // after navigating; otherwise coming back to this screen could receive Success
                    // again and navigate a second time.
                    getViewModel().resetState();
                } else if (state instanceof ForgetPasswordViewModel.ForgetPasswordState.ValidationFailed) {
                    getViewModel().hideLoading();

                    // Display Validation Errors
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext(), com.hlinsurance.R.style.AppAlertDialog);
                    ForgetPasswordViewModel.ForgetPasswordState.ValidationFailed s =
                            (ForgetPasswordViewModel.ForgetPasswordState.ValidationFailed) state;

                    // Resolved messages are joined with a newline between them and none trailing,
                    // e.g. errors "A" and "B" give "A\nB"; an empty error list gives an empty
                    // message.
                    StringBuilder sb = new StringBuilder();
                    Iterator<ErrorMessageText> i = s.getErrors().iterator();
                    while (i.hasNext()) {
                        Context context = requireContext();
                        ErrorMessageText x = i.next();
                        String content = x.resolve(context);
                        sb.append(content);
                        if (i.hasNext()) {
                            sb.append("\n");
                        }
                    }

                    alertDialogBuilder.setMessage(sb.toString());
                    // Not cancelable, so the positive button, which resets the state, is the only
                    // way to dismiss the alert.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton(com.hlinsurance.R.string.picker_confirm, (dialog, which) -> {
                        getViewModel().resetState();

                    });
                    alertDialogBuilder.show();
                } else if (state instanceof ForgetPasswordViewModel.ForgetPasswordState.Unknown) {
                    getViewModel().hideLoading();
                    // Server-side failure: the first callback retries submit with the fields as
                    // currently held by the model, the second resets the state.
                    ServerErrorDialogFragment.showServerDownOptions$default(
                            errorDialogFragment,
                            () -> {
                                getViewModel().submit();
                                return Unit.INSTANCE;
                            },
                            () -> {
                                getViewModel().resetState();
                                return Unit.INSTANCE;
                            }, null, 4, null);
                } else if (state instanceof ForgetPasswordViewModel.ForgetPasswordState.Failed) {
                    getViewModel().hideLoading();
                    // Same retry/reset pair as the Unknown branch, but presented with the
                    // no-network options.
                    ServerErrorDialogFragment.showNoNetworkOptions$default(
                            errorDialogFragment,
                            () -> {
                                getViewModel().submit();
                                return Unit.INSTANCE;
                            },
                            () -> {
                                getViewModel().resetState();
                                return Unit.INSTANCE;
                            }, null, 4, null);

                }
            });


            // Value observers copy model values back into the widgets, so values restored or
            // cleared in the model (for example after rotation or resetFields) appear in the form.
            getViewModel().getEmailFieldFlow().getValue().observe(getViewLifecycleOwner(), state -> {
                getBinding2().emailField.setText(state);
            });

            // 0 is passed when valid to show no error; any other Validity value shows the email
            // format message.
            getViewModel().getEmailFieldFlow().getValidity().observe(getViewLifecycleOwner(), state -> {
                getBinding2().emailField.setError(
                        (state == Validity.Valid) ?
                                0 : com.hlinsurance.R.string.error_message_email_format_incorrect);

            });

            getViewModel().getMobileFieldFlow().getValue().observe(getViewLifecycleOwner(), state -> {
                getBinding2().phoneField.setText(state);
            });

            // Mobile and HKID validity arrive as booleans, unlike the enum-based email and date
            // validity.
            getViewModel().getMobileFieldFlow().getValidity().observe(getViewLifecycleOwner(), state -> {
                getBinding2().phoneField.setError(
                        state ? 0 : com.hlinsurance.R.string.error_message_mobile_format_incorrect);
            });

            getViewModel().getHkIdFieldFlow().getValue().observe(getViewLifecycleOwner(), state -> {
                getBinding2().hkidField.setText(state);
            });

            getViewModel().getHkIdFieldFlow().getValidity().observe(getViewLifecycleOwner(), state -> {
                getBinding2().hkidField.setError(
                        state ? 0 : com.hlinsurance.R.string.error_message_hkid_incorrect);
            });

            getViewModel().getDateOfBirthFieldFlow().getValue().observe(getViewLifecycleOwner(), state -> {
                getBinding2().dateOfBirthField.setDate(state);
            });

            // Every AdultValidity value other than Valid maps to the same date-of-birth error.
            getViewModel().getDateOfBirthFieldFlow().getValidity().observe(getViewLifecycleOwner(), state -> {
                getBinding2().dateOfBirthField.setError(
                        (state == AdultValidity.Valid) ?
                                0 : com.hlinsurance.R.string.forget_password_date_of_birth_error);
            });

        // Runs after all the bindings, and enables the options menu so that onOptionsItemSelected receives the home
        // (up) item.
        androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        setHasOptionsMenu(true);
    }

    /**
     * Companion has no members and a private constructor, so this field is its single instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled, routed to the activity's back handling so up behaves
        // like back; other items fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                requireActivity().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disables the view model while the fragment is in onPause and re-enables it in onResume; the two
        // calls must stay paired.
        getViewModel().setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counterpart of setEnabled(false) in onPause.
        getViewModel().setEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // No analytics call is made if the fragment is detached (getActivity() returns null) or if the
        // application is not an HlApplication.
        Activity activity = getActivity();
        if (activity == null) return;
        Application application = activity.getApplication();
        HlApplication hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
        if (hlApplication != null) {
            // The event name is the runtime class name, sent with an empty Bundle.
            hlApplication.getFirebaseAnalytics()
                    .logEvent(getClass().getName(), new Bundle());
        }
    }

    @Override
    public void onDestroy() {
        // Clears the form fields before the superclass call. This is needed because the
        // host-scoped view model would otherwise keep the entered values for the next visit. A
        // configuration change (rotation) keeps them, as the same form is shown again.
        if (!requireActivity().isChangingConfigurations()) {
            getViewModel().resetFields();
        }
        super.onDestroy();
    }
}
