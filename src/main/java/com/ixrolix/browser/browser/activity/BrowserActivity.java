/*
 * Runs the browser screen. onCreate binds the main layout and builds the tab machinery, then wires
 * the toolbar, pop-up menu and bookmarks sheet before opening the first tab through
 * NavigationTask. State lives in public fields (tabsManager, the bindings, the dialogs, the page
 * sources) that the app.browser.actions tasks read back through this activity. The refresh methods
 * redraw the URL bar, tab count, tabs panel, page view and bookmark rows from that state. Pages
 * the browser writes itself, home and downloads, come from StringSupplier sources whose URL
 * pageUrl obtains synchronously.
 */
package com.ixrolix.browser.browser.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrolix.browser.MainActivity;
import com.ixrolix.browser.admanager.AdManager;
import com.ixrolix.browser.browser.sessions.Session;
import com.ixrolix.browser.view.PullRefreshLayout;
import com.ixrolix.browser.view.WebViewEx;
import com.ixrolix.webbrowser.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.binding.BookmarkItemBindingImpl;
import app.binding.BookmarkListBinding;
import app.binding.BookmarkListBindingImpl;
import app.binding.BrowserToolbarBinding;
import app.binding.MainActivityBinding;
import app.binding.MainActivityBindingImpl;
import app.binding.MenuBinding;
import app.binding.MenuBindingImpl;
import app.binding.SearchBarBinding;
import app.browser.actions.BackShortcutAction;
import app.browser.actions.BookmarksShortcutAction;
import app.browser.actions.BrowserTask;
import app.browser.actions.ClearTabsAction;
import app.browser.actions.CloseBrowserAction;
import app.browser.actions.DialogClickListener;
import app.browser.actions.ForwardShortcutAction;
import app.browser.actions.IncognitoShortcutAction;
import app.browser.actions.NavigationTask;
import app.browser.actions.NewTabShortcutAction;
import app.browser.actions.RefreshShortcutAction;
import app.browser.actions.SelectTabAction;
import app.browser.actions.SessionsShortcutAction;
import app.browser.actions.ToolbarTask;
import app.downloads.DownloadsPageSource;
import app.downloads.DownloadsPageSourceFactory;
import app.shortcut.ShortcutHelper;
import app.shortcut.ShortcutHelperFactory;
import app.shortcut.ShortcutRepository;
import app.util.BrowserHelper;
import app.viewmodel.BookmarkViewModel;

import bookmark.Bookmark;

import callback.ListPageReader;
import callback.StringSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import m2.DownloadItem;
import m2.DownloadManager;

import permission.PermissionResourceRequester;
import permission.ResourceStore;
import permission.ResourceStoreFactory;

import preferences.UserPreferences;

import security.SecurityState;

import settings.AppSettings;

import tab.TabSnapshot;

import tabs.TabController;
import tabs.TabInitializer;
import tabs.TabsManager;

/**
 * The browser screen: the toolbar with the URL bar over the page of the tab in front, the tabs
 * panel (right drawer), the pop-up menu and the bookmarks sheet. The actions and tasks of
 * app.browser.actions run from here and from the tabs' clients.
 */
public abstract class BrowserActivity extends AppCompatActivity implements PermissionResourceRequester, DownloadListener {
    /**
     * The page view currently inside refreshLayout. refreshLayout removes it before adding the
     * current tab's view, so it must match what was added last. It is null until the first call.
     */
    public View currentTabView;
    public TabController tabController;
    public BottomSheetDialog bookmarksDialog;
    public AdManager adManager;
    public ResourceStore resourceStore;
    /**
     * Set first in onCreate; every getter and refresh method reaches the views through it.
     */
    public MainActivityBinding contentBinding;
    public TabsManager tabsManager;
    /**
     * Created in createMenu. The toolbar's more button shows it and each menu item dismisses it.
     */
    public Dialog menuDialog;
    public MenuBinding menuBinding;
    public BookmarkListBinding bookmarkList;
    public BookmarkAdapter bookmarkAdapter;
    public UserPreferences userPreferences;
    public DownloadManager downloadManager;
    /**
     * Built in createPages; homeTabInitializer turns it into the home page URL.
     */
    public ShortcutHelper shortcutHelper;
    /**
     * Built in createPages; the Downloads menu item loads its URL in a new tab.
     */
    public DownloadsPageSource downloadsSource;
    /** Waits for Android's answer to a permission request. */
    public Function1<? super Boolean, Unit> pendingGrant;

