/*
 * Builds the progress bar binding from two mapped slots: the root LinearLayout in slot 0 and the
 * text view found by ID in slot 1. The constructor clears the root's tag, stores the binding on
 * the view and calls G(), which sets bit 0x1 and requests a rebind. A rebind then only clears that
 * bit and leaves the views as they are.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrolix.webbrowser.R;

public class ProgressBarBindingImpl extends ProgressBarBinding {

  public long mDirtyFlags = -1L;

  public ProgressBarBindingImpl(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, VIEWS_WITH_IDS));
  }

  private ProgressBarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    G();
  }

  @Override
  public void executeBindings() {
    // Only clears the flags. hasPendingBindings() then reports false until G() runs again.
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
    VIEWS_WITH_IDS.put(R.id.text_progress_bar, 1);
  }
}
