/*
 * Holds three values (a linked flag, a nullable email and an enabled flag) and converts them to
 * and from a kotlinx.serialization format through the nested $serializer. Writing goes from
 * serialize to writeSelf, which emits the elements in index order linked, email, enabled under the
 * serial names Linked, Email and IsEnabled. Reading goes from deserialize to the seen-mask
 * constructor, which throws a missing-field exception unless all three elements arrived. The class
 * also implements java.io.Serializable, and equals, hashCode and toString cover the same three
 * values.
 */
package com.pelmero.hlinsurance.domain.user;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
public final class LinkedAccount implements Serializable {

    /**
     * Companion.serializer() returns the shared $serializer singleton, so callers reach the
     * serializer through this static field.
     */
    public static final Companion Companion = new Companion(null);

    private final String email;
    private final boolean enabled;
    private final boolean linked;

    // Used by the generated serializer; seen holds one bit per decoded field.
    public LinkedAccount(int seen, boolean linked, String email, boolean enabled, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 0, 1 and 2 stand for linked, email and enabled, and 7 sets all three. For example,
        // input holding only Linked and IsEnabled gives seen = 1|4 = 5, and 5 & 7 = 5, not 7, so
        // the missing-field exception is raised against the descriptor.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.linked = linked;
        this.email = email;
        this.enabled = enabled;
    }

    /**
     * Element indexes here must match the order in which the descriptor adds names and the order
     * in which childSerializers lists serializers. Swapping them would write a value under the
     * wrong key.
     */
    public static final void writeSelf(LinkedAccount self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeBooleanElement(serialDesc, 0, self.linked);
        // email may be null, so it goes through the nullable element path with the string
        // serializer, while the two booleans are written directly.
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.email);
        output.encodeBooleanElement(serialDesc, 2, self.enabled);
    }

    public final String getEmail() {
        return this.email;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getLinked() {
        return this.linked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkedAccount)) {
            return false;
        }
        LinkedAccount linkedAccount = (LinkedAccount) obj;
        if (this.linked != linkedAccount.linked) {
            return false;
        }
        // areEqual counts two null emails as equal; enabled is compared only once linked and email
        // match.
        if (Intrinsics.areEqual(this.email, linkedAccount.email)) {
            return this.enabled == linkedAccount.enabled;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int linkedHash = this.linked ? 1 : 0;
        String email = this.email;
        // Combines linked, email and enabled with a 31 multiplier, booleans as 1 or 0 and a null
        // email as 0. For example, linked=true, email=null, enabled=false gives (1*31+0)*31+0 =
        // 961.
        int hashCode = (linkedHash * 31 + (email == null ? 0 : email.hashCode())) * 31;
        return hashCode + (this.enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LinkedAccount(linked=" + this.linked + ", email=" + this.email + ", enabled=" + this.enabled + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<LinkedAccount> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LinkedAccount> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor is named with the fully qualified class name and declares three
            // elements. The false argument marks each as not optional, which is why the
            // constructor demands every bit.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.LinkedAccount", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("Linked", false);
            pluginGeneratedSerialDescriptor.addElement("Email", false);
            pluginGeneratedSerialDescriptor.addElement("IsEnabled", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries are indexed like the descriptor: boolean, nullable string, boolean.
            return new KSerializer<?>[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public LinkedAccount deserialize(Decoder decoder) {
            int seen;
            boolean enabled;
            boolean linked;
            String email;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // In sequential mode the elements are read in index order without asking for indexes,
            // and all are counted as present by setting seen to 7.
            if (input.decodeSequentially()) {
                linked = input.decodeBooleanElement(serialDescriptor, 0);
                email = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, (Object) null);
                enabled = input.decodeBooleanElement(serialDescriptor, 2);
                seen = 7;
            } else {
                // These defaults last only until the loop overwrites them. An element the input
                // never supplies keeps its default and leaves its bit clear, which the constructor
                // then rejects.
                linked = false;
                seen = 0;
                email = null;
                enabled = false;
                boolean reading = true;
                while (reading) {
                    // decodeElementIndex returns the index of the next element in whatever order
                    // the input holds them, or DECODE_DONE when the structure ends.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        linked = input.decodeBooleanElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        // The email read so far is passed as the previous value, so a repeated
                        // Email key is decoded with the earlier value at hand. The bit is set
                        // either way.
                        email = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, email);
                        seen |= 2;
                    } else if (index == 2) {
                        enabled = input.decodeBooleanElement(serialDescriptor, 2);
                        seen |= 4;
                    } else {
                        // An index outside 0 to 2 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure closes what beginStructure opened. It runs on both paths before the
            // constructor checks seen.
            input.endStructure(serialDescriptor);
            return new LinkedAccount(seen, linked, email, enabled, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, LinkedAccount value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            // beginStructure and endStructure bracket writeSelf so that the format sees one object
            // with three elements.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            LinkedAccount.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // LinkedAccount has no type parameters, so the default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
