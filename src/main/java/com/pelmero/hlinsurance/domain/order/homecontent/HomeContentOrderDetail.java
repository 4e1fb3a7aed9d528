/*
 * Holds the detail part of a home-content order (policy holder, property, order info and an
 * optional voucher list) and maps it to and from a kotlinx.serialization structure whose elements
 * are PolicyHolder, Property, OrderInfo and Vouchers. Encoding goes through the nested
 * $serializer, which opens a structure and hands the value to writeSelf. Decoding goes through
 * $serializer.deserialize, which collects the four elements plus a bit mask of those it saw, then
 * calls the mask-checking constructor. The nested values are read and written by their own
 * serializers, so HomeContentOrderInfo's rules apply inside this structure.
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
public final class HomeContentOrderDetail {
    /**
     * Entry point for callers; Companion.serializer() returns the shared $serializer instance,
     * which handles both directions.
     */
    public static final Companion Companion = new Companion(null);

    private final HomeContentOrderInfo orderInfo;

    private final PolicyHolder policyHolder;

    private final HomeContentProperty property;

    /**
     * Nullable: null means no voucher list. The other three fields are required by the public
     * constructor.
     */
    private final List<String> vouchers;

    /**
     * Stateless singleton serializer. The descriptor built in its static block fixes the wire
     * names and their indices, and deserialize, writeSelf and the mask bits all rely on them.
     */
    public static final class $serializer implements GeneratedSerializer<HomeContentOrderDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Indices follow this addElement order, not the field declaration order: 0
            // PolicyHolder, 1 Property, 2 OrderInfo, 3 Vouchers. Each element is added as
            // non-optional, so even Vouchers must be present in the input, if only as an explicit
            // null.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homecontent.HomeContentOrderDetail", $serializer.INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("PolicyHolder", false);
            pluginGeneratedSerialDescriptor.addElement("Property", false);
            pluginGeneratedSerialDescriptor.addElement("OrderInfo", false);
            pluginGeneratedSerialDescriptor.addElement("Vouchers", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // One child serializer per element, in index order. The voucher list is wrapped with
            // getNullable to match the nullable field.
            return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, HomeContentProperty.$serializer.INSTANCE, HomeContentOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE))};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public HomeContentOrderDetail deserialize(Decoder decoder) {
            PolicyHolder policyHolder;
            HomeContentProperty property;
            HomeContentOrderInfo orderInfo;
            List vouchers;
            int mask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode the decoder supplies the elements by position in index order, so
            // all four are read straight through and the mask is set to 15 (binary 1111) at once.
            if (input.decodeSequentially()) {
                policyHolder = input.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, null);
                property = input.decodeSerializableElement(descriptor, 1, HomeContentProperty.$serializer.INSTANCE, null);
                orderInfo = input.decodeSerializableElement(descriptor, 2, HomeContentOrderInfo.$serializer.INSTANCE, null);
                vouchers = (List) input.decodeNullableSerializableElement(descriptor, 3, new ArrayListSerializer(StringSerializer.INSTANCE), null);
                mask = 15;
            } else {
                PolicyHolder decodedPolicyHolder = null;
                HomeContentProperty decodedProperty = null;
                HomeContentOrderInfo decodedOrderInfo = null;
                List decodedVouchers = null;
                // Each decoded index sets its own bit: index 0 sets 1, 1 sets 2, 2 sets 4 and 3
                // sets 8. A repeated index only sets the same bit again.
                int seen = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // DECODE_DONE ends the loop. Fields never seen stay null and their bits stay
                    // clear, so the constructor can catch them.
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        decodedPolicyHolder = input.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, decodedPolicyHolder);
                        seen |= 1;
                    } else if (index == 1) {
                        decodedProperty = input.decodeSerializableElement(descriptor, 1, HomeContentProperty.$serializer.INSTANCE, decodedProperty);
                        seen |= 2;
                    } else if (index == 2) {
                        decodedOrderInfo = input.decodeSerializableElement(descriptor, 2, HomeContentOrderInfo.$serializer.INSTANCE, decodedOrderInfo);
                        seen |= 4;
                    } else {
                        // Any index outside 0 to 3 fails the whole decode.
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        decodedVouchers = input.decodeNullableSerializableElement(descriptor, 3, new ArrayListSerializer(StringSerializer.INSTANCE), decodedVouchers);
                        seen |= 8;
                    }
                }
                int readMask = seen;
                policyHolder = decodedPolicyHolder;
                property = decodedProperty;
                orderInfo = decodedOrderInfo;
                vouchers = decodedVouchers;
                mask = readMask;
            }
            // The structure is closed on both paths before the object is built, so a missing-field
            // error comes only after the input has been read through.
            input.endStructure(descriptor);
            // Example: input with PolicyHolder, Property and OrderInfo but no Vouchers gives mask
            // 1|2|4 = 7, and the constructor rejects it.
            return new HomeContentOrderDetail(mask, policyHolder, property, orderInfo, vouchers, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, HomeContentOrderDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The field writing is shared with writeSelf; beginStructure and endStructure here
            // bracket it.
            HomeContentOrderDetail.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer<HomeContentOrderDetail> serializer() {
            return HomeContentOrderDetail.$serializer.INSTANCE;
        }
    }

    /**
     * Public constructor: policyHolder, property and orderInfo are null-checked and a null one
     * throws. Vouchers may be null.
     */
    public HomeContentOrderDetail(PolicyHolder policyHolder, HomeContentProperty property, HomeContentOrderInfo orderInfo, List<String> vouchers) {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.property = property;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Writes the four elements in index order 0 to 3. The voucher list goes through
     * encodeNullableSerializableElement so that a null list can be written.
     */
    public static final void writeSelf(HomeContentOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        output.encodeSerializableElement(serialDesc, 1, HomeContentProperty.$serializer.INSTANCE, self.property);
        output.encodeSerializableElement(serialDesc, 2, HomeContentOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer(StringSerializer.INSTANCE), self.vouchers);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeContentOrderDetail)) {
            return false;
        }
        HomeContentOrderDetail homeContentOrderDetail = (HomeContentOrderDetail) other;
        // Compares all four fields with the null-safe Intrinsics.areEqual, so two details with
        // null vouchers are equal when the rest match. The lists themselves are compared through
        // List.equals.
        if (!Intrinsics.areEqual(this.policyHolder, homeContentOrderDetail.policyHolder) || !Intrinsics.areEqual(this.property, homeContentOrderDetail.property) || !Intrinsics.areEqual(this.orderInfo, homeContentOrderDetail.orderInfo) || !Intrinsics.areEqual(this.vouchers, homeContentOrderDetail.vouchers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order policyHolder, property, orderInfo,
        // vouchers. A null voucher list adds 0, which agrees with equals treating two nulls as
        // equal.
        int result = ((((this.policyHolder.hashCode() * 31) + this.property.hashCode()) * 31) + this.orderInfo.hashCode()) * 31;
        List<String> list = this.vouchers;
        return result + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "HomeContentOrderDetail(policyHolder=" + this.policyHolder + ", property=" + this.property + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ')';
    }

    // Deserialization constructor: the mask has one bit per field that was read.
    public HomeContentOrderDetail(int mask, PolicyHolder policyHolder, HomeContentProperty homeContentProperty, HomeContentOrderInfo homeContentOrderInfo, List vouchers, SerializationConstructorMarker serializationConstructorMarker) {
        // 15 is the four low bits, one per element; any clear bit makes throwMissingFieldException
        // report the missing element by its descriptor name. Example: mask 7 & 15 = 7, not 15, so
        // Vouchers is reported. Bits above the fourth are ignored.
        if (15 != (mask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.policyHolder = policyHolder;
        this.property = homeContentProperty;
        this.orderInfo = homeContentOrderInfo;
        this.vouchers = vouchers;
    }
}
