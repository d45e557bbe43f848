package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import bookmark.Bookmark;

/**
 * The bookmarks, kept as URL -> title in their own preferences file.
 */
public final class BookmarkViewModel {
    public final SharedPreferences preferences;

    public BookmarkViewModel(Context context) {
        preferences = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
    }

    /** The bookmarks ordered by URL. */
    public List<Bookmark.Entry> getBookmarks() {
        List<Bookmark.Entry> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : new TreeMap<>(preferences.getAll()).entrySet()) {
            list.add(new Bookmark.Entry(entry.getKey(), (String) entry.getValue()));
        }
        return list;
    }

    /** Saving a URL again replaces its title. */
    public void addBookmark(String url, String title) {
        preferences.edit().putString(url, title).apply();
    }
}
