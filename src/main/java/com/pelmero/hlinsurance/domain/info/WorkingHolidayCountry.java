/*
 * Holds one country entry as an immutable code and name pair with getters. It converts that entry
 * to and from a kotlinx.serialization structure with two required strings, Code at index 0 and
 * Name at index 1. WorkingHoliday's list serializer calls this class's $serializer once per list
 * item. serialize writes each entry through writeSelf, and deserialize rebuilds it from the
 * decoded strings and a two-bit presence mask checked by the constructor. The shared serializer
 * instance and descriptor are created once in the static block of $serializer, and
 * Companion.serializer returns that same instance.
 */
package com.pelmero.hlinsurance.domain.info;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class WorkingHolidayCountry {

    /**
     * Carried under the serial name Code, while name travels under Name, because those are the
     * element names added to the descriptor.
     */
    private final String code;

    private final String name;

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Writes code at index 0 and name at index 1, the same positions deserialize expects. The
     * surrounding structure is opened and closed by serialize.
     */
    public static final void writeSelf(WorkingHolidayCountry $self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, $self.code);
        output.encodeStringElement(serialDesc, 1, $self.name);
    }

    // Used by the generated serializer; seen is the bitmask of the fields that were read.
    public WorkingHolidayCountry(int seen, String code, String name, SerializationConstructorMarker serializationConstructorMarker) {
        // Code sets bit 0 (value 1) and Name sets bit 1 (value 2), so a complete entry has seen =
        // 3. An entry containing only Name gives seen = 2 and 2 & 3 = 2, so a missing-field
        // exception is thrown from the descriptor before either field is set.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }

        this.code = code;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkingHolidayCountry)) {
            return false;
        }
        WorkingHolidayCountry other = (WorkingHolidayCountry) o;
        // Compares code before name using null-tolerant equality, so two entries match only when
        // both strings match.
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Code hash times 31 plus name hash. WorkingHoliday's list hash relies on this for each
        // entry it contains.
        return this.code.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "WorkingHolidayCountry(code=" + this.code + ", name=" + this.name + ")";
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<WorkingHolidayCountry> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<WorkingHolidayCountry> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element serializers in index order, a string for Code and a string for Name.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public WorkingHolidayCountry deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String code = null;
            String Name = null;
            int seen = 0;
            // If the decoder declares sequential input, both strings arrive in descriptor order,
            // so they are read directly and the mask is set to 3.
            if (input.decodeSequentially()) {
                code = input.decodeStringElement(descriptor, 0);
                Name = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                boolean reading = true;

                // If not, the loop reads element indexes until DECODE_DONE, storing each string
                // and setting its bit. Indexes other than 0 and 1 throw UnknownFieldException, and
                // a repeated element overwrites the earlier value while its bit stays set.
                while(reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            code = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            Name = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closing the structure before construction lets the enclosing list continue with the
            // next entry once this one is built.
            input.endStructure(descriptor);
            return new WorkingHolidayCountry(seen, code, Name, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WorkingHolidayCountry value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            WorkingHolidayCountry.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count of 2 must match the two addElement calls. The false flag on each
            // makes both required, in line with the constructor's check against 3.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.WorkingHolidayCountry", serializer, 2);
            serialDescriptor.addElement("Code", false);
            serialDescriptor.addElement("Name", false);
            descriptor = serialDescriptor;
        }
    }
}
