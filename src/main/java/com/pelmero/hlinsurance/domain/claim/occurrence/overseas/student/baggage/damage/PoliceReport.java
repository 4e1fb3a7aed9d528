/*
 * Holds a police report, made of a case reference number, policyStationAddress, policyStationName
 * and report time, as an immutable value with equals, hashCode and toString over all four fields.
 * The claim request serialises it as a nullable nested element through PoliceReport.$serializer.
 * Unlike the request, every element here is required. Deserialisation records each element found
 * as a bit in seenMask, and the mask constructor throws when any of the four bits is missing.
 * Serialisation always writes all four elements in index order, since there are no defaults to
 * skip.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage;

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
public final class PoliceReport implements Serializable {
    /**
     * Holds the single Companion, whose serializer() returns the shared $serializer.
     */
    public static final Companion Companion = new Companion(null);
    private final String caseReferenceNo;
    private final String policyStationAddress;
    private final String policyStationName;
    /**
     * Written and read through LocalDateTimeIsoSerializer, the same serializer the claim request
     * uses for its occurrence time.
     */
    private final LocalDateTime reportDateTime;

    // Used by the deserializer; all four fields are required.
    public PoliceReport(int seenMask, String caseReferenceNo, String policyStationAddress, String policyStationName,
            LocalDateTime reportDateTime, SerializationConstructorMarker serializationConstructorMarker) {
        // 15 is 0b1111, one bit per element. For example, input lacking ReportDateTime leaves
        // seenMask at 7, and since 15 != 7 the call throws before any field is assigned.
        if (15 != (seenMask & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.caseReferenceNo = caseReferenceNo;
        this.policyStationAddress = policyStationAddress;
        this.policyStationName = policyStationName;
        this.reportDateTime = reportDateTime;
    }

    /**
     * Stores the arguments without null checks; hashCode dereferences all four, so null values
     * here would make hashCode throw.
     */
    public PoliceReport(String caseReferenceNo, String policyStationAddress, String policyStationName,
            LocalDateTime reportDateTime) {
        this.caseReferenceNo = caseReferenceNo;
        this.policyStationAddress = policyStationAddress;
        this.policyStationName = policyStationName;
        this.reportDateTime = reportDateTime;
    }

    /**
     * Writes all four elements unconditionally, because no field has a default that
     * shouldEncodeElementDefault could skip.
     */
    public static final void writeSelf(PoliceReport self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.caseReferenceNo);
        output.encodeStringElement(serialDesc, 1, self.policyStationAddress);
        output.encodeStringElement(serialDesc, 2, self.policyStationName);
        output.encodeSerializableElement(serialDesc, 3, LocalDateTimeIsoSerializer.INSTANCE, self.reportDateTime);
    }

    public final String getCaseReferenceNo() {
        return caseReferenceNo;
    }

    public final String getPolicyStationAddress() {
        return policyStationAddress;
    }

    public final String getPolicyStationName() {
        return policyStationName;
    }

    public final LocalDateTime getReportDateTime() {
        return reportDateTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoliceReport)) {
            return false;
        }
        // Compares fields in declaration order with null-aware areEqual and returns false at the
        // first mismatch.
        PoliceReport report = (PoliceReport) other;
        if (!Intrinsics.areEqual(caseReferenceNo, report.caseReferenceNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(policyStationAddress, report.policyStationAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(policyStationName, report.policyStationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(reportDateTime, report.reportDateTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four hashes in declaration order with multiplier 31, matching the fields
        // equals compares.
        return ((caseReferenceNo.hashCode() * 31 + policyStationAddress.hashCode()) * 31
                + policyStationName.hashCode()) * 31 + reportDateTime.hashCode();
    }

    @Override
    public String toString() {
        return "PoliceReport(caseReferenceNo=" + caseReferenceNo + ", policyStationAddress=" + policyStationAddress
                + ", policyStationName=" + policyStationName + ", reportDateTime=" + reportDateTime + ")";
    }

    /**
     * The marker constructor exists only so the static Companion field can create the single
     * instance.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<PoliceReport> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PoliceReport> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The false flag makes each element required; the mask constructor checks this against
            // the bits that deserialize collects.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.PoliceReport",
                    INSTANCE, 4);
            serialDescriptor.addElement("CaseReferenceNo", false);
            serialDescriptor.addElement("PolicyStationAddress", false);
            serialDescriptor.addElement("PolicyStationName", false);
            serialDescriptor.addElement("ReportDateTime", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Three slots share the single StringSerializer instance; the order must match the
            // descriptor indices.
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = LocalDateTimeIsoSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public PoliceReport deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object reportDateTime;
            String caseReferenceNo;
            String policyStationName;
            int seenMask;
            String policyStationAddress;
            // The sequential path reads all four elements in index order and assumes each is
            // present, so seenMask is set to 15 directly.
            if (input.decodeSequentially()) {
                caseReferenceNo = input.decodeStringElement(descriptor, 0);
                policyStationAddress = input.decodeStringElement(descriptor, 1);
                policyStationName = input.decodeStringElement(descriptor, 2);
                reportDateTime = input.decodeSerializableElement(descriptor, 3, LocalDateTimeIsoSerializer.INSTANCE,
                        null);
                seenMask = 15;
            } else {
                caseReferenceNo = null;
                policyStationAddress = null;
                policyStationName = null;
                reportDateTime = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // The nested index tests act as a switch: 0 sets bit 1, 1 sets bit 2, 2 sets
                    // bit 4, 3 sets bit 8, and any other index throws UnknownFieldException.
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        throw new UnknownFieldException(index);
                                    }
                                    // Passes the earlier reportDateTime as previousValue, so a
                                    // repeated key is decoded again and replaces it.
                                    reportDateTime = input.decodeSerializableElement(descriptor, 3,
                                            LocalDateTimeIsoSerializer.INSTANCE, reportDateTime);
                                    seenMask |= 8;
                                    continue;
                                }
                                policyStationName = input.decodeStringElement(descriptor, 2);
                                seenMask |= 4;
                                continue;
                            }
                            policyStationAddress = input.decodeStringElement(descriptor, 1);
                            seenMask |= 2;
                            continue;
                        }
                        caseReferenceNo = input.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    }
                    // Reached only on DECODE_DONE, because every other branch either continues or
                    // throws.
                    reading = false;
                }
            }
            // Closes the structure before the constructor validates seenMask, so a missing-field
            // error comes after the input has been fully read.
            input.endStructure(descriptor);
            return new PoliceReport(seenMask, caseReferenceNo, policyStationAddress, policyStationName,
                    (LocalDateTime) reportDateTime, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PoliceReport value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PoliceReport.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
