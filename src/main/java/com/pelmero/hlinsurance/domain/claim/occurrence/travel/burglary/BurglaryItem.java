/*
 * Holds one burglary-loss line of a travel claim and converts it to and from a
 * kotlinx.serialization format. The line has four parts: what was paid for the item, an optional
 * separate acquisition date, the amount claimed and a text description. The nested $serializer
 * owns the four-element descriptor. Its serialize hands the fields to the static write method, and
 * its deserialize collects the fields plus a bit mask, then calls the mask-taking constructor,
 * which enforces the required fields. The public constructor rejects null for every field except
 * acquisitonDate, and equals, hashCode and toString use all four fields.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary;

import com.pelmero.hlinsurance.domain.claim.occurrence.AcquisitonCost;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.SeparateAcquisitonDate;

import domain.expense.ExpenseItem;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class BurglaryItem implements Serializable, ExpenseItem {

    public static final Companion Companion = new Companion(null);

    private final AcquisitonCost acquisitonCost;
    private final SeparateAcquisitonDate acquisitonDate;
    private final ClaimAmount claimAmount;
    private final String description;

    /**
     * A single shared serializer: INSTANCE and descriptor are both set once in the static block,
     * and Companion.serializer returns this INSTANCE.
     */
    public static final class $serializer implements GeneratedSerializer<BurglaryItem> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order matches element indices 0 to 3, and only the date's serializer is wrapped
            // to accept null.
            return new KSerializer[]{AcquisitonCost.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(SeparateAcquisitonDate.Companion.serializer()), ClaimAmount.$serializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads the four elements in whichever way the decoder offers and records each one it sees
         * as a bit in msk: 0x1 for cost, 0x2 for date, 0x4 for amount and 0x8 for description.
         */
        @Override
        public BurglaryItem deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            Object acquisitonCost = null;
            Object acquisitonDate = null;
            Object claimAmount = null;
            String s = null;
            int msk = 0;
            // A decoder that supports sequential reading delivers every element in index order, so
            // all four bits are set at once as 0xf.
            if (input.decodeSequentially()) {
                acquisitonCost = input.decodeSerializableElement(desc, 0, AcquisitonCost.$serializer.INSTANCE, null);
                acquisitonDate = input.decodeNullableSerializableElement(desc, 1, SeparateAcquisitonDate.Companion.serializer(), null);
                claimAmount = input.decodeSerializableElement(desc, 2, ClaimAmount.$serializer.INSTANCE, null);
                s = input.decodeStringElement(desc, 3);
                msk = 0xf;
            } else {
                // Otherwise the format reports element indices in any order until DECODE_DONE, and
                // a key seen again is decoded with the earlier value passed in as the previous
                // value.
                boolean done = true;
                while (done) {
                    int index = input.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        done = false;
                        continue;
                    }
                    if (index == 0) {
                        acquisitonCost = input.decodeSerializableElement(desc, 0, AcquisitonCost.$serializer.INSTANCE, acquisitonCost);
                        msk |= 0x1;
                        continue;
                    }
                    if (index == 1) {
                        acquisitonDate = input.decodeNullableSerializableElement(desc, 1, SeparateAcquisitonDate.Companion.serializer(), acquisitonDate);
                        msk |= 0x2;
                        continue;
                    }
                    if (index == 2) {
                        claimAmount = input.decodeSerializableElement(desc, 2, ClaimAmount.$serializer.INSTANCE, claimAmount);
                        msk |= 0x4;
                        continue;
                    }
                    if (index == 3) {
                        s = input.decodeStringElement(desc, 3);
                        msk |= 0x8;
                        continue;
                    }
                    // Any index outside 0 to 3 ends decoding with an error rather than being
                    // skipped.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The trailing marker argument selects the mask-checking constructor below instead of
            // the public one.
            return new BurglaryItem(msk, (AcquisitonCost) acquisitonCost, (SeparateAcquisitonDate) acquisitonDate, (ClaimAmount) claimAmount, s, null);
        }

        /**
         * Wraps write between beginStructure and endStructure on the same descriptor.
         */
        @Override
        public void serialize(Encoder encoder, BurglaryItem value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            BurglaryItem.write(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, and the element count 4 must
            // equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.BurglaryItem", serializer, 4);
            serialDescriptor.addElement("AcquisitonCost", false);
            // The second argument marks optionality, and only SeparateAcquisitonDate may be absent
            // from input, which is why its bit is left out of the required mask 13 in the decoding
            // constructor. In name-keyed formats such as JSON these element names, not the Java
            // field names, are the keys, for example "ClaimAmount" for claimAmount.
            serialDescriptor.addElement("SeparateAcquisitonDate", true);
            serialDescriptor.addElement("ClaimAmount", false);
            serialDescriptor.addElement("Description", false);
            SerialDescriptor desc = serialDescriptor;
            descriptor = desc;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<BurglaryItem> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * acquisitonDate is the only argument left unchecked, so null stands for an item with no
     * separate date.
     */
    public BurglaryItem(AcquisitonCost acquisitonCost, SeparateAcquisitonDate acquisitonDate, ClaimAmount claimAmount, String description) {
        Intrinsics.checkNotNullParameter(acquisitonCost, "acquisitonCost");
        Intrinsics.checkNotNullParameter(claimAmount, "claimAmount");
        Intrinsics.checkNotNullParameter(description, "description");
        this.acquisitonCost = acquisitonCost;
        this.acquisitonDate = acquisitonDate;
        this.claimAmount = claimAmount;
        this.description = description;
    }

    public final AcquisitonCost getAcquisitonCost() {
        return this.acquisitonCost;
    }

    public final SeparateAcquisitonDate getAcquisitonDate() {
        return this.acquisitonDate;
    }

    public final ClaimAmount getClaimAmount() {
        return this.claimAmount;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Intrinsics.areEqual compares null-safely, so two items that both lack a date are equal when
     * the other three fields match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof BurglaryItem) {
            if (!Intrinsics.areEqual(this.acquisitonCost, ((BurglaryItem) other).acquisitonCost)) return false;
            if (!Intrinsics.areEqual(this.acquisitonDate, ((BurglaryItem) other).acquisitonDate)) return false;
            if (!Intrinsics.areEqual(this.claimAmount, ((BurglaryItem) other).claimAmount)) return false;
            if (!Intrinsics.areEqual(this.description, ((BurglaryItem) other).description)) return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31, and a null date adds 0. With c, a
        // and d as the hashes of cost, amount and description, a date-less item hashes to 29791*c
        // + 31*a + d.
        int hash = 0;
        hash = (31 * hash) + this.acquisitonCost.hashCode();
        hash = (31 * hash) + ((this.acquisitonDate == null) ? 0 : this.acquisitonDate.hashCode());
        hash = (31 * hash) + this.claimAmount.hashCode();
        hash = (31 * hash) + this.description.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "BurglaryItem(acquisitonCost=" + this.acquisitonCost + ", acquisitonDate=" + this.acquisitonDate + ", claimAmount=" + this.claimAmount + ", description=" + this.description + ')';
    }

    /**
     * Emits elements 0 to 3 in order into a structure that is already open; the caller does
     * beginStructure and endStructure.
     */
    public static final void write(BurglaryItem self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, AcquisitonCost.$serializer.INSTANCE, self.acquisitonCost);
        // A null date is left out unless the format asks for default values to be written, which
        // matches its optional flag, so decoding then restores null.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.acquisitonDate != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, SeparateAcquisitonDate.Companion.serializer(), self.acquisitonDate);
        }
        output.encodeSerializableElement(serialDesc, 2, ClaimAmount.$serializer.INSTANCE, self.claimAmount);
        output.encodeStringElement(serialDesc, 3, self.description);
    }

    // Used by the generated serializer; seen holds one bit per decoded field.
    public BurglaryItem(int seen, AcquisitonCost acquisitonCost, SeparateAcquisitonDate acquisitonDate, ClaimAmount claimAmount, String description, SerializationConstructorMarker serializationConstructorMarker) {
        // 13 is the bits 0x1, 0x4 and 0x8 together, the three required elements. For example,
        // input with cost, amount and description but no date gives seen 13 and passes. Without
        // the description, seen is 5, 5 & 13 is 5, and a missing-field error built from seen and
        // the descriptor is thrown.
        if (13 != (seen & 13)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 13, BurglaryItem.$serializer.INSTANCE.getDescriptor());
        }
        this.acquisitonCost = acquisitonCost;
        // Without bit 0x2 the date argument is ignored and the field is set to null, the value the
        // optional element stands for when absent.
        if ((seen & 2) == 0) {
            this.acquisitonDate = null;
        } else {
            this.acquisitonDate = acquisitonDate;
        }
        this.claimAmount = claimAmount;
        this.description = description;
    }
}
