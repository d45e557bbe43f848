/*
 * Checks that the line iterable reads lazily through a reader that logs each readLine result.
 * Creating the iterator reads nothing, and repeated hasNext calls read only one line ahead.
 * Reaching the end takes one extra read that returns null. Past the end, next throws, and remove
 * is unsupported.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class LineIterableTest {

    @Test public void yieldsEachLineOnceAndLazily() {
        List<String> asked = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new StringReader("a\nb\n")) {
            @Override public String readLine() throws java.io.IOException {
                String line = super.readLine();
                // valueOf records the end-of-stream null as the text "null".
                asked.add(String.valueOf(line));
                return line;
            }
        };
        Iterator<String> lines = new LineIterable(reader).iterator();
        assertEquals(List.of(), asked);
        lines.hasNext();
        lines.hasNext();
        assertEquals("a", lines.next());
        assertEquals("b", lines.next());
        assertFalse(lines.hasNext());
        assertFalse(lines.hasNext());
        assertEquals(List.of("a", "b", "null"), asked);
        assertThrows(NoSuchElementException.class, lines::next);
        assertThrows(UnsupportedOperationException.class, lines::remove);
    }
}
