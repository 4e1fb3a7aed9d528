/*
 * Pairs a DomesticHelperVerifyOrderDetail with an optional MarketingProgramCode and defines how
 * the pair is written and read under the keys OrderDetail and MarketingProgram. serialize calls
 * writeSelf, which emits element 0 with the order-detail serializer and element 1 as a nullable
 * marketing program. deserialize reads both back, sequentially or by key, and passes a two-bit
 * seen mask to the special constructor, which throws unless both keys were present. Decoding this
 * type therefore also decodes the nested order detail, with its own required-key check. The shared
 * $serializer singleton owns one descriptor and is what Companion.serializer() returns.
 */
package com.pelmero.hlinsurance.domain.order.domestichelper;

import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
* 家傭訂單驗證要求
*
* @param orderDetail  投保資料
* @param marketingProgram  市場項目
*/
@kotlinx.serialization.Serializable
public final class DomesticHelperVerifyRequest {
    /**
     * Element 0, key OrderDetail; required, and null-checked by the public constructor.
     */
    private final DomesticHelperVerifyOrderDetail orderDetail;
    /**
     * Element 1, key MarketingProgram; may be null, which hashCode maps to 0.
     */
    private final MarketingProgramCode marketingProgram;

    /**
     * Single Companion instance, through which callers reach the serializer with
     * Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Bits of seen: 1 OrderDetail, 2 MarketingProgram, and both keys are required. For example, if
     * the MarketingProgram key is absent then seen is 1, and 1 & 3 = 1 != 3, so it throws naming that
     * key even though its value could have been null.
     */
    public DomesticHelperVerifyRequest(int seen, DomesticHelperVerifyOrderDetail domesticHelperVerifyOrderDetail, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen & 3)) {
            // With seen 2 (only MarketingProgram read), the exception names OrderDetail, because
            // bit 1 of the required mask 3 is missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.orderDetail = domesticHelperVerifyOrderDetail;
        this.marketingProgram = marketingProgramCode;
    }

    /**
     * Only orderDetail is null-checked; marketingProgram may be null.
     */
    public DomesticHelperVerifyRequest(DomesticHelperVerifyOrderDetail orderDetail, MarketingProgramCode marketingProgram) {
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        this.orderDetail = orderDetail;
        this.marketingProgram = marketingProgram;
    }

    public static final void writeSelf(DomesticHelperVerifyRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Writing index 0 with the order-detail serializer emits the nested structure together
        // with its own four keys.
        output.encodeSerializableElement(serialDesc, 0, DomesticHelperVerifyOrderDetail.$serializer.INSTANCE, self.orderDetail);
        // Nullable encode, matching the nullable child serializer listed in childSerializers.
        output.encodeNullableSerializableElement(serialDesc, 1, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgram);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DomesticHelperVerifyRequest)) return false;
        DomesticHelperVerifyRequest domesticHelperVerifyRequest = (DomesticHelperVerifyRequest) other;
        if (!Intrinsics.areEqual(this.orderDetail, domesticHelperVerifyRequest.orderDetail)) return false;
        if (!Intrinsics.areEqual(this.marketingProgram, domesticHelperVerifyRequest.marketingProgram)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: an order-detail hash of 10 with a null program gives 10*31+0 = 310.
        return (this.orderDetail.hashCode() * 31) + (this.marketingProgram == null ? 0 : this.marketingProgram.hashCode());
    }

    @Override
    public String toString() {
        return "DomesticHelperVerifyRequest(orderDetail=" + this.orderDetail + ", marketingProgram=" + this.marketingProgram + ")";
    }

    public static final class $serializer implements GeneratedSerializer<DomesticHelperVerifyRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The element count 2 must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperVerifyRequest", instance, 2);
            serialDescriptor.addElement("OrderDetail", false);
            // Not optional: the key must be present even when its value is null.
            serialDescriptor.addElement("MarketingProgram", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Listed in element-index order; getNullable lets element 1 accept a null value.
            return new KSerializer[]{DomesticHelperVerifyOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public DomesticHelperVerifyRequest deserialize(Decoder decoder) {
            int seen;
            Object orderDetail;
            Object marketingProgram;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            // Sequential mode reads both elements in index order and sets seen to 3 without
            // scanning keys.
            if (beginStructure.decodeSequentially()) {
                orderDetail = beginStructure.decodeSerializableElement(serialDesc, 0, (DeserializationStrategy) DomesticHelperVerifyOrderDetail.$serializer.INSTANCE, (Object) null);
                marketingProgram = beginStructure.decodeNullableSerializableElement(serialDesc, 1, (DeserializationStrategy) MarketingProgramCode.$serializer.INSTANCE, (Object) null);
                seen = 3;
            } else {
                boolean reading = true;
                // Both slots start as null, so a key that never appears leaves its bit clear and
                // is caught by the constructor check.
                orderDetail = null;
                marketingProgram = null;
                seen = 0;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                    switch (decodeElementIndex) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // The earlier value is passed as the previous one, so a repeated
                            // OrderDetail key is decoded again with it.
                            orderDetail = beginStructure.decodeSerializableElement(serialDesc, 0, (DeserializationStrategy) DomesticHelperVerifyOrderDetail.$serializer.INSTANCE, orderDetail);
                            seen |= 1;
                            break;
                        case 1:
                            // A MarketingProgram key holding null still sets bit 2, so an explicit
                            // null satisfies the required check.
                            marketingProgram = beginStructure.decodeNullableSerializableElement(serialDesc, 1, (DeserializationStrategy) MarketingProgramCode.$serializer.INSTANCE, marketingProgram);
                            seen |= 2;
                            break;
                        default:
                            // Indices other than 0, 1 or DECODE_DONE are not elements of this
                            // descriptor.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // Called before construction, so the structure is already closed if the seen check
            // then throws.
            beginStructure.endStructure(serialDesc);
            // The null marker selects the seen-mask constructor, which performs the required-key
            // check.
            return new DomesticHelperVerifyRequest(seen, (DomesticHelperVerifyOrderDetail) orderDetail, (MarketingProgramCode) marketingProgram, null);
        }

        @Override
        public void serialize(Encoder encoder, DomesticHelperVerifyRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // writeSelf runs between beginStructure and endStructure so that both elements land
            // inside this structure.
            DomesticHelperVerifyRequest.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument only distinguishes this constructor from the private one; it is used
         * to create the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared singleton, so every call yields the same serializer.
         */
        public final KSerializer<DomesticHelperVerifyRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
