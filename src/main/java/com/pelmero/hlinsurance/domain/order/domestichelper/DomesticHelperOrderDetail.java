/*
 * Holds one domestic helper order's contents (policy holder, helper, order info and an optional
 * voucher list) and converts it to and from a kotlinx.serialization structure of four required
 * elements. The nested $serializer is the single converter, reached through
 * Companion.serializer(). serialize hands the object to write$Self between beginStructure and
 * endStructure. deserialize reads the elements either in fixed order or by index, recording in a
 * bit mask which ones arrived; the marker-taking constructor then rejects any missing element. The
 * public constructor is for direct use and null-checks the three object fields, while the nested
 * DomesticHelperOrderInfo is read and written by its own $serializer.
 */
package com.pelmero.hlinsurance.domain.order.domestichelper;

import com.pelmero.hlinsurance.domain.order.DomesticHelper;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;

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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DomesticHelperOrderDetail {
    /**
     * Built through the constructor taking a DefaultConstructorMarker, which just delegates to the
     * private one; callers reach the serializer as
     * DomesticHelperOrderDetail.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    private final PolicyHolder policyHolder;
    private final DomesticHelper domesticHelper;
    private final DomesticHelperOrderInfo orderInfo;
    /**
     * May be null: it is the only element encoded and decoded with the nullable variants, and the
     * public constructor does not check it.
     */
    private final List<String> vouchers;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton rather than a new instance, so every caller
         * uses the same descriptor.
         */
        public final KSerializer<DomesticHelperOrderDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Converter shared through INSTANCE; element indices 0 to 3 in the descriptor,
     * childSerializers, deserialize and write$Self must stay in the same order, because each
     * refers to elements by position.
     */
    public static final class $serializer implements GeneratedSerializer<DomesticHelperOrderDetail> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor is given
            // this serializer; the count 4 must equal the number of addElement calls.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperOrderDetail", $serializer, 4);
            // Serial names start with a capital letter and differ from the Java field names, so
            // formats see PolicyHolder, DomesticHelper, OrderInfo and Vouchers; false marks each
            // element as not optional, which is why the decoded mask must cover all four.
            pluginGeneratedSerialDescriptor.addElement("PolicyHolder", false);
            pluginGeneratedSerialDescriptor.addElement("DomesticHelper", false);
            pluginGeneratedSerialDescriptor.addElement("OrderInfo", false);
            pluginGeneratedSerialDescriptor.addElement("Vouchers", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in index order; vouchers are wrapped with getNullable so
            // a null list is accepted, while the other three are not.
            return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, DomesticHelper.Companion.serializer(), DomesticHelperOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE))};
        }

        @Override
        public DomesticHelperOrderDetail deserialize(Decoder decoder) {
            Object vouchers;
            Object policyHolder;
            Object orderInfoValue;
            Object orderInfo;
            int seenMask;
            Object domesticHelper;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // When the decoder reports that it will supply every element in order, each is read
            // once by position and the mask is set to 15 (binary 1111) without checking, since all
            // four are taken as present.
            if (composite.decodeSequentially()) {
                Object decodedPolicyHolder = composite.decodeSerializableElement(serialDescriptor, 0, PolicyHolder.$serializer.INSTANCE, null);
                domesticHelper = composite.decodeSerializableElement(serialDescriptor, 1, DomesticHelper.Companion.serializer(), null);
                orderInfo = composite.decodeSerializableElement(serialDescriptor, 2, DomesticHelperOrderInfo.$serializer.INSTANCE, null);
                vouchers = composite.decodeNullableSerializableElement(serialDescriptor, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                seenMask = 15;
                policyHolder = decodedPolicyHolder;
            } else {
                boolean reading = true;
                int mask = 0;
                Object decodedVouchers = null;
                Object decodedOrderInfo = null;
                Object decodedHelper = null;
                policyHolder = null;
                // Otherwise elements may come in any order or be absent; each index read sets its
                // own bit (1, 2, 4, 8), and a repeated index simply overwrites the earlier value
                // while the bit stays set.
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        // The value decoded so far is passed back as the previous value; on the
                        // first occurrence it is null.
                        policyHolder = composite.decodeSerializableElement(serialDescriptor, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
                        mask |= 1;
                    } else if (index == 1) {
                        decodedHelper = composite.decodeSerializableElement(serialDescriptor, 1, DomesticHelper.Companion.serializer(), decodedHelper);
                        mask |= 2;
                    } else if (index == 2) {
                        decodedOrderInfo = composite.decodeSerializableElement(serialDescriptor, 2, DomesticHelperOrderInfo.$serializer.INSTANCE, decodedOrderInfo);
                        mask |= 4;
                    } else if (index == 3) {
                        // A present but null Vouchers still sets bit 8, so an explicit null passes
                        // the required check while an absent key does not.
                        decodedVouchers = composite.decodeNullableSerializableElement(serialDescriptor, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), decodedVouchers);
                        mask |= 8;
                    } else {
                        // Any index other than 0 to 3 or DECODE_DONE aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                vouchers = decodedVouchers;
                Object helperValue = decodedHelper;
                orderInfoValue = decodedOrderInfo;
                seenMask = mask;
                orderInfo = orderInfoValue;
                domesticHelper = helperValue;
            }
            // endStructure must follow the last element read so the decoder can close the
            // structure before the object is built.
            composite.endStructure(serialDescriptor);
            // Example: input with only PolicyHolder and OrderInfo gives mask 1 | 4 = 5, and the
            // constructor then reports the missing elements instead of building the object.
            return new DomesticHelperOrderDetail(seenMask, (PolicyHolder) policyHolder, (DomesticHelper) domesticHelper, (DomesticHelperOrderInfo) orderInfo, (List) vouchers, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the default from GeneratedSerializer is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DomesticHelperOrderDetail domesticHelperOrderDetail) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(domesticHelperOrderDetail, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            // write$Self must run between beginStructure and endStructure, since it writes
            // elements into the open composite encoder.
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            DomesticHelperOrderDetail.write$Self(domesticHelperOrderDetail, composite, serialDescriptor);
            composite.endStructure(serialDescriptor);
        }
    }

    /**
     * Used by deserialize: the mask has bit i set for each element i that was read, and the values
     * are stored as given, with no null checks here.
     */
    public DomesticHelperOrderDetail(int seenMask, PolicyHolder policyHolder, DomesticHelper domesticHelper, DomesticHelperOrderInfo orderInfo, List vouchers, SerializationConstructorMarker serializationConstructorMarker) {
        // All four properties are required.
        if (15 != (seenMask & 15)) {
            // Example: mask 7 (Vouchers missing) gives 7 & 15 = 7, not 15, so the exception is
            // thrown with the expected mask 15 and the descriptor used to name the missing
            // element.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.policyHolder = policyHolder;
        this.domesticHelper = domesticHelper;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * For direct construction: policyHolder, domesticHelper and orderInfo must be non-null or
     * Intrinsics throws; vouchers may be null.
     */
    public DomesticHelperOrderDetail(PolicyHolder policyHolder, DomesticHelper domesticHelper, DomesticHelperOrderInfo orderInfo, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(domesticHelper, "domesticHelper");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.domesticHelper = domesticHelper;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Writes all four elements in index order, always including Vouchers even when null, through
     * encodeNullableSerializableElement; no element is skipped as a default.
     */
    public static final void write$Self(DomesticHelperOrderDetail domesticHelperOrderDetail, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(domesticHelperOrderDetail, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        output.encodeSerializableElement(serialDescriptor, 0, PolicyHolder.$serializer.INSTANCE, domesticHelperOrderDetail.policyHolder);
        output.encodeSerializableElement(serialDescriptor, 1, DomesticHelper.Companion.serializer(), domesticHelperOrderDetail.domesticHelper);
        output.encodeSerializableElement(serialDescriptor, 2, DomesticHelperOrderInfo.$serializer.INSTANCE, domesticHelperOrderDetail.orderInfo);
        output.encodeNullableSerializableElement(serialDescriptor, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), domesticHelperOrderDetail.vouchers);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomesticHelperOrderDetail)) {
            return false;
        }
        DomesticHelperOrderDetail domesticHelperOrderDetail = (DomesticHelperOrderDetail) obj;
        // Intrinsics.areEqual is null-safe, so two null voucher lists compare equal; non-null
        // lists compare by List.equals, element by element in order.
        if (!Intrinsics.areEqual(this.policyHolder, domesticHelperOrderDetail.policyHolder) || !Intrinsics.areEqual(this.domesticHelper, domesticHelperOrderDetail.domesticHelper) || !Intrinsics.areEqual(this.orderInfo, domesticHelperOrderDetail.orderInfo) || !Intrinsics.areEqual(this.vouchers, domesticHelperOrderDetail.vouchers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over the fields in declaration order; the three non-null fields are
        // hashed directly and a null voucher list contributes 0, matching equals.
        int hashCode = ((((this.policyHolder.hashCode() * 31) + this.domesticHelper.hashCode()) * 31) + this.orderInfo.hashCode()) * 31;
        List<String> list = this.vouchers;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        // Uses the Java field names, not the capitalised serial names.
        return "DomesticHelperOrderDetail(policyHolder=" + this.policyHolder + ", domesticHelper=" + this.domesticHelper + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ')';
    }
}
