/*
 * Loads the list.html asset as a UTF-8 string. Each call reads the whole stream again with no
 * caching, and the stream is closed on return. An I/O failure is rethrown as an unchecked
 * RuntimeException that wraps the IOException.
 */
package callback;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

/**
 * Reads the list page template from the assets.
 */
public final class ListPageReader {
    public final Application application;

    public ListPageReader(Application application) {
        this.application = application;
    }

    public String read() {
        try (InputStream stream = application.getAssets().open("list.html")) {
            return new String(ByteStreamsKt.readBytes(stream), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
