/*
 * Holds a payment method as an immutable code and name pair and converts it to and from a
 * kotlinx.serialization structure with two required string elements, Code at index 0 and Name at
 * index 1. Encoding runs from $serializer.serialize into writeSelf, which writes both elements in
 * index order. Decoding runs through $serializer.deserialize, which collects the two strings and a
 * bitmask of what it saw, then passes them to the four-argument constructor, which throws if
 * either bit is missing. The descriptor and the single serializer instance are built once in the
 * static block of $serializer and shared by every call, and Companion.serializer hands out that
 * same instance.
 */
package com.pelmero.hlinsurance.domain.info;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PaymentMethod {

    /**
     * Encoded under the serial name Code and its sibling under Name, both capitalised unlike the
     * Java fields, so data that uses lowercase names would not match these elements.
     */
    private final String code;

    private final String name;

    /**
     * Writes code and then name at indexes 0 and 1, which must line up with the order the
     * descriptor adds Code and Name. The caller has to open the structure first and close it
     * afterwards, as serialize does.
     */
    public static final void writeSelf(PaymentMethod $self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, $self.code);
        output.encodeStringElement(serialDesc, 1, $self.name);
    }

    // Used by the generated serializer; seen is the bitmask of the fields that were read.
    public PaymentMethod(int seen, String code, String name, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 marks Code and bit 1 marks Name, so a complete read gives 3. For example, seen = 1
        // (only Code read) gives 1 & 3 = 1, which is not 3, so the call throws a missing-field
        // exception built from the descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }

        this.code = code;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentMethod)) {
            return false;
        }
        PaymentMethod other = (PaymentMethod) o;
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplying the code hash by 31 before adding the name hash means swapping code and name
        // usually changes the result. It uses the same two fields as equals, so equal objects hash
        // alike.
        return this.code.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "PaymentMethod(code=" + this.code + ", Name=" + this.name + ")";
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<PaymentMethod> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PaymentMethod> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public PaymentMethod deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String code = null;
            String Name = null;
            int seen = 0;
            // A decoder that reports sequential mode promises every element in descriptor order,
            // so both strings are read directly and seen is set to 3 with no index checks.
            if (input.decodeSequentially()) {
                code = input.decodeStringElement(descriptor, 0);
                Name = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                boolean reading = true;

                // Otherwise elements can arrive in any order. The loop asks for the next index
                // until DECODE_DONE, stores each string and sets its bit, and throws
                // UnknownFieldException for any index other than 0 or 1. A repeated element
                // overwrites the earlier value.
                while(reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            code = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            Name = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the object is built. The constructor then turns any
            // unset bit into an exception.
            input.endStructure(descriptor);
            return new PaymentMethod(seen, code, Name, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PaymentMethod value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            PaymentMethod.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count of 2 must equal the number of addElement calls. The false flag marks each
            // element as required, which matches the constructor's check against 3.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.PaymentMethod", serializer, 2);
            serialDescriptor.addElement("Code", false);
            serialDescriptor.addElement("Name", false);
            descriptor = serialDescriptor;
        }
    }
}
