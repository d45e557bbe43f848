/*
 * Builds the search app bar binding from six slots: the AppBarLayout root in slot 0, and the query
 * field and search, back, next and quit buttons found by ID in slots 1 to 5. The constructor
 * clears the root's tag, stores the binding on the view and calls G(). MainActivityBindingImpl
 * holds a SearchAppBarBinding for its included layout and calls G(), hasPendingBindings() and
 * executePendingBindings() on it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrolix.webbrowser.R;
import com.google.android.material.appbar.AppBarLayout;

public class SearchAppBarBindingImpl extends SearchAppBarBinding {

  public long mDirtyFlags = -1L;

  public SearchAppBarBindingImpl(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, VIEWS_WITH_IDS));
  }

  private SearchAppBarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // The parameter order is back, next, quit, search, app bar, query, so slot 2 (button_search)
    // is passed fourth.
    super(component, view, 0, (ImageButton) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[5], (ImageButton) bindings[2], (AppBarLayout) bindings[0], (
      EditText) bindings[1]);
    this.appBarLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    G();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void G() {
    synchronized (this) {
      // executeBindings() tests no bit. The value only needs to be nonzero for
      // hasPendingBindings() to report true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.search_query, 1);
    VIEWS_WITH_IDS.put(R.id.button_search, 2);
    VIEWS_WITH_IDS.put(R.id.button_back, 3);
    VIEWS_WITH_IDS.put(R.id.button_next, 4);
    VIEWS_WITH_IDS.put(R.id.button_quit, 5);
  }
}
