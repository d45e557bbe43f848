package app.downloads;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import kotlin.Pair;
import kotlin.io.CloseableKt;

import w5.d_2;

public final class FileWriteTask implements d_2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final FileWriteTask instance = new FileWriteTask();

    // Writes the pair's text (second) into its file (first), replacing the old content
    @Override // w5.d_2
    public final void e(Object obj) throws IOException {
        Pair pair = (Pair) obj;
        File file = (File) pair.getFirst();
        String str = (String) pair.getSecond();
        // Append is false, so the file is truncated and a shorter page leaves no old text behind.
        FileWriter fileWriter = new FileWriter(file, false);
        try {
            fileWriter.write(str);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fileWriter, th);
            }
        }
        CloseableKt.closeFinally(fileWriter, null);
    }
}
