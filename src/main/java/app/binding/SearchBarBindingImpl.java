/*
 * Builds the search bar binding from three slots: the ConstraintLayout root in slot 0, the status
 * icon in slot 1 and the search view in slot 2. The constructor clears the root's tag, stores the
 * binding on the view and calls G(), which sets bit 0x1 and requests a rebind.
 * BrowserToolbarBindingImpl calls G(), hasPendingBindings() and executePendingBindings() on the
 * SearchBarBinding it includes, and here a rebind only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrolix.browser.view.SearchView;
import com.ixrolix.webbrowser.R;

public class SearchBarBindingImpl extends SearchBarBinding {

  public long mDirtyFlags = -1L;

  public SearchBarBindingImpl(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, VIEWS_WITH_IDS));
  }

  private SearchBarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (SearchView) bindings[2], (ImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.search_ssl_status, 1);
    VIEWS_WITH_IDS.put(R.id.search, 2);
  }
}
