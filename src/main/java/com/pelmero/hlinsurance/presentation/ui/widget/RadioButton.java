/*
 * Draws a horizontal row of option texts, each inflated from the choice item layout and given an
 * equal share of the width. setOptions rebuilds the row and reapplies the remembered index. select
 * redraws every option from selectedIndex, and setEnabled acts on the options that exist at the
 * time.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ArrayRes;

import app.ui.binding.ItemChoiceBinding;
import app.ui.binding.WidgetRadioButtonBinding;
import app.util.ResourceUtils;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A row of mutually exclusive options, one text per option side by side; the chosen one is drawn
 * selected. A tap selects an option and reports its index; setDefaultIndex selects without
 * reporting.
 */
public final class RadioButton extends BindingFrameLayout<WidgetRadioButtonBinding> {
    /**
     * Called on every tap, also when the tapped option was already selected.
     */
    private Function1<? super Integer, Unit> onValueChangedListener;
    /**
     * Kept across setOptions, and also set by setDefaultIndex, which can run before any options
     * exist.
     */
    private int selectedIndex;

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        getBinding().optionContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public WidgetRadioButtonBinding createBinding(LayoutInflater layoutInflater) {
        return WidgetRadioButtonBinding.inflate(layoutInflater, this, true);
    }

    public final void setOptions(@ArrayRes int optionsRes) {
        setOptions(Arrays.asList(getResources().getStringArray(optionsRes)));
    }

    /** Replaces the options; the selection stays on the same index when it still exists. */
    public final void setOptions(List<String> options) {
        LinearLayout container = getBinding().optionContainer;
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < options.size(); i++) {
            final int index = i;
            LocalizedTextView option = ItemChoiceBinding.inflate(inflater).getRoot();
            option.setText(options.get(i));
            // Width 0 with weight 1 gives each option an equal share; three options each get a
            // third of the row.
            option.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            option.setOnClickListener(v -> {
                // The selection is redrawn before the listener runs.
                select(index);
                if (onValueChangedListener != null) {
                    onValueChangedListener.invoke(index);
                }
            });
            container.addView(option);
        }
        // Example: selectedIndex 2 with a new list of two options falls back to 0; with three or
        // more options it stays 2.
        select(selectedIndex < options.size() ? selectedIndex : 0);
    }

    public final void setDefaultIndex(int index) {
        // No range check: an index past the last option draws none as selected, and it is kept for
        // a later setOptions with enough options.
        select(index);
    }

    public final void setOnValueChangedListener(Function1<? super Integer, Unit> listener) {
        this.onValueChangedListener = listener;
    }

    private void select(int index) {
        selectedIndex = index;
        LinearLayout container = getBinding().optionContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            LocalizedTextView option = (LocalizedTextView) container.getChildAt(i);
            // The chosen option gets white text on the rounded primary background; the others get
            // primary text and no background.
            boolean selected = i == index;
            option.setSelected(selected);
            option.setTextColor(ResourceUtils.getColor(getContext(), selected ? android.R.color.white : R.color.primary));
            option.setBackground(selected ? ResourceUtils.getDrawable(getContext(), R.drawable.corner_primary) : null);
        }
    }

    /** Disabling blocks taps on the options and dims them. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        LinearLayout container = getBinding().optionContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            View option = container.getChildAt(i);
            // Only options present now are changed; options built by a later setOptions start
            // enabled and clickable.
            option.setEnabled(enabled);
            option.setClickable(enabled);
        }
        // The 0.4 alpha dims the whole view, the same value OptionalPicker uses for its disabled
        // picker.
        setAlpha(enabled ? 1.0f : 0.4f);
    }
}
