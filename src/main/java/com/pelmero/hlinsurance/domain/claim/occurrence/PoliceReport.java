/*
 * Holds four report fields as an immutable value: a case reference, a station name and address,
 * and a report date-time. Java serialization can write it through java.io.Serializable, and
 * kotlinx.serialization can write it through its nested $serializer. Encoding goes from
 * $serializer.serialize to the static write, which emits four elements in index order. Decoding in
 * $serializer.deserialize collects the four values and a bit mask and passes both to the marker
 * constructor, which rejects input missing any element. The static descriptor fixes element order
 * and wire names for both directions, and every field is treated as non-null.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence;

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
     * Callers get the serializer through this field; the marker argument, null here, only lets the
     * Companion field reach the private Companion constructor.
     */
    public static final PoliceReport.Companion Companion = new PoliceReport.Companion((DefaultConstructorMarker)null);
    /**
     * None of the four fields may be null: hashCode dereferences each one without a check, and
     * every element is serialized as non-nullable.
     */
    private final String caseReferenceNo;
    private final String policyStationAddress;
    private final String policyStationName;
    /**
     * This is a ThreeTen backport date-time, so it is encoded with LocalDateTimeIsoSerializer
     * instead of a built-in serializer.
     */
    private final LocalDateTime reportDateTime;

    /**
     * All four elements are always written, in index order. reportDateTime goes through LocalDateTimeIsoSerializer.a both
     * here and in deserialize, so changing only one side breaks the round trip.
     */
    public static final void write(PoliceReport self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.caseReferenceNo);
        output.encodeStringElement(serialDesc, 1, self.policyStationAddress);
        output.encodeStringElement(serialDesc, 2, self.policyStationName);
        output.encodeSerializableElement(serialDesc, 3, LocalDateTimeIsoSerializer.INSTANCE, self.reportDateTime);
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
    public String toString() {
        return "PoliceReport(caseReferenceNo=" + this.caseReferenceNo + ", policyStationAddress=" + this.policyStationAddress + ", policyStationName=" + this.policyStationName + ", reportDateTime=" + this.reportDateTime + ")";
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes in declaration order with multiplier 31, as ((h1 * 31 + h2)
        // * 31 + h3) * 31 + h4. Each field's hashCode is called directly, so a null field throws
        // NullPointerException here.
        return ((this.caseReferenceNo.hashCode() * 31 + this.policyStationAddress.hashCode()) * 31 + this.policyStationName.hashCode()) * 31 + this.reportDateTime.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity first, then type, then each field in declaration order, and returns
        // false at the first mismatch.
        if(this == other) {
            return true;
        } else if(!(other instanceof PoliceReport)) {
            return false;
        } else if(!Intrinsics.areEqual(this.caseReferenceNo, ((PoliceReport)other).caseReferenceNo)) {
            return false;
        } else if(!Intrinsics.areEqual(this.policyStationAddress, ((PoliceReport)other).policyStationAddress)) {
            return false;
        } else if(!Intrinsics.areEqual(this.policyStationName, ((PoliceReport)other).policyStationName)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.reportDateTime, ((PoliceReport)other).reportDateTime);
        }
    }

    /**
     * Performs no validation, so callers must keep the non-null rule for all four fields.
     */
    public PoliceReport(String caseReferenceNo, String policyStationAddress, String policyStationName, LocalDateTime reportDateTime) {
        this.caseReferenceNo = caseReferenceNo;
        this.policyStationAddress = policyStationAddress;
        this.policyStationName = policyStationName;
        this.reportDateTime = reportDateTime;
    }

    // Used by the generated serializer; each bit of seen1 marks a decoded field.
    public PoliceReport(int seen1, String caseReferenceNo, String policyStationAddress, String policyStationName, LocalDateTime reportDateTime, SerializationConstructorMarker serializationConstructorMarker) {
        // 15 is bits 0 to 3, one per element. Input lacking ReportDateTime gives seen1 = 1 | 2 | 4
        // = 7, and 7 & 15 = 7 ≠ 15, so the missing-field exception is raised.
        if((seen1 & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, PoliceReport.$serializer.INSTANCE.getDescriptor());
        }
        this.caseReferenceNo = caseReferenceNo;
        this.policyStationAddress = policyStationAddress;
        this.policyStationName = policyStationName;
        this.reportDateTime = reportDateTime;
    }

    public static final class Companion {
        /**
         * Returns the one $serializer instance built in its static block.
         */
        public final KSerializer<PoliceReport> serializer() {
            return PoliceReport.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<PoliceReport> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
                // The order matches element indices 0 to 3, and none is wrapped with getNullable,
                // which matches the non-null fields.
                return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LocalDateTimeIsoSerializer.INSTANCE};
        }

        @Override
        public PoliceReport deserialize(Decoder decoder) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder dec = decoder.beginStructure(desc);
            String caseReferenceNo;
            String policyStationAddress;
            String policyStationName;
            Object reportDateTime;
            int seen;
            // In sequential mode all four are read by index in order and the mask is set to 15
            // outright, so no per-element bookkeeping is needed.
            if(dec.decodeSequentially()) {
                caseReferenceNo = dec.decodeStringElement(desc, 0);
                policyStationAddress = dec.decodeStringElement(desc, 1);
                policyStationName = dec.decodeStringElement(desc, 2);
                reportDateTime = dec.decodeSerializableElement(desc, 3, LocalDateTimeIsoSerializer.INSTANCE, null);
                seen = 15;
            } else {
                // The explicit nulls satisfy Java's definite-assignment rule for the constructor
                // call below, and they leave unsupplied fields null with their bits clear.
                caseReferenceNo = null;
                policyStationAddress = null;
                policyStationName = null;
                reportDateTime = null;
                boolean decoding = true;
                seen = 0;

                // Reads elements in whatever order the decoder names them until DECODE_DONE. A
                // repeated element reassigns its local and its bit stays set, so the last value
                // wins.
                while(decoding) {
                    int index = dec.decodeElementIndex(desc);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            caseReferenceNo = dec.decodeStringElement(desc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            policyStationAddress = dec.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            policyStationName = dec.decodeStringElement(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            reportDateTime = dec.decodeSerializableElement(desc, 3, LocalDateTimeIsoSerializer.INSTANCE, reportDateTime);
                            seen |= 8;
                            break;
                        default:
                            // Any index other than 0 to 3 or DECODE_DONE fails decoding instead of
                            // being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure before construction; the constructor then checks the mask and
            // throws if any element was absent.
            dec.endStructure(desc);
            return new PoliceReport(seen, caseReferenceNo, policyStationAddress, policyStationName, (LocalDateTime)reportDateTime, (SerializationConstructorMarker)null);
        }

        @Override
        public void serialize(Encoder encoder, PoliceReport value) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder enc = encoder.beginStructure(desc);
            // Delegates to the shared write, so the element order stays defined in one place for
            // encoding.
            PoliceReport.write(value, enc, desc);
            enc.endStructure(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
                return descriptor;
        }

        static {
                $serializer serializer = new $serializer();
                INSTANCE = serializer;
                // The serial name is the full class name with 4 elements. The addElement calls
                // must stay in this order, because a name's position becomes the index that write
                // and deserialize use.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport", serializer, 4);
                // Wire names are used exactly as spelled. Each false flag marks the element as
                // required, and the mask of 15 checked in the constructor enforces this.
                generatedDescriptor.addElement("CaseReferenceNo", false);
                generatedDescriptor.addElement("PolicyStationAddress", false);
                generatedDescriptor.addElement("PolicyStationName", false);
                generatedDescriptor.addElement("ReportDateTime", false);
                descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // PoliceReport has no type parameters, so the interface default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
