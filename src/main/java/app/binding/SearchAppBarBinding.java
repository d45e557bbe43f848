/*
 * Gives the search app bar's binding a typed field for its AppBarLayout. SearchAppBarBindingImpl
 * supplies the app bar along with the query field and four buttons it maps from the layout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchAppBarBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public SearchAppBarBinding(Object component,
    View view,
    int variableIndex,
    ImageButton buttonBack,
    ImageButton buttonNext,
    ImageButton buttonQuit,
    ImageButton buttonSearch,
    AppBarLayout appBarLayout,
    EditText searchQuery) {
    super(component, view, variableIndex);
    this.appBarLayout = appBarLayout;
  }
}
