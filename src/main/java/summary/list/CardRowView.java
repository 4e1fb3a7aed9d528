/*
 * Shows one policy card in the summary list: name, icon, policy number, up to two title/value
 * pairs and an optional highlight, chosen by the item's card subtype. createBinding inflates the
 * card layout into this view. bindModel can be called repeatedly on the same view to show
 * different items, because it resets the variable fields before filling them.
 */
package summary.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.SummaryCardBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardRowView extends BindingConstraintLayout<SummaryCardBinding> {
    public CardRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * When bit 2 of mask is set, attributeSet is replaced with null, as for an omitted default
     * argument.
     */
    public CardRowView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }


    @Override
    public SummaryCardBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Passing true attaches the inflated layout as a child of this view.
        SummaryCardBinding inflate = SummaryCardBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public final void bindModel(SummaryView.SummaryItem model) {
        Unit unit;
        // The highlight and both label/value pairs are cleared first, so nothing from a previous
        // bind remains.
        Intrinsics.checkNotNullParameter(model, "model");
        // This label never varies, but it is set on every bind along with the rest.
        getBinding().policyNoTitle.setText(R.string.summary_card_view_policy_no);
        getBinding().highlight.setText((CharSequence) null);
        getBinding().highlight.setVisibility(View.GONE);
        getBinding().first.setText((CharSequence) null);
        getBinding().firstTitle.setText((CharSequence) null);
        // Made visible on every bind, which undoes a hide left by an earlier card that had no
        // expiry date.
        getBinding().first.setVisibility(View.VISIBLE);
        getBinding().firstTitle.setVisibility(View.VISIBLE);
        // The second pair's visibility is never changed, so card types without one show the two
        // views empty.
        getBinding().second.setText((CharSequence) null);
        getBinding().secondTitle.setText((CharSequence) null);
        // Only CardViewItem models fill the title, icon, policy number and fields; any other model
        // gets only the resets above.
        if (model instanceof SummaryView.SummaryItem.CardViewItem) {
            SummaryView.SummaryItem.CardViewItem cardViewItem = (SummaryView.SummaryItem.CardViewItem) model;
            getBinding().title.setText(cardViewItem.getName());
            ImageView imageView = getBinding().icon;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The model resolves its own icon from this view's context.
            imageView.setImageDrawable(model.getIcon(context));
            getBinding().policyNo.setText(cardViewItem.getPolicyNumber());
            // Subtypes are tested in order and the first match wins. The domestic helper and home
            // building cards both show just an insurance period.
            if (model instanceof SummaryView.SummaryItem.DomesticHelperCardView) {
                getBinding().firstTitle.setText(R.string.summary_card_view_insurance_period);
                getBinding().first.setText(((SummaryView.SummaryItem.DomesticHelperCardView) model).getPeriod());
            } else if (model instanceof SummaryView.SummaryItem.HomeBuildingCardView) {
                getBinding().firstTitle.setText(R.string.summary_card_view_insurance_period);
                getBinding().first.setText(((SummaryView.SummaryItem.HomeBuildingCardView) model).getPeriod());
            } else if (model instanceof SummaryView.SummaryItem.HomeAssistanceCardView) {
                getBinding().firstTitle.setText(R.string.summary_card_view_working_hours);
                getBinding().first.setText(((SummaryView.SummaryItem.HomeAssistanceCardView) model).getWorkingHours());
                getBinding().secondTitle.setText(R.string.summary_card_view_insurance_period);
                getBinding().second.setText(((SummaryView.SummaryItem.HomeAssistanceCardView) model).getPeriod());
            } else if (model instanceof SummaryView.SummaryItem.WorkingHolidayCardView) {
                getBinding().firstTitle.setText(R.string.summary_card_view_country);
                getBinding().first.setText(((SummaryView.SummaryItem.WorkingHolidayCardView) model).getCountry());
                getBinding().secondTitle.setText(R.string.summary_card_view_insurance_period);
                getBinding().second.setText(((SummaryView.SummaryItem.WorkingHolidayCardView) model).getPeriod());
            } else if (model instanceof SummaryView.SummaryItem.OverseaStudentCardView) {
                getBinding().firstTitle.setText(R.string.summary_card_view_country);
                getBinding().first.setText(((SummaryView.SummaryItem.OverseaStudentCardView) model).getCountry());
                getBinding().secondTitle.setText(R.string.summary_card_view_insurance_period);
                getBinding().second.setText(((SummaryView.SummaryItem.OverseaStudentCardView) model).getPeriod());
            } else if (model instanceof SummaryView.SummaryItem.TravelCardView) {
                getBinding().firstTitle.setText(R.string.summary_card_view_travel_period);
                getBinding().first.setText(((SummaryView.SummaryItem.TravelCardView) model).getPeriod());
                getBinding().highlight.setVisibility(View.VISIBLE);
                getBinding().highlight.setText(((SummaryView.SummaryItem.TravelCardView) model).getPlan());
            } else if (model instanceof SummaryView.SummaryItem.UnknownCardView) {
                // For unknown card types, the period value is shown as an expiry date.
                String expiryDate = ((SummaryView.SummaryItem.UnknownCardView) model).getPeriod();
                // unit works as a flag, becoming non-null only when the date branch ran.
                unit = null;
                // Among the card types, only this branch changes the visibility of the first field. It shows the title
                // and value together when a date exists and hides both otherwise.
                if (expiryDate != null) {
                    getBinding().firstTitle.setText(R.string.summary_card_view_expiry_date);
                    getBinding().first.setText(expiryDate);
                    TextView firstTitleView = getBinding().firstTitle;
                    Intrinsics.checkNotNullExpressionValue(firstTitleView, "binding.firstTitle");
                    firstTitleView.setVisibility(View.VISIBLE);
                    TextView firstView = getBinding().first;
                    Intrinsics.checkNotNullExpressionValue(firstView, "binding.first");
                    firstView.setVisibility(View.VISIBLE);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    TextView firstView = getBinding().first;
                    Intrinsics.checkNotNullExpressionValue(firstView, "binding.first");
                    firstView.setVisibility(View.GONE);
                    TextView firstTitleView = getBinding().firstTitle;
                    Intrinsics.checkNotNullExpressionValue(firstTitleView, "binding.firstTitle");
                    firstTitleView.setVisibility(View.GONE);
                }
            }
        }
    }
}
