/*
 * Unchecked exception that carries only a message and adds no fields or behaviour.
 */
package core;

public final class UninitializedPropertyException extends RuntimeException {
    public UninitializedPropertyException(String message) {
        super(message);
    }
}
