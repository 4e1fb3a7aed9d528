/*
 * Carries the data for verifying a home assistant order: a policy holder, the home assistant, the
 * order info and a nullable voucher list. It converts them with kotlinx.serialization under the
 * keys PolicyHolder, HomeAssistant, OrderInfo and Vouchers. serialize hands the object to
 * writeSelf, which writes the four elements at indices 0 to 3. deserialize reads them back in that
 * order or by index, sets one bit per element, and passes the mask to a constructor that throws if
 * any index was never reported. The descriptor in $serializer fixes the element order shared by
 * writeSelf, childSerializers and deserialize.
 */
package com.pelmero.hlinsurance.domain.order.homeassistant;

import com.pelmero.hlinsurance.domain.order.HomeAssistant;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class HomeAssistantVerifyOrderDetail {
    public static final Companion Companion = new Companion(null);

    /**
     * Fields are declared in a different order from the descriptor; the wire order follows the
     * descriptor, with HomeAssistant at index 1.
     */
    private final HomeAssistant homeAssistant;

    private final HomeAssistantOrderInfo orderInfo;

    private final PolicyHolder policyHolder;

    /**
     * May be null; hashCode and writeSelf both handle that case.
     */
    private final List<String> vouchers;

    /**
     * Bits 0 to 3 of seen stand for the four elements in descriptor order, so 15 means all were read.
     * Example: input without Vouchers gives 7, 7 & 15 = 7, and the constructor throws before any
     * field is assigned.
     */
    public HomeAssistantVerifyOrderDetail(int seen, PolicyHolder policyHolder, HomeAssistant homeAssistant, HomeAssistantOrderInfo homeAssistantOrderInfo, List<String> vouchers, SerializationConstructorMarker serializationConstructorMarker) {
        // all four fields are required
        if (15 != (seen & 15)) {
            // Example: seen 13, binary 1101, lacks bit 1, so the error names HomeAssistant.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        // No null checks here, unlike the public constructor; a null vouchers value is valid.
        this.policyHolder = policyHolder;
        this.homeAssistant = homeAssistant;
        this.orderInfo = homeAssistantOrderInfo;
        this.vouchers = vouchers;
    }

    public HomeAssistantVerifyOrderDetail(PolicyHolder policyHolder, HomeAssistant homeAssistant, HomeAssistantOrderInfo orderInfo, List<String> vouchers) {
        // Only three checks, because vouchers is nullable and a null list is accepted.
        Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
        Intrinsics.checkNotNullParameter(homeAssistant, "homeAssistant");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.policyHolder = policyHolder;
        this.homeAssistant = homeAssistant;
        this.orderInfo = orderInfo;
        this.vouchers = vouchers;
    }

    public static final void writeSelf(HomeAssistantVerifyOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Indices 0 to 3 must stay aligned with the addElement order and with childSerializers.
        output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
        // The HomeAssistant serializer is fetched through its companion on each call rather than
        // from a $serializer instance.
        output.encodeSerializableElement(serialDesc, 1, HomeAssistant.Companion.serializer(), self.homeAssistant);
        output.encodeSerializableElement(serialDesc, 2, HomeAssistantOrderInfo.$serializer.INSTANCE, self.orderInfo);
        // Nullable write, so this code passes a null list to the encoder as element 3 instead of
        // skipping it; a new string-list serializer is built on each call.
        output.encodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.vouchers);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeAssistantVerifyOrderDetail)) {
            return false;
        }
        HomeAssistantVerifyOrderDetail homeAssistantVerifyOrderDetail = (HomeAssistantVerifyOrderDetail) other;
        // Fields are compared in descriptor order, and areEqual counts two null voucher lists as
        // equal.
        if (!Intrinsics.areEqual(this.policyHolder, homeAssistantVerifyOrderDetail.policyHolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeAssistant, homeAssistantVerifyOrderDetail.homeAssistant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderInfo, homeAssistantVerifyOrderDetail.orderInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vouchers, homeAssistantVerifyOrderDetail.vouchers)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the three non-null hashes with multiplier 31. Example: hashes 1, 2 and 3 with null
        // vouchers give ((1*31+2)*31+3)*31 = 31806.
        int hashCode = ((((this.policyHolder.hashCode() * 31) + this.homeAssistant.hashCode()) * 31) + this.orderInfo.hashCode()) * 31;
        List<String> list = this.vouchers;
        // A null list adds 0, while an empty list adds its List hash of 1, so the two hash
        // differently.
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        return "HomeAssistantVerifyOrderDetail(policyHolder=" + this.policyHolder + ", homeAssistant=" + this.homeAssistant + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<HomeAssistantVerifyOrderDetail> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<HomeAssistantVerifyOrderDetail> {
        /**
         * Declared before descriptor so the static block below can pass this instance.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element count 4 must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantVerifyOrderDetail", INSTANCE, 4);
            serialDescriptor.addElement("PolicyHolder", false);
            serialDescriptor.addElement("HomeAssistant", false);
            serialDescriptor.addElement("OrderInfo", false);
            // false marks Vouchers as required even though its value is nullable; its index must
            // be reported even when the value is null.
            serialDescriptor.addElement("Vouchers", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The fourth serializer is wrapped as nullable to match the nullable encode and decode
            // calls for index 3.
            return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, HomeAssistant.Companion.serializer(),
                    HomeAssistantOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE))};
        }

        @Override
        public HomeAssistantVerifyOrderDetail deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            PolicyHolder policyHolder;
            HomeAssistantOrderInfo orderInfo;
            List<String> vouchers;
            HomeAssistant homeAssistant;
            // mask of fields read
            int i;
            // A sequential format delivers all four elements in order, so the mask is set straight
            // to 15.
            if (compositeDecoder.decodeSequentially()) {
                policyHolder = compositeDecoder.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, null);
                homeAssistant = compositeDecoder.decodeSerializableElement(descriptor, 1, HomeAssistant.Companion.serializer(), null);
                orderInfo = compositeDecoder.decodeSerializableElement(descriptor, 2, HomeAssistantOrderInfo.$serializer.INSTANCE, null);
                vouchers = (List<String>) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
                i = 15;
            } else {
                policyHolder = null;
                homeAssistant = null;
                orderInfo = null;
                vouchers = null;
                i = 0;
                // A separate flag drives the loop, so i can hold the mask from the start.
                int reading = 1;
                while (reading != 0) {
                    // Keys may come in any order; each branch below maps one index to its field
                    // and its bit.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        // Any index above 3 is refused rather than skipped.
                                        throw new UnknownFieldException(index);
                                    }
                                    vouchers = (List<String>) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, new ArrayListSerializer<>(StringSerializer.INSTANCE), vouchers);
                                    // Bit 8 is set even when the value read is null, because the
                                    // constructor checks presence, not value.
                                    i |= 8;
                                    continue;
                                }
                                orderInfo = compositeDecoder.decodeSerializableElement(descriptor, 2, HomeAssistantOrderInfo.$serializer.INSTANCE, orderInfo);
                                i |= 4;
                                continue;
                            }
                            homeAssistant = compositeDecoder.decodeSerializableElement(descriptor, 1, HomeAssistant.Companion.serializer(), homeAssistant);
                            i |= 2;
                            continue;
                        }
                        policyHolder = compositeDecoder.decodeSerializableElement(descriptor, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
                        // Example: input with only PolicyHolder and OrderInfo ends with i = 1 | 4
                        // = 5, so the constructor reports HomeAssistant and Vouchers as missing.
                        i |= 1;
                        continue;
                    }
                    // DECODE_DONE reached; i now holds the mask of every index seen.
                    reading = 0;
                }
            }
            // Pairs with beginStructure and runs before the object is built.
            compositeDecoder.endStructure(descriptor);
            return new HomeAssistantVerifyOrderDetail(i, policyHolder, homeAssistant, orderInfo, vouchers, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeAssistantVerifyOrderDetail value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Writes run inside the structure opened above and closed below.
            HomeAssistantVerifyOrderDetail.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Library default, since the class has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
