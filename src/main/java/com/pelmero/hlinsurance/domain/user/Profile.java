/*
 * Holds nine values, each in a ValueBox, named for contact and identity details, and moves them
 * through kotlinx.serialization with the nested $serializer. The public constructor null-checks
 * six fields (email, phone, surname, givenName, dayOfBirth, hkid), and writeSelf writes those six
 * through the non-null element path. homePhone, officePhone and gender may be null and use the
 * nullable path. String values go through SecureStringSerializer and the date through
 * SecureLocalDateSerializer. Decoding accepts elements either sequentially or in any order, tracks
 * them in a nine-bit seen mask, and fails in the checking constructor unless all nine were
 * present.
 */
package com.pelmero.hlinsurance.domain.user;

import app.event.ValueBox;

import app.serial.SecureLocalDateSerializer;
import app.serial.SecureStringSerializer;

import org.threeten.bp.LocalDate;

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

@Serializable
public final class Profile {

    public static final Companion Companion = new Companion(null);

    /**
     * dayOfBirth is the only non-string value and the only field using SecureLocalDateSerializer;
     * its serial name is DOB.
     */
    private final ValueBox<LocalDate> dayOfBirth;

    private final ValueBox<String> email;
    private final ValueBox<String> gender;
    private final ValueBox<String> givenName;
    /**
     * hkid is serialized under the name HKID and is one of the fields the public constructor
     * null-checks.
     */
    private final ValueBox<String> hkid;
    private final ValueBox<String> homePhone;
    private final ValueBox<String> officePhone;
    private final ValueBox<String> phone;
    private final ValueBox<String> surname;

