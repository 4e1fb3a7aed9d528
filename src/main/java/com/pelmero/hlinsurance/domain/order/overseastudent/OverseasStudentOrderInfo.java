/*
 * Carries the start date of an overseas-student order as a single LocalDate and converts it with
 * kotlinx.serialization. The nested $serializer reads the one FromDate element through
 * LocalDateIsoLenientSerializer. The marker constructor then rejects input where that element was
 * never seen, and equals, hashCode and toString all derive from the date alone.
 */
package com.pelmero.hlinsurance.domain.order.overseastudent;

import app.serial.LocalDateIsoLenientSerializer;

import org.threeten.bp.LocalDate;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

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

/**
 * Immutable wrapper around fromDate; its only state is that one field.
 */
@Serializable
public final class OverseasStudentOrderInfo {
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null under the public constructor; the sole serial element, index 0, bit 1.
     */
    private final LocalDate fromDate;

    /**
     * Singleton serializer for the single FromDate element. It hands the date itself to
     * LocalDateIsoLenientSerializer in both directions.
     */
    public static final class $serializer implements GeneratedSerializer<OverseasStudentOrderInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc =
                    new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentOrderInfo", INSTANCE, 1);
            // The false flag makes FromDate required, so input without it fails in the marker
            // constructor.
            serialDesc.addElement("FromDate", false);
            descriptor = serialDesc;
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
            // The date element uses LocalDateIsoLenientSerializer instead of a built-in
            // serializer.
            return new KSerializer[]{LocalDateIsoLenientSerializer.INSTANCE};
        }

        @Override
        public OverseasStudentOrderInfo deserialize(Decoder decoder) {
            Object fromDate;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Starts as 1 because the sequential path reads the one element unconditionally, so
            // there the mask is already complete.
            int seen = 1;
            Object decodedDate = null;
            if (input.decodeSequentially()) {
                fromDate = input.decodeSerializableElement(serialDesc, 0, LocalDateIsoLenientSerializer.INSTANCE, (Object) null);
            } else {
                // Indexed mode tracks the element separately and copies the result into seen only
                // after the loop, so an input with no FromDate leaves seen at 0.
                int seenInLoop = 0;
                while (true) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    } else if (index == 0) {
                        // The date read so far is passed as the old value, so a repeated key is
                        // decoded with the earlier result available.
                        decodedDate = input.decodeSerializableElement(serialDesc, 0, LocalDateIsoLenientSerializer.INSTANCE, decodedDate);
                        seenInLoop |= 1;
                    } else {
                        // Any index other than 0 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                seen = seenInLoop;
                fromDate = decodedDate;
            }
            // The structure is closed before construction, so the missing-field check runs on
            // fully consumed input.
            input.endStructure(serialDesc);
            // With seen 0 the constructor throws, because 0 & 1 is not 1.
            return new OverseasStudentOrderInfo(seen, (LocalDate) fromDate, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, OverseasStudentOrderInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Writing is delegated to write$Self between begin and end of the structure.
            OverseasStudentOrderInfo.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<OverseasStudentOrderInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final void write$Self(OverseasStudentOrderInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Encodes the date through the same serializer used for decoding, so both directions share
        // one format.
        output.encodeSerializableElement(serialDesc, 0, LocalDateIsoLenientSerializer.INSTANCE, self.fromDate);
    }

    // Used by the generated serializer; the single field is required.
    public OverseasStudentOrderInfo(int seen, LocalDate fromDate, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 is the only one that matters here; any set bit above it is ignored by the mask.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.fromDate = fromDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverseasStudentOrderInfo)) {
            return false;
        }
        // Equality depends only on the date, and areEqual treats two null dates as equal.
        return Intrinsics.areEqual(this.fromDate, ((OverseasStudentOrderInfo) obj).fromDate);
    }

    @Override
    public int hashCode() {
        // Relies on fromDate being non-null, as the public constructor enforces.
        return this.fromDate.hashCode();
    }

    @Override
    public String toString() {
        return "OverseasStudentOrderInfo(fromDate=" + this.fromDate + ')';
    }

    public OverseasStudentOrderInfo(LocalDate fromDate) {
        // Throws before assignment if fromDate is null, so instances built this way always hold a
        // date.
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        this.fromDate = fromDate;
    }
}
