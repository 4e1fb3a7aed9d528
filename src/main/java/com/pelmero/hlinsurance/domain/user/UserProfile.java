/*
 * Models a user's profile as five nested parts: personal profile, address, marketing consent,
 * accounts and biometric setting, each exposed through a getter. Instances come from
 * $serializer.deserialize, which reads the five elements, tracks which ones arrived in a bitmask
 * and passes everything to the bitmask constructor. serialize goes through writeSelf. Profile,
 * ProfileAddress and MarketingConsent use their $serializer.INSTANCE, while Accounts and
 * BiometricSetting are looked up through Companion.serializer(). Wire names come from the static
 * block and differ from field names in places, for example "AddressLines" for address and
 * "Biometric" for biometricSetting.
 */
package com.pelmero.hlinsurance.domain.user;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class UserProfile {
    private final Profile profile;
    /**
     * Stored under the wire name "AddressLines" at index 1.
     */
    private final ProfileAddress address;
    private final MarketingConsent marketingConsent;
    private final Accounts accounts;
    /**
     * Stored under the wire name "Biometric" at index 4; its serializer is taken from
     * BiometricSetting.Companion.serializer().
     */
    private final BiometricSetting biometricSetting;
    /**
     * Companion singleton; its serializer() returns $serializer.INSTANCE.
     */
    public static final UserProfile.Companion Companion = new UserProfile.Companion((DefaultConstructorMarker)null);

    public final Profile getProfile() {
        return this.profile;
    }

    public final ProfileAddress getAddress() {
        return this.address;
    }

    public final MarketingConsent getMarketingConsent() {
        return this.marketingConsent;
    }

    public final Accounts getAccounts() {
        return this.accounts;
    }

    public final BiometricSetting getBiometricSetting() {
        return this.biometricSetting;
    }

    /**
     * Bit i of seen1 marks element i as read, and 31 (five low bits) means all five parts are
     * present. For example, input without "Biometric" gives 15; since 15 & 31 is 15, not 31,
     * throwMissingFieldException names the absent element. The parts are stored without null
     * checks.
     */
    public UserProfile(int seen1, Profile profile, ProfileAddress address, MarketingConsent marketingConsent, Accounts accounts, BiometricSetting biometricSetting, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 31) != 31) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 31, UserProfile.$serializer.INSTANCE.getDescriptor());
        }

        this.profile = profile;
        this.address = address;
        this.marketingConsent = marketingConsent;
        this.accounts = accounts;
        this.biometricSetting = biometricSetting;
    }

    /**
     * Writes the five parts at indexes 0 to 4 with non-null encoders. These indexes must stay
     * aligned with the descriptor order and the deserialize cases.
     */
    public static final void writeSelf(UserProfile self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, Profile.$serializer.INSTANCE, self.profile);
        output.encodeSerializableElement(serialDesc, 1, ProfileAddress.$serializer.INSTANCE, self.address);
        output.encodeSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        output.encodeSerializableElement(serialDesc, 3, Accounts.Companion.serializer(), self.accounts);
        output.encodeSerializableElement(serialDesc, 4, BiometricSetting.Companion.serializer(), self.biometricSetting);
    }

    public String toString() {
        Profile profile = this.profile;
        ProfileAddress address = this.address;
        MarketingConsent marketingConsent = this.marketingConsent;
        Accounts accounts = this.accounts;
        BiometricSetting biometricSetting = this.biometricSetting;
        return "UserProfile(profile=" + profile + ", address=" + address + ", marketingConsent=" + marketingConsent + ", accounts=" + accounts + ", biometricSetting=" + biometricSetting + ")";
    }

    /**
     * Accumulates as (((h0*31+h1)*31+h2)*31+h3)*31+h4 over the parts in declaration order. Fields
     * are dereferenced directly, so every part is expected to be non-null.
     */
    public int hashCode() {
        int result = this.profile.hashCode();
        result = (result * 31 + this.address.hashCode()) * 31;
        result = (result + this.marketingConsent.hashCode()) * 31;
        result = (result + this.accounts.hashCode()) * 31;
        result += this.biometricSetting.hashCode();
        return result;
    }

    /**
     * Returns false at the first part that differs, checking profile, address, consent, accounts
     * and biometric setting in that order. It reaches the shared return true only if all five
     * match or the objects are the same.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserProfile) {
                UserProfile profile = (UserProfile)other;
                if (!Intrinsics.areEqual(this.profile, profile.profile)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.address, profile.address)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.marketingConsent, profile.marketingConsent)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.accounts, profile.accounts)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.biometricSetting, profile.biometricSetting)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Singleton serializer for UserProfile; INSTANCE and descriptor are fixed in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<UserProfile> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Element serializers in index order; none is wrapped as nullable, so all five parts are
         * non-null on the wire.
         */
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer)Profile.$serializer.INSTANCE, (KSerializer)ProfileAddress.$serializer.INSTANCE, (KSerializer)MarketingConsent.$serializer.INSTANCE, (KSerializer)Accounts.Companion.serializer(), (KSerializer)BiometricSetting.Companion.serializer()};
        }

        /**
         * Decodes in one of two modes, then builds the object through the bitmask constructor,
         * which throws if any part was not seen.
         */
        public UserProfile deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen1 = 0;
            Object profile = null;
            Object address = null;
            Object marketingConsent = null;
            Object accounts = null;
            Object biometricSetting = null;
            // Sequential mode: the format promises all five parts in order, so each is read once
            // and seen1 is set straight to 31.
            if (input.decodeSequentially()) {
                profile = input.decodeSerializableElement(descriptor, 0, Profile.$serializer.INSTANCE, null);
                address = input.decodeSerializableElement(descriptor, 1, ProfileAddress.$serializer.INSTANCE, null);
                marketingConsent = input.decodeSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                accounts = input.decodeSerializableElement(descriptor, 3, Accounts.Companion.serializer(), null);
                biometricSetting = input.decodeSerializableElement(descriptor, 4, BiometricSetting.Companion.serializer(), null);
                seen1 = 31;
            } else {
                // Indexed mode: parts may come in any order. Each case sets bit 1<<index, a
                // repeated part replaces the previous value, DECODE_DONE ends the loop and an
                // unknown index throws.
                boolean reading = true;

                while(reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            profile = input.decodeSerializableElement(descriptor, 0, Profile.$serializer.INSTANCE, profile);
                            seen1 |= 1;
                            break;
                        case 1:
                            address = input.decodeSerializableElement(descriptor, 1, ProfileAddress.$serializer.INSTANCE, address);
                            seen1 |= 2;
                            break;
                        case 2:
                            marketingConsent = input.decodeSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                            seen1 |= 4;
                            break;
                        case 3:
                            accounts = input.decodeSerializableElement(descriptor, 3, Accounts.Companion.serializer(), accounts);
                            seen1 |= 8;
                            break;
                        case 4:
                            biometricSetting = input.decodeSerializableElement(descriptor, 4, BiometricSetting.Companion.serializer(), biometricSetting);
                            seen1 |= 16;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure before construction, so validation of seen1 happens after all
            // of this object's input has been read.
            input.endStructure(descriptor);
            return new UserProfile(seen1, (Profile)profile, (ProfileAddress)address, (MarketingConsent)marketingConsent, (Accounts)accounts, (BiometricSetting)biometricSetting, (SerializationConstructorMarker)null);
        }

        public void serialize(Encoder encoder, UserProfile value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            UserProfile.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

        static {
            // The serializer is created first because the descriptor is built from it. The five
            // addElement calls fix indexes 0 to 4 and mark each part as required.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.UserProfile", (GeneratedSerializer)serializer, 5);
            serialDescriptor.addElement("Profile", false);
            serialDescriptor.addElement("AddressLines", false);
            serialDescriptor.addElement("MarketingConsent", false);
            serialDescriptor.addElement("Accounts", false);
            serialDescriptor.addElement("Biometric", false);
            descriptor = (SerialDescriptor)serialDescriptor;
        }
    }

    /**
     * Provides serializer(), which returns the shared $serializer.INSTANCE.
     */
    public static final class Companion {
        public final KSerializer<UserProfile> serializer() {
            return (KSerializer)UserProfile.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
