/*
 * A reusable label-and-value row: createBinding inflates the row layout into this view, and the
 * setters write to the label and value text views of that binding.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.WidgetRowViewBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.jvm.internal.Intrinsics;

public class InfoRowView extends BindingLinearLayout<WidgetRowViewBinding> {


    public InfoRowView(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public WidgetRowViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        WidgetRowViewBinding rowBinding = WidgetRowViewBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(layoutInflater, this, true)");

        return rowBinding;
    }

    public final void setLabel(int labelId) {
        // A labelId of 0 clears the label instead of being looked up, because TextView.setText
        // with resource id 0 would throw Resources.NotFoundException.
        if (labelId == 0) {
            getBinding().rowLabel.setText("");
        } else {
            getBinding().rowLabel.setText(labelId);
        }
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        getBinding().rowText.setText(text);
    }

    /**
     * This overload takes a string resource id for the value; unlike setLabel, it has no special
     * case for 0.
     */
    public final void setText(int id) {
        getBinding().rowText.setText(id);
    }
}
