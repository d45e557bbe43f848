/*
 * Stores BlockerEntity records in private preferences as a string set under "abpEntities", with
 * one toString line per entity. loadEntities parses every stored line, drops lines it cannot read,
 * and returns the rest sorted by id. upsertEntity loads that list, replaces the entry with the
 * same id or appends a new one, and gives the entity a free id when its id is 0. It then writes
 * the whole set back. A set has no order, so ordering is restored by sorting on load.
 */
package app.blocker;

import android.content.Context;
import android.content.SharedPreferences;

import app.transform.BaseTransformer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

public final class ContentBlockerStore {
    public final Context context;
    public final SharedPreferences preferences;

    public ContentBlockerStore(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("content_blocker_settings", 0);
        BaseTransformer.requireNonNullWithMessage(sharedPreferences, "context.getSharedPrefere\u2026s\", Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    public final List<BlockerEntity> loadEntities() {
        // When the key is absent, BlockerDefaults.emptyEntities is used; being a set, identical
        // lines collapse into one.
        Set stringSet = preferences.getStringSet("abpEntities", BlockerDefaults.emptyEntities);
        ArrayList arrayList = new ArrayList();
        BaseTransformer.requireNonNull(stringSet);
        Iterator it = ((Iterable) stringSet).iterator();
        while (it.hasNext()) {
            BlockerEntity blockerEntity = null;
            String entry = (String) it.next();
            BaseTransformer.requireNonNullWithMessage(entry, "it");
            // Each entry holds the ten fields written by BlockerEntity.toString(), joined by "§§"
            List parts = StringsKt.split(entry, new String[]{"§§"}, false, 0);
            // A line is kept only when it has exactly ten parts, a numeric id, timestamp and
            // priority, and an enabled part of exactly "true" or "false". Otherwise blockerEntity
            // stays null and the line is skipped. Example:
            // "3§§u§§null§§null§§0§§-1§§null§§null§§null§§true" passes.
            if (parts.size() == 10 && StringsKt.toIntOrNull((String) parts.get(0)) != null && StringsKt.toLongOrNull((String) parts.get(4)) != null && StringsKt.toIntOrNull((String) parts.get(5)) != null && (BaseTransformer.equalsNullSafe(parts.get(9), "true") || BaseTransformer.equalsNullSafe(parts.get(9), "false"))) {
                int id = Integer.parseInt((String) parts.get(0));
                // url is taken as is, so a url stored as the text "null" comes back as that text,
                // not as null.
                String url = (String) parts.get(1);
                String origin = null;
                // The text "null" maps back to null, undoing the concatenation in toString; a
                // title that really reads "null" also becomes null.
                String title = BaseTransformer.equalsNullSafe(parts.get(2), "null") ? null : (String) parts.get(2);
                String summary = BaseTransformer.equalsNullSafe(parts.get(3), "null") ? null : (String) parts.get(3);
                long timestamp = Long.parseLong((String) parts.get(4));
                int priority = Integer.parseInt((String) parts.get(5));
                String category = BaseTransformer.equalsNullSafe(parts.get(6), "null") ? null : (String) parts.get(6);
                String note = BaseTransformer.equalsNullSafe(parts.get(7), "null") ? null : (String) parts.get(7);
                if (!BaseTransformer.equalsNullSafe(parts.get(8), "null")) {
                    origin = (String) parts.get(8);
                }
                blockerEntity = new BlockerEntity(id, url, title, summary, timestamp, priority, category, note, origin, BaseTransformer.equalsNullSafe(parts.get(9), "true"));
            }
            if (blockerEntity != null) {
                arrayList.add(blockerEntity);
            }
        }
        // Sorts ascending by id.
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new EntityIdComparator());
        }
        return arrayList;
    }

    public final int upsertEntity(BlockerEntity blockerEntity) {
        // The list is reloaded on every call; nothing is cached between calls.
        List<BlockerEntity> entities = TypeIntrinsics.asMutableList(loadEntities());
        Iterator it = entities.iterator();
        int i = 0;
        // i tracks the iterator's position. A match by equals, meaning the same id, is replaced at
        // i, and reaching the end appends instead.
        while (true) {
            if (!it.hasNext()) {
                int nextId = 1;
                // Only id 0 triggers assignment; a nonzero id with no match is appended with its
                // id unchanged.
                if (blockerEntity.id == 0) {
                    // Give a new entity the smallest id that is not taken yet
                    ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
                    for (BlockerEntity existing : entities) {
                        ids.add(Integer.valueOf(existing.id));
                    }
                    // Example: stored ids 1, 2 and 4 give nextId 3; with no stored entities it
                    // stays 1.
                    while (ids.contains(Integer.valueOf(nextId))) {
                        nextId++;
                    }
                    // This changes the caller's object, so the caller sees the assigned id as
                    // well.
                    blockerEntity.id = nextId;
                }
                entities.add(blockerEntity);
                SharedPreferences.Editor edit = this.preferences.edit();
                ArrayList serialized = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
                for (BlockerEntity stored : entities) {
                    serialized.add(stored.toString());
                }
                // The new set fully replaces the old one, and apply commits it without waiting for
                // the disk write.
                edit.putStringSet("abpEntities", CollectionsKt.toSet(serialized)).apply();
                break;
            } else if (BaseTransformer.equalsNullSafe(it.next(), blockerEntity)) {
                // The id is unchanged by the replacement, since a match means the ids are equal.
                entities.set(i, blockerEntity);
                SharedPreferences.Editor edit = this.preferences.edit();
                ArrayList serialized = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
                for (BlockerEntity stored : entities) {
                    serialized.add(stored.toString());
                }
                edit.putStringSet("abpEntities", CollectionsKt.toSet(serialized)).apply();
                break;
            } else {
                i++;
            }
        }
        // Returns the existing id on update, or the assigned id on insert.
        return blockerEntity.id;
    }

    /**
     * Orders entities ascending by id for loadEntities.
     */
    public static final class EntityIdComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            return BaseTransformer.compareInts(((BlockerEntity) first).id, ((BlockerEntity) second).id);
        }
    }
}
