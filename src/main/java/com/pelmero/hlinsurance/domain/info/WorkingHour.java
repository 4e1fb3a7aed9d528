/*
 * Holds a working-hour entry as an immutable code and name pair and converts it to and from any
 * kotlinx.serialization format under the keys Code and Name. Encoding goes from serialize into
 * writeSelf, which writes the two strings at element indexes 0 and 1. Decoding goes through
 * deserialize, which collects the strings plus a bitmask of which ones arrived, then hands them to
 * the marker constructor, which rejects a partial set. The Companion and the nested serializer
 * share one INSTANCE and one static descriptor, and both directions depend on the element order
 * fixed in that descriptor.
 */
package com.pelmero.hlinsurance.domain.info;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class WorkingHour {
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final String name;

    /**
     * Writes code at index 0 and name at index 1. These indexes must match the order of the
     * addElement calls in the descriptor, or a format would label each value with the other key.
     */
    public static final void writeSelf(WorkingHour self, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, self.code);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, self.name);
    }

    // Used by the serializer; seen is the bitmask of the fields that were decoded.
    public WorkingHour(int seen, String code, String name, SerializationConstructorMarker serializationConstructorMarker) {
        // Both low bits must be set. With seen = 1 (only Code read), 1 & 3 = 1, which is not 3, so
        // the exception reports Name as missing before any field is assigned.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.name = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkingHour)) {
            return false;
        }
        WorkingHour workingHour = (WorkingHour) obj;
        // Compares code first and returns early on a mismatch; Intrinsics.areEqual treats two
        // nulls as equal.
        if (!Intrinsics.areEqual(this.code, workingHour.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, workingHour.name);
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes with the factor 31. For example, code hash 2 and name
        // hash 5 give 2 * 31 + 5 = 67, so objects that are equal by equals hash alike.
        return (this.code.hashCode() * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "WorkingHour(code=" + this.code + ", name=" + this.name + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the one shared serializer rather than a new instance per call.
         */
        public final KSerializer<WorkingHour> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<WorkingHour> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * One serializer per element, in the same index order as the descriptor: index 0 is code
         * and index 1 is name.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.WorkingHour", INSTANCE, 2);
            // The serial keys are capitalised and differ from the field names; false marks each
            // element as required, which is why the constructor demands both bits.
            pluginGeneratedSerialDescriptor.addElement("Code", false);
            pluginGeneratedSerialDescriptor.addElement("Name", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public WorkingHour deserialize(Decoder decoder) {
            String name;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            Object code = null;
            // Fast path for formats that promise elements in declaration order: both strings are
            // read by fixed index and the mask is set to 3 directly.
            if (compositeDecoder.decodeSequentially()) {
                code = compositeDecoder.decodeStringElement(desc, 0);
                name = compositeDecoder.decodeStringElement(desc, 1);
                seen = 3;
            } else {
                String decodedName = null;
                boolean reading = true;
                seen = 0;
                while (reading) {
                    // Elements may arrive in any order. Each index sets its own bit, and a
                    // repeated key overwrites the earlier value while its bit stays set.
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        code = compositeDecoder.decodeStringElement(desc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        decodedName = compositeDecoder.decodeStringElement(desc, 1);
                        seen |= 2;
                    } else {
                        // Any index other than 0 or 1 ends decoding with an exception instead of
                        // being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
                name = decodedName;
            }
            // The structure is closed before the constructor runs, so a missing-field error is
            // raised only after this object's input has been read.
            compositeDecoder.endStructure(desc);
            return new WorkingHour(seen, (String) code, name, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, WorkingHour workingHour) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(workingHour, "value");
            SerialDescriptor desc = getDescriptor();
            // beginStructure and endStructure bracket writeSelf so the format can open and close
            // the object around its two elements.
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            WorkingHour.writeSelf(workingHour, compositeEncoder, desc);
            compositeEncoder.endStructure(desc);
        }
    }
}
