/*
 * MarketingProgramRequest wraps one nullable MarketingProgramCode and converts to and from a
 * structure with a single required element named "MarketingProgram". That element's value is
 * encoded by MarketingProgramCode's own serializer. Writing runs serialize and then write$Self,
 * which hands the nested object to that serializer, so the output nests one structure inside
 * another. Reading runs deserialize, which collects the nested value and a bit mask of seen
 * elements and passes both to the mask-taking constructor, where a missing element is rejected.
 * Equality, hashing and the text form all delegate to the nested MarketingProgramCode and accept
 * null.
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

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class MarketingProgramRequest {

    public static final Companion Companion = new Companion(null);

    /**
     * May be null: the element has to appear in the input but can hold null, and the public
     * constructor stores whatever it is given.
     */
    private final MarketingProgramCode marketingProgramCode;

    public static final class $serializer implements GeneratedSerializer<MarketingProgramRequest> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor has one element and is named by the class's full name. It receives
            // this serializer instance, so INSTANCE is assigned first.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                    "com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest",
                    serializer,
                    1
                );
            // false makes the element required. Its absence is caught in the mask-taking
            // constructor, not during the read.
            pluginGeneratedSerialDescriptor.addElement("MarketingProgram", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Wrapping the nested serializer as nullable lets "MarketingProgram" be null. A
            // non-null value must still hold its own required "Code" element.
            return new KSerializer[]{
                BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)
            };
        }

        @Override
        public MarketingProgramRequest deserialize(Decoder decoder) {
            Object marketingProgramCode;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // The decoder gives elements in descriptor order, so the mask is set to 1 up front and
            // element 0 is read once.
            if (beginStructure.decodeSequentially()) {
                seen = 1;
                marketingProgramCode = beginStructure.decodeNullableSerializableElement(
                    descriptor2,
                    0,
                    MarketingProgramCode.$serializer.INSTANCE,
                    null
                );
            } else {
                marketingProgramCode = null;
                int seenSoFar = 0;
                boolean reading = true;
                while (reading) {
                    // This loop asks the decoder for each index. An index of 0 sets the bit,
                    // DECODE_DONE ends the loop, and any other index throws UnknownFieldException.
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        seenSoFar |= 1;
                        // The value read so far is passed as the previous one, so a second
                        // "MarketingProgram" key replaces the first. A failure inside the nested
                        // decode, such as a nested structure lacking "Code", propagates out before
                        // endStructure is reached.
                        marketingProgramCode =
                            beginStructure.decodeNullableSerializableElement(
                                descriptor2,
                                0,
                                MarketingProgramCode.$serializer.INSTANCE,
                                marketingProgramCode
                            );
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                seen = seenSoFar;
            }
            // Closes the outer structure only after the nested one has been closed inside
            // MarketingProgramCode's deserialize.
            beginStructure.endStructure(descriptor2);
            // An input holding MarketingProgram = {Code = "A1"} gives seen 1 and a request
            // wrapping MarketingProgramCode("A1"). An input without MarketingProgram gives seen 0,
            // and the constructor throws. MarketingProgram = null gives seen 1 and a null code.
            return new MarketingProgramRequest(seen, (MarketingProgramCode) marketingProgramCode, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, MarketingProgramRequest marketingProgramRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(marketingProgramRequest, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            MarketingProgramRequest.write$Self(marketingProgramRequest, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }

        @Override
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

        public final KSerializer<MarketingProgramRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public MarketingProgramRequest(MarketingProgramCode marketingProgramCode) {
        this.marketingProgramCode = marketingProgramCode;
    }

    public static final void write$Self(
        MarketingProgramRequest marketingProgramRequest,
        CompositeEncoder compositeEncoder,
        SerialDescriptor serialDescriptor
    ) {
        Intrinsics.checkNotNullParameter(marketingProgramRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Hands the nested value, null included, to MarketingProgramCode's serializer, which opens
        // its own structure for a non-null value.
        compositeEncoder.encodeNullableSerializableElement(
            serialDescriptor,
            0,
            MarketingProgramCode.$serializer.INSTANCE,
            marketingProgramRequest.marketingProgramCode
        );
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketingProgramRequest)) {
            return false;
        }
        // Rests on MarketingProgramCode.equals, so two requests are equal when both codes are null
        // or both codes hold equal strings, where two null strings also count as equal.
        return Intrinsics.areEqual(
            this.marketingProgramCode,
            ((MarketingProgramRequest) obj).marketingProgramCode
        );
    }

    public int hashCode() {
        MarketingProgramCode marketingProgramCode2 = this.marketingProgramCode;
        if (marketingProgramCode2 == null) {
            return 0;
        }
        // The hash is the nested code's hash, which is its string's hash. A null code and a code
        // holding a null string therefore both give 0.
        return marketingProgramCode2.hashCode();
    }

    public String toString() {
        // The nested code prints its own text, for example
        // MarketingProgramRequest(marketingProgramCode=MarketingProgramCode(code=A1)).
        return "MarketingProgramRequest(marketingProgramCode=" + this.marketingProgramCode + ')';
    }

    // Used by the generated serializer; reports a missing field when bit 0 of the mask is unset.
    public MarketingProgramRequest(int seen, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(
                seen,
                1,
                $serializer.INSTANCE.getDescriptor()
            );
        }
        this.marketingProgramCode = marketingProgramCode;
    }
}
