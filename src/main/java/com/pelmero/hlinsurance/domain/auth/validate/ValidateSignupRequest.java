/*
 * Carries four ValueBox fields, three strings and one org.threeten.bp LocalDate, and maps them to
 * a structure of four required elements keyed "HKID", "DOB", "Surname" and "GivenName". Index
 * order ties the pieces together: the descriptor, writeSelf, deserialize and childSerializers all
 * use 0 for email, 1 for dayOfBirth, 2 for surname and 3 for givenName. SecureLocalDateSerializer
 * is used only at index 1, and SecureStringSerializer at the other three. Decoding builds a
 * four-bit seen mask that the mask-checking constructor requires to be complete, and
 * Companion.serializer returns the shared serializer.
 */
package com.pelmero.hlinsurance.domain.auth.validate;

import app.event.ValueBox;

import org.threeten.bp.LocalDate;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import app.serial.SecureLocalDateSerializer;
import app.serial.SecureStringSerializer;

@Serializable
public final class ValidateSignupRequest {
    private final ValueBox<String> email;
    private final ValueBox<LocalDate> dayOfBirth;
    private final ValueBox<String> surname;
    private final ValueBox<String> givenName;

    /**
     * Direct constructor; it stores the arguments in order without checks.
     */
    public ValidateSignupRequest(ValueBox<String> email, ValueBox<LocalDate> dayOfBirth, ValueBox<String> surname, ValueBox<String> givenName) {
        this.email = email;
        this.dayOfBirth = dayOfBirth;
        this.surname = surname;
        this.givenName = givenName;
    }

