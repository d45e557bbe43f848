/*
 * Stateless RxJava Consumer, shared through its instance field, that writes a Pair of File and
 * String to disk.
 */
package app.downloads;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import kotlin.Pair;
import kotlin.io.CloseableKt;

public final class FileWriteTask implements Consumer {
    public static final FileWriteTask instance = new FileWriteTask();

    // Writes the pair's text (second) into its file (first), replacing the old content
    @Override // Consumer
    public final void accept(Object obj) throws IOException {
        Pair pair = (Pair) obj;
        File file = (File) pair.getFirst();
        String str = (String) pair.getSecond();
        // Passing false for append truncates the file, and FileWriter uses the platform default
        // charset.
        FileWriter fileWriter = new FileWriter(file, false);
        try {
            fileWriter.write(str);
        } catch (Throwable th) {
            // closeFinally closes the writer even when write throws, and adds any close failure to
            // the original error.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fileWriter, th);
            }
        }
        CloseableKt.closeFinally(fileWriter, null);
    }
}
