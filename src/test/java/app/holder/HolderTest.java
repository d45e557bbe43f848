/*
 * Checks isNull for each Holder constructor. A given value is not null, while a null value or a
 * null marker is. The no-argument form holds an empty HashMap, so it is not null.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.junit.Test;

public class HolderTest {

    @Test public void isNullForEachConstructor() {
        assertFalse(new Holder("x").isNull());
        assertTrue(new Holder((Object) null).isNull());
        assertTrue(new Holder((DefaultConstructorMarker) null).isNull());
        Holder empty = new Holder();
        assertFalse(empty.isNull());
        assertEquals(new HashMap<>(), empty.value);
    }
}
