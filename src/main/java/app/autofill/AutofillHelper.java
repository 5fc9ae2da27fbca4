/*
 * Declares an empty final class with no fields or methods.
 */
package app.autofill;

public final class AutofillHelper {
}
