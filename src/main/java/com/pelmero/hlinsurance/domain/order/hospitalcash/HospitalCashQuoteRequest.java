/*
 * Immutable value holding an order info object, a policyholder age group string, a nullable spouse
 * age group and an int child count, with equality, hashing, a text form and kotlinx.serialization
 * support. The nested $serializer describes four elements under capitalized serial names. It
 * decodes them either in fixed index order or one index at a time, and records each element it
 * reads as a bit in a mask. The mask-taking constructor checks that all four bits are set before
 * it stores anything. Encoding goes through writeSelf in the same index order, and
 * Companion.serializer() hands out the single $serializer instance.
 */
package com.pelmero.hlinsurance.domain.order.hospitalcash;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class HospitalCashQuoteRequest {
    /**
     * Created once when the class loads; the marker-taking constructor is only a way to reach the
     * private one and is given null.
     */
    public static final Companion Companion = new Companion(null);
    private final HospitalCashOrderInfo orderInfo;
    private final String policyHolderAgeGroup;
    /**
     * The only nullable field; equals, hashCode and writeSelf all accept null here.
     */
    private final String spouseAgeGroup;
    /**
     * No range check is made anywhere, so zero or negative counts pass through unchanged.
     */
    private final int children;

    // Used by the generated serializer; reports any required field that was not read.
    public HospitalCashQuoteRequest(final int seen1, final HospitalCashOrderInfo orderInfo, final String policyHolderAgeGroup, final String spouseAgeGroup, final int children, final SerializationConstructorMarker serializationConstructorMarker) {
        // Each bit in seen1 marks one element as read: 0x1 OrderInfo, 0x2 PolicyHolderAgeGroup,
        // 0x4 SpouseAgeGroup and 0x8 Children, so 15 means all four. For example, input without
        // SpouseAgeGroup gives 0b1011 = 11, and 11 & 15 is not 15, so the missing-field exception
        // is thrown using the descriptor.
        if (15 != (seen1 & 0xF)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, $serializer.INSTANCE.getDescriptor());
        }
        // Fields are assigned only after the mask check passes, so no object is built from partial
        // input.
        this.orderInfo = orderInfo;
        this.policyHolderAgeGroup = policyHolderAgeGroup;
        this.spouseAgeGroup = spouseAgeGroup;
        this.children = children;
    }

    public HospitalCashQuoteRequest(final HospitalCashOrderInfo orderInfo, final String policyHolderAgeGroup, final String spouseAgeGroup, final int children) {
        // Only these two references are null-checked; spouseAgeGroup may be null and children is
        // taken as is.
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        Intrinsics.checkNotNullParameter(policyHolderAgeGroup, "policyHolderAgeGroup");
        this.orderInfo = orderInfo;
        this.policyHolderAgeGroup = policyHolderAgeGroup;
        this.spouseAgeGroup = spouseAgeGroup;
        this.children = children;
    }

    /**
     * Element indices 0 to 3 must match the addElement order in the descriptor; changing one side
     * alone would pair names with the wrong values.
     */
    public static final void writeSelf(final HospitalCashQuoteRequest self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, HospitalCashOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeStringElement(serialDesc, 1, self.policyHolderAgeGroup);
        // Goes through the nullable string serializer, so a null spouse age group is encoded
        // instead of rejected.
        output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.spouseAgeGroup);
        output.encodeIntElement(serialDesc, 3, self.children);
    }

    @Override
    public boolean equals(final Object other) {
        // Compares fields in declaration order; Intrinsics.areEqual treats two nulls as equal,
        // which matters for spouseAgeGroup.
        if (this == other) {
            return true;
        }
        if (other instanceof HospitalCashQuoteRequest == false) {
            return false;
        }
        final HospitalCashQuoteRequest hospitalCashQuoteRequest = (HospitalCashQuoteRequest)other;
        if (!Intrinsics.areEqual(this.orderInfo, hospitalCashQuoteRequest.orderInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyHolderAgeGroup, hospitalCashQuoteRequest.policyHolderAgeGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spouseAgeGroup, hospitalCashQuoteRequest.spouseAgeGroup)) {
            return false;
        }
        if (this.children != hospitalCashQuoteRequest.children) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in order with multiplier 31, and a null spouse age group
        // contributes 0, so equal objects always get equal hashes.
        final int result = this.orderInfo.hashCode() * 31 + this.policyHolderAgeGroup.hashCode();
        final String spouseAgeGroup = this.spouseAgeGroup;
        return (result * 31 + ((spouseAgeGroup == null) ? 0 : spouseAgeGroup.hashCode())) * 31 + Integer.hashCode(this.children);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("HospitalCashQuoteRequest(orderInfo=");
        sb.append(this.orderInfo);
        sb.append(", policyHolderAgeGroup=");
        sb.append(this.policyHolderAgeGroup);
        sb.append(", spouseAgeGroup=");
        sb.append(this.spouseAgeGroup);
        sb.append(", children=");
        sb.append(this.children);
        sb.append(')');
        return sb.toString();
    }

    public static final class $serializer implements GeneratedSerializer<HospitalCashQuoteRequest>
    {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // This element order fixes the indices used by writeSelf, childSerializers and
            // deserialize. All four elements are added as non-optional, so SpouseAgeGroup must
            // still appear in input, even if only as an explicit null.
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashQuoteRequest", $serializer.INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("OrderInfo", false);
            pluginGeneratedSerialDescriptor.addElement("PolicyHolderAgeGroup", false);
            pluginGeneratedSerialDescriptor.addElement("SpouseAgeGroup", false);
            pluginGeneratedSerialDescriptor.addElement("Children", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers are listed by element index, and index 2 is wrapped as nullable to match
            // spouseAgeGroup.
            return new KSerializer[] { HospitalCashOrderInfo.$serializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE };
        }

        @Override
        public HospitalCashQuoteRequest deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Formats that promise elements in index order take the direct path; all others report
            // indices one at a time in the loop below.
            final boolean sequential = compositeDecoder.decodeSequentially();
            Object orderInfo = null;
            String policyHolderAgeGroup = null;
            Object spouseAgeGroup = null;
            int children = 0;
            int seen = 0;
            if (sequential) {
                orderInfo = compositeDecoder.decodeSerializableElement(descriptor, 0, HospitalCashOrderInfo.$serializer.INSTANCE, null);
                policyHolderAgeGroup = compositeDecoder.decodeStringElement(descriptor, 1);
                spouseAgeGroup = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                children = compositeDecoder.decodeIntElement(descriptor, 3);
                // All four reads have returned, so every bit is set at once.
                seen = 15;
            }
            else {
                boolean reading = true;
                while (reading) {
                    // The loop runs until DECODE_DONE. A repeated index overwrites the earlier
                    // value, and any index outside 0 to 3 throws UnknownFieldException.
                    final int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                children = compositeDecoder.decodeIntElement(descriptor, 3);
                                seen |= 0x8;
                            }
                            else {
                                spouseAgeGroup = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, spouseAgeGroup);
                                seen |= 0x4;
                            }
                        }
                        else {
                            policyHolderAgeGroup = compositeDecoder.decodeStringElement(descriptor, 1);
                            seen |= 0x2;
                        }
                    }
                    else {
                        // Any value already read for this element is passed in as the previous
                        // value.
                        orderInfo = compositeDecoder.decodeSerializableElement(descriptor, 0, HospitalCashOrderInfo.$serializer.INSTANCE, orderInfo);
                        seen |= 0x1;
                    }
                }
            }
            // Closes the structure opened by beginStructure before the object is built.
            compositeDecoder.endStructure(descriptor);
            // Elements never read are still null or 0 here, but the constructor rejects them
            // through the seen mask before they are stored.
            return new HospitalCashQuoteRequest(seen, (HospitalCashOrderInfo)orderInfo, policyHolderAgeGroup, (String)spouseAgeGroup, children, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final HospitalCashQuoteRequest hospitalCashQuoteRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(hospitalCashQuoteRequest, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            HospitalCashQuoteRequest.writeSelf(hospitalCashQuoteRequest, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always the same shared serializer instance.
         */
        public final KSerializer<HospitalCashQuoteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
