package resolution;

import lookup.Resolution;

/** The resolution of a name that resolves to nothing. */
public final class EmptyResolution implements Resolution {
    public static final EmptyResolution INSTANCE = new EmptyResolution();

    private EmptyResolution() {
    }
}
