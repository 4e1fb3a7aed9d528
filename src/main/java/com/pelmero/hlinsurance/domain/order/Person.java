/*
 * Describes a person on an order: names, gender, date of birth, HKID, passport number, phone and
 * email. It converts that data to and from kotlinx.serialization formats under keys such as
 * "GivenName", "DOB" and "HKID". Seven fields are strings read and written with the string element
 * calls. The date of birth is a threeten LocalDate that goes through LocalDateIsoLenientSerializer
 * both ways. Decoding records each of the eight elements in a seen mask, and the seen-constructor
 * requires all eight bits. The public constructor rejects null for every argument, and equals,
 * hashCode and toString all cover the full set of fields.
 */
package com.pelmero.hlinsurance.domain.order;

import org.threeten.bp.LocalDate;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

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

import app.serial.LocalDateIsoLenientSerializer;

@Serializable
public final class Person {
    /**
     * Every field is non-null: the public constructor checks each one, and decoding uses
     * serializers that yield non-null values.
     */
    private final String givenName;
    private final String surname;
    private final String gender;
    /**
     * Stored as a LocalDate, but its wire form depends only on LocalDateIsoLenientSerializer.
     */
    private final LocalDate dateOfBirth;
    private final String hkid;
    /**
     * The public constructor's parameter and the toString label both call this "passport".
     */
    private final String passportNo;
    private final String phone;
    private final String email;

    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements GeneratedSerializer<Person> {

        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The count 8 must equal the number of addElement calls, with indices 0 to 7 matching
            // childSerializers, deserialize and writeSelf.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.Person", INSTANCE, 8);
            generatedDescriptor.addElement("GivenName", false);
            generatedDescriptor.addElement("Surname", false);
            generatedDescriptor.addElement("Gender", false);
            // The wire key for dateOfBirth is "DOB", not the field name.
            generatedDescriptor.addElement("DOB", false);
            generatedDescriptor.addElement("HKID", false);
            generatedDescriptor.addElement("PassportNo", false);
            generatedDescriptor.addElement("Phone", false);
            generatedDescriptor.addElement("Email", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Person value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Person.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Only index 3 uses a serializer other than StringSerializer. None of the entries is
            // wrapped as nullable, so a null for any key fails decoding.
            return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)LocalDateIsoLenientSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
        }

        @Override
        public Person deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Seen mask with one bit per element; all eight present gives 255.
            int n = 0;
            String givenName = null;
            String surname = null;
            String gender = null;
            LocalDate dateOfBirth = null;
            String hkid = null;
            String passportNo = null;
            String phone = null;
            String email = null;
            boolean decodeSequentially = true;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            if (compositeDecoder.decodeSequentially()) {
                // decodeStringElement takes no previous value, so a repeated string key simply
                // overwrites the earlier one.
                givenName = compositeDecoder.decodeStringElement(descriptor, 0);
                n |= 1;
                surname = compositeDecoder.decodeStringElement(descriptor, 1);
                n |= 2;
                gender = compositeDecoder.decodeStringElement(descriptor, 2);
                n |= 4;
                // No previous value exists yet in sequential mode, hence null.
                dateOfBirth = compositeDecoder.decodeSerializableElement(descriptor, 3, LocalDateIsoLenientSerializer.INSTANCE, null);
                n |= 8;
                hkid = compositeDecoder.decodeStringElement(descriptor, 4);
                n |= 16;
                passportNo = compositeDecoder.decodeStringElement(descriptor, 5);
                n |= 32;
                phone = compositeDecoder.decodeStringElement(descriptor, 6);
                n |= 64;
                email = compositeDecoder.decodeStringElement(descriptor, 7);
                n |= 128;
            } else {
                while (decodeSequentially) {
                    int n2 = compositeDecoder.decodeElementIndex(descriptor);
                    switch (n2) {
                        case CompositeDecoder.DECODE_DONE: {
                            decodeSequentially = false;
                            break;
                        }
                        case 0: {
                            givenName = compositeDecoder.decodeStringElement(descriptor, 0);
                            n |= 1;
                            break;
                        }
                        case 1: {
                            surname = compositeDecoder.decodeStringElement(descriptor, 1);
                            n |= 2;
                            break;
                        }
                        case 2: {
                            gender = compositeDecoder.decodeStringElement(descriptor, 2);
                            n |= 4;
                            break;
                        }
                        case 3: {
                            // The held date is passed as the previous value in case the "DOB" key
                            // repeats.
                            dateOfBirth = compositeDecoder.decodeSerializableElement(descriptor, 3, LocalDateIsoLenientSerializer.INSTANCE, dateOfBirth);
                            n |= 8;
                            break;
                        }
                        case 4: {
                            hkid = compositeDecoder.decodeStringElement(descriptor, 4);
                            n |= 16;
                            break;
                        }
                        case 5: {
                            passportNo = compositeDecoder.decodeStringElement(descriptor, 5);
                            n |= 32;
                            break;
                        }
                        case 6: {
                            phone = compositeDecoder.decodeStringElement(descriptor, 6);
                            n |= 64;
                            break;
                        }
                        case 7: {
                            email = compositeDecoder.decodeStringElement(descriptor, 7);
                            n |= 128;
                            break;
                        }
                        default: {
                            // Indices outside 0 to 7 fail with UnknownFieldException.
                            throw new UnknownFieldException(n2);
                        }
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The mask n is passed on so the seen-constructor can reject input that lacks any of
            // the eight keys.
            return new Person(n, givenName, surname, gender, dateOfBirth, hkid, passportNo, phone, email, (SerializationConstructorMarker)null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer)this);
        }

    }

