/*
 * Carries the data for creating a clinical claim occurrence and makes it serializable with
 * kotlinx.serialization. The public constructor rejects null for every field except
 * coveredByOtherInsurance; a defaults-mask constructor can clear that field. The nested
 * $serializer describes eight elements with capitalised names. serialize delegates to writeSelf.
 * deserialize gathers elements into locals with one seen-bit per element, then hands them to the
 * marker constructor, which throws if a required element is absent. Nested values go through the
 * ClaimAmount, ClaimDetail, CoveredByOtherInsurance and LocalDateSerializer serializers.
 */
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

@kotlinx.serialization.Serializable
public final class ClinicalOccurrenceCreateRequest implements Serializable {
    public static final Companion Companion = new Companion(null);
    private final ClaimAmount claimAmount;
    private final ClaimDetail claimDetail;
    private final String clinicalCategory;
    private final LocalDate consultationDate;
    /**
     * The only optional element. It is null when it is absent from the input or not supplied.
     */
    private final CoveredByOtherInsurance coveredByOtherInsurance;
    private final String diagnosisDescription;
    private final String diagnosisType;
    private final String domesticHelperName;

    /**
     * Deserialization constructor. Bit i of seenMask stands for element i, so 239 (binary
     * 11101111) covers every element except bit 4, CoveredByOtherInsurance. For example, input
     * lacking DiagnosisDescription gives 255 - 32 = 223, and 223 & 239 = 207 ≠ 239, so the
     * exception is thrown before any field is set.
     */
    public ClinicalOccurrenceCreateRequest(int seenMask, ClaimAmount claimAmount, ClaimDetail claimDetail, String clinicalCategory, LocalDate consultationDate, CoveredByOtherInsurance coveredByOtherInsurance, String diagnosisDescription, String diagnosisType, String domesticHelperName, SerializationConstructorMarker serializationConstructorMarker) {
        if (239 != (seenMask & 239)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 239, $serializer.INSTANCE.getDescriptor());
        }
        this.claimAmount = claimAmount;
        this.claimDetail = claimDetail;
        this.clinicalCategory = clinicalCategory;
        this.consultationDate = consultationDate;
        // A clear bit 16 means CoveredByOtherInsurance was never read. The field then takes null,
        // whatever the argument holds.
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
     * Writes elements in index order 0–7 with the serializers that childSerializers lists. The
     * string elements go through encodeStringElement and must be non-null.
     */
    public static final void writeSelf(ClinicalOccurrenceCreateRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, ClaimAmount.$serializer.INSTANCE, self.claimAmount);
        output.encodeSerializableElement(serialDesc, 1, ClaimDetail.$serializer.INSTANCE, self.claimDetail);
        output.encodeStringElement(serialDesc, 2, self.clinicalCategory);
        output.encodeSerializableElement(serialDesc, 3, LocalDateSerializer.INSTANCE, self.consultationDate);
        // A null cover is skipped unless the format asks for defaults to be encoded; a non-null
        // value is always written. When element 4 is absent on decode, the marker constructor
        // restores null, so a round trip keeps the value.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.coveredByOtherInsurance != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, CoveredByOtherInsurance.$serializer.INSTANCE, self.coveredByOtherInsurance);
        }
        output.encodeStringElement(serialDesc, 5, self.diagnosisDescription);
        output.encodeStringElement(serialDesc, 6, self.diagnosisType);
        output.encodeStringElement(serialDesc, 7, self.domesticHelperName);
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
        if (!Intrinsics.areEqual(this.claimAmount, clinicalOccurrenceCreateRequest.claimAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimDetail, clinicalOccurrenceCreateRequest.claimDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clinicalCategory, clinicalOccurrenceCreateRequest.clinicalCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consultationDate, clinicalOccurrenceCreateRequest.consultationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coveredByOtherInsurance, clinicalOccurrenceCreateRequest.coveredByOtherInsurance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diagnosisDescription, clinicalOccurrenceCreateRequest.diagnosisDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diagnosisType, clinicalOccurrenceCreateRequest.diagnosisType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domesticHelperName, clinicalOccurrenceCreateRequest.domesticHelperName)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and overflow wraps silently. A
        // null cover contributes 0, which keeps hashCode consistent with equals.
        int result = (((this.claimAmount.hashCode() * 31 + this.claimDetail.hashCode()) * 31 + this.clinicalCategory.hashCode()) * 31 + this.consultationDate.hashCode()) * 31;
        CoveredByOtherInsurance coveredByOtherInsurance = this.coveredByOtherInsurance;
        return (((result + (coveredByOtherInsurance == null ? 0 : coveredByOtherInsurance.hashCode())) * 31 + this.diagnosisDescription.hashCode()) * 31 + this.diagnosisType.hashCode()) * 31 + this.domesticHelperName.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "ClinicalOccurrenceCreateRequest(claimAmount=" + this.claimAmount + ", claimDetail=" + this.claimDetail + ", clinicalCategory=" + this.clinicalCategory + ", consultationDate=" + this.consultationDate + ", coveredByOtherInsurance=" + this.coveredByOtherInsurance + ", diagnosisDescription=" + this.diagnosisDescription + ", diagnosisType=" + this.diagnosisType + ", domesticHelperName=" + this.domesticHelperName + ")";
    }

    /**
     * Throws through Intrinsics if any argument except coveredByOtherInsurance is null. hashCode
     * and writeSelf rely on this and do not check those fields.
     */
    public ClinicalOccurrenceCreateRequest(ClaimAmount claimAmount, ClaimDetail claimDetail, String clinicalCategory, LocalDate consultationDate, CoveredByOtherInsurance coveredByOtherInsurance, String diagnosisDescription, String diagnosisType, String domesticHelperName) {
        Intrinsics.checkNotNullParameter(claimAmount, "claimAmount");
        Intrinsics.checkNotNullParameter(claimDetail, "claimDetail");
        Intrinsics.checkNotNullParameter(clinicalCategory, "clinicalCategory");
        Intrinsics.checkNotNullParameter(consultationDate, "consultationDate");
        Intrinsics.checkNotNullParameter(diagnosisDescription, "diagnosisDescription");
        Intrinsics.checkNotNullParameter(diagnosisType, "diagnosisType");
        Intrinsics.checkNotNullParameter(domesticHelperName, "domesticHelperName");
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
        // A set bit discards the passed cover even when it is non-null. With mask 0, the caller's
        // value passes through unchanged.
        this(claimAmount, claimDetail, clinicalCategory, consultationDate, (defaultsMask & 16) != 0 ? null : coveredByOtherInsurance, diagnosisDescription, diagnosisType, domesticHelperName);
    }

    public static final class $serializer implements GeneratedSerializer<ClinicalOccurrenceCreateRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // 8 is the element count. The order of the addElement calls fixes the indices used by
            // writeSelf, deserialize and childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical.ClinicalOccurrenceCreateRequest", $serializer, 8);
            pluginGeneratedSerialDescriptor.addElement("ClaimAmount", false);
            pluginGeneratedSerialDescriptor.addElement("ClaimDetail", false);
            pluginGeneratedSerialDescriptor.addElement("ClinicalCategory", false);
            pluginGeneratedSerialDescriptor.addElement("ConsultationDate", false);
            // true marks the only optional element, which is why bit 16 is left out of the
            // required mask 239.
            pluginGeneratedSerialDescriptor.addElement("CoveredByOtherInsurance", true);
            pluginGeneratedSerialDescriptor.addElement("DiagnosisDescription", false);
            pluginGeneratedSerialDescriptor.addElement("DiagnosisType", false);
            pluginGeneratedSerialDescriptor.addElement("DomesticHelperName", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // getNullable lets element 4 be seen as nullable. One StringSerializer instance serves
            // elements 2, 5, 6 and 7.
            return new KSerializer[]{ClaimAmount.$serializer.INSTANCE, ClaimDetail.$serializer.INSTANCE, stringSerializer, LocalDateSerializer.INSTANCE, BuiltinSerializersKt.getNullable(CoveredByOtherInsurance.$serializer.INSTANCE), stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public ClinicalOccurrenceCreateRequest deserialize(Decoder decoder) {
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Object claimAmount = null;
            Object claimDetail;
            String clinicalCategory;
            Object consultationDate;
            Object coveredByOtherInsurance;
            String diagnosisDescription;
            String diagnosisType;
            String domesticHelperName;
            // Sequential formats deliver all eight elements in order, so every bit is set at once:
            // 255.
            if (compositeDecoder.decodeSequentially()) {
                claimAmount = compositeDecoder.decodeSerializableElement(descriptor, 0, ClaimAmount.$serializer.INSTANCE, null);
                claimDetail = compositeDecoder.decodeSerializableElement(descriptor, 1, ClaimDetail.$serializer.INSTANCE, null);
                clinicalCategory = compositeDecoder.decodeStringElement(descriptor, 2);
                consultationDate = compositeDecoder.decodeSerializableElement(descriptor, 3, LocalDateSerializer.INSTANCE, null);
                coveredByOtherInsurance = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, CoveredByOtherInsurance.$serializer.INSTANCE, null);
                diagnosisDescription = compositeDecoder.decodeStringElement(descriptor, 5);
                diagnosisType = compositeDecoder.decodeStringElement(descriptor, 6);
                domesticHelperName = compositeDecoder.decodeStringElement(descriptor, 7);
                seenMask = 255;
            } else {
                seenMask = 0;
                boolean decoding = true;
                // The locals start null, so any element never seen reaches the constructor as
                // null. The mask check there catches the required ones.
                claimDetail = null;
                clinicalCategory = null;
                consultationDate = null;
                coveredByOtherInsurance = null;
                diagnosisDescription = null;
                diagnosisType = null;
                domesticHelperName = null;
                while (decoding) {
                    // Each case decodes one element and sets its bit; for example, index 5 sets
                    // 32. If a key repeats, object elements receive the earlier value as the
                    // previous one, while string elements simply overwrite.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            continue;
                        case 0:
                            claimAmount = compositeDecoder.decodeSerializableElement(descriptor, 0, ClaimAmount.$serializer.INSTANCE, claimAmount);
                            seenMask |= 1;
                            continue;
                        case 1:
                            claimDetail = compositeDecoder.decodeSerializableElement(descriptor, 1, ClaimDetail.$serializer.INSTANCE, claimDetail);
                            seenMask |= 2;
                            continue;
                        case 2:
                            clinicalCategory = compositeDecoder.decodeStringElement(descriptor, 2);
                            seenMask |= 4;
                            continue;
                        case 3:
                            consultationDate = compositeDecoder.decodeSerializableElement(descriptor, 3, LocalDateSerializer.INSTANCE, consultationDate);
                            seenMask |= 8;
                            continue;
                        case 4:
                            coveredByOtherInsurance = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
                            seenMask |= 16;
                            continue;
                        case 5:
                            diagnosisDescription = compositeDecoder.decodeStringElement(descriptor, 5);
                            seenMask |= 32;
                            continue;
                        case 6:
                            diagnosisType = compositeDecoder.decodeStringElement(descriptor, 6);
                            seenMask |= 64;
                            continue;
                        case 7:
                            domesticHelperName = compositeDecoder.decodeStringElement(descriptor, 7);
                            seenMask |= 128;
                            continue;
                        default:
                            // Any index outside 0–7 that is not DECODE_DONE aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure after the last element is read. A missing required element is
            // reported only afterwards, by the constructor.
            compositeDecoder.endStructure(descriptor);
            // The casts restore static types. Each local holds either null or a value from its
            // element's serializer.
            return new ClinicalOccurrenceCreateRequest(seenMask, (ClaimAmount) claimAmount, (ClaimDetail) claimDetail, clinicalCategory, (LocalDate) consultationDate, (CoveredByOtherInsurance) coveredByOtherInsurance, diagnosisDescription, diagnosisType, domesticHelperName, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * The same descriptor instance goes to beginStructure, writeSelf and endStructure, in that
         * order.
         */
        public void serialize(Encoder encoder, ClinicalOccurrenceCreateRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            ClinicalOccurrenceCreateRequest.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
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
