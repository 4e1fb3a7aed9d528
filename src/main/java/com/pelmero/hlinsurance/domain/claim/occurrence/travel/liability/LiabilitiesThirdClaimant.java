/*
 * Holds one third-party claimant in a travel liability claim as an immutable value: a name,
 * address and description plus two ClaimAmount values, one for property and one for injury.
 * Callers build it through the five-argument constructor, which rejects nulls. The nested
 * $serializer rebuilds it from a Decoder by reading elements into locals and recording each index
 * it sees in a bit mask; the mask constructor then throws if any of the five elements is absent.
 * Writing goes the other way: serialize opens a structure, writeSelf emits elements 0 to 4, and
 * the structure is closed.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

/**
 * Implements java.io.Serializable as well as being annotated for kotlinx.serialization, so both
 * mechanisms can carry instances.
 */
@kotlinx.serialization.Serializable
public final class LiabilitiesThirdClaimant implements Serializable {
    /**
     * All five fields are final and take part in equals, hashCode and toString.
     */
    private final String address;
    private final ClaimAmount claimInjuryAmount;
    private final ClaimAmount claimPropertyAmount;
    private final String description;
    private final String name;
    /**
     * Singleton holder whose serializer() hands out $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);

    // Used by the generated serializer; each bit of seenMask marks a field that was decoded
    public LiabilitiesThirdClaimant(int seenMask, String name, String address, String description, ClaimAmount claimPropertyAmount, ClaimAmount claimInjuryAmount, SerializationConstructorMarker serializationConstructorMarker) {
        // 31 is binary 11111, one bit for each element 0–4 (Name=1, Address=2, Description=4,
        // ClaimPropertyAmount=8, ClaimInjuryAmount=16). For example, a decode that never saw
        // Address gives seenMask 29 (11101), 29 & 31 = 29 ≠ 31, so the missing-field exception is
        // raised against the descriptor.
        if (31 != (seenMask & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
        }
        // The mask check above is the only guard on this path; the values are assigned without
        // null checks.
        this.name = name;
        this.address = address;
        this.description = description;
        this.claimPropertyAmount = claimPropertyAmount;
        this.claimInjuryAmount = claimInjuryAmount;
    }

    /**
     * Every argument passes checkNotNullParameter before assignment, so hashCode can call hashCode
     * on each field of an object built here.
     */
    public LiabilitiesThirdClaimant(String name, String address, String description, ClaimAmount claimPropertyAmount, ClaimAmount claimInjuryAmount) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(claimPropertyAmount, "claimPropertyAmount");
        Intrinsics.checkNotNullParameter(claimInjuryAmount, "claimInjuryAmount");
        this.name = name;
        this.address = address;
        this.description = description;
        this.claimPropertyAmount = claimPropertyAmount;
        this.claimInjuryAmount = claimInjuryAmount;
    }

    /**
     * Elements are written in descriptor index order 0 to 4. These indices must match the
     * addElement order and the indices read in deserialize, or values would come back in the wrong
     * fields. Both amounts share the ClaimAmount serializer singleton.
     */
    public static final void writeSelf(LiabilitiesThirdClaimant self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.name);
        output.encodeStringElement(serialDesc, 1, self.address);
        output.encodeStringElement(serialDesc, 2, self.description);
        ClaimAmount.$serializer serializer = ClaimAmount.$serializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 3, serializer, self.claimPropertyAmount);
        output.encodeSerializableElement(serialDesc, 4, serializer, self.claimInjuryAmount);
    }

    public final String getAddress() {
        return this.address;
    }

    public final ClaimAmount getClaimInjuryAmount() {
        return this.claimInjuryAmount;
    }

    public final ClaimAmount getClaimPropertyAmount() {
        return this.claimPropertyAmount;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity first, then compares the fields one by one with null-safe
        // Intrinsics.areEqual and returns false at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiabilitiesThirdClaimant)) {
            return false;
        }
        LiabilitiesThirdClaimant claimant = (LiabilitiesThirdClaimant) other;
        if (!Intrinsics.areEqual(this.name, claimant.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, claimant.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, claimant.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimPropertyAmount, claimant.claimPropertyAmount)) {
            return false;
        }
        return Intrinsics.areEqual(this.claimInjuryAmount, claimant.claimInjuryAmount);
    }

    @Override
    public int hashCode() {
        // Folds the same five fields that equals compares, multiplying by 31 at each step, so
        // equal objects hash equally. If every field hash were h, the result would be h × 954305
        // (31^4+31^3+31^2+31+1), wrapping on int overflow.
        return (((this.name.hashCode() * 31 + this.address.hashCode()) * 31 + this.description.hashCode()) * 31 + this.claimPropertyAmount.hashCode()) * 31 + this.claimInjuryAmount.hashCode();
    }

    public String toString() {
        return "LiabilitiesThirdClaimant(name=" + this.name + ", address=" + this.address + ", description=" + this.description + ", claimPropertyAmount=" + this.claimPropertyAmount + ", claimInjuryAmount=" + this.claimInjuryAmount + ')';
    }

    /**
     * Stateless singleton; the static block creates INSTANCE and the shared descriptor once.
     */
    public static final class $serializer implements GeneratedSerializer<LiabilitiesThirdClaimant> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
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
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares five elements, none of them optional (false), so each one must be present
            // when decoding. The descriptor's serial name is the fully qualified class name.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.LiabilitiesThirdClaimant", serializer, 5);
            // The order of these calls fixes indices 0–4. The capitalized strings are the keys a
            // format such as JSON reads and writes, not the Java field names.
            generatedDescriptor.addElement("Name", false);
            generatedDescriptor.addElement("Address", false);
            generatedDescriptor.addElement("Description", false);
            generatedDescriptor.addElement("ClaimPropertyAmount", false);
            generatedDescriptor.addElement("ClaimInjuryAmount", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array positions match the element indices: three strings, then ClaimAmount for
            // indices 3 and 4.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, ClaimAmount.$serializer.INSTANCE, ClaimAmount.$serializer.INSTANCE};
        }

        @Override
        public LiabilitiesThirdClaimant deserialize(Decoder decoder) {
            String name;
            String description;
            String address;
            int seenMask;
            Object claimInjuryAmount;
            Object claimPropertyAmount;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // When the decoder promises complete, in-order input, all five elements are read by
            // index and the mask is set straight to 31.
            if (composite.decodeSequentially()) {
                String decodedName = composite.decodeStringElement(desc, 0);
                String decodedAddress = composite.decodeStringElement(desc, 1);
                description = composite.decodeStringElement(desc, 2);
                ClaimAmount.$serializer serializer = ClaimAmount.$serializer.INSTANCE;
                // Null is passed as the previous value because nothing has been decoded yet for
                // this element.
                claimPropertyAmount = composite.decodeSerializableElement(desc, 3, serializer, null);
                claimInjuryAmount = composite.decodeSerializableElement(desc, 4, serializer, null);
                name = decodedName;
                address = decodedAddress;
                seenMask = 31;
            } else {
                String decodedName = null;
                String decodedDescription = null;
                String decodedAddress = null;
                Object decodedInjuryAmount = null;
                Object decodedPropertyAmount = null;
                int mask = 0;
                boolean reading = true;
                // Reads index and value pairs in any order until DECODE_DONE, storing each value
                // and OR-ing in its bit. A repeated string index overwrites the earlier value. A
                // repeated amount index passes the earlier amount in as the previous value. Any
                // index outside 0–4 throws UnknownFieldException.
                while (reading) {
                    int index = composite.decodeElementIndex(desc);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        if (index == 4) {
                                            decodedInjuryAmount = composite.decodeSerializableElement(desc, 4, ClaimAmount.$serializer.INSTANCE, decodedInjuryAmount);
                                            mask |= 16;
                                        } else {
                                            throw new UnknownFieldException(index);
                                        }
                                    } else {
                                        decodedPropertyAmount = composite.decodeSerializableElement(desc, 3, ClaimAmount.$serializer.INSTANCE, decodedPropertyAmount);
                                        mask |= 8;
                                    }
                                } else {
                                    decodedDescription = composite.decodeStringElement(desc, 2);
                                    mask |= 4;
                                }
                            } else {
                                decodedAddress = composite.decodeStringElement(desc, 1);
                                mask |= 2;
                            }
                        } else {
                            decodedName = composite.decodeStringElement(desc, 0);
                            mask |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                // Any element that never arrived is still null here; the constructor's mask check
                // rejects it.
                name = decodedName;
                description = decodedDescription;
                address = decodedAddress;
                seenMask = mask;
                claimInjuryAmount = decodedInjuryAmount;
                claimPropertyAmount = decodedPropertyAmount;
            }
            // The structure is closed before the object is built, so a missing-field error is
            // raised only after the whole object has been consumed.
            composite.endStructure(desc);
            return new LiabilitiesThirdClaimant(seenMask, name, address, description, (ClaimAmount) claimPropertyAmount, (ClaimAmount) claimInjuryAmount, null);
        }

        @Override
        public void serialize(Encoder encoder, LiabilitiesThirdClaimant value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            LiabilitiesThirdClaimant.writeSelf(value, composite, desc);
            composite.endStructure(desc);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<LiabilitiesThirdClaimant> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
