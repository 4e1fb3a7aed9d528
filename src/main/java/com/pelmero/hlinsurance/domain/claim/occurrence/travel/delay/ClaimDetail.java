/*
 * Represents one claimant of a travel-delay claim, wrapping an InsuredPerson, and gives it a
 * kotlinx.serialization form with one required element named "Claimant". Encoding runs from the
 * nested $serializer's serialize into write$Self, which writes the claimant with the InsuredPerson
 * serializer. Decoding reads that element in $serializer.deserialize and passes a presence bitmask
 * to the marker constructor, which throws if the element never arrived. Companion.serializer() and
 * $serializer.INSTANCE return the same singleton, whose descriptor is built once in a static
 * block.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

@kotlinx.serialization.Serializable
public final class ClaimDetail implements Serializable {
    private final InsuredPerson claimant;

    // Used by the generated serializer; bit 0 of seen tells whether "Claimant" was present.
    public ClaimDetail(int seen, InsuredPerson claimant, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: seen = 1 passes and the claimant is stored. seen = 0, as from an object with no
        // "Claimant" key, throws a missing-field exception built from this descriptor before any
        // field is assigned.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.claimant = claimant;
    }

    public ClaimDetail(InsuredPerson claimant) {
        // A null argument throws before assignment, so an instance built through this constructor
        // always holds a claimant.
        Intrinsics.checkNotNullParameter(claimant, "claimant");


        this.claimant = claimant;
    }

    public final InsuredPerson getClaimant() {
        return claimant;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClaimDetail)) {
            return false;
        }

        ClaimDetail claimDetail = (ClaimDetail) object;

        // Equality depends only on the claimant. areEqual compares with equals and treats two
        // nulls as equal.
        return Intrinsics.areEqual(this.claimant, claimDetail.claimant);
    }

    @Override
    public int hashCode() {
        return this.claimant.hashCode();
    }

    @Override
    public String toString() {
        return "ClaimDetail(claimant=" + this.claimant + ")";
    }

    public static final void write$Self(ClaimDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        // Element 0 is written unconditionally because the descriptor marks it required. It uses
        // the same InsuredPerson serializer as childSerializers and deserialize, so encoded and
        // decoded shapes match.
        output.encodeSerializableElement(serialDesc, 0, InsuredPerson.Companion.serializer(), self.claimant);
    }

    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay.ClaimDetail", INSTANCE, 1);
            // Passing false makes "Claimant" required. Index 0 here is bit 1 in the constructor
            // check and the index used by write$Self and deserialize.
            pluginDescriptor.addElement("Claimant", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{InsuredPerson.Companion.serializer()};
        }

        @Override
        public ClaimDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder inputDecoder = decoder.beginStructure(descriptor);

            int complete = 1;
            int initSerializationFlag = 0;
            Object object = null;

            // When this returns true, the format promises every element in declaration order. The
            // single element is then read directly and its bit set, without calling
            // decodeElementIndex.
            boolean shouldDecodeElementsCompletely = inputDecoder.decodeSequentially();
            if (shouldDecodeElementsCompletely) {
                object = inputDecoder.decodeSerializableElement(this.getDescriptor(), 0, InsuredPerson.Companion.serializer(), null);
                initSerializationFlag |= 1;
            } else {
                int inputElementIndex = 0;
                // The loop runs until the format reports DECODE_DONE. A repeated "Claimant" passes
                // the earlier value back as previousValue, and any index other than 0 throws
                // UnknownFieldException.
                while (complete != 0) {
                    int n4 = inputDecoder.decodeElementIndex(this.getDescriptor());
                    switch (n4) {
                        case CompositeDecoder.DECODE_DONE: {
                            complete = 0;
                            break;
                        }
                        case 0: {
                            object = inputDecoder.decodeSerializableElement(this.getDescriptor(), 0, InsuredPerson.Companion.serializer(), object);
                            inputElementIndex |= 1;
                            break;
                        }
                        default: {
                            throw new UnknownFieldException(n4);
                        }
                    }
                }
                // The presence bits are carried into the constructor call, which decides whether
                // the required element is missing.
                initSerializationFlag = inputElementIndex;
            }

            inputDecoder.endStructure(descriptor);
            return new ClaimDetail(initSerializationFlag, (InsuredPerson) object, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder outputEncoder = encoder.beginStructure(descriptor);

            ClaimDetail.write$Self(value, outputEncoder, descriptor);
            outputEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

    }

    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton, so each lookup reuses the descriptor built in
         * its static block.
         */
        public final KSerializer<ClaimDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
