/*
 * Holds an occurrence key and an optional list of document keys as an immutable value, and carries
 * its own kotlinx.serialization serializer. Encoding runs from $serializer.serialize into the
 * static write, which emits the two elements in index order. Decoding runs through
 * $serializer.deserialize, which records each element it reads as a bit in a mask and passes the
 * mask to the marker constructor; that constructor rejects input lacking either element. The
 * singleton descriptor fixes the element order and wire names that both directions rely on.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence;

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
public final class Occurrence {
    /**
     * Callers reach the serializer through this field; the Companion constructor takes a marker
     * argument, null here, only so it can call its private constructor.
     */
    public static final Occurrence.Companion Companion = new Occurrence.Companion((DefaultConstructorMarker)null);
    /**
     * May be null: it is encoded as a nullable list of strings, and hashCode and equals both
     * accept null here.
     */
    private final List<String> documentKeys;
    /**
     * Must be non-null, because hashCode calls its hashCode with no null check and the serializer
     * reads and writes it as a non-nullable string.
     */
    private final String occurrenceKey;

    /**
     * Indices 0 and 1 must match the order in which the descriptor's elements were added and the
     * indices deserialize reads; documentKeys is passed to the encoder even when it is null.
     */
    public static final void write(Occurrence self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.documentKeys);
        output.encodeStringElement(serialDesc, 1, self.occurrenceKey);
    }

    public final List<String> getDocumentKeys() {
        return this.documentKeys;
    }

    @Override
    public String toString() {
        return "Occurrence(documentKeys=" + this.documentKeys + ", occurrenceKey=" + this.occurrenceKey + ")";
    }

    @Override
   public int hashCode() { return (this.documentKeys == null?0:this.documentKeys.hashCode()) * 31 + this.occurrenceKey.hashCode(); }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise both fields must match under
        // Intrinsics.areEqual, which treats two nulls as equal and a single null as unequal.
        if(this != other) {
            if(other instanceof Occurrence) {
                if(!Intrinsics.areEqual(this.documentKeys, ((Occurrence)other).documentKeys)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.occurrenceKey, ((Occurrence)other).occurrenceKey)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Stores the list reference as given, so if the caller's list is mutable, later changes to it
     * show through in equals, hashCode and encoding.
     */
    public Occurrence(List<String> documentKeys, String occurrenceKey) {
        this.documentKeys = documentKeys;
        this.occurrenceKey = occurrenceKey;
    }

    // Used by the generated serializer; each bit of seen1 marks a decoded field.
    public Occurrence(int seen1, List documentKeys, String occurrenceKey, SerializationConstructorMarker serializationConstructorMarker) {
        // 3 is bit 0 (Documentkeys) plus bit 1 (OccurrenceKey); input carrying only OccurrenceKey
        // gives seen1 = 2, and 2 & 3 = 2 ≠ 3, so the missing-field exception is raised before any
        // field is assigned.
        if((seen1 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, Occurrence.$serializer.INSTANCE.getDescriptor());
        }
        this.documentKeys = documentKeys;
        this.occurrenceKey = occurrenceKey;
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance created in that class's static block.
         */
        public final KSerializer<Occurrence> serializer() {
            return Occurrence.$serializer.INSTANCE;
        }


        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<Occurrence> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array order matches element indices 0 and 1; the list serializer is wrapped with
            // getNullable because documentKeys may be null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE)), StringSerializer.INSTANCE};
        }

        @Override
        public Occurrence deserialize(Decoder decoder) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder dec = decoder.beginStructure(desc);
            // Both locals start as null, so a field the input never supplies reaches the
            // constructor as null with its seen bit clear.
            Object documentKeys = null;
            String occurrenceKey = null;
            boolean decoding = true;
            int seen = 0;
            // When the decoder reports that elements arrive in order with none missing, each index
            // is read once directly and the mask is set to both bits without further checks.
            if(dec.decodeSequentially()) {
                documentKeys = dec.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                occurrenceKey = dec.decodeStringElement(desc, 1);
                seen = 3;
            } else {
                // In every other case the decoder names each next element by index until
                // DECODE_DONE. Elements may come in any order, and a repeated index reassigns the
                // local while its bit stays set.
                while(decoding) {
                    int index = dec.decodeElementIndex(desc);
                    switch(index) {
                        case 0:
                            documentKeys = dec.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE), documentKeys);
                            seen |= 1;
                            break;
                        case 1:
                            occurrenceKey = dec.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        default:
                            // Any index other than 0, 1 or DECODE_DONE makes decoding fail instead
                            // of being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure opened by beginStructure; the missing-field check runs only
            // after this, inside the constructor.
            dec.endStructure(desc);
            return new Occurrence(seen, (List)documentKeys, occurrenceKey, (SerializationConstructorMarker)null);
        }

        @Override
        public void serialize(Encoder encoder, Occurrence value) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder enc = encoder.beginStructure(desc);
            // Element writing is delegated to the shared static write, so beginStructure and
            // endStructure wrap exactly the two elements.
            Occurrence.write(value, enc, desc);
            enc.endStructure(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the full class name, and 2 is the element count that the indices
            // above depend on.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.Occurrence", serializer, 2);
            // Wire names are used exactly as spelled, including the lower-case k in Documentkeys,
            // so changing either string changes what input is accepted and what output is written.
            // The false flag marks the element as required, so Documentkeys must appear even when
            // its value is null.
            generatedDescriptor.addElement("Documentkeys", false);
            generatedDescriptor.addElement("OccurrenceKey", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Occurrence has no type parameters, so this uses the interface's default.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
