/*
 * Form section title that inflates its binding into itself and offers only a setter for the title
 * line; the rest of the layout keeps its inflated text.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.HlTitleBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

/**
 * Section title of a form: a title line with a caption under it.
 */
public final class HlTitleView extends BindingConstraintLayout<HlTitleBinding> {

    public HlTitleView(Context context) {
        this(context, null);
    }

    public HlTitleView(Context context, AttributeSet attrs) {
        // Both shorter constructors end in the three-argument one with a style attribute of 0, and
        // the one-argument form also passes a null attrs.
        this(context, attrs, 0);
    }

    public HlTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public HlTitleBinding createBinding(LayoutInflater layoutInflater) {
        return HlTitleBinding.inflate(layoutInflater, this, true);
    }

    public final void setTitle(String title) {
        getBinding().titleText.setText(title);
    }
}
