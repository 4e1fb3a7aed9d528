/*
 * Bundles a verify code string, an order detail, a HospitalCashUnderwrite answer pair and three
 * nullable marketing values (consent, promotion and program code) into one immutable value with
 * equality, hashing, a text form and kotlinx.serialization support. The nested $serializer fixes
 * six elements in a set order and hands each nested object to that type's own $serializer, so
 * those types are encoded and decoded inside this structure. Decoding either reads all six
 * elements in order or collects them by index into a six-bit mask, and the mask-taking constructor
 * refuses the result unless every bit is set. Encoding goes through writeSelf in the same index
 * order.
 */
package com.pelmero.hlinsurance.domain.order.hospitalcash;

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
public final class HospitalCashUnderwriteRequest {
    /**
     * Created once when the class loads; its marker-taking constructor only delegates to the
     * private one.
     */
    public static final Companion Companion = new Companion(null);
    private final String verifyCode;
    private final HospitalCashOrderDetail orderDetail;
    /**
     * marketingConsent, marketingPromotion and marketingProgramCode may be null; the other three
     * fields are null-checked by the public constructor.
     */
    private final MarketingConsent marketingConsent;
    private final HospitalCashUnderwrite underwrite;
    private final MarketingPromotion marketingPromotion;
    private final MarketingProgramCode marketingProgramCode;

