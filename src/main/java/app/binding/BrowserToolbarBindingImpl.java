/*
 * Builds the toolbar binding, which holds the included search bar's binding as a child, and keeps
 * the two in step. G() sets bit 0x2, calls G() on the child and requests a rebind.
 * executeBindings() takes and clears the flags and, on bit 0x2, labels the back, forward, reload
 * and home buttons, then runs the child's pending bindings. hasPendingBindings() is true if this
 * binding or the child is dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.transform.ViewUtils;
import com.ixrolix.browser.icon.TabCountView;
import com.ixrolix.webbrowser.R;

public class BrowserToolbarBindingImpl extends BrowserToolbarBinding {

  public long mDirtyFlags = -1L;

  public BrowserToolbarBindingImpl(DataBindingComponent component, View view) {
    // Eight slots: 0 is the root LinearLayout, 1 to 4 are the home, reload, back and forward
    // buttons, 5 is the included search layout named in INCLUDES, and 6 and 7 are found by ID.
    this(component, view, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEWS_WITH_IDS));
  }

  private BrowserToolbarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 1, (SearchBarBinding) bindings[5], (ImageButton) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[7], (ImageButton) bindings[2], (ImageButton) bindings[1], (
      TabCountView) bindings[6]);
    // Link the included search layout to this containing binding
    if (this.searchBinding != null) {
      // A binding with a containing binding sends its requestRebind() calls to that container, so
      // the search bar's later rebind requests schedule this toolbar.
      this.searchBinding.mContainingBinding = this;
    }
    this.backButton.setTag(null);
    this.forwardButton.setTag(null);
    this.reloadButton.setTag(null);
    this.homeButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    G();
  }

  @Override
  public void executeBindings() {
    long flag = 0;
    synchronized (this) {
      flag = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // G() sets exactly 0x2, so the labels are applied on the first pass after construction and
    // again after each later G().
    if ((flag & 0x2L) != 0L) {
      ViewUtils.setButtonLabel(this.backButton, R.string.action_back, backButton);
      ViewUtils.setButtonLabel(this.forwardButton, R.string.action_forward, forwardButton);
      ViewUtils.setButtonLabel(this.reloadButton, R.string.action_reload, reloadButton);
      ViewUtils.setButtonLabel(this.homeButton, R.string.home, homeButton);
    }
    this.searchBinding.executePendingBindings();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (searchBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void G() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    searchBinding.G();
    requestRebind();
  }

  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // The "search" layout is included at binding index 5 of the root
    String[] includeLayoutNames = {"search"};
    int[] includeIds = {5};
    int[] includeLayouts = {R.layout.search};
    INCLUDES.layouts[0] = includeLayoutNames;
    INCLUDES.indexes[0] = includeIds;
    INCLUDES.layoutIds[0] = includeLayouts;
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.tabs_button, 6);
    VIEWS_WITH_IDS.put(R.id.button_more, 7);
  }
}
