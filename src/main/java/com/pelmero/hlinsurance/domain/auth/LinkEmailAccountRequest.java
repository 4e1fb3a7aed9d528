/*
 * Models a request that carries an email and a password, each held in a ValueBox, and defines how
 * it is written to and read from a kotlinx.serialization format under the keys LoginName and
 * Password. Callers build it with the two-argument constructor. The nested $serializer, reached
 * through Companion.serializer(), encodes it via writeSelf, and decodes it by collecting fields
 * into locals plus a bit mask before calling the mask-checking constructor. Element order 0 then 1
 * in the descriptor must match the indices used in writeSelf, deserialize and childSerializers.
 */
package com.pelmero.hlinsurance.domain.auth;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.serial.SecureStringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.event.ValueBox;

@Serializable
public final class LinkEmailAccountRequest {
    /**
     * One shared Companion; its public marker constructor is how this static initializer reaches
     * the private no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    private final ValueBox<String> email;
    private final ValueBox<String> password;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the single static $serializer instance, so every call yields the same object.
         */
        public final KSerializer<LinkEmailAccountRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization entry point: seenMask carries bit 0 for email and bit 1 for password. For
     * example, input holding only LoginName gives mask 1, and 1 & 3 = 1 differs from 3, so the
     * missing-field exception is raised using the descriptor to name the absent element. The
     * marker parameter only keeps this signature apart from the public constructor and is never
     * read.
     */
    public LinkEmailAccountRequest(int seenMask, ValueBox email, ValueBox password, SerializationConstructorMarker marker) {
        // Both fields are required; report any that the input did not contain.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.email = email;
        this.password = password;
    }

    /**
     * Null arguments are rejected here, so objects built through this constructor always hold two
     * non-null ValueBox references.
     */
    public LinkEmailAccountRequest(ValueBox<String> email, ValueBox<String> password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }

    /**
     * Writes both elements every time, email at index 0 and password at index 1, each through
     * SecureStringSerializer; the indices must match the descriptor's addElement order.
     */
    public static final void writeSelf(LinkEmailAccountRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, SecureStringSerializer.INSTANCE, self.email);
        output.encodeSerializableElement(serialDesc, 1, SecureStringSerializer.INSTANCE, self.password);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkEmailAccountRequest)) {
            return false;
        }
        LinkEmailAccountRequest request = (LinkEmailAccountRequest) other;
        // Equality compares the ValueBox objects themselves, so it relies on ValueBox's own
        // equals.
        if (!Intrinsics.areEqual(this.email, request.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, request.password)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with the usual multiplier 31, matching the two fields that
        // equals compares.
        return this.email.hashCode() * 31 + this.password.hashCode();
    }

    @Override
    public String toString() {
        // Each field is rendered through ValueBox's own toString.
        return "LinkEmailAccountRequest(email=" + this.email + ", password=" + this.password + ')';
    }

    /**
     * Stateless singleton; the descriptor is built once in the static block and shared by all
     * calls.
     */
    public static final class $serializer implements GeneratedSerializer<LinkEmailAccountRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element count 2 passed here must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.LinkEmailAccountRequest", INSTANCE, 2);
            // The wire key differs from the field name; passing false marks the element as not
            // optional, which is what makes the constructor's mask check demand it.
            generatedDescriptor.addElement("LoginName", false);
            generatedDescriptor.addElement("Password", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Must list serializers in the same order as the descriptor's element indices.
            return new KSerializer[]{SecureStringSerializer.INSTANCE, SecureStringSerializer.INSTANCE};
        }

        @Override
        public LinkEmailAccountRequest deserialize(Decoder decoder) {
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            ValueBox email = null;
            ValueBox password = null;
            // When the format guarantees every element in declaration order, both are read
            // directly and the mask is set to 3 without per-field tracking.
            if (composite.decodeSequentially()) {
                email = (ValueBox) composite.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, null);
                password = (ValueBox) composite.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, null);
                seenMask = 3;
            } else {
                boolean reading = true;
                seenMask = 0;
                while(reading) {
                    // Otherwise elements may arrive in any order, each identified by its
                    // descriptor index, until DECODE_DONE ends the loop.
                    int index = composite.decodeElementIndex(descriptor);
                    if(index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    }
                    else if(index == 0) {
                        // The value decoded so far is passed as previousValue, so a repeated key
                        // is decoded with the earlier value available and the last result is kept.
                        email = composite.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, email);
                        seenMask |= 1;
                    }
                    else if(index == 1) {
                        password = composite.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, password);
                        seenMask |= 2;
                    }
                    else {
                        // Any index other than 0 or 1 fails at once instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure opened by beginStructure; any field never read is still null
            // here and is caught afterwards by the constructor's mask check.
            composite.endStructure(descriptor);
            return new LinkEmailAccountRequest(seenMask, email, password, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, LinkEmailAccountRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Element writing is delegated to writeSelf between beginStructure and endStructure.
            LinkEmailAccountRequest.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library default is returned.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

}
