/*
 * Wraps a list of FacebookPromotion values under the single required serial element
 * FacebookPromotions. Its $serializer reads the list through an ArrayListSerializer built around
 * FacebookPromotion's own serializer, so every entry is decoded and checked by that class's rules.
 * The outer constructor throws unless the one-bit mask shows that the list was present. serialize
 * opens a structure, calls the static write to emit the list as element 0, and closes the
 * structure. Companion.serializer returns the shared instance.
 */
package com.pelmero.hlinsurance.domain.promotion;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

@kotlinx.serialization.Serializable
public final class FacebookPromotionList implements Serializable {
    /**
     * Shared Companion whose only role is to expose the list serializer.
     */
    public static final Companion Companion = new Companion(null);
    private final List<FacebookPromotion> facebookPromotions;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<FacebookPromotionList> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FacebookPromotionList> {
        /**
         * INSTANCE is declared before the static block, so it is already set when the descriptor
         * is built with it as its owner.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // One required element (false means not optional) at index 0; both deserialize and
            // write address it by that index.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.promotion.FacebookPromotionList", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("FacebookPromotions", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // The list's element serializer is FacebookPromotion.$serializer, so a single entry
            // with a missing field fails the whole list.
            return new KSerializer[]{new ArrayListSerializer(FacebookPromotion.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.KSerializer
        public FacebookPromotionList deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            List<FacebookPromotion> facebookPromotions;
            // Bit mask of the elements that were read
            int seen;
            // A sequential format reads the list once and marks bit 1; null is passed as the old
            // value because nothing has been read yet.
            if (input.decodeSequentially()) {
                facebookPromotions = (List<FacebookPromotion>) input.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(FacebookPromotion.$serializer.INSTANCE), null);
                seen = 1;
            } else {
                facebookPromotions = null;
                seen = 0;
                boolean decoding = true;
                // In the index loop the list read so far is passed back as the old value, so a
                // repeated FacebookPromotions element reaches the format together with the earlier
                // list; the bit is set each time.
                while (decoding) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else if (index == 0) {
                        facebookPromotions = (List<FacebookPromotion>) input.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(FacebookPromotion.$serializer.INSTANCE), facebookPromotions);
                        seen |= 1;
                    } else {
                        // Any index other than 0 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // Input without FacebookPromotions leaves seen at 0, and the constructor rejects that.
            return new FacebookPromotionList(seen, facebookPromotions, null);
        }

        @Override // kotlinx.serialization.KSerializer
        public void serialize(Encoder encoder, FacebookPromotionList self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            FacebookPromotionList.write(self, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final void write(FacebookPromotionList self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Builds a new ArrayListSerializer around the element serializer on every call and writes
        // the list as element 0.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(FacebookPromotion.$serializer.INSTANCE), self.facebookPromotions);
    }

    public FacebookPromotionList(int seen, List<FacebookPromotion> facebookPromotions, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 is the only bit defined: seen = 0 gives 0 & 1 = 0, which is not 1, so the
        // missing-field exception is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FacebookPromotionList.$serializer.INSTANCE.getDescriptor());
        }
        this.facebookPromotions = facebookPromotions;
    }

    /**
     * Returns the stored list itself.
     */
    public final List<FacebookPromotion> getFacebookPromotions() {
        return this.facebookPromotions;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FacebookPromotionList)) {
            return false;
        }
        return Intrinsics.areEqual(this.facebookPromotions, ((FacebookPromotionList) other).facebookPromotions);
    }

    public int hashCode() {
        // Delegates to the list's hash, which combines each FacebookPromotion's hashCode in order,
        // so equal lists give equal hashes.
        return this.facebookPromotions.hashCode();
    }

    public String toString() {
        return "FacebookPromotionList(facebookPromotions=" + this.facebookPromotions + ")";
    }
}
