package com.pelmero.hlinsurance.presentation.ui.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.OrderStep3ProductInformationBinding;

/**
 * The product block at the foot of an order step: the product and plan (ProductInfoRow), the
 * price estimate (PriceEstimateRow) and the next-step button. The step screen binds the rows
 * through getBinding1().
 */
public final class OrderProductInformationView extends BindingLinearLayout<OrderStep3ProductInformationBinding> {

    /**
     * The constructor used when the view is inflated from XML.
     */
    public OrderProductInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public OrderStep3ProductInformationBinding createBinding(LayoutInflater inflater) {
        // attachToRoot is true, so the layout's children become children of this LinearLayout
        // itself.
        return OrderStep3ProductInformationBinding.inflate(inflater, this, true);
    }
}
