/*
 * Shows one product line of the order summary: a product name, a plan name and an info button that
 * opens a dialog with the plan's policy notice. setPlan fills the plan name and rebuilds the
 * dialog. The dialog title comes from the product and plan names on screen at that moment, so
 * setProductName should be called first.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import app.ui.binding.OrderStep3ProductInfoRowBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.jvm.internal.Intrinsics;

import app.product.CoveragePlan;

public final class ProductInfoRow extends BindingLinearLayout<OrderStep3ProductInfoRowBinding> {
    /**
     * Dialog for the current notice. It is null when the plan has no notice, and then the info
     * button does nothing.
     */
    private AlertDialog detailDialog;

    /**
     * Needs no action, since an AlertDialog closes itself when its positive button is clicked.
     */
    private static final void onDialogOkClick(DialogInterface dialogInterface, int i) {
    }

    private static final void onInfoButtonClick(ProductInfoRow productInfoRow, View view) {
        AlertDialog alertDialog = productInfoRow.detailDialog;
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * A null or empty notice drops the dialog and hides the button with GONE. Otherwise the button
     * shows and a new dialog is built, titled "product - plan" from the two name views. The title
     * is not rebuilt if the names change later.
     */
    private final void setAlertMessage(String notice) {
        String title;
        if (notice == null || Intrinsics.areEqual(notice, "")) {
            this.detailDialog = null;
            getBinding().infoButton.setVisibility(View.GONE);
            return;
        }
        getBinding().infoButton.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        sb.append(getBinding().productNameText.getText());
        sb.append(" - ");
        sb.append(getBinding().planNameText.getText());
        title = sb.toString();
        this.detailDialog = new AlertDialog.Builder(getContext(), R.style.AppAlertDialog).setTitle(title).setMessage(notice).setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onDialogOkClick(dialogInterface, i)).create();
    }

    /**
     * The info button starts INVISIBLE, keeping its space, until setPlan decides whether there is
     * a notice.
     */
    public ProductInfoRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ImageButton imageButton = getBinding().infoButton;
        imageButton.setVisibility(View.INVISIBLE);
        imageButton.setOnClickListener(view -> onInfoButtonClick(this, view));
    }

    @Override
    public OrderStep3ProductInfoRowBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OrderStep3ProductInfoRowBinding inflate = OrderStep3ProductInfoRowBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    /**
     * A null plan blanks the plan name and hides the info button.
     */
    public final void setPlan(CoveragePlan coveragePlan) {
        getBinding().planNameText.setText(coveragePlan != null ? coveragePlan.getName() : "");
        setAlertMessage(coveragePlan != null ? coveragePlan.getPolicyNotice() : null);
    }

    /**
     * Uses INVISIBLE rather than GONE, so hiding the plan name keeps its space in the row.
     */
    public final void setPlanVisible(boolean visible) {
        getBinding().planNameText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Overload taking a string resource id; the other overload takes literal text.
     */
    public final void setProductName(int i) {
        getBinding().productNameText.setText(i);
    }

    public final void setProductName(String str) {
        getBinding().productNameText.setText(str);
    }
}
