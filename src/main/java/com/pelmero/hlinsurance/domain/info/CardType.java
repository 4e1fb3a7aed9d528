/*
 * CardType holds a required code and name and converts to and from kotlinx.serialization under the
 * keys "Code" and "Name". Companion.serializer() hands out the single $serializer instance. On
 * encoding it brackets write$Self with beginStructure and endStructure. On decoding it reads the
 * two elements in whatever order the format delivers them and records each in a bit mask. The
 * mask-checking constructor refuses any result missing either key. equals, hashCode and toString
 * are built from both fields.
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
public final class CardType {
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final String name;

    public static final void write$Self(CardType cardType, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(cardType, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Element indices must match the descriptor's addElement order below.
        output.encodeStringElement(serialDescriptor, 0, cardType.code);
        output.encodeStringElement(serialDescriptor, 1, cardType.name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardType)) {
            return false;
        }
        CardType cardType = (CardType) obj;
        if (!Intrinsics.areEqual(this.code, cardType.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, cardType.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses code times 31 plus name, so the same two strings in swapped fields hash
        // differently.
        return (this.code.hashCode() * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "CardType(code=" + this.code + ", name=" + this.name + ")";
    }

    // Used by the serializer; seen holds one bit per decoded field.
    public CardType(int seen, String code, String name, SerializationConstructorMarker marker) {
        // Both low bits are required. For example, seen 2 (only Name read) fails this check and
        // throws a missing-field exception instead of leaving code null.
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

        public final KSerializer<CardType> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CardType> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Both elements are marked required (false), which matches the mask of 3 the
            // constructor demands.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.CardType", INSTANCE, 2);
            desc.addElement("Code", false);
            desc.addElement("Name", false);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // One string serializer instance serves both indices.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public CardType deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String code;
            String name;
            int seen;
            // In sequential mode both strings are read in declared order, so the full mask is set
            // without checking.
            if (input.decodeSequentially()) {
                code = input.decodeStringElement(descriptor, 0);
                name = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                code = null;
                name = null;
                seen = 0;
                int reading = 1;
                // In any-order mode index 0 sets bit 1 and index 1 sets bit 2. DECODE_DONE stops
                // the loop, and any other index throws UnknownFieldException.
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
                        // A repeated Code key simply overwrites the earlier value; the bit is
                        // already set.
                        code = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            // The structure is finished here, before the constructor applies the mask check.
            input.endStructure(descriptor);
            return new CardType(seen, code, name, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CardType value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            CardType.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
