/*
 * Holds a product offer as an immutable code and name pair with read-only getters, and converts it
 * to and from a kotlinx.serialization structure whose two required string elements are Code (index
 * 0) and Name (index 1). The nested $serializer is the single entry point for both directions.
 * serialize opens a structure and delegates the writes to writeSelf. deserialize reads the
 * elements in whatever order the format supplies, tracks them in a two-bit mask, and builds the
 * object through the constructor that checks that mask. The static block of $serializer creates
 * the shared instance and descriptor, and Companion.serializer returns them for lookups.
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
public final class ProductOffer {

    /**
     * Serialised under the name Code rather than code, and name is serialised under Name, because
     * the descriptor registers the capitalised forms.
     */
    private final String code;

    private final String name;

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Writes the two strings in element order 0 then 1. Reordering these calls without changing
     * the descriptor would pair values with the wrong names in ordered formats.
     */
    public static final void writeSelf(ProductOffer $self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, $self.code);
        output.encodeStringElement(serialDesc, 1, $self.name);
    }

    // Used by the generated serializer; seen is the bitmask of the fields that were read.
    public ProductOffer(int seen, String code, String name, SerializationConstructorMarker serializationConstructorMarker) {
        // Both bits must be set, so the mask ANDed with 3 has to equal 3. Tracing seen = 2 (only
        // Name read): 2 & 3 = 2, so the call throws a missing-field exception. The fields are
        // assigned only after this check passes.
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
        if (!(o instanceof ProductOffer)) {
            return false;
        }
        ProductOffer other = (ProductOffer) o;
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
        // Combines the code hash times 31 with the name hash, consistent with equals comparing
        // code and then name.
        return this.code.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "ProductOffer(code=" + this.code + ", name=" + this.name + ")";
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<ProductOffer> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ProductOffer> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Child serializers are listed in element index order, one string serializer for each
            // field.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public ProductOffer deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String code = null;
            String Name = null;
            int seen = 0;
            // In sequential mode the format guarantees both elements in descriptor order, so they
            // are read straight through and the mask is set to 3 at once.
            if (input.decodeSequentially()) {
                code = input.decodeStringElement(descriptor, 0);
                Name = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                boolean reading = true;

                // In indexed mode, each step asks the decoder which element comes next. The loop
                // ends on DECODE_DONE, index 0 sets bit 1 and index 1 sets bit 2, and any other
                // index aborts with UnknownFieldException. If an element appears twice, the last
                // value wins.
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

            // The structure is closed before construction, so the decoder sees the whole element
            // consumed even when the constructor later throws for a missing field.
            input.endStructure(descriptor);
            return new ProductOffer(seen, code, Name, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ProductOffer value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            ProductOffer.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares two elements. The false argument to each addElement makes them required,
            // matching the mask value of 3 that the constructor demands.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.ProductOffer", serializer, 2);
            serialDescriptor.addElement("Code", false);
            serialDescriptor.addElement("Name", false);
            descriptor = serialDescriptor;
        }
    }
}
