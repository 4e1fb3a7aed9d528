/*
 * Holds the order data for a domestic helper: policy holder, helper, order info and an optional
 * voucher list. It also carries the serializer that writes and reads these as four elements in
 * that fixed index order. serialize opens a structure and calls writeSelf, which encodes elements
 * 0 to 3. deserialize reads them either sequentially or by key, then passes a four-bit seen mask
 * to the special constructor, which rejects input missing any key. PolicyHolder, DomesticHelper
 * and DomesticHelperOrderInfo each supply their own serializer, while the vouchers use a nullable
 * list-of-strings serializer. equals, hashCode and toString cover all four fields.
 */
package com.pelmero.hlinsurance.domain.order.domestichelper;

import com.pelmero.hlinsurance.domain.order.DomesticHelper;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
* 已驗證既訂單資料類型
*
* @param policyHolder  受保人(投保人/被保人) 資訊
* @param domesticHelper  家傭資訊
* @param orderInfo  訂單資訊
* @param vouchers  優惠券
*/
@kotlinx.serialization.Serializable
public final class DomesticHelperVerifyOrderDetail {
    /**
     * Element 0, key PolicyHolder; non-null when built through the public constructor.
     */
    private final PolicyHolder policyHolder;
    /**
     * Element 1, key DomesticHelper; its serializer is obtained from
     * DomesticHelper.Companion.serializer() instead of a $serializer field.
     */
    private final DomesticHelper domesticHelper;
    /**
     * Element 2, key OrderInfo.
     */
    private final DomesticHelperOrderInfo orderInfo;
    /**
     * Element 3, key Vouchers; it is the only field that may be null, and hashCode counts null as
     * 0.
     */
    private final List<String> vouchers;

