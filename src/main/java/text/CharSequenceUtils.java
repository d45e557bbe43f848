package text;

import kotlin.text.StringsKt;

public final class CharSequenceUtils {

    // The first character; NoSuchElementException when the text is empty.
    public static char firstChar(CharSequence text) {
        return StringsKt.first(text);
    }
}
