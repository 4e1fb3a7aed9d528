/*
 * Holds a remark with an optional icon URL, a title and a body, and converts it to and from
 * kotlinx.serialization formats under the keys Icon, Title and Description. Unlike the other
 * fields, Icon is optional and nullable. Decoding marks seen fields in a mask, and the constructor
 * requires only Title and Description and leaves iconUrl null when Icon was absent. Encoding
 * through write may leave out a null icon. Indices 0 to 2 must stay aligned across the descriptor,
 * childSerializers, write and deserialize.
 */
package com.pelmero.hlinsurance.domain.product;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DetailedRemark {

    public static final Companion Companion = new Companion(null);
    private final String body;
    /**
     * May be null, either because Icon was absent or because it was given as an explicit null.
     */
    private final String iconUrl;
    private final String title;

    /**
     * Bit 1 of seenMask marks Icon, 2 marks Title and 4 marks Description.
     */
    public DetailedRemark(int seenMask, String iconUrl, String title, String body, SerializationConstructorMarker serializationConstructorMarker) {
        // Only Title and Description are required. Input with just those two gives mask 6, and 6 &
        // 6 = 6, so it passes with no icon. Input missing Title gives mask 5, and 5 & 6 = 4, which
        // fails.
        if (6 != (seenMask & 6)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 6, $serializer.INSTANCE.getDescriptor());
        }
        // The icon is optional and defaults to null when absent
        if ((seenMask & 1) == 0) {
            this.iconUrl = null;
        } else {
            this.iconUrl = iconUrl;
        }
        this.title = title;
        this.body = body;
    }

    public static final void write(DetailedRemark detailedRemark, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(detailedRemark, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // The icon is written when it is non-null, or when the encoder asks for default values as
        // well. A null icon is otherwise left out, and decoding that output falls back to the null
        // default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || detailedRemark.iconUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, detailedRemark.iconUrl);
        }
        compositeEncoder.encodeStringElement(serialDescriptor, 1, detailedRemark.title);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, detailedRemark.body);
    }

    public final String getBody() {
        return this.body;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailedRemark)) {
            return false;
        }
        DetailedRemark detailedRemark = (DetailedRemark) obj;
        if (!Intrinsics.areEqual(this.iconUrl, detailedRemark.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, detailedRemark.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.body, detailedRemark.body);
    }

    @Override
    public int hashCode() {
        String str = this.iconUrl;
        // A null icon contributes 0 to the hash; title and body are folded in with the
        // multiply-by-31 scheme.
        return ((((str == null ? 0 : str.hashCode()) * 31) + this.title.hashCode()) * 31) + this.body.hashCode();
    }

    @Override
    public String toString() {
        return "DetailedRemark(iconUrl=" + this.iconUrl + ", title=" + this.title + ", body=" + this.body + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<DetailedRemark> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DetailedRemark> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.product.DetailedRemark", INSTANCE, 3);
            // true marks Icon as optional, which is why bit 1 is not part of the required mask of
            // 6.
            pluginGeneratedSerialDescriptor.addElement("Icon", true);
            pluginGeneratedSerialDescriptor.addElement("Title", false);
            pluginGeneratedSerialDescriptor.addElement("Description", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Element 0 uses the nullable form of the string serializer, so an explicit null Icon
            // decodes instead of failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public DetailedRemark deserialize(Decoder decoder) {
            String body;
            String title;
            int mask;
            String iconUrl;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            if (composite.decodeSequentially()) {
                // The nullable decode accepts null; its last argument is the previous value, which
                // is null because nothing has been read yet.
                String decodedIconUrl = composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
                String decodedTitle = composite.decodeStringElement(desc, 1);
                iconUrl = decodedIconUrl;
                body = composite.decodeStringElement(desc, 2);
                title = decodedTitle;
                // Sequential formats supply every element, including the icon, so all three bits
                // are counted as seen even if the icon decoded to null.
                mask = 7;
            } else {
                boolean reading = true;
                String readIconUrl = null;
                String readTitle = null;
                String readBody = null;
                int readMask = 0;
                // Keyed input may come in any order or leave out Icon. Each index read sets its
                // bit, a repeated key overwrites the earlier value, and DECODE_DONE ends the loop.
                while (reading) {
                    int index = composite.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index != 0) {
                        if (index == 1) {
                            readTitle = composite.decodeStringElement(desc, 1);
                            readMask |= 2;
                        } else if (index == 2) {
                            readBody = composite.decodeStringElement(desc, 2);
                            readMask |= 4;
                        } else {
                            // An index above 2 has no field, so decoding stops with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        // The value read so far is passed in as the previous value, so a repeated
                        // Icon key is decoded on top of the earlier one.
                        readIconUrl = composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, readIconUrl);
                        readMask |= 1;
                    }
                }
                // A missing Title or Description is still null here, and the constructor's mask
                // check rejects it; a missing Icon simply stays null.
                iconUrl = readIconUrl;
                title = readTitle;
                body = readBody;
                mask = readMask;
            }
            // The structure is closed before construction, including for input the constructor
            // then rejects.
            composite.endStructure(desc);
            return new DetailedRemark(mask, iconUrl, title, body, null);
        }

        @Override
        public void serialize(Encoder encoder, DetailedRemark detailedRemark) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(detailedRemark, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            DetailedRemark.write(detailedRemark, composite, desc);
            composite.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
