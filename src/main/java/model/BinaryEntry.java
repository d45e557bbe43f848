package model;

/** One record of BaseTransformer.writeEntries: a type code, two flags, a name and a value. */
public final class BinaryEntry {
    private final int typeCode;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String name;
    public final String value;

    public BinaryEntry(int typeCode, boolean firstFlag, boolean secondFlag, String name, String value) {
        this.typeCode = typeCode;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.name = name;
        this.value = value;
    }

    public int typeCode() {
        return typeCode;
    }
}
