/*
 * Wraps a list of LoggerEvent values as the single encoded element Events and converts it to and
 * from kotlinx.serialization formats. The list is encoded with an ArrayListSerializer around
 * LoggerEvent's serializer, so each event is written and read through LoggerEvent's writeSelf and
 * deserialize. Decoding records in a one-bit mask whether Events arrived, and the mask-checking
 * constructor throws if it did not.
 */
package com.pelmero.hlinsurance.domain.logger;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.ArrayList;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class LoggerRequest {
    public static final Companion Companion = new Companion(null);

    private final ArrayList<LoggerEvent> events;

    /**
     * Keeps a reference to the caller's list without copying it, so later changes to that list
     * show up in this request.
     */
    public LoggerRequest(final ArrayList<LoggerEvent> events) {
        this.events = events;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<LoggerRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LoggerRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // One element only, so the only valid index is 0 and the all-present mask is 1.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.logger.LoggerRequest", INSTANCE, 1);
            serialDescriptor.addElement("Events", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // The list element uses LoggerEvent's serializer for each item, which nests every
            // event's nine keys under Events.
            return new KSerializer[] { new ArrayListSerializer<>(LoggerEvent.$serializer.INSTANCE) };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public LoggerRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);

            ArrayList events = null;
            int bitMask = 0;

            boolean next = true;
            if (input.decodeSequentially()) {
                // The current events value, still null here, is passed to
                // decodeSerializableElement as the previous value.
                events = (ArrayList) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(LoggerEvent.$serializer.INSTANCE), events);
                bitMask = 1;
            } else {
                while (next) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            next = false;
                            break;
                        case 0:
                            // If the Events key appears more than once, the list read earlier is
                            // passed as the previous value, and the bit is set again with no
                            // effect.
                            events = (ArrayList) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(LoggerEvent.$serializer.INSTANCE), events);
                            bitMask = bitMask | 1;
                            break;
                        default:
                            // Any index other than 0 or DECODE_DONE stops decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(descriptor);
            // events is null when Events was absent; the constructor checks the mask before
            // storing it.
            return new LoggerRequest(bitMask, events, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final LoggerRequest value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);

            writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    /**
     * For example, an empty object gives seen1 = 0, and because 0 & 1 != 1 the missing-field
     * exception is thrown. An Events key holding an empty list gives seen1 = 1 and a request with
     * no events.
     */
    public LoggerRequest(final int seen1, final ArrayList<LoggerEvent> events, SerializationConstructorMarker serializationConstructorMarker) {
        // The events field is required in the input.
        if ((seen1 & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }

        this.events = events;
    }

    public static final void writeSelf(LoggerRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        // Builds a new ArrayListSerializer on each call; the events are encoded in list order,
        // each one through LoggerEvent's serializer.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(LoggerEvent.$serializer.INSTANCE), self.events);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LoggerRequest)) return false;

        final LoggerRequest that = (LoggerRequest) other;
        // ArrayList equality depends on order and compares elements with LoggerEvent.equals, so
        // two requests are equal only when they hold the same events in the same order.
        if (!Intrinsics.areEqual(this.events, that.events)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the list's hash, which combines the element hashes in order, consistent
        // with equals.
        return events.hashCode();
    }

    @Override
    public String toString() {
        return "LoggerRequest(events=" +
                events +
                ")";
    }

}
