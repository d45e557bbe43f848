package app.transform;

/** A named marker value, compared by identity. */
public final class Symbol {
    public final String name;
    public final int n;

    public Symbol(String name, int n) {
        this.name = name;
        this.n = n;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
