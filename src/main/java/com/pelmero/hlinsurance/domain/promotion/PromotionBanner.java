/*
 * Models a banner with a required id and image URL (serial names Id and Image) and an optional
 * action (serial name Action) that may be absent or null. The $serializer decodes the two strings
 * and the action while tracking which ones arrived in a bit mask. The masked constructor requires
 * bits 1 and 2 and sets the action to null when bit 4 is clear. The action goes through
 * PromotionBannerAction.Companion wrapped as nullable, which turns a single string into a product
 * or browser action. The static write always emits the id and image, and emits the action only
 * when it is non-null or the format asks for defaults.
 */
package com.pelmero.hlinsurance.domain.promotion;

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
public final class PromotionBanner {
    /**
     * Shared Companion whose only role is to expose the banner serializer.
     */
    public static final Companion Companion = new Companion(null);
    private final PromotionBannerAction action;
    private final String id;
    /**
     * Encoded under the serial name Image, not imageUrl.
     */
    private final String imageUrl;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<PromotionBanner> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PromotionBanner> {
        /**
         * INSTANCE is declared before the static block, so it is already set when the descriptor
         * is built with it as its owner.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.promotion.PromotionBanner", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("Id", false);
            pluginGeneratedSerialDescriptor.addElement("Image", false);
            // Passing true marks Action as optional, so the constructor accepts its absence, while
            // Id and Image stay required.
            pluginGeneratedSerialDescriptor.addElement("Action", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // The action serializer is wrapped as nullable, which lets encoded data carry an
            // explicit null for Action.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PromotionBannerAction.Companion)};
        }

        @Override // kotlinx.serialization.KSerializer
        public PromotionBanner deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String id;
            String imageUrl;
            PromotionBannerAction action;
            // Bit mask of the elements that were read
            int seen;
            // In sequential mode all three elements are read in order, so the mask is 7 even when
            // the action decodes to null.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(serialDesc, 0);
                imageUrl = input.decodeStringElement(serialDesc, 1);
                action = input.decodeNullableSerializableElement(serialDesc, 2, PromotionBannerAction.Companion, null);
                seen = 7;
            } else {
                id = null;
                imageUrl = null;
                action = null;
                seen = 0;
                boolean decoding = true;
                while (decoding) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else if (index == 0) {
                        id = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        imageUrl = input.decodeStringElement(serialDesc, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        // Passes the current action as the old value; bit 4 records that Action
                        // was present, even when its value is null.
                        action = input.decodeNullableSerializableElement(serialDesc, 2, PromotionBannerAction.Companion, action);
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // For example, input carrying only Id and Action gives the mask 1|4 = 5, which fails
            // the constructor's check for bit 2.
            return new PromotionBanner(seen, id, imageUrl, action, null);
        }

        @Override // kotlinx.serialization.KSerializer
        public void serialize(Encoder encoder, PromotionBanner self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            PromotionBanner.write(self, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final void write(PromotionBanner self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.imageUrl);
        // Writes Action when it is non-null, or when the format asks for default values through
        // shouldEncodeElementDefault. A null action is otherwise omitted, and decoding that output
        // leaves bit 4 clear, so the constructor restores null.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.action != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, PromotionBannerAction.Companion, self.action);
        }
    }

    public PromotionBanner(int seen, String id, String imageUrl, PromotionBannerAction action, SerializationConstructorMarker serializationConstructorMarker) {
        // Only bits 1 and 2 are required: seen = 3 or 7 passes, while seen = 5 fails because 5 & 3
        // = 1.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.imageUrl = imageUrl;
        // A clear bit 4 means Action never appeared, so the field takes its default of null
        // instead of the argument.
        if ((seen & 4) == 0) {
            this.action = null;
        } else {
            this.action = action;
        }
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final PromotionBannerAction getAction() {
        return this.action;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromotionBanner)) {
            return false;
        }
        PromotionBanner promotionBanner = (PromotionBanner) other;
        if (!Intrinsics.areEqual(this.id, promotionBanner.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, promotionBanner.imageUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.action, promotionBanner.action);
    }

    /**
     * Combines id and imageUrl with the multiplier 31 first, and a null action contributes 0.
     */
    public int hashCode() {
        int result = ((this.id.hashCode() * 31) + this.imageUrl.hashCode()) * 31;
        PromotionBannerAction promotionBannerAction = this.action;
        return result + (promotionBannerAction == null ? 0 : promotionBannerAction.hashCode());
    }

    public String toString() {
        return "PromotionBanner(id=" + this.id + ", imageUrl=" + this.imageUrl + ", action=" + this.action + ")";
    }
}
