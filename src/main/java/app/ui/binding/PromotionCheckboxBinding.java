/*
 * Wraps a layout whose root view is itself the PromotionCheckbox, so there are no child views to
 * look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.promotion.PromotionCheckbox;

import java.util.Objects;

public final class PromotionCheckboxBinding implements ViewBinding {
    private final PromotionCheckbox rootView;

    private PromotionCheckboxBinding(PromotionCheckbox rootView) {
        this.rootView = rootView;
    }

    @Override
    public PromotionCheckbox getRoot() {
        return rootView;
    }

    public static PromotionCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching. The addView step attaches the view and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_promotion_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromotionCheckboxBinding bind(View rootView) {
        // A null root is rejected with a NullPointerException naming rootView. A non-null root
        // that is not a PromotionCheckbox fails the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new PromotionCheckboxBinding((PromotionCheckbox) rootView);
    }
}
