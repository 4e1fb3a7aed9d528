/*
 * Area is an immutable value of four strings (code, name, description and a nullable subCode) that
 * converts to and from a kotlinx.serialization structure under the keys "Code", "Name",
 * "Description" and "SubCode". Encoding goes through the nested $serializer, reached via
 * Companion.serializer(). It opens a structure and lets write$Self emit the fields in element
 * order 0 to 3. Decoding gathers the same indices, records each in a bit mask, and passes the mask
 * to a constructor that rejects input lacking any of the four keys. getDisplayName and isChina
 * derive values from name, description and subCode.
 */
package com.pelmero.hlinsurance.domain.info;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
public final class Area {
    /**
     * The single shared Companion gives callers the serializer; the null marker only selects the
     * public constructor, which delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final String description;
    private final String name;
    /**
     * subCode is the only field that may be null; it is written and read through a nullable string
     * serializer, the other three as plain string elements.
     */
    private final String subCode;

    /**
     * Indices 0 to 3 must match the addElement order in $serializer, or values would be written
     * under the wrong keys. subCode is written even when null, so a null value appears explicitly
     * in the output instead of being left out.
     */
    public static final void write$Self(Area area, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(area, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        output.encodeStringElement(serialDescriptor, 0, area.code);
        output.encodeStringElement(serialDescriptor, 1, area.name);
        output.encodeStringElement(serialDescriptor, 2, area.description);
        output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, area.subCode);
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Builds a label from name and description. An empty name returns description as it is, even
     * if that is empty too. An empty description returns the bare name. Otherwise both are joined,
     * so name "A" with description "B" gives "A: B".
     */
    public final String getDisplayName() {
        // Starts true and is cleared only when description has characters, so the next check
        // returns just the name for an empty description.
        boolean descriptionEmpty = true;
        if (this.name.length() == 0) {
            return this.description;
        }
        if (this.description.length() != 0) {
            descriptionEmpty = false;
        }
        if (descriptionEmpty) {
            return this.name;
        }
        return this.name + ": " + this.description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSubCode() {
        return this.subCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Area)) {
            return false;
        }
        Area area = (Area) obj;
        if (!Intrinsics.areEqual(this.code, area.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, area.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, area.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subCode, area.subCode)) {
            return false;
        }
        return true;
    }

    /**
     * True only for an exact, case-sensitive "CHINA"; a null subCode gives false.
     */
    public final boolean isChina() {
        return Intrinsics.areEqual(this.subCode, "CHINA");
    }

    @Override
    public int hashCode() {
        // Mixes the fields with factor 31 in the same order equals compares them, so equal areas
        // hash alike; a null subCode adds 0.
        int hashCode = ((((this.code.hashCode() * 31) + this.name.hashCode()) * 31) + this.description.hashCode()) * 31;
        String subCode = this.subCode;
        return hashCode + (subCode == null ? 0 : subCode.hashCode());
    }

    @Override
    public String toString() {
        return "Area(code=" + this.code + ", name=" + this.name + ", description=" + this.description + ", subCode=" + this.subCode + ")";
    }

    // Used by the serializer; seen holds one bit per decoded field.
    public Area(int seen, String code, String name, String description, String subCode, SerializationConstructorMarker marker) {
        // All four bits must be set (15 is 0b1111). For example, seen 11 (0b1011) lacks bit 4 for
        // Description, so a missing-field exception is thrown before any field is assigned.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.name = name;
        this.description = description;
        this.subCode = subCode;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Area> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Area> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once when the class loads; INSTANCE is declared above it and is already set when
         * passed into the descriptor.
         */
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.Area", INSTANCE, 4);
            // false marks each element as required, which matches the full mask the constructor
            // demands.
            desc.addElement("Code", false);
            desc.addElement("Name", false);
            desc.addElement("Description", false);
            desc.addElement("SubCode", false);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer string = StringSerializer.INSTANCE;
            serializers[0] = string;
            serializers[1] = string;
            serializers[2] = string;
            serializers[3] = BuiltinSerializersKt.getNullable(string);
            return serializers;
        }

        @Override
        public Area deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object subCode;
            String code;
            String description;
            int seen;
            String name;
            // A sequential decoder delivers all elements in declared order, so each is read
            // directly and the mask is set to 15.
            if (input.decodeSequentially()) {
                code = input.decodeStringElement(descriptor, 0);
                name = input.decodeStringElement(descriptor, 1);
                description = input.decodeStringElement(descriptor, 2);
                subCode = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
                seen = 15;
            } else {
                code = null;
                name = null;
                description = null;
                subCode = null;
                seen = 0;
                int reading = 1;
                // Otherwise keys may arrive in any order. Each index sets its own bit (code 1,
                // name 2, description 4, subCode 8) until DECODE_DONE ends the loop, and an index
                // above 3 throws UnknownFieldException.
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        throw new UnknownFieldException(index);
                                    }
                                    subCode = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, subCode);
                                    seen |= 8;
                                    continue;
                                }
                                description = input.decodeStringElement(descriptor, 2);
                                seen |= 4;
                                continue;
                            }
                            name = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        }
                        code = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            // Closes the structure after the last element so the decoder can finish it before the
            // instance is built.
            input.endStructure(descriptor);
            // A key absent from the input leaves its bit clear, and the constructor reports that
            // as a missing field rather than storing null.
            return new Area(seen, code, name, description, (String) subCode, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Area value) {
            // begin and end must bracket every element write made by write$Self.
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Area.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Area has no type parameters, so the library default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
