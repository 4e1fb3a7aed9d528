/*
 * Holds one claim key string and converts it to and from any kotlinx.serialization format, with
 * read access through getClaimKey. The nested singleton serializer, reachable through
 * Companion.serializer(), keeps a descriptor with one required element named "ClaimKey". Encoding
 * opens a structure and delegates the field to the static write method. Decoding gathers the
 * element into a bit mask that the marker constructor checks before it stores the key, so objects
 * are built through decoding.
 */
package com.pelmero.hlinsurance.domain.claim;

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
public final class CreateClaimResponse {
    public static final Companion Companion = new Companion(null);
    private final String claimKey;

    // Used by the serializer; each bit of seen marks a decoded element.
    public CreateClaimResponse(int seen, String claimKey, SerializationConstructorMarker marker) {
        // Bit 0 stands for "ClaimKey". A payload without it leaves seen at 0, and 0 & 1 is 0, so
        // the missing-field exception is thrown and no object is returned.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.claimKey = claimKey;
    }

    /**
     * Runs inside the structure that serialize opens. Index 0 has to line up with the single
     * addElement call in the serializer's static block.
     */
    public static final void write(CreateClaimResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.claimKey);
    }

    /**
     * The field is final, so the key returned here is the one fixed when the object was decoded.
     */
    public final String getClaimKey() {
        return this.claimKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateClaimResponse)) {
            return false;
        }
        CreateClaimResponse claimResponse = (CreateClaimResponse) other;
        // Compared with null-safe areEqual, so equality depends only on the claim key.
        if (!Intrinsics.areEqual(this.claimKey, claimResponse.claimKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal keys give equal hashes, which keeps this consistent with equals.
        return this.claimKey.hashCode();
    }

    @Override
    public String toString() {
        return "CreateClaimResponse(claimKey=" + this.claimKey + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<CreateClaimResponse> serializer() {
            // Always the same instance, so every lookup sees the same descriptor.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CreateClaimResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CreateClaimResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            // The structure must be opened before write runs and closed after it; write itself
            // only emits elements.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CreateClaimResponse.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public CreateClaimResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int seen;
            String claimKey;
            // In declared-order mode the only element is read at once and the mask is set to 1
            // directly.
            if (input.decodeSequentially()) {
                claimKey = input.decodeStringElement(serialDesc, 0);
                seen = 1;
            } else {
                claimKey = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // In keyed mode each index is decoded until DECODE_DONE. A duplicate key
                    // replaces the value while bit 0 stays set, and any index other than 0 raises
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        claimKey = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // Whether "ClaimKey" was seen is decided in the constructor, not here.
            return new CreateClaimResponse(seen, claimKey, (SerializationConstructorMarker) null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.CreateClaimResponse", INSTANCE, 1);
            // The serial key is "ClaimKey", which differs in case from the field name; false makes
            // it required.
            serialDesc.addElement("ClaimKey", false);
            descriptor = serialDesc;
        }
    }
}
