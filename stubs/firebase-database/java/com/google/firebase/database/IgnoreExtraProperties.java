// Stand-in for com.google.firebase:firebase-database (not served here): the class annotation that
// tells the database mapper to skip unknown properties. The stand-in mapper keeps objects as they are.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
