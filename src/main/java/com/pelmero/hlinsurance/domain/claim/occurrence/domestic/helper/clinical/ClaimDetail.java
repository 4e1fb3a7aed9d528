/*
 * Wraps one insured person as the claimant and makes it readable and writable by
 * kotlinx.serialization as a structure with one element, "Claimant". The nested $serializer holds
 * the descriptor and a singleton, reached through Companion.serializer(). serialize opens a
 * structure and hands off to writeSelf. deserialize reads element 0 and passes a mask of seen
 * elements to the marker constructor, which rejects input with no claimant. Equality, hashing and
 * toString rest on the claimant alone.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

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
     * Gives code that needs this class's KSerializer its entry point through serializer().
     */
    public static final Companion Companion = new Companion(null);
    private final InsuredPerson claimant;

    /**
     * Throws through Intrinsics on a null claimant, so an instance built here always holds one.
     */
    public ClaimDetail(InsuredPerson claimant) {
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        this.claimant = claimant;
    }

    /**
     * Called by deserialize. Bit 0 of seenMask records whether element 0 was read. A mask of 0
     * gives 0 & 1 = 0, so a missing-field exception is thrown. insuredPerson itself is not
     * null-checked.
     */
    public ClaimDetail(int seenMask, InsuredPerson insuredPerson, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.claimant = insuredPerson;
    }

    /**
     * Writes the claimant as element 0, matching the position of "Claimant" in the descriptor. The
     * caller must open the structure before this call and close it after, as serialize does.
     */
    public static final void writeSelf(ClaimDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, InsuredPerson.Companion.serializer(), self.claimant);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimDetail)) {
            return false;
        }
        ClaimDetail claimDetail = (ClaimDetail) other;
        if (!Intrinsics.areEqual(this.claimant, claimDetail.claimant)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Agrees with equals, which compares only the claimant, and relies on claimant being
        // non-null.
        return this.claimant.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "ClaimDetail(claimant=" + this.claimant + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Built after INSTANCE is assigned because the descriptor is handed that instance; 1
            // is the element count.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical.ClaimDetail", $serializer, 1);
            // The capitalised serial name is the key in encoded data. false marks it required,
            // which matches the mask check in the marker constructor.
            pluginGeneratedSerialDescriptor.addElement("Claimant", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{InsuredPerson.Companion.serializer()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public ClaimDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Object claimant = null;
            int seenMask = 0;
            // Sequential formats supply elements in declared order without indices, so the single
            // element is read directly and marked seen.
            if (compositeDecoder.decodeSequentially()) {
                claimant = compositeDecoder.decodeSerializableElement(descriptor, 0, InsuredPerson.Companion.serializer(), null);
                seenMask = 1;
            } else {
                boolean decoding = true;
                while (decoding) {
                    // The format reports indices until DECODE_DONE, and any other index than 0 is
                    // rejected. A repeated Claimant is decoded again with the earlier value passed
                    // as the previous one; setting bit 0 twice changes nothing.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        claimant = compositeDecoder.decodeSerializableElement(descriptor, 0, InsuredPerson.Companion.serializer(), claimant);
                        seenMask |= 1;
                    }
                }
            }
            // Closes the structure before the object is built. A missing claimant is reported
            // afterwards by the constructor.
            compositeDecoder.endStructure(descriptor);
            return new ClaimDetail(seenMask, (InsuredPerson) claimant, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public void serialize(Encoder encoder, ClaimDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            ClaimDetail.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ClaimDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