    /**
     * Single Companion instance, through which callers reach the serializer with
     * Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Used by deserialize. Each bit of seen marks one element read: 1 PolicyHolder, 2 DomesticHelper,
     * 4 OrderInfo, 8 Vouchers. All four are required, so seen must contain 15. For example, with
     * Vouchers absent seen is 7, and 7 & 15 != 15 throws. The Vouchers key must be present even
     * though its value may be null.
     */
    public DomesticHelperVerifyOrderDetail(int seen, PolicyHolder policyHolder, DomesticHelper domesticHelper, DomesticHelperOrderInfo domesticHelperOrderInfo, List vouchers, SerializationConstructorMarker serializationConstructorMarker) {
        if (15 != (seen & 15)) {
            // The required mask 15 lets the exception list every missing key; for example, with
            // seen 5 (bits 1 and 4) it names both DomesticHelper and Vouchers.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.policyHolder = policyHolder;
        this.domesticHelper = domesticHelper;
        this.orderInfo = domesticHelperOrderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Only the first three arguments are null-checked; vouchers may be null and is then passed to
     * the encoder as a null value.
     */
    public DomesticHelperVerifyOrderDetail(PolicyHolder policyHolder, DomesticHelper domesticHelper, DomesticHelperOrderInfo orderInfo, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(domesticHelper, "domesticHelper");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.domesticHelper = domesticHelper;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    public static final void writeSelf(DomesticHelperVerifyOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The index order 0 to 3 here must match the addElement order in the descriptor and the
        // case labels in deserialize.
        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        output.encodeSerializableElement(serialDesc, 1, DomesticHelper.Companion.serializer(), self.domesticHelper);
        output.encodeSerializableElement(serialDesc, 2, DomesticHelperOrderInfo.$serializer.INSTANCE, self.orderInfo);
        // Nullable element: a null list is passed to the encoder as null rather than being skipped
        // in this method.
        output.encodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.vouchers);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DomesticHelperVerifyOrderDetail)) return false;
        DomesticHelperVerifyOrderDetail domesticHelperVerifyOrderDetail = (DomesticHelperVerifyOrderDetail) other;
        if (!Intrinsics.areEqual(this.policyHolder, domesticHelperVerifyOrderDetail.policyHolder)) return false;
        if (!Intrinsics.areEqual(this.domesticHelper, domesticHelperVerifyOrderDetail.domesticHelper)) return false;
        if (!Intrinsics.areEqual(this.orderInfo, domesticHelperVerifyOrderDetail.orderInfo)) return false;
        if (!Intrinsics.areEqual(this.vouchers, domesticHelperVerifyOrderDetail.vouchers)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with multiplier 31; for example, if each
        // field hash is 1 and vouchers is null, the result is ((1*31+1)*31+1)*31+0 = 30783.
        return (((((this.policyHolder.hashCode() * 31) + this.domesticHelper.hashCode()) * 31) + this.orderInfo.hashCode()) * 31) + (this.vouchers == null ? 0 : this.vouchers.hashCode());
    }

    @Override
    public String toString() {
        return "DomesticHelperVerifyOrderDetail(policyHolder=" + this.policyHolder + ", domesticHelper=" + this.domesticHelper + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ")";
    }

    public static final class $serializer implements GeneratedSerializer<DomesticHelperVerifyOrderDetail> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The element count 4 must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperVerifyOrderDetail", instance, 4);
            serialDescriptor.addElement("PolicyHolder", false);
            serialDescriptor.addElement("DomesticHelper", false);
            serialDescriptor.addElement("OrderInfo", false);
            // Marked not optional, so the key is required even though its value may be null.
            serialDescriptor.addElement("Vouchers", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Listed in element-index order; the voucher serializer is wrapped with getNullable so
            // that a null value is accepted.
            return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, DomesticHelper.Companion.serializer(), DomesticHelperOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE))};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public DomesticHelperVerifyOrderDetail deserialize(Decoder decoder) {
            int seen;
            Object policyHolder;
            Object domesticHelper;
            Object orderInfo;
            Object vouchers;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            // Sequential mode reads all four elements in index order and sets seen to 15 directly,
            // skipping the key loop.
            if (beginStructure.decodeSequentially()) {
                policyHolder = beginStructure.decodeSerializableElement(serialDesc, 0, (DeserializationStrategy) PolicyHolder.$serializer.INSTANCE, (Object) null);
                domesticHelper = beginStructure.decodeSerializableElement(serialDesc, 1, (DeserializationStrategy) DomesticHelper.Companion.serializer(), (Object) null);
                orderInfo = beginStructure.decodeSerializableElement(serialDesc, 2, (DeserializationStrategy) DomesticHelperOrderInfo.$serializer.INSTANCE, (Object) null);
                // A new ArrayListSerializer wrapping the string serializer is created each time
                // the list is read or written.
                vouchers = beginStructure.decodeNullableSerializableElement(serialDesc, 3, (DeserializationStrategy) new ArrayListSerializer<>(StringSerializer.INSTANCE), (Object) null);
                seen = 15;
            } else {
                // All slots start as null, so an element that never appears stays null and is
                // caught by the seen check in the constructor.
                policyHolder = null;
                domesticHelper = null;
                orderInfo = null;
                vouchers = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                    switch (decodeElementIndex) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed as the previous one, so a repeated key
                            // is decoded again with it; because the bit is set with OR, repeats
                            // leave seen unchanged.
                            policyHolder = beginStructure.decodeSerializableElement(serialDesc, 0, (DeserializationStrategy) PolicyHolder.$serializer.INSTANCE, policyHolder);
                            seen |= 1;
                            break;
                        case 1:
                            domesticHelper = beginStructure.decodeSerializableElement(serialDesc, 1, (DeserializationStrategy) DomesticHelper.Companion.serializer(), domesticHelper);
                            seen |= 2;
                            break;
                        case 2:
                            orderInfo = beginStructure.decodeSerializableElement(serialDesc, 2, (DeserializationStrategy) DomesticHelperOrderInfo.$serializer.INSTANCE, orderInfo);
                            seen |= 4;
                            break;
                        case 3:
                            // A Vouchers key whose value is null still sets bit 8, which is why a
                            // null list passes the required check.
                            vouchers = beginStructure.decodeNullableSerializableElement(serialDesc, 3, (DeserializationStrategy) new ArrayListSerializer<>(StringSerializer.INSTANCE), vouchers);
                            seen |= 8;
                            break;
                        default:
                            // Indices outside 0 to 3 are not elements of this descriptor.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // Called before construction, so the structure is already closed if the seen check
            // then throws.
            beginStructure.endStructure(serialDesc);
            // The casts are unchecked here; the seen-mask constructor performs the required-key
            // check.
            return new DomesticHelperVerifyOrderDetail(seen, (PolicyHolder) policyHolder, (DomesticHelper) domesticHelper, (DomesticHelperOrderInfo) orderInfo, (List) vouchers, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, DomesticHelperVerifyOrderDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // writeSelf runs between beginStructure and endStructure, so all four elements are
            // written inside this structure.
            DomesticHelperVerifyOrderDetail.writeSelf(value, output, serialDesc);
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
        public final KSerializer<DomesticHelperVerifyOrderDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
