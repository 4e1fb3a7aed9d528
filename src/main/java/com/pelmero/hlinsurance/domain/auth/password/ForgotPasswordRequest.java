/*
 * Holds four boxed values, three strings (email, phone, hkid) and one LocalDate (dayOfBirth), and
 * converts them to and from kotlinx.serialization formats. $serializer.serialize opens a structure
 * and calls writeSelf, which writes the strings through SecureStringSerializer and the date
 * through SecureLocalDateSerializer. $serializer.deserialize reads the elements either in order or
 * by index, sets one bit per element in a four-bit mask, and passes it to the five-argument
 * constructor, which throws unless all four bits are set. The element indices 0 to 3 are fixed by
 * the descriptor in the static block, and every encode and decode step follows them.
 */
package com.pelmero.hlinsurance.domain.auth.password;

import app.event.ValueBox;
import app.serial.SecureLocalDateSerializer;
import app.serial.SecureStringSerializer;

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

@Serializable
public final class ForgotPasswordRequest {

    public static final Companion Companion = new Companion(null);
    /**
     * Element 0 (Email); the fields are declared in the same order as the element indices 0 to 3.
     */
    private final ValueBox<String> email;
    private final ValueBox<String> phone;
    private final ValueBox<String> hkid;
    /**
     * Written and read only through SecureLocalDateSerializer, never through the string serializer
     * used for the other three fields.
     */
    private final ValueBox<LocalDate> dayOfBirth;

    /**
     * Rejects any null box, so objects built here always have four non-null fields, which hashCode
     * relies on.
     */
    public ForgotPasswordRequest(ValueBox<String> email, ValueBox<String> phone, ValueBox<String> hkid, ValueBox<LocalDate> dayOfBirth) {
        super();
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(hkid, "hkid");
        Intrinsics.checkNotNullParameter(dayOfBirth, "dayOfBirth");
        this.email = email;
        this.phone = phone;
        this.hkid = hkid;
        this.dayOfBirth = dayOfBirth;
    }

