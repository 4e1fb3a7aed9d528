/*
 * Holds a profile, an order address and a boxed boolean flag as one immutable value, and carries
 * its own kotlinx.serialization support. Encoding runs serialize → writeSelf, which writes the
 * three elements at indices 0, 1 and 2; decoding runs deserialize → the marker constructor, which
 * rejects the result unless every element was seen. Both directions use the one descriptor built
 * in the static block of $serializer. The indices and names there must stay in step with
 * writeSelf, childSerializers and the decode switch. equals, hashCode and toString cover all three
 * fields.
 */
package com.pelmero.hlinsurance.domain.order;

import app.event.ValueBox;

import app.serial.SecureBooleanSerializer;

import com.pelmero.hlinsurance.domain.user.Profile;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class PolicyHolder {
    private final Profile profile;
    private final OrderAddress address;
    /**
     * Unlike the other two fields, this one is a ValueBox, and it is written, listed and read
     * through SecureBooleanSerializer in writeSelf, childSerializers and deserialize.
     */
    private final ValueBox<Boolean> useExistingAddress;

    // region serialization

    public static final void writeSelf(PolicyHolder self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Each element is written by descriptor index, so the indices here must match the
        // addElement order in the static block (0 Profile, 1 Address, 2 UseExistingAddress);
        // otherwise values end up under the wrong serial names.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        output.encodeSerializableElement(serialDesc, 0, Profile.$serializer.INSTANCE, self.profile);
        output.encodeSerializableElement(serialDesc, 1, OrderAddress.$serializer.INSTANCE, self.address);
        // The flag goes through SecureBooleanSerializer via encodeSerializableElement rather than
        // encodeBooleanElement, so its encoded form is whatever that serializer produces for the
        // box.
        output.encodeSerializableElement(serialDesc, 2, SecureBooleanSerializer.INSTANCE, self.useExistingAddress);

    }

    /**
     * Lets callers reach the serializer as PolicyHolder.Companion.serializer(), which returns the
     * shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; it only gives a distinct signature, and the static field
         * above passes null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<PolicyHolder> serializer() {
            return $serializer.INSTANCE;
        }

    }

    /**
     * One stateless instance serves every caller; the descriptor is static and filled once when
     * the class initialises.
     */
    public static final class $serializer implements GeneratedSerializer<PolicyHolder> {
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
            // Array positions follow element indices 0 to 2 and must keep the same serializers as
            // writeSelf and deserialize use.
            return new KSerializer[]{
                    Profile.$serializer.INSTANCE,
                    OrderAddress.$serializer.INSTANCE,
                    SecureBooleanSerializer.INSTANCE
            };
        }

        @Override
        public PolicyHolder deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder output = decoder.beginStructure(descriptor);

            int bitMask;
            Profile _profile = null;
            OrderAddress _address = null;
            ValueBox _useExistingAddress = null;

            // When the format reports that elements arrive in declared order, all three are read
            // in one pass with no index lookup.
            if (output.decodeSequentially()) {
                // 7 is bits 1 | 2 | 4, marking all three elements as seen, since the sequential
                // pass reads each of them.
                bitMask = 7;
                _profile = output.decodeSerializableElement(descriptor, 0, Profile.$serializer.INSTANCE, null);
                _address = output.decodeSerializableElement(descriptor, 1, OrderAddress.$serializer.INSTANCE, null);
                _useExistingAddress = (ValueBox) output.decodeSerializableElement(descriptor, 2, SecureBooleanSerializer.INSTANCE, null);
            } else {
                boolean cont = true;
                bitMask = 0;
                while (cont) {
                    // Each step asks the format for the next element index, which may come in any
                    // order, until DECODE_DONE ends the loop.
                    final int index = output.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            cont = false;
                            break;
                        case 0:
                            // Passing the current _profile as the previous value means a repeated
                            // index hands the earlier result to the element serializer; setting
                            // bit 1 again changes nothing.
                            _profile = output.decodeSerializableElement(descriptor, 0, Profile.$serializer.INSTANCE, _profile);
                            bitMask |= 1;
                            break;
                        case 1:
                            _address = output.decodeSerializableElement(descriptor, 1, OrderAddress.$serializer.INSTANCE, _address);
                            bitMask |= 2;
                            break;
                        case 2:
                            _useExistingAddress = output.decodeSerializableElement(descriptor, 2, SecureBooleanSerializer.INSTANCE, _useExistingAddress);
                            bitMask |= 4;
                            break;
                        default:
                            // Any index outside 0 to 2 aborts decoding instead of being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so a missing-field exception from the
            // constructor is raised after the decoder has finished this object.
            output.endStructure(descriptor);
            return new PolicyHolder(
                    bitMask,
                    _profile,
                    _address,
                    _useExistingAddress,
                    null
            );
        }

        @Override
        public void serialize(Encoder encoder, PolicyHolder value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PolicyHolder.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            // Serial names are capitalised and differ from the Java field names, so an input key
            // "Address" fills index 1; false marks each element as required.
            final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.PolicyHolder", INSTANCE, 3);
            serialDesc.addElement("Profile", false);
            serialDesc.addElement("Address", false);
            serialDesc.addElement("UseExistingAddress", false);
            descriptor = serialDesc;
        }
    }

    public PolicyHolder(int seen, Profile profile, OrderAddress address, ValueBox useExistingAddress, SerializationConstructorMarker unused) {
        // Each bit stands for one element. For example, if Address never appeared, seen = 1 | 4 =
        // 5, and 5 & 7 = 5 ≠ 7, so the exception is thrown and no field is assigned.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, PolicyHolder.$serializer.INSTANCE.getDescriptor());
        }
        this.profile = profile;
        this.address = address;
        this.useExistingAddress = useExistingAddress;
    }

    // endregion

    public PolicyHolder(Profile profile, OrderAddress address, ValueBox<Boolean> useExistingAddress) {
        // Unlike the decoding path, direct construction rejects a null for any of the three
        // arguments.
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(useExistingAddress, "useExistingAddress");
        this.profile = profile;
        this.address = address;
        this.useExistingAddress = useExistingAddress;
    }

    public final Profile getProfile() {
        return this.profile;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PolicyHolder)) {
            return false;
        } else {
            PolicyHolder holder = (PolicyHolder) object;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (Intrinsics.areEqual(this.profile, holder.profile)) {
                if (!Intrinsics.areEqual(this.address, holder.address)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.useExistingAddress, holder.useExistingAddress)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with factor 31; with hashes 1, 2 and 3 the result is (1 × 31 +
        // 2) × 31 + 3 = 1026.
        return (this.profile.hashCode() * 31 + this.address.hashCode()) * 31 + this.useExistingAddress.hashCode();
    }

    @Override
    public String toString() {
        return "PolicyHolder(profile=" + this.profile + ", address=" + this.address + ", useExistingAddress=" + this.useExistingAddress + ')';
    }

}
