/*
 * Represents what a banner does when used: open a product by its id, or open a raw link in the
 * browser. Companion is itself the serializer and maps each action to and from a single string. A
 * product is written as a link with the custom scheme, the product host and its id, while a
 * browser action is written as its raw text. The static block sets up the descriptor and the
 * lazily built serializer, and SerializerFactory resolves that lazy value back to Companion.
 */
package com.pelmero.hlinsurance.domain.promotion;

import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public abstract class PromotionBannerAction {
    public static final Companion Companion = new Companion(null);
    /**
     * A primitive descriptor of string kind, so an action is encoded as one string rather than as
     * a structure.
     */
    private static final SerialDescriptor descriptor;
    /**
     * Assigned in the static block; the value, once first requested, is Companion itself after a
     * cast.
     */
    private static final Lazy<KSerializer<Object>> serializerLazy;

    private PromotionBannerAction() {
    }

    /**
     * Public route to the private constructor, which the nested subclasses reach through
     * super(null).
     */
    public PromotionBannerAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy<KSerializer<Object>> cachedSerializer() {
        return serializerLazy;
    }

    public static final SerialDescriptor serialDescriptor() {
        return descriptor;
    }

    /**
     * Because Companion implements KSerializer itself, PromotionBanner passes it directly as the
     * action serializer.
     */
    public static final class Companion implements KSerializer<PromotionBannerAction> {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final Lazy<KSerializer<Object>> lazySerializer() {
            return PromotionBannerAction.cachedSerializer();
        }

        /**
         * Returns the lazily cached value, which SerializerFactory supplies as this same
         * Companion.
         */
        public final KSerializer<PromotionBannerAction> serializer() {
            return (KSerializer) lazySerializer().getValue();
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return PromotionBannerAction.serialDescriptor();
        }

        @Override // kotlinx.serialization.KSerializer
        public void serialize(Encoder encoder, PromotionBannerAction value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // A ProductAction is written as a custom-scheme link with host product and its id as
            // the path, and any other value is written as BrowserAction's raw text. For example,
            // ProductAction("42") is written ending in /product/42, which deserialize reads back
            // as ProductAction("42").
            if (value instanceof ProductAction) {
                encoder.encodeString("hlinsurance://product/" + ((ProductAction) value).getId());
            } else {
                encoder.encodeString(((BrowserAction) value).getRaw());
            }
        }

        // Links with the app's own scheme and "product" host open a product, all others the browser
        @Override // kotlinx.serialization.DeserializationStrategy
        public PromotionBannerAction deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String str = decoder.decodeString();
            Uri uri = Uri.parse(str);
            // A string with a different scheme, or with no scheme at all, becomes a BrowserAction
            // that keeps the original text.
            if (!Intrinsics.areEqual(uri.getScheme(), "hlinsurance")) {
                return new BrowserAction(str);
            }
            String host = uri.getHost();
            // The hash comparison comes before equals, which makes the final decision. The id is
            // the last path segment, so product/a/b yields b, and a product link with no path
            // fails the null check and throws.
            if (host != null && host.hashCode() == -309474065 && host.equals("product")) {
                String lastPathSegment = uri.getLastPathSegment();
                Intrinsics.checkNotNull(lastPathSegment);
                return new ProductAction(lastPathSegment);
            }
            // The same scheme with any other host falls back to a browser action.
            return new BrowserAction(str);
        }
    }

    public static final class BrowserAction extends PromotionBannerAction {
        /**
         * The exact decoded text, which serialize writes back unchanged.
         */
        private final String raw;

        public BrowserAction(String raw) {
            super(null);
            Intrinsics.checkNotNullParameter(raw, "raw");
            this.raw = raw;
        }

        public final String getRaw() {
            return this.raw;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BrowserAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.raw, ((BrowserAction) other).raw);
        }

        public int hashCode() {
            return this.raw.hashCode();
        }

        public String toString() {
            return "Browser(raw=" + this.raw + ")";
        }
    }

    public static final class ProductAction extends PromotionBannerAction {
        private final String id;

        public ProductAction(String id) {
            super(null);
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProductAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.id, ((ProductAction) other).id);
        }

        public int hashCode() {
            return this.id.hashCode();
        }

        public String toString() {
            return "Product(id=" + this.id + ")";
        }
    }

    static {
        // The descriptor is named PromotionBannerAction and has string kind. PUBLICATION mode lets
        // concurrent first calls each run the factory, but only one resulting value is kept.
        SerialDescriptor PrimitiveSerialDescriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PromotionBannerAction", PrimitiveKind.STRING.INSTANCE);
        descriptor = PrimitiveSerialDescriptor;
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.INSTANCE);
    }
}
