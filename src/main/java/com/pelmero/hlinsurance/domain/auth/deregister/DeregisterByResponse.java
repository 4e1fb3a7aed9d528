/*
 * Holds the list of login methods in a deregistration response and converts it to and from
 * serialized form with kotlinx.serialization. The nested $serializer singleton owns a descriptor
 * with one required element, "DeregisterBy". Its deserialize reads that element into a list,
 * records it in a bit mask, and hands both to the mask-checking constructor. Its serialize
 * delegates to the static write. Companion.serializer returns the same singleton. The list is
 * encoded with an ArrayListSerializer over an EnumSerializer of LoginMethod, built afresh at each
 * place it is used.
 */
package com.pelmero.hlinsurance.domain.auth.deregister;

import java.util.ArrayList;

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
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import login.LoginMethod;

@Serializable
public final class DeregisterByResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once by the constructor. It is the only value that equals compares and hashCode hashes.
     */
    private final ArrayList<LoginMethod> deregisterBy;

    // Used by the generated serializer; seen1 is the bit mask of the fields that were read.
    public DeregisterByResponse(int seen1, ArrayList deregisterBy, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 stands for element 0. If it is clear, for example seen1 = 0 because the input had
        // no DeregisterBy key, the call throws before the field is assigned, so no instance is
        // built with the element absent.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.deregisterBy = deregisterBy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeregisterByResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.deregisterBy, ((DeregisterByResponse) obj).deregisterBy);
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it also change what
     * equals, hashCode and toString see.
     */
    public final ArrayList<LoginMethod> getMethods() {
        return this.deregisterBy;
    }

    @Override
    public int hashCode() {
        return this.deregisterBy.hashCode();
    }

    @Override
    public String toString() {
        return "DeregisterByResponse(deregisterBy=" + this.deregisterBy + ')';
    }

    public static final void write(DeregisterByResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 and this list-of-enum serializer must match the descriptor entry and the
        // serializers used in childSerializers and deserialize; changing one without the others
        // breaks a round trip.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(new EnumSerializer<>("com.pelmero.hlinsurance.domain.auth.deregister.DeregisterBy", LoginMethod.values())), self.deregisterBy);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes only a marker and forwards to the private constructor; the static Companion field
         * passes null for it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<DeregisterByResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DeregisterByResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is declared above this block, so it is already assigned when passed here as
            // the descriptor's owner; moving the block above that field would pass null.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.deregister.DeregisterByResponse", INSTANCE, 1);
            // false marks the element as not optional, so an absent key reaches the missing-field
            // check instead of a default.
            serialDescriptor.addElement("DeregisterBy", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry per descriptor element, in index order.
            return new KSerializer[]{new ArrayListSerializer<>(new EnumSerializer<>("com.pelmero.hlinsurance.domain.auth.deregister.DeregisterBy", LoginMethod.values()))};
        }

        @Override
        public DeregisterByResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            ArrayList<LoginMethod> deregisterBy;
            int seen;
            // Formats that decode sequentially supply every element in order, so the single
            // element is read directly and marked seen without asking for indices.
            if (input.decodeSequentially()) {
                deregisterBy = (ArrayList<LoginMethod>) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(new EnumSerializer<>("com.pelmero.hlinsurance.domain.auth.deregister.DeregisterBy", LoginMethod.values())), null);
                seen = 1;
            } else {
                deregisterBy = null;
                seen = 0;
                boolean readMore = true;
                while (readMore) {
                    // Asks for the next element index until DECODE_DONE; any index other than 0
                    // means the input named an element this descriptor lacks.
                    int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        readMore = false;
                    } else if (index == 0) {
                        // Passing the earlier value lets the serializer merge or replace it if the
                        // key appears twice; the mask stays 1 either way.
                        deregisterBy = (ArrayList<LoginMethod>) input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(new EnumSerializer<>("com.pelmero.hlinsurance.domain.auth.deregister.DeregisterBy", LoginMethod.values())), deregisterBy);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            return new DeregisterByResponse(seen, deregisterBy, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DeregisterByResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            DeregisterByResponse.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
