package com.pelmero.hlinsurance.presentation.ui.widget.step;

/**
 * Steps shown by HlStepLayout: for each position a short label drawn in the circle (usually the
 * step number) and a title under it.
 * <p>
 * Screens name the two texts differently (getLabel, getStepNumber, getStepLabel, getNumber,
 * getKey, getStepId for the label; getTitle, getStepTitle, getStepContentDescription,
 * getSubtitle for the title). Each name falls back to the next, so an adapter overrides whichever
 * one it uses; the label ends at the 1-based position.
 */
public interface StepIndicatorAdapter {
    /**
     * The number of steps. Positions run from 0 to getCount() - 1.
     */
    int getCount();

    /**
     * Overriding one method changes every name above it in the chain but none below it. For
     * example, overriding getNumber also changes getLabel, getStepNumber and getStepLabel, but not
     * getKey.
     */
    default String getLabel(int position) {
        return getStepNumber(position);
    }

    default String getStepNumber(int position) {
        return getStepLabel(position);
    }

    default String getStepLabel(int position) {
        return getNumber(position);
    }

    default String getNumber(int position) {
        return getKey(position);
    }

    default String getKey(int position) {
        return getStepId(position);
    }

    default String getStepId(int position) {
        // Position 0 gives "1", position 2 gives "3".
        return String.valueOf(position + 1);
    }

    /**
     * The title chain ends at getSubtitle, so unless one of these is overridden, every title is
     * empty.
     */
    default String getTitle(int position) {
        return getStepTitle(position);
    }

    default String getStepTitle(int position) {
        return getStepContentDescription(position);
    }

    default String getStepContentDescription(int position) {
        return getSubtitle(position);
    }

    default String getSubtitle(int position) {
        return "";
    }
}
