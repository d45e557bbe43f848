/*
 * Tests the content blocker store against Robolectric shared preferences. It covers id assignment
 * on insert, replacement on update, parsing of stored entries, id-only matching in a filter, and
 * which fields a default mask resets. Entries are stored as strings with fields joined by a double
 * section sign. A fresh store reading the same preferences shows what was persisted.
 */
package app.blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentBlockerStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static BlockerEntity entity(int id, String url) {
        return new BlockerEntity(id, url, "t", null, 5L, 2, null, null, null, true);
    }

    @Test
    public void upsertGivesSmallestFreeIdAndReplacesInPlace() {
        ContentBlockerStore store = new ContentBlockerStore(context);
        // Id 0 asks for a new id, namely the smallest positive one not taken. So "a" gets 1, and
        // then "b" and "c" fill 2 and 3 below the explicit 4.
        assertEquals(1, store.upsertEntity(entity(0, "a")));
        assertEquals(4, store.upsertEntity(entity(4, "d")));
        assertEquals(2, store.upsertEntity(entity(0, "b")));
        assertEquals(3, store.upsertEntity(entity(0, "c")));
        // A nonzero existing id replaces that entry and returns the same id.
        assertEquals(2, store.upsertEntity(entity(2, "b2")));

        List<BlockerEntity> loaded = new ContentBlockerStore(context).loadEntities();
        // Loaded entries come back sorted by id, even though the stored set is unordered.
        assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(loaded.get(0).id, loaded.get(1).id, loaded.get(2).id, loaded.get(3).id));
        assertEquals("b2", loaded.get(1).url);
        assertEquals(5L, loaded.get(1).timestamp);
    }

    @Test
    public void loadSkipsMalformedAndReadsNullText() {
        // Entry 9 reads the literal "null" as null text, and entry 3 parses. The entries with a
        // non-numeric id, a non-boolean flag or too few fields are all dropped.
        context.getSharedPreferences("content_blocker_settings", 0).edit().putStringSet("abpEntities", new HashSet<>(Arrays.asList(
                "9§§u§§null§§s§§10§§1§§null§§null§§null§§false",
                "3§§v§§t§§null§§10§§1§§c§§n§§o§§true",
                "x§§u§§t§§s§§10§§1§§c§§n§§o§§true",
                "4§§u§§t§§s§§10§§1§§c§§n§§o§§maybe",
                "5§§u§§t"))).apply();
        List<BlockerEntity> loaded = new ContentBlockerStore(context).loadEntities();
        assertEquals(2, loaded.size());
        assertEquals(3, loaded.get(0).id);
        assertNull(loaded.get(0).summary);
        assertEquals("o", loaded.get(0).origin);
        BlockerEntity nine = loaded.get(1);
        assertEquals(9, nine.id);
        assertNull(nine.title);
        assertNull(nine.category);
        assertFalse(nine.enabled);
    }

    @Test
    public void entityIdFilterMatchesByIdAlone() {
        EntityIdFilter filter = new EntityIdFilter(entity(2, "a"));
        assertEquals(true, filter.invoke(entity(2, "other")));
        assertEquals(false, filter.invoke(entity(3, "a")));
    }

    // set bits of the mask give defaults; summary, category and origin (bits 8, 64, 256 clear) keep the caller's values
    @Test
    public void defaultMaskReplacesOnlyItsBits() {
        // Tracing the mask: id 7 becomes 0, the url becomes empty, the title null, the timestamp
        // 0, the int field -1, the eighth field null, and enabled true.
        assertEquals("0§§§§null§§s§§0§§-1§§c§§null§§o§§true",
                new BlockerEntity(7, "u", "t", "s", 5L, 2, "c", "n", "o", false, 1 | 2 | 4 | 16 | 32 | 128 | 512).toString());
    }
}
