/*
 * Holds the body of the alert endpoint: one required element, serialized under the name Alert. The
 * nested serializer singleton owns the descriptor and drives both directions. deserialize collects
 * the element together with a bitmask of which elements arrived, then hands both to the marker
 * constructor, which rejects the input if the bit is clear. serialize opens a structure and defers
 * to writeSelf, and Companion.serializer exposes that same singleton.
 */
package com.pelmero.hlinsurance.data.alert.impl;

import com.pelmero.hlinsurance.domain.alert.Alert;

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
public final class AlertResponse {
    /**
     * Gives callers the serializer through AlertResponse.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    private final Alert alert;

    /**
     * Bit 0 of seen stands for the Alert element. An empty object decodes with seen 0, and 0 & 1 =
     * 0, so the exception is thrown before the field is assigned.
     */
    public AlertResponse(int seen, Alert alert, SerializationConstructorMarker marker) {
        // Fails when the required field was missing from the input.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.alert = alert;
    }

    public static final void writeSelf(AlertResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 must match the position declared in the descriptor and in childSerializers.
        output.encodeSerializableElement(serialDesc, 0, Alert.$serializer.INSTANCE, self.alert);
    }

    public final Alert getAlert() {
        return this.alert;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertResponse)) {
            return false;
        }
        AlertResponse alertResponse = (AlertResponse) other;
        if (!Intrinsics.areEqual(this.alert, alertResponse.alert)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.alert.hashCode();
    }

    public String toString() {
        return "AlertResponse(alert=" + this.alert + ")";
    }

    public static final class $serializer implements GeneratedSerializer<AlertResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // The serializer is created before the descriptor because the descriptor takes it as
            // an argument.
            $serializer alertResponseSerializer = new $serializer();
            INSTANCE = alertResponseSerializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.alert.impl.AlertResponse", alertResponseSerializer, 1);
            // false marks the element as not optional, which is why the constructor demands bit 0.
            serialDescriptor.addElement("Alert", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{Alert.$serializer.INSTANCE};
        }

        @Override
        public AlertResponse deserialize(Decoder decoder) {
            int seen;
            Object alert;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            // In sequential mode the decoder supplies every element in declaration order, so the
            // single element is read directly and its bit is set without a check.
            if (compositeDecoder.decodeSequentially()) {
                alert = compositeDecoder.decodeSerializableElement(desc, 0, Alert.$serializer.INSTANCE, null);
                seen = 1;
            } else {
                Object partialAlert = null;
                int seenFields = 0;
                boolean reading = true;
                // Otherwise elements arrive by index until DECODE_DONE. Any index other than 0 is
                // rejected, and a repeated Alert element is decoded with the earlier value passed
                // in as the previous value.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index != 0) {
                        throw new UnknownFieldException(index);
                    } else {
                        partialAlert = compositeDecoder.decodeSerializableElement(desc, 0, Alert.$serializer.INSTANCE, partialAlert);
                        seenFields |= 1;
                    }
                }
                alert = partialAlert;
                seen = seenFields;
            }
            // endStructure runs before construction, so a missing Alert is reported only after the
            // whole object has been consumed.
            compositeDecoder.endStructure(desc);
            return new AlertResponse(seen, (Alert) alert, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AlertResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            AlertResponse.writeSelf(value, compositeEncoder, desc);
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public overload used to create the static Companion field; the marker argument is
         * ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AlertResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
