/*
 * Holds an alert with an id, title, content and repeat flag, plus the serializer that maps them to
 * and from the JSON keys Id, Title, Message and IsRepeating. Decoding sets one bit per element
 * read. The constructor requires all four bits, so an alert missing any key is rejected rather
 * than built with defaults. Encoding writes the four elements in descriptor order through
 * writeSelf. equals, hashCode and toString cover all four fields.
 */
package com.pelmero.hlinsurance.domain.alert;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Alert {

    /**
     * Static entry point whose serializer() returns the singleton serializer.
     */
    public static final Alert.Companion Companion = new Alert.Companion(null);

    private final String id;
    private final String title;
    private final String content;
    private final boolean isRepeating;

    // Deserialization constructor: all four fields (bits 0-3 of "seen") are required.
    public Alert(int seen, String id, String title, String content, boolean isRepeating, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: a reply without "IsRepeating" leaves seen at 0b0111 = 7, and 7 ≠ 15, so a
        // MissingFieldException is thrown using the descriptor; only a mask with all four low bits
        // set passes.
        if (15 != (seen & 0b1111)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, Alert.$serializer.INSTANCE.getDescriptor());
        }

        this.id = id;
        this.title = title;
        this.content = content;
        this.isRepeating = isRepeating;
    }

    /**
     * Element indexes 0 to 3 must match the order of the addElement calls in the serializer's
     * static block.
     */
    public static final void writeSelf(Alert self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.title);
        output.encodeStringElement(serialDesc, 2, self.content);
        output.encodeBooleanElement(serialDesc, 3, self.isRepeating);
    }

    public final String getContent() {
        return this.content;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isRepeating() {
        return this.isRepeating;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Alert)) {
            return false;
        } else {
            Alert it = (Alert)other;
            if (!Intrinsics.areEqual(this.id, it.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, it.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, it.content)) {
                return false;
            } else {
                return this.isRepeating == it.isRepeating;
            }
        }
    }

    @Override
    public int hashCode() {
        // The same 31-multiplier chain as 31*(31*(31*id + title) + content) + flag. Example: if
        // id, title and content hash to 1, 2 and 3 and isRepeating is true, 31*1+2 = 33, 31*33+3 =
        // 1026, 31*1026 = 31806, and the result is 31807.
        int result = 31 * this.id.hashCode() + this.title.hashCode();
        result = 31 * (31 * result + this.content.hashCode());
        int repeating = this.isRepeating ? 1 : 0;

        return result + repeating;
    }

    @Override
    public String toString() {
        return "Alert(id=" + this.id + ", title=" + this.title + ", content=" + this.content + ", isRepeating=" + this.isRepeating + ")";
    }


    public static final class $serializer implements GeneratedSerializer<Alert> {

        public static final Alert.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in index order: three strings, then the boolean.
            return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public Alert deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String id;
            String title;
            String content;
            boolean isRepeating;
            int seen;
            // Sequential mode reads all four elements in index order and sets seen to 15 (0b1111)
            // directly, since each element is guaranteed present.
            if (composite.decodeSequentially()) {
                id = composite.decodeStringElement(descriptor, 0);
                title = composite.decodeStringElement(descriptor, 1);
                content = composite.decodeStringElement(descriptor, 2);
                isRepeating = composite.decodeBooleanElement(descriptor, 3);
                seen = 15;
            } else {
                id = null;
                title = null;
                content = null;
                // These placeholders never reach a built Alert unless their bit is set, because
                // the constructor checks the mask; the false default does not make IsRepeating
                // optional.
                isRepeating = false;
                seen = 0;
                boolean reading = true;

                while(reading) {
                    // Keys may arrive in any order; each index sets its own bit (1, 2, 4, 8), and
                    // a repeated key overwrites the earlier value.
                    int index = composite.decodeElementIndex(descriptor);
                    switch(index) {
                    case 0:
                        id = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        title = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        content = composite.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        isRepeating = composite.decodeBooleanElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    default:
                        // An index outside 0 to 3 aborts decoding; unknown keys are not skipped
                        // here.
                        throw new UnknownFieldException(index);
                    }
                }
            }

            composite.endStructure(descriptor);
            // seen carries which keys were read, and the constructor throws unless all four were
            // present.
            return new Alert(seen, id, title, content, isRepeating, (SerializationConstructorMarker)null);
        }

        @Override
        public void serialize(Encoder encoder, Alert value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Alert.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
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
            INSTANCE = new Alert.$serializer();
            // The serial name is the fully qualified class name, and 4 is the element count, which
            // must equal the number of addElement calls.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.alert.Alert", INSTANCE, 4);
            generatedDescriptor.addElement("Id", false);
            generatedDescriptor.addElement("Title", false);
            // The content field travels under the JSON key "Message", not "Content"; all four keys
            // are capitalised and marked not optional.
            generatedDescriptor.addElement("Message", false);
            generatedDescriptor.addElement("IsRepeating", false);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final KSerializer<Alert> serializer() {
            return Alert.$serializer.INSTANCE;
        }
    }
}
