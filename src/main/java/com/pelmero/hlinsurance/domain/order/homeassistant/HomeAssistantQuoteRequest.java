/*
 * Holds the order info for a home assistant quote and converts it to and from any
 * kotlinx.serialization format under the single key OrderInfo. Callers build instances with the
 * checked public constructor, or get the serializer through Companion.serializer(). Encoding runs
 * serialize, which calls writeSelf to write element 0. Decoding runs deserialize, which reads
 * element 0 either in descriptor order or by index, records it in a bit mask, and passes both to
 * the mask-checking constructor. The descriptor built once in $serializer is shared by both
 * directions and by the missing-field check.
 */
package com.pelmero.hlinsurance.domain.order.homeassistant;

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
public final class HomeAssistantQuoteRequest {
    /**
     * The null marker argument selects the public companion constructor, which delegates to the
     * private one.
     */
    public static final Companion Companion = new Companion(null);

    private final HomeAssistantOrderInfo orderInfo;

    public HomeAssistantQuoteRequest(HomeAssistantOrderInfo orderInfo) {
        // Fails fast naming orderInfo, so objects built through this constructor never hold a null
        // field; hashCode dereferences it without a check.
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.orderInfo = orderInfo;
    }

    /**
     * deserialize builds objects through this constructor. Bit 0 of seen records that OrderInfo was
     * read. If it is unset, the constructor throws rather than keeping a null field.
     */
    public HomeAssistantQuoteRequest(int seen, HomeAssistantOrderInfo homeAssistantOrderInfo, SerializationConstructorMarker serializationConstructorMarker) {
        // the single field is required
        if (1 != (seen & 1)) {
            // Works out which required bits are absent from seen against the mask 1 and throws a
            // missing-field error; the descriptor supplies the element name OrderInfo for the
            // message.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        // Assigned without a null check, unlike the public constructor.
        this.orderInfo = homeAssistantOrderInfo;
    }

    public static final void writeSelf(HomeAssistantQuoteRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 and the order-info serializer must stay aligned with element 0 of the descriptor
        // and with childSerializers, or the wrong key or type would be written.
        output.encodeSerializableElement(serialDesc, 0, HomeAssistantOrderInfo.$serializer.INSTANCE, self.orderInfo);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeAssistantQuoteRequest)) {
            return false;
        }
        HomeAssistantQuoteRequest homeAssistantQuoteRequest = (HomeAssistantQuoteRequest) other;
        // Equality rests only on orderInfo, which keeps it consistent with hashCode.
        if (!Intrinsics.areEqual(this.orderInfo, homeAssistantQuoteRequest.orderInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Returns orderInfo's own hash, so requests that are equal hash alike.
        return this.orderInfo.hashCode();
    }

    public String toString() {
        return "HomeAssistantQuoteRequest(orderInfo=" + this.orderInfo + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<HomeAssistantQuoteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<HomeAssistantQuoteRequest> {
        /**
         * Declared before descriptor so that the static block below can already pass this instance
         * to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name, and the element count 1 must
            // equal the number of addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantQuoteRequest", INSTANCE, 1);
            // The wire key is OrderInfo as written here, not the field name; false marks it as not
            // optional, and the constructor enforces that through bit 0.
            serialDescriptor.addElement("OrderInfo", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in descriptor order.
            return new KSerializer[]{HomeAssistantOrderInfo.$serializer.INSTANCE};
        }

        @Override
        public HomeAssistantQuoteRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // True only when the format promises every element in descriptor order, which lets the
            // read skip the index loop.
            boolean sequential = compositeDecoder.decodeSequentially();
            // first the read-loop flag, afterwards the mask of fields read
            int i = 1;
            HomeAssistantOrderInfo orderInfo;
            if (sequential) {
                // On this path i keeps its value 1, which is already the full mask for one
                // element.
                orderInfo = compositeDecoder.decodeSerializableElement(descriptor, 0, HomeAssistantOrderInfo.$serializer.INSTANCE, null);
            } else {
                orderInfo = null;
                int seen = 0;
                while (i != 0) {
                    // Returns the descriptor index of the next key, or DECODE_DONE once the
                    // structure is exhausted.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            // Any index other than 0 is refused rather than skipped.
                            throw new UnknownFieldException(index);
                        }
                        // The prior value is passed in; a repeated key replaces the variable and
                        // just sets bit 0 again.
                        orderInfo = compositeDecoder.decodeSerializableElement(descriptor, 0, HomeAssistantOrderInfo.$serializer.INSTANCE, orderInfo);
                        seen |= 1;
                        continue;
                    }
                    // Ends the loop; after the loop, i changes meaning from loop flag to field
                    // mask.
                    i = 0;
                }
                // Example: input with no keys leaves seen at 0, so the constructor throws for
                // OrderInfo.
                i = seen;
            }
            // Must pair with beginStructure, and runs before construction so the decoder finishes
            // this structure first.
            compositeDecoder.endStructure(descriptor);
            return new HomeAssistantQuoteRequest(i, orderInfo, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeAssistantQuoteRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Element writes happen inside the structure opened above and closed below.
            HomeAssistantQuoteRequest.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Library default, since the class has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
