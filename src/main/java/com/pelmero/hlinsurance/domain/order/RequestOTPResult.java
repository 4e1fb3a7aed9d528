/*
 * Holds one string, passCodePrefix, read from or written as a structure with the single serial
 * element PassCodePrefix. deserialize reads that element, tracks whether it was seen in a one-bit
 * mask, and passes both to the marker constructor, which throws when the bit is clear. serialize
 * goes through writeSelf, which writes the string at index 0. Besides decoding, the only way to
 * build an instance is that marker constructor with bit 1 set. getPassCodePrefix exposes the
 * value, and equals and hashCode use only that string.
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
public final class RequestOTPResult {
    /**
     * The only state; it is set once by the marker constructor and never changed.
     */
    private final String passCodePrefix;

    // region serialization

    public static final void writeSelf(RequestOTPResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        // Index 0 must match the single addElement call in the static block.
        output.encodeStringElement(serialDesc, 0, self.passCodePrefix);

    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Gives callers the shared $serializer without naming the nested class.
         */
        public final KSerializer<RequestOTPResult> serializer() {
            return $serializer.INSTANCE;
        }

    }

    public static final class $serializer implements GeneratedSerializer<RequestOTPResult> {
        /**
         * Shared, stateless instance; the static block fills descriptor when the class
         * initialises.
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
            // One entry, a string serializer for index 0, matching writeSelf and deserialize.
            return new KSerializer[]{
                    StringSerializer.INSTANCE
            };
        }

        @Override
        public RequestOTPResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder output = decoder.beginStructure(descriptor);

            int bitMask;
            String _passCodePrefix = null;

            if (output.decodeSequentially()) {
                // The sequential path always reads the element, so its bit is set directly.
                bitMask = 1;
                _passCodePrefix = output.decodeStringElement(descriptor, 0);
            } else {
                boolean cont = true;
                bitMask = 0;
                // Repeats until DECODE_DONE; an input with no PassCodePrefix key leaves the mask
                // at 0.
                while (cont) {
                    final int index = output.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            cont = false;
                            break;
                        case 0:
                            // A second PassCodePrefix overwrites the first; OR-ing bit 1 again has
                            // no effect.
                            _passCodePrefix = output.decodeStringElement(descriptor, 0);
                            bitMask |= 1;
                            break;
                        default:
                            // Indices other than 0 are rejected with UnknownFieldException rather
                            // than skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // endStructure runs before construction, so the decoder finishes this object even if
            // the constructor then throws.
            output.endStructure(descriptor);
            return new RequestOTPResult(
                    bitMask,
                    _passCodePrefix,
                    null
            );
        }

        @Override
        public void serialize(Encoder encoder, RequestOTPResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            RequestOTPResult.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            // Serial name PassCodePrefix is capitalised and differs from the field name; false
            // marks it required.
            final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.RequestOTPResult", INSTANCE, 1);
            serialDesc.addElement("PassCodePrefix", false);
            descriptor = serialDesc;
        }
    }

    public RequestOTPResult(int seen, String passCodePrefix, SerializationConstructorMarker unused) {
        // With no element seen, seen = 0 and 0 & 1 = 0 ≠ 1, so a missing-field exception naming
        // PassCodePrefix is thrown and the field is never set.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RequestOTPResult.$serializer.INSTANCE.getDescriptor());
        }
        this.passCodePrefix = passCodePrefix;
    }

    // endregion

    public final String getPassCodePrefix() {
        return this.passCodePrefix;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RequestOTPResult)) {
            return false;
        } else if (!Intrinsics.areEqual(this.passCodePrefix, ((RequestOTPResult) object).passCodePrefix)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the string's hash directly, so equal results hash alike.
        return this.passCodePrefix.hashCode();
    }

    @Override
    public String toString() {
        // Prints the value under the label prefix, not under its field or serial name.
        return "RequestOTPResult(prefix=" + this.passCodePrefix + ")";
    }
}
