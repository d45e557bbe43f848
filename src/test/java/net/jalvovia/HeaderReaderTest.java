/*
 * Tests HeaderReader on an okio Buffer: it reads header lines up to the blank line into Headers
 * while spending a length budget.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;

import okhttp3.Headers;

import okio.Buffer;

import org.junit.Test;

public class HeaderReaderTest {

    static HeaderReader reader(String text) {
        return new HeaderReader(new Buffer().writeUtf8(text));
    }

    @Test public void readsHeaderLinesUpToTheEmptyLine() throws Exception {
        HeaderReader reader = reader("Content-Type: text/html\r\nX-Id:7\n\nbody\n");
        Headers headers = reader.readHeaders();
        assertEquals(2, headers.size());
        assertEquals("text/html", headers.get("content-type"));
        assertEquals("7", headers.get("X-Id"));
        // From 262144 it spends 23 and 6, the lengths of the two lines without CR or LF.
        assertEquals(262144 - 23 - 6, reader.remaining);
        assertEquals("body", reader.readLine());
    }

    @Test public void linesOverTheBudgetAreAnError() {
        String big = "A: " + "x".repeat(200000) + "\n";
        HeaderReader reader = reader(big + big + "\n");
        // Two lines of 200003 chars exceed the 262144 budget.
        assertThrows(EOFException.class, reader::readHeaders);
    }
}
