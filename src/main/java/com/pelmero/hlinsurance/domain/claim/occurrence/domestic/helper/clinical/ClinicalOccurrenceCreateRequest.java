package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;

import org.threeten.bp.LocalDate;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.serial.LocalDateSerializer;

/**
 * Request to create a clinical occurrence for a domestic helper, with eight serialized fields.
 * Only coveredByOtherInsurance, at index 4, may be absent or null. The other seven are required
 * both when decoding and in the public constructor.
 */
@kotlinx.serialization.Serializable
public final class ClinicalOccurrenceCreateRequest implements Serializable {
    public static final Companion Companion = new Companion(null);
    private final ClaimAmount claimAmount;
    private final ClaimDetail claimDetail;
    private final String clinicalCategory;
    private final LocalDate consultationDate;
    private final CoveredByOtherInsurance coveredByOtherInsurance;
    private final String diagnosisDescription;
    private final String diagnosisType;
    private final String domesticHelperName;

    /**
     * Deserializing constructor. Field index i sets bit 1<<i, so 255 means all eight elements were
     * seen. The required mask 239 is 255 minus 16, which covers every field except
     * coveredByOtherInsurance. For example, a mask of 223 lacks bit 32 (diagnosisDescription), so
     * it goes to the missing-field path with expected mask 239 before any field is assigned.
     */
    public ClinicalOccurrenceCreateRequest(int seenMask, ClaimAmount claimAmount, ClaimDetail claimDetail, String clinicalCategory, LocalDate consultationDate, CoveredByOtherInsurance coveredByOtherInsurance, String diagnosisDescription, String diagnosisType, String domesticHelperName, SerializationConstructorMarker serializationConstructorMarker) {
        if (239 != (seenMask & 239)) {
            PluginExceptionsKt.a(seenMask, 239, $serializer.INSTANCE.getDescriptor());
        }
        this.claimAmount = claimAmount;
        this.claimDetail = claimDetail;
        this.clinicalCategory = clinicalCategory;
        this.consultationDate = consultationDate;
        // When bit 16 is clear, the element was absent and the field falls back to null, whatever
        // argument was passed.
        if ((seenMask & 16) == 0) {
            this.coveredByOtherInsurance = null;
        } else {
            this.coveredByOtherInsurance = coveredByOtherInsurance;
        }
        this.diagnosisDescription = diagnosisDescription;
        this.diagnosisType = diagnosisType;
        this.domesticHelperName = domesticHelperName;
    }

    /**
     * Writes indices 0 to 7 in descriptor order. Each index must line up with the name at that
     * position in the descriptor and with the matching case in deserialize.
     */
    public static final void writeSelf(ClinicalOccurrenceCreateRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.e(self, "self");
        Intrinsics.e(output, "output");
        Intrinsics.e(serialDesc, "serialDesc");
        output.s(serialDesc, 0, ClaimAmount.$serializer.INSTANCE, self.claimAmount);
        output.s(serialDesc, 1, ClaimDetail.$serializer.INSTANCE, self.claimDetail);
        output.D(serialDesc, 2, self.clinicalCategory);
        output.s(serialDesc, 3, LocalDateSerializer.INSTANCE, self.consultationDate);
        // Index 4 is written when the value is non-null or when the call on index 4 returns true.
        // Otherwise it is left out, and decoding restores null because bit 16 stays clear.
        if (output.o(serialDesc, 4) || self.coveredByOtherInsurance != null) {
            output.q(serialDesc, 4, CoveredByOtherInsurance.$serializer.INSTANCE, self.coveredByOtherInsurance);
        }
        output.D(serialDesc, 5, self.diagnosisDescription);
        output.D(serialDesc, 6, self.diagnosisType);
        output.D(serialDesc, 7, self.domesticHelperName);
    }

    public final ClaimAmount getClaimAmount() {
        return this.claimAmount;
    }

    public final String getClinicalCategory() {
        return this.clinicalCategory;
    }

    public final LocalDate getConsultationDate() {
        return this.consultationDate;
    }

    public final String getDiagnosisDescription() {
        return this.diagnosisDescription;
    }

