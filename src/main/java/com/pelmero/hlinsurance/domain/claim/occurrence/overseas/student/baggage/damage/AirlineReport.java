/*
 * Holds an immutable record of four values (an airline contact, an airline name, a case reference
 * number and a LocalDate) and lets kotlinx.serialization write and read it as a four-element
 * structure. Companion.serializer() hands out the single $serializer instance. Its serialize opens
 * a structure, hands the element writes to writeSelf and closes it. Its deserialize reads the
 * elements into locals, records which ones arrived in a bit mask, and passes both to the marker
 * constructor, which rejects any missing element. Direct callers use the four-argument constructor
 * instead, which rejects nulls.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage;

import org.threeten.bp.LocalDate;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

@kotlinx.serialization.Serializable
public final class AirlineReport implements Serializable {
    /**
     * The single Companion instance is built through the marker overload because its no-argument
     * constructor is private.
     */
    public static final Companion Companion = new Companion(null);
    private final String airlineContact;
    private final String airlineName;
    private final String caseReferenceNo;
    /**
     * Despite the field name this holds a LocalDate, a calendar date with no time part, and it is
     * written and read only through LocalDateIsoLenientSerializer.
     */
    private final LocalDate reportDateTime;

    public static final class $serializer implements GeneratedSerializer<AirlineReport> {
        /**
         * This is a stateless singleton that Companion.serializer() returns, so every
         * AirlineReport encode and decode shares one descriptor.
         */
        public static final AirlineReport.$serializer INSTANCE = new AirlineReport.$serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The descriptor lists four required elements, and their order fixes the indices 0–3
            // used in childSerializers, deserialize and writeSelf. The capitalised strings are the
            // serial names that formats use as keys, so renaming one changes the wire form while
            // the Java field names stay as they are.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.AirlineReport", INSTANCE, 4);
            generatedDescriptor.addElement("AirlineContact", false);
            generatedDescriptor.addElement("AirlineName", false);
            generatedDescriptor.addElement("CaseReferenceNo", false);
            generatedDescriptor.addElement("ReportDateTime", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries are given by element index. Index 3 uses LocalDateIsoLenientSerializer (the field is a date), not a
            // default serializer for LocalDate, and must be the same one used in deserialize and
            // writeSelf.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LocalDateIsoLenientSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // AirlineReport has no type parameters, so this falls back to the library default.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public AirlineReport deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor sd = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(sd);
            String airlineContact = null;
            String airlineName = null;
            String caseReferenceNo = null;
            // This local is typed Object because decodeSerializableElement is generic, and it is
            // cast back to LocalDate when the report is built.
            Object reportDateTime = null;
            int seen1 = 0;
            // In sequential mode the decoder promises every element in descriptor order, so all
            // four are read without asking for indices and the mask is set straight to 0b1111.
            if (input.decodeSequentially()) {
                airlineContact = input.decodeStringElement(sd, 0);
                airlineName = input.decodeStringElement(sd, 1);
                caseReferenceNo = input.decodeStringElement(sd, 2);
                reportDateTime = input.decodeSerializableElement(sd, 3, LocalDateIsoLenientSerializer.INSTANCE, null);
                seen1 = 0x0000000f;
            } else {
                int decodeElementIndex;
                // Otherwise the decoder names each element by index until DECODE_DONE, and
                // elements may come in any order. A repeated element overwrites its local, and its
                // bit, already set, stays set. For input carrying only AirlineContact and
                // CaseReferenceNo, seen1 ends as 1 | 4 = 5.
                while ((decodeElementIndex = input.decodeElementIndex(sd)) != CompositeDecoder.DECODE_DONE) {
                    switch(decodeElementIndex) {
                        case 0:
                        {
                            airlineContact = input.decodeStringElement(sd, 0);
                            seen1 |= 1;
                        }
                        continue;
                        case 1:
                        {
                            airlineName = input.decodeStringElement(sd, 1);
                            seen1 |= 2;
                        }
                        continue;
                        case 2:
                        {
                            caseReferenceNo = input.decodeStringElement(sd, 2);
                            seen1 |= 4;
                        }
                        continue;
                        case 3:
                        {
                            reportDateTime = input.decodeSerializableElement(sd, 3, LocalDateIsoLenientSerializer.INSTANCE, reportDateTime);
                            seen1 |= 8;
                        }
                        // This break leaves only the switch, so the loop still asks for the next
                        // index, the same as continue does in the other cases.
                        break;
                        default:
                        {
                            // Any index outside 0–3 has no field here, so decoding stops with an
                            // exception.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    }
                }
            }
            // The structure is closed before construction, so the decoder has consumed the whole
            // object before the constructor checks the mask and possibly throws.
            input.endStructure(sd);
            return new AirlineReport(seen1, airlineContact, airlineName, caseReferenceNo, (LocalDate) reportDateTime, null);
        }

        @Override
        public void serialize(Encoder encoder, AirlineReport value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor sd = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(sd);
            // writeSelf does the per-element writes, and beginStructure and endStructure must
            // bracket it so the format can open and close the object.
            AirlineReport.writeSelf(value, output, sd);
            output.endStructure(sd);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<AirlineReport> serializer() {
            return AirlineReport.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AirlineReport)) {
            return false;
        }
        AirlineReport report = (AirlineReport) other;
        // areEqual compares two values that may be null using equals, and the fields are checked
        // in declaration order, with the first mismatch ending the check.
        if (!Intrinsics.areEqual(airlineContact, report.airlineContact)) {
            return false;
        }
        if (!Intrinsics.areEqual(airlineName, report.airlineName)) {
            return false;
        }
        if (!Intrinsics.areEqual(caseReferenceNo, report.caseReferenceNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(reportDateTime, report.reportDateTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This uses the standard 31-multiplier fold over the four fields in declaration order:
        // with hashes a, b, c and d the result is ((a·31 + b)·31 + c)·31 + d, in int arithmetic
        // that may wrap. It stays consistent with equals because both use the same four fields.
        return ((((airlineContact.hashCode() * 31) + airlineName.hashCode()) * 31) + caseReferenceNo.hashCode()) * 31 + reportDateTime.hashCode();
    }

    @Override
    public String toString() {
        return "AirlineReport(airlineContact=" + airlineContact + ", airlineName=" + airlineName + ", caseReferenceNo=" + caseReferenceNo + ", reportDateTime=" + reportDateTime + ")";
    }

    public final String getAirlineContact() {
        return this.airlineContact;
    }

    public final String getAirlineName() {
        return this.airlineName;
    }

    public final String getCaseReferenceNo() {
        return this.caseReferenceNo;
    }

    public final LocalDate getReportDateTime() {
        return this.reportDateTime;
    }

    public AirlineReport(String airlineContact, String airlineName, String caseReferenceNo, LocalDate reportDateTime) {
        super();
        // All four values are required, and a null argument fails here with its parameter name
        // before any field is set.
        Intrinsics.checkNotNullParameter(airlineContact, "airlineContact");
        Intrinsics.checkNotNullParameter(airlineName, "airlineName");
        Intrinsics.checkNotNullParameter(caseReferenceNo, "caseReferenceNo");
        Intrinsics.checkNotNullParameter(reportDateTime, "reportDateTime");
        this.airlineContact = airlineContact;
        this.airlineName = airlineName;
        this.caseReferenceNo = caseReferenceNo;
        this.reportDateTime = reportDateTime;
    }

    // Used by the deserializer; seen1 holds one bit per decoded field, all four are required.
    public AirlineReport(int seen1, String airlineContact, String airlineName, String caseReferenceNo, LocalDate reportDateTime, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // For example, if ReportDateTime was absent then seen1 is 7, and 7 & 15 = 7 differs from
        // 15, so the library throws a missing-field exception naming that element. Any bits above
        // the low four are masked off and ignored.
        if (0x0000000f != (seen1 & 0x0000000f)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0x0000000f, AirlineReport.$serializer.INSTANCE.getDescriptor());
        }
        // Values are stored as decoded, without the per-parameter null checks of the public
        // constructor.
        this.airlineContact = airlineContact;
        this.airlineName = airlineName;
        this.caseReferenceNo = caseReferenceNo;
        this.reportDateTime = reportDateTime;
    }

    /**
     * The four elements are written by index in descriptor order, and every element is written
     * each time since none is optional.
     */
    public static final void writeSelf(AirlineReport self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.airlineContact);
        output.encodeStringElement(serialDesc, 1, self.airlineName);
        output.encodeStringElement(serialDesc, 2, self.caseReferenceNo);
        output.encodeSerializableElement(serialDesc, 3, LocalDateIsoLenientSerializer.INSTANCE, self.reportDateTime);
    }
}