    public static final class Companion {
        public final KSerializer<Person> serializer() {
            return Person.$serializer.INSTANCE;
        }

        private Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Person)) {
            return false;
        } else {
            Person person = (Person)other;
            if (!Intrinsics.areEqual(this.givenName, person.givenName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.surname, person.surname)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gender, person.gender)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateOfBirth, person.dateOfBirth)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hkid, person.hkid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.passportNo, person.passportNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phone, person.phone)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.email, person.email);
            }
        }
    }

    @Override
    public int hashCode() {
        // Unlike PaymentInfo there are no null guards, because all eight fields are non-null. Each
        // step multiplies by 31 and adds the next field's hash in declaration order, matching the
        // fields compared in equals.
        int result = this.givenName.hashCode();
        result *= 31;
        String text = this.surname;
        result += text.hashCode();
        result *= 31;
        text = this.gender;
        result += text.hashCode();
        result *= 31;
        LocalDate date = this.dateOfBirth;
        result += date.hashCode();
        result *= 31;
        text = this.hkid;
        result += text.hashCode();
        result *= 31;
        text = this.passportNo;
        result += text.hashCode();
        result *= 31;
        text = this.phone;
        result += text.hashCode();
        result *= 31;
        text = this.email;
        return result + text.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field in full, with passportNo under the label "passport".
        return "Person(" + "givenName=" + this.givenName + ", " + "surname=" + this.surname + ", " + "gender=" + this.gender + ", " + "dateOfBirth=" + this.dateOfBirth + ", " + "hkid=" + this.hkid + ", " + "passport=" + this.passportNo + ", " + "phone=" + this.phone + ", " + "email=" + this.email + ')';
    }

    /**
     * Each argument is checked for null before assignment. The argument named passport is stored
     * in passportNo.
     */
    public Person(String givenName, String surname, String gender, LocalDate dateOfBirth, String hkid, String passport, String phone, String email) {
        super();
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(surname, "surname");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(hkid, "hkid");
        Intrinsics.checkNotNullParameter(passport, "passport");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        this.givenName = givenName;
        this.surname = surname;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.hkid = hkid;
        this.passportNo = passport;
        this.phone = phone;
        this.email = email;
    }

    /**
     * Used by deserialize. Only the low eight bits of seen are tested. For example, seen = 247
     * (255 - 8) means "DOB" was never read, so a missing-field exception is thrown. The fields are
     * then assigned without further null checks.
     */
    public Person(int seen, String givenName, String surname, String gender, LocalDate dateOfBirth, String hkid, String passportNo, String phone, String email, SerializationConstructorMarker serializationConstructorMarker) {
        if (255 != (seen & 255)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 255, $serializer.INSTANCE.getDescriptor());
        }

        this.givenName = givenName;
        this.surname = surname;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.hkid = hkid;
        this.passportNo = passportNo;
        this.phone = phone;
        this.email = email;
    }

    /**
     * Writes the eight elements in index order. The date goes through the same lenient serializer
     * used in decoding, so a written Person reads back under the same format.
     */
    public static final void writeSelf(Person self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.givenName);
        output.encodeStringElement(serialDesc, 1, self.surname);
        output.encodeStringElement(serialDesc, 2, self.gender);
        output.encodeSerializableElement(serialDesc, 3, LocalDateIsoLenientSerializer.INSTANCE, self.dateOfBirth);
        output.encodeStringElement(serialDesc, 4, self.hkid);
        output.encodeStringElement(serialDesc, 5, self.passportNo);
        output.encodeStringElement(serialDesc, 6, self.phone);
        output.encodeStringElement(serialDesc, 7, self.email);
    }
}