    /**
     * Indices 0 to 2 are written as strings and index 3 through SecureLocalDateSerializer. The raw
     * KSerializer cast lets that serializer take the ValueBox<LocalDate> field. The order must match the
     * addElement calls.
     */
    public static final void writeSelf(ForgotPasswordRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        SecureStringSerializer stringSerializer = SecureStringSerializer.INSTANCE;
        KSerializer serializer = stringSerializer;
        output.encodeSerializableElement(serialDesc, 0, serializer, self.email);
        output.encodeSerializableElement(serialDesc, 1, serializer, self.phone);
        output.encodeSerializableElement(serialDesc, 2, serializer, self.hkid);
        output.encodeSerializableElement(serialDesc, 3, (KSerializer)SecureLocalDateSerializer.INSTANCE, self.dayOfBirth);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ForgotPasswordRequest)) {
            return false;
        } else if(!Intrinsics.areEqual(this.email, ((ForgotPasswordRequest) other).email)) {
            return false;
        } else if(!Intrinsics.areEqual(this.phone, ((ForgotPasswordRequest) other).phone)) {
            return false;
        } else if(!Intrinsics.areEqual(this.hkid, ((ForgotPasswordRequest) other).hkid)) {
            return false;
        } else {
            // Fields are compared in declaration order, and the first mismatch returns false
            // without checking the rest.
            return Intrinsics.areEqual(this.dayOfBirth, ((ForgotPasswordRequest) other).dayOfBirth);
        }
    }

    @Override
    public int hashCode() {
        // Multiplier-31 chain: box hashes 1, 2, 3 and 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 =
        // 31810, and larger values wrap on int overflow.
        return ((this.email.hashCode() * 0x1F + this.phone.hashCode()) * 0x1F + this.hkid.hashCode()) * 0x1F + this.dayOfBirth.hashCode();
    }

    @Override
    public String toString() {
        return "ForgotPasswordRequest(email=" + this.email + ", phone=" + this.phone + ", hkid=" + this.hkid + ", dayOfBirth=" + this.dayOfBirth + ')';
    }

    // Used by the generated serializer; fails when a required field was not read.
    public ForgotPasswordRequest(int seen0, ValueBox email, ValueBox phone, ValueBox hkid, ValueBox dayOfBirth, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // Bits 1, 2, 4 and 8 stand for Email, Phone, HKID and DOB, so 15 means all four were read;
        // without HKID seen0 is 1 | 2 | 8 = 11, the test fails and HKID is reported missing.
        if((seen0 & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.email = email;
        this.phone = phone;
        this.hkid = hkid;
        this.dayOfBirth = dayOfBirth;
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        /**
         * Returns the single $serializer instance to pass to a format's encode or decode call.
         */
        public final KSerializer<ForgotPasswordRequest> serializer() {
            return ForgotPasswordRequest.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<ForgotPasswordRequest> {
        public static final ForgotPasswordRequest.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            SecureStringSerializer stringSerializer = SecureStringSerializer.INSTANCE;
            // Positions must match the indices: three string serializers, then the date serializer
            // at index 3.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, SecureLocalDateSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ForgotPasswordRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int seen = 0;
            ValueBox email = null;
            ValueBox phone = null;
            ValueBox hkid = null;
            ValueBox dayOfBirth = null;
            // The sequential branch reads all four elements in index order and sets each bit as it
            // goes, ending with the mask at 15.
            if(composite.decodeSequentially()) {
                SecureStringSerializer stringSerializer = SecureStringSerializer.INSTANCE;
                email = (ValueBox)composite.decodeSerializableElement(descriptor, 0, stringSerializer, null);
                seen |= 1;
                phone = (ValueBox)composite.decodeSerializableElement(descriptor, 1, stringSerializer, null);
                seen |= 2;
                hkid = (ValueBox)composite.decodeSerializableElement(descriptor, 2, stringSerializer, null);
                seen |= 4;
                // Uses the same raw cast as writeSelf so that the date serializer can be passed
                // for the boxed element.
                dayOfBirth = (ValueBox)composite.decodeSerializableElement(descriptor, 3, (KSerializer)SecureLocalDateSerializer.INSTANCE, null);
                seen |= 8;
            } else {
                boolean reading = true;

                while(reading) {
                    // Returns the next present element index or DECODE_DONE; elements may arrive
                    // in any order, and each case sets only its own bit.
                    int index = composite.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE -> reading = false;
                        case 0 -> {
                            email = composite.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, email);
                            seen |= 1;
                        }
                        case 1 -> {
                            phone = composite.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, phone);
                            seen |= 2;
                        }
                        case 2 -> {
                            hkid = composite.decodeSerializableElement(descriptor, 2, SecureStringSerializer.INSTANCE, hkid);
                            seen |= 4;
                        }
                        case 3 -> {
                            // As in writeSelf, index 3 must go through SecureLocalDateSerializer
                            // so that the decoded box holds a date.
                            dayOfBirth = composite.decodeSerializableElement(descriptor, 3, (KSerializer)SecureLocalDateSerializer.INSTANCE, dayOfBirth);
                            seen |= 8;
                        }
                        // Indices above 3 are not in the descriptor and abort decoding.
                        default -> throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure before the constructor checks the mask, so missing-field errors
            // come after the input has been consumed.
            composite.endStructure(descriptor);
            return new ForgotPasswordRequest(seen, email, phone, hkid, dayOfBirth, null);
        }

        @Override
        public void serialize(Encoder encoder, ForgotPasswordRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // writeSelf must run between beginStructure and endStructure, because it writes its
            // elements into the open composite.
            ForgotPasswordRequest.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            ForgotPasswordRequest.$serializer serializer = new ForgotPasswordRequest.$serializer();
            INSTANCE = serializer;
            // Declares four elements under the fully qualified class name; the count must equal
            // the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.password.ForgotPasswordRequest", serializer, 4);
            // These calls fix the encoded keys as Email, Phone, HKID and DOB, and false marks each
            // one required, which matches the mask 15 demanded on decoding.
            serialDescriptor.addElement("Email", false);
            serialDescriptor.addElement("Phone", false);
            serialDescriptor.addElement("HKID", false);
            serialDescriptor.addElement("DOB", false);
            descriptor = serialDescriptor;
        }
    }
}
