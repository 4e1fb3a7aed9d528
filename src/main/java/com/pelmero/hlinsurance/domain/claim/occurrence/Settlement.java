/*
 * Holds settlement payment details as an immutable value: a direct credit payment, a faster
 * payment and a payment mode string, each nullable. It carries its own kotlinx.serialization
 * serializer. Serialization flows from $serializer.serialize to the static write, which emits
 * three nullable elements in index order and hands the two payment objects to the serializers from
 * their own companions. Deserialization gathers the three values and a bit mask and passes them to
 * the marker constructor. Every field may be null, but every element is marked required, so input
 * must name all three even when a value is null.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence;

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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Settlement {
    /**
     * Callers get the serializer through this field; the null marker only lets the Companion field
     * call the private Companion constructor.
     */
    public static final Settlement.Companion Companion = new Settlement.Companion((DefaultConstructorMarker)null);
    /**
     * All three fields are nullable, and hashCode, equals and the serializer each treat null as a
     * normal value.
     */
    private final DirectCreditPayment directCreditPayment;
    private final FasterPayment fasterPayment;
    private final String paymentMode;

    /**
     * Every element goes through encodeNullableSerializableElement, so a null field is still
     * handed to the encoder at its index instead of being skipped here.
     */
    public static final void write(Settlement self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, DirectCreditPayment.Companion.serializer(), self.directCreditPayment);
        output.encodeNullableSerializableElement(serialDesc, 1, FasterPayment.Companion.serializer(), self.fasterPayment);
        output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.paymentMode);
    }

    @Override
    public String toString() {
        return "Settlement(directCreditPayment=" + this.directCreditPayment + ", fasterPayment=" + this.fasterPayment + ", paymentMode=" + this.paymentMode + ")";
    }

    @Override
   public int hashCode() { DirectCreditPayment directCreditPayment = this.directCreditPayment;
        int paymentModeHash = 0;
        int result = ((directCreditPayment == null?0:directCreditPayment.hashCode()) * 31 + (this.fasterPayment == null?0:this.fasterPayment.hashCode())) * 31;
        String paymentMode = this.paymentMode;
        if(paymentMode != null) {
            paymentModeHash = paymentMode.hashCode();
        }

        return result + paymentModeHash; }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the object must be a Settlement whose
        // three fields match under Intrinsics.areEqual, where two nulls are equal.
        if(this != other) {
            if(other instanceof Settlement) {
                if(!Intrinsics.areEqual(this.directCreditPayment, ((Settlement)other).directCreditPayment)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.fasterPayment, ((Settlement)other).fasterPayment)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.paymentMode, ((Settlement)other).paymentMode)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Stores the three references as given, with no check that relates them to one another.
     */
    public Settlement(DirectCreditPayment directCreditPayment, FasterPayment fasterPayment, String paymentMode) {
        this.directCreditPayment = directCreditPayment;
        this.fasterPayment = fasterPayment;
        this.paymentMode = paymentMode;
    }

    // Used by the generated serializer; each bit of seen1 marks a decoded field.
    public Settlement(int seen1, DirectCreditPayment directCreditPayment, FasterPayment fasterPayment, String paymentMode, SerializationConstructorMarker serializationConstructorMarker) {
        // 7 is bits 0, 1 and 2. Input naming only DirectCreditPayment and PaymentMode gives seen1
        // = 1 | 4 = 5, and 5 & 7 = 5 ≠ 7, so decoding fails even though FasterPayment could have
        // been null.
        if((seen1 & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, Settlement.$serializer.INSTANCE.getDescriptor());
        }
        this.directCreditPayment = directCreditPayment;
        this.fasterPayment = fasterPayment;
        this.paymentMode = paymentMode;
    }

    public static final class Companion {
        public final KSerializer<Settlement> serializer() {
            // Returns the single $serializer instance created in its static block.
            return Settlement.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<Settlement> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each child serializer is wrapped with getNullable to match the nullable fields, in
            // index order 0 to 2.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(DirectCreditPayment.Companion.serializer()), BuiltinSerializersKt.getNullable(FasterPayment.Companion.serializer()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public Settlement deserialize(Decoder decoder) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder dec = decoder.beginStructure(desc);
            // The locals are typed Object and start as null. A field never supplied stays null,
            // but its clear bit still fails the mask check.
            Object directCreditPayment = null;
            Object fasterPayment = null;
            Object paymentMode = null;
            int seen = 0;
            // When the decoder promises in-order, complete input, each element is read once by
            // index and the mask is set to 7 directly.
            if(dec.decodeSequentially()) {
                directCreditPayment = dec.decodeNullableSerializableElement(desc, 0, DirectCreditPayment.Companion.serializer(), null);
                fasterPayment = dec.decodeNullableSerializableElement(desc, 1, FasterPayment.Companion.serializer(), null);
                paymentMode = dec.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
                seen = 7;
            } else {
                boolean decoding = true;

                // In every other case this loops until DECODE_DONE and accepts elements in any
                // order. The value decoded so far is passed back for a repeated index, and its bit
                // stays set.
                while(decoding) {
                    int index = dec.decodeElementIndex(desc);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            directCreditPayment = dec.decodeNullableSerializableElement(desc, 0, DirectCreditPayment.Companion.serializer(), directCreditPayment);
                            seen |= 1;
                            break;
                        case 1:
                            fasterPayment = dec.decodeNullableSerializableElement(desc, 1, FasterPayment.Companion.serializer(), fasterPayment);
                            seen |= 2;
                            break;
                        case 2:
                            paymentMode = dec.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, paymentMode);
                            seen |= 4;
                            break;
                        default:
                            // Any index other than 0 to 2 or DECODE_DONE aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            dec.endStructure(desc);
            // The casts restore the field types, and the constructor checks the mask before
            // storing anything.
            return new Settlement(seen, (DirectCreditPayment)directCreditPayment, (FasterPayment)fasterPayment, (String)paymentMode, (SerializationConstructorMarker)null);
        }

        @Override
        public void serialize(Encoder encoder, Settlement value) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder enc = encoder.beginStructure(desc);
            // Shares write with any other caller, so serialize only adds the begin and end of the
            // structure.
            Settlement.write(value, enc, desc);
            enc.endStructure(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Three elements under the full class name; the addElement order below defines indices
            // 0 to 2.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.Settlement", serializer, 3);
            // Names are used exactly as spelled, and false marks each element as required, which
            // the mask of 7 enforces.
            generatedDescriptor.addElement("DirectCreditPayment", false);
            generatedDescriptor.addElement("FasterPayment", false);
            generatedDescriptor.addElement("PaymentMode", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Settlement has no type parameters, so the interface default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
