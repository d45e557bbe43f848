/*
 * Gives a bookmark row's binding typed fields for its card and favicon views.
 * BookmarkItemBindingImpl is the subclass that maps these views from the layout and sets them
 * through one of the two constructors.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BookmarkItemBinding extends ViewDataBinding {

  public final MaterialCardView cardView;
  /**
   * Typed as Object because the first constructor stores an ImageButton here and the second stores
   * an ImageView. BookmarkItemBindingImpl calls the first constructor and casts this field back to
   * ImageButton.
   */
  public final Object faviconButton;

  public BookmarkItemBinding(Object component,
    View view,
    int variableIndex,
    ImageButton faviconButton,
    MaterialCardView cardView,
    ImageView imageView,
    TextView textView) {
    super(component, view, variableIndex);
    this.faviconButton = faviconButton;
    this.cardView = cardView;
  }

  public BookmarkItemBinding(Object component,
    View view,
    int variableIndex,
    ImageView imageView,
    ImageView imageView1,
    MaterialCardView cardView,
    TextView textView){
        super(component, view, variableIndex);
        this.faviconButton = imageView1;
        this.cardView = cardView;
    }
}
