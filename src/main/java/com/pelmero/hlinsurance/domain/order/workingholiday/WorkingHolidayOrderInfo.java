/*
 * Holds the working-holiday country and the from and to dates of an order, and maps them to and
 * from a structured format with kotlinx.serialization. writeSelf writes the country as a plain
 * string and both dates through LocalDateIsoLenientSerializer, at indices 0 to 2. deserialize
 * reads them back, tracks the seen indices in a three-bit mask, and hands that to the marker
 * constructor, which throws if any element is absent. The public constructor requires all three
 * fields to be non-null, and hashCode dereferences each without null checks.
 */
package com.pelmero.hlinsurance.domain.order.workingholiday;

import org.threeten.bp.LocalDate;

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
import kotlinx.serialization.internal.StringSerializer;

import app.serial.LocalDateIsoLenientSerializer;

@Serializable
public final class WorkingHolidayOrderInfo {
    public static final Companion Companion = new Companion(null);

    private final String workingHolidayCountry;

    private final LocalDate fromDate;

    private final LocalDate toDate;

    /**
     * The bits map to WorkingHolidayCountry (1), FromDate (2) and ToDate (4). For instance, input
     * with only the country and FromDate yields seen = 3, and 3 & 7 = 3, not 7, so a missing-field
     * exception is thrown. Values are stored here without null checks.
     */
    public WorkingHolidayOrderInfo(int seen, String workingHolidayCountry, LocalDate fromDate, LocalDate toDate, SerializationConstructorMarker serializationConstructorMarker) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.workingHolidayCountry = workingHolidayCountry;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Each argument is checked and a null throws immediately, so instances built here always have
     * three non-null fields.
     */
    public WorkingHolidayOrderInfo(String workingHolidayCountry, LocalDate fromDate, LocalDate toDate) {
        Intrinsics.checkNotNullParameter(workingHolidayCountry, "workingHolidayCountry");
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(toDate, "toDate");
        this.workingHolidayCountry = workingHolidayCountry;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * The country is a plain string element. Both dates go through the same LocalDateIsoLenientSerializer.a serializer, so
     * they share one wire representation. Indices must match the descriptor order and deserialize.
     */
    public static final void writeSelf(WorkingHolidayOrderInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The country is written with encodeStringElement instead of a serializer object. This
        // matches the StringSerializer listed at index 0 in childSerializers.
        output.encodeStringElement(serialDesc, 0, self.workingHolidayCountry);
        LocalDateIsoLenientSerializer dateSerializer = LocalDateIsoLenientSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 1, dateSerializer, self.fromDate);
        output.encodeSerializableElement(serialDesc, 2, dateSerializer, self.toDate);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkingHolidayOrderInfo)) {
            return false;
        }
        WorkingHolidayOrderInfo workingHolidayOrderInfo = (WorkingHolidayOrderInfo) o;
        return Intrinsics.areEqual(this.workingHolidayCountry, workingHolidayOrderInfo.workingHolidayCountry) && Intrinsics.areEqual(this.fromDate, workingHolidayOrderInfo.fromDate) && Intrinsics.areEqual(this.toDate, workingHolidayOrderInfo.toDate);
    }

    public int hashCode() {
        // Computes (31 * h(country) + h(fromDate)) * 31 + h(toDate). For example, with hashes 1, 2
        // and 3 the result is (31 + 2) * 31 + 3 = 1026.
        return (((this.workingHolidayCountry.hashCode() * 31) + this.fromDate.hashCode()) * 31) + this.toDate.hashCode();
    }

    public String toString() {
        return "WorkingHolidayOrderInfo(workingHolidayCountry=" + this.workingHolidayCountry + ", fromDate=" + this.fromDate + ", toDate=" + this.toDate + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<WorkingHolidayOrderInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<WorkingHolidayOrderInfo> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name. The capitalised element names
            // WorkingHolidayCountry, FromDate and ToDate are the keys the input must carry, and
            // the false flag makes none of them optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayOrderInfo", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("WorkingHolidayCountry", false);
            pluginGeneratedSerialDescriptor.addElement("FromDate", false);
            pluginGeneratedSerialDescriptor.addElement("ToDate", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        public WorkingHolidayOrderInfo deserialize(Decoder decoder) {
            Object workingHolidayCountry;
            Object fromDate;
            int seen1;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder decoding = decoder.beginStructure(descriptor2);
            // toDate is declared outside both branches because each branch assigns it directly.
            // The country and fromDate go through temporaries in the unordered branch.
            Object toDate = null;
            // Sequential decoding reads the three elements in index order and marks all three bits
            // as seen.
            if (decoding.decodeSequentially()) {
                workingHolidayCountry = decoding.decodeStringElement(descriptor2, 0);
                LocalDateIsoLenientSerializer dateSerializer = LocalDateIsoLenientSerializer.INSTANCE;
                fromDate = decoding.decodeSerializableElement(descriptor2, 1, dateSerializer, null);
                toDate = decoding.decodeSerializableElement(descriptor2, 2, dateSerializer, null);
                seen1 = 7;
            } else {
                String decodedCountry = null;
                Object decodedFromDate = null;
                int seenSoFar = 0;
                boolean reading = true;
                // Unordered decoding loops until DECODE_DONE. Each known index decodes its value
                // and sets its bit, and a repeated date passes the earlier value as the previous
                // value. Any other index throws UnknownFieldException.
                while (reading) {
                    int decodeElementIndex = decoding.decodeElementIndex(descriptor2);
                    int index = decodeElementIndex;
                    if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            decodedCountry = decoding.decodeStringElement(descriptor2, 0);
                            seenSoFar |= 1;
                        } else if (index == 1) {
                            decodedFromDate = decoding.decodeSerializableElement(descriptor2, 1, LocalDateIsoLenientSerializer.INSTANCE, decodedFromDate);
                            seenSoFar |= 2;
                        } else if (index == 2) {
                            toDate = decoding.decodeSerializableElement(descriptor2, 2, LocalDateIsoLenientSerializer.INSTANCE, toDate);
                            seenSoFar |= 4;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                seen1 = seenSoFar;
                workingHolidayCountry = decodedCountry;
                fromDate = decodedFromDate;
            }
            // The structure is ended before the object is built, so the missing-field check runs
            // only after all input for this object is consumed.
            decoding.endStructure(descriptor2);
            return new WorkingHolidayOrderInfo(seen1, (String) workingHolidayCountry, (LocalDate) fromDate, (LocalDate) toDate, (SerializationConstructorMarker) null);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, WorkingHolidayOrderInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            WorkingHolidayOrderInfo.writeSelf(value, output, descriptor2);
            output.endStructure(descriptor2);
        }

        public KSerializer<?>[] childSerializers() {
            // The same date serializer appears at indices 1 and 2, and no entry is wrapped as
            // nullable, so none of the three elements is declared nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE};
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
