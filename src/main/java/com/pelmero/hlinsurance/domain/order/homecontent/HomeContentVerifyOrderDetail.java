/*
 * Carries the details of one home-content order for a verify call: the policy holder, the
 * property, the order info and an optional list of voucher strings. The nested
 * kotlinx.serialization serializer maps these to four elements named PolicyHolder, Property,
 * OrderInfo and Vouchers. Decoding reads the elements into locals and records each one seen as a
 * bit in a mask. It then passes everything to the mask-taking constructor, which rejects input
 * that lacks any element. Encoding goes through writeSelf, in the same index order the descriptor
 * defines.
 */
package com.pelmero.hlinsurance.domain.order.homecontent;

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
public final class HomeContentVerifyOrderDetail {
    /**
     * Static entry point for callers that need this type's KSerializer without naming the nested
     * serializer class.
     */
    public static final Companion Companion = new Companion(null);
    private final PolicyHolder policyHolder;
    private final HomeContentProperty property;
    private final HomeContentOrderInfo orderInfo;
    /**
     * The only field that may be null: the public constructor does not check it, and it is encoded
     * and decoded with nullable calls.
     */
    private final List<String> vouchers;

    /**
     * Stateless singleton; the descriptor is built once in the static block and is shared by every
     * decode and encode.
     */
    public static final class $serializer implements GeneratedSerializer<HomeContentVerifyOrderDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The count of 4 must match the indices 0 to 3 used in deserialize, writeSelf and
            // childSerializers. The capitalised serial names, not the Java field names, are the
            // keys the input must use.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homecontent.HomeContentVerifyOrderDetail", INSTANCE, 4);
            // Passing false marks the element as not optional, so it must be present in the input;
            // the presence check itself is the mask test in the constructor.
            serialDescriptor.addElement("PolicyHolder", false);
            serialDescriptor.addElement("Property", false);
            serialDescriptor.addElement("OrderInfo", false);
            serialDescriptor.addElement("Vouchers", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Decodes in one of two ways, chosen by the decoder. A sequential decoder yields elements
         * in declaration order, so all four are read directly. Otherwise the loop asks for the
         * next index until DECODE_DONE and sets one mask bit per index it handles.
         */
        @Override
        public HomeContentVerifyOrderDetail deserialize(Decoder decoder) {
            Object policyHolder;
            Object property;
            Object orderInfo;
            Object vouchers;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                policyHolder = input.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, null);
                property = input.decodeSerializableElement(descriptor, 1, HomeContentProperty.$serializer.INSTANCE, null);
                orderInfo = input.decodeSerializableElement(descriptor, 2, HomeContentOrderInfo.$serializer.INSTANCE, null);
                // Vouchers is decoded as nullable, so an explicit null in the input is kept as
                // null rather than failing.
                vouchers = input.decodeNullableSerializableElement(descriptor, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                // 15 is 1|2|4|8, the bits for all four elements, since the sequential path reads
                // every one.
                seenMask = 15;
            } else {
                Object decodedVouchers = null;
                policyHolder = null;
                property = null;
                Object decodedOrderInfo = null;
                boolean reading = true;
                int decodedMask = 0;
                while (reading) {
                    // Indices may come in any order. If an index repeats, its previous value is
                    // passed in as the old value and the bit is simply set again.
                    int index = input.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            policyHolder = input.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
                            decodedMask |= 1;
                        } else if (index == 1) {
                            property = input.decodeSerializableElement(descriptor, 1, HomeContentProperty.$serializer.INSTANCE, property);
                            decodedMask |= 2;
                        } else if (index == 2) {
                            decodedOrderInfo = input.decodeSerializableElement(descriptor, 2, HomeContentOrderInfo.$serializer.INSTANCE, decodedOrderInfo);
                            decodedMask |= 4;
                        } else if (index != 3) {
                            // Any index other than 0 to 3 does not belong to the descriptor, so
                            // decoding stops with an exception.
                            throw new UnknownFieldException(index);
                        } else {
                            decodedVouchers = input.decodeNullableSerializableElement(descriptor, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), decodedVouchers);
                            decodedMask |= 8;
                        }
                    } else {
                        reading = false;
                    }
                }
                orderInfo = decodedOrderInfo;
                vouchers = decodedVouchers;
                seenMask = decodedMask;
            }
            // The structure is closed before the object is built, so a failed presence check never
            // leaves the decoder mid-structure.
            input.endStructure(descriptor);
            // Validation is left to the mask constructor. For example, input with no Vouchers key
            // gives a mask of 7, which fails the check against 15, even though the element's value
            // may be null.
            return new HomeContentVerifyOrderDetail(seenMask, (PolicyHolder) policyHolder, (HomeContentProperty) property, (HomeContentOrderInfo) orderInfo, (List) vouchers, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, HomeContentVerifyOrderDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            HomeContentVerifyOrderDetail.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, HomeContentProperty.$serializer.INSTANCE, HomeContentOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE))};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<HomeContentVerifyOrderDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used only by deserialize, and it does not null-check the values it receives. The marker
     * argument is not read. With mask 11 (binary 1011), 11 & 15 = 11 is not 15, so it throws and
     * reports OrderInfo, bit 4, as missing.
     */
    public HomeContentVerifyOrderDetail(int seenMask, PolicyHolder policyHolder, HomeContentProperty property, HomeContentOrderInfo orderInfo, List vouchers, SerializationConstructorMarker marker) {
        // All four fields must have been present in the input
        if (15 != (seenMask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.policyHolder = policyHolder;
        this.property = property;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * For direct construction: policyHolder, property and orderInfo must be non-null, while
     * vouchers may be null.
     */
    public HomeContentVerifyOrderDetail(PolicyHolder policyHolder, HomeContentProperty property, HomeContentOrderInfo orderInfo, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.property = property;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Writes the elements in index order with the same serializers deserialize uses, so the output
     * can be read back. It is static and takes the instance, which lets the serializer reach the
     * private fields.
     */
    public static final void writeSelf(HomeContentVerifyOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        output.encodeSerializableElement(serialDesc, 1, HomeContentProperty.$serializer.INSTANCE, self.property);
        output.encodeSerializableElement(serialDesc, 2, HomeContentOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.vouchers);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeContentVerifyOrderDetail)) {
            return false;
        }
        HomeContentVerifyOrderDetail other = (HomeContentVerifyOrderDetail) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two details whose voucher lists are
        // both null can compare equal.
        return Intrinsics.areEqual(this.policyHolder, other.policyHolder) && Intrinsics.areEqual(this.property, other.property) && Intrinsics.areEqual(this.orderInfo, other.orderInfo) && Intrinsics.areEqual(this.vouchers, other.vouchers);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. The first three are
        // dereferenced directly, which relies on them being non-null; only vouchers is
        // null-guarded, and a null list contributes 0.
        int hashCode = (this.orderInfo.hashCode() + ((this.property.hashCode() + (this.policyHolder.hashCode() * 31)) * 31)) * 31;
        List<String> list = this.vouchers;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "HomeContentVerifyOrderDetail(policyHolder=" + this.policyHolder + ", property=" + this.property + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ")";
    }
}
