/*
 * Holds one joint owner of a mortgage as three required strings (surname, given name and hkid),
 * immutable once built, and maps it to and from kotlinx.serialization formats.
 * $serializer.serialize opens a structure and calls writeSelf, which writes the strings at indexes
 * 0, 1 and 2. $serializer.deserialize reads them back, tracks in a bitmask which indexes it saw,
 * and passes that mask to the bitmask constructor, which throws if any of the three is absent.
 * Mortgage uses this $serializer inside a list serializer for its JointOwners element.
 */
package com.pelmero.hlinsurance.domain.order;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class MortgageJointOwner {
    public static final Companion Companion = new Companion(null);
    /**
     * Fields are declared in a different order from the serial elements; writeSelf, deserialize
     * and the descriptor all use the element order surname, givenName, hkid.
     */
    private final String givenName;
    private final String hkid;
    private final String surname;

    /**
     * Writes every element unconditionally, since none is optional; formats keyed by name see
     * Surname, GivenName and HKID.
     */
    public static final void writeSelf(MortgageJointOwner self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.surname);
        output.encodeStringElement(serialDesc, 1, self.givenName);
        output.encodeStringElement(serialDesc, 2, self.hkid);
    }

    /**
     * Called from deserialize with bit 0 for surname, bit 1 for givenName and bit 2 for hkid. For
     * example, seen = 3 means hkid was absent, and the check below throws.
     */
    public MortgageJointOwner(int seen, String surname, String givenName, String hkid, SerializationConstructorMarker serializationConstructorMarker) {
        // All three fields are required; the bitmask records which ones were decoded
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.surname = surname;
        this.givenName = givenName;
        this.hkid = hkid;
    }

    /**
     * Constructor for callers: all three arguments must be non-null, because checkNotNullParameter
     * throws on null; hashCode later dereferences each field directly.
     */
    public MortgageJointOwner(String surname, String givenName, String hkid) {
        Intrinsics.checkNotNullParameter(surname, "surname");
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(hkid, "hkid");
        this.surname = surname;
        this.givenName = givenName;
        this.hkid = hkid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MortgageJointOwner)) {
            return false;
        }
        MortgageJointOwner owner = (MortgageJointOwner) o;
        // Compares the fields in element-index order; areEqual handles a null on either side.
        if (!Intrinsics.areEqual(this.surname, owner.surname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.givenName, owner.givenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hkid, owner.hkid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With field hashes s, g and h the result is (s*31 + g)*31 + h, and int overflow wraps
        // silently.
        return (((this.surname.hashCode() * 31) + this.givenName.hashCode()) * 31) + this.hkid.hashCode();
    }

    @Override
    public String toString() {
        return "MortgageJointOwner(surname=" + this.surname + ", givenName=" + this.givenName + ", hkid=" + this.hkid + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<MortgageJointOwner> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton holding the descriptor for the three string elements; INSTANCE is assigned before
     * the descriptor is built so the descriptor can refer to it.
     */
    public static final class $serializer implements GeneratedSerializer<MortgageJointOwner> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer mortgageJointOwnerSerializer = new $serializer();
            INSTANCE = mortgageJointOwnerSerializer;
            // The serial name is the fully qualified class name, with 3 elements; the false flag
            // on each addElement makes that element required.
            PluginGeneratedSerialDescriptor $this$apply = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.MortgageJointOwner", mortgageJointOwnerSerializer, 3);
            $this$apply.addElement("Surname", false);
            $this$apply.addElement("GivenName", false);
            $this$apply.addElement("HKID", false);
            descriptor = $this$apply;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer instance serves all three elements, listed in index order.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public MortgageJointOwner deserialize(Decoder decoder) {
            String surname;
            String givenName;
            String hkid;
            int seen1;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Sequential formats read indexes 0, 1 and 2 in order, and all bits are marked as seen
            // (7).
            if (beginStructure.decodeSequentially()) {
                surname = beginStructure.decodeStringElement(descriptor2, 0);
                givenName = beginStructure.decodeStringElement(descriptor2, 1);
                hkid = beginStructure.decodeStringElement(descriptor2, 2);
                seen1 = 7;
            } else {
                surname = null;
                givenName = null;
                hkid = null;
                seen1 = 0;
                boolean decoding = true;
                // Indexed path: loops until DECODE_DONE, storing each element by its index and
                // setting its bit; a repeated index overwrites the earlier string.
                while (decoding) {
                    int index = beginStructure.decodeElementIndex(descriptor2);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            surname = beginStructure.decodeStringElement(descriptor2, 0);
                            seen1 |= 1;
                        } else if (index == 1) {
                            givenName = beginStructure.decodeStringElement(descriptor2, 1);
                            seen1 |= 2;
                        } else if (index == 2) {
                            hkid = beginStructure.decodeStringElement(descriptor2, 2);
                            seen1 |= 4;
                        } else {
                            // Unknown indexes raise UnknownFieldException instead of being
                            // skipped.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        decoding = false;
                    }
                }
            }
            beginStructure.endStructure(descriptor2);
            // Null locals for unseen elements never reach the fields, because the constructor
            // throws first whenever the mask falls short of 7.
            return new MortgageJointOwner(seen1, surname, givenName, hkid, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, MortgageJointOwner value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // writeSelf runs between beginStructure and endStructure, so its element writes land
            // inside this structure.
            MortgageJointOwner.writeSelf(value, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }
}
