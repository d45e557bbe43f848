/*
 * Value holder whose five fields are all final and set once in the constructor, so a snapshot
 * keeps the values it was built with.
 */
package tab;

import android.graphics.Bitmap;

/**
 * What the tabs panel shows of one tab.
 */
public final class TabSnapshot {
    public final int id;
    public final Bitmap favicon;
    public final String title;
    public final boolean isForeground;
    public final boolean isLoading;

    public TabSnapshot(int id, Bitmap favicon, String title, boolean isForeground, boolean isLoading) {
        this.id = id;
        this.favicon = favicon;
        this.title = title;
        this.isForeground = isForeground;
        this.isLoading = isLoading;
    }
}
