/*
 * Reads an HTTP header block from a BufferedSource into okhttp Headers, one line at a time until
 * the first empty line. A single counter, remaining, caps the total length that all lines read
 * through this object may use. It starts at 262144 and shrinks after each line, so the cap is
 * shared by every readLine call, including those made before readHeaders.
 */
package net.jalvovia;

import java.io.IOException;

import okhttp3.Headers;

import okio.BufferedSource;

public final class HeaderReader {

    public final BufferedSource source;

    public long remaining;

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        String line;
        // An empty line ends the header block; each line before it is added leniently, without
        // okhttp's strict header checks.
        while (((line = this.readLine()).length() != 0)) {
            builder.addLenient$okhttp(line);
        }
        return builder.build();
    }

    public final String readLine() throws IOException {
        // readUtf8LineStrict fails with an EOFException if no line break is found within remaining
        // bytes or before the source ends.
        String line = this.source.readUtf8LineStrict(this.remaining);
        // Example: after a 100-character line the next limit is 262044; the line break itself is
        // not subtracted.
        this.remaining -= line.length();
        return line;
    }

    public HeaderReader(BufferedSource source) {
        this.source = source;
        this.remaining = 262144L;
    }
}
