package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Associates a class with the annotated type or field.
 */
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassReference {

  /**
   * The class associated with the annotated element.
   *
   * @return a Class reference
   */
  Class<?> value();

  /**
   * Null-safety flag; defaults to {@code true}.
   *
   * @return the "null-safety" state flag
   */
  boolean nullSafe() default true;
}