    // Used by the generated serializer; seen holds one bit per decoded field.
    public Profile(int seen, ValueBox email, ValueBox phone, ValueBox homePhone, ValueBox officePhone, ValueBox gender, ValueBox surname, ValueBox givenName, ValueBox dayOfBirth, ValueBox hkid, SerializationConstructorMarker serializationConstructorMarker) {
        // 511 is nine one-bits, one per element, from Email (bit value 1) to HKID (bit value 256).
        // For example, input lacking only Gender gives seen = 511 - 16 = 495, and 495 & 511 is not
        // 511, so the missing-field exception fires. A Gender element decoded as null would still
        // set bit 16 and pass.
        if (511 != (seen & 511)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 511, $serializer.INSTANCE.getDescriptor());
        }
        this.email = email;
        this.phone = phone;
        this.homePhone = homePhone;
        this.officePhone = officePhone;
        this.gender = gender;
        this.surname = surname;
        this.givenName = givenName;
        this.dayOfBirth = dayOfBirth;
        this.hkid = hkid;
    }

    /**
     * Rejects null for email, phone, surname, givenName, dayOfBirth and hkid, while homePhone,
     * officePhone and gender may be null. The same split decides which elements writeSelf writes
     * as nullable and which entries childSerializers wraps with getNullable.
     */
    public Profile(ValueBox<String> email, ValueBox<String> phone, ValueBox<String> homePhone, ValueBox<String> officePhone, ValueBox<String> gender, ValueBox<String> surname, ValueBox<String> givenName, ValueBox<LocalDate> dayOfBirth, ValueBox<String> hkid) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(surname, "surname");
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(dayOfBirth, "dayOfBirth");
        Intrinsics.checkNotNullParameter(hkid, "hkid");
        this.email = email;
        this.phone = phone;
        this.homePhone = homePhone;
        this.officePhone = officePhone;
        this.gender = gender;
        this.surname = surname;
        this.givenName = givenName;
        this.dayOfBirth = dayOfBirth;
        this.hkid = hkid;
    }

    public static final void writeSelf(Profile self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // One string serializer instance covers all eight string elements; only index 7 switches
        // to the date serializer.
        SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
        // encodeSerializableElement is used for the six null-checked fields, and indexes 2 to 4
        // use the nullable variant.
        output.encodeSerializableElement(serialDesc, 0, secureStringSerializer, self.email);
        output.encodeSerializableElement(serialDesc, 1, secureStringSerializer, self.phone);
        output.encodeNullableSerializableElement(serialDesc, 2, secureStringSerializer, self.homePhone);
        output.encodeNullableSerializableElement(serialDesc, 3, secureStringSerializer, self.officePhone);
        output.encodeNullableSerializableElement(serialDesc, 4, secureStringSerializer, self.gender);
        output.encodeSerializableElement(serialDesc, 5, secureStringSerializer, self.surname);
        output.encodeSerializableElement(serialDesc, 6, secureStringSerializer, self.givenName);
        // Index 7 is the date element and must stay aligned with SecureLocalDateSerializer in
        // childSerializers and deserialize.
        output.encodeSerializableElement(serialDesc, 7, SecureLocalDateSerializer.INSTANCE, self.dayOfBirth);
        output.encodeSerializableElement(serialDesc, 8, secureStringSerializer, self.hkid);
    }

    public final ValueBox<LocalDate> getDayOfBirth() {
        return this.dayOfBirth;
    }

    public final ValueBox<String> getEmail() {
        return this.email;
    }

    public final ValueBox<String> getGender() {
        return this.gender;
    }

    public final ValueBox<String> getGivenName() {
        return this.givenName;
    }

    public final ValueBox<String> getHkid() {
        return this.hkid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) obj;
        // Compares all nine fields in declaration order with areEqual, so nulls in the optional
        // fields count as equal to each other. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.email, profile.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, profile.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homePhone, profile.homePhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.officePhone, profile.officePhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, profile.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surname, profile.surname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.givenName, profile.givenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayOfBirth, profile.dayOfBirth)) {
            return false;
        }
        return Intrinsics.areEqual(this.hkid, profile.hkid);
    }

    public final ValueBox<String> getOfficePhone() {
        return this.officePhone;
    }

    public final ValueBox<String> getHomePhone() {
        return this.homePhone;
    }

    @Override
    public int hashCode() {
        // Hashing follows field order with a 31 multiplier. The six null-checked fields are hashed
        // directly, while homePhone, officePhone and gender contribute 0 when null.
        int hashCode = ((this.email.hashCode() * 31) + this.phone.hashCode()) * 31;
        ValueBox<String> homePhone = this.homePhone;
        // genderHash stays 0 unless gender is non-null.
        int genderHash = 0;
        int hashCode2 = (hashCode + (homePhone == null ? 0 : homePhone.hashCode())) * 31;
        ValueBox<String> officePhone = this.officePhone;
        int hashCode3 = (hashCode2 + (officePhone == null ? 0 : officePhone.hashCode())) * 31;
        ValueBox<String> gender = this.gender;
        if (gender != null) {
            genderHash = gender.hashCode();
        }
        // surname, givenName, dayOfBirth and hkid are folded in last, each after another
        // multiplication by 31.
        return ((((((((hashCode3 + genderHash) * 31) + this.surname.hashCode()) * 31) + this.givenName.hashCode()) * 31) + this.dayOfBirth.hashCode()) * 31) + this.hkid.hashCode();
    }

    public final ValueBox<String> getPhone() {
        return this.phone;
    }

    public final ValueBox<String> getSurname() {
        return this.surname;
    }

    @Override
    public String toString() {
        // Prints each field through ValueBox's own toString, so the printed content depends on
        // that type.
        return "Profile(email=" + this.email + ", phone=" + this.phone + ", homePhone=" + this.homePhone + ", officePhone=" + this.officePhone + ", gender=" + this.gender + ", surname=" + this.surname + ", givenName=" + this.givenName + ", dayOfBirth=" + this.dayOfBirth + ", hkid=" + this.hkid + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<Profile> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Profile> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares nine non-optional elements. Their serial names are capitalized field names,
            // except DOB for dayOfBirth and HKID for hkid.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.Profile", serializer, 9);
            pluginGeneratedSerialDescriptor.addElement("Email", false);
            pluginGeneratedSerialDescriptor.addElement("Phone", false);
            pluginGeneratedSerialDescriptor.addElement("HomePhone", false);
            pluginGeneratedSerialDescriptor.addElement("OfficePhone", false);
            pluginGeneratedSerialDescriptor.addElement("Gender", false);
            pluginGeneratedSerialDescriptor.addElement("Surname", false);
            pluginGeneratedSerialDescriptor.addElement("GivenName", false);
            pluginGeneratedSerialDescriptor.addElement("DOB", false);
            pluginGeneratedSerialDescriptor.addElement("HKID", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
            // Entries follow element order: two plain string serializers, three nullable ones for
            // homePhone, officePhone and gender, two more plain ones, the date serializer, and a
            // plain one for hkid.
            return new KSerializer<?>[]{secureStringSerializer, secureStringSerializer, BuiltinSerializersKt.getNullable(secureStringSerializer), BuiltinSerializersKt.getNullable(secureStringSerializer), BuiltinSerializersKt.getNullable(secureStringSerializer), secureStringSerializer, secureStringSerializer, SecureLocalDateSerializer.INSTANCE, secureStringSerializer};
        }

        @Override
        public Profile deserialize(Decoder decoder) {
            int seen;
            ValueBox email = null;
            ValueBox phone;
            ValueBox homePhone;
            ValueBox officePhone;
            ValueBox gender;
            ValueBox surname;
            ValueBox givenName;
            ValueBox dayOfBirth;
            ValueBox hkid;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Sequential decoding reads elements 0 to 8 in index order and sets seen to 511
            // directly. It mirrors writeSelf by using the non-null decode call for the same six
            // elements.
            if (input.decodeSequentially()) {
                SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
                email = (ValueBox) input.decodeSerializableElement(serialDescriptor, 0, secureStringSerializer, (Object) null);
                phone = (ValueBox) input.decodeSerializableElement(serialDescriptor, 1, secureStringSerializer, (Object) null);
                homePhone = (ValueBox) input.decodeNullableSerializableElement(serialDescriptor, 2, secureStringSerializer, (Object) null);
                officePhone = (ValueBox) input.decodeNullableSerializableElement(serialDescriptor, 3, secureStringSerializer, (Object) null);
                gender = (ValueBox) input.decodeNullableSerializableElement(serialDescriptor, 4, secureStringSerializer, (Object) null);
                surname = (ValueBox) input.decodeSerializableElement(serialDescriptor, 5, secureStringSerializer, (Object) null);
                givenName = (ValueBox) input.decodeSerializableElement(serialDescriptor, 6, secureStringSerializer, (Object) null);
                dayOfBirth = (ValueBox) input.decodeSerializableElement(serialDescriptor, 7, SecureLocalDateSerializer.INSTANCE, (Object) null);
                hkid = (ValueBox) input.decodeSerializableElement(serialDescriptor, 8, secureStringSerializer, (Object) null);
                seen = 511;
            } else {
                // The loop path starts every value at null with no bits set. The switch below
                // fills the values in whatever order the input lists them.
                seen = 0;
                phone = null;
                homePhone = null;
                officePhone = null;
                gender = null;
                surname = null;
                givenName = null;
                dayOfBirth = null;
                hkid = null;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // DECODE_DONE is the decoder's signal that no elements remain, and it ends
                        // the loop.
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // Each case passes the value decoded so far as the previous value and
                            // sets the bit 1 << index: case 4 sets 16, and case 8 sets 256.
                            email = input.decodeSerializableElement(serialDescriptor, 0, SecureStringSerializer.INSTANCE, email);
                            seen |= 1;
                            break;
                        case 1:
                            phone = input.decodeSerializableElement(serialDescriptor, 1, SecureStringSerializer.INSTANCE, phone);
                            seen |= 2;
                            break;
                        case 2:
                            homePhone = input.decodeNullableSerializableElement(serialDescriptor, 2, SecureStringSerializer.INSTANCE, homePhone);
                            seen |= 4;
                            break;
                        case 3:
                            officePhone = input.decodeNullableSerializableElement(serialDescriptor, 3, SecureStringSerializer.INSTANCE, officePhone);
                            seen |= 8;
                            break;
                        case 4:
                            // gender, like homePhone and officePhone, is read through the nullable
                            // path, so an explicit null in the input is accepted and still counts
                            // as present.
                            gender = input.decodeNullableSerializableElement(serialDescriptor, 4, SecureStringSerializer.INSTANCE, gender);
                            seen |= 16;
                            break;
                        case 5:
                            surname = input.decodeSerializableElement(serialDescriptor, 5, SecureStringSerializer.INSTANCE, surname);
                            seen |= 32;
                            break;
                        case 6:
                            givenName = input.decodeSerializableElement(serialDescriptor, 6, SecureStringSerializer.INSTANCE, givenName);
                            seen |= 64;
                            break;
                        case 7:
                            dayOfBirth = input.decodeSerializableElement(serialDescriptor, 7, SecureLocalDateSerializer.INSTANCE, dayOfBirth);
                            seen |= 128;
                            break;
                        case 8:
                            hkid = input.decodeSerializableElement(serialDescriptor, 8, SecureStringSerializer.INSTANCE, hkid);
                            seen |= 256;
                            break;
                        // Any other index throws UnknownFieldException and stops the decode.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            // The constructor receives seen and throws unless all nine bits are set. The public
            // constructor's null checks are not part of this path.
            return new Profile(seen, email, phone, homePhone, officePhone, gender, surname, givenName, dayOfBirth, hkid, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Profile value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // writeSelf writes the nine elements between beginStructure and endStructure.
            Profile.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Profile has no type parameters, so the default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
