/*
 * Unchecked, so callers need not declare it; it carries an optional message but no cause.
 */
package elsarex;

/**
 * JS Bridge 运行时发生的错误
 *
 */
public class SimpleJSBridgeException extends RuntimeException {

    public SimpleJSBridgeException() {
        super();
    }

    public SimpleJSBridgeException(String message) {
        super(message);
    }
}
