/*
 * Linear layout pairing an optional subtitle with a table of left/right text rows. Its constructor
 * shows the subtitle only if the styleable supplies a string, and it fills four sample rows in the
 * layout editor. Callers then replace the rows with addRows and set the subtitle with setTitle;
 * both return this so calls can be chained.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.binding.MultipleLineBinding;
import app.ui.binding.MultipleLineRowBinding;

import app.styles.StyleableAttrs;

public final class HlMultipleLineLayout extends BindingLinearLayout<MultipleLineBinding> {
    private final AttributeSet attrs;
    private final int defStyleAttr;

    public HlMultipleLineLayout(Context context) {
        this(context, null);
    }

    public HlMultipleLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlMultipleLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        int[] styleable = StyleableAttrs.HlMultipleLineLayout;
        final class ApplyAttrs extends Lambda implements Function1 {
            ApplyAttrs() {
                super(1);
            }

            public final void applyAttrs(TypedArray typedArray) {
                // getString returns null when the attribute is absent, which hides the subtitle
                // with GONE. An explicit string, even an empty one, shows it.
                String text = typedArray.getString(0);
                TextView subTitle = HlMultipleLineLayout.this.getBinding().subTitle;
                if (text == null) {
                    subTitle.setVisibility(View.GONE);
                } else {
                    subTitle.setText(text);
                    subTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public Object invoke(Object o) {
                applyAttrs((TypedArray) o);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.obtainAttrs(this, attrs, styleable, defStyleAttr, new ApplyAttrs());
        if (isInEditMode()) {
            // Only the layout editor sees these four sample rows, and the next addRows call clears
            // them.
            addRows(new Pair[]{new Pair<>("row1", "content1"), new Pair<>("row2", "content2"),
                    new Pair<>("row3", "content3"), new Pair<>("row4", "content4")});
        }
    }

    @Override
    public MultipleLineBinding createBinding(LayoutInflater layoutInflater) {
        return MultipleLineBinding.inflate(layoutInflater, this, true);
    }

    public final HlMultipleLineLayout addRows(Pair<String, String>[] items) {
        // Clearing first makes each call a full replacement; with an empty array the table ends up
        // empty.
        getBinding().tableLayout.removeAllViews();
        for (Pair<String, String> item : items) {
            View row = LayoutInflater.from(getContext())
                    .inflate(com.hlinsurance.R.layout.row_multiple_line, null, false);
            MultipleLineRowBinding rowBinding = MultipleLineRowBinding.bind(row);

            // The pair's first value goes to the left column and its second to the right, and rows
            // keep their array order.
            rowBinding.leftTextView.setText(item.getFirst());
            rowBinding.rightTextView.setText(item.getSecond());

            getBinding().tableLayout.addView(row);
        }

        return this;
    }

    public final HlMultipleLineLayout setTitle(String text) {
        // Writes into the subTitle view and forces it VISIBLE, which undoes the GONE set when no
        // attribute was given.
        getBinding().subTitle.setText(text);
        getBinding().subTitle.setVisibility(View.VISIBLE);
        return this;
    }
}
