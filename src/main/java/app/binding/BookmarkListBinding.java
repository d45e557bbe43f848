/*
 * Gives the bookmark list screen's binding typed fields for its back image, title, list and view
 * model. BookmarkListBindingImpl maps the views and supplies setViewModel().
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.BookmarkViewModel;

public abstract class BookmarkListBinding extends ViewDataBinding {

  public final ImageView imageView;
  public final RecyclerView recyclerView;
  /**
   * Unlike the view fields, this is not final, because setViewModel() in the subclass replaces it
   * after construction.
   */
  public BookmarkViewModel viewModel;
  public final TextView titleView;
  public static final int NO_FLAGS = 0;

  public abstract void setViewModel(BookmarkViewModel viewModel);

  public BookmarkListBinding(Object component,
    View view,
    int variableIndex,
    ImageView imageView,
    LinearLayout linearLayout,
    RecyclerView recyclerView,
    TextView titleView) {
    super(component, view, variableIndex);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
