/*
 * Custom linear layout that inflates a two-content binding and fills three text views: a left and
 * a right one on the first row, and a single one below. In the constructor, resource ids from the
 * HlTwoContentView styleable set the initial texts through a local applier handed to obtainAttrs.
 * Afterwards the three setters replace the texts at runtime, and only setContentText also changes
 * visibility.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.binding.TwoContentViewBinding;

import app.styles.StyleableAttrs;

public final class HlTwoContentView extends BindingLinearLayout<TwoContentViewBinding> {
    public HlTwoContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlTwoContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int[] styleable = StyleableAttrs.HlTwoContentView;
        final class ApplyAttrs extends Lambda implements Function1 {
            ApplyAttrs() {
                super(1);
            }

            public final void applyAttrs(TypedArray typedArray) {
                // Index 1 feeds the left text, 2 the right one and 0 the lower one. getResourceId
                // returns the default 0 when an attribute is absent, and 0 is turned into an empty
                // string instead of being passed to getString.
                int contentLeftText = typedArray.getResourceId(1, 0);
                int contentRightText = typedArray.getResourceId(2, 0);
                int contentText = typedArray.getResourceId(0, 0);

                HlTwoContentView.this.getBinding().contentLeftTextView1
                        .setText(contentLeftText == 0 ? "" : context.getString(contentLeftText));
                HlTwoContentView.this.getBinding().contentRightTextView1
                        .setText(contentRightText == 0 ? "" : context.getString(contentRightText));
                HlTwoContentView.this.getBinding().contentTextView2
                        .setText(contentText != 0 ? context.getString(contentText) : "");
            }

            @Override
            public Object invoke(Object o) {
                applyAttrs((TypedArray) o);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.obtainAttrs(this, attrs, styleable, defStyleAttr, new ApplyAttrs());
    }

    public final void setContentText(String contentText) {
        // An empty string hides the lower view with GONE so it takes no space, and any other text
        // makes it VISIBLE again; for example, "" followed by "abc" leaves it visible.
        getBinding().contentTextView2.setVisibility(contentText.length() == 0 ? View.GONE : View.VISIBLE);
        getBinding().contentTextView2.setText(contentText);
    }

    public final void setContentLeftText(String contentLeftText) {
        getBinding().contentLeftTextView1.setText(contentLeftText);
    }

    public final void setContentRightText(String contentRightText) {
        getBinding().contentRightTextView1.setText(contentRightText);
    }

    @Override
    public TwoContentViewBinding createBinding(LayoutInflater layoutInflater) {
        return TwoContentViewBinding.inflate(layoutInflater, this, true);
    }
}
