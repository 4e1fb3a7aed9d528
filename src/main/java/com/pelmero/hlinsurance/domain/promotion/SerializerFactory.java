/*
 * Zero-argument function object whose invoke returns PromotionBannerAction.Companion cast to
 * KSerializer<Object>; its shared INSTANCE is the initializer of that class's lazy serializer.
 */
package com.pelmero.hlinsurance.domain.promotion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.KSerializer;

// Supplies the lazily cached serializer of PromotionBannerAction
final class SerializerFactory extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final SerializerFactory INSTANCE = new SerializerFactory();

    SerializerFactory() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        return (KSerializer<Object>) (KSerializer) PromotionBannerAction.Companion;
    }
}
