/*
 * Wraps a single required BigDecimal amount and maps it to and from kotlinx.serialization formats,
 * using BigDecimalStringSerializer for the element. serialize opens a structure and calls
 * writeSelf to write the amount at index 0. deserialize reads the amount back, records in a
 * one-bit mask whether it was seen, and passes the mask to the constructor, which throws a
 * missing-field exception when the bit is clear. The class declares no other constructor, so
 * instances come from decoding.
 */
package com.pelmero.hlinsurance.domain.order;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.math.BigDecimal;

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

import app.serial.BigDecimalStringSerializer;

@Serializable
public final class OrderAmount {
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null after a successful decode, because it is read with a non-nullable serializer;
     * hashCode dereferences it without a null check.
     */
    private final BigDecimal amount;

    /**
     * Always writes the amount at index 0 under the serial name Amount; its text form is up to
     * BigDecimalStringSerializer.
     */
    public static final void writeSelf(OrderAmount self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, BigDecimalStringSerializer.INSTANCE, self.amount);
    }

    /**
     * Bit 0 of seen marks the amount: seen = 0 (no Amount key) throws, and seen = 1 keeps the
     * decoded value.
     */
    public OrderAmount(int seen, BigDecimal amount, SerializationConstructorMarker serializationConstructorMarker) {
        // The amount field is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.amount = amount;
    }

    public final BigDecimal getAmount() {
        return this.amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderAmount)) {
            return false;
        }
        OrderAmount other = (OrderAmount) o;
        // BigDecimal equality also compares scale, so amounts of 1.0 and 1.00 are unequal here.
        if (!Intrinsics.areEqual(this.amount, other.amount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // BigDecimal's hashCode also depends on scale, which keeps it consistent with equals.
        return this.amount.hashCode();
    }

    @Override
    public String toString() {
        return "OrderAmount(amount=" + this.amount + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<OrderAmount> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton that holds the one-element descriptor and performs encoding and decoding for
     * OrderAmount.
     */
    public static final class $serializer implements GeneratedSerializer<OrderAmount> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer orderAmountSerializer = new $serializer();
            INSTANCE = orderAmountSerializer;
            // The single element is added with the false flag, which makes Amount mandatory.
            PluginGeneratedSerialDescriptor $this$apply = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.OrderAmount", orderAmountSerializer, 1);
            $this$apply.addElement("Amount", false);
            descriptor = $this$apply;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BigDecimalStringSerializer.INSTANCE};
        }

        @Override
        public OrderAmount deserialize(Decoder decoder) {
            int seen1;
            Object amount;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Sequential formats read index 0 directly and set the bit without looking up an
            // index.
            if (beginStructure.decodeSequentially()) {
                amount = beginStructure.decodeSerializableElement(descriptor2, 0, BigDecimalStringSerializer.INSTANCE, null);
                seen1 = 1;
            } else {
                seen1 = 0;
                amount = null;
                boolean decoding = true;
                // Otherwise loops until DECODE_DONE: index 0 stores the amount and any other index
                // throws; a repeated Amount passes the earlier value in as the previous value.
                while (decoding) {
                    int index = beginStructure.decodeElementIndex(descriptor2);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else if (index == 0) {
                        amount = beginStructure.decodeSerializableElement(descriptor2, 0, BigDecimalStringSerializer.INSTANCE, amount);
                        seen1 |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            beginStructure.endStructure(descriptor2);
            // If the amount never appeared, the null here is never stored, because the constructor
            // throws first.
            return new OrderAmount(seen1, (BigDecimal) amount, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, OrderAmount value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // writeSelf runs between beginStructure and endStructure, so the amount is written
            // inside this structure.
            OrderAmount.writeSelf(value, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }
}
