/*
 * Wraps one promotion code value in ValueBox and maps it to a structure with a single required
 * element keyed "SignupPromotionCode". Writing goes through serialize, which opens the structure
 * and delegates to writeSelf to emit the value with SecureStringSerializer. Reading goes through
 * deserialize, which fills the field and a seen bitmask before calling the mask-checking
 * constructor. The descriptor built in the $serializer static block fixes the element's name and
 * index for both directions, and Companion.serializer returns that serializer.
 */
package com.pelmero.hlinsurance.domain.auth.validate;

import app.event.ValueBox;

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

import app.serial.SecureStringSerializer;

@Serializable
public final class ValidatePromotionCodeRequest {
    private final ValueBox<String> promotionCode;

    /**
     * Plain constructor for building a request in code; it stores the argument as given, with no
     * checks and no mask.
     */
    public ValidatePromotionCodeRequest(ValueBox<String> promotionCode) {
        this.promotionCode = promotionCode;
    }

    /**
     * deserialize calls this constructor with its seen mask. A clear bit 0 means
     * "SignupPromotionCode" never appeared, and throwMissingFieldException then reports it by name
     * through the descriptor; mask 1 passes because 1 & 1 is 1.
     */
    public ValidatePromotionCodeRequest(int seen1, ValueBox<String> promotionCode, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.promotionCode = promotionCode;
    }

    public static final void writeSelf(ValidatePromotionCodeRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 and SecureStringSerializer here must agree with the descriptor and with the
        // reading code in deserialize, or the code would not come back as written.
        output.encodeSerializableElement(serialDesc, 0, SecureStringSerializer.INSTANCE, self.promotionCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValidatePromotionCodeRequest)) return false;

        ValidatePromotionCodeRequest request = (ValidatePromotionCodeRequest) o;

        // Null on either side is handled by areEqual; otherwise the comparison rests on
        // ValueBox.equals.
        if (!Intrinsics.areEqual(promotionCode, request.promotionCode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return promotionCode.hashCode();
    }

    @Override
    public String toString() {
        return "ValidatePromotionCodeRequest(promotionCode=" + promotionCode + ")";
    }

    /**
     * INSTANCE is the only object of this class because the constructor is private, and the class
     * keeps no per-call state.
     */
    public static final class $serializer implements GeneratedSerializer<ValidatePromotionCodeRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ValidatePromotionCodeRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor d = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(d);
            // Each element sets one bit in this mask, so here the only complete value is 1.
            int seen1 = 0;
            boolean complete = false;
            ValueBox<String> promotionCode = null;
            // With an ordered format the value is read straight from index 0 and the mask is set
            // to 1 at once.
            if (input.decodeSequentially()) {
                // decoding sequentially
                promotionCode = input.decodeSerializableElement(d, 0, SecureStringSerializer.INSTANCE, null);
                seen1 = 1;
            } else {
                while (!complete) {
                    // For keyed formats the loop asks for the next element index until the decoder
                    // signals the end.
                    int idx = input.decodeElementIndex(d);
                    switch (idx) {
                        case CompositeDecoder.DECODE_DONE:
                            // no more elements
                            complete = true;
                            break;
                        case 0:
                            // The earlier value, null at first, is passed as the previous one; if
                            // the key appears twice, the new result replaces the old.
                            promotionCode = input.decodeSerializableElement(d, 0, SecureStringSerializer.INSTANCE, promotionCode);
                            seen1 |= 1;
                            break;
                        default:
                            // Anything other than index 0 or the end marker fails the decode
                            // outright.
                            throw new UnknownFieldException(idx);
                    }
                }
            }

            // Closes the structure before the missing-field check in the constructor runs.
            input.endStructure(d);
            return new ValidatePromotionCodeRequest(seen1, promotionCode, null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per descriptor element, in the same order.
            return new KSerializer[]{SecureStringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, ValidatePromotionCodeRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor d = getDescriptor();
            // The structure is opened here and closed after writeSelf returns, so writeSelf must
            // only run inside such a pair.
            CompositeEncoder output = encoder.beginStructure(d);
            ValidatePromotionCodeRequest.writeSelf(value, output, d);
            output.endStructure(d);
        }

        static {
            // The literal 1 sizes the descriptor for one element, and INSTANCE is already set
            // because its initializer precedes this block.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.validate.ValidatePromotionCodeRequest", INSTANCE, 1);
            // "SignupPromotionCode" is the external key for promotionCode; false marks it
            // required, matching the mask check in the constructor.
            d.addElement("SignupPromotionCode", false);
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

        /**
         * Returns the single shared serializer, so every caller sees the same descriptor.
         */
        public final KSerializer<ValidatePromotionCodeRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
