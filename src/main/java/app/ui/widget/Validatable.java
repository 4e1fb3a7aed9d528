package app.ui.widget;

/**
 * A form field that can check itself. validate() and isValid() return true when the field is NOT
 * valid (and then show its error), which is the polarity HlScrollView and the form fragments rely
 * on. A field that is not required (isRequired() false) and does not check itself is never
 * reported as invalid.
 */
public interface Validatable {
    default boolean validate() {
        // By default a field that does not check itself is never reported invalid.
        return false;
    }

    /** Same check under the name part of the callers use. */
    default boolean isValid() {
        // This has the same polarity as validate(): true means invalid.
        return validate();
    }

    default boolean isRequired() {
        // Fields count as required unless they override this.
        return true;
    }
}
