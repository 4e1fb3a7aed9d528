/*
 * Shows a labelled total price. The label comes from a string resource id in the order row. The
 * price is passed through PriceFormatter and then placed into a localized price format string.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.ui.binding.OtherTotalPriceViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.format.PriceFormatter;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PriceRowView extends BindingLinearLayout<OtherTotalPriceViewBinding> {
    public PriceRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void bindPriceData(OrderStepAdapter.OrderRow.TotalPriceRow data) {
        Intrinsics.checkNotNullParameter(data, "data");

        OtherTotalPriceViewBinding binding = getBinding();
        // getLabelId is a string resource id, so this call uses the resource overload of setText.
        binding.priceLabel.setText(data.getLabelId());

        TextView priceTextView = binding.priceText;
        // The format resource must take exactly one argument, the formatted price. For example, a
        // format of "$%s" and a formatted price of "1,200" give "$1,200".
        String priceFormat = getResources().getString(R.string.order_steps_price_format);
        Intrinsics.checkNotNullExpressionValue(priceFormat, "resources.getString(R.st…order_steps_price_format)");
        String format = String.format(priceFormat, Arrays.copyOf(new Object[]{PriceFormatter.format(data.getPrice())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        priceTextView.setText(format);
    }

    @Override
    public OtherTotalPriceViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        OtherTotalPriceViewBinding rowBinding = OtherTotalPriceViewBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(layoutInflater, this, true)");

        return rowBinding;
    }
}
