/*
 * Wraps a single boolean, fixed at construction, so it can travel as an object.
 */
package app.transform;

public final class BooleanBox {
    public final boolean value;

    public BooleanBox(boolean value) {
        this.value = value;
    }
}
