/*
 * Holds the five parts of a home-building verify order (policy holder, property, optional
 * mortgage, order info and an optional list of voucher codes) and converts it to and from any
 * kotlinx.serialization format. Encoding runs from $serializer.serialize through writeSelf, which
 * writes the elements in fixed index order 0 to 4. Decoding runs through $serializer.deserialize,
 * which collects the elements and a bit mask of those seen, then hands both to the mask-checking
 * constructor. Element index n, mask bit 1 << n and the n-th addElement call in the descriptor
 * must stay aligned.
 */
package com.pelmero.hlinsurance.domain.order.homebuilding;

import com.pelmero.hlinsurance.domain.order.Mortgage;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class HomeBuildingVerifyOrderDetail
{

    /**
     * Shared companion instance, so callers can get the serializer through serializer() without
     * naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion(null);
    private final PolicyHolder policyHolder;
    private final HomeBuildingProperty property;
    private final Mortgage mortgage;
    private final HomeBuildingOrderInfo orderInfo;
    /**
     * May be null, and is encoded as a nullable list of strings, so a null list and an empty list
     * stay distinct on the wire.
     */
    private final List<String> vouchers;

    /**
     * Called by deserialize with the mask of elements read; deserialize passes null for the
     * marker, which only gives this constructor a signature distinct from the public one.
     */
    public HomeBuildingVerifyOrderDetail(final int seen, final PolicyHolder policyHolder,
            final HomeBuildingProperty property, final Mortgage mortgage,
            final HomeBuildingOrderInfo orderInfo, final List vouchers,
            final SerializationConstructorMarker serializationConstructorMarker)
    {
        // All five elements are required, including the nullable mortgage and vouchers, so bits
        // 1+2+4+8+16 = 31 must all be set; for example input lacking Mortgage gives seen 27
        // (0b11011), 27 & 31 != 31, and a missing-field exception is thrown from the descriptor's
        // element names.
        if ((seen & 31) != 31) { PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor()); }
        this.policyHolder = policyHolder;
        this.property = property;
        this.mortgage = mortgage;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Constructor for application code: policyHolder, property and orderInfo must be non-null or a
     * null-parameter exception is thrown, while mortgage and vouchers may be null.
     */
    public HomeBuildingVerifyOrderDetail(final PolicyHolder policyHolder,
            final HomeBuildingProperty property, final Mortgage mortgage,
            final HomeBuildingOrderInfo orderInfo, final List<String> vouchers)
    {
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.property = property;
        this.mortgage = mortgage;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    /**
     * Writes the five elements in index order into an encoder that the caller has already opened
     * with beginStructure and closes afterwards; elements 2 and 4 go through the nullable call, so
     * a null mortgage or voucher list is written as an explicit null.
     */
    public static final void writeSelf(HomeBuildingVerifyOrderDetail self,
            final CompositeEncoder output, final SerialDescriptor serialDesc)
    {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE,
                self.policyHolder);
        output.encodeSerializableElement(serialDesc, 1, HomeBuildingProperty.$serializer.INSTANCE,
                self.property);
        output.encodeNullableSerializableElement(serialDesc, 2, Mortgage.$serializer.INSTANCE,
                self.mortgage);
        output.encodeSerializableElement(serialDesc, 3, HomeBuildingOrderInfo.$serializer.INSTANCE,
                self.orderInfo);
        // The list serializer wraps the string serializer, so each voucher is encoded as a string
        // element of a list.
        output.encodeNullableSerializableElement(serialDesc, 4,
                new ArrayListSerializer<>(StringSerializer.INSTANCE), self.vouchers);
    }

    /**
     * Compares all five fields with null-safe equality, so two details that both have a null
     * mortgage or null vouchers can still be equal.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (this == o) { return true; }
        if (!(o instanceof HomeBuildingVerifyOrderDetail)) { return false; }
        final HomeBuildingVerifyOrderDetail detail = (HomeBuildingVerifyOrderDetail) o;
        if (!Intrinsics.areEqual(this.policyHolder, detail.policyHolder)) { return false; }
        if (!Intrinsics.areEqual(this.property, detail.property)) { return false; }
        if (!Intrinsics.areEqual(this.mortgage, detail.mortgage)) { return false; }
        if (!Intrinsics.areEqual(this.orderInfo, detail.orderInfo)) { return false; }
        return Intrinsics.areEqual(this.vouchers, detail.vouchers);
    }

    /**
     * Folds the field hashes with multiplier 31, using 0 for a null mortgage or voucher list, and
     * int arithmetic wraps on overflow. Example with holder 1, property 2, null mortgage, order
     * info 3, null vouchers: 1*31+2=33, 33*31+0=1023, 1023*31+3=31716, 31716*31+0=983196.
     */
    @Override
    public int hashCode()
    {
        int hash = (this.policyHolder.hashCode() * 31) + this.property.hashCode();
        hash = (hash * 31) + (this.mortgage == null ? 0 : this.mortgage.hashCode());
        hash = (hash * 31) + this.orderInfo.hashCode();
        hash = (hash * 31) + (this.vouchers != null ? this.vouchers.hashCode() : 0);
        return hash;
    }

    /**
     * Uses the Java field names, not the capitalized serial names.
     */
    @Override
    public String toString()
    {
        return "HomeBuildingVerifyOrderDetail(policyHolder=" + this.policyHolder + ", property=" +
                this.property + ", mortgage=" + this.mortgage + ", orderInfo=" + this.orderInfo +
                ", vouchers=" + this.vouchers + ")";
    }

    /**
     * Singleton serializer shared by encoding and decoding; its descriptor fixes the serial name,
     * element names and element order.
     */
    public static final class $serializer implements GeneratedSerializer<HomeBuildingVerifyOrderDetail>
    {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor()
        {
            return descriptor;
        }

        private $serializer()
        {
        }

        /**
         * Child serializers in element index order; mortgage and the voucher list are wrapped as
         * nullable to match the nullable encode and decode calls.
         */
        @Override
        public KSerializer<?>[] childSerializers()
        {
            return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, HomeBuildingProperty.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(Mortgage.$serializer.INSTANCE), HomeBuildingOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE))};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers()
        {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public HomeBuildingVerifyOrderDetail deserialize(Decoder decoder)
        {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            int seen1;
            PolicyHolder policyHolder;
            HomeBuildingProperty property;
            Mortgage mortgage;
            HomeBuildingOrderInfo orderInfo;
            List<String> vouchers;
            // When the format says elements arrive in descriptor order, all five are read straight
            // through and the mask is set to 31 at once.
            if (composite.decodeSequentially())
            {
                policyHolder = composite.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, null);
                property = composite.decodeSerializableElement(descriptor, 1, HomeBuildingProperty.$serializer.INSTANCE, null);
                mortgage = composite.decodeNullableSerializableElement(descriptor, 2, Mortgage.$serializer.INSTANCE, null);
                orderInfo = composite.decodeSerializableElement(descriptor, 3, HomeBuildingOrderInfo.$serializer.INSTANCE, null);
                vouchers = (List<String>) composite.decodeNullableSerializableElement(descriptor, 4, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                seen1 = 31;
            }
            else
            {
                // Otherwise elements can arrive in any order: values start null with an empty
                // mask, and the loop runs until the decoder reports DECODE_DONE.
                policyHolder = null;
                property = null;
                mortgage = null;
                orderInfo = null;
                vouchers = null;
                int cont = 1;
                seen1 = 0;
                while (cont != 0)
                {
                    final int index = composite.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE)
                    {
                        cont = 0;
                    }
                    else if (index == 0)
                    {
                        // Each branch sets its own mask bit; the variable is overwritten, so if a
                        // key repeats, the last decoded value is kept.
                        policyHolder = composite.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
                        seen1 |= 1;
                    }
                    else if (index == 1)
                    {
                        property = composite.decodeSerializableElement(descriptor, 1, HomeBuildingProperty.$serializer.INSTANCE, property);
                        seen1 |= 2;
                    }
                    else if (index == 2)
                    {
                        mortgage = composite.decodeNullableSerializableElement(descriptor, 2, Mortgage.$serializer.INSTANCE, mortgage);
                        seen1 |= 4;
                    }
                    else if (index == 3)
                    {
                        orderInfo = composite.decodeSerializableElement(descriptor, 3, HomeBuildingOrderInfo.$serializer.INSTANCE, orderInfo);
                        seen1 |= 8;
                    }
                    else if (index == 4)
                    {
                        vouchers = (List<String>) composite.decodeNullableSerializableElement(descriptor, 4, new ArrayListSerializer<>(StringSerializer.INSTANCE), vouchers);
                        seen1 |= 0x10;
                    }
                    else
                    {
                        // An index outside 0 to 4 is an element this descriptor does not declare.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so the missing-field check in the
            // constructor runs after all input for this object is consumed.
            composite.endStructure(descriptor);
            return new HomeBuildingVerifyOrderDetail(seen1, policyHolder, property, mortgage, orderInfo, vouchers, null);
        }

        @Override
        public void serialize(Encoder encoder, HomeBuildingVerifyOrderDetail value)
        {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder composite = encoder.beginStructure(descriptor);
            HomeBuildingVerifyOrderDetail.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        static
        {
            // Elements are registered under capitalized keys (PolicyHolder, Property, Mortgage,
            // OrderInfo, Vouchers); false marks each as not optional, which is why the required
            // mask covers all five bits.
            final PluginGeneratedSerialDescriptor SerialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingVerifyOrderDetail", $serializer.INSTANCE, 5);
            SerialDesc.addElement("PolicyHolder", false);
            SerialDesc.addElement("Property", false);
            SerialDesc.addElement("Mortgage", false);
            SerialDesc.addElement("OrderInfo", false);
            SerialDesc.addElement("Vouchers", false);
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
        public final KSerializer<HomeBuildingVerifyOrderDetail> serializer()
        {
            return $serializer.INSTANCE;
        }
    }
}
