/*
 * Pairs a list of BaggageDamageItem values with the InsuredPerson who claims them, as an immutable
 * value that kotlinx.serialization writes and reads as a two-element structure.
 * Companion.serializer() hands out the single $serializer. Its serialize wraps writeSelf between
 * beginStructure and endStructure. Its deserialize collects the two elements, plus a bit mask of
 * which ones arrived, before calling the marker constructor. Each element type is handled by its
 * own companion's serializer, with the item list wrapped in an ArrayListSerializer.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage;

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
    public static final Companion Companion = new Companion(null);
    /**
     * The list is stored exactly as the public constructor receives it, and after decoding it is
     * whatever list ArrayListSerializer builds.
     */
    private final List<BaggageDamageItem> baggageDamageItems;
    private final InsuredPerson claimant;

    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        public static final ClaimDetail.$serializer INSTANCE = new ClaimDetail.$serializer();
        public static final SerialDescriptor descriptor;

        static {
            // There are two required elements, BaggageDamageItems at index 0 and Claimant at index
            // 1, and this order fixes the indices used throughout. The capitalised serial names
            // are the keys that formats emit.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.ClaimDetail", INSTANCE, 2);
            generatedDescriptor.addElement("BaggageDamageItems", false);
            generatedDescriptor.addElement("Claimant", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 is a list serializer over BaggageDamageItem's own serializer and index 1 is
            // InsuredPerson's, and deserialize and writeSelf build the same pairings.
            return new KSerializer[]{(KSerializer<?>) new ArrayListSerializer(BaggageDamageItem.Companion.serializer()), InsuredPerson.Companion.serializer()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public ClaimDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor sd = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(sd);
            // Both locals are typed Object because decodeSerializableElement is generic, and they
            // are cast when ClaimDetail is built.
            Object baggageDamageItems = null;
            Object claimant = null;
            int seen1 = 0;
            // Sequential decoding yields both elements in order, so the mask is set directly to
            // 0b11.
            if (input.decodeSequentially()) {
                baggageDamageItems = input.decodeSerializableElement(sd, 0, new ArrayListSerializer<BaggageDamageItem>(BaggageDamageItem.Companion.serializer()), null);
                claimant = input.decodeSerializableElement(sd, 1, InsuredPerson.Companion.serializer(), null);
                seen1 = 0x00000003;
            } else {
                int decodeElementIndex;
                // Otherwise elements arrive by index in any order until DECODE_DONE. Each read
                // passes the value read so far as previousValue and sets its own bit, and a bit
                // set twice stays set.
                while ((decodeElementIndex = input.decodeElementIndex(sd)) != CompositeDecoder.DECODE_DONE) {
                    switch (decodeElementIndex) {
                        case 0: {
                            baggageDamageItems = input.decodeSerializableElement(sd, 0, new ArrayListSerializer(BaggageDamageItem.Companion.serializer()), baggageDamageItems);
                            seen1 |= 1;
                            break;
                        }
                        case 1: {
                            claimant = input.decodeSerializableElement(sd, 1, InsuredPerson.Companion.serializer(), claimant);
                            seen1 |= 2;
                            break;
                        }
                        default: {
                            // An index other than 0 or 1 does not belong to this structure, so
                            // decoding stops with an exception.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    }
                }
            }
            // The structure is closed before the marker constructor checks the mask, so a missing
            // element is reported only after the whole object has been consumed.
            input.endStructure(sd);
            return new ClaimDetail(seen1, (List) baggageDamageItems, (InsuredPerson) claimant, null);
        }

        @Override
        public void serialize(Encoder encoder, ClaimDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor sd = this.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(sd);
            ClaimDetail.writeSelf(value, output, sd);
            output.endStructure(sd);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<ClaimDetail> serializer() {
            return ClaimDetail.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimDetail)) {
            return false;
        }
        ClaimDetail detail = (ClaimDetail) other;
        // Equality is structural: the lists must match element by element in order under
        // List.equals, and the claimants must match under their own equals.
        if (!Intrinsics.areEqual(baggageDamageItems, detail.baggageDamageItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(claimant, detail.claimant)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The two hashes combine as items·31 + claimant, matching equals. For an empty list, whose
        // hash is 1, and a claimant hashing to h, the result is 31 + h.
        return baggageDamageItems.hashCode() * 31 + claimant.hashCode();
    }

    @Override
    public String toString() {
        return "ClaimDetail(baggageDamageItems=" + baggageDamageItems + ", claimant=" + claimant + ")";
    }

    public final List<BaggageDamageItem> getBaggageDamageItems() {
        return this.baggageDamageItems;
    }

    public final InsuredPerson getClaimant() {
        return this.claimant;
    }

    public ClaimDetail(List<BaggageDamageItem> baggageDamageItems, InsuredPerson claimant) {
        super();
        // Both arguments must be non-null, though an empty list passes.
        Intrinsics.checkNotNullParameter(baggageDamageItems, "baggageDamageItems");
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        this.baggageDamageItems = baggageDamageItems;
        this.claimant = claimant;
    }

    // Used by the deserializer; seen1 holds one bit per decoded field, both are required.
    public ClaimDetail(int seen1, List baggageDamageItems, InsuredPerson claimant, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // For example, a payload with only BaggageDamageItems gives seen1 = 1, and 1 & 3 = 1
        // differs from 3, so the exception names Claimant as missing.
        if (0x00000003 != (seen1 & 0x00000003)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0x00000003, ClaimDetail.$serializer.INSTANCE.getDescriptor());
        }
        // The decoded values are stored without the per-parameter null checks of the public
        // constructor.
        this.baggageDamageItems = baggageDamageItems;
        this.claimant = claimant;
    }

    public static final void writeSelf(ClaimDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // A fresh ArrayListSerializer wraps BaggageDamageItem's serializer on each call. Both
        // elements are written in descriptor order and always written, since neither is optional.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(BaggageDamageItem.Companion.serializer()), self.baggageDamageItems);
        output.encodeSerializableElement(serialDesc, 1, InsuredPerson.Companion.serializer(), self.claimant);
    }
}
