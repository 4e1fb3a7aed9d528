/*
 * Holds the details of an accident policy as an immutable value and converts it to and from any
 * kotlinx.serialization format. Decoding runs through $serializer.deserialize, which collects the
 * eight elements and a bitmask of which ones were seen, then hands both to the mask-checking
 * constructor. Encoding runs through $serializer.serialize, which opens a structure and delegates
 * to the static write. The descriptor, childSerializers, write and deserialize all share one
 * element order, from index 0 CommencementDate to index 7 PolicyEndDate. Both dates go through the
 * same lenient ISO date serializer. Equality, hashing and toString cover all eight fields.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class AccidentDetail extends PolicyDetail {
    private final org.threeten.bp.LocalDate commencementDate;
    private final List<InsuredPerson> insuredPersons;
    private final PolicyHolder policyHolder;
    private final String policyHolderOccupation;
    private final String policyNo;
    private final String productPlan;
    /**
     * Element 6, the only field that is encoded, decoded and hashed as nullable; the other seven
     * are dereferenced directly in hashCode.
     */
    private final CoverageType coverage;
    private final org.threeten.bp.LocalDate policyEndDate;

    public static final Companion Companion = new Companion(null);

    /**
     * Decoding constructor: seen holds one bit per element index, from bit 0 for CommencementDate
     * through bit 7 for PolicyEndDate.
     */
    public AccidentDetail(int seen, org.threeten.bp.LocalDate commencementDate, List<InsuredPerson> insuredPersons, PolicyHolder policyHolder, String policyHolderOccupation, String policyNo, String productPlan, CoverageType coverage, org.threeten.bp.LocalDate policyEndDate, SerializationConstructorMarker serializationConstructorMarker) {
        // Java requires the superclass constructor to run first, so the mask reaches PolicyDetail
        // before this class checks it or sets any field.
        super(seen, serializationConstructorMarker);
        // All eight fields are required.
        if (255 != (seen & 255)) {
            // Example: a payload lacking PolicyEndDate gives seen = 127, and 127 & 255 = 127, not
            // 255, so this call throws and uses the mask and descriptor to name the absent
            // element.
            PluginExceptionsKt.throwMissingFieldException(seen, 255, $serializer.INSTANCE.getDescriptor());
        }
        this.commencementDate = commencementDate;
        this.insuredPersons = insuredPersons;
        this.policyHolder = policyHolder;
        this.policyHolderOccupation = policyHolderOccupation;
        this.policyNo = policyNo;
        this.productPlan = productPlan;
        this.coverage = coverage;
        this.policyEndDate = policyEndDate;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared singleton serializer rather than creating a new one on each call.
         */
        public final KSerializer<AccidentDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Writes the parent's elements through PolicyDetail.writeSelf before this class's eight, so
     * the encoded order is parent first, then indexes 0 to 7. Unlike Address.write it writes all
     * eight unconditionally, with no shouldEncodeElementDefault check.
     */
    public static final void write(AccidentDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        PolicyDetail.writeSelf(self, output, serialDesc);
        app.serial.LocalDateIsoLenientSerializer dateSerializer = app.serial.LocalDateIsoLenientSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, dateSerializer, self.commencementDate);
        output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), self.insuredPersons);
        output.encodeSerializableElement(serialDesc, 2, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        output.encodeStringElement(serialDesc, 3, self.policyHolderOccupation);
        output.encodeStringElement(serialDesc, 4, self.policyNo);
        output.encodeStringElement(serialDesc, 5, self.productPlan);
        // Coverage goes through encodeNullableSerializableElement, so a null value is written as
        // the format's null instead of being rejected.
        output.encodeNullableSerializableElement(serialDesc, 6, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.Coverage", CoverageType.values()), self.coverage);
        output.encodeSerializableElement(serialDesc, 7, dateSerializer, self.policyEndDate);
    }

    public final List<InsuredPerson> getInsuredPersons() {
        return this.insuredPersons;
    }

    public final PolicyHolder getPolicyHolder() {
        return this.policyHolder;
    }

    public final String getPolicyNo() {
        return this.policyNo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccidentDetail)) {
            return false;
        }
        AccidentDetail accidentDetail = (AccidentDetail) obj;
        if (!Intrinsics.areEqual(this.commencementDate, accidentDetail.commencementDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.insuredPersons, accidentDetail.insuredPersons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyHolder, accidentDetail.policyHolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyHolderOccupation, accidentDetail.policyHolderOccupation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyNo, accidentDetail.policyNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productPlan, accidentDetail.productPlan)) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is enough here and also treats two
        // null coverages as equal.
        if (this.coverage != accidentDetail.coverage) {
            return false;
        }
        return Intrinsics.areEqual(this.policyEndDate, accidentDetail.policyEndDate);
    }

    public final String getProductPlan() {
        return this.productPlan;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, matching the order used in equals.
     * Only coverage is null-checked, and a null coverage contributes 0, so a null in any other
     * field throws NullPointerException here.
     */
    public int hashCode() {
        int policyNoHash = this.policyNo.hashCode();
        int productPlanHash = this.productPlan.hashCode();
        CoverageType coverage = this.coverage;
        return (((((((((((((this.commencementDate.hashCode() * 31) + this.insuredPersons.hashCode()) * 31) + this.policyHolder.hashCode()) * 31) + this.policyHolderOccupation.hashCode()) * 31) + policyNoHash) * 31) + productPlanHash) * 31) + (coverage == null ? 0 : coverage.hashCode())) * 31) + this.policyEndDate.hashCode();
    }

    /**
     * Prints every field in descriptor element order; a null coverage appears as the text null.
     */
    public String toString() {
        org.threeten.bp.LocalDate commencementDate = this.commencementDate;
        List<InsuredPerson> insuredPersons = this.insuredPersons;
        PolicyHolder policyHolder = this.policyHolder;
        String policyHolderOccupation = this.policyHolderOccupation;
        String policyNo = this.policyNo;
        String productPlan = this.productPlan;
        CoverageType coverage = this.coverage;
        org.threeten.bp.LocalDate policyEndDate = this.policyEndDate;
        StringBuilder sb = new StringBuilder();
        sb.append("AccidentDetail(commencementDate=");
        sb.append(commencementDate);
        sb.append(", insuredPersons=");
        sb.append(insuredPersons);
        sb.append(", policyHolder=");
        sb.append(policyHolder);
        sb.append(", policyHolderOccupation=");
        sb.append(policyHolderOccupation);
        sb.append(", policyNo=");
        sb.append(policyNo);
        sb.append(", productPlan=");
        sb.append(productPlan);
        sb.append(", coverage=");
        sb.append(coverage);
        sb.append(", policyEndDate=");
        sb.append(policyEndDate);
        sb.append(")");
        return sb.toString();
    }

    public static final class $serializer implements GeneratedSerializer<AccidentDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Declares eight elements with capitalised serial names. The false flag marks each one
            // as required, which is why the constructor demands the full mask 255.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail", INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("CommencementDate", false);
            pluginGeneratedSerialDescriptor.addElement("InsuredPersons", false);
            pluginGeneratedSerialDescriptor.addElement("PolicyHolder", false);
            pluginGeneratedSerialDescriptor.addElement("PolicyHolderOccupation", false);
            pluginGeneratedSerialDescriptor.addElement("PolicyNo", false);
            pluginGeneratedSerialDescriptor.addElement("ProductPlan", false);
            pluginGeneratedSerialDescriptor.addElement("Coverage", false);
            pluginGeneratedSerialDescriptor.addElement("PolicyEndDate", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers must be listed in element index order and must be the same ones write
            // and deserialize use. Coverage is wrapped with getNullable to match its nullable
            // encoding.
            return new KSerializer[]{app.serial.LocalDateIsoLenientSerializer.INSTANCE, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), PolicyHolder.$serializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.Coverage", CoverageType.values())), app.serial.LocalDateIsoLenientSerializer.INSTANCE};
        }

        @Override
        public AccidentDetail deserialize(Decoder decoder) {
            int seen;
            org.threeten.bp.LocalDate commencementDate;
            List insuredPersons;
            PolicyHolder policyHolder;
            String policyHolderOccupation;
            String policyNo;
            String productPlan;
            CoverageType coverage;
            org.threeten.bp.LocalDate policyEndDate;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Formats that report sequential decoding supply every element once, in index order,
            // so all eight are read straight through and the mask is set to 255 without tracking.
            if (input.decodeSequentially()) {
                commencementDate = input.decodeSerializableElement(descriptor, 0, app.serial.LocalDateIsoLenientSerializer.INSTANCE, null);
                insuredPersons = (List) input.decodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), null);
                policyHolder = input.decodeSerializableElement(descriptor, 2, PolicyHolder.$serializer.INSTANCE, null);
                policyHolderOccupation = input.decodeStringElement(descriptor, 3);
                policyNo = input.decodeStringElement(descriptor, 4);
                productPlan = input.decodeStringElement(descriptor, 5);
                coverage = input.decodeNullableSerializableElement(descriptor, 6, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.Coverage", CoverageType.values()), null);
                policyEndDate = input.decodeSerializableElement(descriptor, 7, app.serial.LocalDateIsoLenientSerializer.INSTANCE, null);
                seen = 255;
            } else {
                // Otherwise elements arrive in any order until DECODE_DONE. Fields start null and
                // each decoded index sets its bit, so an absent element leaves its bit clear for
                // the constructor to catch.
                boolean reading = true;
                commencementDate = null;
                insuredPersons = null;
                policyHolder = null;
                policyHolderOccupation = null;
                policyNo = null;
                productPlan = null;
                coverage = null;
                policyEndDate = null;
                seen = 0;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed back as the previous value, so a
                            // repeated element is decoded again with the earlier result available
                            // to the serializer, and the same bit is simply set again.
                            commencementDate = input.decodeSerializableElement(descriptor, 0, app.serial.LocalDateIsoLenientSerializer.INSTANCE, commencementDate);
                            seen |= 1;
                            break;
                        case 1:
                            insuredPersons = input.decodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), insuredPersons);
                            seen |= 2;
                            break;
                        case 2:
                            policyHolder = input.decodeSerializableElement(descriptor, 2, PolicyHolder.$serializer.INSTANCE, policyHolder);
                            seen |= 4;
                            break;
                        case 3:
                            policyHolderOccupation = input.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            policyNo = input.decodeStringElement(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            productPlan = input.decodeStringElement(descriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            coverage = input.decodeNullableSerializableElement(descriptor, 6, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.Coverage", CoverageType.values()), coverage);
                            seen |= 64;
                            break;
                        case 7:
                            policyEndDate = input.decodeSerializableElement(descriptor, 7, app.serial.LocalDateIsoLenientSerializer.INSTANCE, policyEndDate);
                            seen |= 128;
                            break;
                        default:
                            // Any index outside 0 to 7 stops decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor runs, so a missing-field exception is
            // raised only after the whole object has been consumed.
            input.endStructure(descriptor);
            return new AccidentDetail(seen, commencementDate, insuredPersons, policyHolder, policyHolderOccupation, policyNo, productPlan, coverage, policyEndDate, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AccidentDetail value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The element work is done by the static write, which beginStructure and endStructure
            // must bracket.
            AccidentDetail.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
