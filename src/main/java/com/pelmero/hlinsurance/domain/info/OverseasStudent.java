/*
 * Wraps one list of Countries and serializes it under the single required key Countries. It
 * follows the generated pattern of OrderOptions: a singleton $serializer with a one-element
 * descriptor, a static write used by serialize, and a bit-mask constructor used by deserialize.
 * OrderOptions.findCountry reads entries from this list by position.
 */
package com.pelmero.hlinsurance.domain.info;

import com.pelmero.hlinsurance.domain.info.homecontent.Countries;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances come only from the mask-taking constructor, which deserialize calls.
 */
@Serializable
public final class OverseasStudent {
    /**
     * Static entry point; OverseasStudent.Companion.serializer() returns the shared $serializer.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Element 0. Entries keep their input order, and that order is what a position-based lookup
     * sees.
     */
    private final List<Countries> countries;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<OverseasStudent> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit 0 of seen records whether Countries was read; when it is clear the library throws a
     * MissingFieldException instead of building an object with a null list.
     */
    public OverseasStudent(int seen, List countries, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.countries = countries;
    }

    public final List<Countries> getCountries() {
        return this.countries;
    }

    /**
     * Equal when the other object is also an OverseasStudent whose country list compares equal
     * element by element.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverseasStudent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countries, ((OverseasStudent) obj).countries)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the list's own hash, so two objects that are equal here also hash alike.
     */
    public int hashCode() {
        return this.countries.hashCode();
    }

    public String toString() {
        return "OverseasStudent(countries=" + this.countries + ')';
    }

    /**
     * Writes the list as element 0 through an ArrayListSerializer of Countries, the one element
     * this type has.
     */
    public static final void write(OverseasStudent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer((KSerializer) Countries.$serializer.INSTANCE), self.countries);
    }

    public static final class $serializer implements GeneratedSerializer<OverseasStudent> {
        /**
         * Created in the field initializer, which runs before the static block, so the descriptor
         * can already receive it.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.OverseasStudent", INSTANCE, 1);
            // false marks the key as required, which is why the constructor insists on bit 0.
            pluginGeneratedSerialDescriptor.addElement("Countries", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer<>((KSerializer) Countries.$serializer.INSTANCE)};
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Reads in one of two ways. In sequential mode it takes element 0 directly and sets the
         * mask to 1. Otherwise it loops over indices until DECODE_DONE, and any index other than 0
         * throws UnknownFieldException.
         */
        public OverseasStudent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean reading = true;
            Object obj = null;
            // each bit marks a field that has been read
            int seen;
            if (composite.decodeSequentially()) {
                obj = composite.decodeSerializableElement(descriptor, 0, new ArrayListSerializer((KSerializer) Countries.$serializer.INSTANCE), null);
                seen = 1;
            } else {
                seen = 0;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        // If the key repeats, the list read earlier is passed back as the previous
                        // value.
                        obj = composite.decodeSerializableElement(descriptor, 0, new ArrayListSerializer((KSerializer) Countries.$serializer.INSTANCE), obj);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // When the Countries key is absent, seen stays 0 and obj stays null, so the
            // constructor throws.
            return new OverseasStudent(seen, (List) obj, (SerializationConstructorMarker) null);
        }

        /**
         * Opens the structure, emits the list through write, then closes the structure.
         */
        public void serialize(Encoder encoder, OverseasStudent overseasStudent) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(overseasStudent, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            OverseasStudent.write(overseasStudent, composite, descriptor);
            composite.endStructure(descriptor);
        }
    }
}
