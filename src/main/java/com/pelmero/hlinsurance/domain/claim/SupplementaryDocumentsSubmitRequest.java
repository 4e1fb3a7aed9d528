/*
 * Carries a language code, a policy number, a claim number, a claim reference number and a list of
 * ClaimSupplementaryDocument values, and converts them through kotlinx.serialization. The nested
 * singleton serializer's descriptor lists five required elements in that order. The static write
 * method and both decode paths use the same indexes 0 to 4. The list element goes through an
 * ArrayListSerializer that wraps the document type's own serializer. Decoding builds a five-bit
 * mask that the marker constructor checks before it assigns any field. After construction, only
 * the language can be changed, through setLanguage.
 */
package com.pelmero.hlinsurance.domain.claim;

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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SupplementaryDocumentsSubmitRequest {
    public static final Companion Companion = new Companion(null);
    private String language;
    private String policyNo;
    private String claimNo;
    private final String claimReferenceNo;
    private final List<ClaimSupplementaryDocument> supplementaryDocuments;

    // Used by the serializer; each bit of seen marks a decoded element.
    public SupplementaryDocumentsSubmitRequest(int seen, String language, String policyNo, String claimNo,
            String claimReferenceNo, List supplementaryDocuments, SerializationConstructorMarker marker) {
        // 0x1f is 31, the five low bits, one per element. Without "ClaimNo", seen is 1 | 2 | 8 |
        // 16 = 27, and 27 & 31 is 27, which is not 31, so a missing-field exception is thrown.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
        }
        this.language = language;
        this.policyNo = policyNo;
        this.claimNo = claimNo;
        this.claimReferenceNo = claimReferenceNo;
        this.supplementaryDocuments = supplementaryDocuments;
    }

    /**
     * Each argument is null-checked, so a request built here always has all five values. hashCode
     * depends on this because it calls hashCode on every field directly.
     */
    public SupplementaryDocumentsSubmitRequest(String language, String policyNo, String claimNo, String claimReferenceNo, List<ClaimSupplementaryDocument> supplementaryDocuments) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        Intrinsics.checkNotNullParameter(claimNo, "claimNo");
        Intrinsics.checkNotNullParameter(claimReferenceNo, "claimReferenceNo");
        Intrinsics.checkNotNullParameter(supplementaryDocuments, "supplementaryDocuments");
        this.language = language;
        this.policyNo = policyNo;
        this.claimNo = claimNo;
        this.claimReferenceNo = claimReferenceNo;
        this.supplementaryDocuments = supplementaryDocuments;
    }

    /**
     * Writes the elements in index order 0 to 4, matching the addElement calls in the serializer's
     * static block. Changing an index here without changing the descriptor would put values under
     * the wrong keys.
     */
    public static final void write(SupplementaryDocumentsSubmitRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.language);
        output.encodeStringElement(serialDesc, 1, self.policyNo);
        output.encodeStringElement(serialDesc, 2, self.claimNo);
        output.encodeStringElement(serialDesc, 3, self.claimReferenceNo);
        // A fresh list serializer is built around ClaimSupplementaryDocument's companion
        // serializer. The list is encoded element by element by that serializer.
        output.encodeSerializableElement(serialDesc, 4, new ArrayListSerializer<>(ClaimSupplementaryDocument.Companion.serializer()), self.supplementaryDocuments);
    }

    /**
     * Rejects null, so language stays non-null for hashCode and for write's string encode.
     */
    public final void setLanguage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.language = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupplementaryDocumentsSubmitRequest)) {
            return false;
        }
        SupplementaryDocumentsSubmitRequest supplementaryDocumentsSubmitRequest = (SupplementaryDocumentsSubmitRequest) other;
        // Fields are compared in declaration order with null-safe areEqual. The list is compared
        // with its own equals.
        if (!Intrinsics.areEqual(this.language, supplementaryDocumentsSubmitRequest.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyNo, supplementaryDocumentsSubmitRequest.policyNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimNo, supplementaryDocumentsSubmitRequest.claimNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimReferenceNo, supplementaryDocumentsSubmitRequest.claimReferenceNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supplementaryDocuments, supplementaryDocumentsSubmitRequest.supplementaryDocuments)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes with the usual multiplier: ((((h(language) * 31 +
        // h(policyNo)) * 31 + h(claimNo)) * 31 + h(claimReferenceNo)) * 31) + h(documents). Any
        // field that equals compares therefore affects the hash.
        return (((((((this.language.hashCode() * 31) + this.policyNo.hashCode()) * 31) + this.claimNo.hashCode()) * 31) + this.claimReferenceNo.hashCode()) * 31) + this.supplementaryDocuments.hashCode();
    }

    @Override
    public String toString() {
        return "SupplementaryDocumentsSubmitRequest(language=" + this.language + ", policyNo=" + this.policyNo + ", claimNo=" + this.claimNo + ", claimReferenceNo=" + this.claimReferenceNo + ", supplementaryDocuments=" + this.supplementaryDocuments + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SupplementaryDocumentsSubmitRequest> serializer() {
            // Always the same serializer instance, and so the same descriptor.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SupplementaryDocumentsSubmitRequest> {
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
        public void serialize(Encoder encoder, SupplementaryDocumentsSubmitRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            // The structure is opened before write and closed after it, and write emits all five
            // elements inside it.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            SupplementaryDocumentsSubmitRequest.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public SupplementaryDocumentsSubmitRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            List<ClaimSupplementaryDocument> documents;
            String language;
            String policyNo;
            String claimNo;
            String claimReferenceNo;
            int seen;
            // Declared-order mode reads indexes 0 to 4 one after another and sets seen to 31
            // directly, as every element is read.
            if (input.decodeSequentially()) {
                language = input.decodeStringElement(serialDesc, 0);
                policyNo = input.decodeStringElement(serialDesc, 1);
                claimNo = input.decodeStringElement(serialDesc, 2);
                claimReferenceNo = input.decodeStringElement(serialDesc, 3);
                // The list is decoded with a new ArrayListSerializer and no previous value, then
                // cast to List.
                documents = (List) input.decodeSerializableElement(serialDesc, 4, new ArrayListSerializer<>(ClaimSupplementaryDocument.Companion.serializer()), null);
                seen = 31;
            } else {
                language = null;
                policyNo = null;
                claimNo = null;
                claimReferenceNo = null;
                documents = null;
                boolean reading = true;
                seen = 0;
                // Keyed mode accepts the elements in any order. Each decoded index sets its own
                // bit (1, 2, 4, 8 or 16) until DECODE_DONE, and a repeated string key overwrites
                // its earlier value.
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        language = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        policyNo = input.decodeStringElement(serialDesc, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        claimNo = input.decodeStringElement(serialDesc, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        claimReferenceNo = input.decodeStringElement(serialDesc, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        // The list decoded so far is passed as the previous value when the key
                        // repeats.
                        documents = (List) input.decodeSerializableElement(serialDesc, 4, new ArrayListSerializer<>(ClaimSupplementaryDocument.Companion.serializer()), documents);
                        seen |= 16;
                    } else {
                        // Indexes above 4 are not part of this descriptor, so they stop decoding
                        // with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // The constructor, not this method, decides whether all five keys arrived.
            return new SupplementaryDocumentsSubmitRequest(seen, language, policyNo, claimNo, claimReferenceNo, documents, (SerializationConstructorMarker) null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The element serializers are listed in index order: four plain string serializers and
            // the document list serializer.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, new ArrayListSerializer<>(ClaimSupplementaryDocument.Companion.serializer())};
        }

        static {
            // Serial name is the fully qualified class name, with five elements. Each key below
            // starts with a capital letter, unlike the field names, and false makes every element
            // required.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.SupplementaryDocumentsSubmitRequest", INSTANCE, 5);
            serialDesc.addElement("Language", false);
            serialDesc.addElement("PolicyNo", false);
            serialDesc.addElement("ClaimNo", false);
            serialDesc.addElement("ClaimReferenceNo", false);
            serialDesc.addElement("SupplementaryDocuments", false);
            descriptor = serialDesc;
        }
    }
}
