/*
 * Renders the insured property summary: the address, whether the unit is underground, the building
 * age and the mortgage details. With no mortgage, the bank and bank-address rows are hidden and
 * the mortgage row reads no. Otherwise both bank rows are filled and shown. Visibility is set in
 * both branches, so rows from a previous bind do not linger.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.OrderInsuranceAddressRowBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Bank;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;

import app.event.ValueBox;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PropertySummaryView extends BindingLinearLayout<OrderInsuranceAddressRowBinding> {
    public PropertySummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void bindPropertyData(OrderStepAdapter.OrderRow.InsuranceAddressRow data) {
        Intrinsics.checkNotNullParameter(data, "data");

        OrderUserInfoRow insuranceAddress = getBinding().insuranceAddress;
        insuranceAddress.setLabel(R.string.order_step4_applicant_address);
        ValueBox<String> address = data.getAddress();
        // A missing address holder shows "-".
        insuranceAddress.setText((address != null) ? address.toString() : "-");


        OrderUserInfoRow underGroundRow = getBinding().underGround;
        // This row is given label id 0 instead of a string resource, so its text alone says which
        // case applies.
        underGroundRow.setLabel(0);
        // true picks the underground string, and false picks the ground-level string.
        underGroundRow.setText(data.getUnderGround().getValue() ? R.string.order_step4_under_ground : R.string.order_step4_is_ground);
        underGroundRow.setVisibility(View.VISIBLE);

        OrderUserInfoRow buildingAgeRow = getBinding().buildingAge;
        buildingAgeRow.setLabel(R.string.order_step4_building_age);
        String ageFormat = buildingAgeRow.getResources().getString(R.string.order_step4_building_age_format);
        Intrinsics.checkNotNullExpressionValue(ageFormat, "resources.getString(R.st…tep4_building_age_format)");
        // The building age is the single argument to the age format resource. For example, a
        // format of "%s years" with age 12 gives "12 years".
        String format = String.format(ageFormat, Arrays.copyOf(new Object[]{data.getBuildingAge().getValue()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        buildingAgeRow.setText(format);

        // The label is set before the branch because the mortgage row appears in both cases.
        getBinding().isMortgage.setLabel(R.string.order_step4_mortgage_property);

        if (data.getMortgage() == null) {
            getBinding().bank.setVisibility(View.GONE);
            getBinding().bankAddress.setVisibility(View.GONE);
            getBinding().isMortgage.setText(R.string.picker_options_no);
        } else {
            getBinding().isMortgage.setText(R.string.picker_options_yes);

            OrderUserInfoRow bankRow = getBinding().bank;
            bankRow.setLabel(R.string.order_step3_bank);
            // The bank holder must be present when a mortgage exists; checkNotNull throws
            // otherwise. The inner value is then cast to Bank to get its name.
            Object bankBox = data.getMortgage().getValue().getBank().getValue();
            Intrinsics.checkNotNull(bankBox);
            bankRow.setText(((Bank) ((ValueBox) bankBox).getValue()).getName());
            bankRow.setVisibility(View.VISIBLE);

            OrderUserInfoRow bankAddressRow = getBinding().bankAddress;
            bankAddressRow.setLabel(R.string.order_step4_bank_address);
            bankAddressRow.setText(data.getMortgage().getValue().getBankAddress().getValue().toString());
            bankAddressRow.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public OrderInsuranceAddressRowBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        OrderInsuranceAddressRowBinding rowBinding = OrderInsuranceAddressRowBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(layoutInflater, this, true)");

        return rowBinding;
    }
}
