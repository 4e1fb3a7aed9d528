/*
 * Holds the data for an email-and-password sign-up: email and password in ValueBox<String>
 * wrappers, an OTP code, a profile, and an optional marketing consent and signup promotion. It
 * converts that data to and from kotlinx.serialization formats. The nested $serializer singleton
 * holds a six-element descriptor. Its serialize method calls writeSelf inside a begin/end
 * structure pair, and deserialize fills a bit mask of the fields it saw. The mask constructor
 * accepts the result only when all six bits are set. The Companion exposes the singleton, and
 * equality, hashing and the string form span all six fields.
 */
package com.pelmero.hlinsurance.domain.auth.signup;

import com.pelmero.hlinsurance.domain.auth.OTPCode;
import com.pelmero.hlinsurance.domain.auth.promotion.SignupPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.user.Profile;

import app.event.ValueBox;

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

import app.serial.SecureStringSerializer;

@Serializable
public final class SignUpRequest {
    /**
     * Gives callers SignUpRequest.Companion.serializer(), which returns $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Email and password are both ValueBox<String> and are always encoded and decoded with the
     * same SecureStringSerializer instance, never with a plain string serializer.
     */
    private final ValueBox<String> email;
    private final MarketingConsent marketingConsent;
    private final OTPCode otpCode;
    private final ValueBox<String> password;
    private final Profile profile;
    /**
     * marketingConsent and promotionCode are the only fields allowed to be null; the constructor
     * does not check them.
     */
    private final SignupPromotion promotionCode;

