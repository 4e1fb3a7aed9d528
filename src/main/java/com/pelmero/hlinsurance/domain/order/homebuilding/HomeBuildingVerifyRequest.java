/*
 * Pairs a home-building verify order detail with an optional marketing program code and serializes
 * them as a two-element structure with kotlinx.serialization. The nested $serializer encodes by
 * opening a structure and calling writeSelf, which hands element 0 to
 * HomeBuildingVerifyOrderDetail's own serializer. Decoding collects both elements with a seen mask
 * and passes them to the mask-checking constructor. Index 0 with bit 1 is the order detail and
 * index 1 with bit 2 the marketing program, matching the order of the addElement calls in the
 * static block.
 */
package com.pelmero.hlinsurance.domain.order.homebuilding;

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
public final class HomeBuildingVerifyRequest
{

    /**
     * Shared companion instance that exposes serializer() to callers.
     */
    public static final Companion Companion = new Companion(null);
    private final HomeBuildingVerifyOrderDetail orderDetail;
    /**
     * Nullable, where null means no marketing program; the key is still required when decoding, so
     * a null must be present explicitly.
     */
    private final MarketingProgramCode marketingProgram;

    /**
     * Called from deserialize; both bits must be set, so the required mask is 3. Example: input
     * with only OrderDetail gives seen 1, 1 & 3 = 1 != 3, and a missing-field exception is thrown
     * for the absent MarketingProgram element.
     */
    public HomeBuildingVerifyRequest(final int seen, final HomeBuildingVerifyOrderDetail orderDetail, final MarketingProgramCode marketingProgram, final SerializationConstructorMarker serializationConstructorMarker)
    {
        if ((seen & 3) != 3) { PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor()); }
        this.orderDetail = orderDetail;
        this.marketingProgram = marketingProgram;
    }

    /**
     * Constructor for application code: orderDetail must be non-null or a null-parameter exception
     * is thrown, while marketingProgram may be null.
     */
    public HomeBuildingVerifyRequest(final HomeBuildingVerifyOrderDetail orderDetail, final MarketingProgramCode marketingProgram)
    {
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        this.orderDetail = orderDetail;
        this.marketingProgram = marketingProgram;
    }

    /**
     * Writes both elements in index order into an encoder the caller has already opened; a null
     * marketing program goes through the nullable call and is written as an explicit null.
     */
    public static final void writeSelf(final HomeBuildingVerifyRequest self, final CompositeEncoder output, final SerialDescriptor serialDesc)
    {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, HomeBuildingVerifyOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 1, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgram);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) { return true; }
        if (!(o instanceof HomeBuildingVerifyRequest)) { return false; }
        final HomeBuildingVerifyRequest request = (HomeBuildingVerifyRequest) o;
        // Null-safe comparison, so two requests with equal details and no marketing program are
        // equal.
        if (!Intrinsics.areEqual(this.orderDetail, request.orderDetail)) { return false; }
        return Intrinsics.areEqual(this.marketingProgram, request.marketingProgram);
    }

    @Override
    public int hashCode()
    {
        // The detail hash times 31 plus the program hash, with 0 for a null program; for example
        // detail hash 5 and a null program give 5*31+0 = 155.
        int hash = this.orderDetail.hashCode();
        hash = (hash * 31) + (this.marketingProgram == null ? 0 : this.marketingProgram.hashCode());
        return hash;
    }

    @Override
    public String toString()
    {
        return "HomeBuildingVerifyRequest(orderDetail=" + this.orderDetail + ", marketingProgram=" + this.marketingProgram + ")";
    }

    public static final class $serializer implements GeneratedSerializer<HomeBuildingVerifyRequest>
    {

        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer()
        {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers()
        {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor()
        {
            return descriptor;
        }

        /**
         * Order must match the element indices; only the marketing program serializer is wrapped
         * as nullable.
         */
        @Override
        public KSerializer<?>[] childSerializers()
        {
            return new KSerializer[] {HomeBuildingVerifyOrderDetail.$serializer.INSTANCE,
                BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public HomeBuildingVerifyRequest deserialize(final Decoder decoder)
        {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor desc = getDescriptor();
            final CompositeDecoder composite = decoder.beginStructure(desc);
            int seen1;
            HomeBuildingVerifyOrderDetail orderDetail;
            MarketingProgramCode marketingProgram;
            // When the format delivers elements in descriptor order, both are read in sequence and
            // the mask is set to 3 directly.
            if (composite.decodeSequentially())
            {
                orderDetail = composite.decodeSerializableElement(desc, 0, HomeBuildingVerifyOrderDetail.$serializer.INSTANCE, null);
                marketingProgram = composite.decodeNullableSerializableElement(desc, 1, MarketingProgramCode.$serializer.INSTANCE, null);
                seen1 = 3;
            }
            else
            {
                // Any-order path: both values start null with an empty mask, each decoded index
                // sets its bit, and if a key repeats, the last decoded value is kept.
                orderDetail = null;
                marketingProgram = null;
                seen1 = 0;
                int cont = 1;
                while (cont != 0)
                {
                    final int index = composite.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE)
                    {
                        cont = 0;
                    }
                    else if (index == 0)
                    {
                        orderDetail = composite.decodeSerializableElement(desc, 0, HomeBuildingVerifyOrderDetail.$serializer.INSTANCE, orderDetail);
                        seen1 |= 1;
                    }
                    else if (index == 1)
                    {
                        marketingProgram = composite.decodeNullableSerializableElement(desc, 1, MarketingProgramCode.$serializer.INSTANCE, marketingProgram);
                        seen1 |= 2;
                    }
                    else
                    {
                        // Any index other than 0, 1 or DECODE_DONE is an element the descriptor
                        // does not declare.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so the missing-element check runs only
            // after this object's input is consumed.
            composite.endStructure(desc);
            return new HomeBuildingVerifyRequest(seen1, orderDetail, marketingProgram, null);
        }

        @Override
        public void serialize(final Encoder encoder, final HomeBuildingVerifyRequest value)
        {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor desc = getDescriptor();
            final CompositeEncoder serializerEncoder = encoder.beginStructure(desc);
            // writeSelf does the element writes; this method only opens and closes the structure
            // around them.
            HomeBuildingVerifyRequest.writeSelf(value, serializerEncoder, desc);
            serializerEncoder.endStructure(desc);
        }

        static
        {
            // The serial name is the fully qualified class name, and the two elements use the
            // capitalized keys OrderDetail and MarketingProgram; false marks both as required,
            // which sets the required mask to 3.
            final PluginGeneratedSerialDescriptor SerialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingVerifyRequest", $serializer.INSTANCE, 2);
            SerialDesc.addElement("OrderDetail", false);
            SerialDesc.addElement("MarketingProgram", false);
            descriptor = SerialDesc;
        }
    }

    public static final class Companion
    {

        private Companion()
        {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker)
        {
            this();
        }

        /**
         * Returns the same singleton as $serializer.INSTANCE.
         */
        public final KSerializer<HomeBuildingVerifyRequest> serializer()
        {
            return HomeBuildingVerifyRequest.$serializer.INSTANCE;
        }
    }
}
