/*
 * Builds a horizontal row of options of equal width. Each option is a vertical LinearLayout of
 * centred text lines inflated from the choice item layout. setOptions rebuilds the row and keeps
 * the remembered index when it still fits. select colours every line of every option and gives the
 * chosen one the rounded primary background, and setEnabled changes the options present at that
 * time.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ArrayRes;

import app.ui.binding.ItemChoiceBinding;
import app.ui.binding.RadioStackButtonBinding;
import app.util.ResourceUtils;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Like RadioButton, but each option is a stack of lines (e.g. a plan name over its price). A tap
 * selects an option and reports its index; setDefaultIndex selects without reporting.
 */
public final class RadioStackButton extends BindingFrameLayout<RadioStackButtonBinding> {
    /**
     * Runs on every tap, also on the option already selected.
     */
    private Function1<? super Integer, Unit> onValueChangedListener;
    /**
     * Kept across setOptions and set by setDefaultIndex, even before any options exist.
     */
    private int selectedIndex;

    public RadioStackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        getBinding().outerContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public RadioStackButtonBinding createBinding(LayoutInflater layoutInflater) {
        return RadioStackButtonBinding.inflate(layoutInflater, this, true);
    }

    /** Each string of the array becomes a one-line option. */
    public final void setOptions(@ArrayRes int optionsRes) {
        List<List<String>> options = new ArrayList<>();
        for (String option : getResources().getStringArray(optionsRes)) {
            // Example: an array of "A", "B" becomes [["A"], ["B"]], two options of one line each.
            options.add(Collections.singletonList(option));
        }
        setOptions(options);
    }

    /** Each inner list holds the lines of one option. */
    public final void setOptions(List<? extends List<String>> options) {
        LinearLayout container = getBinding().outerContainer;
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < options.size(); i++) {
            final int index = i;
            // The click listener is set on this container, not on its text lines.
            LinearLayout option = new LinearLayout(getContext());
            option.setOrientation(LinearLayout.VERTICAL);
            option.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row evenly between options.
            option.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            // An empty inner list gives an option with no text that still takes its share of the
            // row and still has its click listener.
            for (String line : options.get(i)) {
                LocalizedTextView text = ItemChoiceBinding.inflate(inflater).getRoot();
                text.setText(line);
                option.addView(text);
            }
            option.setOnClickListener(v -> {
                // The selection is redrawn before the listener is called.
                select(index);
                if (onValueChangedListener != null) {
                    onValueChangedListener.invoke(index);
                }
            });
            container.addView(option);
        }
        // Example: selectedIndex 3 with two new options falls back to 0; with four or more it
        // stays 3.
        select(selectedIndex < options.size() ? selectedIndex : 0);
    }

    public final void setDefaultIndex(int index) {
        // No range check: an index past the last option leaves every option unselected, and it is
        // kept for a later setOptions that has enough options.
        select(index);
    }

    public final void setOnValueChangedListener(Function1<? super Integer, Unit> listener) {
        this.onValueChangedListener = listener;
    }

    private void select(int index) {
        selectedIndex = index;
        LinearLayout container = getBinding().outerContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            LinearLayout option = (LinearLayout) container.getChildAt(i);
            boolean selected = i == index;
            option.setSelected(selected);
            option.setBackground(selected ? ResourceUtils.getDrawable(getContext(), R.drawable.corner_primary) : null);
            // One colour per option, applied to each of its lines: white when selected and primary
            // otherwise.
            int color = ResourceUtils.getColor(getContext(), selected ? android.R.color.white : R.color.primary);
            for (int j = 0; j < option.getChildCount(); j++) {
                ((LocalizedTextView) option.getChildAt(j)).setTextColor(color);
            }
        }
    }

    /** Disabling blocks taps on the options and dims them. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        LinearLayout container = getBinding().outerContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            View option = container.getChildAt(i);
            option.setEnabled(enabled);
            // Only current options are changed; a later setOptions builds options that start
            // clickable while the whole view stays dimmed.
            option.setClickable(enabled);
        }
        // The 0.4 alpha applies to the whole view, matching RadioButton.
        setAlpha(enabled ? 1.0f : 0.4f);
    }
}
