/*
 * Holds one logged event as nine strings and converts it to and from any kotlinx.serialization
 * format. The four-argument constructor fills in a random id, fixed platform and app id strings,
 * the device OS release and the current UTC time, while the nine-argument one stores every field
 * as given. Serialization runs through the nested serializer: serialize opens a structure and
 * calls writeSelf to write the fields at indices 0 to 8. Deserialize collects the fields into
 * locals, records which ones arrived in a bit mask, and passes both to the mask-checking
 * constructor. The descriptor's element names, not the Java field names, are the keys in the
 * encoded form.
 */
package com.pelmero.hlinsurance.domain.logger;

import android.annotation.SuppressLint;
import android.os.Build;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.LocalDateTime;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.UUID;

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

import org.threeten.bp.format.DateTimeFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("SimpleDateFormat")
@Serializable
public final class LoggerEvent {
    /**
     * Single shared instance; its serializer() method returns $serializer.INSTANCE, the entry
     * point kotlinx.serialization callers use for this type.
     */
    public static final Companion Companion = new Companion(null);

    private final String id;
    private final String userId;
    private final String activeId;
    private final String platform;
    private final String platformVersion;
    private final String appId;
    private final String name;
    /**
     * UTC timestamp text when built by the four-argument constructor; the other constructors store
     * whatever string they receive without checking it.
     */
    private final String time;
    private final String params;

    /**
     * Builds a new event at the moment of the call, so two events built from the same arguments
     * still differ in id and usually in time, and are therefore not equal.
     */
    public LoggerEvent(final String userId, final String activeId, final String name, final String params) {
        this.id = UUID.randomUUID().toString();
        this.userId = userId;
        this.activeId = activeId;
        this.platform = "Android";
        this.platformVersion = Build.VERSION.RELEASE;
        this.appId = "com.hlinsurance";
        this.name = name;
        // Formats the current UTC wall-clock time to millisecond precision with a literal T and no
        // offset suffix, so readers of the string must assume UTC; a new formatter is built on
        // every call.
        this.time = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
        // A null params becomes the empty string, so this field is never null for events built
        // here.
        this.params = params == null ? "" : params;
    }

