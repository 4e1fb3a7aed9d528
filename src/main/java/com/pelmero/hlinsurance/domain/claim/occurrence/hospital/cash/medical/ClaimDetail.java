/*
 * Holds the medical detail of a hospital cash claim: a list of daily cash entries, a list of
 * surgical expense entries and a claimant. It supports kotlinx.serialization through the nested
 * $serializer singleton. Encoding goes from serialize to write$Self, which writes the three
 * elements in descriptor order. Decoding reads them in sequence or index by index, marks each one
 * in a bit mask, and builds the object through the mask-taking constructor, which fails unless all
 * three were present. The class also implements java.io.Serializable, and equals, hashCode and
 * toString cover all three fields.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical;

import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.daily.cash.ClaimHospitalDailyCash;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.surgical.expenses.ClaimHospitalSurgicalExpense;

import kotlinx.serialization.UnknownFieldException;

import java.io.Serializable;
import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.ArrayListSerializer;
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
    public static final Companion Companion = new Companion(null);
    /**
     * May be null, yet its element is not optional, so encoded input must still contain a Claimant
     * entry, even if that entry is null.
     */
    private final ClaimantRequiredOccupation claimant;
    private final List<ClaimHospitalDailyCash> hospitalDailyCashes;
    private final List<ClaimHospitalSurgicalExpense> hospitalSurgicalExpenses;

    // Used by the generated serializer; seen holds one bit per decoded field.
    public ClaimDetail(int seen, List hospitalDailyCashes, List hospitalSurgicalExpenses, ClaimantRequiredOccupation claimant, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 7 covers bit 1 (HospitalDailyCashes), bit 2 (HospitalSurgicalExpenses) and bit 4
        // (Claimant). For example, input with only the two lists gives seen = 3, and 3 & 7 = 3,
        // which is not 7, so decoding fails even though claimant itself may be null.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.hospitalDailyCashes = hospitalDailyCashes;
        this.hospitalSurgicalExpenses = hospitalSurgicalExpenses;
        this.claimant = claimant;
    }

    public final List<ClaimHospitalDailyCash> getHospitalDailyCashes() {
        return this.hospitalDailyCashes;
    }

    public final List<ClaimHospitalSurgicalExpense> getHospitalSurgicalExpenses() {
        return this.hospitalSurgicalExpenses;
    }

    public final ClaimantRequiredOccupation getClaimant() {
        return this.claimant;
    }

    /**
     * Both lists must be non-null while claimant may be null. The lists are assigned directly, not
     * copied.
     */
    public ClaimDetail(List<ClaimHospitalDailyCash> hospitalDailyCashes, List<ClaimHospitalSurgicalExpense> hospitalSurgicalExpenses, ClaimantRequiredOccupation claimant) {
        Intrinsics.checkNotNullParameter(hospitalDailyCashes, "hospitalDailyCashes");
        Intrinsics.checkNotNullParameter(hospitalSurgicalExpenses, "hospitalSurgicalExpenses");
        this.hospitalDailyCashes = hospitalDailyCashes;
        this.hospitalSurgicalExpenses = hospitalSurgicalExpenses;
        this.claimant = claimant;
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

    public static final void write$Self(ClaimDetail claimDetail, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(claimDetail, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // The entry serializers come from each entry type's Companion.serializer(), and each is
        // wrapped in an ArrayListSerializer for the list.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(ClaimHospitalDailyCash.Companion.serializer()), claimDetail.hospitalDailyCashes);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(ClaimHospitalSurgicalExpense.Companion.serializer()), claimDetail.hospitalSurgicalExpenses);
        // Claimant is always written, as an explicit null when absent. This keeps it present for
        // decoding, where bit 4 is required.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, ClaimantRequiredOccupation.$serializer.INSTANCE, claimDetail.claimant);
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
        if (!Intrinsics.areEqual(this.hospitalDailyCashes, claimDetail.hospitalDailyCashes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hospitalSurgicalExpenses, claimDetail.hospitalSurgicalExpenses)) {
            return false;
        }
        return Intrinsics.areEqual(this.claimant, claimDetail.claimant);
    }

    @Override
    public int hashCode() {
        // A null claimant contributes 0 after the two list hashes are combined with the factor 31.
        int hashCode = ((this.hospitalDailyCashes.hashCode() * 31) + this.hospitalSurgicalExpenses.hashCode()) * 31;
        ClaimantRequiredOccupation claimantRequiredOccupation = this.claimant;
        return hashCode + (claimantRequiredOccupation == null ? 0 : claimantRequiredOccupation.hashCode());
    }

    @Override
    public String toString() {
        return "ClaimDetail(hospitalDailyCashes=" + this.hospitalDailyCashes + ", hospitalSurgicalExpenses=" + this.hospitalSurgicalExpenses + ", claimant=" + this.claimant + ')';
    }

    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Registers three elements, none of them optional. Their order, 0 to 2, must match
            // write$Self and both decoding paths.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimDetail", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("HospitalDailyCashes", false);
            pluginGeneratedSerialDescriptor.addElement("HospitalSurgicalExpenses", false);
            pluginGeneratedSerialDescriptor.addElement("Claimant", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimDetail claimDetail) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(claimDetail, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            ClaimDetail.write$Self(claimDetail, composite, serialDescriptor);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns serializers in element order. Only Claimant's is wrapped as nullable.
            return new KSerializer[]{new ArrayListSerializer<>(ClaimHospitalDailyCash.Companion.serializer()), new ArrayListSerializer<>(ClaimHospitalSurgicalExpense.Companion.serializer()), BuiltinSerializersKt.getNullable(ClaimantRequiredOccupation.$serializer.INSTANCE)};
        }

        @Override
        public ClaimDetail deserialize(Decoder decoder) {
            ClaimantRequiredOccupation claimant;
            List surgicalExpenses;
            List dailyCashes;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // In sequential mode all three elements arrive in order, so each is read once and seen
            // is set to 7 directly.
            if (composite.decodeSequentially()) {
                List decodedDailyCashes = (List) composite.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(ClaimHospitalDailyCash.Companion.serializer()), null);
                surgicalExpenses = (List) composite.decodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(ClaimHospitalSurgicalExpense.Companion.serializer()), null);
                claimant = composite.decodeNullableSerializableElement(serialDescriptor, 2, ClaimantRequiredOccupation.$serializer.INSTANCE, null);
                dailyCashes = decodedDailyCashes;
                seen = 7;
            } else {
                boolean reading = true;
                int mask = 0;
                List readDailyCashes = null;
                List readSurgicalExpenses = null;
                ClaimantRequiredOccupation readClaimant = null;
                // Each index read sets its bit, and a repeated element overwrites the earlier
                // value. Any index other than 0, 1 or 2 throws UnknownFieldException.
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        readDailyCashes = composite.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(ClaimHospitalDailyCash.Companion.serializer()), readDailyCashes);
                        mask |= 1;
                    } else if (index == 1) {
                        readSurgicalExpenses = composite.decodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(ClaimHospitalSurgicalExpense.Companion.serializer()), readSurgicalExpenses);
                        mask |= 2;
                    } else if (index == 2) {
                        readClaimant = composite.decodeNullableSerializableElement(serialDescriptor, 2, ClaimantRequiredOccupation.$serializer.INSTANCE, readClaimant);
                        mask |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                claimant = readClaimant;
                surgicalExpenses = readSurgicalExpenses;
                dailyCashes = readDailyCashes;
                seen = mask;
            }
            composite.endStructure(serialDescriptor);
            // The mask constructor throws if any of the three bits in seen is clear. That check
            // runs only after endStructure has finished.
            return new ClaimDetail(seen, dailyCashes, surgicalExpenses, claimant, null);
        }
    }
}
