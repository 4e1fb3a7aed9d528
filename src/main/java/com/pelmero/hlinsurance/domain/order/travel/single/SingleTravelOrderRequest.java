/*
 * Bundles what is sent to place a single travel order: a verify code, the order detail, and four
 * nullable parts for marketing consent, promotion, payment and marketing program. It also carries
 * the serializer for the whole bundle. writeSelf encodes the two required parts with plain element
 * calls and the four nullable ones with encodeNullableSerializableElement. childSerializers wraps
 * those same four in getNullable so that formats know null is allowed. Decoding fills locals and
 * records a six-bit mask, and the marker constructor rejects the result unless all six elements
 * were present, null values included. equals and hashCode handle the four nullable parts
 * null-safely.
 */
package com.pelmero.hlinsurance.domain.order.travel.single;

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
public final class SingleTravelOrderRequest {
    /**
     * Companion.serializer() returns the single $serializer.INSTANCE, which is what callers pass
     * to a format.
     */
    public static final Companion Companion = new Companion(null);

    private final String verifyCode;

    /**
     * The order detail is required and is encoded through SingleTravelOrderDetail's own
     * serializer, so its nested fields follow that serializer's rules.
     */
    private final SingleTravelOrderDetail orderDetail;

    private final MarketingConsent marketingConsent;

    private final MarketingPromotion marketingPromotion;

    private final PaymentInfo paymentInfo;

    /**
     * This field is serialized under the name MarketingProgram, not MarketingProgramCode; see the
     * descriptor.
     */
    private final MarketingProgramCode marketingProgramCode;

