/*
 * Holds the data sent to underwrite an accident order: a verification code, order detail, optional
 * marketing consent, underwriting data, and an optional promotion and marketing program. Unlike
 * AccidentOrderRequest, it has no payment info, giving six elements. Its $serializer writes the
 * elements through write$Self$app_uat. It reads them into locals, tracks arrivals in a six-bit
 * mask and passes that to the marker constructor, which throws unless all six keys were present.
 * Promotion is element 4 and program is element 5, and both constructors take their arguments in
 * that order.
 */
package com.pelmero.hlinsurance.domain.order.accident;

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

/**
 * All fields are final and set only by the two constructors, so an instance's references stay
 * fixed.
 */
@Serializable
public final class AccidentOrderUnderwriteRequest {
    private final AccidentOrderDetail orderDetail;
    /**
     * Nullable; on the wire it is keyed "MarketingProgram" and sits at index 5, after the
     * promotion.
     */
    private final MarketingProgramCode marketingProgramCode;
    private final MarketingPromotion marketingPromotion;
    private final MarketingConsent marketingConsent;
    private final String verifyCode;
    private final Underwrite underwrite;
    /**
     * Supplies serializer(), returning the one shared $serializer.
     */
    public static final Companion Companion = new Companion(null);

    /* Used by the serializer; throws when a required field was not decoded. */
    public AccidentOrderUnderwriteRequest(int seen, String verifyCode, AccidentOrderDetail accidentOrderDetail, MarketingConsent marketingConsent, Underwrite underwrite, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        // The mask needs bits 1, 2, 4, 8, 16 and 32, totalling 63. For example, input without
        // "MarketingConsent" (index 2, bit 4) yields seen = 59. Since 59 & 63 is 59, the
        // missing-field exception is thrown, with the absent keys taken from the descriptor.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
        }
        // Only reached with a complete mask, so the decoded values are assigned without further
        // checks.
        this.verifyCode = verifyCode;
        this.orderDetail = accidentOrderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.marketingPromotion = marketingPromotion;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * Public constructor: verifyCode, orderDetail and underwrite throw on null, while consent,
     * promotion and program code may be null.
     */
    public AccidentOrderUnderwriteRequest(String verifyCode, AccidentOrderDetail orderDetail, MarketingConsent marketingConsent, Underwrite underwrite, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode) {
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
     * Writes indices 0 to 5 in order into an already-begun structure; the indices must agree with
     * the descriptor's addElement sequence.
     */
    public static final void write$Self$app_uat(AccidentOrderUnderwriteRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.verifyCode);
        output.encodeSerializableElement(serialDesc, 1, AccidentOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        output.encodeSerializableElement(serialDesc, 3, Underwrite.Companion.serializer(), self.underwrite);
        // Promotion is written at index 4 and program at 5; swapping these lines without also
        // changing the descriptor would put each value under the other's key.
        output.encodeNullableSerializableElement(serialDesc, 4, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
        output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccidentOrderUnderwriteRequest)) {
            return false;
        }
        AccidentOrderUnderwriteRequest accidentOrderUnderwriteRequest = (AccidentOrderUnderwriteRequest) other;
        // Field-by-field equality over all six fields; areEqual lets two null optional fields
        // match.
        return Intrinsics.areEqual(this.verifyCode, accidentOrderUnderwriteRequest.verifyCode) && Intrinsics.areEqual(this.orderDetail, accidentOrderUnderwriteRequest.orderDetail) && Intrinsics.areEqual(this.marketingConsent, accidentOrderUnderwriteRequest.marketingConsent) && Intrinsics.areEqual(this.underwrite, accidentOrderUnderwriteRequest.underwrite) && Intrinsics.areEqual(this.marketingPromotion, accidentOrderUnderwriteRequest.marketingPromotion) && Intrinsics.areEqual(this.marketingProgramCode, accidentOrderUnderwriteRequest.marketingProgramCode);
    }

