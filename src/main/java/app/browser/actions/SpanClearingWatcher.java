/*
 * A TextWatcher that, after every edit, removes all CharacterStyle and ParagraphStyle spans from
 * the edited text, so pasted or typed formatting does not stay. The characters themselves are
 * kept. beforeTextChanged and onTextChanged do nothing.
 */
package app.browser.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ParagraphStyle;

public final class SpanClearingWatcher implements TextWatcher {

    // Strips all character and paragraph styling from the text
    @Override
    public void afterTextChanged(Editable editable) {
        // getSpans returns an array, so spans are removed while looping over that array rather
        // than over the Editable's live span list.
        Object[] spans = editable.getSpans(0, editable.length(), CharacterStyle.class);
        for (Object obj : spans) { editable.removeSpan(obj); }

        // A second pass is needed because the CharacterStyle query does not return paragraph-level
        // spans.
        for (Object obj2 : editable.getSpans(0, editable.length(), ParagraphStyle.class)) {
            editable.removeSpan(obj2);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int countflag, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int countflag) {}
}
