/*
 * Holds the result of verifying an order: an optional list of verified insured persons, a verify
 * code, a product offer string, several premium amounts, a levy flag and rate, and a voucher cash
 * value, none of which can change after construction. Instances are read and written through the
 * nested $serializer. Its deserialize gathers fields into locals plus a bit mask and then calls
 * the mask-checking constructor, while serialize hands the encoder to writeSelf. The descriptor
 * built in $serializer's static block fixes each field's element index, and writeSelf,
 * childSerializers, deserialize and the constructor's mask all follow that same order.
 */
package com.pelmero.hlinsurance.domain.order;

import com.pelmero.hlinsurance.domain.order.accident.VerifiedInsuredPersonInfo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Element 0 is the only optional element; the other twelve must appear in the input or
 * construction fails.
 */
@Serializable
public final class OrderVerifyResponse {

    /**
     * Shared instance whose serializer() returns the same $serializer.INSTANCE that the
     * constructor and deserialize rely on.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0, serialized as VerifiedInsuredPersonInfos; the only field that can end up null,
     * either because the input omitted it or because it decoded as null.
     */
    private final List<VerifiedInsuredPersonInfo> verifiedPersons;
    private final String verifyCode;
    private final String productOffer;
    private final OrderAmount grossPremium;
    private final OrderAmount discountPremium;
    private final OrderAmount voucherPremium;
    private final OrderAmount totalPremium;
    /**
     * Element 7, carried under the serial name NextInstallmentsVoucherPremium rather than a name
     * matching this field.
     */
    private final OrderAmount nextInstallmentsPremium;
    private final OrderAmount levyPremium;
    /**
     * Element 9, a primitive, so it is read and written with the boolean element calls rather than
     * a serializer and compared with != in equals.
     */
    private final boolean isLevyReady;
    private final OrderAmount totalPremiumExcludeLevy;
    /**
     * Element 11; the rate is kept as a string and is not parsed into a number in this class.
     */
    private final String levyRate;
    /**
     * Element 12, the only field of type PaymentAmount, so it uses PaymentAmount's serializer
     * instead of OrderAmount's.
     */
    private final PaymentAmount marketingProgramVoucherCashValue;

    // Used by the serializer; each bit of seen marks a field that was present in the input.
    public OrderVerifyResponse(int seen, List verifiedPersons, String verifyCode, String productOffer, OrderAmount grossPremium,
                                OrderAmount discountPremium, OrderAmount voucherPremium, OrderAmount totalPremium,
                                OrderAmount nextInstallmentsPremium, OrderAmount levyPremium, boolean isLevyReady, OrderAmount totalPremiumExcludeLevy,
                                String levyRate, PaymentAmount marketingProgramVoucherCashValue, SerializationConstructorMarker serializationConstructorMarker) {
        // 8190 has bits 1 through 12 set and bit 0 clear, so every element except the optional
        // list must have been seen; input lacking VerifyCode leaves bit 1 (value 2) clear, seen &
        // 8190 then differs from 8190, and the missing-field exception is thrown.
        if (8190 != (seen & 8190)) {
            // The exception gets seen, the required mask and the descriptor, so it can tell which
            // required elements were absent.
            PluginExceptionsKt.throwMissingFieldException(seen, 8190, $serializer.INSTANCE.getDescriptor());
        }
        // Bit 0 alone decides whether the passed list is kept; with the bit clear the field is
        // null whatever list argument was passed.
        int verifiedPersonsSeen = seen & 1;
        this.verifiedPersons = verifiedPersonsSeen == 0 ? null : verifiedPersons;
        // The remaining fields are stored as given; the mask check above has already ensured each
        // was present in the input.
        this.verifyCode = verifyCode;
        this.productOffer = productOffer;
        this.grossPremium = grossPremium;
        this.discountPremium = discountPremium;
        this.voucherPremium = voucherPremium;
        this.totalPremium = totalPremium;
        this.nextInstallmentsPremium = nextInstallmentsPremium;
        this.levyPremium = levyPremium;
        this.isLevyReady = isLevyReady;
        this.totalPremiumExcludeLevy = totalPremiumExcludeLevy;
        this.levyRate = levyRate;
        this.marketingProgramVoucherCashValue = marketingProgramVoucherCashValue;
    }

