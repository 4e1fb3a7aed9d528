/*
 * Carries a hospital cash claim submission made of a claim key, contact, general document keys,
 * language, occurrences and an optional settlement, and converts it to and from
 * kotlinx.serialization formats. Encoding runs through the nested $serializer singleton: serialize
 * opens a structure, and write$Self writes the six elements in descriptor order. Decoding reads
 * the elements back either in sequence or by element index, records each one in a bit mask, and
 * the mask-taking constructor checks that mask. The encoded element names are capitalized
 * (ClaimKey, Contact and so on). Language is the only field that can change after construction,
 * through setLanguage.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash;

import com.pelmero.hlinsurance.domain.claim.occurrence.Contact;
import com.pelmero.hlinsurance.domain.claim.occurrence.Occurrence;
import com.pelmero.hlinsurance.domain.claim.occurrence.Settlement;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.ArrayListSerializer;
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
public final class ClaimHospitalCashSubmitRequest {
    /**
     * Gives callers serializer() so they can reach $serializer.INSTANCE without naming the nested
     * class.
     */
    public static final Companion Companion = new Companion(null);
    private final String claimKey;
    private final Contact contact;
    private final List<String> generalDocumentKeys;
    /**
     * Not final: setLanguage can replace it, and that changes the results of equals and hashCode.
     * An instance held as a hash key should therefore not have its language changed.
     */
    private String language;
    private final List<Occurrence> occurrences;
    /**
     * Only this field may be null. It maps to descriptor element 5, the only element registered as
     * optional.
     */
    private final Settlement settlement;

    // Used by the generated serializer; seen holds one bit per decoded field.
    public ClaimHospitalCashSubmitRequest(int seen, String claimKey, Contact contact, List generalDocumentKeys, String language, List occurrences, Settlement settlement, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1, 2, 4, 8 and 16 add up to 31 and stand for the five required elements. For
        // example, input with a settlement but no Language gives seen = 1+2+4+16+32 = 55, and 55 &
        // 31 = 23, which is not 31, so a missing-field exception is thrown.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
        }
        this.claimKey = claimKey;
        this.contact = contact;
        this.generalDocumentKeys = generalDocumentKeys;
        this.language = language;
        this.occurrences = occurrences;
        // Bit 32 marks settlement. When that bit is clear, the field is set to null whatever
        // argument was passed.
        if ((seen & 32) == 0) {
            this.settlement = null;
        } else {
            this.settlement = settlement;
        }
    }

    /**
     * Rejects null for every argument except settlement. The error names used are the serialized
     * element names.
     */
    public ClaimHospitalCashSubmitRequest(String claimKey, Contact contact, List<String> generalDocumentKeys, String language, List<Occurrence> occurrences, Settlement settlement) {
        Intrinsics.checkNotNullParameter(claimKey, "ClaimKey");
        Intrinsics.checkNotNullParameter(contact, "Contact");
        Intrinsics.checkNotNullParameter(generalDocumentKeys, "GeneralDocumentKeys");
        Intrinsics.checkNotNullParameter(language, "Language");
        Intrinsics.checkNotNullParameter(occurrences, "Occurrences");
        this.claimKey = claimKey;
        this.contact = contact;
        this.generalDocumentKeys = generalDocumentKeys;
        this.language = language;
        this.occurrences = occurrences;
        this.settlement = settlement;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ClaimHospitalCashSubmitRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Keeps language non-null, the same guarantee the constructors give.
     */
    public final void setLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "<set-?>");
        this.language = language;
    }

    public static final void write$Self(ClaimHospitalCashSubmitRequest claimHospitalCashSubmitRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(claimHospitalCashSubmitRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // The indexes 0 to 5 must match the order of addElement calls in the static block. If one
        // side is reordered without the other, names and values will no longer line up.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, claimHospitalCashSubmitRequest.claimKey);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, Contact.$serializer.INSTANCE, claimHospitalCashSubmitRequest.contact);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), claimHospitalCashSubmitRequest.generalDocumentKeys);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, claimHospitalCashSubmitRequest.language);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), claimHospitalCashSubmitRequest.occurrences);
        // The optional settlement is written only when required or set.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || claimHospitalCashSubmitRequest.settlement != null) {
            // When the encoder asks for defaults and settlement is null, an explicit null is
            // written, and decoding that null yields null again.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, Settlement.$serializer.INSTANCE, claimHospitalCashSubmitRequest.settlement);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClaimHospitalCashSubmitRequest)) {
            return false;
        }
        ClaimHospitalCashSubmitRequest claimHospitalCashSubmitRequest = (ClaimHospitalCashSubmitRequest) obj;
        if (!Intrinsics.areEqual(this.claimKey, claimHospitalCashSubmitRequest.claimKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contact, claimHospitalCashSubmitRequest.contact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.generalDocumentKeys, claimHospitalCashSubmitRequest.generalDocumentKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, claimHospitalCashSubmitRequest.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.occurrences, claimHospitalCashSubmitRequest.occurrences)) {
            return false;
        }
        return Intrinsics.areEqual(this.settlement, claimHospitalCashSubmitRequest.settlement);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 accumulation over the five non-null fields. The trailing 0
        // term leaves room for settlement, which adds its own hash only when present.
        int hashCode = ((((((((((this.claimKey.hashCode() * 31) + this.contact.hashCode()) * 31) + this.generalDocumentKeys.hashCode()) * 31) + this.language.hashCode()) * 31) + this.occurrences.hashCode()) * 31) + 0);
        Settlement settlement = this.settlement;
        return hashCode + (settlement == null ? 0 : settlement.hashCode());
    }

    @Override
    public String toString() {
        return "ClaimHospitalCashSubmitRequest(ClaimKey=" + this.claimKey + ", Contact=" + this.contact + ", GeneralDocumentKeys=" + this.generalDocumentKeys + ", Language=" + this.language + ", Occurrences=" + this.occurrences + ", Settlement=" + this.settlement + ')';
    }

    /**
     * The single stateless serializer instance used by Companion.serializer() and by the
     * missing-field check in the mask constructor.
     */
    public static final class $serializer implements GeneratedSerializer<ClaimHospitalCashSubmitRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Registers six elements. The boolean is true only for Settlement, which marks it as
            // the one element that may be absent from input.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.ClaimHospitalCashSubmitRequest", serializer, 6);
            pluginGeneratedSerialDescriptor.addElement("ClaimKey", false);
            pluginGeneratedSerialDescriptor.addElement("Contact", false);
            pluginGeneratedSerialDescriptor.addElement("GeneralDocumentKeys", false);
            pluginGeneratedSerialDescriptor.addElement("Language", false);
            pluginGeneratedSerialDescriptor.addElement("Occurrences", false);
            pluginGeneratedSerialDescriptor.addElement("Settlement", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimHospitalCashSubmitRequest claimHospitalCashSubmitRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(claimHospitalCashSubmitRequest, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            ClaimHospitalCashSubmitRequest.write$Self(claimHospitalCashSubmitRequest, composite, serialDescriptor);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Returns one serializer per element, in index order. Settlement's is wrapped as
            // nullable, matching decodeNullableSerializableElement.
            return new KSerializer[]{stringSerializer, Contact.$serializer.INSTANCE, new ArrayListSerializer<>(stringSerializer), stringSerializer, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Settlement.$serializer.INSTANCE)};
        }

        @Override
        public ClaimHospitalCashSubmitRequest deserialize(Decoder decoder) {
            Settlement settlement;
            List occurrences;
            List generalDocumentKeys;
            Contact contact;
            String language;
            String claimKey;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // In sequential mode the decoder supplies every element in index order. Each element
            // is read exactly once, and seen is set to 63 (all six bits) without per-element
            // tracking.
            if (composite.decodeSequentially()) {
                String decodedClaimKey = composite.decodeStringElement(serialDescriptor, 0);
                Contact decodedContact = composite.decodeSerializableElement(serialDescriptor, 1, Contact.$serializer.INSTANCE, null);
                List decodedDocumentKeys = (List) composite.decodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                String decodedLanguage = composite.decodeStringElement(serialDescriptor, 3);
                List decodedOccurrences = (List) composite.decodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), null);
                claimKey = decodedClaimKey;
                settlement = composite.decodeNullableSerializableElement(serialDescriptor, 5, Settlement.$serializer.INSTANCE, null);
                occurrences = decodedOccurrences;
                generalDocumentKeys = decodedDocumentKeys;
                contact = decodedContact;
                language = decodedLanguage;
                seen = 63;
            } else {
                boolean reading = true;
                int mask = 0;
                String readClaimKey = null;
                Contact readContact = null;
                List readOccurrences = null;
                List readDocumentKeys = null;
                String readLanguage = null;
                Settlement readSettlement = null;
                // Each decoded index sets its bit in mask. If an element repeats, the later read
                // overwrites the earlier one; serializable elements also receive the previous
                // value as the old value. Any index outside 0 to 5 throws UnknownFieldException.
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        readClaimKey = composite.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        readContact = composite.decodeSerializableElement(serialDescriptor, 1, Contact.$serializer.INSTANCE, readContact);
                        mask |= 2;
                    } else if (index == 2) {
                        readDocumentKeys = composite.decodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), readDocumentKeys);
                        mask |= 4;
                    } else if (index == 3) {
                        readLanguage = composite.decodeStringElement(serialDescriptor, 3);
                        mask |= 8;
                    } else if (index == 4) {
                        readOccurrences = composite.decodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), readOccurrences);
                        mask |= 16;
                    } else if (index == 5) {
                        readSettlement = composite.decodeNullableSerializableElement(serialDescriptor, 5, Settlement.$serializer.INSTANCE, readSettlement);
                        mask |= 32;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                settlement = readSettlement;
                occurrences = readOccurrences;
                generalDocumentKeys = readDocumentKeys;
                contact = readContact;
                language = readLanguage;
                claimKey = readClaimKey;
                // Missing required elements are not detected here. They are detected in the
                // constructor, after endStructure has already run.
                seen = mask;
            }
            composite.endStructure(serialDescriptor);
            // Going through the mask constructor applies both the required-field check and the
            // null default for settlement.
            return new ClaimHospitalCashSubmitRequest(seen, claimKey, contact, generalDocumentKeys, language, occurrences, settlement, null);
        }
    }
}
