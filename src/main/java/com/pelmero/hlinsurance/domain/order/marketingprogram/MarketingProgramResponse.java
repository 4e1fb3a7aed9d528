/*
 * MarketingProgramResponse carries a single boolean and converts to and from a structure with one
 * required element named "IsValid". Reading runs $serializer.deserialize, which reads the boolean
 * and records in a bit mask whether it appeared, then hands both to the mask-taking constructor;
 * that constructor rejects input without "IsValid". Writing runs serialize and then write$Self,
 * which emits the boolean at index 0. The only constructor is the mask-taking one, and getIsValid
 * is the only accessor for the value.
 */
package com.pelmero.hlinsurance.domain.order.marketingprogram;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class MarketingProgramResponse {

    public static final Companion Companion = new Companion(null);

    /**
     * The field is primitive and non-nullable, unlike the fields of the code and request types, so
     * there is no null path here.
     */
    private final boolean isValid;

    public static final class $serializer implements GeneratedSerializer<MarketingProgramResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse", serializer, 1);
            // false makes "IsValid" required. Its absence is caught in the constructor, not during
            // the read.
            pluginGeneratedSerialDescriptor.addElement("IsValid", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        public KSerializer<?>[] childSerializers() {
            // A plain BooleanSerializer without a nullable wrapper matches the primitive field and
            // the decodeBooleanElement and encodeBooleanElement calls.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        public MarketingProgramResponse deserialize(Decoder decoder) {
            int seen;
            boolean isValid;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            if (beginStructure.decodeSequentially()) {
                // In sequential mode, element 0 is read once, in order, and marked as seen without
                // asking for an index.
                seen = 1;
                isValid = beginStructure.decodeBooleanElement(descriptor2, 0);
            } else {
                // false is only a placeholder. If "IsValid" never arrives, the mask stays 0 and
                // the constructor throws before this value could be stored.
                isValid = false;
                int seenSoFar = 0;
                boolean reading = true;
                while (reading) {
                    // Any index other than 0 or DECODE_DONE throws UnknownFieldException and ends
                    // decoding.
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // A repeated key overwrites isValid, so the last value wins. The bit is set
                        // after the read, so a read that throws leaves it unset.
                        isValid = beginStructure.decodeBooleanElement(descriptor2, 0);
                        seenSoFar |= 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                seen = seenSoFar;
            }
            beginStructure.endStructure(descriptor2);
            // An input holding IsValid = true gives seen 1 and a response whose getIsValid()
            // returns true. An empty input gives seen 0, and the constructor throws a
            // missing-field error instead of defaulting to false.
            return new MarketingProgramResponse(seen, isValid, null);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, MarketingProgramResponse marketingProgramResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(marketingProgramResponse, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            MarketingProgramResponse.write$Self(marketingProgramResponse, beginStructure, descriptor2);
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

        public final KSerializer<MarketingProgramResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final void write$Self(MarketingProgramResponse marketingProgramResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(marketingProgramResponse, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // The boolean is passed to the encoder whether it is true or false, at index 0 of the
        // descriptor.
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, marketingProgramResponse.isValid);
    }

    public final boolean getIsValid() {
        return this.isValid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketingProgramResponse)) {
            return false;
        }
        // Two responses are equal exactly when their flags match, so every response holding true
        // equals every other response holding true.
        return this.isValid == ((MarketingProgramResponse) obj).isValid;
    }

    public int hashCode() {
        boolean z = this.isValid;
        // true hashes to 1 and false hashes to 0, which matches the two classes of equal
        // responses.
        if (z) {
            return 1;
        }
        return 0;
    }

    public String toString() {
        return "MarketingProgramResponse(isValid=" + this.isValid + ')';
    }

    // Used by the generated serializer; reports a missing field when bit 0 of the mask is unset.
    public MarketingProgramResponse(int seen, boolean isValid, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        // The flag is stored only after the mask check has passed.
        this.isValid = isValid;
    }
}
