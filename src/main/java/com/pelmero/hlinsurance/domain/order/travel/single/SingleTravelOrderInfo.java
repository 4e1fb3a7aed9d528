/*
 * Holds the trip details of one travel order as an immutable value: plan, destination, start and
 * end dates, and a cruise flag. It also carries its kotlinx.serialization serializer. Encoding
 * runs through $serializer.serialize, which opens a structure and hands the work to writeSelf.
 * Decoding reads the elements either in fixed order or by index and records each one in a bit
 * mask. It then passes that mask to the marker constructor, which throws unless all five elements
 * arrived. Both dates use LocalDateIsoLenientSerializer on both paths, so the write and read
 * directions stay symmetric.
 */
package com.pelmero.hlinsurance.domain.order.travel.single;

import app.serial.LocalDateIsoLenientSerializer;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SingleTravelOrderInfo {
    /**
     * Companion.serializer() is the entry point for callers that need the KSerializer, and it
     * always hands back the single $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);

    private final String productPlan;

    private final String destination;

    private final LocalDate fromDate;

    private final LocalDate toDate;

    private final boolean isCruiseVacation;

    // Used by the serializer; seen holds one bit per decoded element.
    public SingleTravelOrderInfo(int seen, String productPlan, String destination, LocalDate fromDate, LocalDate toDate, boolean isCruiseVacation, SerializationConstructorMarker marker) {
        // 31 is binary 11111, one bit per element index 0 to 4, and masking with 0x1f ignores any
        // higher bits. For example, input without IsCruiseVacation leaves seen at 15. Since 15 !=
        // 31, the missing-field exception is raised and names the absent element from the
        // descriptor.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
        }
        // Fields are assigned only after the mask check has passed, so this path never builds an
        // object with an element left undecoded.
        this.productPlan = productPlan;
        this.destination = destination;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.isCruiseVacation = isCruiseVacation;
    }

    /**
     * Direct constructor for building an order in memory. It stores the arguments as given and
     * checks nothing, neither nulls nor whether toDate comes after fromDate.
     */
    public SingleTravelOrderInfo(String productPlan, String destination, LocalDate fromDate, LocalDate toDate, boolean isCruiseVacation) {
        this.productPlan = productPlan;
        this.destination = destination;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.isCruiseVacation = isCruiseVacation;
    }

    /**
     * Writes the elements in descriptor index order 0 to 4. The indices must match the addElement
     * order in $serializer, because formats look up element names by index.
     */
    public static final void writeSelf(SingleTravelOrderInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.productPlan);
        output.encodeStringElement(serialDesc, 1, self.destination);
        LocalDateIsoLenientSerializer serializer;
        // One serializer instance serves both dates. It is the same one that deserialize and
        // childSerializers use, so a date written here reads back through the same rules.
        serializer = LocalDateIsoLenientSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 2, serializer, self.fromDate);
        output.encodeSerializableElement(serialDesc, 3, serializer, self.toDate);
        // The boolean is written last as element 4; deserialize sets bit 0x10 for it.
        output.encodeBooleanElement(serialDesc, 4, self.isCruiseVacation);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleTravelOrderInfo)) {
            return false;
        }
        SingleTravelOrderInfo singleTravelOrderInfo = (SingleTravelOrderInfo)other;
        // Intrinsics.areEqual is null-safe equality. Fields are compared in declaration order, and
        // the first difference returns false.
        if (!Intrinsics.areEqual(this.productPlan, singleTravelOrderInfo.productPlan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destination, singleTravelOrderInfo.destination)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromDate, singleTravelOrderInfo.fromDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toDate, singleTravelOrderInfo.toDate)) {
            return false;
        }
        return this.isCruiseVacation == singleTravelOrderInfo.isCruiseVacation;
    }

    @Override
    public int hashCode() {
        // Folds the four object fields with the multiplier 31, calling hashCode on each one
        // directly, so these fields are expected to be non-null here.
        int i = (((this.productPlan.hashCode() * 31 + this.destination.hashCode()) * 31 + this.fromDate.hashCode()) * 31 + this.toDate.hashCode()) * 31;
        boolean isCruiseVacation = this.isCruiseVacation;
        // The flag adds 1 or 0 after the final multiply, so two orders that differ only in the
        // cruise flag hash exactly one apart.
        return i + (isCruiseVacation ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SingleTravelOrderInfo(productPlan=" + this.productPlan + ", destination=" + this.destination + ", fromDate=" + this.fromDate + ", toDate=" + this.toDate + ", isCruiseVacation=" + this.isCruiseVacation + ')';
    }

    public static final class $serializer implements GeneratedSerializer<SingleTravelOrderInfo> {
        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned first because the descriptor takes the serializer as its owner.
            // The count 5 must equal the number of addElement calls below.
            INSTANCE = new $serializer();
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelOrderInfo", INSTANCE, 5);
            // The serial names are capitalized and differ from the Java field names; formats such
            // as JSON use these names as keys. The false flag marks each element as required,
            // which matches the 31 mask check in the constructor.
            pluginGeneratedSerialDescriptor.addElement("ProductPlan", false);
            pluginGeneratedSerialDescriptor.addElement("Destination", false);
            pluginGeneratedSerialDescriptor.addElement("FromDate", false);
            pluginGeneratedSerialDescriptor.addElement("ToDate", false);
            pluginGeneratedSerialDescriptor.addElement("IsCruiseVacation", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
            super();
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Per-element serializers in index order; they must agree with both writeSelf and
            // deserialize.
            return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE, BooleanSerializer.INSTANCE };
        }

        @Override
        public SingleTravelOrderInfo deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            boolean boolean1 = false;
            String s = null;
            String s2 = null;
            Object decodeSerializableElement = null;
            Object decodeSerializableElement2 = null;
            int n = 0;
            int i;
            boolean b;
            // When the decoder promises elements in index order, all five are read straight
            // through and the mask is set to 31 with no per-element bits. The local shuffling only
            // moves the values into the variables that the shared constructor call reads.
            if (beginStructure.decodeSequentially()) {
                final String string = beginStructure.decodeStringElement(descriptor, 0);
                final String string2 = beginStructure.decodeStringElement(descriptor, 1);
                final LocalDateIsoLenientSerializer instance = LocalDateIsoLenientSerializer.INSTANCE;
                final Object decodeSerializableElement3 = beginStructure.decodeSerializableElement(descriptor, 2, instance, null);
                decodeSerializableElement = beginStructure.decodeSerializableElement(descriptor, 3, instance, null);
                s2 = string;
                boolean1 = beginStructure.decodeBooleanElement(descriptor, 4);
                s = string2;
                decodeSerializableElement2 = decodeSerializableElement3;
                n = 31;
                i = n;
                b = boolean1;
            }
            else {
                b = false;
                i = 0;
                int j = 1;
                // Otherwise elements arrive in any order until DECODE_DONE. Each case sets bit 1
                // << index, and an index outside 0 to 4 throws UnknownFieldException. A repeated
                // element overwrites the earlier value, and for dates the old value is passed in
                // as the previous value.
                while (j != 0) {
                    final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex != 1) {
                                if (decodeElementIndex != 2) {
                                    if (decodeElementIndex != 3) {
                                        if (decodeElementIndex != 4) {
                                            throw new UnknownFieldException(decodeElementIndex);
                                        }
                                        b = beginStructure.decodeBooleanElement(descriptor, 4);
                                        i |= 0x10;
                                    }
                                    else {
                                        decodeSerializableElement = beginStructure.decodeSerializableElement(descriptor, 3, LocalDateIsoLenientSerializer.INSTANCE, decodeSerializableElement);
                                        i |= 0x8;
                                    }
                                }
                                else {
                                    decodeSerializableElement2 = beginStructure.decodeSerializableElement(descriptor, 2, LocalDateIsoLenientSerializer.INSTANCE, decodeSerializableElement2);
                                    i |= 0x4;
                                }
                            }
                            else {
                                s = beginStructure.decodeStringElement(descriptor, 1);
                                i |= 0x2;
                            }
                        }
                        else {
                            s2 = beginStructure.decodeStringElement(descriptor, 0);
                            i |= 0x1;
                        }
                    }
                    else {
                        j = 0;
                    }
                }
            }
            // endStructure runs before construction, so a missing-field error surfaces only after
            // the whole structure has been consumed.
            beginStructure.endStructure(descriptor);
            // s2 holds element 0 (productPlan) and s holds element 1 (destination), so their order
            // in this call matters. The casts assume the date serializer produced LocalDate
            // values.
            return new SingleTravelOrderInfo(i, s2, s, (LocalDate)decodeSerializableElement2, (LocalDate)decodeSerializableElement, b, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final SingleTravelOrderInfo singleTravelOrderInfo) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // serialize only brackets writeSelf with beginStructure and endStructure; all element
            // writing lives in writeSelf.
            SingleTravelOrderInfo.writeSelf(singleTravelOrderInfo, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library default is returned.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion
    {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SingleTravelOrderInfo> serializer() {
            return SingleTravelOrderInfo.$serializer.INSTANCE;
        }
    }
}
