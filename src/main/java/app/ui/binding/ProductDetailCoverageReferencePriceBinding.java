/*
 * Binds the reference price block of a product coverage view: eight text views for premium type,
 * caption, charge type, gross price, levy info, levy price, quoting info and total price. inflate
 * builds the block and hands the root to bind. bind resolves all eight IDs in a fixed order and
 * builds the binding only when every one is found. The binding only exposes the views; it sets no
 * text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ProductDetailCoverageReferencePriceBinding implements ViewBinding {
    /**
     * Top-level view, cast to LinearLayout in bind.
     */
    private final LinearLayout rootView;

    public final TextView premiumType;

    public final TextView priceCaption;

    public final TextView priceChargeType;

    public final TextView grossPrice;

    public final TextView levyInfo;

    public final TextView levyPrice;

    public final TextView quotingInfo;

    public final TextView totalPrice;

    private ProductDetailCoverageReferencePriceBinding(LinearLayout rootView, TextView premiumType,
            TextView priceCaption, TextView priceChargeType, TextView grossPrice, TextView levyInfo,
            TextView levyPrice, TextView quotingInfo, TextView totalPrice) {
        this.rootView = rootView;
        this.premiumType = premiumType;
        this.priceCaption = priceCaption;
        this.priceChargeType = priceChargeType;
        this.grossPrice = grossPrice;
        this.levyInfo = levyInfo;
        this.levyPrice = levyPrice;
        this.quotingInfo = quotingInfo;
        this.totalPrice = totalPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProductDetailCoverageReferencePriceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. Attaching is left to the explicit addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_product_detail_coverage_reference_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductDetailCoverageReferencePriceBinding bind(View rootView) {
        int id;
        // Lookups follow the field order, and id is updated before each, so the first null leaves
        // it naming that view. For example, if the levy info and total price views are both
        // missing, the first four lookups succeed, the error names the levy info ID, and the total
        // price is never searched.
        missingId: {
            id = R.id.product_detail_coverage_reference_premium_type;
            TextView premiumType = ViewBindings.findChildViewById(rootView, id);
            if (premiumType == null) {
                break missingId;
            }
            id = R.id.product_detail_coverage_reference_price_caption;
            TextView priceCaption = ViewBindings.findChildViewById(rootView, id);
            if (priceCaption == null) {
                break missingId;
            }
            id = R.id.product_detail_coverage_reference_price_charge_type;
            TextView priceChargeType = ViewBindings.findChildViewById(rootView, id);
            if (priceChargeType == null) {
                break missingId;
            }
            id = R.id.product_detail_coverage_reference_price_gross_price;
            TextView grossPrice = ViewBindings.findChildViewById(rootView, id);
            if (grossPrice == null) {
                break missingId;
            }
            id = R.id.product_detail_coverage_reference_price_levy_info;
            TextView levyInfo = ViewBindings.findChildViewById(rootView, id);
            if (levyInfo == null) {
                break missingId;
            }
            id = R.id.product_detail_coverage_reference_price_levy_price;
            TextView levyPrice = ViewBindings.findChildViewById(rootView, id);
            if (levyPrice == null) {
                break missingId;
            }
            id = R.id.product_detail_coverage_reference_price_quoting_info;
            TextView quotingInfo = ViewBindings.findChildViewById(rootView, id);
            if (quotingInfo == null) {
                break missingId;
            }
            id = R.id.product_detail_coverage_reference_price_total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }
            // Reached only when all eight lookups have returned views.
            return new ProductDetailCoverageReferencePriceBinding((LinearLayout) rootView, premiumType,
                    priceCaption, priceChargeType, grossPrice, levyInfo, levyPrice, quotingInfo,
                    totalPrice);
        }
        // Reachable only via break, with id set to the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException carrying its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
