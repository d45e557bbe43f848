/*
 * Gives a layout of a toolbar, three image buttons and a RecyclerView a binding with a typed field
 * for each; a subclass supplies the views through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarWithListBinding extends ViewDataBinding {

  /**
   * The names first, second and third follow the constructor's argument order, which is the only
   * link between each field and its view.
   */
  public final ImageButton firstButton;
  public final ImageButton secondButton;
  public final ImageButton thirdButton;
  public final MaterialToolbar toolbar;
  public final RecyclerView recyclerView;
  public static final int NO_FLAGS = 0;

  public ToolbarWithListBinding(Object component,
    View view,
    int variableIndex,
    ImageButton firstButton,
    ImageButton secondButton,
    ImageButton thirdButton,
    RecyclerView recyclerView,
    MaterialToolbar toolbar) {
    super(component, view, variableIndex);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
}
