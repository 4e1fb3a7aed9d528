/*
 * Holds an accident's circumstances as an immutable value that kotlinx.serialization can read and
 * write: the date-time, place and description of the accident, injury texts, injured sides and
 * body parts, and an optional witness report. The public constructor checks only the date-time,
 * place and description for null; the other five values may be null. Deserialization in
 * $serializer records each decoded element in an eight-bit mask, which the serialization
 * constructor then checks. Serialization opens a structure and lets writeSelf write the elements.
 * Indices 0 to 7 are fixed by the descriptor's addElement order and must match childSerializers,
 * writeSelf and both decode paths.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical;

import org.threeten.bp.LocalDateTime;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import app.serial.LocalDateTimeIsoSerializer;

@kotlinx.serialization.Serializable
public final class ClaimOccurrenceAccidentBase implements Serializable {
    /**
     * Singleton entry point for ClaimOccurrenceAccidentBase.Companion.serializer(), which returns
     * the shared $serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Index 0. It is a threeten backport LocalDateTime, read and written only through
     * LocalDateTimeIsoSerializer.
     */
    private final LocalDateTime accidentDateTime;
    /**
     * Indices 1 and 2 are written with the non-nullable string calls, so both must be non-null;
     * the public constructor enforces this.
     */
    private final String accidentPlace;
    private final String accidentDescription;
    /**
     * Indices 3 to 7, from injury through witnessReport, are all nullable. They go through
     * nullable encode and decode calls, and hashCode counts each as 0 when null.
     */
    private final String injury;
    private final String otherInjury;
    /**
     * Serialized as InjuredSide at index 5. A null list and an empty list are different values for
     * both equals and hashCode.
     */
    private final List<String> injuredSide;
    private final List<String> injuredBodies;
    private final ClaimWitnessReport witnessReport;

    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored; it only gives the static field an accessible constructor
         * while the no-argument one stays private.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ClaimOccurrenceAccidentBase> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the deserializer; every one of the eight elements is required.
    public ClaimOccurrenceAccidentBase(int seen, LocalDateTime accidentDateTime, String accidentPlace, String accidentDescription, String injury, String otherInjury, List injuredSide, List injuredBodies, ClaimWitnessReport witnessReport, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 255 (0xff) has one bit per element, from bit 0 for AccidentDateTime to bit 7 for
        // WitnessReport. If WitnessReport is absent from the input, seen is 127, and since 127 &
        // 255 = 127 ≠ 255 a missing-field exception is thrown. An explicit null still sets bit 7
        // and passes.
        if (255 != (seen & 0xff)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 255, $serializer.INSTANCE.getDescriptor());
        }

        // Assigned as decoded, with no null checks. The three required values come from
        // non-nullable decode calls, and the other five may be null.
        this.accidentDateTime = accidentDateTime;
        this.accidentPlace = accidentPlace;
        this.accidentDescription = accidentDescription;
        this.injury = injury;
        this.otherInjury = otherInjury;
        this.injuredSide = injuredSide;
        this.injuredBodies = injuredBodies;
        this.witnessReport = witnessReport;
    }

    /**
     * Public constructor. accidentDateTime, accidentPlace and accidentDescription are each
     * rejected if null before any field is set. The remaining five may be null, which matches the
     * elements that writeSelf encodes through nullable calls.
     */
    public ClaimOccurrenceAccidentBase(LocalDateTime accidentDateTime, String accidentPlace, String accidentDescription, String injury, String otherInjury, List<String> injureSide, List<String> injuredBodies, ClaimWitnessReport witnessReport) {
        Intrinsics.checkNotNullParameter(accidentDateTime, "accidentDateTime");
        Intrinsics.checkNotNullParameter(accidentPlace, "accidentPlace");
        Intrinsics.checkNotNullParameter(accidentDescription, "accidentDescription");
        this.accidentDateTime = accidentDateTime;
        this.accidentPlace = accidentPlace;
        this.accidentDescription = accidentDescription;
        this.injury = injury;
        this.otherInjury = otherInjury;
        this.injuredSide = injureSide;
        this.injuredBodies = injuredBodies;
        this.witnessReport = witnessReport;
    }

    /**
     * Called by serialize between beginStructure and endStructure. It writes all eight elements,
     * null ones included, and never opens or closes the structure itself.
     */
    public static final void writeSelf(ClaimOccurrenceAccidentBase self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index order 0 to 7 must match the descriptor and childSerializers. The date-time uses
        // the custom serializer LocalDateTimeIsoSerializer.a, and changing it alters how that element is written and
        // read.
        output.encodeSerializableElement(serialDesc, 0, LocalDateTimeIsoSerializer.INSTANCE, self.accidentDateTime);
        // encodeStringElement takes a non-null String, which is why the public constructor checks
        // place and description.
        output.encodeStringElement(serialDesc, 1, self.accidentPlace);
        output.encodeStringElement(serialDesc, 2, self.accidentDescription);
        // Injury and other-injury go through the nullable path, so a null value is passed to the
        // encoder as a null element.
        output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.injury);
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.otherInjury);
        // Each list write builds a fresh ArrayListSerializer of strings.
        output.encodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer(StringSerializer.INSTANCE), self.injuredSide);
        output.encodeNullableSerializableElement(serialDesc, 6, new ArrayListSerializer(StringSerializer.INSTANCE), self.injuredBodies);
        output.encodeNullableSerializableElement(serialDesc, 7, ClaimWitnessReport.$serializer.INSTANCE, self.witnessReport);
    }

    public final LocalDateTime getAccidentDateTime() {
        return this.accidentDateTime;
    }

    public final String getAccidentDescription() {
        return this.accidentDescription;
    }

    public final String getAccidentPlace() {
        return this.accidentPlace;
    }

    public final List<String> getInjuredBodies() {
        return this.injuredBodies;
    }

    public final List<String> getInjuredSide() {
        return this.injuredSide;
    }

    @Override
    public boolean equals(Object other) {
        // Identity check first, then a type check: null or any other class gives false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimOccurrenceAccidentBase)) {
            return false;
        }
        ClaimOccurrenceAccidentBase claimOccurrenceAccidentBase = (ClaimOccurrenceAccidentBase)other;
        // All eight fields are compared in index order with Intrinsics.areEqual, which treats null
        // as equal to null. Two instances whose optional fields are all null therefore compare
        // equal when the required three match.
        if (!Intrinsics.areEqual(this.accidentDateTime, claimOccurrenceAccidentBase.accidentDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accidentPlace, claimOccurrenceAccidentBase.accidentPlace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accidentDescription, claimOccurrenceAccidentBase.accidentDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.injury, claimOccurrenceAccidentBase.injury)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherInjury, claimOccurrenceAccidentBase.otherInjury)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.injuredSide, claimOccurrenceAccidentBase.injuredSide)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.injuredBodies, claimOccurrenceAccidentBase.injuredBodies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.witnessReport, claimOccurrenceAccidentBase.witnessReport)) {
            return false;
        }
        return true;
    }

    public final String getInjury() {
        return this.injury;
    }

    public final String getOtherInjury() {
        return this.otherInjury;
    }

    public final ClaimWitnessReport getWitnessReport() {
        return this.witnessReport;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in index order, and each null optional field
        // contributes 0. If only the three required fields are set, with hashes d, p and s, the
        // result is ((d*31+p)*31+s) multiplied by 31 five more times, and int overflow wraps
        // silently.
        int result = ((((this.accidentDateTime.hashCode() * 31 + this.accidentPlace.hashCode()) * 31 + this.accidentDescription.hashCode()) * 31 + (this.injury == null ? 0 : this.injury.hashCode())) * 31 + (this.otherInjury == null ? 0 : this.otherInjury.hashCode())) * 31 + (this.injuredSide == null ? 0 : this.injuredSide.hashCode());
        // Continues the same fold for the last two fields. Any field change made in equals must be
        // mirrored here so that equal objects keep equal hashes.
        result = result * 31 + (this.injuredBodies == null ? 0 : this.injuredBodies.hashCode());
        result = result * 31 + (this.witnessReport == null ? 0 : this.witnessReport.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Labels use the field names, unlike the capitalized serialized names such as
        // AccidentDateTime.
        return "ClaimOccurrenceAccidentBase(accidentDateTime=" + this.accidentDateTime + ", accidentPlace=" + this.accidentPlace + ", accidentDescription=" + this.accidentDescription + ", injury=" + this.injury + ", otherInjury=" + this.otherInjury + ", injuredSide=" + this.injuredSide + ", injuredBodies=" + this.injuredBodies + ", witnessReport=" + this.witnessReport + ")";
    }

    /**
     * Serializer shared through Companion.serializer(). It owns the descriptor and handles both
     * directions for this class.
     */
    public static final class $serializer implements GeneratedSerializer<ClaimOccurrenceAccidentBase> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {

        }

        static {
            // The single instance is created first and passed to the descriptor, which keeps a
            // reference to the serializer that owns it.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Eight elements: addElement order fixes indices 0 to 7, and false marks each as
            // non-optional. The mask check therefore requires all eight to be present, even those
            // whose values may be null.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimOccurrenceAccidentBase", serializer, 8);
            serialDesc.addElement("AccidentDateTime", false);
            serialDesc.addElement("AccidentPlace", false);
            serialDesc.addElement("AccidentDescription", false);
            serialDesc.addElement("Injury", false);
            serialDesc.addElement("OtherInjury", false);
            serialDesc.addElement("InjuredSide", false);
            serialDesc.addElement("InjuredBodies", false);
            serialDesc.addElement("WitnessReport", false);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order follows indices 0 to 7: the ISO date-time serializer, two plain string
            // serializers, then getNullable wrappers for the five nullable elements.
            return new KSerializer[]{LocalDateTimeIsoSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE)), BuiltinSerializersKt.getNullable(new ArrayListSerializer(StringSerializer.INSTANCE)), BuiltinSerializersKt.getNullable(ClaimWitnessReport.$serializer.INSTANCE)};
        }

        @Override
        public ClaimOccurrenceAccidentBase deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder output = decoder.beginStructure(serialDesc);
            Object accidentDateTime = null;
            Object accidentPlace = null;
            Object accidentDescription = null;
            Object injury = null;
            Object otherInjury = null;
            Object injuredSide = null;
            Object injuredBodies = null;
            Object witnessReport = null;
            boolean decoding = true;
            int seen = 0;
            // When the format delivers all eight elements in index order, each is read directly
            // and seen is set to 255, so the constructor's mask check always passes on this path.
            if (output.decodeSequentially()) {
                accidentDateTime = output.decodeSerializableElement(serialDesc, 0, LocalDateTimeIsoSerializer.INSTANCE, null);
                accidentPlace = output.decodeStringElement(serialDesc, 1);
                accidentDescription = output.decodeStringElement(serialDesc, 2);
                // A single StringSerializer local is reused for the four string-based nullable
                // reads on this path.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                injury = output.decodeNullableSerializableElement(serialDesc, 3, stringSerializer, null);
                otherInjury = output.decodeNullableSerializableElement(serialDesc, 4, stringSerializer, null);
                injuredSide = output.decodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer(stringSerializer), null);
                injuredBodies = output.decodeNullableSerializableElement(serialDesc, 6, new ArrayListSerializer(stringSerializer), null);
                witnessReport = output.decodeNullableSerializableElement(serialDesc, 7, ClaimWitnessReport.$serializer.INSTANCE, null);
                seen = 255;
            } else {
                int decodedIndex;
                while (decoding) {
                    // Otherwise elements are read in whatever order the decoder reports them, and
                    // each case sets its own bit: 1, 2, 4 and so on up to 128.
                    decodedIndex = output.decodeElementIndex(serialDesc);
                    switch(decodedIndex) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            // The previously decoded value is passed back in, so what happens when
                            // an element repeats depends on the serializer and the format.
                            accidentDateTime = output.decodeSerializableElement(serialDesc, 0, LocalDateTimeIsoSerializer.INSTANCE, accidentDateTime);
                            seen |= 1;
                            break;
                        case 1:
                            // String elements take no previous value, so a repeated AccidentPlace
                            // simply replaces the earlier one.
                            accidentPlace = output.decodeStringElement(serialDesc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            accidentDescription = output.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            injury = output.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, injury);
                            seen |= 8;
                            break;
                        case 4:
                            otherInjury = output.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, otherInjury);
                            seen |= 16;
                            break;
                        case 5:
                            injuredSide = output.decodeNullableSerializableElement(serialDesc, 5, new ArrayListSerializer(StringSerializer.INSTANCE), injuredSide);
                            seen |= 32;
                            break;
                        case 6:
                            injuredBodies = output.decodeNullableSerializableElement(serialDesc, 6, new ArrayListSerializer(StringSerializer.INSTANCE), injuredBodies);
                            seen |= 64;
                            break;
                        case 7:
                            witnessReport = output.decodeNullableSerializableElement(serialDesc, 7, ClaimWitnessReport.$serializer.INSTANCE, witnessReport);
                            seen |= 128;
                            break;
                        default:
                            // Any index outside 0 to 7, other than DECODE_DONE, stops decoding
                            // with UnknownFieldException.
                            throw new UnknownFieldException(decodedIndex);
                    }
                }
            }

            // The structure is closed before construction, so the presence check runs only after
            // all input for this object has been consumed.
            output.endStructure(serialDesc);
            // The constructor, not this method, enforces that all eight bits are set. The null
            // marker only selects that constructor.
            return new ClaimOccurrenceAccidentBase(seen, (LocalDateTime)accidentDateTime, (String)accidentPlace, (String)accidentDescription, (String)injury, (String)otherInjury, (List)injuredSide, (List)injuredBodies, (ClaimWitnessReport)witnessReport, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimOccurrenceAccidentBase value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Element writing is delegated to writeSelf, so the index order is defined in one
            // place.
            ClaimOccurrenceAccidentBase.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
