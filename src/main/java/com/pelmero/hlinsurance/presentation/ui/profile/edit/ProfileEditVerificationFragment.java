/*
 * Checks an SMS code for a pending profile edit. onViewCreated places the code-entry child and
 * fetches the shared OtpInputViewModel. It then sets that model's first-send and resend actions to
 * ProfileEditViewModel requests, whose answers pass through onOtpSent. Each typed pin is copied
 * into the edit view model, and a confirmed code calls submitOtpForContact. onViewState turns the
 * resulting view state into a loading indicator, a maintenance banner, an error dialog or a
 * success screen.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.account.ProfileEditViewModel;
import app.biometric.OtpInputViewModel;
import app.biometric.VerificationCodeFragment;
import app.dialogs.ErrorDialogs;
import app.event.ValueBox;
import app.network.ApiResult;
import app.ui.binding.FragmentProfileEditVerificationBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import result.Result;
import result.State;

/**
 * SMS code check for a pending contact or marketing-consent edit. The code entry is a child
 * fragment sharing an activity-scoped OtpInputViewModel; a full code submits the pending edit
 * through the shared ProfileEditViewModel.
 */
public final class ProfileEditVerificationFragment extends BaseFragment<ProfileEditViewModel, FragmentProfileEditVerificationBinding> {
    /**
     * The parent and CodeFragment must both use this key with the activity's provider to get one
     * shared instance. A different key in either place would give each side its own model.
     */
    private static final String CODE_VIEW_MODEL_KEY = ProfileEditVerificationFragment.class.getName() + "." + OtpInputViewModel.class.getName();
    /**
     * Assigned in onViewCreated. onDestroyView and the ValidationErrorState branch dereference it,
     * so neither may run before the view exists.
     */
    private OtpInputViewModel codeViewModel;

    /** The code entry, sharing the parent's OtpInputViewModel. */
    public static final class CodeFragment extends VerificationCodeFragment {
        @Override
        public OtpInputViewModel provideViewModel() {
            // Uses the activity's store rather than this child's or the parent's, which is what
            // makes the instance the same one the parent sees.
            return new ViewModelProvider(requireActivity()).get(CODE_VIEW_MODEL_KEY, OtpInputViewModel.class);
        }
    }

    @Override
    public FragmentProfileEditVerificationBinding createBinding2(LayoutInflater inflater, ViewGroup container) {
        return FragmentProfileEditVerificationBinding.inflate(inflater, container, false);
    }

    @Override
    public ProfileEditViewModel createViewModel() {
        // Activity scope lets this screen share one ProfileEditViewModel with any fragment of the
        // same activity that requests it the same way.
        return new ViewModelProvider(requireActivity()).get(ProfileEditViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity-scoped code model outlives this view, so its state is reset here when the
        // view goes.
        codeViewModel.reset();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Puts CodeFragment into the profile_edit_verification_otp container, passing the saved
        // state along.
        findOrAddChildWithDefaults(this, this, Reflection.getOrCreateKotlinClass(CodeFragment.class), savedInstanceState, R.id.profile_edit_verification_otp, null, 8, null);
        // Same key and store as CodeFragment.provideViewModel, so this is the instance the child
        // writes pins and confirm state into.
        codeViewModel = new ViewModelProvider(requireActivity()).get(CODE_VIEW_MODEL_KEY, OtpInputViewModel.class);
        // The action hands back a callback. The edit view model requests a code, and onOtpSent
        // answers the callback with a prefix or a failure.
        codeViewModel.setFirstAction(callback -> {
            getViewModel().sendOtpCode(result -> onOtpSent(callback, result));
            return Unit.INSTANCE;
        });
        // Results are handled as for the first send, so a new prefix replaces the fixed code in
        // both view models.
        codeViewModel.setResendAction(callback -> {
            // A resend replaces the code whose prefix is showing (user/resend-update-profile-otp).
            getViewModel().submitOtpCode(result -> onOtpSent(callback, result));
            return Unit.INSTANCE;
        });
        // Every pin the entry emits is pushed to the edit view model as it changes.
        codeViewModel.getPinLiveData().observe(getViewLifecycleOwner(), pin -> getViewModel().setOtpCheckCode(pin));
        // Only IsConfirmed submits the edit; every other confirm state is ignored.
        codeViewModel.getConfirmStateLiveData().observe(getViewLifecycleOwner(), state -> {
            if (state == OtpInputViewModel.ConfirmState.IsConfirmed) {
                getViewModel().submitOtpForContact();
            }
        });
        // Subscribed after codeViewModel is set, so a state delivered on subscription can already
        // clear the pin.
        getViewModel().getViewState().observe(getViewLifecycleOwner(), this::onViewState);
    }

    /**
     * The prefix of a sent code becomes the fixed part of the entry; a failed send is reported to
     * the entry as an unknown failure.
     */
    private Unit onOtpSent(Function1<? super Result, Unit> callback, ApiResult result) {
        if (result instanceof ApiResult.Success) {
            // String.valueOf accepts any data type. For example, data 482 becomes the prefix
            // "482", which is stored as the fixed code and passed to the entry.
            String prefix = String.valueOf(((ApiResult.Success<?>) result).getData());
            getViewModel().setFixedOtpCode(new ValueBox<>(prefix));
            callback.invoke(new Result.Success<>(prefix));
        } else {
            // Every non-success result maps to State.Unknown, so the entry cannot tell one failure
            // from another.
            callback.invoke(new Result.Failure(State.Unknown.INSTANCE));
        }
        return Unit.INSTANCE;
    }

    private void onViewState(ProfileEditViewModel.ViewState state) {
        // Loading only shows the indicator and returns, so the banner and navigation keep their
        // previous state.
        if (state instanceof ProfileEditViewModel.ViewState.LoadingState) {
            getViewModel().showLoading();
            return;
        }
        // Every other state hides the indicator first.
        getViewModel().hideLoading();
        // The maintenance banner is visible only for ErrorState and hidden for every other
        // non-loading state.
        getBinding2().profileEditVerificationServerUnderMaintenanceView.setVisibility(state instanceof ProfileEditViewModel.ViewState.ErrorState ? View.VISIBLE : View.GONE);
        // Verified and saved states lead to different success destinations. ErrorState navigates
        // nowhere.
        if (state instanceof ProfileEditViewModel.ViewState.VerifiedState) {
            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.to_contact_verification_successful));
        } else if (state instanceof ProfileEditViewModel.ViewState.SavedState) {
            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.to_sms_verification_successful));
        } else if (state instanceof ProfileEditViewModel.ViewState.ValidationErrorState) {
            // The pin is cleared before the error dialog appears.
            codeViewModel.setPin(new ValueBox<>(""));
            // In this branch, clearErrorDisplayed runs only when the dialog's callback fires.
            ErrorDialogs.create(((ProfileEditViewModel.ViewState.ValidationErrorState) state).getErrors(), requireContext(), () -> {
                getViewModel().clearErrorDisplayed();
                return Unit.INSTANCE;
            }).show();
        }
    }
}
