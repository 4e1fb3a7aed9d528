/*
 * Holds a claimant together with the list of third-party liability items for a claim, and carries
 * its own kotlinx.serialization serializer. Encoding goes through $serializer.serialize, which
 * opens a structure and delegates to writeSelf. Decoding goes through $serializer.deserialize,
 * which gathers elements into locals, records which ones arrived in a bit mask, and hands both to
 * the mask-taking constructor, which fills defaults and checks required fields. The descriptor
 * built in the static block fixes the element order (index 0 for items, index 1 for claimant) and
 * the serial names that both directions depend on.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@kotlinx.serialization.Serializable
public final class ClaimDetail implements Serializable {

    /**
     * Static entry point whose serializer() returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0 in serialized form; it is optional and becomes an empty list when absent from the
     * input.
     */
    private final List<ThirdClaimant> liabilitiesItems;
    /**
     * Element 1 in serialized form; it is required, so decoding fails if it is absent.
     */
    private final InsuredPerson claimant;

    /**
     * Used by deserialize: bit 0 of seen means the items element was read, and bit 1 means the
     * claimant was read.
     */
    public ClaimDetail(int seen, List liabilitiesItems, InsuredPerson claimant, SerializationConstructorMarker serializationConstructorMarker) {
        // The claimant is mandatory: seen=1 gives 1&2=0 and throws a missing-field exception built
        // from the descriptor, while seen=2 or seen=3 passes.
        if (!((seen & 2) == 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, $serializer.INSTANCE.getDescriptor());
        }
        // With seen=2 the items were not in the input, so the field gets an empty list instead of
        // the null local passed in from deserialize.
        if ((seen & 1) == 0) {
            this.liabilitiesItems = CollectionsKt.emptyList();
        } else
            this.liabilitiesItems = liabilitiesItems;
        this.claimant = claimant;
    }

    /**
     * Constructor for application code; both arguments must be non-null or Intrinsics throws.
     */
    public ClaimDetail(List<ThirdClaimant> liabilitiesItems, InsuredPerson claimant) {
        Intrinsics.checkNotNullParameter(liabilitiesItems, "liabilitiesItems");
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        this.liabilitiesItems = liabilitiesItems;
        this.claimant = claimant;
    }

    /**
     * Writes the elements in descriptor index order into an encoder that serialize has already
     * opened and will close.
     */
    public static final void writeSelf(ClaimDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The items are skipped when they equal the empty default, unless the format asks for
        // defaults to be written. For example, an empty list produces only the Claimant element,
        // and reading that back restores the empty list through the constructor's default.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.liabilitiesItems, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(ThirdClaimant.Companion.serializer()), self.liabilitiesItems);
        }
        // Always written, because the claimant has no default.
        output.encodeSerializableElement(serialDesc, 1, InsuredPerson.Companion.serializer(), self.claimant);
    }

    public final List<ThirdClaimant> getLiabilitiesItems() {
        return this.liabilitiesItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ClaimDetail))
            return false;
        ClaimDetail detail = (ClaimDetail) o;
        if (!Intrinsics.areEqual(this.liabilitiesItems, detail.liabilitiesItems))
            return false;
        if (!Intrinsics.areEqual(this.claimant, detail.claimant))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Computes items hash * 31 + claimant hash, which uses the same two fields that equals
        // compares.
        return (this.liabilitiesItems.hashCode() * 31) + this.claimant.hashCode();
    }

    @Override
    public String toString() {
        return "ClaimDetail(liabilitiesItems=" + this.liabilitiesItems + ", claimant=" + this.claimant + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices: the list serializer at 0 and the
            // claimant serializer at 1.
            return new KSerializer[]{new ArrayListSerializer<>(ThirdClaimant.Companion.serializer()), InsuredPerson.Companion.serializer()};
        }

        @Override
        public ClaimDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Object liabilitiesItems = null;
            Object claimant = null;
            int seen = 0;
            // In sequential mode the format supplies every element in index order, so both are
            // read directly and the mask is set to 3, meaning both bits.
            if (compositeDecoder.decodeSequentially()) {
                liabilitiesItems = compositeDecoder.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(ThirdClaimant.Companion.serializer()), null);
                claimant = compositeDecoder.decodeSerializableElement(descriptor, 1, InsuredPerson.Companion.serializer(), null);
                seen = 3;
            } else {
                boolean decode = true;
                while (decode) {
                    // Otherwise elements may arrive in any order or be missing. Each decoded index
                    // sets its bit, and the value read so far is passed in as the previous value.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decode = false;
                    } else if (index == 0) {
                        liabilitiesItems = compositeDecoder.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(ThirdClaimant.Companion.serializer()), liabilitiesItems);
                        seen |= 1;
                    } else if (index == 1) {
                        claimant = compositeDecoder.decodeSerializableElement(descriptor, 1, InsuredPerson.Companion.serializer(), claimant);
                        seen |= 2;
                    } else {
                        // An index outside 0..1 is rejected rather than ignored.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so the required-field check runs only
            // after all input for this object has been consumed.
            compositeDecoder.endStructure(descriptor);
            return new ClaimDetail(seen, (List) liabilitiesItems, (InsuredPerson) claimant, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            ClaimDetail.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.ClaimDetail", INSTANCE, 2);
            // The true flag marks the element optional. The capitalized names are the keys used in
            // serialized form.
            pluginGeneratedSerialDescriptor.addElement("LiabilitiesItems", true);
            pluginGeneratedSerialDescriptor.addElement("Claimant", false);
            descriptor = pluginGeneratedSerialDescriptor;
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
