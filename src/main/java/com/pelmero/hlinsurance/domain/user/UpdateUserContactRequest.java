/*
 * Holds a request to change a user's contact details: an optional one-time code and biometric key,
 * followed by email, home phone, office phone and postal address, each paired with a boolean flag
 * placed just before it. Callers build it with the public constructor, while
 * $serializer.deserialize collects decoded elements plus a presence bitmask and passes both to the
 * second constructor. serialize hands the work to writeSelf, which writes the ten elements in
 * index order 0 to 9. The descriptor built in $serializer's static block fixes the wire names and
 * that order. The two encoders, the decoder's cases and childSerializers must all keep the same
 * index for each field.
 */
package com.pelmero.hlinsurance.domain.user;

import com.pelmero.hlinsurance.domain.auth.OTPCode;
import com.pelmero.hlinsurance.domain.order.OrderAddress;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import app.serial.SecureStringSerializer;
import app.event.ValueBox;

@Serializable
public final class UpdateUserContactRequest {
    /**
     * Nullable: writeSelf encodes it with encodeNullableSerializableElement, equals compares it
     * with the null-safe areEqual, and hashCode counts null as 0.
     */
    private final OTPCode otp;
    /**
     * Nullable in the same way as otp; it is encoded with the plain StringSerializer, not
     * SecureStringSerializer.
     */
    private final String biometricKey;
    /**
     * Encoded as its own element at index 2, separate from email. writeSelf writes email whether
     * this flag is true or false, so any skipping based on the flag happens in whatever reads the
     * request.
     */
    private final boolean requireUpdateEmail;
    /**
     * Required and non-null in the public constructor. It is encoded at index 3 under the
     * lowercase name "email" through SecureStringSerializer; the two phone boxes work the same
     * way.
     */
    private final ValueBox<String> email;
    private final boolean requireUpdateHomePhone;
    private final ValueBox<String> homePhone;
    private final boolean requireUpdateOfficePhone;
    private final ValueBox<String> officePhone;
    private final boolean requireUpdateAddress;
    private final OrderAddress address;
    /**
     * Companion singleton whose serializer() returns $serializer.INSTANCE, the entry point for
     * encoding and decoding this type.
     */
    public static final UpdateUserContactRequest.Companion Companion = new UpdateUserContactRequest.Companion((DefaultConstructorMarker)null);

