/*
 * Gives the browser toolbar's binding typed fields for its back, forward, reload, home, more and
 * tab count views, plus the binding of the included search bar. BrowserToolbarBindingImpl fills
 * these fields from the mapped layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.ixrolix.browser.icon.TabCountView;

public abstract class BrowserToolbarBinding extends ViewDataBinding {

  public final ImageButton backButton;
  public final ImageButton forwardButton;
  public final ImageButton homeButton;
  public final ImageButton moreButton;
  public final ImageButton reloadButton;
  public final TabCountView tabCountView;
  /**
   * This field holds a nested binding rather than a view. Callers reach the search bar's own views
   * through it, for example searchBinding.searchView.
   */
  public final SearchBarBinding searchBinding;
  public static final int NO_FLAGS = 0;

  public BrowserToolbarBinding(Object component,
    View view,
    int variableIndex,
    SearchBarBinding searchBinding,
    ImageButton backButton,
    ImageButton forwardButton,
    ImageButton moreButton,
    ImageButton reloadButton,
    ImageButton homeButton,
    TabCountView tabCountView) {
    super(component, view, variableIndex);
    this.searchBinding = searchBinding;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.moreButton = moreButton;
    this.reloadButton = reloadButton;
    this.homeButton = homeButton;
    this.tabCountView = tabCountView;
  }
}
