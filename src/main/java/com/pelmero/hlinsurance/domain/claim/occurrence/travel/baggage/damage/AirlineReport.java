/*
 * Records an airline's report about baggage: the airline contact, the airline name, a case
 * reference and when the report was made. It converts to and from any kotlinx.serialization format
 * and also implements java.io.Serializable. Encoding goes from $serializer.serialize into
 * writeSelf, which writes four elements in index order. Decoding reads them in order or by index,
 * records each one in a bit mask, and hands the mask to the marker constructor. All four elements
 * are required, so a report missing any of them fails to decode.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage;

import org.threeten.bp.LocalDateTime;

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

import app.serial.LocalDateTimeIsoSerializer;

@kotlinx.serialization.Serializable
public final class AirlineReport implements Serializable {
    /**
     * Gives callers the serializer through serializer().
     */
    public static final Companion Companion = new Companion(null);
    private final String airlineContact;
    private final String airlineName;
    private final String caseReferenceNo;
    private final LocalDateTime reportDateTime;

    /**
     * All four arguments must be non-null; the first null throws, naming its parameter. The fields
     * are final, so a report never changes after construction.
     */
    public AirlineReport(String airlineContact, String airlineName, String caseReferenceNo, LocalDateTime reportDateTime) {
        Intrinsics.checkNotNullParameter(airlineContact, "airlineContact");
        Intrinsics.checkNotNullParameter(airlineName, "airlineName");
        Intrinsics.checkNotNullParameter(caseReferenceNo, "caseReferenceNo");
        Intrinsics.checkNotNullParameter(reportDateTime, "reportDateTime");
        this.airlineContact = airlineContact;
        this.airlineName = airlineName;
        this.caseReferenceNo = caseReferenceNo;
        this.reportDateTime = reportDateTime;
    }

    /**
     * Indices 0 to 3 must match the addElement order in $serializer and the cases in deserialize.
     * The timestamp uses LocalDateTimeIsoSerializer, so it is written in ISO form.
     */
    public static final void writeSelf(AirlineReport self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.airlineContact);
        output.encodeStringElement(serialDesc, 1, self.airlineName);
        output.encodeStringElement(serialDesc, 2, self.caseReferenceNo);
        output.encodeSerializableElement(serialDesc, 3, LocalDateTimeIsoSerializer.INSTANCE, self.reportDateTime);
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

    public final LocalDateTime getReportDateTime() {
        return this.reportDateTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AirlineReport)) {
            return false;
        }
        AirlineReport airlineReport = (AirlineReport) obj;
        if (!Intrinsics.areEqual(this.airlineContact, airlineReport.airlineContact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airlineName, airlineReport.airlineName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caseReferenceNo, airlineReport.caseReferenceNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reportDateTime, airlineReport.reportDateTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four fields in declaration order with the multiplier 31. None of them can
        // be null after either constructor runs with a full mask, so no null guard is needed.
        return (((((this.airlineContact.hashCode() * 31) + this.airlineName.hashCode()) * 31) + this.caseReferenceNo.hashCode()) * 31) + this.reportDateTime.hashCode();
    }

    @Override
    public String toString() {
        // The labels use the lower-case field names, while the encoded form uses capitalised names
        // such as "AirlineContact".
        return "AirlineReport(airlineContact=" + this.airlineContact + ", airlineName=" + this.airlineName + ", caseReferenceNo=" + this.caseReferenceNo + ", reportDateTime=" + this.reportDateTime + ")";
    }

    /**
     * A single stateless serializer instance; its descriptor is built once, when the class is
     * initialised.
     */
    public static final class $serializer implements GeneratedSerializer<AirlineReport> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Every flag is false, so all four elements are required, which is where the mask 15
            // (bits 0 to 3) comes from. The names given here are the keys in the encoded form.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.AirlineReport", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("AirlineContact", false);
            pluginGeneratedSerialDescriptor.addElement("AirlineName", false);
            pluginGeneratedSerialDescriptor.addElement("CaseReferenceNo", false);
            pluginGeneratedSerialDescriptor.addElement("ReportDateTime", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AirlineReport value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            AirlineReport.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries follow element index order and must stay aligned with the encode and decode
            // calls.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LocalDateTimeIsoSerializer.INSTANCE};
        }

        @Override
        public AirlineReport deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String airlineContact = null;
            String airlineName = null;
            String caseReferenceNo = null;
            LocalDateTime reportDateTime = null;
            // Bit n of seen marks that the element with index n was read.
            int seen;
            // In sequential mode all four elements are read in order, so seen becomes 15 and the
            // required-field check passes.
            if (input.decodeSequentially()) {
                airlineContact = input.decodeStringElement(serialDesc, 0);
                airlineName = input.decodeStringElement(serialDesc, 1);
                caseReferenceNo = input.decodeStringElement(serialDesc, 2);
                reportDateTime = input.decodeSerializableElement(serialDesc, 3, LocalDateTimeIsoSerializer.INSTANCE, null);
                seen = 15;
            } else {
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Elements may arrive in any order. DECODE_DONE ends the loop, and a repeated
                    // index overwrites the earlier value.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            airlineContact = input.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            airlineName = input.decodeStringElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            caseReferenceNo = input.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            reportDateTime = input.decodeSerializableElement(serialDesc, 3, LocalDateTimeIsoSerializer.INSTANCE, reportDateTime);
                            seen |= 8;
                            continue;
                        default:
                            // An index that this class does not define aborts decoding instead of
                            // being ignored.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // The mask goes to the marker constructor, which rejects incomplete input. The null
            // fills the marker argument.
            return new AirlineReport(seen, airlineContact, airlineName, caseReferenceNo, reportDateTime, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<AirlineReport> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Only deserialize calls this. For example, input without CaseReferenceNo gives seen = 1 + 2 +
     * 8 = 11; 11 & 15 = 11, which is not 15, so a missing-field exception is thrown before any
     * field is set.
     */
    public AirlineReport(int seen, String airlineContact, String airlineName, String caseReferenceNo, LocalDateTime reportDateTime, SerializationConstructorMarker constructor_marker) {
        // All four elements are required.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, AirlineReport.$serializer.INSTANCE.getDescriptor());
        }
        this.airlineContact = airlineContact;
        this.airlineName = airlineName;
        this.caseReferenceNo = caseReferenceNo;
        this.reportDateTime = reportDateTime;
    }
}
