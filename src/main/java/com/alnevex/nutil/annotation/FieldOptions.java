/*
 * Declares a runtime-visible field annotation carrying a required flag, a description, a byte type
 * code defaulting to -1, and a length defaulting to 0.
 */
package com.alnevex.nutil.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldOptions {
	boolean required() default false;

	String description() default "";

	byte type() default -1;

	int length() default 0;
}
