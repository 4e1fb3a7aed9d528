/*
 * Carries a single boolean read from a structure whose one required element is named "Availablity"
 * and writes it back under the same key. Its only constructor takes the seen bitmask that
 * deserialize builds while reading, so the presence check happens on decode. Encoding flows from
 * serialize into writeSelf, and both directions use the static descriptor held by the $serializer
 * singleton, which Companion.serializer also returns.
 */
package com.pelmero.hlinsurance.domain.auth.validate;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class EmailValidateResponse {
    private final boolean valid;

    /**
     * The mask is needed because a boolean cannot show absence on its own. A decoded false is
     * accepted because bit 0 proves the element was present, while a clear bit makes
     * throwMissingFieldException report "Availablity" by name.
     */
    public EmailValidateResponse(int seen1, boolean valid, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.valid = valid;
    }

    public static final void writeSelf(EmailValidateResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Written as a primitive boolean at index 0, with no nested serializer, which matches the
        // decodeBooleanElement calls in deserialize.
        output.encodeBooleanElement(serialDesc, 0, self.valid);
    }

    public final boolean getValid() {
        return valid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmailValidateResponse)) return false;

        EmailValidateResponse response = (EmailValidateResponse) o;

        if (valid != response.valid) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, which is consistent with equals comparing only the
        // flag.
        return (valid ? 1 : 0);
    }

    @Override
    public String toString() {
        return "EmailValidateResponse(valid=" + valid + ")";
    }

    /**
     * The private constructor makes INSTANCE the only serializer object, and the class keeps no
     * mutable state.
     */
    public static final class $serializer implements GeneratedSerializer<EmailValidateResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public EmailValidateResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor d = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(d);
            int seen1 = 0;
            boolean complete = false;
            // This false is only a starting value; if the element never arrives, seen1 stays 0 and
            // the constructor throws, so it is never returned.
            boolean valid = false;
            // In ordered mode the single element is read straight away and marked seen, without
            // calling decodeElementIndex.
            if (input.decodeSequentially()) {
                // decoding sequentially
                valid = input.decodeBooleanElement(d, 0);
                seen1 = 1;
            } else {
                while (!complete) {
                    int idx = input.decodeElementIndex(d);
                    switch (idx) {
                        case CompositeDecoder.DECODE_DONE:
                            // no more elements
                            complete = true;
                            break;
                        case 0:
                            // A repeated key overwrites the earlier boolean, and the bit simply
                            // stays set.
                            valid = input.decodeBooleanElement(d, 0);
                            seen1 |= 1;
                            break;
                        default:
                            // Unknown indices abort decoding with UnknownFieldException rather
                            // than being ignored.
                            throw new UnknownFieldException(idx);
                    }
                }
            }

            // Ends the structure before the constructor's mask check runs.
            input.endStructure(d);
            return new EmailValidateResponse(seen1, valid, null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // BooleanSerializer mirrors the primitive boolean element at index 0.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, EmailValidateResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor d = getDescriptor();
            // writeSelf emits the element between this opening call and the matching endStructure
            // below.
            CompositeEncoder output = encoder.beginStructure(d);
            EmailValidateResponse.writeSelf(value, output, d);
            output.endStructure(d);
        }

        static {
            // The final 1 is the element count, and INSTANCE is already set because its
            // initializer precedes this block.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.validate.EmailValidateResponse", INSTANCE, 1);
            // "Availablity" is the external key for valid, and false makes it required.
            d.addElement("Availablity", false);
            descriptor = d;
        }
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<EmailValidateResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
