/*
 * Drives the countdown label on the verification screen's send button. Each second it works out
 * how many seconds remain until the deadline stored in the view model, using Hong Kong time, and
 * writes that number into the button through a format string. When the timer finishes, it restores
 * the verify label and re-enables the button through the fragment's static helper.
 */
package app.biometric;

import android.os.CountDownTimer;
import android.widget.Button;

import app.filepicker.DateUtilsKt;

import com.hlinsurance.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.temporal.ChronoUnit;

public final class ResendCountDownTimer extends CountDownTimer {
    /**
     * The fragment whose binding, resources and view model each callback reads, so the timer must
     * be cancelled before that view is gone.
     */
    final VerificationCodeFragment fragment;

    ResendCountDownTimer(long millisInFuture, VerificationCodeFragment fragment) {
        // Ticks every 1000 ms, but the shown number comes from the stored deadline rather than
        // millisUntilFinished, so it stays correct when the timer is restarted after a resume.
        super(millisInFuture, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        Button button = this.fragment.getBinding2().sendSmsButton;
        if (button != null) {
            button.setText(R.string.signup_step3_verify);
        }
        VerificationCodeFragment.setVerifyEnabled(this.fragment, true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With no stored deadline the tick does nothing and the label is left as it is.
        if (this.fragment.getViewModel().getTime() != null) {
            VerificationCodeFragment verificationCodeFragment = this.fragment;
            // For example, a deadline 45 seconds ahead of the current Hong Kong time yields 45,
            // while a deadline already passed yields zero or a negative number.
            long timeRemaining = DateUtilsKt.getHongKongNow().until(verificationCodeFragment.getViewModel().getTime(), ChronoUnit.SECONDS);
            Button button = verificationCodeFragment.getBinding2().sendSmsButton;
            if (button != null) {
                String format = verificationCodeFragment.getResources().getString(R.string.signup_step3_resend_sms_count_down);
                Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st…p3_resend_sms_count_down)");
                Object[] formatArgs = {Long.valueOf(timeRemaining)};
                String text = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                button.setText(text);
            }
        }
    }
}
