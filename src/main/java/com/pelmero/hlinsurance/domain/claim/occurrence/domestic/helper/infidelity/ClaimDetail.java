/*
 * Holds one claim's claimant together with a list of HouseholdContentLossItem entries and a list
 * of IDDPhoneCall entries, and converts it to and from any kotlinx.serialization format. Encoding
 * runs serialize, then writeSelf, which writes the three elements at indexes 0 to 2 under the
 * serial names Claimant, HouseholdContentLossItems and IDDPhoneCalls. Decoding runs deserialize,
 * which hands what it read and a bit mask of the elements it saw to the mask constructor; that
 * constructor rejects input lacking any of the three. Both directions share the one descriptor
 * built in the static block, so element order, indexes and names must stay in step across
 * writeSelf, childSerializers, the descriptor and deserialize.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@kotlinx.serialization.Serializable
public final class ClaimDetail implements Serializable {
    /**
     * Single instance whose only use in this class is to hand out the $serializer singleton
     * through serializer().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Has no getter; within this class it is read only by equals, hashCode, toString and
     * writeSelf.
     */
    private final InsuredPerson claimant;
    private final List<HouseholdContentLossItem> householdContentLossItems;
    private final List<IDDPhoneCall> iDDPhoneCalls;

    /**
     * Used by deserialize, not by application code. Bit 1 marks Claimant as seen, bit 2
     * HouseholdContentLossItems and bit 4 IDDPhoneCalls, so 7 means all three are present. Unlike
     * the public constructor, it does not check arguments for null.
     */
    public ClaimDetail(int seenMask, InsuredPerson claimant, List householdContentLossItems, List iDDPhoneCalls, SerializationConstructorMarker serializationConstructorMarker) {
        // Every element is required, so any clear bit aborts construction. For example, input
        // without HouseholdContentLossItems gives mask 5; 5 & 7 = 5, which is not 7, so a
        // missing-field exception naming that element is thrown before any field is set.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.claimant = claimant;
        this.householdContentLossItems = householdContentLossItems;
        this.iDDPhoneCalls = iDDPhoneCalls;
    }

    /**
     * Fails on a null argument. The list references are stored as given, and an empty list is
     * accepted.
     */
    public ClaimDetail(InsuredPerson claimant, List<HouseholdContentLossItem> householdContentLossItems, List<IDDPhoneCall> iDDPhoneCalls) {
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        Intrinsics.checkNotNullParameter(householdContentLossItems, "householdContentLossItems");
        Intrinsics.checkNotNullParameter(iDDPhoneCalls, "iDDPhoneCalls");
        this.claimant = claimant;
        this.householdContentLossItems = householdContentLossItems;
        this.iDDPhoneCalls = iDDPhoneCalls;
    }

    public final List<HouseholdContentLossItem> getHouseholdContentLossItems() {
        return this.householdContentLossItems;
    }

    public final List<IDDPhoneCall> getIDDPhoneCalls() {
        return this.iDDPhoneCalls;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClaimDetail)) {
            return false;
        }
        ClaimDetail claimDetail = (ClaimDetail) obj;
        if (!Intrinsics.areEqual(this.claimant, claimDetail.claimant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.householdContentLossItems, claimDetail.householdContentLossItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iDDPhoneCalls, claimDetail.iDDPhoneCalls)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with multiplier 31, in the same field order that equals
        // compares, so equal objects hash alike. For example, hashes 1, 2 and 3 give (1*31 + 2)*31
        // + 3 = 1026; large values wrap around in int arithmetic.
        return (((this.claimant.hashCode() * 31) + this.householdContentLossItems.hashCode()) * 31) + this.iDDPhoneCalls.hashCode();
    }

    @Override
    public String toString() {
        return "ClaimDetail(claimant=" + this.claimant + ", householdContentLossItems=" + this.householdContentLossItems + ", iDDPhoneCalls=" + this.iDDPhoneCalls + ")";
    }

    /**
     * Writes all three elements unconditionally, because none is marked optional in the
     * descriptor. Each list goes through a new ArrayListSerializer that wraps the element type's
     * own serializer. The indexes passed here must match the descriptor's element order.
     */
    public static final void writeSelf(ClaimDetail claimDetail, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(claimDetail, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, InsuredPerson.Companion.serializer(), claimDetail.claimant);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(HouseholdContentLossItem.$serializer.INSTANCE), claimDetail.householdContentLossItems);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(IDDPhoneCall.$serializer.INSTANCE), claimDetail.iDDPhoneCalls);
    }

    /**
     * Stateless singleton that serves as both the serialization strategy and the deserialization
     * strategy for ClaimDetail; Companion.serializer() returns it.
     */
    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array order must follow element indexes 0, 1 and 2, because formats match child
            // serializers to elements by position.
            return new KSerializer[]{InsuredPerson.Companion.serializer(), new ArrayListSerializer(HouseholdContentLossItem.$serializer.INSTANCE), new ArrayListSerializer(IDDPhoneCall.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, ClaimDetail claimDetail) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(claimDetail, "value");
            SerialDescriptor serialDescriptor = descriptor;
            // Every beginStructure is paired with an endStructure on the same descriptor; formats
            // use that pair to open and close the object in the output.
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            ClaimDetail.writeSelf(claimDetail, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

        static {
            // Registers three elements under capitalized serial names that differ from the Java
            // field names, so formats use keys such as "Claimant" rather than "claimant". The
            // false flag marks each element as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.ClaimDetail", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("Claimant", false);
            pluginGeneratedSerialDescriptor.addElement("HouseholdContentLossItems", false);
            pluginGeneratedSerialDescriptor.addElement("IDDPhoneCalls", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ClaimDetail deserialize(Decoder decoder) {
            List iDDPhoneCalls;
            List householdContentLossItems;
            InsuredPerson claimant;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            int seenMask;
            List readLossItems = null;
            // When the decoder reports sequential decoding, all elements arrive in index order and
            // none can be missing, so the mask is set straight to 7 and no per-element tracking is
            // needed.
            if (beginStructure.decodeSequentially()) {
                claimant = beginStructure.decodeSerializableElement(serialDescriptor, 0, InsuredPerson.Companion.serializer(), null);
                householdContentLossItems = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer(HouseholdContentLossItem.$serializer.INSTANCE), null);
                iDDPhoneCalls = (List) beginStructure.decodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer(IDDPhoneCall.$serializer.INSTANCE), null);
                seenMask = 7;
            } else {
                boolean reading = true;
                int readMask = 0;
                List readPhoneCalls = null;
                InsuredPerson readClaimant = null;
                // Reads elements in whatever order the input gives until DECODE_DONE, setting the
                // matching bit for each one found. A repeated element passes its earlier value as
                // the old value. An index outside 0 to 2 throws UnknownFieldException.
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        readClaimant = beginStructure.decodeSerializableElement(serialDescriptor, 0, InsuredPerson.Companion.serializer(), readClaimant);
                        readMask |= 1;
                    } else if (decodeElementIndex == 1) {
                        readLossItems = beginStructure.decodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer(HouseholdContentLossItem.$serializer.INSTANCE), readLossItems);
                        readMask |= 2;
                    } else if (decodeElementIndex == 2) {
                        readPhoneCalls = beginStructure.decodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer(IDDPhoneCall.$serializer.INSTANCE), readPhoneCalls);
                        readMask |= 4;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                householdContentLossItems = readLossItems;
                iDDPhoneCalls = readPhoneCalls;
                claimant = readClaimant;
                seenMask = readMask;
            }
            // Closes the structure before the object is built, so a missing-field failure in the
            // constructor comes only after the whole input has been consumed.
            beginStructure.endStructure(serialDescriptor);
            // The mask constructor performs the required-field check; a null marker selects that
            // constructor over the public one.
            return new ClaimDetail(seenMask, claimant, householdContentLossItems, iDDPhoneCalls, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same singleton on every call.
         */
        public final KSerializer<ClaimDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
