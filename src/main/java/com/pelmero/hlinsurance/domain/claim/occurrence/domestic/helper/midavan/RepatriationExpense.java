/*
 * Holds one expense entry (a claim amount, a category string, a payee string and a payment date)
 * and converts it to and from a four-element structured encoding through the nested $serializer.
 * Encoding runs serialize, then writeSelf, which writes all four elements in descriptor order.
 * Decoding runs deserialize, which collects elements and a seen bitmask and hands both to the
 * mask-checking constructor, so input missing any element is rejected. Code outside serialization
 * uses the four-argument constructor, which rejects null arguments, and equals, hashCode and
 * toString cover all four fields.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;

import domain.expense.ExpenseItem;

import org.threeten.bp.LocalDate;

import kotlinx.serialization.*;
import kotlinx.serialization.UnknownFieldException;

import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.serial.LocalDateIsoLenientSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single midavan payment: amount, category, payee and payment date, all four required in
 * the encoded form.
 */
@kotlinx.serialization.Serializable
public final class RepatriationExpense implements Serializable, ExpenseItem {
    /**
     * The single shared Companion; its serializer() is how callers reach the $serializer
     * singleton.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0 (bit 1), encoded and decoded through ClaimAmount's own generated serializer.
     */
    private final ClaimAmount claimAmount;
    private final String expenseCategory;
    private final String payee;
    /**
     * Element 3 (bit 8), handled by LocalDateIsoLenientSerializer in both directions.
     */
    private final LocalDate paymentDate;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<RepatriationExpense> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A stateless singleton that encodes and decodes this class against one shared descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<RepatriationExpense> {
        /**
         * This field is initialised before the static block runs, so the descriptor constructor
         * below receives a non-null INSTANCE. Moving this line after the block would pass null
         * instead.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Four elements with bits 1, 2, 4 and 8, so a complete read is 15. ExpenseCategory (1)
            // and Payee (2) are both plain strings. Swapping their order here would exchange their
            // values rather than raise an error.
            descriptor = (SerialDescriptor) new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.MidavanExpense", INSTANCE, 4);
            ((PluginGeneratedSerialDescriptor) descriptor).addElement("ClaimAmount", false);
            ((PluginGeneratedSerialDescriptor) descriptor).addElement("ExpenseCategory", false);
            ((PluginGeneratedSerialDescriptor) descriptor).addElement("Payee", false);
            ((PluginGeneratedSerialDescriptor) descriptor).addElement("PaymentDate", false);
        }

        /**
         * Private, so INSTANCE is the only instance.
         */
        private $serializer() {
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer<?>[] childSerializers() {
            // The two StringSerializer.a entries serve indices 1 and 2, in descriptor order.
            return new KSerializer[]{ClaimAmount.$serializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE};
        }

        public RepatriationExpense deserialize(Decoder decoder) {
            Object claimAmount;
            String payee;
            int seen;
            Object paymentDate;
            String expenseCategory;
            // A null decoder fails here, before any structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            // Straight-through branch: elements 0 to 3 are read in that order. Setting seen = 15
            // before the date is decoded is harmless because seen is local; only the call order
            // matters.
            if (composite.decodeSequentially()) {
                Object decodedClaimAmount = composite.decodeSerializableElement(serialDesc, 0, ClaimAmount.$serializer.INSTANCE, null);
                String decodedCategory = composite.decodeStringElement(serialDesc, 1);
                payee = composite.decodeStringElement(serialDesc, 2);
                expenseCategory = decodedCategory;
                seen = 15;
                paymentDate = composite.decodeSerializableElement(serialDesc, 3, LocalDateIsoLenientSerializer.INSTANCE, null);
                claimAmount = decodedClaimAmount;
            } else {
                // Each local starts as null and the mask starts at 0, so an element that never
                // arrives leaves both its value null and its bit clear.
                String readCategory = null;
                String readPayee = null;
                Object readClaimAmount = null;
                Object readPaymentDate = null;
                int readSeen = 0;
                boolean reading = true;
                while (reading) {
                    // -1 ends the loop, indices 0 to 3 set bits 1, 2, 4 and 8, and any other index
                    // throws UnknownFieldException. A repeated key re-sets the same bit.
                    int index = composite.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        // Passing the earlier result lets the decoder merge or replace it when
                        // ClaimAmount appears more than once.
                        readClaimAmount = composite.decodeSerializableElement(serialDesc, 0, ClaimAmount.$serializer.INSTANCE, readClaimAmount);
                        readSeen |= 1;
                    } else if (index == 1) {
                        // Strings take no previous value, so a repeated category or payee key
                        // keeps the last value read.
                        readCategory = composite.decodeStringElement(serialDesc, 1);
                        readSeen |= 2;
                    } else if (index == 2) {
                        readPayee = composite.decodeStringElement(serialDesc, 2);
                        readSeen |= 4;
                    } else if (index == 3) {
                        readPaymentDate = composite.decodeSerializableElement(serialDesc, 3, LocalDateIsoLenientSerializer.INSTANCE, readPaymentDate);
                        readSeen |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                // The loop results are moved into the shared locals, so both branches reach the
                // constructor through the same variables.
                seen = readSeen;
                expenseCategory = readCategory;
                payee = readPayee;
                paymentDate = readPaymentDate;
                claimAmount = readClaimAmount;
            }
            // The structure is closed before the constructor runs, so a missing field is reported
            // only after all of the input has been consumed.
            composite.endStructure(serialDesc);
            // Example: with no PaymentDate, seen = 1 | 2 | 4 = 7, and 7 != 15 fails the check in
            // the constructor.
            return new RepatriationExpense(seen, (ClaimAmount) claimAmount, expenseCategory, payee, (LocalDate) paymentDate, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, RepatriationExpense repatriationExpense) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value fails here, before the encoder opens a structure.
            Intrinsics.checkNotNullParameter(repatriationExpense, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            RepatriationExpense.writeSelf(repatriationExpense, composite, serialDesc);
            composite.endStructure(serialDesc);
        }

        /**
         * The class declares no type parameters, so this defers to the library default.
         */
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Used by the deserializer; bit i of seen marks element i as read.
     */
    public RepatriationExpense(int seen, ClaimAmount claimAmount, String expenseCategory, String payee, LocalDate paymentDate, SerializationConstructorMarker serializationConstructorMarker) {
        // All four fields are required; report any that were missing.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        // The fields are stored without null checks, so the mask test above is the only guard.
        // Bits above 15 are masked off first, so seen = 31 passes just as 15 does.
        this.claimAmount = claimAmount;
        this.expenseCategory = expenseCategory;
        this.payee = payee;
        this.paymentDate = paymentDate;
    }

    public static final void writeSelf(RepatriationExpense repatriationExpense, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(repatriationExpense, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        // serialDesc must be the $serializer descriptor, so that indices 0 to 3 map to the right
        // element names.
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // All four elements are written in index order, using D for the two string elements to
        // match the k reads.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, ClaimAmount.$serializer.INSTANCE, repatriationExpense.claimAmount);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, repatriationExpense.expenseCategory);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, repatriationExpense.payee);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, LocalDateIsoLenientSerializer.INSTANCE, repatriationExpense.paymentDate);
    }

    public RepatriationExpense(ClaimAmount claimAmount, String expenseCategory, String payee, LocalDate paymentDate) {
        // All four arguments are rejected when null. This keeps hashCode, which dereferences every
        // field, from failing on instances built here.
        Intrinsics.checkNotNullParameter(claimAmount, "claimAmount");
        Intrinsics.checkNotNullParameter(expenseCategory, "expenseCategory");
        Intrinsics.checkNotNullParameter(payee, "payee");
        Intrinsics.checkNotNullParameter(paymentDate, "paymentDate");
        this.claimAmount = claimAmount;
        this.expenseCategory = expenseCategory;
        this.payee = payee;
        this.paymentDate = paymentDate;
    }

    /**
     * The getters return the stored references directly.
     */
    public final ClaimAmount getClaimAmount() {
        return this.claimAmount;
    }

    public final String getExpenseCategory() {
        return this.expenseCategory;
    }

    public final String getPayee() {
        return this.payee;
    }

    public final LocalDate getPaymentDate() {
        return this.paymentDate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof acts here as an exact class check.
        if (!(obj instanceof RepatriationExpense)) {
            return false;
        }
        RepatriationExpense repatriationExpense = (RepatriationExpense) obj;
        // Fields are compared in the order hashCode combines them, and areEqual accepts null on
        // either side.
        if (!Intrinsics.areEqual(this.claimAmount, repatriationExpense.claimAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expenseCategory, repatriationExpense.expenseCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payee, repatriationExpense.payee)) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentDate, repatriationExpense.paymentDate);
    }

    public int hashCode() {
        // With field hashes 1, 2, 3 and 4: ((1*31 + 2)*31 + 3)*31 + 4 = 31810. Any null field
        // throws NullPointerException here.
        return (((((this.claimAmount.hashCode() * 31) + this.expenseCategory.hashCode()) * 31) + this.payee.hashCode()) * 31) + this.paymentDate.hashCode();
    }

    /**
     * The label is MidavanExpense, the last segment of the descriptor's serial name, not the Java
     * class name.
     */
    public String toString() {
        return "MidavanExpense(claimAmount=" + this.claimAmount + ", expenseCategory=" + this.expenseCategory + ", payee=" + this.payee + ", paymentDate=" + this.paymentDate + ")";
    }
}
