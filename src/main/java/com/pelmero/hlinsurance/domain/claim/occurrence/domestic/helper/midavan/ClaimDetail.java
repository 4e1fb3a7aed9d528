/*
 * Holds one claim's claimant and two expense lists, domestic helper replacement expenses and
 * midavan expenses typed as RepatriationExpense, and converts it to and from kotlinx.serialization
 * formats under the keys Claimant, DomesticHelperReplacementExpenses and MidavanExpenses. Encoding
 * runs serialize, then writeSelf, which writes the three elements in index order. Decoding runs
 * deserialize, which collects the elements with a bitmask of those seen, then the mask-checking
 * constructor, which throws unless all three arrived. The public constructor is the in-code path
 * and rejects nulls; equals, hashCode and toString all use the three fields.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import kotlinx.serialization.*;
import kotlinx.serialization.UnknownFieldException;

import java.io.Serializable;
import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class ClaimDetail implements Serializable {
    /**
     * The public Companion constructor taking a marker only forwards to the private one, which
     * lets this field be built here while callers still cannot create their own Companion.
     */
    public static final Companion Companion = new Companion(null);
    private final InsuredPerson claimant;
    private final List<DomesticHelperReplacementExpense> domesticHelperReplacementExpenses;
    private final List<RepatriationExpense> midavanExpenses;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ClaimDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
        /**
         * INSTANCE must stay declared above descriptor: static initializers run in order, so the
         * static block below sees it already set; placed after that block, the descriptor would
         * receive null.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The order of these calls fixes each key's index: Claimant 0,
            // DomesticHelperReplacementExpenses 1, MidavanExpenses 2. childSerializers,
            // deserialize, writeSelf and the bits of seen all use the same indices, so reordering
            // means changing all of them together.
            descriptor = (SerialDescriptor) new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.ClaimDetail", INSTANCE, 3);
            ((PluginGeneratedSerialDescriptor) descriptor).addElement("Claimant", false);
            ((PluginGeneratedSerialDescriptor) descriptor).addElement("DomesticHelperReplacementExpenses", false);
            ((PluginGeneratedSerialDescriptor) descriptor).addElement("MidavanExpenses", false);
        }

        private $serializer() {
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer<?>[] childSerializers() {
            // Order matches the element indices, and deserialize and writeSelf repeat the same
            // serializers, so changing an element's type means changing all three places.
            return new KSerializer[]{InsuredPerson.Companion.serializer(), new ArrayListSerializer(DomesticHelperReplacementExpense.$serializer.INSTANCE), new ArrayListSerializer(RepatriationExpense.$serializer.INSTANCE)};
        }

        public ClaimDetail deserialize(Decoder decoder) {
            int seen;
            Object claimant;
            Object midavanExpenses;
            Object helperExpenses;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            // When the format says it delivers every element in order, the three are read directly
            // by index with no key lookups and seen becomes 7 (1 | 2 | 4), as all are taken to be
            // present; otherwise the loop below reads keys in any order.
            if (composite.decodeSequentially()) {
                Object decodedClaimant = composite.decodeSerializableElement(serialDesc, 0, InsuredPerson.Companion.serializer(), null);
                helperExpenses = composite.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(DomesticHelperReplacementExpense.$serializer.INSTANCE), null);
                midavanExpenses = composite.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(RepatriationExpense.$serializer.INSTANCE), null);
                claimant = decodedClaimant;
                seen = 7;
            } else {
                // Each element starts null and its bit clear, so one that never appears reaches
                // the constructor both null and unmarked.
                Object readClaimant = null;
                Object readHelperExpenses = null;
                Object readMidavanExpenses = null;
                int readSeen = 0;
                boolean reading = true;
                while (reading) {
                    // -1 ends the object. Indices 0 to 2 each set their own bit (1, 2, 4), and any
                    // other index throws UnknownFieldException carrying that index. A repeated key is decoded again
                    // with the earlier value handed in, and ORing the same bit twice changes
                    // nothing.
                    int index = composite.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        readClaimant = composite.decodeSerializableElement(serialDesc, 0, InsuredPerson.Companion.serializer(), readClaimant);
                        readSeen |= 1;
                    } else if (index == 1) {
                        readHelperExpenses = composite.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(DomesticHelperReplacementExpense.$serializer.INSTANCE), readHelperExpenses);
                        readSeen |= 2;
                    } else if (index == 2) {
                        readMidavanExpenses = composite.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(RepatriationExpense.$serializer.INSTANCE), readMidavanExpenses);
                        readSeen |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                seen = readSeen;
                helperExpenses = readHelperExpenses;
                midavanExpenses = readMidavanExpenses;
                claimant = readClaimant;
            }
            composite.endStructure(serialDesc);
            // Example: input holding only Claimant and MidavanExpenses gives seen = 1 | 4 =
            // 5, and 5 & 7 != 7 fails the check in the constructor.
            return new ClaimDetail(seen, (InsuredPerson) claimant, (List) helperExpenses, (List) midavanExpenses, (SerializationConstructorMarker) null);
        }

        /**
         * The value is checked for null before the structure opens, and endStructure follows
         * writeSelf so the format can close the object.
         */
        public void serialize(Encoder encoder, ClaimDetail claimDetail) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(claimDetail, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            ClaimDetail.writeSelf(claimDetail, composite, serialDesc);
            composite.endStructure(serialDesc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Deserialization path: only the seen mask is checked before the decoded values are stored,
     * and the marker argument only keeps this signature apart from the public constructor.
     */
    public ClaimDetail(int seen, InsuredPerson claimant, List<DomesticHelperReplacementExpense> domesticHelperReplacementExpenses, List<RepatriationExpense> midavanExpenses, SerializationConstructorMarker serializationConstructorMarker) {
        // All three fields are required; report any that were missing.
        if (7 != (seen & 7)) {
            // For example seen = 3 lacks bit 4, so the exception names MidavanExpenses, the
            // descriptor's element at index 2.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.claimant = claimant;
        this.domesticHelperReplacementExpenses = domesticHelperReplacementExpenses;
        this.midavanExpenses = midavanExpenses;
    }

    /**
     * Calls the encoder for all three elements every time, since none was added as optional, with
     * the index and serializer pairs deserialize reads; it is static and takes the instance as
     * self so serialize can pass its open encoder.
     */
    public static final void writeSelf(ClaimDetail claimDetail, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(claimDetail, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, InsuredPerson.Companion.serializer(), claimDetail.claimant);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer(DomesticHelperReplacementExpense.$serializer.INSTANCE), claimDetail.domesticHelperReplacementExpenses);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer(RepatriationExpense.$serializer.INSTANCE), claimDetail.midavanExpenses);
    }

    /**
     * Each argument is passed to Intrinsics.e with its parameter name before being stored.
     */
    public ClaimDetail(InsuredPerson claimant, List<DomesticHelperReplacementExpense> domesticHelperReplacementExpenses, List<RepatriationExpense> repatriationExpense) {
        // Each check throws on null naming the argument; the third is reported as midavanExpense,
        // not by its parameter name.
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        Intrinsics.checkNotNullParameter(domesticHelperReplacementExpenses, "domesticHelperReplacementExpenses");
        Intrinsics.checkNotNullParameter(repatriationExpense, "midavanExpense");
        this.claimant = claimant;
        this.domesticHelperReplacementExpenses = domesticHelperReplacementExpenses;
        this.midavanExpenses = repatriationExpense;
    }

    public final List<DomesticHelperReplacementExpense> getDomesticHelperReplacementExpenses() {
        return this.domesticHelperReplacementExpenses;
    }

    /**
     * Returns the stored list reference, the same one handed to the constructor, so changes made
     * through a mutable list passed in show up here.
     */
    public final List<RepatriationExpense> getMidavanExpenses() {
        return this.midavanExpenses;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClaimDetail)) {
            return false;
        }
        ClaimDetail claimDetail = (ClaimDetail) obj;
        // Fields are compared in the order hashCode combines them, each with Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.claimant, claimDetail.claimant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domesticHelperReplacementExpenses, claimDetail.domesticHelperReplacementExpenses)) {
            return false;
        }
        return Intrinsics.areEqual(this.midavanExpenses, claimDetail.midavanExpenses);
    }

    public int hashCode() {
        // Combines the fields equals compares, so equal instances hash alike; with field hashes 1,
        // 2 and 3 the result is (1 * 31 + 2) * 31 + 3 = 1026, and large values wrap in int
        // arithmetic.
        return (((this.claimant.hashCode() * 31) + this.domesticHelperReplacementExpenses.hashCode()) * 31) + this.midavanExpenses.hashCode();
    }

    public String toString() {
        // The third field is labelled midavanExpense here, unlike the MidavanExpenses key used
        // when serializing.
        return "ClaimDetail(claimant=" + this.claimant + ", domesticHelperReplacementExpenses=" + this.domesticHelperReplacementExpenses + ", midavanExpense=" + this.midavanExpenses + ")";
    }
}
