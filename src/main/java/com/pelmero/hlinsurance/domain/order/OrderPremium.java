/*
 * Wraps a single optional OrderAmount, totalPremium, and converts it through
 * kotlinx.serialization. On decoding, bit 1 of a mask records whether TotalPremium appeared, and
 * the mask-taking constructor stores null when it did not. On encoding, write leaves the element
 * out when it is null unless the encoder asks for defaults. The no-argument constructor and the
 * (amount, mask, marker) constructor use the same mask idea to default the amount to null.
 */
package com.pelmero.hlinsurance.domain.order;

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
public final class OrderPremium {
    public static final Companion Companion = new Companion(null);
    private final OrderAmount totalPremium;

    /**
     * Passes mask 1, which tells the bridge constructor to ignore the null argument and use the
     * default null.
     */
    public OrderPremium() {
        this(null, 1, null);
    }

    /**
     * Used by deserialize. Bit 1 of seen1 chooses between the decoded amount and the null default,
     * so a missing TotalPremium key and an explicit null both end up as null.
     */
    public OrderPremium(int seen1, OrderAmount orderAmount, SerializationConstructorMarker serializationConstructorMarker) {
        // seen1 marks which fields were present in the input; none is required
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
        }
        if ((seen1 & 1) == 0) {
            this.totalPremium = null;
        } else {
            this.totalPremium = orderAmount;
        }
    }

    public OrderPremium(OrderAmount orderAmount) {
        this.totalPremium = orderAmount;
    }

    /**
     * When bit 1 of mask is set, the given amount is replaced by null. Example: mask 1 with any
     * amount gives null, and mask 0 keeps the amount.
     */
    public OrderPremium(OrderAmount orderAmount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : orderAmount);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal when both wrap equal amounts or both wrap null.
        return (other instanceof OrderPremium) && Intrinsics.areEqual(this.totalPremium, ((OrderPremium) other).totalPremium);
    }

    @Override
    public int hashCode() {
        OrderAmount orderAmount = this.totalPremium;
        // A null amount hashes to 0, which is consistent with equals treating two nulls as equal.
        if (orderAmount == null) {
            return 0;
        }
        return orderAmount.hashCode();
    }

    @Override
    public String toString() {
        return "OrderPremium(totalPremium=" + this.totalPremium + ")";
    }

    public static final void write(OrderPremium self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The element is skipped while it holds its default null unless the encoder is set to
        // encode defaults. A written null decodes back to null, the same as an absent element.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.totalPremium != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, OrderAmount.$serializer.INSTANCE, self.totalPremium);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<OrderPremium> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<OrderPremium> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.OrderPremium", INSTANCE, 1);
            // The true flag marks TotalPremium as optional, so input without it is accepted and
            // falls back to null.
            pluginGeneratedSerialDescriptor.addElement("TotalPremium", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(OrderAmount.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public OrderPremium deserialize(Decoder decoder) {
            int seen;
            Object totalPremium;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            // In sequential mode the single element is read at once and seen is set to 1.
            boolean sequential = composite.decodeSequentially();
            Object obj = null;
            if (sequential) {
                totalPremium = composite.decodeNullableSerializableElement(serialDesc, 0, OrderAmount.$serializer.INSTANCE, null);
                seen = 1;
            } else {
                int seenSoFar = 0;
                boolean decoding = true;
                // Indexed loop with one valid index, 0; any other index raises
                // UnknownFieldException. An empty structure leaves seenSoFar at 0 and obj null, so
                // the premium comes out null.
                while (decoding) {
                    int index = composite.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        obj = composite.decodeNullableSerializableElement(serialDesc, 0, OrderAmount.$serializer.INSTANCE, obj);
                        seenSoFar |= 1;
                    }
                }
                totalPremium = obj;
                seen = seenSoFar;
            }
            // The structure is closed before construction, after the loop has reached DECODE_DONE.
            composite.endStructure(serialDesc);
            return new OrderPremium(seen, (OrderAmount) totalPremium, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, OrderPremium value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // write decides whether the element is emitted at all; this method only frames it in a
            // structure.
            OrderPremium.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
