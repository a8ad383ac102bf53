/*
 * Marks a field with the view id that ViewInjector looks up through findViewById and assigns to
 * the field.
 */
package com.alnevex.nutil.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewById {
	public int viewId() default -1;
}
