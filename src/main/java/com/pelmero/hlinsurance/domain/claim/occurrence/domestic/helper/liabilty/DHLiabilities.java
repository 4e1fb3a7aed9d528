/*
 * Records whether a liability claim involves third-party property or bodily harm, plus a free-text
 * liability statement, with a matching kotlinx.serialization serializer. serialize opens a
 * structure and delegates to writeSelf, which emits the two booleans and the string at indices 0,
 * 1 and 2. deserialize reads those elements, tracks their arrival in a three-bit mask and passes
 * the mask to the mask-taking constructor. All three elements are required and none has a default,
 * so a missing one makes decoding throw. The static descriptor fixes the element order and serial
 * names for both directions.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class DHLiabilities implements Serializable {

    /**
     * serializer() on this companion returns the single $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element 2 in serialized form; it is required.
     */
    private final String liabilityStatement;
    /**
     * Element 1 in serialized form; it is required.
     */
    private final boolean isInvolveThirdPartyBody;
    /**
     * Element 0 in serialized form. The constructor parameters follow element order, not this
     * declaration order.
     */
    private final boolean isInvolveThirdPartyProperty;

    /**
     * Used by deserialize: bits 0, 1 and 2 of seen mark property, body and statement as read.
     */
    public DHLiabilities(int seen, boolean isInvolveThirdPartyProperty, boolean isInvolveThirdPartyBody, String liabilityStatement, SerializationConstructorMarker serializationConstructorMarker) {
        // 7 means all three bits are set. For example, seen=5 (property and statement only) gives
        // 5&7=5 and throws a missing-field exception, so a null statement from an absent element
        // never reaches the field.
        if (!((seen & 7) == 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.isInvolveThirdPartyProperty = isInvolveThirdPartyProperty;
        this.isInvolveThirdPartyBody = isInvolveThirdPartyBody;
        this.liabilityStatement = liabilityStatement;
    }

    /**
     * Constructor for application code; only the statement is null-checked, because the flags are
     * primitives.
     */
    public DHLiabilities(boolean isInvolveThirdPartyProperty, boolean isInvolveThirdPartyBody, String liabilityStatement) {
        Intrinsics.checkNotNullParameter(liabilityStatement, "liabilityStatement");
        this.isInvolveThirdPartyProperty = isInvolveThirdPartyProperty;
        this.isInvolveThirdPartyBody = isInvolveThirdPartyBody;
        this.liabilityStatement = liabilityStatement;
    }

    /**
     * Writes every element in index order with no conditions, since no element has a default to
     * skip.
     */
    public static final void writeSelf(DHLiabilities self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeBooleanElement(serialDesc, 0, self.isInvolveThirdPartyProperty);
        output.encodeBooleanElement(serialDesc, 1, self.isInvolveThirdPartyBody);
        output.encodeStringElement(serialDesc, 2, self.liabilityStatement);
    }

    public final String getLiabilityStatement() {
        return this.liabilityStatement;
    }

    public final boolean isInvolveThirdPartyBody() {
        return this.isInvolveThirdPartyBody;
    }

    public final boolean isInvolveThirdPartyProperty() {
        return this.isInvolveThirdPartyProperty;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DHLiabilities))
            return false;
        DHLiabilities liabilities = (DHLiabilities) o;
        if (this.isInvolveThirdPartyProperty != liabilities.isInvolveThirdPartyProperty)
            return false;
        if (this.isInvolveThirdPartyBody != liabilities.isInvolveThirdPartyBody)
            return false;
        if (!Intrinsics.areEqual(this.liabilityStatement, liabilities.liabilityStatement))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is (property*31 + body)*31 + statement hash, with each flag counted as 0 or 1.
        // For example, true, false and "x" give (1*31+0)*31+120 = 1081.
        int property = this.isInvolveThirdPartyProperty ? 1 : 0;
        int propertyHash = property * 31;
        boolean body = this.isInvolveThirdPartyBody;
        return ((propertyHash + (body ? 1 : 0)) * 31) + this.liabilityStatement.hashCode();
    }

    @Override
    public String toString() {
        return "DHLiabilities(isInvolveThirdPartyProperty=" + this.isInvolveThirdPartyProperty + ", isInvolveThirdPartyBody=" + this.isInvolveThirdPartyBody + ", liabilityStatement=" + this.liabilityStatement + ")";
    }

    public static final class $serializer implements GeneratedSerializer<DHLiabilities> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order matches indices 0, 1 and 2: two boolean serializers, then the string
            // serializer.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public DHLiabilities deserialize(Decoder decoder) {
            boolean property;
            boolean body;
            String statement;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Declared outside both branches so the loop can leave it null when the statement
            // never arrives.
            String decodedStatement = null;
            // Sequential mode reads all three elements in index order and sets seen=7 directly.
            if (compositeDecoder.decodeSequentially()) {
                boolean sequentialProperty = compositeDecoder.decodeBooleanElement(descriptor, 0);
                boolean sequentialBody = compositeDecoder.decodeBooleanElement(descriptor, 1);
                statement = compositeDecoder.decodeStringElement(descriptor, 2);
                body = sequentialBody;
                property = sequentialProperty;
                seen = 7;
            } else {
                // The flags start as false for the loop. If either one is missing, its bit stays
                // clear and the constructor throws, so these starting values are never stored.
                property = false;
                body = false;
                boolean decode = true;
                int decodedSeen = 0;
                while (decode) {
                    // Each index read sets its bit (1, 2 or 4), so arrival order does not matter.
                    // A repeated index overwrites the earlier value.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decode = false;
                    } else if (index == 0) {
                        property = compositeDecoder.decodeBooleanElement(descriptor, 0);
                        decodedSeen |= 1;
                    } else if (index == 1) {
                        body = compositeDecoder.decodeBooleanElement(descriptor, 1);
                        decodedSeen |= 2;
                    } else if (index == 2) {
                        decodedStatement = compositeDecoder.decodeStringElement(descriptor, 2);
                        decodedSeen |= 4;
                    } else {
                        // Indices other than 0..2 abort decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                seen = decodedSeen;
                statement = decodedStatement;
            }
            // The structure is closed before the constructor runs its required-field check.
            compositeDecoder.endStructure(descriptor);
            return new DHLiabilities(seen, property, body, statement, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DHLiabilities value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            DHLiabilities.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.DHLiabilities", INSTANCE, 3);
            // All three elements are marked non-optional, which matches the mask 7. The
            // capitalized names are the keys used in serialized form.
            pluginGeneratedSerialDescriptor.addElement("IsInvolveThirdPartyProperty", false);
            pluginGeneratedSerialDescriptor.addElement("IsInvolveThirdPartyBody", false);
            pluginGeneratedSerialDescriptor.addElement("LiabilityStatement", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<DHLiabilities> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
