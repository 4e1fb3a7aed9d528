/*
 * Holds a contact list plus four URL strings and converts them to and from a structured format
 * through kotlinx.serialization. For decoding, $serializer.deserialize reads the five elements
 * into locals and records each one it finds as a bit in seen1. It then passes the mask to the
 * masked constructor, which throws unless every bit is set. Encoding goes the other way: serialize
 * opens a structure and hands it to the static write method, which emits the elements by index.
 * The element indices in the descriptor, write, childSerializers and deserialize must stay in
 * step, so a new property needs a slot in all four.
 */
package com.pelmero.hlinsurance.domain.info;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class FetchContactResponse {

    /**
     * Single shared access point whose serializer() returns the $serializer singleton rather than
     * building a new serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Fields are declared in a different order from the serial elements; only the indices used by
     * the serializer decide element order, with contacts at index 0.
     */
    private final String aboutUrl;
    private final List<Contact> contacts;
    private final String privacyUrl;
    private final String securityUrl;
    private final String termsUrl;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<FetchContactResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize, with seen1 holding one bit per element index, from bit 0 (value 1) for
     * Contacts up to bit 4 (value 16) for SecurityUrl. The trailing marker is passed as null and
     * only sets this signature apart.
     */
    public FetchContactResponse(int seen1, List contacts, String aboutUrl, String termsUrl, String privacyUrl, String securityUrl, SerializationConstructorMarker serializationConstructorMarker) {
        // all five properties are required
        if (31 != (seen1 & 31)) {
            // Example: if TermsUrl is absent, seen1 is 1|2|8|16 = 27, and 27 & 31 is 27, not 31,
            // so this throws and the assignments below are never reached.
            PluginExceptionsKt.throwMissingFieldException(seen1, 31, $serializer.INSTANCE.getDescriptor());
        }
        this.contacts = contacts;
        this.aboutUrl = aboutUrl;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
        this.securityUrl = securityUrl;
    }

    /**
     * Writes each property under its descriptor index; the indices here must match the descriptor
     * built in $serializer, and the contacts list goes through a list serializer wrapping
     * Contact's own serializer.
     */
    public static final void write(FetchContactResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<Contact>(Contact.$serializer.INSTANCE), self.contacts);
        output.encodeStringElement(serialDesc, 1, self.aboutUrl);
        output.encodeStringElement(serialDesc, 2, self.termsUrl);
        output.encodeStringElement(serialDesc, 3, self.privacyUrl);
        output.encodeStringElement(serialDesc, 4, self.securityUrl);
    }

    public final String getAboutUrl() {
        return this.aboutUrl;
    }

    public final List<Contact> getContacts() {
        return this.contacts;
    }

    public final String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public final String getSecurityUrl() {
        return this.securityUrl;
    }

    public final String getTermsUrl() {
        return this.termsUrl;
    }

    /**
     * Compares the five properties one by one and stops at the first mismatch; the contacts are
     * compared with List equality, so their order matters.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FetchContactResponse)) {
            return false;
        }
        FetchContactResponse fetchContactResponse = (FetchContactResponse) other;
        if (!Intrinsics.areEqual(this.contacts, fetchContactResponse.contacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aboutUrl, fetchContactResponse.aboutUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.termsUrl, fetchContactResponse.termsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyUrl, fetchContactResponse.privacyUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.securityUrl, fetchContactResponse.securityUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five hashes in declaration order, multiplying the running value by 31 before
        // each addition; hashCode is called on each property directly, so all five must be
        // non-null.
        return (((((((this.contacts.hashCode() * 31) + this.aboutUrl.hashCode()) * 31) + this.termsUrl.hashCode()) * 31) + this.privacyUrl.hashCode()) * 31) + this.securityUrl.hashCode();
    }

    @Override
    public String toString() {
        List list = this.contacts;
        String str = this.aboutUrl;
        String str2 = this.termsUrl;
        String str3 = this.privacyUrl;
        String str4 = this.securityUrl;
        StringBuilder sb = new StringBuilder();
        sb.append("FetchContactResponse(contacts=");
        sb.append(list);
        sb.append(", aboutUrl=");
        sb.append(str);
        sb.append(", termsUrl=");
        sb.append(str2);
        sb.append(", privacyUrl=");
        sb.append(str3);
        sb.append(", securityUrl=");
        sb.append(str4);
        sb.append(')');
        return sb.toString();
    }

    public static final class $serializer implements GeneratedSerializer<FetchContactResponse> {
        /**
         * INSTANCE is declared before descriptor, so it is already set when the static block below
         * passes it to the descriptor; swapping the two declarations would hand the descriptor
         * null.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Five elements, each added with isOptional false; the capitalised names are the
            // element names formats use as keys, so they differ from the Java property names.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.FetchContactResponse", INSTANCE, 5);
            serialDescriptor.addElement("Contacts", false);
            serialDescriptor.addElement("AboutUrl", false);
            serialDescriptor.addElement("TermsUrl", false);
            serialDescriptor.addElement("PrivacyUrl", false);
            serialDescriptor.addElement("SecurityUrl", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Child serializers in element-index order: the list serializer at index 0 and one
            // shared string serializer for indices 1 to 4.
            KSerializer<?>[] serializers = new KSerializer<?>[5];
            serializers[0] = new ArrayListSerializer<Contact>(Contact.$serializer.INSTANCE);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            return serializers;
        }

        @Override
        public FetchContactResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            List<Contact> contacts = null;
            String aboutUrl = null;
            String termsUrl = null;
            String privacyUrl = null;
            String securityUrl = null;
            int seen1 = 0;
            // When the decoder reports that elements arrive in declaration order, all five are
            // read straight through and the mask is set to 31 at once.
            if (input.decodeSequentially()) {
                contacts = (List<Contact>) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<Contact>(Contact.$serializer.INSTANCE), null);
                aboutUrl = input.decodeStringElement(descriptor, 1);
                termsUrl = input.decodeStringElement(descriptor, 2);
                privacyUrl = input.decodeStringElement(descriptor, 3);
                securityUrl = input.decodeStringElement(descriptor, 4);
                seen1 = 31;
            } else {
                boolean reading = true;
                while (reading) {
                    // Otherwise the decoder names each element as it meets it, in any order, until
                    // DECODE_DONE; an index outside 0 to 4 raises UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            // no more elements in this structure
                            reading = false;
                            break;
                        case 0:
                            // Passes the list decoded so far as the previous value, so a repeated
                            // Contacts element reaches the list serializer together with the
                            // earlier one; a repeated string element simply overwrites the earlier
                            // value.
                            contacts = (List<Contact>) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<Contact>(Contact.$serializer.INSTANCE), contacts);
                            seen1 |= 1;
                            break;
                        case 1:
                            aboutUrl = input.decodeStringElement(descriptor, 1);
                            seen1 |= 2;
                            break;
                        case 2:
                            termsUrl = input.decodeStringElement(descriptor, 2);
                            seen1 |= 4;
                            break;
                        case 3:
                            privacyUrl = input.decodeStringElement(descriptor, 3);
                            seen1 |= 8;
                            break;
                        case 4:
                            securityUrl = input.decodeStringElement(descriptor, 4);
                            seen1 |= 16;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the object is built, so a missing element is reported
            // only after this structure's input has been consumed.
            input.endStructure(descriptor);
            return new FetchContactResponse(seen1, contacts, aboutUrl, termsUrl, privacyUrl, securityUrl, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, FetchContactResponse value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            FetchContactResponse.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface's default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
