// Stand-in for okhttp's buffered line source (obfuscated name h8.g_2); hands on to okio.BufferedSource.
package h8;

import java.io.IOException;

import okio.BufferedSource;

public final class g_2 {

    public final BufferedSource source;

    public g_2(BufferedSource source) {
        this.source = source;
    }

    // One line without its terminator; EOFException when no line ends within limit characters.
    public String E(long limit) throws IOException {
        return source.readUtf8LineStrict(limit);
    }
}
