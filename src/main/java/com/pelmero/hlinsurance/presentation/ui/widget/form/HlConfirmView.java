/*
 * Builds a confirmation row that pairs a labelled toggleSwitch and an error text with a container
 * for extra child views. Once the binding exists, added children are redirected into that
 * container. The container is visible or gone depending on whether the selected index matches
 * visibleSelect, and it is recomputed on each selection through a listener installed in the
 * constructor. validate combines the toggle's unset state with the validity of visible Validatable
 * children, and shows the error only when the container is hidden. getValue, getSelection and
 * getSelectedIndex all read the same toggle index.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.ViewConfirmBinding;
import app.styles.StyleableAttrs;
import app.ui.widget.Validatable;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HlConfirmView extends BindingLinearLayout<ViewConfirmBinding> implements Validatable {
    private final AttributeSet attrs;
    private final int defStyleAttr;
    /**
     * This is the toggle index for which the container is shown, with -1 meaning always shown; the
     * constructor sets it from attribute index 2, defaulting to 0.
     */
    private int visibleSelect;

    public HlConfirmView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean validate() {

        // The variable named valid holds toggleSwitch.isUnset(), and the return line below ORs it
        // with the child result.
        boolean valid = getBinding().toggleSwitch.isUnset();

        boolean childValid = false;
        // When the container is visible, each visible Validatable child is checked and the isValid
        // results are ORed, so one true child is enough, while hidden children are skipped; the
        // error visibility is not touched in this branch.
        if (getBinding().container.getVisibility() == VISIBLE) {

            final int childCount = getBinding().container.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                final View child = getBinding().container.getChildAt(i);
                if (child instanceof Validatable && child.getVisibility() == VISIBLE) {
                    childValid = childValid | ((Validatable) child).isValid();
                }
            }
        } else {
            // With the container hidden, the error text is shown exactly when the toggle reports
            // unset.
            setErrorVisible(valid);
        }

        // The result equals valid || childValid. For example, when isUnset is false and the
        // container is hidden, childValid stays false and the method returns false.
        return !valid && !childValid ? false : true;
    }

    @Override
    public void addView(View child) {
        // While getBinding() is null, views go into this layout itself; after the binding exists,
        // they are placed inside the container instead.
        if (getBinding() == null) {
            super.addView(child);
        } else {
            getBinding().container.addView(child);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        if (getBinding() == null) {
            super.addView(child, width, height);
        } else {
            // The child is added to the container without the given width and height.
            getBinding().container.addView(child);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (getBinding() == null) {
            super.addView(child, params);
        } else {
            getBinding().container.addView(child, params);
        }
    }

    @Override
    public ViewConfirmBinding createBinding(final LayoutInflater layoutInflater) {
        final ViewConfirmBinding binding = ViewConfirmBinding.inflate(layoutInflater, this, true);
        return binding;
    }

    public final void setErrorText(final String s) {
        getBinding().errorTextView.setText(s);
    }

    public final void setLabel(final String s) {
        getBinding().leftTextView.setText(s);
    }

    public final int getVisibleSelect() {
        return visibleSelect;
    }

    /**
     * This uses the same toggleSwitch setter that the constructor uses to install the listener
     * calling updateChildVisibility.
     */
    public final void setOnSelectListener(final Function3<? super View, ? super String, ? super Integer, Unit> callback) {
        getBinding().toggleSwitch.setOnSelectedListener(callback);
    }


    public final int getSelectedIndex() {
        return getBinding().toggleSwitch.getSelectedIndex();
    }

    public final void setSelectedIndex(int index) {
        // The selection is made through toggleSwitch.clickSide with the given index.
        getBinding().toggleSwitch.clickSide(index);
    }

    // The container is shown when the selected index equals visibleSelect, or always when visibleSelect is -1.
    public final void updateChildVisibility() {
        getBinding().container.setVisibility(getBinding().toggleSwitch.getSelectedIndex() == visibleSelect || visibleSelect == -1 ? View.VISIBLE : View.GONE);
    }

    public final void setErrorVisible(boolean s) {
        getBinding().errorTextView.setVisibility(s ? View.VISIBLE : View.GONE);
    }

    public final void setVisibleSelect(int visibleSelect) {
        this.visibleSelect = visibleSelect;
    }

    public HlConfirmView(@org.jetbrains.annotations.NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        final int oAttr[] = StyleableAttrs.hlConfirmView;
        Intrinsics.checkNotNullExpressionValue(oAttr, "HlConfirmView");
        ViewExtensionsKt.withStyledAttributes(this, attrs, oAttr, defStyleAttr, new Function1() {

            public void applyAttrs(@org.jetbrains.annotations.NotNull final TypedArray $this$obtainAttrs) {
                Intrinsics.checkNotNullParameter($this$obtainAttrs, "$this$obtainAttrs");
                // Attribute index 1 is the label string, index 0 the error string and index 2 the
                // integer for visibleSelect; a resource id of 0 gives empty text.
                final int a = $this$obtainAttrs.getResourceId(1, 0);
                final int b = $this$obtainAttrs.getResourceId(0, 0);
                final int c = $this$obtainAttrs.getInt(2, 0);
                setVisibleSelect(c);
                getBinding().leftTextView.setText(a == 0 ? "" : context.getString(a));
                getBinding().errorTextView.setText(b == 0 ? "" : context.getString(b));
                // In the layout preview only, the error text is shown if it is non-empty and the
                // first toggle side is selected.
                if (isInEditMode()) {
                    final TextView u = getBinding().errorTextView;
                    final CharSequence text = getBinding().errorTextView.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.errorTextView.text");
                    u.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
                }
                if (isInEditMode()) {
                    getBinding().toggleSwitch.clickSide(0);
                }
                // This runs after setVisibleSelect so that the initial container visibility uses
                // the attribute value.
                updateChildVisibility();

                // The listener ignores its view and text arguments and only recomputes the
                // container visibility after each selection.
                getBinding().toggleSwitch.setOnSelectedListener(new Function3() {
                    public void onItemSelected(@NotNull final View view, @NotNull final String text, final int index) {
                        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                        Intrinsics.checkNotNullParameter(text, "<anonymous parameter 1>");
                        updateChildVisibility();
                    }

                    @Override
                    public Object invoke(Object view, Object text, Object index) {
                        onItemSelected((View) view, (String) text, ((Number) index).intValue());
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public Object invoke(Object o) {
                applyAttrs((TypedArray) o);
                return Unit.INSTANCE;
            }
        });

    }

    // The names part of the screens use for the selected index.
    public final int getValue() {
        return getSelectedIndex();
    }

    public final void setValue(int index) {
        setSelectedIndex(index);
    }

    public final int getSelection() {
        return getSelectedIndex();
    }

    public final void setSelection(int index) {
        setSelectedIndex(index);
    }
}
