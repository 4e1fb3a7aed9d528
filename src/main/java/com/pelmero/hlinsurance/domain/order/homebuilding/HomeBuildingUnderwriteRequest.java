/*
 * Request that carries a verification string, an order detail, an underwrite value and three
 * optional marketing values, serialized as a six-element structure. The marketing consent,
 * promotion and program code may be null but must still appear as keys when decoding.
 * $serializer.serialize opens a structure and calls writeSelf, which writes indices 0 to 5 in
 * descriptor order. $serializer.deserialize collects values and a six-bit mask and passes them to
 * the marker constructor, which throws if any key was absent. The Companion exposes the single
 * serializer instance.
 */
package com.pelmero.hlinsurance.domain.order.homebuilding;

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
public final class HomeBuildingUnderwriteRequest {
    /**
     * Companion built with a null marker; its serializer() returns the shared $serializer.
     */
    public static final Companion Companion = new Companion(null);
    private final String verifyCode;
    private final HomeBuildingOrderDetail orderDetail;
    private final MarketingConsent marketingConsent;
    private final Underwrite underwrite;
    private final MarketingPromotion marketingPromotion;
    private final MarketingProgramCode marketingProgramCode;

    /**
     * verifyCode, orderDetail and underwrite must be non-null or an exception names the offending
     * parameter. The consent, promotion and program code are stored even when null.
     */
    public HomeBuildingUnderwriteRequest(String verifyCode, HomeBuildingOrderDetail homeBuildingOrderDetail, MarketingConsent marketingConsent, Underwrite underwrite, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode) {
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Intrinsics.checkNotNullParameter(homeBuildingOrderDetail, "orderDetail");
        Intrinsics.checkNotNullParameter(underwrite, "underwrite");
        this.verifyCode = verifyCode;
        this.orderDetail = homeBuildingOrderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.marketingPromotion = marketingPromotion;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * Called by deserialize with bits 1 VerifyCode, 2 OrderDetail, 4 MarketingConsent, 8
     * Underwrite, 16 MarketingPromotion and 32 MarketingProgram. A payload with no
     * MarketingPromotion key gives 1+2+4+8+32 = 47, and 47 & 63 is not 63, so it throws. An
     * explicit null for that key sets bit 16 and passes.
     */
    public HomeBuildingUnderwriteRequest(int seen, String verifyCode, HomeBuildingOrderDetail homeBuildingOrderDetail, MarketingConsent marketingConsent, Underwrite underwrite, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        // All six fields must be present, even the nullable ones.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
        }
        // No null checks here; a non-null field's bit is set only after its non-nullable
        // serializer decoded it.
        this.verifyCode = verifyCode;
        this.orderDetail = homeBuildingOrderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.marketingPromotion = marketingPromotion;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * Writes the six elements in index order inside the structure opened by serialize. Indices
     * must match the addElement order.
     */
    public static final void writeSelf(HomeBuildingUnderwriteRequest homeBuildingUnderwriteRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(homeBuildingUnderwriteRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, homeBuildingUnderwriteRequest.verifyCode);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, HomeBuildingOrderDetail.$serializer.INSTANCE, homeBuildingUnderwriteRequest.orderDetail);
        // Nullable elements go through encodeNullableSerializableElement, so a null is handed to
        // the encoder as null instead of reaching the consent serializer.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, MarketingConsent.$serializer.INSTANCE, homeBuildingUnderwriteRequest.marketingConsent);
        // Underwrite's serializer is obtained from Underwrite.Companion.serializer().
        // childSerializers and deserialize use the same call, and all three must stay in step.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, Underwrite.Companion.serializer(), homeBuildingUnderwriteRequest.underwrite);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, MarketingPromotion.$serializer.INSTANCE, homeBuildingUnderwriteRequest.marketingPromotion);
        // Element 5 travels under the key MarketingProgram, not MarketingProgramCode.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, MarketingProgramCode.$serializer.INSTANCE, homeBuildingUnderwriteRequest.marketingProgramCode);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeBuildingUnderwriteRequest)) {
            return false;
        }
        HomeBuildingUnderwriteRequest other = (HomeBuildingUnderwriteRequest)object;
        // areEqual treats two nulls as equal, so the nullable fields compare correctly when absent
        // on both sides. Fields are checked in declaration order, and the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.verifyCode, other.verifyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderDetail, other.orderDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingConsent, other.marketingConsent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.underwrite, other.underwrite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingPromotion, other.marketingPromotion)) {
            return false;
        }
        return Intrinsics.areEqual(this.marketingProgramCode, other.marketingProgramCode);
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold over all six fields, with nulls contributing 0. For example,
        // verify hash 1, detail hash 2, underwrite hash 3 and all three optional fields null give
        // ((((1*31+2)*31+0)*31+3)*31+0)*31+0 = 30479076.
        int verifyCodeHash = this.verifyCode.hashCode();
        int orderDetailHash = this.orderDetail.hashCode();
        MarketingConsent marketingConsent = this.marketingConsent;
        // Starts at 0 so a null program code adds 0, matching the ternaries used for consent and
        // promotion.
        int marketingProgramCodeHash = 0;
        int marketingConsentHash = marketingConsent == null ? 0 : marketingConsent.hashCode();
        int underwriteHash = this.underwrite.hashCode();
        int marketingPromotionHash = this.marketingPromotion == null ? 0 : this.marketingPromotion.hashCode();
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        if (marketingProgramCode != null) {
            marketingProgramCodeHash = marketingProgramCode.hashCode();
        }
        return ((((verifyCodeHash * 31 + orderDetailHash) * 31 + marketingConsentHash) * 31 + underwriteHash) * 31 + marketingPromotionHash) * 31 + marketingProgramCodeHash;
    }

    @Override
    public String toString() {
        return "HomeBuildingUnderwriteRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", underwrite=" + this.underwrite + ", marketingPromotion=" + this.marketingPromotion + ", marketingProgramCode=" + this.marketingProgramCode + ')';
    }

    public static final class $serializer
    implements GeneratedSerializer<HomeBuildingUnderwriteRequest> {
        /**
         * Shared serializer; the descriptor is built once in the static block.
         */
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer;
            // INSTANCE is set first because the descriptor's constructor takes this serializer as
            // an argument.
            INSTANCE = $serializer = new $serializer();
            // Six elements, each marked not optional by false, including the nullable ones. The
            // last key is MarketingProgram, so payloads using the field name MarketingProgramCode
            // hit the unknown-field path.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingUnderwriteRequest", $serializer, 6);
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
            // Indices 2, 4 and 5 use nullable wrappers so a null value is accepted there. Indices
            // 0, 1 and 3 use plain serializers that do not accept null.
            return new KSerializer[]{StringSerializer.INSTANCE, HomeBuildingOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), Underwrite.Companion.serializer(), BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public HomeBuildingUnderwriteRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // verifyCode is the only local initialized at declaration. In the keyed path the
            // others start null before the loop, and any element never read stays null until the
            // mask check rejects it.
            String verifyCode = null;
            HomeBuildingOrderDetail orderDetail;
            MarketingConsent marketingConsent;
            Underwrite underwrite;
            MarketingPromotion marketingPromotion;
            MarketingProgramCode marketingProgramCode;
            int seen;
            // Sequential mode reads all six in index order and sets the full mask of 63.
            if (compositeDecoder.decodeSequentially()) {
                verifyCode = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                orderDetail = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, HomeBuildingOrderDetail.$serializer.INSTANCE, null);
                marketingConsent = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                underwrite = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Underwrite.Companion.serializer(), null);
                marketingPromotion = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, MarketingPromotion.$serializer.INSTANCE, null);
                marketingProgramCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, MarketingProgramCode.$serializer.INSTANCE, null);
                seen = 63;
            } else {
                seen = 0;
                boolean reading = true;
                orderDetail = null;
                marketingConsent = null;
                underwrite = null;
                marketingPromotion = null;
                marketingProgramCode = null;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    // Each case decodes one element, sets its bit and continues the loop. A
                    // repeated key overwrites the value read earlier, or passes it in as the
                    // previous value for object elements.
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            verifyCode = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            orderDetail = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, HomeBuildingOrderDetail.$serializer.INSTANCE, orderDetail);
                            seen |= 2;
                            continue;
                        case 2:
                            // Nullable decode: an explicit null in the payload stores null but
                            // still sets bit 4.
                            marketingConsent = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                            seen |= 4;
                            continue;
                        case 3:
                            underwrite = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Underwrite.Companion.serializer(), underwrite);
                            seen |= 8;
                            continue;
                        case 4:
                            marketingPromotion = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                            seen |= 16;
                            continue;
                        case 5:
                            marketingProgramCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                            seen |= 32;
                            continue;
                        default:
                            // Indices outside 0 to 5 abort decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction; a missing key surfaces only in the
            // marker constructor.
            compositeDecoder.endStructure(serialDescriptor);
            // A null marker is passed only to select the mask-checking constructor.
            return new HomeBuildingUnderwriteRequest(seen, verifyCode, orderDetail, marketingConsent, underwrite, marketingPromotion, marketingProgramCode, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeBuildingUnderwriteRequest homeBuildingUnderwriteRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(homeBuildingUnderwriteRequest, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            HomeBuildingUnderwriteRequest.writeSelf(homeBuildingUnderwriteRequest, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the library default is returned.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<HomeBuildingUnderwriteRequest> serializer() {
            // Returns the same INSTANCE on every call.
            return $serializer.INSTANCE;
        }
    }
}
