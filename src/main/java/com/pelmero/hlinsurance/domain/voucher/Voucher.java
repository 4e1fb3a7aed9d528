/*
 * Models a voucher as a required number, a cash value, optional effective and expiry dates,
 * product types, an active flag and an InputSource, and maps it to and from a seven-element
 * kotlinx.serialization structure. Only VoucherNo is required in encoded form. The seen-mask
 * constructor and the default-mask constructor fill the other six fields with the same defaults.
 * write$Self omits an element whose value equals its default unless the format asks for defaults,
 * so what is left out on write comes back unchanged on read. copy and copy$default build altered
 * instances.
 */
package com.pelmero.hlinsurance.domain.voucher;

import app.checkout.InputSource;

import app.serial.LocalDateIsoLenientSerializer;

import org.threeten.bp.LocalDate;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class Voucher implements Serializable {
    /**
     * The only element the decoder insists on. The public constructor rejects null, and hashCode
     * dereferences the field without a guard.
     */
    private final String voucherNo;
    /**
     * Non-null. When absent from input it becomes a Cash built from an empty string, which is also
     * the value write$Self treats as the default to omit.
     */
    private final Cash cashValue;
    private final LocalDate effectiveDate;
    private final LocalDate expiryDate;
    /**
     * Nullable. Absent input yields an empty list, while an explicit null in the input is kept as
     * null.
     */
    private final List<String> productTypes;
    /**
     * Nullable Boolean with three states: absent input gives FALSE, an explicit null is kept, and
     * TRUE or FALSE is taken as read.
     */
    private final Boolean isActive;
    /**
     * Non-null. It defaults to InputSource.User when absent and goes through an EnumSerializer in
     * both directions.
     */
    private final InputSource type;

    public final String getVoucherNo() {
        return this.voucherNo;
    }

    public final Cash getCashValue() {
        return this.cashValue;
    }

    public final LocalDate getEffectiveDate() {
        return this.effectiveDate;
    }

    public final LocalDate getExpiryDate() {
        return this.expiryDate;
    }

    public final List<String> getProductTypes() {
        return this.productTypes;
    }

    public final Boolean isActive() {
        return this.isActive;
    }

    public final InputSource getType() {
        return this.type;
    }

    /**
     * Only voucherNo, cashValue and type are null-checked; the dates, list and flag accept null.
     */
    public Voucher(String voucherNo, Cash cashValue, LocalDate effectiveDate, LocalDate expiryDate, List<String> productTypes,
            Boolean isActive, InputSource type) {
        Intrinsics.checkNotNullParameter(voucherNo, "no");
        Intrinsics.checkNotNullParameter(cashValue, "cash");
        Intrinsics.checkNotNullParameter(type, "type");
        this.voucherNo = voucherNo;
        this.cashValue = cashValue;
        this.effectiveDate = effectiveDate;
        this.expiryDate = expiryDate;
        this.productTypes = productTypes;
        this.isActive = isActive;
        this.type = type;
    }

    // Bits set in mask select the default value for the matching parameter.
    public Voucher(String voucherNo, Cash cashValue, LocalDate effectiveDate, LocalDate expiryDate, List<String> productTypes,
            Boolean isActive, InputSource type, int mask, DefaultConstructorMarker constructorMarker) {
        // Example: mask = 2 | 64 = 66 replaces cashValue with a Cash on an empty string and type
        // with InputSource.User, and keeps every other argument. Bit value 1 (voucherNo) has no
        // default. The results still pass through the null checks of the main constructor.
        this(voucherNo,
                (mask & 2) != 0 ? new Cash("") : cashValue,
                (mask & 4) != 0 ? null : effectiveDate,
                (mask & 8) == 0 ? expiryDate : null,
                (mask & 16) != 0 ? CollectionsKt.emptyList() : productTypes,
                (mask & 32) != 0 ? Boolean.FALSE : isActive,
                (mask & 64) != 0 ? InputSource.User : type);
    }

    public static final void write$Self(Voucher self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.voucherNo);
        // The comparison uses Cash.equals against a fresh empty-string Cash, so any Cash with an
        // empty amount is left out unless shouldEncodeElementDefault returns true for index 1.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.cashValue, new Cash(""))) {
            output.encodeSerializableElement(serialDesc, 1, Cash.$serializer.INSTANCE, self.cashValue);
        }

        // The default for both dates is null, so by default only non-null dates are written. A
        // null date is simply absent and decodes back to null.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.effectiveDate != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, LocalDateIsoLenientSerializer.INSTANCE,
                    self.effectiveDate);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.expiryDate != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, LocalDateIsoLenientSerializer.INSTANCE,
                    self.expiryDate);
        }

        // A null list does not equal the empty list, so it is written as an explicit null. Reading
        // that back keeps null rather than an empty list, because the element is present.
        if (output.shouldEncodeElementDefault(serialDesc, 4)
                || !Intrinsics.areEqual(self.productTypes, CollectionsKt.emptyList())) {
            output.encodeNullableSerializableElement(serialDesc, 4,
                    new ArrayListSerializer<>(StringSerializer.INSTANCE), self.productTypes);
        }

        // Only FALSE is skipped here; both TRUE and null are written, so null survives a round
        // trip.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.isActive, false)) {
            output.encodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, self.isActive);
        }

        // Compared by reference, which is exact for enum constants; any value other than User is
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.type != InputSource.User) {
            output.encodeSerializableElement(serialDesc, 6,
                    new EnumSerializer<>("com.pelmero.hlinsurance.domain.voucher.VoucherType", InputSource.values()),
                    self.type);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final KSerializer<Voucher> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Voucher> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.voucher.Voucher", INSTANCE, 7);
            serialDescriptor.addElement("VoucherNo", false);
            // The true flag marks elements 1 to 6 as optional, so input may omit them and the
            // seen-mask constructor fills in defaults. Element 0 stays required.
            serialDescriptor.addElement("CashValue", true);
            serialDescriptor.addElement("EffectiveDate", true);
            serialDescriptor.addElement("ExpiryDate", true);
            serialDescriptor.addElement("ProductTypes", true);
            serialDescriptor.addElement("IsActive", true);
            serialDescriptor.addElement("type", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LocalDateIsoLenientSerializer dateSerializer = LocalDateIsoLenientSerializer.INSTANCE;
            // The array follows element index order 0 to 6. The getNullable wrappers on indices 2
            // to 5 match the nullable fields, so explicit nulls decode.
            return new KSerializer[]{stringSerializer, Cash.$serializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(dateSerializer), BuiltinSerializersKt.getNullable(dateSerializer),
                    BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(stringSerializer)),
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                    new EnumSerializer<>("com.pelmero.hlinsurance.domain.voucher.VoucherType", InputSource.values())};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Voucher deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String voucherNo = null;
            Cash cashValue;
            LocalDate effectiveDate;
            LocalDate expiryDate;
            List<String> productTypes;
            Boolean isActive;
            InputSource type;
            int flag;
            // Sequential decoding reads all seven elements in order and sets flag = 127 (bit
            // values 1 through 64 all on), so no defaults are applied.
            if (input.decodeSequentially()) {
                voucherNo = input.decodeStringElement(descriptor, 0);
                cashValue = input.decodeSerializableElement(descriptor, 1, Cash.$serializer.INSTANCE, null);
                LocalDateIsoLenientSerializer dateSerializer = LocalDateIsoLenientSerializer.INSTANCE;
                effectiveDate = input.decodeNullableSerializableElement(descriptor, 2, dateSerializer, null);
                expiryDate = input.decodeNullableSerializableElement(descriptor, 3, dateSerializer, null);
                productTypes = (List<String>) input.decodeNullableSerializableElement(descriptor, 4,
                        new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                isActive = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, null);
                type = input.decodeSerializableElement(descriptor, 6,
                        new EnumSerializer<>("com.pelmero.hlinsurance.domain.voucher.VoucherType", InputSource.values()),
                        null);
                flag = 127;
            } else {
                // Every field starts as null and the mask as 0; only elements actually present set
                // their bit.
                flag = 0;
                boolean reading = true;
                isActive = null;
                type = null;
                cashValue = null;
                effectiveDate = null;
                expiryDate = null;
                productTypes = null;

                while (reading) {
                    // Keys can arrive in any order, and each case ORs in the bit value 1 << index.
                    // For example, input with only VoucherNo and IsActive ends with flag = 1 | 32
                    // = 33.
                    int i = input.decodeElementIndex(descriptor);
                    switch (i) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            voucherNo = input.decodeStringElement(descriptor, 0);
                            flag |= 1;
                            break;
                        case 1:
                            cashValue = input.decodeSerializableElement(descriptor, 1, Cash.$serializer.INSTANCE,
                                    cashValue);
                            flag |= 2;
                            break;
                        case 2:
                            effectiveDate = input.decodeNullableSerializableElement(descriptor, 2,
                                    LocalDateIsoLenientSerializer.INSTANCE, effectiveDate);
                            flag |= 4;
                            break;
                        case 3:
                            expiryDate = input.decodeNullableSerializableElement(descriptor, 3,
                                    LocalDateIsoLenientSerializer.INSTANCE, expiryDate);
                            flag |= 8;
                            break;
                        case 4:
                            productTypes = (List<String>) input.decodeNullableSerializableElement(descriptor, 4,
                                    new ArrayListSerializer<>(StringSerializer.INSTANCE), productTypes);
                            flag |= 16;
                            break;
                        case 5:
                            isActive = input.decodeNullableSerializableElement(descriptor, 5,
                                    BooleanSerializer.INSTANCE, isActive);
                            flag |= 32;
                            break;
                        case 6:
                            type = input.decodeSerializableElement(descriptor, 6,
                                    new EnumSerializer<>("com.pelmero.hlinsurance.domain.voucher.VoucherType",
                                            InputSource.values()), type);
                            flag |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
            }

            input.endStructure(descriptor);
            // Optional fields that were missing are still null at this point; the seen-mask
            // constructor swaps in defaults according to flag.
            return new Voucher(flag, voucherNo, cashValue, effectiveDate, expiryDate, productTypes, isActive, type,
                    null);
        }

        @Override
        public void serialize(Encoder encoder, Voucher value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Voucher.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    // Used by the generated serializer; seen is the bitmask of decoded fields, missing optional ones get defaults.
    public Voucher(int seen, String voucherNo, Cash cashValue, LocalDate effectiveDate, LocalDate expiryDate, List productTypes,
            Boolean isActive, InputSource type, SerializationConstructorMarker serializationConstructorMarker) {
        // Only bit value 1 is mandatory. With flag = 33 from the example above, 33 & 1 = 1 passes.
        // cashValue then becomes an empty-string Cash, the dates null, productTypes empty,
        // isActive the decoded value and type User.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }

        this.voucherNo = voucherNo;
        // Each optional field takes its decoded value when its bit is set, even if that value is
        // null. An unset bit substitutes the same default the default-mask constructor uses.
        if ((seen & 2) == 0) {
            this.cashValue = new Cash("");
        } else {
            this.cashValue = cashValue;
        }

        if ((seen & 4) == 0) {
            this.effectiveDate = null;
        } else {
            this.effectiveDate = effectiveDate;
        }

        if ((seen & 8) == 0) {
            this.expiryDate = null;
        } else {
            this.expiryDate = expiryDate;
        }

        if ((seen & 16) == 0) {
            this.productTypes = CollectionsKt.emptyList();
        } else {
            this.productTypes = productTypes;
        }

        if ((seen & 32) == 0) {
            this.isActive = Boolean.FALSE;
        } else {
            this.isActive = isActive;
        }

        if ((seen & 64) == 0) {
            this.type = InputSource.User;
        } else {
            this.type = type;
        }

    }

    /**
     * Applies the same null checks as the public constructor, so a copy with a null voucherNo,
     * cashValue or type fails.
     */
    public final Voucher copy(String voucherNo, Cash cashValue, LocalDate effectiveDate, LocalDate expiryDate,
            List<String> productTypes, Boolean isActive, InputSource type) {
        Intrinsics.checkNotNullParameter(voucherNo, "no");
        Intrinsics.checkNotNullParameter(cashValue, "cash");
        Intrinsics.checkNotNullParameter(type, "type");
        return new Voucher(voucherNo, cashValue, effectiveDate, expiryDate, productTypes, isActive, type);
    }

    // Bits set in mask keep the current value of the matching property.
    public static Voucher copy$default(Voucher voucher, String voucherNo, Cash cashValue, LocalDate effectiveDate,
            LocalDate expiryDate, List<String> productTypes, Boolean isActive, InputSource type, int mask, Object marker) {
        // Unlike the default-mask constructor, a set bit here keeps the receiver's current field
        // rather than a fixed default. For example, mask = 127 & ~32 = 95 keeps everything except
        // isActive, which takes the passed argument.
        return voucher.copy(
                (mask & 1) != 0 ? voucher.voucherNo : voucherNo,
                (mask & 2) != 0 ? voucher.cashValue : cashValue,
                (mask & 4) != 0 ? voucher.effectiveDate : effectiveDate,
                (mask & 8) != 0 ? voucher.expiryDate : expiryDate,
                (mask & 16) != 0 ? voucher.productTypes : productTypes,
                (mask & 32) != 0 ? voucher.isActive : isActive,
                (mask & 64) != 0 ? voucher.type : type);
    }

    @Override
    public String toString() {
        return "Voucher(no=" + this.voucherNo + ", cash=" + this.cashValue + ", effectiveDate=" + this.effectiveDate + ", expiryDate=" + this.expiryDate + ", productTypes=" + this.productTypes + ", isActive=" + this.isActive + ", type=" + this.type + ')';
    }

    @Override
    public int hashCode() {
        // Chains all seven fields with the 31 multiplier in declaration order. Null fields
        // contribute 0, which keeps the hash consistent with the null-tolerant equals.
        int result = (this.voucherNo.hashCode() * 31 + this.cashValue.hashCode()) * 31;
        LocalDate effectiveDate = this.effectiveDate;
        result = (result + (effectiveDate == null ? 0 : effectiveDate.hashCode())) * 31;
        LocalDate expiryDate = this.expiryDate;
        result = (result + (expiryDate == null ? 0 : expiryDate.hashCode())) * 31;
        List<String> productTypes = this.productTypes;
        result = (result + (productTypes == null ? 0 : productTypes.hashCode())) * 31;
        Boolean isActive = this.isActive;
        return (result + (isActive != null ? isActive.hashCode() : 0)) * 31 + this.type.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Voucher) {
                Voucher voucher = (Voucher) other;
                // All seven fields must match. Nulls equal nulls, and type is compared by
                // reference as an enum.
                if (Intrinsics.areEqual(this.voucherNo, voucher.voucherNo) && Intrinsics.areEqual(this.cashValue, voucher.cashValue) && Intrinsics.areEqual(this.effectiveDate, voucher.effectiveDate) && Intrinsics.areEqual(this.expiryDate, voucher.expiryDate) && Intrinsics.areEqual(this.productTypes, voucher.productTypes) && Intrinsics.areEqual(this.isActive, voucher.isActive) && this.type == voucher.type) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
