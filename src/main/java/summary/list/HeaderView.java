/*
 * Section header row in the summary list that shows the item's title. createBinding inflates the
 * header layout into this view, and bindModel resolves the title from the model using this view's
 * context.
 */
package summary.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.ui.binding.SummaryHeaderBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderView extends BindingLinearLayout<SummaryHeaderBinding> {
    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * When bit 2 of mask is set, attributeSet is replaced with null, as for an omitted default
     * argument.
     */
    public HeaderView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }


    @Override
    public SummaryHeaderBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Passing true attaches the inflated layout as a child of this view.
        SummaryHeaderBinding inflate = SummaryHeaderBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public final void bindModel(SummaryView.SummaryItem model) {
        Intrinsics.checkNotNullParameter(model, "model");
        TextView textView = getBinding().headerText;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setText(model.getTitle(context));
    }
}
