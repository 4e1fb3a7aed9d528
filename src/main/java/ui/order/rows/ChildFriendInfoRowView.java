/*
 * Fills a summary card for a child or friend insured person. The card has a "surname given-name
 * (gender)" title, HKID and birth date rows, mobile and email rows shown only when the data marks
 * them as required, and optional plan and total premium rows. Unlike the applicant card, gender
 * and birth date are unwrapped with no null checks, so a missing value throws instead of showing a
 * blank. The layout is inflated into this view by createBinding and reached through getBinding.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;

import app.filepicker.DateUtilsKt;
import app.ui.binding.ChildFriendInfoRowBinding;

import app.format.PriceFormatter;

public final class ChildFriendInfoRowView extends BindingLinearLayout<ChildFriendInfoRowBinding> {

    public ChildFriendInfoRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    public final void bindInsuredPerson(final OrderStepAdapter.OrderRow.ChildFriendInfoRow user) {
        // Gender must be present here: a null box or a null gender throws before any text is set.
        final String genderName = user.getData().getValue().getGender().getValue().getValue().getName();

        getBinding().childFriendInfoTitle.setText(String.format("%s %s (%s)",
                user.getData().getValue().getSurname().getValue().getValue(),
                user.getData().getValue().getGivenName().getValue().getValue(),
                genderName));

        OrderUserInfoRow hkid = getBinding().childFriendInfoHkid;
        hkid.setLabel(R.string.order_step4_hkid);
        hkid.setText(user.getData().getValue().getHkid().getValue().getValue());

        OrderUserInfoRow dayOfBirth = getBinding().childFriendInfoDayOfBirth;
        dayOfBirth.setLabel(R.string.order_step4_day_of_birth);
        dayOfBirth.setText(DateUtilsKt.formatDateShortSpaced(user.getData().getValue().getDayOfBirth().getValue().getValue()));

        // Mobile and email only show when the person is required to give them (an adult member). Otherwise
        // both rows are hidden, though their text is still set.
        final boolean mobileEmailDiff = Boolean.TRUE.equals(user.getData().getValue().isRequiredMobileAndEmail().getValue());
        final int differentVisibility = mobileEmailDiff ? View.VISIBLE : View.GONE;

        OrderUserInfoRow mobileNo = getBinding().childFriendInfoMobileNo;
        mobileNo.setLabel(R.string.order_step4_mobile_no);
        mobileNo.setText(user.getData().getValue().getMobile().getValue().getValue());
        mobileNo.setVisibility(differentVisibility);

        OrderUserInfoRow email = getBinding().childFriendInfoEmail;
        email.setLabel(R.string.order_step4_email);
        email.setText(user.getData().getValue().getEmail().getValue().getValue());
        email.setVisibility(differentVisibility);

        OrderUserInfoRow plan = getBinding().childFriendInfoPlan;
        // The label is set before the null check, so it stays on the row even when the row is
        // hidden. The else branch restores VISIBLE for a reused view.
        plan.setLabel(R.string.order_step4_plan_type);
        if (user.getPlan() == null) {
            plan.setVisibility(View.GONE);
        } else {
            plan.setVisibility(View.VISIBLE);
            plan.setText(user.getPlan().getName());
        }

        OrderUserInfoRow totalPremium = getBinding().childFriendInfoTotalPremium;
        // The premium row is hidden when there is no total premium. Its label comes from
        // getPremiumLabelId.
        if (user.getTotalPremium() == null) {
            totalPremium.setVisibility(View.GONE);
        } else {
            totalPremium.setVisibility(View.VISIBLE);
            totalPremium.setLabel(user.getPremiumLabelId());
            // Built the same way as the applicant total: the price_format resource wrapped around
            // PriceFormatter's output.
            totalPremium.setText(String.format(totalPremium.getContext().getString(R.string.price_format),
                    PriceFormatter.format(user.getTotalPremium())));
        }
    }

    @Override
    public ChildFriendInfoRowBinding createBinding(final LayoutInflater layoutInflater) {
        return ChildFriendInfoRowBinding.inflate(layoutInflater, this, true);
    }
}
