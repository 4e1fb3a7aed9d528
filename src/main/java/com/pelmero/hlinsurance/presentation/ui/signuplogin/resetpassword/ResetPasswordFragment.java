/*
 * Runs the password reset form: each edit in the two password fields is pushed into a
 * ResetPasswordViewModel, and the confirm button asks that model to submit. The model's state
 * LiveData then drives the screen, showing or hiding the loading indicator, navigating to the
 * success screen, or opening a dialog for no network, server unavailable or mismatched passwords.
 * Retry in a dialog submits again, and cancel or OK returns the model to idle. The model's
 * password, repeat-password and error-hidden LiveData are written back into the fields and the
 * error text. The viewModel field is assigned in onViewCreated, which the fragment lifecycle runs
 * before onStart and onPause use it.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin.resetpassword;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import app.viewmodel.FragmentViewModels;

import androidx.navigation.fragment.FragmentKt;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.ui.binding.ResetPasswordBinding;

import app.dialogs.PasswordChangeDialogFragment;
import app.dialogs.ServerErrorDialogFragment;

import app.event.ValueBox;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import passwordreset.ResetPasswordDirections;
import passwordreset.ResetPasswordViewModel;
import passwordreset.ResetPasswordViewModel.ResetPasswordState;

public final class ResetPasswordFragment extends Fragment {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    private static final String TAG = ResetPasswordFragment.class.getSimpleName();


    /**
     * Assigned in onCreateView and read by every later callback that touches the fields, the
     * button or the error text.
     */
    @NotNull
    private ResetPasswordBinding binding;

    /**
     * Taken from the activity's ViewModelProvider, so the same instance, with its state, is
     * returned to anything in this activity that asks for this class.
     */
    @NotNull
    private ResetPasswordViewModel viewModel;

    /**
     * Created in onViewCreated; shown on Loading and hidden on Idle, PasswordChanged,
     * PasswordRepeatNoMatched and in onDestroy.
     */
    @NotNull
    private LoadingIndicator loadingView;

    @Override
    @NotNull
    public View onCreateView(@NotNull final LayoutInflater inflater,
                             final @Nullable ViewGroup container,
                             final @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The single-argument view binding inflate attaches the root to no parent, which suits
        // returning it to the fragment framework; the passed container is not used.
        binding = ResetPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Hides the indicator before the fragment goes away, so a load still in progress does not
        // leave it on screen.
        loadingView.hide();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the view model inactive while the screen is paused; onStart sets it active again when
        // the screen resumes.
        viewModel.setActive(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with setActive(false) in onPause, so the model is active only between start and
        // pause.
        viewModel.setActive(true);
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final Application application = activity.getApplication();
        // Analytics are logged only when the application is an HlApplication; any other
        // Application type skips the event with no error.
        final HlApplication hlApplication = (application instanceof HlApplication) ? (HlApplication) application : null;
        if (hlApplication != null) {
            // The event name is this fragment's runtime class name, and the parameters are an
            // empty bundle.
            hlApplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
        }
    }


    @Override
    public void onViewCreated(@NotNull final View view, final @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Link view to viewModel
        viewModel = new ViewModelProvider(requireActivity()).get(ResetPasswordViewModel.class);
        final Resources resources = getResources();

        // Setup views
        // - Setup password edit text
        binding.newPasswordField.setHint(R.string.reset_password_hint);
        // getDimension returns the dimension already converted to pixels, and that value is passed
        // to the widget unchanged.
        binding.newPasswordField.setTextSize(resources.getDimension(R.dimen.text_size_body));
        binding.newPasswordField.setIsButtonVisible(false);
        // Forwards each edit of the new password field, wrapped in a ValueBox, to
        // viewModel.setPassword; the viewModel field is read when the edit happens.
        final class OnPasswordTextChanged extends Lambda<Unit> implements Function1<ValueBox<String>, Unit> {
            OnPasswordTextChanged() {
                super(1);
            }

            @Override
            public Unit invoke(ValueBox<String> valueBox) {
                onTextChanged(valueBox);
                return Unit.INSTANCE;
            }

            public final void onTextChanged(@NotNull final ValueBox<String> it) {
                Intrinsics.checkNotNullParameter(it, "it");

                viewModel.setPassword(it);
            }
        }
        binding.newPasswordField.setOnTextChangedListener(new OnPasswordTextChanged());

        // - Setup repeat password edit text
        binding.newPasswordRepeatField.setHint(R.string.reset_password_repeat_hint);
        binding.newPasswordRepeatField.setTextSize(resources.getDimension(R.dimen.text_size_body));
        binding.newPasswordRepeatField.setIsButtonVisible(false);
        // Same forwarding as the first field, but into viewModel.setRepeatPassword for the
        // confirmation field.
        final class OnRepeatPasswordTextChanged extends Lambda<Unit> implements Function1<ValueBox<String>, Unit> {
            OnRepeatPasswordTextChanged() {
                super(1);
            }

            @Override
            public Unit invoke(ValueBox<String> valueBox) {
                onTextChanged(valueBox);
                return Unit.INSTANCE;
            }

            public final void onTextChanged(@NotNull final ValueBox<String> it) {
                Intrinsics.checkNotNullParameter(it, "it");

                viewModel.setRepeatPassword(it);
            }
        }
        binding.newPasswordRepeatField.setOnTextChangedListener(new OnRepeatPasswordTextChanged());

        // - Setup submit button
        binding.confirmButton.setOnClickListener(view1 -> onSubmitClick(this, view1));

        // Setup error dialog fragments
        final ServerErrorDialogFragment serverErrorFragment =
                (ServerErrorDialogFragment) FragmentViewModels.obtain(
                        this,
                        Reflection.getOrCreateKotlinClass(ServerErrorDialogFragment.class),
                        savedInstanceState,
                        null,
                        4,
                        null);
        // Both dialog helpers are obtained with this fragment's savedInstanceState and are
        // captured by the state observer below, which decides which one to show.
        final PasswordChangeDialogFragment passwordErrorFragment =
                (PasswordChangeDialogFragment) FragmentViewModels.obtain(
                        this,
                        Reflection.getOrCreateKotlinClass(PasswordChangeDialogFragment.class),
                        savedInstanceState,
                        null,
                        4,
                        null);


        // Setup loading view
        loadingView = new LoadingIndicator(requireContext());

        // Setup ViewModel liveData
        viewModel.getState().observe(getViewLifecycleOwner(), state -> onStateChanged(this, passwordErrorFragment, serverErrorFragment, state));
        // Writes the model's stored password back into the field, so a value kept by the
        // activity-scoped model reappears when this view is created again.
        viewModel.getPassword().observe(getViewLifecycleOwner(), value -> onPasswordChanged(this, value));
        // A true value means the error is hidden (see updateErrorVisibility).
        viewModel.getErrorHidden().observe(getViewLifecycleOwner(), errorHidden -> updateErrorVisibility(this, errorHidden));
        viewModel.getRepeatPassword().observe(getViewLifecycleOwner(), value -> onRepeatPasswordChanged(this, value));

        // Setup toolbar
        final ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /**
     * Public entry point to clear the model; because the model is activity-scoped, its values and
     * state otherwise carry over to the next time this screen is shown.
     */
    public void resetState() {
        viewModel.reset();
    }

    /**
     * The clicked view is ignored; the model alone decides what submit does with the current
     * values.
     */
    private static final void onSubmitClick(ResetPasswordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.viewModel.submit();
    }

    /**
     * Retry callback for the no-network dialog; it submits again with the values already in the
     * model.
     */
    private final class OnNoNetworkRetry extends Lambda<Unit> implements Function0<Unit> {
        OnNoNetworkRetry() {
            super(0);
        }

        @Override
        public Unit invoke() {
            doAction();
            return Unit.INSTANCE;
        }

        public final void doAction() {
            viewModel.submit();
        }
    }

    /**
     * Cancel callback for the no-network dialog; backToIdle leads the state observer to the Idle
     * branch, which hides the loading indicator.
     */
    private final class OnNoNetworkCancel extends Lambda<Unit> implements Function0<Unit> {
        OnNoNetworkCancel() {
            super(0);
        }

        @Override
        public Unit invoke() {
            doAction();
            return Unit.INSTANCE;
        }

        public final void doAction() {
            viewModel.backToIdle();
        }
    }

    /**
     * Retry callback for the server-unavailable dialog, resubmitting the same values.
     */
    private final class OnServerRetry extends Lambda<Unit> implements Function0<Unit> {
        OnServerRetry() {
            super(0);
        }

        @Override
        public Unit invoke() {
            doAction();
            return Unit.INSTANCE;
        }

        public final void doAction() {
            viewModel.submit();
        }
    }

    /**
     * Cancel callback for the server-unavailable dialog; like the no-network cancel, it returns
     * the model to idle.
     */
    private final class OnServerCancel extends Lambda<Unit> implements Function0<Unit> {
        OnServerCancel() {
            super(0);
        }

        @Override
        public Unit invoke() {
            doAction();
            return Unit.INSTANCE;
        }

        public final void doAction() {
            viewModel.backToIdle();
        }
    }

    /**
     * OK callback for the mismatch dialog; it returns the model to idle so the user can edit the
     * fields again.
     */
    private final class OnPasswordErrorOk extends Lambda<Unit> implements Function0<Unit> {
        OnPasswordErrorOk() {
            super(0);
        }

        @Override
        public Unit invoke() {
            doAction();
            return Unit.INSTANCE;
        }

        public final void doAction() {
            viewModel.backToIdle();
        }
    }

    private static final void onStateChanged(ResetPasswordFragment fragment, PasswordChangeDialogFragment passwordErrorFragment, ServerErrorDialogFragment serverErrorFragment, ResetPasswordState state) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(passwordErrorFragment, "$passwordErrorFragment");
        Intrinsics.checkNotNullParameter(serverErrorFragment, "$serverErrorFragment");
        // A null state leaves the screen unchanged.
        if (state == null)
            return;
        switch (state) {
            case Idle:
                fragment.loadingView.hide();
                break;
            case PasswordChanged:
                fragment.loadingView.hide();
                NavController nc = FragmentKt.findNavController(fragment);
                NavDirections action = ResetPasswordDirections.goToResetPasswordSuccessful();
                Intrinsics.checkNotNullExpressionValue(action, "goToResetPasswordSuccessful()");
                nc.navigate(action);
                // Resetting to idle after navigating keeps the activity-scoped model from
                // replaying PasswordChanged, which would navigate again when this screen is
                // observed anew.
                fragment.viewModel.backToIdle();
                break;
            case Loading:
                fragment.loadingView.show();
                break;
            // The loading indicator is left as it was; cancelling the dialog moves the state to
            // Idle, which hides it.
            case NoNetwork:
                // Default-argument variant: mask 4 leaves the third parameter at its default
                ServerErrorDialogFragment.showNoNetworkOptions$default(serverErrorFragment, fragment.new OnNoNetworkRetry(), fragment.new OnNoNetworkCancel(), null, 4, null);
                break;
            case ServerUnavailable:
                ServerErrorDialogFragment.showServerDownOptions$default(serverErrorFragment, fragment.new OnServerRetry(), fragment.new OnServerCancel(), null, 4, null);
                break;
            case PasswordRepeatNoMatched:
                fragment.loadingView.hide();

                // The indicator is hidden first because the mismatch dialog waits for the user.
                passwordErrorFragment.showPasswordNotMatched(fragment.new OnPasswordErrorOk());
                break;
        }
    }

    private static final void onPasswordChanged(ResetPasswordFragment fragment, ValueBox<String> value) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.binding.newPasswordField.setText(value);
    }

    private static final void updateErrorVisibility(ResetPasswordFragment fragment, Boolean bl) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final TextView textView = fragment.binding.passwordErrorView;
        Intrinsics.checkNotNullExpressionValue(bl, "it");
        // A null Boolean fails the check above; for example, true gives GONE (error hidden) and
        // false gives VISIBLE.
        textView.setVisibility(bl ? View.GONE : View.VISIBLE);
    }

    private static final void onRepeatPasswordChanged(ResetPasswordFragment fragment, ValueBox<String> value) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.binding.newPasswordRepeatField.setText(value);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
