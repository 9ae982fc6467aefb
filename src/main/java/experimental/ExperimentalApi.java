package experimental;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

/**
 * Deprecated meta-annotation that applies only to annotation types. It is kept in class files but
 * not at runtime, in both Java and Kotlin terms. The level defaults to ERROR.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.ANNOTATION_TYPE})
@Deprecated(message = "This annotation has been replaced by `@RequiresOptIn`", replaceWith = @ReplaceWith(expression = "RequiresOptIn", imports = {"androidx.annotation.RequiresOptIn"}))
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS})
public @interface ExperimentalApi {
    /**
     * The level reported when the marked API is used.
     */
    MarkerLevel level() default MarkerLevel.ERROR;

    /**
     * Levels at which use of the marked API is reported.
     */
    enum MarkerLevel {
        WARNING,
        ERROR
    }
}
