/*
 * Maps Relationship to and from a single string. SELF, SPOU, CHLD and OTCH travel as their
 * constant names, while any other string is taken as free text stored in the description of
 * OTHER_RELATIVE. For example, decoding "Cousin" yields OTHER_RELATIVE with description "Cousin",
 * and encoding that constant writes "Cousin" back.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class RelationshipSerializer implements KSerializer<Relationship> {
    public static final RelationshipSerializer INSTANCE = new RelationshipSerializer();
    /**
     * The primitive STRING kind makes formats write a Relationship as one bare string rather than
     * as a nested object.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Relationship", PrimitiveKind.STRING.INSTANCE);

    private RelationshipSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Relationship deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String value = decoder.decodeString();
        switch (value) {
            case "SELF":
                return Relationship.SELF;
            case "SPOU":
                return Relationship.SPOU;
            case "CHLD":
                return Relationship.CHLD;
            case "OTCH":
                return Relationship.OTCH;
            default:
                break;
        }
        // Any other value is kept as the description of OTHER_RELATIVE
        Relationship relationship = Relationship.OTHER_RELATIVE;
        // This writes into the one shared OTHER_RELATIVE constant, so the newest decoded free text
        // replaces any earlier one for every holder. Decoding the literal "OTHER_RELATIVE" also
        // lands here and becomes its own description.
        relationship.setDescription(value);
        return relationship;
    }

    @Override
    public void serialize(Encoder encoder, Relationship relationship) {
        String description;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(relationship, "obj");
        switch (relationship) {
            case OTHER_RELATIVE:
                description = relationship.getDescription();
                // Fails here if no description was ever set on OTHER_RELATIVE, because every
                // constant starts with a null description.
                Intrinsics.checkNotNull(description);
                break;
            default:
                // SELF encodes as "SELF"; these names match the decode cases, so the four named
                // constants survive a round trip unchanged.
                description = relationship.name();
                break;
        }
        encoder.encodeString(description);
    }
}
