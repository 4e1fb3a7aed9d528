/*
 * Holds the plan name and start date of a hospital cash order and converts it with
 * kotlinx.serialization. The date is read and written only through LocalDateIsoLenientSerializer,
 * in write$Self, childSerializers and deserialize, so that serializer alone sets the date's
 * encoded form. Encoding always writes both elements, plan at index 0 before date at index 1.
 * Decoding collects element presence in a two-bit mask that the mask-checking constructor verifies
 * before storing the values.
 */
package com.pelmero.hlinsurance.domain.order.hospitalcash;

import org.threeten.bp.LocalDate;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.serial.LocalDateIsoLenientSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value type; equality, hashing and the string form use both fields.
 */
@Serializable
public final class HospitalCashOrderInfo {
    /**
     * Serialized at index 1 under the name CommencementDate, through the date serializer rather
     * than as a plain string.
     */
    private final LocalDate commencementDate;

    private final String productPlan;

    public static final Companion Companion = new Companion(null);

    // Used by the generated serializer; each bit of seen1 marks a decoded property, both are required.
    public HospitalCashOrderInfo(int seen1, String productPlan, LocalDate commencementDate, SerializationConstructorMarker serializationConstructorMarker) {
        // 3 sets both low bits. Example: a payload with only ProductPlan yields seen1 = 1, 1 & 3 =
        // 1, which is not 3, so the missing-field exception names CommencementDate.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.productPlan = productPlan;
        this.commencementDate = commencementDate;
    }

    /**
     * Both values are rejected when null, which lets hashCode dereference them directly.
     */
    public HospitalCashOrderInfo(String productPlan, LocalDate commencementDate) {
        Intrinsics.checkNotNullParameter(productPlan, "productPlan");
        Intrinsics.checkNotNullParameter(commencementDate, "commencementDate");
        this.productPlan = productPlan;
        this.commencementDate = commencementDate;
    }

    /**
     * Index 0 is written as a plain string and index 1 through the date serializer; the indices
     * must match the descriptor's element order.
     */
    public static final void write$Self(HospitalCashOrderInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.productPlan);
        output.encodeSerializableElement(serialDesc, 1, LocalDateIsoLenientSerializer.INSTANCE, self.commencementDate);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits; otherwise both fields are compared with Intrinsics.areEqual.
        if (this == other) {
            return true;
        }
        if (!(other instanceof HospitalCashOrderInfo)) {
            return false;
        }
        HospitalCashOrderInfo otherInfo = (HospitalCashOrderInfo) other;
        if (!Intrinsics.areEqual(this.productPlan, otherInfo.productPlan) || !Intrinsics.areEqual(this.commencementDate, otherInfo.commencementDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a plan hash of 2 and a date hash of 5 give 2 * 31 + 5 = 67; overflow wraps
        // silently.
        return (this.productPlan.hashCode() * 31) + this.commencementDate.hashCode();
    }

    @Override
    public String toString() {
        return "HospitalCashOrderInfo(productPlan=" + this.productPlan + ", commencementDate=" + this.commencementDate + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared singleton serializer.
         */
        public final KSerializer<HospitalCashOrderInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<HospitalCashOrderInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two elements, both added with optional false, so each must be present when decoding.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashOrderInfo", INSTANCE, 2);
            serialDescriptor.addElement("ProductPlan", false);
            serialDescriptor.addElement("CommencementDate", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order is fixed: the string serializer for element 0, then the date serializer
            // for element 1.
            return new KSerializer[]{StringSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE};
        }

        @Override
        public HospitalCashOrderInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String productPlan = null;
            LocalDate commencementDate = null;
            int seen;
            // With sequential decoding both elements are read in order and the mask is set to 3
            // without per-element tracking.
            if (input.decodeSequentially()) {
                productPlan = input.decodeStringElement(descriptor, 0);
                commencementDate = input.decodeSerializableElement(descriptor, 1, LocalDateIsoLenientSerializer.INSTANCE, null);
                seen = 3;
            } else {
                seen = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // decodeStringElement takes no previous value, so if ProductPlan
                            // appears twice the later value replaces the earlier one.
                            productPlan = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // The date already read is passed as the previous value; how a repeat
                            // combines with it is left to the format.
                            commencementDate = input.decodeSerializableElement(descriptor, 1, LocalDateIsoLenientSerializer.INSTANCE, commencementDate);
                            seen |= 2;
                            break;
                        default:
                            // Indices other than 0 and 1 stop decoding with an exception.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed first; the constructor then rejects the result unless both
            // bits are set.
            input.endStructure(descriptor);
            return new HospitalCashOrderInfo(seen, productPlan, commencementDate, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HospitalCashOrderInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            HospitalCashOrderInfo.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
