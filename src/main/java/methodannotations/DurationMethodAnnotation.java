/*
 * Declares a runtime-retained method annotation with a single long value, itself marked with
 * ValueProperty.
 */
package methodannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ValueProperty;

@ValueProperty
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface DurationMethodAnnotation {
    long value();
}
