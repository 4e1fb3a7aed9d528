/*
 * Draws a horizontal strip of numbered steps, one for each entry of the order_steps string array,
 * with one step activated at a time. The starting step is read from the view's styled attributes
 * when it is inflated, and setCurrentStep later moves the activated flag.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hlinsurance.R;

import java.util.ArrayList;
import java.util.List;

public final class StepsWizard extends LinearLayout {

    private List<CountLabelView> steps;

    public StepsWizard(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public StepsWizard(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        TypedArray attributes = ctx.obtainStyledAttributes(attrs, R.styleable.StepsWizard);

        // Reads index 0 of the StepsWizard styleable as a zero-based step. If the attribute is
        // missing, the first step is used.
        int currentStep = attributes.getInteger(0, 0);

        // Recycled right after the read, as TypedArray requires.
        attributes.recycle();

        int vPadding = (int) (getResources().getDimension(R.dimen.step_wizard_padding_vertical));
        int hPadding = (int) (getResources().getDimension(R.dimen.step_wizard_padding_horizontal));
        setPadding(hPadding, vPadding, hPadding, vPadding);

        String[] stepLabels = getResources().getStringArray(R.array.order_steps);
        this.steps = new ArrayList<>(stepLabels.length);
        int i = 0;
        for (String stepLabel : stepLabels) {
            // i is the 1-based number shown on the step, and i - 1 is compared with the 0-based
            // currentStep. For example, currentStep 1 activates the step labelled 2.
            i++;
            CountLabelView step = new CountLabelView(ctx, null, 2, null);
            step.setActivated(i - 1 == currentStep);
            step.setCountAndLabel(i, stepLabel);
            // Width 0 with weight 1 splits the strip's width equally among all steps.
            step.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            addView(step);
            this.steps.add(step);
        }

        setBackgroundResource(R.drawable.steps_wizard);
    }

    /**
     * index is zero-based. An index outside 0..size-1 leaves every step deactivated.
     */
    public void setCurrentStep(int index) {
        for (int i = 0, l = steps.size(); i < l; i++) {
            CountLabelView view = steps.get(i);
            view.setActivated(i == index);
        }
    }
}
