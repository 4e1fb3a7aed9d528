/*
 * Holds an employment address made of a district and four lines, each of which may be null, and
 * converts it to and from any kotlinx.serialization format. $serializer.deserialize reads up to
 * five elements by index and sets one mask bit per element. The mask constructor then stores null
 * for every element it did not see. writeSelf, reached through $serializer.serialize, leaves out
 * null fields unless the encoder asks for defaults. The defaults-mask constructor lets callers
 * null out chosen arguments, and toString joins the four lines and then the district with spaces.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

@Serializable
public final class EmploymentAddress {
    public static final Companion Companion = new Companion(null);
    /**
     * Any of the five fields may be null; equals, hashCode, toString and writeSelf each handle
     * null.
     */
    private final String district;
    private final String line1;
    private final String line2;
    private final String line3;
    private final String line4;


    @SuppressWarnings("all")
    public EmploymentAddress() {
        // The mask 31 sets bits for all five arguments, so every field becomes null; the marker is
        // passed as null.
        this(null, null, null, null, null, 31, null);
    }


    /**
     * Decoding constructor: bits 1, 2, 4, 8 and 16 of seen0 mean that District and Line1 to Line4
     * were read. The marker argument is never read.
     */
    @SuppressWarnings("all")
    public EmploymentAddress(int seen0, String district, String line1, String line2,
                             String line3, String line4,
                             SerializationConstructorMarker serializationConstructorMarker) {
        // The required mask is 0, so seen0 & 0 is 0 for any input and this branch never throws.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, $serializer.INSTANCE.getDescriptor());
        }
        // An unseen element becomes null whatever argument was passed. Example: seen0 = 3 keeps
        // district and line1 and nulls the other three.
        if ((seen0 & 1) == 0) {
            this.district = null;
        } else {
            this.district = district;
        }
        if ((seen0 & 2) == 0) {
            this.line1 = null;
        } else {
            this.line1 = line1;
        }
        if ((seen0 & 4) == 0) {
            this.line2 = null;
        } else {
            this.line2 = line2;
        }
        if ((seen0 & 8) == 0) {
            this.line3 = null;
        } else {
            this.line3 = line3;
        }
        if ((seen0 & 16) == 0) {
            this.line4 = null;
        } else {
            this.line4 = line4;
        }
    }


    @SuppressWarnings("all")
    public EmploymentAddress(String district, String line1, String line2, String line3, String line4) {
        this.district = district;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
    }


    /**
     * Bit k of defaultsMask replaces the k-th argument with null. Example: defaultsMask = 6 (2 +
     * 4) nulls line1 and line2 and keeps district, line3 and line4.
     */
    @SuppressWarnings("all")
    public EmploymentAddress(String district, String line1, String line2, String line3,
                             String line4, int defaultsMask, DefaultConstructorMarker
                                     defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? null : district, (defaultsMask & 2) != 0 ? null
                : line1, (defaultsMask & 4) != 0 ? null : line2, (defaultsMask & 8) != 0 ? null :
                line3, (defaultsMask & 16) != 0 ? null : line4);
    }


    @SuppressWarnings("all")
    public static final void writeSelf(EmploymentAddress employmentAddress, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(employmentAddress, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        boolean encodeLine4 = false;
        if ((compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || employmentAddress.district != null)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, employmentAddress.district);
        }
        if ((compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || employmentAddress.line1 != null)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, employmentAddress.line1);
        }
        if ((compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || employmentAddress.line2 != null)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, employmentAddress.line2);
        }
        if ((compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || employmentAddress.line3 != null)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, employmentAddress.line3);
        }
        // Line4 goes through a flag, but the rule is the same as for the other four fields.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || employmentAddress.line4 != null) {
            encodeLine4 = true;
        }
        if (encodeLine4) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, employmentAddress.line4);
        }
    }

    @Override
    @SuppressWarnings("all")
    public boolean equals(Object obj) {
        // Compares the five fields in declaration order with Intrinsics.areEqual, so two nulls
        // count as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmploymentAddress)) {
            return false;
        }
        EmploymentAddress employmentAddress = (EmploymentAddress) obj;
        if (!Intrinsics.areEqual(this.district, employmentAddress.district)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line1, employmentAddress.line1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line2, employmentAddress.line2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line3, employmentAddress.line3)) {
            return false;
        }
        return Intrinsics.areEqual(this.line4, employmentAddress.line4);
    }

    @Override
    @SuppressWarnings("all")
    public int hashCode() {
        // Folds district and then line1 to line4 with multiplier 31, in the same order as equals;
        // a null field counts as 0. Example: an all-null address hashes to 0.
        String districtValue = this.district;
        int line4Hash = 0;
        int hashCode = (districtValue != null ? districtValue.hashCode() : 0) * 31;
        String line1Value = this.line1;
        int hashCode2 = (hashCode + (line1Value != null ? line1Value.hashCode() : 0)) * 31;
        String line2Value = this.line2;
        int hashCode3 = (hashCode2 + (line2Value != null ? line2Value.hashCode() : 0)) * 31;
        String line3Value = this.line3;
        int hashCode4 = (hashCode3 + (line3Value != null ? line3Value.hashCode() : 0)) * 31;
        String line4Value = this.line4;
        if (line4Value != null) {
            line4Hash = line4Value.hashCode();
        }
        return hashCode4 + line4Hash;
    }

    @Override
    @SuppressWarnings("all")
    public String toString() {
        // The order is line1, line2, line3, line4, then district, with exactly one space between
        // each and null shown as empty text, so the spaces stay even when fields are missing.
        // Example: only line1 "A" and district "D" gives "A" followed by four spaces and then "D".
        StringBuilder sb = new StringBuilder();
        String line1Value = this.line1;
        if (line1Value == null) {
            line1Value = "";
        }
        sb.append(line1Value);
        sb.append(' ');
        String line2Value = this.line2;
        if (line2Value == null) {
            line2Value = "";
        }
        sb.append(line2Value);
        sb.append(' ');
        String line3Value = this.line3;
        if (line3Value == null) {
            line3Value = "";
        }
        sb.append(line3Value);
        sb.append(' ');
        String line4Value = this.line4;
        if (line4Value == null) {
            line4Value = "";
        }
        sb.append(line4Value);
        sb.append(' ');
        String districtValue = this.district;
        if (districtValue == null) {
            districtValue = "";
        }
        sb.append(districtValue);
        return sb.toString();
    }


    @SuppressWarnings("all")
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @SuppressWarnings("all")
        public final KSerializer<EmploymentAddress> serializer() {
            // Returns the shared singleton serializer.
            return $serializer.INSTANCE;
        }
    }


    /**
     * Singleton serializer with a five-element descriptor; the order of the addElement calls sets
     * the indices used by deserialize, writeSelf and childSerializers.
     */
    public static final class $serializer implements GeneratedSerializer<EmploymentAddress> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set by its field declaration before this block runs, so the descriptor
            // gets a non-null serializer.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance" +
                            ".domain.policy.detail.EmploymentAddress", INSTANCE, 5);
            // Every element is marked optional, which matches the required mask of 0 in the
            // decoding constructor.
            pluginGeneratedSerialDescriptor.addElement("District",
                    true);
            pluginGeneratedSerialDescriptor.addElement("Line1", true);
            pluginGeneratedSerialDescriptor.addElement("Line2", true);
            pluginGeneratedSerialDescriptor.addElement("Line3", true);
            pluginGeneratedSerialDescriptor.addElement("Line4", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }


        @Override // kotlinx.serialization.DeserializationStrategy
        public EmploymentAddress deserialize(Decoder decoder) {
            String districtValue;
            String line1Value;
            String line2Value;
            String line3Value;
            String line4Value;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder =
                    decoder.beginStructure(serialDescriptor);
            // Sequential decoding reads all five elements in order, so all five bits are marked
            // with 31.
            if (compositeDecoder.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                districtValue = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer,
                        null);
                line1Value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer,
                        null);
                line2Value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2,
                        stringSerializer, null);
                line3Value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3,
                        stringSerializer, null);
                line4Value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
                seen = 31;
            } else {
                // Otherwise elements are fetched by index until DECODE_DONE. Each break leaves
                // only the switch, and the loop ends once decoding is false.
                boolean decoding = true;
                seen = 0;
                districtValue = null;
                line1Value = null;
                line2Value = null;
                line3Value = null;
                line4Value = null;
                while (decoding) {
                    int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            // The earlier value is passed as the previous value, so a repeated
                            // element reaches the string serializer with what was read before.
                            districtValue = compositeDecoder.decodeNullableSerializableElement(serialDescriptor,
                                    0, StringSerializer.INSTANCE, districtValue);
                            seen |= 1;
                            break;
                        case 1:
                            line1Value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor,
                                    1, StringSerializer.INSTANCE, line1Value);
                            seen |= 2;
                            break;
                        case 2:
                            line2Value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor,
                                    2, StringSerializer.INSTANCE, line2Value);
                            seen |= 4;
                            break;
                        case 3:
                            line3Value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor,
                                    3, StringSerializer.INSTANCE, line3Value);
                            seen |= 8;
                            break;
                        case 4:
                            line4Value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor,
                                    4, StringSerializer.INSTANCE, line4Value);
                            seen |= 16;
                            break;
                        default:
                            // An index outside 0 to 4 ends decoding with UnknownFieldException.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // The structure is closed before the instance is built.
            compositeDecoder.endStructure(serialDescriptor);
            return new EmploymentAddress(seen, districtValue, line1Value, line2Value, line3Value, line4Value, null);
        }


        @Override
        public KSerializer<?>[] childSerializers() {
            // One nullable string serializer per element, in descriptor order.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer)};
        }


        @Override // kotlinx.serialization.KSerializer
        @SuppressWarnings("all")
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }


        @Override
        public void serialize(Encoder encoder, EmploymentAddress value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder =
                    encoder.beginStructure(serialDescriptor);
            EmploymentAddress.writeSelf(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface's default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
