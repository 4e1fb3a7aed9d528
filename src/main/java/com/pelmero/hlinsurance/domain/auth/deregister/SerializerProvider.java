/*
 * Supplies, as a zero-argument function, the serializer for VerificationType; VerificationType
 * passes the single INSTANCE to a lazy holder, so invoke runs on the first serializer request
 * instead of at class load.
 */
package com.pelmero.hlinsurance.domain.auth.deregister;

import kotlinx.serialization.SealedClassSerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

final class SerializerProvider extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final SerializerProvider INSTANCE = new SerializerProvider();

    SerializerProvider() {
        super(0);
    }

    @Override
    public final KSerializer<Object> invoke() {
        // The serial name is the fully qualified class name, and the three empty arrays pass no
        // subclasses, no subclass serializers and no class annotations to SealedClassSerializer.
        return new SealedClassSerializer<Object>("com.pelmero.hlinsurance.domain.auth.deregister.VerificationType", Reflection.getOrCreateKotlinClass(VerificationType.class), new KClass[0], new KSerializer[0], new Annotation[0]);
    }
}
