/*
 * Declares a member-less marker annotation for fields, kept at run time so reflection can see it.
 */
package com.alnevex.nutil.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldMarkerFour {
}
