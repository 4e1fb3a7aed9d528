/*
 * Fills a summary card for home contents insurance. The card shows the insured address, whether
 * the premises are underground, the building age and how many domestic helpers are insured. The
 * address falls back to "-", and the underground row picks one of two string resources. The
 * building age and the helper count are inserted into format strings read from resources.
 * createBinding inflates the layout into this view.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;

import app.event.ValueBox;
import app.ui.binding.ViewOrderStep4HomeContentInfoRowBinding;

public final class HomeContentInfoRowView extends BindingLinearLayout<ViewOrderStep4HomeContentInfoRowBinding> {

    public HomeContentInfoRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    public final void bindHomeInfo(final OrderStepAdapter.OrderRow.HomeContentInfoRow data) {
        OrderUserInfoRow insuranceAddress = getBinding().insuranceAddress;
        insuranceAddress.setLabel(R.string.order_step4_applicant_address);
        final ValueBox<String> addressBox = data.getAddress();
        String address;
        // Same rule as the applicant address: a missing box or value shows "-", otherwise the box's
        // value is shown.
        if (addressBox == null || (address = addressBox.getValue()) == null) {
            address = "-";
        }
        insuranceAddress.setText(address);

        OrderUserInfoRow underGround = getBinding().underGround;
        // Unlike the other rows, this one is given label id 0. Its text alone says underground or
        // ground.
        underGround.setLabel(0);
        // A true value selects the under_ground text; false selects the is_ground text.
        underGround.setText((data.getUnderGround().getValue() == true)
                ? R.string.order_step4_under_ground
                : R.string.order_step4_is_ground);
        underGround.setVisibility(View.VISIBLE);

        OrderUserInfoRow buildingAge = getBinding().buildingAge;
        buildingAge.setLabel(R.string.order_step4_building_age);
        // The raw building age value is inserted into the building_age_format resource.
        buildingAge.setText(String.format(buildingAge.getResources().getString(R.string.order_step4_building_age_format), data.getBuildingAge().getValue()));

        TextView domesticHelperCount = getBinding().domesticHelperCount;
        // The helper count goes into a plain TextView rather than an info row, so only its text is
        // set.
        domesticHelperCount.setText(String.format(domesticHelperCount.getResources().getString(R.string.order_step4_home_content_insured_domestic_helper_count), data.getDomesticHelperCount()));
    }

    @Override
    public ViewOrderStep4HomeContentInfoRowBinding createBinding(final LayoutInflater layoutInflater) {
        return ViewOrderStep4HomeContentInfoRowBinding.inflate(layoutInflater, this, true);
    }
}
