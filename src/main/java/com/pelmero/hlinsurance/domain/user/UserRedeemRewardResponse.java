/*
 * Holds one boolean result and converts it to and from kotlinx.serialization formats under the key
 * "IsSuccess". The nested $serializer handles both directions. serialize opens a structure and
 * lets writeSelf write the field. deserialize reads the key into a local, records in a bit mask
 * whether it appeared, and passes both to the mask-checking constructor. Companion.serializer
 * returns the one shared $serializer instance, and the field is final, so an instance never
 * changes after construction.
 */
package com.pelmero.hlinsurance.domain.user;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class UserRedeemRewardResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Set only by the mask-checking constructor, written as element 0 by writeSelf, and read back
     * through getResult.
     */
    private final boolean isSuccess;

    /**
     * Returns the decoded IsSuccess value even though the getter name differs from the field name.
     */
    public final boolean getResult() {
        return this.isSuccess;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The boolean is the only state, so two responses are equal exactly when their flags
        // match.
        return (obj instanceof UserRedeemRewardResponse) && this.isSuccess == ((UserRedeemRewardResponse) obj).isSuccess;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal objects always get equal hashes; by the final
        // return the flag can only be false.
        boolean success = this.isSuccess;
        if (success) {
            return 1;
        }
        return success ? 1 : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return "UserRedeemRewardResponse(isSuccess=" + this.isSuccess + ")";
    }

    public static final class $serializer implements GeneratedSerializer<UserRedeemRewardResponse> {
        /**
         * Built once in the static block, so the descriptor and serializer are shared by every
         * caller.
         */
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.UserRedeemRewardResponse", serializer, 1);
            // The false flag marks IsSuccess as required, so input without it fails in the
            // constructor rather than defaulting to false.
            pluginGeneratedSerialDescriptor.addElement("IsSuccess", false);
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
        public void serialize(Encoder encoder, UserRedeemRewardResponse userRedeemRewardResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(userRedeemRewardResponse, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            UserRedeemRewardResponse.writeSelf(userRedeemRewardResponse, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public UserRedeemRewardResponse deserialize(Decoder decoder) {
            boolean isSuccess;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // In sequential mode the decoder supplies every element in index order, so the single
            // bit is set directly without a loop.
            if (beginStructure.decodeSequentially()) {
                isSuccess = beginStructure.decodeBooleanElement(descriptor2, 0);
                seen = 1;
            } else {
                isSuccess = false;
                int seenFlags = 0;
                boolean reading = true;
                // Reads keys in whatever order the input gives until DECODE_DONE; any index other
                // than 0 is rejected with UnknownFieldException.
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        isSuccess = beginStructure.decodeBooleanElement(descriptor2, 0);
                        // Records that IsSuccess was seen; if the key repeats, the later value
                        // overwrites the earlier one.
                        seenFlags |= 1;
                    }
                }
                seen = seenFlags;
            }
            beginStructure.endStructure(descriptor2);
            return new UserRedeemRewardResponse(seen, isSuccess, null);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Element order here must match the descriptor indices, so index 0 is the boolean.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<UserRedeemRewardResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public UserRedeemRewardResponse(int seen, boolean isSuccess, SerializationConstructorMarker serializationConstructorMarker) {
        // Checks bit 0 of the seen mask. For example, an empty object leaves seen at 0, 0 & 1 is
        // 0, and the missing-field exception names IsSuccess from the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.isSuccess = isSuccess;
    }

    public static final void writeSelf(UserRedeemRewardResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Written unconditionally because the element has no default that could be skipped.
        output.encodeBooleanElement(serialDesc, 0, self.isSuccess);
    }
}
