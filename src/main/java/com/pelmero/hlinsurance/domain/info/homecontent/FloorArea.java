/*
 * Describes a floor-area band for home-content data: a code, a plan code, a FloorAreaType, and
 * integer min and max bounds, all serialised through kotlinx.serialization under the keys Code,
 * PlanCode, Type, Min and Max. serialize opens a structure and delegates to writeSelf, which
 * writes the five elements at indexes 0 to 4. deserialize reads the same indexes, sets one bit per
 * element, and passes the mask to the marker constructor, which throws unless all five bits are
 * set. The nested serializer's static descriptor and its childSerializers list must stay in the
 * same index order as writeSelf and deserialize.
 */
package com.pelmero.hlinsurance.domain.info.homecontent;

import com.pelmero.hlinsurance.domain.info.homecontent.FloorAreaType;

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
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class FloorArea {
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final int max;
    private final int min;
    private final String planCode;
    private final FloorAreaType type;

    /**
     * Writes the elements strictly in descriptor order: code, planCode, type, min, max. Reordering
     * these calls or the addElement calls would mislabel values in the output.
     */
    public static final void writeSelf(FloorArea self, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, self.code);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, self.planCode);
        // The enum is encoded through a new EnumSerializer built from FloorAreaType.values(), so
        // only that enum's constants can be written or read.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, new EnumSerializer("com.pelmero.hlinsurance.domain.info.homecontent.FloorAreaType", FloorAreaType.values()), self.type);
        compositeEncoder.encodeIntElement(serialDescriptor, 3, self.min);
        compositeEncoder.encodeIntElement(serialDescriptor, 4, self.max);
    }

    // Used by the serializer; seen is the bitmask of the fields that were decoded.
    public FloorArea(int seen, String code, String planCode, FloorAreaType type, int min, int max, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 31 covers bits 1, 2, 4, 8 and 16, one per element. For example, if Type never
        // arrived, seen = 27 and 27 & 31 = 27, so the exception names Type as missing.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.planCode = planCode;
        this.type = type;
        this.min = min;
        this.max = max;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getMin() {
        return this.min;
    }

    public final String getPlanCode() {
        return this.planCode;
    }

    public final FloorAreaType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloorArea)) {
            return false;
        }
        FloorArea floorArea = (FloorArea) obj;
        if (!Intrinsics.areEqual(this.code, floorArea.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planCode, floorArea.planCode)) {
            return false;
        }
        if (this.type != floorArea.type) {
            return false;
        }
        if (this.min != floorArea.min) {
            return false;
        }
        return this.max == floorArea.max;
    }

    @Override
    public int hashCode() {
        // Folds the five hashes left to right with factor 31. For example, hashes 1, 2, 3, 4, 5
        // give ((((1*31+2)*31+3)*31+4)*31+5) = 987 * 31 + 5 = 30602 with intermediate 31, 33,
        // 1026, 31810, 986114, 30569534 in int arithmetic, so equal objects produce equal hashes.
        return (((((((this.code.hashCode() * 31) + this.planCode.hashCode()) * 31) + this.type.hashCode()) * 31) + Integer.hashCode(this.min)) * 31) + Integer.hashCode(this.max);
    }

    @Override
    public String toString() {
        return "FloorArea(code=" + this.code + ", planCode=" + this.planCode + ", type=" + this.type + ", min=" + this.min + ", max=" + this.max + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<FloorArea> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FloorArea> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The serializers line up with indexes 0 to 4: two strings, the FloorAreaType enum,
            // then two ints.
            return new KSerializer[]{stringSerializer, stringSerializer, new EnumSerializer("com.pelmero.hlinsurance.domain.info.homecontent.FloorAreaType", FloorAreaType.values()), IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.homecontent.FloorArea", INSTANCE, 5);
            // false on each element marks it as required, which is why the constructor demands all
            // five bits.
            pluginGeneratedSerialDescriptor.addElement("Code", false);
            pluginGeneratedSerialDescriptor.addElement("PlanCode", false);
            pluginGeneratedSerialDescriptor.addElement("Type", false);
            pluginGeneratedSerialDescriptor.addElement("Min", false);
            pluginGeneratedSerialDescriptor.addElement("Max", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public FloorArea deserialize(Decoder decoder) {
            String code;
            String planCode;
            int seen;
            int max;
            int min;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            Object type = null;
            boolean reading = true;
            // Ordered fast path: each element is read at its fixed index and the mask is set to 31
            // directly.
            if (compositeDecoder.decodeSequentially()) {
                code = compositeDecoder.decodeStringElement(desc, 0);
                planCode = compositeDecoder.decodeStringElement(desc, 1);
                // Passes null as the previous value because nothing has been decoded for Type yet.
                type = compositeDecoder.decodeSerializableElement(desc, 2, new EnumSerializer("com.pelmero.hlinsurance.domain.info.homecontent.FloorAreaType", FloorAreaType.values()), null);
                min = compositeDecoder.decodeIntElement(desc, 3);
                max = compositeDecoder.decodeIntElement(desc, 4);
                seen = 31;
            } else {
                String decodedCode = null;
                String decodedPlanCode = null;
                seen = 0;
                // The zero starting values for max and min never reach a FloorArea on their own,
                // because an absent Min or Max leaves its bit clear and the constructor throws.
                max = 0;
                min = 0;
                while (reading) {
                    // Out-of-order path: each decoded index stores its value and sets its bit. A
                    // key that appears twice overwrites the first value without changing the mask.
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        decodedCode = compositeDecoder.decodeStringElement(desc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        decodedPlanCode = compositeDecoder.decodeStringElement(desc, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        // Passes the previously decoded type as the old value, so a repeated Type
                        // element goes back through the same EnumSerializer.
                        type = compositeDecoder.decodeSerializableElement(desc, 2, new EnumSerializer("com.pelmero.hlinsurance.domain.info.homecontent.FloorAreaType", FloorAreaType.values()), type);
                        seen |= 4;
                    } else if (index == 3) {
                        min = compositeDecoder.decodeIntElement(desc, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        max = compositeDecoder.decodeIntElement(desc, 4);
                        seen |= 16;
                    } else {
                        // An index outside 0 to 4 raises an exception instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
                planCode = decodedPlanCode;
                code = decodedCode;
            }
            compositeDecoder.endStructure(desc);
            // The structure is closed before construction, so a missing-field error is raised only
            // after this object's input has been consumed. The cast on type is unchecked until the
            // constructor validates the mask.
            return new FloorArea(seen, code, planCode, (FloorAreaType) type, min, max, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, FloorArea floorArea) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(floorArea, "value");
            SerialDescriptor desc = getDescriptor();
            // writeSelf must run between beginStructure and endStructure so the format can frame
            // the five elements as one object.
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            FloorArea.writeSelf(floorArea, compositeEncoder, desc);
            compositeEncoder.endStructure(desc);
        }
    }
}
