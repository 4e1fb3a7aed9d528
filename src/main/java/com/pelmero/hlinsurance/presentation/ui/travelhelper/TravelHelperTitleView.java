/*
 * A frame layout that shows one travel helper title item by writing the item's title into the
 * bound title text view, using the binding that createBinding inflates with this view as its
 * parent.
 */
package com.pelmero.hlinsurance.presentation.ui.travelhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.TravelHelperTitleBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TravelHelperTitleView extends BindingFrameLayout<TravelHelperTitleBinding> {
    public TravelHelperTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-argument constructor: bit 2 of the mask means attrs was omitted.
    public TravelHelperTitleView(Context context, AttributeSet attrs, int defStyle, DefaultConstructorMarker marker) {
        this(context, (defStyle & 2) != 0 ? null : attrs);

    }

    public final void setTitle(TravelHelperFragment.Item.TitleItem model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Throws if model is null; the title string goes to the text view unchanged.
        this.getBinding().titleText.setText(model.getTitle());
    }

    @Override
    public TravelHelperTitleBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // The two-argument inflate takes this view as the parent, so the layout is inflated into
        // this frame rather than returned detached.
        TravelHelperTitleBinding binding = TravelHelperTitleBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, this)");
        return binding;
    }
}
