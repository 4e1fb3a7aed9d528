/*
 * Immutable value pairing non-null text with an int background colour; two instances are equal
 * when both text and colour match, and hashCode mixes the same two fields.
 */
package app.form;

import kotlin.jvm.internal.Intrinsics;

public final class TextStyle {
    private final String text;
    private final int backgroundColor;

    public TextStyle(String text, int backgroundColor) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.backgroundColor = backgroundColor;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TextStyle)) {
                return false;
            }
            TextStyle style = (TextStyle) other;
            if (!Intrinsics.areEqual(this.text, style.text)) {
                return false;
            }
            // Colours are primitives, so plain != compares them.
            if (this.backgroundColor != style.backgroundColor) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so text "a" with colour 1 gives 97 * 31 + 1 =
        // 3008.
        return this.text.hashCode() * 31 + Integer.hashCode(this.backgroundColor);
    }

    public String toString() {
        return "TextStyle(text=" + this.text + ", backgroundColor=" + this.backgroundColor + ")";
    }
}
