/*
 * Holds the five parts of a medical accident claim as an immutable value that
 * kotlinx.serialization can read and write: four lists of expenses and cash benefits plus an
 * optional claimant. Callers either build it through the checked public constructor or get it from
 * $serializer.deserialize, which records each decoded element in a bit mask and hands everything
 * to the mask-checking constructor. Serializing goes through $serializer.serialize, which opens a
 * structure, lets the static writeSelf write the elements and then closes it. Element indices 0 to
 * 4 are shared by the descriptor, childSerializers, writeSelf and both decode paths, so they must
 * stay in the same order in all of them.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical;

import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalClinicalExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalOtherExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.hospital.ClaimHospitalCashBenefit;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.injury.ClaimAccidentCashBenefit;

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
     * Singleton entry point, so callers obtain the serializer as
     * ClaimDetail.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Serialized as element 0 under the name HospitalizationExpenses, not under the field name.
     */
    private final List<ClaimMedicalClinicalExpense> clinicalExpenses;
    /**
     * Only field allowed to be null: it is written at index 4 through the nullable encoder, and
     * hashCode counts it as 0 when absent.
     */
    private final ClaimantRequiredOccupation claimant;
    /**
     * Field declaration order does not set the wire order, which comes from the descriptor and
     * writeSelf: other expenses are index 1, hospital benefits 2, accident benefits 3.
     */
    private final List<ClaimAccidentCashBenefit> accidentCashBenefits;
    private final List<ClaimHospitalCashBenefit> hospitalCashBenefits;
    private final List<ClaimMedicalOtherExpense> otherExpenses;

    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored, and the static field passes null for it; it only gives
         * the static initializer an accessible constructor while the no-argument one stays
         * private.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton, so no serializer is created per call.
         */
        public final KSerializer<ClaimDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the deserializer; every one of the five elements is required.
    public ClaimDetail(int seen, List clinicalExpenses, List otherExpenses, List hospitalCashBenefits, List accidentCashBenefits, ClaimantRequiredOccupation claimant, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 31 (0x1f) has one bit per element, from bit 0 for clinical expenses to bit 4 for
        // claimant. If the Claimant element never appeared, seen is 15, and since 15 & 31 = 15 ≠
        // 31 the library throws a missing-field exception built from the descriptor. An explicit
        // null claimant still sets bit 4, so a null claimant is accepted but an absent one is not.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
        }

        // Assigned without the public constructor's null checks; the four lists come from
        // non-nullable decode calls, and only claimant can arrive as null.
        this.clinicalExpenses = clinicalExpenses;
        this.otherExpenses = otherExpenses;
        this.hospitalCashBenefits = hospitalCashBenefits;
        this.accidentCashBenefits = accidentCashBenefits;
        this.claimant = claimant;
    }

    /**
     * Public constructor for building a claim in code. Each of the four lists is checked by name
     * and rejected if null before any field is set, while claimant may be null. Parameter order
     * follows serial indices 0 to 4 rather than the field declaration order.
     */
    public ClaimDetail(List<ClaimMedicalClinicalExpense> claimMedicalClinicalExpense, List<ClaimMedicalOtherExpense> claimMedicalOtherExpense, List<ClaimHospitalCashBenefit> claimHospitalCashBenefits, List<ClaimAccidentCashBenefit> claimAccidentCashBenefit, ClaimantRequiredOccupation claimant) {
        Intrinsics.checkNotNullParameter(claimMedicalClinicalExpense, "claimMedicalClinicalExpense");
        Intrinsics.checkNotNullParameter(claimMedicalOtherExpense, "claimMedicalOtherExpense");
        Intrinsics.checkNotNullParameter(claimHospitalCashBenefits, "claimHospitalCashBenefits");
        Intrinsics.checkNotNullParameter(claimAccidentCashBenefit, "claimAccidentCashBenefit");
        // Lists are stored by reference without copying, so later changes to a mutable list passed
        // in show up through the getters, equals and hashCode.
        this.clinicalExpenses = claimMedicalClinicalExpense;
        this.otherExpenses = claimMedicalOtherExpense;
        this.hospitalCashBenefits = claimHospitalCashBenefits;
        this.accidentCashBenefits = claimAccidentCashBenefit;
        this.claimant = claimant;
    }

    /**
     * Writes the five elements in index order 0 to 4, using the same serializers that
     * childSerializers reports. serialize calls it between beginStructure and endStructure, so it
     * must not open or close the structure itself.
     */
    public static final void writeSelf(ClaimDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Every write wraps the element type's companion serializer in a fresh ArrayListSerializer
        // for each of the four lists.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(ClaimMedicalClinicalExpense.Companion.serializer()), self.clinicalExpenses);
        output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer(ClaimMedicalOtherExpense.Companion.serializer()), self.otherExpenses);
        output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer(ClaimHospitalCashBenefit.Companion.serializer()), self.hospitalCashBenefits);
        output.encodeSerializableElement(serialDesc, 3, new ArrayListSerializer(ClaimAccidentCashBenefit.Companion.serializer()), self.accidentCashBenefits);
        // Claimant is the only element written through the nullable call, so a null claimant is
        // passed to the encoder as a null element value.
        output.encodeNullableSerializableElement(serialDesc, 4, ClaimantRequiredOccupation.$serializer.INSTANCE, self.claimant);
    }

    public final List<ClaimAccidentCashBenefit> getAccidentCashBenefits() {
        return this.accidentCashBenefits;
    }

    public final List<ClaimHospitalCashBenefit> getHospitalCashBenefits() {
        return this.hospitalCashBenefits;
    }

    public final List<ClaimMedicalClinicalExpense> getClinicalExpenses() {
        return this.clinicalExpenses;
    }

    public final List<ClaimMedicalOtherExpense> getOtherExpenses() {
        return this.otherExpenses;
    }

    public final ClaimantRequiredOccupation getClaimant() {
        return this.claimant;
    }

    @Override
    public boolean equals(Object other) {
        // Identity check first, then a type check: null or any other class gives false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimDetail)) {
            return false;
        }
        ClaimDetail claimDetail = (ClaimDetail)other;
        // Fields are compared in index order with Intrinsics.areEqual, which treats two nulls as
        // equal (this matters only for claimant) and otherwise uses List.equals, so lists must
        // hold equal elements in the same order.
        if (!Intrinsics.areEqual(this.clinicalExpenses, claimDetail.clinicalExpenses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherExpenses, claimDetail.otherExpenses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hospitalCashBenefits, claimDetail.hospitalCashBenefits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accidentCashBenefits, claimDetail.accidentCashBenefits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimant, claimDetail.claimant)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in index order. With list hashes c, o, h, a the
        // result is (((c*31+o)*31+h)*31+a)*31, and int overflow wraps silently. Any field added to
        // equals must be added here too, so that equal objects keep equal hashes.
        int result = (((this.clinicalExpenses.hashCode() * 31 + this.otherExpenses.hashCode()) * 31 + this.hospitalCashBenefits.hashCode()) * 31 + this.accidentCashBenefits.hashCode()) * 31;
        // A null claimant contributes 0, so the result stays defined when claimant is absent.
        result += this.claimant == null ? 0 : this.claimant.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Labels are the public constructor's parameter names, so they differ from both the field
        // names and the serialized names such as HospitalizationExpenses.
        return "ClaimDetail(claimMedicalClinicalExpense=" + this.clinicalExpenses + ", claimMedicalOtherExpense=" + this.otherExpenses + ", claimHospitalCashBenefits=" + this.hospitalCashBenefits + ", claimAccidentCashBenefit=" + this.accidentCashBenefits + ", claimant=" + this.claimant + ")";
    }

    /**
     * Serializer shared through Companion.serializer(). It owns the descriptor and handles both
     * directions for this class.
     */
    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        /**
         * This initializer precedes the static block in the class, so INSTANCE is already set when
         * the descriptor below is built with it.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Descriptor for five elements. The position of each addElement call fixes its index,
            // and the false flag marks the element as non-optional, which is why the constructor's
            // mask check demands all five.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimDetail", INSTANCE, 5);
            // Index 0 carries the clinicalExpenses field under this name.
            serialDesc.addElement("HospitalizationExpenses", false);
            serialDesc.addElement("OtherExpenses", false);
            serialDesc.addElement("HospitalCashBenefits", false);
            serialDesc.addElement("AccidentCashBenefits", false);
            serialDesc.addElement("Claimant", false);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match descriptor indices 0 to 4. Only index 4 is wrapped in getNullable,
            // in line with writeSelf using the nullable encoder for claimant.
            return new KSerializer[]{
                    new ArrayListSerializer(ClaimMedicalClinicalExpense.Companion.serializer()),
                    new ArrayListSerializer(ClaimMedicalOtherExpense.Companion.serializer()),
                    new ArrayListSerializer(ClaimHospitalCashBenefit.Companion.serializer()),
                    new ArrayListSerializer(ClaimAccidentCashBenefit.Companion.serializer()),
                    BuiltinSerializersKt.getNullable(ClaimantRequiredOccupation.$serializer.INSTANCE)};
        }

        @Override
        public ClaimDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder output = decoder.beginStructure(serialDesc);
            Object clinicalExpenses = null;
            Object otherExpenses = null;
            Object hospitalCashBenefits = null;
            Object accidentCashBenefits = null;
            Object claimant = null;
            boolean decoding = true;
            int seen = 0;
            // When the format reports that elements arrive in fixed order, all five are read by
            // index without the loop. seen is then set straight to 31, so the mask check always
            // passes on this path.
            if (output.decodeSequentially()) {
                clinicalExpenses = output.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer(ClaimMedicalClinicalExpense.Companion.serializer()), null);
                otherExpenses = output.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(ClaimMedicalOtherExpense.Companion.serializer()), null);
                hospitalCashBenefits = output.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(ClaimHospitalCashBenefit.Companion.serializer()), null);
                accidentCashBenefits = output.decodeSerializableElement(serialDesc, 3, new ArrayListSerializer(ClaimAccidentCashBenefit.Companion.serializer()), null);
                claimant = output.decodeNullableSerializableElement(serialDesc, 4, ClaimantRequiredOccupation.$serializer.INSTANCE, null);
                seen = 31;
            } else {
                int decodedIndex;
                while (decoding) {
                    // Otherwise the decoder names each next element by its index, so elements may
                    // come in any order and each case sets its own bit in seen.
                    decodedIndex = output.decodeElementIndex(serialDesc);
                    switch(decodedIndex) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            // The value decoded so far is passed back as the previous value, so
                            // how a repeated element combines is left to the serializer and
                            // format. ORing the bit again leaves seen unchanged.
                            clinicalExpenses = output.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer(ClaimMedicalClinicalExpense.Companion.serializer()), clinicalExpenses);
                            seen |= 1;
                            break;
                        case 1:
                            otherExpenses = output.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(ClaimMedicalOtherExpense.Companion.serializer()), otherExpenses);
                            seen |= 2;
                            break;
                        case 2:
                            hospitalCashBenefits = output.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(ClaimHospitalCashBenefit.Companion.serializer()), hospitalCashBenefits);
                            seen |= 4;
                            break;
                        case 3:
                            accidentCashBenefits = output.decodeSerializableElement(serialDesc, 3, new ArrayListSerializer(ClaimAccidentCashBenefit.Companion.serializer()), accidentCashBenefits);
                            seen |= 8;
                            break;
                        case 4:
                            claimant = output.decodeNullableSerializableElement(serialDesc, 4, ClaimantRequiredOccupation.$serializer.INSTANCE, claimant);
                            seen |= 16;
                            break;
                        default:
                            // Any index outside 0 to 4, other than DECODE_DONE, stops decoding
                            // with UnknownFieldException.
                            throw new UnknownFieldException(decodedIndex);
                    }
                }
            }

            // The structure is closed before construction, so a missing-field failure from the
            // constructor is raised only after the whole input structure has been consumed.
            output.endStructure(serialDesc);
            // The null marker selects the mask-checking constructor, which, not this method,
            // enforces that every element was present.
            return new ClaimDetail(seen, (List)clinicalExpenses, (List)otherExpenses, (List)hospitalCashBenefits, (List)accidentCashBenefits, (ClaimantRequiredOccupation)claimant, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Element writing is delegated to writeSelf, so the index order is kept in one place.
            ClaimDetail.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
