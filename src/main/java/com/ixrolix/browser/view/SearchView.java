package com.ixrolix.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import app.browser.actions.SpanClearingWatcher;

/**
 * The URL bar. Pasted text is kept plain; the screen loads the text when enter is pressed.
 */
public class SearchView extends EditText {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new SpanClearingWatcher());
    }
}
