package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks whether a field takes part in serialization and deserialization; both default to
 * {@code true}.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Serialization {
  /**
   * @return the current serialization state
   */
  boolean serialize() default true;

  /**
   * @return the current deserialization state
   */
  boolean deserialize() default true;
}
