/*
 * Unchecked exception that wraps either a message or a cause.
 */
package app.util;

public class AppException extends RuntimeException {
    public AppException(String err) {
        super(err);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }
}
