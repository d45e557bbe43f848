// Stand-in for AndroidX AppCompat's AppCompatActivity; a plain framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    // The toolbar becomes the window's action bar, so the options menu is shown on it.
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
