/*
 * Wraps a verification order detail together with a nullable marketing program code. It converts
 * the pair with kotlinx.serialization under the keys OrderDetail and MarketingProgram. serialize
 * passes the object to writeSelf, which writes OrderDetail at index 0 through the nested detail
 * serializer and MarketingProgram at index 1 as a nullable element. deserialize reads both in
 * descriptor order or by index, builds a two-bit mask, and calls the mask-checking constructor.
 * That constructor throws unless the decoder reported both indices, even when the program value is
 * null.
 */
package com.pelmero.hlinsurance.domain.order.homeassistant;

import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class HomeAssistantVerifyRequest {
    public static final Companion Companion = new Companion(null);

    /**
     * Nullable; hashCode and writeSelf both allow null.
     */
    private final MarketingProgramCode marketingProgram;

    private final HomeAssistantVerifyOrderDetail orderDetail;

    /**
     * Bit 0 of seen stands for OrderDetail and bit 1 for MarketingProgram. Example: seen 1 gives 1
     * & 3 = 1, so the check below throws.
     */
    public HomeAssistantVerifyRequest(int seen, HomeAssistantVerifyOrderDetail homeAssistantVerifyOrderDetail, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        // both fields are required
        if (3 != (seen & 3)) {
            // The descriptor supplies the names, so the error names MarketingProgram when bit 1 is
            // missing, even though its value may be null.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        // No null checks here, unlike the public constructor.
        this.orderDetail = homeAssistantVerifyOrderDetail;
        this.marketingProgram = marketingProgramCode;
    }

    public HomeAssistantVerifyRequest(HomeAssistantVerifyOrderDetail orderDetail, MarketingProgramCode marketingProgramCode) {
        // Only orderDetail is checked; a null marketing program is accepted.
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        this.orderDetail = orderDetail;
        this.marketingProgram = marketingProgramCode;
    }

    public static final void writeSelf(HomeAssistantVerifyRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Element 0 encodes through the detail serializer, which nests its four elements inside
        // this structure.
        output.encodeSerializableElement(serialDesc, 0, HomeAssistantVerifyOrderDetail.$serializer.INSTANCE, self.orderDetail);
        // Nullable write; index 1 is written whether or not a code is present.
        output.encodeNullableSerializableElement(serialDesc, 1, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgram);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeAssistantVerifyRequest)) {
            return false;
        }
        HomeAssistantVerifyRequest homeAssistantVerifyRequest = (HomeAssistantVerifyRequest) other;
        // orderDetail is compared first, then marketingProgram; areEqual counts two null codes as
        // equal.
        if (!Intrinsics.areEqual(this.orderDetail, homeAssistantVerifyRequest.orderDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingProgram, homeAssistantVerifyRequest.marketingProgram)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a detail hash of 5 with no program gives 5*31 + 0 = 155.
        int hashCode = this.orderDetail.hashCode() * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgram;
        return hashCode + (marketingProgramCode == null ? 0 : marketingProgramCode.hashCode());
    }

    public String toString() {
        return "HomeAssistantVerifyRequest(orderDetail=" + this.orderDetail + ", marketingProgram=" + this.marketingProgram + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<HomeAssistantVerifyRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<HomeAssistantVerifyRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element count 2 must equal the addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantVerifyRequest", INSTANCE, 2);
            serialDescriptor.addElement("OrderDetail", false);
            // false makes the key required even though its value is nullable.
            serialDescriptor.addElement("MarketingProgram", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The second serializer is wrapped as nullable to match the nullable decode in
            // deserialize.
            return new KSerializer[]{HomeAssistantVerifyOrderDetail.$serializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public HomeAssistantVerifyRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            HomeAssistantVerifyOrderDetail orderDetail;
            MarketingProgramCode marketingProgram;
            // mask of fields read
            int i;
            // The sequential path takes both elements in order, so the mask is set straight to 3.
            if (compositeDecoder.decodeSequentially()) {
                orderDetail = compositeDecoder.decodeSerializableElement(descriptor, 0, HomeAssistantVerifyOrderDetail.$serializer.INSTANCE, null);
                marketingProgram = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, MarketingProgramCode.$serializer.INSTANCE, null);
                i = 3;
            } else {
                orderDetail = null;
                marketingProgram = null;
                i = 0;
                int reading = 1;
                while (reading != 0) {
                    // Keys may arrive in either order; the index picks the branch.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                // Any index above 1 is refused.
                                throw new UnknownFieldException(index);
                            }
                            marketingProgram = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, MarketingProgramCode.$serializer.INSTANCE, marketingProgram);
                            // Bit 2 is set even when the decoded code is null.
                            i |= 2;
                            continue;
                        }
                        orderDetail = compositeDecoder.decodeSerializableElement(descriptor, 0, HomeAssistantVerifyOrderDetail.$serializer.INSTANCE, orderDetail);
                        // Example: input with only OrderDetail leaves i = 1, so the constructor
                        // reports MarketingProgram as missing.
                        i |= 1;
                        continue;
                    }
                    // DECODE_DONE reached; i now holds the final mask.
                    reading = 0;
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Passes the mask, then the detail, then the code, in the deserialization
            // constructor's parameter order.
            return new HomeAssistantVerifyRequest(i, orderDetail, marketingProgram, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeAssistantVerifyRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Writes run inside the structure opened above and closed below.
            HomeAssistantVerifyRequest.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Library default, since the class has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
