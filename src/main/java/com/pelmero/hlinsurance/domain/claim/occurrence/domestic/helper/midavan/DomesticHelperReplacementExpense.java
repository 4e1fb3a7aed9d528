/*
 * Represents one domestic helper replacement expense, a claim amount paid to a payee on a payment
 * date, usable where an ExpenseItem is expected, and converts it to and from kotlinx.serialization
 * formats under the keys ClaimAmount, Payee and PaymentDate. serialize hands the fields to
 * writeSelf in index order, while deserialize collects them with a bitmask of seen indices and
 * passes both to a constructor that throws unless all three arrived. ClaimAmount uses its own
 * serializer, Payee is a plain string, and PaymentDate goes through LocalDateIsoLenientSerializer.
 * The public constructor rejects nulls.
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

@kotlinx.serialization.Serializable
public final class DomesticHelperReplacementExpense implements Serializable, ExpenseItem {
    public static final Companion Companion = new Companion(null);
    private final ClaimAmount claimAmount;
    private final String payee;
    private final LocalDate paymentDate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the single shared INSTANCE, the same object ClaimDetail reaches directly as
         * $serializer.INSTANCE for its helper expense list.
         */
        public final KSerializer<DomesticHelperReplacementExpense> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DomesticHelperReplacementExpense> {
        /**
         * Must stay above descriptor so that the static block, which runs after this field is set,
         * registers a non-null INSTANCE with the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Element order fixes the indices ClaimAmount 0, Payee 1, PaymentDate 2, which
            // childSerializers, deserialize, writeSelf and the seen bits 1, 2 and 4 all rely on;
            // the count 3 must match the elements added.
            descriptor = (SerialDescriptor) new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.DomesticHelperReplacementExpense", INSTANCE, 3);
            ((PluginGeneratedSerialDescriptor) descriptor).addElement("ClaimAmount", false);
            ((PluginGeneratedSerialDescriptor) descriptor).addElement("Payee", false);
            ((PluginGeneratedSerialDescriptor) descriptor).addElement("PaymentDate", false);
        }

        private $serializer() {
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer<?>[] childSerializers() {
            // PaymentDate is read and written through LocalDateIsoLenientSerializer on both sides,
            // so the stored LocalDate is whatever that serializer yields.
            return new KSerializer[]{ClaimAmount.$serializer.INSTANCE, StringSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE};
        }

        public DomesticHelperReplacementExpense deserialize(Decoder decoder) {
            String payee;
            Object claimAmount;
            Object paymentDate;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            // In sequential mode the three elements are read by index in order, Payee through the
            // string decoder, and every bit is marked seen at once, so the constructor's mask
            // check cannot fail on this path.
            if (composite.decodeSequentially()) {
                Object decodedClaimAmount = composite.decodeSerializableElement(serialDesc, 0, ClaimAmount.$serializer.INSTANCE, null);
                String decodedPayee = composite.decodeStringElement(serialDesc, 1);
                paymentDate = composite.decodeSerializableElement(serialDesc, 2, LocalDateIsoLenientSerializer.INSTANCE, null);
                claimAmount = decodedClaimAmount;
                payee = decodedPayee;
                seen = 7;
            } else {
                // Each element starts null with its bit clear, so one whose key never appears
                // reaches the constructor both null and unmarked.
                Object readClaimAmount = null;
                String readPayee = null;
                Object readPaymentDate = null;
                int readSeen = 0;
                boolean reading = true;
                while (reading) {
                    // -1 ends the loop, indices 0 to 2 set bits 1, 2 and 4, and any other index
                    // throws UnknownFieldException. A duplicate key re-sets the same bit.
                    int index = composite.decodeElementIndex(serialDesc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        readClaimAmount = composite.decodeSerializableElement(serialDesc, 0, ClaimAmount.$serializer.INSTANCE, readClaimAmount);
                        readSeen |= 1;
                    } else if (index == 1) {
                        // Strings are decoded without the earlier value, so a repeated Payee key
                        // keeps the last one read, while the other two elements receive their
                        // earlier value.
                        readPayee = composite.decodeStringElement(serialDesc, 1);
                        readSeen |= 2;
                    } else if (index == 2) {
                        readPaymentDate = composite.decodeSerializableElement(serialDesc, 2, LocalDateIsoLenientSerializer.INSTANCE, readPaymentDate);
                        readSeen |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                seen = readSeen;
                claimAmount = readClaimAmount;
                paymentDate = readPaymentDate;
                payee = readPayee;
            }
            composite.endStructure(serialDesc);
            // Example: input with ClaimAmount and Payee but no PaymentDate ends with seen = 1 | 2
            // = 3, and the constructor's check then throws naming PaymentDate.
            return new DomesticHelperReplacementExpense(seen, (ClaimAmount) claimAmount, payee, (LocalDate) paymentDate, (SerializationConstructorMarker) null);
        }

        /**
         * The value is checked for null before the structure opens, and endStructure comes after
         * writeSelf so the format can close the object.
         */
        public void serialize(Encoder encoder, DomesticHelperReplacementExpense domesticHelperReplacementExpense) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(domesticHelperReplacementExpense, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            DomesticHelperReplacementExpense.writeSelf(domesticHelperReplacementExpense, composite, serialDesc);
            composite.endStructure(serialDesc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Deserialization path: only the seen mask is checked before the decoded values are stored;
     * the marker argument only keeps this signature apart from the public constructor.
     */
    public DomesticHelperReplacementExpense(int seen, ClaimAmount claimAmount, String payee, LocalDate paymentDate, SerializationConstructorMarker serializationConstructorMarker) {
        // All three fields are required; report any that were missing.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.claimAmount = claimAmount;
        this.payee = payee;
        this.paymentDate = paymentDate;
    }

    /**
     * Calls the encoder for all three elements every time, none being optional, each with the same
     * index and serializer deserialize uses; it takes the instance as self so serialize can pass
     * its open encoder.
     */
    public static final void writeSelf(DomesticHelperReplacementExpense domesticHelperReplacementExpense, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(domesticHelperReplacementExpense, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, ClaimAmount.$serializer.INSTANCE, domesticHelperReplacementExpense.claimAmount);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, domesticHelperReplacementExpense.payee);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, LocalDateIsoLenientSerializer.INSTANCE, domesticHelperReplacementExpense.paymentDate);
    }

    /**
     * Throws if any argument is null, reporting that parameter's name; unlike the deserializing
     * constructor there is no mask to check.
     */
    public DomesticHelperReplacementExpense(ClaimAmount claimAmount, String payee, LocalDate paymentDate) {
        Intrinsics.checkNotNullParameter(claimAmount, "claimAmount");
        Intrinsics.checkNotNullParameter(payee, "payee");
        Intrinsics.checkNotNullParameter(paymentDate, "paymentDate");
        this.claimAmount = claimAmount;
        this.payee = payee;
        this.paymentDate = paymentDate;
    }

    public final ClaimAmount getClaimAmount() {
        return this.claimAmount;
    }

    public final String getPayee() {
        return this.payee;
    }

    /**
     * Returns the stored LocalDate itself; threeten-backport LocalDate is immutable, so callers
     * cannot change this expense through it.
     */
    public final LocalDate getPaymentDate() {
        return this.paymentDate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomesticHelperReplacementExpense)) {
            return false;
        }
        DomesticHelperReplacementExpense domesticHelperReplacementExpense = (DomesticHelperReplacementExpense) obj;
        // Fields are compared with Intrinsics.areEqual in the order hashCode uses; payee equality
        // is String.equals, so case and whitespace both count.
        if (!Intrinsics.areEqual(this.claimAmount, domesticHelperReplacementExpense.claimAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payee, domesticHelperReplacementExpense.payee)) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentDate, domesticHelperReplacementExpense.paymentDate);
    }

    public int hashCode() {
        // With claimAmount hash 10, payee hash 20 and paymentDate hash 30 this gives (10 * 31 +
        // 20) * 31 + 30 = 10260; it uses the same fields as equals, so equal expenses hash alike.
        return (((this.claimAmount.hashCode() * 31) + this.payee.hashCode()) * 31) + this.paymentDate.hashCode();
    }

    public String toString() {
        // Builds the text from each field's own toString, in the same order as the fields are
        // serialized.
        return "DomesticHelperReplacementExpense(claimAmount=" + this.claimAmount + ", payee=" + this.payee + ", paymentDate=" + this.paymentDate + ")";
    }
}
