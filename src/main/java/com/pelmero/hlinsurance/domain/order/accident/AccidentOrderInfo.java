/*
 * A product-plan string paired with a threeten-backport LocalDate commencement date, serialized as
 * the two required elements ProductPlan and CommencementDate. The date goes through
 * LocalDateIsoLenientSerializer in childSerializers, deserialize and writeSelf alike, so swapping
 * its serializer means changing all three. Decoding records each seen index in a two-bit mask that
 * the marker constructor checks, and encoding goes through writeSelf. The public constructor
 * rejects null for both fields, and equals, hashCode and toString use both.
 */
package com.pelmero.hlinsurance.domain.order.accident;

import org.threeten.bp.LocalDate;

import app.serial.LocalDateIsoLenientSerializer;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class AccidentOrderInfo {

    private final String productPlan;

    private final LocalDate commencementDate;
    public static final Companion Companion = new Companion(null);

    /**
     * Shared singleton serializer. The static block builds the descriptor once, with index 0
     * ProductPlan and index 1 CommencementDate, neither optional.
     */
    public static final class $serializer implements GeneratedSerializer<AccidentOrderInfo> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.accident.AccidentOrderInfo", $serializer, 2);
            $serialDesc.addElement("ProductPlan", false);
            $serialDesc.addElement("CommencementDate", false);
            descriptor = $serialDesc;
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

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Index 0 is a plain string; index 1 uses the same date serializer that deserialize
            // and writeSelf use.
            return new KSerializer[]{StringSerializer.INSTANCE, LocalDateIsoLenientSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public AccidentOrderInfo deserialize(Decoder decoder) {
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            Object productPlan = null;
            Object commencementDate = null;
            // Sequential mode reads both elements in order and sets the mask directly to 3 (bits 0
            // and 1).
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                productPlan = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                commencementDate = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, LocalDateIsoLenientSerializer.INSTANCE, null);
                seen = 3;
            } else {
                int seenSoFar = 0;
                // Keyed mode reads until DECODE_DONE, OR-ing bit 1 for ProductPlan and bit 2 for
                // CommencementDate. A repeated date key is decoded with the earlier date as
                // previousValue, while a repeated plan key just overwrites.
                while (true) {
                    int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    }
                    if (index == 0) {
                        productPlan = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        seenSoFar |= 1;
                    } else {
                        // Any index other than 0 or 1 is rejected with UnknownFieldException.
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        commencementDate = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, LocalDateIsoLenientSerializer.INSTANCE, commencementDate);
                        seenSoFar |= 2;
                    }
                }
                seen = seenSoFar;
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // If a key never arrived, its local is still null; the constructor's mask check fails
            // before that value is stored.
            return new AccidentOrderInfo(seen, (String) productPlan, (LocalDate) commencementDate, (SerializationConstructorMarker) null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, AccidentOrderInfo accidentOrderInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(accidentOrderInfo, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            AccidentOrderInfo.writeSelf(accidentOrderInfo, compositeEncoderBeginStructure, serialDescriptor);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AccidentOrderInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Both arguments are null-checked, so passing null for either throws before anything is
     * assigned.
     */
    public AccidentOrderInfo(String productPlan, LocalDate commencementDate) {
        Intrinsics.checkNotNullParameter(productPlan, "productPlan");
        Intrinsics.checkNotNullParameter(commencementDate, "commencementDate");
        this.productPlan = productPlan;
        this.commencementDate = commencementDate;
    }

    // Used by the serializer; the bit mask records which elements were read, all of them are required.
    public AccidentOrderInfo(int seen, String productPlan, LocalDate commencementDate, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: input with only ProductPlan gives seen = 1, and 1 & 3 = 1 ≠ 3, so a
        // missing-field exception is thrown for CommencementDate. Only seen = 3 passes.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.productPlan = productPlan;
        this.commencementDate = commencementDate;
    }

    /**
     * Writes the plan and then the date in index order; neither write needs null handling because
     * both fields are non-nullable.
     */
    public static final void writeSelf(AccidentOrderInfo accidentOrderInfo, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(accidentOrderInfo, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, accidentOrderInfo.productPlan);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, LocalDateIsoLenientSerializer.INSTANCE, accidentOrderInfo.commencementDate);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AccidentOrderInfo)) {
                return false;
            }
            AccidentOrderInfo accidentOrderInfo = (AccidentOrderInfo) obj;
            if (!Intrinsics.areEqual(this.productPlan, accidentOrderInfo.productPlan) || !Intrinsics.areEqual(this.commencementDate, accidentOrderInfo.commencementDate)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "AccidentOrderInfo(productPlan=" + this.productPlan + ", commencementDate=" + this.commencementDate + ')';
    }

    @Override
    public int hashCode() {
        // Computes 31 times the plan's hash plus the date's hash, covering the same two fields
        // that equals compares.
        return (this.productPlan.hashCode() * 31) + this.commencementDate.hashCode();
    }
}
