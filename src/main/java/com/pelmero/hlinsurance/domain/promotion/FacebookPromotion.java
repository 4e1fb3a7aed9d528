/*
 * Holds one promotion entry made of three required strings and converts it to and from any
 * kotlinx.serialization format under the serial names ImageLink, PostId and FbLink.
 * Companion.serializer hands out the single $serializer instance. On decoding, $serializer
 * collects the strings together with a bit mask of which ones arrived, and the masked constructor
 * rejects any mask that lacks one of the three bits. On encoding, serialize opens a structure,
 * lets the static write emit the fields as elements 0, 1 and 2, and then closes it. Equality,
 * hashing and toString use all three fields.
 */
package com.pelmero.hlinsurance.domain.promotion;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

@kotlinx.serialization.Serializable
public final class FacebookPromotion implements Serializable {
    /**
     * Shared Companion whose only role here is to expose the serializer, so callers use
     * FacebookPromotion.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Encoded as element 0 under the serial name ImageLink; the names given in the descriptor, not
     * these field names, are what appear in encoded data.
     */
    private final String imageLink;
    private final String postId;
    private final String fbLink;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored, and the outer
         * class's static field uses this overload.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<FacebookPromotion> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FacebookPromotion> {
        /**
         * INSTANCE is declared before the static block, so it is already assigned when the
         * descriptor below is built with it as its owner.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Declares three elements whose indexes follow call order (0, 1, 2) and must match the
            // indexes used in deserialize and write; false marks each one as not optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.promotion.FacebookPromotion", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("ImageLink", false);
            pluginGeneratedSerialDescriptor.addElement("PostId", false);
            pluginGeneratedSerialDescriptor.addElement("FbLink", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor index order, one string serializer per field.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer
        public FacebookPromotion deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String imageLink;
            String postId;
            String fbLink;
            // Bit mask of the elements that were read
            int seen;
            // When the format promises elements in declaration order, the index loop is skipped
            // and all three are read directly, so the mask becomes 7 (1|2|4).
            if (input.decodeSequentially()) {
                imageLink = input.decodeStringElement(serialDesc, 0);
                postId = input.decodeStringElement(serialDesc, 1);
                fbLink = input.decodeStringElement(serialDesc, 2);
                seen = 7;
            } else {
                imageLink = null;
                postId = null;
                fbLink = null;
                seen = 0;
                boolean decoding = true;
                // Otherwise elements may arrive in any order, so each reported index is read and
                // its bit is OR-ed into the mask; a repeated index overwrites the earlier value
                // and sets the same bit again.
                while (decoding) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else if (index == 0) {
                        imageLink = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        postId = input.decodeStringElement(serialDesc, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        fbLink = input.decodeStringElement(serialDesc, 2);
                        seen |= 4;
                    } else {
                        // Any index outside 0..2 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // Missing fields are left for the constructor to catch: if PostId never appeared, the
            // mask is 5 (1|4) and the constructor throws.
            return new FacebookPromotion(seen, imageLink, postId, fbLink, null);
        }

        @Override // kotlinx.serialization.KSerializer
        public void serialize(Encoder encoder, FacebookPromotion self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            FacebookPromotion.write(self, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Static so that serialize can call it between beginStructure and endStructure; it writes
     * every field unconditionally because none of them is optional.
     */
    public static final void write(FacebookPromotion self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.imageLink);
        output.encodeStringElement(serialDesc, 1, self.postId);
        output.encodeStringElement(serialDesc, 2, self.fbLink);
    }

    public FacebookPromotion(int seen, String imageLink, String postId, String fbLink, SerializationConstructorMarker serializationConstructorMarker) {
        // All three low bits are required: with seen = 3 (no FbLink), 3 & 7 = 3, which is not 7,
        // so the missing-field exception is raised with the expected mask 7 and the descriptor.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, FacebookPromotion.$serializer.INSTANCE.getDescriptor());
        }
        this.imageLink = imageLink;
        this.postId = postId;
        this.fbLink = fbLink;
    }

    public final String getImageLink() {
        return this.imageLink;
    }

    public final String getFbLink() {
        return this.fbLink;
    }

    /**
     * Compares the three fields pairwise with Intrinsics.areEqual, which tolerates null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FacebookPromotion)) {
            return false;
        }
        FacebookPromotion facebookPromotion = (FacebookPromotion) other;
        if (!Intrinsics.areEqual(this.imageLink, facebookPromotion.imageLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postId, facebookPromotion.postId)) {
            return false;
        }
        return Intrinsics.areEqual(this.fbLink, facebookPromotion.fbLink);
    }

    public int hashCode() {
        // Combines the three field hashes with the multiplier 31 in declaration order; because
        // hashCode is called on each field directly, every field must be non-null.
        return (((this.imageLink.hashCode() * 31) + this.postId.hashCode()) * 31) + this.fbLink.hashCode();
    }

    public String toString() {
        return "FacebookPromotion(imageLink=" + this.imageLink + ", postId=" + this.postId + ", fbLink=" + this.fbLink + ")";
    }
}
