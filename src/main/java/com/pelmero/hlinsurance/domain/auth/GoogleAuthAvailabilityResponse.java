/*
 * Holds two boolean flags, available and enabled, read from or written to a structure with two
 * required elements, Available and IsEnabled. $serializer.deserialize fills a two-bit mask, bit 0
 * for Available and bit 1 for IsEnabled. The only constructor refuses any mask lacking either bit,
 * so a decoded instance always has both values from the input. writeSelf writes both flags in
 * index order for $serializer.serialize, and the getters expose them.
 */
package com.pelmero.hlinsurance.domain.auth;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class GoogleAuthAvailabilityResponse {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Decoded from element 0, wire name Available.
     */
    private final boolean available;

    /**
     * Decoded from element 1, whose wire name is IsEnabled rather than enabled.
     */
    private final boolean enabled;

    public static final class $serializer implements GeneratedSerializer<GoogleAuthAvailabilityResponse> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Two elements, so bits 0 and 1 of the decode mask are used and a full mask is 3.
            PluginGeneratedSerialDescriptor serialDescriptorG = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.GoogleAuthAvailabilityResponse", INSTANCE, 2);
            serialDescriptorG.addElement("Available", false);
            serialDescriptorG.addElement("IsEnabled", false);
            descriptor = serialDescriptorG;
        }

        private $serializer() {}

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Both indices use the boolean serializer, in the same order as the descriptor
            // elements.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public GoogleAuthAvailabilityResponse deserialize(Decoder decoder) {
            boolean available;
            boolean zDecodeBooleanElement;
            boolean zDecodeBooleanElement2;
            int iDecodeElementIndex;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // In-order formats read index 0 then index 1, and the mask is set straight to 3 since
            // both are taken as present.
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                zDecodeBooleanElement2 = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 0);
                iDecodeElementIndex = 3;
                zDecodeBooleanElement = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
            } else {
                boolean decoding = true;
                iDecodeElementIndex = 0;
                // Flags start false; a missing one stays false only until the constructor's mask
                // check rejects it.
                boolean zDecodeBooleanElement3 = false;
                boolean zDecodeBooleanElement4 = false;
                while (decoding) {
                    int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else if (index == 0) {
                        zDecodeBooleanElement4 = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 0);
                        iDecodeElementIndex |= 1;
                    } else {
                        // Anything other than 0 or 1 is unknown to this two-element descriptor and
                        // fails decoding.
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // IsEnabled sets bit 1; with Available also seen, the mask becomes 1 | 2 =
                        // 3.
                        zDecodeBooleanElement3 = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
                        iDecodeElementIndex |= 2;
                    }
                }
                // Copies the loop results into the variables used by the constructor call.
                zDecodeBooleanElement = zDecodeBooleanElement3;
                available = zDecodeBooleanElement4;
                compositeDecoderBeginStructure.endStructure(serialDescriptor);
                return new GoogleAuthAvailabilityResponse(iDecodeElementIndex, available, zDecodeBooleanElement, null);
            }
            // The in-order branch arrives here with mask 3 and both flags already read.
            available = zDecodeBooleanElement2;
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new GoogleAuthAvailabilityResponse(iDecodeElementIndex, available, zDecodeBooleanElement, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.internal.GeneratedSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, GoogleAuthAvailabilityResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // writeSelf performs the two element writes between opening and closing the structure.
            GoogleAuthAvailabilityResponse.writeSelf(value, compositeEncoderBeginStructure, serialDescriptor);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<GoogleAuthAvailabilityResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final void writeSelf(GoogleAuthAvailabilityResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeBooleanElement(serialDesc, 0, self.available);
        // Order matches the descriptor, Available at 0 and then IsEnabled at 1; both are written
        // every time.
        output.encodeBooleanElement(serialDesc, 1, self.enabled);
    }

    public final boolean getAvailable() {
        return this.available;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    /**
     * The only constructor, so instances come only from deserialize. Only Available present gives
     * seen = 1, and 1 & 3 = 1 != 3 throws a missing-field error. Both present gives seen = 3 and passes.
     */
    public GoogleAuthAvailabilityResponse(int seen, boolean available, boolean enabled, SerializationConstructorMarker serializationConstructorMarker) {
        // Only IsEnabled present gives mask 2, and 2 & 3 = 2 != 3 also throws; an empty input
        // gives mask 0 and throws too.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.available = available;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleAuthAvailabilityResponse)) {
            return false;
        }
        GoogleAuthAvailabilityResponse googleAuthAvailabilityResponse = (GoogleAuthAvailabilityResponse) other;
        // Equal only when both flags match.
        return this.available == googleAuthAvailabilityResponse.available && this.enabled == googleAuthAvailabilityResponse.enabled;
    }

    /**
     * The four combinations hash to 0, 1, 31 and 32; for example, available true and enabled false
     * gives 1 * 31 + 0 = 31.
     */
    @Override
    public int hashCode() {
        // Each flag contributes 1 when set and 0 otherwise
        return ((this.available ? 1 : 0) * 31) + (this.enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GoogleAuthAvailabilityResponse(available=" + this.available + ", enabled=" + this.enabled + ")";
    }
}
