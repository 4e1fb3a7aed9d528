/*
 * Carries the data for verifying an accident order: a required verify-order detail and a nullable
 * marketing program code, serialized as the two elements "OrderDetail" and "MarketingProgram". The
 * nested $serializer reads them in either order, setting bits 1 and 2 in a mask, and passes that
 * mask to the marker constructor, which throws unless both keys appeared. Writing goes through
 * write$Self$app_uat.
 */
package com.pelmero.hlinsurance.domain.order.accident;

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
public final class AccidentOrderVerifyRequest {
    /**
     * Element 0; it uses AccidentVerifyOrderDetail's own serializer, and the public constructor
     * rejects null for it.
     */
    private final AccidentVerifyOrderDetail orderDetail;
    /**
     * Element 1; it may be null but its key is still required on input.
     */
    private final MarketingProgramCode marketingProgramCode;
    public static final Companion Companion = new Companion(null);

    /* Used by the serializer; throws when a required field was not decoded. */
    public AccidentOrderVerifyRequest(int seen, AccidentVerifyOrderDetail accidentVerifyOrderDetail, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        // Needs bits 1 and 2. For example, input with only "OrderDetail" gives seen = 1; 1 & 3 is
        // 1, not 3, so the exception names "MarketingProgram" as missing.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.orderDetail = accidentVerifyOrderDetail;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * Only orderDetail is null-checked; a null marketingProgramCode is accepted and later encoded
     * as null.
     */
    public AccidentOrderVerifyRequest(AccidentVerifyOrderDetail orderDetail, MarketingProgramCode marketingProgramCode) {
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        this.orderDetail = orderDetail;
        this.marketingProgramCode = marketingProgramCode;
    }

    public static final void write$Self$app_uat(AccidentOrderVerifyRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 then index 1, matching the descriptor; the program code goes through the
        // nullable encode call.
        output.encodeSerializableElement(serialDesc, 0, AccidentVerifyOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 1, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccidentOrderVerifyRequest)) {
            return false;
        }
        AccidentOrderVerifyRequest accidentOrderVerifyRequest = (AccidentOrderVerifyRequest) other;
        // Both fields are compared with areEqual, so two requests whose program codes are both
        // null are equal when their details match.
        return Intrinsics.areEqual(this.orderDetail, accidentOrderVerifyRequest.orderDetail) && Intrinsics.areEqual(this.marketingProgramCode, accidentOrderVerifyRequest.marketingProgramCode);
    }

    @Override
    public int hashCode() {
        // For example, an orderDetail hash of 5 with a null program code gives 5*31 + 0 = 155.
        int hashCode = this.orderDetail.hashCode() * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        return hashCode + (marketingProgramCode == null ? 0 : marketingProgramCode.hashCode());
    }

    @Override
    public String toString() {
        // The program code is labelled "marketingProgram", matching the serial key rather than the
        // field name.
        return "AccidentOrderVerifyRequest(orderDetail=" + this.orderDetail + ", marketingProgram=" + this.marketingProgramCode + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared serializer instance for use with a format's encode and decode calls.
         */
        public final KSerializer<AccidentOrderVerifyRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AccidentOrderVerifyRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two elements; INSTANCE is already initialised, since its field initialiser runs
            // before this static block.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.accident.AccidentOrderVerifyRequest", INSTANCE, 2);
            // Both elements are marked non-optional, which is why the constructor's mask must
            // equal 3.
            serialDesc.addElement("OrderDetail", false);
            serialDesc.addElement("MarketingProgram", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must follow the element indices: the detail serializer first, then the
            // nullable wrapper around the program code serializer.
            return new KSerializer[]{AccidentVerifyOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public AccidentOrderVerifyRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            AccidentVerifyOrderDetail orderDetail;
            MarketingProgramCode marketingProgramCode;
            int seen;
            // Sequential decoding reads index 0 and then index 1 directly, with the mask set to 3
            // outright.
            if (composite.decodeSequentially()) {
                orderDetail = composite.decodeSerializableElement(descriptor, 0, AccidentVerifyOrderDetail.$serializer.INSTANCE, null);
                marketingProgramCode = composite.decodeNullableSerializableElement(descriptor, 1, MarketingProgramCode.$serializer.INSTANCE, null);
                seen = 3;
            } else {
                // Keyed decoding starts both values at null and fills them as their indices
                // arrive, in either order.
                orderDetail = null;
                marketingProgramCode = null;
                seen = 0;
                boolean decoding = true;
                while (decoding) {
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            // A repeated "OrderDetail" key is decoded with the previous result
                            // passed in as previousValue, and bit 1 is simply set again.
                            orderDetail = composite.decodeSerializableElement(descriptor, 0, AccidentVerifyOrderDetail.$serializer.INSTANCE, orderDetail);
                            seen |= 1;
                            break;
                        case 1:
                            marketingProgramCode = composite.decodeNullableSerializableElement(descriptor, 1, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                            seen |= 2;
                            break;
                        // Any index other than 0 or 1 throws UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // Called after endStructure, so the mask check runs only on fully consumed input.
            return new AccidentOrderVerifyRequest(seen, orderDetail, marketingProgramCode, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AccidentOrderVerifyRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // write$Self$app_uat does the element writing; this method supplies the begun
            // structure and closes it.
            AccidentOrderVerifyRequest.write$Self$app_uat(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
