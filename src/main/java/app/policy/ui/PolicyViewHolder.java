/*
 * Holds one policy row's views, taken once from its view binding so that the adapter's bind step
 * reaches them through getters without looking them up again.
 */
package app.policy.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import app.ui.binding.ProfilePolicyItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyViewHolder extends RecyclerView.ViewHolder {
    private final LocalizedTextView titleView;
    private final AppCompatImageView arrowImage;
    private final LocalizedTextView expiredDateView;
    private final LocalizedTextView expiredDateLabelView;
    private final LocalizedTextView policyNumberView;

    /**
     * Each binding field is checked to be non-null and stored, and a null field throws with that
     * field's name. super receives binding.getRoot() before the parameter check runs, so a null
     * binding fails at getRoot first.
     */
    public PolicyViewHolder(ProfilePolicyItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        // One local variable is reused for the four text views, while the image view needs its own
        // because its type differs.
        LocalizedTextView textView = binding.policyTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.policyTitle");
        this.titleView = textView;
        AppCompatImageView imageView = binding.policyArrowImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.policyArrowImage");
        this.arrowImage = imageView;
        textView = binding.policyExpiredDate;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.policyExpiredDate");
        this.expiredDateView = textView;
        textView = binding.policyExpiredDateLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.policyExpiredDateLabel");
        this.expiredDateLabelView = textView;
        textView = binding.policyNumber;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.policyNumber");
        this.policyNumberView = textView;
    }

    public final AppCompatImageView getArrowImage() {
        return this.arrowImage;
    }

    public final LocalizedTextView getExpiredDateView() {
        return this.expiredDateView;
    }

    public final LocalizedTextView getExpiredDateLabelView() {
        return this.expiredDateLabelView;
    }

    public final LocalizedTextView getPolicyNumberView() {
        return this.policyNumberView;
    }

    public final LocalizedTextView getTitleView() {
        return this.titleView;
    }
}
