/*
 * Holds a home-content order request and maps it to and from a kotlinx.serialization structure of
 * seven elements. The request carries a verify code, the order detail, underwriting and payment
 * data, and an optional marketing consent, marketing program code and promotion. The nested
 * $serializer encodes through writeSelf and decodes through deserialize, which gathers the seven
 * elements and a seven-bit mask for the checking constructor. Decoding OrderDetail runs
 * HomeContentOrderDetail's serializer, which in turn runs HomeContentOrderInfo's, so a missing or
 * unknown element at any level fails the whole request. Descriptor indices, mask bits and
 * writeSelf order must stay in step.
 */
package com.pelmero.hlinsurance.domain.order.homecontent;

import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.Underwrite;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;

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
public final class HomeContentOrderRequest {
    public static final Companion Companion = new Companion(null);

    /**
     * Nullable, like marketingProgramCode and marketingPromotion. The public constructor
     * null-checks only verifyCode, orderDetail, underwrite and paymentInfo.
     */
    private final MarketingConsent marketingConsent;

    /**
     * Travels under the element name MarketingProgram, not MarketingProgramCode.
     */
    private final MarketingProgramCode marketingProgramCode;

    private final MarketingPromotion marketingPromotion;

    /**
     * Required and non-null; it carries the policy holder, property, order info and vouchers.
     */
    private final HomeContentOrderDetail orderDetail;

    private final PaymentInfo paymentInfo;

    /**
     * Required; it is the only field here whose serializer is obtained through its Companion.
     */
    private final Underwrite underwrite;

    /**
     * Written first, as element index 0, as a plain string.
     */
    private final String verifyCode;

