/*
 * Models a manifest of version numbers and a key, and reads and writes it through
 * kotlinx.serialization. $serializer holds one shared descriptor whose element indices 0 to 3 set
 * both the key names and the bit positions of a "seen" mask. deserialize builds that mask as
 * elements arrive and passes it to the bitmask constructor, which rejects missing required
 * elements and fills in the optional key. Encoding goes through write$Self, which can leave out
 * the key when it holds its default. Instances are immutable, and equality compares every field.
 */
package com.pelmero.hlinsurance.system;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Manifest {
    /**
     * Single holder for serializer(), so callers can get the KSerializer without naming
     * $serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Sent under the name "RequiredVersion" at index 0; no getter exposes it, so only equals,
     * hashCode, toString and write$Self read it.
     */
    private final int appVersion;
    private final int aosVersion;
    private final String qrCodeKey;
    private final int flightAirportVersion;

    /**
     * Bit i of seen1 is set when element i was decoded: 1 is appVersion, 2 is aosVersion, 4 is
     * qrCodeKey and 8 is flightAirportVersion. The marker parameter only makes this signature
     * distinct, and deserialize passes null for it.
     */
    public Manifest(int seen1, int appVersion, int aosVersion, String qrCodeKey, int flightAirportVersion,
            SerializationConstructorMarker serializationConstructorMarker) {
        // Elements 0, 1 and 3 are required; element 2 has a default value.
        if (11 != (seen1 & 0xb)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 11, $serializer.INSTANCE.getDescriptor());
        }
        this.appVersion = appVersion;
        this.aosVersion = aosVersion;
        // When the key was absent, the argument is the decoder's untouched null, so the empty
        // string replaces it; this keeps the field non-null for hashCode and matches the default
        // that write$Self may skip.
        if ((seen1 & 4) == 0) {
            this.qrCodeKey = "";
        } else {
            this.qrCodeKey = qrCodeKey;
        }
        this.flightAirportVersion = flightAirportVersion;
    }

    /**
     * Writes the elements in index order; the indices resolve against serialDesc, so it must be
     * $serializer's descriptor.
     */
    public static final void write$Self(Manifest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeIntElement(serialDesc, 0, self.appVersion);
        output.encodeIntElement(serialDesc, 1, self.aosVersion);
        // The key is written unless it still equals "" and the encoder is set not to encode
        // defaults; a skipped key decodes back to "" through the constructor, so a round trip
        // keeps the value.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.qrCodeKey, "")) {
            output.encodeStringElement(serialDesc, 2, self.qrCodeKey);
        }
        output.encodeIntElement(serialDesc, 3, self.flightAirportVersion);
    }

    public final int getFlightAirportVersion() {
        return flightAirportVersion;
    }

    public final String getQrCodeKey() {
        return qrCodeKey;
    }

    /**
     * Inclusive comparison with 34: 34 gives true and 35 gives false.
     */
    public final boolean isAosVersionLegacy() {
        return aosVersion <= 34;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Manifest)) {
            return false;
        }
        Manifest manifest = (Manifest) o;
        if (appVersion != manifest.appVersion) {
            return false;
        }
        if (aosVersion != manifest.aosVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(qrCodeKey, manifest.qrCodeKey)) {
            return false;
        }
        return flightAirportVersion == manifest.flightAirportVersion;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31, in the same order equals compares them, so
        // equal manifests hash equally; qrCodeKey must be non-null, which the constructor's
        // default provides when the key is absent.
        return ((Integer.hashCode(appVersion) * 31 + Integer.hashCode(aosVersion)) * 31 + qrCodeKey.hashCode()) * 31
                + Integer.hashCode(flightAirportVersion);
    }

    @Override
    public String toString() {
        return "Manifest(appVersion=" + appVersion + ", aosVersion=" + aosVersion + ", qrCodeKey=" + qrCodeKey
                + ", flightAirportVersion=" + flightAirportVersion + ")";
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<Manifest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Manifest> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and shared by every serialize and deserialize call.
         */
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.system.Manifest", INSTANCE, 4);
            // These names are the keys in the encoded form and differ from the field names; the
            // boolean marks an element optional, and only QrcodeKey is, which matches the 0xb mask
            // in the constructor.
            serialDescriptor.addElement("RequiredVersion", false);
            serialDescriptor.addElement("AOSVersion", false);
            serialDescriptor.addElement("QrcodeKey", true);
            serialDescriptor.addElement("FlightAirportVersion", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array positions must match the descriptor indices, because formats pick each
            // element's serializer by index.
            KSerializer[] serializers = new KSerializer[4];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = intSerializer;
            serializers[1] = intSerializer;
            serializers[2] = StringSerializer.INSTANCE;
            serializers[3] = intSerializer;
            return serializers;
        }

        @Override
        public Manifest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int appVersion;
            int flightAirportVersion;
            String qrCodeKey;
            int aosVersion;
            int seen;
            // A decoder answers true only when it delivers every element in index order, so all
            // four are read directly and the mask is set to 15, which means all bits.
            if (input.decodeSequentially()) {
                appVersion = input.decodeIntElement(descriptor, 0);
                aosVersion = input.decodeIntElement(descriptor, 1);
                qrCodeKey = input.decodeStringElement(descriptor, 2);
                flightAirportVersion = input.decodeIntElement(descriptor, 3);
                seen = 15;
            } else {
                // Otherwise elements may come in any order or be missing. The locals start at 0 or
                // null and each read sets its bit, so a repeated element keeps the last value and
                // the constructor decides from the mask what is missing.
                qrCodeKey = null;
                boolean readMore = true;
                appVersion = 0;
                flightAirportVersion = 0;
                aosVersion = 0;
                seen = 0;
                while (readMore) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            readMore = false;
                            break;
                        case 0:
                            appVersion = input.decodeIntElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            aosVersion = input.decodeIntElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            qrCodeKey = input.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            flightAirportVersion = input.decodeIntElement(descriptor, 3);
                            seen |= 8;
                            break;
                        default:
                            // The decoder reported an index outside 0 to 3, which this descriptor
                            // does not declare.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing required element is found
            // only afterwards, in the constructor.
            input.endStructure(descriptor);
            return new Manifest(seen, appVersion, aosVersion, qrCodeKey, flightAirportVersion, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Manifest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // write$Self does all the element writing between beginStructure and endStructure.
            Manifest.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Manifest has no type parameters, so the library's default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
