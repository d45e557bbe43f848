package net.jalvovia;

import h8.g_2;

import java.io.IOException;

import v7.s_2;

public final class HeaderReader {

    public final g_2 source;

    public long remaining;

    /**
     * Reads lines until the first empty one, which ends the block and is not added.
     */
    public final s_2 readHeaders() throws IOException {
        s_2.a_2 builder = new s_2.a_2();
        String line;
        while (((line = this.readLine()).length() != 0)) {
            builder.b(line);
        }
        return builder.d();
    }

    public final String readLine() throws IOException {
        String line = this.source.E(this.remaining);
        // All lines share one budget: 262144 at start, 262044 after a 100-character line.
        this.remaining -= line.length();
        return line;
    }

    public HeaderReader(g_2 source) {
        this.source = source;
        this.remaining = 262144L;
    }
}
