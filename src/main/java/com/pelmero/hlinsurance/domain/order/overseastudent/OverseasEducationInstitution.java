/*
 * Holds the name, country and address of an overseas education institution and converts it to and
 * from structured form with kotlinx.serialization. Decoding runs through the nested $serializer,
 * which reads the eight elements in sequence or by index, records each element seen as one bit,
 * and passes the mask to the marker constructor, which throws if any bit is missing. Encoding goes
 * through serialize into write$Self, which writes the fields in the same element order. The
 * Companion gives callers the single serializer instance.
 */
package com.pelmero.hlinsurance.domain.order.overseastudent;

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

/**
 * Immutable value holder whose fields are set once by one of the two constructors. It defines no
 * equals or hashCode, so two instances compare by reference.
 */
@Serializable
public final class OverseasEducationInstitution {
    /**
     * Static entry point, so callers can get the serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null when built through the public constructor, which checks it; the serial form is
     * element 3.
     */
    private final String addressLine1;
    /**
     * Nullable, like addressLine3 and addressLine4; the serial forms are elements 4 to 6.
     */
    private final String addressLine2;
    private final String addressLine3;
    private final String addressLine4;
    /**
     * Non-null when built through the public constructor; the serial form is element 0.
     */
    private final String country;
    private final String name;
    /**
     * Nullable, and element 1, so it is written and read right after country.
     */
    private final String otherCountry;
    /**
     * Nullable; element 7, the last one, owns bit 128 of the seen mask.
     */
    private final String postalCode;

