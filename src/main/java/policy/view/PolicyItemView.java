/*
 * Shows one policy as a horizontal row with its title, its number and, when the policy asks for
 * it, a formatted expiry date, and reports taps on the row to a callback supplied by the caller.
 * bind fills the views and installs the click listener. A tap is forwarded as the policy number
 * plus the insurance type decoded from the category code. Rows whose code maps to UnknownType hide
 * their arrow and ignore taps. The callback starts as the shared no-op and is replaced through
 * setOnPolicyClick.
 */
package policy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.filepicker.DateUtilsKt;
import app.insurance.model.InsuranceType;
import app.ui.binding.ProfilePolicyItemBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.policy.Policy;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import org.threeten.bp.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PolicyItemView extends BindingLinearLayout<ProfilePolicyItemBinding> {
    private Function2<? super String, ? super InsuranceType, Unit> policyClickCallback;

    @Override
    public ProfilePolicyItemBinding createBinding(LayoutInflater layoutInflater) {
        // Inflating with attachToRoot true adds the layout as children of this view.
        return ProfilePolicyItemBinding.inflate(layoutInflater, this, true);
    }

    private final void onPolicyItemClicked(InsuranceType policyCategory, PolicyItemView itemView, Policy data, View clickedView) {
        // Unknown categories are dropped here, matching the arrow that bind hides for them.
        if (!(policyCategory instanceof InsuranceType.UnknownType)) {
            itemView.policyClickCallback.invoke(data.getPolicyNumber(), policyCategory);
        }
    }

    public final void bind(final Policy data) {
        this.getBinding().policyTitle.setText(data.getTitle());
        this.getBinding().policyNumber.setText(data.getPolicyNumber());
        String expiryText;
        if (data.isExpiryDateVisible()) {
            this.getBinding().policyExpiredDateLabel.setVisibility(View.VISIBLE);
            this.getBinding().policyExpiredDate.setVisibility(View.VISIBLE);
            TextView expiryView = this.getBinding().policyExpiredDate;
            LocalDate expiryDate = data.getExpiryDate();
            // Shows "-" when there is no expiry date or when the formatter returns null.
            if (expiryDate == null || (expiryText = DateUtilsKt.formatDateShortSpaced(expiryDate)) == null) {
                expiryText = "-";
            }

            expiryView.setText((CharSequence) expiryText);
        } else {
            this.getBinding().policyExpiredDateLabel.setVisibility(View.GONE);
            this.getBinding().policyExpiredDate.setVisibility(View.GONE);
        }

        // The category is decoded once per bind and captured by the click listener below.
        final InsuranceType category = InsuranceType.Companion.fromCode(data.getCategoryCode());
        if (category instanceof InsuranceType.UnknownType) {
            this.getBinding().policyArrowImage.setVisibility(View.GONE);
        } else {
            this.getBinding().policyArrowImage.setVisibility(View.VISIBLE);
        }

        // The lambda captures this call's data and category, so each bind replaces the previous
        // listener and a tap always reports the most recently bound policy.
        this.setOnClickListener(v -> onPolicyItemClicked(category, PolicyItemView.this, data, v));
    }

    public final void setOnPolicyClick(Function2<? super String, ? super InsuranceType, Unit> callback) {
        this.policyClickCallback = callback;
    }

    public PolicyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts as a no-op so that a tap before setOnPolicyClick does nothing.
        this.policyClickCallback = (Function2) NoOpPolicyClickCallback.INSTANCE;

        this.setOrientation(LinearLayout.HORIZONTAL);
        // The row takes the full parent width and a fixed height from resources.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.getResources().getDimensionPixelSize(R.dimen.profile_policy_item_height)));
    }

    // Kotlin default-argument constructor: bit 2 of the mask means attrs was omitted
    public PolicyItemView(Context context, AttributeSet attrs, int defaultsMask, DefaultConstructorMarker marker) {
        // Passes through the two-argument constructor, so the default callback, orientation and
        // layout params are set up either way; for example, a mask of 2 replaces attrs with null
        // and a mask of 0 keeps it.
        this(context, (defaultsMask & 2) != 0 ? (AttributeSet) null : attrs);
    }
}
