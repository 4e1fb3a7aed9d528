/*
 * Immutable value holding an HKID string, a product plan string and a total premium of type
 * OrderAmount, read and written through kotlinx.serialization. $serializer.serialize opens a
 * structure and calls write$Self to emit the three elements by index. deserialize gathers the
 * elements with a three-bit seen mask and passes the mask to the marker constructor, which throws
 * if any element is absent. Getters expose the fields, and equals, hashCode and toString cover all
 * three.
 */
package com.pelmero.hlinsurance.domain.order.accident;

import com.pelmero.hlinsurance.domain.order.OrderAmount;

import kotlinx.serialization.Serializable;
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

@Serializable
public final class VerifiedInsuredPersonInfo {
    public static final Companion Companion = new Companion(null);
    private final String hkid;
    private final String productPlan;
    private final OrderAmount totalPremium;

    // Used by the serializer; all three fields must have been read.
    public VerifiedInsuredPersonInfo(int seen, String hkid, String productPlan, OrderAmount totalPremium,
            SerializationConstructorMarker marker) {
        // 7 covers bits 0 to 2, one per element. For example, input holding only HKID and
        // TotalPremium gives seen 5, so the check fails and names ProductPlan as missing.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.hkid = hkid;
        this.productPlan = productPlan;
        this.totalPremium = totalPremium;
    }

    public static final class $serializer implements GeneratedSerializer<VerifiedInsuredPersonInfo> {
        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // HKID, ProductPlan and TotalPremium are the element names the format reads and
            // writes. All three are required, and their order fixes the indices used in the code
            // below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pelmero.hlinsurance.domain.order.accident.VerifiedInsuredPersonInfo", INSTANCE, 3);
            serialDescriptor.addElement("HKID", false);
            serialDescriptor.addElement("ProductPlan", false);
            serialDescriptor.addElement("TotalPremium", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, VerifiedInsuredPersonInfo verifiedInsuredPersonInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(verifiedInsuredPersonInfo, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            VerifiedInsuredPersonInfo.write$Self(verifiedInsuredPersonInfo, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Slot i must hold the serializer for element i. None of the three is wrapped as
            // nullable, so null is not a legal value for any of them.
            KSerializer[] serializers = new KSerializer[3];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = StringSerializer.INSTANCE;
            serializers[2] = OrderAmount.$serializer.INSTANCE;
            return serializers;
        }

        @Override
        public VerifiedInsuredPersonInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            Object hkid = null;
            String productPlan = null;
            Object totalPremium = null;
            int i = 0;
            // With in-order input, the three elements are read as indices 0, 1 and 2, and the mask
            // is set to 7 directly.
            if (input.decodeSequentially()) {
                hkid = input.decodeStringElement(serialDescriptor, 0);
                productPlan = input.decodeStringElement(serialDescriptor, 1);
                totalPremium = input.decodeSerializableElement(serialDescriptor, 2, OrderAmount.$serializer.INSTANCE, null);
                i = 7;
            } else {
                // Indices arrive in any order until DECODE_DONE. A repeated HKID or ProductPlan
                // overwrites the earlier string, while TotalPremium passes its earlier value so it
                // can be merged. Any other index aborts with UnknownFieldException.
                while (decoding) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else if (index == 0) {
                        hkid = input.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                    } else if (index == 1) {
                        productPlan = input.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                    } else if (index == 2) {
                        totalPremium = input.decodeSerializableElement(serialDescriptor, 2, OrderAmount.$serializer.INSTANCE, totalPremium);
                        i |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            // Completeness is checked by the constructor that receives the mask, not here.
            return new VerifiedInsuredPersonInfo(i, (String) hkid, productPlan, (OrderAmount) totalPremium, (SerializationConstructorMarker) null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Writes the elements in descriptor index order. It must be called inside an open structure,
     * as serialize does.
     */
    public static final void write$Self(VerifiedInsuredPersonInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        output.encodeStringElement(serialDesc, 0, self.hkid);
        output.encodeStringElement(serialDesc, 1, self.productPlan);
        output.encodeSerializableElement(serialDesc, 2, OrderAmount.$serializer.INSTANCE, self.totalPremium);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<VerifiedInsuredPersonInfo> serializer() {
            return VerifiedInsuredPersonInfo.$serializer.INSTANCE;
        }
    }

    public final String getHkid() {
        return this.hkid;
    }

    public final String getProductPlan() {
        return this.productPlan;
    }

    public final OrderAmount getTotalPremium() {
        return this.totalPremium;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VerifiedInsuredPersonInfo)) {
            return false;
        }
        // Equal only when all three fields match under Intrinsics.areEqual.
        VerifiedInsuredPersonInfo verifiedInsuredPersonInfo = (VerifiedInsuredPersonInfo) o;
        if (!Intrinsics.areEqual(this.hkid, verifiedInsuredPersonInfo.hkid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productPlan, verifiedInsuredPersonInfo.productPlan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalPremium, verifiedInsuredPersonInfo.totalPremium)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based combination over the fields in declaration order. With field
        // hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
        int hkidHash = this.hkid.hashCode();
        return (((hkidHash * 31) + this.productPlan.hashCode()) * 31) + this.totalPremium.hashCode();
    }

    @Override
    public String toString() {
        // Prints all three fields in declaration order.
        return "VerifiedInsuredPersonInfo(hkid=" + this.hkid + ", productPlan=" + this.productPlan + ", totalPremium=" + this.totalPremium + ')';
    }
}
