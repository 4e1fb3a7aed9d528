/*
 * Fills a summary card for a domestic helper. The card has a "name (gender)" title and rows for
 * certificate number, birth date, nationality, duties and working address. Name, gender, birth
 * date and nationality are unwrapped with no null checks, so a missing one throws. The duties row
 * picks one of two string resources from a boolean. The working address is passed through
 * String.valueOf before it is shown.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;

import app.filepicker.DateUtilsKt;
import app.ui.binding.OrderStep4DomesticHelperInfoRowBinding;

public final class DomesticHelperInfoRowView extends BindingLinearLayout<OrderStep4DomesticHelperInfoRowBinding> {

    public DomesticHelperInfoRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    public final void bindDomesticHelper(final OrderStepAdapter.OrderRow.DomesticHelperInfoRow data) {
        final String genderName = data.getData().getValue().getGender().getValue().getValue()
                .getName();
        // For example, name "Maria" and gender name "Female" give "Maria (Female)".
        getBinding().domesticHelperTitle.setText(String.format("%s (%s)", data.getData().getValue().getName().getValue().getValue(), genderName));

        OrderUserInfoRow certificateNumber = getBinding().domesticHelperCertificateNumber;
        // The certificate row uses a step 3 nationality-number string as its label.
        certificateNumber.setLabel(R.string.order_step3_domestic_helper_nationality_number);
        // String.valueOf is applied to the unwrapped value, as with the other fields.
        certificateNumber.setText(String.valueOf(data.getData().getValue().getCertificateNumber().getValue().getValue()));

        OrderUserInfoRow dayOfBirth = getBinding().domesticHelperDayOfBirth;
        dayOfBirth.setLabel(R.string.order_step4_day_of_birth);
        dayOfBirth.setText(DateUtilsKt.formatDateShortSpaced(data.getData().getValue().getDayOfBirth().getValue().getValue()));

        OrderUserInfoRow nationality = getBinding().domesticHelperNationality;
        nationality.setLabel(R.string.order_step3_domestic_helper_nationality);
        nationality.setText(data.getData().getValue().getNationality().getValue().getValue().getName());

        OrderUserInfoRow workType = getBinding().domesticHelperWorkType;
        workType.setLabel(R.string.order_step4_domestic_helper_duties);
        // The text is a resource id rather than a string: true selects the include-driving text,
        // false the normal duties text.
        workType.setText(data.isIncludeDriving() ? R.string.order_step4_domestic_helper_duties_include_driving : R.string.order_step4_domestic_helper_duties_normal);

        OrderUserInfoRow address = getBinding().domesticHelperAddress;
        address.setLabel(R.string.order_step4_domestic_helper_working_address);
        address.setText(String.valueOf(data.getWorkingAddress()));
    }

    @Override
    public OrderStep4DomesticHelperInfoRowBinding createBinding(final LayoutInflater layoutInflater) {
        return OrderStep4DomesticHelperInfoRowBinding.inflate(layoutInflater, this, true);
    }
}
