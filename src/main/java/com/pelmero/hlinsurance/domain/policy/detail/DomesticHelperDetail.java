/*
 * Holds the details of a domestic helper policy as an immutable value and converts it to and from
 * any kotlinx.serialization format. Decoding goes through $serializer.deserialize. It reads nine
 * elements by descriptor index and records each one it sees in a bit mask. It then hands that mask
 * to the mask-checking constructor, which rejects input that lacks a required element. Encoding
 * goes through $serializer.serialize, which opens a structure and lets the static writeSelf write
 * PolicyDetail's part first and then the nine elements in index order. Equality, hashing and
 * toString cover all nine fields, and Companion.serializer hands out the one shared serializer.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import com.pelmero.hlinsurance.domain.order.DomesticHelper;
import org.threeten.bp.LocalDate;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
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

import app.serial.LocalDateIsoLenientSerializer;

@Serializable
public final class DomesticHelperDetail extends PolicyDetail {
    /**
     * Single Companion instance; it is built through the public marker constructor with null
     * because the no-argument constructor is private.
     */
    public static final DomesticHelperDetail.Companion Companion = new DomesticHelperDetail.Companion(null);
    /**
     * Read and written with LocalDateIsoLenientSerializer as element 0, serial name
     * CommencementDate.
     */
    private final LocalDate commencementDate;
    private final DomesticHelper domesticHelper;
    private final List<InsuredPerson> insuredPersons;
    private final PolicyHolder policyHolder;
    private final String policyNo;

    private final String productPlan;
    /**
     * The only field that may be null; it stays null when element 6 is absent, since that element
     * is the only one the descriptor marks optional.
     */
    private final String seriousDiseaseExtensionPlan;
    private final boolean waiveClinicalWaitingPeriod;

    /**
     * Filled from the constructor's endDate parameter and carried as element 8, serial name
     * PolicyEndDate, with the same date serializer as the commencement date.
     */
    private final LocalDate policyEndDate;


    /**
     * Builds an instance from decoded values, where bit n of seen0 is set when element n was read;
     * deserialize passes the mask it collected. The marker argument only tells this signature
     * apart and is never read here.
     */
    @SuppressWarnings("all")
    public DomesticHelperDetail(int seen0, LocalDate commencementDate,
                                DomesticHelper domesticHelper,
                                List insuredPersons, PolicyHolder policyHolder,
                                String policyNo, String productPlan,
                                String seriousDiseaseExtensionPlan, boolean waiveClinicalWaitingPeriod,
                                LocalDate endDate,
                                SerializationConstructorMarker serializationConstructorMarker) {
        // The mask and marker reach PolicyDetail before this class checks its own elements.
        super(seen0, serializationConstructorMarker);
        // every element except SeriousDiseaseExtensionPlan is required
        if (447 != (seen0 & 447)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 447, $serializer.INSTANCE
                    .getDescriptor());
        }
        this.commencementDate = commencementDate;
        this.domesticHelper = domesticHelper;
        this.insuredPersons = insuredPersons;
        this.policyHolder = policyHolder;
        this.policyNo = policyNo;
        this.productPlan = productPlan;
        // Bit 64 stands for element 6. When it is clear, the passed argument is ignored and the
        // field becomes null, so an absent plan and an explicit null end up the same.
        if ((seen0 & 64) == 0) {
            this.seriousDiseaseExtensionPlan = null;
        } else {
            this.seriousDiseaseExtensionPlan = seriousDiseaseExtensionPlan;
        }
        // The boolean has no fallback: its bit 128 is part of the required mask, so it is always
        // taken from the input.
        this.waiveClinicalWaitingPeriod = waiveClinicalWaitingPeriod;
        this.policyEndDate = endDate;
    }


    @SuppressWarnings("all")

    public final LocalDate getCommencementDate() {
        return this.commencementDate;
    }


    @SuppressWarnings("all")

    public final DomesticHelper getDomesticHelper() {
        return this.domesticHelper;
    }


    @SuppressWarnings("all")

    public final List<InsuredPerson> getInsuredPersons() {
        return this.insuredPersons;
    }

    @Override
    @SuppressWarnings("all")
    public boolean equals(Object obj) {
        // Fields are compared in declaration order and the method returns at the first difference.
        // Intrinsics.areEqual treats two nulls as equal, which matters for the extension plan.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomesticHelperDetail)) {
            return false;
        }
        DomesticHelperDetail domesticHelperDetail = (DomesticHelperDetail) obj;
        if (!Intrinsics.areEqual(this.commencementDate, domesticHelperDetail.commencementDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domesticHelper, domesticHelperDetail.domesticHelper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.insuredPersons, domesticHelperDetail.insuredPersons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyHolder, domesticHelperDetail.policyHolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyNo, domesticHelperDetail.policyNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productPlan, domesticHelperDetail.productPlan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriousDiseaseExtensionPlan,
                domesticHelperDetail.seriousDiseaseExtensionPlan)) {
            return false;
        }
        // Compared with != because it is a primitive.
        if (this.waiveClinicalWaitingPeriod != domesticHelperDetail.waiveClinicalWaitingPeriod) {
            return false;
        }
        return Intrinsics.areEqual(this.policyEndDate, domesticHelperDetail.policyEndDate);
    }


    @SuppressWarnings("all")

    public final PolicyHolder getPolicyHolder() {
        return this.policyHolder;
    }


    @SuppressWarnings("all")

    public final String getPolicyNo() {
        return this.policyNo;
    }

    @Override
    @SuppressWarnings("all")
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals, which keeps hashCode
        // consistent with it. These six fields are dereferenced without a null check.
        int result = ((((((((((this.commencementDate.hashCode() * 31) + this.domesticHelper.hashCode()) *
                31) + this.insuredPersons.hashCode()) * 31) + this.policyHolder.hashCode()) * 31) +
                this.policyNo.hashCode()) * 31) + this.productPlan.hashCode()) * 31;
        String extensionPlan = this.seriousDiseaseExtensionPlan;
        // A null extension plan contributes 0, and the flag contributes 1 when true and 0 when
        // false.
        int extensionPlanHash = extensionPlan == null ? 0 : extensionPlan.hashCode();
        boolean waive = this.waiveClinicalWaitingPeriod;
        int waiveHash = 0;
        if (waive) {
            waiveHash = 1;
        }
        // Example: with running value R, a null plan and the flag true, combined = ((R + 0) * 31 +
        // 1) * 31, and then the end date hash is added.
        int combined = (((result + extensionPlanHash) * 31) + waiveHash) * 31;
        return combined + this.policyEndDate.hashCode();
    }


    @SuppressWarnings("all")
    public final String getProductPlan() {
        return this.productPlan;
    }


    @Override
    @SuppressWarnings("all")
    public String toString() {
        // Lists the fields in declaration order; string concatenation prints a null extension plan
        // as null.
        return "DomesticHelperDetail(commencementDate=" + this.commencementDate + ", " +
                "domesticHelper=" + this.domesticHelper + ", insuredPersons=" + this.insuredPersons + ", policyHolder=" + this.policyHolder + ", policyNo=" + this.policyNo + ", productPlan=" + this.productPlan + ", seriousDiseaseExtensionPlan=" + this.seriousDiseaseExtensionPlan + ", waiveClinicalWaitingPeriod=" + this.waiveClinicalWaitingPeriod + ", policyEndDate=" + this.policyEndDate + ')';
    }


    @SuppressWarnings("all")
    public final LocalDate getPolicyEndDate() {
        return this.policyEndDate;
    }


    /**
     * Singleton serializer whose static descriptor fixes the element indices. deserialize,
     * writeSelf and childSerializers all rely on the order of the addElement calls, so these four
     * must change together.
     */
    public static final class $serializer implements GeneratedSerializer<DomesticHelperDetail> {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // INSTANCE is set by its field declaration above this block, so it is already non-null
            // here. The serial name is the fully qualified class name, and 9 is the element count.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail", INSTANCE, 9);
            // The wire names are capitalized and differ from the Java field names; renaming a
            // field does not change them.
            pluginGeneratedSerialDescriptor.addElement("CommencementDate", false);
            pluginGeneratedSerialDescriptor.addElement("DomesticHelper", false);
            pluginGeneratedSerialDescriptor.addElement("InsuredPersons", false);
            pluginGeneratedSerialDescriptor.addElement("PolicyHolder", false);
            pluginGeneratedSerialDescriptor.addElement("PolicyNo", false);

            pluginGeneratedSerialDescriptor.addElement("ProductPlan", false);
            // true marks element 6 optional, which matches the required mask 447 leaving out bit
            // 64.
            pluginGeneratedSerialDescriptor.addElement("SeriousDiseaseExtensionPlan", true);
            pluginGeneratedSerialDescriptor.addElement("WaiveClinicalWaitingPeriod", false);
            pluginGeneratedSerialDescriptor.addElement("PolicyEndDate", false);

            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }


        @Override // kotlinx.serialization.DeserializationStrategy
        public DomesticHelperDetail deserialize(Decoder decoder) {
            LocalDate commencementDate;
            DomesticHelper domesticHelper;
            List insuredPersons;
            PolicyHolder holder;
            String polNo;
            String productPlan;
            String extensionPlan;
            boolean waivePeriod;
            LocalDate endDate;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder decodeStructure =
                    decoder.beginStructure(serialDescriptor);
            // When the decoder says it decodes sequentially, every element arrives once in index
            // order, so no index lookup is done.
            if (decodeStructure.decodeSequentially()) {
                LocalDateIsoLenientSerializer dateSerializer = LocalDateIsoLenientSerializer.INSTANCE;

                // A null previous value is passed because nothing has been read yet in this pass.
                commencementDate =
                        
                                decodeStructure.decodeSerializableElement(serialDescriptor,
                                        0, dateSerializer, null);
                domesticHelper = decodeStructure.decodeSerializableElement(serialDescriptor, 1, DomesticHelper.Companion.serializer(), null);
                // The list serializer yields a raw List, which is cast and passed on unchanged.
                insuredPersons = (List) decodeStructure.decodeSerializableElement(serialDescriptor, 2,
                        new ArrayListSerializer(InsuredPerson.Companion.serializer()), null);
                holder =
                        decodeStructure.decodeSerializableElement(serialDescriptor,
                                3, PolicyHolder.$serializer.INSTANCE, null);
                // Elements 4 and 5 are plain strings, not nullable elements.
                polNo =
                        decodeStructure.decodeStringElement(serialDescriptor, 4);

                productPlan = decodeStructure.decodeStringElement(serialDescriptor, 5);
                // Element 6 is read with the nullable path, so an explicit null in the input is
                // accepted.
                extensionPlan =
                        
                                decodeStructure.decodeNullableSerializableElement(serialDescriptor,
                                        6, StringSerializer.INSTANCE, null);
                waivePeriod = decodeStructure.decodeBooleanElement(serialDescriptor, 7);
                endDate =
                        
                                decodeStructure.decodeSerializableElement(serialDescriptor,
                                        8, dateSerializer, null);
                // 511 = 2^9 - 1, which marks all nine elements as seen.
                seen = 511;
            } else {
                // Otherwise elements may come in any order or be left out. Each local starts at
                // null or false, so an unseen element reaches the constructor with that value and
                // the mask decides whether that is allowed.
                boolean decoding = true;
                domesticHelper = null;
                commencementDate = null;
                insuredPersons = null;
                holder = null;
                polNo = null;
                productPlan = null;
                extensionPlan = null;
                waivePeriod = false;
                endDate = null;
                seen = 0;
                while (decoding) {
                    // Returns the next element's index, or DECODE_DONE when the structure has no
                    // more elements.
                    int decodeElementIndex = decodeStructure.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            continue;
                        case 0:
                            // The earlier value is passed as the previous value, so a repeated
                            // element reaches its deserializer together with what was read before.
                            commencementDate =
                                    
                                            decodeStructure.decodeSerializableElement(serialDescriptor,
                                                    0, LocalDateIsoLenientSerializer.INSTANCE, commencementDate);
                            // Each case ORs in its own bit, 1 << index; a repeated element just
                            // sets the same bit again.
                            seen |= 1;
                            continue;
                        case 1:
                            domesticHelper = decodeStructure.decodeSerializableElement(serialDescriptor, 1, DomesticHelper.Companion.serializer(), domesticHelper);
                            seen |= 2;
                            continue;
                        case 2:
                            insuredPersons =
                                    
                                            decodeStructure.decodeSerializableElement(serialDescriptor,
                                                    2, new ArrayListSerializer(InsuredPerson.Companion.serializer()), insuredPersons);
                            seen |= 4;
                            continue;
                        case 3:
                            holder = decodeStructure.decodeSerializableElement(serialDescriptor, 3, PolicyHolder.$serializer.INSTANCE, holder);
                            seen |= 8;
                            continue;
                        case 4:
                            // A repeated string element simply overwrites the earlier value.
                            polNo = decodeStructure.decodeStringElement(serialDescriptor, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            productPlan = decodeStructure.decodeStringElement(serialDescriptor, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            extensionPlan =
                                    
                                            decodeStructure.decodeNullableSerializableElement(serialDescriptor,
                                                    6, StringSerializer.INSTANCE, extensionPlan);
                            seen |= 64;
                            continue;
                        case 7:
                            waivePeriod = decodeStructure.decodeBooleanElement(serialDescriptor, 7);
                            seen |= 128;
                            continue;
                        case 8:
                            endDate =
                                    
                                            decodeStructure.decodeSerializableElement(serialDescriptor,
                                                    8, LocalDateIsoLenientSerializer.INSTANCE, endDate);
                            seen |= 256;
                            continue;
                        default:
                            // Any index outside 0 to 8 ends decoding with UnknownFieldException.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // The structure is closed before the instance is built, so a missing-field error is
            // raised only after the input has been fully read.
            decodeStructure.endStructure(serialDescriptor);
            return new DomesticHelperDetail(seen, commencementDate, domesticHelper, insuredPersons, holder, polNo, productPlan, extensionPlan, waivePeriod, endDate, null);
        }

        @Override 
        public KSerializer<?>[] childSerializers() {
            // Same order as the descriptor indices; only element 6 is wrapped as nullable, and
            // elements 0 and 8 share the date serializer.
            return new KSerializer[]{LocalDateIsoLenientSerializer.INSTANCE,
                    DomesticHelper.Companion.serializer(), new ArrayListSerializer(InsuredPerson.Companion.serializer()),
                    PolicyHolder.$serializer.INSTANCE, StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BooleanSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }



        @Override 
        public void serialize(Encoder encoder, DomesticHelperDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder =
                    encoder.beginStructure(serialDescriptor);
            DomesticHelperDetail.writeSelf(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface's default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }


    @SuppressWarnings("all")

    public static final void writeSelf(DomesticHelperDetail domesticHelperDetail, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(domesticHelperDetail, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        PolicyDetail.writeSelf(domesticHelperDetail, compositeEncoder, serialDescriptor);
        LocalDateIsoLenientSerializer dateSerializer = LocalDateIsoLenientSerializer.INSTANCE;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, dateSerializer, domesticHelperDetail.commencementDate);

        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, DomesticHelper.Companion.serializer(), domesticHelperDetail.domesticHelper);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer(InsuredPerson.Companion.serializer()), domesticHelperDetail.insuredPersons);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, PolicyHolder.$serializer.INSTANCE, domesticHelperDetail.policyHolder);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, domesticHelperDetail.policyNo);

        compositeEncoder.encodeStringElement(serialDescriptor, 5, domesticHelperDetail.productPlan);

        // Element 6 is skipped when null unless the encoder asks for defaults to be encoded. Every
        // other element is written on every call.
        if ((compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || domesticHelperDetail.seriousDiseaseExtensionPlan != null)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, domesticHelperDetail.seriousDiseaseExtensionPlan);
        }
        compositeEncoder.encodeBooleanElement(serialDescriptor, 7, domesticHelperDetail.waiveClinicalWaitingPeriod);
        // Reuses the date serializer taken for element 0.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 8, dateSerializer, domesticHelperDetail.policyEndDate);

    }


    @SuppressWarnings("all")
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public only so the outer static field can create the instance, passing null for the
         * marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        @SuppressWarnings("all")

        public final KSerializer<DomesticHelperDetail> serializer() {
            // Returns the shared singleton, so every caller gets the same serializer and
            // descriptor.
            return $serializer.INSTANCE;
        }
    }
}
