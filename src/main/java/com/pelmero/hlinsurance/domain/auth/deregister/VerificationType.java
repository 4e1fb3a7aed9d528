/*
 * Models two ways to confirm identity: a Google ID token, or a username and password pair. Each is
 * a subclass of one abstract base whose constructor is reached only through the overload that
 * takes a marker. Each subclass keeps its values in ValueBox holders and derives equality, hashing
 * and its text form from them. The serializer is reached through Companion.serializer(), which
 * reads a lazy holder filled by SerializerProvider.INSTANCE. PUBLICATION mode lets racing threads
 * each run the initializer, but only one result is stored and returned afterward.
 */
package com.pelmero.hlinsurance.domain.auth.deregister;

import app.event.ValueBox;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.io.Serializable;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public abstract class VerificationType implements Serializable {
    public static final Companion Companion = new Companion(null);
    /**
     * Companion.serializer() and getSerializerLazy() both read this one holder, so every caller
     * gets the same stored serializer once it has been built.
     */
    private static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.INSTANCE);

    public static final class GoogleLogin extends VerificationType {
        private final ValueBox<String> googleIdToken;

        public GoogleLogin(ValueBox<String> googleIdToken) {
            super(null);
            // A null token fails here at once with an exception naming the parameter, so hashCode
            // can dereference the field without a null check.
            Intrinsics.checkNotNullParameter(googleIdToken, "googleIdToken");
            this.googleIdToken = googleIdToken;
        }

        public final ValueBox<String> getGoogleIdToken() {
            return this.googleIdToken;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GoogleLogin)) {
                return false;
            }
            // Equality rests only on the token holder, and hashCode below uses the same field, so
            // equal objects hash alike.
            return Intrinsics.areEqual(this.googleIdToken, ((GoogleLogin) other).googleIdToken);
        }

        @Override
        public int hashCode() {
            return this.googleIdToken.hashCode();
        }

        @Override
        public String toString() {
            return "GoogleLogin(googleIdToken=" + this.googleIdToken + ')';
        }
    }


    public static final class EmailLogin extends VerificationType {
        private final ValueBox<String> password;
        private final ValueBox<String> username;

        public EmailLogin(ValueBox<String> username, ValueBox<String> password) {
            super(null);
            // Both checks run before either field is assigned, so a null in either argument leaves
            // no half-built object.
            Intrinsics.checkNotNullParameter(username, "username");
            Intrinsics.checkNotNullParameter(password, "password");
            this.username = username;
            this.password = password;
        }

        public final ValueBox<String> getPassword() {
            return this.password;
        }

        public final ValueBox<String> getUsername() {
            return this.username;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EmailLogin)) {
                return false;
            }
            EmailLogin emailLogin = (EmailLogin) other;
            // Both holders must match; comparing only one would let two logins with the same
            // username but different passwords count as equal.
            return Intrinsics.areEqual(this.username, emailLogin.username) && Intrinsics.areEqual(this.password, emailLogin.password);
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier scheme, so order matters: a username hash of 2 and a password
            // hash of 5 give 2*31+5 = 67, while the swapped values give 5*31+2 = 157.
            return (this.username.hashCode() * 31) + this.password.hashCode();
        }

        @Override
        public String toString() {
            return "EmailLogin(username=" + this.username + ", password=" + this.password + ')';
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final Lazy<KSerializer<Object>> getLazySerializer() {
            return serializerLazy;
        }

        public final KSerializer<VerificationType> serializer() {
            // The lazy holder is typed as KSerializer<Object>, so its value is cast to the raw
            // type and returned as KSerializer<VerificationType>. The first call here triggers
            // SerializerProvider.invoke.
            return (KSerializer) getLazySerializer().getValue();
        }
    }
    /**
     * The constructor is private, so the nested subclasses reach it through the public overload
     * below by passing null for the unused marker.
     */
    private VerificationType() {
    }

    public VerificationType(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final Lazy<KSerializer<Object>> getSerializerLazy() {
        return serializerLazy;
    }
}
