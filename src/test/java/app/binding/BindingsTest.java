/*
 * Robolectric tests that inflate each layout, fetch its generated data binding, and check view
 * fields, tags, tooltip labels and pending-bind state. The main screen test also walks the nested
 * toolbar and search bar bindings. It shows that dirty flags in a child make the parent report
 * pending work. The last test runs the text watcher that strips spans.
 */
package app.binding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.QuoteSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import app.browser.actions.SpanClearingWatcher;
import com.ixrolix.webbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    final Context context = RuntimeEnvironment.getApplication();

    <T> T bind(int layout) {
        // Inflating without a parent returns the root itself rather than attaching it anywhere.
        View root = LayoutInflater.from(context).inflate(layout, null);
        @SuppressWarnings("unchecked")
        T binding = (T) DataBinderMapperImpl.getDataBinder(null, root, layout);
        // Binding leaves the plain tag empty and stores the binding under the dataBinding key
        // instead.
        assertNull(root.getTag());
        assertSame(binding, root.getTag(R.id.dataBinding));
        return binding;
    }

    String tooltip(View view) {
        // valueOf turns a missing tooltip into the text "null", so a mismatch fails the assertion
        // instead of throwing.
        return String.valueOf(view.getTooltipText());
    }

    @Test
    public void mainActivityBindsViewsAndIncludedLayouts() {
        MainActivityBindingImpl main = bind(R.layout.main_activity);
        // Included bindings are cast to their implementation types to reach fields such as the
        // dirty flags.
        BrowserToolbarBindingImpl toolbar = (BrowserToolbarBindingImpl) main.toolbarBinding;
        SearchBarBindingImpl search = (SearchBarBindingImpl) toolbar.searchBinding;
        assertEquals(R.id.drawer_layout, main.drawerLayout.getId());
        assertEquals(R.id.content_frame, main.refreshLayout.getId());
        assertEquals(R.id.left_drawer, main.leftDrawer.getId());
        assertEquals(R.id.right_drawer, main.rightDrawer.getId());
        assertEquals(R.id.search, search.searchView.getId());
        assertEquals(R.id.tabs_button, toolbar.tabCountView.getId());
        // Each nested binding points back at the binding that includes it. The main screen has its
        // own search binding alongside the toolbar's, and the toolbar's search bar points to the
        // toolbar.
        assertSame(main, toolbar.mContainingBinding);
        assertSame(main, main.searchBinding.mContainingBinding);
        assertSame(toolbar, search.mContainingBinding);
        assertNull(main.rootLayout.getTag());
        assertNull(toolbar.backButton.getTag());
        assertNull(((View) search.searchView.getParent()).getTag());
        assertEquals(context.getString(R.string.action_back), tooltip(toolbar.backButton));
        assertEquals(context.getString(R.string.home), tooltip(toolbar.homeButton));
        assertFalse(main.hasPendingBindings());

        // Work pending in the nested search bar is pending for the whole screen until
        // executePendingBindings() runs it.
        search.mDirtyFlags = 1;
        assertTrue(main.hasPendingBindings());
        main.executePendingBindings();
        assertFalse(main.hasPendingBindings());

        // Labels are set only on a pass after G(); its rebind request goes up through q and runs.
        toolbar.backButton.setTooltipText(null);
        toolbar.mDirtyFlags = 1;
        main.executePendingBindings();
        assertNull(toolbar.backButton.getTooltipText());
        toolbar.G();
        assertEquals(context.getString(R.string.action_back), tooltip(toolbar.backButton));
        // Once the rebind is done, nothing is left pending anywhere in the tree.
        assertFalse(main.hasPendingBindings());
    }

    @Test
    public void otherLayoutsBindTheirViews() {
        MenuBindingImpl menu = bind(R.layout.menu_layout);
        assertEquals(R.id.menuItemExit, menu.menuItemExit.getId());
        assertNull(menu.actionReloadButton.getTag());
        assertEquals(context.getString(R.string.action_bookmarks), tooltip(menu.actionBookmarksButton));
        assertFalse(menu.hasPendingBindings());

        BookmarkItemBindingImpl item = bind(R.layout.bookmark_item);
        assertEquals(context.getString(R.string.title_edit_bookmark), tooltip((View) item.faviconButton));
        assertFalse(item.hasPendingBindings());

        BookmarkListBindingImpl list = bind(R.layout.bookmark_list);
        assertEquals(R.id.list_bookmarks, list.recyclerView.getId());
        // The back button's view is exposed under the generic name imageView.
        assertEquals(R.id.bookmark_back_button, list.imageView.getId());
        assertFalse(list.hasPendingBindings());

        ProgressBarBindingImpl progress = bind(R.layout.progress_bar);
        assertFalse(progress.hasPendingBindings());
        SearchAppBarBindingImpl searchBar = bind(R.layout.search_interface);
        // The app bar view carries the binding under the same key that the helper checked on the
        // root.
        assertSame(searchBar, searchBar.appBarLayout.getTag(R.id.dataBinding));
    }

    @Test
    public void spanClearingWatcherKeepsTextAndNonStylingSpans() {
        // The bold and quote spans are both removed, while the plain Object marker, which styles
        // nothing, survives. The characters themselves are untouched.
        SpannableStringBuilder text = new SpannableStringBuilder("bold quote");
        Object mark = new Object();
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        text.setSpan(new QuoteSpan(), 0, 10, 0);
        text.setSpan(mark, 5, 10, 0);
        new SpanClearingWatcher().afterTextChanged(text);
        assertEquals("bold quote", text.toString());
        assertArrayEquals(new Object[] {mark}, text.getSpans(0, text.length(), Object.class));
    }
}
