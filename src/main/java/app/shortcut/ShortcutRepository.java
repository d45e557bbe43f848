package app.shortcut;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

/**
 * Where the home page comes from (its template in the assets) and where it is written.
 */
public final class ShortcutRepository {
    public final Application application;

    public ShortcutRepository(Application application) {
        this.application = application;
    }

    public String readTemplate() throws IOException {
        try (InputStream stream = application.getAssets().open("home.html")) {
            return new String(ByteStreamsKt.readBytes(stream), StandardCharsets.UTF_8);
        }
    }

    public File getPageFile() {
        return new File(application.getFilesDir(), "home.html");
    }
}
