package property;

/** A stored setting: get reads it, set writes it. */
public interface PreferenceProperty {
    Object get();

    void set(Object value);
}
