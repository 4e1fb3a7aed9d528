/*
 * Linear layout showing a single title/subtitle line above a table of left/right text rows. The
 * constructor reads the line's initial texts from the HlSingleLineView styleable, and in the
 * layout editor it fills four sample rows so the preview is not empty. At runtime callers set the
 * line texts, fill the table with addRows, and can hide either part on its own.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.binding.LayoutContentLinesBinding;
import app.ui.binding.MultipleLineRowBinding;

import app.styles.StyleableAttrs;

public final class HlContentLinesLayout extends BindingLinearLayout<LayoutContentLinesBinding> {
    private final AttributeSet attrs;
    private final int defStyleAttr;

    public HlContentLinesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlContentLinesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        int[] styleable = StyleableAttrs.HlSingleLineView;
        final class ApplyAttrs extends Lambda implements Function1 {
            ApplyAttrs() {
                super(1);
            }

            public final void applyAttrs(TypedArray typedArray) {
                // Index 0 becomes the title and index 3 the subtitle. A resource id of 0 means
                // unset and yields an empty string, so the line always receives a string.
                int leftText = typedArray.getResourceId(0, 0);
                int rightText = typedArray.getResourceId(3, 0);

                HlSingleLineView textTitle = HlContentLinesLayout.this.getBinding().textTitle;
                String title = "";
                String subtitle;
                if (rightText == 0) {
                    subtitle = "";
                } else {
                    subtitle = context.getString(rightText);
                }
                textTitle.setSubtitle(subtitle);
                HlSingleLineView titleView = HlContentLinesLayout.this.getBinding().textTitle;
                if (leftText != 0) {
                    title = context.getString(leftText);
                }
                titleView.setTitle(title);
            }

            @Override
            public Object invoke(Object o) {
                applyAttrs((TypedArray) o);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.obtainAttrs(this, attrs, styleable, defStyleAttr, new ApplyAttrs());
        // isInEditMode is true only inside a layout preview tool, so these sample rows do not
        // appear in the running app.
        if (isInEditMode()) {
            addRows(new Pair[]{new Pair<>("row1", "content1"), new Pair<>("row2", "content2"),
                    new Pair<>("row3", "content3"), new Pair<>("row4", "content4")});
        }
    }

    @Override
    public LayoutContentLinesBinding createBinding(LayoutInflater layoutInflater) {
        return LayoutContentLinesBinding.inflate(layoutInflater, this, true);
    }

    /**
     * GONE removes the table from layout as well as from sight. Its rows stay in place, and
     * addRows does not change this visibility.
     */
    public final void hideRows() {
        getBinding().tableLayout.setVisibility(View.GONE);
    }

    public final void hideSingleLine() {
        getBinding().textTitle.setVisibility(View.GONE);
    }

    public final void setLeftText(String leftText) {
        getBinding().textTitle.setTitle(leftText);
    }

    public final void setRightText(String rightText) {
        getBinding().textTitle.setSubtitle(rightText);
    }

    /**
     * Replaces all rows: the table is emptied first, so repeated calls do not accumulate, and an
     * empty array leaves no rows. Each pair inflates a row_multiple_line view with first as the
     * left text and second as the right, appended in array order. Returns this for chaining.
     */
    public final HlContentLinesLayout addRows(Pair<String, String>[] items) {
        getBinding().tableLayout.removeAllViews();
        for (Pair<String, String> item : items) {
            // Inflated with no parent, so the row is attached only by the addView call below.
            View row = LayoutInflater.from(getContext())
                    .inflate(com.hlinsurance.R.layout.row_multiple_line, null, false);
            MultipleLineRowBinding rowBinding = MultipleLineRowBinding.bind(row);

            rowBinding.leftTextView.setText(item.getFirst());
            rowBinding.rightTextView.setText(item.getSecond());

            getBinding().tableLayout.addView(row);
        }

        return this;
    }
}
