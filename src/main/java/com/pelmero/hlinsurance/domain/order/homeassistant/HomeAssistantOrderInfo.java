/*
 * Holds three required order values, two strings and a LocalDate start date, together with their
 * own kotlinx.serialization serializer. $serializer.serialize opens a structure and lets writeSelf
 * write the elements at indices 0 to 2. $serializer.deserialize reads them back, records a
 * three-bit seen mask and passes it to the marker constructor, which throws unless all three bits
 * are set. The strings use the encoder's and decoder's string methods, while the date goes through
 * LocalDateIsoLenientSerializer on both paths, and the descriptor in the static block sets the
 * serial names and index order for all of them.
 */
package com.pelmero.hlinsurance.domain.order.homeassistant;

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

@Serializable
public final class HomeAssistantOrderInfo {
    private final String productPlan;
    private final String workingHourType;
    /**
     * A threeten backport LocalDate, not java.time; its equals and hashCode feed this class's own.
     */
    private final LocalDate commencementDate;

    /**
     * deserialize calls this with the seen mask. Unlike the public constructor it makes no null
     * checks before assigning.
     */
    public HomeAssistantOrderInfo(int seen1, String productPlan, String workingHourType, LocalDate commencementDate, SerializationConstructorMarker serializationConstructorMarker) {
        this.productPlan = productPlan;
        this.workingHourType = workingHourType;
        this.commencementDate = commencementDate;
        // Each bit of seen1 marks a decoded property; all three are required.
        if ((7 != (seen1 & 7))) {
            // Example: input with only ProductPlan and CommencementDate gives seen1 = 1|4 = 5, and
            // 5 & 7 = 5, which is not 7, so the missing WorkingHourType is reported.
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, $serializer.INSTANCE.getDescriptor());
        }
    }

    /**
     * All three arguments are required: checkNotNullParameter throws on the first null before any
     * field is set.
     */
    public HomeAssistantOrderInfo(String productPlan, String workingHourType, LocalDate commencementDate) {
        Intrinsics.checkNotNullParameter(productPlan, "productPlan");
        Intrinsics.checkNotNullParameter(workingHourType, "workingHourType");
        Intrinsics.checkNotNullParameter(commencementDate, "commencementDate");

        this.productPlan = productPlan;
        this.workingHourType = workingHourType;
        this.commencementDate = commencementDate;
    }

    /**
     * Writes indices 0..2 in descriptor order. commencementDate is encoded with app.serial.LocalDateIsoLenientSerializer.a, and
     * childSerializers and deserialize use the same serializer so the value round-trips.
     */
    public static final void writeSelf(HomeAssistantOrderInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        output.encodeStringElement(serialDesc, 0, self.productPlan);
        output.encodeStringElement(serialDesc, 1, self.workingHourType);
        output.encodeSerializableElement(serialDesc, 2, app.serial.LocalDateIsoLenientSerializer.INSTANCE, self.commencementDate);
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof HomeAssistantOrderInfo)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.productPlan, ((HomeAssistantOrderInfo) object).productPlan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workingHourType, ((HomeAssistantOrderInfo) object).workingHourType)) {
            return false;
        }

        return Intrinsics.areEqual(this.commencementDate, ((HomeAssistantOrderInfo) object).commencementDate);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the three hashes with multiplier 31 in the order equals uses, calling hashCode on
        // each field directly with no null branch.
        return (this.productPlan.hashCode() * 31 + this.workingHourType.hashCode()) * 31 + this.commencementDate.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "HomeAssistantOrderInfo(productPlan=" + this.productPlan + ", workingHourType=" + this.workingHourType + ", commencementDate=" + this.commencementDate + ")";
    }

    public static final class $serializer implements GeneratedSerializer<HomeAssistantOrderInfo> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // The index order must match writeSelf and the descriptor, which builds its element
            // descriptors from this array.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, app.serial.LocalDateIsoLenientSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public HomeAssistantOrderInfo deserialize(Decoder decoder) {
            String productPlan;
            String workingHourType;
            LocalDate commencementDate;
            int seen1;

            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Sequential formats supply all three elements in order, which leaves the mask at
            // 1|2|4 = 7. Otherwise the loop runs until DECODE_DONE and throws
            // UnknownFieldException for any index other than 0 to 2.
            if (!input.decodeSequentially()) {
                boolean readAll = false;
                productPlan = null;
                workingHourType = null;
                commencementDate = null;
                int seen = 0;
                while (!readAll) {
                    int decodeElementIndex = input.decodeElementIndex(serialDesc);
                    if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex != 1) {
                                if (decodeElementIndex != 2) {
                                    throw new UnknownFieldException(decodeElementIndex);
                                } else {
                                    commencementDate = input.decodeSerializableElement(serialDesc, 2, app.serial.LocalDateIsoLenientSerializer.INSTANCE, commencementDate);
                                    seen |= 4;
                                }
                            } else {
                                workingHourType = input.decodeStringElement(serialDesc, 1);
                                seen |= 2;
                            }
                        } else {
                            productPlan = input.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                        }
                    } else {
                        readAll = true;
                    }
                }
                seen1 = seen;
            } else {
                productPlan = input.decodeStringElement(serialDesc, 0);
                seen1 = 0 | 1;
                workingHourType = input.decodeStringElement(serialDesc, 1);
                seen1 |= 2;
                commencementDate = input.decodeSerializableElement(serialDesc, 2, app.serial.LocalDateIsoLenientSerializer.INSTANCE, null);
                seen1 |= 4;
            }
            // The structure is closed before the object is built; the constructor then checks that
            // all elements were present.
            input.endStructure(serialDesc);

            return new HomeAssistantOrderInfo(seen1, productPlan, workingHourType, commencementDate, null);
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, HomeAssistantOrderInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            HomeAssistantOrderInfo.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer $serializer0 = new $serializer();
            INSTANCE = $serializer0;
            // Three elements named in index order; each false marks the element as required, which
            // gives the mask of 7 that the constructor demands.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantOrderInfo", $serializer0, 3);
            pluginGeneratedSerialDescriptor.addElement("ProductPlan", false);
            pluginGeneratedSerialDescriptor.addElement("WorkingHourType", false);
            pluginGeneratedSerialDescriptor.addElement("CommencementDate", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the single shared $serializer instance.
         */
        public final KSerializer<HomeAssistantOrderInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion(null);
}
