/*
 * Holds one claimant and that claimant's optional list of purchased items, and reads and writes
 * them with kotlinx.serialization as a two-element structure keyed Claimant and PurchaseItems.
 * Encoding runs from $serializer.serialize into writeSelf, which writes the claimant every time
 * and writes the list only when it is non-null or the format asks for defaults. Decoding runs
 * $serializer.deserialize, which collects the elements plus a bitmask of those it saw and passes
 * both to the marker constructor. Input without Claimant fails, while a missing PurchaseItems
 * becomes null.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.PurchaseItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
     * Shared companion; serializer() returns the single $serializer instance, so callers never
     * build their own.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Required and non-null; element 0 of the encoded form, under the key Claimant.
     */
    private final InsuredPerson claimant;
    /**
     * Optional and nullable; element 1, key PurchaseItems. It is null both when the caller passes
     * null and when the element is absent from decoded input.
     */
    private final List<PurchaseItem> purchaseItems;

    // Used by the generated serializer; bit n of seen marks element n as decoded.
    public ClaimDetail(int seen, InsuredPerson claimant, List purchaseItems, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 (value 1) stands for the claimant; if it is clear, throwMissingFieldException
        // reports the gap against the descriptor. Example: seen = 2 means only the list was read,
        // 2 & 1 = 0, so construction fails.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.claimant = claimant;
        // Bit 1 (value 2) stands for the list; when it is clear the field takes its default null
        // and ignores the argument.
        if ((seen & 2) == 0) {
            this.purchaseItems = null;
        } else {
            this.purchaseItems = purchaseItems;
        }
    }

    /**
     * Direct construction: a null claimant throws at once, while a null item list is accepted.
     */
    public ClaimDetail(InsuredPerson claimant, List<PurchaseItem> purchaseItems) {
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        this.claimant = claimant;
        this.purchaseItems = purchaseItems;
    }

    /**
     * Writes the elements in index order into a structure that is already open, so it must be
     * called between beginStructure and endStructure, as serialize does.
     */
    public static final void writeSelf(ClaimDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        boolean encodePurchaseItems;
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, InsuredPerson.Companion.serializer(), self.claimant);
        // A null list equals the default, so it is skipped unless the encoder forces defaults.
        // Example: with items null and defaults off, the output holds only Claimant.
        if (output.shouldEncodeElementDefault(serialDesc, 1)) {
            encodePurchaseItems = true;
        } else {
            encodePurchaseItems = self.purchaseItems != null;
        }
        if (encodePurchaseItems) {
            // The nullable encode call is required because this branch also runs with a null list
            // when defaults are forced.
            output.encodeNullableSerializableElement(serialDesc, 1, new ArrayListSerializer<>(PurchaseItem.Companion.serializer()), self.purchaseItems);
        }
    }

    public final InsuredPerson getClaimant() {
        return this.claimant;
    }

    public final List<PurchaseItem> getPurchaseItems() {
        return this.purchaseItems;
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
        // Compares the claimant first, then the list with a null-aware check; these are the same
        // two fields that hashCode combines.
        if (!Intrinsics.areEqual(this.claimant, claimDetail.claimant)) {
            return false;
        }
        return Intrinsics.areEqual(this.purchaseItems, claimDetail.purchaseItems);
    }

    @Override
    public int hashCode() {
        // A null list contributes 0. Example: claimant hash 10 with null items gives 10 * 31 + 0 =
        // 310.
        return (this.claimant.hashCode() * 31) + (this.purchaseItems == null ? 0 : this.purchaseItems.hashCode());
    }

    @Override
    public String toString() {
        return "ClaimDetail(claimant=" + this.claimant + ", purchaseItems=" + this.purchaseItems + ')';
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

    /**
     * Single serializer instance; its descriptor is built once in the static block and reused by
     * serialize, deserialize and the missing-field check.
     */
    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay.ClaimDetail",
                    INSTANCE, 2);
            // The flag marks whether an element is optional: Claimant false, so required;
            // PurchaseItems true. These capitalised strings are the keys in the encoded form, not
            // the field names.
            serialDescriptor.addElement("Claimant", false);
            serialDescriptor.addElement("PurchaseItems", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array order must match element indices 0 and 1; the list serializer is wrapped as
            // nullable for element 1.
            return new KSerializer[]{InsuredPerson.Companion.serializer(),
                    BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(PurchaseItem.Companion.serializer()))};
        }

        @Override
        public ClaimDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Object claimant;
            Object purchaseItems;
            int seen;
            // When the format reports sequential decoding it supplies both elements in order, so
            // both are read directly and seen becomes 3, with both bits set.
            if (composite.decodeSequentially()) {
                claimant = composite.decodeSerializableElement(descriptor, 0, InsuredPerson.Companion.serializer(), null);
                purchaseItems = composite.decodeNullableSerializableElement(descriptor, 1, new ArrayListSerializer<>(PurchaseItem.Companion.serializer()), null);
                seen = 3;
            } else {
                claimant = null;
                purchaseItems = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Otherwise elements arrive in any order until DECODE_DONE. Each decoded index
                    // sets its bit, an index other than 0 or 1 throws UnknownFieldException, and a
                    // repeated element receives the value already read.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            purchaseItems = composite.decodeNullableSerializableElement(descriptor, 1, new ArrayListSerializer<>(PurchaseItem.Companion.serializer()), purchaseItems);
                            seen |= 2;
                            continue;
                        }
                        claimant = composite.decodeSerializableElement(descriptor, 0, InsuredPerson.Companion.serializer(), claimant);
                        seen |= 1;
                        continue;
                    }
                    reading = false;
                }
            }
            composite.endStructure(descriptor);
            // The marker constructor checks seen for the required claimant and applies the null
            // default to the list.
            return new ClaimDetail(seen, (InsuredPerson) claimant, (List) purchaseItems, null);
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
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            ClaimDetail.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
