/*
 * Wraps a single boxed string prefix as a request body whose one key, "PreviousPassCodePrefix", is
 * read and written through SecureStringSerializer. Callers build instances through the public
 * constructor, which rejects a null box. The serialization path goes through the nested
 * $serializer and the mask-checking constructor instead. writeSelf and deserialize use the same
 * SecureStringSerializer, so the wire form of the prefix is whatever that serializer produces in
 * both directions.
 */
package com.pelmero.hlinsurance.domain.user.otp;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.event.ValueBox;
import app.serial.SecureStringSerializer;

@Serializable
public final class ResendUpdateProfileOTPRequest {
    public static final Companion Companion = new Companion(null);
    /**
     * Held as a ValueBox, not a plain String, so every read and write goes through
     * SecureStringSerializer rather than a string serializer.
     */
    private final ValueBox<String> prefix;

    public ResendUpdateProfileOTPRequest(ValueBox<String> prefix) {
        // The direct construction path fails fast on a null box, before the field is set.
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        this.prefix = prefix;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendUpdateProfileOTPRequest)) {
            return false;
        }
        // Equality and hashing delegate to ValueBox's own equals and hashCode for the single
        // field.
        if (!Intrinsics.areEqual(this.prefix, ((ResendUpdateProfileOTPRequest) obj).prefix)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.prefix.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // The printed prefix is whatever ValueBox.toString returns for the box.
        return "ResendUpdateProfileOTPRequest(prefix=" + this.prefix + ')';
    }

    public static final class $serializer implements GeneratedSerializer<ResendUpdateProfileOTPRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.otp.ResendUpdateProfileOTPRequest", serializer, 1);
            // Marked as required (false), so decoding input without this key fails in the
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("PreviousPassCodePrefix", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ResendUpdateProfileOTPRequest resendUpdateProfileOTPRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(resendUpdateProfileOTPRequest, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            ResendUpdateProfileOTPRequest.writeSelf(resendUpdateProfileOTPRequest, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public ResendUpdateProfileOTPRequest deserialize(Decoder decoder) {
            Object prefix;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            if (beginStructure.decodeSequentially()) {
                // In sequential mode the element is decoded once with no previous value and the
                // presence bit is set directly.
                prefix = beginStructure.decodeSerializableElement(descriptor2, 0, SecureStringSerializer.INSTANCE, null);
                seen = 1;
            } else {
                boolean reading = true;
                int seenFlags = 0;
                prefix = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        // The current prefix is passed as the previous value, so a repeated key is
                        // decoded again and the later occurrence is kept.
                        prefix = beginStructure.decodeSerializableElement(descriptor2, 0, SecureStringSerializer.INSTANCE, prefix);
                        seenFlags |= 1;
                    }
                }
                seen = seenFlags;
            }
            beginStructure.endStructure(descriptor2);
            // The decoded Object is cast to ValueBox because SecureStringSerializer is the element
            // serializer here.
            return new ResendUpdateProfileOTPRequest(seen, (ValueBox) prefix, null);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // This must list the same serializer used in deserialize and writeSelf, or
            // descriptor-driven formats would see a different element type.
            return new KSerializer[]{SecureStringSerializer.INSTANCE};
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ResendUpdateProfileOTPRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public ResendUpdateProfileOTPRequest(int seen, ValueBox prefix, SerializationConstructorMarker serializationConstructorMarker) {
        // Presence is enforced through bit 0 of the mask. For example, an empty object gives seen
        // = 0, 1 & 0 is 0, and the exception names PreviousPassCodePrefix.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.prefix = prefix;
    }

    public static final void writeSelf(ResendUpdateProfileOTPRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Always written because the element has no default; this uses the same serializer as
        // decoding so that round trips match.
        output.encodeSerializableElement(serialDesc, 0, SecureStringSerializer.INSTANCE, self.prefix);
    }
}
