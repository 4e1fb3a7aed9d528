/*
 * Holds the police report attached to a travel burglary occurrence request: four fields, all
 * required on the wire and non-null through the public constructor. $serializer.deserialize
 * gathers the four keys into a bitmask, and the seen-mask constructor rejects the result unless
 * all four bits are set. serialize calls the static write, which always emits every field, since
 * none has a default. The descriptor, childSerializers, the decoder switch and write share one
 * element order: 0 caseReferenceNo, 1 policyStationAddress, 2 policyStationName, 3 reportDateTime.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary;

import org.threeten.bp.LocalDateTime;

import kotlinx.serialization.UnknownFieldException;

import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.serial.LocalDateTimeIsoSerializer;

@kotlinx.serialization.Serializable
public final class PoliceReport implements Serializable {
    /**
     * Static entry point whose serializer() returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    private final String caseReferenceNo;
    private final String policyStationAddress;
    private final String policyStationName;
    private final LocalDateTime reportDateTime;

    /**
     * Single stateless serializer for this class, built once in the static block below.
     */
    public static final class $serializer implements GeneratedSerializer<PoliceReport> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // Four elements in a fixed index order that the decoder, the seen bits and write all
            // depend on.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.PoliceReport", serializer, 4);
            // The false flag marks each element required, so decoding input that lacks any of
            // these keys fails.
            serialDescriptor.addElement("CaseReferenceNo", false);
            serialDescriptor.addElement("PolicyStationAddress", false);
            serialDescriptor.addElement("PolicyStationName", false);
            serialDescriptor.addElement("ReportDateTime", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element index: three strings, then the ISO date-time serializer
            // for index 3.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LocalDateTimeIsoSerializer.INSTANCE};
        }

        @Override
        public PoliceReport deserialize(Decoder decoder) {
            // Bit n is set once element n has been decoded; all four bits together make 15.
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Object reportDateTime = null;
            String caseReferenceNo = null;
            String policyStationAddress = null;
            String policyStationName = null;
            // In-order formats supply every element, so seen is set straight to 15 and the
            // required check passes.
            if(compositeDecoder.decodeSequentially()) {
                caseReferenceNo = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                policyStationAddress = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                policyStationName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                reportDateTime = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, LocalDateTimeIsoSerializer.INSTANCE, null);
                seen = 15;
            } else {
                boolean reading = true;
                seen = 0;
                while(reading) {
                    // Unordered path: element indices arrive in input order, and the loop ends at
                    // DECODE_DONE.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE: {
                            reading = false;
                            break;
                        }
                        case 0: {
                            caseReferenceNo = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            policyStationAddress = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            policyStationName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            // Any reportDateTime already decoded is passed back as the previous
                            // value, for the case where the key repeats.
                            reportDateTime = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, LocalDateTimeIsoSerializer.INSTANCE, reportDateTime);
                            seen |= 8;
                            break;
                        }
                        default: {
                            // An index other than DECODE_DONE and 0 to 3 ends decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The seen mask goes to the constructor, which checks that all four fields arrived
            // before assigning them.
            return new PoliceReport(seen, caseReferenceNo, policyStationAddress, policyStationName, ((LocalDateTime)reportDateTime), null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PoliceReport policeReport) {
            // Rejects null arguments, then writes through write between beginStructure and
            // endStructure.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(policeReport, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            PoliceReport.write(policeReport, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<PoliceReport> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the generated serializer; all four fields are required.
    public PoliceReport(int seen, String caseReferenceNo, String policyStationAddress, String policyStationName, LocalDateTime reportDateTime, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: input lacking ReportDateTime gives seen = 7, and 7 & 15 = 7 is not 15, so a
        // missing-field exception is thrown using the descriptor; no defaults exist to fill the
        // gap.
        if(((seen & 15) != 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        // Assigned without null checks, unlike the public constructor; only the seen bits were
        // verified above.
        this.caseReferenceNo = caseReferenceNo;
        this.policyStationAddress = policyStationAddress;
        this.policyStationName = policyStationName;
        this.reportDateTime = reportDateTime;
    }

    /**
     * Every field must be non-null; a null argument fails the check before any field is assigned.
     */
    public PoliceReport(String caseReferenceNo, String policyStationAddress, String policyStationName, LocalDateTime reportDateTime) {
        Intrinsics.checkNotNullParameter(caseReferenceNo, "caseReferenceNo");
        Intrinsics.checkNotNullParameter(policyStationAddress, "policyStationAddress");
        Intrinsics.checkNotNullParameter(policyStationName, "policyStationName");
        Intrinsics.checkNotNullParameter(reportDateTime, "reportDateTime");
        this.caseReferenceNo = caseReferenceNo;
        this.policyStationAddress = policyStationAddress;
        this.policyStationName = policyStationName;
        this.reportDateTime = reportDateTime;
    }

    public final String getCaseReferenceNo() {
        return this.caseReferenceNo;
    }

    public final String getPolicyStationAddress() {
        return this.policyStationAddress;
    }

    public final String getPolicyStationName() {
        return this.policyStationName;
    }

    public final LocalDateTime getReportDateTime() {
        return this.reportDateTime;
    }

    @Override
    public int hashCode() {
        // Combines the four fields in declaration order with multiplier 31 (0x1F); none is treated
        // as nullable here.
        return ((((this.caseReferenceNo.hashCode() * 0x1F + this.policyStationAddress.hashCode()) * 0x1F + this.policyStationName.hashCode()) * 0x1F + this.reportDateTime.hashCode()));
    }

    @Override
    public boolean equals(Object other) {
        // Compares the four fields in declaration order and returns false at the first one that
        // differs.
        if(this == other) {
            return true;
        }
        if(!(other instanceof PoliceReport)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.caseReferenceNo, ((PoliceReport)other).caseReferenceNo)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.policyStationAddress, ((PoliceReport)other).policyStationAddress)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.policyStationName, ((PoliceReport)other).policyStationName)) {
            return false;
        }
        return Intrinsics.areEqual(this.reportDateTime, ((PoliceReport)other).reportDateTime);
    }

    @Override
    public String toString() {
        return "PoliceReport(caseReferenceNo=" + this.caseReferenceNo + ", policyStationAddress=" + this.policyStationAddress + ", policyStationName=" + this.policyStationName + ", reportDateTime=" + this.reportDateTime + ")";
    }

    /**
     * Writes all four elements on every call, whether or not the format asks for defaults, because
     * none has a default to skip.
     */
    public static final void write(PoliceReport self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.caseReferenceNo);
        output.encodeStringElement(serialDesc, 1, self.policyStationAddress);
        output.encodeStringElement(serialDesc, 2, self.policyStationName);
        // reportDateTime goes through the same ISO serializer that deserialize uses for index 3,
        // so the written form reads back with the same serializer.
        output.encodeSerializableElement(serialDesc, 3, LocalDateTimeIsoSerializer.INSTANCE, self.reportDateTime);
    }
}
