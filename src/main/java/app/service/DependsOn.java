/*
 * Names the service keys that ServiceManager starts first and passes to onStart; it is readable at
 * runtime and inherited by subclasses.
 */
package app.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DependsOn {
    Class<?>[] depend();
}
