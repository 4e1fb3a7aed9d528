/*
 * Holds the product plan and commencement date of an annual travel order and converts them to and
 * from kotlinx.serialization formats under the keys ProductPlan and CommencementDate. The nested
 * $serializer builds the two-element descriptor once, writes through writeSelf, and reads into
 * locals while tracking the keys it has seen in a bit mask that the serialization constructor
 * checks. The date passes through LocalDateIsoLenientSerializer in both directions. The public
 * constructor requires both values to be non-null.
 */
package com.pelmero.hlinsurance.domain.order.travel.annual;

import org.threeten.bp.LocalDate;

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
import kotlinx.serialization.internal.StringSerializer;

import app.serial.LocalDateIsoLenientSerializer;

@Serializable
public final class AnnualTravelOrderInfo {
    /**
     * Exposes serializer(), which returns the shared $serializer singleton.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Stored as an org.threeten.bp LocalDate and converted by LocalDateIsoLenientSerializer on the
     * wire.
     */
    private final LocalDate commencementDate;
    private final String productPlan;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AnnualTravelOrderInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AnnualTravelOrderInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Index 0 is ProductPlan and index 1 is CommencementDate, the reverse of the field
            // declaration order. Both are flagged non-optional, so input must contain both keys.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelOrderInfo", INSTANCE, 2);
            $serialDesc.addElement("ProductPlan", false);
            $serialDesc.addElement("CommencementDate", false);
            descriptor = $serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AnnualTravelOrderInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            AnnualTravelOrderInfo.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public AnnualTravelOrderInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // When true, the two elements are read by position in descriptor order, with no index
            // lookup.
            boolean readEnd = input.decodeSequentially();
            // bit mask of the elements that were read
            int i = 0;
            LocalDate commencementDate = null;
            String productPlan = null;
            if (readEnd) {
                productPlan = input.decodeStringElement(desc, 0);
                commencementDate = input.decodeSerializableElement(desc, 1, LocalDateIsoLenientSerializer.INSTANCE, null);
                // Both elements were read, so the mask is 1|2 = 3.
                i = 3;
            } else {
                int readElement = 1;
                while (readElement != 0) {
                    int index = input.decodeElementIndex(desc);
                    // Otherwise keys come in any order until DECODE_DONE; bit 1 marks ProductPlan
                    // and bit 2 marks CommencementDate.
                    if (index == CompositeDecoder.DECODE_DONE) {
                        readElement = 0;
                    } else if (index == 0) {
                        productPlan = input.decodeStringElement(desc, 0);
                        i |= 1;
                    } else if (index == 1) {
                        // The date held so far is passed as the previous value.
                        commencementDate = input.decodeSerializableElement(desc, 1, LocalDateIsoLenientSerializer.INSTANCE, commencementDate);
                        i |= 2;
                    } else {
                        // Any index other than 0 or 1 fails instead of being ignored.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // For example, input with ProductPlan only yields i = 1, and 1 & 3 != 3, so the
            // constructor throws a missing-field error for CommencementDate.
            return new AnnualTravelOrderInfo(i, productPlan, commencementDate, null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions match the descriptor indices, and neither serializer is wrapped as
            // nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // With no type parameters, the library default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Writes ProductPlan before CommencementDate, matching the descriptor indices that deserialize
     * relies on.
     */
    public static final void writeSelf(AnnualTravelOrderInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.productPlan);
        output.encodeSerializableElement(serialDesc, 1, LocalDateIsoLenientSerializer.INSTANCE, self.commencementDate);
    }

    /**
     * Rejects any mask that lacks bit 1 or bit 2, reporting the absent keys through the
     * descriptor.
     */
    public AnnualTravelOrderInfo(int seen1, String productPlan, LocalDate commencementDate, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.productPlan = productPlan;
        this.commencementDate = commencementDate;
    }

    /**
     * Both arguments must be non-null; hashCode dereferences both fields without a null check.
     */
    public AnnualTravelOrderInfo(String productPlan, LocalDate commencementDate) {
        Intrinsics.checkNotNullParameter(productPlan, "productPlan");
        Intrinsics.checkNotNullParameter(commencementDate, "commencementDate");
        this.productPlan = productPlan;
        this.commencementDate = commencementDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnualTravelOrderInfo)) {
            return false;
        }
        AnnualTravelOrderInfo info = (AnnualTravelOrderInfo) other;
        // Two infos are equal exactly when both the plan string and the date are equal.
        if (!Intrinsics.areEqual(this.productPlan, info.productPlan) || !Intrinsics.areEqual(this.commencementDate, info.commencementDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as productPlan.hashCode() * 31 + commencementDate.hashCode().
        // This uses the same two fields as equals, so equal objects hash equally.
        return (this.productPlan.hashCode() * 31) + this.commencementDate.hashCode();
    }

    @Override
    public String toString() {
        return "AnnualTravelOrderInfo(productPlan=" + this.productPlan + ", commencementDate=" + this.commencementDate + ')';
    }
}
