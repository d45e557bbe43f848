/*
 * Maps a layout resource id to a new binding object built over an already inflated view, with one
 * case per layout that has a binding. The component is passed unchanged to the chosen binding's
 * constructor, and the view must be the root inflated from the matching layout. Nothing is cached,
 * so every call constructs a fresh binding.
 */
package androidx.databinding;

import android.view.View;

import app.binding.BookmarkItemBindingImpl;
import app.binding.BookmarkListBindingImpl;
import app.binding.BrowserToolbarBindingImpl;
import app.binding.MainActivityBindingImpl;
import app.binding.MenuBindingImpl;
import app.binding.ProgressBarBindingImpl;
import app.binding.SearchAppBarBindingImpl;
import app.binding.SearchBarBindingImpl;
import com.ixrolix.webbrowser.R;

/**
 * Layout id to binding class, as the data binding compiler generates it for the app. A layout
 * without a binding gives null.
 */
public class DataBinderMapperImpl {

    /**
     * For example, R.layout.toolbar yields a BrowserToolbarBindingImpl over the given view.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.main_activity:
                return new MainActivityBindingImpl(component, view);
            case R.layout.toolbar:
                return new BrowserToolbarBindingImpl(component, view);
            case R.layout.search:
                return new SearchBarBindingImpl(component, view);
            case R.layout.search_interface:
                return new SearchAppBarBindingImpl(component, view);
            case R.layout.menu_layout:
                return new MenuBindingImpl(component, view);
            case R.layout.bookmark_list:
                return new BookmarkListBindingImpl(component, view);
            case R.layout.bookmark_item:
                return new BookmarkItemBindingImpl(component, view);
            case R.layout.progress_bar:
                return new ProgressBarBindingImpl(component, view);
            default:
                // Callers must handle null. It is returned for any id without a case, such as
                // activity_about, which AboutActivity sets without a binding.
                return null;
        }
    }
}