    /**
     * Takes all nine fields verbatim, applying none of the defaults above and not replacing a null
     * params.
     */
    public LoggerEvent(final String id, final String userId, final String activeId, final String platform, final String platformVersion, final String appId, final String name, final String time, final String params) {
        this.id = id;
        this.userId = userId;
        this.activeId = activeId;
        this.platform = platform;
        this.platformVersion = platformVersion;
        this.appId = appId;
        this.name = name;
        this.time = time;
        this.params = params;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Takes a marker argument it ignores; the static Companion field calls it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<LoggerEvent> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LoggerEvent> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Declares nine elements. The index each name receives here, 0 through 8 in order,
            // must match the indices used in writeSelf and deserialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.logger.LoggerEvent", INSTANCE, 9);
            // Names begin with a capital letter, so the encoded keys are Id, UserId and so on
            // rather than the Java field names; false marks each element as not optional.
            serialDescriptor.addElement("Id", false);
            serialDescriptor.addElement("UserId", false);
            serialDescriptor.addElement("ActiveId", false);
            serialDescriptor.addElement("Platform", false);
            serialDescriptor.addElement("PlatformVersion", false);
            serialDescriptor.addElement("AppId", false);
            serialDescriptor.addElement("Name", false);
            serialDescriptor.addElement("Time", false);
            serialDescriptor.addElement("Params", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // One string serializer per element, in index order 0 to 8.
            return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public LoggerEvent deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);

            String id = null;
            String userId = null;
            String activeId = null;
            String platform = null;
            String platformVersion = null;
            String appId = null;
            String name = null;
            String time = null;
            String params = null;
            int bitMask = 0;

            boolean next = true;
            // A decoder that supports sequential decoding supplies every element in index order,
            // so all nine reads happen without asking for indices and the mask is set to all nine
            // bits (0x1ff, which is 511) in one step.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(descriptor, 0);
                userId = input.decodeStringElement(descriptor, 1);
                activeId = input.decodeStringElement(descriptor, 2);
                platform = input.decodeStringElement(descriptor, 3);
                platformVersion = input.decodeStringElement(descriptor, 4);
                appId = input.decodeStringElement(descriptor, 5);
                name = input.decodeStringElement(descriptor, 6);
                time = input.decodeStringElement(descriptor, 7);
                params = input.decodeStringElement(descriptor, 8);
                bitMask = 0x1ff;
            } else {
                while (next) {
                    // Otherwise elements may arrive in any order. Each index stores its value and
                    // ORs in bit 1 << index; for example, index 7 (Time) sets 128. A repeated
                    // index overwrites the earlier value and leaves the mask unchanged.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            next = false;
                            break;
                        case 0:
                            id = input.decodeStringElement(descriptor, 0);
                            bitMask = bitMask | 1;
                            break;
                        case 1:
                            userId = input.decodeStringElement(descriptor, 1);
                            bitMask = bitMask | 2;
                            break;
                        case 2:
                            activeId = input.decodeStringElement(descriptor, 2);
                            bitMask = bitMask | 4;
                            break;
                        case 3:
                            platform = input.decodeStringElement(descriptor, 3);
                            bitMask = bitMask | 8;
                            break;
                        case 4:
                            platformVersion = input.decodeStringElement(descriptor, 4);
                            bitMask = bitMask | 16;
                            break;
                        case 5:
                            appId = input.decodeStringElement(descriptor, 5);
                            bitMask = bitMask | 32;
                            break;
                        case 6:
                            name = input.decodeStringElement(descriptor, 6);
                            bitMask = bitMask | 64;
                            break;
                        case 7:
                            time = input.decodeStringElement(descriptor, 7);
                            bitMask = bitMask | 128;
                            break;
                        case 8:
                            params = input.decodeStringElement(descriptor, 8);
                            bitMask = bitMask | 256;
                            break;
                        // Any index outside 0 to 8 that is not DECODE_DONE ends decoding with
                        // UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(descriptor);
            // Elements that were absent are still null at this point; the constructor checks the
            // mask before it assigns any field.
            return new LoggerEvent(bitMask, id, userId, activeId, platform, platformVersion, appId, name, time, params, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final LoggerEvent value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);

            writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    /**
     * Constructor that deserialize calls. seen1 holds one bit per element that was present in the
     * input.
     */
    public LoggerEvent(final int seen1, final String id, final String userId, final String activeId, final String platform, final String platformVersion, final String appId, final String name, final String time, final String params, SerializationConstructorMarker serializationConstructorMarker) {
        // All nine fields are required; a missing bit means the input lacked that field.
        if ((seen1 & 511) != 511) {
            // For example, input that lacks only Time gives seen1 = 511 - 128 = 383, which fails
            // the check, and a missing-field exception is thrown using this descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen1, 511, $serializer.INSTANCE.getDescriptor());
        }

        this.id = id;
        this.userId = userId;
        this.activeId = activeId;
        this.platform = platform;
        this.platformVersion = platformVersion;
        this.appId = appId;
        this.name = name;
        this.time = time;
        this.params = params;
    }

    /**
     * Writes the nine fields at indices 0 to 8 in descriptor order. serialize wraps it in
     * beginStructure and endStructure, so any direct caller must do the same; a null argument
     * throws before anything is written.
     */
    public static final void writeSelf(LoggerEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.userId);
        output.encodeStringElement(serialDesc, 2, self.activeId);
        output.encodeStringElement(serialDesc, 3, self.platform);
        output.encodeStringElement(serialDesc, 4, self.platformVersion);
        output.encodeStringElement(serialDesc, 5, self.appId);
        output.encodeStringElement(serialDesc, 6, self.name);
        output.encodeStringElement(serialDesc, 7, self.time);
        output.encodeStringElement(serialDesc, 8, self.params);
    }

    @Override
    public boolean equals(final Object other) {
        // Compares all nine fields with the null-tolerant Intrinsics.areEqual, so events are equal
        // only when every string matches, including id and time.
        if (this == other) return true;
        if (!(other instanceof LoggerEvent)) return false;

        final LoggerEvent that = (LoggerEvent) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
        if (!Intrinsics.areEqual(this.activeId, that.activeId)) return false;
        if (!Intrinsics.areEqual(this.platform, that.platform)) return false;
        if (!Intrinsics.areEqual(this.platformVersion, that.platformVersion)) return false;
        if (!Intrinsics.areEqual(this.appId, that.appId)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.time, that.time)) return false;
        if (!Intrinsics.areEqual(this.params, that.params)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the nine field hashes in declaration order using the multiply-by-31 scheme,
        // over the same fields that equals compares.
        int result = id.hashCode();
        result = 31 * result + userId.hashCode();
        result = 31 * result + activeId.hashCode();
        result = 31 * result + platform.hashCode();
        result = 31 * result + platformVersion.hashCode();
        result = 31 * result + appId.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + time.hashCode();
        result = 31 * result + params.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Labels each value with its Java field name rather than its serial name.
        return "LoggerEvent(" +
                "id=" + id +
                ", userId=" + userId +
                ", activeId=" + activeId +
                ", platform=" + platform +
                ", platformVersion=" + platformVersion +
                ", appId=" + appId +
                ", name=" + name +
                ", time=" + time +
                ", params=" + params +
                ")";
    }

}
