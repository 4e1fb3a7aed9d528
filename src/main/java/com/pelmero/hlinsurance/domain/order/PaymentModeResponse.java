/*
 * Carries a single PaymentChannel value and maps it to and from the required key "PaymentMode"
 * through kotlinx.serialization. deserialize reads that one element, sets bit 0 of a seen mask,
 * and hands both to the only constructor. That constructor throws if the key was absent. writeSelf
 * is the encoding path called by serialize. equals and hashCode depend only on mode.
 */
package com.pelmero.hlinsurance.domain.order;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import order.checkout.PaymentChannel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PaymentModeResponse {
    /**
     * hashCode dereferences this field, so it relies on decoding having produced a value; the enum
     * serializer is not wrapped as nullable.
     */
    private final PaymentChannel mode;

    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements GeneratedSerializer<PaymentModeResponse> {

        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // A descriptor with exactly one element, index 0.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.PaymentModeResponse", INSTANCE, 1);
            // Required key, since the false flag marks it as not optional.
            generatedDescriptor.addElement("PaymentMode", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PaymentModeResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PaymentModeResponse.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The enum serial name "com.pelmero.hlinsurance.domain.order.PaymentMode" must be the
            // same here, in deserialize and in writeSelf. Input is matched against PaymentChannel
            // constant names, and anything else fails decoding.
            return new KSerializer[]{(KSerializer)(new EnumSerializer("com.pelmero.hlinsurance.domain.order.PaymentMode", (Enum[])PaymentChannel.values()))};
        }

        @Override
        public PaymentModeResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            int n = 0;
            // Held as Object and cast to PaymentChannel only when the instance is built.
            Object mode = null;
            boolean decodeSequentially = true;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Sequential mode reads index 0 directly, with no previous value.
            if (compositeDecoder.decodeSequentially()) {
                mode = compositeDecoder.decodeSerializableElement(descriptor, 0, new EnumSerializer("com.pelmero.hlinsurance.domain.order.PaymentMode", (Enum[])PaymentChannel.values()), null);
                n |= 1;
            } else {
                // Keyed mode loops until DECODE_DONE, passing the current mode as the previous
                // value if the key repeats.
                while (decodeSequentially) {
                    int n2 = compositeDecoder.decodeElementIndex(descriptor);
                    switch (n2) {
                        case CompositeDecoder.DECODE_DONE: {
                            decodeSequentially = false;
                            break;
                        }
                        case 0: {
                            mode = compositeDecoder.decodeSerializableElement(descriptor, 0, new EnumSerializer("com.pelmero.hlinsurance.domain.order.PaymentMode", (Enum[])PaymentChannel.values()), mode);
                            n |= 1;
                            break;
                        }
                        default: {
                            // Any index other than 0 fails with UnknownFieldException.
                            throw new UnknownFieldException(n2);
                        }
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The cast is sound because the only decoder for index 0 is the PaymentChannel enum
            // serializer.
            return new PaymentModeResponse(n, (PaymentChannel)mode, (SerializationConstructorMarker)null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer)this);
        }

    }

    public static final class Companion {
        public final KSerializer<PaymentModeResponse> serializer() {
            return PaymentModeResponse.$serializer.INSTANCE;
        }

        private Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final PaymentChannel getMode() {
        return this.mode;
    }

    @Override
    public String toString() {
        return "PaymentModeResponse(" + "mode=" + this.mode + ')';
    }

    @Override
    public int hashCode() {
        // Enum hashCode is identity-based, so this value is stable within one run but can differ
        // between runs.
        return this.mode.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentModeResponse)) {
            return false;
        } else {
            PaymentModeResponse response = (PaymentModeResponse)other;
            // Enum constants are singletons, so reference equality decides.
            return this.mode == response.mode;
        }
    }

    public PaymentModeResponse(int seen, PaymentChannel mode, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 is set only when the "PaymentMode" key was decoded. For example, input without
        // that key leaves seen = 0, and a missing-field exception is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }

        this.mode = mode;
    }

    /**
     * Writes the single element with the same enum serial name that decoding expects.
     */
    public static final void writeSelf(PaymentModeResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, new EnumSerializer("com.pelmero.hlinsurance.domain.order.PaymentMode", (Enum[]) PaymentChannel.values()), self.mode);
    }
}
