/*
 * Holds the data for a sign-up that uses an ID token instead of a password: the token string, an
 * OTP code, a profile, and an optional marketing consent and signup promotion. It converts that
 * data to and from any kotlinx.serialization format. The nested $serializer singleton owns the
 * descriptor that fixes each field's wire key and its index from 0 to 4. serialize wraps writeSelf
 * between beginStructure and endStructure. deserialize gathers the fields and a presence bit mask,
 * and the mask constructor checks that mask before it builds the object. Equality, hashing and the
 * string form all cover the five fields.
 */
package com.pelmero.hlinsurance.domain.auth.signup;

import com.pelmero.hlinsurance.domain.auth.OTPCode;
import com.pelmero.hlinsurance.domain.auth.promotion.SignupPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.user.Profile;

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
public final class SignUpGoogleRequest {
    /**
     * Callers reach the serializer through SignUpGoogleRequest.Companion.serializer(), which
     * returns the $serializer singleton.
     */
    public static final Companion Companion = new Companion(null);

    private final String googleIdToken;

    private final OTPCode otpCode;

    private final Profile profile;

    /**
     * Only marketingConsent and signupPromotion may be null; the constructor leaves them unchecked
     * and writeSelf uses the nullable encoders for them.
     */
    private final MarketingConsent marketingConsent;

    private final SignupPromotion signupPromotion;

    /**
     * Fails at once if the token, OTP code or profile is null, so an object built here always has
     * those three set.
     */
    public SignUpGoogleRequest(String googleIdToken, OTPCode otpCode, Profile profile, MarketingConsent marketingConsent, SignupPromotion signupPromotion) {
        Intrinsics.checkNotNullParameter(googleIdToken, "googleIdToken");
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.googleIdToken = googleIdToken;
        this.otpCode = otpCode;
        this.profile = profile;
        this.marketingConsent = marketingConsent;
        this.signupPromotion = signupPromotion;
    }

    /**
     * Writes the fields in index order 0 to 4, each with the serializer that childSerializers
     * lists at the same index; an index change here must be matched in the descriptor,
     * childSerializers and deserialize. The two nullable fields go through
     * encodeNullableSerializableElement, so the format decides how a null is written.
     */
    public static final void writeSelf(SignUpGoogleRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.googleIdToken);
        output.encodeSerializableElement(serialDesc, 1, OTPCode.$serializer.INSTANCE, self.otpCode);
        output.encodeSerializableElement(serialDesc, 2, Profile.$serializer.INSTANCE, self.profile);
        output.encodeNullableSerializableElement(serialDesc, 3, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        output.encodeNullableSerializableElement(serialDesc, 4, SignupPromotion.$serializer.INSTANCE, self.signupPromotion);
    }

    /**
     * Compares the five fields in declaration order and returns false at the first mismatch;
     * Intrinsics.areEqual treats two nulls as equal, so two requests that both lack consent still
     * match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpGoogleRequest)) {
            return false;
        }
        SignUpGoogleRequest signUpGoogleRequest = (SignUpGoogleRequest) other;
        if (!Intrinsics.areEqual(this.googleIdToken, signUpGoogleRequest.googleIdToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otpCode, signUpGoogleRequest.otpCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profile, signUpGoogleRequest.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingConsent, signUpGoogleRequest.marketingConsent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signupPromotion, signUpGoogleRequest.signupPromotion)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the field hashes with the usual multiply-by-31 chain in int arithmetic, which wraps
     * on overflow. For token, OTP and profile hashes 1, 2 and 3 and both optional fields null:
     * 1*31+2 = 33, 33*31+3 = 1026, then two more multiplies by 31 give 985986.
     */
    @Override
    public int hashCode() {
        int result = ((((this.googleIdToken.hashCode() * 31) + this.otpCode.hashCode()) * 31) + this.profile.hashCode()) * 31;
        MarketingConsent marketingConsent = this.marketingConsent;
        int promotionHash = 0;
        // A null consent adds 0 before the last multiply by 31, and a null promotion adds 0 at the
        // end, so nulls never throw here.
        int hashCode = (result + (marketingConsent == null ? 0 : marketingConsent.hashCode())) * 31;
        SignupPromotion signupPromotion = this.signupPromotion;
        if (signupPromotion != null) {
            promotionHash = signupPromotion.hashCode();
        }
        return hashCode + promotionHash;
    }

    /**
     * Each field is printed with its own toString, so nested values appear in whatever form their
     * classes define.
     */
    @Override
    public String toString() {
        return "SignUpGoogleRequest(googleIdToken=" + this.googleIdToken + ", otpCode=" + this.otpCode + ", profile=" + this.profile + ", marketingConsent=" + this.marketingConsent + ", registrationOfferCode=" + this.signupPromotion + ')';
    }

