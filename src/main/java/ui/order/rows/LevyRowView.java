/*
 * Shows the levy line. When the row reports the levy as ready, the levy rate goes into the
 * order_step2_levy string and the formatted levy premium goes into the price text. Otherwise both
 * views are hidden. Each branch sets the visibility of both views, so a reused view switches
 * cleanly between the two states.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.LevyPriceViewBinding;

import app.format.PriceFormatter;

public final class LevyRowView extends BindingLinearLayout<LevyPriceViewBinding> {

    public LevyRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    public final void bindLevy(final OrderStepAdapter.OrderRow.LevyRow data) {
        if (data.isLevyReady()) {
            // getLevyRate is inserted as is; its scale and formatting depend on the
            // order_step2_levy format string.
            getBinding().levyLabel.setText(String.format(getResources().getString(R.string.order_step2_levy), data.getLevyRate()));
            getBinding().levyPriceText.setText(String.format(getResources().getString(R.string.order_steps_price_format), PriceFormatter.format(data.getLevyPremium())));
            getBinding().levyPriceText.setVisibility(View.VISIBLE);
            getBinding().levyLabel.setVisibility(View.VISIBLE);
        } else {
            getBinding().levyPriceText.setVisibility(View.GONE);
            getBinding().levyLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public LevyPriceViewBinding createBinding(final LayoutInflater layoutInflater) {
        return LevyPriceViewBinding.inflate(layoutInflater, this, true);
    }

}
