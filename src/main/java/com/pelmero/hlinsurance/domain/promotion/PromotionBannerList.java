/*
 * Wraps a list of PromotionBanner values under the single required serial element
 * PromotionBanners. Its $serializer decodes the list through an ArrayListSerializer built around
 * PromotionBanner's own serializer, so each banner is checked by that class's rules for required
 * fields and its optional action. The constructor throws unless the one-bit mask shows that the
 * list was present. serialize opens a structure, calls the static write to emit the list as
 * element 0, and closes it. Companion.serializer returns the shared instance.
 */
package com.pelmero.hlinsurance.domain.promotion;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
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

@Serializable
public final class PromotionBannerList {
    public static final Companion Companion = new Companion(null);
    /**
     * Encoded under the serial name PromotionBanners; a missing element is rejected rather than
     * replaced by an empty list.
     */
    private final List<PromotionBanner> banners;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<PromotionBannerList> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PromotionBannerList> {
        /**
         * INSTANCE is declared before the static block, so it is already set when the descriptor
         * is built with it as its owner.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.promotion.PromotionBannerList", INSTANCE, 1);
            // A single required element at index 0, the index that deserialize and write both use.
            pluginGeneratedSerialDescriptor.addElement("PromotionBanners", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // The list's element serializer is PromotionBanner.$serializer, so one banner missing
            // Id or Image fails the whole list.
            return new KSerializer[]{new ArrayListSerializer(PromotionBanner.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.KSerializer
        public PromotionBannerList deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            List<PromotionBanner> banners;
            // Bit mask of the elements that were read
            int seen;
            // A sequential format reads the list once and marks bit 1, passing null as there is no
            // earlier value.
            if (input.decodeSequentially()) {
                banners = (List<PromotionBanner>) input.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(PromotionBanner.$serializer.INSTANCE), null);
                seen = 1;
            } else {
                banners = null;
                seen = 0;
                boolean decoding = true;
                // Each time index 0 appears, the list read so far is passed back as the old value
                // and bit 1 is set; any other index throws.
                while (decoding) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else if (index == 0) {
                        banners = (List<PromotionBanner>) input.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(PromotionBanner.$serializer.INSTANCE), banners);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // If PromotionBanners never appeared, seen stays 0 and the constructor throws.
            return new PromotionBannerList(seen, banners, null);
        }

        @Override // kotlinx.serialization.KSerializer
        public void serialize(Encoder encoder, PromotionBannerList self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            PromotionBannerList.write(self, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final void write(PromotionBannerList self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Builds a new ArrayListSerializer around the banner serializer on every call and writes
        // the list as element 0.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(PromotionBanner.$serializer.INSTANCE), self.banners);
    }

    public PromotionBannerList(int seen, List<PromotionBanner> banners, SerializationConstructorMarker serializationConstructorMarker) {
        // seen = 0 gives 0 & 1 = 0, which is not 1, so the missing-field exception is thrown with
        // the descriptor; seen = 1 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PromotionBannerList.$serializer.INSTANCE.getDescriptor());
        }
        this.banners = banners;
    }

    /**
     * Returns the stored list itself.
     */
    public final List<PromotionBanner> getBanners() {
        return this.banners;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromotionBannerList)) {
            return false;
        }
        return Intrinsics.areEqual(this.banners, ((PromotionBannerList) other).banners);
    }

    public int hashCode() {
        // Delegates to the list's hash, which combines each banner's hashCode in order.
        return this.banners.hashCode();
    }

    public String toString() {
        return "PromotionBannerList(banners=" + this.banners + ")";
    }
}
