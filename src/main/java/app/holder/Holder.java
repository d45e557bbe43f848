/*
 * A mutable box around one Object value. The no-argument constructor starts it as an empty
 * HashMap, and the marker constructor leaves it null.
 */
package app.holder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public class Holder {
    public boolean isNull() {
        return value == null;
    }
    public Object value;
    public Holder(final Object value) {
        this.value = value;
    }

    public Holder(DefaultConstructorMarker marker) {
    }

    public Holder() {
        value = new HashMap<>();
    }
}
