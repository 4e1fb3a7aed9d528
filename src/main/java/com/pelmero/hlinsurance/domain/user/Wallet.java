/*
 * Holds a card record made of a required card id, an optional bank and a required masked number,
 * and converts it to and from kotlinx.serialization formats. The nested $serializer pairs
 * writeSelf for output with a decoding loop for input, and tracks each key it reads as a bit in a
 * seen mask, with bit 0 for TokenizedCardId, bit 1 for Bank and bit 2 for MaskedCardNumber. The
 * mask-checking constructor uses that mask to reject input missing a required key and to default
 * Bank to null when it is absent. Omitting a null Bank on output therefore still reads back as an
 * equal Wallet.
 */
package com.pelmero.hlinsurance.domain.user;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Wallet {
    public static final Companion Companion = new Companion(null);
    /**
     * The only nullable field; both the descriptor and the child serializers treat element 1 as
     * optional.
     */
    private final String bank;
    private final String maskedCardNumber;
    private final String tokenizedCardId;

    public final String getBank() {
        return this.bank;
    }

    /**
     * Returns the tokenized card id, which is also the value toString prints as id.
     */
    public final String getId() {
        return this.tokenizedCardId;
    }

    public final String getMaskedCardNumber() {
        return this.maskedCardNumber;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Wallet)) {
            return false;
        }
        Wallet wallet = (Wallet) obj;
        // Intrinsics.areEqual tolerates nulls, so two wallets that both lack a bank still compare
        // equal.
        if (!Intrinsics.areEqual(this.tokenizedCardId, wallet.tokenizedCardId) || !Intrinsics.areEqual(this.bank, wallet.bank) || !Intrinsics.areEqual(this.maskedCardNumber, wallet.maskedCardNumber)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the fields as (id * 31 + bank) * 31 + masked, counting a null bank as 0 so that
        // it matches equals.
        int hashCode = this.tokenizedCardId.hashCode() * 31;
        String bankName = this.bank;
        return ((hashCode + (bankName == null ? 0 : bankName.hashCode())) * 31) + this.maskedCardNumber.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "Wallet(id=" + this.tokenizedCardId + ", bankName=" + this.bank + ", maskedNumber=" + this.maskedCardNumber + ')';
    }

    public static final class $serializer implements GeneratedSerializer<Wallet> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.Wallet", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("TokenizedCardId", false);
            // Only Bank is marked optional (true), which is why the constructor's required mask
            // leaves out bit 1.
            pluginGeneratedSerialDescriptor.addElement("Bank", true);
            pluginGeneratedSerialDescriptor.addElement("MaskedCardNumber", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Wallet wallet) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(wallet, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            Wallet.writeSelf(wallet, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public Wallet deserialize(Decoder decoder) {
            int seen;
            String tokenizedCardId;
            Object bank;
            String maskedCardNumber;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            String readTokenizedCardId = null;
            if (beginStructure.decodeSequentially()) {
                String decodeStringElement = beginStructure.decodeStringElement(descriptor2, 0);
                // In sequential mode all three elements arrive in order, so seen is set to 7,
                // which is bits 0, 1 and 2 together.
                String nullableBank = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, null);
                tokenizedCardId = decodeStringElement;
                maskedCardNumber = beginStructure.decodeStringElement(descriptor2, 2);
                bank = nullableBank;
                seen = 7;
            } else {
                int seenFlags = 0;
                boolean reading = true;
                String readMaskedCardNumber = null;
                Object readBank = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        readTokenizedCardId = beginStructure.decodeStringElement(descriptor2, 0);
                        seenFlags |= 1;
                    } else if (decodeElementIndex == 1) {
                        // The bank read so far is passed as the previous value, so a repeated Bank
                        // key replaces it and the last occurrence wins.
                        readBank = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, readBank);
                        seenFlags |= 2;
                    } else if (decodeElementIndex != 2) {
                        // Indices 0 to 2 are handled above; any other index throws rather than
                        // being ignored.
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        readMaskedCardNumber = beginStructure.decodeStringElement(descriptor2, 2);
                        seenFlags |= 4;
                    }
                }
                seen = seenFlags;
                bank = readBank;
                tokenizedCardId = readTokenizedCardId;
                maskedCardNumber = readMaskedCardNumber;
            }
            beginStructure.endStructure(descriptor2);
            // The bank was held as Object for the nullable decode call and is cast back here, so a
            // null bank passes through unchanged.
            return new Wallet(seen, tokenizedCardId, (String) bank, maskedCardNumber, null);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Bank is wrapped as nullable so that an explicit null in the input decodes instead of
            // failing.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<Wallet> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public Wallet(int seen, String tokenizedCardId, String bank, String maskedCardNumber, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 5 requires bits 0 and 2. For example, seen = 3 (id and bank only) gives 3 & 5 = 1,
        // not 5, so MaskedCardNumber is reported missing, while seen = 5 passes and leaves the
        // bank null.
        if (5 != (seen & 5)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 5, $serializer.INSTANCE.getDescriptor());
        }
        this.tokenizedCardId = tokenizedCardId;
        // Bit 1 clear means Bank never appeared in the input, so it takes its default of null.
        if ((seen & 2) == 0) {
            this.bank = null;
        } else {
            this.bank = bank;
        }
        this.maskedCardNumber = maskedCardNumber;
    }

    public static final void writeSelf(Wallet self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.tokenizedCardId);
        boolean encodeBank = false;
        // A null bank is skipped unless the encoder asks for defaults; omitting it is safe because
        // the constructor restores null when bit 1 is clear.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.bank != null) {
            encodeBank = true;
        }
        if (encodeBank) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.bank);
        }
        // The masked number is written last, after the optional bank, so elements always go out in
        // index order.
        output.encodeStringElement(serialDesc, 2, self.maskedCardNumber);
    }
}