    public final String getDiagnosisType() {
        return this.diagnosisType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClinicalOccurrenceCreateRequest)) {
            return false;
        }
        ClinicalOccurrenceCreateRequest clinicalOccurrenceCreateRequest = (ClinicalOccurrenceCreateRequest) other;
        if (!Intrinsics.a(this.claimAmount, clinicalOccurrenceCreateRequest.claimAmount)) {
            return false;
        }
        if (!Intrinsics.a(this.claimDetail, clinicalOccurrenceCreateRequest.claimDetail)) {
            return false;
        }
        if (!Intrinsics.a(this.clinicalCategory, clinicalOccurrenceCreateRequest.clinicalCategory)) {
            return false;
        }
        if (!Intrinsics.a(this.consultationDate, clinicalOccurrenceCreateRequest.consultationDate)) {
            return false;
        }
        if (!Intrinsics.a(this.coveredByOtherInsurance, clinicalOccurrenceCreateRequest.coveredByOtherInsurance)) {
            return false;
        }
        if (!Intrinsics.a(this.diagnosisDescription, clinicalOccurrenceCreateRequest.diagnosisDescription)) {
            return false;
        }
        if (!Intrinsics.a(this.diagnosisType, clinicalOccurrenceCreateRequest.diagnosisType)) {
            return false;
        }
        if (!Intrinsics.a(this.domesticHelperName, clinicalOccurrenceCreateRequest.domesticHelperName)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Fields are combined with multiplier 31 in declaration order. A null
        // coveredByOtherInsurance contributes 0 at its step.
        int result = (((this.claimAmount.hashCode() * 31 + this.claimDetail.hashCode()) * 31 + this.clinicalCategory.hashCode()) * 31 + this.consultationDate.hashCode()) * 31;
        CoveredByOtherInsurance coveredByOtherInsurance = this.coveredByOtherInsurance;
        return (((result + (coveredByOtherInsurance == null ? 0 : coveredByOtherInsurance.hashCode())) * 31 + this.diagnosisDescription.hashCode()) * 31 + this.diagnosisType.hashCode()) * 31 + this.domesticHelperName.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "ClinicalOccurrenceCreateRequest(claimAmount=" + this.claimAmount + ", claimDetail=" + this.claimDetail + ", clinicalCategory=" + this.clinicalCategory + ", consultationDate=" + this.consultationDate + ", coveredByOtherInsurance=" + this.coveredByOtherInsurance + ", diagnosisDescription=" + this.diagnosisDescription + ", diagnosisType=" + this.diagnosisType + ", domesticHelperName=" + this.domesticHelperName + ")";
    }

    /**
     * Every argument is checked except coveredByOtherInsurance, which may be null.
     */
    public ClinicalOccurrenceCreateRequest(ClaimAmount claimAmount, ClaimDetail claimDetail, String clinicalCategory, LocalDate consultationDate, CoveredByOtherInsurance coveredByOtherInsurance, String diagnosisDescription, String diagnosisType, String domesticHelperName) {
        Intrinsics.e(claimAmount, "claimAmount");
        Intrinsics.e(claimDetail, "claimDetail");
        Intrinsics.e(clinicalCategory, "clinicalCategory");
        Intrinsics.e(consultationDate, "consultationDate");
        Intrinsics.e(diagnosisDescription, "diagnosisDescription");
        Intrinsics.e(diagnosisType, "diagnosisType");
        Intrinsics.e(domesticHelperName, "domesticHelperName");
        this.claimAmount = claimAmount;
        this.claimDetail = claimDetail;
        this.clinicalCategory = clinicalCategory;
        this.consultationDate = consultationDate;
        this.coveredByOtherInsurance = coveredByOtherInsurance;
        this.diagnosisDescription = diagnosisDescription;
        this.diagnosisType = diagnosisType;
        this.domesticHelperName = domesticHelperName;
    }

    // Default-arguments constructor: bit 16 of defaultsMask leaves coveredByOtherInsurance null.
    public ClinicalOccurrenceCreateRequest(ClaimAmount claimAmount, ClaimDetail claimDetail, String clinicalCategory, LocalDate consultationDate, CoveredByOtherInsurance coveredByOtherInsurance, String diagnosisDescription, String diagnosisType, String domesticHelperName, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(claimAmount, claimDetail, clinicalCategory, consultationDate, (defaultsMask & 16) != 0 ? null : coveredByOtherInsurance, diagnosisDescription, diagnosisType, domesticHelperName);
    }

    public static final class $serializer implements GeneratedSerializer<ClinicalOccurrenceCreateRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Element count 8 must match the eight names registered below. Their order fixes
            // indices 0 to 7, and through them the bit values used in seenMask and 239.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical.ClinicalOccurrenceCreateRequest", $serializer, 8);
            pluginGeneratedSerialDescriptor.n("ClaimAmount", false);
            pluginGeneratedSerialDescriptor.n("ClaimDetail", false);
            pluginGeneratedSerialDescriptor.n("ClinicalCategory", false);
            pluginGeneratedSerialDescriptor.n("ConsultationDate", false);
            // This is the only element registered with true. It matches the field that may be
            // absent and the bit 16 missing from 239.
            pluginGeneratedSerialDescriptor.n("CoveredByOtherInsurance", true);
            pluginGeneratedSerialDescriptor.n("DiagnosisDescription", false);
            pluginGeneratedSerialDescriptor.n("DiagnosisType", false);
            pluginGeneratedSerialDescriptor.n("DomesticHelperName", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.a;
            // Array order must follow the descriptor indices. Index 4 alone goes through
            // BuiltinSerializersKt.p, matching the nullable field.
            return new KSerializer[]{ClaimAmount.$serializer.INSTANCE, ClaimDetail.$serializer.INSTANCE, stringSerializer, LocalDateSerializer.INSTANCE, BuiltinSerializersKt.p(CoveredByOtherInsurance.$serializer.INSTANCE), stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public ClinicalOccurrenceCreateRequest deserialize(Decoder decoder) {
            int seenMask;
            Intrinsics.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.b(descriptor);
            Object claimAmount = null;
            Object claimDetail;
            String clinicalCategory;
            Object consultationDate;
            Object coveredByOtherInsurance;
            String diagnosisDescription;
            String diagnosisType;
            String domesticHelperName;
            // This branch reads all eight indices once in order and sets seenMask to 255. Because
            // of that, the required-field check in the constructor always passes on this path.
            if (compositeDecoder.q()) {
                claimAmount = compositeDecoder.s(descriptor, 0, ClaimAmount.$serializer.INSTANCE, null);
                claimDetail = compositeDecoder.s(descriptor, 1, ClaimDetail.$serializer.INSTANCE, null);
                clinicalCategory = compositeDecoder.k(descriptor, 2);
                consultationDate = compositeDecoder.s(descriptor, 3, LocalDateSerializer.INSTANCE, null);
                coveredByOtherInsurance = compositeDecoder.y(descriptor, 4, CoveredByOtherInsurance.$serializer.INSTANCE, null);
                diagnosisDescription = compositeDecoder.k(descriptor, 5);
                diagnosisType = compositeDecoder.k(descriptor, 6);
                domesticHelperName = compositeDecoder.k(descriptor, 7);
                seenMask = 255;
            } else {
                seenMask = 0;
                boolean decoding = true;
                // Every field starts null, so an index that never arrives reaches the constructor
                // as null. For required fields the mask check catches this. For index 4, null is
                // the value kept.
                claimDetail = null;
                clinicalCategory = null;
                consultationDate = null;
                coveredByOtherInsurance = null;
                diagnosisDescription = null;
                diagnosisType = null;
                domesticHelperName = null;
                while (decoding) {
                    // An index of -1 ends the loop. Every other known index stores its value and
                    // sets bit 1<<index. A repeated index is read again and overwrites the earlier
                    // value.
                    int index = compositeDecoder.p(descriptor);
                    switch (index) {
                        case -1:
                            decoding = false;
                            continue;
                        case 0:
                            claimAmount = compositeDecoder.s(descriptor, 0, ClaimAmount.$serializer.INSTANCE, claimAmount);
                            seenMask |= 1;
                            continue;
                        case 1:
                            claimDetail = compositeDecoder.s(descriptor, 1, ClaimDetail.$serializer.INSTANCE, claimDetail);
                            seenMask |= 2;
                            continue;
                        case 2:
                            clinicalCategory = compositeDecoder.k(descriptor, 2);
                            seenMask |= 4;
                            continue;
                        case 3:
                            consultationDate = compositeDecoder.s(descriptor, 3, LocalDateSerializer.INSTANCE, consultationDate);
                            seenMask |= 8;
                            continue;
                        case 4:
                            // Index 4 is read through y, unlike the other object fields. Its bit
                            // 16 is set even when the decoded value is null.
                            coveredByOtherInsurance = compositeDecoder.y(descriptor, 4, CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
                            seenMask |= 16;
                            continue;
                        case 5:
                            diagnosisDescription = compositeDecoder.k(descriptor, 5);
                            seenMask |= 32;
                            continue;
                        case 6:
                            diagnosisType = compositeDecoder.k(descriptor, 6);
                            seenMask |= 64;
                            continue;
                        case 7:
                            domesticHelperName = compositeDecoder.k(descriptor, 7);
                            seenMask |= 128;
                            continue;
                        // Indices outside 0 to 7 are rejected rather than skipped, so extra
                        // elements make the decode fail.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so missing required fields are reported
            // only after all input has been read.
            compositeDecoder.c(descriptor);
            return new ClinicalOccurrenceCreateRequest(seenMask, (ClaimAmount) claimAmount, (ClaimDetail) claimDetail, clinicalCategory, (LocalDate) consultationDate, (CoveredByOtherInsurance) coveredByOtherInsurance, diagnosisDescription, diagnosisType, domesticHelperName, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.a(this);
        }

        public void serialize(Encoder encoder, ClinicalOccurrenceCreateRequest value) {
            Intrinsics.e(encoder, "encoder");
            Intrinsics.e(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.b(descriptor);
            ClinicalOccurrenceCreateRequest.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.c(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ClinicalOccurrenceCreateRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
