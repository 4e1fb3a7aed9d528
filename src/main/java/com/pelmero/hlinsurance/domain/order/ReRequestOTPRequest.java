/*
 * Carries one string, previousPassCodePrefix, as a serializable value under the serial name
 * PreviousPassCodePrefix. serialize wraps writeSelf, which writes that string at element index 0.
 * deserialize reads it either directly or through an index loop and sets bit 1 when it appears.
 * The marker constructor throws a missing-field exception when that bit is clear. The public
 * constructor rejects null, and equals and hashCode depend on the string alone.
 */
package com.pelmero.hlinsurance.domain.order;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class ReRequestOTPRequest {

    /**
     * The only state; it is written, compared and hashed as a plain string.
     */
    private final String previousPassCodePrefix;

    // region serialization

    public static final void writeSelf(ReRequestOTPRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        // Written with encodeStringElement at index 0, the only index the descriptor defines.
        output.encodeStringElement(serialDesc, 0, self.previousPassCodePrefix);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer instance, so every caller uses the same descriptor.
         */
        public final KSerializer<ReRequestOTPRequest> serializer() {
            return $serializer.INSTANCE;
        }

    }

    public static final class $serializer implements GeneratedSerializer<ReRequestOTPRequest> {
        /**
         * A single instance is created when the class initialises; it holds no per-call state, so
         * it can be shared.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {

        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry, matching the single string element at index 0.
            return new KSerializer[]{
                StringSerializer.INSTANCE
            };
        }

        @Override
        public ReRequestOTPRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder output = decoder.beginStructure(descriptor);

            int bitMask;
            String _previousPassCodePrefix = null;

            if (output.decodeSequentially()) {
                // With sequential decoding the one element is always read, so bit 1 is set at
                // once.
                bitMask = 1;
                _previousPassCodePrefix = output.decodeStringElement(descriptor, 0);
            } else {
                boolean cont = true;
                bitMask = 0;
                while (cont) {
                    // Loops until the format reports DECODE_DONE; if the element never arrives,
                    // bitMask stays 0.
                    final int index = output.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            cont = false;
                            break;
                        case 0:
                            // A repeated index 0 overwrites the earlier string, and the bit stays
                            // set.
                            _previousPassCodePrefix = output.decodeStringElement(descriptor, 0);
                            bitMask |= 1;
                            break;
                        default:
                            // Any other index fails decoding instead of being ignored.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the constructor runs its missing-field check.
            output.endStructure(descriptor);
            return new ReRequestOTPRequest(
                    bitMask,
                    _previousPassCodePrefix,
                    null
            );
        }

        @Override
        public void serialize(Encoder encoder, ReRequestOTPRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ReRequestOTPRequest.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            // The element count 1 must match the single addElement call, and false makes the
            // prefix required.
            final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.ReRequestOTPRequest", INSTANCE, 1);
            serialDesc.addElement("PreviousPassCodePrefix", false);
            descriptor = serialDesc;
        }
    }

    public ReRequestOTPRequest(int seen, String previousPassCodePrefix, SerializationConstructorMarker unused) {
        // Only bit 1 matters: input without PreviousPassCodePrefix leaves seen = 0, and 0 & 1 = 0
        // ≠ 1, so the exception is thrown before the field is assigned.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ReRequestOTPRequest.$serializer.INSTANCE.getDescriptor());
        }
        this.previousPassCodePrefix = previousPassCodePrefix;
    }

    // endregion

    public ReRequestOTPRequest(String previousPrefix) {
        // The parameter is named previousPrefix but fills previousPassCodePrefix; null is rejected
        // here, while the decoding path has no such check.
        Intrinsics.checkNotNullParameter(previousPrefix, "previousPrefix");
        this.previousPassCodePrefix = previousPrefix;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ReRequestOTPRequest)) {
            return false;
        } else if (!Intrinsics.areEqual(this.previousPassCodePrefix, ((ReRequestOTPRequest) object).previousPassCodePrefix)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the string's own hash, which keeps hashCode consistent with equals.
        return this.previousPassCodePrefix.hashCode();
    }

    @Override
    public String toString() {
        // The label printed is previousPrefix, the constructor parameter's name, not the field or
        // serial name.
        return "ReRequestOTPRequest(previousPrefix=" + this.previousPassCodePrefix + ")";
    }
}
