/*
 * Holds one order's payment details and converts them to and from kotlinx.serialization formats.
 * An amount and a PaymentMethod are required, while card, tokenized card, EwayCardInfo, auth
 * method and card-holder flag may be null. Encoding runs through $serializer.serialize, which
 * opens a structure and lets writeSelf emit the seven elements in index order. deserialize reads
 * them back, either in one fixed pass or by asking the decoder for each index, and sets one bit
 * per element in a seen mask. The seen-constructor rejects the input unless all seven bits are
 * set, so even the nullable keys must be present, possibly as null.
 */
package com.pelmero.hlinsurance.domain.order;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import order.checkout.PaymentMethod;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PaymentInfo {
    /**
     * Never null: the public constructor and copy check it, and its serializer in childSerializers
     * is not wrapped as nullable.
     */
    private final PaymentAmount paymentAmount;
    private final CardInfo cardInfo;
    private final TokenizedCardInfo tokenizedCardInfo;
    private final EwayCardInfo ewayCardInfo;
    private final AuthMethod authMethods;
    /**
     * Never null for the same reasons as paymentAmount; hashCode and equals use it without a null
     * check.
     */
    private final PaymentMethod payBy;
    private final Boolean isCardHolder;

    /**
     * Static entry point whose serializer() returns the single $serializer instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements GeneratedSerializer<PaymentInfo> {

        public static final $serializer INSTANCE = new $serializer();
        /**
         * Element indices 0 to 6 in this descriptor must stay in the same order as
         * childSerializers, the deserialize cases and writeSelf. The serial keys ("PaymentAmount",
         * "AuthMethods", "PayBy", and so on) are capitalised and differ from the Java field names.
         */
        public static final SerialDescriptor descriptor;

        static {
            // The count 7 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.PaymentInfo", INSTANCE, 7);
            // The false flag marks each element as not optional, which is why the seen-constructor
            // demands every key.
            generatedDescriptor.addElement("PaymentAmount", false);
            generatedDescriptor.addElement("CardInfo", false);
            generatedDescriptor.addElement("TokenizedCardInfo", false);
            generatedDescriptor.addElement("EwayCardInfo", false);
            generatedDescriptor.addElement("AuthMethods", false);
            generatedDescriptor.addElement("PayBy", false);
            generatedDescriptor.addElement("IsCardHolder", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PaymentInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // writeSelf must run between beginStructure and endStructure so the elements land
            // inside this object's structure.
            PaymentInfo.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers are listed by element index. Indices 1 to 4 and 6 are wrapped with
            // getNullable so they accept null, while index 0 (amount) and index 5 (the PayBy enum)
            // reject null.
            return new KSerializer[]{(KSerializer)PaymentAmount.$serializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer)CardInfo.Companion.serializer()), BuiltinSerializersKt.getNullable((KSerializer)TokenizedCardInfo.Companion.serializer()), BuiltinSerializersKt.getNullable((KSerializer)EwayCardInfo.Companion.serializer()), BuiltinSerializersKt.getNullable((KSerializer)AuthMethod.Companion.serializer()), (KSerializer)(new EnumSerializer("com.pelmero.hlinsurance.domain.order.PayBy", (Enum[])PaymentMethod.values())), BuiltinSerializersKt.getNullable((KSerializer)BooleanSerializer.INSTANCE)};
        }

        @Override
        public PaymentInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Seen mask with bit i set once element i has been decoded; all seven elements give
            // 1+2+4+8+16+32+64 = 127.
            int n = 0;
            PaymentAmount paymentAmount = null;
            CardInfo cardInfo = null;
            TokenizedCardInfo tokenizedCardInfo = null;
            EwayCardInfo ewayCardInfo = null;
            AuthMethod authMethod = null;
            PaymentMethod payBy = null;
            Boolean isCardHolder = null;
            boolean decodeSequentially = true;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // In sequential mode the format promises every element in index order, so each is read
            // exactly once with no index lookup, and the previous value is null.
            if (compositeDecoder.decodeSequentially()) {
                paymentAmount = compositeDecoder.decodeSerializableElement(descriptor, 0, PaymentAmount.$serializer.INSTANCE, null);
                n |= 1;
                cardInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, CardInfo.Companion.serializer(), null);
                n |= 2;
                tokenizedCardInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, TokenizedCardInfo.Companion.serializer(), null);
                n |= 4;
                ewayCardInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, EwayCardInfo.Companion.serializer(), null);
                n |= 8;
                authMethod = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, AuthMethod.Companion.serializer(), null);
                n |= 16;
                // The enum is read under the serial name
                // "com.pelmero.hlinsurance.domain.order.PayBy", not the PaymentMethod class name,
                // and the same name is used in childSerializers and writeSelf. A value that is not
                // one of the PaymentMethod constant names fails decoding.
                payBy = compositeDecoder.decodeSerializableElement(descriptor, 5, new EnumSerializer<>("com.pelmero.hlinsurance.domain.order.PayBy", PaymentMethod.values()), null);
                n |= 32;
                isCardHolder = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, null);
                n |= 64;
            } else {
                // Otherwise the decoder reports keys in whatever order the input has them, until
                // it returns DECODE_DONE.
                while (decodeSequentially) {
                    int n2 = compositeDecoder.decodeElementIndex(descriptor);
                    switch (n2) {
                        case CompositeDecoder.DECODE_DONE: {
                            decodeSequentially = false;
                            break;
                        }
                        case 0: {
                            // The value already held is passed as the previous value, so the
                            // decoder can use it if the same key appears twice.
                            paymentAmount = compositeDecoder.decodeSerializableElement(descriptor, 0, PaymentAmount.$serializer.INSTANCE, paymentAmount);
                            n |= 1;
                            break;
                        }
                        case 1: {
                            cardInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, CardInfo.Companion.serializer(), cardInfo);
                            n |= 2;
                            break;
                        }
                        case 2: {
                            tokenizedCardInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, TokenizedCardInfo.Companion.serializer(), tokenizedCardInfo);
                            n |= 4;
                            break;
                        }
                        case 3: {
                            ewayCardInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, EwayCardInfo.Companion.serializer(), ewayCardInfo);
                            n |= 8;
                            break;
                        }
                        case 4: {
                            authMethod = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, AuthMethod.Companion.serializer(), authMethod);
                            n |= 16;
                            break;
                        }
                        case 5: {
                            payBy = compositeDecoder.decodeSerializableElement(descriptor, 5, new EnumSerializer<>("com.pelmero.hlinsurance.domain.order.PayBy", PaymentMethod.values()), payBy);
                            n |= 32;
                            break;
                        }
                        case 6: {
                            isCardHolder = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, isCardHolder);
                            n |= 64;
                            break;
                        }
                        default: {
                            // An index outside 0 to 6 stops decoding with UnknownFieldException.
                            throw new UnknownFieldException(n2);
                        }
                    }
                }
            }
            // endStructure closes the structure opened by beginStructure before the object is
            // built.
            compositeDecoder.endStructure(descriptor);
            // The mask n decides in the seen-constructor whether any required key was absent.
            return new PaymentInfo(n, paymentAmount, cardInfo, tokenizedCardInfo, ewayCardInfo, authMethod, payBy, isCardHolder, (SerializationConstructorMarker)null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // PaymentInfo has no type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer)this);
        }

    }

    public static final class Companion {
        public final KSerializer<PaymentInfo> serializer() {
            return PaymentInfo.$serializer.INSTANCE;
        }

        private Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Bit i of mask set means argument i was not supplied and is taken from info instead. For
     * example, mask 96 (32 + 64) keeps info's payBy and isCardHolder and uses the passed values
     * for the other five. marker is not read.
     */
    public static PaymentInfo copy$default(PaymentInfo info, PaymentAmount paymentAmount, CardInfo cardInfo, TokenizedCardInfo tokenizedCardInfo, EwayCardInfo ewayCardInfo, AuthMethod authMethods, PaymentMethod payBy, Boolean isCardHolder, int mask, Object marker) {
        if ((mask & 1) != 0) {
            paymentAmount = info.paymentAmount;
        }

        if ((mask & 2) != 0) {
            cardInfo = info.cardInfo;
        }

        if ((mask & 4) != 0) {
            tokenizedCardInfo = info.tokenizedCardInfo;
        }

        if ((mask & 8) != 0) {
            ewayCardInfo = info.ewayCardInfo;
        }

        if ((mask & 16) != 0) {
            authMethods = info.authMethods;
        }

        if ((mask & 32) != 0) {
            payBy = info.payBy;
        }

        if ((mask & 64) != 0) {
            isCardHolder = info.isCardHolder;
        }

        return info.copy(paymentAmount, cardInfo, tokenizedCardInfo, ewayCardInfo, authMethods, payBy, isCardHolder);
    }

    /**
     * Applies the same non-null checks as the public constructor, so a copy can never hold a null
     * amount or payBy.
     */
    public final PaymentInfo copy(PaymentAmount paymentAmount, CardInfo cardInfo, TokenizedCardInfo tokenizedCardInfo, EwayCardInfo ewayCardInfo, AuthMethod authMethods, PaymentMethod payBy, Boolean isCardHolder) {
        Intrinsics.checkNotNullParameter(paymentAmount, "payment");
        Intrinsics.checkNotNullParameter(payBy, "payBy");
        return new PaymentInfo(paymentAmount, cardInfo, tokenizedCardInfo, ewayCardInfo, authMethods, payBy, isCardHolder);
    }

    @Override
    public String toString() {
        // paymentAmount is printed under the label "payment".
        return "PaymentInfo(" + "payment=" + this.paymentAmount + ", " + "cardInfo=" + this.cardInfo + ", " + "tokenizedCardInfo=" + this.tokenizedCardInfo + ", " + "ewayCardInfo=" + this.ewayCardInfo + ", " + "authMethods=" + this.authMethods + ", " + "payBy=" + this.payBy + ", " + "isCardHolder=" + this.isCardHolder + ')';
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, taken in
        // declaration order, with a null field adding 0. This keeps the hash consistent with
        // equals, which compares the same seven fields.
        int result = this.paymentAmount.hashCode();
        result *= 31;
        CardInfo cardInfo = this.cardInfo;
        int hash = result + (cardInfo == null ? 0 : cardInfo.hashCode());
        result = hash * 31;
        TokenizedCardInfo tokenizedCardInfo = this.tokenizedCardInfo;
        hash = result + (tokenizedCardInfo == null ? 0 : tokenizedCardInfo.hashCode());
        result = hash * 31;
        EwayCardInfo ewayCardInfo = this.ewayCardInfo;
        hash = result + (ewayCardInfo == null ? 0 : ewayCardInfo.hashCode());
        result = hash * 31;
        AuthMethod authMethods = this.authMethods;
        hash = result + (authMethods == null ? 0 : authMethods.hashCode());
        // payBy is hashed without a null check because every constructing path supplies a non-null
        // value.
        hash = hash * 31 + this.payBy.hashCode();
        result = hash * 31;
        Boolean isCardHolder = this.isCardHolder;
        return result + (isCardHolder == null ? 0 : isCardHolder.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentInfo)) {
            return false;
        } else {
            PaymentInfo info = (PaymentInfo)other;
            if (!Intrinsics.areEqual(this.paymentAmount, info.paymentAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cardInfo, info.cardInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tokenizedCardInfo, info.tokenizedCardInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ewayCardInfo, info.ewayCardInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.authMethods, info.authMethods)) {
                return false;
            } else if (this.payBy != info.payBy) {
                return false;
            } else {
                return Intrinsics.areEqual(this.isCardHolder, info.isCardHolder);
            }
        }
    }

    public final CardInfo getCardInfo() {
        return this.cardInfo;
    }

    /**
     * Null amount or payBy fails at once, and the exception names the amount parameter as
     * "payment". The other five fields accept null.
     */
    public PaymentInfo(PaymentAmount paymentAmount, CardInfo cardInfo, TokenizedCardInfo tokenizedCardInfo, EwayCardInfo ewayCardInfo, AuthMethod authMethods, PaymentMethod payBy, Boolean isCardHolder) {
        super();
        Intrinsics.checkNotNullParameter(paymentAmount, "payment");
        Intrinsics.checkNotNullParameter(payBy, "payBy");
        this.paymentAmount = paymentAmount;
        this.cardInfo = cardInfo;
        this.tokenizedCardInfo = tokenizedCardInfo;
        this.ewayCardInfo = ewayCardInfo;
        this.authMethods = authMethods;
        this.payBy = payBy;
        this.isCardHolder = isCardHolder;
    }

    /**
     * Used by deserialize. Only the low seven bits of seen are tested. For example, seen = 95 (127
     * - 32) means the PayBy key never appeared, so a missing-field exception is thrown for it.
     * Null checks are skipped because the element serializers already enforce nullability.
     */
    public PaymentInfo(int seen, PaymentAmount paymentAmount, CardInfo cardInfo, TokenizedCardInfo tokenizedCardInfo, EwayCardInfo ewayCardInfo, AuthMethod authMethods, PaymentMethod payBy, Boolean isCardHolder, SerializationConstructorMarker serializationConstructorMarker) {
        if (127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
        }

        this.paymentAmount = paymentAmount;
        this.cardInfo = cardInfo;
        this.tokenizedCardInfo = tokenizedCardInfo;
        this.ewayCardInfo = ewayCardInfo;
        this.authMethods = authMethods;
        this.payBy = payBy;
        this.isCardHolder = isCardHolder;
    }

    /**
     * Writes elements 0 to 6 in descriptor order. Nullable fields go through
     * encodeNullableSerializableElement, so a null reaches the format as a value instead of
     * failing.
     */
    public static final void writeSelf(PaymentInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, PaymentAmount.$serializer.INSTANCE, self.paymentAmount);
        output.encodeNullableSerializableElement(serialDesc, 1, CardInfo.Companion.serializer(), self.cardInfo);
        output.encodeNullableSerializableElement(serialDesc, 2, TokenizedCardInfo.Companion.serializer(), self.tokenizedCardInfo);
        output.encodeNullableSerializableElement(serialDesc, 3, EwayCardInfo.Companion.serializer(), self.ewayCardInfo);
        output.encodeNullableSerializableElement(serialDesc, 4, AuthMethod.Companion.serializer(), self.authMethods);
        // Uses the same "PayBy" enum serial name as childSerializers and deserialize, so encoding
        // and decoding agree.
        output.encodeSerializableElement(serialDesc, 5, new EnumSerializer("com.pelmero.hlinsurance.domain.order.PayBy", (Enum[]) PaymentMethod.values()), self.payBy);
        output.encodeNullableSerializableElement(serialDesc, 6, BooleanSerializer.INSTANCE, self.isCardHolder);
    }
}
