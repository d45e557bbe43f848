/*
 * Gives the main browser screen's binding typed fields for its coordinator, drawer, side panels,
 * refresh container and root layout. It also holds the bindings of the included toolbar and search
 * app bar. MainActivityBindingImpl supplies all of them from the mapped layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.ixrolix.browser.view.PullRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

  public final CoordinatorLayout coordinatorLayout;
  public final DrawerLayout drawerLayout;
  public final FrameLayout leftDrawer;
  public final PullRefreshLayout refreshLayout;
  public final FrameLayout rightDrawer;
  public final LinearLayout rootLayout;
  public final SearchAppBarBinding searchBinding;
  /**
   * This is the included toolbar's binding. Its own searchBinding adds a further level, so the
   * screen's bindings form a tree: this binding, the toolbar, the toolbar's search bar, and this
   * binding's searchBinding.
   */
  public final BrowserToolbarBinding toolbarBinding;

  public MainActivityBinding(Object component,
    View view,
    int variableIndex, BottomNavigationView bottomNavigationView,
    PullRefreshLayout refreshLayout,
    CoordinatorLayout coordinatorLayout,
    DrawerLayout drawerLayout,
    SearchAppBarBinding searchBinding,
    FrameLayout leftDrawer, MaxAdView mx,
    FrameLayout rightDrawer,
    BrowserToolbarBinding toolbarLayoutBinding,
    LinearLayout rootLayout) {
    super(component, view, variableIndex);
    this.refreshLayout = refreshLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.searchBinding = searchBinding;
    this.leftDrawer = leftDrawer;
    this.rightDrawer = rightDrawer;
    this.toolbarBinding = toolbarLayoutBinding;
    this.rootLayout = rootLayout;
  }
}
