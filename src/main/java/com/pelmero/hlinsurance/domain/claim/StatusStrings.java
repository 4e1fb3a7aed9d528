/*
 * Holds a pair of nullable strings, one stored under "ZH_HANT" and one under "EN_US". The class
 * converts them through kotlinx.serialization and also implements java.io.Serializable. Each
 * string has two getters that return the same field. Both keys must be present when decoding, but
 * either value may be null. The nested serializer writes and reads the values as nullable
 * elements, and the marker constructor checks a two-bit mask for presence only, not for null.
 */
package com.pelmero.hlinsurance.domain.claim;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class StatusStrings implements Serializable {
    public static final Companion Companion = new Companion(null);
    private final String zh;
    private final String en;

    // Used by the serializer; each bit of seen marks a decoded element.
    public StatusStrings(int seen, String zh, String en, SerializationConstructorMarker marker) {
        // Mask 3 needs both bits. If only "ZH_HANT" arrived, seen is 1 and 1 & 3 is 1, which is
        // not 3, so decoding fails. If both keys arrive holding null, seen is 3 and the object is
        // built with two nulls.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.zh = zh;
        this.en = en;
    }

    /**
     * Called between beginStructure and endStructure. Index 0 is zh and index 1 is en, matching
     * the descriptor order.
     */
    public static final void write(StatusStrings self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The nullable encode call lets a null value be written for its element instead of
        // failing, which a plain string encode would not allow.
        output.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, self.zh);
        output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, self.en);
    }

    /**
     * getEnUs and getEnglishName both return en, and getZhHant and getChineseName both return zh,
     * so callers may use either name.
     */
    public final String getEnUs() {
        return this.en;
    }

    public final String getZhHant() {
        return this.zh;
    }

    public final String getChineseName() {
        return this.zh;
    }

    public final String getEnglishName() {
        return this.en;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusStrings)) {
            return false;
        }
        StatusStrings statusStrings = (StatusStrings) other;
        // areEqual lets null fields compare equal to each other, so two objects that both hold
        // null in a slot match on that slot.
        if (!Intrinsics.areEqual(this.zh, statusStrings.zh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.en, statusStrings.en)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. For example, zh = null and en = "a" give 0 * 31 + 97 = 97, and
        // both null give 0.
        String str = this.zh;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.en;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        return "StatusStrings(zh=" + this.zh + ", en=" + this.en + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared singleton serializer.
         */
        public final KSerializer<StatusStrings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<StatusStrings> {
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
        public void serialize(Encoder encoder, StatusStrings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            StatusStrings.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public StatusStrings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String zh;
            String en;
            int seen;
            // Declared-order mode reads both elements straight away with no previous value and
            // marks both bits, giving seen = 3.
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                zh = input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, null);
                en = input.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, null);
                seen = 3;
            } else {
                en = null;
                zh = null;
                seen = 0;
                boolean reading = true;
                // Keyed mode loops until DECODE_DONE. Each element's value decoded so far is
                // passed back as the previous value, bits 1 and 2 record arrival, and any other
                // index raises UnknownFieldException.
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        zh = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, zh);
                        seen |= 1;
                    } else if (index == 1) {
                        en = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, en);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // Nulls are passed through as decoded; only the presence of the keys is enforced.
            return new StatusStrings(seen, zh, en, (SerializationConstructorMarker) null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both element serializers are nullable string serializers, so they match the nullable
            // encode and decode calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.StatusStrings", INSTANCE, 2);
            // Serial keys are "ZH_HANT" at index 0 and "EN_US" at index 1, both marked as not
            // optional.
            serialDesc.addElement("ZH_HANT", false);
            serialDesc.addElement("EN_US", false);
            descriptor = serialDesc;
        }
    }
}
