/*
 * Carries a complete annual travel order submission and converts it to and from
 * kotlinx.serialization formats. It holds a verification code string, the AnnualTravelOrderDetail,
 * and optional marketing consent, marketing promotion, payment info and marketing program code.
 * The nested $serializer defines six keys in a fixed index order. serialize delegates to
 * writeSelf, which hands the OrderDetail element to AnnualTravelOrderDetail's serializer, so one
 * call encodes the whole nested tree down to AnnualTravelOrderInfo. deserialize collects the
 * elements into locals, marks each one read in a six-bit mask, and passes the mask to a
 * constructor that throws if any key is absent. Application code uses the public constructor,
 * which rejects a null verify code or order detail.
 */
package com.pelmero.hlinsurance.domain.order.travel.annual;

import com.pelmero.hlinsurance.domain.order.PaymentInfo;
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
public final class AnnualTravelOrderRequest {
    /**
     * Callers get this class's serializer through Companion.serializer(), which returns the shared
     * singleton.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Nullable; written under the key MarketingConsent at index 2.
     */
    private final MarketingConsent marketingConsent;
    /**
     * Nullable; its wire key is MarketingProgram, without the Code suffix, at index 5.
     */
    private final MarketingProgramCode marketingProgramCode;
    private final MarketingPromotion marketingPromotion;
    /**
     * Required nested object; it is read and written by AnnualTravelOrderDetail's serializer, so
     * its own required-key rules apply inside this element too.
     */
    private final AnnualTravelOrderDetail orderDetail;
    private final PaymentInfo paymentInfo;
    /**
     * Required string under the key VerifyCode at index 0; it is read and written with the plain
     * string element calls rather than a nested serializer.
     */
    private final String verifyCode;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AnnualTravelOrderRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer; its descriptor is built once in the static block and shared by every
     * call.
     */
    public static final class $serializer implements GeneratedSerializer<AnnualTravelOrderRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The six elements are indexed in addElement order: VerifyCode 0, OrderDetail 1,
            // MarketingConsent 2, MarketingPromotion 3, PaymentInfo 4, MarketingProgram 5. Every
            // element is flagged non-optional, so each key must appear on input even when its
            // value may be null. writeSelf, deserialize and childSerializers all depend on this
            // order.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelOrderRequest", INSTANCE, 6);
            $serialDesc.addElement("VerifyCode", false);
            $serialDesc.addElement("OrderDetail", false);
            $serialDesc.addElement("MarketingConsent", false);
            $serialDesc.addElement("MarketingPromotion", false);
            $serialDesc.addElement("PaymentInfo", false);
            $serialDesc.addElement("MarketingProgram", false);
            descriptor = $serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AnnualTravelOrderRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            // beginStructure and endStructure must bracket the element writes that writeSelf
            // performs.
            CompositeEncoder output = encoder.beginStructure(desc);
            AnnualTravelOrderRequest.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public AnnualTravelOrderRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // When true, the decoder supplies every element in descriptor order, so they are read
            // by position.
            boolean readEnd = input.decodeSequentially();
            // bit mask of the elements that were read
            int i = 0;
            String verifyCode = null;
            AnnualTravelOrderDetail orderDetail = null;
            MarketingConsent marketingConsent = null;
            MarketingPromotion marketingPromotion = null;
            PaymentInfo paymentInfo = null;
            MarketingProgramCode marketingProgramCode = null;
            if (readEnd) {
                verifyCode = input.decodeStringElement(desc, 0);
                orderDetail = input.decodeSerializableElement(desc, 1, AnnualTravelOrderDetail.$serializer.INSTANCE, null);
                marketingConsent = input.decodeNullableSerializableElement(desc, 2, MarketingConsent.$serializer.INSTANCE, null);
                marketingPromotion = input.decodeNullableSerializableElement(desc, 3, MarketingPromotion.$serializer.INSTANCE, null);
                paymentInfo = input.decodeNullableSerializableElement(desc, 4, PaymentInfo.$serializer.INSTANCE, null);
                marketingProgramCode = input.decodeNullableSerializableElement(desc, 5, MarketingProgramCode.$serializer.INSTANCE, null);
                // All six elements were read, so the mask is 1+2+4+8+16+32 = 63.
                i = 63;
            } else {
                // Otherwise keys come in any order until DECODE_DONE, and each element read sets
                // bit 1 << index.
                int readElement2 = 1;
                while (readElement2 != 0) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            readElement2 = 0;
                            break;
                        case 0:
                            verifyCode = input.decodeStringElement(desc, 0);
                            i |= 1;
                            break;
                        case 1:
                            // The order detail read so far is passed as the previous value for
                            // this element.
                            orderDetail = input.decodeSerializableElement(desc, 1, AnnualTravelOrderDetail.$serializer.INSTANCE, orderDetail);
                            i |= 2;
                            break;
                        case 2:
                            marketingConsent = input.decodeNullableSerializableElement(desc, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                            i |= 4;
                            break;
                        case 3:
                            marketingPromotion = input.decodeNullableSerializableElement(desc, 3, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                            i |= 8;
                            break;
                        case 4:
                            paymentInfo = input.decodeNullableSerializableElement(desc, 4, PaymentInfo.$serializer.INSTANCE, paymentInfo);
                            i |= 16;
                            break;
                        case 5:
                            marketingProgramCode = input.decodeNullableSerializableElement(desc, 5, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                            i |= 32;
                            break;
                        default:
                            // An index outside 0..5 raises an error instead of being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // For example, input that omits only MarketingProgram gives i = 31, and 31 & 63 = 31
            // != 63, so construction fails with a missing-field error for that key.
            return new AnnualTravelOrderRequest(i, verifyCode, orderDetail, marketingConsent, marketingPromotion, paymentInfo, marketingProgramCode, null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions must match the descriptor indices. The last four are wrapped by
            // getNullable, so they accept null, while VerifyCode and OrderDetail do not.
            return new KSerializer[]{StringSerializer.INSTANCE, AnnualTravelOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(PaymentInfo.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the library default is returned.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Encodes every element in index order without skipping. OrderDetail is written through
     * AnnualTravelOrderDetail's serializer, which calls that class's writeSelf, and null optional
     * members go through the nullable encode calls.
     */
    public static final void writeSelf(AnnualTravelOrderRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.verifyCode);
        output.encodeSerializableElement(serialDesc, 1, AnnualTravelOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        output.encodeNullableSerializableElement(serialDesc, 3, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
        output.encodeNullableSerializableElement(serialDesc, 4, PaymentInfo.$serializer.INSTANCE, self.paymentInfo);
        output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
    }

    /**
     * Called by deserialize. All six low bits of seen1 must be set; otherwise
     * throwMissingFieldException names the absent keys from the descriptor.
     */
    public AnnualTravelOrderRequest(int seen1, String verifyCode, AnnualTravelOrderDetail orderDetail, MarketingConsent marketingConsent, MarketingPromotion marketingPromotion, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.marketingPromotion = marketingPromotion;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * Application constructor: verifyCode and orderDetail must be non-null, and the four marketing
     * and payment members may be null.
     */
    public AnnualTravelOrderRequest(String verifyCode, AnnualTravelOrderDetail orderDetail, MarketingConsent marketingConsent, MarketingPromotion marketingPromotion, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode) {
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.marketingPromotion = marketingPromotion;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnualTravelOrderRequest)) {
            return false;
        }
        AnnualTravelOrderRequest request = (AnnualTravelOrderRequest) other;
        // Compares all six fields; Intrinsics.areEqual treats two nulls as equal, and orderDetail
        // is compared with AnnualTravelOrderDetail's own equals.
        if (!Intrinsics.areEqual(this.verifyCode, request.verifyCode) || !Intrinsics.areEqual(this.orderDetail, request.orderDetail) || !Intrinsics.areEqual(this.marketingConsent, request.marketingConsent) || !Intrinsics.areEqual(this.marketingPromotion, request.marketingPromotion) || !Intrinsics.areEqual(this.paymentInfo, request.paymentInfo) || !Intrinsics.areEqual(this.marketingProgramCode, request.marketingProgramCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        // Starts from the two required fields, which are dereferenced directly, then folds in each
        // optional field with multiplier 31, counting 0 for null.
        int result = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;
        MarketingConsent marketingConsent2 = this.marketingConsent;
        int i = 0;
        if (marketingConsent2 == null) {
            hashCode = 0;
        } else {
            hashCode = marketingConsent2.hashCode();
        }
        int hashCode2 = (result + hashCode) * 31;
        MarketingPromotion marketingPromotion2 = this.marketingPromotion;
        int hashCode3 = (hashCode2 + (marketingPromotion2 == null ? 0 : marketingPromotion2.hashCode())) * 31;
        PaymentInfo paymentInfo2 = this.paymentInfo;
        int hashCode4 = (hashCode3 + (paymentInfo2 == null ? 0 : paymentInfo2.hashCode())) * 31;
        MarketingProgramCode marketingProgramCode2 = this.marketingProgramCode;
        if (marketingProgramCode2 != null) {
            i = marketingProgramCode2.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        // Embeds the toString output of orderDetail, so the result nests the detail and its order
        // info inside this text.
        return "AnnualTravelOrderRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", marketingPromotion=" + this.marketingPromotion + ", paymentInfo=" + this.paymentInfo + ", marketingProgramCode=" + this.marketingProgramCode + ')';
    }
}
