// Stand-in for Kotlin's closeFinally (obfuscated name androidx.databinding.a_2); hands on to kotlin.io.CloseableKt.
package androidx.databinding;

import java.io.Closeable;

public final class a_2 {

    // Closes closeable; a failure while closing is added to cause when there is one.
    public static void o(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
