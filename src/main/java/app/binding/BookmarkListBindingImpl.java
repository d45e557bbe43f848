/*
 * Builds the bookmark list binding from its inflated view. Five slots are mapped and the root
 * LinearLayout's tag is cleared. The binding is then stored on the view, and G() marks it dirty
 * with bit 0x2 and requests a rebind. executeBindings() only clears the flags, so a rebind changes
 * no view, and setViewModel() only stores the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrolix.webbrowser.R;
import app.viewmodel.BookmarkViewModel;

public class BookmarkListBindingImpl extends BookmarkListBinding {

  public long mDirtyFlags = -1L;

  public BookmarkListBindingImpl(DataBindingComponent component, View view) {
    // Slot 0 is the root and slots 1 to 4 are found by ID through VIEWS_WITH_IDS. The private
    // constructor passes slot 1 as the LinearLayout argument and slot 4 as the list.
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEWS_WITH_IDS));
  }

  private BookmarkListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(BookmarkViewModel viewModel) {
    // Stores the model only. The flags are left unchanged, so this call alone does not make
    // hasPendingBindings() return true.
    this.viewModel = viewModel;
  }

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.bookmark_title_layout, 1);
    VIEWS_WITH_IDS.put(R.id.bookmark_back_button, 2);
    VIEWS_WITH_IDS.put(R.id.textTitle, 3);
    VIEWS_WITH_IDS.put(R.id.list_bookmarks, 4);
  }
}
