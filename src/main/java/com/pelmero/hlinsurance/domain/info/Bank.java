/*
 * Bank is an immutable pair of required strings, code and name, converted by kotlinx.serialization
 * under the keys "Code" and "Name". The nested $serializer, returned by Companion.serializer(),
 * wraps write$Self between beginStructure and endStructure when encoding. When decoding, it
 * gathers both elements into locals while setting one bit per element in a mask. The mask-checking
 * constructor throws unless both bits are set, so a decoded Bank always had both keys in its
 * input. equals and hashCode use both fields in the same order, which keeps them consistent with
 * each other.
 */
package com.pelmero.hlinsurance.domain.info;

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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Bank {
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final String name;

    public static final void write$Self(Bank bank, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(bank, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Indices 0 and 1 follow the descriptor order; swapping them would write code under
        // "Name".
        output.encodeStringElement(serialDescriptor, 0, bank.code);
        output.encodeStringElement(serialDescriptor, 1, bank.name);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bank)) {
            return false;
        }
        Bank bank = (Bank) obj;
        if (!Intrinsics.areEqual(this.code, bank.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, bank.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field order matters: code "a" with name "b" gives 31*97+98 = 3105, while the swapped
        // pair gives 31*98+97 = 3135.
        return (this.code.hashCode() * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "Bank(code=" + this.code + ", name=" + this.name + ")";
    }

    // Used by the serializer; seen holds one bit per decoded field.
    public Bank(int seen, String code, String name, SerializationConstructorMarker marker) {
        // 3 is 0b11, so both code (bit 1) and name (bit 2) are required. For example, seen 1 means
        // Name was never read, and the call throws before any field is assigned.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.name = name;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Bank> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Bank> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two required elements, in the index order that write$Self and deserialize both rely
            // on.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.Bank", INSTANCE, 2);
            desc.addElement("Code", false);
            desc.addElement("Name", false);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // Both elements share the same string serializer instance.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public Bank deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String code;
            String name;
            int seen;
            // Sequential decoding supplies both elements in order, so the mask is set straight to
            // 3.
            if (input.decodeSequentially()) {
                code = input.decodeStringElement(descriptor, 0);
                name = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                code = null;
                name = null;
                seen = 0;
                int reading = 1;
                // Keys may arrive in any order; the loop records each index's bit until
                // DECODE_DONE. An index other than 0 or 1 throws UnknownFieldException.
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            name = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        }
                        code = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            // The structure is closed before the constructor validates the mask.
            input.endStructure(descriptor);
            return new Bank(seen, code, name, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Bank value) {
            // Every element write by write$Self happens between beginStructure and endStructure.
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Bank.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
