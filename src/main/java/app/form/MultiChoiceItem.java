/*
 * Holds the text of one choice as a value, so two items with the same text, including two null
 * texts, are equal and hash alike.
 */
package app.form;

import java.util.Objects;

/**
 * One choice shown in a FormItem.MultiChoiceSection.
 */
public final class MultiChoiceItem {
    private final String text;

    public MultiChoiceItem(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals counts two null texts as equal, which matches Objects.hashCode giving 0
        // for null.
        return this == other || other instanceof MultiChoiceItem && Objects.equals(text, ((MultiChoiceItem) other).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }

    @Override
    public String toString() {
        return "MultiChoiceItem(text=" + text + ')';
    }
}
