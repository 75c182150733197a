/*
 * Runtime-visible annotation for method parameters that carries one optional string, readable
 * through reflection.
 */
package elsarex.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamResponseStatus {

    /**
     * Yields an empty string when the annotation is written without a value.
     */
    String value() default "";
}
