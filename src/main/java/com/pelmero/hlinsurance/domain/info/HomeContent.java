/*
 * Wraps a single list of FloorArea entries and converts it to and from a one-element structure
 * keyed FloorAreas. $serializer.deserialize reads the list and records its presence as bit 0 of
 * seen1. It passes both to the masked constructor, which throws if that bit is missing. For
 * encoding, serialize opens a structure and lets the static write method emit the list at index 0.
 * The list serializer wraps FloorArea's own serializer singleton and is built anew in write,
 * childSerializers and deserialize.
 */
package com.pelmero.hlinsurance.domain.info;

import com.pelmero.hlinsurance.domain.info.homecontent.FloorArea;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class HomeContent {

    /**
     * serializer() hands out the shared $serializer instance, so no new serializer is built per
     * call.
     */
    public static final Companion Companion = new Companion(null);
    private final List<FloorArea> floorAreas;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<HomeContent> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize; bit 0 of seen1 marks FloorAreas, and the marker argument is passed as
     * null only to keep this signature distinct.
     */
    public HomeContent(int seen1, List floorAreas, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: an empty structure leaves seen1 at 0, and 0 & 1 is 0, so this throws and
        // floorAreas is never assigned.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.floorAreas = floorAreas;
    }

    public static final void write(HomeContent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The list is written at index 0, the only element in the descriptor.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<FloorArea>(FloorArea.$serializer.INSTANCE), self.floorAreas);
    }

    public final List<FloorArea> getFloorAreas() {
        return this.floorAreas;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeContent)) {
            return false;
        }
        // Equality rests only on the list's equals, which compares entries in order.
        if (!Intrinsics.areEqual(this.floorAreas, ((HomeContent) other).floorAreas)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode is called on the list directly, so floorAreas must be non-null.
        return this.floorAreas.hashCode();
    }

    @Override
    public String toString() {
        return "HomeContent(floorAreas=" + this.floorAreas + ')';
    }

    public static final class $serializer implements GeneratedSerializer<HomeContent> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // A single required element; INSTANCE is set before this block runs because it is
            // declared first.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.HomeContent", INSTANCE, 1);
            serialDescriptor.addElement("FloorAreas", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One child serializer, matching element index 0.
            return new KSerializer<?>[]{new ArrayListSerializer<FloorArea>(FloorArea.$serializer.INSTANCE)};
        }

        @Override
        public HomeContent deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            List<FloorArea> floorAreas = null;
            int seen1 = 0;
            // In-order decoding reads the list directly and sets the mask to 1.
            if (input.decodeSequentially()) {
                floorAreas = (List<FloorArea>) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<FloorArea>(FloorArea.$serializer.INSTANCE), null);
                seen1 = 1;
            } else {
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            // no more elements in this structure
                            reading = false;
                            break;
                        case 0:
                            // The list decoded so far is passed as the previous value, so a
                            // repeated FloorAreas element is handed to the list serializer
                            // together with it.
                            floorAreas = (List<FloorArea>) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<FloorArea>(FloorArea.$serializer.INSTANCE), floorAreas);
                            seen1 |= 1;
                            break;
                        default:
                            // Any index other than 0 is rejected with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // Presence is checked inside the masked constructor, so a missing element fails here
            // rather than in the loop.
            return new HomeContent(seen1, floorAreas, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeContent value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writing is bracketed by beginStructure and endStructure, so the element lands inside
            // this object's structure.
            HomeContent.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
