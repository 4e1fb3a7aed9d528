/*
 * Holds a single boolean decoded from a structure with one required element named "IsValid",
 * exposes it through isValid() and encodes it back under the same key. The only constructor takes
 * the seen bitmask that deserialize builds while reading, so the presence check happens there.
 * Encoding flows from serialize into writeSelf. The $serializer singleton owns the static
 * descriptor used in both directions, and Companion.serializer returns that singleton.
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
public final class ValidatePromotionCodeResponse {
    private final boolean isValid;

    /**
     * A boolean cannot show absence on its own, so bit 0 records that "IsValid" was read. A clear
     * bit makes throwMissingFieldException report the element instead of producing false.
     */
    public ValidatePromotionCodeResponse(int seen1, boolean isValid, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.isValid = isValid;
    }

    public static final void writeSelf(ValidatePromotionCodeResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Written as a primitive boolean at index 0, which deserialize reads back with
        // decodeBooleanElement at the same index.
        output.encodeBooleanElement(serialDesc, 0, self.isValid);
    }

    /**
     * The accessor can share the field's name because Java keeps fields and methods in separate
     * namespaces.
     */
    public final boolean isValid() {
        return isValid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValidatePromotionCodeResponse)) return false;

        ValidatePromotionCodeResponse response = (ValidatePromotionCodeResponse) o;

        if (isValid != response.isValid) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, so objects that compare equal also hash alike.
        return (isValid ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ValidatePromotionCodeResponse(isValid=" + isValid + ")";
    }

    /**
     * The private constructor makes INSTANCE the sole instance, and it carries no mutable state.
     */
    public static final class $serializer implements GeneratedSerializer<ValidatePromotionCodeResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ValidatePromotionCodeResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor d = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(d);
            int seen1 = 0;
            boolean complete = false;
            // This is only a placeholder; if no element arrives the mask stays 0 and construction
            // throws, so this false never escapes.
            boolean isValid = false;
            // In ordered mode the lone element is read without first asking for its index.
            if (input.decodeSequentially()) {
                // decoding sequentially
                isValid = input.decodeBooleanElement(d, 0);
                seen1 = 1;
            } else {
                while (!complete) {
                    // In keyed mode the loop keeps fetching the next index until DECODE_DONE.
                    int idx = input.decodeElementIndex(d);
                    switch (idx) {
                        case CompositeDecoder.DECODE_DONE:
                            // no more elements
                            complete = true;
                            break;
                        case 0:
                            // A second "IsValid" key overwrites the first value and leaves the
                            // mask bit unchanged.
                            isValid = input.decodeBooleanElement(d, 0);
                            seen1 |= 1;
                            break;
                        default:
                            // Unexpected indices stop decoding with an exception instead of being
                            // skipped.
                            throw new UnknownFieldException(idx);
                    }
                }
            }

            // Ends the structure before the constructor's mask check.
            input.endStructure(d);
            return new ValidatePromotionCodeResponse(seen1, isValid, null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Matches the primitive boolean element declared in the descriptor.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, ValidatePromotionCodeResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor d = getDescriptor();
            // writeSelf emits the element between this opening call and the close below.
            CompositeEncoder output = encoder.beginStructure(d);
            ValidatePromotionCodeResponse.writeSelf(value, output, d);
            output.endStructure(d);
        }

        static {
            // The count is 1, and INSTANCE is initialised before this block because its
            // declaration comes first.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.validate.ValidatePromotionCodeResponse", INSTANCE, 1);
            // "IsValid" is the key on the wire, and false makes it mandatory.
            d.addElement("IsValid", false);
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

        public final KSerializer<ValidatePromotionCodeResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
