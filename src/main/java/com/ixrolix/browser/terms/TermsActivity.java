/*
 * Screen that shows the terms layout as its whole content when it is created, holding no state and
 * handling no input.
 */
package com.ixrolix.browser.terms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrolix.webbrowser.R;

/**
 * Shows the terms text.
 */
public class TermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
    }
}