    // Used by the generated serializer; reports any required field that was not read.
    public HospitalCashUnderwriteRequest(final int seen1, final String verifyCode, final HospitalCashOrderDetail orderDetail, final MarketingConsent marketingConsent, final HospitalCashUnderwrite underwrite, final MarketingPromotion marketingPromotion, final MarketingProgramCode marketingProgramCode, final SerializationConstructorMarker serializationConstructorMarker) {
        // 0x3F = 63 covers six bits, one per element, from VerifyCode (0x1) to MarketingProgram
        // (0x20). For example, input without MarketingPromotion leaves bit 0x10 clear and gives
        // 47, so the exception is thrown even though that field is nullable.
        if (63 != (seen1 & 0x3F)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.marketingPromotion = marketingPromotion;
        this.marketingProgramCode = marketingProgramCode;
    }

    public HospitalCashUnderwriteRequest(final String verifyCode, final HospitalCashOrderDetail orderDetail, final MarketingConsent marketingConsent, final HospitalCashUnderwrite underwrite, final MarketingPromotion marketingPromotion, final MarketingProgramCode marketingProgramCode) {
        // Only verifyCode, orderDetail and underwrite are checked here; the three marketing values
        // may be null.
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        Intrinsics.checkNotNullParameter(underwrite, "underwrite");
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.marketingPromotion = marketingPromotion;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * Writes elements 0 to 5 in descriptor order. Nested objects go through their own $serializer,
     * and the three nullable fields use the nullable variant so that null is accepted.
     */
    public static final void writeSelf(final HospitalCashUnderwriteRequest self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.verifyCode);
        output.encodeSerializableElement(serialDesc, 1, HospitalCashOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        // Delegates to HospitalCashUnderwrite's serializer, which writes its two answers as a
        // nested structure under this element.
        output.encodeSerializableElement(serialDesc, 3, HospitalCashUnderwrite.$serializer.INSTANCE, self.underwrite);
        output.encodeNullableSerializableElement(serialDesc, 4, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
        output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof HospitalCashUnderwriteRequest == false) {
            return false;
        }
        final HospitalCashUnderwriteRequest hospitalCashUnderwriteRequest = (HospitalCashUnderwriteRequest)other;
        // Compares all six fields in declaration order; Intrinsics.areEqual treats two nulls as
        // equal for the nullable marketing fields.
        if (!Intrinsics.areEqual(this.verifyCode, hospitalCashUnderwriteRequest.verifyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderDetail, hospitalCashUnderwriteRequest.orderDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingConsent, hospitalCashUnderwriteRequest.marketingConsent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.underwrite, hospitalCashUnderwriteRequest.underwrite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingPromotion, hospitalCashUnderwriteRequest.marketingPromotion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingProgramCode, hospitalCashUnderwriteRequest.marketingProgramCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from the two non-null
        // fields; each null marketing value later contributes 0.
        final int result = this.verifyCode.hashCode() * 31 + this.orderDetail.hashCode();
        final MarketingConsent marketingConsent = this.marketingConsent;
        // Starts at 0 so that a null program code adds nothing to the final sum.
        int programCodeHash = 0;
        int consentHash;
        if (marketingConsent == null) {
            consentHash = 0;
        }
        else {
            consentHash = marketingConsent.hashCode();
        }
        // This already includes the trailing multiplication by 31 for the promotion term, which is
        // why the next step only adds the promotion hash before multiplying again.
        final int withUnderwrite = ((result * 31 + consentHash) * 31 + this.underwrite.hashCode()) * 31;
        final MarketingPromotion marketingPromotion = this.marketingPromotion;
        int promotionHash;
        if (marketingPromotion == null) {
            promotionHash = 0;
        }
        else {
            promotionHash = marketingPromotion.hashCode();
        }
        // This likewise includes the factor of 31 ahead of the program code term that is added
        // last.
        final int withPromotion = (withUnderwrite + promotionHash) * 31;
        final MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        if (marketingProgramCode != null) {
            programCodeHash = marketingProgramCode.hashCode();
        }
        return withPromotion + programCodeHash;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("HospitalCashUnderwriteRequest(verifyCode=");
        sb.append(this.verifyCode);
        sb.append(", orderDetail=");
        sb.append(this.orderDetail);
        sb.append(", marketingConsent=");
        sb.append(this.marketingConsent);
        sb.append(", underwrite=");
        sb.append(this.underwrite);
        sb.append(", marketingPromotion=");
        sb.append(this.marketingPromotion);
        sb.append(", marketingProgramCode=");
        sb.append(this.marketingProgramCode);
        sb.append(')');
        return sb.toString();
    }

    public static final class $serializer implements GeneratedSerializer<HospitalCashUnderwriteRequest>
    {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Serial names are capitalized, and the last one is MarketingProgram rather than the
            // field name marketingProgramCode, so input keyed by name must use these strings. All
            // six elements are non-optional, so the nullable ones must still be present, even if
            // only as explicit nulls.
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashUnderwriteRequest", $serializer.INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("VerifyCode", false);
            pluginGeneratedSerialDescriptor.addElement("OrderDetail", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingConsent", false);
            pluginGeneratedSerialDescriptor.addElement("Underwrite", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingPromotion", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingProgram", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers are listed by element index, and positions 2, 4 and 5 are wrapped as
            // nullable to match the nullable fields.
            return new KSerializer[] { StringSerializer.INSTANCE, HospitalCashOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), HospitalCashUnderwrite.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE) };
        }

        @Override
        public HospitalCashUnderwriteRequest deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            final boolean sequential = compositeDecoder.decodeSequentially();
            String verifyCode = null;
            Object orderDetail;
            Object marketingConsent;
            Object underwrite;
            Object marketingPromotion;
            Object marketingProgramCode;
            int seen;
            // In the ordered path every element is read in index order, and nested objects start
            // with no previous value.
            if (sequential) {
                verifyCode = compositeDecoder.decodeStringElement(descriptor, 0);
                orderDetail = compositeDecoder.decodeSerializableElement(descriptor, 1, HospitalCashOrderDetail.$serializer.INSTANCE, null);
                marketingConsent = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                underwrite = compositeDecoder.decodeSerializableElement(descriptor, 3, HospitalCashUnderwrite.$serializer.INSTANCE, null);
                marketingPromotion = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, MarketingPromotion.$serializer.INSTANCE, null);
                marketingProgramCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, null);
                // All six reads have returned, so every bit is set at once.
                seen = 63;
            }
            else {
                seen = 0;
                boolean reading = true;
                orderDetail = null;
                marketingConsent = null;
                underwrite = null;
                marketingPromotion = null;
                marketingProgramCode = null;
                while (reading) {
                    // Reads indices until DECODE_DONE. Each branch sets its own bit, a repeated
                    // index replaces or merges into the earlier value, and any index beyond 5
                    // throws UnknownFieldException.
                    final int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    }
                    else if (index == 0) {
                        verifyCode = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen |= 0x1;
                    }
                    else if (index == 1) {
                        // Any order detail already read is passed in as the previous value for
                        // this element.
                        orderDetail = compositeDecoder.decodeSerializableElement(descriptor, 1, HospitalCashOrderDetail.$serializer.INSTANCE, orderDetail);
                        seen |= 0x2;
                    }
                    else if (index == 2) {
                        marketingConsent = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                        seen |= 0x4;
                    }
                    else if (index == 3) {
                        underwrite = compositeDecoder.decodeSerializableElement(descriptor, 3, HospitalCashUnderwrite.$serializer.INSTANCE, underwrite);
                        seen |= 0x8;
                    }
                    else if (index == 4) {
                        marketingPromotion = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                        seen |= 0x10;
                    }
                    else if (index == 5) {
                        marketingProgramCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                        seen |= 0x20;
                    }
                    else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure before the result is built.
            compositeDecoder.endStructure(descriptor);
            // The Object locals are cast back to their field types; an element never read is still
            // null here and is rejected through the seen mask.
            return new HospitalCashUnderwriteRequest(seen, verifyCode, (HospitalCashOrderDetail)orderDetail, (MarketingConsent)marketingConsent, (HospitalCashUnderwrite)underwrite, (MarketingPromotion)marketingPromotion, (MarketingProgramCode)marketingProgramCode, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final HospitalCashUnderwriteRequest hospitalCashUnderwriteRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(hospitalCashUnderwriteRequest, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            HospitalCashUnderwriteRequest.writeSelf(hospitalCashUnderwriteRequest, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared serializer instance, the same one used for the nested descriptor and
         * for encoding.
         */
        public final KSerializer<HospitalCashUnderwriteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
