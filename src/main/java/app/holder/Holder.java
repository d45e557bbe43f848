package app.holder;

import app.transform.f_2;

import java.util.HashMap;

public class Holder {
    public boolean isNull() {
        return (String) value == null;
    }
    public Object value;
    public Holder(final Object value) {
        this.value = value;
    }

    /**
     * Unlike the no-argument constructor, this leaves value null.
     */
    public Holder(f_2 marker) {
    }

    public Holder() {
        value = new HashMap<>();
    }
}
