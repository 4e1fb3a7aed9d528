/*
 * Pairs a date of birth with an optional identity string, each wrapped in ValueBox, and maps them
 * through the Secure* serializers to elements named "DOB" and "HKID". Encoding runs serialize,
 * then write$Self, which writes both elements in order. Decoding builds a two-bit seen mask and
 * hands it to the checking constructor, which requires both elements to be present even though the
 * second may carry null. The public constructor requires dayOfBirth but allows a null hkid, and
 * equals and hashCode handle that null.
 */
package com.pelmero.hlinsurance.domain.voucher;

import app.event.ValueBox;

import app.serial.SecureLocalDateSerializer;
import app.serial.SecureStringSerializer;

import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

@kotlinx.serialization.Serializable
public final class UserNatureIdentifier {
    /**
     * Required by the public constructor; hashCode dereferences it without a guard.
     */
    private final ValueBox<LocalDate> dayOfBirth;
    /**
     * May be null; hashCode, equals and the nullable encode and decode calls all allow for that.
     */
    private final ValueBox<String> hkid;

    public UserNatureIdentifier(ValueBox<LocalDate> dayOfBirth, ValueBox<String> hkid) {
        Intrinsics.checkNotNullParameter(dayOfBirth, "dayOfBirth");
        this.dayOfBirth = dayOfBirth;
        this.hkid = hkid;
    }

    /**
     * Element 0 uses the non-nullable encode call and element 1 the nullable one, matching the
     * field types. Both are written every time because there is no default check here.
     */
    public static final void write$Self(UserNatureIdentifier self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, SecureLocalDateSerializer.INSTANCE, self.dayOfBirth);
        output.encodeNullableSerializableElement(serialDesc, 1, SecureStringSerializer.INSTANCE, self.hkid);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final KSerializer<UserNatureIdentifier> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<UserNatureIdentifier> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pelmero.hlinsurance.domain.voucher.UserNatureIdentifier", INSTANCE, 2);
            // Both elements are registered as not optional, so a payload without an "HKID" key
            // fails to decode even though its value may be null.
            serialDescriptor.addElement("DOB", false);
            serialDescriptor.addElement("HKID", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array order must match the element indices. Index 1 is wrapped with getNullable so
            // that an explicit null decodes.
            return new KSerializer[]{SecureLocalDateSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(SecureStringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public UserNatureIdentifier deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            ValueBox<LocalDate> dayOfBirth;
            ValueBox<String> local;
            int flag;
            // Sequential mode reads both elements by index and sets the mask to 3 (binary 11),
            // meaning both were seen.
            if (input.decodeSequentially()) {
                dayOfBirth = input.decodeSerializableElement(descriptor, 0, SecureLocalDateSerializer.INSTANCE, null);
                local = input.decodeNullableSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, null);
                flag = 3;
            } else {
                dayOfBirth = null;
                local = null;
                flag = 0;
                boolean reading = true;

                while (reading) {
                    int i = input.decodeElementIndex(descriptor);
                    switch (i) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed as previousValue, which
                            // kotlinx.serialization hands to the serializer when the same key
                            // appears more than once.
                            dayOfBirth = input.decodeSerializableElement(descriptor, 0,
                                    SecureLocalDateSerializer.INSTANCE, dayOfBirth);
                            flag |= 1;
                            break;
                        case 1:
                            local = input.decodeNullableSerializableElement(descriptor, 1,
                                    SecureStringSerializer.INSTANCE, local);
                            // Bit value 2 marks HKID as seen, even when the decoded value is null.
                            flag |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
            }

            input.endStructure(descriptor);
            // The fields may still be null here if keys were missing; the checking constructor
            // decides whether that is an error.
            return new UserNatureIdentifier(flag, dayOfBirth, local, null);
        }

        @Override
        public void serialize(Encoder encoder, UserNatureIdentifier value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            UserNatureIdentifier.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    // Used by the generated serializer; seen is the bitmask of decoded fields.
    public UserNatureIdentifier(int seen, ValueBox dayOfBirth, ValueBox hkid,
            SerializationConstructorMarker serializationConstructorMarker) {
        // Example: input with only DOB gives seen = 1, and 1 & 3 = 1, which is not 3, so a
        // missing-field error is thrown. With both keys, seen = 3 and construction proceeds.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }

        this.dayOfBirth = dayOfBirth;
        this.hkid = hkid;
    }

    @Override
    public String toString() {
        return "UserNatureIdentifier(dayOfBirth=" + this.dayOfBirth + ", hkid=" + this.hkid + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier. A null hkid contributes 0, so such an
        // instance hashes to dayOfBirth.hashCode() * 31.
        int result = this.dayOfBirth.hashCode() * 31;
        ValueBox<String> hkid = this.hkid;
        return result + (hkid == null ? 0 : hkid.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserNatureIdentifier) {
                UserNatureIdentifier identifier = (UserNatureIdentifier) other;
                // Both fields are compared null-tolerantly, so two instances with equal dates and
                // both hkid values null are equal.
                if (Intrinsics.areEqual(this.dayOfBirth, identifier.dayOfBirth)
                        && Intrinsics.areEqual(this.hkid, identifier.hkid)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
