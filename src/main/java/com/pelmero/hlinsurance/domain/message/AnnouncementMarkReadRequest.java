/*
 * Holds a push token and a message id and maps them to and from kotlinx.serialization formats
 * under the keys Push_token and MessageId. Encoding runs serialize, then write, which emits the
 * two strings as elements 0 and 1. Decoding runs deserialize, then the bit-mask constructor, which
 * rejects input that lacks either key. The static descriptor in $serializer fixes those indexes
 * and names, so write, childSerializers and deserialize must all list the elements in the same
 * order.
 */
package com.pelmero.hlinsurance.domain.message;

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
public final class AnnouncementMarkReadRequest {

    /**
     * Single companion whose serializer() hands out the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Serialized as element 0, "Push_token"; never null once built through the public constructor.
     */
    private final String pushToken;
    private final String messageId;

    // Used by the serializer; seen is a bit mask of the fields that were read.
    public AnnouncementMarkReadRequest(int seen, String pushToken, String messageId, SerializationConstructorMarker marker) {
        // The value 3 has bits 0 and 1 set, one bit per field. For example, seen = 1 means only
        // pushToken was read, so 1 & 3 = 1 differs from 3 and the missing-field exception is
        // raised using the descriptor's names. Any higher bits are masked off and ignored.
        if(3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.pushToken = pushToken;
        this.messageId = messageId;
    }

    /**
     * Each argument is checked for null first, so a null token or id fails here rather than later
     * in hashCode or write.
     */
    public AnnouncementMarkReadRequest(String pushToken, String messageId) {
        Intrinsics.checkNotNullParameter(pushToken,"pushToken");
        Intrinsics.checkNotNullParameter(messageId,"messageId");
        this.pushToken = pushToken;
        this.messageId = messageId;
    }

    /**
     * The element indexes 0 and 1 must match the order of addElement in the descriptor. serialize
     * calls this between beginStructure and endStructure.
     */
    public static final void write(AnnouncementMarkReadRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self,"self");
        Intrinsics.checkNotNullParameter(output,"output");
        Intrinsics.checkNotNullParameter(serialDesc,"serialDesc");
        output.encodeStringElement(serialDesc,0,self.pushToken);
        output.encodeStringElement(serialDesc,1,self.messageId);
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AnnouncementMarkReadRequest)) {
            return false;
        }
        // Field-by-field comparison keeps equals consistent with hashCode, which combines the same
        // two fields.
        if(!Intrinsics.areEqual(this.pushToken,((AnnouncementMarkReadRequest) other).pushToken)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.messageId,((AnnouncementMarkReadRequest) other).messageId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two hashes as 31 * h(pushToken) + h(messageId). Equal objects therefore
        // hash equally.
        return (this.pushToken.hashCode()) * 31 + this.messageId.hashCode();
    }

    public String toString() {
        return "AnnouncementMarkReadRequest(pushToken=" + this.pushToken + ", messageId=" + this.messageId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<AnnouncementMarkReadRequest> serializer() {
            return AnnouncementMarkReadRequest.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer shared through INSTANCE; its descriptor is built once when the class
     * loads.
     */
    public static final class $serializer implements GeneratedSerializer<AnnouncementMarkReadRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.message.AnnouncementMarkReadRequest", INSTANCE, 2);
            // The false flag marks the element as not optional, which is why a missing key trips
            // the mask check in the constructor.
            serialDesc.addElement("Push_token", false);
            serialDesc.addElement("MessageId", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        /**
         * One serializer per element, in descriptor index order.
         */
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public AnnouncementMarkReadRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder,"decoder");
            SerialDescriptor descriptor2 = this.getDescriptor();
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
            String pushToken;
            String messageId;
            int seen;
            // Sequential decoding reads all fields in order without element indices.
            if(decoder2.decodeSequentially()) {
                pushToken = decoder2.decodeStringElement(descriptor2,0);
                messageId = decoder2.decodeStringElement(descriptor2,1);
                // Sequential mode always reads both elements, so both bits are set at once.
                seen = 3;
            } else {
                // The nulls are only placeholders. If a key never arrives its bit stays clear and
                // the constructor throws, so no object is built with a null field.
                pushToken = null;
                messageId = null;
                seen = 0;
                boolean reading = true;
                while(reading) {
                    // Returns the next element index in whatever order the input holds keys, or
                    // DECODE_DONE at the end. A repeated key simply overwrites the earlier value.
                    int index = decoder2.decodeElementIndex(descriptor2);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE: {
                            reading = false;
                            break;
                        }
                        case 0: {
                            pushToken = decoder2.decodeStringElement(descriptor2,0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            messageId = decoder2.decodeStringElement(descriptor2,1);
                            seen |= 2;
                            break;
                        }
                        default: {
                            // Any index other than 0, 1 or DECODE_DONE is rejected.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            // The structure is closed before the object is built, so a missing-field error is
            // raised only after the input has been fully consumed.
            decoder2.endStructure(descriptor2);
            return new AnnouncementMarkReadRequest(seen, pushToken, messageId, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AnnouncementMarkReadRequest value) {
            Intrinsics.checkNotNullParameter(encoder,"encoder");
            Intrinsics.checkNotNullParameter(value,"value");
            SerialDescriptor descriptor2 = this.getDescriptor();
            CompositeEncoder output2 = encoder.beginStructure(descriptor2);
            // Delegates the field encoding to the static write so that both paths share one
            // element layout.
            AnnouncementMarkReadRequest.write(value, output2, descriptor2);
            output2.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

}
