/*
 * Holds one content-blocker entry in ten public, mutable fields, and toString packs them into one
 * "§§"-joined line that ContentBlockerStore parses back. Equality and hash code rest on id alone,
 * so entries with equal ids but different fields count as the same entry. The no-argument
 * constructor goes through the mask constructor with every default bit set.
 */
package app.blocker;

import app.transform.BaseTransformer;

public final class BlockerEntity {
    public String category;
    public boolean enabled;
    public int id;
    public String note;
    public String origin;
    public int priority;
    public String summary;
    public String title;
    public long timestamp;
    public String url;

    public BlockerEntity() {
        // The mask 1023 sets bits 0 through 9, so every argument is replaced: id 0, url "",
        // timestamp 0, priority -1, enabled true, and the rest null.
        this(0, null, null, null, 0, 0, null, null, null, false, 1023);
    }

    public BlockerEntity(int id, String url, String title, String summary, long timestamp, int priority, String category, String note, String origin, boolean enabled) {
        // url must be non-null here; the mask constructor turns a null url into "" only when bit 2
        // is set.
        BaseTransformer.requireNonNullParameter(url, "url");
        this.id = id;
        this.url = url;
        this.title = title;
        this.summary = summary;
        this.timestamp = timestamp;
        this.priority = priority;
        this.category = category;
        this.note = note;
        this.origin = origin;
        this.enabled = enabled;
    }

    // Each set bit of defaultMask replaces the matching argument with its default value
    public BlockerEntity(int id, String url, String title, String summary, long timestamp, int priority, String category, String note, String origin, boolean enabled, int defaultMask) {
        // Example: mask 34 (2 plus 32) keeps every argument except url, which becomes "", and
        // priority, which becomes -1.
        this((defaultMask & 1) != 0 ? 0 : id, (defaultMask & 2) != 0 ? "" : url, (defaultMask & 4) != 0 ? null : title, (defaultMask & 8) != 0 ? null : summary, (defaultMask & 16) != 0 ? 0 : timestamp, (defaultMask & 32) != 0 ? -1 : priority, (defaultMask & 64) != 0 ? null : category, (defaultMask & 128) == 0 ? note : null, (defaultMask & 256) != 0 ? null : origin, (defaultMask & 512) != 0 ? true : enabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockerEntity)) {
            return false;
        }
        // Only the id is compared, which is how upsertEntity finds the entry to replace.
        return this.id == ((BlockerEntity) obj).id;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }

    @Override
    public final String toString() {
        // The field order fixes the part indices that loadEntities reads back, and a null field is
        // written as the text "null".
        return this.id + "§§" + this.url + "§§" + this.title + "§§" + this.summary + "§§" + this.timestamp + "§§" + this.priority + "§§" + this.category + "§§" + this.note + "§§" + this.origin + "§§" + this.enabled;
    }
}
