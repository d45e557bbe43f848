/*
 * Gives the toolbar's search bar binding typed fields for its search view and SSL status icon;
 * SearchBarBindingImpl maps both by ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixrolix.browser.view.SearchView;

public abstract class SearchBarBinding extends ViewDataBinding {

  public final SearchView searchView;
  public final ImageView sslStatusIcon;

  public SearchBarBinding(Object component,
    View view,
    int variableIndex,
    SearchView searchView,
    ImageView sslStatusIcon) {
    super(component, view, variableIndex);
    this.searchView = searchView;
    this.sslStatusIcon = sslStatusIcon;
  }
}
