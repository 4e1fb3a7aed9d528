/*
 * Version row in the summary list. createBinding inflates the version layout into this view.
 * bindItem shows the item's subtitle only for VersionItem models and writes a single space for any
 * other item.
 */
package summary.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.ui.binding.SummaryVersionBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VersionView extends BindingConstraintLayout<SummaryVersionBinding> {
    public VersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * When bit 2 of mask is set, attributeSet is replaced with null, as for an omitted default
     * argument.
     */
    public VersionView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }


    @Override
    public SummaryVersionBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Passing true attaches the inflated layout as a child of this view.
        SummaryVersionBinding inflate = SummaryVersionBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public final void bindItem(SummaryView.SummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof SummaryView.SummaryItem.VersionItem) {
            TextView textView = getBinding().version;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The subtitle is resolved with this view's context, and the early return skips the
            // fallback below.
            textView.setText(item.getSubtitle(context));
            return;
        }
        // Any other item type replaces earlier text with a single space.
        getBinding().version.setText(" ");
    }
}