    /**
     * Throws via Intrinsics if email, homePhone, officePhone or address is null; otp and
     * biometricKey are left unchecked and may be null.
     */
    public UpdateUserContactRequest(OTPCode otp, String biometricKey, boolean requireUpdateEmail, ValueBox<String> email, boolean requireUpdateHomePhone, ValueBox<String> homePhone, boolean requireUpdateOfficePhone, ValueBox<String> officePhone, boolean requireUpdateAddress, OrderAddress address) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(homePhone, "homePhone");
        Intrinsics.checkNotNullParameter(officePhone, "officePhone");
        Intrinsics.checkNotNullParameter(address, "address");
        this.otp = otp;
        this.biometricKey = biometricKey;
        this.requireUpdateEmail = requireUpdateEmail;
        this.email = email;
        this.requireUpdateHomePhone = requireUpdateHomePhone;
        this.homePhone = homePhone;
        this.requireUpdateOfficePhone = requireUpdateOfficePhone;
        this.officePhone = officePhone;
        this.requireUpdateAddress = requireUpdateAddress;
        this.address = address;
    }

    /**
     * Used by deserialize. Bit i of seen10 is set when element i was read, and 1023 (ten low bits)
     * means all ten were present. For example, a payload without "Address" leaves bit 9 (512)
     * unset, giving 511; since 511 differs from 1023, throwMissingFieldException reports the
     * missing field by name from the descriptor. This constructor does none of the public
     * constructor's null checks.
     */
    public UpdateUserContactRequest(int seen10, OTPCode otp, String biometricKey, boolean requireUpdateEmail, ValueBox email, boolean requireUpdateHomePhone, ValueBox homePhone, boolean requireUpdateOfficePhone, ValueBox officePhone, boolean requireUpdateAddress, OrderAddress address, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen10 & 1023) != 1023) {
            PluginExceptionsKt.throwMissingFieldException(seen10, 1023, UpdateUserContactRequest.$serializer.INSTANCE.getDescriptor());
        }

        this.otp = otp;
        this.biometricKey = biometricKey;
        this.requireUpdateEmail = requireUpdateEmail;
        this.email = email;
        this.requireUpdateHomePhone = requireUpdateHomePhone;
        this.homePhone = homePhone;
        this.requireUpdateOfficePhone = requireUpdateOfficePhone;
        this.officePhone = officePhone;
        this.requireUpdateAddress = requireUpdateAddress;
        this.address = address;
    }

    /**
     * The element indexes here must match the addElement order in $serializer's static block and
     * the case numbers in deserialize. Indexes 0 and 1 go through the nullable encoder so a null
     * otp or key can be written; the rest use the non-null form.
     */
    public static final void writeSelf(UpdateUserContactRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeNullableSerializableElement(serialDesc, 0, OTPCode.$serializer.INSTANCE, self.otp);
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.biometricKey);
        output.encodeBooleanElement(serialDesc, 2, self.requireUpdateEmail);
        output.encodeSerializableElement(serialDesc, 3, SecureStringSerializer.INSTANCE, self.email);
        output.encodeBooleanElement(serialDesc, 4, self.requireUpdateHomePhone);
        output.encodeSerializableElement(serialDesc, 5, SecureStringSerializer.INSTANCE, self.homePhone);
        output.encodeBooleanElement(serialDesc, 6, self.requireUpdateOfficePhone);
        output.encodeSerializableElement(serialDesc, 7, SecureStringSerializer.INSTANCE, self.officePhone);
        output.encodeBooleanElement(serialDesc, 8, self.requireUpdateAddress);
        output.encodeSerializableElement(serialDesc, 9, OrderAddress.$serializer.INSTANCE, self.address);
    }

    public String toString() {
        OTPCode otp = this.otp;
        String biometricKey = this.biometricKey;
        boolean requireUpdateEmail = this.requireUpdateEmail;
        ValueBox email = this.email;
        boolean requireUpdateHomePhone = this.requireUpdateHomePhone;
        ValueBox homePhone = this.homePhone;
        boolean requireUpdateOfficePhone = this.requireUpdateOfficePhone;
        ValueBox officePhone = this.officePhone;
        boolean requireUpdateAddress = this.requireUpdateAddress;
        OrderAddress address = this.address;
        // The email and phone parts come from ValueBox.toString, so that class decides how those
        // values appear in this text.
        return "UpdateUserContactRequest(otp=" + otp + ", biometricKey=" + biometricKey + ", requireUpdateEmail=" + requireUpdateEmail + ", email=" + email + ", requireUpdateHomePhone=" + requireUpdateHomePhone + ", homePhone=" + homePhone + ", requireUpdateOfficePhone=" + requireUpdateOfficePhone + ", officePhone=" + officePhone + ", requireUpdateAddress=" + requireUpdateAddress + ", address=" + address + ")";
    }

    /**
     * Folds fields in declaration order with multiplier 31: a null otp or key adds 0, each flag
     * adds 1 or 0, and the final address hash is added without multiplying. Equal objects
     * therefore give equal hashes, in line with equals.
     */
    public int hashCode() {
        OTPCode otp = this.otp;
        int result = (otp == null ? 0 : otp.hashCode()) * 31;
        String biometricKey = this.biometricKey;
        result = (result + (biometricKey == null ? 0 : biometricKey.hashCode())) * 31;
        result = (result + (this.requireUpdateEmail ? 1 : 0)) * 31;
        result = (result + this.email.hashCode()) * 31;
        result = (result + (this.requireUpdateHomePhone ? 1 : 0)) * 31;
        result = (result + this.homePhone.hashCode()) * 31;
        result = (result + (this.requireUpdateOfficePhone ? 1 : 0)) * 31;
        result = (result + this.officePhone.hashCode()) * 31;
        result = (result + (this.requireUpdateAddress ? 1 : 0)) * 31;
        result = result + this.address.hashCode();
        return result;
    }

    /**
     * Identity returns true at once; any other type returns false. Otherwise all ten fields must
     * match, with the nullable otp and biometricKey compared null-safely.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateUserContactRequest) {
                UpdateUserContactRequest request = (UpdateUserContactRequest)other;
                if (Intrinsics.areEqual(this.otp, request.otp) && Intrinsics.areEqual(this.biometricKey, request.biometricKey) && this.requireUpdateEmail == request.requireUpdateEmail && Intrinsics.areEqual(this.email, request.email) && this.requireUpdateHomePhone == request.requireUpdateHomePhone && Intrinsics.areEqual(this.homePhone, request.homePhone) && this.requireUpdateOfficePhone == request.requireUpdateOfficePhone && Intrinsics.areEqual(this.officePhone, request.officePhone) && this.requireUpdateAddress == request.requireUpdateAddress && Intrinsics.areEqual(this.address, request.address)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Singleton serializer; INSTANCE and descriptor are both set once in the static block below.
     */
    public static final class $serializer implements GeneratedSerializer<UpdateUserContactRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * One serializer per element in index order. The first two are wrapped with getNullable to
         * match the nullable otp and biometricKey.
         */
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)OTPCode.$serializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)SecureStringSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)SecureStringSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)SecureStringSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)OrderAddress.$serializer.INSTANCE};
        }

        /**
         * Reads a structure either sequentially or index by index. It then hands every value and
         * the seen10 bitmask to the bitmask constructor, which rejects input with any element
         * missing.
         */
        public UpdateUserContactRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen10 = 0;
            Object otp = null;
            Object biometricKey = null;
            boolean requireUpdateEmail = false;
            Object email = null;
            boolean requireUpdateHomePhone = false;
            Object homePhone = null;
            boolean requireUpdateOfficePhone = false;
            Object officePhone = null;
            boolean requireUpdateAddress = false;
            Object address = null;
            // In sequential mode the format supplies every element once, in index order. Each is
            // read directly and seen10 is set to 1023 without per-field bookkeeping.
            if (input.decodeSequentially()) {
                otp = input.decodeNullableSerializableElement(descriptor, 0, OTPCode.$serializer.INSTANCE, null);
                biometricKey = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                requireUpdateEmail = input.decodeBooleanElement(descriptor, 2);
                email = input.decodeSerializableElement(descriptor, 3, SecureStringSerializer.INSTANCE, null);
                requireUpdateHomePhone = input.decodeBooleanElement(descriptor, 4);
                homePhone = input.decodeSerializableElement(descriptor, 5, SecureStringSerializer.INSTANCE, null);
                requireUpdateOfficePhone = input.decodeBooleanElement(descriptor, 6);
                officePhone = input.decodeSerializableElement(descriptor, 7, SecureStringSerializer.INSTANCE, null);
                requireUpdateAddress = input.decodeBooleanElement(descriptor, 8);
                address = input.decodeSerializableElement(descriptor, 9, OrderAddress.$serializer.INSTANCE, null);
                seen10 = 1023;
            } else {
                // In indexed mode, elements may arrive in any order. Each case sets bit 1<<index,
                // and DECODE_DONE stops the loop. A repeated index overwrites the value read
                // earlier, which is passed in as the previous value.
                boolean reading = true;

                while(reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            otp = input.decodeNullableSerializableElement(descriptor, 0, OTPCode.$serializer.INSTANCE, otp);
                            // Each case sets bit 1<<index in seen10; case 5 (homePhone), for
                            // example, sets 32.
                            seen10 |= 1;
                            break;
                        case 1:
                            biometricKey = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, biometricKey);
                            seen10 |= 2;
                            break;
                        case 2:
                            requireUpdateEmail = input.decodeBooleanElement(descriptor, 2);
                            seen10 |= 4;
                            break;
                        case 3:
                            email = input.decodeSerializableElement(descriptor, 3, SecureStringSerializer.INSTANCE, email);
                            seen10 |= 8;
                            break;
                        case 4:
                            requireUpdateHomePhone = input.decodeBooleanElement(descriptor, 4);
                            seen10 |= 16;
                            break;
                        case 5:
                            homePhone = input.decodeSerializableElement(descriptor, 5, SecureStringSerializer.INSTANCE, homePhone);
                            seen10 |= 32;
                            break;
                        case 6:
                            requireUpdateOfficePhone = input.decodeBooleanElement(descriptor, 6);
                            seen10 |= 64;
                            break;
                        case 7:
                            officePhone = input.decodeSerializableElement(descriptor, 7, SecureStringSerializer.INSTANCE, officePhone);
                            seen10 |= 128;
                            break;
                        case 8:
                            requireUpdateAddress = input.decodeBooleanElement(descriptor, 8);
                            seen10 |= 256;
                            break;
                        case 9:
                            address = input.decodeSerializableElement(descriptor, 9, OrderAddress.$serializer.INSTANCE, address);
                            seen10 |= 512;
                            break;
                        default:
                            // Any index outside 0..9 other than DECODE_DONE aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the object is built, so a missing-field error
            // surfaces only after all input for this object has been consumed.
            input.endStructure(descriptor);
            // Unread elements are still null or false here; the constructor's seen10 check throws
            // before they can reach a live object.
            return new UpdateUserContactRequest(seen10, (OTPCode)otp, (String)biometricKey, requireUpdateEmail, (ValueBox)email, requireUpdateHomePhone, (ValueBox)homePhone, requireUpdateOfficePhone, (ValueBox)officePhone, requireUpdateAddress, (OrderAddress)address, (SerializationConstructorMarker)null);
        }

        /**
         * Opens a structure, lets writeSelf write all ten elements, then closes it. writeSelf
         * relies on begin and end being called around it.
         */
        public void serialize(Encoder encoder, UpdateUserContactRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            UpdateUserContactRequest.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * This type has no type parameters, so the library default is used.
         */
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor takes the
            // serializer itself. The ten addElement calls assign indexes 0 to 9 in order, and
            // false marks each element as required, which is why all ten bits must be seen.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.UpdateUserContactRequest", (GeneratedSerializer)serializer, 10);
            serialDescriptor.addElement("OTP", false);
            serialDescriptor.addElement("BiometricKey", false);
            serialDescriptor.addElement("RequireUpdateEmail", false);
            serialDescriptor.addElement("email", false);
            serialDescriptor.addElement("RequireUpdateHomePhone", false);
            serialDescriptor.addElement("homePhone", false);
            serialDescriptor.addElement("RequireUpdateOfficePhone", false);
            serialDescriptor.addElement("officePhone", false);
            serialDescriptor.addElement("RequireUpdateAddress", false);
            serialDescriptor.addElement("Address", false);
            descriptor = (SerialDescriptor)serialDescriptor;
        }
    }

    /**
     * Holds serializer(), the lookup point for this type's serializer.
     */
    public static final class Companion {
        public final KSerializer<UpdateUserContactRequest> serializer() {
            return (KSerializer)UpdateUserContactRequest.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
