/*
 * Shows a plan section title with the plan name beside it, plus an info button that opens a dialog
 * holding the plan's policy notice. The constructor fixes the colour, size, bold style and
 * vertical padding. bindPlanData writes the title and plan name and then builds the dialog from
 * them. The dialog is kept in alertDialog, and when there is no notice the button is hidden.
 */
package ui.order.rows;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.OrderStep7PlanTitleBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import kotlin.jvm.internal.Intrinsics;

public final class SectionTitleAlertView extends BindingLinearLayout<OrderStep7PlanTitleBinding> {
    /**
     * Rebuilt by setAlertMessage on each bind. Null means there is no notice, and the info button
     * is hidden.
     */
    private AlertDialog alertDialog;

    public SectionTitleAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Styles are applied in code after inflation, so they replace any colour, size or typeface
        // given in the layout.
        LocalizedTextView planTitleView = getBinding().planTitleView;
        planTitleView.setTextColor(context.getColor(R.color.primary));
        planTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, planTitleView.getResources().getDimension(R.dimen.order_step_section_title_text_size));
        planTitleView.setTypeface(null, Typeface.BOLD);

        LocalizedTextView planView = getBinding().planView;
        planView.setTextColor(context.getColor(R.color.primary));
        planView.setTextSize(TypedValue.COMPLEX_UNIT_PX, planView.getResources().getDimension(R.dimen.order_step7_plan_text_size));
        planView.setTypeface(null, Typeface.BOLD);

        // The null check means a click does nothing when no dialog was built.
        getBinding().infoButton.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.show();
            }
        });

        // Only top and bottom padding come from dimensions; left and right keep whatever padding
        // the view already has.
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.order_step4_section_title_padding_top);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.order_step4_section_title_padding_bottom);
        setPadding(
                this.getPaddingLeft(),
                paddingTop,
                this.getPaddingRight(),
                paddingBottom
        );
    }

    private final void onAlertOk(DialogInterface dialog, int which) {

    }

    private final void setAlertMessage(String message) {
        // A null or empty message clears the dialog and hides the button.
        if (message == null || Intrinsics.areEqual(message, "")) {
            alertDialog = null;
            getBinding().infoButton.setVisibility(View.GONE);
            return;
        }
        getBinding().infoButton.setVisibility(View.VISIBLE);
        // The dialog title joins the texts currently in the two title views with " - ", so
        // bindPlanData must set them before calling this method.
        String title = getBinding().planTitleView.getText() + " - " + getBinding().planView.getText();
        alertDialog = new AlertDialog.Builder(getContext(), R.style.AppAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, this::onAlertOk)
                .create();
    }

    public final void bindPlanData(OrderStepAdapter.OrderRow.PlanTitleRow data) {
        Intrinsics.checkNotNullParameter(data, "data");

        getBinding().planTitleView.setText(data.getTitle());

        // The plan name shows only when showPlanName is exactly Boolean.TRUE; false or null gives
        // an empty string.
        getBinding().planView.setText(Intrinsics.areEqual(data.getShowPlanName(), Boolean.TRUE) ? (data.getPlan() == null ? null : data.getPlan().getName()) : "");
        // A missing plan passes null, which removes the info button.
        setAlertMessage(data.getPlan() == null ? null : data.getPlan().getPolicyNotice());
    }

    @Override
    public OrderStep7PlanTitleBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        OrderStep7PlanTitleBinding rowBinding = OrderStep7PlanTitleBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(layoutInflater, this, true)");

        return rowBinding;
    }
}
