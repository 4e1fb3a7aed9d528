/*
 * Holds four opt-out values (email, mail, phone and SMS), each wrapped in a ValueBox<Boolean>, and
 * converts them through the nested $serializer, using SecureBooleanSerializer for every element.
 * Instances come from the plain constructor, from copy, from copyWithDefaults (which keeps
 * selected current values by bitmask) or from deserialize, which tracks decoded elements in a
 * four-bit seen mask and passes it to the checking constructor. Writing runs from serialize to
 * writeSelf in index order OptOutEmail, OptOutMail, OptOutPhone, OptOutSms. Any of the four values
 * may be null: neither constructor null-checks them, and both encoding and decoding use the
 * nullable element path.
 */
package com.pelmero.hlinsurance.domain.user;

import app.event.ValueBox;

import app.serial.SecureBooleanSerializer;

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

@Serializable
public final class MarketingConsent {
    public static final Companion Companion = new Companion(null);
    /**
     * The getters drop the optOut prefix: getEmail returns this field, and getMail, getPhone and
     * getSms return the other three.
     */
    private final ValueBox<Boolean> optOutEmail;
    private final ValueBox<Boolean> optOutMail;
    private final ValueBox<Boolean> optOutPhone;
    private final ValueBox<Boolean> optOutSms;

    // Used by the generated serializer; seen holds one bit per decoded field.
    public MarketingConsent(int seen, ValueBox optOutEmail, ValueBox optOutMail, ValueBox optOutPhone, ValueBox optOutSms, SerializationConstructorMarker serializationConstructorMarker) {
        // 15 sets bits 0 to 3, one for each element. For example, input with OptOutEmail,
        // OptOutMail and OptOutSms but no OptOutPhone leaves seen = 1|2|8 = 11, and 11 & 15 is not
        // 15, so the missing-field exception is raised. Presence is what counts: an element
        // decoded as null still sets its bit.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.optOutEmail = optOutEmail;
        this.optOutMail = optOutMail;
        this.optOutPhone = optOutPhone;
        this.optOutSms = optOutSms;
    }

    /**
     * Accepts null for all four values; nothing here checks them.
     */
    public MarketingConsent(ValueBox<Boolean> optOutEmail, ValueBox<Boolean> optOutMail, ValueBox<Boolean> optOutPhone, ValueBox<Boolean> optOutSms) {
        this.optOutEmail = optOutEmail;
        this.optOutMail = optOutMail;
        this.optOutPhone = optOutPhone;
        this.optOutSms = optOutSms;
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static MarketingConsent copyWithDefaults(MarketingConsent marketingConsent, ValueBox<Boolean> optOutEmail, ValueBox<Boolean> optOutMail, ValueBox<Boolean> optOutPhone, ValueBox<Boolean> optOutSms, int mask, Object marker) {
        // Bit value 1 maps to email, 2 to mail, 4 to phone and 8 to SMS. For example, mask = 5
        // keeps the current email and phone and takes the passed mail and SMS arguments, while
        // mask = 0 uses all four arguments as given.
        if ((mask & 1) != 0) {
            optOutEmail = marketingConsent.optOutEmail;
        }
        if ((mask & 2) != 0) {
            optOutMail = marketingConsent.optOutMail;
        }
        if ((mask & 4) != 0) {
            optOutPhone = marketingConsent.optOutPhone;
        }
        if ((mask & 8) != 0) {
            optOutSms = marketingConsent.optOutSms;
        }
        // copy builds a new object through the plain constructor, so the source instance keeps its
        // own values.
        return marketingConsent.copy(optOutEmail, optOutMail, optOutPhone, optOutSms);
    }

    public static final void writeSelf(MarketingConsent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // One serializer instance serves all four elements. Only the element index tells them
        // apart, and it must match the order of names in the descriptor.
        SecureBooleanSerializer secureBooleanSerializer = SecureBooleanSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 0, secureBooleanSerializer, self.optOutEmail);
        output.encodeNullableSerializableElement(serialDesc, 1, secureBooleanSerializer, self.optOutMail);
        output.encodeNullableSerializableElement(serialDesc, 2, secureBooleanSerializer, self.optOutPhone);
        output.encodeNullableSerializableElement(serialDesc, 3, secureBooleanSerializer, self.optOutSms);
    }

    /**
     * Takes every value explicitly; copyWithDefaults is the path that keeps existing values.
     */
    public final MarketingConsent copy(ValueBox<Boolean> optOutEmail, ValueBox<Boolean> optOutMail, ValueBox<Boolean> optOutPhone, ValueBox<Boolean> optOutSms) {
        return new MarketingConsent(optOutEmail, optOutMail, optOutPhone, optOutSms);
    }

    public final ValueBox<Boolean> getEmail() {
        return this.optOutEmail;
    }

    public final ValueBox<Boolean> getMail() {
        return this.optOutMail;
    }

