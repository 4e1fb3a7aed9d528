/*
 * Wraps one DomesticHelperOrderInfo as a quote request and carries its own kotlinx.serialization
 * serializer for it. Encoding goes from serialize to writeSelf, which writes the order info as
 * element 0 under the key OrderInfo. Decoding goes from deserialize to the seen-mask constructor,
 * which throws if that key was never read. The singleton $serializer holds one shared descriptor,
 * built once in its static block, and Companion.serializer() returns that same instance. Equality,
 * hash and string form depend only on the order info.
 */
package com.pelmero.hlinsurance.domain.order.domestichelper;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
* 家傭報價要求
*
* @param orderInfo  訂單資訊
*/
@kotlinx.serialization.Serializable
public final class DomesticHelperQuoteRequest {
    /**
     * Non-null when built through the public constructor; the deserializing constructor stores
     * whatever the nested serializer returned for element 0.
     */
    private final DomesticHelperOrderInfo orderInfo;

    /**
     * Single Companion instance, through which callers reach the serializer with
     * Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Used by deserialize. Bit 0 of seen means OrderInfo was read. The element is required, so a seen
     * without that bit (for example 0) throws a missing-field error that names the key. The value
     * itself is not null-checked here.
     */
    public DomesticHelperQuoteRequest(int seen, DomesticHelperOrderInfo domesticHelperOrderInfo, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            // Passes both the read mask and the required mask 1, so the exception can name each
            // required key whose bit is missing, here OrderInfo.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.orderInfo = domesticHelperOrderInfo;
    }

    /**
     * Rejects a null orderInfo with an exception naming the parameter, which lets hashCode
     * dereference the field directly.
     */
    public DomesticHelperQuoteRequest(DomesticHelperOrderInfo orderInfo) {
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.orderInfo = orderInfo;
    }

    /**
     * Writes the single element at index 0 with the order info's serializer; the caller must open
     * the structure first and close it afterwards, as serialize does.
     */
    public static final void writeSelf(DomesticHelperQuoteRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, DomesticHelperOrderInfo.$serializer.INSTANCE, self.orderInfo);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DomesticHelperQuoteRequest)) return false;
        DomesticHelperQuoteRequest domesticHelperQuoteRequest = (DomesticHelperQuoteRequest) other;
        if (!Intrinsics.areEqual(this.orderInfo, domesticHelperQuoteRequest.orderInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is the order info's hash, consistent with equals, which compares only that field.
        return this.orderInfo.hashCode();
    }

    @Override
    public String toString() {
        return "DomesticHelperQuoteRequest(orderInfo=" + this.orderInfo + ")";
    }

    public static final class $serializer implements GeneratedSerializer<DomesticHelperQuoteRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The instance must exist before the descriptor, because the descriptor is given it as
            // this class's serializer; the element count 1 must match the single addElement call.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperQuoteRequest", instance, 1);
            // The serialized key is OrderInfo with a capital O, not the field name; false marks it
            // as not optional, so input without it fails the seen check.
            serialDescriptor.addElement("OrderInfo", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One child serializer, listed in element-index order, for the order info.
            return new KSerializer[]{DomesticHelperOrderInfo.$serializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public DomesticHelperQuoteRequest deserialize(Decoder decoder) {
            int seen;
            Object orderInfo;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            // The composite decoder returned here reads the fields and must be closed with
            // endStructure after the last element.
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            Object decodedOrderInfo = null;
            // In sequential mode the format supplies all elements in index order, so element 0 is
            // read directly and counted as seen without scanning keys.
            if (beginStructure.decodeSequentially()) {
                orderInfo = beginStructure.decodeSerializableElement(serialDesc, 0, (DeserializationStrategy) DomesticHelperOrderInfo.$serializer.INSTANCE, (Object) null);
                seen = 1;
            } else {
                seen = 0;
                // Serves only as a loop flag: it starts at 1 and is cleared when the decoder
                // reports DECODE_DONE.
                int seenMask0 = 1;
                while (seenMask0 != 0) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                    switch (decodeElementIndex) {
                        case CompositeDecoder.DECODE_DONE:
                            seenMask0 = 0;
                            break;
                        case 0:
                            // Passes the earlier value as the previous one, so a repeated
                            // OrderInfo key is decoded again with it in hand; seen simply keeps
                            // bit 0 set.
                            decodedOrderInfo = beginStructure.decodeSerializableElement(serialDesc, 0, (DeserializationStrategy) DomesticHelperOrderInfo.$serializer.INSTANCE, decodedOrderInfo);
                            seen |= 1;
                            break;
                        default:
                            // Any index other than 0 or DECODE_DONE is an element this descriptor
                            // does not define.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                orderInfo = decodedOrderInfo;
            }
            beginStructure.endStructure(serialDesc);
            // The null marker only selects the seen-mask constructor, which performs the
            // required-key check.
            return new DomesticHelperQuoteRequest(seen, (DomesticHelperOrderInfo) orderInfo, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, DomesticHelperQuoteRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // writeSelf runs between beginStructure and endStructure so that every element lands
            // inside this structure.
            DomesticHelperQuoteRequest.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker argument only to differ from the private constructor; this is how the
         * static Companion field is created.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared singleton, so every call yields the same serializer and descriptor.
         */
        public final KSerializer<DomesticHelperQuoteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