    /**
     * Each element owns one bit: 1 for index 0, 2 for index 1, 4 for index 2 and 8 for index 3, so
     * a complete read gives 0xF. For example, input without "Surname" yields 1|2|8 = 0xB, and 0xB
     * & 0xF is 0xB, not 0xF, so throwMissingFieldException reports the element at index 2 by its
     * descriptor name.
     */
    public ValidateSignupRequest(int seen1, ValueBox<String> email, ValueBox<LocalDate> dayOfBirth, ValueBox<String> surname, ValueBox<String> givenName, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0xF) != 0xF) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0xF, $serializer.INSTANCE.getDescriptor());
        }
        this.email = email;
        this.dayOfBirth = dayOfBirth;
        this.surname = surname;
        this.givenName = givenName;
    }

    public static final void writeSelf(ValidateSignupRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Elements go out in index order from 0 to 3, and each index must pair with the same
        // serializer that deserialize and childSerializers use at that position.
        output.encodeSerializableElement(serialDesc, 0, SecureStringSerializer.INSTANCE, self.email);
        output.encodeSerializableElement(serialDesc, 1, SecureLocalDateSerializer.INSTANCE, self.dayOfBirth);
        output.encodeSerializableElement(serialDesc, 2, SecureStringSerializer.INSTANCE, self.surname);
        output.encodeSerializableElement(serialDesc, 3, SecureStringSerializer.INSTANCE, self.givenName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValidateSignupRequest)) return false;

        ValidateSignupRequest request = (ValidateSignupRequest) o;

        // Fields are compared in declaration order with null-tolerant areEqual, stopping at the
        // first mismatch.
        if (!Intrinsics.areEqual(email, request.email)) return false;
        if (!Intrinsics.areEqual(dayOfBirth, request.dayOfBirth)) return false;
        if (!Intrinsics.areEqual(surname, request.surname)) return false;
        if (!Intrinsics.areEqual(givenName, request.givenName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With field hashes a, b, c and d, this gives ((a*31 + b)*31 + c)*31 + d, which equals
        // a*29791 + b*961 + c*31 + d, and it wraps silently on int overflow.
        return (((((email.hashCode() * 31) + dayOfBirth.hashCode()) * 31) + surname.hashCode()) * 31) + givenName.hashCode();
    }

    @Override
    public String toString() {
        // Each ValueBox appears through its own toString.
        return "ValidateSignupRequest(email=" + email + ", dayOfBirth=" + dayOfBirth + ", surname=" + surname + ", givenName=" + givenName + ")";
    }

    /**
     * INSTANCE is the only object because the constructor is private, so every caller shares one
     * descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<ValidateSignupRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ValidateSignupRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor d = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(d);
            // Bits accumulate as elements arrive, in whatever order the input supplies them.
            int seen1 = 0;
            boolean complete = false;
            ValueBox<String> email = null;
            ValueBox<LocalDate> dayOfBirth = null;
            ValueBox<String> surname = null;
            ValueBox<String> givenName = null;
            // In ordered mode all four elements are read in index order and the mask is set
            // straight to 0xF, because the format guarantees each one is present.
            if (input.decodeSequentially()) {
                // decoding sequentially
                email = input.decodeSerializableElement(d, 0, SecureStringSerializer.INSTANCE, null);
                dayOfBirth = input.decodeSerializableElement(d, 1, SecureLocalDateSerializer.INSTANCE, null);
                surname = input.decodeSerializableElement(d, 2, SecureStringSerializer.INSTANCE, null);
                givenName = input.decodeSerializableElement(d, 3, SecureStringSerializer.INSTANCE, null);
                seen1 = 0xF;
            } else {
                while (!complete) {
                    // In keyed mode the decoder names the next element, and the elements may
                    // arrive in any order.
                    int idx = input.decodeElementIndex(d);
                    switch (idx) {
                        case CompositeDecoder.DECODE_DONE:
                            // no more elements
                            complete = true;
                            break;
                        case 0:
                            // Each case passes the field's current value as the previous one and
                            // sets only its own bit, so a repeated key is decoded again and
                            // replaces the earlier value.
                            email = input.decodeSerializableElement(d, 0, SecureStringSerializer.INSTANCE, email);
                            seen1 |= 1;
                            break;
                        case 1:
                            // Index 1 must use the date serializer to match writeSelf and
                            // childSerializers.
                            dayOfBirth = input.decodeSerializableElement(d, 1, SecureLocalDateSerializer.INSTANCE, dayOfBirth);
                            seen1 |= 2;
                            break;
                        case 2:
                            surname = input.decodeSerializableElement(d, 2, SecureStringSerializer.INSTANCE, surname);
                            seen1 |= 4;
                            break;
                        case 3:
                            givenName = input.decodeSerializableElement(d, 3, SecureStringSerializer.INSTANCE, givenName);
                            seen1 |= 8;
                            break;
                        default:
                            // Any index above 3 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(idx);
                    }
                }
            }

            // The structure is closed before the constructor checks the mask, so missing elements
            // are reported only after the input is finished.
            input.endStructure(d);
            return new ValidateSignupRequest(seen1, email, dayOfBirth, surname, givenName, null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array positions 0 to 3 mirror the descriptor order, with the date serializer second.
            return new KSerializer[]{SecureStringSerializer.INSTANCE, SecureLocalDateSerializer.INSTANCE, SecureStringSerializer.INSTANCE, SecureStringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, ValidateSignupRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor d = getDescriptor();
            // writeSelf writes all four elements between this opening call and the close below.
            CompositeEncoder output = encoder.beginStructure(d);
            ValidateSignupRequest.writeSelf(value, output, d);
            output.endStructure(d);
        }

        static {
            // The count 4 must equal the number of addElement calls that follow, and INSTANCE is
            // already assigned because its initializer precedes this block.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.validate.ValidateSignupRequest", INSTANCE, 4);
            // Element 0 is keyed "HKID" and carries the email field; false on each of the four
            // calls marks every element as required.
            d.addElement("HKID", false);
            d.addElement("DOB", false);
            d.addElement("Surname", false);
            d.addElement("GivenName", false);
            descriptor = d;
        }
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared serializer singleton, so lookups through Companion and direct use of
         * $serializer behave the same.
         */
        public final KSerializer<ValidateSignupRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
