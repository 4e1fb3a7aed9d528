/*
 * Holds a policy holder's identity, contact and address details as an immutable value, and maps it
 * to and from a kotlinx.serialization format under the element names Address, DOB, Email, Gender,
 * GivenName, HKID, HomePhone, OfficePhone, Phone and Surname. Encoding goes from the $serializer
 * through writeSelf, which writes the ten elements by index. Decoding reads them into locals,
 * records in a bit mask which ones arrived, and passes both to the mask-taking constructor, which
 * rejects input that lacks a required element. The descriptor, the childSerializers array,
 * writeSelf and deserialize all share one index order, so a change to one must be made in all
 * four.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PolicyHolder {

    /**
     * Callers that need the serializer go through this object: Companion.serializer() returns the
     * shared $serializer singleton.
     */
    public static final Companion Companion = new Companion(null);

    private final Address address;

    /**
     * Both encoding and decoding of this field go through app.serial.LocalDateIsoLenientSerializer
     * at index 1.
     */
    private final org.threeten.bp.LocalDate dob;

    private final String email;

    private final String gender;

    private final String givenName;

    private final String hkid;

    /**
     * homePhone and officePhone are the only two fields that may be absent from input, and each
     * stays null when it is missing.
     */
    private final String homePhone;

    private final String officePhone;

    private final String phone;

    private final String surname;

    /**
     * There is one shared instance, and its descriptor is built once in the static block below,
     * then reused for every encode and decode call.
     */
    public static final class $serializer implements GeneratedSerializer<PolicyHolder> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Holds one serializer per element index, in descriptor order: index 0 uses Address's
            // serializer, 1 the date serializer, 6 and 7 nullable strings, and the rest plain
            // strings.
            return new KSerializer[]{Address.$serializer.INSTANCE, app.serial.LocalDateIsoLenientSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        static {
            // The element count of 10 and the order of the addElement calls fix each element's
            // index; the second argument is true only for HomePhone and OfficePhone, marking them
            // optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.PolicyHolder", INSTANCE, 10);
            pluginGeneratedSerialDescriptor.addElement("Address", false);
            pluginGeneratedSerialDescriptor.addElement("DOB", false);
            pluginGeneratedSerialDescriptor.addElement("Email", false);
            pluginGeneratedSerialDescriptor.addElement("Gender", false);
            pluginGeneratedSerialDescriptor.addElement("GivenName", false);
            pluginGeneratedSerialDescriptor.addElement("HKID", false);
            pluginGeneratedSerialDescriptor.addElement("HomePhone", true);
            pluginGeneratedSerialDescriptor.addElement("OfficePhone", true);
            pluginGeneratedSerialDescriptor.addElement("Phone", false);
            pluginGeneratedSerialDescriptor.addElement("Surname", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PolicyHolder policyHolder) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(policyHolder, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            // writeSelf has to run between beginStructure and endStructure so that all ten
            // elements land inside one structure.
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            PolicyHolder.writeSelf(policyHolder, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public PolicyHolder deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            Object address = null;
            Object dob;
            String email;
            String gender;
            String givenName;
            String hkid;
            Object homePhone;
            Object officePhone;
            String phone;
            String surname;
            int seen;
            // When the decoder reports that elements come in order, all ten are read straight by
            // index and the mask becomes 1023 (bits 0 to 9), so the optional phones count as seen
            // even when they decode to null.
            if (beginStructure.decodeSequentially()) {
                address = beginStructure.decodeSerializableElement(descriptor2, 0, Address.$serializer.INSTANCE, null);
                dob = beginStructure.decodeSerializableElement(descriptor2, 1, app.serial.LocalDateIsoLenientSerializer.INSTANCE, null);
                email = beginStructure.decodeStringElement(descriptor2, 2);
                gender = beginStructure.decodeStringElement(descriptor2, 3);
                givenName = beginStructure.decodeStringElement(descriptor2, 4);
                hkid = beginStructure.decodeStringElement(descriptor2, 5);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                homePhone = beginStructure.decodeNullableSerializableElement(descriptor2, 6, stringSerializer, null);
                officePhone = beginStructure.decodeNullableSerializableElement(descriptor2, 7, stringSerializer, null);
                phone = beginStructure.decodeStringElement(descriptor2, 8);
                surname = beginStructure.decodeStringElement(descriptor2, 9);
                seen = 1023;
            } else {
                // Otherwise elements may arrive in any order or be skipped; each one read sets its
                // own bit (Email sets 4, Surname 512), and the loop ends on DECODE_DONE.
                seen = 0;
                boolean reading = true;
                homePhone = null;
                officePhone = null;
                dob = null;
                email = null;
                gender = null;
                givenName = null;
                hkid = null;
                phone = null;
                surname = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    switch (decodeElementIndex) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // The value read so far is passed back in, so a repeated Address
                            // element is decoded together with the earlier one, while a repeated
                            // string element simply overwrites it.
                            address = beginStructure.decodeSerializableElement(descriptor2, 0, Address.$serializer.INSTANCE, address);
                            seen |= 1;
                            break;
                        case 1:
                            dob = beginStructure.decodeSerializableElement(descriptor2, 1, app.serial.LocalDateIsoLenientSerializer.INSTANCE, dob);
                            seen |= 2;
                            break;
                        case 2:
                            email = beginStructure.decodeStringElement(descriptor2, 2);
                            seen |= 4;
                            break;
                        case 3:
                            gender = beginStructure.decodeStringElement(descriptor2, 3);
                            seen |= 8;
                            break;
                        case 4:
                            givenName = beginStructure.decodeStringElement(descriptor2, 4);
                            seen |= 16;
                            break;
                        case 5:
                            hkid = beginStructure.decodeStringElement(descriptor2, 5);
                            seen |= 32;
                            break;
                        case 6:
                            homePhone = beginStructure.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, homePhone);
                            seen |= 64;
                            break;
                        case 7:
                            officePhone = beginStructure.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, officePhone);
                            seen |= 128;
                            break;
                        case 8:
                            phone = beginStructure.decodeStringElement(descriptor2, 8);
                            seen |= 256;
                            break;
                        case 9:
                            surname = beginStructure.decodeStringElement(descriptor2, 9);
                            seen |= 512;
                            break;
                        // Any index outside 0 to 9 fails the whole decode with
                        // UnknownFieldException.
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // The structure is closed before the object is built, so a missing required element is
            // reported only after this structure has been read to its end.
            beginStructure.endStructure(descriptor2);
            return new PolicyHolder(seen, (Address) address, (org.threeten.bp.LocalDate) dob, email, gender, givenName, hkid, (String) homePhone, (String) officePhone, phone, surname, (SerializationConstructorMarker) null);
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

        public final KSerializer<PolicyHolder> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // The mask marks which elements were read; bits 0-5, 8 and 9 are required.
    public PolicyHolder(int seen, Address address, org.threeten.bp.LocalDate dob, String email, String gender, String givenName, String hkid, String homePhone, String officePhone, String phone, String surname, SerializationConstructorMarker serializationConstructorMarker) {
        // 831 is 1+2+4+8+16+32+256+512, the bits of the eight required elements. For example, a
        // mask of 991 (everything except HKID, bit 32) gives 991 & 831 = 799, so
        // throwMissingFieldException reports the absent element.
        if (831 != (seen & 831)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 831, $serializer.INSTANCE.getDescriptor());
        }
        this.address = address;
        this.dob = dob;
        this.email = email;
        this.gender = gender;
        this.givenName = givenName;
        this.hkid = hkid;
        // A cleared bit forces null even if a value was passed, so an absent optional phone is
        // always null.
        if ((seen & 64) == 0) {
            this.homePhone = null;
        } else {
            this.homePhone = homePhone;
        }
        if ((seen & 128) == 0) {
            this.officePhone = null;
        } else {
            this.officePhone = officePhone;
        }
        this.phone = phone;
        this.surname = surname;
    }

    // Optional phones are written only when set or when defaults are to be encoded.
    public static final void writeSelf(PolicyHolder policyHolder, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(policyHolder, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Required elements are written unconditionally, in the same index order the descriptor
        // uses.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, Address.$serializer.INSTANCE, policyHolder.address);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, app.serial.LocalDateIsoLenientSerializer.INSTANCE, policyHolder.dob);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, policyHolder.email);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, policyHolder.gender);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, policyHolder.givenName);
        compositeEncoder.encodeStringElement(serialDescriptor, 5, policyHolder.hkid);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || policyHolder.homePhone != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, policyHolder.homePhone);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || policyHolder.officePhone != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, policyHolder.officePhone);
        }
        compositeEncoder.encodeStringElement(serialDescriptor, 8, policyHolder.phone);
        compositeEncoder.encodeStringElement(serialDescriptor, 9, policyHolder.surname);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getSurname() {
        return this.surname;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final String getGivenName() {
        return this.givenName;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, and a null phone shows up as the text null through
        // string concatenation.
        return "PolicyHolder(address=" + this.address + ", DOB=" + this.dob + ", email=" + this.email + ", gender=" + this.gender + ", givenName=" + this.givenName + ", HKID=" + this.hkid + ", homePhone=" + this.homePhone + ", officePhone=" + this.officePhone + ", phone=" + this.phone + ", surname=" + this.surname + ')';
    }

    @Override
    public int hashCode() {
        // Combines, with multiplier 31, the same ten fields that equals compares, so equal holders
        // produce equal hashes; each phone adds 0 when it is null.
        int hashCode = (((((this.address.hashCode() * 31 + this.dob.hashCode()) * 31 + this.email.hashCode()) * 31 + this.gender.hashCode()) * 31 + this.givenName.hashCode()) * 31 + this.hkid.hashCode()) * 31;
        String str = this.homePhone;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.officePhone;
        return ((((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + this.phone.hashCode()) * 31) + this.surname.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolicyHolder)) {
            return false;
        }
        PolicyHolder policyHolder = (PolicyHolder) obj;
        // Intrinsics.areEqual handles nulls, so two holders whose phones are both null are equal
        // when every other field matches.
        if (!Intrinsics.areEqual(this.address, policyHolder.address) || !Intrinsics.areEqual(this.dob, policyHolder.dob) || !Intrinsics.areEqual(this.email, policyHolder.email) || !Intrinsics.areEqual(this.gender, policyHolder.gender) || !Intrinsics.areEqual(this.givenName, policyHolder.givenName) || !Intrinsics.areEqual(this.hkid, policyHolder.hkid) || !Intrinsics.areEqual(this.homePhone, policyHolder.homePhone) || !Intrinsics.areEqual(this.officePhone, policyHolder.officePhone) || !Intrinsics.areEqual(this.phone, policyHolder.phone) || !Intrinsics.areEqual(this.surname, policyHolder.surname)) {
            return false;
        }
        return true;
    }
}
