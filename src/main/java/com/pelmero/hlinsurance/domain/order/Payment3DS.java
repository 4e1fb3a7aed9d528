/*
 * Holds four required strings, serialized under the names PAReq, ACSUrl, MD and TermUrl. The
 * nested $serializer decodes them into locals with a bit mask and passes both to the mask-checking
 * constructor, and serializes by handing the encoder to writeSelf. Companion.serializer() returns
 * that same singleton.
 */
package com.pelmero.hlinsurance.domain.order;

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
public final class Payment3DS {

    public static final Companion Companion = new Companion(null);
    private static final String logTag = Payment3DS.class.getSimpleName();
    /**
     * Element 0, serialized as PAReq; acsUrl, md and termUrl are elements 1 to 3 in declaration
     * order.
     */
    private final String paRequest;
    private final String acsUrl;
    private final String md;
    private final String termUrl;

    // Used by the serializer; each bit of seen marks a field that was present in the input.
    public Payment3DS(int seen, String paRequest, String acsUrl, String md, String termUrl, SerializationConstructorMarker serializationConstructorMarker) {
        // 15 sets bits 0 to 3, so all four elements are required; input without MD gives seen = 1
        // | 2 | 8 = 11, and 11 & 15 is not 15, so construction fails.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.paRequest = paRequest;
        this.acsUrl = acsUrl;
        this.md = md;
        this.termUrl = termUrl;
    }

    /**
     * Writes the four strings at indices 0 to 3 into a structure the caller has already begun;
     * since no element is optional, nothing is ever skipped.
     */
    public static final void writeSelf(Payment3DS self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.paRequest);
        output.encodeStringElement(serialDesc, 1, self.acsUrl);
        output.encodeStringElement(serialDesc, 2, self.md);
        output.encodeStringElement(serialDesc, 3, self.termUrl);
    }

    /**
     * Compares all four strings by value, and hashCode folds the same four in the same order with
     * multiplier 31, which keeps the two consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payment3DS)) {
            return false;
        }
        Payment3DS payment3DS = (Payment3DS) obj;
        if (!Intrinsics.areEqual(this.paRequest, payment3DS.paRequest) || !Intrinsics.areEqual(this.acsUrl, payment3DS.acsUrl) || !Intrinsics.areEqual(this.md, payment3DS.md) || !Intrinsics.areEqual(this.termUrl, payment3DS.termUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((this.paRequest.hashCode() * 31 + this.acsUrl.hashCode()) * 31 + this.md.hashCode()) * 31 + this.termUrl.hashCode();
    }

    /**
     * Prints the four fields as name=value pairs in declaration order.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Payment3DS(paRequest=");
        sb.append(this.paRequest);
        sb.append(", acsUrl=");
        sb.append(this.acsUrl);
        sb.append(", md=");
        sb.append(this.md);
        sb.append(", termUrl=");
        sb.append(this.termUrl);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Payment3DS> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Payment3DS> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Four elements, none optional, matching the required mask 15 in the constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.Payment3DS", $serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("PAReq", false);
            pluginGeneratedSerialDescriptor.addElement("ACSUrl", false);
            pluginGeneratedSerialDescriptor.addElement("MD", false);
            pluginGeneratedSerialDescriptor.addElement("TermUrl", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One string serializer serves all four indices, listed in the same order as the
            // addElement calls.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final Payment3DS deserialize(Decoder decoder) {
            String paRequest;
            String acsUrl;
            String md;
            String termUrl;
            int seen;
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String readPaRequest = null;
            boolean reading = true;
            int readMask = 0;
            // On the sequential path the four strings are read in index order and seen is set to
            // 15, so the constructor's check passes there.
            if (compositeDecoder.decodeSequentially()) {
                String decodedPaRequest = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                String decodedAcsUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                String decodedMd = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                termUrl = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                md = decodedMd;
                acsUrl = decodedAcsUrl;
                seen = 15;
                paRequest = decodedPaRequest;
            } else {
                String readTermUrl = null;
                String readMd = null;
                String readAcsUrl = null;
                // Otherwise indices arrive in any order until DECODE_DONE; each index n stores its
                // string and sets bit 1 << n in readMask, and a repeated index keeps the last
                // value.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        readPaRequest = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        readMask |= 1;
                    } else if (index == 1) {
                        readAcsUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        readMask |= 2;
                    } else if (index == 2) {
                        readMd = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        readMask |= 4;
                    } else if (index == 3) {
                        readTermUrl = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        readMask |= 8;
                    } else {
                        // Any index outside 0 to 3 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
                // Fields that never appeared stay null here and are caught by the constructor's
                // mask check, not by this method.
                paRequest = readPaRequest;
                acsUrl = readAcsUrl;
                md = readMd;
                termUrl = readTermUrl;
                seen = readMask;
            }
            // The structure is closed before the constructor runs its required-field check.
            compositeDecoder.endStructure(serialDescriptor);
            return new Payment3DS(seen, paRequest, acsUrl, md, termUrl, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Payment3DS value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Payment3DS.writeSelf(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
