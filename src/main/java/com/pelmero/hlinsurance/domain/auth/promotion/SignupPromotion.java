/*
 * Holds one nullable promotion code string and converts it to and from kotlinx.serialization
 * formats under the key PromotionCode. Encoding and decoding use the built-in StringSerializer in
 * its nullable form, so a null code is written and read as an explicit null value. The key itself
 * is still required: deserialize sets the single mask bit only when the element appears, and the
 * three-argument constructor throws if it did not, even when the decoded value is null.
 */
package com.pelmero.hlinsurance.domain.auth.promotion;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
public final class SignupPromotion {

    public static final Companion Companion = new Companion(null);
    /**
     * May be null; equals, hashCode and toString each handle the null case.
     */
    private final String code;

    /**
     * Accepts null without a check, because the field is nullable in every path.
     */
    public SignupPromotion(String code) {
        super();
        this.code = code;
    }

    public static final void writeSelf(SignupPromotion self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The nullable variant lets the encoder write an explicit null when code is null instead
        // of failing.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.code);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof SignupPromotion)) {
            return false;
        } else {
            // areEqual makes two instances whose codes are both null equal.
            return Intrinsics.areEqual(this.code, ((SignupPromotion) other).code);
        }
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, so SignupPromotion(null) always hashes to 0.
        return this.code == null ? 0 : this.code.hashCode();
    }

    @Override
    public String toString() {
        // A null code prints as null, giving SignupPromotion(code=null).
        return "SignupPromotion(code=" + this.code + ')';
    }

    // Used by the generated serializer; fails when the required field was not read.
    public SignupPromotion(int seen0, String code, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // Only bit 1 exists: seen0 = 0 means the PromotionCode key was absent and throws, while a
        // present key with a null value sets the bit and passes.
        if((seen0 & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public final KSerializer<SignupPromotion> serializer() {
            return SignupPromotion.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<SignupPromotion> {
        public static final SignupPromotion.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // getNullable wraps StringSerializer so that the element's serializer accepts a null
            // code.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SignupPromotion deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String code = null;
            // Left unassigned here because each branch sets it: to 1 in sequential mode and to 0
            // before the index loop.
            int seen;
            if(composite.decodeSequentially()) {
                // Sequential mode always reads the single element, so the mask is known to be 1
                // afterward.
                code = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                seen = 1;
            } else {
                boolean reading = true;
                seen = 0;

                while(reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE -> reading = false;
                        case 0 -> {
                            // A repeated key is decoded again with the current value as the old
                            // value, and the bit is set either way.
                            code = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, code);
                            seen |= 1;
                        }
                        // Only index 0 exists, so any other index aborts decoding.
                        default -> throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the constructor checks the mask, so a missing key is
            // reported only after the input has been consumed.
            composite.endStructure(descriptor);
            return new SignupPromotion(seen, code, null);
        }

        @Override
        public void serialize(Encoder encoder, SignupPromotion value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // writeSelf writes the single element between beginStructure and endStructure, the
            // same order the other request classes use.
            SignupPromotion.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            SignupPromotion.$serializer serializer = new SignupPromotion.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.promotion.SignupPromotion", serializer, 1);
            // The encoded key is PromotionCode rather than code; false marks it required, so input
            // without this key fails to decode even though null is an allowed value.
            serialDescriptor.addElement("PromotionCode", false);
            descriptor = serialDescriptor;
        }
    }
}
