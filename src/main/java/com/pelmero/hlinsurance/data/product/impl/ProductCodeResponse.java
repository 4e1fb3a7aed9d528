/*
 * ProductCodeResponse wraps one required list of ProductCode values, stored under the key "Codes",
 * and converts to and from kotlinx.serialization formats. $serializer.deserialize reads that
 * single element and records in bit 0 of a mask whether it appeared, and the mask-taking
 * constructor throws if it did not. serialize brackets write, which encodes the list through an
 * ArrayListSerializer built on ProductCode's own serializer.
 */
package com.pelmero.hlinsurance.data.product.impl;

import com.pelmero.hlinsurance.domain.product.ProductCode;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class ProductCodeResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Required, but an empty list still counts as present.
     */
    private final List<ProductCode> codes;

    /**
     * Only bit 0 (value 1) is required. An input object without Codes gives seenMask 0, and 0 & 1
     * = 0 differs from 1, so the missing-field exception is thrown.
     */
    public ProductCodeResponse(int seenMask, List<ProductCode> codes, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.codes = codes;
    }

    public static final void write(ProductCodeResponse self, CompositeEncoder compositeOutput, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(compositeOutput, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 matches the single "Codes" element in the descriptor and the index deserialize
        // reads.
        compositeOutput.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(ProductCode.Companion.serializer()), self.codes);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ProductCodeResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ProductCodeResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The count 1 matches the single addElement call; false there marks Codes as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.product.impl.ProductCodeResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("Codes", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // The single entry serves element 0 and is the same list serializer used by write and
            // deserialize.
            return new KSerializer[]{new ArrayListSerializer(ProductCode.Companion.serializer())};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ProductCodeResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // The mask starts at 1 because sequential mode always reads element 0; the index-mode
            // branch resets it to 0.
            int seenMask = 1;
            List list = null;
            if (input.decodeSequentially()) {
                list = (List) input.decodeSerializableElement(desc, 0, new ArrayListSerializer(ProductCode.Companion.serializer()), null);
            } else {
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        // The list read so far is passed as the previous value, so a repeated
                        // Codes element replaces it or is merged into it by the library.
                        list = input.decodeSerializableElement(desc, 0, new ArrayListSerializer(ProductCode.Companion.serializer()), list);
                        seenMask |= 1;
                    } else {
                        // Any index other than 0 aborts decoding instead of being ignored.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // The constructor runs the mask check, so a missing Codes element fails here.
            return new ProductCodeResponse(seenMask, list, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, ProductCodeResponse productCodeResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(productCodeResponse, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            ProductCodeResponse.write(productCodeResponse, output, desc);
            output.endStructure(desc);
        }
    }

    public final List<ProductCode> getCodes() {
        return this.codes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Lists are compared with areEqual, which defers to List.equals, so responses with equal
        // codes in the same order are equal.
        if (!(obj instanceof ProductCodeResponse) || !Intrinsics.areEqual(this.codes, ((ProductCodeResponse) obj).codes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the list, so the hash is consistent with equals.
        return this.codes.hashCode();
    }

    @Override
    public String toString() {
        return "ProductCodeResponse(codes=" + this.codes + ')';
    }
}
