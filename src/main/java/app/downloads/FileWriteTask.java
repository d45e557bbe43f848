package app.downloads;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import w5.d_2;

public final class FileWriteTask implements d_2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final FileWriteTask instance = new FileWriteTask();

    // Writes the pair's text (second) into its file (first), replacing the old content
    @Override // w5.d_2
    public final void e(Object obj) throws IOException {
        s6.d_2 pair = (s6.d_2) obj;
        File file = (File) pair.a;
        String str = (String) pair.b;
        // Append is false, so the file is truncated and a shorter page leaves no old text behind.
        FileWriter fileWriter = new FileWriter(file, false);
        try {
            fileWriter.write(str);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                androidx.databinding.a_2.o(fileWriter, th);
            }
        }
        androidx.databinding.a_2.o(fileWriter, null);
    }
}