    /**
     * Rejects a null email, password, OTP code or profile at once, so objects built here always
     * carry those four.
     */
    public SignUpRequest(ValueBox<String> email, ValueBox<String> password, OTPCode otpCode, Profile profile, MarketingConsent marketingConsent, SignupPromotion promotionCode) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.email = email;
        this.password = password;
        this.otpCode = otpCode;
        this.profile = profile;
        this.marketingConsent = marketingConsent;
        this.promotionCode = promotionCode;
    }

    /**
     * Writes indices 0 to 5 in order. Email and password share one SecureStringSerializer
     * reference, and each index's serializer must match the childSerializers entry at that index.
     * Nullable consent and promotion use the nullable encoder, so the format decides how a null
     * appears.
     */
    public static final void writeSelf(SignUpRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, secureStringSerializer, self.email);
        output.encodeSerializableElement(serialDesc, 1, secureStringSerializer, self.password);
        output.encodeSerializableElement(serialDesc, 2, OTPCode.$serializer.INSTANCE, self.otpCode);
        output.encodeSerializableElement(serialDesc, 3, Profile.$serializer.INSTANCE, self.profile);
        output.encodeNullableSerializableElement(serialDesc, 4, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        output.encodeNullableSerializableElement(serialDesc, 5, SignupPromotion.$serializer.INSTANCE, self.promotionCode);
    }

    /**
     * Checks the six fields in declaration order with the null-safe Intrinsics.areEqual, stopping
     * at the first difference; two requests with null consent and null promotion can still be
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpRequest)) {
            return false;
        }
        SignUpRequest signUpRequest = (SignUpRequest) other;
        if (!Intrinsics.areEqual(this.email, signUpRequest.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, signUpRequest.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otpCode, signUpRequest.otpCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profile, signUpRequest.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingConsent, signUpRequest.marketingConsent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotionCode, signUpRequest.promotionCode)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the multiply-by-31 chain over six fields in wrapping int arithmetic. With field hashes
     * 1, 2, 3, 4 and both optional fields null: 1*31+2 = 33, 33*31+3 = 1026, 1026*31+4 = 31810,
     * then two further multiplies by 31 give 30569410.
     */
    @Override
    public int hashCode() {
        int result = ((((((this.email.hashCode() * 31) + this.password.hashCode()) * 31) + this.otpCode.hashCode()) * 31) + this.profile.hashCode()) * 31;
        MarketingConsent marketingConsent = this.marketingConsent;
        int promotionHash = 0;
        // A null consent contributes 0 before the final multiply, and a null promotion contributes
        // 0 at the end, so missing optional values never throw.
        int hashCode = (result + (marketingConsent == null ? 0 : marketingConsent.hashCode())) * 31;
        SignupPromotion signupPromotion = this.promotionCode;
        if (signupPromotion != null) {
            promotionHash = signupPromotion.hashCode();
        }
        return hashCode + promotionHash;
    }

    @Override
    public String toString() {
        // Builds the text from each field's own toString, including the email and password
        // wrappers.
        return "SignUpRequest(email=" + this.email + ", password=" + this.password + ", otpCode=" + this.otpCode + ", profile=" + this.profile + ", marketingConsent=" + this.marketingConsent + ", promotionCode=" + this.promotionCode + ')';
    }

    /**
     * Stateless singleton; INSTANCE and the descriptor are created once in the static initializer
     * and shared by every call.
     */
    public static final class $serializer implements GeneratedSerializer<SignUpRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares 6 elements; that count, the addElement calls, the childSerializers array
            // and the index checks in deserialize must stay in step.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.signup.SignUpRequest", serializer, 6);
            // The email field travels under the key "LoginName", and the OTP code under "OTP".
            // Each element is non-optional, so a missing key fails the mask check even for the
            // nullable consent and promotion.
            pluginGeneratedSerialDescriptor.addElement("LoginName", false);
            pluginGeneratedSerialDescriptor.addElement("Password", false);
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
            SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
            // Entries are in element-index order; the nullable wrappers at positions 4 and 5 are
            // what allow null for consent and promotion.
            return new KSerializer[]{secureStringSerializer, secureStringSerializer, OTPCode.$serializer.INSTANCE, Profile.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(SignupPromotion.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the interface default is used unchanged.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Decodes the six elements and tracks which were seen in a mask where index n sets bit
         * 2^n, so index 5 sets 32. It passes everything to the mask constructor, which enforces
         * presence.
         */
        @Override
        public SignUpRequest deserialize(Decoder decoder) {
            int seenMask;
            // Unlike the other locals, promotion starts as null here and is written directly
            // inside the loop rather than through a temporary.
            Object promotion = null;
            Object consent;
            Object otp;
            Object profile;
            Object password;
            Object email;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // On the in-order path the decoder supplies every element exactly once, so each is
            // read without an old value and the mask is simply 63, all six bits.
            if (composite.decodeSequentially()) {
                SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
                email = composite.decodeSerializableElement(descriptor, 0, secureStringSerializer, (Object) null);
                password = composite.decodeSerializableElement(descriptor, 1, secureStringSerializer, (Object) null);
                otp = composite.decodeSerializableElement(descriptor, 2, OTPCode.$serializer.INSTANCE, (Object) null);
                profile = composite.decodeSerializableElement(descriptor, 3, Profile.$serializer.INSTANCE, (Object) null);
                consent = composite.decodeNullableSerializableElement(descriptor, 4, MarketingConsent.$serializer.INSTANCE, (Object) null);
                promotion = composite.decodeNullableSerializableElement(descriptor, 5, SignupPromotion.$serializer.INSTANCE, (Object) null);
                seenMask = 63;
            } else {
                // Otherwise keys may arrive in any order or not at all. Each value begins null,
                // and its bit is set only when its index is actually decoded.
                boolean reading = true;
                Object emailValue = null;
                Object passwordValue = null;
                Object otpValue = null;
                Object profileValue = null;
                Object consentValue = null;
                int mask = 0;
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(descriptor);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // The prior value is passed back in, so a repeated key decodes again with
                        // the earlier result as the old value, and its bit stays set.
                        emailValue = composite.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, emailValue);
                        mask |= 1;
                    } else if (decodeElementIndex == 1) {
                        passwordValue = composite.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, passwordValue);
                        mask |= 2;
                    } else if (decodeElementIndex == 2) {
                        otpValue = composite.decodeSerializableElement(descriptor, 2, OTPCode.$serializer.INSTANCE, otpValue);
                        mask |= 4;
                    } else if (decodeElementIndex == 3) {
                        profileValue = composite.decodeSerializableElement(descriptor, 3, Profile.$serializer.INSTANCE, profileValue);
                        mask |= 8;
                    } else if (decodeElementIndex == 4) {
                        consentValue = composite.decodeNullableSerializableElement(descriptor, 4, MarketingConsent.$serializer.INSTANCE, consentValue);
                        mask |= 16;
                    } else if (decodeElementIndex == 5) {
                        promotion = composite.decodeNullableSerializableElement(descriptor, 5, SignupPromotion.$serializer.INSTANCE, promotion);
                        mask |= 32;
                    } else {
                        // An index outside 0 to 5 aborts decoding with UnknownFieldException for
                        // that index.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                consent = consentValue;
                seenMask = mask;
                otp = otpValue;
                profile = profileValue;
                password = passwordValue;
                email = emailValue;
            }
            // endStructure runs before construction on both paths, so the structure is closed even
            // when the mask check afterwards throws.
            composite.endStructure(descriptor);
            return new SignUpRequest(seenMask, (ValueBox) email, (ValueBox) password, (OTPCode) otp, (Profile) profile, (MarketingConsent) consent, (SignupPromotion) promotion, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, SignUpRequest signUpRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(signUpRequest, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            SignUpRequest.writeSelf(signUpRequest, composite, descriptor);
            composite.endStructure(descriptor);
        }
    }

    /**
     * Reached only with a presence mask and runs no null checks. Example: 63 is binary 111111. If
     * "Password" is absent, the mask is 61 (bit 2 clear), 61 & 63 = 61, which differs from 63, so
     * a missing-field exception is thrown using the descriptor's element names.
     */
    public SignUpRequest(int seenMask, ValueBox email, ValueBox password, OTPCode otpCode, Profile profile, MarketingConsent marketingConsent, SignupPromotion promotionCode, SerializationConstructorMarker serializationConstructorMarker) {
        if (63 != (seenMask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.email = email;
        this.password = password;
        this.otpCode = otpCode;
        this.profile = profile;
        this.marketingConsent = marketingConsent;
        this.promotionCode = promotionCode;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always returns the single $serializer instance that formats use for this class.
         */
        public final KSerializer<SignUpRequest> serializer() {
            return SignUpRequest.$serializer.INSTANCE;
        }
    }
}