    @Override
    public int hashCode() {
        // Multiplier-31 fold in the same field order as equals, with null counting as 0. For
        // example, hashes of 1 for verifyCode and 4 for orderDetail give (1*31+4)*31 = 1085 before
        // the consent term is added.
        int hashCode = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;
        MarketingConsent marketingConsent = this.marketingConsent;
        int hashCode2 = (((hashCode + (marketingConsent == null ? 0 : marketingConsent.hashCode())) * 31) + this.underwrite.hashCode()) * 31;
        MarketingPromotion marketingPromotion = this.marketingPromotion;
        int hashCode3 = (hashCode2 + (marketingPromotion == null ? 0 : marketingPromotion.hashCode())) * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        return hashCode3 + (marketingProgramCode != null ? marketingProgramCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Field order here follows the serial element order, using property names as labels.
        return "AccidentOrderUnderwriteRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", underwrite=" + this.underwrite + ", marketingPromotion=" + this.marketingPromotion + ", marketingProgramCode=" + this.marketingProgramCode + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor; only the static
         * Companion field uses it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AccidentOrderUnderwriteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless single instance; its static descriptor lists the six element keys.
     */
    public static final class $serializer implements GeneratedSerializer<AccidentOrderUnderwriteRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Six is the element count. INSTANCE is already set when this block runs, because its
            // initialiser appears earlier in the class.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.accident.AccidentOrderUnderwriteRequest", INSTANCE, 6);
            // Every key is marked isOptional false, so input must carry all six, including
            // "MarketingConsent", "MarketingPromotion" and "MarketingProgram", even when their
            // values are null.
            serialDesc.addElement("VerifyCode", false);
            serialDesc.addElement("OrderDetail", false);
            serialDesc.addElement("MarketingConsent", false);
            serialDesc.addElement("Underwrite", false);
            serialDesc.addElement("MarketingPromotion", false);
            serialDesc.addElement("MarketingProgram", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Ordered by element index; getNullable wraps the three elements that accept null.
            return new KSerializer[]{StringSerializer.INSTANCE, AccidentOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), Underwrite.Companion.serializer(), BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public AccidentOrderUnderwriteRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Every beginStructure here is paired with the endStructure after the reading
            // branches.
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String verifyCode = null;
            AccidentOrderDetail orderDetail;
            MarketingConsent marketingConsent;
            Underwrite underwrite;
            MarketingPromotion marketingPromotion;
            MarketingProgramCode marketingProgramCode;
            int seen;
            // A sequential-mode decoder yields each element once, in order, so all six are read
            // straight through and the mask is fixed at 63.
            if (composite.decodeSequentially()) {
                verifyCode = composite.decodeStringElement(descriptor, 0);
                orderDetail = composite.decodeSerializableElement(descriptor, 1, AccidentOrderDetail.$serializer.INSTANCE, null);
                marketingConsent = composite.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                underwrite = composite.decodeSerializableElement(descriptor, 3, Underwrite.Companion.serializer(), null);
                marketingPromotion = composite.decodeNullableSerializableElement(descriptor, 4, MarketingPromotion.$serializer.INSTANCE, null);
                marketingProgramCode = composite.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, null);
                seen = 63;
            } else {
                // In the keyed loop, each element index sets its bit 1 << index, and the loop
                // stops at DECODE_DONE; elements may arrive in any order.
                seen = 0;
                boolean decoding = true;
                orderDetail = null;
                marketingConsent = null;
                underwrite = null;
                marketingPromotion = null;
                marketingProgramCode = null;
                while (decoding) {
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            verifyCode = composite.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            orderDetail = composite.decodeSerializableElement(descriptor, 1, AccidentOrderDetail.$serializer.INSTANCE, orderDetail);
                            seen |= 2;
                            break;
                        case 2:
                            marketingConsent = composite.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                            seen |= 4;
                            break;
                        case 3:
                            underwrite = composite.decodeSerializableElement(descriptor, 3, Underwrite.Companion.serializer(), underwrite);
                            seen |= 8;
                            break;
                        case 4:
                            // The current value is passed as previousValue, so a duplicate key is
                            // decoded with the earlier result supplied; the bit is just set again.
                            marketingPromotion = composite.decodeNullableSerializableElement(descriptor, 4, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                            seen |= 16;
                            break;
                        case 5:
                            marketingProgramCode = composite.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                            seen |= 32;
                            break;
                        // Indices beyond 5 are rejected with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // Construction follows endStructure, so an incomplete mask fails only once the object
            // has been fully consumed.
            return new AccidentOrderUnderwriteRequest(seen, verifyCode, orderDetail, marketingConsent, underwrite, marketingPromotion, marketingProgramCode, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AccidentOrderUnderwriteRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Delegates the element writes to write$Self$app_uat between opening and closing the
            // structure.
            AccidentOrderUnderwriteRequest.write$Self$app_uat(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters exist, so the library default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
