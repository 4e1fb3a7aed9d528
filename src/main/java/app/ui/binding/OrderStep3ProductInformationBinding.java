/*
 * Binds this step's product information layout: a LinearLayout root with a next-step button, a
 * price estimate row and a product info row. inflate creates the tree without attaching it through
 * the inflater and then calls bind. bind resolves the three children in a fixed order. It returns
 * a binding only when all three exist and otherwise throws a NullPointerException that names the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow;
import com.pelmero.hlinsurance.presentation.ui.order.step3.ProductInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderStep3ProductInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextStepButton;

  /**
   * Filled from id price_estimate_view, not price_estimate_row. The view at that id must be a
   * PriceEstimateRow.
   */
  @NonNull
  public final PriceEstimateRow priceEstimateRow;

  /**
   * Filled from id product_info_view, and must be a ProductInfoRow.
   */
  @NonNull
  public final ProductInfoRow productInfoRow;

  private OrderStep3ProductInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextStepButton, @NonNull PriceEstimateRow priceEstimateRow,
      @NonNull ProductInfoRow productInfoRow) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.priceEstimateRow = priceEstimateRow;
    this.productInfoRow = productInfoRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStep3ProductInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root. Attachment, if requested, is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_order_step3_product_information_layout, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStep3ProductInformationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The order is button, price row, product row. If the button and a row are both missing,
      // only next_step_button is named.
      id = R.id.next_step_button;
      LocalizedButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.price_estimate_view;
      // findChildViewById is generic. A view with this id but of another class fails here with a
      // ClassCastException instead of a null result.
      PriceEstimateRow priceEstimateRow = ViewBindings.findChildViewById(rootView, id);
      if (priceEstimateRow == null) {
        break missingId;
      }

      id = R.id.product_info_view;
      ProductInfoRow productInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (productInfoRow == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new OrderStep3ProductInformationBinding((LinearLayout) rootView, nextStepButton,
          priceEstimateRow, productInfoRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