    /**
     * Writes the elements in descriptor index order into a structure that serialize has already
     * opened with beginStructure; serialize also closes it afterwards.
     */
    public static final void writeSelf(OrderVerifyResponse orderVerifyResponse, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        // A null list is skipped unless the format asks for default values, so it is simply absent
        // from the output, matching the optional element 0.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || orderVerifyResponse.verifiedPersons != null) {
            // A new ArrayListSerializer wrapping the per-person serializer is created on each
            // call; the nullable encode call lets a null list through when defaults are forced.
            output.encodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(VerifiedInsuredPersonInfo.$serializer.INSTANCE), orderVerifyResponse.verifiedPersons);
        }
        output.encodeStringElement(serialDescriptor, 1, orderVerifyResponse.verifyCode);
        output.encodeStringElement(serialDescriptor, 2, orderVerifyResponse.productOffer);
        // One OrderAmount serializer instance is reused for all seven OrderAmount elements,
        // indices 3 to 8 and 10.
        OrderAmount.$serializer orderAmount = OrderAmount.$serializer.INSTANCE;
        output.encodeSerializableElement(serialDescriptor, 3, orderAmount, orderVerifyResponse.grossPremium);
        output.encodeSerializableElement(serialDescriptor, 4, orderAmount, orderVerifyResponse.discountPremium);
        output.encodeSerializableElement(serialDescriptor, 5, orderAmount, orderVerifyResponse.voucherPremium);
        output.encodeSerializableElement(serialDescriptor, 6, orderAmount, orderVerifyResponse.totalPremium);
        output.encodeSerializableElement(serialDescriptor, 7, orderAmount, orderVerifyResponse.nextInstallmentsPremium);
        output.encodeSerializableElement(serialDescriptor, 8, orderAmount, orderVerifyResponse.levyPremium);
        // Index 9 is the boolean, which is why the run of OrderAmount elements breaks here and
        // resumes at 10.
        output.encodeBooleanElement(serialDescriptor, 9, orderVerifyResponse.isLevyReady);
        output.encodeSerializableElement(serialDescriptor, 10, orderAmount, orderVerifyResponse.totalPremiumExcludeLevy);
        output.encodeStringElement(serialDescriptor, 11, orderVerifyResponse.levyRate);
        // Element 12 is written with PaymentAmount's serializer, which writes a nested structure
        // holding a single Amount string.
        output.encodeSerializableElement(serialDescriptor, 12, PaymentAmount.$serializer.INSTANCE, orderVerifyResponse.marketingProgramVoucherCashValue);
    }

    public final OrderAmount getDiscountPremium() {
        return this.discountPremium;
    }

    public final OrderAmount getGrossPremium() {
        return this.grossPremium;
    }

    public final OrderAmount getLevyPremium() {
        return this.levyPremium;
    }

    public final String getLevyRate() {
        return this.levyRate;
    }

    public final PaymentAmount getMarketingProgramVoucherCashValue() {
        return this.marketingProgramVoucherCashValue;
    }

    public final OrderAmount getNextInstallmentsPremium() {
        return this.nextInstallmentsPremium;
    }

    public final String getProductOffer() {
        return this.productOffer;
    }

    public final OrderAmount getTotalPremium() {
        return this.totalPremium;
    }

    public final OrderAmount getTotalPremiumExcludeLevy() {
        return this.totalPremiumExcludeLevy;
    }

    /**
     * Returns null when the input had no VerifiedInsuredPersonInfos element or it decoded as null,
     * so callers must handle null here.
     */
    public final List<VerifiedInsuredPersonInfo> getVerifiedPersons() {
        return this.verifiedPersons;
    }

    public final String getVerifyCode() {
        return this.verifyCode;
    }

    public final OrderAmount getVoucherPremium() {
        return this.voucherPremium;
    }

    public final boolean isLevyReady() {
        return this.isLevyReady;
    }

    /**
     * Value equality over all thirteen fields; Intrinsics.areEqual treats two nulls as equal,
     * which matters for the optional list.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderVerifyResponse)) {
            return false;
        }
        OrderVerifyResponse orderVerifyResponse = (OrderVerifyResponse) obj;
        // A single differing field, including the boolean compared with !=, is enough to make the
        // objects unequal.
        if (!Intrinsics.areEqual(this.verifiedPersons, orderVerifyResponse.verifiedPersons) || !Intrinsics.areEqual(this.verifyCode, orderVerifyResponse.verifyCode) || !Intrinsics.areEqual(this.productOffer, orderVerifyResponse.productOffer) || !Intrinsics.areEqual(this.grossPremium, orderVerifyResponse.grossPremium) || !Intrinsics.areEqual(this.discountPremium, orderVerifyResponse.discountPremium) || !Intrinsics.areEqual(this.voucherPremium, orderVerifyResponse.voucherPremium) || !Intrinsics.areEqual(this.totalPremium, orderVerifyResponse.totalPremium) || !Intrinsics.areEqual(this.nextInstallmentsPremium, orderVerifyResponse.nextInstallmentsPremium) || !Intrinsics.areEqual(this.levyPremium, orderVerifyResponse.levyPremium) || this.isLevyReady != orderVerifyResponse.isLevyReady || !Intrinsics.areEqual(this.totalPremiumExcludeLevy, orderVerifyResponse.totalPremiumExcludeLevy) || !Intrinsics.areEqual(this.levyRate, orderVerifyResponse.levyRate) || !Intrinsics.areEqual(this.marketingProgramVoucherCashValue, orderVerifyResponse.marketingProgramVoucherCashValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null list contributes 0, and each further field is folded in as result * 31 + its
        // hash, in the same order that equals checks them, so equal objects get equal hashes.
        List<VerifiedInsuredPersonInfo> list = this.verifiedPersons;
        int result = (((((((((list == null ? 0 : list.hashCode()) * 31 + this.verifyCode.hashCode()) * 31 + this.productOffer.hashCode()) * 31 + this.grossPremium.hashCode())
                * 31 + this.discountPremium.hashCode()) * 31 + this.voucherPremium.hashCode()) * 31 + this.totalPremium.hashCode()) * 31 + this.nextInstallmentsPremium.hashCode()) * 31 + this.levyPremium.hashCode())
                * 31;
        // isLevyReady adds 1 or 0 before the last three fields are folded in with the same
        // multiplier 31.
        return (((result + (this.isLevyReady ? 1 : 0)) * 31 + this.totalPremiumExcludeLevy.hashCode()) * 31 + this.levyRate.hashCode()) * 31 + this.marketingProgramVoucherCashValue.hashCode();
    }

    /**
     * Prints every field as name=value in declaration order; an absent list prints as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderVerifyResponse(verifiedPersons=");
        sb.append(this.verifiedPersons);
        sb.append(", verifyCode=");
        sb.append(this.verifyCode);
        sb.append(", productOffer=");
        sb.append(this.productOffer);
        sb.append(", grossPremium=");
        sb.append(this.grossPremium);
        sb.append(", discountPremium=");
        sb.append(this.discountPremium);
        sb.append(", voucherPremium=");
        sb.append(this.voucherPremium);
        sb.append(", totalPremium=");
        sb.append(this.totalPremium);
        sb.append(", nextInstallmentsPremium=");
        sb.append(this.nextInstallmentsPremium);
        sb.append(", levyPremium=");
        sb.append(this.levyPremium);
        sb.append(", isLevyReady=");
        sb.append(this.isLevyReady);
        sb.append(", totalPremiumExcludeLevy=");
        sb.append(this.totalPremiumExcludeLevy);
        sb.append(", levyRate=");
        sb.append(this.levyRate);
        sb.append(", marketingProgramVoucherCashValue=");
        sb.append(this.marketingProgramVoucherCashValue);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Gives callers the shared $serializer through serializer() without their naming the nested
     * class.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The static Companion field creates its instance through this constructor, passing null
         * for the marker, which is never read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<OrderVerifyResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton that converts between OrderVerifyResponse and kotlinx.serialization encoders and
     * decoders, using the element layout set up in its static block.
     */
    public static final class $serializer implements GeneratedSerializer<OrderVerifyResponse> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The descriptor is given this serializer and a count of 13, matching the number of
            // addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.OrderVerifyResponse", $serializer, 13);
            // Names are added in index order 0 to 12, and the boolean marks an element as
            // optional; only index 0 is optional, which is why the constructor's required mask
            // leaves bit 0 clear.
            pluginGeneratedSerialDescriptor.addElement("VerifiedInsuredPersonInfos", true);
            pluginGeneratedSerialDescriptor.addElement("VerifyCode", false);
            pluginGeneratedSerialDescriptor.addElement("ProductOffer", false);
            pluginGeneratedSerialDescriptor.addElement("GrossPremium", false);
            pluginGeneratedSerialDescriptor.addElement("DiscountPremium", false);
            pluginGeneratedSerialDescriptor.addElement("VoucherPremium", false);
            pluginGeneratedSerialDescriptor.addElement("TotalPremium", false);
            // Index 7 is written and read under this name and maps to the nextInstallmentsPremium
            // field.
            pluginGeneratedSerialDescriptor.addElement("NextInstallmentsVoucherPremium", false);
            pluginGeneratedSerialDescriptor.addElement("LevyPremium", false);
            pluginGeneratedSerialDescriptor.addElement("IsLevyReady", false);
            pluginGeneratedSerialDescriptor.addElement("TotalPremiumExcludeLevy", false);
            pluginGeneratedSerialDescriptor.addElement("LevyRate", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingProgramVoucherCashValue", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Child serializers listed in descriptor index order, with index 0 wrapped as nullable
            // so a null list is accepted; this order has to match the addElement calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(VerifiedInsuredPersonInfo.$serializer.INSTANCE)), StringSerializer.INSTANCE, StringSerializer.INSTANCE, OrderAmount.$serializer.INSTANCE, OrderAmount.$serializer.INSTANCE, OrderAmount.$serializer.INSTANCE, OrderAmount.$serializer.INSTANCE, OrderAmount.$serializer.INSTANCE, OrderAmount.$serializer.INSTANCE, BooleanSerializer.INSTANCE, OrderAmount.$serializer.INSTANCE, StringSerializer.INSTANCE, PaymentAmount.$serializer.INSTANCE};
        }

        @Override
        public final OrderVerifyResponse deserialize(Decoder decoder) {
            // Fields start as null or false, and seen records which indices were actually decoded,
            // so the constructor can check them afterwards.
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            OrderAmount grossPremium = null;
            String verifyCode = null;
            String productOffer = null;
            OrderAmount discountPremium = null;
            OrderAmount voucherPremium = null;
            OrderAmount totalPremium = null;
            OrderAmount nextInstallmentsPremium = null;
            OrderAmount levyPremium = null;
            String levyRate = null;
            PaymentAmount marketingProgramVoucherCashValue = null;
            List verifiedPersons = null;
            boolean isLevyReady = false;
            int seen = 0;
            boolean reading = true;
            OrderAmount totalPremiumExcludeLevy = null;
            // On the sequential path every element is read once by fixed index without a loop, and
            // seen is then set to all thirteen bits.
            if (compositeDecoder.decodeSequentially()) {
                // All fields arrive in declaration order.
                verifiedPersons = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(VerifiedInsuredPersonInfo.$serializer.INSTANCE), null);
                verifyCode = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                productOffer = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                OrderAmount.$serializer orderAmountSerializer = OrderAmount.$serializer.INSTANCE;
                grossPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, orderAmountSerializer, null);
                discountPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, orderAmountSerializer, null);
                voucherPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, orderAmountSerializer, null);
                totalPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 6, orderAmountSerializer, null);
                nextInstallmentsPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 7, orderAmountSerializer, null);
                levyPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 8, orderAmountSerializer, null);
                isLevyReady = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
                totalPremiumExcludeLevy = compositeDecoder.decodeSerializableElement(serialDescriptor, 10, orderAmountSerializer, null);
                levyRate = compositeDecoder.decodeStringElement(serialDescriptor, 11);
                marketingProgramVoucherCashValue = compositeDecoder.decodeSerializableElement(serialDescriptor, 12, PaymentAmount.$serializer.INSTANCE, null);
                // 8191 sets bits 0 through 12, so the constructor's check passes and the list is
                // kept even if it decoded as null.
                seen = 8191;
            } else {
                // Otherwise the decoder reports element indices in any order until DECODE_DONE;
                // each index n stores its value and sets bit 1 << n in seen.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // The value decoded so far is passed back as the previous value when
                            // an index repeats, while plain string and boolean elements simply
                            // take the last value read.
                            verifiedPersons = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(VerifiedInsuredPersonInfo.$serializer.INSTANCE), verifiedPersons);
                            // Bit 0 marks the list as present; without it the constructor discards
                            // the decoded list.
                            seen |= 1;
                            break;
                        case 1:
                            verifyCode = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            productOffer = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            grossPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, OrderAmount.$serializer.INSTANCE, grossPremium);
                            seen |= 8;
                            break;
                        case 4:
                            discountPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, OrderAmount.$serializer.INSTANCE, discountPremium);
                            // For example, input carrying only indices 1 and 4 gives seen = 2 | 16
                            // = 18, and 18 & 8190 is 18, not 8190, so the constructor throws.
                            seen |= 16;
                            break;
                        case 5:
                            voucherPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, OrderAmount.$serializer.INSTANCE, voucherPremium);
                            seen |= 32;
                            break;
                        case 6:
                            totalPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 6, OrderAmount.$serializer.INSTANCE, totalPremium);
                            seen |= 64;
                            break;
                        case 7:
                            nextInstallmentsPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 7, OrderAmount.$serializer.INSTANCE, nextInstallmentsPremium);
                            seen |= 128;
                            break;
                        case 8:
                            levyPremium = compositeDecoder.decodeSerializableElement(serialDescriptor, 8, OrderAmount.$serializer.INSTANCE, levyPremium);
                            seen |= 256;
                            break;
                        case 9:
                            isLevyReady = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
                            seen |= 512;
                            break;
                        case 10:
                            totalPremiumExcludeLevy = compositeDecoder.decodeSerializableElement(serialDescriptor, 10, OrderAmount.$serializer.INSTANCE, totalPremiumExcludeLevy);
                            seen |= 1024;
                            break;
                        case 11:
                            levyRate = compositeDecoder.decodeStringElement(serialDescriptor, 11);
                            seen |= 2048;
                            break;
                        case 12:
                            marketingProgramVoucherCashValue = compositeDecoder.decodeSerializableElement(serialDescriptor, 12, PaymentAmount.$serializer.INSTANCE, marketingProgramVoucherCashValue);
                            seen |= 4096;
                            break;
                        default:
                            // An index outside 0 to 12 aborts decoding with UnknownFieldException
                            // carrying that index.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing-field exception comes only
            // after the input structure has been fully read.
            compositeDecoder.endStructure(serialDescriptor);
            // Required-element checking happens in the constructor, not here; the trailing null
            // fills the marker parameter that selects this constructor.
            return new OrderVerifyResponse(seen, verifiedPersons, verifyCode, productOffer, grossPremium, discountPremium, voucherPremium, totalPremium, nextInstallmentsPremium, levyPremium, isLevyReady, totalPremiumExcludeLevy, levyRate, marketingProgramVoucherCashValue, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, OrderVerifyResponse value) {
            // Opens a structure on the shared descriptor, delegates the field writes to writeSelf
            // and then closes it; writeSelf itself never begins or ends a structure.
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            OrderVerifyResponse.writeSelf(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // OrderVerifyResponse has no type parameters, so the library's default implementation
            // is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
