/*
 * Wraps one required string, encryptedText, sent on the wire as the single element "Text". The
 * public constructor rejects null. Deserialization reads the string with decodeStringElement and
 * passes a one-bit presence mask to the second constructor, which throws if the element never
 * arrived. serialize goes through writeSelf, which writes the string directly.
 */
package com.pelmero.hlinsurance.domain.user;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class UserRedeemRewardRequest {
    private final String encryptedText;
    /**
     * Companion singleton; its serializer() returns $serializer.INSTANCE.
     */
    public static final UserRedeemRewardRequest.Companion Companion = new UserRedeemRewardRequest.Companion((DefaultConstructorMarker)null);

    public UserRedeemRewardRequest(String encryptedText) {
        Intrinsics.checkNotNullParameter(encryptedText, "encryptedText");
        this.encryptedText = encryptedText;
    }

    /**
     * seen1 needs bit 0 set. Input with no "Text" element leaves it at 0, and since 0 & 1 differs
     * from 1, throwMissingFieldException is raised before the field is assigned.
     */
    public UserRedeemRewardRequest(int seen1, String encryptedText, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, UserRedeemRewardRequest.$serializer.INSTANCE.getDescriptor());
        }

        this.encryptedText = encryptedText;
    }

    /**
     * Uses encodeStringElement at index 0 rather than a nested serializer, matching the
     * StringSerializer listed in childSerializers.
     */
    public static final void writeSelf(UserRedeemRewardRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.encryptedText);
    }

    /**
     * The full encryptedText value appears in the result.
     */
    public String toString() {
        String encryptedText = this.encryptedText;
        return "UserRedeemRewardRequest(encryptedText=" + encryptedText + ")";
    }

    /**
     * Delegates to the string's hash, consistent with equals comparing only that string.
     */
    public int hashCode() {
        return this.encryptedText.hashCode();
    }

    /**
     * Same object gives true, a different type gives false, and otherwise the result depends only
     * on encryptedText.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserRedeemRewardRequest) {
                UserRedeemRewardRequest request = (UserRedeemRewardRequest)other;
                if (Intrinsics.areEqual(this.encryptedText, request.encryptedText)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class $serializer implements GeneratedSerializer<UserRedeemRewardRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE};
        }

        /**
         * Reads index 0 as a string in either decode mode and passes the collected bit, 1 or 0, to
         * the bitmask constructor for validation.
         */
        public UserRedeemRewardRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen1 = 0;
            String encryptedText = null;
            int seen;
            boolean reading;
            int index;
            // Sequential mode guarantees the element is present, so seen is set to 1 directly.
            if (input.decodeSequentially()) {
                encryptedText = input.decodeStringElement(descriptor, 0);
                seen = 1;
            } else {
                reading = true;

                // Indexed mode starts from seen1 (0) and sets bit 0 only when index 0 is read; a
                // repeated "Text" keeps the last value.
                seen = seen1;
                while(reading) {
                    index = input.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            encryptedText = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        default:
                            // Any index other than 0 or DECODE_DONE aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(descriptor);
            // If "Text" was absent, encryptedText is still null here, but the constructor throws
            // on the missing bit first.
            return new UserRedeemRewardRequest(seen, encryptedText, (SerializationConstructorMarker)null);
        }

        /**
         * Opens the structure, lets writeSelf write the single element, then closes it.
         */
        public void serialize(Encoder encoder, UserRedeemRewardRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            UserRedeemRewardRequest.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

        static {
            // The descriptor is built from the new serializer with one required element, "Text",
            // at index 0.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.UserRedeemRewardRequest", (GeneratedSerializer)serializer, 1);
            serialDescriptor.addElement("Text", false);
            descriptor = (SerialDescriptor)serialDescriptor;
        }
    }

    /**
     * Provides serializer(), the lookup point for this type's serializer.
     */
    public static final class Companion {
        public final KSerializer<UserRedeemRewardRequest> serializer() {
            return (KSerializer)UserRedeemRewardRequest.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
