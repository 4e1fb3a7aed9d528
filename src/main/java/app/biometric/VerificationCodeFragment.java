/*
 * Hosts a screen for entering an SMS verification code, with each subclass supplying the view
 * model. When the view is created it wires observers for resend progress, the pin text, the
 * received code prefix and the confirm result. It also sets up a numeric input capped at the
 * configured code length and immediately asks for a code. A resend deadline kept in the view model
 * stops repeated sends and lets the countdown resume across pause and resume. The send button is
 * disabled while a ResendCountDownTimer runs and re-enabled when it finishes, and the timer is
 * cancelled in onPause and onDestroyView.
 */
package app.biometric;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.dialogs.ServerErrorDialogFragment;
import app.dialogs.ErrorDialogs;
import app.event.ValueBox;
import app.filepicker.DateUtilsKt;
import app.message.ErrorMessageText;
import app.ui.binding.FragmentVerificationCodeBinding;
import app.viewmodel.FragmentViewModels;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

import org.threeten.bp.LocalDateTime;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public abstract class VerificationCodeFragment extends BaseFragment<OtpInputViewModel, FragmentVerificationCodeBinding> {
    /**
     * The running countdown, or null before the first start; startCountDownTimer cancels and
     * replaces it each time.
     */
    private CountDownTimer resendTimer;
    public static final Companion Companion = new Companion(null);
    private static final String TAG = VerificationCodeFragment.class.getSimpleName();

    /**
     * Subclasses return the view model for this screen, and createViewModel simply delegates here.
     */
    public abstract OtpInputViewModel provideViewModel();

    @Override
    public FragmentVerificationCodeBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Passes false for attaching to the parent so that the fragment framework adds the
        // returned root view itself.
        FragmentVerificationCodeBinding inflate = FragmentVerificationCodeBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public OtpInputViewModel createViewModel() {
        return provideViewModel();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view is torn down because the timer's callbacks read the binding.
        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // While paused, input is disabled and the countdown stopped; onResume restarts it while
        // the view model's timer has not run out, and otherwise enables the button as onFinish would.
        getViewModel().setEnabled(false);
        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        getBinding2().codeInputField.hideKeyboard();
        super.onPause();
    }

    @Override
    public void onResume() {
        getViewModel().setEnabled(true);
        // There are three cases: a deadline still ahead restarts a countdown whose label follows
        // that deadline, a passed deadline enables the verify button, and no deadline leaves the
        // button untouched.
        if (getViewModel().getTime() != null && getViewModel().getTime().isAfter(DateUtilsKt.getHongKongNow())) {
            startCountDownTimer();
        } else if (getViewModel().getTime() != null) {
            setVerifyButtonState(true);
        }
        getBinding2().codeInputField.showKeyboard();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Obtains a ServerErrorDialogFragment tied to this fragment, which the resend observer
        // uses to show retry dialogs.
        ServerErrorDialogFragment serverErrorFragment = (ServerErrorDialogFragment) FragmentViewModels.obtain$default(this, Reflection.getOrCreateKotlinClass(ServerErrorDialogFragment.class), savedInstanceState, null, 4, null);
        // Each observer is bound to the view lifecycle owner, so it stops when the view is
        // destroyed and is not registered twice when the view is recreated.
        getViewModel().getResendStateLiveData().observe(getViewLifecycleOwner(), event -> onResendStateChanged(this, serverErrorFragment, event));
        getViewModel().getPinLiveData().observe(getViewLifecycleOwner(), it -> onPinChanged(this, it));
        getViewModel().getCode().observe(getViewLifecycleOwner(), it -> onCodeChanged(this, it));
        getViewModel().getConfirmStateLiveData().observe(getViewLifecycleOwner(), state -> onConfirmStateChanged(this, state));
        SecureTextField codeInputField = getBinding2().codeInputField;
        codeInputField.setHint(R.string.signup_step3_verification_code_hint);
        codeInputField.setTextColor(R.color.primary);
        codeInputField.setTypeface(Typeface.BOLD);
        codeInputField.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY);
        // Limits entry to the length given by the integer resource, which is the same for every
        // subclass.
        codeInputField.setMaxLength(codeInputField.getResources().getInteger(R.integer.verification_code_length));
        // Forwards each text change to the view model as the pin, and the pin observer above
        // writes that value back into the field.
        final class CodeChangedListener extends Lambda implements Function1 {
            CodeChangedListener() {
                super(1);
            }

            public final void onChanged(ValueBox<String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                VerificationCodeFragment.this.getViewModel().setPin(it);
            }

            @Override
            public Object invoke(Object o) {
                onChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        codeInputField.setOnTextChangedListener(new CodeChangedListener());
        // The field starts disabled and is enabled once a code prefix arrives or a send starts.
        codeInputField.setIsEnable(false);
        // The prefix stays hidden until onCodeChanged receives a non-empty code.
        getBinding2().codePrefix.setVisibility(View.GONE);
        LocalizedButton sendSmsButton = getBinding2().sendSmsButton;
        sendSmsButton.setText(R.string.signup_step3_verify);
        sendSmsButton.setSupportAllCaps(false);
        sendSmsButton.setOnClickListener(it -> onSendSmsClicked(this, it));
        // Sends the first code automatically, unless a deadline from an earlier send is still in
        // the future.
        startResendCountdown();
    }

    /**
     * Sending clears focus and shows loading, and every other handled state hides loading.
     * Available shows the server-down retry dialog, Unavailable shows the no-network one, and
     * Failed shows the event's error list. Any other event type is ignored.
     */
    private static final void onResendStateChanged(VerificationCodeFragment fragment, ServerErrorDialogFragment serverErrorFragment, OtpInputViewModel.ResendState event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(serverErrorFragment, "$serverErrorFragment");
        if (event instanceof OtpInputViewModel.ResendState.Initial) {
            fragment.getViewModel().hideLoading();
        } else if (event instanceof OtpInputViewModel.ResendState.Sending) {
            fragment.getBinding2().codeInputField.clearFocus();
            fragment.getViewModel().showLoading();
        } else if (event instanceof OtpInputViewModel.ResendState.Available) {
            fragment.getViewModel().hideLoading();
            serverErrorFragment.showServerDownWithRetry(null);
        } else if (event instanceof OtpInputViewModel.ResendState.Unavailable) {
            fragment.getViewModel().hideLoading();
            serverErrorFragment.showNoNetworkWithRetry(null);
        } else if (event instanceof OtpInputViewModel.ResendState.Failed) {
            fragment.getViewModel().hideLoading();
            List<ErrorMessageText> errors = ((OtpInputViewModel.ResendState.Failed) event).getErrors();
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ErrorDialogs.createErrorDialog$default(errors, requireContext, null, 2, null).show();
        }
    }

    private static final void onPinChanged(VerificationCodeFragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SecureTextField secureTextField = fragment.getBinding2().codeInputField;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        secureTextField.setText(it);
    }

    private static final void onCodeChanged(VerificationCodeFragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An empty code hides the prefix and leaves the field as it was. Any other value is shown
        // as the prefix text, and then the field is enabled and the keyboard opened.
        if (Intrinsics.areEqual((String) it.getValue(), "")) {
            fragment.getBinding2().codePrefix.setVisibility(View.GONE);
            return;
        }
        fragment.getBinding2().codePrefix.setText((CharSequence) it.getValue());
        fragment.getBinding2().codePrefix.setVisibility(View.VISIBLE);
        fragment.getBinding2().codeInputField.setIsEnable(true);
        fragment.getBinding2().codeInputField.showKeyboard();
    }

    private static final void onConfirmStateChanged(VerificationCodeFragment fragment, OtpInputViewModel.ConfirmState state) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null state is ignored; NotConfirmed and IsConfirmed hide the codeError text, while
        // IsIllegal shows it.
        if (state == null) {
            return;
        }
        switch (state) {
            case NotConfirmed:
            case IsConfirmed:
                fragment.setTimerVisible(false);
                return;
            case IsIllegal:
                fragment.setTimerVisible(true);
                return;
            default:
                return;
        }
    }

    private static final void onSendSmsClicked(VerificationCodeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startResendCountdown();
    }

    private final void setTimerVisible(boolean visible) {
        TextView textView;
        int visibility;
        // The value 0 is View.VISIBLE and 8 is View.GONE.
        if (visible) {
            textView = getBinding2().codeError;
            visibility = 0;
        } else if (!visible) {
            textView = getBinding2().codeError;
            visibility = 8;
        } else {
            return;
        }
        textView.setVisibility(visibility);
    }

    /**
     * Passing true restores the verify text and then enables the button. Passing false skips the
     * text and only disables the button, leaving the label to the countdown ticks.
     */
    private final void setVerifyButtonState(boolean enable) {
        if (enable) {
            Button button = getBinding2().sendSmsButton;
            if (button != null) {
                button.setText(R.string.signup_step3_verify);
            } else {
                return;
            }
        } else if (enable) {
            return;
        }
        Button it = getBinding2().sendSmsButton;
        if (it != null) {
            it.setEnabled(enable);
        }
    }

    /**
     * Static entry point used by ResendCountDownTimer.onFinish, which cannot reach the private
     * method.
     */
    public static final void setVerifyEnabled(VerificationCodeFragment fragment, boolean enable) {
        fragment.setVerifyButtonState(enable);
    }

    private final void startCountDownTimer() {
        long millisInFuture;
        // The button is disabled before the timer starts, so it cannot be pressed again during the
        // countdown.
        setVerifyButtonState(false);
        // Converts the seconds resource to milliseconds, so for example 60 becomes 60000.
        millisInFuture = ((long) getResources().getInteger(R.integer.verification_sms_count_down_seconds)) * 1000;
        // Cancels any earlier timer so that two timers never write to the button at once.
        if (this.resendTimer != null) {
            this.resendTimer.cancel();
        }
        this.resendTimer = new ResendCountDownTimer(millisInFuture, this);
        CountDownTimer countDownTimer = this.resendTimer;
        countDownTimer.start();
    }

    /**
     * Both the automatic first send and each button press come through here. The early return
     * below makes extra presses during a running countdown do nothing.
     */
    private final void startResendCountdown() {
        long countDownSeconds = getResources().getInteger(R.integer.verification_sms_count_down_seconds);
        LocalDateTime now = DateUtilsKt.getHongKongNow();
        LocalDateTime timer = getViewModel().getTime();
        // A previous countdown has not run out yet
        if (timer != null && timer.isAfter(now)) {
            return;
        }
        // The new deadline is stored before the timer starts, so every tick computes its label
        // from it. For example, with 60 configured seconds at 10:00:00 the deadline becomes
        // 10:01:00.
        getViewModel().updateTime(now.plusSeconds(countDownSeconds));
        startCountDownTimer();
        // Only after the deadline and timer are set is the send triggered, and the field is then
        // enabled for typing the code.
        getViewModel().sendAction();
        SecureTextField codeInputField = getBinding2().codeInputField;
        codeInputField.setIsEnable(true);
        codeInputField.showKeyboard();
    }

    /**
     * Has no members of its own and is reached only through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