    public final ValueBox<Boolean> getPhone() {
        return this.optOutPhone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketingConsent)) {
            return false;
        }
        MarketingConsent marketingConsent = (MarketingConsent) obj;
        // areEqual treats two nulls as equal, so two instances whose opt-outs are all null compare
        // equal. Non-null values are compared with ValueBox's own equals.
        if (!Intrinsics.areEqual(this.optOutEmail, marketingConsent.optOutEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optOutMail, marketingConsent.optOutMail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optOutPhone, marketingConsent.optOutPhone)) {
            return false;
        }
        return Intrinsics.areEqual(this.optOutSms, marketingConsent.optOutSms);
    }

    public final ValueBox<Boolean> getSms() {
        return this.optOutSms;
    }

    @Override
    public int hashCode() {
        ValueBox<Boolean> optOutEmail = this.optOutEmail;
        int smsHash = 0;
        // Nulls hash as 0, and each step multiplies by 31 before the next field is added, in the
        // order email, mail, phone, SMS. smsHash starts at 0, so a null SMS value adds nothing.
        int hashCode = (optOutEmail == null ? 0 : optOutEmail.hashCode()) * 31;
        ValueBox<Boolean> optOutMail = this.optOutMail;
        int hashCode2 = (hashCode + (optOutMail == null ? 0 : optOutMail.hashCode())) * 31;
        ValueBox<Boolean> optOutPhone = this.optOutPhone;
        int hashCode3 = (hashCode2 + (optOutPhone == null ? 0 : optOutPhone.hashCode())) * 31;
        ValueBox<Boolean> optOutSms = this.optOutSms;
        if (optOutSms != null) {
            smsHash = optOutSms.hashCode();
        }
        return hashCode3 + smsHash;
    }

    @Override
    public String toString() {
        return "MarketingConsent(optOutEmail=" + this.optOutEmail + ", optOutMail=" + this.optOutMail + ", optOutPhone=" + this.optOutPhone + ", optOutSms=" + this.optOutSms + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<MarketingConsent> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MarketingConsent> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares four elements, none optional, with an OptOut prefix. These names, not the
            // getter names, appear in the encoded form.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.MarketingConsent", serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("OptOutEmail", false);
            pluginGeneratedSerialDescriptor.addElement("OptOutMail", false);
            pluginGeneratedSerialDescriptor.addElement("OptOutPhone", false);
            pluginGeneratedSerialDescriptor.addElement("OptOutSms", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            SecureBooleanSerializer secureBooleanSerializer = SecureBooleanSerializer.INSTANCE;
            // All four entries wrap the same serializer with getNullable, matching the nullable
            // writes in writeSelf and the nullable reads in deserialize.
            return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(secureBooleanSerializer), BuiltinSerializersKt.getNullable(secureBooleanSerializer), BuiltinSerializersKt.getNullable(secureBooleanSerializer), BuiltinSerializersKt.getNullable(secureBooleanSerializer)};
        }

        @Override
        public MarketingConsent deserialize(Decoder decoder) {
            int seen;
            ValueBox optOutEmail = null;
            ValueBox optOutMail;
            ValueBox optOutPhone;
            ValueBox optOutSms;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // In sequential mode the four elements are read by index 0 to 3 and seen is set to 15
            // outright, because the decoder supplies every element in order.
            if (input.decodeSequentially()) {
                SecureBooleanSerializer secureBooleanSerializer = SecureBooleanSerializer.INSTANCE;
                optOutEmail = (ValueBox) input.decodeNullableSerializableElement(serialDescriptor, 0, secureBooleanSerializer, (Object) null);
                optOutMail = (ValueBox) input.decodeNullableSerializableElement(serialDescriptor, 1, secureBooleanSerializer, (Object) null);
                optOutPhone = (ValueBox) input.decodeNullableSerializableElement(serialDescriptor, 2, secureBooleanSerializer, (Object) null);
                optOutSms = (ValueBox) input.decodeNullableSerializableElement(serialDescriptor, 3, secureBooleanSerializer, (Object) null);
                seen = 15;
            } else {
                optOutMail = null;
                optOutPhone = null;
                optOutSms = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // In the loop, elements may arrive in any order. Each read sets its own bit,
                    // so the final mask records which of the four were present.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        // The value decoded so far is handed back as the previous value, so a key
                        // that appears twice is decoded with the earlier value available.
                        optOutEmail = input.decodeNullableSerializableElement(serialDescriptor, 0, SecureBooleanSerializer.INSTANCE, optOutEmail);
                        seen |= 1;
                    } else if (index == 1) {
                        optOutMail = input.decodeNullableSerializableElement(serialDescriptor, 1, SecureBooleanSerializer.INSTANCE, optOutMail);
                        seen |= 2;
                    } else if (index == 2) {
                        optOutPhone = input.decodeNullableSerializableElement(serialDescriptor, 2, SecureBooleanSerializer.INSTANCE, optOutPhone);
                        seen |= 4;
                    } else if (index == 3) {
                        optOutSms = input.decodeNullableSerializableElement(serialDescriptor, 3, SecureBooleanSerializer.INSTANCE, optOutSms);
                        seen |= 8;
                    } else {
                        // Any index other than 0 to 3 or DECODE_DONE aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            // The constructor uses seen to decide whether decoding succeeded. All four elements
            // must be present, even when their values are null.
            return new MarketingConsent(seen, optOutEmail, optOutMail, optOutPhone, optOutSms, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, MarketingConsent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            // writeSelf performs every element write between the structure's begin and end calls.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            MarketingConsent.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // MarketingConsent has no type parameters, so the default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