    /**
     * Stateless singleton serializer; the static block builds INSTANCE and the shared descriptor
     * once, when the class loads.
     */
    public static final class $serializer implements GeneratedSerializer<SignUpGoogleRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count of 5 must equal the number of addElement calls below and the
            // length of the childSerializers array.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.signup.SignUpGoogleRequest", serializer, 5);
            // Wire keys differ from field names, for example otpCode travels as "OTP". Every
            // element is added as non-optional, which is why the mask constructor demands all five
            // bits, including those of the two nullable fields.
            pluginGeneratedSerialDescriptor.addElement("GoogleIdToken", false);
            pluginGeneratedSerialDescriptor.addElement("OTP", false);
            pluginGeneratedSerialDescriptor.addElement("Profile", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingConsent", false);
            pluginGeneratedSerialDescriptor.addElement("SignupPromotion", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array position must equal element index; the nullable wrappers at positions 3 and 4
            // let those elements hold null.
            return new KSerializer[]{StringSerializer.INSTANCE, OTPCode.$serializer.INSTANCE, Profile.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(SignupPromotion.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the interface's default answer is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads the fields through a CompositeDecoder and records each one seen as a bit (index 0
         * is 1, index 4 is 16). The decoded values and the mask then go to the mask constructor,
         * which decides whether anything is missing.
         */
        @Override
        public SignUpGoogleRequest deserialize(Decoder decoder) {
            int seenMask;
            String googleIdToken;
            Object promotion;
            Object otp;
            Object consent;
            Object profile;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // When the decoder states that elements arrive in index order, each is read exactly
            // once with no earlier value, and the mask is set to 31, all five bits, without
            // per-field tracking.
            if (composite.decodeSequentially()) {
                String decodedToken = composite.decodeStringElement(descriptor, 0);
                Object decodedOtp = composite.decodeSerializableElement(descriptor, 1, OTPCode.$serializer.INSTANCE, (Object) null);
                Object decodedProfile = composite.decodeSerializableElement(descriptor, 2, Profile.$serializer.INSTANCE, (Object) null);
                Object decodedConsent = composite.decodeNullableSerializableElement(descriptor, 3, MarketingConsent.$serializer.INSTANCE, (Object) null);
                consent = decodedConsent;
                Object decodedPromotion = composite.decodeNullableSerializableElement(descriptor, 4, SignupPromotion.$serializer.INSTANCE, (Object) null);
                seenMask = 31;
                googleIdToken = decodedToken;
                otp = decodedOtp;
                profile = decodedProfile;
                promotion = decodedPromotion;
            } else {
                // Otherwise keys may come in any order or be absent, so every value starts null
                // and its bit is set only when its index is read.
                int mask = 0;
                String tokenValue = null;
                Object otpValue = null;
                Object profileValue = null;
                Object promotionValue = null;
                Object consentValue = null;
                boolean reading = true;
                while (reading) {
                    // Returns the index of the next element present in the input, or DECODE_DONE
                    // once the structure has no more.
                    int decodeElementIndex = composite.decodeElementIndex(descriptor);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        tokenValue = composite.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    } else if (decodeElementIndex == 1) {
                        // The value read so far is passed back as the old value, so a key that
                        // repeats is decoded again with the earlier result available; setting its
                        // bit twice changes nothing.
                        otpValue = composite.decodeSerializableElement(descriptor, 1, OTPCode.$serializer.INSTANCE, otpValue);
                        mask |= 2;
                    } else if (decodeElementIndex == 2) {
                        profileValue = composite.decodeSerializableElement(descriptor, 2, Profile.$serializer.INSTANCE, profileValue);
                        mask |= 4;
                    } else if (decodeElementIndex == 3) {
                        consentValue = composite.decodeNullableSerializableElement(descriptor, 3, MarketingConsent.$serializer.INSTANCE, consentValue);
                        mask |= 8;
                    } else if (decodeElementIndex == 4) {
                        promotionValue = composite.decodeNullableSerializableElement(descriptor, 4, SignupPromotion.$serializer.INSTANCE, promotionValue);
                        mask |= 16;
                    } else {
                        // Any index outside 0 to 4 stops decoding with UnknownFieldException
                        // carrying that index.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                googleIdToken = tokenValue;
                profile = profileValue;
                promotion = promotionValue;
                consent = consentValue;
                otp = otpValue;
                seenMask = mask;
            }
            // The structure is closed on both paths before the object is built, so the decoder is
            // finished with it even if the mask check then throws.
            composite.endStructure(descriptor);
            return new SignUpGoogleRequest(seenMask, googleIdToken, (OTPCode) otp, (Profile) profile, (MarketingConsent) consent, (SignupPromotion) promotion, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, SignUpGoogleRequest signUpGoogleRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(signUpGoogleRequest, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            SignUpGoogleRequest.writeSelf(signUpGoogleRequest, composite, descriptor);
            composite.endStructure(descriptor);
        }
    }

    /**
     * Used only with a presence mask, and runs no null checks on the fields. Example: 31 is binary
     * 11111. If the SignupPromotion key is absent, the mask is 15, 15 & 31 = 15, which differs
     * from 31, so a missing-field exception is thrown using the descriptor's element names.
     */
    public SignUpGoogleRequest(int seenMask, String googleIdToken, OTPCode otpCode, Profile profile, MarketingConsent marketingConsent, SignupPromotion signupPromotion, SerializationConstructorMarker serializationConstructorMarker) {
        if (31 != (seenMask & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
        }
        this.googleIdToken = googleIdToken;
        this.otpCode = otpCode;
        this.profile = profile;
        this.marketingConsent = marketingConsent;
        this.signupPromotion = signupPromotion;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same singleton each time, the one a format needs to encode or decode this
         * class.
         */
        public final KSerializer<SignUpGoogleRequest> serializer() {
            return SignUpGoogleRequest.$serializer.INSTANCE;
        }
    }
}
