/*
 * Holds six text fields of a product's detail section and converts them to and from a
 * kotlinx.serialization format through the nested $serializer singleton. Deserialization reads
 * each element into a local, records it in a bit mask, and passes both to the mask-checking
 * constructor, which rejects input lacking any of the six elements. Serialization goes through
 * serialize, which opens a structure and delegates the element writes to writeSelf. Element
 * indices 0 to 5 must match across the descriptor's addElement order, childSerializers, writeSelf
 * and both decode branches, so adding a field means editing all of them and the mask constants.
 */
package com.pelmero.hlinsurance.data.product.impl;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ProductDetail {
    /**
     * Singleton whose serializer() returns the shared $serializer.INSTANCE.
     */
    public static final ProductDetail.Companion Companion = new ProductDetail.Companion(null);
    private final String introduction;
    private final String caseStudyRemark;
    private final String faqRemark;
    private final String orderButton1;
    /**
     * orderButton2 and shareContent are the only fields that may hold null; they are written and
     * read with the nullable String serializer, the other four with plain string element calls.
     */
    private final String orderButton2;
    private final String shareContent;

    // Used by the generated serializer; seen holds one bit per decoded field.
    public ProductDetail(int seen, String introduction, String caseStudyRemark, String faqRemark, String orderButton1, String orderButton2, String shareContent, SerializationConstructorMarker serializationConstructorMarker) {
        // 63 is the six low bits, one per element, so every element must have been read, including
        // the two nullable ones, even if its value is null. Example: input without ShareContent
        // leaves seen = 31; 31 & 63 = 31 ≠ 63, so the call below throws and names the missing
        // element from the descriptor.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, ProductDetail.$serializer.INSTANCE.getDescriptor());
        }

        this.introduction = introduction;
        this.caseStudyRemark = caseStudyRemark;
        this.faqRemark = faqRemark;
        this.orderButton1 = orderButton1;
        this.orderButton2 = orderButton2;
        this.shareContent = shareContent;
    }

    public final String getIntroduction() {
        return this.introduction;
    }

    public final String getCaseStudyRemark() {
        return this.caseStudyRemark;
    }

    public final String getFaqRemark() {
        return this.faqRemark;
    }

    public final String getOrderButton1() {
        return this.orderButton1;
    }

    public final String getOrderButton2() {
        return this.orderButton2;
    }

    public final String getShareContent() {
        return this.shareContent;
    }

    /**
     * Writes the fields in descriptor index order; the caller must already have opened the
     * structure and must close it afterwards, as serialize does. Both nullable fields are written
     * unconditionally, so a null goes out as an explicit null rather than being omitted, which
     * keeps the output acceptable to the constructor's all-six check.
     */
    public static final void writeSelf(ProductDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.introduction);
        output.encodeStringElement(serialDesc, 1, self.caseStudyRemark);
        output.encodeStringElement(serialDesc, 2, self.faqRemark);
        output.encodeStringElement(serialDesc, 3, self.orderButton1);
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.orderButton2);
        output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.shareContent);
    }

    @Override
    public String toString() {
        return "ProductDetail(introduction=" + this.introduction + ", caseStudyRemark=" + this.caseStudyRemark + ", faqRemark=" + this.faqRemark + ", orderButton1=" + this.orderButton1 + ", orderButton2=" + this.orderButton2 + ", shareContent=" + this.shareContent + ')';
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over the six fields in declaration order; the two nullable fields
        // contribute 0 when null, so hashing never dereferences them. It must stay consistent with
        // equals, which compares the same six fields.
        int result = this.introduction.hashCode();
        result = result * 31 + this.caseStudyRemark.hashCode();
        result = result * 31 + this.faqRemark.hashCode();
        result = result * 31 + this.orderButton1.hashCode();
        result = result * 31 + (this.orderButton2==null?0:this.orderButton2.hashCode());
        result = result * 31 + (this.shareContent==null?0:this.shareContent.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductDetail)) {
            return false;
        } else {
            ProductDetail detail = (ProductDetail)other;
            // Compares field by field and stops at the first difference; Intrinsics.areEqual
            // treats two nulls as equal, which matters for the nullable second button and share
            // text.
            if (!Intrinsics.areEqual(this.introduction, detail.introduction)) {
                return false;
            } else if (!Intrinsics.areEqual(this.caseStudyRemark, detail.caseStudyRemark)) {
                return false;
            } else if (!Intrinsics.areEqual(this.faqRemark, detail.faqRemark)) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderButton1, detail.orderButton1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderButton2, detail.orderButton2)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.shareContent, detail.shareContent);
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer<ProductDetail> {
        public static final ProductDetail.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element serializers in index order; the last two are wrapped to accept null,
            // matching the nullable calls in writeSelf and deserialize.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public void serialize(Encoder encoder, ProductDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            ProductDetail.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public ProductDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int seen = 0;
            String introduction = null;
            String caseStudyRemark = null;
            String faqRemark = null;
            String orderButton1 = null;
            String orderButton2 = null;
            String shareContent = null;
            // A decoder that reports sequential decoding promises every element in index order, so
            // the first branch reads them all in one pass without asking for indices.
            boolean sequential = input.decodeSequentially();

            if (sequential) {
                introduction = input.decodeStringElement(serialDesc, 0);
                seen |= 1;
                caseStudyRemark = input.decodeStringElement(serialDesc, 1);
                seen |= 2;
                faqRemark = input.decodeStringElement(serialDesc, 2);
                seen |= 4;
                orderButton1 = input.decodeStringElement(serialDesc, 3);
                seen |= 8;
                // On this path the previous value passed in is still null, because each element is
                // read exactly once.
                orderButton2 = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, orderButton2);
                seen |= 16;
                shareContent = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, shareContent);
                seen |= 32;
            } else {
                boolean reading = true;

                while (reading) {
                    // Reads elements in whatever order the input supplies them until DECODE_DONE;
                    // if a string element appears twice it is decoded again and the later value
                    // replaces the local.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            introduction = input.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            caseStudyRemark = input.decodeStringElement(serialDesc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            faqRemark = input.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            orderButton1 = input.decodeStringElement(serialDesc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            orderButton2 = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, orderButton2);
                            seen |= 16;
                            break;
                        case 5:
                            shareContent = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, shareContent);
                            seen |= 32;
                            break;
                        // An index outside 0 to 5 is rejected with UnknownFieldException rather
                        // than skipped.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction; the constructor then validates seen, so
            // a missing element surfaces as an exception only after the whole structure has been
            // consumed.
            input.endStructure(serialDesc);
            return new ProductDetail(seen, introduction, caseStudyRemark, faqRemark, orderButton1, orderButton2, shareContent, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor is handed
            // the serializer itself; the count 6 must equal the number of addElement calls.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.product.impl.ProductDetail", serializer, 6);
            // Serial names are the capitalised keys of the encoded form and differ from the Java
            // field names; false marks each element as required, in line with the 63 mask.
            serialDesc.addElement("Introduction", false);
            serialDesc.addElement("CaseStudyRemark", false);
            serialDesc.addElement("FAQRemark", false);
            serialDesc.addElement("OrderButton1", false);
            serialDesc.addElement("OrderButton2", false);
            serialDesc.addElement("ShareContent", false);
            descriptor = serialDesc;
        }
    }


    public static final class Companion {
        private Companion() {}

        /**
         * The static Companion field calls this with a null marker to reach the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<ProductDetail> serializer() {
            return ProductDetail.$serializer.INSTANCE;
        }
    }
}
