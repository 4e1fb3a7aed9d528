/*
 * Holds a case study with an icon URL, a title and a body, and converts it to and from
 * kotlinx.serialization formats under the keys Icon, Title and Content. $serializer.deserialize
 * reads the three strings, records which arrived in a bit mask and passes both to the constructor,
 * which rejects input missing any of them. $serializer.serialize opens a structure and calls write
 * to emit the elements in descriptor order. Element indices 0, 1 and 2 tie the descriptor,
 * childSerializers, write and both decode paths together, so they must change in step.
 */
package com.pelmero.hlinsurance.domain.product;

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
public final class CaseStudy {

    public static final Companion Companion = new Companion(null);
    private final String body;
    /**
     * Serialized under the key Icon and read back through getIcon, not a getter named after the
     * field.
     */
    private final String iconUrl;
    private final String title;

    /**
     * seenMask has bit 1 for Icon, 2 for Title and 4 for Content.
     */
    public CaseStudy(int seenMask, String iconUrl, String title, String body, SerializationConstructorMarker serializationConstructorMarker) {
        // All three strings are required. Input without Content gives mask 3, and 3 & 7 = 3 is not
        // 7, so a missing-field exception is thrown.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.iconUrl = iconUrl;
        this.title = title;
        this.body = body;
    }

    /**
     * Emits iconUrl, title and body as elements 0, 1 and 2; every field is always written because
     * none of them is optional.
     */
    public static final void write(CaseStudy caseStudy, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(caseStudy, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, caseStudy.iconUrl);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, caseStudy.title);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, caseStudy.body);
    }

    public final String getBody() {
        return this.body;
    }

    public final String getIcon() {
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
        if (!(obj instanceof CaseStudy)) {
            return false;
        }
        CaseStudy caseStudy = (CaseStudy) obj;
        if (!Intrinsics.areEqual(this.iconUrl, caseStudy.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, caseStudy.title)) {
            return false;
        }
        // Comparison goes field by field in the same order the hash combines them, keeping equals
        // and hashCode consistent.
        return Intrinsics.areEqual(this.body, caseStudy.body);
    }

    @Override
    public int hashCode() {
        // Combines iconUrl, title and body with the multiply-by-31 scheme; the fields are non-null
        // after a successful decode, so each hashCode call has a value.
        return (((this.iconUrl.hashCode() * 31) + this.title.hashCode()) * 31) + this.body.hashCode();
    }

    @Override
    public String toString() {
        return "CaseStudy(iconUrl=" + this.iconUrl + ", title=" + this.title + ", body=" + this.body + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<CaseStudy> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CaseStudy> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.product.CaseStudy", INSTANCE, 3);
            // The body field travels under the key Content, so renaming this string changes the
            // format that is read and written.
            pluginGeneratedSerialDescriptor.addElement("Icon", false);
            pluginGeneratedSerialDescriptor.addElement("Title", false);
            pluginGeneratedSerialDescriptor.addElement("Content", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Three string serializers, one for each element index 0 to 2.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public CaseStudy deserialize(Decoder decoder) {
            String body;
            String title;
            String iconUrl;
            int mask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // In sequential mode the format supplies each element once and in order, so all three
            // are read directly and the mask is set to 7.
            if (composite.decodeSequentially()) {
                String decodedIconUrl = composite.decodeStringElement(desc, 0);
                String decodedTitle = composite.decodeStringElement(desc, 1);
                body = composite.decodeStringElement(desc, 2);
                iconUrl = decodedIconUrl;
                title = decodedTitle;
                mask = 7;
            } else {
                boolean reading = true;
                String readBody = null;
                String readTitle = null;
                String readIconUrl = null;
                int readMask = 0;
                // For keyed input each index read sets its bit; a repeated key overwrites the
                // earlier value, and DECODE_DONE ends the loop.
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
                            // Any index above 2 has no field, so decoding stops with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        readIconUrl = composite.decodeStringElement(desc, 0);
                        readMask |= 1;
                    }
                }
                // Strings never seen are still null here; the constructor's mask check turns that
                // into a missing-field error.
                iconUrl = readIconUrl;
                body = readBody;
                mask = readMask;
                title = readTitle;
            }
            // endStructure closes the structure before construction, so the decoder is closed even
            // for input the constructor then rejects.
            composite.endStructure(desc);
            return new CaseStudy(mask, iconUrl, title, body, null);
        }

        @Override
        public void serialize(Encoder encoder, CaseStudy caseStudy) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(caseStudy, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            // write does the element calls between beginStructure and endStructure.
            CaseStudy.write(caseStudy, composite, desc);
            composite.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // CaseStudy has no type parameters, so the library's default answer is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
