/*
 * Holds the single "Status" value of the live-chat status reply, along with a
 * kotlinx.serialization serializer for it. Decoding goes through $serializer.deserialize, which
 * reads the element with CustomerSupportStatusSerializer and passes a bit mask of the fields it
 * saw to the marker constructor; that constructor throws when "Status" is absent. Encoding goes
 * through write$Self, which writes the one element with the same custom serializer. Equality, hash
 * code and string form depend only on status.
 */
package com.pelmero.hlinsurance.data.status.impl;

import app.serial.CustomerSupportStatusSerializer;
import app.status.ServiceStatus;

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
public final class StatusResponse {
    /**
     * Entry point for looking up the serializer; serializer() hands back the shared $serializer
     * singleton rather than building a new one.
     */
    public static final Companion Companion = new Companion(null);
    private final ServiceStatus status;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<StatusResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<StatusResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // One element at index 0 with the exact key "Status" (capital S); the false flag marks
            // it as not optional, so a missing key fails decoding instead of taking a default.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.status.impl.StatusResponse", INSTANCE, 1);
            serialDescriptor.addElement("Status", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The position in this array matches the element index, so index 0 is always handled
            // by CustomerSupportStatusSerializer.
            return new KSerializer[]{CustomerSupportStatusSerializer.INSTANCE};
        }

        @Override
        public StatusResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // bit mask of the fields that were read
            int seen;
            ServiceStatus status;
            // When the format guarantees that elements arrive in declaration order, index 0 is
            // read directly and bit 0 of the mask is set without looping.
            if (compositeDecoder.decodeSequentially()) {
                status = compositeDecoder.decodeSerializableElement(descriptor, 0, CustomerSupportStatusSerializer.INSTANCE, null);
                seen = 1;
            } else {
                seen = 0;
                status = null;
                boolean readMore = true;
                while (readMore) {
                    // Otherwise indices are read until DECODE_DONE; index 0 decodes status and any
                    // other index throws UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        readMore = false;
                    } else if (index == 0) {
                        // The value read so far is passed as the previous value, and OR-ing the
                        // bit keeps the mask at 1, so a repeated "Status" key just replaces the
                        // earlier value.
                        status = compositeDecoder.decodeSerializableElement(descriptor, 0, CustomerSupportStatusSerializer.INSTANCE, status);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure; this must happen after every element
            // has been read.
            compositeDecoder.endStructure(descriptor);
            // The mask lets the constructor detect that "Status" never arrived; status may still be
            // null here in that case.
            return new StatusResponse(seen, status, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, StatusResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            StatusResponse.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    // Used by the generated serializer; fails when the "Status" field was not read.
    public StatusResponse(int seen1, ServiceStatus status, SerializationConstructorMarker serializationConstructorMarker) {
        // The mask check works like this: seen1 = 1 gives 1 & 1 = 1 and construction goes on,
        // while seen1 = 0 gives 0, so a MissingFieldException naming the "Status" element is
        // thrown.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.status = status;
    }

    public static final void write$Self(StatusResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Element 0 is always written with the custom serializer; no check skips it, because the
        // field has no default.
        output.encodeSerializableElement(serialDesc, 0, CustomerSupportStatusSerializer.INSTANCE, self.status);
    }

    public final ServiceStatus getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        Object other = obj;
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusResponse)) {
            return false;
        }
        StatusResponse statusResponse = (StatusResponse) other;
        // Statuses are compared with ==, so two responses are equal only when they hold the same
        // status reference.
        return this.status == statusResponse.status;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on status directly, so a null status throws NullPointerException here.
        return this.status.hashCode();
    }

    @Override
    public String toString() {
        return "StatusResponse(status=" + this.status + ')';
    }
}
