/*
 * Field holding an occupation choice that is required only while a shared Reference flag is true.
 */
package app.validation3;

import app.event.ValueBox;
import app.filepicker.Reference;

import com.pelmero.hlinsurance.domain.info.Occupation;

public final class OccupationField extends ValidatedField<ValueBox<Occupation>, Boolean> {
    public OccupationField(ValueBox<Occupation> value, Boolean initialValue, Reference<Boolean> isRequired) {
        super((ValueBox)value, initialValue,  new OccupationValidator(isRequired));
    }
}
