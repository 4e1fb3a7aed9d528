/*
 * Aggregates one product as received from an API: an overview, the detail text block, and lists of
 * plans, case studies, FAQs and optional age groups, with kotlinx.serialization support through
 * the nested $serializer singleton. Each element is handled by the serializer of its own type, and
 * the lists wrap that serializer in ArrayListSerializer, so this class composes the serializers of
 * its parts, including ProductDetail's. Decoding records each element in a bit mask that the
 * constructor checks; only AgeGroups may be absent, and it then becomes null. Element indices 0 to
 * 5 must agree across the descriptor, childSerializers, writeSelf and deserialize.
 */
package com.pelmero.hlinsurance.data.product.impl;

import com.pelmero.hlinsurance.domain.product.AgeGroup;
import com.pelmero.hlinsurance.domain.product.CaseStudy;
import com.pelmero.hlinsurance.domain.product.Faq;
import com.pelmero.hlinsurance.domain.product.ProductOverview;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class ProductFromApi {
    public static final ProductFromApi.Companion Companion = new ProductFromApi.Companion(null);
    private final ProductOverview overview;
    private final ProductDetail detail;
    private final List<Plan> plans;
    private final List<CaseStudy> caseStudies;
    private final List<Faq> faqs;
    /**
     * Nullable: it stays null when the input has no AgeGroups element, and a null value is left
     * out of the output unless the format asks for defaults.
     */
    private final List<AgeGroup> ageGroups;

    // Used by the generated serializer; seen holds one bit per decoded field, ageGroups is optional.
    public ProductFromApi(int seen, ProductOverview overview, ProductDetail detail, List plans, List caseStudies, List faqs, List ageGroups, SerializationConstructorMarker serializationConstructorMarker) {
        // 31 covers bits 0 to 4, so Overview, Detail, Plans, CaseStudies and FAQs are mandatory,
        // while bit 32 (AgeGroups) is not checked. Example: input lacking FAQs but having
        // AgeGroups gives seen = 47; 47 & 31 = 15 ≠ 31, so the call throws naming FAQs.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, ProductFromApi.$serializer.INSTANCE.getDescriptor());
        }

        this.overview = overview;
        this.detail = detail;
        this.plans = plans;
        this.caseStudies = caseStudies;
        this.faqs = faqs;
        // When AgeGroups was never read, null is stored as the field's default instead of taking
        // the local's value.
        if ((seen & 32) == 0) {
            this.ageGroups = null;
        } else {
            this.ageGroups = ageGroups;
        }
    }

    public final ProductOverview getOverview() {
        return this.overview;
    }

    public final ProductDetail getDetail() {
        return this.detail;
    }

    public final List<Plan> getPlans() {
        return this.plans;
    }

    public final List<CaseStudy> getCaseStudies() {
        return this.caseStudies;
    }

    public final List<Faq> getFaqs() {
        return this.faqs;
    }

    public final List<AgeGroup> getAgeGroups() {
        return this.ageGroups;
    }

    public static final void writeSelf(ProductFromApi self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The caller opens and closes the structure; elements 0 to 4 are written unconditionally
        // and element 5 only under the check below.
        output.encodeSerializableElement(serialDesc, 0, ProductOverview.Companion.serializer(), self.overview);
        output.encodeSerializableElement(serialDesc, 1, ProductDetail.$serializer.INSTANCE, self.detail);
        output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer<Plan>(Plan.$serializer.INSTANCE), self.plans);
        output.encodeSerializableElement(serialDesc, 3, new ArrayListSerializer<CaseStudy>(CaseStudy.$serializer.INSTANCE), self.caseStudies);
        output.encodeSerializableElement(serialDesc, 4, new ArrayListSerializer<Faq>(Faq.Companion.serializer()), self.faqs);
        // null is the default for ageGroups, so it is skipped unless the format is configured to
        // encode defaults, while a non-null list is always written. Because the element is
        // optional on input, a skipped element reads back as null.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.ageGroups != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer<AgeGroup>(AgeGroup.$serializer.INSTANCE), self.ageGroups);
        }

    }

    @Override
    public String toString() {
        return "ProductFromApi(overview=" + this.overview + ", detail=" + this.detail + ", plans=" + this.plans + ", caseStudies=" + this.caseStudies + ", faqs=" + this.faqs + ", ageGroups=" + this.ageGroups + ')';
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over all six fields; only ageGroups is null-checked, and it
        // contributes 0 when null. List hashes depend on element order and on the element types'
        // own hashCode.
        int result = this.overview.hashCode();
        result = result * 31 + this.detail.hashCode();
        result = result * 31 + this.plans.hashCode();
        result = result * 31 + this.caseStudies.hashCode();
        result = result * 31 + this.faqs.hashCode();
        result = result * 31 + (this.ageGroups==null?0:this.ageGroups.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductFromApi)) {
            return false;
        } else {
            // Field-by-field comparison in declaration order that stops at the first mismatch;
            // lists compare by element order and by each element's equals.
            ProductFromApi product = (ProductFromApi)other;
            if (!Intrinsics.areEqual(this.overview, product.overview)) {
                return false;
            } else if (!Intrinsics.areEqual(this.detail, product.detail)) {
                return false;
            } else if (!Intrinsics.areEqual(this.plans, product.plans)) {
                return false;
            } else if (!Intrinsics.areEqual(this.caseStudies, product.caseStudies)) {
                return false;
            } else if (!Intrinsics.areEqual(this.faqs, product.faqs)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.ageGroups, product.ageGroups);
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer<ProductFromApi> {
        public static final ProductFromApi.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers in index order; only the AgeGroups one is made nullable, mirroring
            // writeSelf and deserialize.
            return new KSerializer[]{ProductOverview.Companion.serializer(), ProductDetail.$serializer.INSTANCE, new ArrayListSerializer<Plan>(Plan.$serializer.INSTANCE), new ArrayListSerializer<CaseStudy>(CaseStudy.$serializer.INSTANCE), new ArrayListSerializer<Faq>(Faq.Companion.serializer()), BuiltinSerializersKt.getNullable(new ArrayListSerializer<AgeGroup>(AgeGroup.$serializer.INSTANCE))};
        }

        @Override
        public void serialize(Encoder encoder, ProductFromApi value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            ProductFromApi.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public ProductFromApi deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int seen = 0;
            ProductOverview overview = null;
            ProductDetail detail = null;
            List plans = null;
            List caseStudies = null;
            List faqs = null;
            List ageGroups = null;
            boolean sequential = input.decodeSequentially();

            // In sequential mode every element, AgeGroups included, is read in index order with
            // null as the previous value, so bit 32 is always set on this path.
            if (sequential) {
                overview = input.decodeSerializableElement(serialDesc, 0, ProductOverview.Companion.serializer(), null);
                seen |= 1;
                detail = input.decodeSerializableElement(serialDesc, 1, ProductDetail.$serializer.INSTANCE, null);
                seen |= 2;
                plans = (List)input.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer<Plan>(Plan.$serializer.INSTANCE), null);
                seen |= 4;
                caseStudies = (List)input.decodeSerializableElement(serialDesc, 3, new ArrayListSerializer<CaseStudy>(CaseStudy.$serializer.INSTANCE), null);
                seen |= 8;
                faqs = (List)input.decodeSerializableElement(serialDesc, 4, new ArrayListSerializer<Faq>(Faq.Companion.serializer()), null);
                seen |= 16;
                ageGroups = (List)input.decodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer<AgeGroup>(AgeGroup.$serializer.INSTANCE), null);
                seen |= 32;
            } else {
                boolean reading = true;

                while (reading) {
                    // Indexed mode: elements arrive in input order until DECODE_DONE, and
                    // AgeGroups may never appear, which leaves bit 32 clear for the constructor.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // The value already held for a repeated element is passed as the
                            // previous value, so the decoder decides how a second occurrence
                            // combines with or replaces the first.
                            overview = input.decodeSerializableElement(serialDesc, 0, ProductOverview.Companion.serializer(), overview);
                            seen |= 1;
                            break;
                        case 1:
                            detail = input.decodeSerializableElement(serialDesc, 1, ProductDetail.$serializer.INSTANCE, detail);
                            seen |= 2;
                            break;
                        case 2:
                            plans = input.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer<Plan>(Plan.$serializer.INSTANCE), plans);
                            seen |= 4;
                            break;
                        case 3:
                            caseStudies = input.decodeSerializableElement(serialDesc, 3, new ArrayListSerializer<CaseStudy>(CaseStudy.$serializer.INSTANCE), caseStudies);
                            seen |= 8;
                            break;
                        case 4:
                            faqs = input.decodeSerializableElement(serialDesc, 4, new ArrayListSerializer<Faq>(Faq.Companion.serializer()), faqs);
                            seen |= 16;
                            break;
                        case 5:
                            ageGroups = input.decodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer<AgeGroup>(AgeGroup.$serializer.INSTANCE), ageGroups);
                            seen |= 32;
                            break;
                        // Indices beyond 5 throw UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the constructor applies the mask check and the
            // AgeGroups default.
            input.endStructure(serialDesc);
            return new ProductFromApi(seen, overview, detail, plans, caseStudies, faqs, ageGroups, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            ProductFromApi.$serializer serializer = new ProductFromApi.$serializer();
            INSTANCE = serializer;
            // Descriptor with six elements; the count must stay in step with the addElement calls
            // below.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.product.impl.ProductFromApi", serializer, 6);
            serialDesc.addElement("Overview", false);
            serialDesc.addElement("Detail", false);
            serialDesc.addElement("Plans", false);
            serialDesc.addElement("CaseStudies", false);
            serialDesc.addElement("FAQs", false);
            // true marks AgeGroups as optional, the only optional element here, matching the 31
            // mask and the null default in the constructor.
            serialDesc.addElement("AgeGroups", true);
            descriptor = serialDesc;
        }
    }


    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Entry point for callers to obtain this class's serializer; it returns the shared
         * INSTANCE.
         */
        public final KSerializer<ProductFromApi> serializer() {
            return ProductFromApi.$serializer.INSTANCE;
        }
    }
}
