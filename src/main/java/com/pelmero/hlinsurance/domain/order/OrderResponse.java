/*
 * Immutable order result holding an order id, an OrderPremium, an OrderStatus enum and two
 * optional parts, a payment page and an OrderOwner, with its kotlinx.serialization serializer.
 * Elements 0 to 2 are required and elements 3 and 4 are optional. deserialize builds a mask of the
 * elements it read; the mask-taking constructor throws unless bits 1, 2 and 4 are all set, and it
 * sets the optional fields to null when bits 8 or 16 are clear. write emits the required elements
 * unconditionally, and the optional ones only when they are non-null or the encoder asks for
 * defaults. The nested OrderPremium and OrderOwner serializers handle their own elements, so their
 * required-field rules apply inside.
 */
package com.pelmero.hlinsurance.domain.order;

import order.checkout.OrderStatus;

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
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class OrderResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Element 3, encoded under the name EwayCardPaymentPage; null when absent from the input.
     */
    private final EwarCardPaymentPage ewayPage;
    private final String orderId;
    private final OrderPremium orderPremium;
    /**
     * Element 4, encoded as OrderSuccessUserInfo; null when absent from the input.
     */
    private final OrderOwner orderSuccessUserInfo;
    private final OrderStatus orderStatus;

    /**
     * Called by deserialize. Example: seen1 23 (1 + 2 + 4 + 16) passes the required check, leaves
     * ewayPage null whatever page is passed, and stores the owner. seen1 6 (OrderId missing) gives
     * 6 & 7 = 6, so construction throws.
     */
    public OrderResponse(int seen1, String orderId, OrderPremium orderPremium, OrderStatus orderStatus, EwarCardPaymentPage ewarCardPaymentPage, OrderOwner orderOwner, SerializationConstructorMarker serializationConstructorMarker) {
        // seen1 marks which fields were present in the input; the first three are required
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.orderId = orderId;
        this.orderPremium = orderPremium;
        this.orderStatus = orderStatus;
        // Bit 8 means the EwayCardPaymentPage element was read. Without it, the passed value is
        // ignored and the field is set to null.
        if ((seen1 & 8) == 0) {
            this.ewayPage = null;
        } else {
            this.ewayPage = ewarCardPaymentPage;
        }
        // Bit 16 means the OrderSuccessUserInfo element was read. Without it, the field is set to
        // null.
        if ((seen1 & 16) == 0) {
            this.orderSuccessUserInfo = null;
        } else {
            this.orderSuccessUserInfo = orderOwner;
        }
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final OrderStatus getOrderStatus() {
        return this.orderStatus;
    }

    public final EwarCardPaymentPage getEwayPage() {
        return this.ewayPage;
    }

    public final OrderOwner getOrderSuccessUserInfo() {
        return this.orderSuccessUserInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderResponse)) {
            return false;
        }
        OrderResponse orderResponse = (OrderResponse) other;
        // orderStatus is compared with == because enum constants are single instances. The other
        // fields use areEqual, under which two nulls are equal.
        return Intrinsics.areEqual(this.orderId, orderResponse.orderId) && Intrinsics.areEqual(this.orderPremium, orderResponse.orderPremium) && this.orderStatus == orderResponse.orderStatus && Intrinsics.areEqual(this.ewayPage, orderResponse.ewayPage) && Intrinsics.areEqual(this.orderSuccessUserInfo, orderResponse.orderSuccessUserInfo);
    }

    @Override
    public int hashCode() {
        // The three required fields are dereferenced without null checks. Each optional field then
        // adds 0 when null, before one more multiply by 31.
        int requiredHash = ((((this.orderId.hashCode() * 31) + this.orderPremium.hashCode()) * 31) + this.orderStatus.hashCode()) * 31;
        EwarCardPaymentPage ewarCardPaymentPage = this.ewayPage;
        int pageHash = (requiredHash + (ewarCardPaymentPage == null ? 0 : ewarCardPaymentPage.hashCode())) * 31;
        OrderOwner orderOwner = this.orderSuccessUserInfo;
        return pageHash + (orderOwner != null ? orderOwner.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OrderResponse(orderId=" + this.orderId + ", orderPremium=" + this.orderPremium + ", orderStatus=" + this.orderStatus + ", ewayPage=" + this.ewayPage + ", orderSuccessUserInfo=" + this.orderSuccessUserInfo + ")";
    }

    public static final void write(OrderResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Required elements are written in index order with no skip check. The enum serializer is
        // rebuilt from OrderStatus.values() on each call.
        output.encodeStringElement(serialDesc, 0, self.orderId);
        output.encodeSerializableElement(serialDesc, 1, OrderPremium.$serializer.INSTANCE, self.orderPremium);
        output.encodeSerializableElement(serialDesc, 2, new EnumSerializer("com.pelmero.hlinsurance.domain.order.OrderStatus", OrderStatus.values()), self.orderStatus);
        // Optional elements are left out when null unless the encoder encodes defaults. On
        // decoding, an absent element leaves its bit clear and becomes null, so both cases read
        // back the same.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.ewayPage != null) {
            // The payment page's serializer is obtained through its own Companion rather than a
            // nested singleton.
            output.encodeNullableSerializableElement(serialDesc, 3, EwarCardPaymentPage.Companion.serializer(), self.ewayPage);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.orderSuccessUserInfo != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, OrderOwner.$serializer.INSTANCE, self.orderSuccessUserInfo);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<OrderResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer for OrderResponse, with a descriptor built once in the static block and
     * shared by every call.
     */
    public static final class $serializer implements GeneratedSerializer<OrderResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // Five elements. The true flags on indexes 3 and 4 mark them optional, matching bits 8
            // and 16 in the constructor. The false flags on indexes 0 to 2 match the required mask
            // 7.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.OrderResponse", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("OrderId", false);
            pluginGeneratedSerialDescriptor.addElement("OrderPremium", false);
            pluginGeneratedSerialDescriptor.addElement("OrderStatus", false);
            pluginGeneratedSerialDescriptor.addElement("EwayCardPaymentPage", true);
            pluginGeneratedSerialDescriptor.addElement("OrderSuccessUserInfo", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Must stay in descriptor index order. The last two entries are wrapped as nullable to
            // match the optional, nullable fields.
            return new KSerializer[]{StringSerializer.INSTANCE, OrderPremium.$serializer.INSTANCE, new EnumSerializer("com.pelmero.hlinsurance.domain.order.OrderStatus", OrderStatus.values()), BuiltinSerializersKt.getNullable(EwarCardPaymentPage.Companion.serializer()), BuiltinSerializersKt.getNullable(OrderOwner.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public OrderResponse deserialize(Decoder decoder) {
            int seen;
            String orderId;
            Object owner;
            Object page;
            Object status;
            Object premium;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            // In sequential mode all five elements are read in order, so seen is set to 31 (bits 1
            // to 16) and both optional fields take their decoded values.
            if (composite.decodeSequentially()) {
                String decodedOrderId = composite.decodeStringElement(serialDesc, 0);
                Object decodedPremium = composite.decodeSerializableElement(serialDesc, 1, OrderPremium.$serializer.INSTANCE, null);
                Object decodedStatus = composite.decodeSerializableElement(serialDesc, 2, new EnumSerializer("com.pelmero.hlinsurance.domain.order.OrderStatus", OrderStatus.values()), null);
                Object decodedPage = composite.decodeNullableSerializableElement(serialDesc, 3, EwarCardPaymentPage.Companion.serializer(), null);
                owner = composite.decodeNullableSerializableElement(serialDesc, 4, OrderOwner.$serializer.INSTANCE, null);
                orderId = decodedOrderId;
                page = decodedPage;
                status = decodedStatus;
                premium = decodedPremium;
                seen = 31;
            } else {
                boolean decoding = true;
                int seenSoFar = 0;
                orderId = null;
                Object decodedPremium = null;
                Object decodedStatus = null;
                Object decodedPage = null;
                Object decodedOwner = null;
                // Each reported index decodes one element and ORs in its bit. Example: input with
                // only OrderId, OrderPremium and OrderStatus gives seenSoFar 7, which passes the
                // required check and leaves both optional fields null.
                while (decoding) {
                    int index = composite.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else if (index == 0) {
                        orderId = composite.decodeStringElement(serialDesc, 0);
                        seenSoFar |= 1;
                    } else if (index == 1) {
                        decodedPremium = composite.decodeSerializableElement(serialDesc, 1, OrderPremium.$serializer.INSTANCE, decodedPremium);
                        seenSoFar |= 2;
                    } else if (index == 2) {
                        decodedStatus = composite.decodeSerializableElement(serialDesc, 2, new EnumSerializer("com.pelmero.hlinsurance.domain.order.OrderStatus", OrderStatus.values()), decodedStatus);
                        seenSoFar |= 4;
                    } else if (index == 3) {
                        decodedPage = composite.decodeNullableSerializableElement(serialDesc, 3, EwarCardPaymentPage.Companion.serializer(), decodedPage);
                        seenSoFar |= 8;
                    } else {
                        if (index != 4) {
                            // Any index beyond 4 that is not DECODE_DONE is not declared by the
                            // descriptor and aborts decoding.
                            throw new UnknownFieldException(index);
                        }
                        decodedOwner = composite.decodeNullableSerializableElement(serialDesc, 4, OrderOwner.$serializer.INSTANCE, decodedOwner);
                        seenSoFar |= 16;
                    }
                }
                seen = seenSoFar;
                owner = decodedOwner;
                page = decodedPage;
                status = decodedStatus;
                premium = decodedPremium;
            }
            // The structure is closed first; the constructor may still throw afterwards if a
            // required element was never read.
            composite.endStructure(serialDesc);
            // Each cast comes from an Object slot that stays null when its element was never read;
            // the mask tells the constructor which of these nulls stand for absent elements.
            return new OrderResponse(seen, orderId, (OrderPremium) premium, (OrderStatus) status, (EwarCardPaymentPage) page, (OrderOwner) owner, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, OrderResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // write chooses which optional elements appear; this method only frames them in a
            // structure.
            OrderResponse.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
