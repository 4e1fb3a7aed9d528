/*
 * Carries a googleIdToken and an app type, each a ValueBox of String, and maps them to and from
 * two required serialized elements named "GoogleIdToken" and "AppType". Both elements pass through
 * SecureStringSerializer in write and in the nested $serializer's deserialize. Decoding records
 * each element read as a bit, and the mask-checking constructor accepts only the full mask 3.
 * Callers use the null-checked public constructor, and Companion.serializer returns the shared
 * serializer.
 */
package com.pelmero.hlinsurance.domain.auth.deregister;

import app.event.ValueBox;
import app.serial.SecureStringSerializer;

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

@Serializable
public final class GoogleDeregisterOTPRequest {
    public static final Companion Companion = new Companion(null);
    private final ValueBox<String> googleIdToken;
    private final ValueBox<String> appType;

    // Used by the generated serializer; seen1 is the bit mask of the fields that were read.
    public GoogleDeregisterOTPRequest(int seen1, ValueBox googleIdToken, ValueBox appType, SerializationConstructorMarker serializationConstructorMarker) {
        // The required mask 3 covers GoogleIdToken (bit 0) and AppType (bit 1). seen1 = 2 gives 2
        // & 3 = 2, which is not 3, so the call throws naming GoogleIdToken as missing.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.googleIdToken = googleIdToken;
        this.appType = appType;
    }

    /**
     * Throws at once if either box is null, so hashCode can call both fields directly on instances
     * built here.
     */
    public GoogleDeregisterOTPRequest(ValueBox<String> googleIdToken, ValueBox<String> appType) {
        Intrinsics.checkNotNullParameter(googleIdToken, "googleIdToken");
        Intrinsics.checkNotNullParameter(appType, "appType");
        this.googleIdToken = googleIdToken;
        this.appType = appType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleDeregisterOTPRequest)) {
            return false;
        }
        GoogleDeregisterOTPRequest googleDeregisterOTPRequest = (GoogleDeregisterOTPRequest) obj;
        // Compares googleIdToken first and stops at the first mismatch; areEqual treats two nulls
        // as equal.
        return Intrinsics.areEqual(this.googleIdToken, googleDeregisterOTPRequest.googleIdToken) && Intrinsics.areEqual(this.appType, googleDeregisterOTPRequest.appType);
    }

    @Override
    public int hashCode() {
        // With hashes googleIdToken 1 and appType 2, this gives 1·31 + 2 = 33; swapping the values
        // gives 2·31 + 1 = 63, so field order matters.
        return this.appType.hashCode() + (this.googleIdToken.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "GoogleDeregisterOTPRequest(googleIdToken=" + this.googleIdToken + ", appType=" + this.appType + ')';
    }

    public static final void write(GoogleDeregisterOTPRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
        // Index 0 is GoogleIdToken and index 1 is AppType, matching the descriptor; both use the
        // same serializer instance.
        output.encodeSerializableElement(serialDesc, 0, secureStringSerializer, self.googleIdToken);
        output.encodeSerializableElement(serialDesc, 1, secureStringSerializer, self.appType);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<GoogleDeregisterOTPRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<GoogleDeregisterOTPRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.deregister.GoogleDeregisterOTPRequest", INSTANCE, 2);
            // This order fixes the element indices; write, childSerializers and deserialize all
            // depend on it.
            serialDescriptor.addElement("GoogleIdToken", false);
            serialDescriptor.addElement("AppType", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position i must hold the serializer for element i.
            KSerializer[] serializers = new KSerializer[2];
            SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
            serializers[0] = secureStringSerializer;
            serializers[1] = secureStringSerializer;
            return serializers;
        }

        @Override
        public GoogleDeregisterOTPRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            ValueBox<String> googleIdToken;
            ValueBox<String> appType;
            int seen;
            if (input.decodeSequentially()) {
                SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
                googleIdToken = input.decodeSerializableElement(descriptor, 0, secureStringSerializer, null);
                appType = input.decodeSerializableElement(descriptor, 1, secureStringSerializer, null);
                // Both elements are read in order, so both bits are set: 1 | 2 = 3.
                seen = 3;
            } else {
                // Both values start null and unseen. The constructor's mask check, not these
                // nulls, decides whether decoding succeeds.
                appType = null;
                googleIdToken = null;
                seen = 0;
                boolean readMore = true;
                while (readMore) {
                    // Reads indices until DECODE_DONE, so element order in the input does not
                    // matter.
                    int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        readMore = false;
                    } else if (index == 0) {
                        // The prior value is passed so a repeated key can be merged or replaced;
                        // the bit is simply ORed in again.
                        googleIdToken = input.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, googleIdToken);
                        seen |= 1;
                    } else if (index == 1) {
                        appType = input.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, appType);
                        seen |= 2;
                    } else {
                        // Any index other than 0 or 1 means the input named an element outside
                        // this descriptor.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // A missing element is reported here by the constructor throwing, after the structure
            // has been closed.
            return new GoogleDeregisterOTPRequest(seen, googleIdToken, appType, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, GoogleDeregisterOTPRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            GoogleDeregisterOTPRequest.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
