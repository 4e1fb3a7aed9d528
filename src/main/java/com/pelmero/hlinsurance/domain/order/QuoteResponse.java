/*
 * Holds a premium quote made of four OrderAmount values (gross, total, total without levy, levy),
 * a levy-ready flag and a levy rate string, with getters and value-based equals, hashCode and
 * toString. serialize hands the value to writeSelf, which writes the six elements at indices 0 to
 * 5. deserialize reads them either in one fixed pass or by index, recording each seen element as a
 * bit in a mask. The marker constructor then throws unless all six bits are set, because the
 * descriptor marks none as optional. The index order in the descriptor block, writeSelf,
 * childSerializers and the decode switch must all agree.
 */
package com.pelmero.hlinsurance.domain.order;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class QuoteResponse {

    private final OrderAmount grossPremium;
    private final OrderAmount totalPremium;
    private final OrderAmount totalPremiumExcludeLevy;

    private final OrderAmount levyPremium;

    /**
     * Kept as a primitive, so it is written and read with the boolean element methods rather than
     * a nested serializer.
     */
    private final boolean isLevyReady;

    /**
     * Held as text exactly as decoded; nothing in this class parses it as a number.
     */
    private final String levyRate;

    // region serialization

    public static final void writeSelf(QuoteResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        // Indices 0 to 3 all use the same OrderAmount serializer, so only the index tells the four
        // amounts apart; swapping two indices here would exchange those amounts in the output
        // without any error.
        output.encodeSerializableElement(serialDesc, 0, OrderAmount.$serializer.INSTANCE, self.grossPremium);
        output.encodeSerializableElement(serialDesc, 1, OrderAmount.$serializer.INSTANCE, self.totalPremium);
        output.encodeSerializableElement(serialDesc, 2, OrderAmount.$serializer.INSTANCE, self.totalPremiumExcludeLevy);
        output.encodeSerializableElement(serialDesc, 3, OrderAmount.$serializer.INSTANCE, self.levyPremium);
        // The two primitive-typed fields use encodeBooleanElement and encodeStringElement directly
        // instead of a child serializer.
        output.encodeBooleanElement(serialDesc, 4, self.isLevyReady);
        output.encodeStringElement(serialDesc, 5, self.levyRate);

    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<QuoteResponse> serializer() {
            return $serializer.INSTANCE;
        }

    }

    public static final class $serializer implements GeneratedSerializer<QuoteResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {

        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions must match element indices: four OrderAmount entries for 0–3, then the
            // boolean and string serializers for 4 and 5.
            return new KSerializer[]{
                    OrderAmount.$serializer.INSTANCE,
                    OrderAmount.$serializer.INSTANCE,
                    OrderAmount.$serializer.INSTANCE,
                    OrderAmount.$serializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    StringSerializer.INSTANCE
            };
        }

        @Override
        public QuoteResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder output = decoder.beginStructure(descriptor);

            int bitMask;
            OrderAmount _grossPremium = null;
            OrderAmount _totalPremium = null;
            OrderAmount _totalPremiumExcludeLevy = null;
            OrderAmount _levyPremium = null;
            // A primitive boolean cannot start as null, so it starts as false; if index 4 never
            // arrives, the mask check in the constructor throws before this default can reach an
            // instance.
            boolean _isLevyReady = false;
            String _levyRate = null;

            if (output.decodeSequentially()) {
                // 63 is 0b111111, one bit for each of the six elements, all read in this branch.
                bitMask = 63;
                _grossPremium = output.decodeSerializableElement(descriptor, 0, OrderAmount.$serializer.INSTANCE, null);
                _totalPremium = output.decodeSerializableElement(descriptor, 1, OrderAmount.$serializer.INSTANCE, null);
                _totalPremiumExcludeLevy = output.decodeSerializableElement(descriptor, 2, OrderAmount.$serializer.INSTANCE, null);
                _levyPremium = output.decodeSerializableElement(descriptor, 3, OrderAmount.$serializer.INSTANCE, null);
                // The primitive elements take no previous value; they are simply read at their
                // index.
                _isLevyReady = output.decodeBooleanElement(descriptor, 4);
                _levyRate = output.decodeStringElement(descriptor, 5);
            } else {
                boolean cont = true;
                bitMask = 0;
                while (cont) {
                    final int index = output.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            cont = false;
                            break;
                        case 0:
                            // Each amount passes its current value as the previous one, so a
                            // repeated index gives the element serializer the earlier result.
                            _grossPremium = output.decodeSerializableElement(descriptor, 0, OrderAmount.$serializer.INSTANCE, _grossPremium);
                            bitMask |= 1;
                            break;
                        case 1:
                            _totalPremium = output.decodeSerializableElement(descriptor, 1, OrderAmount.$serializer.INSTANCE, _totalPremium);
                            bitMask |= 2;
                            break;
                        case 2:
                            _totalPremiumExcludeLevy = output.decodeSerializableElement(descriptor, 2, OrderAmount.$serializer.INSTANCE, _totalPremiumExcludeLevy);
                            bitMask |= 4;
                            break;
                        case 3:
                            _levyPremium = output.decodeSerializableElement(descriptor, 3, OrderAmount.$serializer.INSTANCE, _levyPremium);
                            bitMask |= 8;
                            break;
                        case 4:
                            // A repeated index 4 or 5 just overwrites the earlier value; OR-ing
                            // the same bit again leaves the mask unchanged.
                            _isLevyReady = output.decodeBooleanElement(descriptor, 4);
                            bitMask |= 16;
                            break;
                        case 5:
                            _levyRate = output.decodeStringElement(descriptor, 5);
                            bitMask |= 32;
                            break;
                        default:
                            // An index outside 0 to 5 stops decoding with an exception naming that
                            // index.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closing the structure before construction keeps the begin/end pairing intact even
            // when the constructor goes on to throw.
            output.endStructure(descriptor);
            return new QuoteResponse(
                    bitMask,
                    _grossPremium,
                    _totalPremium,
                    _totalPremiumExcludeLevy,
                    _levyPremium,
                    _isLevyReady,
                    _levyRate,
                    null
            );
        }

        @Override
        public void serialize(Encoder encoder, QuoteResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            QuoteResponse.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            // The size 6 must equal the number of addElement calls; names are the capitalised keys
            // expected in input, and false makes every element required.
            final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.QuoteResponse", INSTANCE, 6);
            serialDesc.addElement("GrossPremium", false);
            serialDesc.addElement("TotalPremium", false);
            serialDesc.addElement("TotalPremiumExcludeLevy", false);
            serialDesc.addElement("LevyPremium", false);
            serialDesc.addElement("IsLevyReady", false);
            serialDesc.addElement("LevyRate", false);
            descriptor = serialDesc;
        }
    }

    public QuoteResponse(int seen, OrderAmount grossPremium, OrderAmount totalPremium, OrderAmount totalPremiumExcludeLevy, OrderAmount levyPremium, boolean isLevyReady, String levyRate, SerializationConstructorMarker unused) {
        // For example, input lacking LevyRate ends with seen = 1 + 2 + 4 + 8 + 16 = 31, and 31 &
        // 63 = 31 ≠ 63, so the missing-field exception is thrown and nothing is assigned.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, QuoteResponse.$serializer.INSTANCE.getDescriptor());
        }
        this.grossPremium = grossPremium;
        this.totalPremium = totalPremium;
        this.totalPremiumExcludeLevy = totalPremiumExcludeLevy;
        this.levyPremium = levyPremium;
        this.isLevyReady = isLevyReady;
        this.levyRate = levyRate;
    }

    // endregion

    public final OrderAmount getGrossPremium() {
        return this.grossPremium;
    }

    public final OrderAmount getLevyPremium() {
        return this.levyPremium;
    }

    public final String getLevyRate() {
        return this.levyRate;
    }

    public final OrderAmount getTotalPremium() {
        return this.totalPremium;
    }

    public final OrderAmount getTotalPremiumExcludeLevy() {
        return this.totalPremiumExcludeLevy;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof QuoteResponse)) {
            return false;
        } else {
            QuoteResponse response = (QuoteResponse) object;
            // Checks fields in declaration order and returns false at the first difference; the
            // primitive flag is compared with != rather than areEqual.
            if (!Intrinsics.areEqual(this.grossPremium, response.grossPremium)) {
                return false;
            } else if (!Intrinsics.areEqual(this.totalPremium, response.totalPremium)) {
                return false;
            } else if (!Intrinsics.areEqual(this.totalPremiumExcludeLevy, response.totalPremiumExcludeLevy)) {
                return false;
            } else if (!Intrinsics.areEqual(this.levyPremium, response.levyPremium)) {
                return false;
            } else if (this.isLevyReady != response.isLevyReady) {
                return false;
            } else if (!Intrinsics.areEqual(this.levyRate, response.levyRate)) {
                return false;
            } else return true;
        }
    }

    /**
     * The getter keeps the field's own name, isLevyReady, rather than gaining a get prefix.
     */
    public final boolean isLevyReady() {
        return this.isLevyReady;
    }

    @Override
    public int hashCode() {
        // Folds the six hashes with factor 31 in declaration order; the flag contributes 1 for
        // true and 0 for false.
        return ((((this.grossPremium.hashCode() * 31 +
                this.totalPremium.hashCode()) * 31 +
                this.totalPremiumExcludeLevy.hashCode()) * 31 +
                this.levyPremium.hashCode()) * 31 +
                (this.isLevyReady ? 1 : 0)) * 31 +
                this.levyRate.hashCode();
    }

    @Override
    public String toString() {
        return "QuoteResponse(grossPremium=" + this.grossPremium + ", totalPremium=" + this.totalPremium + ", totalPremiumExcludeLevy=" + this.totalPremiumExcludeLevy + ", levyPremium=" + this.levyPremium + ", isLevyReady=" + this.isLevyReady + ", levyRate=" + this.levyRate + ")";
    }
}
