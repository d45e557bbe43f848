/*
 * Screen that shows the privacy layout as its whole content when it is created, with no state or
 * input handling of its own.
 */
package com.ixrolix.browser.privacy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrolix.webbrowser.R;

/**
 * Shows the privacy text.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