    // Used by the serializer; seen holds one bit per decoded element.
    public SingleTravelOrderRequest(int seen, String verifyCode, SingleTravelOrderDetail orderDetail, MarketingConsent marketingConsent, MarketingPromotion marketingPromotion, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker marker) {
        // 63 is binary 111111, one bit per element 0 to 5. A bit is set whenever its index is
        // decoded, even if the value is null, so an explicit null passes while an absent element
        // fails. For example, input lacking PaymentInfo gives 63 - 16 = 47, and the check throws.
        if (63 != (seen & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.marketingPromotion = marketingPromotion;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * Direct constructor. The last four arguments may be null, matching their nullable encoding,
     * and nothing is validated.
     */
    public SingleTravelOrderRequest(String verifyCode, SingleTravelOrderDetail orderDetail, MarketingConsent marketingConsent, MarketingPromotion marketingPromotion, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode) {
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.marketingPromotion = marketingPromotion;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
    }

    public static final void writeSelf(SingleTravelOrderRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Elements are written in index order 0 to 5, matching the descriptor; verifyCode is a
        // plain string element.
        output.encodeStringElement(serialDesc, 0, self.verifyCode);
        // Written as a non-null element, so a null orderDetail is not expected here.
        output.encodeSerializableElement(serialDesc, 1, SingleTravelOrderDetail.$serializer.INSTANCE, self.orderDetail);
        // Elements 2 to 5 use the nullable variant, so a null field is written as a null value
        // instead of being rejected. On decode, that null still counts as present for the mask.
        output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        output.encodeNullableSerializableElement(serialDesc, 3, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
        output.encodeNullableSerializableElement(serialDesc, 4, PaymentInfo.$serializer.INSTANCE, self.paymentInfo);
        output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleTravelOrderRequest)) {
            return false;
        }
        SingleTravelOrderRequest singleTravelOrderRequest = (SingleTravelOrderRequest)other;
        // Compares the fields in declaration order and stops at the first difference.
        // Intrinsics.areEqual treats two nulls as equal, which matters for the four optional
        // parts.
        if (!Intrinsics.areEqual(this.verifyCode, singleTravelOrderRequest.verifyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderDetail, singleTravelOrderRequest.orderDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingConsent, singleTravelOrderRequest.marketingConsent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingPromotion, singleTravelOrderRequest.marketingPromotion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentInfo, singleTravelOrderRequest.paymentInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.marketingProgramCode, singleTravelOrderRequest.marketingProgramCode);
    }

    @Override
    public int hashCode() {
        // verifyCode and orderDetail are dereferenced directly, so they are expected to be
        // non-null here.
        final int hashCode = this.verifyCode.hashCode();
        final int hashCode2 = this.orderDetail.hashCode();
        // Each nullable part contributes 0 when it is null, so a request with all four parts null
        // hashes from the first two fields alone.
        final MarketingConsent marketingConsent = this.marketingConsent;
        int n = 0;
        int hashCode3;
        if (marketingConsent == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = marketingConsent.hashCode();
        }
        final MarketingPromotion marketingPromotion = this.marketingPromotion;
        int hashCode4;
        if (marketingPromotion == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = marketingPromotion.hashCode();
        }
        final PaymentInfo paymentInfo = this.paymentInfo;
        int hashCode5;
        if (paymentInfo == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = paymentInfo.hashCode();
        }
        // n was preset to 0 above, so a null program code leaves it at 0 with no else branch.
        final MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        if (marketingProgramCode != null) {
            n = marketingProgramCode.hashCode();
        }
        // Folded with the multiplier 31 in field order, the same order that equals compares.
        return (((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + n);
    }

    @Override
    public String toString() {
        return "SingleTravelOrderRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", marketingPromotion=" + this.marketingPromotion + ", paymentInfo=" + this.paymentInfo + ", marketingProgramCode=" + this.marketingProgramCode + ')';
    }

    public static final class Companion
    {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared instance rather than a new one, so callers all use one descriptor.
         */
        public final KSerializer<SingleTravelOrderRequest> serializer() {
            return SingleTravelOrderRequest.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SingleTravelOrderRequest> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Declares six elements, all marked non-optional, in the index order that writeSelf
            // and deserialize use.
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelOrderRequest", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("VerifyCode", false);
            pluginGeneratedSerialDescriptor.addElement("OrderDetail", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingConsent", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingPromotion", false);
            pluginGeneratedSerialDescriptor.addElement("PaymentInfo", false);
            // The serial name here is MarketingProgram while the field is marketingProgramCode.
            // Renaming this string changes the key that formats read and write.
            pluginGeneratedSerialDescriptor.addElement("MarketingProgram", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
            super();
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // getNullable wraps the four optional parts so the element serializers describe them
            // as accepting null.
            return new KSerializer[] { StringSerializer.INSTANCE, SingleTravelOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(PaymentInfo.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE) };
        }

        @Override
        public SingleTravelOrderRequest deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // In sequential mode every element is read in index order and the mask is set to 63
            // directly.
            boolean b = beginStructure.decodeSequentially();
            String s = null;
            Object decodeSerializableElement = null;
            Object decodeNullableSerializableElement = null;
            Object decodeNullableSerializableElement2 = null;
            Object decodeNullableSerializableElement3 = null;
            Object decodeNullableSerializableElement4 = null;
            int n = 0;
            int j;
            Object o;
            Object o2;
            Object o3;
            Object o4;
            if (b) {
                s = beginStructure.decodeStringElement(descriptor, 0);
                decodeSerializableElement = beginStructure.decodeSerializableElement(descriptor, 1, SingleTravelOrderDetail.$serializer.INSTANCE, null);
                // Each nullable element is decoded with no previous value, so a null read here
                // stays null.
                decodeNullableSerializableElement = beginStructure.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                decodeNullableSerializableElement2 = beginStructure.decodeNullableSerializableElement(descriptor, 3, MarketingPromotion.$serializer.INSTANCE, null);
                decodeNullableSerializableElement3 = beginStructure.decodeNullableSerializableElement(descriptor, 4, PaymentInfo.$serializer.INSTANCE, null);
                // Element 5 goes straight into o4, while o5 only carries element 3 across to o3.
                // The constructor call reads the o variables.
                o4 = beginStructure.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, null);
                final Object o5 = decodeNullableSerializableElement2;
                o = decodeSerializableElement;
                o2 = decodeNullableSerializableElement;
                o3 = o5;
                j = 63;
            }
            else {
                // j first serves as the loop flag and is reused afterwards to hold the mask.
                // Meanwhile n collects one bit per element index as the loop runs.
                j = 1;
                while (j != 0) {
                    final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    // Each case stores its value and sets bit 1 << index. Object elements receive
                    // the previous value, so a repeated element replaces the earlier one.
                    switch (decodeElementIndex) {
                        case CompositeDecoder.DECODE_DONE: {
                            j = 0;
                            break;
                        }
                        case 0: {
                            s = beginStructure.decodeStringElement(descriptor, 0);
                            n |= 0x1;
                            break;
                        }
                        case 1: {
                            decodeSerializableElement = beginStructure.decodeSerializableElement(descriptor, 1, SingleTravelOrderDetail.$serializer.INSTANCE, decodeSerializableElement);
                            n |= 0x2;
                            break;
                        }
                        case 2: {
                            decodeNullableSerializableElement = beginStructure.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, decodeNullableSerializableElement);
                            n |= 0x4;
                            break;
                        }
                        case 3: {
                            decodeNullableSerializableElement2 = beginStructure.decodeNullableSerializableElement(descriptor, 3, MarketingPromotion.$serializer.INSTANCE, decodeNullableSerializableElement2);
                            n |= 0x8;
                            break;
                        }
                        case 4: {
                            decodeNullableSerializableElement3 = beginStructure.decodeNullableSerializableElement(descriptor, 4, PaymentInfo.$serializer.INSTANCE, decodeNullableSerializableElement3);
                            n |= 0x10;
                            break;
                        }
                        case 5: {
                            decodeNullableSerializableElement4 = beginStructure.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, decodeNullableSerializableElement4);
                            n |= 0x20;
                            break;
                        }
                        // An index that the descriptor does not define ends decoding with
                        // UnknownFieldException.
                        default: {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    }
                }
                // Copies the loop results into the variables that the sequential branch fills, so
                // one constructor call serves both branches.
                o = decodeSerializableElement;
                o2 = decodeNullableSerializableElement;
                o3 = decodeNullableSerializableElement2;
                o4 = decodeNullableSerializableElement4;
                j = n;
            }
            beginStructure.endStructure(descriptor);
            // paymentInfo is read from decodeNullableSerializableElement3 in both branches, not
            // from an o variable. The casts accept null for the four nullable parts, and
            // endStructure has already run.
            return new SingleTravelOrderRequest(j, s, (SingleTravelOrderDetail)o, (MarketingConsent)o2, (MarketingPromotion)o3, (PaymentInfo)decodeNullableSerializableElement3, (MarketingProgramCode)o4, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final SingleTravelOrderRequest singleTravelOrderRequest) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // All element writing is delegated to writeSelf between beginStructure and
            // endStructure.
            SingleTravelOrderRequest.writeSelf(singleTravelOrderRequest, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the library default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