    public static final class $serializer implements GeneratedSerializer<HomeContentOrderRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // These seven elements give indices 0 VerifyCode, 1 OrderDetail, 2 MarketingConsent, 3
            // Underwrite, 4 PaymentInfo, 5 MarketingProgram, 6 MarketingPromotion. None is
            // optional, so the three nullable ones must still appear in the input, if only as
            // explicit nulls.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homecontent.HomeContentOrderRequest", $serializer.INSTANCE, 7);
            pluginGeneratedSerialDescriptor.addElement("VerifyCode", false);
            pluginGeneratedSerialDescriptor.addElement("OrderDetail", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingConsent", false);
            pluginGeneratedSerialDescriptor.addElement("Underwrite", false);
            pluginGeneratedSerialDescriptor.addElement("PaymentInfo", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingProgram", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingPromotion", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Listed in index order. The consent, program code and promotion serializers are
            // wrapped with getNullable. Underwrite's serializer comes from
            // Underwrite.Companion.serializer(), the same call that deserialize and writeSelf use.
            return new KSerializer[]{StringSerializer.INSTANCE, HomeContentOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), Underwrite.Companion.serializer(), PaymentInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public HomeContentOrderRequest deserialize(Decoder decoder) {
            String verifyCode;
            HomeContentOrderDetail orderDetail;
            MarketingConsent marketingConsent;
            Underwrite underwrite;
            PaymentInfo paymentInfo;
            MarketingProgramCode marketingProgramCode;
            MarketingPromotion marketingPromotion;
            int mask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Sequential mode reads the seven elements by position and sets mask 127 (binary
            // 1111111) directly. The decode calls must stay in index order even though their
            // results are assigned to the locals in another order.
            if (input.decodeSequentially()) {
                verifyCode = input.decodeStringElement(descriptor, 0);
                HomeContentOrderDetail decodedOrderDetail = input.decodeSerializableElement(descriptor, 1, HomeContentOrderDetail.$serializer.INSTANCE, null);
                MarketingConsent decodedConsent = input.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                Underwrite decodedUnderwrite = input.decodeSerializableElement(descriptor, 3, Underwrite.Companion.serializer(), null);
                PaymentInfo decodedPaymentInfo = input.decodeSerializableElement(descriptor, 4, PaymentInfo.$serializer.INSTANCE, null);
                MarketingProgramCode decodedProgramCode = input.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, null);
                orderDetail = decodedOrderDetail;
                marketingPromotion = input.decodeNullableSerializableElement(descriptor, 6, MarketingPromotion.$serializer.INSTANCE, null);
                marketingProgramCode = decodedProgramCode;
                underwrite = decodedUnderwrite;
                marketingConsent = decodedConsent;
                paymentInfo = decodedPaymentInfo;
                mask = 127;
            } else {
                verifyCode = null;
                HomeContentOrderDetail readOrderDetail = null;
                MarketingConsent readConsent = null;
                Underwrite readUnderwrite = null;
                PaymentInfo readPaymentInfo = null;
                MarketingProgramCode readProgramCode = null;
                MarketingPromotion readPromotion = null;
                // seen gains bit 1 << index for each element read: 1, 2, 4, 8, 16, 32, 64 for
                // indices 0 to 6. A nullable element decoded as null still sets its bit, so an
                // explicit null counts as present.
                int seen = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            verifyCode = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        // Decoding OrderDetail recurses into HomeContentOrderDetail's serializer,
                        // and its missing-field or unknown-field errors propagate out of this
                        // loop.
                        case 1:
                            readOrderDetail = input.decodeSerializableElement(descriptor, 1, HomeContentOrderDetail.$serializer.INSTANCE, readOrderDetail);
                            seen |= 2;
                            break;
                        case 2:
                            readConsent = input.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, readConsent);
                            seen |= 4;
                            break;
                        case 3:
                            readUnderwrite = input.decodeSerializableElement(descriptor, 3, Underwrite.Companion.serializer(), readUnderwrite);
                            seen |= 8;
                            break;
                        case 4:
                            readPaymentInfo = input.decodeSerializableElement(descriptor, 4, PaymentInfo.$serializer.INSTANCE, readPaymentInfo);
                            seen |= 16;
                            break;
                        case 5:
                            readProgramCode = input.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, readProgramCode);
                            seen |= 32;
                            break;
                        case 6:
                            readPromotion = input.decodeNullableSerializableElement(descriptor, 6, MarketingPromotion.$serializer.INSTANCE, readPromotion);
                            seen |= 64;
                            break;
                        // Any index other than DECODE_DONE and 0 to 6 aborts the decode with
                        // UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                orderDetail = readOrderDetail;
                marketingConsent = readConsent;
                underwrite = readUnderwrite;
                paymentInfo = readPaymentInfo;
                marketingProgramCode = readProgramCode;
                marketingPromotion = readPromotion;
                mask = seen;
            }
            // The structure is closed on both paths before the constructor runs, so a mask failure
            // is raised only after the input has been read through.
            input.endStructure(descriptor);
            // Example: a request without MarketingPromotion gives mask 127 - 64 = 63, and the
            // constructor rejects it even though the field itself may be null.
            return new HomeContentOrderRequest(mask, verifyCode, orderDetail, marketingConsent, underwrite, paymentInfo, marketingProgramCode, marketingPromotion, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, HomeContentOrderRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The field writing lives in writeSelf, so this method only opens and closes the
            // structure around it.
            HomeContentOrderRequest.writeSelf(value, output, descriptor);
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

        public final KSerializer<HomeContentOrderRequest> serializer() {
            return HomeContentOrderRequest.$serializer.INSTANCE;
        }
    }

    /**
     * Public constructor: verifyCode, orderDetail, underwrite and paymentInfo are null-checked and
     * a null one throws. The three marketing fields may be null.
     */
    public HomeContentOrderRequest(String verifyCode, HomeContentOrderDetail orderDetail, MarketingConsent marketingConsent, Underwrite underwrite, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, MarketingPromotion marketingPromotion) {
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        Intrinsics.checkNotNullParameter(underwrite, "underwrite");
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
        this.marketingPromotion = marketingPromotion;
    }

    /**
     * Writes indices 0 to 6 in order. The three nullable fields go through
     * encodeNullableSerializableElement so a null can be written for them; the others use the
     * non-null encode calls.
     */
    public static final void writeSelf(HomeContentOrderRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.verifyCode);
        output.encodeSerializableElement(serialDesc, 1, HomeContentOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        output.encodeSerializableElement(serialDesc, 3, Underwrite.Companion.serializer(), self.underwrite);
        output.encodeSerializableElement(serialDesc, 4, PaymentInfo.$serializer.INSTANCE, self.paymentInfo);
        output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
        output.encodeNullableSerializableElement(serialDesc, 6, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeContentOrderRequest)) {
            return false;
        }
        HomeContentOrderRequest homeContentOrderRequest = (HomeContentOrderRequest) other;
        // All seven fields must match. Intrinsics.areEqual is null-safe, so two requests whose
        // marketing values are both null compare equal when the rest match.
        if (!Intrinsics.areEqual(this.verifyCode, homeContentOrderRequest.verifyCode) || !Intrinsics.areEqual(this.orderDetail, homeContentOrderRequest.orderDetail) || !Intrinsics.areEqual(this.marketingConsent, homeContentOrderRequest.marketingConsent) || !Intrinsics.areEqual(this.underwrite, homeContentOrderRequest.underwrite) || !Intrinsics.areEqual(this.paymentInfo, homeContentOrderRequest.paymentInfo) || !Intrinsics.areEqual(this.marketingProgramCode, homeContentOrderRequest.marketingProgramCode) || !Intrinsics.areEqual(this.marketingPromotion, homeContentOrderRequest.marketingPromotion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in descriptor order, and each nullable field adds
        // 0 when null, consistent with equals. orderDetail's own hashCode folds in the nested
        // detail and order info.
        int result = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;
        MarketingConsent marketingConsent = this.marketingConsent;
        int result2 = (((((result + (marketingConsent == null ? 0 : marketingConsent.hashCode())) * 31) + this.underwrite.hashCode()) * 31) + this.paymentInfo.hashCode()) * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        int result3 = (result2 + (marketingProgramCode == null ? 0 : marketingProgramCode.hashCode())) * 31;
        MarketingPromotion marketingPromotion = this.marketingPromotion;
        return result3 + (marketingPromotion != null ? marketingPromotion.hashCode() : 0);
    }

    @Override
    public String toString() {
        // orderDetail prints through its own toString, so the nested detail and order info appear
        // inline.
        return "HomeContentOrderRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", underwrite=" + this.underwrite + ", paymentInfo=" + this.paymentInfo + ", marketingProgramCode=" + this.marketingProgramCode + ", marketingPromotion=" + this.marketingPromotion + ')';
    }

    // Deserialization constructor: the mask has one bit per field that was read.
    public HomeContentOrderRequest(int mask, String verifyCode, HomeContentOrderDetail orderDetail, MarketingConsent marketingConsent, Underwrite underwrite, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, MarketingPromotion marketingPromotion, SerializationConstructorMarker serializationConstructorMarker) {
        // 127 covers the seven low bits. Example: mask 63 & 127 = 63, so
        // throwMissingFieldException reports MarketingPromotion as missing. Bits above the seventh
        // are ignored.
        if (127 != (mask & 127)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 127, $serializer.INSTANCE.getDescriptor());
        }
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
        this.marketingPromotion = marketingPromotion;
    }
}
