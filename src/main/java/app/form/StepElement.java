/*
 * Holds a step's title and subtitle as a value: equality, hash and text form all use both strings,
 * so two elements with matching title and subtitle count as the same step.
 */
package app.form;

import java.util.Objects;

/**
 * One step shown in a FormItem.StepSection: its title and the line under it.
 */
public final class StepElement {
    private final String title;
    private final String subtitle;

    public StepElement(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepElement)) {
            return false;
        }
        StepElement element = (StepElement) other;
        // Both fields must match, and null equals only null, so a null subtitle differs from an
        // empty one.
        return Objects.equals(title, element.title) && Objects.equals(subtitle, element.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle);
    }

    @Override
    public String toString() {
        return "StepElement(title=" + title + ", subtitle=" + subtitle + ')';
    }
}
