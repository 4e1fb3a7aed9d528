/*
 * Records the personal-liability part of a travel claim as an immutable value: whether third-party
 * property was involved, whether third-party bodies were involved, and a liability statement.
 * Instances come either from the three-argument constructor, which null-checks only the statement,
 * or from $serializer.deserialize. That method collects the three elements into locals with a bit
 * mask and passes them to the mask constructor, which throws unless all three bits are set.
 * serialize wraps writeSelf in beginStructure and endStructure, writing in the same index order
 * the descriptor defines.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability;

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
public final class PersonalLiability implements Serializable {
    /**
     * The two flags are primitive booleans and cannot be null; only liabilityStatement needs null
     * handling.
     */
    private final boolean isInvolveThirdPartyBody;
    private final boolean isInvolveThirdPartyProperty;
    private final String liabilityStatement;
    public static final Companion Companion = new Companion(null);

    // Used by the generated serializer; each bit of seenMask marks a field that was decoded
    public PersonalLiability(int seenMask, boolean isInvolveThirdPartyProperty, boolean isInvolveThirdPartyBody, String liabilityStatement, SerializationConstructorMarker serializationConstructorMarker) {
        // 7 is binary 111, one bit for each of elements 0–2. For example, input holding only the
        // two booleans gives mask 3, 3 & 7 = 3 ≠ 7, so the missing-field exception is raised for
        // LiabilityStatement.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.isInvolveThirdPartyProperty = isInvolveThirdPartyProperty;
        this.isInvolveThirdPartyBody = isInvolveThirdPartyBody;
        this.liabilityStatement = liabilityStatement;
    }

    /**
     * Only the statement is null-checked, because the boolean parameters cannot hold null.
     */
    public PersonalLiability(boolean isInvolveThirdPartyProperty, boolean isInvolveThirdPartyBody, String liabilityStatement) {
        Intrinsics.checkNotNullParameter(liabilityStatement, "liabilityStatement");
        this.isInvolveThirdPartyProperty = isInvolveThirdPartyProperty;
        this.isInvolveThirdPartyBody = isInvolveThirdPartyBody;
        this.liabilityStatement = liabilityStatement;
    }

    /**
     * Writes property flag, body flag and statement at indices 0, 1 and 2, matching the addElement
     * order and the indices in deserialize.
     */
    public static final void writeSelf(PersonalLiability self, CompositeEncoder output, SerialDescriptor serialDesc) {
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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalLiability)) {
            return false;
        }
        PersonalLiability liability = (PersonalLiability) other;
        // The flags are compared with != first; the statement is compared last with null-safe
        // areEqual.
        if (this.isInvolveThirdPartyProperty != liability.isInvolveThirdPartyProperty) {
            return false;
        }
        if (this.isInvolveThirdPartyBody != liability.isInvolveThirdPartyBody) {
            return false;
        }
        return Intrinsics.areEqual(this.liabilityStatement, liability.liabilityStatement);
    }

    @Override
    public int hashCode() {
        // Each boolean counts as 1 or 0. For example, property true, body false and statement hash
        // h give (1×31 + 0)×31 + h = 961 + h.
        int result = (this.isInvolveThirdPartyProperty ? 1 : 0) * 31;
        return (result + (this.isInvolveThirdPartyBody ? 1 : 0)) * 31 + this.liabilityStatement.hashCode();
    }

    public String toString() {
        return "PersonalLiability(isInvolveThirdPartyProperty=" + this.isInvolveThirdPartyProperty + ", isInvolveThirdPartyBody=" + this.isInvolveThirdPartyBody + ", liabilityStatement=" + this.liabilityStatement + ')';
    }

    public static final class $serializer implements GeneratedSerializer<PersonalLiability> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares three elements, none optional, under the fully qualified class name.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.PersonalLiability", serializer, 3);
            // Call order fixes the indices. The capitalized strings are the serialized keys, not
            // the Java names.
            generatedDescriptor.addElement("IsInvolveThirdPartyProperty", false);
            generatedDescriptor.addElement("IsInvolveThirdPartyBody", false);
            generatedDescriptor.addElement("LiabilityStatement", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Array positions match indices 0–2: two booleans, then a string.
            return new KSerializer[]{booleanSerializer, booleanSerializer, StringSerializer.INSTANCE};
        }

        @Override
        public PersonalLiability deserialize(Decoder decoder) {
            boolean involvesBody;
            boolean involvesProperty;
            int seenMask;
            String statement;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // Declared before the branch but assigned only in the loop; the sequential path reads
            // the statement directly.
            String decodedStatement = null;
            // Sequential decoding reads all three elements in index order and sets the mask
            // straight to 7.
            if (composite.decodeSequentially()) {
                boolean decodedProperty = composite.decodeBooleanElement(desc, 0);
                boolean decodedBody = composite.decodeBooleanElement(desc, 1);
                involvesProperty = decodedProperty;
                statement = composite.decodeStringElement(desc, 2);
                involvesBody = decodedBody;
                seenMask = 7;
            } else {
                // The flags default to false. If a flag's index never arrives, its bit stays
                // clear, so the constructor throws instead of accepting the default.
                boolean decodedProperty = false;
                involvesBody = false;
                int mask = 0;
                boolean reading = true;
                // Reads elements in any order until DECODE_DONE, overwriting on a repeated index
                // and OR-ing in that index's bit. An index above 2 throws UnknownFieldException.
                while (reading) {
                    int index = composite.decodeElementIndex(desc);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index == 2) {
                                    decodedStatement = composite.decodeStringElement(desc, 2);
                                    mask |= 4;
                                } else {
                                    throw new UnknownFieldException(index);
                                }
                            } else {
                                involvesBody = composite.decodeBooleanElement(desc, 1);
                                mask |= 2;
                            }
                        } else {
                            decodedProperty = composite.decodeBooleanElement(desc, 0);
                            mask |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                involvesProperty = decodedProperty;
                seenMask = mask;
                statement = decodedStatement;
            }
            // The structure is closed before construction, so the missing-field check runs on a
            // fully consumed object.
            composite.endStructure(desc);
            return new PersonalLiability(seenMask, involvesProperty, involvesBody, statement, null);
        }

        @Override
        public void serialize(Encoder encoder, PersonalLiability value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            PersonalLiability.writeSelf(value, composite, desc);
            composite.endStructure(desc);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton as this type's KSerializer.
         */
        public final KSerializer<PersonalLiability> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The boolean getters reuse the field names as accessor names, unlike getLiabilityStatement.
     */
    public final boolean isInvolveThirdPartyBody() {
        return this.isInvolveThirdPartyBody;
    }

    public final boolean isInvolveThirdPartyProperty() {
        return this.isInvolveThirdPartyProperty;
    }
}
