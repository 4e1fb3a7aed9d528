/*
 * Holds the order information of a home-content order (product plan, number of domestic helpers,
 * floor area and commencement date) and maps it to and from a kotlinx.serialization structure with
 * elements ProductPlan, NumberOfDomesticHelper, FloorArea and CommencementDate. The nested
 * $serializer writes through writeSelf and reads through deserialize. While reading, deserialize
 * tracks the elements it has seen in a four-bit mask, which the deserialization constructor checks
 * before any field is set. The plan, helper count and floor area use the library's string and int
 * encodings, while the date goes through LocalDateIsoLenientSerializer in both directions.
 */
package com.pelmero.hlinsurance.domain.order.homecontent;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import app.serial.LocalDateIsoLenientSerializer;

@Serializable
public final class HomeContentOrderInfo {
    public static final Companion Companion = new Companion(null);

    /**
     * A threeten backport LocalDate, not java.time. Here it is read and written only through
     * LocalDateIsoLenientSerializer.
     */
    private final LocalDate commencementDate;

    /**
     * Kept as text, not a number; it is encoded and decoded as a string element.
     */
    private final String floorArea;

    /**
     * A primitive int, so it can't be null. When the element is absent it stays 0 until the
     * missing-field check rejects the object.
     */
    private final int numberOfDomesticHelper;

    private final String productPlan;

    public static final class $serializer implements GeneratedSerializer<HomeContentOrderInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Indices follow this addElement order: 0 ProductPlan, 1 NumberOfDomesticHelper, 2
            // FloorArea, 3 CommencementDate. All four are non-optional, so the mask must reach 15.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homecontent.HomeContentOrderInfo", $serializer.INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("ProductPlan", false);
            pluginGeneratedSerialDescriptor.addElement("NumberOfDomesticHelper", false);
            pluginGeneratedSerialDescriptor.addElement("FloorArea", false);
            pluginGeneratedSerialDescriptor.addElement("CommencementDate", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Child serializers in index order. None is wrapped as nullable, matching the four
            // non-null fields.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public HomeContentOrderInfo deserialize(Decoder decoder) {
            String productPlan;
            int numberOfDomesticHelper;
            String floorArea;
            LocalDate commencementDate;
            int mask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The decode calls run in index order 0, 1, 2, 3 even though the locals are assigned
            // in another order. A sequential decoder reads elements by position, so reordering
            // these calls would misread the input.
            if (input.decodeSequentially()) {
                String readProductPlan = input.decodeStringElement(descriptor, 0);
                int readHelpers = input.decodeIntElement(descriptor, 1);
                String readFloorArea = input.decodeStringElement(descriptor, 2);
                productPlan = readProductPlan;
                commencementDate = input.decodeSerializableElement(descriptor, 3, LocalDateIsoLenientSerializer.INSTANCE, null);
                floorArea = readFloorArea;
                numberOfDomesticHelper = readHelpers;
                mask = 15;
            } else {
                LocalDate decodedDate = null;
                String decodedFloorArea = null;
                String decodedProductPlan = null;
                boolean reading = true;
                // Defaults hold in case an element never arrives. The mask starts at 0 and gains
                // bit 1, 2, 4 or 8 for indices 0 to 3.
                numberOfDomesticHelper = 0;
                mask = 0;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            decodedProductPlan = input.decodeStringElement(descriptor, 0);
                            mask |= 1;
                        } else if (index == 1) {
                            numberOfDomesticHelper = input.decodeIntElement(descriptor, 1);
                            mask |= 2;
                        } else if (index == 2) {
                            decodedFloorArea = input.decodeStringElement(descriptor, 2);
                            mask |= 4;
                        } else {
                            // Anything past index 3 is not a known element and aborts decoding.
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            decodedDate = input.decodeSerializableElement(descriptor, 3, LocalDateIsoLenientSerializer.INSTANCE, decodedDate);
                            mask |= 8;
                        }
                    } else {
                        reading = false;
                    }
                }
                productPlan = decodedProductPlan;
                floorArea = decodedFloorArea;
                commencementDate = decodedDate;
            }
            input.endStructure(descriptor);
            // Example: an input holding only ProductPlan and CommencementDate yields mask 1|8 = 9,
            // which the constructor rejects because 9 & 15 is not 15.
            return new HomeContentOrderInfo(mask, productPlan, numberOfDomesticHelper, floorArea, commencementDate, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, HomeContentOrderInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // writeSelf does the field writing; this method only opens and closes the structure
            // around it.
            HomeContentOrderInfo.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer<HomeContentOrderInfo> serializer() {
            return HomeContentOrderInfo.$serializer.INSTANCE;
        }
    }

    /**
     * Public constructor: the three reference fields are null-checked and a null one throws. The
     * helper count is accepted as any int, with no range check.
     */
    public HomeContentOrderInfo(String productPlan, int numberOfDomesticHelper, String floorArea, LocalDate commencementDate) {
        Intrinsics.checkNotNullParameter(productPlan, "productPlan");
        Intrinsics.checkNotNullParameter(floorArea, "floorArea");
        Intrinsics.checkNotNullParameter(commencementDate, "commencementDate");
        this.productPlan = productPlan;
        this.numberOfDomesticHelper = numberOfDomesticHelper;
        this.floorArea = floorArea;
        this.commencementDate = commencementDate;
    }

    /**
     * Writes the elements in index order: ints and strings through the primitive encode calls, and
     * the date through the same LocalDateIsoLenientSerializer that deserialize reads it with.
     */
    public static final void writeSelf(HomeContentOrderInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.productPlan);
        output.encodeIntElement(serialDesc, 1, self.numberOfDomesticHelper);
        output.encodeStringElement(serialDesc, 2, self.floorArea);
        output.encodeSerializableElement(serialDesc, 3, LocalDateIsoLenientSerializer.INSTANCE, self.commencementDate);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeContentOrderInfo)) {
            return false;
        }
        HomeContentOrderInfo homeContentOrderInfo = (HomeContentOrderInfo) other;
        // Every field must match; the helper count is compared as an int with !=, the others with
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.productPlan, homeContentOrderInfo.productPlan) || this.numberOfDomesticHelper != homeContentOrderInfo.numberOfDomesticHelper || !Intrinsics.areEqual(this.floorArea, homeContentOrderInfo.floorArea) || !Intrinsics.areEqual(this.commencementDate, homeContentOrderInfo.commencementDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order productPlan, numberOfDomesticHelper,
        // floorArea, commencementDate, hashing the int through Integer.hashCode.
        return (((((this.productPlan.hashCode() * 31) + Integer.hashCode(this.numberOfDomesticHelper)) * 31) + this.floorArea.hashCode()) * 31) + this.commencementDate.hashCode();
    }

    @Override
    public String toString() {
        return "HomeContentOrderInfo(productPlan=" + this.productPlan + ", numberOfDomesticHelper=" + this.numberOfDomesticHelper + ", floorArea=" + this.floorArea + ", commencementDate=" + this.commencementDate + ')';
    }

    // Deserialization constructor: the mask has one bit per field that was read.
    public HomeContentOrderInfo(int mask, String productPlan, int numberOfDomesticHelper, String floorArea, LocalDate commencementDate, SerializationConstructorMarker serializationConstructorMarker) {
        // All four bits must be set; otherwise throwMissingFieldException names each missing
        // element using the descriptor. Bits above the fourth are masked off by & 15.
        if (15 != (mask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.productPlan = productPlan;
        this.numberOfDomesticHelper = numberOfDomesticHelper;
        this.floorArea = floorArea;
        this.commencementDate = commencementDate;
    }
}
