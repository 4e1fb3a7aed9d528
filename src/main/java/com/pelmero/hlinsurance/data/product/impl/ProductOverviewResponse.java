/*
 * Wraps a list of product overviews in a single-element response object that kotlinx.serialization
 * reads and writes through the nested $serializer singleton. The list is stored under the
 * ProductOverviews key, and each entry goes through the ProductOverview companion's serializer
 * inside an ArrayListSerializer. Decoding sets bit 1 when the list is read, and the constructor
 * throws if it never was, so the key is mandatory.
 */
package com.pelmero.hlinsurance.data.product.impl;

import com.pelmero.hlinsurance.domain.product.ProductOverview;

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
public final class ProductOverviewResponse {
    public static final ProductOverviewResponse.Companion Companion = new ProductOverviewResponse.Companion(null);
    private final List<ProductOverview> productOverviews;

    // Used by the generated serializer; seen holds one bit per decoded field.
    public ProductOverviewResponse(int seen, List productOverviews, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 1 covers the single element, so an input object with no ProductOverviews key leaves
        // seen at 0 and fails here. An empty list still sets the bit and is accepted.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ProductOverviewResponse.$serializer.INSTANCE.getDescriptor());
        }

        this.productOverviews = productOverviews;
    }

    public final List<ProductOverview> getProductOverviews() {
        return this.productOverviews;
    }

    public static final void writeSelf(ProductOverviewResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Always writes the list as element 0; the caller has opened the structure and closes it
        // afterwards.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<ProductOverview>(ProductOverview.Companion.serializer()), self.productOverviews);
    }

    @Override
    public String toString() {
        // The label reads overviews, not the field name productOverviews.
        return "ProductOverviewResponse(overviews=" + this.productOverviews + ')';
    }

    @Override
    public int hashCode() {
        // Delegates to the list's hash, so equal lists give equal hashes, as equals requires.
        List productOverviews = this.productOverviews;
        return productOverviews.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductOverviewResponse)) {
            return false;
        } else {
            ProductOverviewResponse response = (ProductOverviewResponse)other;
            // Equality is list equality: the same overviews in the same order.
            return Intrinsics.areEqual(this.productOverviews, response.productOverviews);
        }
    }

    public static final class $serializer implements GeneratedSerializer<ProductOverviewResponse> {
        public static final ProductOverviewResponse.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer<ProductOverview>(ProductOverview.Companion.serializer())};
        }

        @Override
        public void serialize(Encoder encoder, ProductOverviewResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            ProductOverviewResponse.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public ProductOverviewResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int seen = 0;
            List productOverviews = null;
            boolean sequential = input.decodeSequentially();

            // Sequential decoders supply the one element directly; otherwise the loop below waits
            // for index 0 or DECODE_DONE.
            if (sequential) {
                productOverviews = (List)input.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer<ProductOverview>(ProductOverview.Companion.serializer()), null);
                seen |= 1;
            } else {
                boolean reading = true;

                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // A repeated ProductOverviews key passes the list already read as the
                            // previous value.
                            productOverviews = input.decodeSerializableElement(serialDesc, 0, new ArrayListSerializer<ProductOverview>(ProductOverview.Companion.serializer()), productOverviews);
                            seen |= 1;
                            break;
                        default:
                            // Any index other than 0 is rejected.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(serialDesc);
            return new ProductOverviewResponse(seen, productOverviews, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            ProductOverviewResponse.$serializer serializer = new ProductOverviewResponse.$serializer();
            INSTANCE = serializer;
            // One required element (false) whose serial name is the capitalised key expected in
            // the input.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.product.impl.ProductOverviewResponse", serializer, 1);
            serialDesc.addElement("ProductOverviews", false);
            descriptor = serialDesc;
        }
    }


    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<ProductOverviewResponse> serializer() {
            return ProductOverviewResponse.$serializer.INSTANCE;
        }
    }
}
