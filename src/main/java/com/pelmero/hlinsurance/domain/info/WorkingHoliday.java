/*
 * Holds a list of WorkingHolidayCountry entries and converts it to and from a
 * kotlinx.serialization structure with one required element, Countries, at index 0. Each direction
 * wraps WorkingHolidayCountry.$serializer.INSTANCE in an ArrayListSerializer, so every entry is
 * encoded and decoded by that class's own serializer as a nested structure. serialize opens the
 * outer structure and writeSelf encodes the list. deserialize reads it and passes it, with a
 * one-bit mask, to the constructor that enforces its presence. The static block of $serializer
 * creates the shared instance and descriptor.
 */
package com.pelmero.hlinsurance.domain.info;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class WorkingHoliday {

    /**
     * The list is stored exactly as passed in, so equality, hashing and toString all depend on the
     * list's own behaviour and on WorkingHolidayCountry's equals and hashCode.
     */
    private final List<WorkingHolidayCountry> countries;

    public final List<WorkingHolidayCountry> getCountries() {
        return this.countries;
    }

    public static final void writeSelf(WorkingHoliday $self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Encodes the whole list as element 0 through a list serializer that delegates each item
        // to WorkingHolidayCountry's serializer, producing a nested structure per country.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(WorkingHolidayCountry.$serializer.INSTANCE), $self.countries);
    }

    // Used by the generated serializer; seen is the bitmask of the fields that were read.
    public WorkingHoliday(int seen, List countries, SerializationConstructorMarker serializationConstructorMarker) {
        // With a single element, only bit 0 counts. A decode that never met Countries leaves seen
        // at 0, so 0 & 1 = 0 is not 1 and a missing-field exception is thrown. An empty list still
        // sets the bit and passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }

        this.countries = countries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkingHoliday)) {
            return false;
        }
        WorkingHoliday other = (WorkingHoliday) o;
        if (!Intrinsics.areEqual(this.countries, other.countries)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the list hash, which folds in each country's hash in list order, so two
        // lists with the same countries in a different order usually hash differently and are
        // never equal.
        return this.countries.hashCode();
    }

    @Override
    public String toString() {
        return "WorkingHoliday(countries=" + this.countries + ")";
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<WorkingHoliday> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<WorkingHoliday> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Reports the single element's serializer, a list of WorkingHolidayCountry, so formats
            // can inspect the nested element type.
            return new KSerializer[]{new ArrayListSerializer<>(WorkingHolidayCountry.$serializer.INSTANCE)};
        }

        @Override
        public WorkingHoliday deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            List Countries = null;
            int seen = 0;
            // In sequential mode the list is read at once with no previous value and the mask
            // becomes 1.
            if (input.decodeSequentially()) {
                Countries = (List) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(WorkingHolidayCountry.$serializer.INSTANCE), null);
                seen = 1;
            } else {
                boolean reading = true;

                // In indexed mode, index 0 decodes the list and sets bit 0. The list read so far
                // is passed as the previous value, so a repeated Countries element is handed to
                // the list serializer together with the earlier result. Any index other than 0
                // throws UnknownFieldException.
                while(reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            Countries = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(WorkingHolidayCountry.$serializer.INSTANCE), Countries);
                            seen |= 1;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The outer structure is closed before the constructor checks the mask.
            input.endStructure(descriptor);
            return new WorkingHoliday(seen, Countries, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WorkingHoliday value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            WorkingHoliday.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // One element, declared required by the false flag, matching the mask of 1 that the
            // constructor checks.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.WorkingHoliday", serializer, 1);
            serialDescriptor.addElement("Countries", false);
            descriptor = serialDescriptor;
        }
    }
}
