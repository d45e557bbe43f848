/*
 * Builds the bookmark row binding from an inflated row view and sets the edit-bookmark label on
 * its favicon button. The public constructor maps the layout into four view slots. The private
 * constructor casts them into the base fields, clears their tags and calls G(), which sets dirty
 * bit 0x1 and requests a rebind. executeBindings() later takes and clears that bit under the lock
 * and, if it was set, passes the button to ViewUtils.setButtonLabel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.transform.ViewUtils;
import com.ixrolix.webbrowser.R;
import com.google.android.material.card.MaterialCardView;

public class BookmarkItemBindingImpl extends BookmarkItemBinding {

  public long mDirtyFlags = -1L;

  public BookmarkItemBindingImpl(DataBindingComponent component, View view) {
    // Slot 0 is the root card and slot 1 is the favicon button. Slots 2 and 3 are found by view ID
    // through VIEWS_WITH_IDS.
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEWS_WITH_IDS));
  }

  private BookmarkItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (ImageButton) bindings[1], (MaterialCardView) bindings[0], (ImageView) bindings[2], (TextView) bindings[3]);
    ((ImageButton) this.faviconButton).setTag(null);
    this.cardView.setTag(null);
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
    // The flags are copied and cleared inside the lock, so a G() that runs after the copy leaves
    // its bit set for the next pass.
    if ((flag & 0x1L) != 0L) {
      ViewUtils.setButtonLabel(((ImageButton) faviconButton), R.string.title_edit_bookmark, ((ImageButton) faviconButton));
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
    VIEWS_WITH_IDS.put(R.id.faviconBookmark, 2);
    VIEWS_WITH_IDS.put(R.id.textBookmark, 3);
  }
}
