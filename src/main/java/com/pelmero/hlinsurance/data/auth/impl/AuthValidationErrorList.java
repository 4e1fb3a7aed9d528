/*
 * Wraps the list of validation errors returned by the authentication API, serialized as one
 * required element named ValidationErrors. Its serializer decodes that element with a list
 * serializer built around the AuthValidationError serializer, so each entry must pass the
 * per-error rules, including having key, Code and Message present. Decoding records in a one-bit
 * mask whether the element arrived, and the marker constructor throws when it did not. serialize
 * delegates to writeSelf inside a structure, and Companion.serializer returns the shared
 * singleton.
 */
package com.pelmero.hlinsurance.data.auth.impl;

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
public final class AuthValidationErrorList {
    public static final Companion Companion = new Companion(null);
    private final List<AuthValidationError> validationErrors;

    /**
     * Bit 0 stands for ValidationErrors. An object without it decodes with seen 0, and 0 & 1 = 0
     * triggers the missing-field exception. An empty array still sets the bit and yields an empty
     * list.
     */
    public AuthValidationErrorList(int seen, List validationErrors, SerializationConstructorMarker marker) {
        // Fails when the required field was missing from the input.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.validationErrors = validationErrors;
    }

    public static final void writeSelf(AuthValidationErrorList self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // A new list serializer is built on each call, and it writes every entry through
        // AuthValidationError's own serializer and writeSelf.
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(AuthValidationError.$serializer.INSTANCE), self.validationErrors);
    }

    /**
     * Returns the stored list itself; no copy is made here.
     */
    public final List<AuthValidationError> getValidationErrors() {
        return this.validationErrors;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthValidationErrorList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validationErrors, ((AuthValidationErrorList) other).validationErrors)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Follows the List hashing contract, which combines the element hashes in order, so the
        // order of errors affects the result.
        return this.validationErrors.hashCode();
    }

    public String toString() {
        return "AuthValidationErrorList(validationErrors=" + this.validationErrors + ")";
    }

    public static final class $serializer implements GeneratedSerializer<AuthValidationErrorList> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer authValidationErrorListSerializer = new $serializer();
            INSTANCE = authValidationErrorListSerializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.auth.impl.AuthValidationErrorList", authValidationErrorListSerializer, 1);
            // The element is not optional, hence the constructor requires bit 0.
            serialDescriptor.addElement("ValidationErrors", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The single slot matches element index 0 and must be the same list-over-error
            // serializer used when decoding.
            return new KSerializer[]{new ArrayListSerializer(AuthValidationError.$serializer.INSTANCE)};
        }

        @Override
        public AuthValidationErrorList deserialize(Decoder decoder) {
            int seen;
            Object errors;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            // In sequential mode the list is read once and marked as seen.
            if (compositeDecoder.decodeSequentially()) {
                errors = compositeDecoder.decodeSerializableElement(desc, 0, new ArrayListSerializer(AuthValidationError.$serializer.INSTANCE), null);
                seen = 1;
            } else {
                Object partialErrors = null;
                int seenFields = 0;
                boolean reading = true;
                // In index mode a repeated ValidationErrors element is decoded with the earlier
                // list passed as the previous value; any other index throws UnknownFieldException.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index != 0) {
                        throw new UnknownFieldException(index);
                    } else {
                        partialErrors = compositeDecoder.decodeSerializableElement(desc, 0, new ArrayListSerializer(AuthValidationError.$serializer.INSTANCE), partialErrors);
                        seenFields |= 1;
                    }
                }
                errors = partialErrors;
                seen = seenFields;
            }
            compositeDecoder.endStructure(desc);
            // If the element never arrived, errors is still null, but the constructor throws
            // before storing it.
            return new AuthValidationErrorList(seen, (List) errors, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AuthValidationErrorList value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            AuthValidationErrorList.writeSelf(value, compositeEncoder, desc);
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public overload used to create the static Companion field; the marker argument is
         * ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AuthValidationErrorList> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
