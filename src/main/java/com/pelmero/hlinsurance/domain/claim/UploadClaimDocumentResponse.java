/*
 * Holds one document key string and converts it to and from any kotlinx.serialization format, with
 * read access through getDocumentKey. A nested singleton serializer, returned by
 * Companion.serializer(), keeps a descriptor with one required element named "DocumentKey".
 * serialize opens a structure, calls the static write method and closes the structure again.
 * deserialize gathers the element and a one-bit presence mask and hands both to the marker
 * constructor, which throws when the key never arrived.
 */
package com.pelmero.hlinsurance.domain.claim;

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
public final class UploadClaimDocumentResponse {
    public static final Companion Companion = new Companion(null);
    private final String documentKey;

    // Used by the serializer; each bit of seen marks a decoded element.
    public UploadClaimDocumentResponse(int seen, String documentKey, SerializationConstructorMarker marker) {
        // The only required element is bit 0. A payload lacking "DocumentKey" leaves seen at 0,
        // and 0 & 1 is 0, so the missing-field exception is thrown before the field is assigned.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.documentKey = documentKey;
    }

    /**
     * Must run inside an open structure. Index 0 corresponds to the single element added in the
     * serializer's static block.
     */
    public static final void write(UploadClaimDocumentResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.documentKey);
    }

    /**
     * The field is final, so this always returns the key fixed at decode time.
     */
    public final String getDocumentKey() {
        return this.documentKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadClaimDocumentResponse)) {
            return false;
        }
        UploadClaimDocumentResponse uploadClaimDocumentResponse = (UploadClaimDocumentResponse) other;
        // areEqual is null-safe; equality rests on the document key alone.
        if (!Intrinsics.areEqual(this.documentKey, uploadClaimDocumentResponse.documentKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the same single field.
        return this.documentKey.hashCode();
    }

    @Override
    public String toString() {
        return "UploadClaimDocumentResponse(documentKey=" + this.documentKey + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<UploadClaimDocumentResponse> serializer() {
            // Returns the one shared serializer instance.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<UploadClaimDocumentResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, UploadClaimDocumentResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            // beginStructure has to come before write and endStructure after it, because write
            // only emits the element.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            UploadClaimDocumentResponse.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public UploadClaimDocumentResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int seen;
            String documentKey;
            // If the format reads elements in declared order, the single element is read directly
            // and seen is set to 1.
            if (input.decodeSequentially()) {
                documentKey = input.decodeStringElement(serialDesc, 0);
                seen = 1;
            } else {
                documentKey = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // Otherwise each index is decoded until DECODE_DONE. A second "DocumentKey"
                    // replaces the first while bit 0 stays set, and any other index raises
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        documentKey = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // The presence check happens in the constructor that this call selects through the
            // null marker.
            return new UploadClaimDocumentResponse(seen, documentKey, (SerializationConstructorMarker) null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One plain, non-nullable string serializer, matching encodeStringElement and
            // decodeStringElement.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.UploadClaimDocumentResponse", INSTANCE, 1);
            // The key on the wire is "DocumentKey", which differs in case from the field name;
            // false marks it as required.
            serialDesc.addElement("DocumentKey", false);
            descriptor = serialDesc;
        }
    }
}
