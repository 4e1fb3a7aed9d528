/*
 * Carries the data for submitting a travel claim and converts it to and from any
 * kotlinx.serialization format, using capitalised element names such as "ClaimKey". To encode,
 * $serializer.serialize opens a structure, and writeSelf writes the eight fields in index order 0
 * to 7. To decode, deserialize reads the elements, sets a bit in a mask for each one it reads, and
 * passes that mask to the marker constructor, which rejects input that lacks any element other
 * than Settlement. Both date fields go through LocalDateIsoLenientSerializer. Language is the only
 * field that can change after construction.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel;

import com.pelmero.hlinsurance.domain.claim.occurrence.Contact;
import com.pelmero.hlinsurance.domain.claim.occurrence.Occurrence;
import com.pelmero.hlinsurance.domain.claim.occurrence.Settlement;

import org.threeten.bp.LocalDate;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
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

import app.serial.LocalDateIsoLenientSerializer;

@Serializable
public final class TravelClaimSubmitRequest {
    /**
     * Gives callers the serializer through serializer(), which is where kotlinx.serialization
     * looks it up for this class.
     */
    public static final Companion Companion = new Companion(null);
    private final String claimKey;
    private final Contact contact;
    private final LocalDate fromDate;
    private final List<String> generalDocumentKeys;
    /**
     * Language is the only non-final field. equals and hashCode read it, so changing it through
     * setLanguage while the instance sits in a hash set or is a map key would leave it stored
     * under a stale hash.
     */
    private String language;
    private final List<Occurrence> occurrences;
    private final Settlement settlement;
    private final LocalDate toDate;

    /**
     * Every argument except settlement must be non-null. checkNotNullParameter throws as soon as
     * it meets a null and reports the capitalised name, for example "ClaimKey". The lists are
     * stored as the references passed in, so the caller and this object share them.
     */
    public TravelClaimSubmitRequest(String claimKey, Contact contact, LocalDate fromDate, List<String> generalDocumentKeys, String language, List<Occurrence> occurrences, Settlement settlement, LocalDate toDate) {
        Intrinsics.checkNotNullParameter(claimKey, "ClaimKey");
        Intrinsics.checkNotNullParameter(contact, "Contact");
        Intrinsics.checkNotNullParameter(fromDate, "FromDate");
        Intrinsics.checkNotNullParameter(generalDocumentKeys, "GeneralDocumentKeys");
        Intrinsics.checkNotNullParameter(language, "Language");
        Intrinsics.checkNotNullParameter(occurrences, "Occurrences");
        Intrinsics.checkNotNullParameter(toDate, "ToDate");
        this.claimKey = claimKey;
        this.contact = contact;
        this.fromDate = fromDate;
        this.generalDocumentKeys = generalDocumentKeys;
        this.language = language;
        this.occurrences = occurrences;
        this.settlement = settlement;
        this.toDate = toDate;
    }

    /**
     * The element indices used here must match the order of addElement in $serializer's static
     * block and the cases in deserialize. A mismatch would write a value under another element's
     * name. Both dates share one lenient ISO serializer instance.
     */
    public static final void writeSelf(TravelClaimSubmitRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.claimKey);
        output.encodeSerializableElement(serialDesc, 1, Contact.$serializer.INSTANCE, self.contact);
        LocalDateIsoLenientSerializer localDateIsoLenientSerializer = LocalDateIsoLenientSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 2, localDateIsoLenientSerializer, self.fromDate);
        output.encodeSerializableElement(serialDesc, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.generalDocumentKeys);
        output.encodeStringElement(serialDesc, 4, self.language);
        output.encodeSerializableElement(serialDesc, 5, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), self.occurrences);
        // Settlement is optional: it is only written when set or when defaults are to be encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.settlement != null) {
            // The nullable variant is needed because this branch also runs when settlement is null
            // but defaults are being encoded. It then writes an explicit null.
            output.encodeNullableSerializableElement(serialDesc, 6, Settlement.$serializer.INSTANCE, self.settlement);
        }
        // ToDate is written last, after the optional Settlement, so the index order stays 0 to 7
        // whether or not Settlement was written.
        output.encodeSerializableElement(serialDesc, 7, localDateIsoLenientSerializer, self.toDate);
    }

    /**
     * A null argument throws, and the message names the parameter "<set-?>".
     */
    public final void setLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "<set-?>");
        this.language = language;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TravelClaimSubmitRequest)) {
            return false;
        }
        TravelClaimSubmitRequest travelClaimSubmitRequest = (TravelClaimSubmitRequest) obj;
        if (!Intrinsics.areEqual(this.claimKey, travelClaimSubmitRequest.claimKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contact, travelClaimSubmitRequest.contact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromDate, travelClaimSubmitRequest.fromDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.generalDocumentKeys, travelClaimSubmitRequest.generalDocumentKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, travelClaimSubmitRequest.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.occurrences, travelClaimSubmitRequest.occurrences)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settlement, travelClaimSubmitRequest.settlement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toDate, travelClaimSubmitRequest.toDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order, multiplying the running value by 31 before
        // adding each next field's hash. Integer overflow simply wraps, which is harmless for a
        // hash.
        int hashCode = ((((((((((this.claimKey.hashCode() * 31) + this.contact.hashCode()) * 31) + this.fromDate.hashCode()) * 31) + this.generalDocumentKeys.hashCode()) * 31) + this.language.hashCode()) * 31) + this.occurrences.hashCode()) * 31;
        Settlement settlement = this.settlement;
        // A null settlement adds 0 instead of calling hashCode, so two requests without a
        // settlement still hash equally when their other fields match.
        return ((hashCode + (settlement == null ? 0 : settlement.hashCode())) * 31) + this.toDate.hashCode();
    }

    @Override
    public String toString() {
        // The labels are the capitalised element names, not the Java field names.
        return "TravelClaimSubmitRequest(ClaimKey=" + this.claimKey + ", Contact=" + this.contact + ", FromDate=" + this.fromDate + ", GeneralDocumentKeys=" + this.generalDocumentKeys + ", Language=" + this.language + ", Occurrences=" + this.occurrences + ", Settlement=" + this.settlement + ", ToDate=" + this.toDate + ")";
    }

    /**
     * A single stateless instance encodes and decodes every TravelClaimSubmitRequest. Its
     * descriptor is built once, when the class is initialised.
     */
    public static final class $serializer implements GeneratedSerializer<TravelClaimSubmitRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The order of the addElement calls fixes the element indices 0 to 7 and their names
            // in the encoded form. The true flag on Settlement marks it optional, which is why bit
            // 6 is left out of the required mask 191 (255 - 64).
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.TravelClaimSubmitRequest", INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("ClaimKey", false);
            pluginGeneratedSerialDescriptor.addElement("Contact", false);
            pluginGeneratedSerialDescriptor.addElement("FromDate", false);
            pluginGeneratedSerialDescriptor.addElement("GeneralDocumentKeys", false);
            pluginGeneratedSerialDescriptor.addElement("Language", false);
            pluginGeneratedSerialDescriptor.addElement("Occurrences", false);
            pluginGeneratedSerialDescriptor.addElement("Settlement", true);
            pluginGeneratedSerialDescriptor.addElement("ToDate", false);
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
        public void serialize(Encoder encoder, TravelClaimSubmitRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            TravelClaimSubmitRequest.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries must follow index order. Settlement is wrapped with getNullable to match the
            // nullable encode and decode calls made for index 6.
            return new KSerializer[]{StringSerializer.INSTANCE, Contact.$serializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE, new ArrayListSerializer<>(StringSerializer.INSTANCE), StringSerializer.INSTANCE, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Settlement.$serializer.INSTANCE), LocalDateIsoLenientSerializer.INSTANCE};
        }

        @Override
        public TravelClaimSubmitRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String claimKey = null;
            Contact contact = null;
            LocalDate fromDate = null;
            List<String> generalDocumentKeys = null;
            String language = null;
            List<Occurrence> occurrences = null;
            Settlement settlement = null;
            LocalDate toDate = null;
            // Bit n of seen marks that the element with index n was read.
            int seen;
            // When the decoder reports sequential mode, all eight elements arrive in index order.
            // Each is read once and seen is set to 255, all bits 0 to 7, so the required-field
            // check always passes.
            if (input.decodeSequentially()) {
                claimKey = input.decodeStringElement(serialDesc, 0);
                contact = input.decodeSerializableElement(serialDesc, 1, Contact.$serializer.INSTANCE, null);
                LocalDateIsoLenientSerializer localDateIsoLenientSerializer = LocalDateIsoLenientSerializer.INSTANCE;
                fromDate = input.decodeSerializableElement(serialDesc, 2, localDateIsoLenientSerializer, null);
                generalDocumentKeys = (List) input.decodeSerializableElement(serialDesc, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                language = input.decodeStringElement(serialDesc, 4);
                occurrences = (List) input.decodeSerializableElement(serialDesc, 5, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), null);
                settlement = input.decodeNullableSerializableElement(serialDesc, 6, Settlement.$serializer.INSTANCE, null);
                toDate = input.decodeSerializableElement(serialDesc, 7, localDateIsoLenientSerializer, null);
                seen = 255;
            } else {
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Returns the index of the next element in the input, or DECODE_DONE when none
                    // remain. Elements may come in any order. If an index repeats, the later value
                    // replaces the earlier one, and the earlier value is passed in as the previous
                    // value.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            claimKey = input.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            contact = input.decodeSerializableElement(serialDesc, 1, Contact.$serializer.INSTANCE, contact);
                            seen |= 2;
                            continue;
                        case 2:
                            fromDate = input.decodeSerializableElement(serialDesc, 2, LocalDateIsoLenientSerializer.INSTANCE, fromDate);
                            seen |= 4;
                            continue;
                        case 3:
                            generalDocumentKeys = (List) input.decodeSerializableElement(serialDesc, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), generalDocumentKeys);
                            seen |= 8;
                            continue;
                        case 4:
                            language = input.decodeStringElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            occurrences = (List) input.decodeSerializableElement(serialDesc, 5, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), occurrences);
                            seen |= 32;
                            continue;
                        case 6:
                            settlement = input.decodeNullableSerializableElement(serialDesc, 6, Settlement.$serializer.INSTANCE, settlement);
                            seen |= 64;
                            continue;
                        case 7:
                            toDate = input.decodeSerializableElement(serialDesc, 7, LocalDateIsoLenientSerializer.INSTANCE, toDate);
                            seen |= 128;
                            continue;
                        default:
                            // An index outside 0 to 7 has no field here, so decoding stops with an
                            // exception instead of skipping it.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure must run before the object is built so the decoder can close the
            // structure it opened.
            input.endStructure(serialDesc);
            // The marker constructor receives the raw mask and does the missing-field check. The
            // trailing null fills the marker parameter that tells it apart from the public
            // constructor.
            return new TravelClaimSubmitRequest(seen, claimKey, contact, fromDate, generalDocumentKeys, language, occurrences, settlement, toDate, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<TravelClaimSubmitRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Only deserialize calls this. For example, input without ToDate gives seen = 127; 127 & 191 =
     * 63, which is not 191, so a missing-field exception lists what is absent. Input without
     * Settlement gives seen = 191 and passes.
     */
    public TravelClaimSubmitRequest(int seen, String claimKey, Contact contact, LocalDate fromDate, List generalDocumentKeys, String language, List occurrences, Settlement settlement, LocalDate toDate, SerializationConstructorMarker constructor_marker) {
        // Every element except the optional Settlement (bit 6) must have been read.
        if (191 != (seen & 191)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 191, TravelClaimSubmitRequest.$serializer.INSTANCE.getDescriptor());
        }
        this.claimKey = claimKey;
        this.contact = contact;
        this.fromDate = fromDate;
        this.generalDocumentKeys = generalDocumentKeys;
        this.language = language;
        this.occurrences = occurrences;
        // If Settlement was not in the input, the field gets its default of null, whatever value
        // was passed in.
        if ((seen & 64) == 0) {
            this.settlement = null;
        } else {
            this.settlement = settlement;
        }
        this.toDate = toDate;
    }
}
