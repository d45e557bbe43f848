/*
 * A Kotlin Sequence that yields a BufferedReader's lines one at a time, reading each line only
 * when it is needed. Each iterator keeps at most one line read ahead. Every iterator reads from
 * the same reader, so a second iteration continues where the first one stopped instead of starting
 * over.
 */
package app.io;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

public final class LineIterable implements Sequence<String> {
    @Override
    public final Iterator<String> iterator() {
        return new LineIterator();
    }

    private final class LineIterator implements Iterator<String> {
        /**
         * eof latches once readLine returns null, so the reader is not asked again; nextLine holds
         * a line that hasNext has read but next has not yet returned.
         */
        private boolean eof;
        private String nextLine;

        public final boolean hasNext() {
            try {
                // Repeated hasNext calls return the buffered line instead of reading and losing
                // further lines.
                if (nextLine != null) {
                    return true;
                } else {
                    if (eof) {
                        return false;
                    } else {
                        nextLine = reader.readLine();
                        eof = (nextLine == null);
                        return nextLine != null;
                    }
                }
            } catch (Throwable thrown) {
                // An IOException from readLine leaves here unchanged, without being wrapped, even
                // though hasNext declares no checked exception.
                throw rethrow(thrown);
            }
        }

        @Override
        public final String next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            String s = nextLine;
            // Clearing the buffer makes the following hasNext read a fresh line.
            nextLine = null;
            return s;
        }

        @Override
        public final void remove() {
            // The sequence is read-only, so remove always throws.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        // Rethrows checked exceptions from readLine without declaring them
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public LineIterable(final BufferedReader reader) {
        this.reader = reader;
    }

    public final BufferedReader reader;
}