    /**
     * Stateless singleton that does the work for this class: it builds the descriptor once,
     * decodes into the marker constructor and encodes through write$Self.
     */
    public static final class $serializer implements GeneratedSerializer<OverseasEducationInstitution> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Declaring an element fixes its index, 0 to 7 in declaration order, and that index is
            // also its bit in the seen mask. Reordering these lines changes the wire order and the
            // meaning of every mask bit, so deserialize, write$Self and childSerializers must
            // change with it.
            PluginGeneratedSerialDescriptor serialDesc =
                    new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.overseastudent.OverseasEducationInstitution", INSTANCE, 8);
            // Keys in the serial form are these capitalised names, not the field names. The false
            // flag makes each element required, so even a nullable field must appear, though it
            // may carry an explicit null.
            serialDesc.addElement("Country", false);
            serialDesc.addElement("OtherCountry", false);
            serialDesc.addElement("Name", false);
            serialDesc.addElement("AddressLine1", false);
            serialDesc.addElement("AddressLine2", false);
            serialDesc.addElement("AddressLine3", false);
            serialDesc.addElement("AddressLine4", false);
            serialDesc.addElement("PostalCode", false);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in descriptor order: plain strings for indices 0, 2 and
            // 3, and nullable strings for 1 and 4 to 7, matching the nullable fields.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public OverseasEducationInstitution deserialize(Decoder decoder) {
            String addressLine1;
            Object otherCountry;
            Object postalCode;
            Object addressLine4;
            int seen;
            String name;
            Object addressLine2;
            Object addressLine3;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String country = null;
            // In sequential mode the decoder reads every element in index order, so all eight bits
            // are treated as seen and the mask is set straight to 255.
            if (input.decodeSequentially()) {
                country = input.decodeStringElement(serialDesc, 0);
                otherCountry = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, (Object) null);
                name = input.decodeStringElement(serialDesc, 2);
                addressLine1 = input.decodeStringElement(serialDesc, 3);
                addressLine2 = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, (Object) null);
                addressLine3 = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, (Object) null);
                addressLine4 = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, (Object) null);
                postalCode = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, (Object) null);
                seen = 255;
            } else {
                // In indexed mode elements may come in any order or not at all, so each one starts
                // as null and its bit is set only when the element is read.
                seen = 0;
                boolean reading = true;
                otherCountry = null;
                name = null;
                addressLine1 = null;
                addressLine2 = null;
                addressLine3 = null;
                addressLine4 = null;
                postalCode = null;
                while (reading) {
                    // Returns the index of the next element present in the input, or DECODE_DONE
                    // once the structure has no more elements.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // Bit 1 << index marks element index as seen; for example, Country and
                            // Name alone give 1 | 4 = 5.
                            seen |= 1;
                            country = input.decodeStringElement(serialDesc, 0);
                            break;
                        case 1:
                            // The current value is passed as the old value, so if the same key
                            // appears twice the later read sees the earlier result.
                            otherCountry = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, otherCountry);
                            seen |= 2;
                            break;
                        case 2:
                            name = input.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            addressLine1 = input.decodeStringElement(serialDesc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            addressLine2 = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, addressLine2);
                            seen |= 16;
                            break;
                        case 5:
                            addressLine3 = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, addressLine3);
                            seen |= 32;
                            break;
                        case 6:
                            addressLine4 = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, addressLine4);
                            seen |= 64;
                            break;
                        case 7:
                            postalCode = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, postalCode);
                            seen |= 128;
                            break;
                        default:
                            // Any index outside 0 to 7 aborts decoding rather than being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the object is built, so the mask check runs only
            // after the whole input has been read.
            input.endStructure(serialDesc);
            // The casts narrow the Object locals back to String. Whether all required elements
            // were read is decided by the constructor from the mask.
            return new OverseasEducationInstitution(seen, country, (String) otherCountry, name, addressLine1, (String) addressLine2, (String) addressLine3, (String) addressLine4, (String) postalCode, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, OverseasEducationInstitution value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Null checks on both arguments come before the structure is opened, so a null value
            // fails without writing anything.
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Field writing lives in write$Self; this method only opens and closes the structure
            // around it.
            OverseasEducationInstitution.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared singleton, so every caller uses the same descriptor.
         */
        public final KSerializer<OverseasEducationInstitution> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Writes all eight elements in descriptor order. The three required strings go through
     * encodeStringElement, and the nullable ones through encodeNullableSerializableElement, which
     * lets a null be written as an explicit value instead of dropping the key.
     */
    public static final void write$Self(OverseasEducationInstitution self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.country);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, self.otherCountry);
        output.encodeStringElement(serialDesc, 2, self.name);
        output.encodeStringElement(serialDesc, 3, self.addressLine1);
        output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, self.addressLine2);
        output.encodeNullableSerializableElement(serialDesc, 5, stringSerializer, self.addressLine3);
        output.encodeNullableSerializableElement(serialDesc, 6, stringSerializer, self.addressLine4);
        output.encodeNullableSerializableElement(serialDesc, 7, stringSerializer, self.postalCode);
    }

    // Used by the generated serializer; every one of the eight fields is required.
    public OverseasEducationInstitution(int seen, String country, String otherCountry, String name, String address1, String addressLine2, String addressLine3, String addressLine4, String postalCode, SerializationConstructorMarker serializationConstructorMarker) {
        // 255 has the low eight bits set, one per element. If Name (4) and PostalCode (128) are
        // absent, seen is 123, 123 & 255 is not 255, and the missing-field exception names what is
        // absent.
        if (255 != (seen & 255)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 255, $serializer.INSTANCE.getDescriptor());
        }
        this.country = country;
        this.otherCountry = otherCountry;
        this.name = name;
        this.addressLine1 = address1;
        this.addressLine2 = addressLine2;
        this.addressLine3 = addressLine3;
        this.addressLine4 = addressLine4;
        this.postalCode = postalCode;
    }

    /**
     * Only country, name and address1 are null-checked, and the check throws before any field is
     * set. The other five parameters may be null.
     */
    public OverseasEducationInstitution(String country, String otherCountry, String name, String address1, String addressLine2, String addressLine3, String addressLine4, String postalCode) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address1, "address1");
        this.country = country;
        this.otherCountry = otherCountry;
        this.name = name;
        this.addressLine1 = address1;
        this.addressLine2 = addressLine2;
        this.addressLine3 = addressLine3;
        this.addressLine4 = addressLine4;
        this.postalCode = postalCode;
    }
}
