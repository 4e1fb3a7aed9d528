/*
 * Wraps one policy number as a request object and converts it to and from any
 * kotlinx.serialization format. The nested singleton serializer, returned by
 * Companion.serializer(), owns a descriptor with one required element named "PolicyNo". serialize
 * opens a structure, lets the static write method emit the field, then closes it. deserialize
 * records each element that arrives in a bit mask and passes the mask to the marker constructor,
 * which refuses to build an object when the required bit is missing.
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
public final class CreateClaimRequest {
    public static final Companion Companion = new Companion(null);
    private final String policyNo;

    // Used by the serializer; each bit of seen marks a decoded element.
    public CreateClaimRequest(int seen, String policyNo, SerializationConstructorMarker marker) {
        // Mask 1 is the one required element. If "PolicyNo" never arrived, seen is 0 and 0 & 1 is
        // 0, so a missing-field exception is thrown before any field is set.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.policyNo = policyNo;
    }

    public CreateClaimRequest(String policyNo) {
        // Rejects null here, since hashCode calls policyNo.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        this.policyNo = policyNo;
    }

    /**
     * Called only between beginStructure and endStructure. Index 0 must match the position that
     * the descriptor's static block gives to "PolicyNo", or the value is written under the wrong
     * key.
     */
    public static final void write(CreateClaimRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.policyNo);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateClaimRequest)) {
            return false;
        }
        CreateClaimRequest request = (CreateClaimRequest) other;
        // areEqual is null-safe, so two requests are equal exactly when their policy numbers are
        // equal.
        if (!Intrinsics.areEqual(this.policyNo, request.policyNo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.policyNo.hashCode();
    }

    @Override
    public String toString() {
        return "CreateClaimRequest(policyNo=" + this.policyNo + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same singleton every time, so all callers share one descriptor.
         */
        public final KSerializer<CreateClaimRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CreateClaimRequest> {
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
        public void serialize(Encoder encoder, CreateClaimRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CreateClaimRequest.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public CreateClaimRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int seen;
            String policyNo;
            // For formats that read elements in declared order, the single element is decoded
            // directly and the mask is set to 1 without any index lookup.
            if (input.decodeSequentially()) {
                policyNo = input.decodeStringElement(serialDesc, 0);
                seen = 1;
            } else {
                policyNo = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Otherwise indexes are read from the input until DECODE_DONE. A repeated key
                    // overwrites the earlier value while its bit stays set, and any index other
                    // than 0 is rejected as unknown.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        policyNo = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // The null marker only selects the constructor that checks the mask.
            return new CreateClaimRequest(seen, policyNo, (SerializationConstructorMarker) null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.CreateClaimRequest", INSTANCE, 1);
            // The wire key is "PolicyNo", capitalised unlike the field; false marks the element as
            // required.
            serialDesc.addElement("PolicyNo", false);
            descriptor = serialDesc;
        }
    }
}