    public abstract boolean isIncognito();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = getLayoutInflater().inflate(R.layout.main_activity, null);
        contentBinding = new MainActivityBindingImpl(null, content);
        setContentView(content);
        adManager = new AdManager(this);
        resourceStore = (ResourceStore) ResourceStoreFactory.SingletonHolder.INSTANCE.get();
        tabsManager = new TabsManager();
        tabController = new TabController(this, tabsManager);
        // Order matters here. createPages sets userPreferences, downloadManager and the page
        // sources that later handlers and tab initializers read. Every create step relies on
        // contentBinding and tabsManager, which are set above.
        createPages();
        createToolbar();
        createMenu();
        createBookmarks();
        // Pulling the page down runs the same NavigationTask step 4 that the refresh shortcut runs
        // in executeAction.
        contentBinding.refreshLayout.onRefresh = new NavigationTask(this, 4);
        // The screen starts with the tabs panel hidden; then step 3, the step executeAction uses
        // for a new tab, opens the first tab.
        applyUiState(false);
        new NavigationTask(this, 3).run();
    }

    public void createPages() {
        // Each call of the AppSettings supplier builds a new AppSettings over this same file, so
        // it shares stored values with userPreferences.
        SharedPreferences preferences = getSharedPreferences("settings", MODE_PRIVATE);
        userPreferences = new UserPreferences(preferences);
        downloadManager = new DownloadManager();
        // Each factory takes suppliers and builds its object in get(); the cast narrows get()'s
        // general return type.
        shortcutHelper = (ShortcutHelper) new ShortcutHelperFactory(this::getApplication, () -> new AppSettings(preferences),
                () -> new ShortcutRepository(getApplication()), () -> userPreferences, this::getResources).get();
        // The downloads page reads the same downloadManager that onDownloadStart adds to, so it
        // lists the downloads started on this screen.
        downloadsSource = (DownloadsPageSource) new DownloadsPageSourceFactory(this::getApplication, () -> userPreferences,
                () -> downloadManager, () -> new ListPageReader(getApplication())).get();
    }

    public void createToolbar() {
        BrowserToolbarBinding toolbar = getToolbarBinding();
        // Back, forward and reload go through executeAction by menu id and share its handling.
        toolbar.backButton.setOnClickListener(v -> executeAction(R.id.menuShortcutBack));
        toolbar.forwardButton.setOnClickListener(v -> executeAction(R.id.menuShortcutForward));
        toolbar.reloadButton.setOnClickListener(v -> executeAction(R.id.menuShortcutRefresh));
        // Loads the home page URL into the current tab; pageUrl rewrites the home page file before
        // the URL is returned.
        toolbar.homeButton.setOnClickListener(v -> homeTabInitializer().initialize(tabsManager.currentTab.webView));
        // Toggles the tabs panel: currentUiState reads the drawer's visibility and applyUiState
        // sets the opposite.
        toolbar.tabCountView.setOnClickListener(v -> applyUiState(!currentUiState()));
        toolbar.moreButton.setOnClickListener(v -> menuDialog.show());
        toolbar.searchBinding.searchView.setOnEditorActionListener((view, actionId, event) -> {
            // The enter key reports both its down and its up; the down loads.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                // guessUrl turns typed text into a URL, for example adding a scheme to a bare
                // host, and the result loads in the current tab.
                tabsManager.currentTab.webView.loadUrl(URLUtil.guessUrl(view.getText().toString()));
            }
            // Returning true consumes every editor action, so the key-up of enter is taken here
            // and does nothing.
            return true;
        });
    }

    /** Menu items without a line here have no behaviour. */
    public void createMenu() {
        View view = getLayoutInflater().inflate(R.layout.menu_layout, null);
        // The binding is built over the inflated view, and that same view then becomes the
        // dialog's content.
        menuBinding = new MenuBindingImpl(null, view);
        MenuBinding menu = menuBinding;
        menuDialog = new Dialog(this);
        menuDialog.setContentView(view);
        onMenuClick(menu.actionBackButton, () -> new BackShortcutAction(this).invoke());
        onMenuClick(menu.actionForwardButton, () -> new ForwardShortcutAction(this).invoke());
        onMenuClick(menu.actionReloadButton, () -> new RefreshShortcutAction(this).invoke());
        onMenuClick(menu.actionBookmarksButton, () -> new BookmarksShortcutAction(this).invoke());
        onMenuClick(menu.menuItemNewTab, () -> new NewTabShortcutAction(this).invoke());
        onMenuClick(menu.menuItemIncognito, () -> new IncognitoShortcutAction(this).invoke());
        onMenuClick(menu.menuItemSessions, () -> new SessionsShortcutAction(this).invoke());
        onMenuClick(menu.menuItemAddBookmark, this::addBookmark);
        // pageUrl runs inside the initializer, so the downloads page file is rewritten each time
        // this item is used.
        onMenuClick(menu.menuItemDownloads, () -> tabController.newTab(webView -> webView.loadUrl(pageUrl(downloadsSource)), true));
        // Exit asks first; CloseBrowserAction runs only on the positive button.
        onMenuClick(menu.menuItemExit, () -> confirm(R.string.exit_question, new CloseBrowserAction(this)));
    }

    /**
     * Setting the listener replaces any earlier click listener on the item.
     */
    public void onMenuClick(View item, Runnable action) {
        item.setOnClickListener(v -> {
            // The menu is closed before the action runs, so an action that shows another dialog,
            // such as the bookmarks sheet, does not appear under it.
            menuDialog.dismiss();
            action.run();
        });
    }

    public void createBookmarks() {
        View view = getLayoutInflater().inflate(R.layout.bookmark_list, null);
        bookmarkList = new BookmarkListBindingImpl(null, view);
        // refreshBookmarks and addBookmark later read this model back as bookmarkList.viewModel.
        bookmarkList.setViewModel(new BookmarkViewModel(this));
        bookmarkAdapter = new BookmarkAdapter();
        bookmarkList.recyclerView.setAdapter(bookmarkAdapter);
        bookmarksDialog = new BottomSheetDialog(this);
        bookmarksDialog.setContentView(view);
        // NavigationTask step 2 runs each time the sheet is shown.
        bookmarksDialog.setOnShowListener(dialog -> new NavigationTask(this, 2).run());
        // addBookmark runs this same ToolbarTask step after saving.
        new ToolbarTask(this, 3).run();
    }

    /** Asks before running a Function0 action (DialogClickListener flag 0). */
    public void confirm(int question, Function0 action) {
        // The no button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(question)
                .setPositiveButton(android.R.string.yes, new DialogClickListener(action, 0))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    /** Runs a toolbar or menu action by its id. */
    public void executeAction(int id) {
        // Ids without a case are ignored. Refresh and new tab run NavigationTask steps 4 and 3,
        // the same steps onCreate wires to pull-to-refresh and the first tab.
        switch (id) {
            case R.id.menuShortcutBack:
                tabsManager.currentTab.webView.goBack();
                break;
            case R.id.menuShortcutForward:
                tabsManager.currentTab.webView.goForward();
                break;
            case R.id.menuShortcutRefresh:
                new NavigationTask(this, 4).run();
                break;
            case R.id.menuShortcutBookmarks:
                bookmarksDialog.show();
                break;
            case R.id.action_new_tab:
                new NavigationTask(this, 3).run();
                break;
            case R.id.menuItemIncognito:
                // Incognito starts a separate MainActivity with EXTRA_INCOGNITO true; this screen
                // keeps its own mode.
                startActivity(new Intent(this, MainActivity.class).putExtra(MainActivity.EXTRA_INCOGNITO, true));
                break;
            case R.id.action_sessions: {
                // The session is named after this screen's mode and counts its open tabs; with
                // three tabs open, the label carries 3.
                Session session = new Session(getString(isIncognito() ? R.string.incognito : R.string.current_session), tabsManager.tabs.size(), true);
                // The one session listed is the current one, so it is the checked row.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.sessions)
                        .setSingleChoiceItems(new String[]{getString(R.string.session_label, session.name, session.tabCount)}, 0, null)
                        .show();
                break;
            }
        }
    }

    /**
     * Finishing leads to onDestroy, where an incognito screen clears the current tab's web
     * storage.
     */
    public void closeBrowser() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BrowserTask step 3 runs on every return to the screen, including the first one after
        // onCreate.
        new BrowserTask(this, 3).run();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // NavigationTask step 1 runs after the framework has applied the new configuration.
        new NavigationTask(this, 1).run();
    }

    @Override
    protected void onDestroy() {
        // Leaving the incognito browser leaves no page storage behind.
        if (isIncognito()) {
            new BrowserHelper().clearWebStorage(tabsManager.currentTab.webView, this);
        }
        super.onDestroy();
    }

    public MainActivityBinding getContentBinding() {
        return contentBinding;
    }

    public BrowserToolbarBinding getToolbarBinding() {
        return contentBinding.toolbarBinding;
    }

    public TabsManager getTabsManager() {
        return tabsManager;
    }

    /**
     * Each initialization calls pageUrl, which rebuilds the home page file from the template
     * before the URL loads.
     */
    public TabInitializer homeTabInitializer() {
        return webView -> webView.loadUrl(pageUrl(shortcutHelper));
    }

    /** Incognito pages read nothing from the cache; the tab opens on the home page. */
    public TabInitializer incognitoTabInitializer() {
        return webView -> {
            // The cache mode is set on this view's settings before the home page loads, so even
            // the first page bypasses the cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            homeTabInitializer().initialize(webView);
        };
    }

    /** The URL of a page the browser writes (the sources run on the calling thread). */
    public static String pageUrl(StringSupplier source) {
        PageUrl result = new PageUrl();
        // This only works because the sources complete during subscribe, which fills url before it
        // is read. If a source finished later, url would still be null here. An error surfaces as
        // the IllegalStateException thrown from onError.
        source.getSource().subscribe(result);
        return result.url;
    }

    public void refreshUrlBar() {
        String url = tabsManager.currentTab.webView.getUrl();
        SearchBarBinding search = getToolbarBinding().searchBinding;
        search.searchView.setText(url);
        SecurityState state = URLUtil.isHttpsUrl(url) ? SecurityState.Secure.INSTANCE
                : URLUtil.isHttpUrl(url) ? SecurityState.Unsecured.INSTANCE : SecurityState.None.INSTANCE;
        search.sslStatusIcon.setImageDrawable(BrowserHelper.getSecurityIcon(this, state));
    }

    public void refreshToolbar() {
        // The count follows tabsManager.tabs.size(), so it must be called after tabs are added or
        // removed.
        getToolbarBinding().tabCountView.setCount(tabsManager.tabs.size());
    }

    /** Rebuilds the tabs panel: a row per tab (tap selects it), then "close all". */
    public void refreshTabsPanel() {
        // A new list replaces the drawer's content on every call, so rows never pile up and row
        // indices match the order of tabsManager.tabs.
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < tabsManager.tabs.size(); i++) {
            TabSnapshot tab = BrowserHelper.toSnapshot(tabsManager.tabs.get(i));
            TextView row = new TextView(this);
            // A loading tab shows the loading text in place of its title, and the foreground tab
            // is set in bold.
            row.setText(tab.isLoading ? getString(R.string.loading) : tab.title);
            row.setTypeface(null, tab.isForeground ? Typeface.BOLD : Typeface.NORMAL);
            // The loop index is copied into an effectively final local because the click lambda
            // cannot capture the changing i.
            int index = i;
            row.setOnClickListener(v -> {
                // The panel is closed before SelectTabAction switches the tab.
                applyUiState(false);
                new SelectTabAction(this, index).invoke();
            });
            list.addView(row);
        }
        TextView closeAll = new TextView(this);
        closeAll.setText(R.string.close_all_tabs);
        // Close all asks first and runs ClearTabsAction only on yes.
        closeAll.setOnClickListener(v -> confirm(R.string.close_all_question, new ClearTabsAction(this)));
        list.addView(closeAll);
        contentBinding.rightDrawer.removeAllViews();
        contentBinding.rightDrawer.addView(list);
    }

    /** The UI state is whether the tabs panel is open. */
    public boolean currentUiState() {
        return contentBinding.rightDrawer.getVisibility() == View.VISIBLE;
    }

    public void applyUiState(boolean tabsPanelOpen) {
        // Closing uses GONE rather than INVISIBLE, so the hidden drawer takes no space in the
        // layout.
        contentBinding.rightDrawer.setVisibility(tabsPanelOpen ? View.VISIBLE : View.GONE);
    }

    /** Shows the current tab's page in place of the one shown. */
    public void refreshLayout() {
        PullRefreshLayout layout = contentBinding.refreshLayout;
        // Removing the previous view first keeps exactly one page view in the layout.
        layout.removeView(currentTabView);
        currentTabView = tabsManager.currentTab.webView;
        // Index 0 places the page beneath any other children of the pull-to-refresh layout,
        // filling it in both directions.
        layout.addView(currentTabView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addBookmark() {
        // The URL is the key, so bookmarking the same URL again only replaces its title.
        bookmarkList.viewModel.addBookmark(tabsManager.currentTab.webView.getUrl(), tabsManager.currentTab.title);
        new ToolbarTask(this, 3).run();
    }

    public void refreshBookmarks() {
        // The list comes back sorted by URL and replaces the adapter's list whole, hence the full
        // notifyDataSetChanged.
        bookmarkAdapter.items = bookmarkList.viewModel.getBookmarks();
        bookmarkAdapter.notifyDataSetChanged();
    }

    /** Asks Android for the permissions not yet granted, then tells onGranted the answer. */
    @Override
    public void requestResources(Set<String> requiredSet, Function1<? super Boolean, Unit> onGranted) {
        List<String> missing = new ArrayList<>();
        for (String permission : requiredSet) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // If nothing is missing, the callback runs at once with true and nothing is stored or
        // requested.
        if (missing.isEmpty()) {
            onGranted.invoke(true);
            return;
        }
        // Only one callback is kept; onRequestPermissionsResult answers whichever was stored last.
        pendingGrant = onGranted;
        requestPermissions(missing.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A dismissed request comes back with no results: not granted.
        boolean granted = grantResults.length > 0;
        // Every result must be granted: results of {GRANTED, DENIED} end with granted false.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        pendingGrant.invoke(granted);
    }

    /** A page offers a file: it is listed on the downloads page and the system fetches it. */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // The name is guessed from the disposition header, URL and MIME type; it serves as both
        // the downloads row title and the target file name.
        String title = URLUtil.guessFileName(url, contentDisposition, mimeType);
        // A length of 0 or less, for example -1 when the size is unknown, gives an empty size
        // text; otherwise it becomes a short readable size.
        downloadManager.addDownload(new DownloadItem(url, title, contentLength > 0 ? Formatter.formatShortFileSize(this, contentLength) : ""));
        // The system download service fetches the URL and writes it to this file in the user's
        // download directory.
        File file = new File(userPreferences.getDownloadDirectory(), title);
        ((android.app.DownloadManager) getSystemService(DOWNLOAD_SERVICE))
                .enqueue(new android.app.DownloadManager.Request(Uri.parse(url)).setDestinationUri(Uri.fromFile(file)));
    }

    /** Rows of the bookmarks sheet; tapping one opens it in the current tab. */
    public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * refreshBookmarks replaces this list whole; it starts empty.
         */
        public List<Bookmark.Entry> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = getLayoutInflater().inflate(R.layout.bookmark_item, parent, false);
            // The binding is created over the row but not kept; onBindViewHolder finds the text
            // view by id instead.
            new BookmarkItemBindingImpl(null, row);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Bookmark.Entry bookmark = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.textBookmark)).setText(bookmark.title);
            // Tapping a row closes the sheet and loads the bookmark in the current tab, not a new
            // one.
            holder.itemView.setOnClickListener(v -> {
                bookmarksDialog.dismiss();
                tabsManager.currentTab.webView.loadUrl(bookmark.url);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** Keeps the URL a page source yields. */
    public static final class PageUrl implements SingleObserver<String> {
        /**
         * Stays null until onSuccess runs.
         */
        public String url;

        @Override
        public void onSubscribe(Disposable disposable) {
            // The source has run by the time it could be cancelled.
        }

        @Override
        public void onError(Throwable error) {
            // Rethrown unchecked, so the caller of pageUrl sees the source's failure instead of a
            // null URL.
            throw new IllegalStateException(error);
        }

        @Override
        public void onSuccess(String value) {
            url = value;
        }
    }
}
