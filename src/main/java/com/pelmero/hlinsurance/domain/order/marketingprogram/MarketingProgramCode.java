/*
 * MarketingProgramCode holds one nullable string and converts to and from a kotlinx.serialization
 * structure with a single required element named "Code". Writing runs $serializer.serialize, which
 * opens a structure and hands the field to write$Self. Reading runs $serializer.deserialize, which
 * records in a bit mask whether element 0 was read and passes that mask to the mask-taking
 * constructor, where a missing element is rejected. The element must be present, but its value may
 * be null, so equals, hashCode and toString all accept a null code.
 */
package com.pelmero.hlinsurance.domain.order.marketingprogram;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class MarketingProgramCode {

    public static final Companion Companion = new Companion(null);

    private final String code;

    /**
     * A single stateless instance is shared through INSTANCE and Companion.serializer().
     * MarketingProgramRequest also uses it for its nested element.
     */
    public static final class $serializer implements GeneratedSerializer<MarketingProgramCode> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor receives this serializer.
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode", serializer, 1);
            // false marks "Code" as not optional, which is why decoding demands it. The descriptor
            // is named by the class's full name and counts one element.
            pluginGeneratedSerialDescriptor.addElement("Code", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        public KSerializer<?>[] childSerializers() {
            // The nullable wrapper lets "Code" carry null, matching the nullable field and the
            // nullable read and write calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        public MarketingProgramCode deserialize(Decoder decoder) {
            Object code;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // In sequential mode the decoder gives elements in descriptor order, so element 0 is
            // read once and counted as seen without asking for an index.
            if (beginStructure.decodeSequentially()) {
                code = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, null);
                seen = 1;
            } else {
                code = null;
                int seenSoFar = 0;
                boolean reading = true;
                while (reading) {
                    // Any index other than 0 or DECODE_DONE throws, so decoding stops on an
                    // element the decoder reports beyond "Code".
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        seenSoFar |= 1;
                        // The value read so far is passed as the previous one, so a repeated
                        // "Code" key replaces it. Here the bit is set before the read.
                        code = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, code);
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                seen = seenSoFar;
            }
            // The structure opened above is closed before the object is built, including when the
            // loop ended without reading anything.
            beginStructure.endStructure(descriptor2);
            // An input holding Code = "A1" gives seen 1 and code "A1". An empty input ends at
            // DECODE_DONE with seen 0, and the constructor throws a missing-field error. Code =
            // null gives seen 1 and a null code, which is accepted.
            return new MarketingProgramCode(seen, (String) code, null);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, MarketingProgramCode marketingProgramCode) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(marketingProgramCode, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            MarketingProgramCode.write$Self(marketingProgramCode, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer<MarketingProgramCode> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public MarketingProgramCode(String code) {
        this.code = code;
    }

    public static final void write$Self(MarketingProgramCode marketingProgramCode, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(marketingProgramCode, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Writes the code at index 0 through the nullable string serializer and passes null on as
        // it is.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, marketingProgramCode.code);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketingProgramCode)) {
            return false;
        }
        // Intrinsics.areEqual treats two null codes as equal and treats a null code against a
        // non-null code as different.
        return Intrinsics.areEqual(this.code, ((MarketingProgramCode) obj).code);
    }

    public int hashCode() {
        String str = this.code;
        if (str == null) {
            // A null code hashes to 0, which keeps hashCode consistent with equals for null codes.
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        return "MarketingProgramCode(code=" + this.code + ')';
    }

    // Used by the generated serializer; reports a missing field when bit 0 of the mask is unset.
    public MarketingProgramCode(int seen, String code, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
    }
}
