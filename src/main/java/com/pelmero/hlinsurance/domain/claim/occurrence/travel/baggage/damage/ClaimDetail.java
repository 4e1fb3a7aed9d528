/*
 * Pairs a list of damaged baggage items with the insured person who claims them, and converts the
 * pair to and from any kotlinx.serialization format. It also implements java.io.Serializable.
 * writeSelf and deserialize get the item and person serializers from each type's
 * Companion.serializer(), so element encoding is delegated to those types. Both elements are
 * required: the marker constructor throws unless the decode mask shows both were read.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.BaggageDamageItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.List;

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
     * Gives callers the serializer through serializer().
     */
    public static final Companion Companion = new Companion(null);
    private final List<BaggageDamageItem> baggageDamageItems;
    private final InsuredPerson claimant;

    /**
     * Neither argument may be null. The list is stored as the reference passed in, not copied, so
     * later changes the caller makes to it are visible here.
     */
    public ClaimDetail(List<BaggageDamageItem> baggageDamageItems, InsuredPerson claimant) {
        Intrinsics.checkNotNullParameter(baggageDamageItems, "baggageDamageItems");
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        this.baggageDamageItems = baggageDamageItems;
        this.claimant = claimant;
    }

    /**
     * Index 0 is the item list and index 1 the claimant, matching the addElement order in
     * $serializer. A new ArrayListSerializer wraps the item serializer on each call.
     */
    public static final void writeSelf(ClaimDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(BaggageDamageItem.Companion.serializer()), self.baggageDamageItems);
        output.encodeSerializableElement(serialDesc, 1, InsuredPerson.Companion.serializer(), self.claimant);
    }

    public final List<BaggageDamageItem> getBaggageDamageItems() {
        return this.baggageDamageItems;
    }

    public final InsuredPerson getClaimant() {
        return this.claimant;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClaimDetail)) {
            return false;
        }
        ClaimDetail claimDetail = (ClaimDetail) obj;
        if (!Intrinsics.areEqual(this.baggageDamageItems, claimDetail.baggageDamageItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimant, claimDetail.claimant)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the item list's hash and the claimant's hash with the multiplier 31. The list
        // hash depends on the items and their order.
        return (this.baggageDamageItems.hashCode() * 31) + this.claimant.hashCode();
    }

    @Override
    public String toString() {
        return "ClaimDetail(baggageDamageItems=" + this.baggageDamageItems + ", claimant=" + this.claimant + ")";
    }

    /**
     * A single stateless serializer instance; its descriptor is built once, when the class is
     * initialised.
     */
    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Both elements are added with the optional flag false, giving the required mask 3.
            // The names "BaggageDamageItems" and "Claimant" are the keys in the encoded form.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.ClaimDetail", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("BaggageDamageItems", false);
            pluginGeneratedSerialDescriptor.addElement("Claimant", false);
            descriptor = pluginGeneratedSerialDescriptor;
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
        public void serialize(Encoder encoder, ClaimDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            ClaimDetail.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match the indices used in writeSelf and deserialize.
            return new KSerializer[]{new ArrayListSerializer<>(BaggageDamageItem.Companion.serializer()), InsuredPerson.Companion.serializer()};
        }

        @Override
        public ClaimDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            List<BaggageDamageItem> baggageDamageItems = null;
            InsuredPerson claimant = null;
            // Bit n of seen marks that the element with index n was read.
            int seen;
            // In sequential mode both elements are read in order, and seen = 3 marks both as
            // present.
            if (input.decodeSequentially()) {
                baggageDamageItems = (List) input.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(BaggageDamageItem.Companion.serializer()), null);
                claimant = input.decodeSerializableElement(serialDesc, 1, InsuredPerson.Companion.serializer(), null);
                seen = 3;
            } else {
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Elements may come in either order. A repeated index replaces the earlier
                    // value, which is passed in as the previous value.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            baggageDamageItems = (List) input.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(BaggageDamageItem.Companion.serializer()), baggageDamageItems);
                            seen |= 1;
                            continue;
                        case 1:
                            claimant = input.decodeSerializableElement(serialDesc, 1, InsuredPerson.Companion.serializer(), claimant);
                            seen |= 2;
                            continue;
                        default:
                            // Any index other than 0 or 1 aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // The marker constructor receives the mask and checks it.
            return new ClaimDetail(seen, baggageDamageItems, claimant, null);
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
     * Only deserialize calls this. For example, input with only BaggageDamageItems gives seen = 1;
     * 1 & 3 = 1, which is not 3, so decoding fails and reports Claimant as missing.
     */
    public ClaimDetail(int seen, List baggageDamageItems, InsuredPerson claimant, SerializationConstructorMarker constructor_marker) {
        // Both elements are required.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ClaimDetail.$serializer.INSTANCE.getDescriptor());
        }
        this.baggageDamageItems = baggageDamageItems;
        this.claimant = claimant;
    }
}
