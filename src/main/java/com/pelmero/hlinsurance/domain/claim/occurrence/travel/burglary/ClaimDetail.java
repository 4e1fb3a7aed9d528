/*
 * Groups the burglary items of one travel claim with the insured person making it, and reads and
 * writes that pair through kotlinx.serialization. Its $serializer follows the same pattern as
 * BurglaryItem's. Its serialize wraps the static write between beginStructure and endStructure,
 * and its deserialize collects the two elements with a seen-bit mask that it passes to the
 * mask-checking constructor. The list is encoded with an ArrayListSerializer over BurglaryItem's
 * own serializer, so each item is written and read by BurglaryItem's rules, including its optional
 * date. Both elements are required, and both constructors refuse to build an instance without
 * them.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import kotlinx.serialization.UnknownFieldException;

import java.io.Serializable;
import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class ClaimDetail implements Serializable {
    public static final Companion Companion = new Companion(null);

    private final List<BurglaryItem> burglaryItems;
    private final InsuredPerson claimant;

    /**
     * One instance is built in the static block, and INSTANCE and descriptor stay fixed from class
     * initialisation on.
     */
    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 is the item list and index 1 the claimant, matching the addElement order in
            // the static block.
            return new KSerializer[]{new ArrayListSerializer<>(BurglaryItem.$serializer.INSTANCE), InsuredPerson.Companion.serializer()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Bit 0x1 marks the item list and 0x2 the claimant, and the constructor decides from this
         * mask, not from null checks, whether the result is complete.
         */
        @Override
        public ClaimDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            Object burglaryItems = null;
            Object claimant = null;
            int msk = 0;
            // Sequential decoders give both elements in order, so msk becomes 0x3 without
            // per-element checks.
            if (input.decodeSequentially()) {
                burglaryItems = input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(BurglaryItem.$serializer.INSTANCE), null);
                claimant = input.decodeSerializableElement(desc, 1, InsuredPerson.Companion.serializer(), null);
                msk = 0x3;
            } else {
                // Loops on the element indices the format reports until DECODE_DONE, and a
                // repeated key is decoded with the earlier value passed in as the previous value.
                boolean done = true;
                while (done) {
                    int index = input.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        done = false;
                        continue;
                    }
                    if (index == 0) {
                        burglaryItems = input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(BurglaryItem.$serializer.INSTANCE), burglaryItems);
                        msk |= 0x1;
                        continue;
                    }
                    if (index == 1) {
                        claimant = input.decodeSerializableElement(desc, 1, InsuredPerson.Companion.serializer(), claimant);
                        msk |= 0x2;
                        continue;
                    }
                    // Unexpected indices stop decoding with an error instead of being ignored.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The raw List cast checks no element types here; the element types depend on the
            // BurglaryItem serializer that read them.
            return new ClaimDetail(msk, (List) burglaryItems, (InsuredPerson) claimant, null);
        }

        @Override
        public void serialize(Encoder encoder, ClaimDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            ClaimDetail.write(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Two elements, matching the two addElement calls, and the serial name is the fully
            // qualified class name.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.ClaimDetail", serializer, 2);
            // false means not optional, so input lacking BurglaryItems or Claimant fails the
            // constructor's mask check, while an empty list still counts as present.
            serialDescriptor.addElement("BurglaryItems", false);
            serialDescriptor.addElement("Claimant", false);
            SerialDescriptor desc = serialDescriptor;
            descriptor = desc;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<ClaimDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Both arguments must be non-null, and an empty list is accepted.
     */
    public ClaimDetail(List<BurglaryItem> burglaryItems, InsuredPerson claimant) {
        Intrinsics.checkNotNullParameter(burglaryItems, "burglaryItems");
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        this.burglaryItems = burglaryItems;
        this.claimant = claimant;
    }

    public final List<BurglaryItem> getBurglaryItems() {
        return this.burglaryItems;
    }

    public final InsuredPerson getClaimant() {
        return this.claimant;
    }

    /**
     * The list comparison goes element by element in order using BurglaryItem.equals, so the same
     * items in a different order give an unequal ClaimDetail.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ClaimDetail) {
            if (!Intrinsics.areEqual(this.burglaryItems, ((ClaimDetail) other).burglaryItems)) return false;
            if (!Intrinsics.areEqual(this.claimant, ((ClaimDetail) other).claimant)) return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Gives 31*L + P, where L is the list's hash and P the claimant's, and the list hash
        // itself folds in each item's hashCode in order.
        int hash = 0;
        hash = (31 * hash) + this.burglaryItems.hashCode();
        hash = (31 * hash) + this.claimant.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "ClaimDetail(burglaryItems=" + this.burglaryItems + ", claimant=" + this.claimant + ')';
    }

    /**
     * Writes the list and then the claimant into a structure that is already open; unlike
     * BurglaryItem there is no conditional element, so both are always encoded.
     */
    public static final void write(ClaimDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(BurglaryItem.$serializer.INSTANCE), self.burglaryItems);
        output.encodeSerializableElement(serialDesc, 1, InsuredPerson.Companion.serializer(), self.claimant);
    }

    // Used by the generated serializer; seen holds one bit per decoded field.
    public ClaimDetail(int seen, List burglaryItems, InsuredPerson claimant, SerializationConstructorMarker serializationConstructorMarker) {
        // 3 is 0x1 | 0x2, so both elements must have been seen. For example, input with only
        // BurglaryItems gives seen 1, and 1 & 3 is 1, not 3, so a missing-field error built from
        // seen and the descriptor is thrown before any field is set.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ClaimDetail.$serializer.INSTANCE.getDescriptor());
        }
        this.burglaryItems = burglaryItems;
        this.claimant = claimant;
    }
}
