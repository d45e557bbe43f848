/*
 * A plain screen: onCreate only sets the activity_about layout, with no binding and no further
 * logic.
 */
package com.ixrolix.browser.about;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrolix.webbrowser.R;

/**
 * Shows the about text.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
