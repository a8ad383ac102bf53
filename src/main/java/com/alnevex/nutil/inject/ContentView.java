/*
 * Marks a class with the layout resource id that ViewInjector passes to the host's setContentView;
 * the default is -1.
 */
package com.alnevex.nutil.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
	int layoutId() default -1;
}
