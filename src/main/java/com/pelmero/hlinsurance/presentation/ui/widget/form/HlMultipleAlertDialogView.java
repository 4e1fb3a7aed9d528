/*
 * A row showing a title and a value text which, when a selection listener is set, opens a
 * multi-choice dialog on click. The value lists the checked items joined by commas, or shows a
 * default text when none are checked. setup stores the title, items, a fresh all-false checked
 * array and the listener, while setItems replaces items and checks and refreshes the text. The
 * checked array is shared with the dialog, which flips entries in place. MultipleAlertAttrsReader
 * reaches these private fields through the static access methods.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.styles.StyleableAttrs;
import app.ui.binding.DropDownBinding;
import app.ui.widget.Validatable;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import java.util.StringJoiner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HlMultipleAlertDialogView extends BindingConstraintLayout<DropDownBinding> implements Validatable {
    /**
     * Parallel to items by index. It is null until setup or setItems assigns it, and readers fail
     * with an uninitialized-property error in that state.
     */
    private boolean[] checkedItems;
    /**
     * Shown when the selection is empty. validate compares against it, so the default counts as
     * unfilled.
     */
    private String defaultText = "";
    private String[] items = new String[0];
    private Function2<? super String, ? super boolean[], Unit> selectionListener;
    private int titleResId;

    public HlMultipleAlertDialogView(Context context, AttributeSet attrs) {
        // Mask 4 makes the masked constructor pass 0 for defStyleAttr.
        this(context, attrs, 0, 4, null);
    }

    public HlMultipleAlertDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setTag(Integer.valueOf(0));
        // Attributes are read with the HlSingleLineDropDownView styleable, so the indices used in
        // MultipleAlertAttrsReader refer to that set.
        ViewExtensionsKt.withStyledAttributes(this, attrs, StyleableAttrs.HlSingleLineDropDownView, defStyleAttr, new MultipleAlertAttrsReader(context, this));
    }

    public HlMultipleAlertDialogView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final boolean[] accessCheckedItems(HlMultipleAlertDialogView view) {
        return view.checkedItems;
    }

    public static final String[] accessItems(HlMultipleAlertDialogView view) {
        return view.items;
    }

    public static final Function2<? super String, ? super boolean[], Unit> accessSelectionListener(HlMultipleAlertDialogView view) {
        return view.selectionListener;
    }

    public static final int accessTitleResId(HlMultipleAlertDialogView view) {
        return view.titleResId;
    }

    public static final void accessSetDefaultText(HlMultipleAlertDialogView view, String text) {
        view.defaultText = text;
    }

    public static final String accessBuildSelectionText(HlMultipleAlertDialogView view) {
        return view.buildSelectionText();
    }

    private final void showDefaultText() {
        getBinding().rightText.setText(this.defaultText);
    }

    /**
     * Null or empty text falls back to the default, so clearing every check restores the default
     * label.
     */
    private final void showSelectionText(String selectionText) {
        boolean isNullOrEmpty;
        if (selectionText != null) {
            isNullOrEmpty = selectionText.length() == 0;
        } else {
            isNullOrEmpty = true;
        }
        if (isNullOrEmpty) {
            showDefaultText();
        } else {
            getBinding().rightText.setText(selectionText);
        }
    }

    /**
     * Walks items with a running index and adds each item whose checked entry is true; items
     * {A,B,C} with checks {true,false,true} give "A,C". It also displays the result, so callers
     * refresh the row as a side effect. With no items it returns "" and leaves the displayed text
     * unchanged. The checked array must be at least as long as items.
     */
    private final String buildSelectionText() {
        String string;
        if (!(this.items.length == 0)) {
            StringJoiner stringJoiner = new StringJoiner(",");
            int i = 0;
            for (String str : this.items) {
                int nextIndex = i + 1;
                boolean[] checked = this.checkedItems;
                if (checked == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkedArray");
                    checked = null;
                }
                if (checked[i]) {
                    stringJoiner.add(this.items[i]);
                }
                i = nextIndex;
            }
            showSelectionText(stringJoiner.toString());
            String string2 = stringJoiner.toString();
            Intrinsics.checkNotNullExpressionValue(string2, "{\n            val str = \u2026 str.toString()\n        }");
            string = string2;
        } else {
            string = "";
        }
        return string;
    }

    @Override
    public DropDownBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        DropDownBinding inflate = DropDownBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    /**
     * Stores and displays the same string, so the default shown and the default compared in
     * validate stay equal.
     */
    public final void setDefaultTextResource(int resId) {
        this.defaultText = getContext().getString(resId);
        getBinding().rightText.setText(getContext().getString(resId));
    }

    /**
     * Replaces the checks with an all-false array of items.length, discarding any earlier
     * selection, and shows the default text.
     */
    public final void setup(int titleResId, int defaultResId, String[] items, Function2<? super String, ? super boolean[], Unit> selectionListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.titleResId = titleResId;
        this.items = items;
        this.checkedItems = new boolean[items.length];
        this.selectionListener = selectionListener;
        setDefaultTextResource(defaultResId);
    }

    /**
     * ansArray is stored as given, so later dialog toggles write into the caller's array. Its
     * length must cover items.
     */
    public final void setItems(String[] items, boolean[] ansArray) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(ansArray, "ansArray");
        this.items = items;
        this.checkedItems = ansArray;
        buildSelectionText();
    }

    public final void setErrorVisible(boolean visible) {
        getBinding().errorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true when the value text is empty or equals the default, meaning nothing is chosen.
     * The error view becomes visible only in that case and only if it holds text; otherwise it is
     * hidden.
     */
    @Override
    public boolean validate() {
        boolean isEmpty;
        boolean hasErrorText;
        boolean showError = false;
        if (getBinding().rightText.getText().toString().length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = Intrinsics.areEqual(this.defaultText, getBinding().rightText.getText().toString());
        }
        TextView textView = getBinding().errorTextView;
        if (isEmpty) {
            if (getBinding().errorTextView.getText().length() > 0) {
                hasErrorText = true;
            } else {
                hasErrorText = false;
            }
            if (hasErrorText) {
                showError = true;
            }
        }
        textView.setVisibility(showError ? View.VISIBLE : View.GONE);
        return isEmpty;
    }

    /**
     * Returns the live array that the dialog edits. It fails with an uninitialized-property error
     * before setup or setItems has run.
     */
    public final boolean[] getSelectArray() {
        boolean[] zArr = this.checkedItems;
        if (zArr != null) {
            return zArr;
        }
        Intrinsics.throwUninitializedPropertyAccessException("checkedArray");
        return null;
    }

    /**
     * Passes the enabled state to the value text as well as the row, so both stay in step.
     */
    @Override
    public void setEnabled(boolean enabled) {
        getBinding().rightText.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
