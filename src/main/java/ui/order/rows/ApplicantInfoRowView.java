/*
 * Fills a summary card for the applicant from an applicant row. The card has a title line and
 * fixed-label info rows for HKID, birth date, mobile, email and address, plus optional plan and
 * total price rows. bindApplicant unwraps each field through nested value holders with chained
 * getValue calls, so any null link that is not explicitly checked throws. createBinding inflates
 * the layout straight into this view, and bindApplicant reaches its child views through
 * getBinding. The plan and total rows are switched to VISIBLE or GONE on every bind, so the same
 * view can be rebound to another applicant without keeping a stale state.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;

import app.filepicker.DateUtilsKt;
import app.event.ValueBox;
import app.ui.binding.ViewOrderStep4ApplicantInfoRowBinding;

import org.threeten.bp.LocalDate;

import app.format.PriceFormatter;

public final class ApplicantInfoRowView extends BindingLinearLayout<ViewOrderStep4ApplicantInfoRowBinding> {

    public ApplicantInfoRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    public final void bindApplicant(final OrderStepAdapter.OrderRow.ApplicantInfoRow user) {
        final String title;

        // Gender and birth date are the details unwrapped with a null check at both levels. A
        // missing box or a box holding no gender leaves genderName null, and the title drops the
        // bracketed part.
        final ValueBox<Gender> genderBox = user.getDetails().getValue().getGender().getValue();
        final Gender gender = (genderBox != null) ? genderBox.getValue() : null;
        final String genderName = (gender != null) ? gender.getName() : null;
        if (genderName != null) {
            // Surname comes before given name. For example, "Chan", "Tai Man" and gender name
            // "Male" give "Chan Tai Man (Male)"; without a gender the else branch gives "Chan Tai
            // Man".
            title = String.format("%s %s (%s)", user.getDetails().getValue().getSurname().getValue().getValue(), user.getDetails().getValue().getGivenName().getValue().getValue(), genderName);
            getBinding().titleText.setText(title);
        } else {
            title = String.format("%s %s", user.getDetails().getValue().getSurname().getValue().getValue(), user.getDetails().getValue().getGivenName().getValue().getValue());
            getBinding().titleText.setText(title);
        }

        OrderUserInfoRow hkidRow = getBinding().hkidRow;
        hkidRow.setLabel(R.string.order_step4_hkid);
        hkidRow.setText(user.getDetails().getValue().getHkid().getValue().getValue());

        OrderUserInfoRow dayOfBirthRow = getBinding().dayOfBirthRow;
        dayOfBirthRow.setLabel(R.string.order_step4_day_of_birth);
        // A missing box or a null date leaves the birth date row text null instead of calling the
        // date formatter with null.
        final ValueBox<LocalDate> dateBox = user.getDetails().getValue().getDayOfBirth().getValue();
        final LocalDate date = (dateBox != null) ? dateBox.getValue() : null;

        dayOfBirthRow.setText((date != null)
                ? DateUtilsKt.formatDateShortSpaced(date)
                : null);

        OrderUserInfoRow mobileNoRow = getBinding().mobileNoRow;
        mobileNoRow.setLabel(R.string.order_step4_mobile_no);
        mobileNoRow.setText(user.getContact().getValue().getMobileNo().getValue().getValue());

        OrderUserInfoRow emailRow = getBinding().emailRow;
        emailRow.setLabel(R.string.order_step4_email);
        emailRow.setText(user.getContact().getValue().getEmail().getValue().getValue());

        OrderUserInfoRow addressRow = getBinding().addressRow;
        addressRow.setLabel(R.string.order_step4_address);
        // The address is read from the row itself rather than from the details. The assignment
        // inside the condition runs only when the box exists, so a box that holds null also falls
        // back to "-".
        final ValueBox<String> addressBox = user.getAddress();
        String address;
        // A missing address box shows "-". Otherwise the value taken out of the box is shown.
        if (addressBox == null || (address = addressBox.getValue()) == null) {
            address = "-";
        }
        addressRow.setText(address);

        // Hide the plan row when there is no plan
        if (user.getPlan() == null) {
            getBinding().planRow.setVisibility(View.GONE);
        } else {
            // VISIBLE is set again here because the other branch may have hidden this row on an
            // earlier bind.
            OrderUserInfoRow planRow = getBinding().planRow;
            planRow.setVisibility(View.VISIBLE);
            planRow.setLabel(R.string.order_step4_plan_type);
            planRow.setText(user.getPlan().getName());
        }

        // The total price row only appears when a total exists. Its label comes from the row's
        // premium label id rather than a fixed string.
        if (user.getTotalPrice() == null) {
            getBinding().totalPriceRow.setVisibility(View.GONE);
        } else {
            OrderUserInfoRow totalPriceRow = getBinding().totalPriceRow;
            totalPriceRow.setVisibility(View.VISIBLE);
            totalPriceRow.setLabel(user.getPremiumLabelId());
            // The price text is the price_format resource wrapped around PriceFormatter's string
            // for the total. The format string is read through the row's own context.
            totalPriceRow.setText(String.format(totalPriceRow.getContext().getString(R.string.price_format), PriceFormatter.format(user.getTotalPrice())));
        }
    }

    @Override
    public ViewOrderStep4ApplicantInfoRowBinding createBinding(final LayoutInflater layoutInflater) {
        return ViewOrderStep4ApplicantInfoRowBinding.inflate(layoutInflater, this, true);
    }
}
