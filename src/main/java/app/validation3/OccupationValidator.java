/*
 * Validator behind OccupationField that passes when the flag is false or the box is non-null.
 */
package app.validation3;

import app.event.ValueBox;
import app.filepicker.Reference;

import com.pelmero.hlinsurance.domain.info.Occupation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OccupationValidator extends Lambda<Boolean> implements Function1<ValueBox<Occupation>, Boolean> {

    final Reference<Boolean> isRequired;

    OccupationValidator(Reference<Boolean> isRequired) {
        super(1);
        this.isRequired = isRequired;
    }

    @Override
    public final Boolean invoke(ValueBox<Occupation> it) {
        // The flag is read on each call, so changes to the Reference apply at the next revalidate.
        // The Occupation inside the box is not inspected.
        return !this.isRequired.getValue() || it != null;
    }
}
