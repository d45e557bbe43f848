/*
 * Builds the main screen binding at the top of the binding tree and drives its two included
 * bindings. G() sets bit 0x4, calls G() on the toolbar and search bindings, and requests a rebind.
 * executeBindings() clears the flags and runs the toolbar's pending bindings, then the search
 * bar's. hasPendingBindings() checks this binding, then the toolbar, then the search bar, and
 * stops at the first one that is dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.ixrolix.browser.view.PullRefreshLayout;
import com.ixrolix.webbrowser.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivityBindingImpl extends MainActivityBinding {

  public long mDirtyFlags = -1L;

  public MainActivityBindingImpl(DataBindingComponent component, View view) {
    // Ten slots: 0 is the root coordinator layout, 1 is the root LinearLayout, 2 and 3 are the
    // included toolbar and search layouts set up in INCLUDES, and 4 to 9 are views found by ID.
    this(component, view, ViewDataBinding.mapBindings(component, view, 10, INCLUDES, VIEWS_WITH_IDS));
  }

  private MainActivityBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 2, (BottomNavigationView) bindings[6], (PullRefreshLayout) bindings[5], (CoordinatorLayout) bindings[0], (DrawerLayout) bindings[4], (SearchAppBarBinding) bindings[3], (FrameLayout) bindings[8], (MaxAdView) bindings[7], (
      FrameLayout) bindings[9], (BrowserToolbarBinding) bindings[2], (LinearLayout) bindings[1]);
    this.coordinatorLayout.setTag(null);
    // Link the included layouts to this containing binding
    if (this.searchBinding != null) {
      // These links are set before G() below runs, so the rebind requests that the included
      // bindings make from their own G() go through this binding's requestRebind().
      this.searchBinding.mContainingBinding = this;
    }
    if (this.toolbarBinding != null) {
      this.toolbarBinding.mContainingBinding = this;
    }
    this.rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    G();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    toolbarBinding.executePendingBindings();
    searchBinding.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (searchBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void G() {
    synchronized (this) {
      // No bit is tested in executeBindings(). A nonzero value only makes hasPendingBindings()
      // report true.
      mDirtyFlags = 0x4L;
    }
    toolbarBinding.G();
    searchBinding.G();
    requestRebind();
  }

  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // "toolbar" and "search_interface" are included at binding indexes 2 and 3 of the root layout
    String[] includeLayoutNames = {"toolbar", "search_interface"};
    // Index 1 is the root LinearLayout, so the two include tags are looked for among its children.
    INCLUDES.layouts[1] = includeLayoutNames;
    INCLUDES.indexes[1] = new int[] { 2, 3 };
    INCLUDES.layoutIds[1] = new int[] { R.layout.toolbar, R.layout.search_interface };
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.drawer_layout, 4);
    VIEWS_WITH_IDS.put(R.id.content_frame, 5);
    VIEWS_WITH_IDS.put(R.id.bottom_navigation, 6);
    VIEWS_WITH_IDS.put(R.id.maxAds, 7);
    VIEWS_WITH_IDS.put(R.id.left_drawer, 8);
    VIEWS_WITH_IDS.put(R.id.right_drawer, 9);
  }
}
