/*
 * Wraps a single InsuredPerson as the claimant and maps it to a kotlinx.serialization structure
 * with one required element named Claimant. Kotlin callers build it through the checked public
 * constructor. $serializer.deserialize reads the element, records in a bit mask whether it was
 * present, and passes that mask to the marker constructor, which throws when the bit is clear.
 * Encoding goes the other way: serialize opens the structure and hands the writing to writeSelf.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import kotlinx.serialization.*;
import kotlinx.serialization.UnknownFieldException;

import java.io.Serializable;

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

@kotlinx.serialization.Serializable
public final class ClaimDetail implements Serializable {
    /**
     * Never null when built through the public constructor, and hashCode dereferences it directly.
     */
    private final InsuredPerson claimant;
    public static final Companion Companion = new Companion(null);

    /**
     * Called by deserialize, where bit 0 of seen says whether Claimant was read. With seen 0 the
     * test 1 != (0 & 1) holds, and a missing-field exception names the element from the
     * descriptor; with seen 1 the decoded value is stored.
     */
    public ClaimDetail(int seen, InsuredPerson insuredPerson, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.claimant = insuredPerson;
    }

    public ClaimDetail(InsuredPerson claimant) {
        // Throws when claimant is null, so instances made from Java always hold a claimant.
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        this.claimant = claimant;
    }

    public final InsuredPerson getClaimant() {
        return this.claimant;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimDetail)) {
            return false;
        }
        // Equality rests on the claimant alone, so two instances with equal claimants are
        // interchangeable, for example as map keys.
        return Intrinsics.areEqual(this.claimant, ((ClaimDetail) other).claimant);
    }

    public int hashCode() {
        return this.claimant.hashCode();
    }

    public String toString() {
        return "ClaimDetail(claimant=" + this.claimant + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton rather than building a new serializer.
         */
        public final KSerializer<ClaimDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final void writeSelf(ClaimDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Claimant is written at index 0 every time, because the element is required and has no
        // default that could be skipped.
        output.encodeSerializableElement(serialDesc, 0, InsuredPerson.Companion.serializer(), self.claimant);
    }

    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions must match the descriptor indices, so slot 0 holds the InsuredPerson
            // serializer for Claimant.
            return new KSerializer[]{InsuredPerson.Companion.serializer()};
        }

        @Override
        public ClaimDetail deserialize(Decoder decoder) {
            Object claimant;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // Starts at 1 because the sequential path reads element 0 without tracking it, so the
            // required bit is set up front; the other path overwrites this with the real mask.
            int seen = 1;
            Object decoded = null;
            if (beginStructure.decodeSequentially()) {
                claimant = beginStructure.decodeSerializableElement(descriptor, 0, InsuredPerson.Companion.serializer(), null);
            } else {
                boolean reading = true;
                int mask = 0;
                while (reading) {
                    // In this mode elements may arrive in any order or not at all; 0 is the only
                    // known index, and any other index aborts with UnknownFieldException.
                    int index = beginStructure.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // Passes in the value read so far, so a repeated Claimant reaches the
                        // serializer together with its earlier value.
                        decoded = beginStructure.decodeSerializableElement(descriptor, 0, InsuredPerson.Companion.serializer(), decoded);
                        mask |= 1;
                    } else {
                        reading = false;
                    }
                }
                claimant = decoded;
                seen = mask;
            }
            beginStructure.endStructure(descriptor);
            // If the input had no Claimant, mask is 0 here, and the constructor throws the
            // missing-field exception.
            return new ClaimDetail(seen, (InsuredPerson) claimant, null);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle.ClaimDetail", INSTANCE, 1);
            // false marks Claimant as not optional, which matches the bit check in the decoding
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("Claimant", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            ClaimDetail.writeSelf(value, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }
    }
}
