/*
 * Validator behind GenericConditionalField. It reads the Reference flag on each call and passes
 * when the flag is false or the box is present.
 */
package app.validation3;

import app.event.ValueBox;
import app.filepicker.Reference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GenericConditionalValidator extends Lambda implements Function1 {
    final Reference isRequired;

    GenericConditionalValidator(Reference isRequired) {
        super(1);
        this.isRequired = isRequired;
    }

    public final Boolean invoke(ValueBox box) {
        return !((Boolean)this.isRequired.getValue()) || box != null;
    }

    /**
     * Untyped entry point reached through Function1. It casts its argument to ValueBox, so any
     * other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((ValueBox) o);
    }
}
